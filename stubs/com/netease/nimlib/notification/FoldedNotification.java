package com.netease.nimlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.SdkCache;
import com.netease.nimlib.message.MessageImpl;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for the NetEase NIM SDK's internal FoldedNotification (the folded style beside the
 * embedded UnfoldedNotification): all unread messages share one notification, titled with the app's
 * name when they come from more than one session.
 */
public final class FoldedNotification extends NotificationStyle {

    private static final int NOTIFICATION_ID = 1000;

    public FoldedNotification(Context context) {
        super(context);
    }

    @Override
    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public PendingIntent createPendingIntent(Map<String, MessageImpl> map) {
        Intent intent = new Intent();
        intent.setComponent(ComponentHelper.getLaunchComponent());
        if (map != null && !map.isEmpty()) {
            intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<MessageImpl>(map.values()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, NotificationType.MESSAGE.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public String getTitle(int messageCount, Map<String, MessageImpl> map, String msgNickName, boolean showAppName) {
        return showAppName || (map != null && map.size() > 1) ? getAppName() : msgNickName;
    }

    @Override
    public String getContent(MessageImpl msg, String msgNickName, Map<String, MessageImpl> map, boolean hideContent) {
        return hideContent ? SdkCache.getStrings().status_bar_hidden_message_content : buildContent(msg, msgNickName);
    }

    @Override
    public void decorateNotification(Notification notification, int messageCount) {
        notification.number = messageCount;
    }

    @Override
    public void cancel(NotificationManager notificationManager) {
        notificationManager.cancel(NotificationType.MESSAGE.getTag(), NOTIFICATION_ID);
    }
}
