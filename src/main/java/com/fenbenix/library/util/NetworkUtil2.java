package com.fenbenix.library.util;

import android.content.Context;
import android.net.ConnectivityManager;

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
			// No active network counts as unavailable; any exception, such as a null context, also
			// yields false.
			if(systemService.getActiveNetworkInfo() != null){
				return systemService.getActiveNetworkInfo().isAvailable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
