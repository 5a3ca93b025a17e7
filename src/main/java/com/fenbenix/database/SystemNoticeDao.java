/*
 * Caches system notices in the system_notice table; SearchParams objects carry each notice's
 * fields through getters that map to fixed columns. One shared instance comes from getInstance,
 * and the synchronized methods, most of those here, never reassign the shared database field at
 * the same time. Page queries, page counts, the latest-update lookup and the null case of
 * deleteByReleaseTime read AppApplication.currentUser's id, so that user must be set first.
 * saveAll writes rows and getNotices reads them back with the same mapping. The update and delete
 * methods target rows by ownId, by noticeId and sometimes by applicant.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 * 
 */
public class SystemNoticeDao {

	private DatabaseHelper dbHelper;

	private String table = "system_notice";

	private SQLiteDatabase database;

	/**
	 * Created on the first getInstance call with that call's context; contexts passed to later
	 * calls are not used.
	 */
	private static SystemNoticeDao instance;

	private SystemNoticeDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public synchronized static SystemNoticeDao getInstance(Context context) {

		if (instance == null)
			instance = new SystemNoticeDao(context);
		return instance;
	}

	public synchronized void saveAll(List<SearchParams> params) {

		database = dbHelper.getWritableDatabase();
		try {
			// Rows are inserted one at a time; an exception stops the loop, and rows already
			// inserted stay. Notices whose messageType is not 0 get no duplicate check, so saving
			// one twice stores two rows.
			for (SearchParams param : params) {
				// 消息类型为0且已有相同记录时，先删除旧记录再插入
				if (param.getLimit() == 0
						&& existsWithApplicant(param.getEndTime(),
								param.getOffset(), param.getExpireTime(),
								param.getLimit())) {
					deleteWithApplicant(param.getEndTime(), param.getOffset(),
							param.getExpireTime(), param.getLimit());
				}

				ContentValues cv = new ContentValues();
				// This mapping ties SearchParams getters to columns and must stay in step with
				// getNotices, which reads them back into the matching setters.
				cv.put("noticeId", param.getOffset());
				cv.put("messageType", param.getLimit());
				cv.put("releaseTime", param.getTotal());
				cv.put("title", param.getQuery());
				cv.put("content", param.getKeyword());
				cv.put("linkAdress", param.getToken());
				cv.put("status", param.getStartTime());
				cv.put("relId ", param.getRetryInterval());
				cv.put("ownId", param.getEndTime());
				cv.put("updateTime", param.getTimeout());

				// 申请信息
				cv.put("applyUserId", param.getExpireTime());
				cv.put("applyNickname", param.getName());
				cv.put("msg", param.getRemark());
				cv.put("agreest", param.getPageSize());
				cv.put("groupName", param.getSign());

				database.insert(table, null, cv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Matches on all four key columns; saveAll passes endTime, offset, expireTime and limit in
	 * that order.
	 */
	public boolean existsWithApplicant(long ownId, long noticeId,
			long applyUserId, long messageType) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from " + table
				+ " where ownId=? and noticeId=? and applyUserId=? and messageType=?";
		String[] args = { "" + ownId, "" + noticeId, "" + applyUserId,
				"" + messageType };
		Cursor cursor = database.rawQuery(sql, args);
		boolean exists = cursor.moveToNext();
		cursor.close();
		return exists;
	}

	/**
	 * Like existsWithApplicant but without applyUserId, so a row for any applicant on that notice
	 * counts.
	 */
	public boolean exists(long ownId, long noticeId, long messageType) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from " + table
				+ " where ownId=? and noticeId=? and messageType=?";
		String[] args = { "" + ownId, "" + noticeId, "" + messageType };
		Cursor cursor = database.rawQuery(sql, args);
		boolean exists = cursor.moveToNext();
		cursor.close();
		return exists;
	}


	/**
	 * Sets status on every notice row of the owner, not on a single notice.
	 */
	public synchronized void updateStatus(long ownId, long status) {
		database = dbHelper.getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("status", status);
			database.update(table, cv, "ownId=?", new String[] { ownId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void deleteByReleaseTime(String releaseTime) {
		database = dbHelper.getWritableDatabase();
		try {
			// A null releaseTime clears every row of the current user; any other value deletes the
			// rows with that releaseTime for all owners. Only SQLException is caught, so a null
			// currentUser throws out of this method.
			if (releaseTime == null)
				database.execSQL("delete from system_notice where ownId="
						+ AppApplication.currentUser.getUserId());
			else
				database.delete(table, "releaseTime=?",
						new String[] { releaseTime });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public synchronized void deleteWithApplicant(long ownId, long noticeId,
			long applyUserId, long messageType) {
		database = dbHelper.getWritableDatabase();
		try {
			database.delete(table,
					"ownId=? and noticeId=? and applyUserId=? and messageType=?",
					new String[] {
					"" + ownId, "" + noticeId, "" + applyUserId,
					"" + messageType });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes every row for the notice, whatever its applicant or message type.
	 */
	public synchronized void deleteNotice(long ownId, long noticeId) {
		database = dbHelper.getWritableDatabase();
		try {
			database.delete(table, "ownId=? and noticeId=?",
					new String[] { "" + ownId, "" + noticeId });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public synchronized List<SearchParams> getNotices(int pageNum, int pageSize) {
		// Paging is 1-based: pageNum 2 with pageSize 20 gives fromIndex 20, so results start at
		// the 21st notice by newest releaseTime.
		int fromIndex = (pageNum - 1) * pageSize;
		List<SearchParams> notices = new ArrayList<SearchParams>();
		database = dbHelper.getReadableDatabase();
		try {
			Cursor cursor = database
					.rawQuery(
							"select * from system_notice"
									+ " where ownId="
									+ AppApplication.currentUser.getUserId()
									+ " order by releaseTime desc " + " limit "
									+ fromIndex + "," + pageSize,
							null);
			while (cursor.moveToNext()) {
				SearchParams notice = new SearchParams();
				notice.setOffset((int) cursor.getInt(cursor
						.getColumnIndex("noticeId")));
				notice.setLimit((int) cursor.getInt(cursor
						.getColumnIndex("messageType")));
				notice.setTotal((int) cursor.getInt(cursor
						.getColumnIndex("releaseTime")));
				notice.setQuery(cursor.getString(cursor
						.getColumnIndex("title")));
				notice.setKeyword(cursor.getString(cursor
						.getColumnIndex("content")));
				notice.setToken(cursor.getString(cursor
						.getColumnIndex("linkAdress")));
				notice.setStartTime((long) cursor.getInt(cursor
						.getColumnIndex("status")));

				notice.setRetryInterval(cursor.getLong(cursor
						.getColumnIndex("relId")));

				notice.setEndTime((int) cursor.getInt(cursor
						.getColumnIndex("ownId")));
				notice.setTimeout((int) cursor.getInt(cursor
						.getColumnIndex("updateTime")));

				// 申请信息
				notice.setExpireTime((long) cursor.getLong(cursor
						.getColumnIndex("applyUserId")));
				notice.setName(cursor.getString(cursor
						.getColumnIndex("applyNickname")));
				notice.setRemark(cursor.getString(cursor
						.getColumnIndex("msg")));

				notice.setPageSize(cursor.getInt(cursor
						.getColumnIndex("agreest")));
				notice.setSign(cursor.getString(cursor
						.getColumnIndex("groupName")));
				notices.add(notice);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notices;
	}

	/**
	 * field and value are parallel arrays; value needs at least field.length entries, and each
	 * value is stored as a string. All rows of the notice are updated, whatever their applicant.
	 */
	public void updateNotice(long ownId, long noticeId, String[] field,
			String[] value) {
		database = dbHelper.getWritableDatabase();
		try {

			ContentValues cv = new ContentValues();
			for (int i = 0; i < field.length; i++)
				cv.put(field[i], value[i]);
			database.update(table,
					cv,
					"ownId=? and noticeId=?",
					new String[] { String.valueOf(ownId),
							String.valueOf(noticeId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as updateNotice but limited to the rows of one applicant.
	 */
	public void updateNoticeForApplicant(long ownId, long noticeId,
			long applicantId, String[] field, String[] value) {
		database = dbHelper.getWritableDatabase();
		try {

			ContentValues cv = new ContentValues();
			for (int i = 0; i < field.length; i++)
				cv.put(field[i], value[i]);
			database.update(table,
					cv,
					"ownId=? and noticeId=? and applyUserId=?",
					new String[] { String.valueOf(ownId),
							String.valueOf(noticeId),
							String.valueOf(applicantId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取总页数
	 */
	public synchronized int getPageCount(int pageSize) {
		database = dbHelper.getReadableDatabase();
		int records = 0;
		try {
			Cursor cursor = database.rawQuery("select * from system_notice"
					+ " where ownId="
					+ AppApplication.currentUser.getUserId(), null);
			records = cursor.getCount();
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Rounds up: 45 records with pageSize 20 gives 45/20 = 2, plus 1 for the remainder of 5,
		// so 3 pages; 40 records gives exactly 2, and 0 records gives 0. A pageSize of 0 throws
		// ArithmeticException here, outside the try.
		return records % pageSize > 0 ? records / pageSize + 1 : records
				/ pageSize;
	}

	/**
	 * Takes updateTime from the current user's row with the newest updateTime. Returns 0 when
	 * there are no rows or the query fails.
	 */
	public synchronized int getLatestUpdateTime() {
		database = dbHelper.getReadableDatabase();
		int updateTime = 0;
		try {
			// The cast makes the sort numeric even when updateTime is stored as text, so "9" does
			// not outrank "10".
			Cursor cursor = database.rawQuery("select * from system_notice"
					+ " where ownId="
					+ AppApplication.currentUser.getUserId()
					+ " order by cast(updateTime as integer) desc", null);
			if (cursor.moveToFirst()) {
				updateTime = cursor.getInt(cursor
						.getColumnIndex("updateTime"));
				cursor.close();
				return updateTime;
			} else
				cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
