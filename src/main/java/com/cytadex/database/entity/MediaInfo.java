package com.cytadex.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table; id is assigned on insert and task_md5 is indexed for lookups by that column.
 */
@Entity
public class MediaInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(index = true, name = "task_md5")
    public String taskMd5;

    @ColumnInfo(name = "web_name")
    public String webName;

    @ColumnInfo(name = "media_name")
    public String mediaName;



}
