package com.cytadex.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One setting: the value as text, with type "1" String, "2" int or "3" long. The same key may be
 * stored once for each type.
 */
@Entity(tableName = "kv_info", primaryKeys = {"key", "type"})
public class KVInfo {
    @NonNull
    @ColumnInfo(name = "key")
    public String key = "";

    @NonNull
    @ColumnInfo(name = "type")
    public String type = "";

    @ColumnInfo(name = "value")
    public String value;
}
