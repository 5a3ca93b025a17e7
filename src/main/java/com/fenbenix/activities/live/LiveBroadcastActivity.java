/*
 * Runs one live room screen for both the broadcaster (isAnchor) and a listener, and also serves
 * finished lives as a replay through the app's audio service. onCreate reads the Live from the
 * intent, draws it with initViews and asks the presenter for details. The presenter's replies come
 * back through the PlayerCallbacks.Sender methods: showLiveDetail redraws the screen, starts the
 * once-per-second clock and calls startPlayback, and showLiveInfo merges the 12-second poll
 * results. One Handler carries all timed work (clock, polling, reconnect checks, heart animations,
 * countdown) and only stops when its queue is cleared. EventBus push frames feed the danmaku chat
 * and state reloads, while audio-focus and phone-call listeners pause and resume sound.
 */
package com.fenbenix.activities.live;

import Jjd.messagePush.vo.live.push.LiveCommentPush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.netease.neliveplayer.NELivePlayer;
import com.netease.neliveplayer.util.sys.NetworkUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Live;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.SongDetail;
import com.fenbenix.broadcast.EarPhoneButtonReceiver;
import com.fenbenix.chat.bridge.PrivateMessageBridge;
import com.fenbenix.contract.PlayerCallbacks;
import com.fenbenix.customview.AutoScrollTextView;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.customview.dialog.LiveMessageDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog.CancelCallback;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog.ConfirmCallback;
import com.fenbenix.customview.dialog.TitleOneButtonDialog;
import com.fenbenix.customview.praise.PeriscopeLayout;
import com.fenbenix.customview.video.NEVideoView;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.BlurUtil;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StringUtils;
import com.fenbenix.util.danmaku.DanmakuManager;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.UUID;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Live room screen, used both by the anchor and by listeners.
 */
public class LiveBroadcastActivity extends Activity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, AddFriendDialog.OnConfirmListener, PlayerCallbacks.Sender {

    /**
     * Text typed into the barrage bar; sendBarrage reads and then clears it, and
     * setSoftInputVisible moves focus to it before showing the keyboard.
     */
    private EditText barrageInput;
    private TextView nameText;
    /**
     * Holds the like count as plain digits; refreshLiveInfo and the praise click parse it back
     * with Long.parseLong and Integer.parseInt, so it must only ever be set to a number.
     */
    private TextView praiseCountText;
    /**
     * Padded with spaces whose count follows the digit count of praiseCountText, so the badge
     * background widens with the number.
     */
    private TextView backgroundCountText;
    private TextView stateText;
    private TextView timeText;
    private TextView barrageSendText;
    private TextView barrageEditText;
    private TextView barrageText;
    private TextView forwardCountText;
    private TextView commentCountText;
    private TextView onlineCountText;
    private TextView partakeCountText;
    private TextView errorTimeText;
    private TextView playedTimeText;
    private TextView totalTimeText;
    private TextView networkText;
    private TextView countdownText;
    private TextView labelText;
    private CircleImageView authorAvatar;
    private CircleImageView praiseAvatar1;
    private CircleImageView praiseAvatar2;
    private CircleImageView praiseAvatar3;
    private CircleImageView praiseAvatar4;
    private ImageView bigPictureView;
    private ImageView closeButton;
    private ImageView forwardButton;
    private ImageView playButton;
    private ImageView followButton;
    private ImageView commentButton;
    private ImageView praiseButton;
    private ImageView livePicture;
    private ImageView waitIcon;
    private ImageView liveStateIcon;
    private AutoScrollTextView titleText;
    private RelativeLayout topLayout;
    private RelativeLayout barrageLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout progressLayout;
    private RelativeLayout centerLayout;
    private SeekBar playSeekBar;
    private View topView;
    private View topCenterView;
    private LinearLayout praiseAvatarLayout;
    private IDanmakuView danmakuView;
    private PeriscopeLayout praiseAnimView1;
    private PeriscopeLayout praiseAnimView2;
    private NEVideoView videoView;

    /**
     * Draws both pushed comments from other users and the local echo of the user's own barrage on
     * danmakuView.
     */
    private DanmakuManager liveChatManager;
    /**
     * Receives every server request made by this screen; its results return through the Sender
     * callbacks further down (showLiveDetail, showLiveInfo, showUserInfo, onLiveEnded,
     * showLikeState, onRelationAdded, onLiveError).
     */
    private PlayerCallbacks.Sync presenter;
    /**
     * Only created on the anchor path of startPlayback; on a listener's device it stays null
     * unless set elsewhere, which is why most uses check it for null.
     */
    private PlaybackController playbackController;

    /**
     * Replaced as a whole by showLiveDetail, but only partly updated by showLiveInfo; nearly every
     * branch in this class switches on its getStatus value.
     */
    private Live liveInfo;
    /**
     * Starts from the intent extra but is overwritten by initViews, which makes the current user
     * the anchor exactly when their id equals liveInfo.getUserId().
     */
    private boolean isAnchor;

    // True when audio focus was temporarily lost and we auto-paused
    private boolean audioFocusLost;
    /**
     * Counts local praise taps since the last poll; the 777 case sends it with loadLiveInfo and
     * then resets it to 0, and exitLive sends it once more on leaving.
     */
    private int pendingPraiseCount = 0;

    /**
     * Anchor mute flag, 1 after the play button or an audio-focus loss paused the outgoing audio;
     * the phone listener uses it to avoid unmuting a user-muted broadcast.
     */
    private int voicePaused = 0;
    /**
     * Listener-side flag, 1 after playback was stopped by the play button or by an audio-focus
     * loss.
     */
    private int videoPaused = 0;
    /**
     * Seconds shown on the clock; showLiveDetail reloads it from getLiveTime and every 888 tick
     * while status is 1 or 5 adds one.
     */
    private long elapsedSeconds;
    /**
     * Seeded from the intent's live time, passed to reportPaused and endLive, and compared with 60
     * in onLiveEnded.
     */
    private long liveDuration;
    /**
     * User id captured at creation; onResume reloads the live details when the logged-in user has
     * changed since then.
     */
    private long currentUserId;
    /**
     * Set to 1 by the 401 and 789 cases and back to 0 by the 123 case; the value is sent with each
     * reportPaused call.
     */
    private long networkErrorState = 0;
    /**
     * Ensures the first 777 poll is queued once, although initViews runs again on every
     * showLiveDetail, so only one 12-second polling loop exists.
     */
    private boolean hasRequestedInfo;
    /**
     * Ensures showLiveDetail queues the 888 clock once; the 777 case and the start-of-live push
     * clear it so the next details reply starts the clock again.
     */
    private boolean timerStarted;

    /**
     * Countdown value shown by MSG_COUNTDOWN. Starting at 3 the handler shows 3, 2 and 1, then
     * hides the view at 0 and -1, and stops rescheduling when the value reaches -2, five messages
     * in all.
     */
    private int countdownValue = 3;

    /**
     * Copied from PushHandler.userUuid; the 888 tick compares it with != and, when a different
     * object is found, reloads the details as the push session has changed.
     */
    private UUID sessionId;

    /**
     * Spins playButton while a stream is waiting; kept separate from waitAnimation so each view
     * runs its own instance of the same rotate resource.
     */
    private Animation rotateAnimation;
    private Animation waitAnimation;
    private TelephonyManager telephonyManager;

    /**
     * Handler code for the countdown; the other codes in handleMessage are literal numbers.
     */
    private static final int MSG_COUNTDOWN = 999;

    /**
     * Top margin for the barrage bar, computed on the first keyboard appearance and reused for
     * every later one.
     */
    private int barrageTopMargin;

    /**
     * Makes the mobile-data toast appear once per switch away from Wi-Fi; the 888 tick re-arms it
     * whenever Wi-Fi is back.
     */
    private boolean wifiTipPending = true;

    private AudioManager audioManager;
    private AudioFocusListener audioFocusListener;

    /**
     * Registered in onCreate and set to LISTEN_NONE in onDestroy.
     */
    private PhoneCallListener phoneStateListener;
    /**
     * Set when the phone rings, so a later idle state resumes audio only after a real call.
     */
    private boolean wasInCall;
    /**
     * Listener stream connection flag: onCompletion clears it and onPrepared sets it; the 222 and
     * 333 cases only act while it is false.
     */
    private boolean isConnected = true;
    private boolean barrageEditing;
    /**
     * Ensures barrageTopMargin is measured only on the first keyboard appearance.
     */
    private boolean barrageLayoutMeasured;
    /**
     * Counts global-layout passes that started a cover load; loadLivePicture stops loading once it
     * reaches MAX_LAYOUT_RETRIES.
     */
    private int layoutRetryCount = 0;
    private static final int MAX_LAYOUT_RETRIES = 5;
    /**
     * True while the user drags the seek bar, so progress events do not move the thumb under their
     * finger.
     */
    private boolean seekingProgress;
    /**
     * Ensures the greeting barrage and the repeating heart loop start once, even though
     * startPlayback runs on every details reply.
     */
    private boolean playbackStarted;

    /**
     * Last code from onLiveError; 401 makes startPlayback do nothing and makes exitLive finish
     * without a dialog.
     */
    private int lastErrorCode = 0;

