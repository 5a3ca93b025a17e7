/*
 * Keeps the signed-in user's private-message conversations in step between the server and two
 * local stores: a per-message dialogue store (messageCache) and a per-conversation session list
 * (letterStore). Frames arrive through EventBus and are dispatched by command code to push
 * handlers. Pushes and pull responses are parsed with the shared wire parser on new threads,
 * turned into Broadcast rows and written to both stores, and the refreshed session list then
 * reaches the current ConversationView through the main-thread Handler. Read state flows both
 * ways: receipts are sent for unread dialogues, and server read notices mark local rows read
 * before a delete request is sent for those message ids. lastOfflineTime and lastReadTime carry
 * each pull's server time into the next pull.
 */
package com.fenbenix.callback;

import Jjd.messagePush.vo.common.push.PrivateMsgPush;
import Jjd.messagePush.vo.common.push.ReadPrivateMsgPush;
import Jjd.messagePush.vo.common.req.PullPrivateMsgReq;
import Jjd.messagePush.vo.common.req.PullReadPrivateMsgReq;
import Jjd.messagePush.vo.common.resp.PullPrivateMsgResp;
import Jjd.messagePush.vo.common.resp.PullReadPrivateMsgResp;
import Jjd.messagePush.vo.user.req.DelPrivateMsgReq;
import Jjd.messagePush.vo.user.req.ReadPrivateMsgReq;
import Jjd.messagePush.vo.user.resp.DelPrivateMsgResp;
import Jjd.messagePush.vo.user.resp.ReadPrivateMsgResp;

import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;
import com.fenbenix.activities.message.PrivateLetterDetailsActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DialogueDao;
import com.fenbenix.database.DialogueListDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.ItemInfo;
import com.fenbenix.model.MessageEvent;
import com.fenbenix.model.TextHolder;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter.LoadCallback;
import com.fenbenix.util.AppUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 私信管理器。负责私信的拉取、缓存及已读回执。
 */
public class PrivateMsgManager {
    /**
     * Values of Message.what posted to handler; each case in handleMessage casts msg.obj according
     * to its code, so a poster must attach the matching object type.
     */
    public final int MSG_CACHE_LOADED = 100;
    public final int MSG_CACHE_FAILED = 101;
    public final int MSG_CACHE_RELOAD = 102;
    public final int MSG_DELETE_OK = 103;
    public final int MSG_DELETE_FAILED = 104;
    public final int MSG_PULL_OK = 201;
    public final int MSG_PULL_FAILED = 202;
    /**
     * Shared instance created by getInstance and set back to null by release, so the next
     * getInstance builds a fresh manager that registers with EventBus again.
     */
    private static PrivateMsgManager instance;
    private DialogueDao messageCache;
    private DialogueListDao letterStore;
    private UserDao userDb;
    /**
     * thisReqTime from the last successful offline pull, sent as lastReqTime on the next one; 0
     * until a pull succeeds.
     */
    private long lastOfflineTime = 0;
    /**
     * thisReqTime from the last successful read-notice pull, sent as lastReqTime by pullReadState;
     * 0 until then.
     */
    private long lastReadTime = 0;
    /**
     * listener is replaced on every loadMessages call, so only the most recent view receives list
     * updates; deleteListener is read only by the delete cases in handleMessage.
     */
    ConversationView listener, deleteListener;
    /**
     * Told onSynced or onSyncFailed after pullReadState; may be null, and every use checks for
     * that.
     */
    private LoadCallback syncListener;

