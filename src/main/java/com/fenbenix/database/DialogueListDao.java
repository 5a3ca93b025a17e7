/*
 * Keeps one dialogue_list row per conversation partner and owner. Each row is updated from
 * incoming and outgoing Broadcast messages and read back as ItemInfo objects. Every public method
 * except close is synchronized on the single instance and reopens the database through
 * DatabaseHelper into the shared db field. Queries filter by owner id as well as partner id, so
 * rows for different logged-in users sit side by side. refreshSession reads the separate dialogue
 * table to rebuild a row after messages are deleted.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.ItemInfo;
import com.fenbenix.model.RankedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信会话列表（dialogue_list 表），每个对方用户一行：最后一条消息、时间和未读数。
 * ItemInfo 的字段对应：type 为对方 id，name 为昵称，author 为头像，count 为等级，level 为未读数，
 * date 为最后一条消息，label 为消息时间。
 */
public class DialogueListDao {

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static DialogueListDao instance;
	private SQLiteDatabase db;
	private String tableName = "dialogue_list";
	private DatabaseHelper dbHelper;

	private DialogueListDao() {
		dbHelper = new DatabaseHelper(AppApplication.context);
	}

	public synchronized static DialogueListDao getInstance() {
		if (instance == null) {
			instance = new DialogueListDao();
		}
		return instance;
	}

	/**
	 * Applies the messages in list order; each message is checked separately against the stored
	 * time.
	 */
	public synchronized void updateSessions(List<Broadcast> dialogues) {
		for (Broadcast item : dialogues) {
			updateSession(item);
		}
	}

	/**
	 * 用这条消息更新与对方的会话；对方发来且未读的消息使未读数加一。新会话的昵称头像取自好友表。
	 */
	public synchronized void updateSession(Broadcast item) {
		// For messages from others, the partner is whichever of anchor and listener is not the
		// owner. With owner 5, anchor 9 and listener 5, the partner is 9; with anchor 5 and
		// listener 9, it is also 9.
		long ownerId = AppApplication.currentUser.getUserId();
		// 自己发出的消息（VoiceMessageSender）userId 为 0，对方在 maxUsers
		long otherId = item.getUserId() == 0 ? item.getMaxUsers()
				: item.getAnchorId() == ownerId ? item.getListenerId() : item.getAnchorId();
		// Unread only when someone else sent it and its favorite count is 0.
		boolean unread = item.getAnchorId() != ownerId && item.getFavoriteCount() == 0;
		db = dbHelper.getWritableDatabase();
		String[] args = { otherId + "", ownerId + "" };
		Cursor cursor = db.rawQuery("select * from " + tableName + " where toUserId=? and ownerId=?", args);
		boolean exists = cursor.moveToFirst();
		// For a new partner, the count starts at 0 and there is no stored time.
		int unreadCount = exists ? cursor.getInt(cursor.getColumnIndex("unreadCount")) : 0;
		String time = exists ? cursor.getString(cursor.getColumnIndex("messageTime")) : null;
		cursor.close();
		// messageTime is stored as text and parsed so the comparison is numeric. A message with an
		// equal or later time replaces the stored last message.
		if (time != null && Long.parseLong(time) > item.getSendTime()) {
			// 比会话里的消息旧，只计未读
			if (unread) {
				ContentValues values = new ContentValues();
				values.put("unreadCount", unreadCount + 1);
				db.update(tableName, values, "toUserId=? and ownerId=?", args);
			}
			return;
		}
		ContentValues values = new ContentValues();
		values.put("message", item.getAnchorName());
		values.put("messageTime", item.getSendTime() + "");
		// The stored count is carried over and can only grow here; only clearUnread sets it back
		// to 0.
		values.put("unreadCount", unread ? unreadCount + 1 : unreadCount);
		if (exists) {
			db.update(tableName, values, "toUserId=? and ownerId=?", args);
		} else {
			RankedItem friend = new FriendDao(AppApplication.context).getFriend(ownerId, otherId);
			// With no matching friend entry, the row is inserted without nickname, avatar or
			// level.
			if (friend != null) {
				values.put("nickname", friend.getTitle());
				values.put("avatar", friend.getSubtitle());
				values.put("level", friend.getCount());
			}
			values.put("toUserId", otherId);
			values.put("ownerId", ownerId);
			db.insert(tableName, null, values);
		}
	}

