/*
 * Loads the logged-in user's profile, bind status and id lists with three separate requests. Each
 * reply is copied into AppApplication.currentUser and saved through UserDao. loadAll fires all
 * three, and every reply goes to one handleResponse, which picks a branch by message type and, on
 * success, posts a message to a main-looper Handler. The handler keeps three flags, calls
 * BindCallback.onLoaded once all three have arrived, then clears them for the next load. Transport
 * errors from any of the requests call onFailed.
 */
package com.fenbenix.bind;

import Jjd.messagePush.vo.account.req.BindStatusReq;
import Jjd.messagePush.vo.account.req.IdArrayReq;
import Jjd.messagePush.vo.account.resp.BindStatusResp;
import Jjd.messagePush.vo.account.resp.IdArrayResp;
import Jjd.messagePush.vo.user.req.ViewPersonalInfoReq;
import Jjd.messagePush.vo.user.resp.ViewPersonalInfoResp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.UserDao;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.mvp.bind.BindCallback;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

/**
 * 加载用户信息的帮助类
 */

public class UserDataLoader {
    private Context context;
    private BindCallback listener;
    /**
     * Supplies the stored update time used by loadIdArrays.
     */
    private CacheController preferences;
    private final UserDao userDao;
    /**
     * These flags are read and written only inside handleMessage, which runs on the main looper,
     * so all updates to them happen on one thread.
     */
    private boolean personalInfoLoaded = false;
    private boolean bindStatusLoaded = false;
    private boolean idArrayLoaded = false;
    /**
     * These are the what codes posted by handleResponse to mark which of the three parts has
     * arrived.
     */
    private final int MSG_PERSONAL_INFO = 100;
    private final int MSG_BIND_STATUS = 101;
    private final int MSG_ID_ARRAY = 102;
    /**
     * The handler is bound to the main looper, so the listener callbacks it makes run on the main
     * thread wherever handleResponse was called.
     */
    private Handler handler =  new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // onLoaded is called here as soon as personal info arrives, and again below once
                // all three have arrived, so the listener can see it twice in one load.
                case MSG_PERSONAL_INFO:
                    personalInfoLoaded = true;
                    listener.onLoaded();
                    break;
                case MSG_BIND_STATUS:
                    bindStatusLoaded = true;
                    break;
                case MSG_ID_ARRAY:
                    idArrayLoaded = true;
                    break;
            }

            // 三个请求都返回后回调并重置状态
            if (personalInfoLoaded && bindStatusLoaded && idArrayLoaded) {
                listener.onLoaded();
                // The flags are cleared only here. If one part never arrives, the others stay
                // true, so a later load that delivers just the missing part completes the set and
                // triggers onLoaded.
                personalInfoLoaded = false;
                bindStatusLoaded = false;
                idArrayLoaded = false;
            }
        }
    };

    public UserDataLoader(Context context, BindCallback progressCallback) {
        this.context = context;
        this.listener = progressCallback;
        this.userDao = UserDao.getInstance(context);
        preferences = CacheController.getInstance(context);
    }

    /**
     * The three sends are independent and their replies may come in any order. The handler's
     * flags, not the call order, decide when onLoaded fires.
     */
    public void loadAll() {
        loadPersonalInfo();
        loadBindStatus();
        loadIdArrays();
    }

    private void loadIdArrays() {
        // The stored user update time is parsed as a long and multiplied by 1000 before sending,
        // so a stored "1500" gives 1500000. A value that Long.parseLong rejects throws
        // NumberFormatException here, after loadAll has already sent the other two requests.
        long update_time = Long.parseLong(preferences.getUpdateTime("user"));
        long updateTime = 1000 * update_time;
        IdArrayReq req = new IdArrayReq(AppApplication.currentUser.getUserId(),updateTime);
        final byte[] data = req.toByteArray();

        final int MsgType = -268308456;
        SessionManager.getInstance(context).sendBytes(MsgType, data, new MessageCallback() {

            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError(int reason) {
                // Only this callback checks listener for null. The other two error paths call
                // onFailed directly.
                if (listener != null) {
                    listener.onFailed();
                }
            }

        });
    }


    private void loadBindStatus() {
        // This uses the same request and message type as BindStatusModel, but here the reply
        // updates the stored user instead of a view.
        BindStatusReq bindStatusReq = new BindStatusReq(AppApplication.currentUser.getUserId());
        final byte[] data = bindStatusReq.toByteArray();

        final int MsgType = -268308440;
        SessionManager.getInstance(context).sendBytes(MsgType, data, new MessageCallback() {

            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError(int reason) {
                listener.onFailed();
            }

        });
    }

    private void loadPersonalInfo() {
        // Both loginUserId and userId are set to the current user, so this fetches the user's own
        // profile.
        ViewPersonalInfoReq req = new ViewPersonalInfoReq.Builder()
                .loginUserId(AppApplication.currentUser.getUserId())
                .userId(AppApplication.currentUser.getUserId())
                .build();
        final byte[] data = req.toByteArray();

        final int MsgType = -268111870;
        SessionManager.getInstance(context).sendBytes(MsgType, data, new MessageCallback() {

            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError(int reason) {
                listener.onFailed();
            }

        });
    }

    /**
     * All three request callbacks share this method, and the frame's message type selects the
     * branch. Each branch catches any Exception, so a parse error or a null field only prints a
     * trace. In that case no handler message is posted and that part's flag stays unset.
     */
    private void handleResponse(Frame frame) {
        if (frame.getMsgType() == -268111870) {
            try {
                ViewPersonalInfoResp req = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ViewPersonalInfoResp.class);
                // Only state 200 updates the user and marks this part as loaded. Any other state
                // leaves the flag unset, so the final onLoaded does not fire.
                if (req.state == 200) {
                    AppApplication.currentUser.setNickname(req.result.nickname);
                    // The avatar value is passed through AppUtils.toImageUrl before it is stored.
                    AppApplication.currentUser.setAvatar(AppUtils.toImageUrl(req.result.avatar));
                    AppApplication.currentUser.setSignature(req.result.signature);
                    AppApplication.currentUser.setProfile(req.result.profile);
                    AppApplication.currentUser.setSex(req.result.sex);
                    AppApplication.currentUser.setVoiceCount(req.result.voiceCount);
                    AppApplication.currentUser.setFollowCount(req.result.followCount);
                    AppApplication.currentUser.setFollowerCount(req.result.followerCount);
                    AppApplication.currentUser.setLevel(req.result.level);
                    AppApplication.currentUser.setAlbumCount(req.result.albumCount);
                    AppApplication.currentUser.setFriendCount(req.result.friendCount);
                    // The user is saved after all fields are set and before the handler is told,
                    // and the other two branches follow the same order.
                    userDao.saveUser(AppApplication.currentUser);
                    handler.sendEmptyMessage(MSG_PERSONAL_INFO);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (frame.getMsgType() == -268308440) {
            try {
                BindStatusResp req = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), BindStatusResp.class);
                BindStatusResp.Result result = req.result;
                // A null phone number or email is stored as an empty string.
                AppApplication.currentUser.setPhoneNum(result.phoneNum == null ? "" : result.phoneNum);
                AppApplication.currentUser.setEmail(result.email == null ? "" : result.email);
                userDao.saveUser(AppApplication.currentUser);
                handler.sendEmptyMessage(MSG_BIND_STATUS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (frame.getMsgType() == -268308456) {
            try {
                IdArrayResp req = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), IdArrayResp.class);
                IdArrayResp.Result result = req.result;
                // Each id list is converted by StringUtils.joinLongs and stored on the user. All
                // eight lists come from the same result object.
                AppApplication.currentUser.setAttentionUserIds(StringUtils.joinLongs(result.attentionUserIdArray));
                AppApplication.currentUser.setGroupIds(StringUtils.joinLongs(result.groupIdArray));
                AppApplication.currentUser.setCollectVoiceIds(StringUtils.joinLongs(result.collectVoiceIdArray));
                AppApplication.currentUser.setFriendUserIds(StringUtils.joinLongs(result.friendUserIdArray));
                AppApplication.currentUser.setRecommendAlbumIds(StringUtils.joinLongs(result.recommendAlbumidArray));
                AppApplication.currentUser.setReleaseVoiceIds(StringUtils.joinLongs(result.releaseVoiceIdArray));
                AppApplication.currentUser.setSubscribeAlbumIds(StringUtils.joinLongs(result.subscribeAlbumIdArray));
                AppApplication.currentUser.setFavoritesIds(StringUtils.joinLongs(result.favoritesIdArray));
                userDao.saveUser(AppApplication.currentUser);
                handler.sendEmptyMessage(MSG_ID_ARRAY);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }
}
