/*
 * Keeps a per-user record of audio downloads in the downloadaudio table, mapping a TrackInfo and
 * its Audio onto columns and back. insert creates a row with state 0 and markFinished switches it
 * to state 1. queryByState, queryByAlbum, getDownloadedAudio and getSavePath then read state 1 as
 * finished. Most lookups are scoped to AppApplication.currentUser, so a current user must be set
 * before calling them. When a track carries a nonzero share count, markFinished and delete also
 * adjust downloaded_num in the downloadalbum table and broadcast com.download.downalbum.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TrackInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DownloadAudioDao {

	/**
	 * Every method gets its database from this helper on each call rather than keeping one open
	 * between calls.
	 */
	private DatabaseHelper dbHelper;
	private String tableName = "downloadaudio";
	/**
	 * Used only to send the album broadcasts from markFinished and delete.
	 */
	private Context context;

	public DownloadAudioDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		this.context = context;
	}

	/**
	 * @return 1:插入数据库 2:数据库已经存在
	 */
	public synchronized int insert(TrackInfo track) {
		int result = 0;
		// Returns 0 before touching the database when the track has no info, a zero voice id or no
		// voice path.
		if (track == null||track.getInfo() == null||track.getInfo().getVoiceId() == 0||track.getInfo().getVoicePath() == null) {
			return result;
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Duplicates are detected by voice id, audioType (taken from popularity) and current user,
		// so the same voice under a different audioType gets its own row.
		if (exists(track.getInfo().getVoiceId(),track.getInfo().getPopularity())) {
			return 2;
		}
		// When no image is set, the first small picture is copied into the track's info, which
		// changes the caller's object as well as the stored avatar column.
		if ((track.getInfo().getAudioImage() == null || track.getInfo()
				.getAudioImage().equals("")) && track.getInfo().getSmallPics() != null&&
				track.getInfo().getSmallPics().size()>0) {
			track.getInfo().setAudioImage(track.getInfo().getSmallPics().get(0));
		}
		// Columns take values from TrackInfo as it stands: savepath from the name, downtime from
		// size, totalsize from start time and album_id from share count. The query methods read
		// them back into the same fields.
		ContentValues values = new ContentValues();
		values.put("downtime", track.getSize());
		values.put("savepath", track.getName());
		values.put("totalsize", track.getStartTime());
		values.put("album_id", track.getInfo().getShareCount());
		values.put("finishdown", 0);// 先存0,后面取出来判断
		// State 0 marks the row as unfinished; markFinished sets 1, and getDownloadedAudio,
		// queryByAlbum and queryByState with state 1 filter on that value.
		values.put("state", 0);
		values.put("rf_id", track.getInfo().getForwardUserId());
		values.put("rf_user_id", track.getInfo().getForwardUserId());
		values.put("rf_time", track.getInfo().getCreateTime());
		values.put("voice_id", track.getInfo().getVoiceId());
		values.put("voice_name", track.getInfo().getVoiceName());
		values.put("voice_path", track.getInfo().getVoicePath());
		values.put("voice_length", track.getInfo().getVoiceLength());
		values.put("play_count", track.getInfo().getPlayCount());
		values.put("forward_count", track.getInfo().getForwardCount());
		values.put("like_count", track.getInfo().getLikeCount());
		values.put("comment_count", track.getInfo().getCommentCount());
		values.put("avatar", track.getInfo().getAudioImage());
		values.put("user_id", track.getInfo().getUserId());
		values.put("nickname", track.getInfo().getNickname());
		values.put("z_nickname", track.getInfo().getForwardNickname());
		values.put("group_id", track.getInfo().getGroupId());
		values.put("formpagename", track.getInfo().getCategory());
		values.put("audioType",track.getInfo().getPopularity());
		// Dereferences AppApplication.currentUser, so it must be non-null; the id is stored as
		// text and later queries compare it as text.
		values.put("cm_user_id", AppApplication.currentUser.getUserId()+"");  //当前用户的id
		db.insert(tableName, null, values);
		db.close();
		// If a file already exists at the save path, it is deleted and recreated empty, so the
		// download starts from a zero-length file; an IOException from createNewFile is swallowed
		// and 1 is still returned.
		File f = new File(track.getName());
		if (f.exists()) {
			f.delete();
			try {
				f.createNewFile();
			} catch (IOException ie) {
			}
		}
		return 1;
	}

	/**
	 * Returns null for id 0, when the current user has no finished row for the voice, or when the
	 * file check below fails.
	 */
	public Audio getDownloadedAudio(int id) {
		if (id == 0) {
			return null;
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(tableName, null, "voice_id=? and state=? and cm_user_id=?",
				new String[] { id + "", 1 + "", AppApplication.currentUser.getUserId()+"" },
				null, null, null);
		Audio audio = null;
		// Only the first matching row is examined.
		if (cursor.moveToNext()) {
			audio = new Audio();
			audio.setForwardUserId(cursor.getInt(cursor
					.getColumnIndex("rf_id")));
			audio.setVoiceSize(cursor.getLong(cursor
					.getColumnIndex("totalsize")));
			audio.setVoiceId(cursor.getInt(cursor.getColumnIndex("voice_id")));
			audio.setVoiceName(cursor.getString(cursor
					.getColumnIndex("voice_name")));
			audio.setVoicePath(cursor.getString(cursor
					.getColumnIndex("savepath")));
			audio.setNative(true);

			// The audio is returned only when the local file exists with the stored size; a short
			// or missing file yields null.
			File f = new File(audio.getVoicePath());
			if (f.exists() && f.length() == audio.getVoiceSize()) {
				cursor.close();
				db.close();
				return audio;
			}
		}

		cursor.close();
		db.close();
		return null;
	}

	/**
	 * Updates every row with this voice id whatever its user; finishdown and totalsize both take
	 * the track's start time.
	 */
	public void markFinished(TrackInfo track) {
		if (track != null) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			ContentValues values = new ContentValues();
			values.put("state", 1);
			values.put("finishdown", track.getStartTime()); // done
			values.put("totalsize", track.getStartTime()); // total

			db.update(tableName, values, "voice_id=?",
					new String[] { track.getInfo().getVoiceId() + "" });
			if (track.getInfo().getShareCount() != 0) { //专辑下载
				int num = 0;
				// The album row is looked up by id alone; if there is none, nothing is incremented
				// and no broadcast is sent. Example: downloaded_num 4 becomes 5 and "succeed" is
				// broadcast.
				Cursor cursor = db.query("downloadalbum", new String[] { "downloaded_num" },
						"album_id=?", new String[] { track.getInfo().getShareCount() + "" },
						null,null, null);
				if (cursor.moveToNext()) {
					num = cursor.getInt(cursor.getColumnIndex("downloaded_num"));//已下载的音频数量
					ContentValues value = new ContentValues();
					value.put("downloaded_num", num+1);
					//只要下载成功，对这个字段+1，否则+0
					db.update("downloadalbum", value, "album_id=?",
							new String[] { track.getInfo().getShareCount() + "" });
					Intent intent=new Intent("com.download.downalbum");
					intent.putExtra("downAlbum", "succeed");
					context.sendBroadcast(intent);
				}
			}
			db.close();
		}
	}


	/**
	 * Builds one TrackInfo with an attached Audio per row for this user and state, newest _id
	 * first; returns an empty list when nothing matches.
	 */
	public synchronized LinkedList<TrackInfo> queryByState(long userId,int state) {
		LinkedList<TrackInfo> list = new LinkedList<TrackInfo>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(tableName, null, "cm_user_id=? and state=?", new String[] { userId+"",state + "" },
				null, null, " _id desc");
		if (db.isOpen()) {
			while (cursor.moveToNext()) {
				TrackInfo track = new TrackInfo();
				track.setName(cursor.getString(cursor.getColumnIndex("savepath")));
				track.setEndTime(cursor.getLong(cursor.getColumnIndex("finishdown")));
				track.setSize(cursor.getLong(cursor.getColumnIndex("downtime")));
				track.setLevel(cursor.getInt(cursor.getColumnIndex("state")));
				track.setStartTime(cursor.getLong(cursor.getColumnIndex("totalsize")));
				Audio audio = new Audio();
				audio.setCurrentUserId(cursor.getLong(cursor.getColumnIndex("cm_user_id")));
				audio.setForwardUserId(cursor.getInt(cursor.getColumnIndex("rf_id")));
				// rf_id and rf_user_id both feed the forward user id, so the rf_user_id value is
				// the one kept; insert writes both columns from the same value.
				audio.setForwardUserId(cursor.getInt(cursor.getColumnIndex("rf_user_id")));
				audio.setVoiceSize(cursor.getLong(cursor.getColumnIndex("totalsize")));
				audio.setCreateTime(cursor.getString(cursor.getColumnIndex("rf_time")));
				audio.setVoiceId(cursor.getInt(cursor.getColumnIndex("voice_id")));
				audio.setVoiceName(cursor.getString(cursor.getColumnIndex("voice_name")));
				// Finished rows point the audio at the local save path so playback uses the file;
				// other states keep the remote voice_path.
				if (state == 1) {
					audio.setVoicePath(track.getName());
				} else {
					audio.setVoicePath(cursor.getString(cursor.getColumnIndex("voice_path")));
				}
				audio.setVoiceLength(cursor.getInt(cursor.getColumnIndex("voice_length")));
				audio.setPlayCount(cursor.getInt(cursor.getColumnIndex("play_count")));
				audio.setForwardCount(cursor.getInt(cursor.getColumnIndex("forward_count")));
				audio.setLikeCount(cursor.getInt(cursor.getColumnIndex("like_count")));
				audio.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
				audio.setAvatar(null);
				audio.setAudioImage(cursor.getString(cursor.getColumnIndex("avatar")));
				audio.setUserId(cursor.getInt(cursor.getColumnIndex("user_id")));
				audio.setForwardNickname(cursor.getString(cursor.getColumnIndex("z_nickname")));
				audio.setShareCount(cursor.getInt(cursor.getColumnIndex("album_id")));
				audio.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
				audio.setGroupId(cursor.getInt(cursor.getColumnIndex("group_id")));
				audio.setCategory(cursor.getString(cursor.getColumnIndex("formpagename")));
				audio.setPopularity(cursor.getInt(cursor.getColumnIndex("audioType")));
				audio.setNative(true);
				track.setInfo(audio);
				list.add(track);
			}
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Rows are always filtered to state 1 and the current user; the state argument only picks the
	 * order, newest _id first when it is 1 and the database's default order otherwise.
	 */
	public synchronized ArrayList<TrackInfo> queryByAlbum(int albumId, int state) {
		ArrayList<TrackInfo> list = new ArrayList<TrackInfo>();
		String orderStr = null;
		if (state == 1) {
			orderStr = " _id desc";
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(tableName, null,
				"album_id=? and state=? and cm_user_id=?", new String[] { albumId + "", 1 + "" , AppApplication.currentUser.getUserId()+""},
				null, null, orderStr);
		while (cursor.moveToNext()) {
			TrackInfo track = new TrackInfo();
			track.setName(cursor.getString(cursor.getColumnIndex("savepath")));
			track.setEndTime(cursor.getLong(cursor.getColumnIndex("finishdown")));
			track.setSize(cursor.getLong(cursor.getColumnIndex("downtime")));
			track.setLevel(cursor.getInt(cursor.getColumnIndex("state")));
			track.setStartTime(cursor.getLong(cursor.getColumnIndex("totalsize")));
			Audio audio = new Audio();
			audio.setForwardUserId(cursor.getInt(cursor.getColumnIndex("rf_id")));
			audio.setForwardUserId(cursor.getInt(cursor.getColumnIndex("rf_user_id")));
			audio.setVoiceSize(cursor.getLong(cursor.getColumnIndex("totalsize")));
			audio.setCreateTime(cursor.getString(cursor.getColumnIndex("rf_time")));
			audio.setVoiceId(cursor.getInt(cursor.getColumnIndex("voice_id")));
			audio.setVoiceName(cursor.getString(cursor.getColumnIndex("voice_name")));
			audio.setAudioImage(cursor.getString(cursor.getColumnIndex("avatar")));
			audio.setVoicePath(track.getName());
			audio.setVoiceLength(cursor.getInt(cursor.getColumnIndex("voice_length")));
			audio.setAvatar(null);
			audio.setPlayCount(cursor.getInt(cursor.getColumnIndex("play_count")));
			audio.setForwardCount(cursor.getInt(cursor.getColumnIndex("forward_count")));
			audio.setLikeCount(cursor.getInt(cursor.getColumnIndex("like_count")));
			audio.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
			audio.setUserId(cursor.getInt(cursor.getColumnIndex("user_id")));
			audio.setForwardNickname(cursor.getString(cursor.getColumnIndex("z_nickname")));
			audio.setCategory(cursor.getString(cursor.getColumnIndex("formpagename")));
			audio.setPopularity(cursor.getInt(cursor.getColumnIndex("audioType")));
			audio.setShareCount(cursor.getInt(cursor.getColumnIndex("album_id")));
			audio.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
			audio.setGroupId(cursor.getInt(cursor.getColumnIndex("group_id")));
			audio.setNative(true);
			track.setInfo(audio);
			list.add(track);
		}
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * True when the current user already has a row with this voice id and audioType.
	 */
	public boolean exists(long voiceId,long audioType){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName + " where audioType=? and voice_id=?" +
						" and cm_user_id=?",
				new String[] { String.valueOf(audioType), String.valueOf(voiceId),AppApplication.currentUser.getUserId()+"" });
		boolean result = false;
		if (cursor.moveToNext()) {
			result = true;
		}
		cursor.close();
		return result;
	}
	/**
	 * Columns and values are paired by index, so values must be at least as long as columns; every
	 * value is stored as a string, and rows match on voice id and audioType for all users.
	 */
	public void updateFields(long voiceId, long audioType, String[] columns, String[] values) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ContentValues val = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			val.put(columns[i], values[i]);
		}
		db.update(tableName, val, "voice_id=? and audioType=?", new String[] { String.valueOf(voiceId), String.valueOf(audioType) });

	}
	/**
	 * Removes the local file first, then every row with this voice id regardless of user. With a
	 * positive share count, downloaded_num drops by one but never below zero: 3 becomes 2, and 0
	 * stays 0.
	 */
	public void delete(TrackInfo track) {
		if (track != null) {
			File f = new File(track.getName());
			if (f.exists()) {
				f.delete();
			}
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if (track.getInfo().getShareCount() > 0) {
				Cursor cursor = db.query("downloadalbum", null, "album_id=?  and cm_user_id=?",
						new String[]{track.getInfo().getShareCount() + "",AppApplication.currentUser.getUserId()+""},
						null,null, null);
				int downloaded_num = 0;
				if (cursor.moveToNext()) {
					downloaded_num = cursor.getInt(cursor.getColumnIndex("downloaded_num"));
					cursor.close();
				}
				if(downloaded_num > 0){
					ContentValues values = new ContentValues();
					values.put("downloaded_num", downloaded_num - 1);
					db.update("downloadalbum", values,"album_id=?",
							new String[]{track.getInfo().getShareCount() + ""});
				}

				// This broadcast is sent whenever the share count is positive, even when no album
				// row was found.
				Intent intent=new Intent("com.download.downalbum");
				intent.putExtra("downAlbum", "deleteAudio");
				context.sendBroadcast(intent);
			}
			db.delete(tableName, "voice_id=?", new String[]{track.getInfo().getVoiceId()+""});
			db.close();
		}
	}

	/**
	 * Three outcomes: the save path of a finished download whose file still exists, the literal
	 * "downloading" for any other state, or null for id 0, no row, a missing file or any
	 * exception.
	 */
	public String getSavePath(int audioId) {
		if (audioId == 0) {
			return null;
		}
		String result = null;
		SQLiteDatabase db =null;
		Cursor cursor = null;
		try {
		   db = dbHelper.getReadableDatabase();
			cursor = db.query(tableName, new String[] { "savepath", "state" },
					"voice_id=? and cm_user_id=?", new String[] { audioId + "",AppApplication.currentUser.getUserId()+"" },
					 null, null, null);
			if (cursor.moveToNext()) {
				if (cursor.getInt(cursor.getColumnIndex("state")) == 1) {
					result = cursor.getString(cursor.getColumnIndex("savepath"));
					File file = new File(result);
					if (!file.exists()) {
						result = null;
					}
				} else {
					// downloading
					result = "downloading";
				}

			}
		} catch (Exception e) {
			return null;
		}
		try {
			cursor.close();
			db.close();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 删除多个
	 */
	public void deleteList(List<TrackInfo> tracks) {
		// A null or empty list returns without opening the database.
		if(tracks==null || tracks.isEmpty()){
			return;
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Unlike delete, this limits rows to the current user and leaves album download counts
		// unchanged.
		for(int i=0;i<tracks.size();i++){
			File f = new File(tracks.get(i).getName());
			if (f.exists()) {
				f.delete();
			}
			db.delete(tableName, "voice_id=? and cm_user_id=?", new String[]{tracks.get(i).getInfo().getVoiceId()+"",AppApplication.currentUser.getUserId()+""});
		}
		db.close();
	}

	/**
	 * Builds the progress values but does not write them to the database.
	 */
	public void updateProgress(TrackInfo track) {
		if (track != null) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			ContentValues values = new ContentValues();
			values.put("finishDown", track.getEndTime()); // done
			values.put("totalsize", track.getStartTime()); // total
			db.close();
		}

	}
}
