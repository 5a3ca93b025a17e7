/*
 * Keeps a per-user local cache of a hardware group's voices, members and discussions in step with
 * the server, and delivers the voice list to a SearchCallback. loadVoices shows cached rows, then
 * initGroup asks the server for the group's id indexes. A worker thread prunes local rows missing
 * from those indexes and stores them. fetchVoicesByIds then pulls voice details in batches whose
 * replies return to this object's onMessage, which finally posts the cached list through
 * uiHandler. currentGroup, listType, voiceListCallback and the two id lists are shared across
 * those calls, so a new load replaces the state of an unfinished one; syncVoiceChanges and
 * loadNewVoices apply per-device incremental updates to the same voice table.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwDeleteGroupVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwGroupInitReq;
import Jjd.messagePush.vo.hardware.req.HwIncClearReq;
import Jjd.messagePush.vo.hardware.req.HwVoiceChgReq;
import Jjd.messagePush.vo.hardware.req.HwVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwVoiceNewReq;
import Jjd.messagePush.vo.hardware.resp.HwDeleteGroupVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwGroupInitResp;
import Jjd.messagePush.vo.hardware.resp.HwVoiceChgResp;
import Jjd.messagePush.vo.hardware.resp.HwVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwVoiceNewResp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.h.h.callback.SearchCallback;
import com.fenbenix.h.h.callback.StatusCallback;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements MessageCallback itself so that the batch voice-list requests sent by fetchVoicesByIds
 * reply into onMessage and onError3 below; every other request passes its own anonymous callback
 * instead.
 */
public class HwGroupVoiceManager implements MessageCallback {
    private Context context;
    private VoiceDao voiceDao;  //设备群音频表 hwgroup_voice
    private CacheController cacheController;  //缓存控制类
    /**
     * Passed unchanged to voiceDao.getVoices for both the first cached read and the final read;
     * values above 1 make loadVoices stop before contacting the server.
     */
    private int listType;  //card列表类型
    /**
     * Parsed from the cached "hwgroup_voice" time for the current serial in loadVoices, and handed
     * to every onLoaded call made by loadVoices and uiHandler.
     */
    private long lastVoiceTime = 0;  //最近card的时间
    /**
     * Set to the current epoch seconds by loadVoices, and overwritten by syncVoiceChanges and
     * loadNewVoices from the cache or from the server's thisReqTime.
     */
    private long lastSyncTime;
    private long currentUserId;  //当前登录的用户id
    /**
     * Set by loadVoices and initGroup, and read by uiHandler, fetchVoicesByIds, onMessage and
     * parseVoiceList, so one of those two must run first or the batch path dereferences null.
     */
    private Group currentGroup;
    /**
     * Rewritten from the database before every uiHandler dispatch, so its value only matters at
     * the moment a 101 message is delivered.
     */
    private int groupRole;  //群角色
    /**
     * Replaced by each loadVoices call; every later result, error text and onStart from initGroup
     * or batch fetching goes to the most recent callback.
     */
    private SearchCallback voiceListCallback;
    private List<Audio> voiceList;
    /**
     * Used once per successful initGroup to load full member details alongside the voice sync.
     */
    private HardwareGroupMemberManager memberSyncer;
    private HwGroupDao groupDao;    //设备群组表
    /**
     * Ids still waiting to be fetched: fetchVoicesByIds refills it from its argument and onMessage
     * removes each completed batch from it.
     */
    private List<Long> pendingVoiceIds;  //待获取的card ids缓存
    /**
     * The batch currently in flight; when more than 15 ids remain it is a subList view of the list
     * passed to fetchVoicesByIds.
     */
    private List<Long> currentVoiceIds;  //当前同步的cardIds
    /**
     * Replaced by each deleteVoice call and invoked by uiHandler on message 103, so a success
     * reaches whichever callback was registered most recently.
     */
    private StatusCallback deleteCallback;

    /**
     * Runs on the main thread, whichever thread builds the manager (PushHandler builds one on the
     * network thread). Each message first re-reads the group row to derive groupRole:
     * newMessage 2 gives role 2, anything else, including a missing row, gives 1.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Group group = HwGroupDao.getInstance(context).
                    getGroup(currentGroup.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
            if (group != null && group.getNewMessage() == 2) {
                groupRole = 2;
            } else {
                groupRole = 1;
            }

            // 101 carries a List<Audio> in msg.obj and is delivered with lastVoiceTime and the
            // role just derived; 103 carries nothing and reports a finished local delete; other
            // values only trigger the database read above.
            switch (msg.what) {
                case 101:
                    if (voiceListCallback != null) {
                        if (voiceListCallback != null) {
                            voiceListCallback.onLoaded((List<Audio>) msg.obj, lastVoiceTime, groupRole);
                        }
                    }
                    break;
                case 103:
                    if (deleteCallback != null) {
                        if (deleteCallback != null) {
                            deleteCallback.onDeleted();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * AppApplication.currentUser must already be set here, since its id is captured once into
     * currentUserId; lastVoiceTime stays 0 until loadVoices reads the cache.
     */
    public HwGroupVoiceManager(Context context) {
        this.context = context;
        cacheController = CacheController.getInstance(context);
        voiceDao = VoiceDao.getInstance(context);
        groupDao = HwGroupDao.getInstance(context);
        currentUserId = AppApplication.currentUser.getUserId();
        voiceList = new ArrayList<>();
        memberSyncer = new HardwareGroupMemberManager(context);
        pendingVoiceIds = new ArrayList<>();
        currentVoiceIds = new ArrayList<>();
        lastVoiceTime = 0;
    }

