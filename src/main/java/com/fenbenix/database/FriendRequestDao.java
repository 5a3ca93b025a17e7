/*
 * Stores friend requests in the "friend_request" table, carried in the general-purpose Statistics
 * model. Several deletes and queries take ownId from AppApplication.currentUser, so that user must
 * be set before they run. saveRequests replaces rows by deleting and then inserting,
 * getRequestPage reads the current user's requests with the newest requestTime first, and
 * updateRequestStatus either rewrites a status or removes the row.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics fields are stored in request columns: total is fromUserId, average is toUserId, peak
 * is ownId, label is nickname, unit is avatar, min is level, max is requestTime, low is
 * updateTime, sum is status.
 */
public class FriendRequestDao {

	private SQLiteDatabase db;
	private String tableName = "friend_request";
	private DatabaseHelper dbHelper;

	public FriendRequestDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public void saveRequests(List<Statistics> requestList) {
		db = dbHelper.getWritableDatabase();
		for (Statistics item : requestList) {
			// Existence is checked on fromUserId and toUserId, but the delete matches fromUserId
			// and the current user's ownId.
			if (hasRequest(item.getTotal() + "", item.getAverage() + "")) {
				deleteRequest(item.getTotal());
			}
			ContentValues values = new ContentValues();
			values.put("fromUserId", item.getTotal());
			values.put("status", item.getSum());
			values.put("fromNickname", item.getLabel());
			values.put("fromAvatar", item.getUnit());
			values.put("fromLevel", item.getMin());
			values.put("requestTime", item.getMax());
			values.put("toUserId", item.getAverage());
			values.put("message", item.getNote());
			values.put("ownId", item.getPeak());
			values.put("updateTime", item.getLow());
			db.insert(tableName, null, values);
		}
	}

	public boolean hasRequest(String from, String to) {
		boolean flag = false;
		db = dbHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " where fromUserId=? and toUserId=?";
		Cursor cursor = db.rawQuery(sql, new String[] { from, to });
		if (cursor.moveToNext()) {
			flag = true;
		}
		cursor.close();
		return flag;
	}
	
	/**
	 * Returns -1 when no row matches or when the stored status does not parse as an integer; the
	 * parse failure is caught and printed. After hasRequest confirms a match, the row is queried a
	 * second time to read its status.
	 */
	public synchronized int getRequestStatus(String from, String to)
	{
		int status = -1;
		if(this.hasRequest(from, to))
		{
			try {
				db = dbHelper.getReadableDatabase();
				String sql = "select * from " + tableName + " where fromUserId=? and toUserId=?";
				Cursor cursor = db.rawQuery(sql, new String[] { from, to });
				if (cursor.moveToNext()) 
				{
					status = Integer.parseInt(cursor.getString(cursor.getColumnIndex("status")));
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}
	
	public void deleteRequest(long from) {
		db = dbHelper.getWritableDatabase();
		// Removes every request from this sender that belongs to the current user.
		db.delete(tableName, "fromUserId=? and ownId=?", new String[] { from+"" ,AppApplication.currentUser.getUserId()+""});
	}

	public List<Statistics> getRequestPage(int page, int size) {
		List<Statistics> requests = new ArrayList<Statistics>();
		db = dbHelper.getReadableDatabase();
		// Pages start at 1. For example, page 2 with size 10 builds "limit 10,10", meaning offset
		// 10 and at most 10 rows.
		String sql = "select * from " + tableName + " where ownId=? order by requestTime desc limit " + ((page - 1) * size) + "," + size;
		Cursor cursor = db.rawQuery(sql, new String[] { AppApplication.currentUser.getUserId() + "" });
		while (cursor.moveToNext()) {
			Statistics item = new Statistics();
			// Every numeric column is read with getInt, so values beyond the int range are
			// narrowed.
			item.setTotal(cursor.getInt(cursor.getColumnIndex("fromUserId")));
			item.setLabel(cursor.getString(cursor.getColumnIndex("fromNickName")));
			item.setUnit(cursor.getString(cursor.getColumnIndex("fromAvatar")));
			item.setMin(cursor.getInt(cursor.getColumnIndex("fromLevel")));
			item.setSum(cursor.getInt(cursor.getColumnIndex("status")));
			item.setMax(cursor.getInt(cursor.getColumnIndex("requestTime")));
			item.setAverage(cursor.getInt(cursor.getColumnIndex("toUserId")));
			item.setNote(cursor.getString(cursor.getColumnIndex("message")));
			item.setPeak(cursor.getInt(cursor.getColumnIndex("ownId")));
			item.setLow(cursor.getInt(cursor.getColumnIndex("updateTime")));
			requests.add(item);
		}
		cursor.close();
		return requests;
	}

	public void updateRequestStatus(long status, String fromUserId) {
		db = dbHelper.getWritableDatabase();
		String toUserId = "" + AppApplication.currentUser.getUserId();
		ContentValues values = new ContentValues();
		values.put("status", status);
		// A status of 2 or 3 deletes the current user's row from this sender. Any other status is
		// written to every row from that sender, whatever its ownId.
		if (status == 2 || status == 3) {
			db.delete(tableName, "fromUserId=? and ownId=?", new String[] { fromUserId, toUserId });
		} else {
			db.update(tableName, values, "fromUserId=?", new String[] { fromUserId });
		}
	}
	
	public void updateRequest(long ownId, long fromUserId, String[] cols, String[] vals)
	{
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		for (int i = 0; i < cols.length; ++i) {
			values.put(cols[i], vals[i]);
		}
		db.update(tableName, values, "ownId=? and fromUserId=?", new String[] { String.valueOf(ownId),String.valueOf(fromUserId) });
	}

	public void updateRequestTime(long time) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("updateTime", time);
		// Only the row whose _id is 0 is updated.
		db.update(tableName, values, "_id=?", new String[] { 0 + "" });
	}

	public int getLatestUpdateTime() {
		int time = 0;
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from friend_request where ownId=? order by updateTime desc",
				new String[] {AppApplication.currentUser.getUserId()+""} );
		// Rows are ordered by updateTime descending, so the first row holds the largest value; the
		// method returns 0 when the current user has no rows.
		if (cursor.moveToFirst()) {
			time = cursor.getInt(cursor.getColumnIndex("updateTime"));
		}
		cursor.close();
		return time;
	}

	public int getPageCount(int size) {
		int page = 1;
		db = dbHelper.getReadableDatabase();
		// Counts rows for all owners, not only the current user.
		Cursor cursor = db.rawQuery("select * from friend_request", null);
		int all = cursor.getCount();
		cursor.close();
		// This is ceiling division: 25 rows with size 10 gives 2 full pages plus a remainder of 5,
		// so 3 pages; 20 rows gives 2, and 0 rows gives 0. A size of 0 throws ArithmeticException.
		if (all % size > 0) {
			page = all / size + 1;
		} else {
			page = all / size;
		}
		return page;
	}
	
	/**
	 * Closes any database opened through this DAO's helper.
	 */
	public void close()
	{
		dbHelper.close();
	}

}