    /**
     * Most cases below reschedule themselves, so they keep running until
     * removeCallbacksAndMessages(null) is called in onDestroy, sendPage or exitLive. The null
     * checks only protect against the field being unset.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case runs on the main thread, so it may touch views directly.
            switch (msg.what) {
                // Reconnected state: hides the error overlay and toasts only if an error was
                // showing. networkErrorState is reset before reportPaused, so the report carries 0
                // with the current liveDuration.
                case 123:
                    centerLayout.setVisibility(View.GONE);
                    if (networkErrorState == 1) {
                        ToastUtil.show(LiveBroadcastActivity.this, "连接成功，继续精彩直播吧~");
                    }
                    networkErrorState = 0;
                    liveInfo.setStatus(1);
                    playButton.setImageResource(R.drawable.icon_live_play);
                    stateText.setText("静音");
                    presenter.reportPaused(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(),
                            networkErrorState, liveDuration);
                    break;
                // Reconnect poll, queued by onCompletion: while the stream is disconnected it
                // reloads the details every 12 seconds; the loop ends on the first tick after
                // onPrepared sets isConnected.
                case 222:
                    if (!isConnected) {
                        presenter.loadLiveDetail(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), liveInfo.getUserId());
                        if (handler != null)
                            handler.sendEmptyMessageDelayed(222, 12000);
                    }
                    break;
                // Runs 180 seconds after onCompletion and only if the stream is still
                // disconnected; the confirm callback leaves the room, opens LiveListActivity and
                // finishes this screen.
                case 333:
                    if (!isConnected) {
                        NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(LiveBroadcastActivity.this);
                        dialog.setConfirmCallback(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.cancel();
                                presenter.exitLive(AppApplication.currentUser.getUserId(), liveInfo.getLiveId());
                                Intent intent = new Intent();
                                intent.setClass(LiveBroadcastActivity.this, LiveListActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.setButtonTexts("我要死磕", "去看看");
                        dialog.setMessageText("啊呀，你的主播被外星人绑架了，我们去看看其他精彩直播吧~");
                    }
                    break;
                // Network error view: stops the controller, flags the error, moves the status to 5
                // and shows the spinning wait icon and the reconnect message in the center
                // overlay.
                case 401:
                    playbackController.stop();
                    networkErrorState = 1;
                    liveInfo.setStatus(5);
                    waitIcon.setVisibility(View.VISIBLE);
                    if (waitAnimation != null)
                        waitIcon.startAnimation(waitAnimation);
                    playButton.setImageResource(R.drawable.icon_live_play_gray);
                    stateText.setText("静音中");
                    errorTimeText.setVisibility(View.GONE);
                    networkText.setText("当前网络异常，努力连接中...");
                    centerLayout.setVisibility(View.VISIBLE);
                    break;
                // Endless heart loop, one heart every 3 seconds; startPlayback starts it once and
                // it ends only when the handler queue is cleared.
                case 555:
                    praiseAnimView2.addHeart();
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(555, 3000);
                    break;
                // Single heart, used for the bursts queued by refreshLiveInfo and by the praise
                // click.
                case 666:
                    praiseAnimView2.addHeart();
                    break;
                // Poll every 12 seconds. For an anchor whose reserved live (status 3) has reached
                // its begin time it hides the reservation view, clears timerStarted and reloads
                // details; otherwise it sends the pending praise count with loadLiveInfo.
                case 777:
                    if (liveInfo.getStatus() == 3 && DateUtils.currentUnixTime() >= liveInfo.getBeginTime() && isAnchor) {
                        topView.setVisibility(View.GONE);
                        countdownText.setVisibility(View.GONE);
                        timerStarted = false;
                        presenter.loadLiveDetail(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), liveInfo.getUserId());
                    }
                    if (liveInfo.getStatus() != 3) {
                        presenter.loadLiveInfo(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), pendingPraiseCount);
                    }
                    // Reset even when the poll was skipped for status 3, so taps made before the
                    // start time are not sent.
                    pendingPraiseCount = 0;
                    // The poll stops only once the status is 0.
                    if (handler != null && liveInfo.getStatus() != 0)
                        handler.sendEmptyMessageDelayed(777, 12000);
                    break;
                // Sent 60 seconds after 789; it reports the pause again only if the error flag is
                // still set.
                case 788:
                    if (networkErrorState == 1) {
                        presenter.reportPaused(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(),
                                networkErrorState, liveDuration);
                    }
                    break;
                // Same error view as case 401 without restarting the spin, plus a follow-up report
                // queued for 60 seconds later.
                case 789:
                    playbackController.stop();
                    networkErrorState = 1;
                    liveInfo.setStatus(5);
                    waitIcon.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.drawable.icon_live_play_gray);
                    stateText.setText("静音中");
                    networkText.setText("当前网络异常，努力连接中...");
                    centerLayout.setVisibility(View.VISIBLE);
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(788, 60000);
                    break;
                // One clock tick per second. It detects a changed push session, shows the
                // mobile-data toast, labels the clock for the non-running statuses and, for
                // running ones, shows elapsed time with a network icon.
                case 888:
                    // A new session while logged in reloads the details; an anchor without an
                    // error also reports the current state first.
                    if (sessionId != PushHandler.userUuid && AppUtils.isLoggedIn) {
                        sessionId = PushHandler.userUuid;
                        if (isAnchor && networkErrorState == 0)
                            presenter.reportPaused(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(),
                                    networkErrorState, liveDuration);
                        presenter.loadLiveDetail(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), liveInfo.getUserId());
                    }

                    if (!NetworkUtil.isWifi(LiveBroadcastActivity.this) && wifiTipPending && NetworkUtil2.isMobileConnected(LiveBroadcastActivity.this)) {
                        wifiTipPending = false;
                        ToastUtil.show(LiveBroadcastActivity.this, "当前网络为移动网络");
                    } else if (NetworkUtil.isWifi(LiveBroadcastActivity.this)) {
                        wifiTipPending = true;
                    }

                    // Statuses 3, 2, 4 and 0 get a fixed label in place of the running time.
                    if (liveInfo.getStatus() == 3) {
                        timeText.setText("预约");
                    } else if (liveInfo.getStatus() == 2) {
                        timeText.setText("直播回放");
                    } else if (liveInfo.getStatus() == 4) {
                        timeText.setText("直播已取消");
                    } else if (liveInfo.getStatus() == 0) {
                        timeText.setText("直播结束未保存");
                    } else {
                        // liveDuration only advances on ticks where the device is on mobile data,
                        // the status is not 5 and the stream is connected. elapsedSeconds advances
                        // on every tick. The two counters can therefore differ, and send(long, Live, boolean)
                        // checks liveDuration against 60.
                        if (NetworkUtil2.isMobileConnected(LiveBroadcastActivity.this) && liveInfo.getStatus() != 5 && isConnected) {
                            liveDuration++;
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_greendot);
                            drawable.setBounds(0, 0, DensityUtil.dpToPxInt(LiveBroadcastActivity.this, 5), DensityUtil.dpToPxInt(LiveBroadcastActivity.this, 5));
                            timeText.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_mainpage_reddot);
                            drawable.setBounds(0, 0, DensityUtil.dpToPxInt(LiveBroadcastActivity.this, 5), DensityUtil.dpToPxInt(LiveBroadcastActivity.this, 5));

                            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_live_wifi);
                            drawable1.setBounds(0, 0, DensityUtil.dpToPxInt(LiveBroadcastActivity.this, 11), DensityUtil.dpToPxInt(LiveBroadcastActivity.this, 10));
                            timeText.setCompoundDrawables(drawable, null, drawable1, null);
                            timeText.setCompoundDrawablePadding(10);
                        }
                        timeText.setText(DateUtils.formatDurationHms(elapsedSeconds));
                    }
                    // Only statuses 1 and 5 keep the clock running; any other status lets the tick
                    // lapse until timerStarted is cleared and showLiveDetail queues it again.
                    if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5) {
                        if (handler != null) {
                            elapsedSeconds++;
                            handler.sendEmptyMessageDelayed(888, 1000);
                        }
                    }
                    break;
                // One countdown step per second, shown in large text on the top center view.
                case MSG_COUNTDOWN:
                    if (countdownValue > 0) {
                        countdownText.setVisibility(View.VISIBLE);
                        topCenterView.setVisibility(View.VISIBLE);
                        countdownText.setCompoundDrawables(null, null, null, null);
                        countdownText.setText(countdownValue + "");
                        countdownText.setTextSize(71);
                    } else {
                        countdownText.setVisibility(View.GONE);
                        topCenterView.setVisibility(View.GONE);
                    }
                    countdownValue--;
                    if (handler != null && countdownValue > -2)
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    break;
                default:
                    break;
            }
        }
    };

    private String playUrl;
    /** Media type for NELP playback */
    private String mediaType;

