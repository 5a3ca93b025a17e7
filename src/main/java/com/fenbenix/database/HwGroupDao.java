/*
 * Caches hardware groups per owner in the hwgroup table, keyed by a serial number and an owner id,
 * behind one shared instance. saveGroups upserts each Group, flattening its Hardware info and its
 * comma-joined id lists into columns. cursorToGroup rebuilds a Group, marked as a hardware group,
 * from a row, and getGroup and getGroups both use it. The query methods each read one numeric
 * column through queryColumn. All public methods are synchronized and reassign the shared db
 * field, and most print exceptions instead of throwing them.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Group;
import com.fenbenix.model.Hardware;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 硬件群圈Dao
 * 
 */
public class HwGroupDao {
	private SQLiteDatabase db;
	private DatabaseHelper dbHelper;
	private String tableName = "hwgroup";
	
	private static HwGroupDao instance;
	private HwGroupDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * Only the first context creates the helper; later arguments are not used.
	 */
	public static synchronized HwGroupDao getInstance(Context context) {
		if(instance == null) {
			instance = new HwGroupDao(context);
		}
		return instance;
	}

	/**
	 * 保存群圈
	 * 
	 * @param groupList
	 */
	public synchronized void saveGroups(List<Group> groupList) {
		db = dbHelper.getWritableDatabase();
		try {
			// Any exception, such as a Group without hardware info, ends the loop; groups saved
			// before it stay saved.
			for (int i = 0; i < groupList.size(); i++) {
				Group group = groupList.get(i);
				ContentValues cv = new ContentValues();
				cv.put("serialNum", group.getHardwareInfo()
						.getSerialNum());
				cv.put("groupName", group.getHardwareInfo()
						.getNickname());
				cv.put("groupImage", group.getHardwareInfo()
						.getAvatar());
				cv.put("groupDesc", group.getHardwareInfo()
						.getDesc());
				cv.put("masterId", group.getHardwareInfo()
						.getMasterId());
				cv.put("masterName", group.getHardwareInfo()
						.getMasterNickname());
				cv.put("memberCount", group.getHardwareInfo()
						.getMemberCount());
				cv.put("ownerId", group.getOwnId());
				cv.put("updateTime", group.getUpdateTime());
				cv.put("masterAvatar", group.getMasterAvatar());
				cv.put("soundCount", group.getVoiceCount());
				cv.put("groupType", group.getGroupType());
				// Inverted flag: an audited join is stored as 0 and anything else as 1, and
				// cursorToGroup reads 0 back as true.
				cv.put("isJoinAudit",
						group.isJoinAudit() ? 0 : 1);
				
				// StringUtils.joinLongs turns each id list into the single text value that
				// splitToLongList parses on the way back.
				cv.put("memberUserId",
						StringUtils.joinLongs(group.getMemberUserIds()));
				cv.put("groupVoiceId",
						StringUtils.joinLongs(group.getGroupVoiceIds()));
				cv.put("groupDiscussId",
						StringUtils.joinLongs(group.getGroupDiscussIds()));
				cv.put("createTime", group.getCreateTime());

				String serialNum = group.getHardwareInfo().getSerialNum();
				// Upsert on serialNum and owner: an existing row is updated in place, otherwise a
				// new row is inserted.
				if (exists(serialNum, group.getOwnId())) {
					// On update, newMessage is overwritten only by a positive count. A stored 5
					// stays 5 when the incoming count is 0, and becomes 3 when it is 3.
					if (group.getNewMessage() > 0) {
						cv.put("newMessage", group.getNewMessage());
					}
					db.update(
							tableName,
							cv,
							"serialNum=? and ownerId=?",
							new String[] { group.getHardwareInfo().getSerialNum(),
									group.getOwnId() + "" });
				} else {
					// New rows always get the incoming count, zero included.
					cv.put("newMessage", group.getNewMessage());
					db.insert(tableName, null, cv);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除群圈
	 * 
	 * @param serialNum
	 * @param ownerId
	 */
	public synchronized void deleteGroup(String serialNum, long ownerId) {
		db = dbHelper.getWritableDatabase();
		try {
			String whereClause = "serialNum=? and ownerId=?";
			String[] whereArgs = { serialNum, ownerId + "" };
			db.delete(tableName, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新群圈
	 * 
	 * @param columnNames
	 * @param values
	 * @param serialNum
	 * @param ownerId
	 */
	public synchronized void updateGroup(String[] columnNames, String[] values,
			String serialNum, long ownerId) {
		db = dbHelper.getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			for (int i = 0; i < columnNames.length; i++) {
				// Names and values pair by index, and the values go in as strings.
				cv.put(columnNames[i], values[i]);
			}
			String whereClause = "serialNum=? and ownerId=?";
			String[] whereArgs = { serialNum, ownerId + "" };
			db.update(tableName, cv, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 群圈是否存在
	 * 
	 * @param serialNum
	 * @param ownerId
	 * @return
	 */
	public synchronized boolean exists(String serialNum, long ownerId) {
		db = dbHelper.getReadableDatabase();
		boolean exist = false;
		try {
			String sql = "select * from " + tableName
					+ " where serialNum=? and ownerId=?";
			String[] selectionArgs = { serialNum, ownerId + "" };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			if (cursor.moveToNext()) {
				exist = true;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return exist;
	}

	/**
	 * 本地缓存中群主id
	 */
	public synchronized long queryMasterId(String serialNum, long ownerId) {
		return queryColumn("masterId", serialNum, ownerId);
	}

	/**
	 * 本地缓存中成员数
	 */
	public synchronized long queryMemberCount(String serialNum, long ownerId) {
		return queryColumn("memberCount", serialNum, ownerId);
	}

	/**
	 * 本地缓存中新消息数
	 */
	public synchronized long queryNewMessageCount(String serialNum, long ownerId) {
		return queryColumn("newMessage", serialNum, ownerId);
	}

	/**
	 * Returns the column's first matching value as a long. It returns 0 when no row matches or the
	 * query fails, so callers cannot tell a missing group from a stored zero. The column name is
	 * concatenated into the SQL, and the public query methods pass only fixed names.
	 */
	private long queryColumn(String column, String serialNum, long ownerId) {
		db = dbHelper.getReadableDatabase();
		long value = 0;
		try {
			String sql = "select " + column + " from " + tableName
					+ " where serialNum=? and ownerId=?";
			String[] selectionArgs = { serialNum, ownerId + "" };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			if (cursor.moveToNext()) {
				value = cursor.getLong(0);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

    /**
     * 根据群编号 拥有者id 获取对应的群
     *
     * @param serialNum
     * @param ownerId
     * @return
     */
    public synchronized Group getGroup(String serialNum, long ownerId) {
        // Unlike most methods here, failures are not caught and reach the caller.
        db = dbHelper.getReadableDatabase();
        String sql = "select * from " + tableName
                + " where serialNum=? and ownerId=?";
        String[] selectionArgs = {serialNum, ownerId + ""};
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        try {
            if (cursor.moveToNext()) {
                return cursorToGroup(cursor);
            }
        } finally {
            // The finally closes the cursor even when cursorToGroup throws or the method returns
            // early.
            cursor.close();
        }

        // Null means no row has this serial number and owner.
        return null;
    }

	/**
	 * 分页获取群圈
	 * 
	 * @param ownerId
	 * @param currentPage
	 * @param pageSize
	 * @return
	 */
	public synchronized List<Group> getGroups(long ownerId,  int currentPage, int pageSize) {
		List<Group> groups = new ArrayList<Group>();
		db = dbHelper.getReadableDatabase();
		try {
			// masterId<>? is 0 for groups the owner is master of and 1 otherwise, so those groups
			// sort first, then newest updateTime; the owner id is bound twice for this. Paging is
			// 1-based: page 2 of size 10 skips 10 rows.
			String sql = "select * from " + tableName + " where ownerId=? order by " +
					"masterId<>?,updateTime DESC" + " limit " + pageSize + " offset " + (currentPage - 1) * pageSize;
			String[] selectionArgs = { ownerId + "", ownerId + "" };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				groups.add(cursorToGroup(cursor));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groups;
	}
	
	/**
	 * 获取所有群圈的编号
	 * 
	 * @param ownerId
	 * @return
	 */
	public synchronized List<String> getSerialNums(long ownerId) {
		List<String> ids = new ArrayList<String>();
		db = dbHelper.getReadableDatabase();
		try {
			String sql = "select * from " + tableName + " where ownerId=?";
			String[] selectionArgs = { ownerId + "" };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				// One serial number per row for this owner, in the query's natural order.
				ids.add(cursor.getString(cursor
						.getColumnIndex("serialNum")));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ids;
	}
	
	/**
	 * 获取群成员用户Id
	 * 
	 * @param serialNum
	 * @param ownerId
	 * @return
	 */
	public synchronized List<Long> getMemberUserIds(String serialNum,
			long ownerId) {
		List<Long> userIds = new ArrayList<Long>();
		db = dbHelper.getReadableDatabase();
		try {
			String sql = "select * from " + tableName
					+ " where serialNum=? and ownerId=?";
			String[] selectionArgs = { serialNum, ownerId + "" };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			// Each row overwrites the list, so with several matching rows the last one wins; no
			// match leaves the empty list.
			while (cursor.moveToNext()) {
				userIds = StringUtils.splitToLongList(cursor.getString(cursor
						.getColumnIndex("memberUserId")));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userIds;
	}
	
	/**
	 * 获取群声音Id
	 * 
	 * @param serialNum
	 * @param ownerId
	 * @return
	 */
	public synchronized List<Long> getGroupVoiceIds(String serialNum, long ownerId) {
		List<Long> voiceIds = new ArrayList<Long>();
		db = dbHelper.getReadableDatabase();
		try {
			String sql = "select * from " + tableName
					+ " where serialNum=? and ownerId=?";
			String[] selectionArgs = { serialNum, ownerId + "" };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				// Same last-row-wins rule as getMemberUserIds, applied to the groupVoiceId column.
				voiceIds = StringUtils.splitToLongList(cursor.getString(cursor
						.getColumnIndex("groupVoiceId")));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voiceIds;
	}
	
	/**
	 * 获取群讨论Id
	 * 
	 * @param serialNum
	 * @param ownerId
	 * @return
	 */
	public synchronized List<Long> getGroupDiscussIds(String serialNum, long ownerId) {
		List<Long> discussIds = new ArrayList<Long>();
		db = dbHelper.getReadableDatabase();
		try {
			String sql = "select * from " + tableName
					+ " where serialNum=? and ownerId=?";
			String[] selectionArgs = { serialNum, ownerId + "" };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				// Same last-row-wins rule, applied to the groupDiscussId column.
				discussIds = StringUtils.splitToLongList(cursor.getString(cursor
						.getColumnIndex("groupDiscussId")));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return discussIds;
	}
	
	/**
	 * 将数据库中的数据转换成Group对象
	 * 
	 * @param cursor
	 * @return
	 */
	private Group cursorToGroup(Cursor cursor) {
		Group group = new Group();
		Hardware groupHw = new Hardware();
		// The hardware part repeats the serial, name, image, description and master fields that
		// are also set on the Group itself below.
		groupHw.setSerialNum(cursor.getString(cursor
				.getColumnIndex("serialNum")));
		groupHw.setNickname(cursor.getString(cursor
				.getColumnIndex("groupName")));
		groupHw.setAvatar(cursor.getString(cursor
				.getColumnIndex("groupImage")));
		groupHw.setDesc(cursor.getString(cursor
				.getColumnIndex("groupDesc")));
		groupHw.setMasterId(cursor.getLong(cursor
				.getColumnIndex("masterId")));
		groupHw.setMasterNickname(cursor.getString(cursor
				.getColumnIndex("masterName")));
		groupHw.setMemberCount(cursor.getLong(cursor
				.getColumnIndex("memberCount")));
		// ownerId is read with getInt here and for the group below, as are masterId for the
		// group's master id and the counts.
		groupHw.setOwnerId(cursor
				.getInt(cursor.getColumnIndex("ownerId")));
		group.setHardwareInfo(groupHw);
		// Rows read here always come back flagged as hardware groups.
		group.setHardwareGroup(true);
		
		group.setOwnId(cursor
				.getInt(cursor.getColumnIndex("ownerId")));
		group.setGroupName(cursor.getString(cursor
				.getColumnIndex("groupName")));
		group.setGroupMasterId(cursor
				.getInt(cursor.getColumnIndex("masterId")));
		group.setGroupMaster(cursor.getString(cursor
				.getColumnIndex("masterName")));
		group.setMasterAvatar(cursor.getString(cursor
				.getColumnIndex("masterAvatar")));
		group.setPicturePath(cursor.getString(cursor
				.getColumnIndex("groupImage")));
		group.setGroupType(cursor.getInt(cursor
				.getColumnIndex("groupType")));
		group.setGroupMembers(cursor.getInt(cursor
				.getColumnIndex("memberCount")));
		group.setVoiceCount(cursor.getInt(cursor
				.getColumnIndex("soundCount")));
		group.setNewMessage(cursor.getInt(cursor
				.getColumnIndex("newMessage")));
		// Reverses the saveGroups encoding: 0 means an audited join, and any other value means
		// not.
		group.setJoinAudit(cursor
				.getInt(cursor.getColumnIndex("isJoinAudit")) != 0 ? false
				: true);
		
		group.setMemberUserIds(StringUtils.splitToLongList(cursor.getString(cursor
				.getColumnIndex("memberUserId"))));
		
		group.setGroupVoiceIds(StringUtils.splitToLongList(cursor.getString(cursor
				.getColumnIndex("groupVoiceId"))));
		
		group.setGroupDiscussIds(StringUtils.splitToLongList(cursor.getString(cursor
				.getColumnIndex("groupDiscussId"))));

		// Times are read as text and parsed. A null or non-numeric value makes Long.parseLong
		// throw NumberFormatException, which getGroups catches, ending its page early, and which
		// getGroup passes on.
		group.setCreateTime(Long.parseLong(cursor.getString(cursor
				.getColumnIndex("createTime"))));
		
		group.setGroupDesc(cursor.getString(cursor
				.getColumnIndex("groupDesc")));
		

		group.setUpdateTime(Long.parseLong(cursor.getString(cursor
				.getColumnIndex("updateTime"))));
		
		
		return group;
	}

}
