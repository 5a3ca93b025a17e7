/*
 * Logs in a session through SessionManager using fields of AppApplication.currentUser, with this
 * object registered as the callback for the reply. When a reply frame of the handled type parses
 * with an accepted state, its counts are copied into currentUser and AppUtils.cacheSize. The login
 * then either finishes at once or first submits the profile through ProfileEditor. A successful
 * save marks the app logged in and persists the auto-login flag and user record. login must run
 * before a reply arrives, because onMessage reads the fields it sets.
 */
package com.fenbenix.account;

import Jjd.messagePush.vo.account.resp.LoginResp;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbenix.ad.callback.ToggleCallback;
import com.fenbenix.account.login.AuthView;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.ProfileEditor;
import com.fenbenix.database.UserDao;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;

public class LoginHelper implements MessageCallback {

    private Context context;
    private AudioInfo user;
    private String avatarPath;
    private ProfileEditor profileEditor;
    private boolean skipProfile = false;
    private AuthView listener;

    public LoginHelper(Context context) {
        this.context = context;
        profileEditor = new ProfileEditor(context);

    }

    /**
     * The request is built from currentUser, not from the user argument, which is only kept for
     * the later profile submit. The call returns before any reply, so completion reaches the
     * listener later, from onMessage or the save callback.
     */
    public void login(AudioInfo user, String avatarPath, boolean skipProfile
            , AuthView listener) {
        this.user = user;
        this.avatarPath = avatarPath;
        this.skipProfile = skipProfile;
        this.listener = listener;
        listener.showLoading();

        SessionManager.getInstance(context).login(4, AppApplication.currentUser.getTitle(), AppApplication.currentUser.getAuthor(),
                AppApplication.currentUser.getFileUrl(),
                AppApplication.currentUser.getDescription(),
                true, null, this);

    }

    /**
     * Combines currentUser's track id with the given user's image URL, update time and file URL
     * plus the avatar path; the listener hears completion only from onSaved.
     */
    private void submitProfile(AudioInfo user, String avatarPath) {
        profileEditor.submit(AppApplication.currentUser.getTrackId()
                , user.getImageUrl(), user.getUpdateTime(), user.getFileUrl(), avatarPath, new ToggleCallback() {
                    @Override
                    public void onSaved(boolean message) {
                        listener.onComplete();
                        AppUtils.isLoggedIn = true;
                        saveAutoLogin();
                    }

                    @Override
                    public void onSaveFailed() {
                    }
                });
    }


    /**
     * commit writes the isAutoLogin flag synchronously before currentUser is stored through
     * UserDao.
     */
    public void saveAutoLogin() {
        SharedPreferences share_sp = context.getSharedPreferences("yishuo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share_sp.edit();
        editor.putInt("isAutoLogin", 1);
        editor.commit();
        UserDao userDao = UserDao.getInstance(context);
        userDao.saveUser(AppApplication.currentUser);
    }


    public void onLoginComplete() {
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(Frame frame) {
        // The reconnecting flag is cleared for every frame, including ones without a payload or of
        // other types.
        SessionManager.reconnecting = false;
        if (frame.getMsg() != null) {
            switch (frame.getMsgType()) {
                case -1610506239:
                    try {
                        LoginResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(),
                                LoginResp.class);
                        // Replies with any state other than 129 or 130 are ignored.
                        if (resp.state == 129 ||
                                resp.state == 130) {
                            AppApplication.currentUser.setFileSize(resp.result.voiceCount);
                            AppApplication.currentUser.setPlayedSeconds(resp.result.followCount);
                            AppApplication.currentUser.setLastPlayed(resp.result.followerCount);
                            AppUtils.cacheSize = resp.result.accountMoney;
                            // With skipProfile set, login completes here and saveAutoLogin is not
                            // called.
                            if (!skipProfile) {
                                submitProfile(user, avatarPath);
                            } else {
                                listener.onComplete();
                            }

                        }

                    } catch (IOException e) {
                        // A parse failure is only printed, so the listener gets no callback.
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onError3(int exception) {
        // Apart from clearing the flag, the error code is ignored.
        SessionManager.reconnecting = false;
    }
}
