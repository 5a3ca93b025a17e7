/*
 * Receives Frame messages from an Apache MINA session and routes them through an Android Handler.
 * Code 200 frames first merge their command id into the stored update flags. A frame with a
 * positive session id is a reply and goes to the MessageListener registered for that id. Any other
 * frame is treated as a server push: it passes through dispatchPush, handleMasterAndPermissionPush
 * and handleVoicePush, and then EventBus gets the raw frame. Shared state lives in the static
 * userUuid and connected fields, the pendingCallbacks map, and the voiceSyncing/voiceEvent pair,
 * which links a voice-list change to the next status push.
 */
package com.fenbenix.net;

import Jjd.messagePush.vo.account.resp.SignAnonymousResp;
import Jjd.messagePush.vo.common.push.AcpFriendPush;
import Jjd.messagePush.vo.common.push.GroupMsgPush;
import Jjd.messagePush.vo.common.push.NewsNotifPush;
import Jjd.messagePush.vo.common.push.RadioNotifPush;
import Jjd.messagePush.vo.common.push.ReqFriendPush;
import Jjd.messagePush.vo.common.push.SysNotifPush;
import Jjd.messagePush.vo.common.req.DeleteManyNotifReq;
import Jjd.messagePush.vo.common.resp.DeleteManyNotifResp;
import Jjd.messagePush.vo.group.push.ReqGroupPush;
import Jjd.messagePush.vo.hardware.push.AlterMasterToNewPush;
import Jjd.messagePush.vo.hardware.push.HwPermissionPush;
import Jjd.messagePush.vo.hardware.push.HwPowerStatusPush;
import Jjd.messagePush.vo.hardware.push.HwStatusToAppPush;
import Jjd.messagePush.vo.hardware.push.HwVoiceListChangePush;
import Jjd.messagePush.vo.payservice.push.PayAlbumCompletePush;
import Jjd.messagePush.vo.payservice.push.TopUpCompletePush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import de.greenrobot.event.EventBus;
import com.squareup.wire.Wire;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.activities.device.VideoMonitorActivity;
import com.fenbenix.activities.device.avchat.activity.AVChatActivity;
import com.fenbenix.activities.device.group.HwGroupDiscussActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.FriendDao;
import com.fenbenix.database.FriendRequestDao;
import com.fenbenix.database.GroupDao;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.MineNoticeDao;
import com.fenbenix.database.RadioNoticeDao;
import com.fenbenix.database.SystemNoticeDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.hardware.StatusRequester;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.DownloadTask;
import com.fenbenix.model.Hardware;
import com.fenbenix.model.PlayRecord2;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.SearchParams;
import com.fenbenix.model.Statistics;
import com.fenbenix.model.TextHolder;
import com.fenbenix.model.TransferStats;
import com.fenbenix.mvp.presenter.PlaylistCallback;
import com.fenbenix.mvp.presenter.PlaylistPresenter;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.notify.NotificationHelper;
import com.fenbenix.util.notify.PushNotification;
import com.fenbenix.util.prefs.RobotPrefs;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * One instance is shared through getInstance. MINA calls the session overrides on its I/O threads,
 * and messageReceived moves the frame work onto uiHandler.
 */
public class PushHandler extends IoHandlerAdapter {

    /**
     * Set only from a successful anonymous sign-in reply and also stored as the session's "uid"
     * attribute. messageReceived and sessionClosed compare that attribute by reference.
     */
    public static UUID userUuid;
    /**
     * Becomes true when any accepted frame arrives. It is cleared by exceptionCaught and when the
     * current session closes.
     */
    public static boolean connected;
    /**
     * Wire parser used for every payload. initWire creates it lazily, so it is non-null once
     * getInstance has run.
     */
    public Wire wire;

    /**
     * Created eagerly when the class is initialised. getInstance only makes a new one if this
     * field has become null.
     */
    private static PushHandler instance = new PushHandler();
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructed the singleton. Accepted frames are processed here one at a time, in the order
     * messageReceived queued them.
     */
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messageReceived posts here, and it always puts a Frame in obj.
            final Frame frame = (Frame) msg.obj;

