/*
 * Stores and edits device state rows in the device_state table that DatabaseHelper creates. A
 * single shared instance owns the helper, and each method fetches the database itself, so calls
 * need no set order. Saving deletes rows with the same serial before inserting, so saving a device
 * again replaces it.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenbenix.model.Hardware;

import java.util.List;

public class DeviceStateDao {
	private static DeviceStateDao instance;
	private SQLiteDatabase database;
	private DatabaseHelper helper;
	private String tableName = "device_state";

	private DeviceStateDao(Context context) {
		helper = new DatabaseHelper(context);
	}
	/**
	 * 实例化 DeviceStateDao
	 * 
	 * @param context 
	 * @return DeviceStateDao 单例
	 */
	public static synchronized DeviceStateDao getInstance(Context context) {
		// Created once under the class lock; later calls return the same instance and ignore their
		// context argument.
		if (instance == null) {
			instance = new DeviceStateDao(context);
		}
		return instance;
	}

	/**
	 * 保存设备状态
	 * 
	 * @param hardware
	 *            设备对象
	 * @return long
	 *            插入的行ID
	 */
	public synchronized long saveDeviceState(Hardware hardware) {
		long result = 0;
		if (hardware != null) {
			// The check, delete and insert are separate statements with no transaction around
			// them.
			if (deviceExists(hardware.getSerialNum() + "")) {
				deleteDeviceState(hardware.getSerialNum() + "");
			}
			database = helper.getWritableDatabase();
			try {
				ContentValues values = new ContentValues();
				values.put("serialNum", hardware.getSerialNum());
				values.put("nickname", hardware.getNickname());
				values.put("desc", hardware.getDesc());
				values.put("state", hardware.getState());
				values.put("avatar", hardware.getAvatar());
				values.put("masterId", hardware.getMasterId());
				values.put("memberCount", hardware.getMemberCount());
				values.put("masterNickname", hardware.getMasterNickname());
				values.put("ownerId", hardware.getOwnerId());

				// The three permission columns take the volume, brightness and mode values.
				values.put("monitorPermis", hardware.getVolume());
				values.put("talkPermis", hardware.getBrightness());
				values.put("playPermis", hardware.getMode());
				// insert returns the new row id, or -1 if SQLite rejects the row; result stays 0
				// for null hardware or a caught exception.
				result = database.insert(tableName, null,
						values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 保存设备状态列表
	 * 
	 * @param list
	 * 			设备对象列表
	 */
	public synchronized void saveDeviceStates(List<Hardware> list) {
		// A null list throws NullPointerException; null elements are skipped by saveDeviceState.
		for (Hardware hardware : list) {
			saveDeviceState(hardware);
		}
	}

	/**
	 * 删除单个设备状态
	 * 
	 * @param serialNum
	 */
	public void deleteDeviceState(String serialNum) {
		database = helper.getWritableDatabase();
		// Removes every row with that serial; a null serial becomes the text null through
		// String.valueOf.
		database.delete(tableName, " serialNum=?",
				new String[] { String.valueOf(serialNum) });
	}

	/**
	 * 判断设备状态是否存在
	 * 
	 * @param serialNum
	 * @return boolean
	 */
	private synchronized boolean deviceExists(String serialNum) {
		database = helper.getReadableDatabase();
		boolean flag = false;
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select * from device_state where serialNum=?", new String[]{serialNum});
			if(cursor.moveToNext()){
				flag = true;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 更新设备状态
	 * 
	 * @param serialNum
	 * @param keys
	 * @param values
	 */
	public void updateDeviceState(String serialNum, String[] keys,
			String[] values) {
		database = helper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// Keys and values pair by index; a shorter values array throws, extra values are ignored,
		// and each value is stored as a string.
		for (int i = 0; i < keys.length; i++) {
			contentValues.put(keys[i], values[i]);
		}
		database.update(tableName, contentValues, "serialNum=?",
				new String[] { String.valueOf(serialNum) });
	}
	
	
}
