/*
 * Builds and posts the audio playback notification from the static state that AudioPlayService
 * exposes: the current item, play state, play list and play index. show() rebuilds the whole
 * custom view on each call and posts it under a fixed id, so each call replaces the previous
 * notification, and cancel() removes it. Button taps go back to AudioPlayService through
 * PendingIntents that carry an "action" extra, while a tap on the body opens AudioPlayActivity.
 * findCurrentIndex() finds the current item in the play list to decide whether a next button is
 * offered.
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
import com.fenbenix.service.AudioPlayService;

/**
 * 播放音频的通知
 *
 */
public class AudioPlayNotification {
    /**
     * show() and cancel() share this fixed id; the download and update notifications use 102 and
     * 103, so the three never replace each other.
     */
    private final int notificationId = 101;
    private NotificationManager notificationManager;
    private Context context;

    public AudioPlayNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
    }

    public void show() {
        long when = System.currentTimeMillis();
        Notification notification = new Notification(R.drawable.logo_small, "\u4e00\u8bf4\u6b63\u5728\u64ad\u653e", when);

        RemoteViews remoteViews = null;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_playaudio);

        // 音频作者和标题
        if (AudioPlayService.currentItem != null) {
            remoteViews.setTextViewText(R.id.tv_audioauthor, AudioPlayService.currentItem.getAuthor());
            remoteViews.setTextViewText(R.id.tv_audioplaytitle, AudioPlayService.currentItem.getTitle());
        }
        // 播放状态
        if (AudioPlayService.playState == 1 || AudioPlayService.playState == 0) {
            Intent buttonIntent = new Intent(context, AudioPlayActivity.class);
            buttonIntent.putExtra("action", "stopPlay");
            // setClass replaces the component given to the constructor, so the tap is delivered to
            // AudioPlayService, not to the activity.
            buttonIntent.setClass(context, AudioPlayService.class);
            PendingIntent btPendingIntent = PendingIntent.getService(context, 0, buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_audionplay, btPendingIntent);
            remoteViews.setImageViewResource(R.id.ibtn_audionplay, R.drawable.btn_downalbum_stopplay);
        } else {
            Intent buttonIntent = new Intent(context, AudioPlayActivity.class);
            buttonIntent.putExtra("action", "startPlay");
            buttonIntent.setClass(context, AudioPlayService.class);
            PendingIntent btPendingIntent = PendingIntent.getService(context, 1000, buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_audionplay, btPendingIntent);
            remoteViews.setImageViewResource(R.id.ibtn_audionplay, R.drawable.btn_downalbum_startplay);
        }

        // 下一首
        int currentIndex = findCurrentIndex();
        // The next button is active only when the current item was found and playIndex is not the
        // last position: with 3 items and playIndex 1, 3 > 2 holds, but with playIndex 2 it fails.
        // The "sx" extra carries the found index plus one, so a found index of 1 sends 2.
        if (currentIndex != -1 && AudioPlayService.playList.size() > AudioPlayService.playIndex + 1) {// 不是最后一首
            Intent buttonIntent = new Intent(context, AudioPlayActivity.class);
            buttonIntent.putExtra("action", "playNext");
            buttonIntent.putExtra("sx", ++currentIndex);
            buttonIntent.setClass(context, AudioPlayService.class);
            PendingIntent btPendingIntent = PendingIntent.getService(context, 1001, buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_audionNextplay, btPendingIntent);
            remoteViews.setImageViewResource(R.id.ibtn_audionNextplay, R.drawable.btnbg_notificationplay_nextplay);
        } else {// 是最后一首
            // No click intent is set on this branch, so the button only shows the disabled image.
            remoteViews.setImageViewResource(R.id.ibtn_audionNextplay, R.drawable.btnbg_notificationplay_nonextplay);
        }
        notification.contentView = remoteViews;
        // 通知点击事件
        Intent intent = new Intent();
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP with
        // SINGLE_TOP brings back an existing AudioPlayActivity instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, AudioPlayActivity.class);
        // When no item is current, this extra is null.
        intent.putExtra("audio", AudioPlayService.currentItem);// 把音频传过去
        intent.putExtra("orderPlay", true);// 设置播放顺序

        PendingIntent pIntent = PendingIntent.getActivity(context, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.layout_notificationlayout, pIntent);
        notification.contentIntent = pIntent;
        notificationManager.notify(notificationId, notification);
    }

    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * 查找当前声音在列表中的位置
     */
    private int findCurrentIndex() {
        // Returns the first position whose audio id and album id both match the current item. When
        // nothing matches, including when currentItem is null, it returns 0 only if playIndex is
        // -1 and otherwise -1. An empty list gives -1.
        if (AudioPlayService.playList.isEmpty() == false) {
            for (int i = 0; i < AudioPlayService.playList.size(); i++) {
                if (AudioPlayService.currentItem != null && AudioPlayService.playList.get(i).getAudioId() == AudioPlayService.currentItem.getAudioId() && AudioPlayService.playList.get(i).getAlbumId() == AudioPlayService.currentItem
                        .getAlbumId()) {
                    return i;
                }
            }
            if (AudioPlayService.playIndex == -1) {
                return 0;
            }
            return -1;
        }
        return -1;
    }

}
