/*
 * Keeps at most one Notice in the "freeflow" table. save first empties the table through clear and
 * then inserts a new row, and getLatest reads back the row with the highest _id. The Notice fields
 * code, message, level and detail are written to the columns type, cellPhone, state and duetime.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Notice;

public class FreeFlowDao {
	
	private DatabaseHelper dbHelper;
	private String tableName = "freeflow";
	
	/**
	 * Any exception while building the helper is printed and swallowed, which leaves dbHelper
	 * null.
	 */
	public FreeFlowDao(Context context) {
		try{
			dbHelper = new DatabaseHelper(context);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void save(Notice notice) {
		// A null notice or a code of 0 returns early, so the row already stored is kept rather
		// than cleared.
		if (notice == null || notice.getCode() == 0) {
			return;
		}
		clear();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("type", notice.getCode());
		values.put("cellPhone", notice.getMessage());
		values.put("state", notice.getLevel());
		values.put("duetime", notice.getDetail());
		db.insert(tableName, null, values);
	}

	public Notice getLatest() {
		Notice notice = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select type,cellPhone,state,duetime from " + tableName + "  order by _id desc",
				null);
		// Only the first row of the descending order is read, and an empty table gives null.
		if (cursor.moveToNext()) {
			notice = new Notice();
			notice.setCode(cursor.getInt(cursor.getColumnIndex("type")));
			notice.setMessage(cursor.getString(cursor
					.getColumnIndex("cellPhone")));
			notice.setLevel(cursor.getInt(cursor.getColumnIndex("state")));
			notice.setDetail(cursor.getString(cursor.getColumnIndex("duetime")));
		}
		cursor.close();
		return notice;
	}
	
	public void clear(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.delete(tableName, null, null);
	}
	
}
