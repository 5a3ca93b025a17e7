/*
 * Shows toasts through one shared static Toast: each showToast call cancels the previous one and
 * creates a new one, so rapid messages replace each other instead of queueing. Center toasts use
 * their own local instance and are not cancelled this way.
 */
package com.fenbenix.library.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {
	private static Toast toast = null;

	public static void showToast(Context context, int resourceId) {
		// The resource id is resolved through the context's resources, so context must not be
		// null.
		showToast(context, context.getResources().getText(resourceId),
				Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, CharSequence text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, CharSequence text,
			int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, text, duration);
		} else {
			toast.cancel();
			toast = Toast.makeText(context, text, duration);
		}
		toast.show();
	}

	public static void show(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, String text, int duration) {
		showToast(context, text, duration);
	}

	/**
	 * 在屏幕中央显示短时间提示信息
	 */
	public static void showCenterToast(Context context, CharSequence text) {
		showCenterToast(context, text, Toast.LENGTH_SHORT);
	}

	public static void showCenterToast(Context context, CharSequence text, int duration) {
		Toast toast = Toast.makeText(context,text,duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


}
