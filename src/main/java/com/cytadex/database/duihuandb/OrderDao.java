package com.cytadex.database.duihuandb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cytadex.database.duihuandb.entity.OrderEntity;

import java.util.List;

@Dao
public interface OrderDao {

    // 新订单；同一billId再次插入时覆盖旧记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OrderEntity order);

    @Query("UPDATE order_info SET status = :status WHERE bill_id = :billId")
    void updateStatus(String billId, int status);

    @Query("UPDATE order_info SET is_upload = :isUpload WHERE bill_id = :billId")
    void updateUploadStatus(String billId, int isUpload);

    // 未上传且早于time的订单，最早的在前
    @Query("SELECT * FROM order_info WHERE is_upload = 0 AND time < :time ORDER BY time ASC")
    List<OrderEntity> findUnuploadedBefore(long time);
}
