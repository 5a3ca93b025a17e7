package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.TransferStats;

import java.util.ArrayList;
import java.util.List;

/**
 * 与我相关的通知（mine_notice 表）
 */
public class MineNoticeDao {

	private static MineNoticeDao instance;
	private SQLiteDatabase db;
	private String tableName = "mine_notice";
	private DatabaseHelper dbHelper;

	/**
	 * Only the context from the first getInstance call is used, and later ones are ignored.
	 */
	private MineNoticeDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public synchronized static MineNoticeDao getInstance(Context context) {
		if (instance == null) {
			instance = new MineNoticeDao(context);
		}
		return instance;
	}

	/**
	 * 同一用户的同一条通知只保存一次
	 */
	public synchronized void insertNotices(List<TransferStats> notices) {
		db = dbHelper.getWritableDatabase();
		for (TransferStats notice : notices) {
			// Delete then insert keeps one row per ownerId and noticeId. The latest values,
			// including readState, win.
			db.delete(tableName, "ownerId=? and noticeId=?",
					new String[] { notice.getOwnerId() + "", notice.getNoticeId() + "" });
			ContentValues values = new ContentValues();
			values.put("ownerId", notice.getOwnerId());
			values.put("noticeId", notice.getNoticeId());
			values.put("noticeType", notice.getNoticeType());
			values.put("voiceId", notice.getVoiceId());
			values.put("relId", notice.getRelId());
			values.put("fromUserId", notice.getFromUserId());
			values.put("toUserId", notice.getToUserId());
			values.put("createTime", notice.getCreateTime());
			values.put("dealTime", notice.getDealTime());
			values.put("fromNickname", notice.getFromNickname());
			values.put("content", notice.getContent());
			values.put("readState", notice.getReadStatus());
			db.insert(tableName, null, values);
		}
	}

	/**
	 * 按通知时间从新到旧
	 */
	public synchronized List<TransferStats> getNotices(long ownerId) {
		List<TransferStats> notices = new ArrayList<TransferStats>();
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(tableName, null, "ownerId=?", new String[] { ownerId + "" },
				null, null, "cast(createTime as integer) desc");
		while (cursor.moveToNext()) {
			TransferStats notice = new TransferStats();
			notice.setOwnerId(cursor.getLong(cursor.getColumnIndex("ownerId")));
			notice.setNoticeId(cursor.getLong(cursor.getColumnIndex("noticeId")));
			notice.setNoticeType(cursor.getLong(cursor.getColumnIndex("noticeType")));
			notice.setVoiceId(cursor.getLong(cursor.getColumnIndex("voiceId")));
			notice.setRelId(cursor.getLong(cursor.getColumnIndex("relId")));
			notice.setFromUserId(cursor.getLong(cursor.getColumnIndex("fromUserId")));
			notice.setToUserId(cursor.getLong(cursor.getColumnIndex("toUserId")));
			notice.setCreateTime(cursor.getLong(cursor.getColumnIndex("createTime")));
			notice.setDealTime(cursor.getLong(cursor.getColumnIndex("dealTime")));
			notice.setFromNickname(cursor.getString(cursor.getColumnIndex("fromNickname")));
			notice.setContent(cursor.getString(cursor.getColumnIndex("content")));
			notice.setReadStatus(cursor.getInt(cursor.getColumnIndex("readState")));
			notices.add(notice);
		}
		cursor.close();
		return notices;
	}

	/**
	 * readState is stored as given, with no range check.
	 */
	public synchronized void updateReadState(long ownerId, long noticeId, int readState) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("readState", readState);
		db.update(tableName, values, "ownerId=? and noticeId=?", new String[] { ownerId + "", noticeId + "" });
	}

	public synchronized void updateAllReadState(long ownerId, int readState) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("readState", readState);
		db.update(tableName, values, "ownerId=?", new String[] { ownerId + "" });
	}

	public synchronized void deleteNotice(TransferStats notice) {
		db = dbHelper.getWritableDatabase();
		// Keyed by ownerId and noticeId only; the other fields of notice are ignored.
		db.delete(tableName, "ownerId=? and noticeId=?",
				new String[] { notice.getOwnerId() + "", notice.getNoticeId() + "" });
	}

	public synchronized void deleteByOwner(long ownerId) {
		db = dbHelper.getWritableDatabase();
		// Removes every notice of that owner.
		db.delete(tableName, "ownerId=?", new String[] { ownerId + "" });
	}
}
