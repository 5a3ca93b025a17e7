/*
 * Records the audios an owner has ordered in the audioorder table, keyed by ownerId and voiceId,
 * with the owner id taken from Audio's sequence field. saveOrder gets a writable handle and hands
 * the audio to insertOrder. insertOrder drops any existing row for the pair before inserting, so
 * each pair keeps one row. updateOrder changes chosen columns of one row, and getOrders lists an
 * owner's rows with the largest _id first.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Audio;

import java.util.ArrayList;
import java.util.List;

public class AudioOrderDao {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;

	public AudioOrderDao(Context context) {
		super();
		dbHelper = new DatabaseHelper(context);
	}

	public void saveOrder(Audio audio) {
		database = dbHelper.getWritableDatabase();
		insertOrder(audio);
	}

	public boolean isOrdered(long userId, long audioId) {
		database = dbHelper.getReadableDatabase();
		String selection = "select * from audioorder where ownerId=? and voiceId=?";
		String[] selectionArgs = { String.valueOf(userId), String.valueOf(audioId) };
		Cursor cursor = database.rawQuery(selection, selectionArgs);
		boolean success = cursor.moveToNext();
		cursor.close();
		return success;
	}

	public void removeOrder(long userId, long audioId) {
		database = dbHelper.getWritableDatabase();
		database.delete("audioorder", "ownerId=? and voiceId=?", new String[] { String.valueOf(userId), String.valueOf(audioId) });
	}

	/**
	 * Reached through saveOrder, which sets the database field; isOrdered and removeOrder reassign
	 * it before the insert runs.
	 */
	private void insertOrder(Audio audio) {
		// Saving a pair again deletes and re-inserts its row, so the row gets a new _id and can
		// move in getOrders' ordering.
		if (isOrdered(audio.getSequence(), audio.getVoiceId())) {
			removeOrder(audio.getSequence(), audio.getVoiceId());
		}
		ContentValues values = new ContentValues();
		values.put("ownerId", audio.getSequence());
		values.put("voiceId", audio.getVoiceId());
		values.put("voiceName", audio.getVoiceName());
		values.put("voicePath", audio.getVoicePath());
		values.put("albumPic", audio.getAudioImage());
		values.put("playCount", audio.getPlayCount());
		values.put("voiceLength", audio.getVoiceLength());
		database.insert("audioorder", null, values);
	}
	
	/**
	 * fields and values are parallel arrays, and each value is stored as a string. A values array
	 * shorter than fields throws ArrayIndexOutOfBoundsException, and extra values are ignored. If
	 * no row matches the pair, nothing changes.
	 */
	public void updateOrder(long userId, long audioId, String[] fields, String[] values) {
		database = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		for (int i = 0; i < fields.length; i++) {
			cv.put(fields[i], values[i]);
		}
		database.update("audioorder", cv, "ownerId=? and voiceId=?", new String[] { String.valueOf(userId), String.valueOf(audioId) });
	}

	/**
	 * userid is bound as text against ownerId, so it must be the decimal id; an owner with no rows
	 * gives an empty list.
	 */
	public List<Audio> getOrders(String userid) {
		List<Audio> orders = new ArrayList<Audio>();
		database = dbHelper.getReadableDatabase();

		Cursor cursor = database.rawQuery("select * from audioorder where ownerId=? order by _id desc", new String[] { userid });
		while (cursor.moveToNext()) {
			Audio order = new Audio();
			order.setSequence(cursor.getLong(cursor.getColumnIndex("ownerId")));
			order.setVoiceId(cursor.getLong(cursor.getColumnIndex("voiceId")));
			order.setVoiceName(cursor.getString(cursor.getColumnIndex("voiceName")));
			order.setVoicePath(cursor.getString(cursor.getColumnIndex("voicePath")));
			order.setAudioImage(cursor.getString(cursor.getColumnIndex("albumPic")));
			order.setPlayCount(cursor.getLong(cursor.getColumnIndex("playCount")));
			order.setVoiceLength(cursor.getLong(cursor.getColumnIndex("voiceLength")));
			orders.add(order);
		}
		cursor.close();
		return orders;
	}

}
