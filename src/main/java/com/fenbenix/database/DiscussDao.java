/*
 * Caches discussion entries, carried in Broadcast objects, in table hwgroup_discuss, each row
 * keyed by discussId, serialNum and ownerId. One shared instance comes from getInstance, and every
 * instance method is synchronized on it and first fetches a handle from the helper into the shared
 * database field. getDiscusses joins the stored rows to hwgroup_member to attach author details.
 * Exceptions inside the try blocks are printed and swallowed, so readers return whatever they had
 * collected.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Broadcast;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscussDao {

	private DatabaseHelper dbHelper;
	private String tableName = "hwgroup_discuss";// 表名

	private SQLiteDatabase database;

	private static DiscussDao instance;

	private DiscussDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Lazily creates the single instance; the Context of the first call builds the helper, and the
	 * Context passed on later calls is ignored.
	 */
	public synchronized static DiscussDao getInstance(Context context) {
		if (instance == null) {
			instance = new DiscussDao(context);
		}
		return instance;
	}

	/**
	 * Inserts each entry whose (getId, getTitle, userId) triple hasDiscuss does not find, so
	 * saving the same list twice adds no rows. The userId argument fills ownerId, while the userId
	 * column takes getListenerCount. No transaction wraps the loop, so an exception partway stops
	 * it and earlier inserts stay.
	 */
	public synchronized void saveDiscusses(List<Broadcast> discusses, long userId) {
		database = dbHelper.getWritableDatabase();
		try {
			for (Broadcast discuss : discusses) {
				if (!hasDiscuss(discuss.getId(), discuss.getTitle(), userId)) {
					ContentValues values = new ContentValues();
					values.put("serialNum", discuss.getTitle()); // 机器号
					values.put("userId", discuss.getListenerCount()); // 用户专属ID
					values.put("discussId", discuss.getId()); // discussId
					values.put("discussType", discuss.getLikeCount()); // 文字、语音、图片
					// 语音类型时把讨论内容转换为音频地址
					if (discuss.getLikeCount() == 1) {
						discuss.setAnchorName(AppUtils.toAudioUrl(discuss.getAnchorName()));// 讨论内容音频
					}

					values.put("discussString", discuss.getAnchorName());// 讨论内容文字
					values.put("discussTime", discuss.getDuration());// 讨论时间
					values.put("discussContentLength", discuss.getAnchorId()); // 内容长度
					values.put("ownerId", userId);
					// updateTime receives the same getDuration value as discussTime, so the
					// newest-first order in getDiscusses follows that value.
					values.put("updateTime", discuss.getDuration());
					values.put("readState", discuss.getJoinCount());
					database.insert(tableName, null, values);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public synchronized void deleteDiscuss(long discussId, String serialNum, long userId) {
		database = dbHelper.getWritableDatabase();
		try {
			database.delete(tableName, "discussId=? and serialNum=? and ownerId=?", new String[] { discussId + "", serialNum, userId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void deleteDiscussesBySerial(String serialNum, long userId) {
		database = dbHelper.getWritableDatabase();
		try {
			database.delete(tableName, "serialNum=? and ownerId=?", new String[] { serialNum, userId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The match uses discussId and serialNum but not ownerId, so rows saved under every owner for
	 * that pair receive the new readState.
	 */
	public synchronized void updateReadState(long discussId, String serialNum, long readState) {
		database = dbHelper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("readState", readState);
			database.update(tableName, values, "discussId=? and serialNum=?", new String[] { discussId + "", serialNum });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * page counts from 1, giving offset (page - 1) * size; userId is concatenated into the SQL as
	 * a number, while serialNum is bound twice, once for each table.
	 */
	public synchronized List<Broadcast> getDiscusses(String serialNum, int page, int size, long userId) {
		List<Broadcast> discusses = new ArrayList<>();
		database = dbHelper.getReadableDatabase();
		try {

			// Joins each discussion to its member row; a discussion whose author has no
			// hwgroup_member row for the same owner and serial is left out. For page 2, size 20
			// the clause is limit 20,20: skip 20 and take up to 20 rows, because SQLite reads
			// "limit a,b" as offset a, count b.
			String sql = "select d.discussId,d.serialNum,d.userId,m.nickname,m.avatar,m.level,d.discussType,d.discussString,d.discussTime,d.updateTime,"
					+ "d.discussContentLength,d.readState,d.ownerId from hwgroup_member m, hwgroup_discuss d where d.userId=m.userId and d.ownerId=" + userId + " and d.serialNum=? and "
					+ "m.ownerId=" + userId + " and m.serialNum=? order by d.updateTime desc limit " + ((page - 1) * size) + "," + size;
			Cursor cursor = database.rawQuery(sql, new String[] { serialNum, serialNum });
			// Columns go back into the same Broadcast setters the save path read from, while
			// nickname, avatar and level from the member row land in setDescription, setCover and
			// setPrice, and ownerId in setEndTime.
			while (cursor.moveToNext()) {
				Broadcast discuss = new Broadcast();
				discuss.setId(cursor.getLong(cursor.getColumnIndex("discussId")));
				discuss.setTitle(cursor.getString(cursor.getColumnIndex("serialNum")));
				discuss.setListenerCount(cursor.getLong(cursor.getColumnIndex("userId")));
				discuss.setDescription(cursor.getString(cursor.getColumnIndex("nickname")));
				discuss.setCover(cursor.getString(cursor.getColumnIndex("avatar")));
				discuss.setPrice(cursor.getInt(cursor.getColumnIndex("level")));
				discuss.setLikeCount(cursor.getInt(cursor.getColumnIndex("discussType")));
				discuss.setAnchorName(cursor.getString(cursor.getColumnIndex("discussString")));
				discuss.setDuration(cursor.getInt(cursor.getColumnIndex("discussTime")));
				discuss.setAnchorId(cursor.getInt(cursor.getColumnIndex("discussContentLength")));
				discuss.setJoinCount(cursor.getInt(cursor.getColumnIndex("readState")));
				discuss.setEndTime(cursor.getInt(cursor.getColumnIndex("ownerId")));
				discusses.add(discuss);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return discusses;
	}

	/**
	 * True when at least one row matches; if the query throws it returns false, so saveDiscusses
	 * then inserts the entry.
	 */
	public synchronized boolean hasDiscuss(long discussId, String serialNum, long userId) {
		boolean has = false;
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where discussId=? and serialNum=? and ownerId=?", new String[] { discussId + "", serialNum, userId + "" });
			if (cursor.moveToNext()) {
				has = true;
			} else {
				has = false;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return has;
	}

	/**
	 * No order by is given, so ids come in whatever order SQLite returns the rows.
	 */
	public synchronized List<Long> getDiscussIds(String serialNum, long userId) {
		List<Long> discussIds = new ArrayList<>();
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where serialNum=? and ownerId=?", new String[] { serialNum, userId + "" });
			while (cursor.moveToNext()) {
				discussIds.add(cursor.getLong(cursor.getColumnIndex("discussId")));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return discussIds;
	}
}
