package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.SdkCache;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Stand-in for the NetEase NIM SDK's NIMClient (the SDK is a client of NetEase's messaging and
 * video-call service, which can't be had). It keeps what the app hands it: the context and options
 * (in SdkCache), the login, the online-status observers and the notification switch.
 */
public class NIMClient {

    private static final NimAuth auth = new NimAuth();

    private static boolean notificationEnabled = true;

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        SdkCache.init(context, options != null ? options : new SDKOptions());
        // 有保存的登录信息时自动登录
        auth.autoLogin(info);
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class) {
            return clazz.cast(auth);
        }
        // Any other service throws here, unlike the SDK, which hands out each service interface it
        // defines.
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }
}
