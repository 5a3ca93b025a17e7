/*
 * Handles push broadcasts from the JPush SDK and turns notification taps into screen launches. On
 * each broadcast the receiver first records whether the app's task is absent, in front or behind.
 * It then parses the notification's JSON extras into one of several fields chosen by content_type.
 * startTargetActivity reads those instance fields, so parseExtras must run before it on the same
 * instance. When no app task is found, every tap goes through LogoActivity with a "loginWay" tag;
 * otherwise most types open their target screen directly.
 */
package com.fenbenix.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import de.greenrobot.event.EventBus;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.LogoActivity;
import com.fenbenix.activities.SpecialAlbumActivity;
import com.fenbenix.activities.ToWebViewActivity;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.activities.device.group.HwGroupDiscussActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.activities.message.PrivateLetterDetailsActivity;
import com.fenbenix.activities.square.SquareActivity;
import com.fenbenix.activities.topic.TopicDetailsActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.FriendDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Album;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.Hardware;
import com.fenbenix.model.Live;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.SongRef;
import com.fenbenix.model.TextHolder;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 推送消息接收器
 */
public class JPUSHBroadCastReceiver extends BroadcastReceiver {

    /**
     * Holds the launch intent that startTargetActivity builds. It is replaced on every call.
     */
    private Intent intent;
    /**
     * Push type read from content_type. The value 1 means the extras were missing or had no
     * type-specific payload, and 0 means parsing threw. Values 2 to 11 select which of the fields
     * below holds the payload.
     */
    private int contentType = 0;
    /**
     * Result of getForegroundState: 0 when no matching task is found, 1 when that task is first in
     * the list, 2 when it is further down. It is refreshed at the start of every onReceive.
     */
    private int foreground = 0;
    /**
     * The fields from here down are payload holders. parseExtras fills only the one that matches
     * contentType and leaves the rest as they were.
     */
    private SongRef topic = null;
    private Audio voice = null;
    private Album album;
    private AlbumDetail square;
    private long dissertationId;
    private Group group;
    private String extUrl;
    private SongDetail user;
    private Live live;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        foreground = getForegroundState(context);
        // The registration-id and custom-message actions are matched only so that they fall
        // through with no effect. foreground is still computed for them.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //收到通知
            parseExtras(bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //点击通知消息
            int notifId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            JPushInterface.clearNotificationById(context, notifId);
            parseExtras(bundle);
            startTargetActivity(context);
        }
    }

    /**
     * Sets contentType to 1 before parsing, so a push with no extras string still counts as a
     * generic type-1 notification. Any JSON error, such as a missing "desc" or key, sets
     * contentType to 0. Payload fields assigned before the error keep their new values.
     */
    private void parseExtras(Bundle bundle) {
        contentType = 1;
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (extras != null) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // getInt throws when content_type is absent or not numeric, which sends control to
                // the catch block. An unknown number such as 12 matches no case and leaves
                // contentType at 12.
                contentType = jsonObject.getInt("content_type");
                switch (contentType) {
                    case 2:
                        JSONObject jsonObject2 = jsonObject.getJSONObject("desc");
                        topic = new SongRef();
                        topic.setTopicId(jsonObject2.getInt("topic_id"));
                        break;
                    case 3:
                        JSONObject jsonObject3 = jsonObject.getJSONObject("desc");
                        voice = new Audio();
                        voice.setVoiceId(jsonObject3.getInt("voice_id"));
                        break;
                    case 4:
                        JSONObject jsonObject4 = jsonObject.getJSONObject("desc");
                        album = new Album();
                        album.setId(jsonObject4.getInt("album_id"));
                        break;
                    case 5:
                        JSONObject jsonObject5 = jsonObject.getJSONObject("desc");
                        square = new AlbumDetail();
                        square.setId(jsonObject5.getInt("activity_id"));
                        break;
                    case 6:
                        JSONObject jsonObject6 = jsonObject.getJSONObject("desc");
                        // The id is read as an int and widened to the long field, so ids beyond
                        // int range fail here and set contentType to 0.
                        dissertationId = jsonObject6.getInt("dissertation_id");
                        break;
                    case 7:
                        // Group pushes are built only while AppUtils.isLoggedIn is true and a user
                        // id is set; otherwise all notifications are cleared and group stays as
                        // before.
                        if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
                            JSONObject jsonObject7 = jsonObject.getJSONObject("desc");
                            group = new Group();
                            Hardware hardware = new Hardware();
                            group.setGroupType(jsonObject7.getLong("group_type"));
                            group.setGroupMasterId(jsonObject7.getLong("master_id"));
                            group.setGroupName(jsonObject7.getString("group_name"));
                            // The group_id string is kept as the hardware serial number, not as a
                            // numeric group id on the Group itself.
                            hardware.setSerialNum(jsonObject7.getString("group_id"));
                            group.setHardwareInfo(hardware);
                        }else{
                            JPushInterface.clearAllNotifications(AppApplication.context);
                        }
                        break;
                    case 8:
                        JSONObject jsonObject8 = jsonObject.getJSONObject("desc");
                        extUrl = jsonObject8.getString("ext_url");
                        break;
                    case 9:
                        JSONObject jsonObject9 = jsonObject.getJSONObject("desc");
                        user = new SongDetail();
                        // from_user_id is read twice: once for the user object and again below as
                        // the key for the friend lookup.
                        user.setId(jsonObject9.getLong("from_user_id"));
                        user.setTitle(jsonObject9.getString("from_user_name"));
                        FriendDao friendDao = new FriendDao(AppApplication.context);
                        // The sender's subtitle comes from the local friend table for the current
                        // user; if getFriend returns null the subtitle is left unset.
                        RankedItem friend = friendDao.getFriend(AppApplication.currentUser.getUserId(), jsonObject9.getLong("from_user_id"));
                        if (friend != null) {
                            user.setSubtitle(friend.getSubtitle());
                        }
                        break;
                    case 10:
                        JSONObject jsonObject10 = jsonObject.getJSONObject("desc");
                        // Types 10 and 11 parse the same way into the same Live field. They differ
                        // only by contentType.
                        live = new Live();
                        live.setLiveId(jsonObject10.getLong("live_id"));
                        break;
                    case 11:
                        JSONObject jsonObject11 = jsonObject.getJSONObject("desc");
                        live = new Live();
                        live.setLiveId(jsonObject11.getLong("live_id"));
                        break;
                }
            } catch (Exception e) {
                contentType = 0;
            }
        }
    }

    /**
     * Chooses the launch from foreground, then from contentType. With foreground 0, every type,
     * including 0, 1 and unknown values, starts LogoActivity with NEW_TASK, SINGLE_TOP and
     * CLEAR_TOP, plus a "loginWay" tag and a payload extra for types 2 to 11. With foreground 1 or
     * 2, each type opens its own screen, type 1 only posts an event, and type 0 or an unknown type
     * does nothing.
     */
    private void startTargetActivity(Context context) {
        intent = new Intent();
        Logger2.log(foreground + "===", new Object[0]);
        if (foreground == 0) { //应用未在运行
            switch (contentType) {
                case 0:
                case 1:
                    intent.setClass(context, LogoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 2:
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "hotTalkJPush");
                    intent.putExtra("topicList", topic);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                // This case builds a fresh Intent over the field before adding extras. The other
                // cases reuse the one made at the top of the method.
                case 3:
                    intent = new Intent();
                    intent.putExtra("audio", voice);
                    intent.putExtra("loginWay", "hotAudioJPush");
                    intent.setClass(context, LogoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 4:
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "album");
                    intent.putExtra("album", album);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 5:
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "square");
                    intent.putExtra("square", square);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 6:
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "dissertation");
                    intent.putExtra("dissertation", dissertationId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                // Unlike the in-app branch, this path does not check login state and passes the
                // group field as it is.
                case 7:
                    JPushInterface.clearAllNotifications(context);
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "group");
                    intent.putExtra("group", group);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 8:
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "extUrl");
                    intent.putExtra("extUrl", extUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 9:
                    JPushInterface.clearAllNotifications(context);
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "users");
                    intent.putExtra("users", user);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 10:
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "live");
                    intent.putExtra("live", live);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case 11:
                    intent.setClass(context, LogoActivity.class);
                    intent.putExtra("loginWay", "live");
                    intent.putExtra("live", live);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                // Reached for unknown types, for example 12, which get the same plain LogoActivity
                // launch as types 0 and 1.
                default:
                    intent.setClass(context, LogoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
            }
        } else {
            switch (contentType) {
                case 1:
                    // No screen is started for type 1 while the app is running. The event is
                    // posted on the default EventBus with the text "MainPagerActivity_version".
                    EventBus.getDefault().post(new TextHolder("MainPagerActivity_version"));
                    break;
                case 2:
                    // The topic launch is skipped when parsing never set topic.
                    if (topic != null) {
                        intent.putExtra("topicList", topic);
                        intent.setClass(context, TopicDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Each in-app launch sets an explicit class, so that class picks the
                        // target activity and the DIAL action string is only carried along with
                        // the intent.
                        intent.setAction("android.intent.action.DIAL");
                        context.startActivity(intent);
                    }
                    break;
                case 3:
                    // The player gets a one-item play list that holds just the pushed audio,
                    // together with that same audio as the current item.
                    List<Audio> hehe = new ArrayList<>();
                    hehe.add(voice);
                    intent.putExtra("playList", (ArrayList<Audio>) hehe);
                    intent.putExtra("audio", voice);
                    intent.setClass(context, AudioPlayActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;
                case 4:
                    intent.putExtra("album", album);
                    intent.setClass(context, AlbumDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;
                case 5:
                    intent.putExtra("square", square);
                    intent.setClass(context, SquareActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;
                case 6:
                    intent.putExtra("dissertation_id", dissertationId);
                    intent.setClass(context, SpecialAlbumActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;
                case 7:
                    JPushInterface.clearAllNotifications(context);
                    // Login is checked again at launch time, so the group screen opens only while
                    // the user is still logged in. Notifications are cleared either way.
                    if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
                        intent.putExtra("group", group);
                        intent.setClass(context, HwGroupDiscussActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.intent.action.DIAL");
                        context.startActivity(intent);
                    }
                    break;
                case 8:
                    intent.putExtra("url", extUrl);
                    intent.setClass(context, ToWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;
                case 9:
                    JPushInterface.clearAllNotifications(context);
                    intent.setClass(context, PrivateLetterDetailsActivity.class);
                    intent.putExtra("user", user);
                    // The sender's id is sent twice, once inside the user object and once as a
                    // plain participant_uid long.
                    intent.putExtra("participant_uid", user.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;
                case 10:
                    JPushInterface.clearAllNotifications(context);
                    intent.setClass(context, LiveBroadcastActivity.class);
                    intent.putExtra("live",live);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;
                case 11:
                    JPushInterface.clearAllNotifications(context);
                    intent.setClass(context, LiveBroadcastActivity.class);
                    intent.putExtra("live",live);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.DIAL");
                    context.startActivity(intent);
                    break;

            }
        }
    }

    /**
     * Scans up to 100 running tasks in the order ActivityManager returns them. The first task
     * whose top and base activities both belong to a fixed package decides the result: index 0
     * gives 1 and any later index gives 2. For example, a match at i = 2 returns 2, and no match
     * returns 0.
     */
    private int getForegroundState(Context context) {
        int state = 0;  //未运行
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
        for (int i = 0; i < taskList.size(); i++) {
            ActivityManager.RunningTaskInfo ti = taskList.get(i);
            if (ti.topActivity.getPackageName().equals("com.clickcoo.yishuo")
                    && ti.baseActivity.getPackageName().equals("com.clickcoo.yishuo")) {
                state = i == 0 ? 1 : 2; //1前台 2后台
                break;
            }
        }
        return state;
    }
}
