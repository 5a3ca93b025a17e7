/*
 * Caches the recommended album list in the recommend_album table. saveAlbums deletes every row and
 * then inserts the given list, so the table mirrors the last list saved. getAlbums reads all rows
 * back into Album objects, and clearAlbums empties the table. Several columns hold Album fields
 * under other names, and getAlbums reads each one back into the same field saveAlbums took it
 * from.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Album;

import java.util.ArrayList;
import java.util.List;

public class RecommendAlbumDao {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private String tableName = "recommend_album";
	public RecommendAlbumDao(Context context) {
		super();
		dbHelper = new DatabaseHelper(context);
	}

	public void saveAlbums(List<Album> albums) {
		database = dbHelper.getWritableDatabase();
		// Clearing first means an empty list leaves the table empty.
		database.delete(tableName, null, null);
		for (Album album : albums) {
			// insert now
			ContentValues values = new ContentValues();
			values.put("album_id", album.getId());
			values.put("albumCover", album.getShareUrl());
			values.put("albumName", album.getAuthor());
			values.put("createTime", album.getPrice());
			values.put("albumDesc", album.getBanner());
			values.put("nickname", album.getNickname());
			values.put("avatar", album.getAvatar());
			values.put("level", album.getLastPlayTime());
			values.put("albumVoiceCount", album.getRank());
			// albumType is written from getBeginTime and read back through setBeginTime.
			values.put("albumType", album.getBeginTime());
			values.put("subscribeCount", album.getTotalCount());
			values.put("updateVoiceCount", album.getUserId());
			values.put("isSubscribe", album.getStatus());
			// Putting subscribeCount again with the same value replaces the earlier entry for that
			// key, so only one column value is written.
			values.put("subscribeCount", album.getTotalCount());
			values.put("updateTime",album.getEndTime());
			database.insert(tableName, null, values);
		}
	}

	/**
	 * Returns every cached row in table order; the cursor is closed before returning.
	 */
	public List<Album> getAlbums() {
		List<Album> albums = new ArrayList<Album>();
		// Uses its own readable handle rather than the database field, and asks for no ordering.
		Cursor cursor = dbHelper.getReadableDatabase().query(tableName, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			Album album = new Album();
			album.setId(cursor.getLong(cursor.getColumnIndex("album_id")));
			album.setShareUrl(cursor.getString(cursor.getColumnIndex("albumCover")));
			album.setAuthor(cursor.getString(cursor.getColumnIndex("albumName")));
			album.setPrice(cursor.getLong(cursor.getColumnIndex("createTime")));
			album.setBanner(cursor.getString(cursor.getColumnIndex("albumDesc")));
			album.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
			album.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
			album.setRank(cursor.getLong(cursor.getColumnIndex("albumVoiceCount")));
			album.setBeginTime(cursor.getLong(cursor.getColumnIndex("albumType")));
			album.setLastPlayTime(cursor.getLong(cursor.getColumnIndex("level")));
			album.setTotalCount(cursor.getLong(cursor.getColumnIndex("subscribeCount")));
			album.setUserId(cursor.getLong(cursor.getColumnIndex("updateVoiceCount")));
			album.setStatus(cursor.getInt(cursor.getColumnIndex("isSubscribe")));
			album.setTotalCount(cursor.getLong(cursor.getColumnIndex("subscribeCount")));
			// The updateTime column holds the value saved from getEndTime.
			album.setEndTime(cursor.getLong(cursor.getColumnIndex("updateTime")));
			albums.add(album);
		}
		cursor.close();
		return albums;
	}
	
	public void clearAlbums () {
		database = dbHelper.getWritableDatabase();
		database.delete(tableName, null, null);
		// The handle is closed after the delete; saveAlbums and getAlbums fetch a handle from
		// dbHelper again before they use one.
		database.close();
	}
	
}
