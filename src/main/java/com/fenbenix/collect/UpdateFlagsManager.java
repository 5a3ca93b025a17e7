/*
 * Runs a background polling loop over a 32-bit word of pending-update flags kept in the user
 * database and starts one sync task for each flag it clears. Each pass clears the highest set bit
 * and posts a Handler message whose code is that word's leading-zero count, so bit 31 runs case 0
 * and bit 0 runs case 31. Successive messages are staggered by 2 to 18 seconds. Each case starts a
 * loader or presenter for the logged-in user. Success posts a Point event on EventBus, and failure
 * sets the task's bit again after five seconds so a later pass repeats it. Writes to the stored
 * word from the polling thread and the retry threads happen under the instance lock.
 */
package com.fenbenix.collect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.album.AlbumOrderSyncer;
import com.fenbenix.album.SubscriptionPresenter;
import com.fenbenix.album.VoiceOrderSyncer;
import com.fenbenix.bind.UserDataLoader;
import com.fenbenix.callback.ConversationView;
import com.fenbenix.callback.PrivateMsgManager;
import com.fenbenix.favorite.CollectVoiceSyncPresenter;
import com.fenbenix.favorite.FansListModel;
import com.fenbenix.favorite.FavoritesPresenter;
import com.fenbenix.favorite.FollowingListModel;
import com.fenbenix.favorite.VoiceListLoader;
import com.fenbenix.feed.FriendVoiceNewLoader;
import com.fenbenix.feed.RadioNewsCallback;
import com.fenbenix.group.DiscussPresenter;
import com.fenbenix.group.GroupListModel;
import com.fenbenix.group.GroupMemberManager;
import com.fenbenix.group.GroupVoiceManager;
import com.fenbenix.h.h.callback.ItemsCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.h.h.callback.ResultCallback;
import com.fenbenix.h.h.callback.SearchCallback;
import com.fenbenix.hardware.DeviceStateModel;
import com.fenbenix.hardware.HardwareDiscussPresenter;
import com.fenbenix.hardware.HardwareGroupMemberManager;
import com.fenbenix.hardware.HwGroupVoiceManager;
import com.fenbenix.h.live.LiveUserListModel;
import com.fenbenix.notify.FriendRequestManager;
import com.fenbenix.notify.NewsNoticeManager;
import com.fenbenix.notify.NotifySync;
import com.fenbenix.notify.RadioNoticeManager;
import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.contract.RecordCallbacks;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.library.nativelibs.LeadZeros;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.DynamicStats;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.Hardware;
import com.fenbenix.model.ItemInfo;
import com.fenbenix.model.Point;
import com.fenbenix.model.QualityLevel;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.TransferInfo;
import com.fenbenix.presenter.LoadCallback;
import com.fenbenix.mvp.bind.BindCallback;
import com.fenbenix.ad.callback.DiffCallback;
import com.fenbenix.ad.callback.HighlightCallbacks;
import com.fenbenix.ad.callback.NoteCallbacks;
import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.mvp.presenter.DeviceStateListener;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateFlagsManager {

    /**
     * Working copy of the flags word, written only by the polling thread.
     */
    private int update;
    /**
     * Delay multiplier that cycles through 1 to 9; it is not reset between batches, so delays
     * continue from wherever the previous batch stopped.
     */
    private int retryCount = 0;
    private UserDao userDao;
    /**
     * Set each pass from the flags read before the lock; it picks the bit to clear and also serves
     * as the Handler message code.
     */
    public int leadZeros;
    private Context context;
    /**
     * Static, so one flag is shared by every instance; start sets it, and the loop ends the next
     * time it finds it false.
     */
    public static boolean running = false;

    public UpdateFlagsManager(Context context) {
        this.context = context;
    }

    public void start() {
        // userDao is assigned only here, so start must run before any handler case or onFailure
        // touches the database.
        userDao = UserDao.getInstance(AppApplication.context);
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                running = true;
                while (running) {
                    // The flags word is read with getIndex from the last user record and written
                    // back to that user's updateFlags field as a decimal string.
                    AudioInfo u = userDao.getLastUser();
                    update = u.getIndex();
                    // The code below treats 31 - leadZeros as the index of the highest set bit;
                    // for flags 20 (binary 10100) that is bit 4, leadZeros 27 and message case 27.
                    leadZeros = LeadZeros.cntLeadZeros(update);
                    // With nothing pending, no login or a zero user id, the loop idles for 12
                    // seconds and checks again without posting anything.
                    if (update == 0 || !AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
                        SystemClock.sleep(12000);
                        continue;
                    }

                    // clear the highest set flag; its bit position selects the handler message
                    synchronized (UpdateFlagsManager.this) {
                        // Re-read under the lock so flags set again by onFailure are kept.
                        update = userDao.getLastUser().getIndex();
                        // Bit 0 needs its own branch because the general mask below would be 2 <<
                        // -1; Java masks an int shift distance to five bits, so that shifts by 31
                        // and yields 0, and the XOR would clear nothing.
                        if (31 - leadZeros == 0) {
                            // The top bit is bit 0 here, so only that flag is cleared.
                            update = update ^ 1;
                            userDao.updateUserFields(AppApplication.currentUser.getUserId() + "", new String[]{"updateFlags"}, new String[]{"" + update});
                        } else {
                            // By precedence this is 2 << ((31 - leadZeros) - 1), which equals 1 <<
                            // (31 - leadZeros); for flags 20 and leadZeros 27 the mask is 16,
                            // leaving 4.
                            update = update ^ (2 << (31 - leadZeros) - 1);
                            userDao.updateUserFields(AppApplication.currentUser.getUserId() + "", new String[]{"updateFlags"}, new String[]{"" + update});
                        }
                    }
                    // Keeps the multiplier between 1 and 9, so delays run 2, 4, … 18 seconds
                    // before wrapping back to 2.
                    if (retryCount > 8)
                        retryCount = 0;
                    retryCount++;
                    // The loop does not sleep while flags remain, so a batch of set bits is
                    // cleared in quick succession; for example, three flags with retryCount at 0
                    // are dispatched after 2, 4 and 6 seconds.
                    handler.sendEmptyMessageDelayed(leadZeros, retryCount * 2000);
                }
            }
        }.start();
    }

    /**
     * Posts a Point event on the default EventBus for subscribers. The task code goes in as the
     * second argument; the first is the page number for cases 2 and 6 and 0 everywhere else.
     */
    private void onSuccess(int pos, int dot) {
        Log.d("UpdateFlagsManager", "成功回调" + pos);
        EventBus.getDefault().post(new Point(dot, pos));
    }

    /**
     * Each failure starts its own short-lived thread, so the five-second wait never blocks the
     * Handler's thread.
     */
    private void onFailure(final int p) {
        Log.d("UpdateFlagsManager", "失败回调" + p);
        new Thread() {
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(5000);
                // set the task's flag again so it is picked up again
                synchronized (UpdateFlagsManager.this) {
                    // Mask arithmetic matches the clearing step: for p = 3 this is 2 << 27 = 1 <<
                    // 28, bit 28, which a later pass maps back to case 3 once it is the highest
                    // set bit. Reading the stored word again keeps any bits set in the meantime.
                    int flags = userDao.getLastUser().getIndex() | (2 << (31 - p) - 1);
                    userDao.updateUserFields(AppApplication.currentUser.getUserId() + "", new String[]{"updateFlags"}, new String[]{"" + flags});
                }
            }
        }.start();

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this manager, so
     * case code runs there; constructing it on a thread without a looper throws.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is the leadZeros value from the polling pass, so each case number equals 31
            // minus the cleared bit's index.
            switch (msg.what) {
                case 0:
                    // Loads the user's data through UserDataLoader; onLoaded reports task 0, and
                    // loading starts only with loadAll below.
                    UserDataLoader userDataLoader0 = new UserDataLoader(context, new BindCallback() {
                        @Override
                        public void onLoaded() {
                            onSuccess(0, 0);
                        }

                        @Override
                        public void onFailed() {
                            // A failure sets this task's flag again.
                            onFailure(0);
                        }
                    });
                    userDataLoader0.loadAll();
                    break;
                case 1:
                    // Fetches device states for the current user; the returned list is not read,
                    // and any onStatus call counts as a failure.
                    DeviceStateModel deviceStateModel = new DeviceStateModel(context, new DeviceStateListener() {
                        @Override
                        public void onDeviceList(List<Hardware> list) {
                            onSuccess(1, 0);
                        }

                        @Override
                        public void onStatus(int code) {
                            UpdateFlagsManager.this.onFailure(1);
                        }
                    });
                    deviceStateModel.fetchDeviceStates(AppApplication.currentUser.getUserId());
                    break;
                case 2:
                    // Refreshes page 1 (20 items) through the presenter from ScreenUtil; success
                    // is signalled by onResult with its page number, while cached-list and
                    // completion callbacks report nothing.
                    ScreenUtil.createFriendListPresenter(context).refresh(AppApplication.currentUser.getUserId(), 1, 20, new BookmarkCallbacks.Result() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(int page, long max, long size, ArrayList<SongDetail> songDetails, boolean haseMore) {
                            onSuccess(2, page);
                        }

                        @Override
                        public void onCachedList(ArrayList<SongDetail> songDetails) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(int code, String msg) {
                            UpdateFlagsManager.this.onFailure(2);
                        }
                    });
                    break;
                case 3:
                    // Loads released voices into ReleaseVoiceDao; here success is signalled by
                    // onComplete, not by onResult.
                    new VoiceListLoader(context, new ReleaseVoiceDao(context)).load(AppApplication.currentUser.getUserId(), 1, 20, new ListenCallbacks.Result() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(int code, long page, long pageSize, ArrayList<Audio> audios, boolean hasMore) {

                        }

                        @Override
                        public void onError(int code, String msg) {
                            UpdateFlagsManager.this.onFailure(3);
                        }

                        @Override
                        public void onComplete() {
                            onSuccess(3, 0);
                        }
                    });
                    break;
                case 4:
                    FansListModel fansChangesModel = new FansListModel(context);
                    // Syncs fan changes from page 1 with size 20 without passing a user id;
                    // success comes from onComplete.
                    fansChangesModel.syncFansChanges(1, 20, new BookmarkCallbacks.Result() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(int page, long max, long size, ArrayList<SongDetail> songDetails, boolean haseMore) {

                        }

                        @Override
                        public void onCachedList(ArrayList<SongDetail> songDetails) {

                        }

                        @Override
                        public void onComplete() {
                            onSuccess(4, 0);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            UpdateFlagsManager.this.onFailure(4);
                        }
                    });
                    break;
                case 5:
                    FansListModel fansListModel = new FansListModel(context);
                    // Refreshes the current user's fan list, page 1 with size 20; success comes
                    // from onComplete.
                    fansListModel.refresh(AppApplication.currentUser.getUserId(), 1, 20, new BookmarkCallbacks.Result() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(int page, long max, long size, ArrayList<SongDetail> songDetails, boolean haseMore) {

                        }

                        @Override
                        public void onCachedList(ArrayList<SongDetail> songDetails) {

                        }

                        @Override
                        public void onComplete() {
                            onSuccess(5, 0);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            UpdateFlagsManager.this.onFailure(5);
                        }
                    });
                    break;
                case 6:
                    // Refreshes the following list into AttentionDao; as in case 2, onResult
                    // reports success with the page number.
                    FollowingListModel followingListModel = new FollowingListModel(context, new AttentionDao(context));
                    followingListModel.refresh(AppApplication.currentUser.getUserId(), 1, 20, new BookmarkCallbacks.Result() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(int page, long max, long size, ArrayList<SongDetail> songDetails, boolean haseMore) {
                            onSuccess(6, page);
                        }

                        @Override
                        public void onCachedList(ArrayList<SongDetail> songDetails) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(int code, String msg) {
                            UpdateFlagsManager.this.onFailure(6);
                        }
                    });
                    break;
                case 7:
                    // Only onResult is handled here, so this task posts a success event and has no
                    // retry path of its own.
                    new VoiceOrderSyncer(context).load(AppApplication.currentUser.getUserId(), new RecordCallbacks.Result() {
                        @Override
                        public void onResult(List<Audio> audios) {
                            onSuccess(7, 0);
                        }
                    });
                    break;
                case 8:
                    // Only onResult is handled here, so this task posts a success event and has no
                    // retry path of its own.
                    new AlbumOrderSyncer(context).loadAlbums(AppApplication.currentUser.getUserId(), new AlbumCallbacks.Result() {
                        @Override
                        public void onResult(List<Album> list) {
                            onSuccess(8, 0);
                        }
                    });
                    break;
                case 9:
                    // Needs no request: it marks revenue as unread and reports success at once.
                    AppUtils.revenueUnread = 1;
                    onSuccess(9, 0);
                    break;
                case 10:
                case 15:
                    // Loads page 1 of groups with size 20 and the true flag; success comes from
                    // onComplete.
                    new GroupListModel(context).loadGroups(AppApplication.currentUser.getUserId(), 1, 20, true, new ItemsCallback() {
                        @Override
                        public void onLoaded(List<Group> list) {

                        }

                        @Override
                        public void onAppended(List<Group> groups) {

                        }

                        @Override
                        public void onComplete() {
                            onSuccess(10, 0);
                        }

                        @Override
                        public void onFailure(String s, int i) {
                            // The qualifier is required because ItemsCallback declares its own
                            // onFailure(String, int), which hides the outer method inside this
                            // anonymous class.
                            UpdateFlagsManager.this.onFailure(10);
                        }
                    });
                    break;
                case 11:
                    HwGroupVoiceManager voiceChangesManager = new HwGroupVoiceManager(context);
                    // Syncs hardware-group voice changes; onLoaded reports success and onMessage
                    // counts as a failure.
                    voiceChangesManager.syncVoiceChanges(AppApplication.currentUser.getUserId(), new SearchCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<Audio> list, long max, int size) {
                            onSuccess(11, 0);
                        }

                        @Override
                        public void onMessage(String message) {
                            onFailure(11);
                        }
                    });
                    break;
                case 12:
                    HwGroupVoiceManager newVoicesManager = new HwGroupVoiceManager(context);
                    // Loads new hardware-group voices; success and failure map the same way as in
                    // case 11.
                    newVoicesManager.loadNewVoices(AppApplication.currentUser.getUserId(), new SearchCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<Audio> list, long max, int size) {
                            onSuccess(12, 0);
                        }

                        @Override
                        public void onMessage(String message) {
                            onFailure(12);
                        }
                    });
                    break;
                case 13:
                    HardwareDiscussPresenter discusses = new HardwareDiscussPresenter(context);
                    // Fetches new hardware discussions; onLoaded reports success and onMessage
                    // counts as a failure.
                    discusses.fetchNewDiscuss(AppApplication.currentUser.getUserId(), new ResultCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<Broadcast> list) {
                            onSuccess(13, 0);
                        }

                        @Override
                        public void onMessage(String message) {
                            onFailure(13);
                        }
                    });
                    break;
                case 14:
                    HardwareGroupMemberManager groupMemberManager = new HardwareGroupMemberManager(context);
                    // Syncs hardware group member increments; onError with any code counts as a
                    // failure.
                    groupMemberManager.syncMemberIncrement(AppApplication.currentUser.getUserId(), new PageCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<GroupMember> list) {
                            onSuccess(14, 0);
                        }

                        @Override
                        public void onError(int code) {
                            onFailure(14);
                        }
                    });
                    break;
                case 16:
                    GroupVoiceManager groupUpdatesManager = new GroupVoiceManager(context);
                    // Fetches group voice updates; onLoaded reports success and onMessage counts
                    // as a failure.
                    groupUpdatesManager.fetchUpdates(AppApplication.currentUser.getUserId(), new SearchCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<Audio> list, long max, int size) {
                            onSuccess(16, 0);
                        }

                        @Override
                        public void onMessage(String message) {
                            onFailure(16);
                        }
                    });
                    break;
                case 17:

                    com.fenbenix.group.GroupVoiceManager groupVoiceManager = new com.fenbenix.group.GroupVoiceManager(context);
                    // Fetches new group voices with the same GroupVoiceManager class as case 16.
                    groupVoiceManager.fetchNewVoices(AppApplication.currentUser.getUserId(), new SearchCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<Audio> list, long max, int size) {
                            onSuccess(17, 0);
                        }

                        @Override
                        public void onMessage(String message) {
                            onFailure(17);
                        }
                    });
                    break;
                case 18:
                    DiscussPresenter discusses1 = new DiscussPresenter(context);
                    // Fetches new group discussions; the Broadcast list itself is not read.
                    discusses1.fetchNewGroupDiscuss(AppApplication.currentUser.getUserId(), new ResultCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<Broadcast> list) {
                            onSuccess(18, 0);
                        }

                        @Override
                        public void onMessage(String message) {
                            onFailure(18);
                        }
                    });
                    break;
                case 19:
                    // Pulls group member updates; onLoaded reports success and onError counts as a
                    // failure.
                    new GroupMemberManager(context).pullGroupUpdates(AppApplication.currentUser.getUserId(), new PageCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<GroupMember> list) {
                            onSuccess(19, 0);
                        }

                        @Override
                        public void onError(int code) {
                            onFailure(19);
                        }
                    });
                    break;
                case 20:
                    LiveUserListModel liveUserListModel = new LiveUserListModel(context, new LiveUserListModel.UserListCallback() {
                        @Override
                        public void onUserIds(List<Long> list) {
                            // The ids are published to AppUtils.liveUserIds; a null list posts no
                            // event and sets no retry.
                            if (list != null) {
                                AppUtils.liveUserIds = list;
                                onSuccess(20, 0);
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            onFailure(20);
                        }
                    });
                    liveUserListModel.loadUserList(AppApplication.currentUser.getUserId());
                    break;
                case 21:
                    FriendVoiceNewLoader friendVoiceLoader = new FriendVoiceNewLoader(context);
                    // Loads friends' new voices from page 1 with size 20; the DynamicStats result
                    // is not read.
                    friendVoiceLoader.load(AppApplication.currentUser.getUserId(), 1, 20, new RadioNewsCallback() {
                        @Override
                        public void onLoaded(DynamicStats dynamicStats) {
                            onSuccess(21, 0);
                        }

                        @Override
                        public void onError(String message) {
                            UpdateFlagsManager.this.onFailure(21);
                        }
                    });
                    break;
                case 22:
                    SubscriptionPresenter albumUpdatesPresenter = new SubscriptionPresenter(context);
                    // Fetches album updates; both returned lists are ignored and only the outcome
                    // is reported.
                    albumUpdatesPresenter.fetchAlbumUpdates(AppApplication.currentUser.getUserId(), new DiffCallback() {
                        @Override
                        public void onLoaded(List<QualityLevel> items, List<QualityLevel> recommendItems) {
                            UpdateFlagsManager.this.onSuccess(22, 0);
                        }

                        @Override
                        public void onError(int code) {
                            UpdateFlagsManager.this.onFailure(22);
                        }
                    });
                    break;
                case 23:
                    // This presenter gets the callback before the context and is started by
                    // refresh.
                    SubscriptionPresenter subscriptionPresenter = new SubscriptionPresenter(new DiffCallback() {
                        @Override
                        public void onLoaded(List<QualityLevel> items, List<QualityLevel> recommendItems) {
                            UpdateFlagsManager.this.onSuccess(22, 0);
                        }

                        @Override
                        public void onError(int code) {
                            UpdateFlagsManager.this.onFailure(22);
                        }
                    }, context);
                    subscriptionPresenter.refresh();
                    break;
                case 24:
                    FriendRequestManager friendRequestManager = new FriendRequestManager(new ProgressCallback() {
                        @Override
                        public void onSuccess(Object result, boolean more) {
                            // The qualifier is required because ProgressCallback declares
                            // onSuccess(Object, boolean), which hides the outer method inside this
                            // anonymous class.
                            UpdateFlagsManager.this.onSuccess(24, 0);
                        }

                        @Override
                        public void onGroupApplyDealt(int state) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            UpdateFlagsManager.this.onFailure(24);
                        }
                    });
                    friendRequestManager.pullFriendRequests();
                    break;
                case 25:
                    // NewsNoticeManager is given only the context, so this case posts no event and
                    // has no retry path here.
                    NewsNoticeManager newsNoticeManager = new NewsNoticeManager(context);
                    newsNoticeManager.pullNews();
                    break;
                case 26:
                    // Pulls notices; as in case 24, onSuccess must be qualified to reach the outer
                    // method.
                    NotifySync notifySync = new NotifySync(new ProgressCallback() {
                        @Override
                        public void onSuccess(Object result, boolean more) {
                            UpdateFlagsManager.this.onSuccess(26, 0);
                        }

                        @Override
                        public void onGroupApplyDealt(int state) {
                        }

                        @Override
                        public void onError(int code, String message) {
                            UpdateFlagsManager.this.onFailure(26);
                        }
                    });
                    notifySync.pullNotices();
                    break;
                case 27:
                    // Pulls radio notices; success and failure are reported the same way as in
                    // cases 24 and 26.
                    RadioNoticeManager radioNoticeManager = new RadioNoticeManager(new ProgressCallback() {
                        @Override
                        public void onSuccess(Object result, boolean more) {
                            UpdateFlagsManager.this.onSuccess(27, 0);
                        }

                        @Override
                        public void onGroupApplyDealt(int state) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            UpdateFlagsManager.this.onFailure(27);
                        }
                    });
                    radioNoticeManager.pullRadioNotices();
                    break;
                case 28:
                    // Success is reported from onLoadStarted, that is, as soon as loading begins
                    // rather than when messages arrive.
                    PrivateMsgManager.getInstance().loadMessages(AppApplication.currentUser.getUserId(), true, new ConversationView() {
                        @Override
                        public void onLoadStarted() {
                            onSuccess(28, 0);
                        }

                        @Override
                        public void showMessages(List<ItemInfo> items) {

                        }

                        @Override
                        public void showError(String error) {
                            onFailure(28);
                        }

                        @Override
                        public void appendMessages(List<ItemInfo> messages) {

                        }
                    });
                    break;
                case 29:
                    PrivateMsgManager privateMsgManager = PrivateMsgManager.getInstance();
                    // The listener is set on a shared singleton and replaces any earlier one.
                    // Success reports under code 28; a failure re-arms this task's own flag.
                    privateMsgManager.setSyncListener(new LoadCallback() {
                        @Override
                        public void onSynced() {
                            UpdateFlagsManager.this.onSuccess(28, 0);
                        }

                        @Override
                        public void onSyncFailed() {
                            UpdateFlagsManager.this.onFailure(29);
                        }
                    });
                    privateMsgManager.pullReadState();
                    break;
                case 30:
                    FavoritesPresenter favoritesPresenter = new FavoritesPresenter(context);
                    // Refreshes favorites for the current user; onLoaded reports success and
                    // onComplete reports nothing.
                    favoritesPresenter.refreshFavorites(AppApplication.currentUser.getUserId(), new NoteCallbacks.NoteLoadCallback() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onLoaded(ArrayList<TransferInfo> infos) {
                            onSuccess(30, 0);
                        }

                        @Override
                        public void onError(int code, String message) {
                            UpdateFlagsManager.this.onFailure(30);
                        }
                    });
                    break;
                case 31:
                    CollectVoiceSyncPresenter collectVoiceSyncPresenter = new CollectVoiceSyncPresenter(context, new CollectVoiceDao(context));
                    // Syncs collected voices from page 1 with size 20 into CollectVoiceDao; only
                    // the four-argument onLoaded reports success.
                    collectVoiceSyncPresenter.syncFromServer(AppApplication.currentUser.getUserId(), 1, 20, new HighlightCallbacks.CollectVoiceView() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onLoaded(int pageIndex, long max, long size, ArrayList<Audio> infos) {
                            onSuccess(30, 0);
                        }

                        @Override
                        public void onLoaded(ArrayList<Audio> infos) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            UpdateFlagsManager.this.onFailure(30);
                        }
                    });
                    break;
                // A message code with no case does nothing, and its flag has already been cleared
                // by the polling pass.
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
