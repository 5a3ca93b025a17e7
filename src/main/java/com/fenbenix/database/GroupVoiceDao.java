/*
 * Caches audio items per owner and group in the group_voice table, behind one shared instance
 * built from the first Context passed in. saveVoices flattens each Audio into a row, replacing any
 * row with the same voiceId, audio type, owner and group. getVoices pages the rows back into Audio
 * objects, newest shareTime first. The delete, update and id queries address rows by subsets of
 * that same key. Every method is synchronized on the instance and reopens the database into the
 * shared db field, and most catch and print exceptions instead of throwing them.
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

/**
 * 群圈声音Dao
 * 
 */
public class GroupVoiceDao {
	private SQLiteDatabase db;
	private DatabaseHelper dbHelper;
	/**
	 * Every statement in this class targets this table.
	 */
	private String tableName = "group_voice";
	private static GroupVoiceDao instance;

	private GroupVoiceDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Later calls ignore their context argument; the helper stays tied to the first one.
	 */
	public static synchronized GroupVoiceDao getInstance(Context context) {
		if (instance == null) {
			instance = new GroupVoiceDao(context);
		}
		return instance;
	}

	/**
	 * 保存声音
	 * 
	 * @param voiceList
	 * @param ownerId
	 */
	public synchronized void saveVoices(List<Audio> voiceList, long ownerId) {
		db = dbHelper.getWritableDatabase();
		try {
			// An exception on any item stops the loop, leaving earlier items saved and later ones
			// unsaved.
			for (int i = 0; i < voiceList.size(); i++) {
				Audio voice = voiceList.get(i);
				String voiceId = voice.getVoiceId() + "";
				String owner = ownerId + "";
				String groupId = voice.getGroupId() + "";
				// The audio type key is taken from getPopularity(), the same value written to the
				// audioType column below, so exists and deleteVoice match what this insert stores.
				String voiceType = voice.getPopularity() + "";
				// Deleting before inserting keeps one row per voiceId, audioType, owner and group,
				// even when a list is saved twice.
				if (exists(voiceId, voiceType, owner, groupId)) {
					deleteVoice(voiceId, voiceType, owner, groupId);
				}
				ContentValues cv = new ContentValues();
				// The (int) casts keep only the low 32 bits of each long, so a value above
				// Integer.MAX_VALUE is stored as a different number.
				cv.put("ownerId", (int) ownerId);
				cv.put("groupId", (int) voice.getGroupId());
				cv.put("userId", (int) voice.getUserId());
				cv.put("nickname", voice.getNickname());
				cv.put("avatar", voice.getAvatar());
				cv.put("level", (int) voice.getLevel());
				cv.put("voiceId", (int) voice.getVoiceId());
				cv.put("voiceName", voice.getVoiceName());
				cv.put("voiceLength", (int) voice.getVoiceLength());

				StringBuilder pics = new StringBuilder();
				// Picture names are joined with commas, e.g. ["a.jpg", "b.jpg"] becomes
				// "a.jpg,b.jpg"; a null or empty list stores an empty string.
				if (voice.getSmallPics() != null
						&& voice.getSmallPics().size() > 0) {
					for (int j = 0; j < voice.getSmallPics().size(); j++) {
						pics.append(voice.getSmallPics().get(j));
						if (j < voice.getSmallPics().size() - 1) {
							pics.append(",");
						}
					}
				}

				cv.put("voicePic", pics.toString());
				cv.put("commentCount", (int) voice.getCommentCount());
				cv.put("forwardCount", (int) voice.getForwardCount());
				cv.put("likeCount", (int) voice.getLikeCount());
				cv.put("playCount", (int) voice.getPlayCount());
				cv.put("voiceDesc", voice.getVoiceDesc());
				cv.put("voiceSize", (int) voice.getVoiceSize());
				// likeState is 1 when recommended and 0 otherwise; getVoices reads 1 back as
				// recommended.
				cv.put("likeState", voice.isRecommended() ? 1 : 0);
				cv.put("shareTime", (int) voice.getReleaseTime());
				// Inverted flag: a public item is stored as 0 and a non-public one as 1, and
				// getVoices reads 0 back as public.
				cv.put("publicState", voice.isPublic() ? 0 : 1);
				cv.put("voicePath", voice.getVoicePath());

				cv.put("forwardUserId",
						(int) voice.getForwardUserId());
				cv.put("forwardNickname",
						voice.getForwardNickname());
				cv.put("forwardAvatar", voice.getForwardAvatar());
				cv.put("forwardLevel", (int) voice.getForwardLevel());
				cv.put("forwardComment",
						voice.getForwardComment());

				// The price is kept in liveStatus and read back with setPrice in getVoices.
				cv.put("liveStatus", voice.getPrice());
				cv.put("audioType", voice.getPopularity());

				db.insert(tableName, null, cv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据voiceId、audioType、ownerId和groupId删除声音
	 * 
	 * @param voiceId
	 * @param audioType
	 * @param ownerId
	 * @param groupId
	 */
	public synchronized void deleteVoice(String voiceId, String audioType,
			String ownerId, String groupId) {
		db = dbHelper.getWritableDatabase();
		String whereClause = "voiceId=? and audioType=? and ownerId=? and groupId=?";
		String[] whereArgs = { voiceId, audioType, ownerId, groupId };
		db.delete(tableName, whereClause, whereArgs);
	}

	/**
	 * 根据VoiceId和audioType删除声音
	 * 
	 * @param voiceId
	 * @param audioType
	 */
	public synchronized void deleteByVoiceAndType(String voiceId,
			String audioType) {
		// Matches across every owner and group, so one voice is removed from all cached groups at
		// once.
		db = dbHelper.getWritableDatabase();
		String whereClause = "voiceId=? and audioType=?";
		String[] whereArgs = { voiceId, audioType };
		db.delete(tableName, whereClause, whereArgs);
	}

	/**
	 * 根据groupId和ownerId删除声音
	 * 
	 * @param groupId
	 * @param owner
	 */
	public synchronized void deleteByGroupAndOwner(String groupId, String owner) {
		db = dbHelper.getWritableDatabase();
		try {
			String whereClause = "groupId=? and ownerId=?";
			String[] whereArgs = { groupId, owner };
			db.delete(tableName, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新声音
	 * 
	 * @param columns
	 * @param values
	 * @param groupId
	 * @param ownerId
	 * @param voiceId
	 * @param audioType
	 */
	public synchronized void updateVoice(String[] columns, String[] values,
			long groupId, long ownerId, long voiceId, long audioType) {
		db = dbHelper.getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			// columns and values pair by index; any failure, such as a short values array, is
			// printed and no update runs.
			for (int i = 0; i < columns.length; i++) {
				cv.put(columns[i], values[i]);
			}
			// The key values are bound as the decimal text of the longs.
			String whereClause = "groupId=? and ownerId=? and voiceId=? and audioType=?";
			String[] whereArgs = { groupId + "", ownerId + "", voiceId + "",
					audioType + "" };
			db.update(tableName, cv, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否存在指定声音
	 * 
	 * @param voiceId
	 * @param audioType
	 * @param ownerId
	 * @param groupId
	 */
	public synchronized boolean exists(String voiceId, String audioType,
			String ownerId, String groupId) {
		db = dbHelper.getReadableDatabase();
		boolean exist = false;
		// Returns false both when no row matches and when the query throws.
		try {
			String sql = "select * from " + tableName
					+ " where voiceId=? and audioType=? and ownerId=? and groupId=?";
			String[] selectionArgs = { voiceId, audioType, ownerId, groupId };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			if (cursor.moveToNext()) {
				exist = true;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return exist;
	}

	public synchronized List<Audio> getVoices(String ownerId, String groupId,
			int currentPage, int pageSize) {
		List<Audio> audios = new ArrayList<Audio>();
		Audio voice = null;
		db = dbHelper.getReadableDatabase();
		try {
			// Pages are 1-based: page 3 with size 20 gives limit 20 offset 40, and page 1 gives
			// offset 0. Page size and offset go into the SQL as numbers, while the ids are bound
			// arguments.
			String sql = "select * from "
					+ tableName
					+ " where ownerId=? and groupId=? order by shareTime desc"
					+ " limit "
					+ pageSize
					+ " offset "
					+ (currentPage - 1)
					* pageSize;
			String[] selectionArgs = { ownerId, groupId };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				voice = new Audio();
				voice.setUserId(cursor.getLong(
						cursor.getColumnIndex("userId")));
				voice.setGroupId(cursor.getLong(cursor
						.getColumnIndex("groupId")));
				voice.setNickname(cursor.getString(cursor
						.getColumnIndex("nickname")));
				voice.setAvatar(cursor.getString(cursor
						.getColumnIndex("avatar")));
				voice.setLevel(cursor.getInt(cursor
						.getColumnIndex("level")));
				voice.setVoiceId(cursor.getLong(cursor
						.getColumnIndex("voiceId")));
				voice.setVoiceName(cursor.getString(cursor
						.getColumnIndex("voiceName")));
				voice.setVoiceLength(cursor.getInt(cursor
						.getColumnIndex("voiceLength")));

				String pic = cursor.getString(cursor
						.getColumnIndex("voicePic"));
				// The comma-joined pictures from saveVoices are split back, and the same list
				// instance is set as both the large and the small pictures.
				String[] pics = pic.split(",");
				ArrayList<String> picList = new ArrayList<String>();
				Collections.addAll(picList, pics);
				voice.setLargePic(picList);
				voice.setSmallPics(picList);
				voice.setCommentCount(cursor.getInt(cursor
						.getColumnIndex("commentCount")));
				voice.setForwardCount(cursor.getInt(cursor
						.getColumnIndex("forwardCount")));
				voice.setLikeCount(cursor.getInt(cursor
						.getColumnIndex("likeCount")));
				voice.setPlayCount(cursor.getInt(cursor
						.getColumnIndex("playCount")));
				voice.setVoiceDesc(cursor.getString(cursor
						.getColumnIndex("voiceDesc")));
				voice.setVoiceSize(cursor.getInt(cursor
						.getColumnIndex("voiceSize")));
				voice.setRecommended(cursor.getInt(cursor
						.getColumnIndex("likeState")) == 1);
				voice.setReleaseTime(cursor.getInt(cursor
						.getColumnIndex("shareTime")));
				voice.setPublic(cursor.getInt(cursor
						.getColumnIndex("publicState")) == 0);
				voice.setVoicePath(cursor.getString(cursor
						.getColumnIndex("voicePath")));

				voice.setForwardUserId(cursor.getInt(cursor
						.getColumnIndex("forwardUserId")));
				voice.setForwardNickname(cursor.getString(cursor
						.getColumnIndex("forwardNickname")));
				voice.setForwardAvatar(cursor.getString(cursor
						.getColumnIndex("forwardAvatar")));
				voice.setForwardLevel(cursor.getInt(cursor
						.getColumnIndex("forwardLevel")));
				voice.setForwardComment(cursor.getString(cursor
						.getColumnIndex("forwardComment")));

				voice.setPrice(cursor.getLong(cursor
						.getColumnIndex("liveStatus")));
				voice.setPopularity(cursor.getInt(cursor
						.getColumnIndex("audioType")));
                // Every loaded item is tagged with this fixed category string.
                voice.setCategory("voiceListFragment");
				audios.add(voice);
			}
			cursor.close();
		} catch (Exception e) {
			// An exception while reading a row ends the loop; the rows read before it are still
			// returned.
			e.printStackTrace();
		}
		return audios;
	}

	/**
	 * 根据groupId ownerId获取对应的voiceid
	 * 
	 * @param groupId
	 * @param ownerId
	 * @return
	 */
	public synchronized List<Long> getVoiceIds(String groupId, String ownerId) {
		List<Long> audios = new ArrayList<Long>();
		db = dbHelper.getReadableDatabase();
		try {
			// Whole rows are fetched but only voiceId is kept, in the order the query returns
			// them.
			String sql = "select * from " + tableName
					+ " where groupId=? and ownerId=?";
			String[] selectionArgs = { groupId, ownerId };
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				audios.add(cursor
						.getLong(cursor.getColumnIndex("voiceId")));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return audios;
	}

}
