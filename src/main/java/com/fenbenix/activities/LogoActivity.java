/*
 * Shows a launch screen for at most SPLASH_MILLIS while restoring the network session, then leaves
 * once, to the guide, a splash link or the target of the push that launched the app. onCreate
 * restores the session by logging in the saved user or signing in anonymously, and only after
 * sign-in is the splash requested; its arrival shows the image and the skip button. The timer, the
 * skip button and a tap on a loaded splash all go through leave, where the leaving flag lets only
 * the first call act.
 */
package com.fenbenix.activities;

import Jjd.messagePush.vo.account.resp.LoginResp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.activities.device.group.HwGroupDiscussActivity;
import com.fenbenix.activities.guide.GuideActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.activities.message.PrivateLetterDetailsActivity;
import com.fenbenix.activities.square.SquareActivity;
import com.fenbenix.activities.topic.TopicDetailsActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.listener.PlaybackListener;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.login.SplashModel;
import com.fenbenix.model.Audio;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.ConnectionManager;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 启动页：显示闪屏，首次进入打开引导页，否则进入主页；
 * 应用未运行时点击的推送也从这里打开（loginWay 标明推送内容）。
 */
public class LogoActivity extends Activity implements View.OnClickListener, PlaybackListener {

    /**
     * After 3000 ms the timer calls leave(false), unless something has already left.
     */
    private static final long SPLASH_MILLIS = 3000;

    private ImageView splashView;
    private TextView skipView;
    private SplashModel splashModel;
    /**
     * Stays 0 until splash info arrives; taps on the image are ignored while it is 0.
     */
    private long splashId;
    private String jumpUrl;
    /**
     * Set by the first leave call; it blocks later leave calls and late splash updates.
     */
    private boolean leaving;
    /**
     * Created with the activity, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable leaveTask = new Runnable() {
        @Override
        public void run() {
            leave(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_logo);
        splashView = (ImageView) findViewById(R.id.iv_logo_splash);
        skipView = (TextView) findViewById(R.id.tv_logo_skip);
        splashView.setOnClickListener(this);
        skipView.setOnClickListener(this);

        // 先恢复会话，再请求闪屏（请求要带上会话的 uuid）
        splashModel = new SplashModel(this, this);
        restoreSession();
        // The timer starts whether or not the session restore succeeds, so a slow network cannot
        // keep the user here past three seconds.
        handler.postDelayed(leaveTask, SPLASH_MILLIS);
    }

    /**
     * 上次登录的用户重新登录，否则匿名登录；保存的账号不能再登录时以游客身份继续
     */
    private void restoreSession() {
        final SessionManager session = SessionManager.getInstance(this);
        // Shared sign-in result: any frame counts as signed in and triggers the splash request;
        // errors go to onSplashError, which does nothing.
        final MessageCallback signedIn = new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                splashModel.loadSplash();
            }

