/*
 * Shows the home page for one bound hardware device: it reads the device record from the launching
 * intent, asks the device for its status, loads albums and tag labels through presenters, and
 * builds paged album grids, scrollable label rows and age-group tiles from their callbacks.
 * EventBus events posted to the onEventMainThread methods update the playlist, permissions,
 * battery and sleep switch between registration in onCreate and unregistration in onDestroy. A
 * video call needs an IM login first: a token request or stored credentials lead to loginNim,
 * whose success opens the talkback when a call click is waiting. Device serial, owner id and the
 * three permission flags are static fields shared by the whole process. onCreate must set
 * deviceSerial before onResume opens the per-device preferences that hold the last camera opening
 * time.
 */
package com.fenbenix.activities.device;

import Jjd.messagePush.vo.hardware.push.HwPermissionPush;
import Jjd.messagePush.vo.hardware.push.HwPowerStatusPush;
import Jjd.messagePush.vo.hardware.push.HwStatusToAppPush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.fenbenix.adapter.DeviceAlbumAdapter;
import com.fenbenix.adapter.ViewPagerAdapter;
import com.fenbenix.activities.device.avchat.activity.AVChatActivity;
import com.fenbenix.activities.device.avchat.cache.AvChatCache;
import com.fenbenix.activities.device.avchat.util.AvChatAccount;
import com.fenbenix.activities.device.group.HwGroupDiscussActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ShareCallbacks;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.ListenHorizontalScrollView;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.customview.UpOrDownScrollview;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.NoMasterAlertDialog;
import com.fenbenix.customview.dialog.OneButtonDialog;
import com.fenbenix.customview.dialog.RegisterSuccessDialog;
import com.fenbenix.customview.dialog.TitleOneButtonDialog;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.device.SwitchButton;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.hardware.SleepModeRequester;
import com.fenbenix.hardware.StatusRequester;
import com.fenbenix.hardware.TalkbackModel;
import com.fenbenix.model.Audio;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.Group;
import com.fenbenix.model.Hardware;
import com.fenbenix.model.PlayRecord2;
import com.fenbenix.model.TagList;
import com.fenbenix.mvp.presenter.AlbumDetailPresenter;
import com.fenbenix.mvp.presenter.AlbumView;
import com.fenbenix.mvp.presenter.TagListView;
import com.fenbenix.mvp.presenter.DownloadPresenter;
import com.fenbenix.mvp.presenter.TagListPresenter;
import com.fenbenix.mvp.presenter.SleepModePresenter;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.library.widget.RobotBetteryView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.prefs.RobotPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备主页
 */
public class HomePageActivity extends Activity implements View.OnClickListener, ShareCallbacks.Sender, StatusRequester.StatusListener, AlbumView, SleepModePresenter.SleepModeListener, TagListView {

    /**
     * Master id from the device record, zero until initDeviceData reads the intent. The avatar and
     * settings clicks compare it with the current user's id, so only the owner reaches info
     * management and device settings.
     */
    public static long ownerId = 0;

    //设备详情参数
    public static HomePageActivity instance;
    /**
     * 设备序列号
     */
    public static String deviceSerial;
    /**
     * Last camera opening time, in the units DateUtils.currentUnixTime returns. It is loaded from
     * this device's preferences in onResume and written back in onPause, and both camera clicks
     * compare it with the current time before opening anything.
     */
    public static long openTime;
    /**
     * Preferences file named after the device serial, opened in onResume; onPause relies on
     * onResume having set it.
     */
    private SharedPreferences prefs;
    /**
     * The three permission flags start at 1, and the click handlers treat only 0 as denied.
     * refreshDeviceInfo loads them from the cached hardware record, and the permission push
     * overwrites them.
     */
    public static int monitorPermission = 1;     //监控权限
    public static int talkPermission = 1;  //通话权限
    public static int playPermission = 1;  //播放权限
    private DevicePlayerViewLinearLayout playerView;
    /**
     * Album page indicator dots, one per page, filled by setupAlbumPager only when there is more
     * than one page; selectPageDot recolours them.
     */
    private ImageView[] dotViews;

    private Context context;

    ViewPager albumPager; // 获取ViewPager
    LinearLayout albumDotsLayout; // 页面标题小圆点容器
    private StatusRequester statusRequester;     //设备状态请求器
    private AlbumDetailPresenter kidsLikePresenter;  //宝宝喜欢presenter
    private TagListPresenter ownerPresenter;
    private UpOrDownScrollview scrollView;

    private CircleImageView avatarView; //头像控件

    private ListenHorizontalScrollView kidsLikeScroll; //宝宝喜欢
    private LinearLayout firstKidsLayout;
    private LinearLayout secondKidsLayout;
    private TextView nicknameText;                    //昵称
    private LinearLayout videoCallLayout; //视频通话
    private LinearLayout videoMonitorLayout; //视频监控
    private LinearLayout groupSendLayout;     //群成员发送
    private LinearLayout groupShareLayout;   //群成员分享
    LinearLayout settingLayout;      //设置
    private LinearLayout sameAgeLayout;
    private LoadingDialog loadingDialog;
    private SwitchButton sleepModeSwitch;     //睡眠模式
    private StatusCode statusCode;
    private RobotBetteryView batteryView;

    RelativeLayout customPlayLayout;
    RelativeLayout offlineAudioLayout;
    RelativeLayout sdcardAudioLayout;
    TextView moreDeviceText;

    // 分页相关的属性
    List<View> pageViews; // 存放每一页的view
    /**
     * Albums shown in the pager, eight per page. onFavoriteList never leaves it empty, because it
     * substitutes eight placeholder items when the server returns none.
     */
    List<FavoriteItem> albums;
    int pageCount; // 总页数
    /**
     * Index of the dot drawn as selected; selectPageDot uses it to skip repainting when the same
     * page is reported again.
     */
    int currentPage; // 当前页

    /**
     * Dot diameter in pixels, read from dimens in onCreate; it also serves as the album grid's
     * side padding.
     */
    private int dotSize;
    private int screenWidth;
    /**
     * Measured width of the second label row, set once after its first layout; together with
     * screenWidth it gives the dot count and the mapping from scroll offset to dot for the label
     * strip.
     */
    private int contentWidth;
    private String[] firstLabels;
    private String[] secondLabels;
    private List<TagList> labelList;
    private Button backButton;
    private LinearLayout kidsLikeDotLayout;
    private String avatarUrl;
    private ViewPagerAdapter albumAdapter;
    private SleepModePresenter sleepModePresenter;