	/**
	 * 按最后一条消息的时间从新到旧
	 */
	public synchronized List<ItemInfo> getSessionList(long ownerId) {
		List<ItemInfo> list = new ArrayList<ItemInfo>();
		db = dbHelper.getReadableDatabase();
		// The integer cast sorts by numeric time, so "10" comes before "9" in descending order,
		// which text order would reverse.
		Cursor cursor = db.rawQuery("select * from " + tableName
				+ " where ownerId=? order by cast(messageTime as integer) desc", new String[] { ownerId + "" });
		while (cursor.moveToNext()) {
			ItemInfo info = new ItemInfo();
			info.setId(cursor.getLong(cursor.getColumnIndex("_id")));
			info.setType(cursor.getInt(cursor.getColumnIndex("toUserId")));
			info.setName(cursor.getString(cursor.getColumnIndex("nickname")));
			info.setAuthor(cursor.getString(cursor.getColumnIndex("avatar")));
			info.setCount(cursor.getLong(cursor.getColumnIndex("level")));
			info.setLevel(cursor.getInt(cursor.getColumnIndex("unreadCount")));
			info.setDate(cursor.getString(cursor.getColumnIndex("message")));
			String time = cursor.getString(cursor.getColumnIndex("messageTime"));
			// A row with no time reports "0".
			info.setLabel(time == null ? "0" : time);
			list.add(info);
		}
		cursor.close();
		return list;
	}

	/**
	 * 当前用户是否有未读的会话
	 */
	public synchronized boolean hasUnread() {
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from " + tableName + " where ownerId=? and unreadCount>0",
				new String[] { AppApplication.currentUser.getUserId() + "" });
		// An empty result counts as no unread.
		boolean unread = cursor.moveToFirst() && cursor.getInt(0) > 0;
		cursor.close();
		return unread;
	}

	public synchronized void clearUnread(long friendId) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("unreadCount", 0);
		db.update(tableName, values, "toUserId=? and ownerId=?",
				new String[] { friendId + "", AppApplication.currentUser.getUserId() + "" });
	}

	/**
	 * 删除消息后用会话里剩下的最新一条更新最后消息；没有消息了则删除会话
	 */
	public synchronized void refreshSession(long friendId) {
		long ownerId = AppApplication.currentUser.getUserId();
		db = dbHelper.getWritableDatabase();
		String[] args = { friendId + "", ownerId + "" };
		// Picks the newest remaining message by numeric sendTime. The same args bind friendId to
		// sessionId and the owner to ownId.
		Cursor cursor = db.rawQuery("select dialogueContent, sendTime from dialogue where sessionId=? and ownId=?"
				+ " order by cast(sendTime as integer) desc limit 1", args);
		if (cursor.moveToFirst()) {
			ContentValues values = new ContentValues();
			values.put("message", cursor.getString(0));
			values.put("messageTime", cursor.getString(1));
			db.update(tableName, values, "toUserId=? and ownerId=?", args);
		} else {
			// With no messages left, the conversation row is removed.
			db.delete(tableName, "toUserId=? and ownerId=?", args);
		}
		cursor.close();
	}

	/**
	 * Unlike the other methods, this one takes the owner as a parameter instead of reading the
	 * current user.
	 */
	public synchronized void deleteSession(long friendId, long ownerId) {
		db = dbHelper.getWritableDatabase();
		db.delete(tableName, "toUserId=? and ownerId=?", new String[] { friendId + "", ownerId + "" });
	}

	/**
	 * Closes the helper shared by every method; later calls reopen the database through it.
	 */
	public void close() {
		dbHelper.close();
	}
}