    /**
     * Startup order: keep the screen on, inflate the layout, register for EventBus frames and
     * call-state changes, then build the presenter and request details before drawing the intent's
     * Live.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_broadcast_main);
        currentUserId = AppApplication.currentUser.getUserId();
        // Baseline for the session check done in the 888 tick.
        sessionId = PushHandler.userUuid;
        EventBus.getDefault().register(this);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new PhoneCallListener();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        videoView = (NEVideoView) findViewById(R.id.video_view);

        isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        // The "live" extra is required: its address and time are read on the next lines, so a
        // missing extra fails here.
        liveInfo = (Live) getIntent().getSerializableExtra("live");
        playUrl = liveInfo.getAddress();
        // liveDuration starts from the stored live time so counted time carries across re-entries
        // into the room.
        liveDuration = liveInfo.getLiveTime();

        liveChatManager = new DanmakuManager(this);
        // The presenter gets this activity as its Sender plus four collaborators from ScreenUtil.
        presenter = new PrivateMessageBridge(this,
                ScreenUtil.createLiveRoomService(this),
                ScreenUtil.createProfilePresenter(this),
                ScreenUtil.createFriendRequestManager(this),
                ScreenUtil.createFollowManager(this));

        presenter.loadLiveDetail(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), liveInfo.getUserId());

        // Draws the intent's Live; showLiveDetail later runs initViews again with the server's
        // copy.
        initViews();
        bindClickListeners();

        // Keeps the keyboard closed when the room opens.
        setSoftInputVisible(false);
    }

    /**
     * Binds views once, then re-applies every liveInfo-dependent part of the screen: avatar,
     * cover, name, anchor role, follow and play buttons, praise icon, scrolling title and the
     * status-specific layout.
     */
    private void initViews() {
        // initViews runs again from send(Live). This guard keeps the views from being looked up
        // again and stops the media-button receiver and animations from being registered twice.
        // The code after the block re-applies liveInfo on every call.
        if (nameText == null) {
            nameText = (TextView) findViewById(R.id.tv_name);
            praiseCountText = (TextView) findViewById(R.id.tv_load);
            backgroundCountText = (TextView) findViewById(R.id.tv_bg);
            stateText = (TextView) findViewById(R.id.tv_state);
            timeText = (TextView) findViewById(R.id.tv_time);
            followButton = (ImageView) findViewById(R.id.iv_add_follow);
            bigPictureView = (ImageView) findViewById(R.id.iv_picture_big);
            closeButton = (ImageView) findViewById(R.id.iv_signout);
            forwardButton = (ImageView) findViewById(R.id.iv_forward);
            playButton = (ImageView) findViewById(R.id.iv_play);
            livePicture = (ImageView) findViewById(R.id.iv_live_picture);
            commentButton = (ImageView) findViewById(R.id.iv_comment);
            praiseAnimView1 = (PeriscopeLayout) findViewById(R.id.layout_praise1);
            praiseAnimView2 = (PeriscopeLayout) findViewById(R.id.layout_praise2);
            praiseButton = (ImageView) findViewById(R.id.iv_praise);
            danmakuView = (IDanmakuView) findViewById(R.id.danmakuView);
            liveChatManager.setDanmakuView(danmakuView);

            titleText = (AutoScrollTextView) findViewById(R.id.tv_title);
            labelText = (TextView) findViewById(R.id.tv_label);
            barrageSendText = (TextView) findViewById(R.id.tv_barrage_send);
            barrageEditText = (TextView) findViewById(R.id.tv_barrage_edit);
            barrageText = (TextView) findViewById(R.id.tv_barrage);
            commentCountText = (TextView) findViewById(R.id.tv_comment_number);
            forwardCountText = (TextView) findViewById(R.id.tv_forward_number);
            onlineCountText = (TextView) findViewById(R.id.tv_online_number);
            partakeCountText = (TextView) findViewById(R.id.tv_partake_number);
            errorTimeText = (TextView) findViewById(R.id.tv_errtime);
            barrageInput = (EditText) findViewById(R.id.et_barrage);
            topLayout = (RelativeLayout) findViewById(R.id.relativeLayout_top);
            barrageLayout = (RelativeLayout) findViewById(R.id.linear_barrage);
            bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);
            progressLayout = (RelativeLayout) findViewById(R.id.layout_progressbar);
            centerLayout = (RelativeLayout) findViewById(R.id.rl_center);
            waitIcon = (ImageView) findViewById(R.id.iv_wait);
            liveStateIcon = (ImageView) findViewById(R.id.iv_live_state);
            playSeekBar = (SeekBar) findViewById(R.id.playseek);
            playSeekBar.setEnabled(false);
            playSeekBar.setOnSeekBarChangeListener(this);
            playedTimeText = (TextView) findViewById(R.id.tv_playedtime);
            totalTimeText = (TextView) findViewById(R.id.tv_audioalltime);
            networkText = (TextView) findViewById(R.id.tv_network);
            authorAvatar = (CircleImageView) findViewById(R.id.iv_authorhead);
            topView = findViewById(R.id.view_top);
            topCenterView = findViewById(R.id.rl_top_center);
            countdownText = (TextView) findViewById(R.id.tv_live);
            praiseAvatarLayout = (LinearLayout) findViewById(R.id.layout_praise);
            praiseAvatar1 = (CircleImageView) findViewById(R.id.image1);
            praiseAvatar2 = (CircleImageView) findViewById(R.id.image2);
            praiseAvatar3 = (CircleImageView) findViewById(R.id.image3);
            praiseAvatar4 = (CircleImageView) findViewById(R.id.image4);

            authorAvatar.setBorderColor(0);
            praiseAvatar1.setBorderColor(0);
            praiseAvatar2.setBorderColor(0);
            praiseAvatar3.setBorderColor(0);
            praiseAvatar4.setBorderColor(0);

            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.playaudio_rotate);
            LinearInterpolator lin1 = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin1);

            waitAnimation = AnimationUtils.loadAnimation(this, R.anim.playaudio_rotate);
            LinearInterpolator lin2 = new LinearInterpolator();
            waitAnimation.setInterpolator(lin2);
            // The wait icon starts spinning as soon as views are bound; the error cases restart
            // it.
            waitIcon.startAnimation(waitAnimation);

            // The media-button receiver is registered once with the application context, guarded
            // by the nameText check above.
            audioManager = (AudioManager) AppApplication.context.getSystemService(AUDIO_SERVICE);
            audioFocusListener = new AudioFocusListener();
            ComponentName componentName = new ComponentName(AppApplication.context.getPackageName(),
                    EarPhoneButtonReceiver.class.getName());
            audioManager.registerMediaButtonEventReceiver(componentName);
        }

        ImageLoader.getInstance().displayImage(liveInfo.getAvatar(), authorAvatar);
        loadLivePicture();
        nameText.setText(liveInfo.getNickname());
        labelText.setText(liveInfo.getTagName());
        // Role is recomputed on each call from the ids, overriding the isAnchor intent extra.
        if (AppApplication.currentUser.getUserId() == liveInfo.getUserId()) {
            isAnchor = true;
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            isAnchor = false;
        }
        // Anchor in a running live sees the mute control; every other case hides the online
        // counter and picks the follow button.
        if (isAnchor && (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5)) {
            playButton.setImageResource(R.drawable.icon_live_play);
            stateText.setText("静音");
        } else {
            onlineCountText.setVisibility(View.GONE);
            // With a level above 0 the button hides when isEnabled is true and otherwise shows the
            // followed icon; with level 0 it shows the add-friend icon only when getRemainingTime
            // is 0.
            if (liveInfo.getLevel() > 0) {
                if (liveInfo.isEnabled()) {
                    followButton.setVisibility(View.GONE);
                } else {
                    followButton.setImageResource(R.drawable.icon_live_followed);
                }
            } else {
                if (liveInfo.getRemainingTime() == 0) {
                    followButton.setImageResource(R.drawable.icon_live_addfriend);
                } else {
                    followButton.setVisibility(View.GONE);
                }
            }
            // A connected listener of a running live sees the playing state; while disconnected
            // the button keeps the waiting icon set by onCompletion.
            if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5) {
                if (isConnected) {
                    playButton.setImageResource(R.drawable.icon_live_on);
                    stateText.setText("播放中");
                }
            }
        }

        // Level above 0 adds a corner badge to the anchor's avatar; otherwise the badge is cleared
        // with 0L.
        if (liveInfo.getLevel() > 0) {
            authorAvatar.setDrawableBottom_right(R.drawable.icon_vmedium);
        } else {
            authorAvatar.setDrawableBottom_right(0L);
        }

        // isPaused chooses the praise icon; showLikeState keeps this flag and the icon in sync.
        if (liveInfo.isPaused()) {
            praiseButton.setImageResource(R.drawable.icon_live_praise_no);
        } else {
            praiseButton.setImageResource(R.drawable.icon_live_praise);
        }

        // Titles longer than 12 characters scroll at speed 21; shorter ones stay still.
        titleText.setText(StringUtils.toHalfWidth(liveInfo.getLiveName()));
        titleText.setWindowManager(getWindowManager());

        titleText.setScrollSpeed(21);
        if (liveInfo.getLiveName() != null && liveInfo.getLiveName().length() > 12) {
            titleText.startScroll();
        }

        setupKeyboardListener();

        // Statuses 1, 3 and 5 start polling; status 2 swaps the bottom bar for the replay seek
        // bar; status 4 shows the ended message in the countdown view.
        if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 3 || liveInfo.getStatus() == 5) {
            if (handler != null) {
                if (!hasRequestedInfo) {
                    hasRequestedInfo = true;
                    handler.sendEmptyMessageDelayed(777, 12000);
                }
            }
        } else if (liveInfo.getStatus() == 2) {
            bottomLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            // Total replay time comes from the live's recorded time in seconds.
            totalTimeText.setText(DateUtils.formatDuration(liveInfo.getLiveTime()));
        } else if (liveInfo.getStatus() == 4) {
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setCompoundDrawables(null, null, null, null);
            countdownText.setTextSize(18);
            countdownText.setText("当前直播已结束");
        }
    }

    /**
     * Loads the cover at the picture view's measured size and draws it twice: a blurred copy as
     * the full-screen background and a centered crop in livePicture. The listener fires on every
     * layout pass but loads at most MAX_LAYOUT_RETRIES times.
     */
    private void loadLivePicture() {
        livePicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layoutRetryCount < MAX_LAYOUT_RETRIES) {
                    layoutRetryCount++;
                    final int layoutHeight = livePicture.getMeasuredHeight();
                    final int layoutWidth = livePicture.getMeasuredWidth();
                    ImageSize imageSize = new ImageSize(layoutWidth, layoutHeight, 0);

                    ImageLoader.getInstance().loadImage(liveInfo.getLiveCover(), imageSize,
                            new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String url, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                }

                                @Override
                                public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                                    // A failed or cancelled load leaves both views as they were.
                                    if (bitmap != null) {
                                        int w = bitmap.getWidth();
                                        int h = bitmap.getHeight();
                                        Bitmap temp = null;
                                        // Blur source is the top-left third of the cover; for
                                        // example a 900x600 cover yields a 300x200 region. Covers
                                        // narrower than 3 pixels are used whole.
                                        if (w / 3 <= 0) {
                                            temp = Bitmap.createBitmap(bitmap, 0, 0, w, h, null, false);
                                        } else {
                                            temp = Bitmap.createBitmap(bitmap, 0, 0, w / 3, h / 3, null, false);
                                        }

                                        setBlurredBackground(bigPictureView,temp);

                                        // Crop the cover so it fills the picture view
                                        Bitmap cutBitmap;
                                        // Landscape cover larger than the view in both directions:
                                        // a center crop at view size, e.g. 1200x800 into 600x400
                                        // starts at (300,200).
                                        if (w >= h) {
                                            if (w > layoutWidth && h > layoutHeight)
                                                cutBitmap = Bitmap.createBitmap(bitmap, (w - layoutWidth) / 2, (h - layoutHeight) / 2, layoutWidth, layoutHeight, null, false);
                                            else if ((float) w / h > (float) layoutWidth / layoutHeight)
                                                cutBitmap = Bitmap.createBitmap(bitmap, (w - layoutWidth * h / layoutHeight) / 2, 0, layoutWidth * h / layoutHeight, h, null, false);
                                            else
                                                cutBitmap = Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, layoutHeight * h > layoutWidth ? layoutHeight * h / layoutWidth : layoutWidth / layoutHeight * h, null, false);
                                        } else {
                                            // Portrait cover wider in ratio than the view: a
                                            // full-height crop centered horizontally. Otherwise
                                            // full width with centered height; a 600x900 cover for
                                            // a 1080x720 view gives height 720*600/1080=400,
                                            // cropped from y=(900-400)/2=250.
                                            if ((float) w / h > (float) layoutWidth / layoutHeight)
                                                cutBitmap = Bitmap.createBitmap(bitmap, (w - layoutWidth * h / layoutHeight) / 2, 0, layoutWidth * h / layoutHeight, h, null, false);
                                            else
                                                cutBitmap = Bitmap.createBitmap(bitmap, 0, Math.abs(h - (layoutHeight * w > layoutWidth ? layoutHeight * w / layoutWidth : layoutWidth / layoutHeight * w)) / 2, w, layoutHeight * w > layoutWidth ? layoutHeight * w / layoutWidth : layoutWidth / layoutHeight * w, null, false);
                                        }

                                        livePicture.setImageBitmap(cutBitmap);
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {
                                }
                            });
                }
            }
        });
    }

    /**
     * Routes every tappable control to onClick; followButton is bound twice, which only sets the
     * same listener again.
     */
    private void bindClickListeners() {
        praiseButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        barrageSendText.setOnClickListener(this);
        barrageEditText.setOnClickListener(this);
        barrageText.setOnClickListener(this);
        authorAvatar.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        praiseAvatar1.setOnClickListener(this);
        praiseAvatar2.setOnClickListener(this);
        praiseAvatar3.setOnClickListener(this);
        praiseAvatar4.setOnClickListener(this);
        errorTimeText.setOnClickListener(this);
        // Tapping a danmaku asks the presenter for its sender's profile, shown later by
        // showUserInfo.
        danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public void onDanmakuClick(BaseDanmaku danmakuItem) {
                // The danmaku's userId, used to open that user's profile.
                SongDetail currentUser = new SongDetail();
                currentUser.setId(danmakuItem.userId);
                presenter.loadUserInfo(currentUser);
            }

            @Override
            public void onDanmakuClick(IDanmakus danmakus) {
            }
        });
    }

    /**
     * Starts sound for running lives (status 1 or 5): the anchor gets a fresh PlaybackController
     * and the countdown, a listener gets the video view configured for the live stream. Skipped
     * after error 401 and for statuses 0 and 2.
     */
    private void startPlayback() {
        if (lastErrorCode != 401 && liveInfo.getStatus() != 0 && liveInfo.getStatus() != 2) {
            if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5) {
                // Pauses the app's own audio service if it is playing in mode 0, then requests
                // music focus so audioFocusListener hears later interruptions.
                if (AudioPlayService.playState == 1 && AudioPlayService.playMode == 0) {
                    AppApplication.audioPlayService.pausePlayback();
                }
                audioManager.requestAudioFocus(audioFocusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }

            // Anchor path: starts the 3-second heart loop once, queues the countdown on every call
            // and replaces the controller on every call.
            if (isAnchor && (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5)) {
                if (!playbackStarted) {
                    playbackStarted = true;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(555, 1000);
                    }
                }
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                }
                // A new PlaybackController is created on each anchor start. A previous instance is
                // released first.
                if (playbackController != null)
                    playbackController.release();
                playbackController = new PlaybackController(this, handler);
                playbackController.setSource(playUrl);
                playbackController.resumeAudio();
            } else if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5) {
                if (!playbackStarted) {
                    playbackStarted = true;
                    sendBarrage("我来了~");
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(555, 0);
                    }
                }

                mediaType = "livestream";

                // Configures the player for the stream before setVideoPath; the listeners below
                // are set afterwards.
                videoView.setBufferStrategy(0);
                videoView.setMediaType(mediaType);
                videoView.setHardwareDecoder(false);
                videoView.setPauseInBackground(false);
                videoView.setBackgroundColor(Color.WHITE);
                videoView.setVideoScalingMode(1);
                videoView.setVideoPath(playUrl);

                // A prepared stream means the listener is connected again: toast if it had been
                // lost, status back to 1, overlay hidden, spinner stopped.
                videoView.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(NELivePlayer livePlayer) {
                        if (!isConnected) {
                            ToastUtil.show(LiveBroadcastActivity.this, "连接成功");
                        }
                        isConnected = true;
                        liveInfo.setStatus(1);
                        centerLayout.setVisibility(View.GONE);
                        playButton.setImageResource(R.drawable.icon_live_on);
                        stateText.setText("播放中");
                        if (rotateAnimation != null)
                            playButton.clearAnimation();
                    }
                });

                // Info and error callbacks return false and take no action here; errors reach this
                // screen through onLiveError instead.
                videoView.setOnInfoListener(new NELivePlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(NELivePlayer livePlayer, int what, int extra) {
                        return false;
                    }
                });

                videoView.setOnErrorListener(new NELivePlayer.OnErrorListener() {
                    @Override
                    public boolean onError(NELivePlayer livePlayer, int what, int extra) {
                        return false;
                    }
                });

                // End of the stream is treated as the anchor being away: status 5, spinning
                // disabled button, the 12-second reconnect poll and the 180-second leave prompt.
                videoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(NELivePlayer livePlayer) {
                        isConnected = false;
                        liveInfo.setStatus(5);
                        playButton.setImageResource(R.drawable.icon_playaudio_wait);
                        playButton.setEnabled(false);
                        if (rotateAnimation != null) {
                            playButton.startAnimation(rotateAnimation);
                        }
                        stateText.setText("暂停中");
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(222, 12000);
                            handler.sendEmptyMessageDelayed(333, 180000);
                        }
                    }
                });
                videoView.requestFocus();
            }
        }
    }

    /**
     * Redraws counters, the status overlay, avatar row and replay progress from liveInfo; called
     * by showLiveDetail and by every showLiveInfo poll result.
     */
    private void refreshLiveInfo() {
        // Replaces the danmaku callback on every refresh.
        setupDanmakuCallback();
        long praiseCount;
        praiseCount = Long.parseLong(praiseCountText.getText().toString());
        // When the server count exceeds the shown count by more than 3 during a running live, five
        // single hearts are queued; all five share the 500 ms delay, so they arrive together.
        // Example: shown 10, server 15, difference 5, five hearts.
        if ((liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5) && (liveInfo.getLikeCount() - praiseCount) > 3) {
            for (int i = 0; i < 5; i++)
                if (handler != null)
                    handler.sendEmptyMessageDelayed(666, 500);
        }
        praiseCountText.setText(liveInfo.getLikeCount() + "");
        String praiseCount1 = liveInfo.getLikeCount() + "";
        // Background padding by digit count: 3 digits get 8 spaces, 4 get 9, 5 get 11, 6 get 12;
        // other lengths keep the previous padding.
        if (praiseCount1.length() == 3) {
            backgroundCountText.setText("        ");
        } else if (praiseCount1.length() == 4) {
            backgroundCountText.setText("         ");
        } else if (praiseCount1.length() == 5) {
            backgroundCountText.setText("           ");
        } else if (praiseCount1.length() == 6) {
            backgroundCountText.setText("            ");
        }
        // forwardCountText also shows the like count, in formatCount form.
        forwardCountText.setText(StringUtils.formatCount(liveInfo.getLikeCount()) + "");
        commentCountText.setText(StringUtils.formatCount(liveInfo.getCommentCount()) + "");
        onlineCountText.setText(liveInfo.getListenUserCount() + "人在线");
        partakeCountText.setText(liveInfo.getJoinTimes() + "次参与");
        // Status 0 and 4 show the ended overlay with the exit link; 1 hides the reservation view
        // and shows the online count; 3 shows the reservation time with a clock icon.
        if (liveInfo.getStatus() == 0) {
            centerLayout.setVisibility(View.VISIBLE);
            waitIcon.setVisibility(View.GONE);
            errorTimeText.setVisibility(View.VISIBLE);
            networkText.setText("直播已经结束了咯~");
            liveStateIcon.setImageResource(R.drawable.icon_live_end);
        } else if (liveInfo.getStatus() == 1) {
            topView.setVisibility(View.GONE);
            onlineCountText.setVisibility(View.VISIBLE);
        } else if (liveInfo.getStatus() == 2) {
        } else if (liveInfo.getStatus() == 3) {
            topView.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_time);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            countdownText.setCompoundDrawables(drawable, null, null, null);
            countdownText.setText("直播时间" + DateUtils.formatMonthDayTime(liveInfo.getBeginTime()));
        } else if (liveInfo.getStatus() == 4) {
            waitIcon.setVisibility(View.GONE);
            centerLayout.setVisibility(View.VISIBLE);
            errorTimeText.setVisibility(View.VISIBLE);
            networkText.setText("直播已经取消了咯~");
            liveStateIcon.setImageResource(R.drawable.icon_live_end);
        }

        updateAvatarRow();
        updateAudioProgress();
    }

    /**
     * Called after each poll result; acts only for status 5. An anchor with the error flag gets
     * the spinning reconnect view; a disconnected listener gets the away message with the exit
     * link.
     */
    private void updateNetworkError() {
        if (liveInfo.getStatus() == 5) {
            if (isAnchor && networkErrorState == 1) {
                waitIcon.setVisibility(View.VISIBLE);
                centerLayout.setVisibility(View.VISIBLE);
                errorTimeText.setVisibility(View.GONE);
                if (waitAnimation != null)
                    waitIcon.startAnimation(waitAnimation);

                networkText.setText("当前网络异常，努力连接中...");

                liveStateIcon.setImageResource(R.drawable.icon_live_err);
            } else if (!isConnected) {
                waitIcon.setVisibility(View.GONE);
                centerLayout.setVisibility(View.VISIBLE);
                errorTimeText.setVisibility(View.VISIBLE);
                networkText.setText("主播暂时离开，精彩直播马上回来");
                liveStateIcon.setImageResource(R.drawable.icon_live_leave);
            }
        }
    }

    /**
     * Replay progress from the audio service, only when it holds this live and playState is 2.
     * percent = positionMs / liveTime / 10 with liveTime in seconds; e.g. 30000 ms into a 600 s
     * replay gives 30000/600/10 = 5.
     */
    public void updateAudioProgress() {
        if (AudioPlayService.currentItem == null) {
            if (liveInfo.getStatus() != 1 && liveInfo.getStatus() != 5) {
                playButton.setImageResource(R.drawable.icon_live_stop);
            }
            // With nothing loaded the seek bar stays disabled and non-running lives show the
            // stopped icon.
            playSeekBar.setEnabled(false);
        } else if (AudioPlayService.currentItem.getVoiceId() == liveInfo.getLiveId()) {
            if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) {
                if (AudioPlayService.playState == 2) {
                    playedTimeText.setText("" + DateUtils.formatDuration(AudioPlayService.positionMs / 1000));
                    if (liveInfo.getLiveTime() != 0) {
                        int percent = (int) (AudioPlayService.positionMs / liveInfo.getLiveTime() / 10);
                        playSeekBar.setProgress(percent);
                    }
                }
            }
        }
    }

    /**
     * Blurs the bitmap with radius 25 and sets it as the view background, using the default audio
     * image when the bitmap is null; setBackground needs API 16, older systems use
     * setBackgroundDrawable.
     */
    @SuppressLint("NewApi")
    private void setBlurredBackground(ImageView view, Bitmap bmp) {
        if (bmp == null)
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_audio_default);
        if (Build.VERSION.SDK_INT >= 16)
            view.setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(LiveBroadcastActivity.this, bmp, 25)));
        else
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(LiveBroadcastActivity.this, bmp, 25)));
    }

    /**
     * Shows the first four users' avatars, read from getSubtitle, only when at least four users
     * are listed; with fewer the whole row is hidden.
     */
    private void updateAvatarRow() {
        if (liveInfo.getUsersList() != null && liveInfo.getUsersList().size() >= 4) {
            praiseAvatarLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(((SongDetail) liveInfo.getUsersList().get(0)).getSubtitle(), praiseAvatar1);
            ImageLoader.getInstance().displayImage(((SongDetail) liveInfo.getUsersList().get(1)).getSubtitle(), praiseAvatar2);
            ImageLoader.getInstance().displayImage(((SongDetail) liveInfo.getUsersList().get(2)).getSubtitle(), praiseAvatar3);
            ImageLoader.getInstance().displayImage(((SongDetail) liveInfo.getUsersList().get(3)).getSubtitle(), praiseAvatar4);
        } else
            praiseAvatarLayout.setVisibility(View.GONE);
    }

    /**
     * EventBus calls this on the main thread for each push Frame. Three message types are handled:
     * a live comment, the live starting, and a third type that only reloads the details; all other
     * frames are ignored.
     */
    public void onEventMainThread(Frame aMessage) {
        if (aMessage != null) {
            // live comment push
            if (aMessage.getMsgType() == -266997743) {
                try {
                    // Decodes the payload with PushHandler's wire parser; on IOException the frame
                    // is logged and dropped.
                    LiveCommentPush push = PushHandler.getInstance().wire.parseFrom(aMessage.getMsg(), LiveCommentPush.class);
                    // The user's own comments are skipped because sendBarrage already drew them
                    // locally.
                    if (push.userId.longValue() != AppApplication.currentUser.getUserId()) {
                        Comment comment = new Comment();
                        comment.setUserId(push.userId.longValue());
                        comment.setAvatar(AppUtils.toImageUrl(push.avatar));
                        comment.setNickname(push.nickname);
                        comment.setContent(push.comment);
                        liveChatManager.addDanmaku(comment, 0, (byte) 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (aMessage.getMsgType() == -266997740) {
                // the live has started
                if (!isAnchor) {
                    topView.setVisibility(View.GONE);
                    countdownText.setVisibility(View.GONE);
                    // Clearing timerStarted lets the next send(Live) start the 888 clock again
                    // for the now-running live.
                    timerStarted = false;
                    presenter.loadLiveDetail(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), liveInfo.getUserId());
                    // Queues the countdown for listeners as well, once the live has started.
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                }
            } else if (aMessage.getMsgType() == -266997725) {
                presenter.loadLiveDetail(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), liveInfo.getUserId());
            }
        }
    }

    /**
     * Starts the danmaku view as soon as its drawing is prepared; the other callbacks take no
     * action.
     */
    private void setupDanmakuCallback() {
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                danmakuView.start();
                if (liveInfo.getStatus() != 1) {
                }
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmakuItem) {
            }

            @Override
            public void drawingFinished() {
            }
        });
    }

    /**
     * 键盘弹出监听
     */
    private void setupKeyboardListener() {
        final View decorView = getWindow().getDecorView();
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                topLayout.getWindowVisibleDisplayFrame(r);

                //获取屏幕的高度
                int screenHeight = decorView.getRootView().getHeight();
                //计算出键盘的高度
                int heightDifference = screenHeight - (r.bottom - r.top);
                int resourceId;
                try {
                    // Reads the status bar height through reflection on the internal dimension
                    // class; any failure sets it to 0.
                    Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                    Object o = clazz.newInstance();
                    resourceId = Integer.parseInt(clazz.getField("status_bar_height").get(o).toString());
                    resourceId = getResources().getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                    resourceId = 0;
                }
                heightDifference -= resourceId;
                // Example: root 1920, visible frame 1100, status bar 60; difference 820 minus 60
                // is 760, which exceeds 60, so the keyboard counts as open.
                if (heightDifference > resourceId) {
                    // keyboard is visible
                    barrageLayout.setVisibility(View.VISIBLE);
                    barrageInput.setFocusable(true);
                    barrageInput.setFocusableInTouchMode(true);
                    barrageInput.requestFocus();
                    // barrageEditing is set by the barrage click, so the fade-in runs only for the
                    // first open after a tap.
                    if (barrageEditing)
                        showBarrageInput();
                    if (!barrageLayoutMeasured) {
                        barrageLayoutMeasured = true;
                        // Calculate the margin so the barrage input sits just above the keyboard
                        barrageTopMargin = (r.bottom - r.top) - DensityUtil.dpToPxInt(LiveBroadcastActivity.this, 53);
                    }
                    // Apply the top margin directly to the barrage layout
                    ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(barrageLayout.getLayoutParams());
                    marginParams.setMargins(0, barrageTopMargin, 0, 0);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
                    barrageLayout.setLayoutParams(layoutParams);
                } else {
                    // keyboard is invisible
                    barrageLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fades the barrage bar in over 200 ms and clears barrageEditing so later layout passes do not
     * restart the fade.
     */
    private void showBarrageInput() {
        barrageEditing = false;
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(200);
        animation.setFillAfter(false);
        barrageLayout.startAnimation(animation);
    }

    /**
     * Dispatches every tap bound in bindClickListeners by view id; several cases return early for
     * statuses where the action does not apply.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_authorhead:
                SongDetail currentUser = new SongDetail();
                currentUser.setId(liveInfo.getUserId());
                presenter.loadUserInfo(currentUser);
                break;
            // ensureLoggedIn returns true after opening the login screen, which ends the handling
            // here.
            case R.id.iv_add_follow:
                if (ensureLoggedIn())
                    return;
                // Level above 0 follows directly. At level 0 a remaining time of 0 opens
                // AddFriendDialog, whose confirm arrives in onConfirm(String); a value of 2 hides
                // the button.
                if (liveInfo.getLevel() > 0) {
                    SongDetail user = new SongDetail();
                    user.setId(liveInfo.getUserId());
                    user.setTitle(liveInfo.getNickname());
                    user.setBitrate(liveInfo.getLevel());
                    user.setSubtitle(liveInfo.getAvatar());
                    presenter.follow(AppApplication.currentUser.getUserId(), user);
                } else {
                    if (liveInfo.getRemainingTime() == 0)
                        new AddFriendDialog(this, this).show();
                    else if (liveInfo.getRemainingTime() == 2)
                        followButton.setVisibility(View.GONE);
                }
                break;
            // Shares the live as an Audio with popularity 2; setPrice carries the live status.
            // Statuses 0 and 4 cannot be shared.
            case R.id.iv_forward:
                if (liveInfo.getStatus() == 0 || liveInfo.getStatus() == 4)
                    return;
                Audio audio = new Audio();
                audio.setPopularity(2);
                audio.setUserId(liveInfo.getUserId());
                audio.setVoiceId(liveInfo.getLiveId());
                audio.setVoiceName(liveInfo.getLiveName());
                audio.setAvatar(liveInfo.getAvatar());
                audio.setNickname(liveInfo.getNickname());
                audio.setLevel(liveInfo.getLevel());
                audio.setAudioImage(liveInfo.getLiveCover());
                audio.setPrice(liveInfo.getStatus());

                ShareHelper.shareVoice(audio, null, getResources(),
                        LiveBroadcastActivity.this);
                break;
            // Opens the barrage bar and keyboard only for logged-in users in a running live
            // (status 1 or 5); the empty branch takes no action.
            case R.id.tv_barrage:
            case R.id.tv_barrage_edit:
                if (ensureLoggedIn() || (liveInfo.getStatus() != 1 && liveInfo.getStatus() != 5)) {
                } else {
                    barrageLayout.setVisibility(View.VISIBLE);
                    barrageEditing = true;
                    setSoftInputVisible(true);
                }
                break;
            // Opens the comment screen with request code 200; onActivityResult copies back the
            // returned count.
            case R.id.iv_comment:
                if (liveInfo.getStatus() == 0 || liveInfo.getStatus() == 3 || liveInfo.getStatus() == 4)
                    return;

                Intent intent = new Intent();
                intent.putExtra("live", liveInfo);
                intent.setClass(this, LiveCommentActivity.class);
                startActivityForResult(intent, 200);
                break;
            // Statuses 0, 3, 4 and 5 ignore the tap. Anchor in status 1 toggles mute, listener in
            // status 1 stops or restarts the stream, and status 2 goes to togglePlayback for the
            // replay.
            case R.id.iv_play:
                if (liveInfo.getStatus() == 0 || liveInfo.getStatus() == 3 || liveInfo.getStatus() == 4 || liveInfo.getStatus() == 5) return;
                if (isAnchor && liveInfo.getStatus() == 1) {
                    if (voicePaused == 0) {
                        voicePaused = 1;
                        stateText.setText("静音中");
                        playButton.setImageResource(R.drawable.icon_live_play_stop);
                        playbackController.pauseAudio();
                    } else {
                        // Unmuting requests audio focus again, since a focus loss may have caused
                        // the mute.
                        audioManager.requestAudioFocus(audioFocusListener,
                                AudioManager.STREAM_MUSIC,
                                AudioManager.AUDIOFOCUS_GAIN);
                        voicePaused = 0;
                        stateText.setText("静音");
                        playButton.setImageResource(R.drawable.icon_live_play);
                        playbackController.resumeAudio();
                    }
                } else if (liveInfo.getStatus() == 1) {
                    if (videoPaused == 0) {
                        videoPaused = 1;
                        stateText.setText("暂停中");
                        playButton.setImageResource(R.drawable.icon_live_stop);
                        videoView.stopPlayback();
                    } else {
                        videoPaused = 0;
                        stateText.setText("播放中");
                        playButton.setImageResource(R.drawable.icon_live_on);
                        // Restarting calls startPlayback, which rebuilds the video view setup and
                        // reapplies the stream path.
                        startPlayback();
                    }
                } else togglePlayback();
                break;
            case R.id.iv_praise:
                // Entered for a running live, or for any other status when the user is logged in;
                // otherwise ensureLoggedIn has already opened the login screen.
                if ((liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5) || (!ensureLoggedIn())) {
                    if (liveInfo.getStatus() == 0 || liveInfo.getStatus() == 4) return;
                    else if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 3 || liveInfo.getStatus() == 5) {
                        pendingPraiseCount++;
                        int count = Integer.parseInt(praiseCountText.getText().toString()) + 1;

                        forwardCountText.setText(StringUtils.formatCount(count) + "");
                        praiseCountText.setText(count + "");
                        String praiseCount = count + "";
                        if (praiseCount.length() == 3) {
                            backgroundCountText.setText("        ");
                        } else if (praiseCount.length() == 4) {
                            backgroundCountText.setText("         ");
                        } else if (praiseCount.length() == 5) {
                            backgroundCountText.setText("           ");
                        } else if (praiseCount.length() == 6) {
                            backgroundCountText.setText("            ");
                        }
                        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(200);
                        animation.setFillAfter(false);
                        praiseButton.startAnimation(animation);
                        for (int i = 0; i < 2; i++) {
                            praiseAnimView1.addHeart();
                        }
                        if (handler != null)
                            handler.sendEmptyMessageDelayed(666, 200);
                    } else {
                        // Remaining status (2, a replay) toggles the like on the server: 0 when
                        // isPaused is set, 1 otherwise; showLikeState applies the result.
                        if (liveInfo.isPaused()) {
                            presenter.like(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), 0);
                        } else {
                            presenter.like(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), 1);
                        }
                    }
                }
                break;
            case R.id.image1:
            case R.id.image2:
            case R.id.image3:
            case R.id.image4:
                // Avatar taps open the matching user's profile only while the row is populated,
                // which needs at least four users.
                if (liveInfo.getUsersList() != null && liveInfo.getUsersList().size() >= 4) {
                    switch (view.getId()) {
                        case R.id.image1:
                            presenter.loadUserInfo((SongDetail) liveInfo.getUsersList().get(0));
                            break;
                        case R.id.image2:
                            presenter.loadUserInfo((SongDetail) liveInfo.getUsersList().get(1));
                            break;
                        case R.id.image3:
                            presenter.loadUserInfo((SongDetail) liveInfo.getUsersList().get(2));
                            break;
                        case R.id.image4:
                            presenter.loadUserInfo((SongDetail) liveInfo.getUsersList().get(3));
                    }
                }
                break;
            // Hides the keyboard before sending the trimmed text.
            case R.id.tv_barrage_send:
                setSoftInputVisible(false);
                sendBarrage(barrageInput.getText().toString().trim());
                break;
            case R.id.iv_signout:
                exitLive();
                break;
            case R.id.tv_errtime:
                exitLive();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the comment locally when it is not empty, clears the input and sends it through
     * addComment with the current user's identity.
     */
    private void sendBarrage(String content) {
        Comment comment = new Comment();
        comment.setUserId(AppApplication.currentUser.getUserId());
        comment.setAvatar(AppApplication.currentUser.getAvatar());
        comment.setNickname(AppApplication.currentUser.getNickname());
        comment.setContent(content);
        if (!TextUtils.isEmpty(content))
            liveChatManager.addDanmaku(comment, 0, (byte) 1);
        barrageInput.setText("");
        presenter.addComment(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), 0, content, 0);
    }

    /**
     * Showing needs the input focusable and focused first; hiding uses the input's window token.
     */
    private void setSoftInputVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (visible) {
            barrageInput.setFocusable(true);
            barrageInput.setFocusableInTouchMode(true);
            barrageInput.requestFocus();
            imm.showSoftInput(barrageInput, 0);
        } else {
            imm.hideSoftInputFromWindow(barrageInput.getWindowToken(), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the replay controls with a null event and reloads the details when the logged-in
     * user changed while away, such as after the login screen opened by ensureLoggedIn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateFromAudioEvent(null);

        if (currentUserId != AppApplication.currentUser.getUserId()) {
            if (presenter != null)
                presenter.loadLiveDetail(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), liveInfo.getUserId());
        }
    }

    /**
     * Unregisters from EventBus and the call-state service and releases the chat and controller;
     * clearing the handler stops every self-rescheduling loop so none runs after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (liveChatManager != null)
            liveChatManager.release();
        if (playbackController != null)
            playbackController.release();

        if (telephonyManager != null) {
            try {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            } catch (Exception e) {

            }
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    //===============================================================
    // LIVE BROADCAST PRESENTER CALLBACKS (PlayerCallbacks.Sender)
    //===============================================================

    @Override
    public void showLiveDetail(Live live) {
        // Details reply: stores the server copy, redraws, resets the clock seconds from the live
        // time and queues the 888 clock if it is not already running.
        liveInfo = live;
        if (liveInfo != null) {
            initViews();
            refreshLiveInfo();
            elapsedSeconds = liveInfo.getLiveTime();
            if (handler != null) {
                if (!timerStarted) {
                    timerStarted = true;
                    handler.sendEmptyMessageDelayed(888, 0);
                }
            }
        }

        // A non-empty address replaces the stream URL; startPlayback then runs on every details
        // reply, so for the anchor the controller is rebuilt each time.
        if (!TextUtils.isEmpty(liveInfo.getAddress())) {
            playUrl = liveInfo.getAddress();
        }
        startPlayback();
    }

    @Override
    public void showLiveInfo(Live live) {
        // Poll reply: copies only counts, users and status into liveInfo, keeping the rest, then
        // redraws and updates the error overlay.
        if (live != null) {
            liveInfo.setLikeCount(live.getLikeCount());
            liveInfo.setJoinTimes(live.getJoinTimes());
            liveInfo.setListenUserCount(live.getListenUserCount());
            liveInfo.setCommentCount(live.getCommentCount());
            liveInfo.setUsersList(live.getUsersList());
            liveInfo.setStatus(live.getStatus());
            refreshLiveInfo();
            updateNetworkError();
        }
    }

    /**
     * Shows the profile requested by an avatar or danmaku tap in a LiveMessageDialog.
     */
    @Override
    public void showUserInfo(SongDetail user) {
        LiveMessageDialog dialog = new LiveMessageDialog(this);
        dialog.setUserInfo(user);
        dialog.show();
    }

    @Override
    public void onLiveEnded(long state, Live live, boolean askToKeepReplay) {
        // Acts only when askToKeepReplay is set. Under 60 counted seconds it finishes at once;
        // with state 200 it offers saving a replay, where saving ends the live with "true" and
        // liveDuration then opens the share screen, and declining ends it with "false" and 0.
        if (askToKeepReplay) {
            // An ended live with under 60 counted liveDuration ticks closes the screen without
            // offering to save a replay.
            if (liveDuration < 60)
                finish();
            else if (state == 200) {
                liveInfo.setReplayTime(live.getReplayTime());
                NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
                dialog.setConfirmCallback(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        presenter.endLive(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), "true", liveDuration,false);
                        finish();
                        openShareScreen();
                    }
                });
                dialog.setCancelCallback(new CancelCallback() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                        presenter.endLive(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), "false", 0,false);
                        finish();
                    }
                });
                if (dialog != null)
                    dialog.setMessageText("是否需要保存为直播回放？");
            }
        }
    }

    /**
     * Opens LiveShareActivity with the current liveInfo and a zoom transition; it is called right
     * after finish, which the activity is still allowed to do.
     */
    private void openShareScreen() {
        Intent intent = new Intent();
        intent.putExtra("live", liveInfo);
        intent.setClass(this, LiveShareActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.zoomin_share, R.anim.zoomout_share);
    }

    /**
     * State 0 shows the stored like count with the unliked icon; any other state marks it liked
     * and shows the count plus one without changing the stored value, e.g. 20 shows as 21.
     */
    @Override
    public void showLikeState(int state) {
        if (state == 0) {
            liveInfo.setPaused(false);
            praiseButton.setImageResource(R.drawable.icon_live_praise);
            praiseCountText.setText(liveInfo.getLikeCount() + "");
            forwardCountText.setText(StringUtils.formatCount(liveInfo.getLikeCount()) + "");
        } else {
            liveInfo.setPaused(true);
            praiseButton.setImageResource(R.drawable.icon_live_praise_no);

            praiseCountText.setText((liveInfo.getLikeCount() + 1) + "");
            forwardCountText.setText(StringUtils.formatCount(liveInfo.getLikeCount() + 1) + "");
        }
    }

    /**
     * Any relation result hides the follow button, whatever the state value.
     */
    @Override
    public void onRelationAdded(int state) {
        followButton.setVisibility(View.GONE);
    }

    /**
     * Records the code and passes it to the controller. 401 and 402 end the live on this screen:
     * stop the stream, status 0, ended overlay, and clear all handler loops.
     */
    @Override
    public void onLiveError(int what, int extra) {
        lastErrorCode = what;
        if (playbackController != null)
            playbackController.onError(what);
        if (what == 401 || what == 402) {
            videoView.stopPlayback();
            liveInfo.setStatus(0);

            waitIcon.setVisibility(View.GONE);
            centerLayout.setVisibility(View.VISIBLE);
            errorTimeText.setVisibility(View.VISIBLE);
            networkText.setText("直播已经结束了咯~");
            liveStateIcon.setImageResource(R.drawable.icon_live_end);

            // errorCode 402 with extra==1 = content violation shutdown
            if (what == 402 && extra == 1) {
                TitleOneButtonDialog dialog = new TitleOneButtonDialog(this);
                dialog.setTitleText("温馨提示");
                dialog.setConfirmButtonText("我知道了");
                dialog.setMessage("非常抱歉的通知你,因直播中含有敏感信息,被迫停止,如有疑问,请联系客服QQ:100000000");
            }
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Back is consumed and routed through exitLive so the same confirm rules apply.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitLive();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replay control through the app's audio service: when it already holds this live in mode 0 or
     * 3, state 1 pauses and state 2 resumes; any other case starts playAudioFile.
     */
    public void togglePlayback() {
        if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == liveInfo.getLiveId()) {
            if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) {
                if (AudioPlayService.playState == 1) {
                    AppApplication.audioPlayService.pausePlayback();
                } else if (AudioPlayService.playState == 2) {
                    AppApplication.audioPlayService.resumePlayback();
                } else {
                    playAudioFile();
                }
            } else {
                playAudioFile();
            }
        } else {
            playAudioFile();
        }
    }

    /**
     * Builds an Audio for this live with popularity 2 and a path made from the fixed prefix plus
     * liveInfo's address, then plays it in mode 0.
     */
    private void playAudioFile() {
        Audio audio = new Audio();
        audio.setVoiceId(liveInfo.getLiveId());
        audio.setPopularity(2);
        audio.setVoiceName(liveInfo.getLiveName());
        audio.setVoicePath("http://YOUR_VOD_BUCKET.vod.126.net/YOUR_VOD_BUCKET/"
                + liveInfo.getAddress());
        audio.setPlayCount(liveInfo.getJoinTimes());
        AppApplication.audioPlayService.playItem(audio, 0);
    }

    /**
     * Audio service events matter only outside statuses 1 and 5, where the replay controls are in
     * use.
     */
    public void onEventMainThread(LoadState event) {
        if (liveInfo.getStatus() != 1 && liveInfo.getStatus() != 5) {
            updateFromAudioEvent(event);
        }
    }

    /**
     * Null events, an empty service or another item reset the controls to stopped. Otherwise
     * buffer updates move the secondary progress, state updates redraw the button, progress
     * updates move the bar unless dragging, and errors toast the message.
     */
    private void updateFromAudioEvent(LoadState event) {
        if (liveInfo.getStatus() != 1 && liveInfo.getStatus() != 5) {
            if (event == null || AudioPlayService.currentItem == null || AudioPlayService.currentItem.getVoiceId() != liveInfo.getLiveId()) {
                playButton.setImageResource(R.drawable.icon_live_stop);
                stateText.setText("暂停中");
                playSeekBar.setEnabled(false);
                refreshAudioState();
                return;
            }
            switch (event.getStage()) {
                case BUFFER_UPDATA:
                    playSeekBar.setSecondaryProgress(AudioPlayService.bufferPercent);
                    break;
                case STATE_UPDATA:
                    refreshAudioState();
                    break;
                case PROGRESS_UPDATA:
                    playSeekBar.setEnabled(true);
                    if (seekingProgress == false) {
                        playedTimeText.setText(DateUtils.formatDuration(AudioPlayService.positionMs / 1000));
                        playSeekBar.setProgress(AudioPlayService.progressPercent);
                    }
                    break;
                case ERROR:
                    playButton.clearAnimation();
                    playButton.setImageResource(R.drawable.icon_live_stop);
                    stateText.setText("播放");
                    playSeekBar.setEnabled(false);
                    if (event.getMessage() != null)
                        ToastUtil.show(this, event.getMessage());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Redraws the play button and seek bar from the audio service's playState when it holds this
     * live in mode 0 or 3; other modes show the stopped state. Values -1 to 2 also clear
     * countdownFinished, while 3 fills the bar to 100 and shows the full duration.
     */
    private void refreshAudioState() {
        if (AudioPlayService.currentItem == null) {
            playButton.setImageResource(R.drawable.icon_live_stop);
            stateText.setText("暂停中");
            playSeekBar.setEnabled(false);
        } else if (AudioPlayService.currentItem.getVoiceId() == liveInfo.getLiveId()) {
            if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) {
                switch (AudioPlayService.playState) {
                    case -1:
                        AudioPlayService.countdownFinished = false;
                        playButton.setImageResource(R.drawable.icon_live_stop);
                        stateText.setText("播放");
                        playSeekBar.setEnabled(false);
                        break;
                    case 0:
                        AudioPlayService.countdownFinished = false;
                        // State 0 disables the button and spins the waiting icon until a later
                        // state clears the animation.
                        playButton.setImageResource(R.drawable.icon_playaudio_wait);
                        playButton.setEnabled(false);
                        if (rotateAnimation != null)
                            playButton.startAnimation(rotateAnimation);
                        break;
                    case 1:
                        AudioPlayService.countdownFinished = false;
                        playButton.setImageResource(R.drawable.icon_live_on);
                        stateText.setText("播放中");
                        playButton.clearAnimation();
                        playButton.setEnabled(true);
                        playSeekBar.setEnabled(true);
                        break;
                    case 2:
                        AudioPlayService.countdownFinished = false;
                        playButton.setImageResource(R.drawable.icon_live_stop);
                        stateText.setText("暂停中");
                        playSeekBar.setEnabled(false);
                        break;
                    case 3:
                        playButton.setImageResource(R.drawable.icon_live_stop);
                        stateText.setText("暂停中");
                        playedTimeText.setText(DateUtils.formatDuration(liveInfo.getLiveTime()));
                        playSeekBar.setProgress(100);
                        playSeekBar.setEnabled(false);
                        break;
                }
            } else {
                playButton.setImageResource(R.drawable.icon_live_stop);
                stateText.setText("暂停中");
                playSeekBar.setEnabled(false);
            }
        }
    }

    /**
     * Leaving the room: after error 401 it finishes at once. Running lives ask first, using
     * different dialogs for the anchor in status 5, the anchor in status 1 and a listener; other
     * statuses return result code 714 with the current counts.
     */
    private void exitLive() {
        if (lastErrorCode == 401) {
            finish();
        } else {
            // Flushes any unsent praise taps before leaving.
            if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 3 || liveInfo.getStatus() == 5) {
                presenter.loadLiveInfo(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), pendingPraiseCount);
            }
            if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 5) {
                if (isAnchor) {
                    final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(LiveBroadcastActivity.this);
                    // Anchor with a network error: one callback only closes the dialog, the other
                    // finishes without ending the live.
                    if (liveInfo.getStatus() == 5) {
                        dialog.setConfirmCallback(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.cancel();
                            }
                        });
                        dialog.setCancelCallback(new CancelCallback() {
                            @Override
                            public void onCancel() {
                                dialog.cancel();
                                finish();
                            }
                        });
                        dialog.setButtonTexts("继续离开", "我再等等");
                        dialog.setMessageText("当前网路异常，此次离开，直播仍在继续，但用户无法收听到你的声音，网络状态好的时候，可以继续直播哦~");
                    } else {
                        // Anchor in a running live: confirm ends the live, releases the controller
                        // and stops every handler loop, but does not finish here.
                        dialog.setConfirmCallback(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.cancel();
                                presenter.endLive(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), "", 0,true);
                                if (playbackController != null)
                                    playbackController.release();
                                if (handler != null)
                                    handler.removeCallbacksAndMessages(null);
                            }
                        });

                        dialog.setMessageText("当前正在直播，是否确定退出？");
                    }
                } else {
                    // Listener: confirm reports leaving, stops the stream, clears the handler and
                    // finishes.
                    final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(LiveBroadcastActivity.this);
                    dialog.setConfirmCallback(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            dialog.cancel();
                            presenter.exitLive(AppApplication.currentUser.getUserId(), liveInfo.getLiveId());
                            videoView.stopPlayback();
                            if (handler != null)
                                handler.removeCallbacksAndMessages(null);
                            finish();
                        }
                    });
                    if (dialog != null)
                        dialog.setMessageText("确定要退出直播吗？");
                }
            } else {
                // For non-running lives the caller receives an Audio carrying the id, like,
                // comment and play counts.
                Intent intent = new Intent();
                Audio audio = new Audio();
                audio.setVoiceId(liveInfo.getLiveId());
                audio.setLikeCount(liveInfo.getLikeCount());
                audio.setCommentCount(liveInfo.getCommentCount());
                audio.setPlayCount(liveInfo.getJoinTimes());
                intent.putExtra("audio", audio);
                setResult(714, intent);
                finish();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Blocks progress updates while the thumb is being dragged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekingProgress = true;
    }

    /**
     * Seeks the replay to the chosen percent and keeps progress updates blocked for another 500 ms
     * so a position sent before the seek does not pull the thumb back.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AppApplication.audioPlayService.seekToPercent(seekBar.getProgress());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekingProgress = false;
            }
        }, 500);
    }

    /**
     * AddFriendDialog confirm: sends a friend request to the anchor with the entered message.
     */
    @Override
    public void onConfirm(String content) {
        SongDetail user = new SongDetail();
        user.setId(liveInfo.getUserId());
        user.setTitle(liveInfo.getNickname());
        user.setBitrate(liveInfo.getLevel());
        user.setSubtitle(liveInfo.getAvatar());
        presenter.addFriend(AppApplication.currentUser.getUserId(), user, content);
    }

    /**
     * Returns true after opening the login screen, so callers treat true as "stop here".
     */
    private boolean ensureLoggedIn() {
        // Treated as not logged in when AppUtils.isLoggedIn is false or the user id is 0.
        if (!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only request 200 from the comment screen is handled; its count extra, 0 when absent,
     * replaces the shown comment count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 200) {
                int commentCount = data.getIntExtra("count", 0);
                commentCountText.setText(commentCount + "");
            }
        }
    }

    /**
     * Pauses on any focus loss and resumes on regain only after a transient loss, since only the
     * transient cases set audioFocusLost; a permanent loss needs a manual tap.
     */
    private class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public AudioFocusListener() {
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // Regain: the anchor unmutes and clears the flag; a listener restarts the stream
                // through startPlayback.
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (audioFocusLost && isAnchor) {
                        audioFocusLost = false;
                        voicePaused = 0;
                        stateText.setText("静音");
                        playButton.setImageResource(R.drawable.icon_live_play);
                        playbackController.resumeAudio();
                    } else if (audioFocusLost) {
                        videoPaused = 0;
                        stateText.setText("播放中");
                        playButton.setImageResource(R.drawable.icon_live_on);
                        startPlayback();
                    }
                    break;
                // Permanent loss: mutes the anchor or stops the listener's stream without marking
                // it for automatic resume.
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (isAnchor) {
                        voicePaused = 1;
                        stateText.setText("静音中");
                        playButton.setImageResource(R.drawable.icon_live_play_stop);
                        playbackController.pauseAudio();
                    } else {
                        videoPaused = 1;
                        stateText.setText("暂停中");
                        playButton.setImageResource(R.drawable.icon_live_stop);
                        videoView.stopPlayback();
                    }
                    break;
                // Ducking is handled like a full transient loss, and both mark the pause for
                // resumption on regain.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (isAnchor) {
                        voicePaused = 1;
                        stateText.setText("静音中");
                        playButton.setImageResource(R.drawable.icon_live_play_stop);
                        playbackController.pauseAudio();
                    } else {
                        videoPaused = 1;
                        stateText.setText("暂停中");
                        playButton.setImageResource(R.drawable.icon_live_stop);
                        videoView.stopPlayback();
                    }
                    audioFocusLost = true;
                    break;
            }
        }
    }

    /**
     * Follows phone call state: ringing pauses the anchor's audio or releases a listener's
     * controller, off-hook does the same, and idle resumes only after a ring was seen.
     */
    private class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                // For the anchor, audio resumes only if it was not muted by the user; idle without
                // an earlier ring returns before the superclass call.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (wasInCall) {
                        if (isAnchor && playbackController != null) {
                            if (voicePaused == 0)
                                playbackController.resumeAudio();
                        } else {
                            if (playbackController != null)
                                playbackController.resumeAudio();
                        }
                        break;
                    }
                    return;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (isAnchor && playbackController != null) {
                        playbackController.pauseAudio();
                    } else {
                        if (playbackController != null)
                            playbackController.release();
                    }
                    // Only ringing sets wasInCall, so a call placed from this phone does not
                    // trigger the resume on idle.
                    wasInCall = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (isAnchor && playbackController != null) {
                        playbackController.pauseAudio();
                    } else {
                        if (playbackController != null)
                            playbackController.release();
                    }
                    break;
            }
            // Reached for ringing, off-hook and idle after a call.
            super.onCallStateChanged(state, incomingNumber);
        }
    }
}
