package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;

/**
 * Stand-in for the NetEase NIM SDK's internal SdkCache: what NIMClient.init was handed (the context
 * and options), read by the embedded com.netease.nimlib.notification classes.
 */
public final class SdkCache {

    private static Context context;

    private static SDKOptions options = new SDKOptions();

    private static final NimStrings strings = new NimStrings();

    public static void init(Context appContext, SDKOptions sdkOptions) {
        context = appContext.getApplicationContext();
        options = sdkOptions;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static NimStrings getStrings() {
        return strings;
    }
}
