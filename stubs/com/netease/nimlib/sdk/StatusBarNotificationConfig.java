package com.netease.nimlib.sdk;

import android.app.Activity;

/**
 * Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig: how a message notification looks
 * (read by the embedded com.netease.nimlib.notification.MessageNotifier).
 */
public class StatusBarNotificationConfig {

    /** 点击通知栏要跳转的页面 */
    public Class<? extends Activity> notificationEntrance;

    /** 0: the application icon */
    public int notificationSmallIconId;

    /** null: the system's default sound */
    public String notificationSound;

    public boolean ring = true;

    public boolean vibrate = true;

    /** -1 (or a duration not above 0): the system's default lights */
    public int ledARGB = -1;

    public int ledOnMs = -1;

    public int ledOffMs = -1;

    public boolean notificationFolded;

    public int notificationColor;

    public boolean hideContent;

    public boolean titleOnlyShowAppName;
}
