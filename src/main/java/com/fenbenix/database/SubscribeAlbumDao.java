/*
 * Keeps each owner's subscribed albums in subscribe_album, one row per album_id and ownerId, with
 * the owner id taken from Album's shareCount field. saveAlbums and saveAlbum both replace an
 * existing row for the pair. Before replacing, saveAlbums adds the stored updateVoiceCount to the
 * incoming album's userId, so that count builds up across saves. isSubscribed, getUpdateCount,
 * updateAlbum and removeAlbum all select by those same two keys, passed as decimal strings.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Album;

import java.util.ArrayList;
import java.util.List;

public class SubscribeAlbumDao {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private String tableName = "subscribe_album";
	public SubscribeAlbumDao(Context context) {
		super();
		dbHelper = new DatabaseHelper(context);
	}

	public void saveAlbums(List<Album> albums) {
		database = dbHelper.getWritableDatabase();
		// An exception stops the loop: albums already inserted stay and the rest are skipped.
		try {
			for (int i = 0; i < albums.size(); i++) {
				Album album = albums.get(i);
				// Appending an empty string turns both ids into decimal text, matching how the
				// query binds its arguments.
				if (isSubscribed(album.getId() + "", album.getShareCount()+"")) {
					// Example: a stored updateVoiceCount of 3 and an incoming userId of 2 give 5.
					// That value is set on the album in the caller's list and written to
					// updateVoiceCount below.
					long recordCount = getUpdateCount(album.getId() + "", album.getShareCount()+"")+album.getUserId();
					album.setUserId(recordCount);
					// removeAlbum deletes by album_id and ownerId, so other owners' rows for the
					// same album stay.
					removeAlbum(album.getId() + "", album.getShareCount()+"");
				}
				// insert now
				ContentValues values = new ContentValues();
				// The owner key is the album's shareCount, which getAlbums reads back into the
				// same field.
				values.put("ownerId", album.getShareCount());
				values.put("album_id", album.getId());
				values.put("albumCover", album.getShareUrl());
				values.put("albumName", album.getAuthor());
				values.put("createTime", album.getPrice());
				values.put("albumDesc", album.getBanner());
				values.put("nickname", album.getNickname());
				values.put("avatar", album.getAvatar());
				values.put("level", album.getLastPlayTime());
				values.put("albumVoiceCount", album.getRank());
				values.put("albumType", album.getBeginTime());
				values.put("subscribeCount", album.getTotalCount());
				values.put("updateVoiceCount", album.getUserId());
				values.put("isSubscribe", album.getStatus());
				values.put("subscribeCount", album.getTotalCount());
				values.put("updateTime", album.getEndTime());
				values.put("clickTime", album.getRating());
				database.insert(tableName, null, values);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ownerId is matched as text, so it must be the decimal owner id.
	 */
	public List<Album> getAlbums(String ownerId) {
		List<Album> albums = new ArrayList<Album>();
		database = dbHelper.getReadableDatabase();
		String sql =   "select * from subscribe_album where ownerId=?";
		Cursor cursor =database.rawQuery(sql, new String[]{ ownerId});
		while (cursor.moveToNext()) {
			Album album = new Album();
			album.setShareCount(cursor.getLong(cursor.getColumnIndex("ownerId")));
			album.setId(cursor.getLong(cursor.getColumnIndex("album_id")));
			album.setShareUrl(cursor.getString(cursor.getColumnIndex("albumCover")));
			album.setAuthor(cursor.getString(cursor.getColumnIndex("albumName")));
			album.setPrice(cursor.getLong(cursor.getColumnIndex("createTime")));
			album.setBanner(cursor.getString(cursor.getColumnIndex("albumDesc")));
			album.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
			album.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
			album.setRank(cursor.getLong(cursor.getColumnIndex("albumVoiceCount")));
			// albumType, saved from getBeginTime, is read here with getInt into type.
			album.setType(cursor.getInt(cursor.getColumnIndex("albumType")));
			album.setLastPlayTime(cursor.getLong(cursor.getColumnIndex("level")));
			album.setTotalCount(cursor.getLong(cursor.getColumnIndex("subscribeCount")));
			album.setUserId(cursor.getLong(cursor.getColumnIndex("updateVoiceCount")));
			album.setStatus(cursor.getInt(cursor.getColumnIndex("isSubscribe")));
			album.setTotalCount(cursor.getLong(cursor.getColumnIndex("subscribeCount")));
			album.setUpdateTime(cursor.getInt(cursor.getColumnIndex("updateTime")));
			// clickTime holds the album's rating in both directions.
			album.setRating(cursor.getLong(cursor.getColumnIndex("clickTime")));
			albums.add(album);
		}
		cursor.close();
		return albums;
	}

	/**
	 * Replaces the owner's row for this album with the values as given, without the
	 * updateVoiceCount addition that saveAlbums does.
	 */
	public void saveAlbum(Album album) {
		if (isSubscribed(album.getId() + "", album.getShareCount()+"")) {
			removeAlbum(album.getId() + "", album.getShareCount()+"");
		}
		database = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ownerId", album.getShareCount());
		values.put("album_id", album.getId());
		values.put("albumCover", album.getShareUrl());
		values.put("albumName", album.getAuthor());
		values.put("createTime", album.getPrice());
		values.put("albumDesc", album.getBanner());
		values.put("nickname", album.getNickname());
		values.put("avatar", album.getAvatar());
		values.put("level", album.getLastPlayTime());
		values.put("albumVoiceCount", album.getRank());
		values.put("albumType", album.getBeginTime());
		values.put("subscribeCount", album.getTotalCount());
		values.put("updateVoiceCount", album.getUserId());
		values.put("isSubscribe", album.getStatus());
		values.put("subscribeCount", album.getTotalCount());
		values.put("updateTime", album.getEndTime());
		values.put("clickTime", album.getRating());
		database.insert(tableName, null, values);
	}

	/**
	 * Changes columns only when the pair already has a row, so it never creates one. fields and
	 * values are parallel, and each value is stored as text. The lock is on this instance only,
	 * and the other methods take no lock.
	 */
	public synchronized void updateAlbum(String albumId, String ownerId, String[] fields, String[] values) {
		if (isSubscribed(albumId, ownerId)) {
			database = dbHelper.getWritableDatabase();
			try {
				ContentValues cv = new ContentValues();
				for (int i = 0; i < fields.length; i++) {
					cv.put(fields[i], values[i]);
				}
				database.update(tableName, cv, "album_id=? and ownerId=?", new String[] { String.valueOf(albumId),String.valueOf(ownerId) });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns 0 when no row matches or the query throws; if several rows match, the last one's
	 * value wins.
	 */
	public int getUpdateCount(String albumId,String ownerId) {
		database = dbHelper.getReadableDatabase();
		int data = 0;
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where album_id=? and ownerId=?",new String[] { albumId,ownerId });

			data = 0;
			while (cursor.moveToNext()) {
				data = cursor.getInt(cursor.getColumnIndex("updateVoiceCount"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * True when at least one row matches both album_id and ownerId.
	 */
	public boolean isSubscribed(String albumId,String ownerId) {
		database = dbHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from " + tableName + " where album_id=? and ownerId=?",new String[] { albumId,ownerId });
		boolean success = cursor.moveToNext();
		cursor.close();
		return success;
	}

	/**
	 * The existence check and the delete both match album_id and ownerId.
	 */
	public void removeAlbum(String albumId,String ownerId) {
		if (isSubscribed(albumId,ownerId)) {
			database = dbHelper.getWritableDatabase();
			database.delete(tableName, "album_id=? and ownerId=?", new String[] { albumId, ownerId });
		}
	}
}
