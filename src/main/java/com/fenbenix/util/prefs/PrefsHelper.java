/*
 * Thin static wrappers around SharedPreferences that open a named file through the application
 * context and store or read int and long values. The writers reject a null preferences object or
 * an empty key with IllegalArgumentException. The readers reject only an empty key and return the
 * sentinel -9999999 when the preferences object is null or the key is absent.
 */
package com.fenbenix.util.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenbenix.application.AppApplication;

/**
 * <通过使用SharedPreferences类来保存和读取数据>
 * 
 */
class PrefsHelper {
    /**
     * 获取SharedPreferences
     * 
     * @param prefName pref文件名称
     * @return SharedPreferences
     */
    public static SharedPreferences openPreferences(String prefName) {
        // A null or empty name throws. Mode 0 is Context.MODE_PRIVATE, so the file belongs to this
        // app alone.
        if (TextUtils.isEmpty(prefName)) { throw new NullPointerException("prefName\u4e0d\u80fd\u4e3a\u7a7a"); }
        return AppApplication.getAppContext().getSharedPreferences(prefName, 0);
    }

    /**
     * 保存int类型数据
     * 
     * @param sharedPreferences SharedPreferences
     * @param prefKey 存储的key值
     * @param prefInt 存储的数据int
     */
    public static void putInt(SharedPreferences sharedPreferences, String prefKey, int prefInt) {
        if (sharedPreferences == null) { throw new IllegalArgumentException("sharedPreferences\u4e0d\u80fd\u4e3a\u7a7a"); }
        if (TextUtils.isEmpty(prefKey)) { throw new IllegalArgumentException("prefKey\u4e0d\u80fd\u4e3a\u7a7a"); }
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting a write failure to the caller.
        sharedPreferences.edit().putInt(prefKey, prefInt).apply();
    }

    /**
     * 取出int类型数据
     * 
     * @param sharedPreferences SharedPreferences
     * @param prefKey 存储的key值
     */
    public static int getInt(SharedPreferences sharedPreferences, String prefKey) {
        if (TextUtils.isEmpty(prefKey)) { throw new IllegalArgumentException("prefKey\u4e0d\u80fd\u4e3a\u7a7a"); }
        // A stored -9999999 cannot be told apart from a missing key or a null preferences object,
        // because all three return the same value.
        return sharedPreferences != null ? sharedPreferences.getInt(prefKey, -9999999) : -9999999;
    }

    /**
     * --------------------------- long ------------------------------------
     */
    /**
     * 保存long类型数据
     * 
     * @param sharedPreferences SharedPreferences
     * @param prefKey 存储的key值
     * @param prefLong 存储的数据long
     */
    public static void putLong(SharedPreferences sharedPreferences, String prefKey, long prefLong) {
        if (sharedPreferences == null) { throw new IllegalArgumentException("sharedPreferences\u4e0d\u80fd\u4e3a\u7a7a"); }
        if (TextUtils.isEmpty(prefKey)) { throw new IllegalArgumentException("prefKey\u4e0d\u80fd\u4e3a\u7a7a"); }
        // Stored as a long, so it must be read back with getLong; reading this key with getInt
        // throws ClassCastException.
        sharedPreferences.edit().putLong(prefKey, prefLong).apply();
    }

    /**
     * 取出long类型数据
     * 
     * @param sharedPreferences SharedPreferences
     * @param prefKey 存储的key值
     */
    public static long getLong(SharedPreferences sharedPreferences, String prefKey) {
        if (TextUtils.isEmpty(prefKey)) { throw new IllegalArgumentException("prefKey\u4e0d\u80fd\u4e3a\u7a7a"); }
        // Uses the same sentinel as getInt, widened to long.
        return sharedPreferences != null ? sharedPreferences.getLong(prefKey, -9999999L) : -9999999L;
    }

}