            // Frames with any other response code are handled as failed replies in the else branch
            // at the bottom.
            if (frame.getRespCode() == 200) {//返回正确状态

                // 插入或更新数据库
                updateDbFlags(frame);

                // Frames of this type are parsed as SignAnonymousResp. On success the new uuid
                // becomes the session's "uid", which every later frame must match in
                // messageReceived.
                if (frame.getMsgType() == 0xF001F016) {
                    try {
                        SignAnonymousResp signAnonymousResp = wire
                                .parseFrom(frame.getMsg(), SignAnonymousResp.class);
                        if (signAnonymousResp.isSucceed != null && signAnonymousResp.isSucceed) {
                            userUuid = UUID.fromString(signAnonymousResp.uuid);
                            ConnectionManager.session.setAttribute("uid", userUuid);
                        }
                        // The anonymous sign-in reply is passed to its waiting callback here only
                        // when its session id is not positive; a positive id is handled by the
                        // session-id branch below. This call does not remove the entry.
                        if (frame.getSessionId() <= 0 && pendingCallbacks.get(frame.getSessionId()) != null) {
                            pendingCallbacks.get(frame.getSessionId()).onMessage(frame);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A positive id marks a reply to a request. If no listener is registered for it,
                // the reply is dropped and none of the push handlers run. A non-positive id,
                // including the sign-in reply above, falls to the push path.
                if (frame.getSessionId() > 0) {
                    // 有等待中的回调则交给回调处理
                    if (pendingCallbacks.get(frame.getSessionId()) != null) {
                        pendingCallbacks.get(frame.getSessionId()).onMessage(frame);
                        // Removing the listener after onMessage makes each registration
                        // single-use: a second 200 frame with the same id finds nothing and is
                        // dropped.
                        pendingCallbacks.remove(frame.getSessionId());
                        // For this reply type, two refresh events are posted on uiHandler one
                        // second later, after the listener has already run.
                        if (frame.getMsgType() == 0xF004F009) {
                            uiHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
                                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                }
                            }, 1000);
                        }
                    }
                } else {
                    // These handlers run in this order for every push. The background threads that
                    // dispatchPush starts can finish after the steps below.
                    dispatchPush(frame);

                    handleMasterAndPermissionPush(frame);

                    handleVoicePush(frame);

                    // The raw frame is posted last, so EventBus subscribers receive it after the
                    // handling above has run on this thread.
                    EventBus.getDefault().post(frame);
                }

            } else {

                // A non-200 frame ends its request: the listener gets onError with the session
                // id and response code and is then removed. A non-200 push with no listener is
                // dropped silently.
                if (pendingCallbacks.get(frame.getSessionId()) != null) {
                    pendingCallbacks.get(frame.getSessionId()).onError(frame.getSessionId(),
                                                                          frame.getRespCode());
                    pendingCallbacks.remove(frame.getSessionId());
                }
            }
        }
    };

    /**
     * Protected, so besides getInstance only this package and subclasses can construct one.
     */
    protected PushHandler() {

    }

    /**
     * Every call runs initWire, so the returned instance has a parser even if the field was just
     * recreated.
     */
    public static PushHandler getInstance() {
        if (instance == null) {
            instance = new PushHandler();
        }
        instance.initWire();
        return instance;
    }

    private void initWire() {
        if (wire == null) {
            wire = new Wire();
        }
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
    }

    /**
     * Only a close of the current session disconnects and clears connected. The "uid" attributes
     * are compared by reference, and two null attributes also count as a match. A close of another
     * session skips straight to the status request below.
     */
    @Override
    public void sessionClosed(IoSession session) throws Exception {
        if (session.getAttribute("uid") == ConnectionManager.session.getAttribute("uid")) {
            ConnectionManager.disconnect();
            connected = false;
        }
        super.sessionClosed(session);
        // When HomePageActivity has a device serial, a status request is sent with the current
        // user id. It sends 1 if VideoMonitorActivity is active and 0 otherwise, and its listener
        // ignores the result.
        if (HomePageActivity.deviceSerial != null) {
            new StatusRequester(AppApplication.context, new StatusRequester.StatusListener() {
                @Override
                public void onStatusResult(Long status, String serialNum) {

                }
            }).requestStatus(HomePageActivity.deviceSerial, (long) AppApplication.currentUser.getUserId(), VideoMonitorActivity.isActive ? 1L : 0L);
        }
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        super.sessionCreated(session);
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        super.sessionIdle(session, status);
    }

    /**
     * Empty override: opening a session changes no state here. connected only becomes true when a
     * frame is accepted.
     */
    @Override
    public void sessionOpened(IoSession session) {
    }

    /**
     * Stores the listener under the session id its reply will carry, replacing any earlier
     * listener with that id. It then calls onConnected at once on the calling thread. It must run
     * before the reply arrives, or uiHandler drops the reply.
     */
    public void registerCallback(int sessionId, final MessageListener callback) {
        pendingCallbacks.put(sessionId, callback);
        callback.onConnected();
    }

    private void updateDbFlags(Frame frame) {
        // Runs for every code 200 frame before it is routed, but only for a logged-in user with a
        // non-zero id.
        if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
            int updateFlag = frame.getCommandId();
            Log.d("IoHandler","插入数据库成功"+updateFlag);
            UserDao userDao = UserDao.getInstance(AppApplication.context);
            // 与本地保存的 updateFlags 合并后写回
            int loginFlag = userDao.getLastUser().getUpdateFlags();
            // The frame's command id is ORed into the stored flags, so bits accumulate and are
            // never cleared here. For example, stored 5 (binary 101) with command id 2 (binary
            // 010) writes "7".
            userDao.updateUserFields(""+AppApplication.currentUser.getUserId(), new String[]{"updateFlags"}, new String[]{""+(updateFlag | loginFlag)});
        }
    }

    /**
     * Listeners waiting for replies, keyed by session id. registerCallback fills it. uiHandler
     * removes an entry when a 200 reply with a positive id, or any non-200 frame, arrives for that
     * id.
     */
    private Map<Integer, MessageListener> pendingCallbacks = new HashMap<Integer, MessageListener>();
    /**
     * Serial from the latest master-change push. The asynchronous device-list callback reads it
     * when it runs, so a newer push arriving first changes the serial that callback uses.
     */
    private String masterSerialNum;
    /**
     * Event announced twice for one voice-list change: with status 1 when the change arrives, then
     * the same object with status 2 once the rebuilt list is in place.
     */
    private PlayRecord2 voiceEvent;
    /**
     * Set once a list-change push for the shown device has triggered a status request. The next
     * status push clears it and rebuilds the playlist.
     */
    private boolean voiceSyncing = false;

    /**
     * Handles both halves of a voice-list refresh. A list-change push for the device shown in
     * HomePageActivity posts voiceEvent and requests fresh status, and the next status push then
     * rebuilds DevicePlayerViewLinearLayout.playList. At both steps, pushes for other serials
     * return early.
     */
    private void handleVoicePush(Frame frame) {
        // 设备声音列表变更推送
        if (frame.getMsgType() == 0xF011F066) {
            try {
                HwVoiceListChangePush voiceListChangePush = getInstance().wire.parseFrom(frame.getMsg(),HwVoiceListChangePush.class);
                Long playTime = voiceListChangePush.relType;
                String serialNum = voiceListChangePush.serialNum;
                Log.d("IoHandler",serialNum+":"+HomePageActivity.deviceSerial);
                //判断推送信息对应的设备与HomePageActivity中播放的设备是否一致
                if (!serialNum.equals(HomePageActivity.deviceSerial)){
                    return;
                }
                // A new PlayRecord2 is made for each change. If a second change arrives before the
                // status push, it replaces the event that the status step will repost.
                voiceEvent = new PlayRecord2();
                voiceEvent.setTimestamp(playTime);
                voiceEvent.setStatus(1);
                voiceEvent.setFilePath(serialNum);
                StatusRequester statusRequester = new StatusRequester(AppApplication.context, new StatusRequester.StatusListener() {
                    @Override
                    public void onStatusResult(Long status, String serialNum) {}
                });
                EventBus.getDefault().post(voiceEvent);
                // Set before requesting status, so whichever status push is processed next on this
                // thread is taken as the answer to this change.
                voiceSyncing = true;
                statusRequester.requestStatus(HomePageActivity.deviceSerial, (long) AppApplication.currentUser.getUserId(), VideoMonitorActivity.isActive ? 1L : 0L);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 列表变更后收到的设备状态，用来刷新声音列表
        if (frame.getMsgType() == 0xF011F025 && voiceSyncing) {
            // Cleared before the serial check, so a status push for another device ends the wait
            // without a refresh. dispatchPush has already stored this push's power values in
            // RobotPrefs.
            voiceSyncing = false;
            HwStatusToAppPush statusToAppPush = null;
            try {
                statusToAppPush = getInstance().wire.parseFrom(frame.getMsg(), HwStatusToAppPush.class);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            List<HwStatusToAppPush.ObjVoice> objVoice = statusToAppPush.objVoice;
            String serialNum = statusToAppPush.serialNum;
            if (!serialNum.equals(HomePageActivity.deviceSerial)){
                return;
            }
            long playingVoiceId = statusToAppPush.voiceId;
            ArrayList<Audio> list = new ArrayList<>();
            for (HwStatusToAppPush.ObjVoice voice: objVoice) {
                Audio audio = new Audio();
                Long voiceId = voice.voiceId;
                audio.setVoiceId(voiceId);
                // Only status 2 is kept as is. Every other value, for example 0, is stored as 1.
                if (voice.downloadStatus==2){
                    audio.setDownloadStatus(2);
                }else {
                    audio.setDownloadStatus(1);
                }
                audio.setDuration(voice.voiceLength);
                audio.setName(voice.voiceName);

                List<String> voicePic = voice.voicePic;
                // Only the first cover URL is used. A null or empty list leaves the cover unset.
                if (voicePic!=null&&!voicePic.isEmpty()){
                    audio.setCoverUrl(voice.voicePic.get(0));
                }
                // The currently playing voice is found by comparing ids. Its playing state comes
                // from the status field: 1 means playing, anything else means paused.
                if (voiceId.equals(playingVoiceId)){
                    // The playing Audio is the same object added to the list below, so later
                    // changes through AppUtils.deviceAudio also show in the playlist.
                    AppUtils.deviceAudio = audio;
                    AppUtils.deviceAudio.setRelType(Integer.parseInt(""+statusToAppPush.relType));
                    if (statusToAppPush.status==1){
                        AppUtils.devicePlaying = true;
                    }else {
                        AppUtils.devicePlaying = false;
                    }
                }
                list.add(audio);
            }
            // An empty list means nothing is playing, so the current voice and the playing flag are
            // reset together.
            if (list.isEmpty()){
                AppUtils.deviceAudio= null;
                AppUtils.devicePlaying = false;
            }
            // The playlist and relId are replaced even when the device reports no voices.
            DevicePlayerViewLinearLayout.playList = list;
            DevicePlayerViewLinearLayout.relId = statusToAppPush.relId;
            // voiceEvent is non-null here because voiceSyncing is only set after it is assigned.
            // Reposting it with status 2 marks the refresh as finished.
            voiceEvent.setStatus(2);
            EventBus.getDefault().post(voiceEvent);

        }
    }

    /**
     * Applies two kinds of device push. A master change makes the current user the local master of
     * that device and reloads the device cache. A permission change updates HomePageActivity's
     * static permissions for the device it shows.
     */
    private void handleMasterAndPermissionPush(Frame frame) {
        //修改硬件主机主人
        if (frame.getMsgType() == 0xF011F055) {
            try {
                AlterMasterToNewPush alterMasterToNewPush = getInstance().wire
                        .parseFrom(frame.getMsg(), AlterMasterToNewPush.class);

                // The serial is also stored as a true flag in the "AlterOwner" preferences, keyed
                // by serial, with a synchronous commit.
                masterSerialNum = alterMasterToNewPush.serialNum;
                //使用Preference判断是否修改了主机Owner
                AppApplication.context.getSharedPreferences("AlterOwner", Context.MODE_PRIVATE)
                        .edit().putBoolean(masterSerialNum, true).commit();
                // The local group row for this serial and user gets the current user's id,
                // nickname and avatar as its master fields.
                HwGroupDao.getInstance(AppApplication.context).updateGroup(new String[]{"masterId", "masterName", "masterAvatar"} ,
                                                                           new String[]{"" + AppApplication.currentUser.getUserId(), AppApplication.currentUser.getNickname(), AppApplication.currentUser.getAvatar()}, masterSerialNum, AppApplication.currentUser.getUserId());
                //更新cacheMap,以便更新Owner
                new PlaylistPresenter(AppApplication.context).loadDevices(new PlaylistCallback() {

                    @Override
                    public void onDeviceList(List<Hardware> list) {
                        // Devices from the fresh list are merged into the shared cache by serial.
                        // Cached devices missing from the list are kept, not removed.
                        Map<String, Hardware> map = AppApplication.hardwareCache;

                        for (int i = 0; i < list.size(); i++) {
                            map.put(list.get(i).getSerialNum(), list.get(i));
                        }
                        // Looked up after the merge, so when the loaded list contains the serial,
                        // this is the newly loaded Hardware.
                        Hardware hardware = map.get(masterSerialNum);
                        //如果HomePageActivity开启了则刷新
                        if (HomePageActivity.ownerId != 0) {
                            HomePageActivity.ownerId = hardware.getOwnerId();
                        }
                    }

                    @Override
                    public void onStatus(int statusCode) {
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (frame.getMsgType() == 0xF011F065) {
            // The three permission fields are numbers and are turned into int by parsing their
            // string form.
            try {
                HwPermissionPush hwPermissionPush = getInstance().wire
                        .parseFrom(frame.getMsg(), HwPermissionPush.class);
                String serialNum  = hwPermissionPush.serialNum;
                //如果推送信息与HomePageActivity中正在播放的设备相符，则更新
                if (serialNum.equals(HomePageActivity.deviceSerial)){
                    HomePageActivity.monitorPermission= Integer.parseInt(""+hwPermissionPush.monitorPermis);
                    HomePageActivity.talkPermission= Integer.parseInt(""+hwPermissionPush.talkPermis);
                    HomePageActivity.playPermission= Integer.parseInt(""+hwPermissionPush.playPermis);
                    Map<String,Hardware> hardwareCache = AppApplication.hardwareCache;
                    // The loop finds the cache entry whose key equals the serial. It writes the
                    // three permission values through setVolume, setBrightness and setMode, then
                    // puts the same object back under its key.
                    for (Map.Entry<String, Hardware> entry : hardwareCache.entrySet()) {
                        String sn = entry.getKey();
                        if (serialNum.equals(sn)) {
                            Hardware hwTemp = entry.getValue();
                            hwTemp.setVolume(Integer.parseInt("" + hwPermissionPush.monitorPermis));
                            hwTemp.setBrightness(Integer.parseInt(""+hwPermissionPush.talkPermis));
                            hwTemp.setMode(Integer.parseInt(""+hwPermissionPush.playPermis));
                            hardwareCache.put(sn, hwTemp);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A frame is accepted only when its session's "uid" attribute is the same object as the
     * current session's, so frames from a replaced session are just logged. Accepted frames set
     * connected and are queued on uiHandler; the cast relies on the decoder producing Frame
     * objects.
     */
    @Override
    public void messageReceived(IoSession session, Object message) {
        // 获得返回状态就可以传了
        if (message != null && session.getAttribute("uid") == ConnectionManager.session.getAttribute("uid")) {
            Logger2.info("返回成功" + Integer.toHexString(((Frame) message).getMsgType()) + "======", new Object[0]);
            connected = true;
            Message msg = new Message();
            msg.obj = message;
            uiHandler.sendMessage(msg);
        } else {
            Logger2.info("返回成功" + session.getAttribute("uid") + "======" + ConnectionManager.session.getAttribute("uid"), new Object[0]);
        }
    }

    /**
     * Notification id for group-message notifications. It is increased after each use, so every
     * shown notification gets a new id.
     */
    private int notifyCounter = 0;

    // 处理接收到的推送消息
    private void dispatchPush(final Frame frame) {
        // Turns a push into local state according to its message type. Friend-request,
        // friend-accept, news, system and radio pushes each get a new thread, so their DAO writes
        // and EventBus posts happen off the uiHandler thread. The remaining cases run inline, and
        // unknown types are ignored.
        if (frame != null) {
            final CacheController cacheController = CacheController.getInstance(AppApplication.context);
            switch (frame.getMsgType()) {
                case 0xF009F004://好友请求

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ReqFriendPush reqFriendPush = wire.parseFrom(frame.getMsg(),
                                                                             ReqFriendPush.class);
                                FriendRequestDao friendRequestDao = new FriendRequestDao(AppApplication.context);

                                // The unread count and badge grow only for a sender with no stored
                                // request, or one whose stored request has status 1. A repeat
                                // request whose earlier one has another status is saved again
                                // without counting.
                                if (!friendRequestDao.hasRequest(
                                        reqFriendPush.fromUserId+"",AppApplication.currentUser.getUserId()+"")
                                        ||friendRequestDao.getRequestStatus(
                                        reqFriendPush.fromUserId+"",AppApplication.currentUser.getUserId()+"")==1){
                                    AppUtils.friendRequestUnread++;
                                    AppUtils.iconBadgeCount++;
                                    ShortcutBadger.applyCount(AppApplication.context, AppUtils.iconBadgeCount);
                                }
                                List<Statistics> proList = new ArrayList<Statistics>();

                                Statistics myStatistics = new Statistics();
                                myStatistics.setAvatar(AppUtils.toImageUrl(reqFriendPush.fromAvatar));
                                myStatistics.setLevel(reqFriendPush.fromLever.intValue());
                                myStatistics.setNickname(reqFriendPush.fromNickname);
                                myStatistics.setFromUserId(reqFriendPush.fromUserId);
                                // The stored request starts unread (0). The push's reqTime serves
                                // as its request time, its update time and the "friend_request"
                                // cache time.
                                myStatistics.setReadStatus(0L);
                                myStatistics.setMessage(reqFriendPush.msg);
                                cacheController.setUpdateTime("friend_request", reqFriendPush.reqTime.intValue());

                                myStatistics.setReqTime(reqFriendPush.reqTime.intValue());
                                myStatistics.setOwnerId(AppApplication.currentUser.getUserId());
                                myStatistics.setUpdateTime(reqFriendPush.reqTime.intValue());
                                myStatistics.setToUserId(AppApplication.currentUser.getUserId());
                                proList.add(myStatistics);

                                friendRequestDao.saveRequests(proList);
                                friendRequestDao.updateRequestTime(reqFriendPush.reqTime.intValue());
                                EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
                                EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                EventBus.getDefault().post(proList);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    break;
                case 0xF009F005:// 好友关系确定-推送请求方

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AcpFriendPush acpFriendPush = wire
                                        .parseFrom(frame.getMsg(), AcpFriendPush.class);
                                FriendDao friendDao = new FriendDao(AppApplication.context);
                                RankedItem item = new RankedItem();
                                item.setUserId(acpFriendPush.acpUserId);
                                item.setNickname(acpFriendPush.acpNickname);
                                item.setCreateTime(acpFriendPush.acpTime.intValue());
                                // Stored with friendState 2, the same value the system-notice
                                // branch writes when a friend is added.
                                item.setFriendState(2L);
                                item.setOwnerId(AppApplication.currentUser.getUserId());
                                friendDao.saveFriend(item);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    break;
                case 0xF009F007://新闻消息

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                NewsNotifPush newsNotifPush = wire.parseFrom(
                                        frame.getMsg(), NewsNotifPush.class);
                                // Pushes without a sender nickname are dropped entirely: nothing
                                // is stored, nothing is posted and no delete request is sent.
                                if (newsNotifPush.fromNickname != null && newsNotifPush.fromNickname.length() > 0) {
                                    MineNoticeDao mineNoticeDao = MineNoticeDao.getInstance(AppApplication.context);
                                    TransferStats stats = new TransferStats();
                                    stats.setOwnerId(AppApplication.currentUser.getUserId());
                                    stats.setCreateTime(newsNotifPush.createTime);

                                    cacheController.setUpdateTime("mine_notice", newsNotifPush.createTime);

                                    stats.setFromNickname(newsNotifPush.fromNickname);
                                    stats.setFromUserId(newsNotifPush.fromUserId);
                                    stats.setNoticeId(newsNotifPush.noticeId);
                                    stats.setNoticeType(newsNotifPush.noticeType);
                                    stats.setRelId(newsNotifPush.relId);
                                    stats.setToUserId(newsNotifPush.toUserId);
                                    stats.setVoiceId(newsNotifPush.voiceId);
                                    stats.setReadStatus(0);
                                    stats.setContent(newsNotifPush.content);

                                    List<TransferStats> proList = new ArrayList<TransferStats>();
                                    proList.add(stats);
                                    mineNoticeDao.insertNotices(proList);
                                    // Set to 1 as a flag rather than increased, so several new
                                    // notices still show as one unread mark.
                                    AppUtils.relatedToMeUnread = 1;
                                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                    EventBus.getDefault().post(stats);


                                    // After storing, a delete request of type 1 with the current
                                    // time is sent. System notices use type 2 and radio notices
                                    // type 3.
                                    deleteManyNotif(DateUtils.currentUnixTime(), 1);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case 0xF009F008://系统消息

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SysNotifPush sysNotifPush = null;
                                sysNotifPush = wire.parseFrom(frame.getMsg(),
                                        SysNotifPush.class);

                                SystemNoticeDao systemNoticeDao = SystemNoticeDao.getInstance(AppApplication.context);
                                SearchParams searchParams = new SearchParams();
                                searchParams.setOwnerId(AppApplication.currentUser.getUserId());
                                searchParams.setContent(sysNotifPush.msg);
                                searchParams.setLinkAddress(sysNotifPush.linkAddress);
                                searchParams.setMsgType(sysNotifPush.msgType);
                                // relId is optional. When present it fills both relId and
                                // targetId; otherwise both stay unset.
                                if (sysNotifPush.relId != null) {
                                    searchParams.setRelId(sysNotifPush.relId);
                                    searchParams.setTargetId(sysNotifPush.relId);
                                }
                                searchParams.setReleaseTime(sysNotifPush.releaseTime);
                                searchParams.setTitle(sysNotifPush.title);
                                searchParams.setReadStatus(0L);
                                // The title is checked first and msgType only after it, so a
                                // notice with either of the two friend titles never reaches the
                                // msgType branches.
                                if (searchParams.getTitle().equals("删除好友通知")) {
                                    //移除好友表数据
                                    FriendDao friendDao = new FriendDao(AppApplication.context);
                                    // As in the branch below, the other user's id is read from
                                    // getRetryInterval().
                                    friendDao.deleteFriend(searchParams.getOwnerId(),
                                                           searchParams.getRetryInterval());
                                } else if (searchParams.getTitle().equals("添加好友通知")) {
                                    FriendDao friendDao = new FriendDao(AppApplication.context);
                                    if (friendDao.isFriend(AppApplication.currentUser.getUserId(),
                                                           searchParams.getRetryInterval())) {
                                        friendDao
                                                .updateFriend(AppApplication.currentUser.getUserId(),
                                                              searchParams.getRetryInterval(),
                                                              new String[]{"friendState"},
                                                              new String[]{"2"});
                                    } else {
                                        RankedItem item = new RankedItem();
                                        item.setUserId(searchParams.getRetryInterval());
                                        // The nickname is the content before the first "已". For
                                        // example, content "ab已..." gives "ab".
                                        item.setNickname(searchParams.getContent().substring(0,
                                                                          searchParams.getContent()
                                                                                  .indexOf("已")));
                                        item.setCreateTime(searchParams.getReleaseTime());
                                        item.setFriendState(2L);
                                        item.setOwnerId(AppApplication.currentUser.getUserId());
                                        friendDao.saveFriend(item);
                                    }
                                    FriendRequestDao dao = new FriendRequestDao(
                                            AppApplication.context);
                                    // A stored request from that user to the owner is set to
                                    // status 1, the status that lets a later friend-request push
                                    // count as unread.
                                    if (dao.hasRequest(
                                            String.valueOf(searchParams.getRetryInterval()),
                                            String.valueOf(searchParams.getOwnerId()))) {
                                        dao.updateRequestStatus(1L, String.valueOf(searchParams.getRetryInterval()));
                                    }
                                } else if (sysNotifPush.msgType == 7 || sysNotifPush.msgType == 8) {

                                    GroupDao groupDao = GroupDao
                                            .getInstance(AppApplication.context);
                                    // msgType 7 and 8 both delete the local group whose id is
                                    // relId for this owner.
                                    groupDao.deleteGroup(sysNotifPush.relId + "",
                                                         searchParams.getOwnerId() + "");
                                } else if (sysNotifPush.msgType == 15) {
                                    AppUtils.fansUnread = 1;
                                    AppApplication.currentUser.setIsFan(1);
                                    EventBus.getDefault().post(new TextHolder("MainPageMyFragment"));
                                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                    UserDao userDao = UserDao.getInstance(AppApplication.context);
                                    userDao.updateUserFields("" + AppApplication.currentUser.getUserId(),
                                                             new String[]{"isFan"}, new String[]{"1"});
                                } else if (sysNotifPush.msgType == 16 || sysNotifPush.msgType == 17) {
                                    // 清除该设备相关的本地数据
                                    HwGroupDao.getInstance(AppApplication.context).deleteGroup(sysNotifPush.linkAddress, AppApplication.currentUser.getUserId());
                                    // The serial in linkAddress keys the device group, member,
                                    // voice and discussion rows. relId keys the group row removed
                                    // last.
                                    GroupMemberDao.getInstance(AppApplication.context).deleteMembersBySerial(sysNotifPush.linkAddress, AppApplication.currentUser.getUserId());
                                    VoiceDao.getInstance(AppApplication.context).deleteVoicesBySerial(sysNotifPush.linkAddress, AppApplication.currentUser.getUserId());
                                    DiscussDao.getInstance(AppApplication.context).deleteDiscussesBySerial(sysNotifPush.linkAddress, AppApplication.currentUser.getUserId());
                                    GroupDao.getInstance(AppApplication.context).deleteGroup("" + sysNotifPush.relId, AppApplication.currentUser.getUserId() + "");
                                }

                                // This delete runs before the save below, so it cannot remove the
                                // notice built from this push.
                                if (sysNotifPush.msgType == 8) {
                                    systemNoticeDao.deleteNotice(AppApplication.currentUser.getUserId(),
                                                                  sysNotifPush.relId);
                                }

                                // Every notice except a friend deletion is stored, sets an unread
                                // flag and is announced.
                                if (!searchParams.getTitle().equals("删除好友通知")) {
                                    List<SearchParams> proList = new ArrayList<SearchParams>();
                                    proList.add(searchParams);
                                    systemNoticeDao.saveAll(proList);
                                    // These msgTypes set groupNoticeUnread, and every other stored
                                    // system notice sets systemNoticeUnread. Both are set to 1, not
                                    // increased.
                                    if (sysNotifPush.msgType == 7
                                            || sysNotifPush.msgType == 8
                                            || sysNotifPush.msgType == 9
                                            || sysNotifPush.msgType == 16
                                            || sysNotifPush.msgType == 17
                                            || sysNotifPush.msgType == 18
                                            || sysNotifPush.msgType == 19
                                            || sysNotifPush.msgType == 20
                                            ) {
                                        AppUtils.groupNoticeUnread = 1;
                                    } else  {
                                        AppUtils.systemNoticeUnread = 1;
                                    }
                                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                    EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
                                    EventBus.getDefault().post(searchParams);
                                }

                                // An existing notice of type 20 with the same relId gets agreest
                                // "0" for msgType 7 and "1" for msgType 20.
                                if (sysNotifPush.msgType == 7) {
                                    if (systemNoticeDao.exists(AppApplication.currentUser.getUserId(), sysNotifPush.relId, 20)) {
                                        systemNoticeDao.updateNotice(AppApplication.currentUser.getUserId(), sysNotifPush.relId, new String[]{"agreest"}, new String[]{"0"});
                                    }
                                } else if (sysNotifPush.msgType == 20) {
                                    if (systemNoticeDao.exists(AppApplication.currentUser.getUserId(), sysNotifPush.relId, 20)) {
                                        systemNoticeDao.updateNotice(AppApplication.currentUser.getUserId(), sysNotifPush.relId, new String[]{"agreest"}, new String[]{"1"});
                                    }
                                }
                                // Sent for every system push that parsed, whichever branch ran
                                // above.
                                deleteManyNotif(DateUtils.currentUnixTime(), 2);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case 0xF009F009: //电台通知

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                RadioNotifPush radioNotifPush = wire.parseFrom(
                                        frame.getMsg(), RadioNotifPush.class);

                                RadioNoticeDao radioNoticeDao = RadioNoticeDao.getInstance(AppApplication.context);
                                DownloadTask dwTask = new DownloadTask();
                                dwTask.setVoiceName(radioNotifPush.voiceName);
                                dwTask.setVoiceId(radioNotifPush.voiceId);
                                dwTask.setUserId(radioNotifPush.userId);
                                dwTask.setReleaseTime(radioNotifPush.releaseTime);
                                dwTask.setOwnerId(AppApplication.currentUser.getUserId());

                                List<DownloadTask> proList = new ArrayList<DownloadTask>();
                                proList.add(dwTask);
                                // The radio notice is saved with true as the second argument. The
                                // new DownloadTask is posted after the refresh tag, and a type 3
                                // delete request follows.
                                radioNoticeDao.saveRadioNotices(proList, true);
                                EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                EventBus.getDefault().post(dwTask);

                                deleteManyNotif(DateUtils.currentUnixTime(), 3);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case 0xF009F022:
                    // Group messages are handled only for a logged-in user with a non-zero id, and
                    // this case runs inline on the uiHandler thread.
                    if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
                        try {
                            GroupMsgPush groupMsgPush = wire
                                    .parseFrom(frame.getMsg(), GroupMsgPush.class);
                            // If the user is viewing this group's discussion, only a refresh event
                            // is posted. While video monitoring or an AV chat is open, the last
                            // branch also posts just the refresh, so a notification appears only
                            // in the middle case.
                            if (HwGroupDiscussActivity.currentGroupId != null && groupMsgPush.groupId.equals(HwGroupDiscussActivity.currentGroupId)) {
                                EventBus.getDefault().post(new TextHolder("HwGroupDiscussActivity"));
                            } else if (!VideoMonitorActivity.isActive
                                    && !AVChatActivity.isActive) { //不在视频监控或通话界面时弹出通知
                                long discussType = groupMsgPush.discussType;
                                final NotificationHelper notifier = NotificationHelper.getInstance(AppApplication.context);
                                PushNotification.Builder builder = new PushNotification.Builder(AppApplication.context);
                                builder.setTitle(groupMsgPush.nickname).setType(5).setContent(groupMsgPush.discussString)
                                        .setIcon(groupMsgPush.groupAvatar).setGroupId(groupMsgPush.groupId)
                                        .setDiscussType((int) discussType);
                                PushNotification push = builder.build();
                                push.setAutoCancel(true);
                                // The Handler created below takes this thread's Looper, so the
                                // cancel runs on the uiHandler thread.
                                notifier.show(notifyCounter++, push);
                                //自动取消，3s之后
                                Handler handler = new Handler();
                                // Three seconds later every notification from this helper is
                                // cancelled, not just the one shown here.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifier.cancelAll();
                                    }
                                }, 3000);
                            } else {
                                EventBus.getDefault().post(new TextHolder("HwGroupDiscussActivity"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 0xF009F025://群通知
                        // Group join requests are stored inline as system notices with msgType 0
                        // and noticeKind 2. The applicant's nickname becomes the content, and
                        // groupNoticeUnread is set to 1.
                        SystemNoticeDao systemNoticeDao = SystemNoticeDao.getInstance(AppApplication.context);
                    try {
                        ReqGroupPush reqGroupPush = wire.parseFrom(frame.getMsg(),ReqGroupPush.class);
                        SearchParams params = new SearchParams();
                        params.setOwnerId(AppApplication.currentUser.getUserId());
                        params.setContent(reqGroupPush.applyNickname);
                        params.setMsgType(0L);
                        params.setRelId(reqGroupPush.groupId);
                        params.setApplyUserId(reqGroupPush.applyUserId);
                        params.setReleaseTime(reqGroupPush.createTime);
                        params.setGroupName(reqGroupPush.groupName);
                        params.setApplyMsg(reqGroupPush.msg);
                        params.setReadStatus(0L);
                        params.setNoticeKind(2);
                        List<SearchParams> list = new ArrayList<>();
                        list.add(params);
                        systemNoticeDao.saveAll(list);
                        AppUtils.groupNoticeUnread = 1;
                        EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                        EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 0xF011F025:
                    try {

                        HwStatusToAppPush statusPathPush = wire
                                .parseFrom(frame.getMsg(), HwStatusToAppPush.class);
                        // Every status push updates these per-serial values, whatever device it is
                        // for. handleVoicePush uses the same push again only while a voice-list
                        // refresh is pending.
                        RobotPrefs.setSleepMode(statusPathPush.serialNum, statusPathPush.sleepMode.intValue());
                        RobotPrefs.setPower(statusPathPush.serialNum, statusPathPush.power.intValue());
                        RobotPrefs.setPowerState( statusPathPush.serialNum, statusPathPush.powerStatus.intValue());
                        EventBus.getDefault().post(statusPathPush);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 0xF011F074:
                    try {
                        HwPowerStatusPush powerStatusPush = wire
                                .parseFrom(frame.getMsg(), HwPowerStatusPush.class);
                        if(powerStatusPush.timing.intValue() == 0) {
                            RobotPrefs.setPowerState( powerStatusPush.serialNum, -2);
                        }
                        RobotPrefs.setSleepMode(powerStatusPush.serialNum, powerStatusPush.sleepMode.intValue());
                        // Sleep mode, shutdown timing, power and power state are stored per serial
                        // before the parsed push is posted.
                        RobotPrefs.setShutdownTiming(powerStatusPush.serialNum, powerStatusPush.timing.intValue());
                        RobotPrefs.setPower(powerStatusPush.serialNum, powerStatusPush.power.intValue());
                        RobotPrefs.setPowerState( powerStatusPush.serialNum, powerStatusPush.powerStatus.intValue());
                        EventBus.getDefault().post(powerStatusPush);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                case 0xF011F084:
                    ToastUtil.show(AppApplication.context, "该声音不存在哦~");
                    break;
                case 0xF013F024: // 专辑购买完成

                    try {
                        PayAlbumCompletePush completePush = wire.parseFrom(frame.getMsg(),
                                PayAlbumCompletePush.class);
                        // The payload is parsed first, so a parse failure throws before the
                        // success event and the event is not posted.
                        EventBus.getDefault().post(new TextHolder("PaymentSuccess"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0xF013F043:// 充值完成

                    try {
                        TopUpCompletePush completePush = wire.parseFrom(
                                frame.getMsg(), TopUpCompletePush.class);
                        // The top-up amount is added to AppUtils.cacheSize before the success
                        // event is posted.
                        AppUtils.cacheSize += completePush.amount;
                        EventBus.getDefault().post(new TextHolder("RechargeSuccess"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // These types are not parsed here; the raw payload is posted for EventBus
                // subscribers of its type.
                case 0xF015F011:
                    EventBus.getDefault().post(frame.getMsg());
                    break;
                case 0xF015F014:
                case 0xF015F020:
                    EventBus.getDefault().post(frame.getMsg());
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) {
        // Only connected is cleared here; the session is not closed. sessionClosed decides whether
        // to disconnect.
        Logger2.error(cause + "发生错误exceptionCaught");
        connected = false;
    }

    /**
     * Sends a delete request carrying the current user's id, a cut-off time and a delete type; the
     * reply is only parsed and logged. The news, system and radio cases call it from their own
     * background threads, and the send happens on those threads.
     */
    private void deleteManyNotif(long lastReqTime, int delType) {
        DeleteManyNotifReq deleteManyNotifReq = new DeleteManyNotifReq.Builder()
                .userId((long) AppApplication.currentUser.getUserId())
                .lastReqTime(lastReqTime)
                .delType((long) delType)
                .build();
        SessionManager.getInstance(AppApplication.context).sendBytes(0xF009F014, deleteManyNotifReq.toByteArray(),
                new MessageCallback() {
                    @Override
                    public void onConnected() {}

                    @Override
                    public void onMessage(Frame frame) {
                        // Only replies of the same message type are parsed. onConnected and
                        // onError3 do nothing.
                        if (frame.getMsgType() == 0xF009F014) {
                            try {
                                DeleteManyNotifResp deleteManyNotifResp = getInstance().wire.parseFrom(frame.getMsg(), DeleteManyNotifResp.class);
                                Logger2.info("删除服务器缓存==" + deleteManyNotifResp.toString(), new Object[0]);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError3(int errorCode) {}
                });
    }
}
