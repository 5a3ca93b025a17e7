/*
 * Keeps group members in table hwgroup_member, one row per member id, serialNum and ownerId;
 * DiscussDao joins its discussions against these rows. A single shared instance comes from
 * getInstance, and every instance method is synchronized on it. saveMembers upserts each member
 * after asking hasMember whether it is stored, and three readers return the members of one serial
 * and owner: all of them in updateTime order, those with a positive position in position order, or
 * just their ids. Exceptions inside the try blocks are printed and swallowed.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberDao {

	private DatabaseHelper dbHelper;
	private String tableName = "hwgroup_member";
	private SQLiteDatabase database;
	private static GroupMemberDao instance;

	private GroupMemberDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public synchronized static GroupMemberDao getInstance(Context context) {
		if (instance == null) {
			instance = new GroupMemberDao(context);
		}
		return instance;
	}

	/**
	 * The member id comes from getJoinTime into the userId column and level from getLastActive; no
	 * transaction wraps the loop, so an exception stops it with earlier members already written.
	 */
	public synchronized void saveMembers(List<GroupMember> members, long userId, String serialNum) {
		database = dbHelper.getWritableDatabase();
		try {
			Logger2.info("保存-" + serialNum + "-群成员" + members.size());
			for (int i = 0; i < members.size(); i++) {
				GroupMember member = members.get(i);
				ContentValues values = new ContentValues();
				values.put("serialNum", serialNum); // 机器号
				values.put("ownerId", userId); // 用户的通讯ID
				values.put("userId", member.getJoinTime()); // 成员NIM通信ID数字
				values.put("nickname", member.getNickname()); // 成员姓名
				values.put("avatar", member.getAvatar()); // 成员logoUrl
				values.put("level", member.getLastActive()); // 成员权限等级
				// A score of 0 is replaced by TimeUtil.currentTimeMillis() and written back into
				// the caller's GroupMember, so that value becomes the row's updateTime, which
				// getMembers sorts ascending.
				if (member.getScore() == 0) {
					member.setScore(TimeUtil.currentTimeMillis()); // 记录该条数据的更新时间
				}
				values.put("updateTime", member.getScore());
				// Upsert keyed by member id, serial and owner; the update rewrites only the
				// columns in values, so a stored position column keeps its value.
				if (hasMember(member.getJoinTime(), serialNum, userId)) {
					List<Long> ids = new ArrayList<>();
					ids.add(member.getJoinTime());
					database.update(tableName, values, "userId=? and serialNum=? and ownerId=?", new String[] { member.getJoinTime() + "", serialNum, userId + "" });
				} else {
					database.insert(tableName, null, values);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each id gets its own delete inside its own try, so one failing id does not stop the rest; an
	 * empty list deletes nothing.
	 */
	public synchronized void deleteMembers(List<Long> memberIds, String serialNum, long userId) {
		database = dbHelper.getWritableDatabase();
		for (long memberId : memberIds) {
			try {
				database.delete(tableName, "userId=? and serialNum=? and ownerId=?", new String[] { memberId + "", serialNum, userId + "" });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public synchronized void deleteMembersBySerial(String serialNum, long userId) {
		database = dbHelper.getWritableDatabase();
		try {
			database.delete(tableName, "serialNum=? and ownerId=?", new String[] { serialNum, userId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from saveMembers while that method holds the lock; Java monitors are reentrant, so
	 * this nested synchronized call does not block.
	 */
	private synchronized boolean hasMember(long memberId, String serialNum, long userId) {
		database = dbHelper.getReadableDatabase();
		boolean has = false;
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where userId=? and serialNum=? and ownerId=?", new String[] { memberId + "", serialNum, userId + "" });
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
	 * Rows whose userId is 0 are skipped; the rest come oldest updateTime first.
	 */
	public synchronized List<GroupMember> getMembers(String serialNum, long userId) {
		List<GroupMember> members = new ArrayList<>();

		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where serialNum=? and ownerId=? order by updateTime asc", new String[] { serialNum, userId + "" });
			while (cursor.moveToNext()) {
				if (cursor.getLong(cursor.getColumnIndex("userId")) != 0) {
					GroupMember member = new GroupMember();
					member.setGroupId(cursor.getLong(cursor.getColumnIndex("ownerId"))); // ownerId实际上是自己的通讯ID
					member.setJoinTime(cursor.getLong(cursor.getColumnIndex("userId")));
					member.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
					member.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
					member.setLastActive(cursor.getInt(cursor.getColumnIndex("level")));
					members.add(member);
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return members;
	}

	/**
	 * Rows with position 0 or NULL fail position>0 and are left out; unlike getMembers, rows with
	 * userId 0 are not skipped here.
	 */
	public synchronized List<GroupMember> getOrderedMembers(String serialNum, long userId) {
		List<GroupMember> members = new ArrayList<>();
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where serialNum=? and ownerId=? and position>0 order by position asc", new String[] { serialNum, userId + "" });
			while (cursor.moveToNext()) {
				GroupMember member = new GroupMember();
				member.setGroupId(cursor.getLong(cursor.getColumnIndex("ownerId"))); // ownerId实际上是自己的通讯ID
				member.setJoinTime(cursor.getLong(cursor.getColumnIndex("userId")));
				member.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
				member.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
				member.setLastActive(cursor.getInt(cursor.getColumnIndex("level")));
				members.add(member);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return members;
	}

	/**
	 * Ids equal to 0 are left out, as in getMembers, and no order by is given.
	 */
	public synchronized List<Long> getMemberIds(String serialNum, long userId) {
		List<Long> memberIds = new ArrayList<>();
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where serialNum=? and ownerId=?", new String[] { serialNum, userId + "" });
			while (cursor.moveToNext()) {
				long userIds = cursor.getLong(cursor.getColumnIndex("userId"));
				if (userIds != 0) {
					memberIds.add(userIds);
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return memberIds;
	}
}
