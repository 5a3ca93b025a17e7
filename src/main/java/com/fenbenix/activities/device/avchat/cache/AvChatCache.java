package com.fenbenix.activities.device.avchat.cache;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 音视频通话的内存缓存：应用上下文、当前云信账号和通知栏配置。
 */
public class AvChatCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig statusBarConfig;

    public static void init(Context appContext) {
        // Stores the application context, so holding it statically does not keep an Activity
        // alive.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        AvChatCache.account = account;
    }

    public static void setStatusBarConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    /**
     * 退出登录时清除账号
     */
    public static void clear() {
        // Only the account is cleared; the notification config stays.
        account = null;
    }
}