    /**
     * What-code of the message that builds the album pager; handleMessage ignores every other
     * code.
     */
    private final int msgLoadAlbums = 100;

    /**
     * Created as an activity field, so it is bound to the main thread's looper. onFavoriteList
     * sends its message here, so building the page views and setting the adapter run on the UI
     * thread whatever thread delivered the album list. setupAlbumPager must run before the adapter
     * is created, because the adapter takes the pageViews list it builds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgLoadAlbums:
                    setupAlbumPager();
                    albumAdapter = new ViewPagerAdapter(pageViews);
                    albumPager.setAdapter(albumAdapter);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Request code for the info management screen; onActivityResult reloads the device info when
     * that screen returns.
     */
    private int requestCodeInfo = 101;
    /**
     * IM account and token from the last successful login. When both are non-empty, a video call
     * click logs in with them directly instead of requesting a new token. onDestroy clears them.
     */
    private String callAccount;
    private String callToken;
    /**
     * Set when a video call click has to wait for an IM login. The login success handler opens the
     * talkback and clears the flag, so a login started without a click, such as the one after the
     * first token request, opens no call.
     */
    private boolean pendingCall;
    private ShareCallbacks.Sync videoCallPresenter;
    /**
     * Handle to the running IM login; each of the three login callback outcomes sets it back to
     * null.
     */
    private AbortableFuture<LoginInfo> loginFuture;
    /**
     * Whether IM is logged in, set by login results and by statusObserver; while it is false, a
     * video call click logs in before opening anything.
     */
    private boolean online;

