/*
 * Shows each message as its own notification rather than one merged entry. getTitle records the
 * unread count, and the id becomes 2000 plus that count, so successive counts give separate
 * entries. cancel removes ids 2000 through 2000 plus the last count. Tapping opens the app's
 * launch component, carrying the last message of an ordered map.
 */
package com.netease.nimlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.SdkCache;
import com.netease.nimlib.message.MessageImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 平铺式通知消息样式
 */
public final class UnfoldedNotification extends NotificationStyle {

    /**
     * Written only by getTitle and read by getNotificationId and cancel, so getTitle must be
     * called first in each round.
     */
    private int messageCount = 0; // 记录当前未读消息个数

    public UnfoldedNotification(Context context) {
        super(context);
    }

    @Override
    public final int getNotificationId() {
        // A count of 3 gives id 2003; the same count twice replaces the earlier notification.
        return messageCount + 2000;
    }

    @Override
    public final PendingIntent createPendingIntent(Map<String, MessageImpl> map) {
        Intent intent = new Intent();
        intent.setComponent(ComponentHelper.getLaunchComponent());
        // Only a LinkedHashMap is read, since its insertion order makes the last entry the newest
        // insertion; any other map adds no extra.
        if (map != null && map instanceof LinkedHashMap) {
            Iterator<Map.Entry<String, MessageImpl>> iter = map.entrySet().iterator();
            Map.Entry<String, MessageImpl> entry = null;
            while (iter.hasNext()) {
                entry = iter.next();
            }
            if (entry != null) {
                ArrayList<MessageImpl> aps = new ArrayList<MessageImpl>();
                aps.add(entry.getValue());
                // The newest message goes out as a one-element ArrayList under the notify-content
                // extra.
                intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", aps);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Fixed request code plus FLAG_UPDATE_CURRENT makes all these notifications share one
        // PendingIntent whose extras are replaced, so tapping an older one delivers the newest
        // message.
        return PendingIntent.getActivity(context, NotificationType.MESSAGE.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final String getTitle(int messageCount, Map<String, MessageImpl> map, String msgNickName, boolean showAppName) {
        this.messageCount = messageCount;
        // The count is stored here as a side effect of building the title.
        return showAppName ? getAppName() : msgNickName;
    }

    @Override
    public final String getContent(MessageImpl msg, String msgNickName, Map<String, MessageImpl> map, boolean hideContent) {
        return hideContent ? SdkCache.getStrings().status_bar_hidden_message_content : buildContent(msg, msgNickName);
    }

    @Override
    public final void decorateNotification(Notification notification, int messageCount) {

    }

    @Override
    public final void cancel(NotificationManager notificationManager) {
        // For a count of 3 this cancels ids 2000, 2001, 2002 and 2003 under the message tag.
        for (int i = 0; i <= messageCount; i++) {
            notificationManager.cancel(NotificationType.MESSAGE.getTag(), i + 2000);
        }
    }
}
