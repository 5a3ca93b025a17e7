/*
 * Keeps the app's push-server session usable: it builds and sends login and anonymous sign-in
 * packets, and sends other messages after logging in again when the connection is down. Packets
 * are numbered from the shared counter AppApplication.nextSequenceId, which is incremented after a
 * packet is handed to ConnectionManager. Once a send succeeds, trackCallback registers a
 * PushHandler listener and a TimeoutTask under that number, and a matching reply frame, an error
 * or the timeout then reaches the caller's MessageCallback. The static reconnecting flag and the
 * last username, password and request time are shared by login and sendWithReconnect to hold off
 * overlapping or repeated logins.
 */
package com.fenbenix.net;

import Jjd.messagePush.vo.account.req.LoginReq;
import Jjd.messagePush.vo.account.req.SignAnonymousReq;
import Jjd.messagePush.vo.account.resp.LoginResp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.UserDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.codec.AppIds;
import com.fenbenix.net.message.Frame;
import com.fenbenix.net.message.Packet;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.DeviceUtils;
import com.fenbenix.util.PasswordEncoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 *
 * 会话管理
 *
 */
public class SessionManager {
    private static SessionManager instance;
    private Context context;
    /**
     * Zero means not yet read; buildLoginPacket fills it from PackageManager on first use, and if
     * the lookup fails it stays 0 and is tried again on the next login.
     */
    private int appVersionCode = 0;//版本号
    private Handler mainHandler;
    /**
     * Time from the listener's onConnected in trackCallback until TimeoutTask fires: 10 * 1000 =
     * 10000 ms.
     */
    private int timeoutMillis = 10 * 1000;
    /**
     * Both maps are keyed by the sequence id of the request, which is compared with a reply
     * frame's session id; entries are removed when a matching frame or error arrives.
     */
    private Map<Integer, TimeoutTask> pendingTimeouts;
    private Map<Integer, MessageCallback> pendingCallbacks;
    private PushHandler sender;

    //防止重复发送
    private String lastUsername;
    private String lastPassword;
    private boolean bypassDuplicateCheck;    // 是否绕过重复检查（为true时允许相同用户名密码再次提交）
    /**
     * Updated only when isDuplicateRequest lets a request with a non-null username through.
     */
    private long lastRequestTime;
    /**
     * login sets it to true; only the re-login callbacks inside sendWithReconnect set it back to
     * false.
     */
    public static boolean reconnecting = false;//重连的标识，防止并发

    private SessionManager() {
        // Handler on the main looper, so every TimeoutTask runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        sender = PushHandler.getInstance();
        pendingTimeouts = new HashMap<>();
        pendingCallbacks = new HashMap<>();
    }

