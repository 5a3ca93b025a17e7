/*
 * Stores a user's released and draft voice entries in the release_voice table and reads them back,
 * keying each row by ownerId, voiceId and audioType together. Writes take SongInfo objects and
 * copy their getters into columns in a fixed order. getDrafts reverses that mapping, while
 * getPublishedPage maps rows into Audio objects instead. The releaseTime column splits the rows: 0
 * marks a draft and a value above 0 a published entry, and the count, page and draft queries all
 * filter on it. Every method opens its database handle itself and stores it in the shared field
 * before using it.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Audio;
import com.fenbenix.model.SongInfo;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseVoiceDao {

	private DatabaseHelper dbHelper;

	/**
	 * Each method reassigns this before use; insert and insertAll then write through whatever
	 * handle exists or deleteVoice last stored here.
	 */
	private SQLiteDatabase database;

	public ReleaseVoiceDao(Context context) {
		// The helper is built once per DAO instance; databases are opened later, on each call.
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Upserts each SongInfo in list order: any row with the same key is deleted and a fresh one
	 * inserted. A list holding the same key twice therefore ends with only the later entry's
	 * values.
	 */
	public void insertAll(List<SongInfo> songInfos){
		database = dbHelper.getWritableDatabase();
		for(SongInfo songInfo : songInfos){
			// The key comes from startTime, likeCount and sortIndex, which land in the ownerId,
			// voiceId and audioType columns below, so exists and deleteVoice must get them in that
			// order.
			if(exists(songInfo.getStartTime(), songInfo.getLikeCount(), songInfo.getSortIndex())){
				deleteVoice(songInfo.getStartTime(), songInfo.getLikeCount(), songInfo.getSortIndex());
			}
			ContentValues cv = new ContentValues();
			// This column mapping must stay in step with insert and with getDrafts reading it
			// back; changing one side alone makes drafts come back with fields in the wrong
			// setters.
			cv.put("userId", songInfo.getId());
			cv.put("nickname", songInfo.getName());
			cv.put("avatar", songInfo.getNickname());
			cv.put("level", songInfo.getPlayCount());
			cv.put("voiceId", songInfo.getLikeCount());
			cv.put("voiceName", songInfo.getCoverUrl());
			cv.put("voiceDesc", songInfo.getBigCoverUrl());
			cv.put("voicePath", songInfo.getDesc());
			cv.put("voiceLength", songInfo.getCreateTime());
			cv.put("voiceSize", songInfo.getUpdateTime());
			cv.put("voicePic", songInfo.getTags());
			cv.put("largeVoicePic", songInfo.getLyricUrl());
			cv.put("playCount", songInfo.getDuration());
			cv.put("forwardCount", songInfo.getSize());
			cv.put("likeCount", songInfo.getBitrate());
			cv.put("commentCount", songInfo.getSampleRate());
			cv.put("forwardUserId", songInfo.getChannels());
			cv.put("forwardNickname", songInfo.getFormat());
			cv.put("forwardLevel", songInfo.getYear());
			cv.put("forwardAvatar", songInfo.getAlbum());
			cv.put("forwardComment", songInfo.getArtist());
			cv.put("releaseTime", songInfo.getPriority());
			// The readers treat only a stored 1 as true for likeState and publicState.
			cv.put("likeState", songInfo.isVisible());
			cv.put("publicState", songInfo.isFavorite());
			cv.put("ownerId", songInfo.getStartTime());
			cv.put("updateTime", songInfo.getEndTime());
			cv.put("audioType", songInfo.getSortIndex());
			database.insert("release_voice", null, cv);
		}
	}

	/**
	 * Single-item form of insertAll, with the same delete-then-insert step and the same column
	 * mapping.
	 */
	public void insert(SongInfo songInfo){
		database = dbHelper.getWritableDatabase();
		if(exists(songInfo.getStartTime(), songInfo.getLikeCount(), songInfo.getSortIndex())){
			deleteVoice(songInfo.getStartTime(), songInfo.getLikeCount(), songInfo.getSortIndex());
		}
		ContentValues cv = new ContentValues();
		cv.put("userId", songInfo.getId());
		cv.put("nickname", songInfo.getName());
		cv.put("avatar", songInfo.getNickname());
		cv.put("level", songInfo.getPlayCount());
		cv.put("voiceId", songInfo.getLikeCount());
		cv.put("voiceName", songInfo.getCoverUrl());
		cv.put("voiceDesc", songInfo.getBigCoverUrl());
		cv.put("voicePath", songInfo.getDesc());
		cv.put("voiceLength", songInfo.getCreateTime());
		cv.put("voiceSize", songInfo.getUpdateTime());
		cv.put("voicePic", songInfo.getTags());
		cv.put("largeVoicePic", songInfo.getLyricUrl());
		cv.put("playCount", songInfo.getDuration());
		cv.put("forwardCount", songInfo.getSize());
		cv.put("likeCount", songInfo.getBitrate());
		cv.put("commentCount", songInfo.getSampleRate());
		cv.put("forwardUserId", songInfo.getChannels());
		cv.put("forwardNickname", songInfo.getFormat());
		cv.put("forwardLevel", songInfo.getYear());
		cv.put("forwardAvatar", songInfo.getAlbum());
		cv.put("forwardComment", songInfo.getArtist());
		cv.put("releaseTime", songInfo.getPriority());
		cv.put("likeState", songInfo.isVisible());
		cv.put("publicState", songInfo.isFavorite());
		cv.put("ownerId", songInfo.getStartTime());
		cv.put("updateTime", songInfo.getEndTime());
		cv.put("audioType", songInfo.getSortIndex());
		database.insert("release_voice", null, cv);
	}

	/**
	 * Counts the owner's rows whose releaseTime is above 0. count(*) always yields exactly one
	 * row, so moveToFirst and getInt(0) always have a value to read, 0 when nothing matches.
	 */
	public int countPublished(long id){
		database = dbHelper.getReadableDatabase();
		String sql = "select count(*) from release_voice where ownerId=? and releaseTime>0";
		String[] args = {""+id};
		Cursor cursor = database.rawQuery(sql, args);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/**
	 * Same count for drafts, meaning releaseTime exactly 0; a row with a negative releaseTime is
	 * counted by neither method.
	 */
	public int countDrafts(long id){
		database = dbHelper.getReadableDatabase();
		String sql = "select count(*) from release_voice where ownerId=? and releaseTime=0";
		String[] args = {""+id};
		Cursor cursor = database.rawQuery(sql, args);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	public void deleteVoice(long ownerId, long voiceId, long audioType){
		database = dbHelper.getWritableDatabase();
		// Deletes only by the full three-part key, so entries sharing ownerId and voiceId but with
		// another audioType remain.
		database.delete("release_voice", "ownerId=? and voiceId=? and audioType=?", new String []{String.valueOf(ownerId),String.valueOf(voiceId),String.valueOf(audioType)});
	}

	/**
	 * 更新单条音频
	 */
	public void updateVoice(long ownId, long voiceId, String[] field, String[] value){
		// field and value are parallel arrays of column names and values; the loop runs to
		// field.length, so value needs at least that many entries, and every value is stored as a
		// string. The where clause uses only ownerId and voiceId, so rows of every audioType for
		// that pair are updated.
		database = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		for(int i=0;i<field.length;i++)
			cv.put(field[i], value[i]);
		database.update("release_voice", cv, "ownerId=? and voiceId=?", new String[]{String.valueOf(ownId),String.valueOf(voiceId)});
	}

	/**
	 * 获取该用户全部音频的id
	 */
	public List<Long> getVoiceIds(long ownId){
		// Collects the voiceId of every row for the owner, drafts and published alike, in no set
		// order; a voiceId stored under several audioTypes appears once per row.
		List<Long> voiceIds = new ArrayList<Long>();
		if(dbHelper==null||dbHelper.getReadableDatabase()==null){
			
		}else{
			database = dbHelper.getReadableDatabase();	
		}
		String sql = "select (voiceId) from release_voice where ownerId=?";
		String [] args = {String.valueOf(ownId)};
		Cursor cursor = database.rawQuery(sql, args);
		while(cursor.moveToNext()){
			long voiceId = cursor.getLong(cursor.getColumnIndex("voiceId"));
			voiceIds.add(voiceId);
		}
		cursor.close();
		return voiceIds;
	}

	public List<Audio> getPublishedPage(long userId, int pageNum, int pageSize) {
		List<Audio> audios = new ArrayList<Audio>();
		database = dbHelper.getReadableDatabase();
		String sql = "select * from release_voice where ownerId=? and releaseTime>0 order by releaseTime desc limit ?,?";
		// The limit offset,count arguments come from the 1-based pageNum: pageNum 3 with pageSize
		// 10 gives offset 20, so rows 21 to 30 by newest releaseTime; pageNum 1 starts at offset
		// 0.
		String [] args = {String.valueOf(userId),String.valueOf((pageNum-1)*pageSize),String.valueOf(pageSize)};
		Cursor cursor = database.rawQuery(sql, args);
		while(cursor.moveToNext()){
			Audio audio = new Audio();
			audio.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
			audio.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
			audio.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
			audio.setLevel(cursor.getLong(cursor.getColumnIndex("level")));
			audio.setVoiceId(cursor.getLong(cursor.getColumnIndex("voiceId")));
			audio.setVoiceName(cursor.getString(cursor.getColumnIndex("voiceName")));
			audio.setVoiceDesc(cursor.getString(cursor.getColumnIndex("voiceDesc")));
			audio.setVoicePath(cursor.getString(cursor.getColumnIndex("voicePath")));
			audio.setVoiceLength(cursor.getLong(cursor.getColumnIndex("voiceLength")));
			audio.setVoiceSize(cursor.getLong(cursor.getColumnIndex("voiceSize")));
			// voicePic is preferred and largeVoicePic used only when it is null; either is split
			// into a list by StringUtils, and its first entry becomes the audio image. When both
			// are null, smallPics and audioImage stay unset.
			if(cursor.getString(cursor.getColumnIndex("voicePic"))!=null){
				audio.setSmallPics(StringUtils.splitToStringList(cursor.getString(cursor.getColumnIndex("voicePic"))));
				audio.setAudioImage(audio.getSmallPics().get(0));
			}else if(cursor.getString(cursor.getColumnIndex("largeVoicePic"))!=null){
				audio.setSmallPics(StringUtils.splitToStringList(cursor.getString(cursor.getColumnIndex("largeVoicePic"))));
				audio.setAudioImage(audio.getSmallPics().get(0));
			}
			audio.setPlayCount(cursor.getLong(cursor.getColumnIndex("playCount")));
			audio.setForwardCount(cursor.getLong(cursor.getColumnIndex("forwardCount")));
			audio.setLikeCount(cursor.getLong(cursor.getColumnIndex("likeCount")));
			audio.setCommentCount(cursor.getLong(cursor.getColumnIndex("commentCount")));
			audio.setForwardUserId(cursor.getLong(cursor.getColumnIndex("forwardUserId")));
			audio.setForwardNickname(cursor.getString(cursor.getColumnIndex("forwardNickname")));
			audio.setForwardLevel(cursor.getLong(cursor.getColumnIndex("forwardLevel")));
			audio.setForwardAvatar(cursor.getString(cursor.getColumnIndex("forwardAvatar")));
			audio.setForwardComment(cursor.getString(cursor.getColumnIndex("forwardComment")));
			audio.setReleaseTime(cursor.getLong(cursor.getColumnIndex("releaseTime")));
			// Only a stored 1 counts as true, matching how the inserts store booleans.
			audio.setRecommended(cursor.getInt(cursor.getColumnIndex("likeState"))==1);
			audio.setPublic(cursor.getInt(cursor.getColumnIndex("publicState"))==1);			
			// ownerId goes into sequence and audioType into popularity; these are the columns the
			// inserts fill from startTime and sortIndex.
			audio.setSequence(cursor.getLong(cursor.getColumnIndex("ownerId")));
			audio.setPopularity(cursor.getInt(cursor.getColumnIndex("audioType")));
			audios.add(audio);
		}
		cursor.close();
		return audios;
	}

	/**
	 * Rebuilds SongInfo objects for drafts using the exact inverse of the insert mapping, so a
	 * draft saved through insert comes back with the same getter values. There is no ORDER BY, so
	 * drafts arrive in whatever order SQLite returns.
	 */
	public List<SongInfo> getDrafts(long userId) {
		List<SongInfo> songInfos = new ArrayList<SongInfo>();
		database = dbHelper.getReadableDatabase();
		String sql = "select * from release_voice where ownerId=? and releaseTime=0";
		String [] args = {String.valueOf(userId)};
		Cursor cursor = database.rawQuery(sql, args);
		while(cursor.moveToNext()){
			SongInfo songInfo = new SongInfo();
			songInfo.setId(cursor.getLong(cursor.getColumnIndex("userId")));
			songInfo.setName(cursor.getString(cursor.getColumnIndex("nickname")));
			songInfo.setNickname(cursor.getString(cursor.getColumnIndex("avatar")));
			songInfo.setPlayCount(cursor.getLong(cursor.getColumnIndex("level")));
			songInfo.setLikeCount(cursor.getLong(cursor.getColumnIndex("voiceId")));
			songInfo.setCoverUrl(cursor.getString(cursor.getColumnIndex("voiceName")));
			songInfo.setBigCoverUrl(cursor.getString(cursor.getColumnIndex("voiceDesc")));
			songInfo.setDesc(cursor.getString(cursor.getColumnIndex("voicePath")));
			songInfo.setCreateTime(cursor.getLong(cursor.getColumnIndex("voiceLength")));
			songInfo.setUpdateTime(cursor.getLong(cursor.getColumnIndex("voiceSize")));
			songInfo.setTags(cursor.getString(cursor.getColumnIndex("voicePic")));
			songInfo.setLyricUrl(cursor.getString(cursor.getColumnIndex("largeVoicePic")));
			songInfo.setDuration(cursor.getLong(cursor.getColumnIndex("playCount")));
			songInfo.setSize(cursor.getLong(cursor.getColumnIndex("forwardCount")));
			songInfo.setBitrate(cursor.getLong(cursor.getColumnIndex("likeCount")));
			songInfo.setSampleRate(cursor.getLong(cursor.getColumnIndex("commentCount")));
			songInfo.setChannels(cursor.getLong(cursor.getColumnIndex("forwardUserId")));
			songInfo.setFormat(cursor.getString(cursor.getColumnIndex("forwardNickname")));
			songInfo.setYear(cursor.getLong(cursor.getColumnIndex("forwardLevel")));
			songInfo.setAlbum(cursor.getString(cursor.getColumnIndex("forwardAvatar")));
			songInfo.setArtist(cursor.getString(cursor.getColumnIndex("forwardComment")));
			songInfo.setPriority(cursor.getLong(cursor.getColumnIndex("releaseTime")));
			songInfo.setVisible(cursor.getInt(cursor.getColumnIndex("likeState"))==1);
			songInfo.setFavorite(cursor.getInt(cursor.getColumnIndex("publicState"))==1);
			songInfo.setStartTime(cursor.getLong(cursor.getColumnIndex("ownerId")));
			songInfo.setEndTime(cursor.getLong(cursor.getColumnIndex("updateTime")));
			songInfo.setSortIndex(cursor.getInt(cursor.getColumnIndex("audioType")));

			songInfos.add(songInfo);
		}
		cursor.close();
		return songInfos;
	}

	public boolean exists(long ownerId, long voiceId, long audioType) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from release_voice where ownerId=? and voiceId=? and audioType=?";
		String [] args = {String.valueOf(ownerId),String.valueOf(voiceId),String.valueOf(audioType)};
		Cursor cursor = database.rawQuery(sql, args);
		// moveToNext succeeds only if the query returned at least one row, which makes it the
		// existence test.
		boolean exists = cursor.moveToNext();
		cursor.close();
		return exists;
	}

}
