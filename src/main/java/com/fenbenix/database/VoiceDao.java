/*
 * Caches Audio items in table hwgroup_voice, each row keyed by voiceId, serialNum and ownerId. One
 * shared instance comes from getInstance, and every instance method is synchronized on it and
 * fetches a handle from the helper before touching the table. saveVoices replaces stored items by
 * deleting any row with the same key and inserting a fresh one, flattening picture lists and flags
 * into text and 0/1 columns; getVoices reverses those encodings page by page, newest shareTime
 * first. updateVoice changes chosen columns of one item, and countVoices and getVoiceIds report on
 * one serial and owner.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceDao {

	private DatabaseHelper dbHelper;
	private String tableName = "hwgroup_voice";

	private SQLiteDatabase database;
	private static VoiceDao instance;

	private VoiceDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Lazily creates the single instance; only the Context of the first call is used to build the
	 * helper.
	 */
	public synchronized static VoiceDao getInstance(Context context) {
		if (instance == null) {
			instance = new VoiceDao(context);
		}
		return instance;
	}

	/**
	 * No transaction wraps the loop: an exception partway, including one thrown by deleteVoice,
	 * lands in the catch below, ends the loop and keeps the items already inserted.
	 */
	public synchronized void saveVoices(List<Audio> voices, String serial, long userId) {
		database = dbHelper.getWritableDatabase();
		try {
			for (Audio voice : voices) {
				// Delete then insert rather than update, so every column is rewritten from the
				// Audio, and columns not put below, such as isOrder and isFree when audioType is
				// not 1, keep nothing from the old row.
				if (hasVoice(voice.getVoiceId(), serial, userId)) {
					deleteVoice(voice.getVoiceId(), serial, userId);
				}
				ContentValues values = new ContentValues();
				values.put("ownerId", userId);
				values.put("serialNum", serial);
				values.put("userId", voice.getUserId());
				values.put("nickname", voice.getNickname());
				values.put("avatar", voice.getAvatar());
				values.put("level", voice.getLevel());
				values.put("voiceId", voice.getVoiceId());
				values.put("voiceName", voice.getVoiceName());
				values.put("voiceLength", voice.getVoiceLength());
				// Pictures are joined with commas, so [a, b, c] becomes "a,b,c"; a null or empty
				// list stores an empty string.
				StringBuilder builder = new StringBuilder();
				if (voice.getSmallPics() != null && voice.getSmallPics().size() > 0) {
					for (int picIndex = 0; picIndex < voice.getSmallPics().size(); picIndex++) {
						builder.append(voice.getSmallPics().get(picIndex));
						if (picIndex < voice.getSmallPics().size() - 1) {
							builder.append(",");
						}
					}
				}
				values.put("voicePic", builder.toString());
				values.put("commentCount", voice.getCommentCount());
				values.put("forwardCount", voice.getForwardCount());
				values.put("likeCount", voice.getLikeCount());
				values.put("playCount", voice.getPlayCount());
				values.put("voiceDesc", voice.getVoiceDesc());
				values.put("voiceSize", voice.getVoiceSize());
				values.put("likeState", voice.isRecommended() ? 1 : 0);
				values.put("shareTime", voice.getReleaseTime());
				// Stored inverted: a public item writes 0 and any other writes 1, and getVoices
				// reads 0 back as public.
				values.put("publicState", voice.isPublic() ? 0 : 1);
				values.put("voicePath", voice.getVoicePath());
				values.put("forwardUserId", voice.getForwardUserId());
				values.put("forwardNickname", voice.getForwardNickname());
				values.put("forwardAvatar", voice.getForwardAvatar());
				values.put("forwardLevel", voice.getForwardLevel());
				values.put("forwardComment", voice.getForwardComment());
				values.put("downloadStatus", voice.getPayAmount());
				values.put("isCustom", voice.isEnabled() ? 1 : 0);
				values.put("audioType", voice.getPopularity());
				// isOrder and isFree are written only for audioType 1, and getVoices reads them
				// back only under the same condition.
				if (voice.getPopularity() == 1) {
					values.put("isOrder", voice.isOrder() ? 1 : 0);
					values.put("isFree", voice.isFree() ? 1 : 0);
				}

				values.put("liveStatus", voice.getPrice());
				database.insert(tableName, null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other data methods here it has no try, so a failing delete throws to the caller.
	 */
	public synchronized void deleteVoice(long voiceId, String serial, long userId) {
		database = dbHelper.getWritableDatabase();
		database.delete(tableName, "voiceId=? and serialNum=? and ownerId=?", new String[] { voiceId + "", serial, userId + "" });
	}

	public synchronized void deleteVoicesBySerial(String serial, long userId) {
		database = dbHelper.getWritableDatabase();
		try {
			database.delete(tableName, "serialNum=? and ownerId=?", new String[] { serial, userId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * columns and values are parallel arrays, and each value is stored as a string. If values is
	 * shorter, the index error is thrown before update runs and nothing changes; extra values are
	 * ignored. The match includes ownerId, so rows of other owners stay untouched.
	 */
	public synchronized void updateVoice(String[] columns, String[] values, long voiceId, String serial, long userId) {
		database = dbHelper.getWritableDatabase();
		try {
			ContentValues memberValues = new ContentValues();
			for (int i = 0; i < columns.length; i++) {
				memberValues.put(columns[i], values[i]);
			}
			database.update(tableName, memberValues, "voiceId=? and serialNum=? and ownerId=?", new String[] { voiceId + "", serial, userId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when at least one row matches the triple; also false when the query throws.
	 */
	public synchronized boolean hasVoice(long voiceId, String serial, long userId) {
		boolean has = false;
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where voiceId=? and serialNum=? and ownerId=?", new String[] { voiceId + "", serial, userId + "" });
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
	 * page counts from 1: page 3 with size 10 gives limit 10 offset 20, which is rows 21 to 30 in
	 * newest-first shareTime order.
	 */
	public synchronized List<Audio> getVoices(String serial, int page, int size, long userId) {
		List<Audio> voices = new ArrayList<>();
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where serialNum=? and ownerId=? order by shareTime desc limit " + size + " offset " + (page - 1) * size, new String[] { serial, userId + "" });
			while (cursor.moveToNext()) {
				Audio voice = new Audio();
				voice.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
				voice.setHwGroupId(cursor.getString(cursor.getColumnIndex("serialNum")));
				voice.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
				voice.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
				voice.setLevel(cursor.getInt(cursor.getColumnIndex("level")));

				voice.setVoiceId(cursor.getLong(cursor.getColumnIndex("voiceId")));
				voice.setVoiceName(cursor.getString(cursor.getColumnIndex("voiceName")));
				voice.setVoiceLength(cursor.getInt(cursor.getColumnIndex("voiceLength")));
				List<String> voicePicList = new ArrayList<>();
				// Splits the string written by saveVoices back into a list; an empty string yields
				// a list holding one empty string, and the same list instance is set as both the
				// large and the small pictures.
				Collections.addAll(voicePicList, cursor.getString(cursor.getColumnIndex("voicePic")).split(","));
				voice.setLargePic(voicePicList);
				voice.setSmallPics(voicePicList);

				voice.setCommentCount(cursor.getInt(cursor.getColumnIndex("commentCount")));
				voice.setForwardCount(cursor.getInt(cursor.getColumnIndex("forwardCount")));
				voice.setLikeCount(cursor.getInt(cursor.getColumnIndex("likeCount")));
				voice.setPlayCount(cursor.getInt(cursor.getColumnIndex("playCount")));

				voice.setVoiceDesc(cursor.getString(cursor.getColumnIndex("voiceDesc")));
				voice.setVoiceSize(cursor.getInt(cursor.getColumnIndex("voiceSize")));

				voice.setRecommended(cursor.getInt(cursor.getColumnIndex("likeState")) == 1);
				// shareTime and forwardUserId are read with getLong, so values beyond the int range
				// survive the round trip.
				voice.setReleaseTime(cursor.getLong(cursor.getColumnIndex("shareTime")));
				voice.setPublic(cursor.getInt(cursor.getColumnIndex("publicState")) == 0);
				voice.setVoicePath(cursor.getString(cursor.getColumnIndex("voicePath")));
				voice.setForwardUserId(cursor.getLong(cursor.getColumnIndex("forwardUserId")));
				voice.setForwardNickname(cursor.getString(cursor.getColumnIndex("forwardNickname")));
				voice.setForwardAvatar(cursor.getString(cursor.getColumnIndex("forwardAvatar")));
				voice.setForwardLevel(cursor.getInt(cursor.getColumnIndex("forwardLevel")));
				voice.setForwardComment(cursor.getString(cursor.getColumnIndex("forwardComment")));
				// Every item read here gets the fixed category voiceListFragment.
				voice.setCategory("voiceListFragment");
				voice.setEnabled(cursor.getInt(cursor.getColumnIndex("isCustom")) == 1);
				voice.setPayAmount(cursor.getLong(cursor.getColumnIndex("downloadStatus")));

				voice.setPopularity(cursor.getLong(cursor.getColumnIndex("audioType")));
				if (voice.getPopularity() == 1) {
					voice.setOrder(cursor.getInt(cursor.getColumnIndex("isOrder")) == 1);
					voice.setFree(cursor.getInt(cursor.getColumnIndex("isFree")) == 1);
				}

				voice.setPrice(cursor.getInt(cursor.getColumnIndex("liveStatus")));
				voices.add(voice);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voices;
	}

	/**
	 * Counts by stepping through every matching row rather than asking SQLite for a count; an
	 * exception returns the count reached so far, which is 0 if the query itself fails.
	 */
	public synchronized int countVoices(String serial, long userId) {
		int count = 0;
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where serialNum=? and ownerId=?", new String[] { serial, userId + "" });
			while (cursor.moveToNext()) {
				count++;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * No order by is given, so ids come in whatever order SQLite returns the rows.
	 */
	public synchronized List<Long> getVoiceIds(String serial, long userId) {
		List<Long> voiceIds = new ArrayList<>();
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database.rawQuery("select * from " + tableName + " where serialNum=? and ownerId=?", new String[] { serial, userId + "" });
			while (cursor.moveToNext()) {
				voiceIds.add(cursor.getLong(cursor.getColumnIndex("voiceId")));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voiceIds;
	}
}
