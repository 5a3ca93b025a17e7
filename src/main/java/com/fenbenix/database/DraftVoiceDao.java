/*
 * Stores voice drafts in the draft_voice table, one row per owner and voice path, mapping
 * ProgramInfo fields onto draft columns and back (title to voiceName, album to voicePath, bitDepth
 * to syncState, createdAt to ownerId, and so on). Every public method reassigns the shared
 * database field before using it. The private helpers insertVoice and queryVoices rely on that
 * field already being set, so they are reached only through save and queryPage. Drafts whose
 * syncState is 2 are left out of both counting and paging.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.ProgramInfo;

import java.util.ArrayList;
import java.util.List;

public class DraftVoiceDao {

	/**
	 * Overwritten by each public method; the private helpers read whatever value the latest call
	 * left here.
	 */
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;

	public DraftVoiceDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public void save(ProgramInfo info) {
		database = dbHelper.getWritableDatabase();
		insertVoice(info);
	}

	/**
	 * Counts the owner's drafts whose syncState is not 2; a count over no rows yields 0, so
	 * moveToFirst always finds a row.
	 */
	public int countDrafts(long userId) {
		database = dbHelper.getReadableDatabase();
		int result = 0;
		String sql1 = "select count(syncState) from draft_voice where syncState!=2 and ownerId="+userId;
		Cursor cursor1 = database.rawQuery(sql1, null);
		cursor1.moveToFirst();
		result = cursor1.getInt(0);
		cursor1.close();
		return result;
	}

	/**
	 * Every row matching both this name and this owner is removed.
	 */
	public void deleteByName(String name,long userId) {
		database = dbHelper.getWritableDatabase();
		database.delete("draft_voice", "voiceName=? and ownerId=?",
				new String[] {name,userId+""} );
	}
	public void deleteByPath(long userId, String path) {
		database = dbHelper.getWritableDatabase();
		database.delete("draft_voice", "ownerId=? and voicePath=?",
				new String[] {userId+"",path} );
	}

	/**
	 * Values pair with columns by index and are stored as text; rows are matched by name and
	 * owner.
	 */
	public void updateFields(String[] columns, String[] vals, String name,long userId) {
		database=dbHelper.getWritableDatabase();
		ContentValues value = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			value.put(columns[i], vals[i]);
		}
		database.update("draft_voice", value, "voiceName=? and ownerId=?",
				new String[] { name,userId+"" });
	}

	/**
	 * page is 1-based: page 3 with size 10 gives offset 20, returning rows 21 to 30 ordered by
	 * newest releaseTime.
	 */
	public List<ProgramInfo> queryPage(int page, int size, long userId) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from draft_voice where syncState!=2 and ownerId="+userId+" " +
				"order by releaseTime desc limit ?,?";
		String[] args = new String[] { String.valueOf((page - 1) * size),
				String.valueOf(size) };
		 return queryVoices(sql, args);
	}

	/**
	 * Reads through the database field set by the calling public method; releaseTime, ownerId and
	 * updateTime are read as ints.
	 */
	private List<ProgramInfo> queryVoices(String sql, String[] args) {
		List<ProgramInfo> programInfos = new ArrayList<ProgramInfo>();
		Cursor cursor = database.rawQuery(sql, args);
		while (cursor.moveToNext()) {
			ProgramInfo info = new ProgramInfo();
			info.setTitle(cursor.getString(cursor.getColumnIndex("voiceName")));
			info.setArtist(cursor.getString(cursor.getColumnIndex("voiceDesc")));
			info.setAlbum(cursor.getString(cursor.getColumnIndex("voicePath")));
			info.setTrackNo(cursor.getInt(cursor.getColumnIndex("voiceLength")));
			info.setRating(cursor.getInt(cursor.getColumnIndex("voiceSize")));
			info.setGenre(cursor.getString(cursor.getColumnIndex("voicePic")));
			info.setFileSize(cursor.getInt(cursor.getColumnIndex("releaseTime")));
			info.setBitDepth(cursor.getInt(cursor.getColumnIndex("syncState")));
			info.setCreatedAt(cursor.getInt(cursor.getColumnIndex("ownerId")));
			info.setUpdatedAt(cursor.getInt(cursor.getColumnIndex("updateTime")));
			programInfos.add(info);
		}
		cursor.close();
		return programInfos;
	}


	/**
	 * An existing draft with the same owner (createdAt) and path (album) is deleted first, so save
	 * replaces a draft rather than duplicating it.
	 */
	private void insertVoice(ProgramInfo info) {
		if (exists(info.getCreatedAt(), info.getAlbum())) {
			deleteByPath(info.getCreatedAt(), info.getAlbum());
		}
		ContentValues values = new ContentValues();
		values.put("voiceName", info.getTitle());
		values.put("voiceDesc", info.getArtist());
		values.put("voicePath", info.getAlbum());
		values.put("voiceLength", info.getTrackNo());
		values.put("voiceSize", info.getRating());
		values.put("voicePic", info.getGenre());
		values.put("releaseTime", info.getFileSize());
		values.put("syncState", info.getBitDepth());
		values.put("ownerId", info.getCreatedAt());
		values.put("updateTime", info.getUpdatedAt());
		database.insert("draft_voice", null, values);
	}

	/**
	 * True if any row matches; like the other public methods, it reassigns the shared database
	 * field.
	 */
	public boolean exists(long ownerId,String voicePath) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from draft_voice where ownerId=? and voicePath=?";
		String[] args = new String[] { String.valueOf(ownerId),voicePath};
		Cursor cursor = database.rawQuery(sql, args);
		boolean result = false;
		if (cursor.moveToNext()) {
			result = true;
		}
		cursor.close();
		return result;
	}
}
