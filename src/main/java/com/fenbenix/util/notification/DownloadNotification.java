/*
 * Posts and removes an ongoing download-progress notification under the fixed id 102. Each
 * showProgress() call builds a fresh custom view with the title and percentage and reposts it,
 * replacing the previous one. A tap on it opens either the download manager screen or the main
 * screen, depending on startOrder.
 */
package com.fenbenix.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.my.DownLoadManageActivity;

/**
 * 下载的通知
 */
public class DownloadNotification {
    private final int notificationId = 102;
    private NotificationManager notificationManager;
    private Context context;

    public DownloadNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
    }


    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    public void showProgress(String audioTitle, int startOrder, int percent) {
        // A null title posts nothing and leaves any earlier progress notification as it was.
        if (audioTitle == null) {
            return;
        }
        long when = System.currentTimeMillis();
        Notification notification = new Notification(R.drawable.icon_logo, "\u4e00\u8bf4\u6b63\u5728\u4e0b\u8f7d", when);
        // Ongoing and no-clear, so the user cannot swipe it away; only cancel() removes it.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        RemoteViews remoteViews = null;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_downloadaudio);

        remoteViews.setTextViewText(R.id.tv_downaudiotitle, audioTitle);
        remoteViews.setTextViewText(R.id.tv_downaudiospeed, percent + "%");
        // The maximum is fixed at 100 and percent is passed unchanged, so callers supply 0 to 100;
        // the text shows the same value, so 42 gives "42%".
        remoteViews.setProgressBar(R.id.pbar_notificationdownpercent, 100, percent, false);

        notification.contentView = remoteViews;
        // 通知点击事件
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A startOrder of 0 opens DownLoadManageActivity, and any other value opens
        // MainPagerActivity.
        if (startOrder == 0) {// 从下载管理界面发出的通知
            intent.setClass(context, DownLoadManageActivity.class);
        } else {
            intent.setClass(context, MainPagerActivity.class);
        }
        PendingIntent pIntent = PendingIntent.getActivity(context, 1004, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.layout_downloadlayout, pIntent);
        notification.contentIntent = pIntent;
        notificationManager.notify(notificationId, notification);
    }
}
