package com.cytadex.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cytadex.database.entity.KVInfo;

@Dao
public interface KVInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(KVInfo kvInfo);

    /**
     * Returns null when no row has this key and type.
     */
    @Query("SELECT value FROM kv_info WHERE `key` = :key AND type = :type")
    String doGetTransaction(String key, String type);

    @Query("DELETE FROM kv_info")
    void deleteAll();

    /**
     * Writes the row, replacing any row with the same key and type.
     */
    @Transaction
    default void doSetTransaction(String key, String value, String type) {
        KVInfo kvInfo = new KVInfo();
        kvInfo.key = key;
        kvInfo.type = type;
        kvInfo.value = value;
        insert(kvInfo);
    }
}
