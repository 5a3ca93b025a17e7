/*
 * Stores per-robot settings in the "apppref" preferences file, with one key per setting and robot:
 * power, power state, sleep mode, shutdown timing, remaining time and selected time. Each key is a
 * fixed prefix followed by cid, so "KEY_ROBOT_POWER" with cid "7" becomes "KEY_ROBOT_POWER7".
 * Reads return -9999999 for a setting that was never saved, as PrefsHelper does.
 */
package com.fenbenix.util.prefs;

import android.content.SharedPreferences;
import android.util.Log;

public class RobotPrefs {

    /**
     * Set when the class loads. The field is still null at that point, so getPreferences() opens
     * the file through AppApplication's context on the first use of this class.
     */
    private static SharedPreferences cachedPreferences = getPreferences();

    /**
     * Returns the cached instance and reopens the file only while the field is still null.
     */
    private static SharedPreferences getPreferences() {
        if (cachedPreferences == null) {
            cachedPreferences = PrefsHelper.openPreferences("apppref");
        }
        return cachedPreferences;
    }

    public static void setPower(String cid, int power) {
        // A null cid is concatenated as the text "null", giving "KEY_ROBOT_POWERnull".
        String key = "KEY_ROBOT_POWER" + cid;
        PrefsHelper.putInt(getPreferences(), key, power);
    }

    public static int getPower(String cid) {
        String key = "KEY_ROBOT_POWER" + cid;
        return PrefsHelper.getInt(getPreferences(), key);
    }

    public static void setPowerState(String cid, int power_state) {
        String key = "KEY_ROBOT_POWER_STATE" + cid;
        PrefsHelper.putInt(getPreferences(), key, power_state);
    }

    public static int getPowerState(String cid) {
        String key = "KEY_ROBOT_POWER_STATE" + cid;
        return PrefsHelper.getInt(getPreferences(), key);
    }

    public static void setSleepMode(String cid, int mode) {
        String key = "KEY_ROBOT_SLEEP_MODE" + cid;
        PrefsHelper.putInt(getPreferences(), key, mode);
        Log.d("zuo", "saveRobotSleepMode prefInt:" + mode);
    }

    public static int getSleepMode(String cid) {
        String key = "KEY_ROBOT_SLEEP_MODE" + cid;
        int prefInt = PrefsHelper.getInt(getPreferences(), key); //省电模式
        Log.d("zuo", "getRobotSleepMode prefInt:" + prefInt);
        return prefInt;
    }

    public static void setShutdownTiming(String cid, int timing) {
        String key = "KEY_ROBOT_SHUTDOWN_TIMING" + cid;
        PrefsHelper.putInt(getPreferences(), key, timing);
    }

    public static void setRemainingTime(String cid, long time) {
        String key = "KEY_ROBOT_SHUTDOWN_SETTING_REMAING_TIME" + cid;
        // Saved as a long, so this key must be read through getRemainingTime(), which uses
        // getLong.
        PrefsHelper.putLong(getPreferences(), key, time);
    }

    public static long getRemainingTime(String cid) {
        String key = "KEY_ROBOT_SHUTDOWN_SETTING_REMAING_TIME" + cid;
        return PrefsHelper.getLong(getPreferences(), key);
    }

    public static void setSelectedTime(String cid, long time) {
        String key = "KEY_ROBOT_SHUTDOWN_SETTING_SELECTED_TIME" + cid;
        PrefsHelper.putLong(getPreferences(), key, time);
    }

    public static long getSelectedTime(String cid) {
        String key = "KEY_ROBOT_SHUTDOWN_SETTING_SELECTED_TIME" + cid;
        return PrefsHelper.getLong(getPreferences(), key);
    }

}
