/*
 * Stores follow relationships in the attention table, one row per pair of ownerId and userId,
 * using PlayRecord as the row object. In that object, id is the followed user, duration is the
 * owner, position is the update time and finished is the follow state. Writes go through
 * insertUser, which deletes any existing row for the pair before inserting, so saving a pair again
 * replaces it. Reads count, list, page or test an owner's rows.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.PlayRecord;

import java.util.ArrayList;
import java.util.List;

public class AttentionDao {
	private DatabaseHelper dbHelper;
	/**
	 * Each method reassigns this field from the helper before use, so insertUser's insert runs on
	 * the handle that isFollowing or unfollow set just before it.
	 */
	private SQLiteDatabase database;

	public AttentionDao(Context context) {
		super();
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Each record goes through insertUser, so duplicates in the list end as one row per pair,
	 * holding the last record's values; an empty list writes nothing.
	 */
	public void saveUsers(List<PlayRecord> users) {
		database = dbHelper.getWritableDatabase();
		for (PlayRecord playRecord : users) {
			insertUser(playRecord);
		}
	}
	

	public void saveUser(PlayRecord user) {
		database = dbHelper.getWritableDatabase();
		insertUser(user);
	}
	
	/**
	 * Returns 0 when the owner follows nobody, since count(*) always yields exactly one row.
	 */
	public int countFollowing(long userId){
		database = dbHelper.getReadableDatabase();
		String sql = "select count(*) from attention where ownerId=" + userId;
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		int counts = cursor.getInt(0);
		cursor.close();
		return counts;
	}

	public void unfollow(long ownerId, long userId) {
			database = dbHelper.getWritableDatabase();
			database.delete("attention", "ownerId=? and userId=?", new String[] { String.valueOf(ownerId), String.valueOf(userId) });
	}

	/**
	 * Returns the followed user ids in no requested order, or an empty list when the owner has no
	 * rows.
	 */
	public List<Long> getFollowingIds(long userId) {
		List<Long> userIds = new ArrayList<Long>();
		database = dbHelper.getReadableDatabase();
		String sql = "select (userId) from attention where ownerId=?";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(userId)});
		while (cursor.moveToNext()) {
			userIds.add(cursor.getLong(cursor.getColumnIndex("userId")));
		}
		cursor.close();
		return userIds;
	}

	public List<PlayRecord> getFollowing(long userId, int pageNum, int pageSize) {
		List<PlayRecord> users = new ArrayList<PlayRecord>();
		database = dbHelper.getReadableDatabase();
		String sql = "select * from attention where ownerId=? order by updateTime desc limit ?,?";
		// pageNum is 1-based: pageNum 3 with pageSize 10 gives offset 20, so rows 21 to 30 are
		// returned, newest updateTime first.
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(userId),  String.valueOf((pageNum-1)*pageSize), String.valueOf(pageSize)});
		while (cursor.moveToNext()) {
			PlayRecord user = new PlayRecord();
			user.setId(cursor.getInt(cursor.getColumnIndex("userId")));
			user.setName(cursor.getString(cursor.getColumnIndex("nickname")));
			user.setPath(cursor.getString(cursor.getColumnIndex("avatar")));
			user.setSize(cursor.getInt(cursor.getColumnIndex("level")));
			user.setType(cursor.getString(cursor.getColumnIndex("signature")));
			// followState is written from a boolean, and only a stored value of 1 reads back as
			// true.
			user.setFinished(cursor.getInt(cursor.getColumnIndex("followState")) == 1 ? true : false);
			user.setDuration(cursor.getInt(cursor.getColumnIndex("ownerId")));
			user.setPosition(cursor.getInt(cursor.getColumnIndex("updateTime")));
			users.add(user);
		}
		cursor.close();
		return users;
	}	

	/**
	 * True when at least one row matches the pair.
	 */
	public boolean isFollowing(long ownerId, long userId) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from attention where ownerId=? and userId=?";
		Cursor cursor = database.rawQuery(sql, new String[]{ String.valueOf(ownerId), String.valueOf(userId)});
		boolean success = cursor.moveToNext();
		cursor.close();
		return success;
	}
	
	/**
	 * Keeps one row per owner and followed user: an existing row for the pair is deleted first,
	 * then every record field is written to its column.
	 */
	private void insertUser(PlayRecord user) {
		database = dbHelper.getReadableDatabase();
		if (isFollowing(user.getDuration(), user.getId())) {
			unfollow(user.getDuration(), user.getId());
		}

		// insert now
		ContentValues values = new ContentValues();
		values.put("userId", user.getId());
		values.put("nickname", user.getName());
		values.put("avatar", user.getPath());
		values.put("level", user.getSize());
		values.put("signature", user.getType());
		values.put("followState", user.isFinished());
		values.put("ownerId", user.getDuration());
		values.put("updateTime", user.getPosition());
		database.insert("attention", null, values);
	}
	
	/**
	 * Looks the followed user up under AppApplication.currentUser's id; returns null when no row
	 * matches and the last row's data if several do.
	 */
	public PlayRecord getUser(long followId) {
		PlayRecord user = null;
		database = dbHelper.getReadableDatabase();
		String sql = "select * from attention where userId=" + followId + " and ownerId=" + AppApplication.currentUser.getUserId();

		Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			user = new PlayRecord();
			user.setId(cursor.getInt(cursor.getColumnIndex("userId")));
			user.setName(cursor.getString(cursor.getColumnIndex("nickname")));
			user.setPath(cursor.getString(cursor.getColumnIndex("avatar")));
			user.setSize(cursor.getInt(cursor.getColumnIndex("level")));
			user.setType(cursor.getString(cursor.getColumnIndex("signature")));
			user.setFinished(cursor.getInt(cursor.getColumnIndex("followState")) == 1 ? true : false);
			user.setDuration(cursor.getInt(cursor.getColumnIndex("ownerId")));
			user.setPosition(cursor.getInt(cursor.getColumnIndex("updateTime")));
		}
		cursor.close();
		return user;
	}
}
