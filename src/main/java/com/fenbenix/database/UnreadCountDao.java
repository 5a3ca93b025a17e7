package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 各类通知的未读数（notice_unreadcount 表），每个用户每种消息类型一行
 */
public class UnreadCountDao {

	private SQLiteDatabase db;
	private String tableName = "notice_unreadcount";
	private DatabaseHelper dbHelper;

	public UnreadCountDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Upsert on (messageType, ownerId). The key columns are written only on insert, and an update
	 * changes just unreadCount. Each instance has its own helper, so synchronized only orders
	 * calls on one instance.
	 */
	public synchronized void saveUnreadCount(int count, long messageType, long ownerId) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("unreadCount", count);
		String where = "messageType=? and ownerId=?";
		String[] args = { String.valueOf(messageType), String.valueOf(ownerId) };
		Cursor cursor = db.query(tableName, null, where, args, null, null, null);
		boolean exists = cursor.moveToNext();
		cursor.close();
		if (exists) {
			db.update(tableName, values, where, args);
		} else {
			values.put("messageType", messageType);
			values.put("ownerId", ownerId);
			db.insert(tableName, null, values);
		}
	}
}
