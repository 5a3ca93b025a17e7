package com.netease.nimlib.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.SdkCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Stand-in for the NetEase NIM SDK's internal ComponentHelper: the screen a message notification
 * opens, the configured entrance or else the app's launcher activity.
 */
final class ComponentHelper {

    static ComponentName getLaunchComponent() {
        Context context = SdkCache.getContext();
        StatusBarNotificationConfig config = SdkCache.getOptions().statusBarNotificationConfig;
        if (config != null && config.notificationEntrance != null) {
            return new ComponentName(context, config.notificationEntrance);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch != null ? launch.getComponent() : null;
    }
}
