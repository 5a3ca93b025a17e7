/*
 * Stores feed entries, as Audio objects, for each owner in the "friend_dynamic" table, and copies
 * a DynamicStats onto every saved row. getInstance hands out one shared instance. Entries are
 * keyed by ownerId, voiceId and forwardUserId, so the same voice forwarded by different users is
 * kept as separate rows. A save deletes the matching row and then inserts a new one. Picture lists
 * are joined with commas on write and split again in getDynamicPage. getDynamicStats reads the
 * stats that were saved with the owner's newest row.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenbenix.model.Audio;
import com.fenbenix.model.DynamicStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendDynamicDao {
	/**
	 * Created on the first getInstance call, under the class lock. The context from that first
	 * call builds the helper, and contexts passed on later calls are not used.
	 */
	private static FriendDynamicDao instance;
	/**
	 * Shared handle that each public method reassigns; upsertDynamic uses the handle that
	 * saveDynamic set just before it.
	 */
	private SQLiteDatabase db;
	private DatabaseHelper dbHelper;

	public synchronized static FriendDynamicDao getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new FriendDynamicDao(context);
		}
		return instance;
	}
	
	private FriendDynamicDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	public void saveDynamic(long ownerId, Audio dynamic, DynamicStats stats) {
		db = dbHelper.getWritableDatabase();
		this.upsertDynamic(ownerId, dynamic, stats);
	}
	
	/**
	 * Every entry is written with the same stats object, so every row from one batch carries
	 * identical UpdCount, lastReqTime and totalCount.
	 */
	public void saveDynamics(long ownerId, List<Audio> dynamicList, DynamicStats stats) {
		for (Audio dynamic : dynamicList)
		{
			this.saveDynamic(ownerId, dynamic, stats);
		}
	}

	private void upsertDynamic(long ownerId, Audio dynamic, DynamicStats stats) 
	{
		// The match includes forwardUserId, so only the row for this particular forward is
		// replaced and other forwards of the voice stay.
		if (hasForwardDynamic(ownerId, dynamic.getVoiceId(), dynamic.getForwardUserId())) {
			deleteForwardDynamic(ownerId, dynamic.getVoiceId(), dynamic.getForwardUserId());
		}
		ContentValues values = new ContentValues();
		
		values.put("userId", dynamic.getUserId());
		values.put("nickname", dynamic.getNickname());
		values.put("avatar", dynamic.getAvatar());
		values.put("level", dynamic.getLevel());
		values.put("ownerId", ownerId);

		values.put("voiceId", dynamic.getVoiceId());
		values.put("voiceName", dynamic.getVoiceName());
		values.put("voiceDesc", dynamic.getVoiceDesc());
		values.put("voicePath", dynamic.getVoicePath());
		values.put("voiceLength", dynamic.getVoiceLength());
		values.put("voiceSize", dynamic.getVoiceSize());
		
		// The stats are repeated on every row, and getDynamicStats reads them back only from the
		// row with the latest releaseTime.
		values.put("UpdCount", stats.getUpdCount());
		values.put("lastReqTime", stats.getLastReqTime());
		values.put("totalCount", stats.getTotalCount());
		
		//audioType存成了popularity
		values.put("audioType", dynamic.getPopularity());

		// A null or empty list leaves smallPic unset (NULL), and getDynamicPage then leaves the
		// Audio's list unset too. For example, ["a.jpg","b.jpg"] is stored as "a.jpg,b.jpg", with
		// no trailing comma.
		if (dynamic.getSmallPics() != null && dynamic.getSmallPics().size() > 0) 
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < dynamic.getSmallPics().size(); ++i) 
			{
				sb.append(dynamic.getSmallPics().get(i));
				if (i < dynamic.getSmallPics().size() - 1)
					sb.append(",");
			}
			values.put("smallPic", sb.toString());
		}

		// Same joining as the small pictures, stored in largeVoicePic.
		if (dynamic.getLargePic() != null && dynamic.getLargePic().size() > 0) 
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < dynamic.getLargePic().size(); ++i) 
			{
				sb.append(dynamic.getLargePic().get(i));
				if (i < dynamic.getLargePic().size() - 1)
					sb.append(",");
			}
			values.put("largeVoicePic", sb.toString());
		}

		values.put("commentCount", dynamic.getCommentCount());
		values.put("forwardCount", dynamic.getForwardCount());
		values.put("likeCount", dynamic.getLikeCount());
		values.put("playCount", dynamic.getPlayCount());

		// The recommended flag is stored in likeState as 1 or 0.
		values.put("likeState", dynamic.isRecommended() ? 1 : 0);

		values.put("forwardUserId", dynamic.getForwardUserId());
		values.put("releaseTime", dynamic.getReleaseTime());
		values.put("forwardNickname", dynamic.getForwardNickname());
		values.put("forwardAvatar", dynamic.getForwardAvatar());
		values.put("forwardLevel", dynamic.getForwardLevel());
		values.put("forwardComment", dynamic.getForwardComment());
		db.insert("friend_dynamic", null, values);
	}


	public boolean hasDynamic(long ownerId, long voiceId) {
		db = dbHelper.getReadableDatabase();
		boolean flag = false;
		Cursor cursor = db.rawQuery("select * from friend_dynamic where ownerId=? and voiceId=?", new String[] { String.valueOf(ownerId), String.valueOf(voiceId) });
		if (cursor.moveToNext()) {
			flag = true;
		}
		cursor.close();
		return flag;
	}

	public boolean hasForwardDynamic(long ownerId, long voiceId, long forwardUserId) {
		db = dbHelper.getReadableDatabase();
		boolean flag = false;
		Cursor cursor = db.rawQuery("select * from friend_dynamic where ownerId=? and voiceId=? and forwardUserId=?", new String[] { String.valueOf(ownerId), String.valueOf(voiceId), String.valueOf(forwardUserId) });
		if (cursor.moveToNext()) {
			flag = true;
		}
		cursor.close();
		return flag;
	}
	
	/**
	 * Matches only owner and voice, so this deletes every forwarded copy of the voice for that
	 * owner.
	 */
	public void deleteDynamic(long ownerId, long voiceId)
	{
		db = dbHelper.getWritableDatabase();
		db.delete("friend_dynamic", "ownerId=? and voiceId=?", new String[] { String.valueOf(ownerId), String.valueOf(voiceId) });
	}
	
	public void deleteForwardDynamic(long ownerId, long voiceId, long forwardUserId)
	{
		db = dbHelper.getWritableDatabase();
		db.delete("friend_dynamic", "ownerId=? and voiceId=? and forwardUserId=?", new String[] { String.valueOf(ownerId), String.valueOf(voiceId), String.valueOf(forwardUserId) });
	}

	/**
	 * Runs only if the owner has at least one row for the voice. The update then applies to all of
	 * that voice's rows, across forwards. Values are stored as strings, and any exception is
	 * printed and swallowed.
	 */
	public synchronized void updateDynamic(String[] cols, String[] vals, long voiceId,long ownerId) {
		if (hasDynamic(ownerId, voiceId)) {
			db = dbHelper.getWritableDatabase();
			try {
				ContentValues values = new ContentValues();
				for (int i = 0; i < cols.length; ++i) {
					values.put(cols[i], vals[i]);
				}
				
				db.update("friend_dynamic", values, "voiceId=? and ownerId=?", new String[] { voiceId + "", ownerId + "" });
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * If the owner has no rows, the DynamicStats is returned as newly constructed. Otherwise its
	 * three counters come from the row with the latest releaseTime.
	 */
	public synchronized DynamicStats getDynamicStats(long userId)
	{
		DynamicStats stats = new DynamicStats();
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from friend_dynamic where ownerId=? order by releaseTime desc limit 1", new String[] { userId + "" });
		while (cursor.moveToNext()) {
			stats.setUpdCount(cursor.getLong(cursor.getColumnIndex("UpdCount")));
			stats.setLastReqTime(cursor.getLong(cursor.getColumnIndex("lastReqTime")));
			stats.setTotalCount(cursor.getLong(cursor.getColumnIndex("totalCount")));
		}
		
		return stats;
	}

	/**
	 * Pages start at 1. For example, page 2 with size 10 builds "limit 10 offset 10", with the
	 * newest releaseTime first. If an exception occurs, it is printed and the entries read so far
	 * are returned.
	 */
	public synchronized List<Audio> getDynamicPage(int page, int size, long userId) {
		List<Audio> dynamicList = new ArrayList<Audio>();
		db = dbHelper.getWritableDatabase();
		try {
			Log.d("FriendDynamicDao","page:"+page +"::"+size);
			Cursor cursor = db.rawQuery("select * from friend_dynamic where ownerId=? order by releaseTime desc limit " + size + " offset " + (page - 1) * size, new String[] { userId + "" });
			while (cursor.moveToNext()) {
				Audio audio = new Audio();
				audio.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
				audio.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
				audio.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
				audio.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
				audio.setVoiceId(cursor.getLong(cursor.getColumnIndex("voiceId")));
				audio.setVoiceName(cursor.getString(cursor.getColumnIndex("voiceName")));
				audio.setVoiceLength(cursor.getInt(cursor.getColumnIndex("voiceLength")));

				List<String> smallPics = new ArrayList<String>();
				List<String> largePics = new ArrayList<String>();

				String smallPic = cursor.getString(cursor.getColumnIndex("smallPic"));
				if (smallPic != null) {
					// split(",") turns "a,b" into two entries, but a stored empty string yields
					// one empty entry.
					Collections.addAll(smallPics, smallPic.split(","));
					audio.setSmallPics(smallPics);
				}
				String largePic = cursor.getString(cursor.getColumnIndex("largeVoicePic"));
				if (largePic != null) {
					Collections.addAll(largePics, largePic.split(","));
					audio.setLargePic(largePics);
				}

				audio.setCommentCount(cursor.getInt(cursor.getColumnIndex("commentCount")));
				audio.setForwardCount(cursor.getInt(cursor.getColumnIndex("forwardCount")));
				audio.setLikeCount(cursor.getInt(cursor.getColumnIndex("likeCount")));
				audio.setPlayCount(cursor.getInt(cursor.getColumnIndex("playCount")));

				audio.setVoiceDesc(cursor.getString(cursor.getColumnIndex("voiceDesc")));
				audio.setVoiceSize(cursor.getInt(cursor.getColumnIndex("voiceSize")));
				// A likeState of 1 becomes recommended, and any other value becomes false.
				audio.setRecommended(cursor.getInt(cursor.getColumnIndex("likeState")) == 1 ? true : false);

				audio.setReleaseTime(cursor.getLong(cursor.getColumnIndex("releaseTime")));
				audio.setVoicePath(cursor.getString(cursor.getColumnIndex("voicePath")));

				audio.setForwardUserId(cursor.getLong(cursor.getColumnIndex("forwardUserId")));
				audio.setForwardNickname(cursor.getString(cursor.getColumnIndex("forwardNickname")));
				audio.setForwardAvatar(cursor.getString(cursor.getColumnIndex("forwardAvatar")));
				audio.setForwardLevel(cursor.getInt(cursor.getColumnIndex("forwardLevel")));
				audio.setForwardComment(cursor.getString(cursor.getColumnIndex("forwardComment")));
				
				audio.setPopularity(cursor.getInt(cursor.getColumnIndex("audioType")));
				
				dynamicList.add(audio);
				
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dynamicList;
	}

}
