package com.fenbenix.activities.device.avchat.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbenix.activities.device.avchat.cache.AvChatCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 通知栏提醒的开关和保存的通知栏配置。
 */
public class AvChatNotifyConfig {

    private static final String KEY_NOTIFICATION = "notificationEnabled";
    private static final String KEY_SAVED = "configSaved";

    public static boolean isNotificationEnabled() {
        // Defaults to enabled when the user never set it.
        return getPreferences().getBoolean(KEY_NOTIFICATION, true);
    }

    /**
     * 没有保存过时返回 null
     */
    public static StatusBarNotificationConfig getSavedConfig() {
        SharedPreferences sp = getPreferences();
        // The saved flag tells "never saved" apart from a config whose stored fields are all zero
        // or null.
        if (!sp.getBoolean(KEY_SAVED, false)) {
            return null;
        }
        // Only these five fields are restored. Any other field keeps the default of a new config.
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = sp.getInt("notificationSmallIconId", 0);
        config.notificationSound = sp.getString("notificationSound", null);
        config.ledARGB = sp.getInt("ledARGB", 0);
        config.ledOnMs = sp.getInt("ledOnMs", 0);
        config.ledOffMs = sp.getInt("ledOffMs", 0);
        return config;
    }

    public static void saveConfig(StatusBarNotificationConfig config) {
        // The flag and all fields go in one edit, so a later read never sees the flag without the
        // values.
        getPreferences().edit()
                .putBoolean(KEY_SAVED, true)
                .putInt("notificationSmallIconId", config.notificationSmallIconId)
                .putString("notificationSound", config.notificationSound)
                .putInt("ledARGB", config.ledARGB)
                .putInt("ledOnMs", config.ledOnMs)
                .putInt("ledOffMs", config.ledOffMs)
                .apply();
    }

    private static SharedPreferences getPreferences() {
        // The same avchat file as AvChatAccount, so key names must stay distinct.
        return AvChatCache.getContext().getSharedPreferences("avchat", Context.MODE_PRIVATE);
    }
}
