/*
 * Stores and queries rows of the collect_voice SQLite table, each built from an Album2 whose
 * fields are mapped onto differently named columns (id to voiceId, createTime to collectId,
 * updateTime to ownerId, status to collectName, and so on). Rows with a positive voiceId are
 * voices inside a folder; rows whose id is zero or below are saved as folder entries, which is why
 * the list and count queries filter on voiceId>0. saveVoices uses existsInCollect and
 * deleteVoiceInCollect to replace a voice already in the same folder, and hasCollectName to skip a
 * folder whose name is taken. Each method that touches the database catches and prints its
 * exceptions, so failures show up as empty lists, false or zero rather than thrown errors.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Album2;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的声音
 * */
public class CollectVoiceDao {
	/**
	 * Each instance builds its own helper in the constructor and opens databases through it.
	 */
	private DatabaseHelper helper;
	/**
	 * Reassigned by every method to the handle it just opened; it is not closed here.
	 */
	private SQLiteDatabase database;
	
	public CollectVoiceDao(Context context){
		helper = new DatabaseHelper(context);
	}
	
	/**
	 * 保存收藏的声音
	 * @param voiceArray 收藏的声音集合
	 * */
	public void saveVoices(List<Album2> voiceArray){
		// Inserts run one by one with no transaction, so an exception part way through keeps the
		// rows already inserted and skips the rest.
		try {
			database=helper.getWritableDatabase();
			for (Album2 audio2 : voiceArray) {
				boolean flag;
				// For voices the Album2 carries owner, folder and voice ids in updateTime,
				// createTime and id; for example id 7, createTime 3, updateTime 42 checks
				// ownerId=42, collectId=3, voiceId=7, and any match is deleted so the insert below
				// replaces it instead of adding a duplicate.
				if (0 < audio2.getId()) {// 收藏的声音
					flag = existsInCollect(audio2.getUpdateTime(), audio2.getCreateTime(), audio2.getId());
					if (flag) {// 存在
						deleteVoiceInCollect(audio2.getUpdateTime(), audio2.getCreateTime(), audio2.getId());// 删除
					}
				} else {// 收藏的收藏夹
					// The name check covers every row of the owner with that collectName, voice
					// rows included, since voice rows also store collectName.
					flag = hasCollectName(audio2.getUpdateTime(), audio2.getStatus()); // 是否有同名的收藏夹
					if (flag) {
						continue;// 不能创建同名的收藏夹
					}
				}
				// This column mapping must stay in step with the setters in getCollectVoices and
				// getUserVoices, which read the same columns back into the same fields.
				ContentValues values = new ContentValues();
				values.put("voiceId", audio2.getId());
				values.put("voiceName", audio2.getTitle());
				values.put("voiceDesc", audio2.getDescription());
				values.put("voicePath", audio2.getCover());
				values.put("voiceLength", audio2.getCount());
				values.put("voicePic", audio2.getAuthor());
				values.put("playCount", audio2.getStartTime());
				values.put("collectTime", audio2.getEndTime());
				values.put("collectId", audio2.getCreateTime());
				values.put("collectName", audio2.getStatus());
				values.put("ownerId", audio2.getUpdateTime());
				values.put("updateTime", audio2.getViewCount());
				values.put("avatar", audio2.getTag());
				values.put("level", audio2.getSort());
				values.put("nickname", audio2.getRemark());
				values.put("voiceSize", audio2.getWeight());
				// The row id returned by insert is ignored, so a failed insert is not reported to
				// the caller.
				database.insert("collect_voice", null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除声音
	 * @param userId
	 * @param voiceId
	 * */
	public void deleteVoice(long userId, long voiceId){
		// Matches on owner and voice only, so the voice is removed from every folder of that owner
		// at once.
		try {
			database=helper.getWritableDatabase();
			String where = "ownerId=? and voiceId=?";
			String[] args={userId+"",voiceId+""};
			database.delete("collect_voice", where, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 批量删除
	 * @param userId
	 * @param voiceArray
	 * */
	public void deleteVoices(long userId,List<Long> voiceArray){
		// Each id opens the database and deletes separately; the loop sits outside any try block,
		// so a null list throws to the caller.
		for (Long voiceId : voiceArray) {
			deleteVoice(userId, voiceId);
		}
	}
	
	/**
	 * 删除收藏夹内的声音
	 * @param userId
	 * @param collectId
	 * @param voiceId
	 * */
	public void deleteVoiceInCollect(long userId, long collectId, long voiceId){
		// Narrower than deleteVoice: only the row in one folder goes, which is what saveVoices
		// needs to replace a single entry.
		try {
			database=helper.getWritableDatabase();
			String where = "ownerId=? and collectId=? and voiceId=?";
			String[] args={userId+"", collectId+"", voiceId+""};
			database.delete("collect_voice", where, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 批量删除收藏夹内的声音
	 * @param userId
	 * @param collectId
	 * @param voiceArray
	 * */
	public void deleteVoicesInCollect(long userId, long collectId, List<Long> voiceArray){
		for (Long voiceId : voiceArray) {
			deleteVoiceInCollect(userId, collectId, voiceId);
		}
	}
	
	/**
	 * 删除收藏夹
	 * @param userId
	 * @param collectId
	 * */
	public void deleteVoicesByCollect(long userId, long collectId){
		// Removes every row of the owner with this collectId, whatever its voiceId.
		try {
			database=helper.getWritableDatabase();
			String where = "ownerId=? and collectId=?";
			String[] args={userId+"", collectId+""};
			database.delete("collect_voice", where, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取所有声音的id
	 * @param userId
	 * */
	public List<Long> getVoiceIds(long userId){
		List<Long> dataArray=new ArrayList<Long>();
		try {
			database=helper.getReadableDatabase();
			// There is no DISTINCT, so a voice kept in two folders appears twice in the result.
			String sql = "select (voiceId) from collect_voice where ownerId=? and voiceId>0 ";
			String[] args = { userId + "" };
			Cursor cursor = database.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				long id = cursor.getLong(cursor.getColumnIndex("voiceId"));
				dataArray.add(id);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataArray;
	}

	/**
	 * 分页查询收藏夹内的声音
	 * @param userId 用户id
	 * @param collectId 收藏夹id
	 * @param pageIndex 当前页
	 * @param pageSize  每页大小
	 * */
	public List<Album2> getCollectVoices(long userId, long collectId, int pageIndex, int pageSize){
		// pageIndex starts at 1; the offset is (pageIndex - 1) * pageSize, so page 3 of size 20
		// skips 40 rows and returns rows 41 to 60, newest collectTime first.
		List<Album2> dataArray=new ArrayList<Album2>();
		try {
			database=helper.getReadableDatabase();
			String sql = "select * from collect_voice where ownerId=? and collectId=? and voiceId>0 order by collectTime desc limit ?,?";
			String[] args = { userId + "", collectId + "", ((pageIndex - 1) * pageSize) + "", pageSize + "" };
			Cursor cursor = database.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				// The reverse of the mapping in saveVoices: each column goes back to the Album2
				// field it was taken from.
				Album2 audio2 = new Album2();
				audio2.setId(cursor.getLong(cursor.getColumnIndex("voiceId")));
				audio2.setTitle(cursor.getString(cursor.getColumnIndex("voiceName")));
				audio2.setDescription(cursor.getString(cursor.getColumnIndex("voiceDesc")));
				audio2.setCover(cursor.getString(cursor.getColumnIndex("voicePath")));
				audio2.setCount(cursor.getLong(cursor.getColumnIndex("voiceLength")));
				audio2.setAuthor(cursor.getString(cursor.getColumnIndex("voicePic")));
				audio2.setStartTime(cursor.getLong(cursor.getColumnIndex("playCount")));
				audio2.setEndTime(cursor.getLong(cursor.getColumnIndex("collectTime")));
				audio2.setCreateTime(cursor.getLong(cursor.getColumnIndex("collectId")));
				audio2.setStatus(cursor.getString(cursor.getColumnIndex("collectName")));
				audio2.setUpdateTime(cursor.getLong(cursor.getColumnIndex("ownerId")));
				audio2.setViewCount(cursor.getLong(cursor.getColumnIndex("updateTime")));
				audio2.setSort(cursor.getLong(cursor.getColumnIndex("level")));
				audio2.setTag(cursor.getString(cursor.getColumnIndex("avatar")));
				audio2.setRemark(cursor.getString(cursor.getColumnIndex("nickname")));
				audio2.setWeight(cursor.getLong(cursor.getColumnIndex("voiceSize")));
				dataArray.add(audio2);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataArray;
	}
	
	/**
	 * 分页查询用户收藏的所有声音
	 * */
	public List<Album2> getUserVoices(long userId, int pageIndex, int pageSize){
		// The same paging as getCollectVoices, but across all folders of the owner; folder rows
		// are left out by voiceId>0.
		List<Album2> dataArray=new ArrayList<Album2>();
		try {
			database=helper.getReadableDatabase();
			String sql = "select * from collect_voice where ownerId=? and voiceId>0 order by collectTime desc limit ?,?";
			String[] args = { userId + "", ((pageIndex - 1) * pageSize) + "", pageSize + "" };
			Cursor cursor = database.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				Album2 audio2 = new Album2();
				audio2.setId(cursor.getLong(cursor.getColumnIndex("voiceId")));
				audio2.setTitle(cursor.getString(cursor.getColumnIndex("voiceName")));
				audio2.setDescription(cursor.getString(cursor.getColumnIndex("voiceDesc")));
				audio2.setCover(cursor.getString(cursor.getColumnIndex("voicePath")));
				audio2.setCount(cursor.getLong(cursor.getColumnIndex("voiceLength")));
				audio2.setAuthor(cursor.getString(cursor.getColumnIndex("voicePic")));
				audio2.setStartTime(cursor.getLong(cursor.getColumnIndex("playCount")));
				audio2.setEndTime(cursor.getLong(cursor.getColumnIndex("collectTime")));
				audio2.setCreateTime(cursor.getLong(cursor.getColumnIndex("collectId")));
				audio2.setStatus(cursor.getString(cursor.getColumnIndex("collectName")));
				audio2.setUpdateTime(cursor.getLong(cursor.getColumnIndex("ownerId")));
				audio2.setViewCount(cursor.getLong(cursor.getColumnIndex("updateTime")));
				audio2.setSort(cursor.getLong(cursor.getColumnIndex("level")));
				audio2.setTag(cursor.getString(cursor.getColumnIndex("avatar")));
				audio2.setRemark(cursor.getString(cursor.getColumnIndex("nickname")));
				audio2.setWeight(cursor.getLong(cursor.getColumnIndex("voiceSize")));
				dataArray.add(audio2);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataArray;
	}
	
	/**
	 * 声音是否已经存在收藏夹内
	 * @param userId
	 * @param collectId
	 * @param voiceId
	 * */
	private boolean existsInCollect(long userId, long collectId, long voiceId){
		// True as soon as one matching row exists; an exception is printed and gives false.
		boolean flag = false;
		try {
			database=helper.getReadableDatabase();
			String sql = "select * from collect_voice where ownerId=? and collectId=? and voiceId=?";
			String[] args={userId+"", collectId+"", voiceId+""};
			Cursor cursor = database.rawQuery(sql, args);
			if (cursor.moveToNext()) {
				flag = true;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 是否已有同名的收藏夹
	 * @param userId
	 * @param collectName
	 * */
	private boolean hasCollectName(long userId, String collectName) {
		boolean flag = false;
		try {
			database=helper.getReadableDatabase();
			String sql = "select * from collect_voice where ownerId=? and collectName=?";
			String[] args={userId+"", collectName};
			Cursor cursor = database.rawQuery(sql, args);
			if (cursor.moveToNext()) {
				flag = true;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 声音是否已经收藏了
	 * @param userId
	 * @param voiceId
	 * */
	public boolean isVoiceCollected(long userId, long voiceId) {
		boolean flag = false;
		try {
			database = helper.getReadableDatabase();
			String sql = "select * from collect_voice where ownerId=? and voiceId=?";
			String[] args = { userId + "", voiceId + "" };
			Cursor cursor = database.rawQuery(sql, args);
			if (cursor.moveToNext()) {
				flag = true;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 收藏夹内声音数量
	 * @param userId
	 * @param collectId
	 */
	public int countCollectVoices(long userId, long collectId) {
		// count(*) always yields one row, so moveToFirst needs no check; folder rows are excluded,
		// and an error leaves the result at 0.
		int sum = 0;
		try {
			database = helper.getReadableDatabase();
			String sql = "select count(*) from collect_voice where ownerId=? and collectId=? and voiceId>0";
			String[] args = { userId + "", collectId + "" };
			Cursor cursor = database.rawQuery(sql, args);
			cursor.moveToFirst();
			sum = cursor.getInt(0);
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sum;
	}
	
}
