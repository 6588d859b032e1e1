/*
 * Plain row holder with no @Entity, so Room can fill it from a query; it carries a media's task
 * hash, names and one click time.
 */
package com.cytadex.database.entity;

import androidx.room.ColumnInfo;

public class PlayRecordDetail {
    @ColumnInfo(index = true, name = "task_md5")
    public String taskMd5;

    @ColumnInfo(name = "web_name")
    public String webName;

    @ColumnInfo(name = "media_name")
    public String mediaName;

    @ColumnInfo(name = "click_time")
    public long clickTime;
}
