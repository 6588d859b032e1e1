package com.cytadex.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class QiFuOrderInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "order_sn")
    public String orderSn;

    /**
     * price is stored as text, so SQL sorting or summing treats it as a string, not a number.
     */
    @ColumnInfo(name = "price")
    public String price;

    @ColumnInfo( name = "order_time")
    public long orderTime;
}
