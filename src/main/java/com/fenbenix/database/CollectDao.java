/*
 * Stores the user's collection folders in the SQLite table collect, one row per owner id and
 * collect id, and maps them onto TransferInfo by reusing its generic fields: id holds the collect
 * id, name the folder name, url the first cover, size the update time, label the voice id array,
 * offset the voice count, and duration the owner id. The save methods go through upsertCollect,
 * which updates the row when hasCollect finds the pair and inserts one otherwise. The readers
 * return stored columns or defaults: an empty string, 0 or an empty list. Each instance owns its
 * own DatabaseHelper, and no method is synchronized.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.TransferInfo;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectDao {

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public CollectDao(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Upserts each item on its own, with no surrounding transaction. The list must not be null.
     */
    public void saveCollects(List<TransferInfo> list) {
        database = dbHelper.getWritableDatabase();
        for (TransferInfo ti : list) {
            upsertCollect(ti);
        }
    }

    public void saveCollect(TransferInfo collect) {
        database = dbHelper.getWritableDatabase();
        upsertCollect(collect);
    }

    public void deleteCollect(long ownerId, long collectId) {
        database = dbHelper.getWritableDatabase();
        database.delete("collect", "ownerId=? and collectId=?", new String[]{ownerId + "", collectId + ""});
    }

    public void deleteCollectsByOwner(long ownerId) {
        database = dbHelper.getReadableDatabase();
        database.delete("collect", "ownerId=?", new String[]{ownerId + ""});
    }

    /**
     * Fields and values are paired by index, so values needs at least as many entries as fields.
     * Each value is stored as a string.
     */
    public void updateCollectFields(long ownerid, long collectid, String[] fields, String[] values) {
        database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < fields.length; i++) {
            contentValues.put(fields[i], values[i]);
        }
        database.update("collect", contentValues, "ownerId=? and collectId=?", new String[]{ownerid + "", collectid + ""});
    }

    /**
     * Returns "" when no row matches. If several rows match, the last one wins, and a NULL column
     * comes back as null.
     */
    public String getVoiceIdArray(long ownerId, long collectId) {
        String collects = "";
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select (voiceIdArray) from collect where ownerId=? and collectId=?", new String[]{ownerId + "", collectId + ""});
        while (cursor.moveToNext()) {
            collects = cursor.getString(cursor.getColumnIndex("voiceIdArray"));
        }
        cursor.close();
        return collects;
    }

    public long getVoiceCount(long ownerId, long collectId) {
        long count = 0;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select (voiceCount) from collect where ownerId=? and collectId=?", new String[]{ownerId + "", collectId + ""});
        while (cursor.moveToNext()) {
            count = cursor.getLong(cursor.getColumnIndex("voiceCount"));
        }
        cursor.close();
        return count;
    }

    /**
     * Rows arrive newest first by updateTime, and the default folder is then moved to the front.
     * An exception part-way returns the folders read so far. Only the first entry of the split
     * cover list becomes the url.
     */
    public List<TransferInfo> getCollects(long ownerId) {
        List<TransferInfo> mList = new ArrayList<TransferInfo>();
        try {
            database = dbHelper.getReadableDatabase();
            String sql = "select * from collect where ownerId=" + ownerId + " order by updateTime desc";
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                TransferInfo ti = new TransferInfo();
                ti.setId(cursor.getLong(cursor.getColumnIndex("collectId")));
                ti.setName(cursor.getString(cursor.getColumnIndex("collectName")));
                List<String> coverArray = StringUtils.splitToStringList(cursor.getString(cursor.getColumnIndex("collectCover")));
                if (coverArray.size() > 0) {
                    ti.setUrl(coverArray.get(0));
                }
                ti.setSize(cursor.getLong(cursor.getColumnIndex("updateTime")));
                ti.setLabel(cursor.getString(cursor.getColumnIndex("voiceIdArray")));
                ti.setOffset(cursor.getLong(cursor.getColumnIndex("voiceCount")));
                ti.setDuration(cursor.getLong(cursor.getColumnIndex("ownerId")));
                // the default folder is always listed first
                if (ti.getName().equals("默认收藏夹")) {
                    mList.add(0, ti);
                } else {
                    mList.add(ti);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    public boolean hasCollect(long ownerid, long collectid) {
        boolean has = false;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from collect where ownerId=? and collectId=?", new String[]{ownerid + "", collectid + ""});
        if (cursor.moveToNext()) {
            has = true;
        }
        cursor.close();
        return has;

    }

    /**
     * With no rows for the owner, max() yields NULL, which getLong reads as 0, so the result is 0.
     */
    public long getMaxUpdateTime(long ownerid) {
        long maxUpdateTime = 0;
        try {
            database = dbHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery("select max(updateTime) from collect where ownerId=?", new String[]{ownerid + ""});
            cursor.moveToFirst();
            maxUpdateTime = cursor.getLong(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxUpdateTime;
    }

    /**
     * Expects database to be set already by saveCollect or saveCollects. The update branch writes
     * no collectCover, so an existing row keeps its stored cover, and only a new row stores
     * ti.getUrl(). Exceptions are printed and swallowed, so a failed item does not stop the other
     * items in a batch.
     */
    private void upsertCollect(TransferInfo ti) {
        try {
            if (hasCollect(ti.getDuration(), ti.getId())) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("collectId", ti.getId());
                contentValues.put("collectName", ti.getName());
                contentValues.put("updateTime", ti.getSize());
                contentValues.put("voiceIdArray", ti.getLabel());
                contentValues.put("voiceCount", ti.getOffset());
                contentValues.put("ownerId", ti.getDuration());
                database.update("collect", contentValues, "ownerId=? and collectId=?", new String[]{ti.getDuration() + "", ti.getId() + ""});
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("collectId", ti.getId());
                contentValues.put("collectName", ti.getName());
                contentValues.put("collectCover", ti.getUrl());
                contentValues.put("updateTime", ti.getSize());
                contentValues.put("voiceIdArray", ti.getLabel());
                contentValues.put("voiceCount", ti.getOffset());
                contentValues.put("ownerId", ti.getDuration());
                database.insert("collect", null, contentValues);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
