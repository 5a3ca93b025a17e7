package com.fenbenix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.ItemPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信消息（dialogue 表）。sessionId 为对方的用户 id，ownId 为当前用户。id 为 dialogueId，anchorName 为内容，
 * sendTime 为发送时间，favoriteCount 为已读（1）未读（0）。拉取和推送的消息（PrivateMsgManager）：anchorId 为发送者，
 * listenerId 为接收者，viewCount 为消息类型，duration 为语音长度，voiceId/voiceAnchorName/voicePhoto/voiceUrl
 * 为分享的声音或直播。读出的消息和自己发出的消息（VoiceMessageSender）按 MessageAdapter 读的字段：listenerCount 为发送者，
 * maxUsers 为接收者，likeCount 为消息类型，anchorId 为语音长度，sortIndex/pushUrl/playUrl/shareUrl 为分享的声音或直播。
 */
public class DialogueDao {

	/**
	 * Lazily created singleton. Every public method is synchronized on it.
	 */
	private static DialogueDao instance;
	private SQLiteDatabase db;
	private String tableName = "dialogue";
	private DatabaseHelper dbHelper;

	private DialogueDao() {
		dbHelper = new DatabaseHelper(AppApplication.context);
	}

	public synchronized static DialogueDao getInstance() {
		if (instance == null) {
			instance = new DialogueDao();
		}
		return instance;
	}

	/**
	 * 同一条消息（dialogueId）只保存一次
	 */
	public synchronized void insertDialogues(List<Broadcast> dialogues) {
		db = dbHelper.getWritableDatabase();
		for (Broadcast item : dialogues) {
			// 自己发出的消息（VoiceMessageSender）userId 为 0，按读出时的字段
			boolean sent = item.getUserId() == 0;
			// Sent messages need a logged-in currentUser.
			long ownId = sent ? AppApplication.currentUser.getUserId() : item.getUserId();
			long sessionId = sent ? item.getMaxUsers()
					: item.getAnchorId() == ownId ? item.getListenerId() : item.getAnchorId();
			// Delete then insert keeps one row per dialogueId and owner. A repeated message
			// replaces the stored one.
			db.delete(tableName, "dialogueId=? and ownId=?", new String[] { item.getId() + "", ownId + "" });
			ContentValues values = new ContentValues();
			values.put("fromUserId", sent ? item.getListenerCount() : item.getAnchorId());
			values.put("toUserId", sent ? item.getMaxUsers() : item.getListenerId());
			values.put("dialogueId", item.getId());
			values.put("dialogueType", sent ? item.getLikeCount() : item.getViewCount());
			values.put("dialogueContent", item.getAnchorName());
			values.put("dialogueContentLength", sent ? item.getAnchorId() : item.getDuration());
			values.put("voiceId", item.getVoiceId());
			values.put("voiceName", sent ? item.getPushUrl() : item.getVoiceAnchorName());
			values.put("voicePic", sent ? item.getPlayUrl() : item.getVoicePhoto());
			values.put("voicePath", sent ? item.getShareUrl() : item.getVoiceUrl());
			values.put("sendTime", item.getSendTime());
			// Taken as received, so re-inserting overwrites a read flag that was set locally.
			values.put("isRead", item.getFavoriteCount());
			values.put("ownId", ownId);
			values.put("sessionId", sessionId);
			db.insert(tableName, null, values);
		}
	}

