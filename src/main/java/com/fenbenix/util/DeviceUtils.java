/*
 * Reads the current process name and the telephony device id from Android system services.
 */
package com.fenbenix.util;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtils {
	
	/**
	 * 获取当前进程名
	 *
	 */
	public static final String getCurrentProcessName(Context context) {

		ActivityManager am  = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

		String processName = null;

		// Scans for the running-process entry whose pid matches this process, sleeping 100 ms
		// between scans, and returns only once that name is non-empty.
		while(true){

		for(ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses())
		{
			if(info.pid == android.os.Process.myPid())
			{
				processName = info.processName;
				break;
			}
		}

		if(!TextUtils.isEmpty(processName))
		{
			return processName;
		}
		else
		{
			try 
			{
				Thread.sleep(100L);
			}
			catch (InterruptedException e) 
			{
				// An interrupted sleep is printed and polling carries on.
				e.printStackTrace();
			}
		}
		}
	} 
	
	/**
	 * 获取设备号
	 * @return
	 */
	public static String getDeviceId(Context context){
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

}