    /**
     * Order matters here: views are looked up before listeners are bound, and both happen before
     * initDeviceData, whose presenters call back into those views. initDeviceData also sets
     * deviceSerial, which onResume needs to open its preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_homepage);
        EventBus.getDefault().register(this);
        instance = this;
        dotSize = (int) getResources().getDimension(R.dimen.dots_width);
        context = HomePageActivity.this;
        //查找控件布局
        findViews();
        //绑定事件
        bindListeners();

        //初始化DeviceInfo相关数据
        initDeviceData();

        scrollView.smoothScrollTo(0, 20);
    }

    /**
     * Runs after onCreate and on every return from another screen, so cached device info, the
     * camera opening time, the sleep switch and the battery view are reloaded from their stores
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新设备信息
        refreshDeviceInfo();

        // One preferences file per device, named by its serial, so each device keeps its own last
        // opening time; a missing value reads as 0, which lets the first opening through the time
        // check.
        prefs = getSharedPreferences(deviceSerial, Context.MODE_PRIVATE);
        openTime = prefs.getLong("opentime", 0);
        //刷新睡眠模式状态
        refreshSleepMode();
        refreshBattery();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the opening time under the same key onResume reads, so the time check still
        // applies after this activity is recreated.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("opentime", openTime);
        editor.apply();
    }

    /**
     * 刷新设备信息
     */
    private void refreshDeviceInfo() {//刷新播放控制面板
        // Nothing beyond the player refresh happens unless the hardware cache holds a record for
        // this serial that has a nickname. The record keeps the monitor, talk and play permissions
        // in its volume, brightness and mode fields, the same fields the permission push writes
        // back.
        playerView.refreshRevolveState();
        Hardware hardware = AppApplication.hardwareCache.get(deviceSerial);
        if (hardware != null && hardware.getNickname() != null) {
            monitorPermission = hardware.getVolume();
            talkPermission = hardware.getBrightness();
            playPermission = hardware.getMode();
            avatarUrl = hardware.getAvatar();
            //加载图片
            String imageUrl = AppUtils.toImageUrl(avatarUrl);
            ImageLoader.getInstance().displayImage(imageUrl, avatarView, R.drawable.icon_device_head_pic_default);
            final String nickname = hardware.getNickname(); //硬件昵称
            nicknameText.setText("HI,我是" + nickname + "宝宝"); //设置昵称

            // A registration success dialog appears when either the app-wide flag or this device's
            // entry in the AlterOwner preferences is set. Both are cleared as the dialog is shown,
            // so it appears once per registration.
            SharedPreferences registerSuccess = getSharedPreferences("AlterOwner",
                    Context.MODE_PRIVATE);
            final boolean showRegisterFlag = registerSuccess.getBoolean(deviceSerial, false);

            if (AppUtils.showRegisterSuccess || showRegisterFlag) {
                AppUtils.showRegisterSuccess = false;
                final RegisterSuccessDialog dialog = new RegisterSuccessDialog(this, nickname);
                dialog.show();
                // 清除标志,再次进入界面不再弹框
                registerSuccess.edit().putBoolean(deviceSerial, false).commit();
                //5秒后Dialog消失
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        SystemClock.sleep(5000);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * 初始化DeviceInfo相关数据
     */
    private void initDeviceData() {
        // The device record arrives as the DeviceInfo serializable extra. With a record, owner and
        // serial are stored, the last playback state is reset, and a status request goes out with
        // the user id and a third value of 1 when VideoMonitorActivity is active or 0 otherwise.
        // Without one, a notice dialog is built whose button opens the device list and finishes
        // this screen.
        Hardware hardware = (Hardware) getIntent().getSerializableExtra("DeviceInfo");
        if (hardware != null) {
            ownerId = hardware.getMasterId(); //硬件拥有者ID
            deviceSerial = hardware.getSerialNum(); //硬件序列号
            // Cleared before the status request so playback state kept from another device is
            // dropped; status pushes for this device fill it in again.
            AppUtils.deviceAudio = null;
            AppUtils.devicePlaying = false;

            //请求状态
            statusRequester = new StatusRequester(this, this);
            statusRequester.setHardware(hardware);
            statusRequester.requestStatus(
                    deviceSerial,
                    Long.valueOf(AppApplication.currentUser.getUserId()),
                    Long.valueOf(VideoMonitorActivity.isActive ? 1L : 0L));
        } else {
            final TitleOneButtonDialog dialog = new TitleOneButtonDialog(this);
            dialog.setConfirmListener(new TitleOneButtonDialog.OnButtonClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(context, DevicesListActivity.class);
                    context.startActivity(intent);
                    finish();
                }
            });
            dialog.setTitleText("温馨提示");
            dialog.setConfirmButtonText("我知道了");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessageLineSpacing(0, 1.25f);
            dialog.setMessage("您还不是群成员,需要先将硬件解绑才行哦~" + "\n" + "长按脑门播放按钮15秒,听到解绑提示进行解绑操作");
        }

        //请求宝贝喜欢数据
        kidsLikePresenter = new AlbumDetailPresenter(this, this);
        // The album list comes back in onFavoriteList and the tag list in onTagList; both fill
        // views looked up in findViews.
        kidsLikePresenter.loadAlbumTypes(
                Long.valueOf(AppApplication.currentUser.getUserId()),
                Long.valueOf(1),
                Long.valueOf(20),
                Long.valueOf(0));

        ownerPresenter = new TagListPresenter(this, this);
        ownerPresenter.loadTags(Long.valueOf(AppApplication.currentUser.getUserId()));

        // The video call presenter handles both the IM token request and opening a call; its
        // callbacks come back to this activity through retry(token) and retry().
        videoCallPresenter = new DownloadPresenter(this, this, new TalkbackModel(this));
        pendingCall = false;

        // Requests an IM token as soon as the page opens. The presenter hands the token to
        // loginIm, which logs in without opening a call because pendingCall is false at this
        // point.
        videoCallPresenter.requestImToken("" + AppApplication.currentUser.getUserId());

        // Screen width in pixels; updateKidsLikeDots and the label scroll listener divide the
        // label strip width by it.
        screenWidth = DensityUtil.getScreenWidth(this);

        initAgeIcons();
    }

    /**
     * 刷新睡眠模式
     */
    private void refreshSleepMode() {
        // Reads the stored sleep mode for this device; only 1 checks the switch, and every other
        // value leaves it unchecked.
        boolean sleepMode = false;
        int mode = RobotPrefs.getSleepMode(deviceSerial);
        if (mode == 1) {
            sleepMode = true;
        }
        sleepModeSwitch.setChecked(sleepMode);
    }

    /**
     * 刷新电池
     */
    private void refreshBattery() {
        // Shows the battery only for a stored level from 1 to 100, with the charging mark when the
        // stored power state is 1. A level of 0, a negative level or one above 100 hides the view
        // while keeping its space. refresh() runs in both cases.
        int power = RobotPrefs.getPower(deviceSerial);
        if (power > 0 && power <= 100) {
            boolean charged = false;
            int pwrState = RobotPrefs.getPowerState(deviceSerial);
            if (pwrState == 1) {
                charged = true;
            }
            batteryView.setBetteryCapacity(power);
            batteryView.setCharging(charged);
            batteryView.setVisibility(View.VISIBLE);
        } else {
            batteryView.setVisibility(View.INVISIBLE);
        }
        batteryView.refresh();
    }

    /**
     * Four age group tiles, in the order that the labels in initAgeIcons and the album type ids in
     * AgeGroupClickListener use, indexes 0 to 3.
     */
    private int[] ageIcons = {R.drawable.icon_sameage_0_3,
            R.drawable.icon_sameage_4_6, R.drawable.icon_sameage_7_8, R.drawable.icon_sameage_8};

    /**
     * Builds one tile per icon: a rounded label background with a colour for each group, the text
     * for the last group chosen by its being last, and a click listener carrying the tile index.
     * Each tile is 79 by 128 dp; tiles 0 to 2 end with a 10 dp right margin and the last tile has
     * none.
     */
    private void initAgeIcons() {
        for (int i = 0; i < ageIcons.length; i++) {
            GradientDrawable draw = new GradientDrawable();
            draw.setShape(GradientDrawable.RECTANGLE);
            draw.setCornerRadius(DensityUtil.dpToPx(this, 10));
            draw.setSize(DensityUtil.dpToPxInt(this, 49), DensityUtil.dpToPxInt(this, 22));
            View agerView = View.inflate(this, R.layout.itemview_device_sameage, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPxInt(this, 79), DensityUtil.dpToPxInt(this, 128));
            RoundImageView roundImageView = (RoundImageView) agerView.findViewById(R.id.riv_sameage);
            TextView tv_sameage = (TextView) agerView.findViewById(R.id.tv_sameage);
            roundImageView.setImageResource(ageIcons[i]);
            if (i == ageIcons.length - 1) {
                tv_sameage.setText(">8岁");
                draw.setColor(getResources().getColor(R.color.text_FF9CA5));
                tv_sameage.setBackground(draw);
            } else {
                if (i == 0) {
                    tv_sameage.setText("0-3岁");
                    params.setMargins(DensityUtil.dpToPxInt(this, 10), 0, DensityUtil.dpToPxInt(this, 10), 0);
                    draw.setColor(getResources().getColor(R.color.text_orange));
                    tv_sameage.setBackground(draw);
                } else if (i == 1) {
                    draw.setColor(getResources().getColor(R.color.text_B3DE07));
                    tv_sameage.setBackground(draw);
                    tv_sameage.setText("4-6岁");
                } else if (i == 2) {
                    draw.setColor(getResources().getColor(R.color.text_FFC700));
                    tv_sameage.setBackground(draw);
                    tv_sameage.setText("6-7岁");
                }
                params.setMargins(0, 0, DensityUtil.dpToPxInt(this, 10), 0);
            }
            agerView.setLayoutParams(params);
            agerView.setOnClickListener(new AgeGroupClickListener(i));
            sameAgeLayout.addView(agerView);
        }
    }

    /**
     * The sleep mode request succeeded. The switch already shows the new state, so it only needs
     * to accept taps again.
     */
    @Override
    public void onSuccess() {
        sleepModeSwitch.setEnabled(true);
    }

    /**
     * Re-enables the switch and, half a second later, flips it back so it again shows the mode the
     * device still has. Status 301 shows the device-offline toast and 302 the no-permission toast;
     * any other status reverts the switch without a message.
     */
    @Override
    public void onError(final int status) {
        sleepModeSwitch.setEnabled(true);
        sleepModeSwitch.postDelayed(new Runnable() {

            @Override
            public void run() {
                sleepModeSwitch.toggle();
                if (status == 301) {
                    ToastUtil.show(HomePageActivity.this, "硬件不在线");
                } else if (status == 302) {
                    ToastUtil.show(HomePageActivity.this, "没有关闭权限");
                }
            }
        }, 500);
    }

    /**
     * One dot per whole screen width in the label strip, by integer division: a 2200 px strip on a
     * 1080 px screen gives 2 dots, the first marked selected. Old dots are removed first so a
     * second call does not add to them.
     */
    private void updateKidsLikeDots() {
        int dotWidth = (int) getResources().getDimension(R.dimen.kidslikemargin);
        int dotsCount = (int) (contentWidth / screenWidth);

        kidsLikeDotLayout.removeAllViews();
        for (int i = 0; i < dotsCount; i++) {
            View imgview = new View(this);
            LinearLayout.LayoutParams layoutpra = new LinearLayout.LayoutParams(
                    dotSize, dotSize);
            layoutpra.gravity = Gravity.CENTER;
            layoutpra.setMargins(dotWidth, 0, dotWidth, 0);

            if (i == 0) {
                imgview.setBackgroundResource(R.drawable.indicator_device_select_shape);
            } else {
                imgview.setBackgroundResource(R.drawable.indicator_device_normal_shape);
            }
            kidsLikeDotLayout.addView(imgview, layoutpra);
        }
    }

    /**
     * 查找页面中控件
     */
    private void findViews() {
        // Looks up every view field. Later methods call these fields without null checks, so the
        // layout must contain each id.
        backButton = (Button) findViewById(R.id.btn_back);
        scrollView = (UpOrDownScrollview) findViewById(R.id.sv_main_content);
        moreDeviceText = (TextView) findViewById(R.id.tv_more_device);
        customPlayLayout = (RelativeLayout) findViewById(R.id.rl_custom_play);
        offlineAudioLayout = (RelativeLayout) findViewById(R.id.rl_offline_audio);
        sdcardAudioLayout = (RelativeLayout) findViewById(R.id.rl_sdcard_audio);
        settingLayout = (LinearLayout) findViewById(R.id.ll_setting);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        albumPager = (ViewPager) findViewById(R.id.vp_local_albums);
        albumDotsLayout = (LinearLayout) findViewById(R.id.ly_local_albums_dots);
        kidsLikeDotLayout = (LinearLayout) findViewById(R.id.ll_kids_like_dot);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);

        kidsLikeScroll = (ListenHorizontalScrollView) findViewById(R.id.lhsv_kids_like);
        firstKidsLayout = (LinearLayout) findViewById(R.id.ll_firstkids_like);
        secondKidsLayout = (LinearLayout) findViewById(R.id.ll_secondkids_like);

        videoCallLayout = (LinearLayout) findViewById(R.id.ll_video_call);
        videoMonitorLayout = (LinearLayout) findViewById(R.id.ll_video_monitor);
        groupSendLayout = (LinearLayout) findViewById(R.id.ll_group_send);
        groupShareLayout = (LinearLayout) findViewById(R.id.ll_group_share);
        sameAgeLayout = (LinearLayout) findViewById(R.id.ll_homepage_sameage);
        playerView = (DevicePlayerViewLinearLayout) findViewById(R.id.pv_common_player);
        sleepModeSwitch = (SwitchButton) findViewById(R.id.sw_sleep_mode);
        batteryView = (RobotBetteryView) findViewById(R.id.robotBettery);
        //加载动画
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("正在打开，请稍候...");

        playerView.refreshRevolveState();
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        // All tap targets except the sleep switch and the age tiles route to onClick, which tells
        // them apart by view id.
        videoCallLayout.setOnClickListener(this);
        videoMonitorLayout.setOnClickListener(this);
        moreDeviceText.setOnClickListener(this);
        customPlayLayout.setOnClickListener(this);
        offlineAudioLayout.setOnClickListener(this);
        sdcardAudioLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        groupSendLayout.setOnClickListener(this);
        groupShareLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        kidsLikeScroll.setScrollViewListener(new ListenHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(ListenHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Maps the scroll offset to a dot by integer division by the scroll range. With a
                // 2200 px strip on a 1080 px screen the range is 1120, so x from 0 to 1119 marks
                // dot 0 and x of 1120 marks dot 1.
                int count = kidsLikeDotLayout.getChildCount();
                int curr = (int) (x / (contentWidth - screenWidth));
                for (int i = 0; i < count; i++) {
                    if (i == curr) {
                        kidsLikeDotLayout.getChildAt(i).setBackgroundResource(R.drawable.indicator_device_select_shape);
                    } else {
                        kidsLikeDotLayout.getChildAt(i).setBackgroundResource(R.drawable.indicator_device_normal_shape);
                    }
                }
            }
        });
        sleepModeSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toggleSleepMode();
            }
        });

        // Starts watching IM online status; onDestroy passes false with the same observer instance
        // to stop it.
        observeOnlineStatus(true);
    }

    /**
     * 开启/关闭休眠模式
     */
    private void toggleSleepMode() {
        // The switch stays disabled until onSuccess or onError, so a second tap cannot send
        // another request while one is pending. The switch has already flipped, so its checked
        // state is the wanted mode.
        sleepModeSwitch.setEnabled(false);
        // The presenter is built on first use and kept for later toggles.
        if (sleepModePresenter == null) {
            sleepModePresenter = new SleepModePresenter(this, new SleepModeRequester(), this);
        }
        long userId = AppApplication.currentUser.getUserId();
        if (sleepModeSwitch.isChecked()) {
            sleepModePresenter.enableSleepMode(deviceSerial, userId);
        } else {
            sleepModePresenter.disableSleepMode(deviceSerial, userId);
        }
    }

    /***
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_avatar:
                // Only the device owner can open info management, and it returns under
                // requestCodeInfo so the page reloads the info; taps by any other user do nothing.
                if (AppApplication.currentUser.getUserId() == ownerId) {
                    intent = new Intent(HomePageActivity.this, InfoManageActivity.class);
                    intent.putExtra("homeskip", true);
                    startActivityForResult(intent, requestCodeInfo);
                }
                break;
            case R.id.tv_more_device: //跳转至设备列表
                intent = new Intent();
                intent.setClass(HomePageActivity.this, DevicesListActivity.class);
                intent.putExtra("fromHome", true);
                startActivity(intent);
                break;
            case R.id.rl_custom_play:
                intent = new Intent();
                intent.setClass(HomePageActivity.this, CustomPlayActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_offline_audio: //离线音频
                intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(HomePageActivity.this, SDCardAudioListDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_sdcard_audio: // SD卡音频
                intent = new Intent();
                intent.putExtra("type", 2);
                intent.setClass(HomePageActivity.this, SDCardAudioListDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_video_call:
                // A talk permission of 0 shows the no-permission message; any other value allows
                // the call.
                if (!(talkPermission == 0)) {
                    if (!online) {
                        if (statusCode != StatusCode.NET_BROKEN) {
                            pendingCall = true;
                            // A video call needs an IM login first. Without stored credentials a
                            // fresh token is requested, and retry(token) then logs in.
                            // pendingCall makes the login success handler open the call, and the
                            // break leaves before the open below.
                            if (callAccount == null || callToken == null || callAccount.isEmpty() || callToken.isEmpty()) {
                                videoCallPresenter.requestImToken("" + AppApplication.currentUser.getUserId());
                            } else {
                                loginNim(callAccount, callToken);
                            }
                            break;
                        } else {
                            ToastUtil.show(this, "网络连接失败,请检查您的网络连接");
                        }
                    }
                    // 距上次打开不足10秒时不再打开
                    if (DateUtils.currentUnixTime() - HomePageActivity.openTime <= 10) {
                        ToastUtil.show(this, ":)让摄像头休息一下吧");
                        break;
                    }
                    // Reached when online, and also after the network-broken toast above, once the
                    // time check has passed.
                    videoCallPresenter.openTalkback(deviceSerial, AppApplication.currentUser.getUserId(), "");
                } else {
                    new OneButtonDialog(this).setMessageText("你还没有视频通话的权限哦");
                }
                break;
            case R.id.ll_video_monitor:
                if (!(monitorPermission == 0)) {
                    // 距上次打开不足10秒时不再打开
                    if (DateUtils.currentUnixTime() - HomePageActivity.openTime <= 10) {
                        ToastUtil.show(this, ":)让摄像头休息一下吧");
                        break;
                    }
                    intent = new Intent(HomePageActivity.this, VideoMonitorActivity.class);
                    startActivity(intent);
                } else {
                    new OneButtonDialog(this).setMessageText("你还没有视频监控的权限哦");
                }
                break;
            case R.id.ll_group_send:
                // The group for this device and user comes from the local group store. The
                // discussion screen opens only when the group and its hardware serial exist, with
                // request code 104.
                final Group group = HwGroupDao.getInstance(this).getGroup(deviceSerial,
                        AppApplication.currentUser.getUserId());
                intent = new Intent(HomePageActivity.this, HwGroupDiscussActivity.class);
                intent.putExtra("from", "HomePageActivity");
                intent.putExtra("group", group);
                if (group != null
                        && group.getHardwareInfo() != null
                        && group.getHardwareInfo().getSerialNum() != null) {
                    startActivityForResult(intent, 104);
                } else {
                    ToastUtil.show(this, "用户不在硬件群组内");
                }
                break;
            case R.id.ll_group_share:
                intent = new Intent(HomePageActivity.this, GroupShareVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting:
                // Users other than the owner see a notice that the handler cancels after three
                // seconds if it is still showing.
                if (AppApplication.currentUser.getUserId() == ownerId) {
                    intent = new Intent();
                    intent.setClass(HomePageActivity.this, DeviceSettingActivity.class);
                    startActivity(intent);
                } else { //提示不是设备主控不能设置
                    final NoMasterAlertDialog dialog = new NoMasterAlertDialog(this);
                    dialog.setMessageText("你不是设备主控，不能设置哦");
                    dialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                        }
                    }, 3000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returning from info management reloads the device info. The 104 branch tests the result
     * code, not the request code, so any screen that returns result code 104 with isFinish true
     * also closes this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeInfo) {

            refreshDeviceInfo();
        } else if (resultCode == 104) { // 群聊界面要求关闭时结束主页
            if (data != null) {
                boolean isFinish = data.getBooleanExtra("isFinish", false);
                if (isFinish) {
                    finish();
                }
            }
        }
    }

    /**
     * 绘制显示的每一页
     */
    private View createAlbumPage(int index) { // 每一页
        // Builds one four-column grid showing up to eight albums, starting at index * 8. Example:
        // with 10 albums, page 0 shows items 0 to 7, and page 1, where 1 * 8 + 8 is more than 10,
        // shows items 8 and 9.
        int vspace = (int) getResources().getDimension(R.dimen.verticalspacing);
        int hspace = (int) getResources().getDimension(R.dimen.horizontalspacing);
        GridView gridView = new GridView(this); // 主页上显示的内容
        gridView.setNumColumns(4);
        ViewGroup.LayoutParams pagerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(pagerParams); // 布局属性
        gridView.setHorizontalSpacing(hspace);
        gridView.setVerticalSpacing(vspace);
        gridView.setPadding(dotSize, vspace, dotSize, 0);
        gridView.setBackgroundColor(Color.WHITE);


        gridView.setSelector(com.netease.nim.uikit.R.color.white);
        if (index * 8 + 8 > albums.size()) { // 最后一页

            DeviceAlbumAdapter adapter = new DeviceAlbumAdapter(this,
                    albums.subList(index * 8, albums.size()));
            gridView.setAdapter(adapter);
        } else {
            DeviceAlbumAdapter adapter = new DeviceAlbumAdapter(this,
                    albums.subList(index * 8, index * 8 + 8));

            gridView.setAdapter(adapter);
        }

        return gridView;
    }

    /**
     * 分页设置
     */
    private void setupAlbumPager() {
        // The page count is the album count divided by eight, rounded up: 16 albums give 2 pages
        // and 17 give 3. The pages are built first, then the dot row, which is hidden for a single
        // page and otherwise holds one unselected dot per page.
        if (albums != null) {
            pageCount = albums.size() % 8 == 0 ? albums.size() / 8 : albums.size() / 8 + 1;
        } else {
            pageCount = 1;
        }
        // 获取总页数
        pageViews = new ArrayList<View>();
        for (int i = 0; i < pageCount; ++i) {
            pageViews.add(createAlbumPage(i));
        }
        if (pageCount > 0) {
            albumDotsLayout.removeAllViews();
            if (1 == pageCount) {
                albumDotsLayout.setVisibility(View.GONE);
            } else if (1 < pageCount) {
                albumDotsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < pageCount; i++) {
                    ImageView imgview = new ImageView(this);
                    LinearLayout.LayoutParams layoutpra = new LinearLayout.LayoutParams(
                            dotSize, dotSize);
                    layoutpra.setMargins(12, 0, 12, 0);
                    imgview.setBackgroundResource(R.drawable.indicator_device_normal_shape);
                    albumDotsLayout.addView(imgview, layoutpra);
                }
            }
        }
        // With more than one page the dots are copied into dotViews, the first is selected, and
        // page changes update the selection through selectPageDot.
        if (pageCount != 1) {
            dotViews = new ImageView[pageCount]; // 页面数
            for (int i = 0; i < pageCount; i++) {
                dotViews[i] = (ImageView) albumDotsLayout.getChildAt(i);
            }
            currentPage = 0;
            dotViews[currentPage]
                    .setBackgroundResource(R.drawable.indicator_device_select_shape);
            albumPager
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int pos) {
                        }

                        @Override
                        public void onPageScrolled(int pos, float pos2, int pos3) {
                        }

                        @Override
                        public void onPageSelected(int pos) {
                            selectPageDot(pos);
                        }
                    });
        }
    }

    /**
     * 相册点状标识联动
     */
    private void selectPageDot(int pos) {
        // Ignores positions outside 0 to pageCount - 1 and the page already selected; otherwise it
        // resets every dot and selects the new one. Example: moving from page 0 to page 2 of 3
        // repaints all three dots and leaves dot 2 selected.
        if (pos < 0 || pos > pageCount - 1)
            return;
        if (currentPage == pos)
            return;
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i].setBackgroundResource(R.drawable.indicator_device_normal_shape);
        }
        dotViews[pos].setBackgroundResource(R.drawable.indicator_device_select_shape);
        currentPage = pos;
    }

    /**
     * 添加标签
     */
    private void addLabels(String[] labels, LinearLayout layout) {
        //输入文字padding
        int padding = (int) getResources().getDimension(R.dimen.kidsliketextpadding);
        int strokeWidth = (int) getResources().getDimension(R.dimen.stoken);
        int shadowWidth = (int) getResources().getDimension(R.dimen.clickstoken);
        int labelHeight = (int) getResources().getDimension(R.dimen.kidslikeheigh);
        int btnradius = (int) getResources().getDimension(R.dimen.kidslikeradius);
        int marginspace = (int) getResources().getDimension(R.dimen.kidsliketextspace);

        // Each label becomes a clickable text on a rounded background whose stroke grows thicker
        // while pressed; both backgrounds share the same fill colour and radius. A tap opens
        // LabelVoiceDetailActivity with the label text and isLable set to true.
        for (int i = 0; i < labels.length; i++) {
            final TextView labelText = new TextView(this);
            labelText.setText(labels[i]);
            labelText.setTextSize(12);
            labelText.setPadding(padding, 0, padding, 0);
            labelText.setGravity(Gravity.CENTER);
            labelText.setTextColor(Color.parseColor("#999999"));
            GradientDrawable btndraw = new GradientDrawable();
            btndraw.setShape(GradientDrawable.RECTANGLE);
            btndraw.setCornerRadius(btnradius);
            btndraw.setColor(Color.parseColor("#025DC215"));
            btndraw.setSize(labelText.getMeasuredWidth(), labelHeight);
            btndraw.setStroke(strokeWidth, Color.parseColor("#2D5DC215"));

            GradientDrawable btnclick = new GradientDrawable();
            btnclick.setShape(GradientDrawable.RECTANGLE);
            btnclick.setCornerRadius(btnradius);
            btnclick.setSize(labelText.getMeasuredWidth(), labelHeight);
            btnclick.setColor(Color.parseColor("#025DC215"));
            btnclick.setStroke(shadowWidth, Color.parseColor("#2D5DC215"));

            // The pressed state is added before the empty state set, because a StateListDrawable
            // uses the first entry that matches and an empty set matches every state.
            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{android.R.attr.state_pressed},
                    btnclick);
            stateDrawable.addState(new int[]{}, btndraw);
            labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomePageActivity.this, LabelVoiceDetailActivity.class);
                    intent.putExtra("voiceLable", labelText.getText());
                    intent.putExtra("isLable", true);
                    startActivity(intent);
                }
            });
            labelText.setBackgroundDrawable(stateDrawable);
            LinearLayout.LayoutParams layoutpra = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutpra.setMargins(0, 0, marginspace, 0);
            layout.addView(labelText, layoutpra);
        }
    }


    /**
     * Only the first tag list's tags are shown, split across two rows: the first row gets half the
     * count by integer division and the second row the rest, so 5 tags put 2 in the first row and
     * 3 in the second. An empty or null result keeps a single placeholder entry and adds no
     * labels.
     */
    @Override
    public void onTagList(List<TagList> tagList) {
        //更新数据源
        if (tagList != null && !tagList.isEmpty()) {
            labelList = tagList;
            List<String> tags = tagList.get(0).getTags();
            if (tags.size() % 2 != 0) {
                firstLabels = new String[tags.size() / 2];
                secondLabels = new String[tags.size() / 2 + 1];
            } else {
                secondLabels = new String[tags.size() / 2];
                firstLabels = new String[tags.size() / 2];
            }
            for (int i = 0; i < tags.size(); i++) {
                if (i < tags.size() / 2) {
                    firstLabels[i] = tags.get(i);
                } else {
                    secondLabels[i - tags.size() / 2] = tags.get(i);
                }
            }
            addLabels(firstLabels, firstKidsLayout);
            addLabels(secondLabels, secondKidsLayout);
            ViewTreeObserver vto2 = secondKidsLayout.getViewTreeObserver();
            // Row widths are known only after layout, so the dot count waits for the first global
            // layout. The listener stays registered, and the first flag keeps later layouts from
            // recomputing the count.
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                boolean first = true;

                @Override
                public void onGlobalLayout() {
                    if (first) {
                        first = false;
                        contentWidth = secondKidsLayout.getMeasuredWidth();
                        updateKidsLikeDots();
                    }
                }
            });
        } else {
            labelList = new ArrayList<>();
            TagList tag = new TagList();
            tag.setName("当前暂无标签");
            labelList.add(tag);
        }
    }

    @Override
    public void onStatus(int position) {

    }

    //推送状态监听函数
    public void onEventMainThread(Frame frameMsg) {
        // EventBus delivers frames here on the main thread. The message type picks the message
        // class, the push handler's wire parser decodes the bytes, and a push is applied only when
        // its serial equals this device's. Any exception while parsing or applying, such as a null
        // field turned into the text null and given to parseInt, is printed and the frame is
        // dropped.
        try {
            switch (frameMsg.getMsgType()) {
                case -267259867: { // 硬件状态推送
                    HwStatusToAppPush hwStatus = PushHandler.getInstance().wire.parseFrom(frameMsg.getMsg(), HwStatusToAppPush.class);
                    List<HwStatusToAppPush.ObjVoice> objVoice = hwStatus.objVoice;
                    String serialNum = hwStatus.serialNum;
                    if (serialNum.equals(deviceSerial)) {
                        // Play mode and volume go to the player panel on every status push for
                        // this device, even when no playlist follows.
                        int modeStatus = Integer.parseInt(hwStatus.playMode + "");
                        int volume = Integer.parseInt(hwStatus.volume + "");
                        playerView.setPlayConfig(modeStatus, volume);
                        ArrayList<Audio> audios = new ArrayList<Audio>();
                        // A relType of 0 leaves the playlist, the current voice, the battery view
                        // and the sleep switch untouched; any other value rebuilds them from the
                        // push.
                        if (hwStatus.relType != 0) {
                            DevicePlayerViewLinearLayout.relType = Integer.parseInt(hwStatus.relType + "");
                            Long voiceId = hwStatus.voiceId;
                            for (int i = 0; i < objVoice.size(); i++) {
                                Audio audio = new Audio();
                                Long voiceId1 = objVoice.get(i).voiceId;
                                audio.setVoiceId(voiceId1);
                                // A downloadStatus of 2 gives voice type 2, and every other status
                                // gives type 1.
                                if (objVoice.get(i).downloadStatus == 2) {
                                    audio.setVoiceType(2L);
                                } else {
                                    audio.setVoiceType(1L);
                                }
                                audio.setVoiceLength(objVoice.get(i).voiceLength);
                                audio.setVoiceName(objVoice.get(i).voiceName);
                                // The first picture, when there is one, becomes the audio's image.
                                if (objVoice.get(i).voicePic != null && objVoice.get(i).voicePic.size() != 0) {
                                    audio.setAudioImage(objVoice.get(i).voicePic.get(0));
                                }
                                // Only the entry whose id matches the push's voiceId becomes the
                                // current voice. Status 1 means playing, and any other value means
                                // paused.
                                if (voiceId1.equals(voiceId)) {    //判断正在播放的音频
                                    AppUtils.deviceAudio = audio;
                                    AppUtils.deviceAudio.setRelType(DevicePlayerViewLinearLayout.relType);
                                    if (hwStatus.status == 1) {
                                        AppUtils.devicePlaying = true;
                                        playerView.refreshRevolveState();
                                    } else {
                                        AppUtils.devicePlaying = false;
                                        playerView.refreshRevolveState();
                                    }
                                }
                                audios.add(audio);
                            }
                            // Static player state is replaced as a set from this push: the new
                            // list, the relation id, and the id and nickname of the user who
                            // started playback.
                            DevicePlayerViewLinearLayout.playUserId = 0L;
                            DevicePlayerViewLinearLayout.playNickname = "";
                            DevicePlayerViewLinearLayout.playList = audios;
                            DevicePlayerViewLinearLayout.relId = hwStatus.relId;
                            DevicePlayerViewLinearLayout.playUserId = hwStatus.userId;
                            DevicePlayerViewLinearLayout.playNickname = hwStatus.nickname;

                            //刷新电池的状态
                            refreshBattery();
                            //刷新睡眠的状态
                            refreshSleepMode();
                        }
                    }
                    break;
                }
                case -267259803: { // 硬件权限推送
                    HwPermissionPush hwPermission = PushHandler.getInstance().wire.parseFrom(frameMsg.getMsg(), HwPermissionPush.class);
                    String serialNum = hwPermission.serialNum;
                    // The new permissions replace the static flags and are written into the cached
                    // hardware record with the matching serial, in the same volume, brightness and
                    // mode fields that refreshDeviceInfo reads, so a later refresh keeps them.
                    if (serialNum.equals(deviceSerial)) {
                        monitorPermission = Integer.parseInt(hwPermission.monitorPermis + "");
                        Log.d("HomePageActivity", "monitorPermis2:" + monitorPermission + ":" + talkPermission + ":" + playPermission);
                        talkPermission = Integer.parseInt(hwPermission.talkPermis + "");
                        playPermission = Integer.parseInt(hwPermission.playPermis + "");
                        Map<String, Hardware> hardwareCache = AppApplication.hardwareCache;
                        for (Map.Entry<String, Hardware> entry : hardwareCache.entrySet()) {
                            String key = entry.getKey();
                            if (serialNum.equals(key)) {
                                Hardware value = entry.getValue();
                                value.setVolume(monitorPermission);
                                value.setBrightness(talkPermission);
                                value.setMode(playPermission);
                                hardwareCache.put(key, value);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A power push with timing 0 shows the shutting-down toast. The battery view and sleep switch
     * are refreshed from stored preferences in every case.
     */
    public void onEventMainThread(HwPowerStatusPush powerStatus) {
        if (powerStatus.timing == 0) {
            ToastUtil.show(this, "你的乐智星正在关闭中");
        }
        //刷新电池的状态
        refreshBattery();
        //刷新睡眠的状态
        refreshSleepMode();
    }

    /**
     * A status push object posted directly refreshes only the battery view and the sleep switch
     * from preferences; playback data is applied only by the frame handler above.
     */
    public void onEventMainThread(HwStatusToAppPush hwStatus) {

        //刷新电池的状态
        refreshBattery();
        //刷新睡眠的状态
        refreshSleepMode();
    }

    /**
     * A posted hardware list makes the page reload nickname, avatar and permissions from the
     * hardware cache.
     */
    public void onEventMainThread(List<Hardware> mHardwaresList) {
        refreshDeviceInfo();
    }

    /**
     * Only a record with status 2 whose file path equals this device's serial refreshes the player
     * panel.
     */
    public void onEventMainThread(PlayRecord2 record) {
        if (record.getStatus() == 2 && record.getFilePath().equals(deviceSerial)) {
            playerView.refreshRevolveState();
            Log.d("DevicePlayerViewLinearL", "列表切换");
        }
    }

    @Override
    public void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the token from the video call presenter and logs in with the current user id as the
     * IM account; if a call click is waiting, login success opens it.
     */
    @Override
    public void loginIm(String token) {
        loginNim("" + AppApplication.currentUser.getUserId(), token);
    }

    /**
     * Opens the call screen for this device with the video call type.
     */
    @Override
    public void startVideoCall() {
        AVChatType type = AVChatType.VIDEO;
        AVChatActivity.start(this, deviceSerial, type.getValue(), 1);
    }

    @Override
    public void onConnected() {

    }

    /**
     * Unregisters from EventBus and from the online status observer, both registered during
     * onCreate, then drops the stored IM credentials and releases the player view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 清空因影片通話留下的資料
        callAccount = null;
        callToken = null;
        observeOnlineStatus(false);
        playerView.release();
    }

    /**
     * Starts an IM login and keeps its future until a callback arrives. On success the account
     * goes to the call cache and this page's call credentials, online is set, and a waiting call
     * is opened once. Failures clear online; codes 302 and 404 show the wrong-account-or-password
     * toast, and other codes show the code itself.
     */
    private void loginNim(final String account, final String token) {
        LoginInfo info = new LoginInfo(account, token);
        loginFuture = NIMClient.getService(AuthService.class).login(info);
        loginFuture.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                onLoginSuccess(loginInfo);
            }

            public void onLoginSuccess(LoginInfo loginInfo) {
                clearLoginFuture();
                AvChatCache.setAccount(account);
                saveCallCredentials(account, token);
                online = true;
                if (pendingCall) {
                    pendingCall = false;
                    videoCallPresenter.openTalkback(deviceSerial,
                            AppApplication.currentUser.getUserId(), "");
                }
            }

            @Override
            public void onFailed(int code) {
                clearLoginFuture();
                if (code == 302 || code == 404) {
                    Toast.makeText(HomePageActivity.this,
                            "账号或密码错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HomePageActivity.this,
                            "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
                online = false;
            }

            @Override
            public void onException(Throwable exception) {
                clearLoginFuture();
                Toast.makeText(HomePageActivity.this, "无效输入", Toast.LENGTH_LONG).show();
                online = false;
            }
        });
    }

    private void clearLoginFuture() {
        loginFuture = null;
    }

    /**
     * Keeps the credentials both in AvChatAccount and in this page's fields; the fields let the
     * next call click skip the token request.
     */
    private void saveCallCredentials(String account, String token) {
        AvChatAccount.setAccount(account);
        AvChatAccount.setToken(token);
        callAccount = account;
        callToken = token;
    }

    private void observeOnlineStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(statusObserver, register);
    }

    /**
     * Records every status for the video call click's network check. When wontAutoLogin() is
     * false, online becomes true only for states other than broken network, not logged in,
     * connecting and logging in: CONNECTING sets it false, while any state outside those four sets
     * it true. When wontAutoLogin() is true, online keeps its last value.
     */
    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            statusCode = status;
            if (!status.wontAutoLogin()) {
                online = false;
                if (status != StatusCode.NET_BROKEN
                        && status != StatusCode.UNLOGIN
                        && status != StatusCode.CONNECTING
                        && status != StatusCode.LOGINING) {
                    online = true;
                }
            }
        }
    };

    /**
     * Any state other than 200 clears the current device voice, the playing flag and the user who
     * started playback.
     */
    @Override
    public void onStatusResult(Long state, String msg) {
        if (state != 200) {
            AppUtils.deviceAudio = null;
            AppUtils.devicePlaying = false;
            DevicePlayerViewLinearLayout.playUserId = 0L;
            DevicePlayerViewLinearLayout.playNickname = null;
        }
    }

    /**
     * A null or empty result is replaced by eight default album entries, exactly one full page.
     * The pager is then built through the handler message rather than here.
     */
    @Override
    public void onFavoriteList(Long allCount, List<FavoriteItem> albums) {
        if (albums != null && !albums.isEmpty()) {
            this.albums = albums;
        } else {
            this.albums = new ArrayList<>();
            int l = 8;
            while (l != 0) {
                FavoriteItem item = new FavoriteItem();
                item.setTitle("默认专辑");
                this.albums.add(item);
                l--;
            }
        }
        if (handler != null) {
            handler.sendEmptyMessage(msgLoadAlbums);
        }
    }

    /**
     * Opens the local album list for one age group: tile index 0 to 3 becomes album type id 1 to 4
     * with that group's title, always with dataFrom 2. Any other index does nothing.
     */
    class AgeGroupClickListener implements View.OnClickListener {
        private int index;

        public AgeGroupClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                case 0:
                    Intent intent = new Intent(HomePageActivity.this, LocalAlbumListActivity.class);
                    FavoriteItem item = new FavoriteItem();
                    item.setId(new Long(1));
                    item.setTitle("0-3岁");
                    intent.putExtra("dataFrom", 2);
                    intent.putExtra("albumType", item);
                    startActivity(intent);
                    break;
                case 1:
                    FavoriteItem item2 = new FavoriteItem();
                    item2.setId(new Long(2));
                    item2.setTitle("4-6岁");

                    Intent intent2 = new Intent(HomePageActivity.this, LocalAlbumListActivity.class);
                    intent2.putExtra("dataFrom", 2);
                    intent2.putExtra("albumType", item2);
                    startActivity(intent2);
                    break;
                case 2:
                    FavoriteItem item3 = new FavoriteItem();
                    item3.setId(new Long(3));
                    item3.setTitle("6-7岁");

                    Intent intent3 = new Intent(HomePageActivity.this, LocalAlbumListActivity.class);
                    intent3.putExtra("dataFrom", 2);
                    intent3.putExtra("albumType", item3);
                    startActivity(intent3);
                    break;
                case 3:
                    FavoriteItem item4 = new FavoriteItem();
                    item4.setId(new Long(4));
                    item4.setTitle("8岁以上");
                    Intent intent4 = new Intent(HomePageActivity.this, LocalAlbumListActivity.class);
                    intent4.putExtra("dataFrom", 2);
                    intent4.putExtra("albumType", item4);
                    startActivity(intent4);
                    break;
                default:
                    break;
            }
        }
    }
}
