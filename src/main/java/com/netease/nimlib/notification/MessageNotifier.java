/*
 * Builds and posts Android status-bar notifications for incoming messages, handing the title,
 * content, id, tap intent and final touch-up to a swappable NotificationStyle picked from the
 * SDK's status-bar config. showNotification first settles a sender display name and a session
 * name. It then asks the style for text and an id, picks small and large icons, and applies ring,
 * vibrate and LED rules throttled through lastNotifyTime before posting under the message tag.
 * updateNotificationStyle swaps styles only after the old style has cancelled what it posted. If
 * the config is null at construction, style stays null and showNotification does nothing.
 */
package com.netease.nimlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.SdkCache;
import com.netease.nimlib.database.DatabaseManager;
import com.netease.nimlib.database.util.SqlUtil;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.notification.compat.builder.NotificationBuilder;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.team.TeamMemberCache;

import java.util.Map;

/**
 * 消息通知
 */
public final class MessageNotifier {

    /**
     * Null when there was no status-bar config at construction; otherwise replaced only by
     * updateNotificationStyle.
     */
    private NotificationStyle style;

    private Context context = SdkCache.getContext();

    private NotificationManager notificationManager;

    /**
     * elapsedRealtime in ms of the last notification allowed to ring or vibrate; starting at 0,
     * the first call can alert unless the device booted less than 1500 ms earlier.
     */
    protected long lastNotifyTime = 0;

