/*
 * Caches group members in the SQLite table group_member, one row per userId, groupId and ownerId,
 * with GroupMember getters filling the columns (getJoinTime fills userId, getLastActive fills
 * level). saveMembers replaces existing rows by delete then insert, and each reader rebuilds
 * GroupMember objects with the reverse mapping. DiscussDao2.getDiscusses joins on this table, so
 * it shows a discussion only if its userId is saved here. One shared instance holds the
 * DatabaseHelper, and every method is synchronized and reassigns the shared database field.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.GroupMember;

import java.util.ArrayList;
import java.util.List;


public class GroupMemberDao2 {

    private static GroupMemberDao2 instance;

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    private String groupMemberTable = "group_member";

    private GroupMemberDao2(Context context) {
        helper = new DatabaseHelper(context);
    }

    public static synchronized GroupMemberDao2 getInstance(Context context) {
        if (instance == null)
            instance = new GroupMemberDao2(context);
        return instance;
    }

    /**
     * The groupId parameter is written to the ownerId column, while the groupId column comes from
     * member.getGroupId(). The replacement check uses that same triple: a member with joinTime 7
     * and groupId 3, saved with groupId 9, replaces any row with userId 7, groupId 3 and ownerId
     * 9. There is no transaction, so an exception keeps the earlier rows.
     */
    public synchronized void saveMembers(List<GroupMember> members, long groupId) {

        database = helper.getWritableDatabase();

        try {
            for (int i = 0; i < members.size(); i++) {

                GroupMember member = members.get(i);

                if (exists(member.getJoinTime() + "", member.getGroupId() + "", groupId + "")) {
                    deleteMember(member.getJoinTime() + "", member.getGroupId() + "", groupId + "");
                }

                ContentValues values = new ContentValues();
                values.put("groupId", member.getGroupId());
                values.put("ownerId", groupId);
                values.put("userId", member.getJoinTime());
                values.put("nickname", member.getNickname());
                values.put("avatar", member.getAvatar());
                values.put("level", member.getLastActive());
                database.insert(groupMemberTable, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteMembersByGroup(String ownerId, String groupId) {

        database = helper.getWritableDatabase();

        try {
            database.delete(groupMemberTable, "groupId=? and ownerId=?", new String[]{groupId, ownerId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteMember(String userId, String groupId, String ownerId) {

        database = helper.getWritableDatabase();

        try {
            database.delete(groupMemberTable, "userId=? and groupId=? and ownerId=?", new String[]{userId, groupId, ownerId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * keys and values are parallel arrays, as in GroupDao.updateGroup. Rows match on groupId and
     * userId only, so the member changes under every ownerId, and the count of rows changed is
     * passed to Logger2.log.
     */
    public synchronized void updateMember(String[] keys, String[] values, String groupId, String userId) {

        database = helper.getWritableDatabase();

        try {
            ContentValues contentValues = new ContentValues();

            for (int j = 0; j < keys.length; j++) {
                contentValues.put(keys[j], values[j]);
            }
            long s = database.update(groupMemberTable, contentValues, "groupId=? and userId=?", new String[]{groupId, userId});
            Logger2.log(s + "", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed query is logged and reported as false, so saveMembers then inserts without deleting
     * first.
     */
    public synchronized boolean exists(String userId, String groupId, String ownerId) {

        boolean isExists = false;

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from group_member where userId=? and groupId=? and ownerId=?", new String[]{userId, groupId, ownerId});
            isExists = cursor.moveToNext();

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExists;
    }

    public synchronized List<GroupMember> getMembers(String groupId, String ownerId) {

        List<GroupMember> members = new ArrayList<GroupMember>();

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from group_member where groupId=? and ownerId=?", new String[]{groupId, ownerId});

            while (cursor.moveToNext()) {

                GroupMember member = new GroupMember();

                member.setGroupId(cursor.getLong(cursor.getColumnIndex("groupId")));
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
     * Returns only rows with a positive position, lowest first. position filters and orders the
     * rows but is not copied into the GroupMember.
     */
    public synchronized List<GroupMember> getRankedMembers(String groupId, String ownerId) {

        List<GroupMember> members = new ArrayList<GroupMember>();

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from group_member where groupId=? and ownerId=? and position>0 order by position asc", new String[]{groupId, ownerId});

            while (cursor.moveToNext()) {

                GroupMember member = new GroupMember();

                member.setGroupId(cursor.getLong(cursor.getColumnIndex("groupId")));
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
     * Never returns null: with no match the caller gets an empty GroupMember. ownerId is not
     * filtered, so when several owners have rows, the last one read fills it.
     */
    public synchronized GroupMember getMember(String groupId, String userId) {

        GroupMember member = new GroupMember();

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from group_member where groupId=? and userId=? ", new String[]{groupId, userId});

            while (cursor.moveToNext()) {

                member.setGroupId(cursor.getLong(cursor.getColumnIndex("groupId")));
                member.setJoinTime(cursor.getLong(cursor.getColumnIndex("userId")));
                member.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
                member.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
                member.setLastActive(cursor.getInt(cursor.getColumnIndex("level")));
            }

            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return member;
    }

    /**
     * Uses the same filter as getMembers but returns only each row's userId.
     */
    public synchronized List<Long> getMemberIds(String groupId, String ownerId) {

        List<Long> memberIds = new ArrayList<Long>();

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from group_member where groupId=? and ownerId=?", new String[]{groupId, ownerId});

            while (cursor.moveToNext()) {

                memberIds.add(cursor.getLong(cursor.getColumnIndex("userId")));
            }

            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return memberIds;
    }
}