            @Override
            public void onError3(int errorCode) {
                onSplashError(errorCode);
            }
        };
        AudioInfo user = AppApplication.currentUser;
        // A user id of 0 means no saved account, so the anonymous path is taken and the
        // saved-login request is skipped.
        if (user.getUserId() == 0) {
            session.signInAnonymously(signedIn);
            return;
        }
        session.login(user.getLoginType(), user.getUsername(), user.getPassword(), user.getNickname(), user.getAvatar(),
                false, null, new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        // Cleared in both callbacks so the flag does not stay set after this
                        // attempt ends.
                        SessionManager.reconnecting = false;
                        try {
                            LoginResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LoginResp.class);
                            // 0x0081、0x0082 为登录成功
                            if (resp.state == 0x0081L || resp.state == 0x0082L) {
                                // The uuid from the response is stored in shared static state and
                                // as a session attribute before the splash is requested, so that
                                // request carries it.
                                PushHandler.userUuid = UUID.fromString(resp.uuid);
                                ConnectionManager.session.setAttribute("uid", PushHandler.userUuid);
                                AppUtils.isLoggedIn = true;
                                splashModel.loadSplash();
                                return;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached when the state is not a success value or parsing threw
                        // IOException; the user goes on as a guest through anonymous sign-in, and
                        // the splash is still requested.
                        session.signInAnonymously(signedIn);
                    }

                    @Override
                    public void onError3(int errorCode) {
                        SessionManager.reconnecting = false;
                        onSplashError(errorCode);
                    }
                });
    }

    /**
     * 启动页还在时又点了推送：换成新的推送内容
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // leave reads getIntent, so storing the newer push here makes it open the latest one, not
        // the one that first launched the screen.
        setIntent(intent);
    }

    @Override
    public void onSplashInfo(long splashType, final String showPic, final String url,
                             final long id, long relType, long relId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread so a splash that arrives after leaving does not update
                // views of a finishing screen.
                if (leaving) {
                    return;
                }
                splashId = id;
                jumpUrl = url;
                ImageLoader.getInstance().displayImage(showPic, splashView);
                // The skip button is made visible only once a splash image is being displayed.
                skipView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSplashError(int code) {
        // 闪屏请求失败时显示默认启动图
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo_splash:
                // Before splash info arrives a tap does nothing. After it, the click is reported
                // and the link opens only if the url is non-empty: id 42 with an empty url reports
                // the click, then leaves as usual.
                if (splashId != 0) {
                    splashModel.reportSplashClick(splashId);
                    leave(!TextUtils.isEmpty(jumpUrl));
                }
                break;
            case R.id.tv_logo_skip:
                leave(false);
                break;
            default:
                break;
        }
    }

    /**
     * 首次进入（引导页会记下 isFirstInto=1）打开引导页，否则进入主页并打开推送或闪屏的目标
     */
    private void leave(boolean openSplashLink) {
        if (leaving) {
            return;
        }
        leaving = true;
        // Cancels the pending timer so it does not fire after the screen has started leaving.
        handler.removeCallbacks(leaveTask);
        // A missing value reads as 0, so any value other than 1 opens the guide; the splash link
        // and any push are then ignored.
        if (getSharedPreferences("yishuo", MODE_PRIVATE).getInt("isFirstInto", 0) != 1) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (openSplashLink) {
            // type 1：网页返回时打开主页
            Intent intent = new Intent(this, ToWebViewActivity.class);
            intent.putExtra("url", jumpUrl);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            openPushTarget(getIntent());
        }
        finish();
    }

    /**
     * 与推送接收器在应用运行时的跳转一致。播放页和网页带返回主页的标记，单独打开；
     * 其他页面叠在主页之上。
     */
    private void openPushTarget(Intent push) {
        // Without a push the extra is null, so only the main page is opened and the final else
        // returns.
        String loginWay = push.getStringExtra("loginWay");
        Intent target = new Intent();
        // The player and the web page are opened alone without the main page beneath; the player
        // gets a one-item play list holding the pushed audio.
        if ("hotAudioJPush".equals(loginWay)) {
            Audio audio = (Audio) push.getSerializableExtra("audio");
            ArrayList<Audio> playList = new ArrayList<Audio>();
            playList.add(audio);
            target.setClass(this, AudioPlayActivity.class);
            target.putExtra("audio", audio);
            target.putExtra("playList", playList);
            target.putExtra("jpushInto", true);
            startActivity(target);
            return;
        }
        if ("extUrl".equals(loginWay)) {
            target.setClass(this, ToWebViewActivity.class);
            target.putExtra("url", push.getStringExtra("extUrl"));
            target.putExtra("type", 1);
            startActivity(target);
            return;
        }
        // The main page starts first so the target opens above it; an unknown loginWay stops after
        // the main page.
        startActivity(new Intent(this, MainPagerActivity.class));
        if ("hotTalkJPush".equals(loginWay)) {
            target.setClass(this, TopicDetailsActivity.class);
            target.putExtra("topicList", push.getSerializableExtra("topicList"));
        } else if ("album".equals(loginWay)) {
            target.setClass(this, AlbumDetailActivity.class);
            target.putExtra("album", push.getSerializableExtra("album"));
        } else if ("square".equals(loginWay)) {
            target.setClass(this, SquareActivity.class);
            target.putExtra("square", push.getSerializableExtra("square"));
        } else if ("dissertation".equals(loginWay)) {
            target.setClass(this, SpecialAlbumActivity.class);
            // Read as a long, defaulting to 0 when the extra is absent.
            target.putExtra("dissertation_id", push.getLongExtra("dissertation", 0));
        } else if ("group".equals(loginWay) && push.getSerializableExtra("group") != null) {
            // 未登录时推送接收器不会带上群组
            target.setClass(this, HwGroupDiscussActivity.class);
            target.putExtra("group", push.getSerializableExtra("group"));
        } else if ("users".equals(loginWay)) {
            SongDetail user = (SongDetail) push.getSerializableExtra("users");
            target.setClass(this, PrivateLetterDetailsActivity.class);
            target.putExtra("user", user);
            // getId is called on the extra directly, so a users push must carry it.
            target.putExtra("participant_uid", user.getId());
        } else if ("live".equals(loginWay)) {
            target.setClass(this, LiveBroadcastActivity.class);
            target.putExtra("live", push.getSerializableExtra("live"));
        } else {
            return;
        }
        startActivity(target);
    }

    @Override
    protected void onDestroy() {
        // Removed before super so the timer cannot call leave on a destroyed activity.
        handler.removeCallbacks(leaveTask);
        super.onDestroy();
    }
}
