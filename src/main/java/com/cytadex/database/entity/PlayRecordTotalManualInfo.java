/*
 * Room entity with the same columns as PlayRecordTotalAutoInfo, stored in its own table, which
 * Room names after this class.
 */
package com.cytadex.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PlayRecordTotalManualInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "date_str")
    public String dateStr;

    @ColumnInfo(name = "date_long")
    public long dateLong;

    @ColumnInfo(name = "click_count")
    public int clickCount;

    @ColumnInfo(name = "is_upload")
    public int isUpload;

    @ColumnInfo(index = true, name = "task_md5")
    public String taskMd5;

    @ColumnInfo(name = "web_name")
    public String webName;

    @ColumnInfo(name = "media_name")
    public String mediaName;

    /**
     * Joins every column into one line, labelled by column name; it matches the text that
     * PlayRecordTotalAutoInfo.getInfo builds for the same values.
     */
    public String getInfo() {
        return "id: " + id + " date_str: " + dateStr + " date_long: " + dateLong + " click_count: " + clickCount + " is_upload: " + isUpload + " task_md5: " + taskMd5 + " web_name: " + webName + " media_name: " + mediaName;
    }
}
