/*
 * Ends the user's session. When a user is signed in, it wipes cached local data, sends a logout
 * request, revokes social-share authorizations, unbinds the push alias, clears the launcher badge,
 * resets global counters and playback state, signs back in anonymously and logs out of the NIM
 * client. When no user is signed in, only the state reset runs. Most of the state it touches is
 * static on AppUtils, AppApplication and AudioPlayService, so order matters: clearLocalData reads
 * currentUser's track id before resetUserState replaces currentUser with an empty AudioInfo.
 */
package com.fenbenix.login;

import Jjd.messagePush.vo.account.req.LogoutReq;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.fenbenix.activities.device.avchat.cache.AvChatCache;
import com.fenbenix.activities.device.avchat.util.AvChatAccount;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CommonJsonDao;
import com.fenbenix.database.RecommendAlbumDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.hardware.listener.SessionReadyListener;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;

import java.util.Set;

/**
 * 功能：退出登录presenter
 */

public class LogoutPresenter {

    /**
     * Incremented only by aliasCallback on result 6002. Once it reaches 2, a further 6002 goes to
     * resetUserState instead of another retry.
     */
    private int retryCount = 0;

    private Context context;
    /**
     * May be null. It is told onLoggedOut as the very last step of resetUserState.
     */
    private SessionReadyListener view;
    private AppApplication app;

    public LogoutPresenter(Context context, SessionReadyListener view) {
        this.context = context;
        this.view = view;
        // Requires the application context to be an AppApplication, otherwise the cast throws. It
        // is used later to finish every open activity.
        app = (AppApplication) context.getApplicationContext();
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Both the flag and a non-zero track id are required. If either fails, the server request,
        // cache wipe and third-party unbinding are all skipped and only the in-memory reset runs.
        if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getTrackId()) {
            //0为未登录状态
            clearLocalData();

            // The request is built with no fields and sent with no callback, so its reply is never
            // read. isLoggedIn has already been cleared by clearLocalData at this point.
            LogoutReq request = new LogoutReq.Builder()
                    .build();
            SessionManager.getInstance(context).sendBytes(-268308478, request.toByteArray(), null);
            removeShareAccounts(context);

            // The alias is unbound only while currentUser still has a non-empty artist name. A
            // result of 0 in aliasCallback blanks that name.
            if (AppApplication.currentUser.getTrackId() != 0 && AppApplication.currentUser.getArtistName() != null
                    && AppApplication.currentUser.getArtistName().length() != 0 &&
                    context != null && aliasCallback != null) {
                try {
                    // A failure here is printed and the logout continues.
                    JPushInterface.setAliasAndTags(context, "a", null, aliasCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Badge removal errors are swallowed so they cannot stop the reset that follows.
                me.leolin.shortcutbadger.ShortcutBadger.removeCount(AppApplication.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs before logoutNim, so the NIM logout happens after currentUser has already been
            // replaced and all activities finished.
            resetUserState();

            logoutNim();
        } else {
            resetUserState();
        }
    }

    /**
     * 登出网易云信
     */
    private void logoutNim() {
        // Call cache and account are cleared before the NIM logout so no call state outlives the
        // session.
        clearAvChat();
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * 清除音视频通话相关数据
     */
    private void clearAvChat() {
        AvChatCache.clear();
        AvChatAccount.setAccount("");
    }

    /**
     * 清除本地数据
     */
    private void clearLocalData() {
        new RecommendAlbumDao(context).clearAlbums();
        // Marks the departing user as needing login, keyed by the track id as text (track id 1234
        // becomes "1234", with flag 1). This must run while currentUser still holds the real id.
        UserDao.getInstance(context).setNeedLogin(AppApplication.currentUser.getTrackId()
                + "", 1);
        AppUtils.isLoggedIn = false;
        new CommonJsonDao(context).clearCommonJson();

        // Drops the cached hardware data belonging to the signed-out user.
        AppApplication.hardwareCache.clear();
    }

    /**
     * 重置用户状态
     */
    private void resetUserState() {
        // Zeroes every unread counter and the cache size so the next user starts with no stale
        // badges.
        AppUtils.followTrendsUnread = 0;
        AppUtils.groupTrendsUnread = 0;
        AppUtils.subscribeUnread = 0;
        AppUtils.letterUnread = 0;
        AppUtils.friendRequestUnread = 0;
        AppUtils.relatedToMeUnread = 0;
        AppUtils.systemNoticeUnread = 0;
        AppUtils.fansUnread = 0;
        AppUtils.revenueUnread = 0;
        AppUtils.cacheSize = 0;

        // The player is reset only when playState equals 1, but the index, path and item below are
        // cleared in every case.
        if (AudioPlayService.playState == 1) {
            AppApplication.audioPlayService.resetPlayer();
        }
        AudioPlayService.playIndex = -1;
        AudioPlayService.currentPath = null;
        AudioPlayService.currentItem = null;

        // Opens an anonymous session so the connection stays usable after logout. The callbacks
        // only log.
        SessionManager.getInstance(context).signInAnonymously(new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                Logger2.debug("登出后匿名登录成功");
            }

            @Override
            public void onError3(final int what) {
                //处理会话错误
                if (what == 301) {
                    // Error 301 gets exactly one more attempt. Any other error, or a failure of
                    // that second attempt, is only logged.
                    SessionManager.getInstance(context).signInAnonymously(new MessageCallback() {
                        @Override
                        public void onConnected() {

                        }

                        @Override
                        public void onMessage(Frame frame) {
                            Logger2.debug("登出后匿名登录成功");
                        }

                        @Override
                        public void onError3(int i) {
                            Logger2.error("登出后匿名登录失败-->" + i);

                        }
                    });
                } else {
                    Logger2.error("登出后匿名登录失败-->" + what);
                }
            }
        });
        // Set again here because the not-logged-in branch of logout never calls clearLocalData.
        AppUtils.isLoggedIn = false;
        SessionManager.reconnecting = false;
        // A fresh AudioInfo with track id 0 becomes currentUser, which is the value logout()
        // treats as signed out.
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setTrackId(0);
        AppApplication.currentUser = audioInfo;
        // All activities close before the view is notified.
        app.finishAllActivities();

        if (view != null) {
            view.onLoggedOut();
        }
    }

    /**
     * Handles the alias-unbind result. Code 0 blanks the artist name. Code 6002 re-issues the call
     * with this same callback, at most twice, and then falls back to resetUserState. All other
     * codes are ignored.
     */
    private TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                case 0:
                    AppApplication.currentUser.setArtistName("");
                    Logger2.debug("解除推送成功!");
                    break;
                case 6002:
                    if (retryCount < 2) {
                        JPushInterface.setAliasAndTags(context,
                                "UpdateVersionProgressDialog", null, aliasCallback);
                        retryCount++;
                    } else {
                        resetUserState();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 销毁第三方分享账号授权
     */
    private void removeShareAccounts(Context context) {

        try {
            // Each share platform is revoked only if present and currently valid. Any exception
            // aborts the remaining removals without notice.
            Platform qzone = ShareSDK.getPlatform(context, QZone.NAME);
            if (qzone != null && qzone.isValid()) {
                qzone.removeAccount(true);
            }
            Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
            if (weibo != null && weibo.isValid()) {
                weibo.removeAccount(true);
            }

            Platform wechat = ShareSDK.getPlatform(context,Wechat.NAME);
            if (wechat != null && wechat.isValid()) {
                wechat.removeAccount(true);
            }

            ShareSDK.removeCookieOnAuthorize(true);
        } catch (Exception e) {

        }
    }
}