    public void loadVoices(long userId, Group group, int listType, boolean needCache, SearchCallback callback) {
        currentGroup = group;
        this.listType = listType;
        voiceListCallback = callback;
        // The cached time must be a decimal string, because Long.parseLong throws
        // NumberFormatException otherwise and loadVoices stops before any callback is made.
        lastVoiceTime = Long.parseLong(cacheController.getSerialUpdateTime("hwgroup_voice", group.getHardwareInfo().getSerialNum()));
        //记录当前时间，作为同步时间
        lastSyncTime = new Date().getTime() / 1000;
        // 先读取本地card列表渲染。需要判断是否在群中
        if (!needCache) {
            // Example with needCache false and listType 1: up to 15 cached rows are read, the
            // membership row is checked, the rows are shown with role 0, and initGroup then
            // refreshes from the server. With needCache true both the cached read and the
            // membership check are skipped.
            List<Audio> voices = voiceDao.getVoices(group.getHardwareInfo().getSerialNum(), listType, 15, AppApplication.currentUser.getUserId());
            if (!HwGroupDao.getInstance(context).exists(group.getHardwareInfo().getSerialNum(),
                    AppApplication.currentUser.getUserId())) {
                // A missing group row for this user ends the load here, before any server request
                // and without showing the cached rows.
                callback.onMessage("你不在此群中");
                return;
            }
            if (voices != null) {
                // Role 0 is passed because the real role is only derived later, inside uiHandler,
                // when server data arrives.
                callback.onLoaded(voices, lastVoiceTime, 0);
            }
        }
        if (listType > 1) {
            // An empty message ends the call for list types above 1, so those lists only ever show
            // cached rows.
            callback.onMessage("");
            return;
        }
        initGroup(group);
    }

