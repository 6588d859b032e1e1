package com.cytadex.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one open PlayRecordDatabase. clear() only drops the reference; the caller closes the
 * database first, and the next getDatabase1 opens it again.
 */
public class DatabaseManager {
    private static final String DATABASE1_NAME = "play_record.db";
    private static PlayRecordDatabase database1 = null;

    public static synchronized PlayRecordDatabase getDatabase1(Context context) {
        if (database1 == null) {
            database1 = Room.databaseBuilder(context.getApplicationContext(), PlayRecordDatabase.class, DATABASE1_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return database1;
    }

    public static synchronized void clear() {
        database1 = null;
    }
}
