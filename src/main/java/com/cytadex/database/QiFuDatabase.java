package com.cytadex.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cytadex.database.dao.QiFuOrderDao;
import com.cytadex.database.entity.QiFuOrderInfo;

/**
 * Prayer (QiFu) orders pushed by the server, kept for the QiFu area to show.
 */
@Database(entities = {QiFuOrderInfo.class}, version = 1, exportSchema = false)
public abstract class QiFuDatabase extends RoomDatabase {
    private static volatile QiFuDatabase instance;

    public abstract QiFuOrderDao qiFuOrderDao();

    public static QiFuDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (QiFuDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), QiFuDatabase.class, "qifu.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
