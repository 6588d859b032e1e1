package com.cytadex.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * media_id is a plain int column with no declared foreign key, so Room does not check it.
 */
@Entity
public class PlayRecordInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "media_id")
    public int mediaId;

    @ColumnInfo(name = "click_time")
    public long clickTime;
}
