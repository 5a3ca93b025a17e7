package com.fenbenix.util.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 在状态栏显示推送通知，点击打开应用
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "push";
    private static NotificationHelper instance;
    private Context context;
    private NotificationManager manager;

    private NotificationHelper(Context context) {
        // Application context, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26, and notifications there need one; creating an existing
        // channel id again has no effect.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void show(int id, PushNotification push) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(push.getTitle())
                .setContentText(push.getContent())
                .setAutoCancel(push.isAutoCancel());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // id is also the request code, so each notification gets its own PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        // Showing with the same id replaces the earlier notification.
        manager.notify(id, builder.build());
    }

    public void cancelAll() {
        manager.cancelAll();
    }
}
