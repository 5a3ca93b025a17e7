package com.netease.nimlib.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the NetEase NIM SDK's internal DatabaseManager: the SDK's local store, here an
 * in-memory SQLite database with the team table that the embedded MessageNotifier reads.
 */
public final class DatabaseManager {

    private static DatabaseManager instance;

    private final Database database = new Database();

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public Database getDatabase() {
        return database;
    }

    public static final class Database {

        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        Database() {
            db.execSQL("CREATE TABLE team (id TEXT PRIMARY KEY, name TEXT)");
        }

        public Cursor rawQuery(String sql) {
            return db.rawQuery(sql, null);
        }
    }
}
