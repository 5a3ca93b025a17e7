/*
 * Stores and reads group discussion entries in the SQLite table discuss, carrying each one in a
 * Broadcast object whose getters fill the discussion columns (getCreatedAt fills groupId,
 * getLikeCount fills discussType). One shared instance, built from the first Context given to
 * getInstance, holds the DatabaseHelper, and every method is synchronized and reassigns the shared
 * database field. Writes skip rows that exists() already finds, and getDiscusses joins
 * group_member to attach the author's nickname, avatar and level.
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

public class DiscussDao2 {

    private static DiscussDao2 instance;

    private DatabaseHelper helper;
    /**
     * Reassigned by every method, including exists() when saveDiscusses calls it, so the insert in
     * that loop uses whatever handle exists() last stored here.
     */
    private SQLiteDatabase database;

    private String discussTable = "discuss";

    private DiscussDao2(Context context) {
        helper = new DatabaseHelper(context);
    }

    public static synchronized DiscussDao2 getInstance(Context context) {
        if (instance == null)
            instance = new DiscussDao2(context);
        return instance;
    }

    /**
     * Inserts only discussions not yet stored for this owner; rows already present are skipped,
     * not refreshed, so newer values for them are not written. There is no transaction: an
     * exception ends the loop but keeps the rows already inserted.
     */
    public synchronized void saveDiscusses(List<Broadcast> discusses, int ownerId) {
        database = helper.getWritableDatabase();

        try {
            for (Broadcast discuss : discusses) {
                // The duplicate key is discussId, groupId (from getCreatedAt) and ownerId, the
                // same three columns exists() filters on.
                if (exists(discuss.getId() + "", discuss.getCreatedAt()+"", ownerId+"")) continue;

                ContentValues values = new ContentValues();
                values.put("groupId", discuss.getCreatedAt());
                values.put("userId", discuss.getListenerCount());
                values.put("discussId", discuss.getId());
                values.put("discussType", discuss.getLikeCount());
                // For discussType 1 the string is turned into an image URL by AppUtils.toImageUrl,
                // which also rewrites anchorName on the caller's Broadcast.
                if(discuss.getLikeCount()==1)
                    discuss.setAnchorName(AppUtils.toImageUrl(discuss.getAnchorName()));
                values.put("discussString", discuss.getAnchorName());
                values.put("discussTime", discuss.getDuration());
                values.put("discussContentLength", discuss.getAnchorId());
                values.put("ownerId", ownerId);
                // updateTime takes the same duration value as discussTime; getDiscusses sorts on
                // it.
                values.put("updateTime", discuss.getDuration());
                values.put("readState", discuss.getJoinCount());
                database.insert(discussTable, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteDiscuss(String discussId, String groupId, String ownerId) {

        database = helper.getWritableDatabase();

        try {
            database.delete(discussTable, "discussId=? and groupId=? and ownerId=?", new String[]{discussId, groupId, ownerId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteDiscussesByGroup(String groupId, String ownerId) {

        database = helper.getWritableDatabase();

        try {
            database.delete(discussTable, "groupId=? and ownerId=?", new String[]{groupId, ownerId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches groupId and discussId only, so the row of every ownerId with that pair gets the new
     * readState.
     */
    public synchronized void updateReadState(String groupId, String discussId, String readState) {

        database = helper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("readState", readState);
            database.update(discussTable, values, "groupId=? and discussId=?", new String[]{groupId, discussId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pageIndex is 1-based: page 3 of size 20 gives limit 20 offset 40, newest updateTime first.
     * The join keeps only discussions whose userId has a group_member row under the same groupId
     * and ownerId. On an exception the rows read so far are returned.
     */
    public synchronized List<Broadcast> getDiscusses(String groupId, String ownerId, int pageIndex, int pageSize) {

        List<Broadcast> discusses = new ArrayList<>();

        database = helper.getReadableDatabase();

        try {
            String sql = "select d.discussId,d.groupId,d.userId,m.nickname,m.avatar,m.level,d.discussType,d.discussString,d.discussTime,d.updateTime,d.discussContentLength,d.readState,d.ownerId " +
                    "from group_member m, discuss d where d.userId=m.userId and d.ownerId=? and d.groupId=? and m.ownerId=? and m.groupId=? order by d.updateTime desc " +
                    " limit " + pageSize + " offset " + (pageIndex - 1) * pageSize;

            Cursor cursor = database.rawQuery(sql, new String[]{ownerId, groupId, ownerId, groupId});

            while (cursor.moveToNext()) {

                Broadcast discuss = new Broadcast();
                // Each column goes back into the Broadcast field saveDiscusses read it from; the
                // joined member columns fill description, cover and price, and ownerId fills
                // endTime.
                discuss.setId((int)cursor.getLong(cursor.getColumnIndex("discussId")));
                discuss.setCreatedAt(cursor.getLong(cursor.getColumnIndex("groupId")));
                discuss.setListenerCount((int)cursor.getLong(cursor.getColumnIndex("userId")));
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
     * A failed query is logged and reported as false, which lets saveDiscusses insert the row.
     */
    public synchronized boolean exists(String discussId, String groupId, String ownerId) {

        boolean isExists = false;

        database = helper.getReadableDatabase();

        try {
            Cursor cursor = database.rawQuery("select * from discuss where discussId=? and groupId=? and ownerId=?", new String[]{discussId, groupId, ownerId});
            isExists = cursor.moveToNext();

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExists;
    }
}
