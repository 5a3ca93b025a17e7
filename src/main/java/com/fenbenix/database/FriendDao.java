/*
 * Caches friend rows in the "friend" table and converts each row to and from a RankedItem, whose
 * general-purpose fields carry the friend columns. A row is identified by the pair ownerId and
 * userId, which RankedItem holds in createdTime and id. Every write goes through upsertFriend,
 * which deletes any row for that pair and then inserts a new one. Each public method reassigns the
 * shared db handle before using it. When nothing matches, reads return null, an empty list, false
 * or zero.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.RankedItem;

import java.util.ArrayList;
import java.util.List;

public class FriendDao {

	private DatabaseHelper dbHelper;
	/**
	 * Shared handle that each public method sets first; upsertFriend uses whichever handle its
	 * caller left here.
	 */
	private SQLiteDatabase db;

	public FriendDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * Each item replaces its pair's row in turn, so when a list holds the same pair twice, only
	 * the later item's values are kept.
	 */
	public void saveFriends(List<RankedItem> friendList)
	{
		db = dbHelper.getWritableDatabase();
		for (RankedItem friend : friendList) {
			upsertFriend(friend);
		}
	}
	
	public void deleteFriend(long ownerId, long userId)
	{
		db = dbHelper.getWritableDatabase();
		db.delete("friend", "ownerId=? and userId=?",new String[] { String.valueOf(ownerId), String.valueOf(userId) });
	}
	
	/**
	 * cols and vals are paired by index, so vals needs at least cols.length entries; every value
	 * is stored as a string.
	 */
	public void updateFriend(long ownerId, long userId, String[] cols, String[] vals)
	{
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		for (int i = 0; i < cols.length; ++i) {
			values.put(cols[i], vals[i]);
		}
		db.update("friend", values, "ownerId=? and userId=?",new String[] { String.valueOf(ownerId), String.valueOf(userId) });
	}
	
	public RankedItem getFriend(long ownerId, long userId)
	{
		db = dbHelper.getReadableDatabase();
		RankedItem friend = null;
		Cursor cursor = db.rawQuery("select * from friend where ownerId=? and userId=?", new String[] { String.valueOf(ownerId), String.valueOf(userId)});
		// Loops over every match and keeps the last one, although upsertFriend leaves a single row
		// per pair.
		while (cursor.moveToNext()) {
			friend = new RankedItem();
			friend.setId(cursor.getLong(cursor.getColumnIndex("userId")));
			friend.setTitle(cursor.getString(cursor.getColumnIndex("nickname")));
			friend.setSubtitle(cursor.getString(cursor.getColumnIndex("avatar")));
			friend.setCount(cursor.getLong(cursor.getColumnIndex("level")));
			friend.setUrl(cursor.getString(cursor.getColumnIndex("signature")));
			friend.setScore(cursor.getLong(cursor.getColumnIndex("commonFriendCount")));
			friend.setSortOrder(cursor.getLong(cursor.getColumnIndex("friendState")));
			// A followState of 1 maps to enabled, and any other value maps to false.
			friend.setEnabled(cursor.getInt(cursor.getColumnIndex("followState"))==1?true:false);
			// createdTime receives ownerId, the same mapping that upsertFriend uses when it writes
			// the row.
			friend.setCreatedTime(cursor.getLong(cursor.getColumnIndex("ownerId")));
			friend.setUpdatedTime(cursor.getLong(cursor.getColumnIndex("updateTime")));
			friend.setRank(cursor.getLong(cursor.getColumnIndex("friendTime")));
		}
		cursor.close();
		return friend;
	}
	
	public void saveFriend(RankedItem friend) {
		db = dbHelper.getWritableDatabase();		
		this.upsertFriend(friend);
	}
	
	public int countFriends(long ownerId, long friendState) {
		db = dbHelper.getReadableDatabase();
		String sql = "select count(*) from friend where ownerId=" + ownerId + " and friendState=" + friendState;
		Cursor cursor = db.rawQuery(sql, null);
        // A count(*) query always returns exactly one row, so moveToFirst cannot land on an empty
        // cursor here.
        cursor.moveToFirst();
        int total = cursor.getInt(0);
		cursor.close();
		return total;
	}
	
	public List<Long> getFriendIds(long ownerId)
	{
		List<Long> list = new ArrayList<Long>();
		db = dbHelper.getReadableDatabase();
		// Selects only the userId column, which is the one column the loop reads.
		Cursor cursor = db.rawQuery("select (userId) from friend where ownerId=?", new String[] { String.valueOf(ownerId)});
		while(cursor.moveToNext())
		{
			long userId = cursor.getLong(cursor.getColumnIndex("userId"));
			list.add(userId);
		}
		cursor.close();
		return list;
	}

	public List<RankedItem> getFriendsPage(long userId, long friendState,  int page, int pageSize) {
		List<RankedItem> list = new ArrayList<RankedItem>();
		db = dbHelper.getReadableDatabase();
		// Pages start at 1. For example, page 3 with pageSize 20 skips (3-1)*20 = 40 rows and
		// returns up to 20, with the newest updateTime first. The userId argument is matched
		// against ownerId.
		Cursor cursor = db.rawQuery("select * from friend where ownerId=? and friendState=? order by updateTime desc limit " + "?,?", new String[] { String.valueOf(userId), String.valueOf(friendState), String.valueOf((page - 1) * pageSize), String.valueOf(pageSize)});
		while (cursor.moveToNext()) {
			RankedItem friend = new RankedItem();
			friend.setId(cursor.getLong(cursor.getColumnIndex("userId")));
			friend.setTitle(cursor.getString(cursor.getColumnIndex("nickname")));
			friend.setSubtitle(cursor.getString(cursor.getColumnIndex("avatar")));
			friend.setCount(cursor.getLong(cursor.getColumnIndex("level")));
			friend.setUrl(cursor.getString(cursor.getColumnIndex("signature")));
			friend.setScore(cursor.getLong(cursor.getColumnIndex("commonFriendCount")));
			friend.setSortOrder(cursor.getLong(cursor.getColumnIndex("friendState")));
			friend.setEnabled(cursor.getInt(cursor.getColumnIndex("followState"))==1?true:false);
			friend.setCreatedTime(cursor.getLong(cursor.getColumnIndex("ownerId")));
			friend.setUpdatedTime(cursor.getLong(cursor.getColumnIndex("updateTime")));
			friend.setRank(cursor.getLong(cursor.getColumnIndex("friendTime")));
			list.add(friend);
		}
		cursor.close();
		return list;
	}

	public boolean isFriend(long ownerId, long userId) {
		db = dbHelper.getReadableDatabase();
		boolean flag = false;
		Cursor cursor = db.rawQuery("select * from friend where ownerId=? and userId=?", new String[] { String.valueOf(ownerId), String.valueOf(userId) });
		// Only checks whether any row exists; the row's columns are never read.
		if (cursor.moveToNext()) {
			flag = true;
		}
		cursor.close();
		return flag;
	}

	/**
	 * Replacing the row means any column that RankedItem does not carry is lost. The owner is
	 * taken from createdTime and the friend from id.
	 */
	private void upsertFriend(RankedItem friend)
	{
		if (isFriend(friend.getCreatedTime(), friend.getId())) {
			deleteFriend(friend.getCreatedTime(), friend.getId());
		}
		ContentValues values = new ContentValues();
		values.put("userId", friend.getId());
		values.put("nickname", friend.getTitle());
		values.put("avatar", friend.getSubtitle());
		values.put("level", friend.getCount());
		values.put("signature", friend.getUrl());
		values.put("commonFriendCount", friend.getScore());
		values.put("friendState", friend.getSortOrder());
		values.put("followState", friend.isEnabled()?1:0);
		values.put("ownerId", friend.getCreatedTime());
		values.put("updateTime", friend.getUpdatedTime());
		values.put("friendTime", friend.getRank());
		db.insert("friend", null, values);
	}
}
