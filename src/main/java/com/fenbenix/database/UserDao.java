/*
 * Keeps a user profile in the SQLite user table, taking it from an AudioInfo whose getters are
 * mapped onto user columns (trackId to userId, title to userName, and so on). A single instance,
 * created on first call to getInstance, owns one DatabaseHelper. saveUser replaces a user by
 * existsUser, then deleteUser, then insert, so each save gives the row a new _id, and getLastUser
 * picks the row with the largest _id as the last saved user. updateUserFields, setNeedLogin and
 * getFanFlag change or read single columns of the row found by userId.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.AudioInfo;

/**
 * 用户信息表
 */
public class UserDao {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static UserDao instance = null;
    /**
     * Used by most queries; existsUser and getLastUser write the table name into their SQL
     * directly.
     */
    private String userTable = "user";
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    /**
     * The helper is built from the Context of the first getInstance call; later contexts are
     * ignored.
     */
    private UserDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    public synchronized static UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    /**
     * 保存用户
     *
     * @param user 用户
     */
    public synchronized long saveUser(AudioInfo user) {
        // Returns the new row id from insert, or 0 when user is null or an exception is caught.
        long flag = 0;// 保存后的主键
        if (user != null) {
            // trackId, turned into text, is the userId key; deleting before inserting keeps one
            // row per userId from this path, with no transaction around the two steps.
            if (existsUser(user.getTrackId() + "")) {// 有此用户
                deleteUser(user.getTrackId() + "");// 先删除此用户
            }
            database = helper.getWritableDatabase();
            try {
                // isNeedLogin is not put here, so replacing a user drops any value set earlier by
                // setNeedLogin.
                ContentValues values = new ContentValues();
                values.put("userId", user.getTrackId());
                values.put("updateFlags", user.getIndex());
                values.put("userName", user.getTitle());
                values.put("loginType", user.getFileType());
                values.put("nickname", user.getFileUrl());
                values.put("password", user.getAuthor());
                values.put("avatar", user.getDescription());
                values.put("level", user.getCreateTime());
                values.put("sex", user.getUpdateTime());
                values.put("signature", user.getImageUrl());
                values.put("profile", user.getShareUrl());
                values.put("bindMobile", user.getTags());
                values.put("bindWeixin", user.getCategory());
                values.put("bindQQ", user.getSubtitle());
                values.put("bindEmail", user.getNote());
                values.put("voiceCount", user.getFileSize());
                values.put("followCount", user.getPlayedSeconds());
                values.put("followerCount", user.getLastPlayed());
                values.put("friendCount", user.getSequence());
                values.put("albumCount", user.getTotalSize());
                values.put("groupIdArray", user.getPlayUrl());
                values.put("subscribeAlbumIdArray", user.getCoverPath());
                values.put("recommendAlbumIdArray", user.getLyricPath());
                values.put("friendUserIdArray", user.getRawName());
                values.put("attentionUserIdArray", user.getDisplayName());
                values.put("releaseVoiceIdArray", user.getExtra());
                values.put("collectVoiceIdArray", user.getSource());
                values.put("collectIdArray", user.getCoverUrl());
                values.put("updateTime", user.getDuration());
                values.put("isFan",user.getQuality());
                flag = database.insert(userTable, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 更新用户属性
     *
     * @param userId 用户id
     * @param fields 属性名
     * @param values 属性值
     */
    public void updateUserFields(String userId, String[] fields, String[] values) {
        // Does nothing when no row has this userId; fields and values pair by index, every value
        // is stored as a string, and values shorter than fields throws an
        // ArrayIndexOutOfBoundsException to the caller.
        if (existsUser(userId)) {
            database = helper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            for (int i = 0; i < fields.length; i++) {
                cv.put(fields[i], values[i]);
            }
            String where = "userId=?";
            database.update(userTable, cv, where, new String[]{userId + ""});
        }
    }

    /**
     * 获取标适是否为粉丝
     *
     * @param uid 用户id
     */
    public int getFanFlag(long uid) {
        // Returns 0 when the user is missing; if several rows match, the last one read wins, and
        // exceptions here are not caught.
        int fansFlag = 0;
        if (existsUser(uid + "")) {// 有此用户
            database = helper.getReadableDatabase();
            String sql = "select (isFan) from " + userTable + " where userId=?";
            String[] cond = {uid + ""};
            Cursor cursor = database.rawQuery(sql, cond);
            while (cursor.moveToNext()) {
                fansFlag = cursor.getInt(cursor.getColumnIndex("isFan"));
            }
            cursor.close();
        }
        return fansFlag;
    }

    /**
     * 删除用户
     *
     * @param id id
     * @return 成功删除的行数
     */
    private synchronized int deleteUser(String id) {
        // An empty id is skipped and gives 0; otherwise the result is the number of rows deleted.
        int flag = 0;
        if (!id.isEmpty()) {
            database = helper.getWritableDatabase();
            try {
                String where = "userId=?";
                String[] args = {id};
                flag = database.delete(userTable, where, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 设置用户的 isNeedLogin 标志
     *
     * @param id 用户id
     * @return 更新条数
     */
    public synchronized int setNeedLogin(String id, int isNeed) {
        // No existence check is needed: update simply matches no row and returns 0 for an unknown
        // id.
        int flag = 0;
        database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("isNeedLogin", isNeed);
            String where = "userId=?";
            flag = database.update(userTable, values, where, new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 用户是否存在
     *
     * @param id 用户id
     */
    private synchronized boolean existsUser(String id) {
        // True as soon as one row matches; an exception is printed and gives false.
        boolean flag = false;
        database = helper.getReadableDatabase();
        try {
            String sql = "select * from user where userId=?";
            Cursor cursor = database.rawQuery(sql, new String[]{id});
            if (cursor.moveToNext()) {
                flag = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 获取最后保存的用户
     *
     * @return 最后保存的用户
     */
    public synchronized AudioInfo getLastUser() {
        // The object is created before the query, so an empty table gives an AudioInfo with unset
        // fields rather than null; null comes back only if an exception occurs before it is
        // created.
        AudioInfo user = null;
        database = helper.getReadableDatabase();
        try {
            user = new AudioInfo();
            // limit 0,1 keeps only the row with the largest _id, which follows the latest insert
            // because saveUser deletes and reinserts.
            String sql = "select * from user order by _id desc limit 0,1";
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                user.setTrackId(cursor.getInt(cursor.getColumnIndex("userId")));
                user.setIndex(cursor.getInt(cursor.getColumnIndex("updateFlags")));
                user.setTitle(cursor.getString(cursor.getColumnIndex("userName")));
                user.setFileType(cursor.getInt(cursor.getColumnIndex("loginType")));
                user.setFileUrl(cursor.getString(cursor.getColumnIndex("nickname")));
                user.setAuthor(cursor.getString(cursor.getColumnIndex("password")));
                user.setDescription(cursor.getString(cursor.getColumnIndex("avatar")));
                user.setCreateTime(cursor.getInt(cursor.getColumnIndex("level")));
                user.setUpdateTime(cursor.getInt(cursor.getColumnIndex("sex")));
                user.setImageUrl(cursor.getString(cursor.getColumnIndex("signature")));
                user.setShareUrl(cursor.getString(cursor.getColumnIndex("profile")));
                user.setTags(cursor.getString(cursor.getColumnIndex("bindMobile")));
                user.setCategory(cursor.getString(cursor.getColumnIndex("bindWeixin")));
                user.setSubtitle(cursor.getString(cursor.getColumnIndex("bindQQ")));
                user.setNote(cursor.getString(cursor.getColumnIndex("bindEmail")));
                user.setFileSize(cursor.getInt(cursor.getColumnIndex("voiceCount")));
                user.setPlayedSeconds(cursor.getInt(cursor.getColumnIndex("followCount")));
                user.setLastPlayed(cursor.getInt(cursor.getColumnIndex("followerCount")));
                user.setSequence(cursor.getInt(cursor.getColumnIndex("friendCount")));
                user.setTotalSize(cursor.getInt(cursor.getColumnIndex("albumCount")));
                user.setPlayUrl(cursor.getString(cursor.getColumnIndex("groupIdArray")));
                user.setCoverPath(cursor.getString(cursor.getColumnIndex("subscribeAlbumIdArray")));
                user.setLyricPath(cursor.getString(cursor.getColumnIndex("recommendAlbumIdArray")));
                user.setRawName(cursor.getString(cursor.getColumnIndex("friendUserIdArray")));
                user.setDisplayName(cursor.getString(cursor.getColumnIndex("attentionUserIdArray")));
                user.setExtra(cursor.getString(cursor.getColumnIndex("releaseVoiceIdArray")));
                user.setSource(cursor.getString(cursor.getColumnIndex("collectVoiceIdArray")));
                user.setCoverUrl(cursor.getString(cursor.getColumnIndex("collectIdArray")));
                user.setDuration(cursor.getInt(cursor.getColumnIndex("updateTime")));
                // isNeedLogin is read into position even though saveUser never writes it; the
                // value comes from setNeedLogin.
                user.setPosition(cursor.getInt(cursor.getColumnIndex("isNeedLogin")));
                user.setQuality(cursor.getInt(cursor.getColumnIndex("isFan")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }


}
