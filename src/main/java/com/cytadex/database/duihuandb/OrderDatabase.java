package com.cytadex.database.duihuandb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cytadex.database.duihuandb.entity.OrderEntity;

/**
 * Exchange orders dispensed by the vending lanes, kept until their result is reported to the
 * server.
 */
@Database(entities = {OrderEntity.class}, version = 1, exportSchema = false)
public abstract class OrderDatabase extends RoomDatabase {
    private static volatile OrderDatabase instance;

    public abstract OrderDao orderDao();

    public static OrderDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), OrderDatabase.class, "duihuan_order.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
