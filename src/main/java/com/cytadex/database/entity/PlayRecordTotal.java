/*
 * Row holder with no @Entity for an aggregate per media item: task hash, web and media names, an
 * int count and a long create_time.
 */
package com.cytadex.database.entity;

import androidx.room.ColumnInfo;

public class PlayRecordTotal {
    @ColumnInfo(index = true, name = "task_md5")
    public String taskMd5;

    @ColumnInfo(name = "web_name")
    public String webName;


    @ColumnInfo(name = "media_name")
    public String mediaName;

    @ColumnInfo(name = "count")
    public int count;

    @ColumnInfo( name = "create_time")
    public long createTime;
}
