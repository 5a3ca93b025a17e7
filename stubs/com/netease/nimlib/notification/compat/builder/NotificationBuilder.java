package com.netease.nimlib.notification.compat.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the NetEase NIM SDK's internal NotificationBuilder: fills a Notification whose fields
 * the embedded MessageNotifier also sets directly.
 */
public class NotificationBuilder {

    public final Notification notification = new Notification();

    public Bitmap largeIcon;

    public NotificationBuilder(Context context) {
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        return this;
    }

    public NotificationBuilder setTicker(CharSequence ticker) {
        notification.tickerText = ticker;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        notification.contentIntent = intent;
        return this;
    }

    public NotificationBuilder setColor(int color) {
        notification.color = color;
        return this;
    }

    public Notification build() {
        notification.largeIcon = largeIcon;
        return notification;
    }
}
