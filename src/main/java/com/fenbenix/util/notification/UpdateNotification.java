/*
 * Shows the progress of a new-version download under the fixed id 103, but only while
 * UpdateVersionService.downloading is true. Each call rebuilds the custom view with a percentage,
 * a progress bar, a cancel button that sends the "cancel" action to UpdateVersionService, and a
 * body tap that opens MainPagerActivity. cancel() removes the notification by its id.
 */
package com.fenbenix.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.service.UpdateVersionService;

/**
 * 版本更新的通知
 *
 */
public class UpdateNotification {
    private final int notificationId = 103;
    private NotificationManager notificationManager;
    private Context context;

    public UpdateNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
    }

    public void showProgress(int percent) {
        // When the flag is false, nothing is built or posted.
        if(UpdateVersionService.downloading) {
            long when = System.currentTimeMillis();
            Notification notification = new Notification(R.drawable.logo_small, "\u4e00\u8bf4\u6b63\u5728\u66f4\u65b0", when);

            RemoteViews remoteViews = null;
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_downloadnewversion);

            remoteViews.setTextViewText(R.id.btn_cancelupdate, "\u53d6\u6d88\u66f4\u65b0");
            remoteViews.setTextViewText(R.id.tv_percent, percent + "%");
            // The bar maximum is fixed at 100 and percent is not clamped, so callers pass 0 to
            // 100.
            remoteViews.setProgressBar(R.id.pr_download, 100, percent, false);

            Intent buttonIntent = new Intent(context, AudioPlayActivity.class);
            buttonIntent.putExtra("action", "cancel");
            // setClass overrides the activity given to the constructor, so the cancel button is
            // delivered to UpdateVersionService.
            buttonIntent.setClass(context, UpdateVersionService.class);
            PendingIntent btPendingIntent = PendingIntent.getService(context, 1000, buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.btn_cancelupdate, btPendingIntent);

            // 通知点击事件
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(context, MainPagerActivity.class);

            PendingIntent pIntent = PendingIntent.getActivity(context, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.layout_notificationlayout, pIntent);
            notification.contentIntent = pIntent;

            notification.contentView = remoteViews;
            // The flag is read again just before posting, so if it turned false while the view was
            // being built, nothing is posted.
            if(UpdateVersionService.downloading) {
                notificationManager.notify(notificationId, notification);
            }
        }
    }

    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            notificationManager.cancel(notificationId);
            notificationManager.cancel(notificationId);
        }
    }
}