    /**
     * 消息通知构造函数，初始化通知需要的相关参数
     */
    public MessageNotifier() {
        // The config read here fixes the initial folded or unfolded style; later changes to
        // notificationFolded take effect only through updateNotificationStyle.
        StatusBarNotificationConfig config = SdkCache.getOptions().statusBarNotificationConfig;
        if (config != null) {
            if (config.notificationFolded) {
                style = new FoldedNotification(context);
            } else {
                style = new UnfoldedNotification(context);
            }
            NimLog.info("init notificationStyle " + (config.notificationFolded ? "FoldedNotification" : "UnfoldedNotification"));
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 显示消息通知
     *
     * @param msg               最新收到的消息
     * @param map               历史未读消息
     * @param msgNickName       消息发送方的昵称
     * @param msgCount          历史未读消息个数
     * @param isTargetAppInBack 为true时不响铃、不振动
     */
    public final void showNotification(MessageImpl msg, Map<String, MessageImpl> map, String msgNickName, int msgCount, boolean isTargetAppInBack) {
        StatusBarNotificationConfig config = SdkCache.getOptions().statusBarNotificationConfig;
        // The config is read again on every call, so removing it later stops notifications even
        // though style was built.
        if (config == null || style == null) {
            return;
        }

        // Nickname priority: the provider's display name, then the team nickname in team sessions,
        // then the caller's msgNickName, then the sender account, e.g. no provider name, no team
        // nick and an empty msgNickName give "u1" for sender u1.
        UserInfoProvider userInfoProvider = SdkCache.getOptions().userInfoProvider;
        String res = userInfoProvider != null
                ? userInfoProvider.getDisplayNameForMessageNotifier(msg.getFromAccount(), msg.getSessionId(), msg.getSessionType())
                : null;
        if (!TextUtils.isEmpty(res)) {
            msgNickName = res;
        } else {
            TeamMember member = msg.getSessionType() == SessionTypeEnum.Team
                    ? TeamMemberCache.getTeamMember(msg.getSessionId(), msg.getFromAccount())
                    : null;
            if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
                msgNickName = member.getTeamNick();
            } else if (TextUtils.isEmpty(msgNickName)) {
                msgNickName = msg.getFromAccount();
            }
        }

        // 单聊以发送方昵称作为会话名
        String sessionName = msg.getSessionType() == SessionTypeEnum.P2P ? msgNickName : null;
        // 群消息获取群名，转换特殊字符
        if (msg.getSessionType() == SessionTypeEnum.Team) {
            // Team sessions take their title from the local team table, keyed by the escaped
            // session id; the first row's name wins.
            String sql = "SELECT name from team where id=" + "'" + SqlUtil.escape(msg.getSessionId()) + "'";
            Cursor cursor = DatabaseManager.getInstance().getDatabase().rawQuery(sql);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    sessionName = cursor.getString(0);
                }
                // The cursor is closed before any later step, whether or not a row was found.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            // No row or a null name falls back to the raw session id.
            sessionName = sessionName == null ? msg.getSessionId() : sessionName;
        } else if (msg.getSessionType() != SessionTypeEnum.P2P) {
            // Sessions that are neither P2P nor Team show the app's label as the session name.
            sessionName = context.getString(context.getApplicationInfo().labelRes);
        }

        // getTitle must run before getNotificationId: UnfoldedNotification stores the count in
        // getTitle and derives its id from it, so the reverse order would reuse the previous
        // count's id.
        String title = style.getTitle(msgCount, map, sessionName, config.titleOnlyShowAppName);
        String content = style.getContent(msg, msgNickName, map, config.hideContent);
        int notificationId = style.getNotificationId();

        String ticker = null;
        MessageNotifierCustomization notifierCustomization = SdkCache.getOptions().messageNotifierCustomization;
        if (notifierCustomization != null) {
            ticker = notifierCustomization.makeTicker(msgNickName, msg);
        }
        if (TextUtils.isEmpty(ticker)) {
            // The customization's ticker wins; an empty or missing one falls back to the localized
            // template filled with sessionName.
            ticker = String.format(SdkCache.getStrings().status_bar_ticker_text, sessionName);
        }

        // A small icon id of 0 means use the application icon.
        int smallIconId = (config.notificationSmallIconId == 0) ? context.getApplicationInfo().icon : config.notificationSmallIconId;
        long when = msg.getTime();
        Bitmap largeBitmap = null;
        UserInfoProvider uip = SdkCache.getOptions().userInfoProvider;

        // Provider icons are used unless the style is folded and the map holds more than one
        // entry; a folded style therefore requires a non-null map here.
        if (uip != null && (!(style instanceof FoldedNotification) || map.size() <= 1)) {
            if (msg.getSessionType() == SessionTypeEnum.P2P) {
                // P2P avatars are fetched only for users the provider knows; a null avatar falls
                // back to the provider's default icon, used only if it is a BitmapDrawable.
                if (uip.getUserInfo(msg.getFromAccount()) != null) {
                    largeBitmap = uip.getAvatarForMessageNotifier(msg.getFromAccount());
                    if (largeBitmap == null) {
                        Drawable drawable = context.getResources().getDrawable(uip.getDefaultIconResId());
                        if (drawable instanceof BitmapDrawable) {
                            largeBitmap = ((BitmapDrawable) drawable).getBitmap();
                        }
                    }
                }
            } else if (msg.getSessionType() == SessionTypeEnum.Team) {
                largeBitmap = uip.getTeamIcon(msg.getSessionId());
            }
        }

        // Last resort is the app icon, and only when it is a BitmapDrawable; otherwise the
        // notification has no large icon.
        if (largeBitmap == null) {
            PackageManager pm = context.getPackageManager();
            Drawable drawable = context.getApplicationInfo().loadIcon(pm);
            if (drawable != null && drawable instanceof BitmapDrawable) {
                largeBitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }

        PendingIntent pendingIntent = style.createPendingIntent(map);
        // A null tap intent skips posting entirely, so no sound, vibration or throttle update
        // happens either.
        if (pendingIntent != null) {
            NotificationBuilder builder = new NotificationBuilder(context)
                    .setContentTitle(title)
                    .setContentText(content);
            // Auto-cancel removes the notification when the user taps it.
            builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
            builder.setContentIntent(pendingIntent)
                    .setTicker(ticker);
            builder.notification.icon = smallIconId;
            builder.notification.when = when;
            builder.largeIcon = largeBitmap;
            builder.setColor(config.notificationColor);
            long now = SystemClock.elapsedRealtime();
            // 距上次提醒不足1500ms时不再响铃、振动，且不更新提醒时间
            boolean needPlaySound = now - lastNotifyTime < 1500;
            if (!needPlaySound) {
                lastNotifyTime = now;
            }
            // Ring and vibrate also stay off whenever the caller reports the app in the
            // background.
            boolean needRing = config.ring && !needPlaySound && !isTargetAppInBack;
            boolean needVibrate = config.vibrate && !needPlaySound && !isTargetAppInBack;
            // A custom LED needs ledARGB other than -1 and both durations above 0; otherwise the
            // default lights are requested.
            boolean ledToUpdate = (config.ledARGB != -1 && config.ledOnMs > 0 && config.ledOffMs > 0);
            int defaults = ledToUpdate ? 0 : Notification.DEFAULT_LIGHTS;
            if (needVibrate) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            if (needRing) {
                // A configured sound URI replaces DEFAULT_SOUND rather than adding to it.
                if (config.notificationSound != null) {
                    builder.notification.sound = Uri.parse(config.notificationSound);
                    builder.notification.audioStreamType = Notification.STREAM_DEFAULT;
                } else {
                    defaults |= Notification.DEFAULT_SOUND;
                }
            }
            builder.notification.defaults = defaults;
            // FLAG_SHOW_LIGHTS accompanies DEFAULT_LIGHTS so the default LED actually blinks.
            if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
                builder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            }

            if (ledToUpdate) {
                builder.notification.ledARGB = config.ledARGB;
                builder.notification.ledOnMS = config.ledOnMs;
                builder.notification.ledOffMS = config.ledOffMs;
                boolean showLights = builder.notification.ledOnMS != 0 && builder.notification.ledOffMS != 0;
                // Only the FLAG_SHOW_LIGHTS bit is rewritten, keeping FLAG_AUTO_CANCEL; since
                // ledToUpdate requires both durations above 0, showLights is always true here.
                builder.notification.flags = (showLights ? Notification.FLAG_SHOW_LIGHTS : 0)
                        | (builder.notification.flags & ~Notification.FLAG_SHOW_LIGHTS);
            }

            Notification notification = builder.build();
            // Decoration runs on the built Notification so the style can adjust it using the
            // message count.
            style.decorateNotification(notification, msgCount);
            // Posting again with the same tag and id replaces the earlier notification instead of
            // adding one.
            notificationManager.notify(NotificationType.MESSAGE.getTag(), notificationId, notification);
            NimLog.logNotification("notification show success messageID = " + msg.getUuid() + " message count = " + msgCount);
        }
    }

    /**
     * 更新通知栏展示效果
     *
     * @param notificationFolded true = 使用折叠模式来显示通知栏, false = 使用平铺模式来显示通知栏
     */
    public final void updateNotificationStyle(boolean notificationFolded) {
        // XOR is true only when the requested mode differs from the current style; the old style
        // cancels its own notifications first, because the new one does not track the old ids.
        boolean updateFlag = (notificationFolded ^ style instanceof FoldedNotification);
        if (updateFlag) {
            cancelNotifications();
            if (notificationFolded) {
                style = new FoldedNotification(context);
            } else {
                style = new UnfoldedNotification(context);
            }
            NimLog.info("update notificationStyle to " + (notificationFolded ? "FoldedNotification" : "UnfoldedNotification"));
        }
    }

    /**
     * 检查通知栏消息是否为折叠形式
     *
     * @return true = 消息通知为折叠模式, fasle = 消息通知为平铺模式
     */
    public final boolean isFolded() {
        return style != null && style instanceof FoldedNotification;
    }

    /**
     * 清除通知
     */
    public final void cancelNotifications() {
        // Cancelling is delegated to the style because each style knows which ids it posted.
        if (style != null) {
            style.cancel(notificationManager);
        }
    }
}
