/*
 * Supplies friend lists to a BookmarkCallbacks.Result view: the signed-in user's own friends come
 * from the local FriendDao database, and any other user's friends are fetched page by page from
 * the server through SessionManager. For the own list, page 1 and refresh also start a
 * FriendSyncThread. It asks the server for changes since the stored "friend" time, deletes removed
 * friends, saves new or changed ones, and then reloads from the database. Network callbacks and
 * the sync thread never call the view directly. They post codes to a main-looper Handler, which
 * calls onStart (100), onResult (200) or onCachedList (300), reloads the database (400), or
 * reports any other code as an error. Each call rewrites shared fields such as page, pageSize,
 * friends and listView, so a later call changes what a pending message reports.
 */
package com.fenbenix.favorite;

import Jjd.messagePush.vo.user.req.UserListFriendReq;
import Jjd.messagePush.vo.user.resp.UserListFriendIncResp;
import Jjd.messagePush.vo.user.resp.UserListFriendResp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.FriendDao;
import com.fenbenix.database.FriendRequestDao;
import com.fenbenix.sync.FollowerUserListLoader;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendListPresenter implements BookmarkCallbacks.Request {

    /**
     * Receives every result and is replaced by each load, refresh or loadMore; the handler drops
     * all messages while it is null.
     */
    private BookmarkCallbacks.Result listView;
    private Context context;
    private FriendDao friendDao;
    /**
     * Friend-request store; when data for a friend arrives in a sync, any pending request from
     * that friend gets the new nickname and avatar.
     */
    private FriendRequestDao friendExtraDao;
    /**
     * Holds the last sync time under the key "friend"; each sync reads it before sending and
     * writes it when friend objects arrive.
     */
    private CacheController preferenceStore;

    /**
     * The caller supplies the FriendDao, while the request store and CacheController are obtained
     * from the context here.
     */
    public FriendListPresenter(Context context, FriendDao friendDao) {
        this.context = context;
        this.friendDao = friendDao;
        preferenceStore = CacheController.getInstance(context);
        friendExtraDao = new FriendRequestDao(context);
    }

    /**
     * Sent with each request. For another user it is cleared on page 1 and updated from each 200
     * response; for the own list each sync rereads it from the preference store.
     */
    private long lastReqTime = 0;
    private long userId;
    private int page;
    private int pageSize;
    /**
     * Taken from the server response for other users, or computed from the database in
     * loadLocalFriends for the own list.
     */
    private long totalCount;
    private long pageCount;
    /**
     * Last message obtained from the handler, shared by every sender; it is only meaningful
     * between obtainMessage and sendMessage.
     */
    Message msg;

    /**
     * Current page handed to showList (code 200). It is refilled, or a server page replaces it, on
     * every load, so it always holds one page.
     */
    private ArrayList<SongDetail> friends = new ArrayList<SongDetail>();
    /**
     * Whole own-friend list, rebuilt by each loadLocalFriends and passed to onCachedList through
     * code 300.
     */
    private ArrayList<SongDetail> cachedFriends = new ArrayList<SongDetail>();

    @Override
    public void load(long userId, int page, int numPerPage, BookmarkCallbacks.Result listView) {
        this.listView = listView;
        this.userId = userId;
        this.page = page;
        this.pageSize = numPerPage;
        if (userId == AppApplication.currentUser.getUserId()) {
            loadLocalFriends(false);
            if (page==1) {
                FriendSyncThread friendSyncThread = new FriendSyncThread();
                friendSyncThread.start();
            }
        } else {
            // reset lastReqTime
            if (page==1) lastReqTime = 0;
            requestFriendList(userId, page, numPerPage);
        }
    }

    /**
     * Builds the request from the signed-in user, the target user, lastReqTime and the paging
     * values. The outcome reaches the view only through handler messages: 100 on connect, 200 on
     * success, and the error code otherwise.
     */
    public void requestFriendList(long userId, int page, int numPerPage) {
        UserListFriendReq req = new UserListFriendReq.Builder()
                .loginUserId(AppApplication.currentUser.getUserId())
                .userId(userId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(numPerPage)
                .build();

        SessionManager.getInstance(context).sendBytes(-268111818, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    // Frames of any other message type are ignored, so only replies of this
                    // request's type are parsed.
                    if (frame == null || frame.getMsgType() != -268111818) return;

                    UserListFriendResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserListFriendResp.class);
                    long state = resp.state;
                    // Any state other than 200 is passed to sendError with the server's message,
                    // so the state itself becomes the handler code.
                    if (state == 200L) {
                        lastReqTime = resp.result.lastReqTime;
                        List<UserListFriendResp.ObjFriend> objFriends = resp.result.objFriend;
                        totalCount = resp.result.totalCount;
                        pageCount = resp.result.pageCount;

                        // Built as a new list and then swapped into friends, so a list already
                        // handed to the view is not cleared or changed by this response.
                        final ArrayList<SongDetail> pageFriends = new ArrayList<SongDetail>();
                        for (UserListFriendResp.ObjFriend objFriend: objFriends) {
                            SongDetail song = new SongDetail();
                            song.setUserId(objFriend.userId);
                            song.setNickname(objFriend.nickname);
                            song.setAvatar(AppUtils.toImageUrl(objFriend.avatar));
                            song.setLevel(objFriend.level);
                            song.setSignature(objFriend.signature);
                            song.setCommonFriendCount(objFriend.commonFriendCount);
                            song.setFriendState(objFriend.friendState);
                            song.setFollowState(objFriend.followState);
                            song.setPaidVoice(true);
                            pageFriends.add(song);
                        }
                        friends = pageFriends;
                        if (handler!=null) {
                            msg = handler.obtainMessage();
                            msg.what = 200;
                            // False tells the view more pages may follow; only
                            // loadLocalFriends(true) posts true.
                            msg.obj = false;
                            handler.sendMessage(msg);
                        }
                    } else {
                        sendError((int) state, resp.msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {
                // Maps 503, 504 and 501 to the overTime, noNetwork and connectFail strings; any
                // other code is sent with an empty message.
                String msg = "";
                if (errorCode == 503) {
                    msg = context.getResources().getString(R.string.overTime);
                } else if (errorCode == 504) {
                    msg = context.getResources().getString(R.string.noNetwork);
                } else if (errorCode == 501) {
                    msg = context.getResources().getString(R.string.connectFail);
                }
                sendError(errorCode, msg);
            }
        });
    }

    @Override
    public void refresh(long userId, int page, int numPerPage, BookmarkCallbacks.Result listView) {
        this.listView = listView;
        this.userId = userId;
        this.page = page;
        this.pageSize = numPerPage;

        refreshing = true;
        FriendSyncThread friendSyncThread = new FriendSyncThread();
        friendSyncThread.start();
    }

    @Override
    public void loadMore(long userId, int page, int numPerPage, BookmarkCallbacks.Result listViewInterface) {
        this.listView = listViewInterface;
        this.userId = userId;
        this.page = page;
        this.pageSize = numPerPage;

        // For the own list a reload uses only the database and sends no request. Passing true
        // marks the list as finished. Any other user's list is requested page by page.
        if (userId == AppApplication.currentUser.getUserId()) {
            loadLocalFriends(true);
        } else {
            requestFriendList(userId, page, numPerPage);
        }
    }

    private boolean refreshing = false;
    /**
     * Runs one incremental sync and is its own MessageCallback, so the reply to the request sent
     * in run arrives in onMessage below.
     */
    public class FriendSyncThread extends Thread implements MessageCallback {
        @Override
        public void run() {
            // userId is the field set by the last call; if it is no longer the signed-in user,
            // this falls back to the full paged request.
            if (AppApplication.currentUser.getUserId() == userId) {
                // The stored value must parse as a long, or parseLong throws and run ends without
                // sending anything.
                lastReqTime = Long.parseLong(preferenceStore.getUpdateTime("friend"));
                UserListFriendReq req = new UserListFriendReq.Builder()
                        .loginUserId(AppApplication.currentUser.getUserId())
                        .userId(userId)
                        .lastReqTime(lastReqTime)
                        .page(page)
                        .pageSize(pageSize)
                        .build();

                SessionManager.getInstance(context).sendBytes(-268111800, req.toByteArray(), this);
            } else {
                requestFriendList(userId, page, pageSize);
            }
        }

        @Override
        public void onConnected() {
            if (handler != null) {
                handler.sendEmptyMessage(100);
            }
        }

        @Override
        public void onMessage(Frame frame) {
            try {
                if (frame == null || frame.getMsgType() != -268111800) return;

                UserListFriendIncResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserListFriendIncResp.class);
                if (resp.state == 200L) {
                    long respTime = resp.result.lastReqTime;
                    // This local list of ids shadows the friends field; it is used only when no
                    // full friend objects arrive, to fetch their details through
                    // FollowerUserListLoader.
                    List<Long> friends = resp.result.userIdArray;
                    List<Long> deleteFriends = resp.result.delFriendIdArray;
                    List<UserListFriendIncResp.ObjFriend> objFriends = resp.result.objFriend;

                    // delete friends
                    if (deleteFriends!=null && !deleteFriends.isEmpty()) {
                        // Each removed id is deleted under the signed-in owner, so the reload that
                        // follows no longer shows it.
                        for (int i=0;i<deleteFriends.size();i++) {
                            friendDao.deleteFriend(AppApplication.currentUser.getUserId(), deleteFriends.get(i));
                        }
                    }

                    // refresh from database
                    handler.sendEmptyMessage(400);

                    // do insert friends
                    if (objFriends!=null && !objFriends.isEmpty()) {
                        // Each friend becomes a RankedItem stamped with the owner and the response
                        // time. The sync time is stored only when at least one friend object
                        // arrives.
                        List<RankedItem> items = new ArrayList<RankedItem>();
                        preferenceStore.setUpdateTime("friend", respTime);
                        for (UserListFriendIncResp.ObjFriend objFriend: objFriends) {
                            RankedItem item = new RankedItem();
                            item.setUserId(objFriend.userId);
                            item.setNickname(objFriend.nickname);
                            item.setAvatar(AppUtils.toImageUrl(objFriend.avatar));
                            item.setLevel(objFriend.level);
                            item.setSignature(objFriend.signature);
                            item.setCommonFriendCount(objFriend.commonFriendCount);
                            item.setFriendState(objFriend.friendState);
                            // followState is copied only when present; otherwise the item keeps
                            // its default.
                            if (objFriend.followState!=null) item.setFollowState(objFriend.followState);
                            item.setOwnerId(AppApplication.currentUser.getUserId());
                            item.setLastReqTime(respTime);
                            item.setFriendTime(objFriend.friendTime);
                            items.add(item);

                            // Ids are passed as strings here, with the friend as sender and the
                            // signed-in user as receiver, while updateRequest takes them as
                            // numbers in the opposite order.
                            if (friendExtraDao.hasRequest(objFriend.userId + "", AppApplication.currentUser.getUserId() + "")) {
                                String[] keys = {"fromNickname", "fromAvatar"};
                                String[] value = {objFriend.nickname, AppUtils.toImageUrl(objFriend.avatar)};
                                friendExtraDao.updateRequest(AppApplication.currentUser.getUserId(), objFriend.userId, keys, value);
                            }
                        }

                        if (items.size()>0) {
                            // Items are put into RankedItem's natural order before being saved in
                            // one batch.
                            Collections.sort(items);
                            friendDao.saveFriends(items);
                        }

                        // The user's friend count is recounted from the database after the save,
                        // and the 400 that follows reloads the list with the saved rows.
                        AppApplication.currentUser.setFriendCount(friendDao.countFriends(AppApplication.currentUser.getUserId(), 2L));
                        handler.sendEmptyMessage(400);
                    } else if (friends.size() > 0){
                        // then query friends userInfo
                        new FollowerUserListLoader(context, handler, 0, friends, 0).requestFriends();
                    }

                } else {
                    // On a rejected state the database is reloaded only during a refresh, so a
                    // plain page-1 load keeps the page it already posted.
                    if (refreshing) {
                        loadLocalFriends(true);
                        refreshing = false;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (refreshing) {
                    loadLocalFriends(true);
                    refreshing = false;
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            // Network errors show nothing unless a refresh is running; in that case the local list
            // is posted as finished.
            if (refreshing) {
                loadLocalFriends(true);
                refreshing = false;
            }
        }
    }

    @Override
    public void release() {

    }

    /**
     * Runs on the caller's thread and posts code 200 for the current page, then code 300 for the
     * whole list. The 2L argument is passed to the count and to both queries, so the counts match
     * the rows.
     */
    private void loadLocalFriends(boolean isNotifyEnd) {
        // reload the current page and the full list from the database
        totalCount = friendDao.countFriends(userId, 2L);
        // Example: 45 friends with pageSize 20 gives 45 / 20.0 = 2.25, and the ceiling is 3 pages.
        // With pageSize 0 the division gives Infinity, which casts to Integer.MAX_VALUE, or NaN,
        // which casts to 0 when there are no friends.
        pageCount = (int) Math.ceil((double) totalCount / pageSize);
        // The list is emptied in place, so the same object previously passed to onResult is
        // cleared and refilled.
        friends.clear();
        List<RankedItem> items = friendDao.getFriendsPage(userId, 2L, page, pageSize);
        for (RankedItem item : items) {
            SongDetail song = new SongDetail();
            song.setUserId(item.getUserId());
            song.setNickname(item.getNickname());
            song.setAvatar(item.getAvatar());
            song.setLevel(item.getLevel());
            song.setSignature(item.getSignature());
            song.setCommonFriendCount(item.getCommonFriendCount());
            song.setFriendState(item.getFriendState());
            song.setFollowState(item.isFollowState());
            song.setPaidVoice(true);
            friends.add(song);
        }
        if (handler!=null) {
            msg = handler.obtainMessage();
            msg.what = 200;
            msg.obj = isNotifyEnd;
            handler.sendMessage(msg);
        }

        cachedFriends.clear();
        // Fetches the whole list as page 1, with the total count as the page size; with no friends
        // the page size is 0.
        List<RankedItem> allFriends = friendDao.getFriendsPage(userId, 2L, 1, (int)totalCount);
        for (RankedItem item : allFriends) {
            SongDetail song = new SongDetail();
            song.setUserId(item.getUserId());
            song.setNickname(item.getNickname());
            song.setAvatar(item.getAvatar());
            song.setLevel(item.getLevel());
            song.setSignature(item.getSignature());
            song.setCommonFriendCount(item.getCommonFriendCount());
            song.setFriendState(item.getFriendState());
            song.setFollowState(item.isFollowState());
            song.setPaidVoice(true);
            cachedFriends.add(song);
        }
        if (handler!=null) handler.sendEmptyMessage(300);
    }

    /**
     * Bound to the main looper, so view callbacks run on the UI thread whichever thread posts the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (listView!=null) {
                switch (msg.what) {
                    case 100:
                        listView.onStart();
                        break;
                    case 200:
                        // A 200 message must carry a Boolean in obj, or the unboxing cast throws.
                        boolean onEnd = (boolean) msg.obj;
                        listView.onResult(page, pageCount, totalCount, friends, onEnd);
                        break;
                    case 400:
                        // reload database onEnd
                        loadLocalFriends(true);
                        break;
                    case 300:
                        listView.onCachedList(cachedFriends);
                        break;
                    default:
                        // Every other code is treated as an error whose obj must be a String or
                        // null.
                        String str = (String) msg.obj;
                        listView.onError(msg.what, str);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    /**
     * The error code becomes the message code, so it reaches the default branch unless it equals
     * 100, 200, 300 or 400.
     */
    private void sendError(int errorCode, String message) {
        if (handler!=null) {
            msg = handler.obtainMessage();
            msg.what = errorCode;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

}