    /**
     * Every message the worker threads post lands here on the main looper, so listener callbacks
     * run on the UI thread; the worker threads themselves call only onLoadStarted, in
     * handlePullResponse.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CACHE_LOADED:
                    // The session list re-read after a push; unlike the pull and reload cases,
                    // this one also posts a TextHolder tagged "MainPagerActivity", even when no
                    // listener is set.
                    List<ItemInfo> itemList = (List<ItemInfo>) msg.obj;
                    if (listener != null) {
                        listener.showMessages(itemList);
                    }
                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                    break;
                case MSG_CACHE_FAILED:
                    if (listener != null) {
                        listener.showError("\u7f13\u5b58\u63a8\u9001\u6570\u636e\u5931\u8d25");
                    }
                    break;
                // Posted by reloadMessages and sendReadReceipt; the list is handed to
                // appendMessages rather than showMessages.
                case MSG_CACHE_RELOAD:
                    List<ItemInfo> newList = (List<ItemInfo>) msg.obj;
                    if (listener != null) {
                        listener.appendMessages(newList);
                    }
                    break;
                case MSG_DELETE_OK:
                    // A successful delete passes null rather than a list to showMessages.
                    deleteListener.showMessages(null);
                    break;
                case MSG_DELETE_FAILED:
                    deleteListener.showError("\u5220\u9664\u51fa\u9519");
                    break;
                // Posted by handlePullResponse with the session list re-read after the pulled
                // messages were stored.
                case MSG_PULL_OK:
                    List<ItemInfo> pullItems = (List<ItemInfo>) msg.obj;
                    if (listener != null) {
                        listener.showMessages(pullItems);
                    }
                    break;
                // obj is the network error code as a decimal string, set in loadMessages' onError,
                // and is shown to the listener as is.
                case MSG_PULL_FAILED:
                    if (listener != null) {
                        listener.showError((String) msg.obj);
                    }
                    break;
            }
        }
    };


    /**
     * Fetches the DAO singletons, then registers with EventBus so both onEventMainThread overloads
     * receive MessageEvent and Frame posts; release undoes the registration.
     */
    private PrivateMsgManager() {
        messageCache = DialogueDao.getInstance();
        userDb = UserDao.getInstance(AppApplication.context);
        letterStore = DialogueListDao.getInstance();
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the manager lazily on the first call and returns the same object until release
     * clears it.
     */
    public static PrivateMsgManager getInstance() {
        if (instance == null) {
            synchronized (PrivateMsgManager.class) {
                instance = new PrivateMsgManager();
            }
        }
        return instance;
    }

    /**
     * 收到新消息推送
     */
    public void handlePrivateMsgPush(final byte[] data) {
        // Parsing and database writes run on a new thread, since this is reached from
        // onEventMainThread on the main thread; the result comes back through handler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    PrivateMsgPush privateMsgPush = PushHandler.getInstance().wire.parseFrom(data, PrivateMsgPush.class);
                    // The launcher badge is raised only while the detail activity's static
                    // instance is null; two pushes with no detail screen open raise iconBadgeCount
                    // by 2. A parse failure throws before this step, so the badge stays unchanged.
                    if (PrivateLetterDetailsActivity.instance == null) {
                        AppUtils.iconBadgeCount++;
                        ShortcutBadger.applyCount(AppApplication.context, AppUtils.iconBadgeCount);
                    }
                    // Broadcast fields carry message data: viewCount holds msgType, anchorName the
                    // text content, favoriteCount the read flag (0 unread, 1 read), and
                    // voiceLength a copy of sendTime.
                    Broadcast item = new Broadcast();
                    item.setId(privateMsgPush.msgId);
                    item.setAnchorId(privateMsgPush.fromUserId);
                    item.setListenerId(AppApplication.currentUser.getUserId());
                    long msgType = privateMsgPush.msgType;
                    item.setViewCount(msgType);
                    item.setAnchorName(privateMsgPush.msgContent);
                    // Only type 1 keeps msgLength as duration, narrowed to int; every other type
                    // stores 0.
                    if (1L == msgType) {
                        item.setDuration(privateMsgPush.msgLength.intValue());
                    } else {
                        item.setDuration(0);
                    }
                    item.setSendTime(privateMsgPush.sendTime.intValue());
                    item.setVoiceLength(privateMsgPush.sendTime);
                    item.setUserId(AppApplication.currentUser.getUserId());
                    item.setFavoriteCount(0);
                    // Type 3 attaches a voice object; only the first picture is kept, and an empty
                    // picture list leaves the photo unset.
                    if (3L == msgType && privateMsgPush.objVoice != null) {
                        PrivateMsgPush.ObjVoice objVoice = privateMsgPush.objVoice;
                        item.setVoiceId(objVoice.voiceId);
                        item.setVoiceAnchorName(objVoice.voiceName);
                        if (objVoice.voicePic.size() > 0) {
                            item.setVoicePhoto(objVoice.voicePic.get(0));
                        }
                        item.setVoiceUrl(objVoice.voicePath);
                    }
                    // Type 4 maps its live object onto the same voice fields, so readers of a row
                    // tell the two apart by viewCount.
                    if (4L == msgType && privateMsgPush.objLive != null) {
                        PrivateMsgPush.ObjLive objLive = privateMsgPush.objLive;
                        item.setVoiceId(objLive.liveId);
                        item.setVoiceAnchorName(objLive.liveName);
                        item.setVoicePhoto(objLive.liveCover);
                        item.setVoiceUrl(objLive.livePath);
                    }
                    List<Broadcast> msgList = new ArrayList<>();
                    msgList.add(item);
                    // The session row is updated and the dialogue inserted before the full session
                    // list is re-read, so the view gets the whole merged list rather than just the
                    // new item.
                    letterStore.updateSession(item);
                    messageCache.insertDialogues(msgList);
                    List<ItemInfo> history = letterStore.getSessionList(AppApplication.currentUser.getUserId());
                    Message ok = handler.obtainMessage();
                    ok.what = MSG_CACHE_LOADED;
                    ok.obj = history;
                    ok.sendToTarget();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 加载私信会话列表：需要拉取时从服务器拉取离线消息，否则直接返回本地缓存
     */
    public synchronized void loadMessages(long userId, boolean isNewOpen, ConversationView listener) {
        // The cached list read next is used only on the branch that skips the server pull.
        this.listener = listener;
        List<ItemInfo> list = letterStore.getSessionList(AppApplication.currentUser.getUserId());
        // When isNewOpen is true, offline messages newer than lastOfflineTime are requested, with
        // type fixed at 2L; the reply is matched by the same command code passed to sendBytes, and
        // frames with any other code are ignored.
        if (isNewOpen) {
            PullPrivateMsgReq req = new PullPrivateMsgReq.Builder()
                    .userId(userId)
                    .lastReqTime(lastOfflineTime)
                    .type(2L).build();
            SessionManager.getInstance(AppApplication.context).sendBytes(-267796464, req.toByteArray(), new MessageCallback() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onMessage(Frame msg) {
                    if (msg.getMsgType() == -267796464) {
                        // lettersNeedPull is cleared as soon as a matching reply arrives, before
                        // parsing, so a reply with a non-200 state still clears it.
                        AppUtils.lettersNeedPull = false;
                        handlePullResponse(msg);
                    }
                }

                // A send failure becomes MSG_PULL_FAILED with the error code as text, which
                // handler forwards to listener.showError.
                @Override
                public void onError(int errorCode) {
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_PULL_FAILED;
                    msg.obj = String.valueOf(errorCode);
                    msg.sendToTarget();
                }
            });
        } else {
            // Without a pull, showMessages runs directly on the caller's thread with the cached
            // list instead of going through handler.
            if (listener != null) {
                this.listener.showMessages(list);
            }
        }
    }

    /**
     * 从数据库中重新加载消息列表
     */
    public void reloadMessages() {
        // Re-reads the session list on a new thread and posts it as MSG_CACHE_RELOAD, which
        // handler passes to appendMessages.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<ItemInfo> history = letterStore.getSessionList(AppApplication.currentUser.getUserId());
                Message ok = handler.obtainMessage();
                ok.what = MSG_CACHE_RELOAD;
                ok.obj = history;
                ok.sendToTarget();
            }
        }.start();
    }

    /**
     * 处理拉取离线消息的响应
     */
    private void handlePullResponse(final Frame frame) {
        // Runs on a new thread; only a response with state 200 is processed, and any other state
        // is dropped without notifying the listener.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    PullPrivateMsgResp pullResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PullPrivateMsgResp.class);
                    if (pullResp.state == 200) {
                        Logger2.d("\u62c9\u53d6\u79bb\u7ebf\u6d88\u606f\u6210\u529f\uff1a" + pullResp.toString());
                        // Advanced before the messages are stored, so the next pull asks only for
                        // newer ones: if thisReqTime is 5000, the next request carries lastReqTime
                        // 5000.
                        lastOfflineTime = pullResp.thisReqTime;
                        List<Broadcast> list = new ArrayList<>();
                        // Unlike a push, listenerId comes from toUserId, duration takes msgLength
                        // for every type, and the read flag comes from readState.
                        for (PullPrivateMsgResp.ObjPrivateMsg privateMsg : pullResp.objPrivateMsg) {
                            Broadcast item = new Broadcast();
                            item.setId(privateMsg.msgId);
                            item.setAnchorId(privateMsg.fromUserId);
                            item.setListenerId(privateMsg.toUserId);
                            item.setViewCount(privateMsg.msgType);
                            item.setAnchorName(privateMsg.msgContent);
                            item.setDuration(privateMsg.msgLength);
                            item.setVoiceLength(privateMsg.sendTime);
                            // readState true becomes favoriteCount 1, false becomes 0, the same
                            // encoding the push path uses for unread.
                            if (privateMsg.readState) {
                                item.setFavoriteCount(1);
                            } else {
                                item.setFavoriteCount(0);
                            }
                            item.setUserId(AppApplication.currentUser.getUserId());
                            item.setSendTime(privateMsg.sendTime);
                            if (privateMsg.msgType == 3L && privateMsg.objVoice != null) {
                                PullPrivateMsgResp.ObjVoice objVoice = privateMsg.objVoice;
                                item.setVoiceId(objVoice.voiceId);
                                item.setVoiceAnchorName(objVoice.voiceName);
                                item.setVoiceUrl(objVoice.voicePath);
                                if (objVoice.voicePic.size() > 0) {
                                    item.setVoicePhoto(objVoice.voicePic.get(0));
                                }
                            }
                            if (privateMsg.msgType == 4L && privateMsg.objLive != null) {
                                PullPrivateMsgResp.ObjLive objLive = privateMsg.objLive;
                                item.setVoiceId(objLive.liveId);
                                item.setVoiceAnchorName(objLive.liveName);
                                item.setVoiceUrl(objLive.livePath);
                                item.setVoicePhoto(objLive.liveCover);
                            }
                            list.add(item);
                        }
                        // Same order as the push path: session rows are updated first, then all
                        // dialogues are inserted in one batch.
                        letterStore.updateSessions(list);
                        messageCache.insertDialogues(list);
                        // A true result means unread messages existed; the flag on the user row
                        // and letterUnread then drive the unread marker on the main pager.
                        boolean hasUnreadMsg = letterStore.hasUnread();
                        if (hasUnreadMsg) {
                            AppUtils.letterUnread = 1;
                            userDb.updateUserFields("" + AppApplication.currentUser.getUserId(), new String[]{"hasUnseeNewLetter"}, new String[]{"1"});
                            EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                        }
                        //拉取完毕后，从本地数据库中加载消息列表
                        if (listener != null) {
                            listener.onLoadStarted();
                        }
                        // The list is re-read from the database after the writes and posted as
                        // MSG_PULL_OK so the view shows local and pulled messages together.
                        List<ItemInfo> itemList = letterStore.getSessionList(AppApplication.currentUser.getUserId());
                        Message ok = handler.obtainMessage();
                        ok.what = MSG_PULL_OK;
                        ok.obj = itemList;
                        ok.sendToTarget();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 发送已读消息回执(批量将聊天记录状态标为已读)
     */
    private void sendReadReceipt(final long friendId) {
        // Reached from a MessageEvent of type 3 with the event's msgId as friendId, and runs on a
        // new thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The ids of this conversation's unread dialogues; an empty list means nothing is
                // marked, reloaded or sent.
                final List<Long> list = messageCache.getUnreadDialogueIds(friendId, AppApplication.currentUser.getUserId());
                if (list.size() > 0) {
                    //将聊天会话标记为已读
                    messageCache.markSessionRead(friendId);
                    //将私信会话列表标记为已读
                    letterStore.clearUnread(friendId);
                    //从本地数据库中重新加载消息列表
                    List<ItemInfo> itemList = letterStore.getSessionList(AppApplication.currentUser.getUserId());
                    // Local rows are marked read and the reload is posted before the server
                    // request, so the view shows the conversation as read whatever the server
                    // answers.
                    Message ok = handler.obtainMessage();
                    ok.what = MSG_CACHE_RELOAD;
                    ok.obj = itemList;
                    ok.sendToTarget();

                    // Carries every unread id found above, the current user as reader and friendId
                    // as sender; the command code is shared with markConversationRead.
                    ReadPrivateMsgReq req = new ReadPrivateMsgReq.Builder()
                            .msgId(list)
                            .userId(AppApplication.currentUser.getUserId())
                            .fromUserId(friendId).build();
                    SessionManager.getInstance(AppApplication.context).sendBytes(-268111833, req.toByteArray(), new MessageCallback() {
                        @Override
                        public void onConnected() {
                        }

                        @Override
                        public void onMessage(Frame msg) {
                            if (-268111833 == msg.getMsgType()) {
                                try {
                                    ReadPrivateMsgResp resp = PushHandler.getInstance().wire
                                            .parseFrom(msg.getMsg(), ReadPrivateMsgResp.class);
                                    // Only success is logged, with ids separated by spaces: ids 7
                                    // and 9 log as "7 9 ".
                                    if (200 == resp.state) {
                                        String msgIds = "";
                                        for (long msgId : list) {
                                            msgIds += msgId + " ";
                                        }
                                        Logger2.d("\u53d1\u9001\u5df2\u8bfb\u8bf7\u6c42\u6210\u529f\uff1a{" + msgIds + "}");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            // A failure is only logged; rows already marked read locally stay
                            // read.
                            Logger2.error("\u53d1\u9001\u5df2\u8bfb\u8bf7\u6c42\u5931\u8d25" + errorCode);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 处理私信消息 已读 推送
     */
    public void handleReadPush(final byte[] readData) {
        // Parses a read notice on a new thread, marks its listed message ids read for toUserId,
        // then asks the server to delete those ids; parse failures are only printed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    ReadPrivateMsgPush readPrivateMsgPush = PushHandler.getInstance().wire.parseFrom(readData, ReadPrivateMsgPush.class);
                    Logger2.d("\u8bfb\u79c1\u4fe1\u63a8\u9001=====" + readPrivateMsgPush.toString());
                    messageCache.markMessagesRead(readPrivateMsgPush.toUserId, readPrivateMsgPush.msgId);
                    sendDeleteRequest(readPrivateMsgPush.msgId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 将会话标记为已读
     *
     * @param friendId
     */
    public void markConversationRead(long friendId) {
        // A receipt goes out only when badgeCounts holds a positive count for this friend; an
        // absent entry fails the null check before unboxing. Either way, the rows below are
        // deleted.
        if (AppUtils.badgeCounts.get(friendId) != null && AppUtils.badgeCounts.get(friendId) > 0) {
            //发送未读消息回执
            final List<Long> list = messageCache.getUnreadDialogueIds(friendId, AppApplication.currentUser.getUserId());
            if (list.size() > 0) {
                ReadPrivateMsgReq req = new ReadPrivateMsgReq.Builder()
                        .msgId(list)
                        .userId(AppApplication.currentUser.getUserId())
                        .fromUserId(friendId).build();
                SessionManager.getInstance(AppApplication.context).sendBytes(-268111833, req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame msg) {
                        if (-268111833 == msg.getMsgType()) {
                            try {
                                ReadPrivateMsgResp resp = PushHandler.getInstance().wire
                                        .parseFrom(msg.getMsg(), ReadPrivateMsgResp.class);
                                if (200 == resp.state) {
                                    String msgIds = "";
                                    for (long msgId : list) {
                                        msgIds += msgId + " ";
                                    }
                                    Logger2.d("\u53d1\u9001\u5df2\u8bfb\u8bf7\u6c42\u6210\u529f\uff1a{" + msgIds + "}");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        Logger2.error("\u53d1\u9001\u5df2\u8bfb\u8bf7\u6c42\u5931\u8d25" + errorCode);
                    }
                });
            }
        }
        //标记私信会话为已读
        messageCache.deleteSession(friendId, AppApplication.currentUser.getUserId());
        // Along with the dialogue store's rows, the session-list entry for this friend and user is
        // deleted on every call; the receipt's id list was captured before, so the deletion
        // doesn't change what is sent.
        letterStore.deleteSession(friendId, AppApplication.currentUser.getUserId());
    }

    /**
     * 发送删除指令
     */
    private void sendDeleteRequest(final List<Long> list) {
        // Sends the given ids with the current user id under its own command code; the result is
        // only logged, and callers get no outcome. Called from handleReadPush and pullReadState.
        DelPrivateMsgReq req = new DelPrivateMsgReq.Builder()
                .msgId(list)
                .userId(AppApplication.currentUser.getUserId()).build();
        SessionManager.getInstance(AppApplication.context).sendBytes(-268111834, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                if (msg.getMsgType() == -268111834) {
                    try {
                        DelPrivateMsgResp delPrivateMsgResp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), DelPrivateMsgResp.class);
                        if (200 == delPrivateMsgResp.state) {
                            // Ids are joined with colons inside braces: ids 3 and 4 log as
                            // "{3:4:}".
                            String msgIds = "{";
                            for (long msgId : list) {
                                msgIds += msgId + ":";
                            }
                            msgIds += "}";
                            Logger2.d("\u5220\u9664\u670d\u52a1\u5668\u7f13\u5b58\u6d88\u606f\u6210\u529f" + msgIds);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // A failure is only logged; the ids are not retried.
                Logger2.error("\u5220\u9664\u670d\u52a1\u5668\u7f13\u5b58\u6d88\u606f\u5931\u8d25:" + errorCode);
            }
        });
    }

    /**
     * Passing null is allowed; pullReadState checks for it before each callback.
     */
    public void setSyncListener(LoadCallback syncListener) {
        this.syncListener = syncListener;
    }

    /**
     * 拉取私信已读通知
     */
    public void pullReadState() {
        // Asks for read notices newer than lastReadTime; the reply is matched by the same command
        // code given to sendBytes.
        PullReadPrivateMsgReq req = new PullReadPrivateMsgReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .lastReqTime(lastReadTime).build();
        SessionManager.getInstance(AppApplication.context).sendBytes(-267796461, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                if (msg.getMsgType() == -267796461) {
                    try {
                        PullReadPrivateMsgResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), PullReadPrivateMsgResp.class);
                        if (200 == resp.state) {
                            // Advanced before the notices are applied, so the next pullReadState
                            // asks only for newer ones.
                            lastReadTime = resp.thisReqTime;
                            List<PullReadPrivateMsgResp.ObjRead> list = resp.objRead;
                            List<Long> msgIds = new ArrayList<>();
                            // Each notice marks one message read through markStatusRead; the
                            // collected ids go to the server in one delete request, and an empty
                            // list sends none while onSynced still fires.
                            for (PullReadPrivateMsgResp.ObjRead objRead : list) {
                                messageCache.markStatusRead(objRead.toUserId, objRead.msgId);
                                msgIds.add(objRead.msgId);
                            }
                            if (msgIds.size() > 0) {
                                //拉取成功后，删除服务器上的缓存记录
                                sendDeleteRequest(msgIds);
                            }
                            // onSynced fires only after state 200; a reply with any other state
                            // calls neither callback.
                            if (syncListener != null) {
                                syncListener.onSynced();
                            }
                            Logger2.d("\u62c9\u53d6\u8bfb\u79c1\u4fe1\u901a\u77e5\u6210\u529f:" + resp);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // A send failure reports onSyncFailed before logging the code.
                if (syncListener != null) {
                    syncListener.onSyncFailed();
                }
                Logger2.error("\u62c9\u53d6\u8bfb\u79c1\u4fe1\u901a\u77e5\u5931\u8d25\uff1a" + errorCode);
            }
        });
    }

    /**
     * 响应EventBus：刷新会话列表或将会话标记为已读
     */
    public void onEventMainThread(MessageEvent event) {
        // Type 1 reloads the list and type 3 sends a read receipt for the event's msgId. Every
        // event, whatever its type, then resets letterUnread to 0 and posts a TextHolder for
        // "MainPagerActivity".
        if (event.getType() == 1) {
            reloadMessages();
        }
        if (event.getType() == 2) {

        }
        if (event.getType() == 3) {
            sendReadReceipt(event.getMsgId());
        }
        AppUtils.letterUnread = 0;
        EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
    }

    /**
     * 监听私信推送和已读推送
     *
     * @param frame
     */
    public void onEventMainThread(Frame frame) {
        // Dispatches by command code: one code is a new message push, the other a read push.
        // Frames with any other code are ignored, and each handler moves its work onto its own
        // thread.
        if (-267784176 == frame.getMsgType()) {
            handlePrivateMsgPush(frame.getMsg());
        } else if (-267784173 == frame.getMsgType()) {
            handleReadPush(frame.getMsg());
        }
    }

    /**
     * 销毁实例
     */
    public void release() {
        // Clears the badge counts, unregisters from EventBus and closes both stores. A manager
        // built later by getInstance starts with lastOfflineTime and lastReadTime at 0, so its
        // first pulls send 0 as lastReqTime.
        AppUtils.badgeCounts.clear();
        EventBus.getDefault().unregister(this);
        letterStore.close();
        messageCache.close();
        instance = null;
    }
}
