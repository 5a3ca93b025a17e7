/*
 * Queries the connectivity service for the active network and reports whether it is available,
 * connected, or connected over mobile data. Failures such as a null context are printed and
 * reported as false.
 */
package com.fenbenix.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 获取网络工具
 */
public class NetworkUtil2 {

	/**
	 * 网络是否可用
	 * @param context
	 * @return true:网络可用 false:网络不可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// No active network means false; the info is fetched again for the availability check.
			if(systemService.getActiveNetworkInfo() != null){
				return systemService.getActiveNetworkInfo().isAvailable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 网络是否已连接
	 */
	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * 当前是否使用移动数据网络
	 */
	public static boolean isMobileConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		// A connected Wi-Fi or other non-mobile network returns false here.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	private static NetworkInfo activeNetwork(Context context) {
		try {
			return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
