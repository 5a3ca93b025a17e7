/*
 * Converts between dp and pixels using the display density of the given context, and reads the
 * default display's size in pixels. Integer variants round the float results, and three aliases
 * delegate to dpToPxInt.
 */
package com.fenbenix.library.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 *This is the density utility 
 */
public class DensityUtil {

	public static float dpToPx(Context context, float dpValue) {
		// A null context gives -1 instead of throwing; the integer wrappers turn that into
		// (int)(-0.5) = 0.
		if (null == context) return -1.0F;
		float density = context.getResources().getDisplayMetrics().density;
		return  (dpValue * density);
	}

	public static int dip2px(Context context, float dpValue){
		return dpToPxInt(context, dpValue);
	}

	public static int dipToPx(Context context, float dpValue){
		return dpToPxInt(context, dpValue);
	}

	public static int dp2px(Context context, float dpValue){
		return dpToPxInt(context, dpValue);
	}

	public static float pxToDp(Context context,float pxValue){
		if(context == null){
			return -1.0F;
		}
		float density = context.getResources().getDisplayMetrics().density;
		return  (pxValue/density);
	}

	public static int dpToPxInt(Context context, float dpValue){
		// Adding 0.5 then truncating rounds non-negative values half up, e.g. 10 dp at density
		// 2.75 gives 27.5 + 0.5 = 28.
		return (int)(dpToPx(context, dpValue) + 0.5F);
	}

	public static int pxToDpInt(Context context,float pxValue){
		return (int)(pxToDp(context, pxValue) + 0.5F);
	}

	/**
	 * 获得屏的宽
	 * @param context Context
	 * @return width
	 */
	public static int getScreenWidth(Context context){
		// Unlike the converters there is no null guard here, so a null context throws.
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	/**
	 * 获得屏的高
	 * @param context Context
	 * @return height
	 */
	public static int getScreenHeight(Context context){
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}

}
