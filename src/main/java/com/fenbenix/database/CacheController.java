/*
 * Tracks, for each logged-in user, when each locally cached data set was last refreshed, in one
 * SQLite table named cache_controller. A row is keyed by a data-set name and the current user's
 * id, and may also carry a group id, collect id or serial number, so one data set can keep a
 * separate time for each group, collection or serial. The update-time getters and setters first
 * look for the matching row with a has*Row method, create it with the matching insert*Row method
 * if it is absent, and then read or write Update_Time. The interval getters only read and never
 * create rows. Every public method is synchronized on the single instance returned by getInstance,
 * and each one reads AppApplication.currentUser, so a user must be set before any call.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;

import java.util.HashMap;
import java.util.Map;

public class CacheController {
	/**
	 * Lazily created singleton; only the Context from the first getInstance call reaches the
	 * DatabaseHelper.
	 */
	private static CacheController instance = null;
	private DatabaseHelper dbHelper;
	/**
	 * Reassigned at the start of every method and then used by the private helpers that run inside
	 * the same synchronized call.
	 */
	private SQLiteDatabase database;
	/**
	 * Name of the bookkeeping table itself. Method parameters called tableName shadow it and name
	 * the cached data set, so code must write this.tableName to mean this table.
	 */
	private String tableName = "cache_controller";
	
	
	private CacheController(Context context){
		dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * Being synchronized, two threads cannot both see null and build two instances; the context
	 * argument of later calls is ignored.
	 */
	public static synchronized CacheController getInstance(Context context) {
		if (instance == null) {
			instance = new CacheController(context);
		}
		return instance;
	}
	
	/**
	 * Creates the plain row for a data set, with Update_Time 0 so the data set reads as never
	 * refreshed. It returns true only when insert gives a positive row id. A failed insert returns
	 * -1, and any exception, such as a null currentUser, leaves l at 0, so both cases give false.
	 * Example: "user" gets Interval 600 and "friend" gets 60.
	 */
	private synchronized boolean insertCacheRow(String tableName){
		boolean re = false;
		long l = 0;
		try {
			database = dbHelper.getWritableDatabase();
			int defInterval = 60;
			if(tableName.equals("user")){
				defInterval = 600;
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Table_Name", tableName);
			contentValues.put("Interval", defInterval);
			contentValues.put("Update_Time", 0);
			// Names missing from the remark map get an empty string. getRemarkMap builds a new map
			// on each call, so this line builds it twice.
			contentValues.put("Remarks", getRemarkMap().containsKey(tableName)? getRemarkMap().get(tableName) : "");
			// ownerId is stored in its text form, and every query here binds the same "" + id
			// string.
			contentValues.put("ownerId", "" + AppApplication.currentUser.getUserId());
			l = database.insert(this.tableName, null, contentValues);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (l > 0) {
			re = true;
		}
		return re;
	}
	
	/**
	 * Like insertCacheRow, but it also stores groupId, which makes the row separate from the plain
	 * row and from other groups of the same data set.
	 */
	private synchronized boolean insertGroupCacheRow(String tableName, long groupid){
		boolean re = false;
		long l = 0;
		try {
			database = dbHelper.getWritableDatabase();
			int defInterval = 60;
			if(tableName.equals("user")){
				defInterval = 600;
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Table_Name", tableName);
			contentValues.put("Interval", defInterval);
			contentValues.put("Update_Time", 0);
			contentValues.put("Remarks", getRemarkMap().containsKey(tableName)? getRemarkMap().get(tableName) : "");
			contentValues.put("ownerId", "" + AppApplication.currentUser.getUserId());
			contentValues.put("groupId", groupid);
			l = database.insert(this.tableName, null, contentValues);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (l > 0) {
			re = true;
		}
		return re;
	}
	
	/**
	 * Like insertCacheRow, but it also stores collectId, which keys the row to one collection.
	 */
	private synchronized boolean insertCollectCacheRow(String tableName, long collectId){
		boolean re = false;
		long l = 0;
		try {
			database = dbHelper.getWritableDatabase();
			int defInterval = 60;
			if(tableName.equals("user")){
				defInterval = 600;
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Table_Name", tableName);
			contentValues.put("Interval", defInterval);
			contentValues.put("Update_Time", 0);
			contentValues.put("Remarks", getRemarkMap().containsKey(tableName)? getRemarkMap().get(tableName) : "");
			contentValues.put("ownerId", "" + AppApplication.currentUser.getUserId());
			contentValues.put("collectId", collectId);
			l = database.insert(this.tableName, null, contentValues);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (l > 0) {
			re = true;
		}
		return re;
	}
	
	/**
	 * Like insertCacheRow, but it also stores serialNum, which keys the row to one serial number.
	 */
	private synchronized boolean insertSerialCacheRow(String tableName, String serialnum){
		boolean re = false;
		long l = 0;
		try {
			database = dbHelper.getWritableDatabase();
			int defInterval = 60;
			if(tableName.equals("user")){
				defInterval = 600;
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Table_Name", tableName);
			contentValues.put("Interval", defInterval);
			contentValues.put("Update_Time", 0);
			contentValues.put("Remarks", getRemarkMap().containsKey(tableName)? getRemarkMap().get(tableName) : "");
			contentValues.put("ownerId", "" + AppApplication.currentUser.getUserId());
			contentValues.put("serialNum", serialnum);
			l = database.insert(this.tableName, null, contentValues);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (l > 0) {
			re = true;
		}
		return re;
	}
	
	/**
	 * Returns Update_Time as a string, or "0" when no row can be read or anything throws.
	 * insertCacheRow swaps the database field to the writable handle, and the query below then
	 * uses that handle.
	 */
	public synchronized String getUpdateTime(String tableName){
		String result = "0";
		try {
			database = dbHelper.getReadableDatabase();
			if(!hasTableRow(tableName)){
				insertCacheRow(tableName);
			}
			// Reads only the plain row; group, collect or serial rows that share this table name
			// keep their own times.
			Cursor cursor = database.query(this.tableName, new String[]{"Update_Time"}, "Table_Name=? and ownerId=? and groupId is null and collectId is null and serialNum is null", new String[]{tableName, "" + AppApplication.currentUser.getUserId()}, null, null, null);
			if(cursor.moveToNext()){
				result = cursor.getString(cursor.getColumnIndex("Update_Time"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * The filter does not test the collect or serial columns, so any row with this name, group and
	 * owner matches.
	 */
	public synchronized String getGroupUpdateTime(String tableName, long groupId){
		String result = "0";
		try {
			database = dbHelper.getReadableDatabase();
			if(!hasGroupRow(tableName, groupId)){
				insertGroupCacheRow(tableName, groupId);
			}
			Cursor cursor = database.query(this.tableName, new String[]{"Update_Time"}, "Table_Name=? and groupId=? and ownerId=?", new String[]{tableName, groupId+"", AppApplication.currentUser.getUserId()+""}, null, null, null);
			if(cursor.moveToNext()){
				result = cursor.getString(cursor.getColumnIndex("Update_Time"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same flow as getGroupUpdateTime, keyed by collectId; a new collection reads as "0" from its
	 * freshly inserted row.
	 */
	public synchronized String getCollectUpdateTime(String tableName, long collectId){
		String result = "0";
		try {
			database = dbHelper.getReadableDatabase();
			if(!hasCollectRow(tableName, collectId)){
				insertCollectCacheRow(tableName, collectId);
			}
			Cursor cursor = database.query(this.tableName, new String[]{"Update_Time"}, "Table_Name=? and collectId=? and ownerId=?", new String[]{tableName, collectId+"", AppApplication.currentUser.getUserId()+""}, null, null, null);
			if(cursor.moveToNext()){
				result = cursor.getString(cursor.getColumnIndex("Update_Time"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same flow keyed by serialNum. The serial number is bound as given, so the row created and
	 * the row read use the same string.
	 */
	public synchronized String getSerialUpdateTime(String tableName, String serialnum){
		String result = "0";
		try {
			database = dbHelper.getReadableDatabase();
			if(!hasSerialRow(tableName, serialnum)){
				insertSerialCacheRow(tableName, serialnum);
			}
			Cursor cursor = database.query(this.tableName, new String[]{"Update_Time"}, "Table_Name=? and serialNum=? and ownerId=?", new String[]{tableName, serialnum, "" + AppApplication.currentUser.getUserId()}, null, null, null);
			if(cursor.moveToNext()){
				result = cursor.getString(cursor.getColumnIndex("Update_Time"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns the number of rows updated: normally 1, and 0 if the row could not be created or an
	 * exception was caught. Example: setUpdateTime("friend", 1500) on an empty table inserts a row
	 * with time 0, then updates it to 1500 and returns 1.
	 */
	public synchronized int setUpdateTime(String tableName, long updateTime){
		int result = 0;
		try {
			database = dbHelper.getWritableDatabase();
			if(!hasTableRow(tableName)){
				insertCacheRow(tableName);
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Update_Time", updateTime);
			// Matches only the plain row for this table and owner; group, collect or serial rows
			// keep their own times.
			result = database.update(this.tableName, contentValues, "Table_Name=? and ownerId=? and groupId is null and collectId is null and serialNum is null", new String[]{tableName, "" + AppApplication.currentUser.getUserId()});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Creates the group row if it is missing, then overwrites its time. The return value counts
	 * the rows that matched name, group and owner.
	 */
	public synchronized int setGroupUpdateTime(String tableName, long updateTime, long groupId){
		int result = 0;
		try {
			database = dbHelper.getWritableDatabase();
			if(!hasGroupRow(tableName, groupId)){
				insertGroupCacheRow(tableName, groupId);
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Update_Time", updateTime);
			result = database.update(this.tableName, contentValues, "Table_Name=? and groupId=? and ownerId=?", new String[]{tableName, groupId+"", AppApplication.currentUser.getUserId()+""});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Collect variant of setGroupUpdateTime; the row is created on first use with the default
	 * interval.
	 */
	public synchronized int setCollectUpdateTime(String tableName, long updateTime, long collectId){
		int result = 0;
		try {
			database = dbHelper.getWritableDatabase();
			if(!hasCollectRow(tableName, collectId)){
				insertCollectCacheRow(tableName, collectId);
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Update_Time", updateTime);
			result = database.update(this.tableName, contentValues, "Table_Name=? and collectId=? and ownerId=?", new String[]{tableName, collectId+"", AppApplication.currentUser.getUserId()+""});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Serial variant; the row is matched on the exact serialNum string.
	 */
	public synchronized int setSerialUpdateTime(String tableName, long updateTime, String serialnum){
		int result = 0;
		try {
			database = dbHelper.getWritableDatabase();
			if(!hasSerialRow(tableName, serialnum)){
				insertSerialCacheRow(tableName, serialnum);
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("Update_Time", updateTime);
			result = database.update(this.tableName, contentValues, "Table_Name=? and serialNum=? and ownerId=?", new String[]{tableName, serialnum, "" + AppApplication.currentUser.getUserId()});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Never creates a row and returns 0 when none matches. The filter tests only name and owner,
	 * so plain, group, collect and serial rows of one data set all match, and the loop keeps the
	 * Interval of the last row the cursor returns.
	 */
	public synchronized int getInterval(String tableName){
		int interval = 0;
		try {
			database = dbHelper.getReadableDatabase();   
			Cursor cursor = database.rawQuery("select Interval from cache_controller where Table_Name=? and ownerId=?", new String[]{tableName, "" + AppApplication.currentUser.getUserId()}); 
			while(cursor.moveToNext()){
				interval = cursor.getInt(cursor.getColumnIndex("Interval"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return interval;
	}
	
	/**
	 * Returns 0 when no group row exists yet; the row appears only after a group getter or setter
	 * has run for that group.
	 */
	public synchronized int getGroupInterval(String tableName, long gid){
		int interval = 0;
		try {
			database = dbHelper.getReadableDatabase();   
			Cursor cursor = database.rawQuery("select Interval from cache_controller where Table_Name=? and groupId=? and ownerId=?", new String[]{tableName, "" + gid, "" + AppApplication.currentUser.getUserId()}); 
			while(cursor.moveToNext()){
				interval = cursor.getInt(cursor.getColumnIndex("Interval"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return interval;
	}
	
	/**
	 * Same as getGroupInterval, keyed by the serial-number string.
	 */
	public synchronized int getSerialInterval(String tableName, String serialNum){
		int interval = 0;
		try {
			database = dbHelper.getReadableDatabase();   
			Cursor cursor = database.rawQuery("select Interval from cache_controller where Table_Name=? and serialNum=? and ownerId=?", new String[]{tableName, serialNum, "" + AppApplication.currentUser.getUserId()}); 
			while(cursor.moveToNext()){
				interval = cursor.getInt(cursor.getColumnIndex("Interval"));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return interval;
	}
	
	/**
	 * Not synchronized itself; it is called only from synchronized methods. Exceptions propagate
	 * to the caller's catch block, which then skips the insert and the query.
	 */
	private boolean hasTableRow(String tableName){
		boolean has = false;
		database = dbHelper.getReadableDatabase();
		String sql = "select * from " + this.tableName + " where Table_Name=? and ownerId=? and groupId is null and collectId is null and serialNum is null";
		String[] args = new String[]{tableName, AppApplication.currentUser.getUserId()+""};
		Cursor cursor = database.rawQuery(sql, args);
		if(cursor.moveToNext()){
			has = true;
		}
		cursor.close();
		return has;
	}
	
	/**
	 * Matches on name, group and owner only, the same filter the group getter and setter use, so
	 * every check and its later query agree.
	 */
	private boolean hasGroupRow(String tableName, long groupid){
		boolean has = false;
		database = dbHelper.getReadableDatabase();
		String sql = "select * from " + this.tableName + " where Table_Name=? and groupId=? and ownerId=?";
		String[] args = new String[]{tableName, groupid + "", AppApplication.currentUser.getUserId()+""};
		Cursor cursor = database.rawQuery(sql, args);
		if(cursor.moveToNext()){
			has = true;
		}
		cursor.close();
		return has;
	}
	
	/**
	 * Collect counterpart of hasGroupRow, binding collectId in its text form.
	 */
	private boolean hasCollectRow(String tableName, long collectId){
		boolean has = false;
		database = dbHelper.getReadableDatabase();
		String sql = "select * from " + this.tableName + " where Table_Name=? and collectId=? and ownerId=?";
		String[] args = new String[]{tableName, collectId + "", AppApplication.currentUser.getUserId()+""};
		Cursor cursor = database.rawQuery(sql, args);
		if(cursor.moveToNext()){
			has = true;
		}
		cursor.close();
		return has;
	}
	
	/**
	 * Serial counterpart, binding serialnum exactly as passed.
	 */
	private boolean hasSerialRow(String tableName, String serialnum){
		boolean has = false;
		database = dbHelper.getReadableDatabase();
		String sql = "select * from " + this.tableName + " where Table_Name=? and serialNum=? and ownerId=?";
		String[] args = new String[]{tableName, serialnum, AppApplication.currentUser.getUserId()+""};
		Cursor cursor = database.rawQuery(sql, args);
		if(cursor.moveToNext()){
			has = true;
		}
		cursor.close();
		return has;
	}
	
	/**
	 * Maps data-set names to the text stored in the Remarks column. A new HashMap is built on
	 * every call.
	 */
	private Map<String, String> getRemarkMap(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("user", "用户数据主表，缓存当前登录用户资料");
		map.put("friend", "缓存当前登录用户好友用户资料");
		map.put("collect_voice", "缓存当前用户收藏的声音数据");
		map.put("_group", "缓存当前用户群组信息");
		map.put("discuss", "缓存当前用户群组讨论信息");
		map.put("group_voice", "缓存当前用户群组声音信息");
		map.put("group_member", "缓存当前用户群组成员用户信息");
		map.put("subscribe_album", "缓存当前用户订阅的专辑信息");
		map.put("recommend_album", "缓存推荐给当前用户的专辑信息");
		map.put("attention", "缓存用户关注");
		map.put("release_voice", "缓存用户发布或转发的声音");
		map.put("collect", "缓存当前用户的收藏夹列表");
		map.put("fans_add", "缓存当前电台用户粉丝新增列表");
		map.put("fans_update", "缓存当前电台用户粉丝更新列表");
		map.put("friend_dynamic", "缓存好友动态列表");
		return map;
	}
}