	/**
	 * 与 sessionId 的会话中第 page 页（从 1 开始，每页 size 条，从新到旧）；code 为总页数
	 */
	public synchronized ItemPage loadDialogues(int page, int size, long sessionId, long ownId) {
		db = dbHelper.getReadableDatabase();
		String[] args = { sessionId + "", ownId + "" };
		Cursor count = db.rawQuery("select count(*) from " + tableName + " where sessionId=? and ownId=?", args);
		int all = count.moveToFirst() ? count.getInt(0) : 0;
		count.close();
		List<Broadcast> items = new ArrayList<Broadcast>();
		// The cast makes string timestamps sort numerically. limit offset,count: page 3 with size
		// 20 skips 40 rows.
		Cursor cursor = db.rawQuery("select * from " + tableName
				+ " where sessionId=? and ownId=? order by cast(sendTime as integer) desc limit ?,?",
				new String[] { sessionId + "", ownId + "", (page - 1) * size + "", size + "" });
		while (cursor.moveToNext()) {
			Broadcast item = new Broadcast();
			item.setId(cursor.getLong(cursor.getColumnIndex("dialogueId")));
			item.setListenerCount(cursor.getLong(cursor.getColumnIndex("fromUserId")));
			item.setMaxUsers(cursor.getLong(cursor.getColumnIndex("toUserId")));
			item.setLikeCount(cursor.getLong(cursor.getColumnIndex("dialogueType")));
			item.setAnchorName(cursor.getString(cursor.getColumnIndex("dialogueContent")));
			item.setAnchorId(cursor.getLong(cursor.getColumnIndex("dialogueContentLength")));
			item.setVoiceId(cursor.getLong(cursor.getColumnIndex("voiceId")));
			item.setPushUrl(cursor.getString(cursor.getColumnIndex("voiceName")));
			item.setPlayUrl(cursor.getString(cursor.getColumnIndex("voicePic")));
			item.setShareUrl(cursor.getString(cursor.getColumnIndex("voicePath")));
			item.setSendTime(cursor.getLong(cursor.getColumnIndex("sendTime")));
			item.setFavoriteCount(cursor.getInt(cursor.getColumnIndex("isRead")));
			// Fields follow the sent layout, but userId here is ownId, not 0.
			item.setUserId(ownId);
			items.add(item);
		}
		cursor.close();
		ItemPage result = new ItemPage();
		result.setItems(items);
		// Ceiling division: 45 rows at size 20 give 3 pages, and 0 rows give 0. size must be
		// non-zero.
		result.setCode(all % size > 0 ? all / size + 1 : all / size);
		return result;
	}

	/**
	 * 对方发给我、我还没读的消息 id
	 */
	public synchronized List<Long> getUnreadDialogueIds(long friendId, long ownId) {
		List<Long> ids = new ArrayList<Long>();
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select dialogueId from " + tableName
				+ " where fromUserId=? and ownId=? and isRead=?", new String[] { friendId + "", ownId + "", "0" });
		while (cursor.moveToNext()) {
			ids.add(cursor.getLong(0));
		}
		cursor.close();
		return ids;
	}

	/**
	 * 对方发给当前用户的消息全部标为已读
	 */
	public synchronized void markSessionRead(long friendId) {
		// Needs a logged-in currentUser.
		updateRead("fromUserId=? and ownId=?", new String[] { friendId + "", AppApplication.currentUser.getUserId() + "" });
	}

	/**
	 * 我发给 toUserId 的这些消息对方已读
	 */
	public synchronized void markMessagesRead(Long toUserId, List<Long> msgIds) {
		// A null list is ignored, and an empty list changes nothing.
		if (msgIds == null) {
			return;
		}
		for (Long msgId : msgIds) {
			markStatusRead(toUserId, msgId);
		}
	}

	public synchronized void markStatusRead(Long toUserId, Long msgId) {
		// Matches on receiver and id only, without ownId, so every owner's copy of that message is
		// updated.
		updateRead("toUserId=? and dialogueId=?", new String[] { toUserId + "", msgId + "" });
	}

	public synchronized void markDialogueRead(long msgId, long userId, long senderId) {
		updateRead("dialogueId=? and ownId=? and fromUserId=?", new String[] { msgId + "", userId + "", senderId + "" });
	}

	private void updateRead(String where, String[] args) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("isRead", 1);
		// readTime is stored in seconds, the millis divided by 1000.
		values.put("readTime", System.currentTimeMillis() / 1000);
		db.update(tableName, values, where, args);
	}

	public synchronized void deleteDialogue(long dialogueId, long sessionId, long ownId) {
		db = dbHelper.getWritableDatabase();
		db.delete(tableName, "dialogueId=? and sessionId=? and ownId=?",
				new String[] { dialogueId + "", sessionId + "", ownId + "" });
	}

	public synchronized void deleteSession(long sessionId, long ownId) {
		db = dbHelper.getWritableDatabase();
		db.delete(tableName, "sessionId=? and ownId=?", new String[] { sessionId + "", ownId + "" });
	}

	/**
	 * The instance is shared, so closing affects every caller. The next get*Database call opens
	 * the database again.
	 */
	public void close() {
		dbHelper.close();
	}
}
