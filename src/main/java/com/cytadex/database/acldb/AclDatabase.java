package com.cytadex.database.acldb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cytadex.database.acldb.dao.AclDao;
import com.cytadex.database.acldb.entity.AclEntity;
import com.cytadex.database.acldb.entity.AclTempEntity;

/**
 * The access-control list of the points-exchange area: acl, and acl_temp that a full sync fills
 * before it replaces acl.
 */
@Database(entities = {AclEntity.class, AclTempEntity.class}, version = 1, exportSchema = false)
public abstract class AclDatabase extends RoomDatabase {
    private static volatile AclDatabase instance;

    public abstract AclDao aclDao();

    public static AclDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AclDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AclDatabase.class, "acl.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
