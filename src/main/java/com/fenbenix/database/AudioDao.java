/*
 * Keeps a single last-played Audio in the audio table, together with the played time passed in by
 * the caller. saveAudio clears the table and inserts one row, so at most one row remains after it
 * runs. getVoice reads that row back. Both methods catch and print any exception instead of
 * throwing it.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Audio;

public class AudioDao {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private String tableName = "audio";

	public AudioDao(Context context) {
		super();
		dbHelper = new DatabaseHelper(context);
	}

	public void saveAudio(Audio audio,int playedTime) {
		try {
			// A null audio returns before the delete, so the previously saved row stays in place.
			if (audio == null)
				return;
			// 将上次播放的Audio删除 只存一条
			database = dbHelper.getWritableDatabase();
			// Deleting every row first is what keeps the table at one row; if the insert below
			// then throws, the table stays empty.
			database.delete(tableName, null, null);

			ContentValues values = new ContentValues();
			values.put("voice_id", audio.getVoiceId());
			values.put("voice_name", audio.getVoiceName());
			values.put("voice_path", audio.getVoicePath());
			values.put("voice_length", audio.getVoiceLength());
			values.put("play_count", audio.getPlayCount());
			values.put("forward_count", audio.getForwardCount());
			values.put("like_count", audio.getLikeCount());
			values.put("comment_count", audio.getCommentCount());
			values.put("avatar", audio.getAvatar());
			values.put("user_id", audio.getUserId());
			values.put("nickname", audio.getNickname());
			values.put("voice_size", audio.getVoiceSize());
			values.put("level", audio.getLevel());
			values.put("audioImage", audio.getAudioImage());
			// Some columns hold fields under other names: album_id takes shareCount and audioType
			// takes popularity, and getVoice maps them back into the same fields.
			values.put("album_id", audio.getShareCount());
			values.put("playedTime", playedTime);
			values.put("forwardUserId", audio.getForwardUserId());
			values.put("audioType", audio.getPopularity());
			database.insert(tableName, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always returns a non-null Audio; when the table is empty or the query throws, its fields
	 * keep whatever Audio's constructor sets.
	 */
	public Audio getVoice() {
		Audio audio = new Audio();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = "select * from " + tableName;

		try {
			Cursor c = db.rawQuery(sql, null);
			if (c.moveToFirst()) {
				audio.setVoiceId(c.getLong(c.getColumnIndex("voice_id")));
				audio.setVoiceName(c.getString(c.getColumnIndex("voice_name")));
				audio.setVoicePath(c.getString(c.getColumnIndex("voice_path")));
				audio.setVoiceLength(c.getInt(c.getColumnIndex("voice_length")));
				audio.setPlayCount(c.getInt(c.getColumnIndex("play_count")));
				audio.setForwardCount(c.getInt(c.getColumnIndex("forward_count")));
				audio.setLikeCount(c.getInt(c.getColumnIndex("like_count")));
				audio.setCommentCount(c.getInt(c.getColumnIndex("comment_count")));
				audio.setAvatar(c.getString(c.getColumnIndex("avatar")));
				audio.setUserId(c.getLong(c.getColumnIndex("user_id")));
				audio.setNickname(c.getString(c.getColumnIndex("nickname")));
				audio.setLevel(c.getInt(c.getColumnIndex("level")));
				audio.setAudioImage(c.getString(c.getColumnIndex("audioImage")));
				audio.setShareCount(c.getLong(c.getColumnIndex("album_id")));
				// The playedTime column holds the saveAudio argument, not a field of the saved
				// Audio.
				audio.setPlayTime(c.getInt(c.getColumnIndex("playedTime")));
				audio.setForwardUserId(c.getLong(c.getColumnIndex("forwardUserId")));
				audio.setPopularity(c.getInt(c.getColumnIndex("audioType")));
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return audio;
	}
}
