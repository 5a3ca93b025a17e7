/*
 * Defines the contract for notification styles: subclasses supply the id, tap intent, title,
 * content, post-build decoration and cancellation. The base class keeps the context and offers two
 * helpers that subclasses call. getAppName resolves the app label. buildContent turns a message
 * into its notification text by a fixed priority.
 */
package com.netease.nimlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.nimlib.SdkCache;
import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * 通知消息显示样式
 */
public abstract class NotificationStyle {

    protected Context context;

    public NotificationStyle(Context context) {
        this.context = context;
    }

    public abstract int getNotificationId();

    public abstract PendingIntent createPendingIntent(Map<String, MessageImpl> map);

    /**
     * MessageNotifier passes its session name in the msgNickName slot, and titleOnlyShowAppName as
     * showAppName.
     */
    public abstract String getTitle(int messageCount, Map<String, MessageImpl> map, String msgNickName, boolean showAppName);

    public abstract String getContent(MessageImpl msg, String msgNickName, Map<String, MessageImpl> map, boolean hideContent);

    public abstract void decorateNotification(Notification notification, int messageCount);

    public abstract void cancel(NotificationManager notificationManager);

    protected final String getAppName() {
        String appName;
        // A labelRes of 0 means the label is not a string resource, so it is read through
        // PackageManager instead.
        if (context.getApplicationInfo().labelRes == 0) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = null;
            try {
                ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            // If the package lookup fails, the app name is an empty string.
            appName = (String) (ai != null ? pm.getApplicationLabel(ai) : "");
        } else {
            appName = context.getString(context.getApplicationInfo().labelRes);
        }
        return appName;
    }

    /**
     * Text priority: the message's push content, then the customization's notify content, then the
     * message content, then a localized per-type template; each empty result falls through to the
     * next.
     */
    protected static String buildContent(MessageImpl msg, String msgNickName) {
        String text = null;

        if (!TextUtils.isEmpty(msg.getPushContent())) {
            return msg.getPushContent();
        }

        MessageNotifierCustomization notifierCustomization = SdkCache.getOptions().messageNotifierCustomization;
        if (notifierCustomization != null) {
            text = notifierCustomization.makeNotifyContent(msgNickName, msg);
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }

        // Text messages and any other message with non-empty content use the content itself; in
        // team sessions it is prefixed, so sender u1 saying hi gives "u1: hi".
        if (msg.getMsgType() == MsgTypeEnum.text || !TextUtils.isEmpty(msg.getContent())) {
            if (msg.getSessionType() == SessionTypeEnum.Team) {
                text = msgNickName + ": " + msg.getContent();
            } else {
                text = msg.getContent();
            }
            return text;
        }

        // Remaining types fill a localized template with the nickname; types not listed use the
        // unsupported-message template.
        switch (msg.getMsgType()) {
            case image:
                text = String.format(SdkCache.getStrings().status_bar_image_message, msgNickName);
                break;
            case audio:
                text = String.format(SdkCache.getStrings().status_bar_audio_message, msgNickName);
                break;
            case video:
                text = String.format(SdkCache.getStrings().status_bar_video_message, msgNickName);
                break;
            case file:
                text = String.format(SdkCache.getStrings().status_bar_file_message, msgNickName);
                break;
            case location:
                text = String.format(SdkCache.getStrings().status_bar_location_message, msgNickName);
                break;
            case notification:
                text = String.format(SdkCache.getStrings().status_bar_notification_message, msgNickName);
                break;
            case custom:
                text = String.format(SdkCache.getStrings().status_bar_custom_message, msgNickName);
                break;
            case avchat:
                text = String.format(SdkCache.getStrings().status_bar_avchat_message, msgNickName);
                break;
            case tip:
                text = String.format(SdkCache.getStrings().status_bar_tip_message, msgNickName);
                break;
            default:
                text = String.format(SdkCache.getStrings().status_bar_unsupported_message, msgNickName);
                break;
        }

        return text;
    }
}
