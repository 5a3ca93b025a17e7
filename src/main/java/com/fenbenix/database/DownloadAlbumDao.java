package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.CommentInfo;

import java.util.ArrayList;

/**
 * 下载的专辑（downloadalbum 表）。CommentInfo 的字段对应：page 为专辑 id，label 为专辑名，
 * token 为封面，flags 为专辑状态，total 为已下载的音频数。
 */
public class DownloadAlbumDao {

	private SQLiteDatabase db;
	private String tableName = "downloadalbum";
	private DatabaseHelper dbHelper;

	/**
	 * Not a singleton, so each instance opens its own helper.
	 */
	public DownloadAlbumDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * 当前用户已有此专辑时不再保存
	 */
	public synchronized void saveAlbum(CommentInfo album) {
		db = dbHelper.getWritableDatabase();
		// Every method is scoped to currentUser, which must be logged in.
		String userId = AppApplication.currentUser.getUserId() + "";
		Cursor cursor = db.query(tableName, null, "album_id=? and cm_user_id=?",
				new String[] { album.getPage() + "", userId }, null, null, null);
		boolean exists = cursor.moveToNext();
		cursor.close();
		// An existing row is left as it is, so a changed name, count or state is not saved here.
		if (!exists) {
			ContentValues values = new ContentValues();
			values.put("album_id", album.getPage());
			values.put("album_name", album.getLabel());
			values.put("downloaded_num", album.getTotal());
			values.put("album_cover", album.getToken());
			values.put("album_state", album.getFlags());
			values.put("cm_user_id", userId);
			db.insert(tableName, null, values);
		}
	}

	public synchronized ArrayList<CommentInfo> getAlbums() {
		ArrayList<CommentInfo> albums = new ArrayList<CommentInfo>();
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(tableName, null, "cm_user_id=?",
				new String[] { AppApplication.currentUser.getUserId() + "" }, null, null, "_id desc");
		while (cursor.moveToNext()) {
			CommentInfo album = new CommentInfo();
			album.setPage(cursor.getInt(cursor.getColumnIndex("album_id")));
			album.setLabel(cursor.getString(cursor.getColumnIndex("album_name")));
			album.setTotal(cursor.getInt(cursor.getColumnIndex("downloaded_num")));
			album.setToken(cursor.getString(cursor.getColumnIndex("album_cover")));
			album.setFlags(cursor.getInt(cursor.getColumnIndex("album_state")));
			albums.add(album);
		}
		cursor.close();
		return albums;
	}

	public synchronized void deleteAlbum(int albumId) {
		db = dbHelper.getWritableDatabase();
		db.delete(tableName, "album_id=? and cm_user_id=?",
				new String[] { albumId + "", AppApplication.currentUser.getUserId() + "" });
	}

	public synchronized void deleteAllAlbums() {
		db = dbHelper.getWritableDatabase();
		db.delete(tableName, "cm_user_id=?", new String[] { AppApplication.currentUser.getUserId() + "" });
	}

	/**
	 * 已下载数清零
	 */
	public synchronized void resetDownloadCounts() {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("downloaded_num", 0);
		// Only the current user's rows are reset. The albums themselves stay.
		db.update(tableName, values, "cm_user_id=?", new String[] { AppApplication.currentUser.getUserId() + "" });
	}
}
