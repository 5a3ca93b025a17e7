/*
 * Caches chat groups per owner in the SQLite table _group, one row per groupId and ownerId.
 * saveGroups replaces existing rows by deleting and reinserting them, getGroupPage and getGroupIds
 * read an owner's groups, and getGroup fetches one. The id lists are joined into text with
 * StringUtils.joinLongs on write and split back with splitToLongList on read. One shared instance
 * from getInstance holds the DatabaseHelper, and its synchronized methods reassign the shared
 * database field.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Group;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupDao {


    private static GroupDao instance;

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    private String groupTable = "_group";

    private GroupDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    public static synchronized GroupDao getInstance(Context context) {

        if (instance == null) instance = new GroupDao(context);

        return instance;
    }

    /**
     * Upsert by delete then insert: an existing row for the same groupId and ownerId is removed
     * first, so every column takes the new Group's value. There is no transaction, so an exception
     * midway keeps the groups already saved and skips the rest.
     */
    public synchronized void saveGroups(List<Group> groups) {

        database = helper.getWritableDatabase();

        try {
            for (int i = 0; i < groups.size(); i++) {

                Group group = groups.get(i);

                if (exists(group.getGroupId() + "", group.getOwnId() + "")) {
                    deleteGroup(group.getGroupId() + "", group.getOwnId() + "");
                }

                ContentValues values = new ContentValues();
                values.put("groupId", group.getGroupId());
                values.put("ownerId", group.getOwnId());
                values.put("groupName", group.getGroupName());
                values.put("masterId", group.getGroupMasterId());
                values.put("masterName", group.getGroupMaster());
                values.put("masterAvatar", group.getMasterAvatar());
                values.put("groupImage", group.getPicturePath());
                values.put("soundCount", group.getVoiceCount());
                values.put("groupType", group.getGroupType());
                values.put("newMessage", group.getNewMessage());
                values.put("memberCount", group.getGroupMembers());
                // Stored inverted: true is written as 0 and false as 1, and getGroup and
                // cursorToGroup read 0 back as true, so the value survives a round trip.
                values.put("isJoinAudit", group.isJoinAudit() ? 0 : 1);
                values.put("memberUserId", StringUtils.joinLongs(group.getMemberUserIds()));
                values.put("groupVoiceId", StringUtils.joinLongs(group.getGroupVoiceIds()));
                values.put("groupDiscussId", StringUtils.joinLongs(group.getGroupDiscussIds()));
                values.put("createTime", group.getCreateTime());
                values.put("groupDesc", group.getGroupDesc());
                values.put("updateTime", group.getUpdateTime());
                database.insert(groupTable, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteGroup(String groupId, String ownId) {

        database = helper.getWritableDatabase();

        try {
            database.delete(groupTable, "groupId=? and ownerId=?", new String[]{groupId, ownId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * keys and values are parallel arrays of column names and new values, all stored as strings.
     * If values is shorter than keys, the out-of-range index throws inside the try before update
     * runs, so nothing changes. The filter is groupId alone, so the row of every ownerId changes.
     */
    public synchronized void updateGroup(String[] keys, String[] values, String groupId) {

        database = helper.getWritableDatabase();

        try {
            ContentValues contentValues = new ContentValues();

            for (int j = 0; j < keys.length; j++) {
                contentValues.put(keys[j], values[j]);
            }
            database.update(groupTable, contentValues, "groupId=?", new String[]{groupId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed query is logged and reported as false, in which case saveGroups inserts without
     * deleting first.
     */
    public synchronized boolean exists(String groupId, String ownerId) {

        boolean isExists = false;

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from _group where groupId=? and ownerId=?", new String[]{groupId, ownerId});
            isExists = cursor.moveToNext();

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExists;
    }

    /**
     * pageIndex starts at 1: offset is (pageIndex - 1) * pageSize, so page 2 with size 10 skips 10
     * rows.
     */
    public synchronized List<Group> getGroupPage(String ownerId, int pageIndex, int pageSize) {

        List<Group> groups = new ArrayList<Group>();

        database = helper.getReadableDatabase();

        try {
            // groups whose master is the owner come first, then the most recently updated
            String sql = "select * from _group where ownerId=? order by masterId<>?,updateTime DESC " + " limit " + pageSize + " offset " + (pageIndex - 1) * pageSize;

            Cursor cursor = database.rawQuery(sql, new String[]{ownerId, ownerId});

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
     * Returns null when no row matches; if several match, the last one read fills the result. It
     * has no try block, so a query error or a parse failure reaches the caller.
     */
    public Group getGroup(long ownerId, long groupId) {

        database = helper.getReadableDatabase();
        String sql = "select * from " + groupTable + " where " + "ownerId" + "=?" + " and " + "groupId" + "=?";
        String[] params = {String.valueOf(ownerId), String.valueOf(groupId)};
        Cursor cursor = database.rawQuery(sql, params);
        Group group = null;

        while (cursor.moveToNext()) {
            group = new Group();
            group.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
            group.setOwnId(cursor.getInt(cursor.getColumnIndex("ownerId")));
            group.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));
            group.setGroupMasterId(cursor.getInt(cursor.getColumnIndex("masterId")));
            group.setGroupMaster(cursor.getString(cursor.getColumnIndex("masterName")));
            group.setMasterAvatar(cursor.getString(cursor.getColumnIndex("masterAvatar")));
            group.setPicturePath(cursor.getString(cursor.getColumnIndex("groupImage")));
            group.setGroupType(cursor.getInt(cursor.getColumnIndex("groupType")));
            group.setGroupMembers(cursor.getInt(cursor.getColumnIndex("memberCount")));
            group.setVoiceCount(cursor.getInt(cursor.getColumnIndex("soundCount")));
            group.setNewMessage(cursor.getInt(cursor.getColumnIndex("newMessage")));
            group.setJoinAudit(cursor.getInt(cursor.getColumnIndex("isJoinAudit")) == 0);

            group.setMemberUserIds(StringUtils.splitToLongList(cursor.getString(cursor.getColumnIndex("memberUserId"))));
            group.setGroupVoiceIds(StringUtils.splitToLongList(cursor.getString(cursor.getColumnIndex("groupVoiceId"))));
            group.setGroupDiscussIds(StringUtils.splitToLongList(cursor.getString(cursor.getColumnIndex("groupDiscussId"))));

            // createTime and updateTime are read as text and parsed, so a null or non-numeric
            // value makes Long.parseLong throw NumberFormatException.
            group.setCreateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("createTime"))));
            group.setGroupDesc(cursor.getString(cursor.getColumnIndex("groupDesc")));
            group.setUpdateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("updateTime"))));
        }
        cursor.close();
        return group;
    }


    /**
     * All columns are selected but only groupId is used, read with getInt and widened to long.
     */
    public synchronized List<Long> getGroupIds(String ownerId) {

        List<Long> ids = new ArrayList<Long>();

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from _group where ownerId=?", new String[]{ownerId});

            while (cursor.moveToNext())

                ids.add((long) cursor.getInt(cursor.getColumnIndex("groupId")));

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ids;
    }

    /**
     * Reads the row the cursor is on, so the caller must have moved it there. It maps columns the
     * same way getGroup does. A parse failure here reaches the catch in getGroupPage, which
     * returns the groups gathered before the bad row.
     */
    private Group cursorToGroup(Cursor cursor) {

        Group group = new Group();

        group.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
        group.setOwnId(cursor.getInt(cursor.getColumnIndex("ownerId")));
        group.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));
        group.setGroupMasterId(cursor.getInt(cursor.getColumnIndex("masterId")));
        group.setGroupMaster(cursor.getString(cursor.getColumnIndex("masterName")));
        group.setMasterAvatar(cursor.getString(cursor.getColumnIndex("masterAvatar")));
        group.setPicturePath(cursor.getString(cursor.getColumnIndex("groupImage")));
        group.setGroupType(cursor.getInt(cursor.getColumnIndex("groupType")));
        group.setGroupMembers(cursor.getInt(cursor.getColumnIndex("memberCount")));
        group.setVoiceCount(cursor.getInt(cursor.getColumnIndex("soundCount")));
        group.setNewMessage(cursor.getInt(cursor.getColumnIndex("newMessage")));
        group.setJoinAudit(cursor.getInt(cursor.getColumnIndex("isJoinAudit")) == 0);

        group.setMemberUserIds(StringUtils.splitToLongList(cursor.getString(cursor.getColumnIndex("memberUserId"))));
        group.setGroupVoiceIds(StringUtils.splitToLongList(cursor.getString(cursor.getColumnIndex("groupVoiceId"))));
        group.setGroupDiscussIds(StringUtils.splitToLongList(cursor.getString(cursor.getColumnIndex("groupDiscussId"))));

        group.setCreateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("createTime"))));
        group.setGroupDesc(cursor.getString(cursor.getColumnIndex("groupDesc")));
        group.setUpdateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("updateTime"))));

        return group;
    }

}