    //重新初始化设备群组数据，初始化设备群组信息、成员信息和群组card信息
    public void initGroup(final Group group) {
        currentGroup = group;
        // lastUpdateTime is always sent as 0L, independent of the "hwgroup" time that the success
        // path stores below.
        HwGroupInitReq req = new HwGroupInitReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .serialNum(group.getHardwareInfo().getSerialNum())
                .lastUpdateTime(0L)
                .build();
        // The reply is recognised by the same message type code used for the request; onConnected
        // forwards onStart to the current list callback.
        SessionManager.getInstance(context).sendBytes(
                -267259866, req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                        if (voiceListCallback != null) {
                            voiceListCallback.onStart();
                        }
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267259866) {
                            try {
                                final HwGroupInitResp resp =
                                        PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwGroupInitResp.class);
                                // Only state 200 updates anything; any other state is reported to
                                // the list callback as the not-in-group message.
                                if (resp.state == 200) {
                                    //服务端返回的card索引和成员索引
                                    group.setGroupVoiceIds(resp.voiceIdArray);
                                    group.setMemberUserIds(resp.memberIdArray);
                                    group.setGroupDiscussIds(resp.discussIdArray);
                                    // Deletions listed by the server run on this callback thread
                                    // before the worker starts, so syncGroupData and the later
                                    // cached read no longer see those voices.
                                    List<HwGroupInitResp.ObjDelVoice> deletedCardIds = resp.objDelVoice;
                                    // 删除对应的card
                                    for (int i = 0; i < deletedCardIds.size(); i++) {
                                        voiceDao.deleteVoice(deletedCardIds.get(i).voiceId,
                                                group.getHardwareInfo().getSerialNum(),
                                                AppApplication.currentUser.getUserId());
                                    }
                                    // Database work runs on a new thread in a fixed order: prune
                                    // local rows, store the indexes, store the update time, then
                                    // fetch voices. This thread runs at the same time as the
                                    // member loading started below.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 同步成员、card、讨论
                                            syncGroupData(group);
                                            //缓存群组的索引
                                            String[] field = new String[]{"memberUserId", "groupVoiceId", "groupDiscussId", "memberCount"};
                                            // memberCount is the size of the server's member id
                                            // list, stored as a string alongside the three joined
                                            // id lists.
                                            String[] value = new String[]{StringUtils.joinLongs(resp.memberIdArray),
                                                    StringUtils.joinLongs(resp.voiceIdArray),
                                                    StringUtils.joinLongs(resp.discussIdArray),
                                                    resp.memberIdArray.size() + ""};
                                            HwGroupDao.getInstance(context).updateGroup(field, value,
                                                    group.getHardwareInfo().getSerialNum(),
                                                    AppApplication.currentUser.getUserId());
                                            // Stored under "hwgroup", a separate key from the
                                            // "hwgroup_voice" time that loadVoices reads into
                                            // lastVoiceTime.
                                            cacheController.setSerialUpdateTime("hwgroup", resp.thisUdpTime, group.getHardwareInfo().getSerialNum());
                                            //获取分组中的card ids
                                            if (group.getGroupVoiceIds() == null || group.getGroupVoiceIds().isEmpty()) {
                                                // With no voice ids an empty list is posted as
                                                // message 101, so the caller still gets onLoaded
                                                // (with no rows) instead of waiting.
                                                android.os.Message message = uiHandler.obtainMessage();
                                                message.obj = new ArrayList<Audio>();
                                                message.what = 101;
                                                message.sendToTarget();
                                            } else {
                                                // 分批获取card
                                                uiHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Posted to the main looper so batching starts from
                                                        // the main thread; the id lists are then touched
                                                        // from wherever the batch replies arrive.
                                                        fetchVoicesByIds(group.getGroupVoiceIds());
                                                    }
                                                });
                                            }
                                        }
                                    }).start();
                                    //同步群成员的完整信息
                                    memberSyncer.loadMembers(currentUserId, group, new PageCallback() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onLoaded(List<GroupMember> items) {
                                            // Member results are only logged; the list callback
                                            // hears nothing about member success or failure.
                                            Logger2.info("初始化设备群组成员成功" + items.toString());
                                        }

                                        @Override
                                        public void onError(int code) {
                                            Logger2.error("初始化设备群组成员失败" + code);
                                        }
                                    });
                                } else {
                                    if (voiceListCallback != null) {
                                        voiceListCallback.onMessage("你不在此群中");
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure or any exception in the success path is only
                                // printed, so the list callback gets neither onLoaded nor a
                                // message.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorCode) {
                        Logger2.error("Group初始化失败-->" + errorCode);
                        // 501 and unknown codes give the connection-failed text, 503 the timeout
                        // text and 504 the noNetwork resource; here the first two are literal
                        // strings rather than resources.
                        switch (errorCode) {
                            case 501:
                                if (context != null && voiceListCallback != null) {
                                    voiceListCallback.onMessage("服务器连接失败");
                                }
                                break;
                            case 503:
                                if (context != null && voiceListCallback != null) {
                                    voiceListCallback.onMessage("服务器连接超时，请稍后再试");
                                }
                                break;
                            case 504:
                                if (context != null && voiceListCallback != null) {
                                    voiceListCallback.onMessage(context.getString(R.string.noNetwork));
                                }
                                break;
                            default:
                                if (context != null && voiceListCallback != null) {
                                    voiceListCallback.onMessage("服务器连接失败");
                                }
                                break;
                        }
                    }
                });
    }

    //分批获取设备群组card列表
    private void fetchVoicesByIds(List<Long> ids) {
        // pendingVoiceIds becomes a copy of the full id list, and each reply removes the batch it
        // answered from it.
        pendingVoiceIds.clear();
        pendingVoiceIds.addAll(ids);
        if (ids == null || ids.isEmpty()) return;
        // Example with 40 ids: the batch is subList(25, 39), 14 ids; afterwards 26 remain, then
        // subList(11, 25) leaves 12, and those 12 fit under the limit and go as one batch.
        if (ids.size() > 15) {  //card过多时先取末尾的一段
            currentVoiceIds = ids.subList(ids.size() - 15, ids.size() - 1);
        } else {
            currentVoiceIds = ids;
        }
        //获取card列表
        HwVoiceListReq req = new HwVoiceListReq.Builder()
                .serialNum(currentGroup.getHardwareInfo().getSerialNum())
                .voiceIdArray(currentVoiceIds)
                .userId(AppApplication.currentUser.getUserId())
                .build();
        // Passing this routes the reply to onMessage and onError3 below, not to an anonymous
        // callback.
        SessionManager.getInstance(context).sendBytes(
                -267259886, req.toByteArray(), this);
    }

    /**
     * Batch requests report no start event; only initGroup calls onStart.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(Frame frame) {
        try {
            // Frames of any other type are ignored, so only batch voice-list replies advance the
            // batching.
            if (frame.getMsgType() == -267259886) {
                //解析card列表数据
                HwVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwVoiceListResp.class);
                if (resp.state == 200) {
                    // parseVoiceList parses the same frame a second time and also stores the
                    // reply's thisReqTime as the cached voice time.
                    List<Audio> voices = parseVoiceList(frame);
                    if (voices != null && voices.size() > 0) {
                        //缓存card
                        voiceDao.saveVoices(voices, currentGroup.getHardwareInfo().getSerialNum(),
                                AppApplication.currentUser.getUserId());
                    }
                    for (long cardId : currentVoiceIds) {
                        // The cast to Long selects remove(Object), which removes by value;
                        // remove(long) would widen... a primitive argument would pick remove(int
                        // index) for int values, so removing 7L here deletes the id 7, not the
                        // element at position 7.
                        pendingVoiceIds.remove((Long) cardId);
                    }
                    if (!pendingVoiceIds.isEmpty()) {
                        // The next batch works on a fresh copy of the remaining ids, so the
                        // subList view taken from it is not backed by pendingVoiceIds, which
                        // fetchVoicesByIds clears.
                        List<Long> ids = new ArrayList<>();
                        ids.addAll(pendingVoiceIds);
                        fetchVoicesByIds(ids);
                    } else {
                        //获取card列表
                        List<Audio> voices2 = voiceDao.getVoices(currentGroup.getHardwareInfo().getSerialNum(),
                                listType, 20, AppApplication.currentUser.getUserId());
                        // After the last batch, up to 20 rows are read back from the cache (15 in
                        // loadVoices) and each is tagged with a category string before being
                        // posted as message 101.
                        for (int i = 0; i < voices2.size(); i++) {
                            voices2.get(i).setCategory("HwGroupVoiceListFragment");
                        }
                        android.os.Message msg = uiHandler.obtainMessage();
                        msg.obj = voices2;
                        msg.what = 101;
                        msg.sendToTarget();
                    }
                } else {
                    // A non-200 state on any batch stops batching, leaving the remaining ids in
                    // pendingVoiceIds unfetched.
                    if (voiceListCallback != null) {
                        voiceListCallback.onMessage("你不在此群中");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError3(int errorCode) {
        // Batch errors use string resources for all four cases; the error also ends batching,
        // because no further request is sent.
        switch (errorCode) {
            case 501:
                if (context != null && voiceListCallback != null) {
                    voiceListCallback.onMessage(context.getString(R.string.connectFail));
                }
                break;
            case 503:
                if (context != null && voiceListCallback != null) {
                    voiceListCallback.onMessage(context.getString(R.string.overTime));
                }
                break;
            case 504:
                if (context != null && voiceListCallback != null) {
                    voiceListCallback.onMessage(context.getString(R.string.noNetwork));
                }
                break;
            default:
                if (context != null && voiceListCallback != null) {
                    voiceListCallback.onMessage(context.getString(R.string.connectFail));
                }
                break;
        }
    }

    /**
     * 删除录音
     *
     * @param group    群组
     * @param audio    card
     * @param callback 回调
     */
    public void deleteVoice(final Group group, final Audio audio, StatusCallback callback) {
        deleteCallback = callback;
        // appVoiceType is taken from the audio's popularity, which parseVoiceList and the sync
        // methods fill from the server's voiceType.
        HwDeleteGroupVoiceReq req = new HwDeleteGroupVoiceReq.Builder()
                .serialNum(group.getHardwareInfo().getSerialNum())
                .voiceId(audio.getVoiceId())
                .userId(AppApplication.currentUser.getUserId())
                .appVoiceType(audio.getPopularity())
                .build();
        SessionManager.getInstance(context).sendBytes(-267259870,
                req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                        // Start and failure go straight to this call's callback, while success
                        // goes through uiHandler to deleteCallback, the callback registered by the
                        // latest deleteVoice call.
                        callback.onStart();
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        try {
                            HwDeleteGroupVoiceResp resp =
                                    PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDeleteGroupVoiceResp.class);
                            if (resp.state == 200) {
                                // The local row is deleted on a worker thread, then message 103 is
                                // sent, so onDeleted runs on the main thread only after the row is
                                // gone.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        voiceDao.deleteVoice(audio.getVoiceId(),
                                                group.getHardwareInfo().getSerialNum(),
                                                AppApplication.currentUser.getUserId());

                                        uiHandler.sendEmptyMessage(103);
                                    }
                                }).start();
                            } else {
                                // A server refusal is reported with code 0 and the server's own
                                // message text.
                                callback.onFailure(0, resp.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError3(int errorCode) {
                        // The message stays empty when context is null; onFailure is always called
                        // with the original error code.
                        String message = "";
                        switch (errorCode) {
                            case 501:
                                if (context != null) {
                                    message = context.getString(R.string.connectFail);
                                }
                                break;
                            case 503:
                                if (context != null) {
                                    message = context.getString(R.string.overTime);
                                }
                                break;
                            case 504:
                                if (context != null) {
                                    message = context.getString(R.string.noNetwork);
                                }
                                break;
                            default:
                                if (context != null) {
                                    message = context.getString(R.string.connectFail);
                                }
                                break;
                        }
                        callback.onFailure(errorCode, message);
                    }
                });
    }

    //同步群数据
    public void syncGroupData(Group group) {
        /*
         * cardIds差集
         */
        List<Long> cardIds = diffIds(group.getGroupVoiceIds(),
                voiceDao.getVoiceIds(group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId()));
        // diffIds yields the local ids missing from the server list. Example: server [1,2,3] and
        // local [2,3,4] give [4], which is deleted. When the server list is null or empty, the
        // whole local list is returned and every cached voice is deleted.
        if (cardIds != null && !cardIds.isEmpty()) {
            for (Long cardId : cardIds) {
                voiceDao.deleteVoice(cardId, group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
            }
        }
        GroupMemberDao memberDao = GroupMemberDao.getInstance(context);
        /*
         * 成员ids差集
         */
        List<Long> memberIds = diffIds(group.getMemberUserIds(),
                memberDao.getMemberIds(group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId()));
        if (memberIds != null && !memberIds.isEmpty()) {
            // Members missing from the server list are removed in one batch call rather than one
            // at a time.
            memberDao.deleteMembers(memberIds, group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
        }

        DiscussDao discussDao = DiscussDao.getInstance(context);
        List<Long> newDiscussIds = group.getGroupDiscussIds();
        List<Long> discussIds = discussDao.getDiscussIds(group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
         /*
         * 讨论ids差集
         */
        List<Long> diffIds = diffIds(newDiscussIds, discussIds);
        if (diffIds != null && !diffIds.isEmpty()) {
            for (Long discussId : diffIds) {
                // The same pruning is applied to discussions, one row at a time.
                discussDao.deleteDiscuss(discussId, group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
            }
        }
        // Compares against the discussion ids read before the deletions. Those deletions only
        // removed ids outside newDiscussIds, so the result is the same. Example: server [5,6] and
        // local [5] set newMessage to 2 on both the Group object and its row, which uiHandler then
        // turns into role 2.
        if (hasNewItems(newDiscussIds, discussIds)) {
            group.setNewMessage(2);
            String[] field = new String[]{"newMessage"};
            String[] value = new String[]{"2"};
            HwGroupDao.getInstance(context).updateGroup(field, value,
                    group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
        }
    }

    /**
     * 是否有新数据
     *
     * @param newIds
     * @param localIds
     * @return
     */
    boolean hasNewItems(List<Long> newIds, List<Long> localIds) {
        // Returns true at the first id of newIds not found in localIds; an empty newIds gives
        // false without reading localIds.
        boolean result = false;
        if (!newIds.isEmpty()) {
            for (Long id : newIds) {
                if (!localIds.contains(id)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 根据endIds，获取ids差集
     *
     * @param endIds
     * @param ids
     */
    private List<Long> diffIds(List<Long> endIds, List<Long> ids) {
        // Returns the elements of ids absent from endIds, in their original order and keeping any
        // duplicates; the map acts as a set, and the stored value 1 is never read.
        List<Long> diffIds = new ArrayList<Long>();
        if (endIds != null && !endIds.isEmpty()) {
            // The initial capacity is the sum of both sizes, which avoids rehashing while endIds
            // is inserted.
            Map<Long, Integer> maps = new HashMap<Long, Integer>(endIds.size() + ids.size());
            int common = 1;
            for (Long id : endIds) {
                maps.put(id, common);
            }
            for (Long id : ids) {
                Integer tmp = maps.get(id);
                if (null == tmp) {
                    diffIds.add(id);
                }
            }
            ids = diffIds;
        }
        // When endIds is null or empty, the same ids reference passed in is returned rather than a
        // copy.
        return ids;
    }

    /**
     * 解析card列表数据
     *
     * @param frame
     * @return
     */
    private List<Audio> parseVoiceList(Frame frame) {
        // Any failure returns the list built so far, empty if parsing failed, because exceptions
        // are only printed.
        List<Audio> list = new ArrayList<Audio>();
        try {
            if (frame != null && frame.getMsgType() == -267259886) {
                HwVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwVoiceListResp.class);
                if (resp.state == 200) {
                    if (resp.result != null) {
                        // Each successful batch overwrites the cached voice time for the current
                        // serial; this is the value loadVoices later parses into lastVoiceTime.
                        cacheController.setSerialUpdateTime("hwgroup_voice",
                                resp.result.thisReqTime,
                                currentGroup.getHardwareInfo().getSerialNum());
                        List<HwVoiceListResp.ObjVoice> objVoice = resp.result.objVoice;
                        for (HwVoiceListResp.ObjVoice respAudio : objVoice) {
                            Audio audio = new Audio();
                            audio.setUserId(respAudio.userId);
                            // The group id comes from currentGroup rather than from the response;
                            // the sync methods below set only the hardware group id.
                            audio.setGroupId(currentGroup.getGroupId());
                            audio.setHwGroupId(currentGroup.getHardwareInfo().getSerialNum());
                            audio.setNickname(respAudio.nickname);
                            audio.setAvatar(AppUtils.toImageUrl(respAudio.avatar));
                            audio.setLevel(respAudio.level);
                            audio.setVoiceId(respAudio.voiceId);
                            audio.setVoiceName(respAudio.voiceName);
                            audio.setVoiceDesc(respAudio.voiceDesc);
                            audio.setVoicePath(AppUtils.toAudioUrl(respAudio.voicePath));
                            audio.setVoiceLength(respAudio.voiceLength);
                            audio.setVoiceSize(respAudio.voiceSize);
                            audio.setPopularity(respAudio.voiceType);
                            // popularity holds the server's voiceType: type 2 stores liveStatus in
                            // price, and type 1 alone gets order and free below.
                            if (audio.getPopularity() == 2) {
                                audio.setPrice(respAudio.liveStatus);  //直播的状态
                            }
                            //小图
                            List<String> smallPics = new ArrayList<String>();
                            if (respAudio.voicePic != null && respAudio.voicePic.size() > 0) {
                                for (int i = 0; i < respAudio.voicePic.size(); i++) {
                                    smallPics.add(AppUtils.toImageUrl(respAudio.voicePic.get(i)));
                                }
                            }
                            audio.setSmallPics(smallPics);
                            audio.setPlayCount(respAudio.playCount);
                            audio.setLikeCount(respAudio.likeCount);
                            audio.setCommentCount(respAudio.commentCount);
                            audio.setForwardCount(respAudio.forwardCount);
                            audio.setRecommended(respAudio.likeState);
                            audio.setPublic(respAudio.publicState);
                            audio.setReleaseTime(respAudio.shareTime);
                            // Null forward fields default to 0 or an empty string, so forwarded
                            // and non-forwarded voices are stored the same way.
                            audio.setForwardUserId(respAudio.forwardUserId == null ? 0 : respAudio.forwardUserId);
                            audio.setForwardNickname(respAudio.forwardNickname == null ? "" : respAudio.forwardNickname);
                            audio.setForwardAvatar(respAudio.forwardAvatar == null ? "" : AppUtils.toImageUrl(respAudio.forwardAvatar));
                            audio.setForwardLevel(respAudio.forwardLevel == null ? 0 : respAudio.forwardLevel);
                            audio.setForwardComment(respAudio.forwardComment == null ? "" : respAudio.forwardComment);
                            // downloadStatus is stored in orderBy, and likeState in recommended,
                            // as the same mapping the two sync methods use.
                            audio.setOrderBy(respAudio.downloadStatus);
                            audio.setEnabled(respAudio.isCustom);  //是否可编辑
                            if (respAudio.voiceType == 1) {
                                audio.setOrder(respAudio.isOrder);
                                audio.setFree(respAudio.isFree);
                            }
                            list.add(audio);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 同步card变更
     *
     * @param userId
     * @param callback
     */
    public void syncVoiceChanges(long userId, SearchCallback callback) {
        // The starting time is read with getUpdateTime, without a serial, while the reply handler
        // stores times per serial with setSerialUpdateTime under the same key name.
        lastSyncTime = Long.parseLong(cacheController.getUpdateTime("hwgroupvoice_update"));
        HwVoiceChgReq req = new HwVoiceChgReq.Builder()
                .lastUpdateTime(lastSyncTime)
                .userId(userId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267259785,
                req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267259785) {
                            try {
                                //解析数据
                                HwVoiceChgResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwVoiceChgResp.class);
                                if (resp.state == 200) {
                                    // The reply's thisReqTime becomes lastSyncTime and is stored
                                    // as the update time for every device listed in the reply.
                                    lastSyncTime = resp.result.thisReqTime;
                                    List<HwVoiceChgResp.ObjHw> serialObjVoice = resp.result.objHw;
                                    // Per device, deletions are applied before the changed voices
                                    // are saved, so a voice listed in both ends up saved.
                                    for (int i = 0; i < serialObjVoice.size(); i++) {
                                        String serialNum = serialObjVoice.get(i).serialNum;
                                        cacheController.setSerialUpdateTime("hwgroupvoice_update", lastSyncTime, serialNum);
                                        if (serialObjVoice.get(i).objDelVoice.size() > 0) {
                                            List<HwVoiceChgResp.ObjDelVoice> delVoice = serialObjVoice.get(i).objDelVoice;
                                            for (int j = 0; j < serialObjVoice.get(i).objDelVoice.size(); j++) {
                                                voiceDao.deleteVoice(delVoice.get(j).voiceId, serialNum, userId);
                                            }
                                        }
                                        //每个设备的所有更新的card
                                        List<HwVoiceChgResp.ObjVoice> serialObjVoiceVoice = serialObjVoice.get(i).objVoice;
                                        if (serialObjVoice.get(i).objVoice.size() > 0) {
                                            List<Audio> list = new ArrayList<Audio>();
                                            for (HwVoiceChgResp.ObjVoice voiceResp : serialObjVoiceVoice) {
                                                Audio item = new Audio();
                                                item.setUserId(voiceResp.userId);
                                                item.setHwGroupId(serialNum);
                                                item.setNickname(voiceResp.nickname);
                                                item.setAvatar(AppUtils.toImageUrl(voiceResp.avatar));
                                                item.setLevel(voiceResp.level);
                                                item.setVoiceId(voiceResp.voiceId);
                                                item.setVoiceName(voiceResp.voiceName);
                                                item.setVoiceDesc(voiceResp.voiceDesc);
                                                item.setVoicePath(AppUtils.toAudioUrl(voiceResp.voicePath));
                                                item.setVoiceLength(voiceResp.voiceLength);
                                                item.setVoiceSize(voiceResp.voiceSize);
                                                item.setPopularity(voiceResp.voiceType);
                                                // Type 1 sets order and free and type 2 sets price,
                                                // matching parseVoiceList; no group id is set here,
                                                // only the serial.
                                                if (item.getPopularity() == 1) {
                                                    item.setOrder(voiceResp.isOrder);
                                                    item.setFree(voiceResp.isFree);
                                                }
                                                if (item.getPopularity() == 2) {
                                                    item.setPrice(voiceResp.liveStatus);  //直播的状态
                                                }
                                                //小图
                                                List<String> smallPics = new ArrayList<String>();
                                                if (voiceResp.voicePic != null && voiceResp.voicePic.size() > 0) {
                                                    for (int j = 0; j < voiceResp.voicePic.size(); j++) {
                                                        smallPics.add(AppUtils.toImageUrl(voiceResp.voicePic.get(j)));
                                                    }
                                                }
                                                item.setSmallPics(smallPics);
                                                item.setPlayCount(voiceResp.playCount);
                                                item.setLikeCount(voiceResp.likeCount);
                                                item.setCommentCount(voiceResp.commentCount);
                                                item.setForwardCount(voiceResp.forwardCount);
                                                item.setRecommended(voiceResp.likeState);
                                                item.setPublic(voiceResp.publicState);
                                                item.setReleaseTime(voiceResp.shareTime);
                                                item.setForwardUserId(voiceResp.forwardUserId == null ? 0 : voiceResp.forwardUserId);
                                                item.setForwardNickname(voiceResp.forwardNickname == null ? "" : voiceResp.forwardNickname);
                                                item.setForwardAvatar(voiceResp.forwardAvatar == null ? "" : AppUtils.toImageUrl(voiceResp.forwardAvatar));
                                                item.setForwardLevel(voiceResp.forwardLevel == null ? 0 : voiceResp.forwardLevel);
                                                item.setForwardComment(voiceResp.forwardComment == null ? "" : voiceResp.forwardComment);
                                                item.setOrderBy(voiceResp.downloadStatus);
                                                item.setEnabled(voiceResp.isCustom);  //是否可编辑
                                                list.add(item);
                                            }
                                            if (list != null && list.size() > 0) {
                                                //缓存变更的card
                                                voiceDao.saveVoices(list, serialNum, userId);
                                            }
                                        }
                                        if (callback != null) {
                                            // Called once per device entry with a null list.
                                            // Example: a reply with three devices fires three
                                            // times, and a reply with none never calls onLoaded.
                                            callback.onLoaded(null, 0, 0);
                                        }
                                    }
                                }
                                //生成清除更新数据的请求
                                buildClearRequest(1, userId);
                            } catch (Exception e) {
                                // Any exception, including a parse failure or a null result, gives
                                // the callback an empty message; a non-200 state instead ends
                                // silently.
                                if (callback != null) {
                                    callback.onMessage("");
                                }
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorCode) {
                        if (callback != null) {
                            // Network errors give only an empty message, with no error code or
                            // text.
                            callback.onMessage("");
                        }
                    }
                });
    }

    /**
     * 获取设备群组新的card
     *
     * @param userId
     * @param callback
     */
    public void loadNewVoices(long userId, SearchCallback callback) {
        // Carries only the user id, with no time, unlike syncVoiceChanges.
        HwVoiceNewReq req = new HwVoiceNewReq.Builder()
                .userId(userId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267259784,
                req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267259784) {
                            try {
                                //解析数据
                                HwVoiceNewResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwVoiceNewResp.class);
                                // The reply's time replaces lastSyncTime in memory only; nothing
                                // is stored to the cache, and the state field is not checked.
                                lastSyncTime = resp.result.thisReqTime;
                                List<HwVoiceNewResp.ObjHw> objVoice = resp.result.objHw;
                                for (int i = 0; i < objVoice.size(); i++) {
                                    List<HwVoiceNewResp.ObjVoice> objVoiceHw = objVoice.get(i).objVoice;
                                    String serialNum = objVoice.get(i).serialNum;
                                    // Devices with no new voices are skipped entirely: nothing is
                                    // saved, no callback fires and no flag is set.
                                    if (objVoice.get(i).objVoice.size() > 0) {
                                        List<Audio> list = new ArrayList<Audio>();
                                        for (HwVoiceNewResp.ObjVoice respAudio : objVoiceHw) {
                                            Audio audio = new Audio();
                                            audio.setUserId(respAudio.userId);
                                            audio.setHwGroupId(serialNum);
                                            audio.setNickname(respAudio.nickname);
                                            audio.setAvatar(AppUtils.toImageUrl(respAudio.avatar));
                                            audio.setLevel(respAudio.level);
                                            audio.setVoiceId(respAudio.voiceId);
                                            audio.setVoiceName(respAudio.voiceName);
                                            audio.setVoiceDesc(respAudio.voiceDesc);
                                            audio.setVoicePath(AppUtils.toAudioUrl(respAudio.voicePath));
                                            audio.setVoiceLength(respAudio.voiceLength);
                                            audio.setVoiceSize(respAudio.voiceSize);
                                            audio.setPopularity(respAudio.voiceType);
                                            if (audio.getPopularity() == 1) {
                                                audio.setOrder(respAudio.isOrder);
                                                audio.setFree(respAudio.isFree);
                                            }
                                            if (audio.getPopularity() == 2) {
                                                audio.setPrice(respAudio.liveStatus);  //直播的状态
                                            }
                                            //小图
                                            List<String> smallPics = new ArrayList<String>();
                                            if (respAudio.voicePic != null && respAudio.voicePic.size() > 0) {
                                                for (int j = 0; j < respAudio.voicePic.size(); j++) {
                                                    smallPics.add(AppUtils.toImageUrl(respAudio.voicePic.get(j)));
                                                }
                                            }
                                            audio.setSmallPics(smallPics);
                                            audio.setPlayCount(respAudio.playCount);
                                            audio.setLikeCount(respAudio.likeCount);
                                            audio.setCommentCount(respAudio.commentCount);
                                            audio.setForwardCount(respAudio.forwardCount);
                                            audio.setRecommended(respAudio.likeState);
                                            audio.setPublic(respAudio.publicState);
                                            audio.setReleaseTime(respAudio.shareTime);
                                            audio.setForwardUserId(respAudio.forwardUserId == null ? 0 : respAudio.forwardUserId);
                                            audio.setForwardNickname(respAudio.forwardNickname == null ? "" : respAudio.forwardNickname);
                                            audio.setForwardAvatar(respAudio.forwardAvatar == null ? "" : AppUtils.toImageUrl(respAudio.forwardAvatar));
                                            audio.setForwardLevel(respAudio.forwardLevel == null ? 0 : respAudio.forwardLevel);
                                            audio.setForwardComment(respAudio.forwardComment == null ? "" : respAudio.forwardComment);
                                            audio.setOrderBy(respAudio.downloadStatus);
                                            audio.setEnabled(respAudio.isCustom);  //是否可编辑
                                            list.add(audio);
                                        }
                                        if (list != null && list.size() > 0) {
                                            //缓存新的card
                                            voiceDao.saveVoices(list, serialNum, userId);
                                        }
                                        // Called once for each device that had voices, with a null
                                        // list, before that device's flag is set.
                                        if (callback != null) {
                                            callback.onLoaded(null, 0, 0);
                                        }
                                        // newMessage 2 marks the device's group as having new
                                        // voices; uiHandler turns this into role 2 on the next
                                        // load of that group.
                                        String[] field = new String[]{"newMessage"};
                                        String[] value = new String[]{"2"};
                                        groupDao.updateGroup(field, value, serialNum, userId);
                                    }
                                }
                            } catch (Exception e) {
                                if (callback != null) {
                                    callback.onMessage("");
                                }
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorCode) {
                        if (callback != null) {
                            callback.onMessage("");
                        }
                    }
                });
    }

    /**
     * 生成清除更新数据的请求
     *
     * @param clearType
     * @param userId
     */
    private void buildClearRequest(int clearType, long userId) {
        new HwIncClearReq.Builder()
                .clearType(clearType)
                .userId(userId)
                .build();
    }

    /**
     * 清除设备群组消息提示
     *
     * @param serialNum
     */
    public void clearNewMessage(String serialNum) {
        // Resets the flag for the user captured at construction; after this, uiHandler derives
        // role 1 for that group.
        String[] field = new String[]{"newMessage"};
        String[] value = new String[]{"0"};
        groupDao.updateGroup(field, value, serialNum, currentUserId);
    }
}
