package com.cytadex.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cytadex.database.dao.PlayRecordInfoDao;
import com.cytadex.database.entity.MediaInfo;
import com.cytadex.database.entity.PlayRecordInfo;
import com.cytadex.database.entity.PlayRecordTotalAutoInfo;
import com.cytadex.database.entity.PlayRecordTotalManualInfo;

/**
 * Play records (one row per click of a media item) and their daily totals. Opened through
 * DatabaseManager.
 */
@Database(entities = {MediaInfo.class, PlayRecordInfo.class, PlayRecordTotalAutoInfo.class, PlayRecordTotalManualInfo.class}, version = 1, exportSchema = false)
public abstract class PlayRecordDatabase extends RoomDatabase {
    public abstract PlayRecordInfoDao playRecordInfoDao();
}
