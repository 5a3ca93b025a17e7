package com.netease.nimlib.notification;

/**
 * Stand-in for the NetEase NIM SDK's internal NotificationType (beside the embedded notification
 * classes of this package): the tag the SDK posts its notifications under.
 */
public enum NotificationType {
    MESSAGE;

    public String getTag() {
        return "NIM_" + name();
    }
}
