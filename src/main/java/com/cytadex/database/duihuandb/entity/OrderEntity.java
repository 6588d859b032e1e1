package com.cytadex.database.duihuandb.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One exchange order. time is epoch milliseconds at insert; isUpload is 0 until the server has
 * taken the order's result, then 1.
 */
@Entity(tableName = "order_info")
public class OrderEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "bill_id")
    private String billId;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "time")
    private long time;

    @ColumnInfo(name = "is_upload")
    private int isUpload;

    public OrderEntity(@NonNull String billId, int status, long time, int isUpload) {
        this.billId = billId;
        this.status = status;
        this.time = time;
        this.isUpload = isUpload;
    }

    @NonNull
    public String getBillId() {
        return billId;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getIsUpload() {
        return isUpload;
    }
}
