/*
 * Empties the commonjson table of the database opened through DatabaseHelper when the object is
 * built; clearCommonJson closes the helper right after its delete, and nothing here reopens the
 * held database handle.
 */
package com.fenbenix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 公共json数据库表
 */
public class CommonJsonDao {
	private DatabaseHelper dbHelper;
	private String tableName = "commonjson";

	private SQLiteDatabase database;

	public CommonJsonDao(Context context) {
		if (dbHelper == null && database == null) {
			dbHelper = new DatabaseHelper(context);
			// 打开数据库
			database = dbHelper.getReadableDatabase();
		}
		
	}

	/**
	 * 清除公共json表
	 */
	public void clearCommonJson() {
		database.execSQL("delete from " + tableName);
		close();
	}
	
	/**
	 * 关闭数据库
	 */
	public void close(){
		dbHelper.close();
	}
	
}
