/*
 * Caches byte arrays in the commonbold table, keyed by messagetype and blobid, each with a save
 * time. The constructor opens one database handle, which every method then shares. saveBlob trims
 * a type once it has more than 20 rows, replaces any row with the same type and blobid, then
 * inserts. getBlob reads a blob back and treats blobId 0 as any row of the type.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BlobCacheDao {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private String tableName = "commonbold";

	public BlobCacheDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();
	}

	public byte[] getBlobByType(int type) {
		byte[] data = null;
		// When several rows match, the last one the cursor returns wins; returns null when none
		// match.
		Cursor cursor = database.query(tableName, null, "messagetype=?", new String[] { "" + type }, null, null, null);
		while (cursor.moveToNext()) {
			// 取Cursor中的blob字段
			data = cursor.getBlob(cursor.getColumnIndex("blob"));
		}
		cursor.close();
		return data;
	}

	public byte[] getBlob(int type, int blobId) {
		byte[] data = null;
		// blobId 0 skips the blobid filter, so any row of the type can be returned.
		if (blobId == 0) {
			return getBlobByType(type);
		}

		Cursor cursor = database.query(tableName, null, "messagetype=? and blobid=?", new String[] { "" + type, "" + blobId }, null, null, null);
		while (cursor.moveToNext()) {
			// 取Cursor中的blob字段
			data = cursor.getBlob(cursor.getColumnIndex("blob"));
		}
		cursor.close();

		return data;
	}

	public void saveBlob(int type, byte[] byteArray, long time, int blobId) {

		// 先清除
		Cursor allData = database.query(tableName, null, "messagetype=? ", new String[] { "" + type }, null, null, null);

		// 超过20条时删除第一条
		if (allData.getCount() > 20) {
			// The break means only the first returned row is used, and every row sharing its
			// blobid is deleted. With 21 rows of a type, one goes and the insert below brings the
			// count back to 21.
			while (allData.moveToNext()) {
				database.delete(tableName, "messagetype=? and blobid=?", new String[] { "" + type, allData.getString(allData.getColumnIndex("blobid")) });
				break;
			}
		}

		allData.close();

		// 删除相同messagetype、相同blobid 的记录
		if (getBlob(type, blobId) != null) {
			database.delete(tableName, "messagetype=? and blobid=?", new String[] { "" + type, "" + blobId });
		}

		ContentValues values = new ContentValues();
		values.put("messagetype", "" + type);
		values.put("blob", byteArray);
		values.put("time", time);
		values.put("blobid", blobId);
		database.insert(tableName, null, values);
	}
}
