/*
 * Caches a user's fans in the fans table, one row per owner and fan id. Each fan is carried in a
 * SongDetail whose fields hold the fan data: id as userId, title as nickname, subtitle as avatar,
 * hash as signature, count as friendState and the hidden flag as followState. A single
 * process-wide instance comes from getInstance, and every public method reassigns the shared
 * database field from the helper before using it. Saving replaces any existing row for the same
 * owner and fan, and queryPage returns rows newest _id first.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.SongDetail;

import java.util.ArrayList;
import java.util.List;

public class FansDao {
	/**
	 * Created by the first getInstance call using that call's context; contexts passed later are
	 * ignored.
	 */
	private static FansDao instance;
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;

	public synchronized static FansDao getInstance(Context context) {
		if (instance == null) {
			instance = new FansDao(context);
		}
		return instance;
	}

	private FansDao(Context context) {
		dbHelper = new DatabaseHelper(context);

	}

	public void save(long ownerId, SongDetail sd) {
		database = dbHelper.getWritableDatabase();
		insertFan(ownerId, sd);
	}

	/**
	 * songs must not be null; each entry goes through save, so fans already stored are replaced
	 * one by one.
	 */
	public void saveAll(long ownerId, List<SongDetail> songs) {
		for (SongDetail sd : songs) {
			save(ownerId, sd);
		}
	}

	/**
	 * A stored fan is deleted and reinserted rather than updated, so the row gets a new _id and
	 * moves to the front of queryPage's newest-first order.
	 */
	private void insertFan(long ownerId, SongDetail sd) {
		if (exists(ownerId, sd.getId())) {
			delete(ownerId, sd.getId());
		}
		ContentValues values = new ContentValues();
		values.put("userId", sd.getId());
		values.put("nickname", sd.getTitle());
		values.put("avatar", sd.getSubtitle());
		values.put("level", sd.getBitrate());
		values.put("signature",sd.getHash());
		values.put("friendState",sd.getCount());
		// The hidden flag is stored as 1 or 0 and read back as true only for exactly 1.
		values.put("followState",sd.isHiddenState() ? 1 : 0);
		values.put("ownerId", ownerId);
		database.insert("fans", null, values);
	}

	public void delete(long ownerId, long id) {
		database = dbHelper.getWritableDatabase();
		database.delete("fans", "ownerId=? and userId=?", new String[] {
				String.valueOf(ownerId), String.valueOf(id) });
	}

	public boolean exists(long ownerId, long id) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from fans where ownerId=? and userId=?";
		String[] args = new String[] { String.valueOf(ownerId),
				String.valueOf(id) };
		Cursor cursor = database.rawQuery(sql, args);
		boolean result = false;
		if (cursor.moveToNext()) {
			result = true;
		}
		cursor.close();
		return result;
	}

	/**
	 * page is 1-based: page 2 with size 15 gives offset 15, returning rows 16 to 30 by descending
	 * _id.
	 */
	public List<SongDetail> queryPage(long ownerId, int page, int size) {
		List<SongDetail> fans = new ArrayList<SongDetail>();
		database = dbHelper.getReadableDatabase();
		String sql = "select * from fans where ownerId=? order by _id desc limit ?,?";
		String[] args = new String[] { String.valueOf(ownerId),
				String.valueOf((page - 1) * size), String.valueOf(size) };
		Cursor cursor = database.rawQuery(sql, args);
		while (cursor.moveToNext()) {
			SongDetail info = new SongDetail();
			info.setId(cursor.getLong(cursor.getColumnIndex("userId")));
			info.setTitle(cursor.getString(cursor.getColumnIndex("nickname")));
			info.setSubtitle(cursor.getString(cursor.getColumnIndex("avatar")));
			info.setBitrate(cursor.getLong(cursor.getColumnIndex("level")));
			info.setHash(cursor.getString(cursor.getColumnIndex("signature")));
			info.setCount(cursor.getLong(cursor.getColumnIndex("friendState")));
			info.setHidden(cursor.getInt(cursor.getColumnIndex("followState")) == 1);
			fans.add(info);
		}
		cursor.close();
		return fans;
	}

	/**
	 * ownerId is concatenated into the SQL as a plain number; an owner with no rows counts 0.
	 */
	public int countFans(long ownerId) {
		int result = 0;
		database = dbHelper.getReadableDatabase();
		String sql1 = "select count(*) from fans where ownerId=" + ownerId;
		Cursor cursor1 = database.rawQuery(sql1, null);
		cursor1.moveToFirst();
		result = cursor1.getInt(0);
		cursor1.close();
		return result;
	}

	/**
	 * Values pair with columns by index and are stored as text; only the row for this owner and
	 * fan is changed.
	 */
	public void updateFields(long ownerId, long userId, String[] columns,
			String[] vals) {
		database = dbHelper.getWritableDatabase();
		ContentValues val = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			val.put(columns[i], vals[i]);
		}
		database.update("fans", val, "ownerId=? and userId=?", new String[] {
				String.valueOf(ownerId), String.valueOf(userId) });
	}
}