    /**
     * Only the first call's context is used; its application context is kept, so no Activity is
     * held by the singleton.
     */
    public synchronized static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
            instance.initContext(context.getApplicationContext());
        }
        return instance;
    }

    private void initContext(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Sends at once unless PushHandler reports no connection and a ConnectionManager session
     * exists but is not connected; with a null session it also sends at once. Otherwise it reports
     * 504 to ack when the network is unavailable, or logs in again, anonymously or with
     * AppApplication.currentUser, and resends the same msgType, payload and sequenceId from the
     * login reply handler.
     */
    private void sendWithReconnect(int msgType, byte[] payload, int sequenceId, ConnectionCallback ack) {
        if (!PushHandler.connected && ConnectionManager.session != null && !ConnectionManager.session.isConnected()) {
            if (!NetworkUtil2.isNetworkAvailable(context)) {//判断网络是否可用
                if (ack != null)
                    ack.onError(504);
                return;
            }
            UserDao dao = UserDao.getInstance(context);
            AudioInfo lastUser = dao.getLastUser();
            // A stored user is treated as never logged in when it is missing, has track id 0, has
            // a null title or has position 1; any of these leads to anonymous sign-in.
            if (lastUser == null || lastUser.getTrackId() == 0 || lastUser.getTitle() == null|| lastUser.getPosition() == 1) {//如果没有登陆过，用匿名登陆
                Logger2.info("重新匿名登录..");
                signInAnonymously(new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        Logger2.info("重新匿名登录成功..");
                        // The two-argument Packet constructor picks up PushHandler.userUuid if the
                        // sign-in set one.
                        Packet packet = new Packet(msgType, payload);
                        packet.setSequenceId(sequenceId);
                        ConnectionManager.getInstance(context).send(packet, ack);
                        // The counter still advances although the resent packet reuses the
                        // sequence id captured by the caller.
                        AppApplication.nextSequenceId++;

                    }

                    @Override
                    public void onError3(int errorCode) {
                        Logger2.error("重新匿名登录失败..");
                        if (ack != null)
                            ack.onError(errorCode);
                        return;
                    }
                });
                // Without this return the credential login below would also start.
                return;
            }
            // If a re-login is already running, this call reports 501 to ack and returns.
            if(reconnecting){
                if (ack != null)
                    ack.onError(501);
                return;
            }
            Logger2.info("重新登录..");
            // With the bypass off, a re-login with the same username and password less than 5000
            // ms after the previous login returns early inside login, and neither callback nor ack
            // runs.
            setBypassDuplicateCheck(false);
            login(AppApplication.currentUser.getLoginType(), AppApplication.currentUser.getUsername(), AppApplication.currentUser.getPassword(),
                    AppApplication.currentUser.getNickname(), AppApplication.currentUser.getAvatar(), false, null, new MessageCallback() {
                        @Override
                        public void onConnected() {

                        }

                        @Override
                        public void onMessage(Frame frame) {//重新登录成功之后
                            Logger2.info("重新登录成功..");
                            try {
                                // The reply body is decoded with PushHandler's wire instance into
                                // a LoginResp.
                                LoginResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LoginResp.class);
                                if (resp.uuid != null) {
                                    PushHandler.userUuid = UUID.fromString(resp.uuid);
                                    // The uuid is stored both on the session under "uid" and in
                                    // PushHandler.userUuid, which the Packet constructor below
                                    // reads for the resent packet.
                                    ConnectionManager.session.setAttribute("uid", PushHandler.userUuid);
                                    Logger2.info("===============" + PushHandler.userUuid);
                                    if(resp.result!=null&&resp.result.accountMoney!=null){
                                        AppUtils.cacheSize=resp.result.accountMoney;
                                    }
                                }
                                // Set even when the reply carries no uuid.
                                AppUtils.isLoggedIn=true;
                                Packet packet = new Packet(msgType, payload);//重新登录之后把之前没发送成功的包重新发送
                                packet.setSequenceId(sequenceId);
                                ConnectionManager.getInstance(context).send(packet, ack);
                                AppApplication.nextSequenceId++;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Cleared after success or decode failure so a later send can start
                            // another re-login.
                            reconnecting = false;
                        }

                        @Override
                        public void onError3(int errorCode) {
                            Logger2.error("重新登录失败.." + errorCode);
                            reconnecting = false;
                            if (ack != null)
                                ack.onError(errorCode);
                            return;
                        }
                    });

        } else {
            // Connected path: the packet is sent directly with the caller's sequence id.
            Packet packet = new Packet(msgType, payload);
            packet.setSequenceId(sequenceId);
            ConnectionManager.getInstance(context).send(packet, ack);
            AppApplication.nextSequenceId++;
        }
    }

    /**
     * 设置是否绕过下一次的重复检查
     *
     * @param bypass true 允许相同的用户名密码重复提交
     */
    public void setBypassDuplicateCheck(boolean bypass) {
        this.bypassDuplicateCheck = bypass;
    }

    /**
     * A null callback registers nothing. The timeout timer is not started here; it starts only
     * when the listener's onConnected runs.
     */
    private void trackCallback(final int sessionId, final MessageCallback callback) {
        if (callback == null) {
            return;
        }
        pendingCallbacks.put(sessionId, callback);
        TimeoutTask timeoutTask = new TimeoutTask(callback);
        pendingTimeouts.put(sessionId, timeoutTask);
        sender.registerCallback(sessionId, new MessageListener() {
            @Override
            public void onConnected() {
                callback.onConnected();
                mainHandler.postDelayed(pendingTimeouts.get(sessionId), timeoutMillis);
            }

            @Override
            public void onMessage(Frame frame) {
                // The lookup uses the frame's own session id, not the captured sessionId, and the
                // callback is removed after delivery so a second frame with the same id finds
                // nothing.
                if (pendingCallbacks.get(frame.getSessionId()) != null) {
                    pendingCallbacks.get(frame.getSessionId()).onMessage(frame);
                    pendingCallbacks.remove(frame.getSessionId());
                }
                if (pendingTimeouts.get(frame.getSessionId()) != null) {
                    // Cancelling the timer keeps a 503 from being reported after the reply has
                    // been delivered.
                    mainHandler.removeCallbacks(pendingTimeouts.get(frame.getSessionId()));
                    pendingTimeouts.remove(frame.getSessionId());
                }
            }

            @Override
            public void onError(int sessionId, int errorCode) {
                if (pendingCallbacks.get(sessionId) != null) {
                    pendingCallbacks.get(sessionId).onError3(errorCode);
                    pendingCallbacks.remove(sessionId);
                }
                if (pendingTimeouts.get(sessionId) != null) {
                    mainHandler.removeCallbacks(pendingTimeouts.get(sessionId));
                    pendingTimeouts.remove(sessionId);
                }
            }
        });
    }

    /**
     * 如果5秒内用户名密码相同，返回true，并且不重新登录
     *
     */
    private boolean isDuplicateRequest(String username, String password) {
        if (username == null) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastRequestTime;

        // 如果设置了绕过重复检查，直接返回 false 允许执行
        if (bypassDuplicateCheck) {
            // The bypass is one-shot: it lets exactly one check through and does not record that
            // request.
            bypassDuplicateCheck = false; // 重置标志
            return false;
        }

        if (password != null) {
            // 如果5秒内的相同用户名密码，认为是重复提交
            if (timeDiff < 5000 && username.equals(lastUsername) && password.equals(lastPassword)) {
                return true;
            }

            lastRequestTime = currentTime;
        } else {
            if (timeDiff < 5000 && username.equals(lastUsername)) {
                return true;
            }

            lastRequestTime = currentTime;
        }
        // lastPassword may become null here, after which a later non-null password never equals
        // it.
        lastUsername = username;
        lastPassword = password;
        return false;
    }

    /**
     * Builds an unsent login packet: loginType 1, 2 and 3 carry avatar, regChannel and nickname,
     * while 0, 4 and 5 carry the encoded password; any other value sets neither the server login
     * type nor these fields. Username, version, device id, time and the two flags are set in every
     * case.
     */
    public Packet buildLoginPacket(int loginType, String username, String password, String nickname, String avatar,
                                   boolean isFirstLogin, String regChannel) {
        if(appVersionCode==0){
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }


        LoginReq.Builder loginReq = new LoginReq.Builder();


        switch (loginType) {
            case 2:
                loginReq.loginType(1040);
                loginReq.avatar(avatar);
                loginReq.regChannel(regChannel);
                loginReq.nickname(nickname);
                break;
            case 0:
                loginReq.loginType(1025);
                loginReq.password(PasswordEncoder.encode(password));
                break;
            case 3:
                loginReq.loginType(1056);
                loginReq.avatar(avatar);
                loginReq.regChannel(regChannel);
                loginReq.nickname(nickname);
                break;
            case 4:
                loginReq.loginType(1026);
                loginReq.password(PasswordEncoder.encode(password));
                break;
            case 5:
                loginReq.loginType(1028);
                loginReq.password(PasswordEncoder.encode(password));
                break;
            case 1:
                loginReq.loginType(1032);
                loginReq.avatar(avatar);
                loginReq.regChannel(regChannel);
                loginReq.nickname(nickname);
                break;
        }
        loginReq.username(username);
        loginReq.appVersion(appVersionCode);
        loginReq.serialNum(DeviceUtils.getDeviceId(context));
        loginReq.loginTime((long) DateUtils.currentUnixTime());
        loginReq.isHwApp(true);
        loginReq.isFirstLogin(isFirstLogin);
        Packet packet = new Packet();
        packet.setMsgType(-1610506239);// 登录请求
        try {
            packet.setPayload(loginReq.build().toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Prefers the uuid from an earlier login and falls back to AppIds.appUuid.
        if (PushHandler.userUuid != null) {
            packet.setUuid(PushHandler.userUuid.toString());
        } else {
            packet.setUuid(AppIds.appUuid.toString());
        }
        return packet;
    }

    /**
     * A duplicate request returns without invoking the callback. If a re-login is already running
     * the callback gets 501, but this login still goes ahead.
     */
    public synchronized void login(int loginType, String username, String password, String nickname, String avatar, boolean isFirstLogin, String regChannel, final MessageCallback callback) {
        // 检查是否是重复请求（5秒内相同用户名密码）
        if (isDuplicateRequest(username, password)) {
            Logger2.info("=========return出去");
            // 如果是重复请求，直接返回，不重新登录
            return;
        }

        // 如果正在重连，先回调错误码
        if(reconnecting&& callback!=null){
            callback.onError3(501);
        }
        reconnecting = true;
        Packet packet = buildLoginPacket(loginType, username, password, nickname, avatar, isFirstLogin, regChannel);
        // Replaces the uuid chosen by buildLoginPacket, so login packets sent from here carry
        // AppIds.appUuid.
        packet.setUuid(AppIds.appUuid.toString());
        // Captured before the increment below so the success callback tracks the number this
        // packet was sent with.
        final int sequenceId = AppApplication.nextSequenceId;
        if (packet != null) {
            packet.setSequenceId(sequenceId);
            ConnectionManager.getInstance(context).send(packet, new ConnectionCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null)
                        trackCallback(sequenceId, callback);
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        callback.onError3(errorCode);
                    }
                }
            });
            AppApplication.nextSequenceId++;
        }
    }

    /**
     * The sequence id is set on the packet and captured before the increment; a null callback is
     * passed to trackCallback, which then registers nothing.
     */
    public synchronized void signInAnonymously(final MessageCallback callback) {
        Packet packet = new Packet();
        packet.setMsgType(-268308458);// 匿名登录请求
        packet.setUuid(AppIds.appUuid.toString());
        packet.setSequenceId(AppApplication.nextSequenceId);

        SignAnonymousReq.Builder signAnonymousReq = new SignAnonymousReq.Builder();
        signAnonymousReq.terminal(new Long(1024L));

        packet.setPayload(signAnonymousReq.build().toByteArray());
        final int sequenceId = AppApplication.nextSequenceId;

        ConnectionManager.getInstance(context).send(packet, new ConnectionCallback() {

            @Override
            public void onSuccess() {
                trackCallback(sequenceId, callback);
            }

            @Override
            public void onError(int errorCode) {
                if (callback != null) {
                    callback.onError3(errorCode);
                }
            }
        });
        AppApplication.nextSequenceId++;
    }

    /**
     * Reports 503 to its callback, then finds its own entry in pendingTimeouts by scanning for
     * itself and removes it; the callback stays in pendingCallbacks, so a reply arriving later
     * still reaches onMessage.
     */
    class TimeoutTask implements Runnable {
        private MessageCallback callback;

        public TimeoutTask(MessageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onError3(503);
            int keyForRemove = -1;
            // No equals override exists, so this matches by identity.
            for (int key : pendingTimeouts.keySet()) {
                if (pendingTimeouts.get(key).equals(this)) {
                    keyForRemove = key;
                }
            }

            if (keyForRemove != -1) {
                pendingTimeouts.remove(keyForRemove);
            }
        }
    }

    /**
     * Tracking starts only after the send succeeds; 501 and 504 from the reconnect path, like send
     * errors, arrive through onError3.
     */
    public synchronized void sendBytes(int msgType, byte[] bytes, final MessageCallback callback) {
        final int sequenceId = AppApplication.nextSequenceId;
        sendWithReconnect(msgType, bytes, sequenceId, new ConnectionCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    trackCallback(sequenceId, callback);
				}
            }
			
            @Override
            public void onError(int errorCode) {
               
                if (callback != null) {
                   callback.onError3(errorCode);
				}
            }
        });
    }
}
