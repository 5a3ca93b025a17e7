/*
 * Keeps a local table of album orders (预约), keyed by an owner id and an album id. Album fields are
 * mapped to albumorder columns on write and read back into the same fields. A save deletes any
 * existing row for the pair and then inserts a new one, so each pair holds at most one row after a
 * save. Reads return one owner's rows, highest _id first. Each public method reopens the helper's
 * database into the shared db field before using it.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑预约
 *
 */

public class AlbumOrderDao {
	/**
	 * Reassigned by every public method, so it holds whichever database handle the latest call
	 * opened.
	 */
	private SQLiteDatabase db;
	private DatabaseHelper dbHelper;
	
	public AlbumOrderDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * 保存预约记录
	 * 
	 * @param album
	 */
	public void saveAlbum(Album album) {
		db = dbHelper.getWritableDatabase();
		insertAlbum(album);
	}
	
	/**
	 * 预约记录是否存在
	 * 
	 * @param ownerId
	 * @param albumId
	 * @return
	 */
	public boolean exists(long ownerId, long albumId) {
		db = dbHelper.getReadableDatabase();
		String sql = "select * from albumorder where ownerId=? and album_id=?";
		// Ids are bound as their decimal text, e.g. owner 12 and album 345 become "12" and "345".
		String[] selectionArgs = { ownerId + "", albumId + "" };
		Cursor cursor = db.rawQuery(sql, selectionArgs);
		boolean exist = false;
		// One matching row is enough to answer true; the cursor is closed whichever way this goes.
		if (cursor.moveToNext()) {
			exist = true;
		}
		cursor.close();
		return exist;
	}
	
	/**
	 * 更新预约记录
	 * 
	 * @param ownerId
	 * @param albumId
	 * @param columns
	 * @param values
	 */
	public void updateOrder(long ownerId, long albumId, String[] columns,
			String[] values) {
		// Nothing is written, and no row is created, when no order exists for the pair.
		if (exists(ownerId, albumId)) {
			db = dbHelper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			// columns and values are paired by index, so values needs at least as many entries as
			// columns or the loop throws.
			for (int i = 0; i < columns.length; i++) {
				cv.put(columns[i], values[i]);
			}
			String whereClause = "ownerId=? and album_id=?";
			String[] whereArgs = { ownerId + "", albumId + "" };
			db.update("albumorder", cv, whereClause, whereArgs);
		}
	}
	
	/**
	 * 删除预约记录
	 * 
	 * @param ownerId
	 * @param albumId
	 */
	public void deleteOrder(long ownerId, long albumId) {
		db = dbHelper.getWritableDatabase();
		String whereClause = "ownerId=? and album_id=?";
		String[] whereArgs = { ownerId + "", albumId + "" };
		db.delete("albumorder", whereClause, whereArgs);
	}
	
	/**
	 * 插入预约记录
	 * 
	 * @param album
	 */
	private void insertAlbum(Album album) {
		// The ownerId key comes from getShareCount(), matching how getAlbums reads it back with
		// setShareCount. Removing the old row first keeps one row per owner and album.
		if(exists(album.getShareCount(), album.getId())) {
			deleteOrder(album.getShareCount(), album.getId());
		}
		ContentValues cv = new ContentValues();
		
		cv.put("ownerId", album.getShareCount());
		cv.put("album_id", album.getId());
		cv.put("albumName", album.getAuthor());
		cv.put("albumDesc", album.getBanner());
		cv.put("albumVoiceCount", album.getRank());
		cv.put("albumCover", album.getShareUrl());
		cv.put("updateVoiceCount", album.getUserId());
		cv.put("finishedStatus", album.getPlayCount());
		
		// Stored as 1 for finished and 0 otherwise; getAlbums treats only 1 as finished.
		if(album.isFinished()){
			cv.put("isOff", 1);
		}else{
			cv.put("isOff", 0);
		}
		

		db.insert("albumorder", null, cv);
	}
	
	/**
	 * 获取预约列表
	 * 
	 * @param ownerId
	 * @return
	 */
	public List<Album> getAlbums(String ownerId) {
		List<Album> albums = new ArrayList<Album>();
		db = dbHelper.getReadableDatabase();
		String sql = "select * from albumorder where ownerId=? order by _id desc";
		String[] selectionArgs = { ownerId };
		Cursor cursor = db.rawQuery(sql, selectionArgs);
		Album album = null;
		while (cursor.moveToNext()) {
			album = new Album();
			// Each column is read back into the same Album property that insertAlbum took it from,
			// so a saved album comes back field for field.
			album.setShareCount(cursor.getLong(cursor
					.getColumnIndex("ownerId")));
			album.setId(cursor.getLong(cursor
					.getColumnIndex("album_id")));
			album.setShareUrl(cursor.getString(cursor
					.getColumnIndex("albumCover")));
			album.setAuthor(cursor.getString(cursor
					.getColumnIndex("albumName")));
			album.setBanner(cursor.getString(cursor
					.getColumnIndex("albumDesc")));
			album.setRank(cursor.getLong(cursor
					.getColumnIndex("albumVoiceCount")));
			album.setUserId(cursor.getLong(cursor
					.getColumnIndex("updateVoiceCount")));
			album.setPlayCount(cursor.getLong(cursor
					.getColumnIndex("finishedStatus")));
			if(cursor.getInt(cursor.getColumnIndex("isOff")) == 1){
				album.setFinished(true);
			}else{
				album.setFinished(false);
			}
			albums.add(album);
		}
		cursor.close();
		return albums;
	}

}
