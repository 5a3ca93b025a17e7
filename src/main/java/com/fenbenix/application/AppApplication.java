/*
 * Sets up process-wide state when the app process starts. It fixes the font scale, starts and
 * binds the three audio services, installs the crash handler, starts the push and statistics SDKs,
 * loads emojis on a background thread, configures the image loader and restores the last user. It
 * then initialises the IM SDK; the UI kit and the incoming-call observer are set up only in the
 * main process. Most results are published through public static fields that other classes read
 * directly, and the bound service references stay null until each bind callback arrives. Order in
 * onCreate matters: initGlobals must run before initImageLoader and initUpdater, because both read
 * the static context it assigns.
 */
package com.fenbenix.application;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.custom.DefaultUserInfoProvider;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fenbenix.activities.device.avchat.CallSession;
import com.fenbenix.activities.device.avchat.activity.AVChatActivity;
import com.fenbenix.activities.device.avchat.receiver.CallStateHolder;
import com.fenbenix.activities.device.avchat.util.AvChatAccount;
import com.fenbenix.activities.device.avchat.cache.AvChatCache;
import com.fenbenix.activities.device.avchat.util.AvChatNotifyConfig;
import com.fenbenix.collect.UpdateFlagsManager;
import com.fenbenix.database.FreeFlowDao;
import com.fenbenix.database.UserDao;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.model.Hardware;
import com.fenbenix.model.Notice;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.service.DownLoadAudioService;
import com.fenbenix.service.SyncAudioService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DeviceUtils;
import com.fenbenix.util.EmojiManager;
import com.fenbenix.util.ImsiChecker;
import com.fenbenix.util.MdnChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppApplication extends MultiDexApplication {
    public static int nextSequenceId = 1;
	/**
	 * Starts as an empty AudioInfo rather than null, so readers such as the crash reporter can
	 * call getTrackId at any time; restoreUser replaces it only when a stored user passes all of
	 * its checks.
	 */
	public static AudioInfo currentUser = new AudioInfo();
    /**
     * Null until initGlobals runs partway through onCreate; it is then the application context.
     */
    public static Context context;
	public static int screenWidth;
    public static int screenHeight;
    /**
     * Created in initGlobals on the main thread, so work posted to it runs on the main looper.
     */
    public static Handler mainHandler;
    /**
     * Holds the kernel thread id from Process.myTid, not a java.lang.Thread id, so compare it only
     * with other myTid values.
     */
    public static int mainThreadId;
	/**
	 * Each of these three references is filled in by its ServiceConnection callback once binding
	 * completes, asynchronously after onCreate, so callers must expect null until then.
	 */
	public static AudioPlayService audioPlayService;
	public static DownLoadAudioService downLoadAudioService;
	public static SyncAudioService syncAudioService;
	/**
	 * Replaced with a new empty map on every onCreate, so nothing cached here survives a process
	 * restart.
	 */
	public static Map<String, Hardware> hardwareCache;
	/**
	 * finishAllActivities finishes every non-null entry and then empties the list.
	 */
	public ArrayList<Activity> activityStack = new ArrayList<Activity>();
	/**
	 * Shared and overwritten by every start, bind and stop step, so it only ever holds the most
	 * recently built intent.
	 */
	private Intent serviceIntent;
	private AudioPlayServiceConnection audioPlayConnection;
	private DownLoadServiceConnection downLoadConnection;
	private SyncServiceConnection syncConnection;
	/**
	 * Reset to a new empty list on each onCreate.
	 */
	public static List<Activity> activities;
	/**
	 * Assigned at the start of onCreate and returned by getAppContext; null before that point.
	 */
	private static AppApplication instance; //创建Application对象

	@Override
	public void onCreate() {
		super.onCreate();
        com.facebook.stetho.Stetho.initializeWithDefaults(this);
        Logger2.setEnabled(true);
        // Set before any other startup step, so code reached from later steps can already use
        // getAppContext.
        instance = this; //赋值

		activities = new ArrayList<>();
        // This is reset on every process start because the static mode would otherwise keep a
        // value from an earlier run in the same process.
        AppUtils.freeTrafficMode = 0;
        // Forcing fontScale to 1 and pushing the configuration back makes text sizes from these
        // resources ignore the system font-size setting.
        Resources res = getResources();
		Configuration config = res.getConfiguration();
		config.fontScale = 1;
		res.updateConfiguration(config, res.getDisplayMetrics());

		// A missing or unmounted external storage is only logged; startup goes on, even though the
		// IM storage path and the image disk cache are built on external or own cache directories.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			Logger2.error("SD卡加载异常！");
		}
		Logger2.log("app---onCreate");
		// Runs after freeTrafficMode has been reset, so the checker it may create starts from mode
		// 0.
		initFreeTraffic();
		// Each start step starts the service and then binds to it; the binding supplies the static
		// service reference later, through the connection callback.
		startAudioPlayService();
		startDownLoadService();
		startSyncService();
		// 判断手机分辨率
		initScreenMetrics();
		// 全局异常处理
		CrashHandler crashHandler = CrashHandler.getInstance(this);
		// 注册crashHandler
		crashHandler.init(this);
        StatService.setDebugOn(true);
        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

		// 评论表情初始化
		loadEmojisInBackground();
		// Must stay before initImageLoader and initUpdater, which read the static context assigned
		// here.
		initGlobals();
		initImageLoader();
		// Runs after the crash handler is installed, so a failure while reading the stored user is
		// reported with the default empty user.
		restoreUser();
        hardwareCache = new HashMap<>();

		// 初始化
		AvChatCache.init(this);

		// Runs in every process of the app, because onCreate runs once per process;
		// createLoginInfo yields null when no stored account and token exist.
		NIMClient.init(this, createLoginInfo(), createSdkOptions());
        // UI kit setup, the notification toggle and incoming-call handling are limited to the main
        // process, so secondary processes do not start call screens or register duplicate
        // observers.
        if (isMainProcess()) {
			initNimUiKit();
			NIMClient.toggleNotification(AvChatNotifyConfig.isNotificationEnabled());
			registerIncomingCallObserver(true);
        }

		initUpdater();
	}

	private void initUpdater() {
		// Uses the static context, which is why initUpdater is the last step of onCreate.
		new UpdateFlagsManager(context).start();
	}

    /**
     * 判断是否是主进程
     */
    public boolean isMainProcess() {
        // The main process is named after the package, while secondary processes carry a suffix
        // such as ":name", so any other name, or a null name, gives false.
        return getPackageName().equals(DeviceUtils.getCurrentProcessName(AppApplication.this));
    }

    private SDKOptions createSdkOptions() {
        SDKOptions options = new SDKOptions();
        configureNotification(options);
        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim";

        // SDK images, files and logs are kept under the external storage root, in a folder named
        // after the package with a "nim" subfolder.
        options.sdkStorageRootPath = sdkPath;
        options.databaseEncryptKey = "NETEASE";
        options.preloadAttach = true; // 接收附件自动下载。设为false只接收消息体和缩略图
        // The SDK's thumbnail size follows the message view holder's maximum image edge, so the
        // downloaded thumbnails match what the chat list draws.
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        // The SDK gets a DefaultUserInfoProvider, while the UI kit gets the anonymous
        // userInfoProvider field below.
        options.userInfoProvider = new DefaultUserInfoProvider(this);
        // Field initialisers run when the Application is constructed, before onCreate, so
        // notifierCustomization is already non-null here.
        options.messageNotifierCustomization = notifierCustomization;
        options.sessionReadAck = true; // 设置会话已读发送回执
        applyOptions(options);
        return options;
    }

    private void applyOptions(SDKOptions options) {
    }
    // 通知栏跳转配置
    private void configureNotification(SDKOptions options) {
        // 默认：
        StatusBarNotificationConfig statusBarNotificationConfig = createStatusBarConfig();

        // A saved configuration wins over the defaults for every setting except the click target
        // and the folding flag, which are always taken from the defaults; the merged result is
        // saved back and used.
        StatusBarNotificationConfig userConfig = AvChatNotifyConfig.getSavedConfig();

        if (userConfig != null) {
            userConfig.notificationEntrance = statusBarNotificationConfig.notificationEntrance;
            userConfig.notificationFolded = statusBarNotificationConfig.notificationFolded;
            statusBarNotificationConfig = userConfig;
        }

        AvChatNotifyConfig.saveConfig(statusBarNotificationConfig);
        options.statusBarNotificationConfig = statusBarNotificationConfig;
    }

    private StatusBarNotificationConfig createStatusBarConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = AVChatActivity.class; // 点击通知拦要跳转的页面
        config.notificationSmallIconId = R.drawable.icon_logo;
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // The notification LED shows green, on for 1000 ms and off for 1500 ms.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // save cache
        AvChatCache.setStatusBarConfig(config);
        return config;
    }

    private LoginInfo createLoginInfo() {
        String account = AvChatAccount.getAccount();
        String token = AvChatAccount.getToken();

        LoginInfo loginInfo = null;

        // Both the account and the token must be non-empty. The cache gets the lower-cased
        // account, for example "AbC" becomes "abc", but LoginInfo keeps the original case.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            AvChatCache.setAccount(account.toLowerCase());
            loginInfo = new LoginInfo(account, token);
        }

        return loginInfo;
    }

	/**
     * 网易云通信
     */
	private void initNimUiKit() {
        // 初始化
		NimUIKit.init(this, userInfoProvider, contactProvider);
	}

	private MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
		@Override
		public String makeNotifyContent(String nick, IMMessage message) {
			return null; // 采用SDK默认文案
		}

		@Override
		public String makeTicker(String nick, IMMessage message) {
			return null; // 采用SDK默认文案
		}
	};

	/**
	 * Given to the UI kit only. It answers from the local user cache and falls back to a remote
	 * fetch.
	 */
	private UserInfoProvider userInfoProvider = new UserInfoProvider() {
		@Override
		public UserInfoProvider.UserInfo getUserInfo(String account) {
			// On a cache miss this starts a remote fetch with no callback and still returns null
			// for this call.
			UserInfoProvider.UserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);

			if (user == null) {
				NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
			}

			return user;
		}

		@Override
		public int getDefaultIconResId() {
			return R.drawable.icon_logo;
		}

		@Override
		public Bitmap getTeamIcon(String teamId) {
			Team team = TeamDataCache.getInstance().getTeamById(teamId);
			if (team != null) {

			}

			// The same group avatar is returned for every team id; the result is null when the
			// resource does not decode to a BitmapDrawable.
			Drawable drawable = getResources().getDrawable(R.drawable.nim_avatar_group);
			if (drawable instanceof BitmapDrawable) {
				return ((BitmapDrawable) drawable).getBitmap();
			}

			return null;
		}

		@Override
		public Bitmap getAvatarForMessageNotifier(String account) {
			// Called only so that an uncached account gets a remote fetch started; no avatar is
			// supplied, so the result is always null.
			getUserInfo(account);
			return null;
		}

		@Override
		public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
			String nick = null;

			// P2P sessions use the friend alias. Team sessions prefer the member's team nickname
			// and fall back to the alias. Any other session type leaves nick null, so the SDK
			// picks the name.
			if (sessionType == SessionTypeEnum.P2P) {
				nick = NimUserInfoCache.getInstance().getAlias(account);

			} else if (sessionType == SessionTypeEnum.Team) {
				nick = TeamDataCache.getInstance().getTeamNick(sessionId, account);

				if (TextUtils.isEmpty(nick)) {
					nick = NimUserInfoCache.getInstance().getAlias(account);
				}
			}

			// 没有备注名时返回null，交给sdk处理
			if (!TextUtils.isEmpty(nick)) {
				return nick;
			}
			return null;
		}
	};

	private ContactProvider contactProvider = new ContactProvider() {
		@Override
		public List<UserInfoProvider.UserInfo> getUserInfoOfMyFriends() {
			// Copies the cached friends into a list sized to their count; with no friends the
			// result is an empty list, not null.
			List<NimUserInfo> nimUsers = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();
			List<UserInfoProvider.UserInfo> users = new ArrayList<>(nimUsers.size());
			if (!nimUsers.isEmpty()) {
				users.addAll(nimUsers);
			}

			return users;
		}

		@Override
		public int getMyFriendsCount() {

			return FriendDataCache.getInstance().getMyFriendCounts();
		}

		@Override
		public String getUserDisplayName(String account) {

			return NimUserInfoCache.getInstance().getUserDisplayName(account);
		}
	};

    /**
     * Called only from onCreate in the main process, with true.
     */
    private void registerIncomingCallObserver(boolean register) {
        AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                String extra = data.getExtra();
                Log.e("Extra","Extra Message->"+extra);
                // A call is accepted only when all three checks show the phone is idle: the holder
                // state is IDLE, CallSession is not in a call and the current chat id is 0.
                // setInCall(true) comes before the activity starts, so a second call that arrives
                // in between is rejected.
                if (CallStateHolder.getInstance().getState() == CallStateHolder.CallState.IDLE && !CallSession.getInstance().isInCall() && AVChatManager.getInstance().getCurrentChatId() == 0) {
                    CallSession.getInstance().setInCall(true);
                    AVChatActivity.start(AvChatCache.getContext(), data, 0);
                } else {
                    LogUtil.i("Application", "reject incoming call data =" + data.toString() + " as local phone is not idle");
                    // A busy phone does not open the call screen; instead a control command is
                    // sent back on the incoming chat id.
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                }

            }
        }, register);
    }

	/**
	 * 初始化ImageLoader,配置缓存的策略
	 */
	public void initImageLoader() {
		// Cached images go to a "com.clickku/images" folder inside the directory that StorageUtils
		// picks for this app.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "/com.clickku/images/");
		// Three loader threads are used, and LIFO order serves the newest request first, so images
		// for the views on screen win over older queued requests.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800) // max width, max height
				.threadPoolSize(3)// 线程池内加载的数量
				.threadPriority(3)// 加载图片时内线程的优先级
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(100 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(cacheDir))// 自定义缓存路径
				.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))// connectTimeout (5 s), readTimeout (30 s)超时时间
				.build();// 开始构建

		// ImageLoader must be initialised before any load call; otherwise it throws
		// IllegalStateException.
		ImageLoader.getInstance().init(config);
	}

	private void initFreeTraffic() {
		// 按最新记录的类型创建对应的处理对象
		FreeFlowDao freeflowDao = new FreeFlowDao(this);
		// Only the latest stored record counts. Code 1 builds an MdnChecker and code 2 an
		// ImsiChecker; any other code, a null record or a null message does nothing. The checker
		// is not kept, only its constructor runs.
		Notice notice = freeflowDao.getLatest();

		if (notice != null && notice.getMessage() != null) {
			switch (notice.getCode()) {
				case 1:
					new MdnChecker(notice.getMessage(), true, this);
					break;
				case 2:
					new ImsiChecker(notice.getMessage(), true, this);
					break;
				default:
					break;
			}
		}
	}

	private void restoreUser() {
		AudioInfo user = UserDao.getInstance(this).getLastUser();
		// A stored user is restored only if trackId is non-zero, title is non-null and position is
		// exactly 0. For example, trackId 5 with position 30 is skipped and currentUser stays
		// empty.
		if (user != null && user.getTrackId() != 0 && user.getTitle() != null && user.getPosition() == 0) {
			currentUser = user;
		}
	}

	/**
	 * 初始化全局参数
	 */
	private void initGlobals() {
		mainThreadId = android.os.Process.myTid();
		// A Handler built without a Looper binds to the calling thread's looper, which is the main
		// looper because onCreate runs on the main thread.
		mainHandler = new Handler();

		context = getApplicationContext();
	}

	/**
	 * 获取屏幕信息
	 */
	private void initScreenMetrics() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		// Width and height are read once, in the orientation at startup, and are not refreshed on
		// rotation.
		wm.getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * 初始化及启动AudioPlayService
	 */
	private void startAudioPlayService() {
		serviceIntent = new Intent();
		serviceIntent.setClass(this, AudioPlayService.class);
		// The service is started before it is bound because the bind uses flags 0, which does not
		// create a service; the binding connects once the started service is running.
		startService(serviceIntent);
		bindAudioPlayService();
	}

	public void bindAudioPlayService() {
		// The null check makes repeated calls no-ops while a connection exists; onTerminate resets
		// the field so that a later bind can happen again.
		if (audioPlayConnection == null) {
			serviceIntent = new Intent();
			// An implicit action intent is limited by setPackage to this app's own package, so it
			// resolves only to this app's service.
			serviceIntent.setAction("com.yishuo.playservice");
			audioPlayConnection = new AudioPlayServiceConnection();
			serviceIntent.setPackage(getPackageName());
			bindService(serviceIntent, audioPlayConnection, 0);
		}
	}

	/**
	 * 初始化及启动DownLoadAudioService
	 */
	private void startDownLoadService() {
		// Same start-then-bind order as the audio play service, for the same reason.
		serviceIntent = new Intent();
		serviceIntent.setClass(this, DownLoadAudioService.class);
		startService(serviceIntent);
		bindDownLoadService();
	}

	public void bindDownLoadService() {
		// Only one download connection is made; repeated calls do nothing until onTerminate clears
		// it.
		if (downLoadConnection == null) {
			serviceIntent = new Intent();
			serviceIntent.setAction("com.yishuo.downservice");
			downLoadConnection = new DownLoadServiceConnection();
			serviceIntent.setPackage(getPackageName());
			bindService(serviceIntent, downLoadConnection, 0);
		}
	}

	/**
	 * 初始化及启动SyncAudioService
	 */
	private void startSyncService() {
		// Same start-then-bind order as the other two services.
		serviceIntent = new Intent();
		serviceIntent.setClass(this, SyncAudioService.class);
		startService(serviceIntent);
		bindSyncService();
	}

	public void bindSyncService() {
		// Only one sync connection is made; repeated calls do nothing until onTerminate clears it.
		if (syncConnection == null) {
			serviceIntent = new Intent();
			serviceIntent.setAction("com.yishuo.syncservice");
			syncConnection = new SyncServiceConnection();
			serviceIntent.setPackage(getPackageName());
			bindService(serviceIntent, syncConnection, 0);
		}
	}

	/* 
	 * 关闭服务
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		// A service that is both started and bound stops only after every binding is released and
		// stopService is called, so each connection is unbound first and then each service is
		// stopped.
		if (audioPlayConnection != null) {
			unbindService(audioPlayConnection);
			audioPlayConnection = null;
		}
		if (downLoadConnection != null) {
			unbindService(downLoadConnection);
			downLoadConnection = null;
		}
		if (syncConnection != null) {
			unbindService(syncConnection);
			syncConnection = null;
		}

		serviceIntent = new Intent();
		serviceIntent.setClass(this, AudioPlayService.class);
		stopService(serviceIntent);

		serviceIntent = new Intent();
		serviceIntent.setClass(this, DownLoadAudioService.class);
		stopService(serviceIntent);

		serviceIntent = new Intent();
		serviceIntent.setClass(this, SyncAudioService.class);
		stopService(serviceIntent);

		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Application#onLowMemory()
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Only asks the VM for a garbage collection, which it may ignore.
		System.gc();
	}

	/**
	 * 评论的表情初始化
	 */
	private void loadEmojisInBackground() {
		// onCreate does not wait for this thread, so emoji data may not be loaded yet when the
		// first screens appear.
		new Thread(new Runnable() {
			@Override
			public void run() {
				EmojiManager.getInstance().loadEmojis(getApplicationContext());
			}
		}).start();
	}

	class AudioPlayServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			// The cast works only because the service runs in this process and returns its
			// LocalBinder; a binder from another process would fail this cast.
			audioPlayService = ((AudioPlayService.LocalBinder) service).getService();

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	}

	class DownLoadServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Same in-process binder cast as the audio play connection, using DownloadBinder.
			downLoadAudioService = ((DownLoadAudioService.DownloadBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	}

	class SyncServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Same in-process binder cast, using SyncBinder.
			syncAudioService = ((SyncAudioService.SyncBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	}

	/**
	 * 结束容器中所有的Activity
	 */
	public void finishAllActivities() {
		// Null entries are skipped. The list is cleared only after the loop, because removing
		// items inside a for-each would throw ConcurrentModificationException.
		for (Activity activity : activityStack) {
			if (activity != null)
				activity.finish();
		}
		activityStack.clear();
	}

	public static Context getAppContext() {
		// Returns the Application object itself, not getApplicationContext, and null if called
		// before onCreate assigns it.
		return instance;
	}
}
