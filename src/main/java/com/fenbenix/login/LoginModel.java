/*
 * Logs a user in with an account and password or through a Sina Weibo, QZone or Wechat
 * authorization, then reports the outcome to a ProgressListener. Password logins go straight to
 * SessionManager.login, while third-party logins wait for the platform callback, pass through
 * handleMessage on the UI thread, and then log in with the platform user id. On a successful
 * server reply, onMessage fills the shared AppApplication.currentUser and saves it. If the cached
 * "user" update time is older than its interval, fetchIdArrays downloads the user's id lists and
 * starts the first-time syncs before reporting success. The loggingIn flag blocks new attempts
 * until a reply or error arrives.
 */
package com.fenbenix.login;

import Jjd.messagePush.vo.account.req.IdArrayReq;
import Jjd.messagePush.vo.account.resp.IdArrayResp;
import Jjd.messagePush.vo.account.resp.LoginResp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.database.FriendDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.group.GroupListModel;
import com.fenbenix.h.h.callback.ItemsCallback;
import com.fenbenix.h.live.LiveUserListModel;
import com.fenbenix.hardware.listener.ProgressListener;
import com.fenbenix.library.util.CommonUtil;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.sync.FollowSyncTask;
import com.fenbenix.sync.FollowerUserListLoader;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.model.Group;
import com.fenbenix.net.ConnectionManager;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//回调Hancler的call本类中handleMessage，处理第三方登录的反馈消息
public class LoginModel implements Handler.Callback, PlatformActionListener ,
        com.fenbenix.net.MessageCallback{

    /**
     * Required by ShareSDK, the DAOs, SessionManager and SharedPreferences; it is cleared by
     * release.
     */
    private Context context;
    /**
     * Receives onLoggedIn on success and onLoginFailed with a code on failure: 1, 2 or 6 from
     * server state bits, 3 for a platform error, 4 for a cancel, 404 for an unknown state or a
     * parse failure, or the raw server error code.
     */
    private ProgressListener callback;

    /**
     * Kept from login so onMessage can store it as the user's title after a password login
     * succeeds.
     */
    private String userName;
    /**
     * Stored as the user's author field after a successful password login.
     */
    private String password;
    /**
     * Wechat unionid or the platform user id; sent to the server as the user name and saved as the
     * title for third-party logins.
     */
    private String thirdPartyId;
    private String nickName;
    private String avatarUrl;

    /**
     * 0 is email, 4 is phone and 5 is any other account; 1, 2 and 3 are Sina Weibo, QZone and
     * Wechat. The value is saved as the user's file type, which getLastAccount reads back.
     */
    private int loginType;
    private String channel;

    /**
     * Guards against overlapping attempts. It is set once a server request is sent and cleared by
     * onMessage, either onError, or onCancel.
     */
    private boolean loggingIn;

    private UserDao userRepository;
    //缓存控制器
    private CacheController cacheStore;

    /**
     * Counts id-list fetch failures since the last successful login reply; onMessage resets it
     * before each fetch.
     */
    private int retryCount;

    // 登录第三方，取消的标识符
    private final int cancelMsg = 6;
    //登录第三方，映射为失败的标识符
    private final int errorMsg = 7;
    //登录第三方，登录成功的标识符
    private final int successMsg = 8;


    /**
     * Sent by onError for the Wechat case; handleMessage reports it with the same code 3 as
     * errorMsg.
     */
    private final int wechatErrorMsg = 10;

    /**
     * Uses the Looper of the thread that built this model and is passed to FollowerUserListLoader;
     * a what of 400 posted here completes a login that was waiting for the friend sync.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 400:
                    callback.onLoggedIn();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Initialization runs at once, so context must be non-null here.
     */
    public LoginModel(Context context, ProgressListener callback) {
        this.context = context;
        this.callback = callback;
        init();
    }

    /**
     * A ShareSDK init failure is only logged, so the DAO, cache and channel setup still runs and
     * password login keeps working.
     */
    private void init() {
        try {
            //第三方登录初始化
            ShareSDK.initSDK(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userRepository = UserDao.getInstance(context);
        cacheStore = CacheController.getInstance(context);
        channel = AppUtils.getChannel(context);
    }

    /**
     * The file type and title are written by onMessage, so this returns the typed account only
     * when the last login was by password; after a third-party login it returns "" rather than a
     * platform id.
     */
    public String getLastAccount(){
        //获取上一次的登录信息
        AudioInfo currentUser = userRepository.getLastUser();
        //当用户信息登录类型为0，与4和5时，才返回其账号，否则，返回空字符串
        return currentUser.getFileType()==0||currentUser.getFileType()==4||currentUser.getFileType()==5
                ?currentUser.getTitle():"";
    }

    //账号密码登录
    public void login(String account, String secret) throws Exception {
        // Null input fails fast with an exception, whereas a call made during a login in progress
        // is silently ignored.
        if(account == null || secret == null) {
            throw new Exception("userName和pwd 不能为空");
        }
        if(!loggingIn) {
            //判断账号的类型
            loginType = checkAccountType(account);
            userName = account;
            password = secret;
            //登录到服务器中
            loginWithServer(loginType, account, secret);
            // The flag is set after the request is sent; a reply handled on the same thread before
            // this line would be reset by onMessage and then set again here.
            loggingIn = true;
        }
    }
    //以下三种，都是第三方登录
    public void loginWithSinaWeibo() {
        //执行登陆操作
        if(!loggingIn) {
            // Stored now but recomputed from the platform name in onComplete.
            loginType = 1;
            authorize(new SinaWeibo(context));
        }
    }

    public void loginWithQZone() {
        if(!loggingIn) {
            loginType = 2;
            authorize(new QZone(context));
        }
    }

    public void loginWithWechat() {
        if(!loggingIn) {
            loginType = 3;
            authorize(new Wechat(context));
        }
    }

    /**
     * SSO is turned off, so the platform authorizes through its own web page; showUser(null)
     * fetches the logged-in user's profile, and the result comes back to onComplete, onError or
     * onCancel.
     */
    private void authorize(Platform plat) {
        //设置第三方登录的回调监听事件
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }
    //第三方登录结果的回调方法
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only action code 8 is treated as a finished login; any other code leaves the fields
        // unchanged and sends nothing.
        if(i == successMsg) {
            Log.d("LoginInModel","登录成功");
            Log.d("LoginInModel",platform.getName());
            // 判断是否是微信登陆
            if(Wechat.NAME.equals(platform.getName())) {
                // Wechat uses the unionid from the platform database rather than getUserId as the
                // account key.
                thirdPartyId = platform.getDb().get("unionid");
                loginType = 3;
            } else {
                thirdPartyId = platform.getDb().getUserId();
                if(QZone.NAME.equals(platform.getName())) {
                    loginType = 2;
                } else {
                    loginType = 1;
                }

            }
            // Nickname and avatar are sent with the server login so the server can fill a new
            // third-party profile.
            avatarUrl = platform.getDb().getUserIcon();
            nickName = platform.getDb().getUserName();
            //获取到用户信息，交由handleMessage处理
            UIHandler.sendEmptyMessage(successMsg,this);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Cleared before the message is posted, so the user can retry at once.
        loggingIn = false;
        Log.d("LoginInModel",platform.getName());
        Log.d("LoginInModel", "action:" + i);
        // Both branches end in onLoginFailed(3); only the message id differs.
        if ("Wechataction".equals(platform.getName()) && i == successMsg){
            UIHandler.sendEmptyMessage(wechatErrorMsg, this);
        }else {
            UIHandler.sendEmptyMessage(errorMsg, this);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Reported to the listener as failure code 4 through handleMessage.
        loggingIn = false;
        //第三方登录取消时，发送消息给handler
        UIHandler.sendEmptyMessage(cancelMsg, this);
    }

    /**
     * Duplicate checking is bypassed before each login; replies go to onMessage and onError on
     * this object.
     */
    private void loginWithServer(int loginType, String userName, String pwd) {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.setBypassDuplicateCheck(true);
        //发送登录请求到后台
        sessionManager.login(loginType, userName, pwd, null, null, true, null, this);
    }
    //以第三方账号向服务器发起登录请求
    private void loginWithServerThird(int loginType, String userName, String nickName, String avatarUrl) {
        Log.d("LoginInModel",nickName+":"+avatarUrl);
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.setBypassDuplicateCheck(true);
        sessionManager.login(loginType, userName, null, nickName, avatarUrl, true,channel, this);
    }

    /**
     * The phone check runs first, so a phone-number string never reaches the email pattern;
     * anything that is neither a phone number nor an email address, such as a plain user name,
     * falls through to 5.
     */
    private int checkAccountType(String userName) {
        if (CommonUtil.isPhoneNumber(userName)) {
            return 4;
        }

        //邮箱格式匹配
        String expression = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        CharSequence inputStr = userName;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if(matcher.matches()) {
            return 0;
        } else {
            return 5;
        }
    }

    //将当前登录用户存入本地数据库
    private void saveCurrentUser() {
        //参数是：当前在线用户
        userRepository.saveUser(AppApplication.currentUser);
    }

    //处理第三方登录的反馈消息，根据不同的信息，回调不同的方法
    @Override
    public boolean handleMessage(Message msg) {
        //获取到了msg.what状态，使回调界面的窗口作出对应处理
        switch (msg.what) {
            case successMsg:
                // This guard keeps a successMsg from starting a second server request when a
                // password login set loginType.
                if (loginType == 1||loginType == 2||loginType == 3){
                    loginWithServerThird(loginType, thirdPartyId, nickName, avatarUrl);
                    loggingIn = true;
                }
                break;
            case cancelMsg:
                callback.onLoginFailed(4);
                break;
            case errorMsg:
                callback.onLoginFailed(3);
                break;
            case wechatErrorMsg:
                callback.onLoginFailed(3);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Only the Context is released; the callback and DAOs are still held.
     */
    public void release() {
        context = null;
    }

    //请求ID为-268308456，服务器端返回IdArrayResp所有ID信息
    private void fetchIdArrays(final long id, int lastUdpTime) {
        IdArrayReq message = new IdArrayReq.Builder().userId(id).lastUdpTime((long) lastUdpTime).build();

        SessionManager.getInstance(context).sendBytes(-268308456, message.toByteArray(),
            new com.fenbenix.net.MessageCallback() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onMessage(Frame frame) {
                    try {
                        // Each server id array is stored as a joined string in a reused AudioInfo
                        // field: attention ids in displayName, group ids in playUrl, collected
                        // voices in source, friends in rawName, recommended albums in lyricPath,
                        // released voices in extra, subscribed albums in coverPath, and favorites
                        // in coverUrl. The later sync steps split these back into lists.
                        AudioInfo consumer = AppApplication.currentUser;
                        IdArrayResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), IdArrayResp.class);

                        consumer.setDisplayName(StringUtils.joinLongs(response.result.attentionUserIdArray));
                        consumer.setPlayUrl(StringUtils.joinLongs(response.result.groupIdArray));
                        consumer.setSource(StringUtils.joinLongs(response.result.collectVoiceIdArray));
                        consumer.setRawName(StringUtils.joinLongs(response.result.friendUserIdArray));
                        consumer.setLyricPath(StringUtils.joinLongs(response.result.recommendAlbumidArray));
                        consumer.setExtra(StringUtils.joinLongs(response.result.releaseVoiceIdArray));
                        consumer.setCoverPath(StringUtils.joinLongs(response.result.subscribeAlbumIdArray));
                        consumer.setCoverUrl(StringUtils.joinLongs(response.result.favoritesIdArray));

                        userRepository.saveUser(consumer);

                        long thisUpdateTime = response.result.thisUpdtime;
                        // Becomes the base time for the next login's staleness check in onMessage,
                        // which multiplies it by 1000.
                        cacheStore.setUpdateTime("user", thisUpdateTime);
                        // The "...Inited" flags are keyed by the user's track id, so each account
                        // gets its first-time sync once per install.
                        SharedPreferences preferences = context.getSharedPreferences("yishuo",Context.MODE_PRIVATE);

                        if (!preferences.getBoolean(AppApplication.currentUser.getTrackId()+"friendInited",false)){
                            List<Long> friendIds = StringUtils.splitToLongList(AppApplication.currentUser.getRawName());
                            // When friends exist, onLoggedIn is deferred to the loader, which
                            // reports completion through handler; in every other branch onLoggedIn
                            // is called here.
                            if(friendIds != null && !friendIds.isEmpty()) {
                                FollowerUserListLoader userListTask = new FollowerUserListLoader(context,handler, 0, friendIds, 0);
                                userListTask.requestFriends();
                            }else {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean(AppApplication.currentUser.getTrackId()+"friendInited",true);
                                editor.apply();
                                callback.onLoggedIn();
                            }
                        }else {
                            callback.onLoggedIn();
                        }

                        if (!preferences.getBoolean(AppApplication.currentUser.getTrackId()+"followInited",false)){
                            List<Long> followIds = StringUtils.splitToLongList(AppApplication.currentUser.getDisplayName());
                            // The follow sync runs in the background and does not hold up
                            // onLoggedIn; the flag is only set here when there is nothing to
                            // follow.
                            if(followIds != null && !followIds.isEmpty()) {
                               new FollowSyncTask(context, null, 0, followIds).start();
                            }else {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean(AppApplication.currentUser.getTrackId()+"followInited",true);
                                editor.apply();
                            }
                        }

                        boolean groupInited = preferences.getBoolean(AppApplication.currentUser.getTrackId() + "groupInited", false);
                        List<Long> groupIds = StringUtils.splitToLongList(AppApplication.currentUser.getPlayUrl());
                        if (!groupInited){
                            if(groupIds != null && !groupIds.isEmpty()) {
                                //同步群组
                                GroupListModel groupListModel = new GroupListModel(context);
                                // All callbacks are empty, so the loaded groups are not used here.
                                // The groupInited flag is not set on this path, so the load
                                // repeats on each fetch until it is set elsewhere.
                                groupListModel.loadGroups(AppApplication.currentUser.getTrackId(),1,20,false, new ItemsCallback(){
                                    @Override
                                    public void onLoaded(List<Group> newItems) {

                                    }

                                    @Override
                                    public void onAppended(List<Group> items) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onFailure(String msg, int errorCode) {

                                    }
                                });
                            }else {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean(AppApplication.currentUser.getTrackId()+"groupInited",true);
                                editor.apply();
                            }
                        }

                        // Pruning runs even when onLoggedIn was already called above.
                        syncLocalData(consumer);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A response that cannot be parsed still completes the login; only the id
                        // data is skipped.
                        callback.onLoggedIn();
                    }
                }

                @Override
                public void onError(int errorCode) {
                    Logger2.error("Consumer初始化错误--" + errorCode);
                    // The first failure retries once with lastUdpTime 0; the second reports
                    // onLoggedIn anyway, so a failed id fetch never blocks login.
                    retryCount++;
                    if(retryCount == 1) {
                        fetchIdArrays(AppApplication.currentUser.getTrackId(),0);
                    } else {
                        callback.onLoggedIn();
                    }
                }
            });
    }

    //删除本地数据库中服务器端已不存在的记录
    private void syncLocalData(AudioInfo supplier) {
        ReleaseVoiceDao releasedVoiceDao = new ReleaseVoiceDao(context);
        // diffIds compares the server list held in the user's extra field with the voice ids in
        // the local database for this user, and each id it returns is deleted one at a time. The
        // same pattern follows for friends (rawName), follows (displayName) and favorites
        // (source).
        List<Long> releasedVoiceIds = AppUtils.diffIds(StringUtils.splitToLongList(supplier.getExtra()), releasedVoiceDao.getVoiceIds(supplier.getTrackId()));
        if(releasedVoiceIds != null && !releasedVoiceIds.isEmpty()) {
            for (Long voiceId : releasedVoiceIds) {
                releasedVoiceDao.deleteVoice(supplier.getTrackId(), voiceId, 0);
            }
        }

        FriendDao friendDao = new FriendDao(context);
        List<Long> friendIds = AppUtils.diffIds(StringUtils.splitToLongList(supplier.getRawName()), friendDao.getFriendIds(supplier.getTrackId()));
        if(friendIds != null && !friendIds.isEmpty()) {
            for (Long friendId : friendIds) {
                friendDao.deleteFriend(supplier.getTrackId(), friendId);
            }
        }

        AttentionDao followDao = new AttentionDao(context);
        List<Long> followingIds = AppUtils.diffIds(StringUtils.splitToLongList(supplier.getDisplayName()), followDao.getFollowingIds(supplier.getTrackId()));
        if(followingIds != null && !followingIds.isEmpty()) {
            for (Long followingId : followingIds) {
                followDao.unfollow(supplier.getTrackId(), followingId);
            }
        }

        CollectVoiceDao favoriteDao = new CollectVoiceDao(context);
        List<Long> favoriteIds = AppUtils.diffIds(StringUtils.splitToLongList(supplier.getSource()), favoriteDao.getVoiceIds(supplier.getTrackId()));
        if(favoriteIds != null && !favoriteIds.isEmpty()) {
            // Favorites are removed in one batch call instead of a loop.
            favoriteDao.deleteVoices(supplier.getTrackId(), favoriteIds);
        }
    }

    //服务器登录请求的消息回调
    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(final Frame msg) {
        try {
            //反序列化服务器返回的账户信息
            LoginResp loginResp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), LoginResp.class);
            Logger2.debug("LoginResp+" + loginResp, new Object[0]);
            // Cleared on every parsed reply, whether the login succeeded or failed.
            SessionManager.reconnecting = false;
            // state为0x0081或0x0082时登陆成功
            if (loginResp.state==0x0081L||loginResp.state==0x0082L) {
                // The session uuid is kept globally and attached to the connection session as
                // "uid".
                PushHandler.userUuid= UUID.fromString(loginResp.uuid);
                ConnectionManager.session.setAttribute("uid", PushHandler.userUuid);
                AppUtils.isLoggedIn = true;
                AppUtils.isSyncing = true;
                // Without a result body, only login flags, title, file type, time and fan flag are
                // set, and the user's track id keeps its previous value.
                if(loginResp.result!=null) {
                    AppApplication.currentUser.setTrackId(loginResp.result.userId);
                    AppApplication.currentUser.setFileUrl(loginResp.result.nickname);
                    AppApplication.currentUser.setDescription(AppUtils.toImageUrl(loginResp.result.avatar));
                    // The field is boxed; guarding null keeps the unboxing into setVip's boolean
                    // from throwing, and the previous value is left as it was.
                    if (loginResp.result.isThirdPartRegist!=null){
                        AppApplication.currentUser.setVip(loginResp.result.isThirdPartRegist);//setVip为布尔型
                    }
                    AppApplication.currentUser.setFileSize(loginResp.result.voiceCount);
                    AppApplication.currentUser.setSequence(loginResp.result.friendCount);
                    AppApplication.currentUser.setPlayedSeconds(loginResp.result.followCount);
                    AppApplication.currentUser.setLastPlayed(loginResp.result.followerCount);
                    AppApplication.currentUser.setImageUrl(loginResp.result.signature);
                    AppApplication.currentUser.setTags(loginResp.result.bindMobile);
                    AppApplication.currentUser.setCreateTime(loginResp.result.level);
                    // Stores the reply frame's command id on the user.
                    AppApplication.currentUser.setIndex(msg.getCommandId());
                    AppUtils.cacheSize = loginResp.result.accountMoney;
                }
                // Password logins store the password and typed account so the account can be shown
                // again later; third-party logins store only the platform id as the title.
                if (loginType==0||loginType==4||loginType==5) {
                    AppApplication.currentUser.setAuthor(password);
                    AppApplication.currentUser.setTitle(userName);
                } else{
                    AppApplication.currentUser.setTitle(thirdPartyId);
                }

                // Fetches the live user id list in the background; it does not delay the login
                // result.
                loadContacts();
                AppApplication.currentUser.setFileType(loginType);
                AppUtils.fansUnread = userRepository.getFanFlag(AppApplication.currentUser.getTrackId());
                AppApplication.currentUser.setQuality(AppUtils.fansUnread);

                //记录登录时间
                int current = DateUtils.currentUnixTime();
                AppApplication.currentUser.setDuration(current);
                //将当前的登录用户存入数据库
                saveCurrentUser();
                //上次获取ID的时间
                long lastUpdateTime = Long.parseLong(cacheStore.getUpdateTime("user")) * 1000;
                //两个时间相差的秒数
                long seconds = DateUtils.secondsBetween(new Date(lastUpdateTime), new Date());
                //缓存时间间隔
                long interval = cacheStore.getInterval("user");
                // Reset before the fetch so the retry in fetchIdArrays gets exactly one extra
                // attempt per login.
                retryCount=0;
                //2次间隔大于所规定的间隔，则去更新用户
                if(seconds > interval) {
                    fetchIdArrays(AppApplication.currentUser.getTrackId(),0);
                } else {
                    callback.onLoggedIn();
                }
            } else{//登录不成功
                // The bits are tested in a fixed order, so a state with both 0x0010 and 0x0020 set
                // reports 1; a state with none of the three bits set reports 404.
                if ((loginResp.state&0x0010)!=0){
                    callback.onLoginFailed(1);
                }else if ((loginResp.state&0x0020)!=0){
                    callback.onLoginFailed(2);
                }else if ((loginResp.state&0x0040)!=0){
                    callback.onLoginFailed(6);
                }else {
                    callback.onLoginFailed(404);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onLoginFailed(404);
        }
        // Runs after success, a failure state and a parse error alike, so a new login can start.
        loggingIn = false;
    }

    private void loadContacts() {
        LiveUserListModel model = new LiveUserListModel(context, new LiveUserListModel.UserListCallback() {
            @Override
            public void onUserIds(List<Long> userIds) {
                Log.d("LoginInModel","走了");
                // An empty or null list leaves the earlier AppUtils.liveUserIds as it was.
                if (userIds!=null&&!userIds.isEmpty()){
                    AppUtils.liveUserIds = userIds;
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.d("LoginInModel","code:"+code+":"+msg);
            }
        });
        // Needs the track id that onMessage set from the login result just before.
        model.loadUserList(AppApplication.currentUser.getTrackId());
    }

    @Override
    public void onError(int errorCode) {
        // The login flag and the global logged-in state are cleared, and the server's error code
        // is passed to the listener unchanged.
        loggingIn = false;

        callback.onLoginFailed(errorCode);
        AppUtils.isLoggedIn = false;
        SessionManager.reconnecting = false;
        Logger2.error("login登陆失败---" + errorCode);
    }

}
