package com.fenbenix.activities.device.avchat.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbenix.activities.device.avchat.cache.AvChatCache;

/**
 * 保存在本地的云信账号和 token，启动时用来自动登录。
 */
public class AvChatAccount {

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";

    /**
     * Returns null until an account is saved.
     */
    public static String getAccount() {
        return getPreferences().getString(KEY_ACCOUNT, null);
    }

    public static void setAccount(String account) {
        // apply() writes in the background, but the in-memory value is visible to reads at once.
        getPreferences().edit().putString(KEY_ACCOUNT, account).apply();
    }

    public static String getToken() {
        return getPreferences().getString(KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        getPreferences().edit().putString(KEY_TOKEN, token).apply();
    }

    private static SharedPreferences getPreferences() {
        // AvChatCache.init must run first, or the context is null. The avchat file is shared with
        // AvChatNotifyConfig, so keys must not clash.
        return AvChatCache.getContext().getSharedPreferences("avchat", Context.MODE_PRIVATE);
    }
}
