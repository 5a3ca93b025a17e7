/*
 * Static wrappers that store and fetch int, String and boolean settings by key through DeviceInfo.
 * Primitives are boxed on the way in and unboxed on the way out. The Context parameter is accepted
 * by every method but not used.
 */
package cn.jiguang.protocol;

import android.content.Context;

import cn.jiguang.core.storage.DeviceInfo;

import java.io.Serializable;

public class PreferenceHelper {
    public static void setInt(Context context, String str, int i) {
        DeviceInfo.put(str, Integer.valueOf(i));
    }

    public static void setString(Context context, String str, String str0) {
        DeviceInfo.put(str, (Serializable) str0);
    }

    public static void setBoolean(Context context, String str, boolean z) {
        DeviceInfo.put(str, Boolean.valueOf(z));
    }

    public static int getInt(Context context, String str, int i) {
        // The default goes to DeviceInfo.get boxed, and the returned Integer is unboxed, so a null
        // result would throw NullPointerException.
        return DeviceInfo.get(str, Integer.valueOf(i)
        ).intValue();
    }

    public static String getString(Context context, String str, String str0) {
        return DeviceInfo.get(str, str0);
    }

    public static boolean getBoolean(Context context, String str, boolean z) {
        return DeviceInfo.get(str, Boolean.valueOf(z)
        ).booleanValue();
    }
}
