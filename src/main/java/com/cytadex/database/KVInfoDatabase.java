package com.cytadex.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cytadex.database.dao.KVInfoDao;
import com.cytadex.database.entity.KVInfo;

/**
 * The settings store. Setting opens it twice, as br_conf.db and as the backup brbak_conf.db.
 */
@Database(entities = {KVInfo.class}, version = 1, exportSchema = false)
public abstract class KVInfoDatabase extends RoomDatabase {
    public abstract KVInfoDao kvInfoDao();
}
