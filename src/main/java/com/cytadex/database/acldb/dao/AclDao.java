/*
 * Declares Room access to two tables with the same columns, acl and its staging copy acl_temp.
 * Rows are written into acl_temp one at a time or in bulk. syncTempToAcl then replaces the
 * contents of acl with them in one transaction. Lookups read acl in full, by the last four
 * characters of tel or student_code, or by student_id.
 */
package com.cytadex.database.acldb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cytadex.database.acldb.entity.AclEntity;
import com.cytadex.database.acldb.entity.AclTempEntity;

import java.util.List;

@Dao
public interface AclDao {
    // 插入表 A
    @Insert
    long insert(AclEntity aclEntity);

    // 插入表 B（临时表）
    @Insert
    long insertTemp(AclTempEntity aclTempEntity);
    // 批量写入临时表
    @Insert
    long[] insertTempAll(List<AclTempEntity> list);

    // 1. 读取临时表所有数据
    @Query("SELECT * FROM acl_temp")
    List<AclTempEntity> getAllTemp();

    // 2. 删除表 A 所有数据
    @Query("DELETE from acl")
    int deleteAll();

    // 3. 读取表 A 所有数据
    @Query("SELECT * FROM acl")
    List<AclEntity> getAllAcl();

    // 4. 清空临时表
    @Query("DELETE FROM acl_temp")
    int deleteAllTemp();

    // 在一个事务中用临时表数据替换表 A 数据，然后清空临时表
    @Transaction
    default void syncTempToAcl() {
        List<AclTempEntity> tempData = getAllTemp();
        // Runs only after the read, so the staged rows are already in memory. If any later step
        // throws, the transaction rolls back and acl keeps its old rows.
        deleteAll();
        // 将AclTempEntity转换为AclEntity进行插入
        for (AclTempEntity tempItem : tempData) {
            // The temp row's aclId is not passed to the constructor, so acl keys are not carried
            // over from acl_temp.
            AclEntity newItem = new AclEntity(
                    tempItem.getPersonId(),
                    tempItem.getUserName(),
                    tempItem.getIdNo(),
                    tempItem.getImagePath(),
                    tempItem.getTel(),
                    tempItem.getIcCard(),
                    tempItem.getPassword(),
                    tempItem.getFeatureData(),
                    tempItem.getDoor(),
                    tempItem.getStudentId(),
                    tempItem.getStudentCode(),
                    tempItem.getCreateTime()
            );
            insert(newItem);  // 使用convert后的newItem进行插入
        }
        // Cleared last, so acl_temp still holds the staged data if the copy fails and the
        // transaction is rolled back.
        deleteAllTemp();
    }

    // 5. 根据电话或学号后四位查询人员
    @Query("SELECT * FROM acl WHERE SUBSTR(tel, -4) = :lastFour OR SUBSTR(student_code, -4) = :lastFour")
    List<AclEntity> findByLastFour(String lastFour);

    // 6. 根据学生ID查询
    @Query("SELECT * FROM acl WHERE student_id = :studentId")
    List<AclEntity> findByStudentId(String studentId);
}
