package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的电台及其最新音频通知（radio_notice 表），每个用户（电台）一行。DownloadTask 的字段对应：
 * size 为电台的 userId，url 为昵称，title 为头像，createTime 为等级，description 为音频名（或简介），
 * duration 为 voiceId，offset 为发布时间，finishTime 为更新时间，status 为未读数，ownerId 为所属用户。
 */
public class RadioNoticeDao {

	/**
	 * One instance per process. getInstance keeps the helper built from the first context passed,
	 * and later contexts are ignored.
	 */
	private static RadioNoticeDao instance;
	private SQLiteDatabase db;
	private String tableName = "radio_notice";
	private DatabaseHelper dbHelper;

	private RadioNoticeDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public synchronized static RadioNoticeDao getInstance(Context context) {
		if (instance == null) {
			instance = new RadioNoticeDao(context);
		}
		return instance;
	}

	/**
	 * 已有该电台的行时更新，否则插入。newVoice 为 true 时只带来新的音频信息，电台的昵称、头像、等级不变，
	 * 并标为未读。
	 */
	public synchronized void saveRadioNotices(List<DownloadTask> notices, boolean newVoice) {
		// Every method reassigns the shared db field before using it. exists() reads that field,
		// so it must run after the caller has opened the database. The synchronized methods keep
		// one call from swapping it under another.
		db = dbHelper.getWritableDatabase();
		for (DownloadTask notice : notices) {
			ContentValues values = new ContentValues();
			values.put("userId", notice.getSize());
			values.put("ownId", notice.getOwnerId());
			values.put("voiceId", notice.getDuration());
			values.put("voiceName", notice.getDescription());
			values.put("releaseTime", notice.getOffset());
			values.put("updateTime", notice.getFinishTime());
			values.put("unreadcount", notice.getStatus());
			// For a new voice, nickname, avatar and level are left out, so an update keeps the
			// stored values. A first insert does not write them at all. Status 0 marks the row
			// unread.
			if (newVoice) {
				values.put("status", 0);
			} else {
				values.put("nickname", notice.getUrl());
				values.put("avatar", notice.getTitle());
				values.put("level", notice.getCreateTime());
			}
			// A row is keyed by the pair (ownId, userId), passed as strings. The same array drives
			// both the existence check and the update, so the two always match the same row.
			String[] args = { notice.getOwnerId() + "", notice.getSize() + "" };
			if (exists(args)) {
				db.update(tableName, values, "ownId=? and userId=?", args);
			} else {
				db.insert(tableName, null, values);
			}
		}
	}

	/**
	 * Expects db to be open already, and does not open it itself.
	 */
	private boolean exists(String[] args) {
		Cursor cursor = db.query(tableName, null, "ownId=? and userId=?", args, null, null, null);
		boolean exists = cursor.moveToNext();
		cursor.close();
		return exists;
	}

	public synchronized boolean containsUser(Long userId) {
		db = dbHelper.getReadableDatabase();
		// Checks only rows owned by the current user, so the same radio saved under another owner
		// does not count.
		return exists(new String[] { AppApplication.currentUser.getUserId() + "", userId + "" });
	}

	/**
	 * cols and vals are paired by index, so vals needs at least cols.length entries. Every value
	 * is written as a string.
	 */
	public synchronized void updateFields(long ownId, Long userId, String[] cols, String[] vals) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		for (int i = 0; i < cols.length; i++) {
			values.put(cols[i], vals[i]);
		}
		db.update(tableName, values, "ownId=? and userId=?", new String[] { ownId + "", userId + "" });
	}

	public synchronized void deleteByUser(long userId) {
		db = dbHelper.getWritableDatabase();
		db.delete(tableName, "ownId=? and userId=?",
				new String[] { AppApplication.currentUser.getUserId() + "", userId + "" });
	}

	/**
	 * state 0 为未读，1 为已读（已读时未读数清零）
	 */
	public synchronized void markRead(long userId, int state) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", state);
		// Only state 1 clears the unread count. State 0 changes the status and keeps the count.
		if (state == 1) {
			values.put("unreadcount", 0);
		}
		db.update(tableName, values, "ownId=? and userId=?",
				new String[] { AppApplication.currentUser.getUserId() + "", userId + "" });
	}

	/**
	 * 当前用户最近一次拉取的时间，没有记录时为 0
	 */
	public synchronized int getLatestUpdateTime() {
		int time = 0;
		db = dbHelper.getReadableDatabase();
		// The cast makes text-stored times compare as numbers. With no rows, max() yields NULL,
		// which getInt reads as 0.
		Cursor cursor = db.rawQuery("select max(cast(updateTime as integer)) from " + tableName + " where ownId=?",
				new String[] { AppApplication.currentUser.getUserId() + "" });
		if (cursor.moveToFirst()) {
			time = cursor.getInt(0);
		}
		cursor.close();
		return time;
	}

	/**
	 * 第 page 页（从 1 起）的 size 条，按发布时间从新到旧
	 */
	public synchronized List<DownloadTask> getNoticePage(int page, int size) {
		List<DownloadTask> notices = new ArrayList<DownloadTask>();
		db = dbHelper.getReadableDatabase();
		// "limit offset,count" with offset (page - 1) * size. For example, page 3 with size 20
		// skips 40 rows. releaseTime is cast so ordering is numeric.
		Cursor cursor = db.rawQuery("select * from " + tableName
				+ " where ownId=? order by cast(releaseTime as integer) desc limit ?,?",
				new String[] { AppApplication.currentUser.getUserId() + "", (page - 1) * size + "", size + "" });
		while (cursor.moveToNext()) {
			DownloadTask notice = new DownloadTask();
			notice.setSize(cursor.getLong(cursor.getColumnIndex("userId")));
			notice.setOwnerId(cursor.getLong(cursor.getColumnIndex("ownId")));
			notice.setDuration(cursor.getLong(cursor.getColumnIndex("voiceId")));
			notice.setDescription(cursor.getString(cursor.getColumnIndex("voiceName")));
			notice.setOffset(cursor.getLong(cursor.getColumnIndex("releaseTime")));
			notice.setFinishTime(cursor.getLong(cursor.getColumnIndex("updateTime")));
			// This column is read back into count. saveRadioNotices writes it from status.
			notice.setCount(cursor.getInt(cursor.getColumnIndex("unreadcount")));
			notice.setUrl(cursor.getString(cursor.getColumnIndex("nickname")));
			notice.setTitle(cursor.getString(cursor.getColumnIndex("avatar")));
			notice.setCreateTime(cursor.getLong(cursor.getColumnIndex("level")));
			// expiry 0 表示正在直播，由调用方按直播列表设置
			notice.setExpiry(1);
			notices.add(notice);
		}
		cursor.close();
		return notices;
	}

	/**
	 * 按 size 条一页的页数
	 */
	public synchronized int getPageCount(int size) {
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from " + tableName + " where ownId=?",
				new String[] { AppApplication.currentUser.getUserId() + "" });
		int all = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		// Rounds up. 45 rows at size 20 gives 3 pages, 40 rows gives 2, and 0 rows gives 0.
		return all % size > 0 ? all / size + 1 : all / size;
	}

	/**
	 * Closes the helper shared by the singleton. A later call reopens the database through
	 * getWritable/ReadableDatabase.
	 */
	public void close() {
		dbHelper.close();
	}
}
