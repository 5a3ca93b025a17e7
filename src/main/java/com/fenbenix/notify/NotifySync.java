/*
 * Keeps the local notice store in step with the push server. It pulls system notices and group
 * join requests, turns each reply into SearchParams rows saved through SystemNoticeDao, and
 * applies side effects to the friend, group and user tables. Requests go out through
 * SessionManager.sendBytes with a numeric message code, and each callback hands the reply Frame to
 * handleResponse, which switches on that same code. dealGroupApply leaves its notice and status in
 * fields that handleResponse reads when the reply arrives. dispatchCached serves stored notices to
 * the ProgressCallback, split into a group list and a system list.
 */
package com.fenbenix.notify;

import Jjd.messagePush.vo.common.req.DeleteManyNotifReq;
import Jjd.messagePush.vo.common.req.PullReqGroupReq;
import Jjd.messagePush.vo.common.req.PullSysNotifReq;
import Jjd.messagePush.vo.common.resp.DeleteManyNotifResp;
import Jjd.messagePush.vo.common.resp.PullReqGroupResp;
import Jjd.messagePush.vo.common.resp.PullSysNotifResp;
import Jjd.messagePush.vo.group.req.GroupApplyDealReq;
import Jjd.messagePush.vo.group.resp.GroupApplyDealResp;

import de.greenrobot.event.EventBus;
import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.ad.callback.SwitchCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.FriendDao;
import com.fenbenix.database.FriendRequestDao;
import com.fenbenix.database.GroupDao;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.SystemNoticeDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.SearchParams;
import com.fenbenix.model.TextHolder;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one ProgressCallback: group-apply replies and cache reads report through it,
 * while the fields below carry state from a request to its reply.
 */
public class NotifySync {

    /**
     * Gets onGroupApplyDealt after every group-apply reply and onSuccess with the chosen cached
     * list; both calls are made without a null check.
     */
    private ProgressCallback callback;
    /**
     * The notice from the latest dealGroupApply call; its offset (group id), expire time
     * (applicant id) and limit pick the row that the reply updates or deletes.
     */
    private SearchParams currentNotice;
    /**
     * Status sent with the latest group-apply request, written as text into the agreest column
     * when the server answers 200.
     */
    private long acpStatus;
    private SwitchCallback listener;
    /**
     * Newest update time in the notice table, read at the start of each pullNotices and sent,
     * widened to long, as lastReqTime in both pull requests.
     */
    private int lastSyncTime;
    private SystemNoticeDao noticeDao;
    private UserDao userDao;

    /**
     * Both DAOs are looked up once here from the application context and reused by every later
     * call.
     */
    public NotifySync(final ProgressCallback switcher) {
        callback = switcher;
        noticeDao = SystemNoticeDao.getInstance(AppApplication.context);
        userDao = UserDao.getInstance(AppApplication.context);
    }

    /**
     * Reads only the local store, with no network call, and the callback's onSuccess runs on the
     * calling thread before this returns.
     */
    public void reloadNotices(int page, boolean groupNotices) {
        //取缓存数据
        dispatchCached(page, groupNotices);
    }

    /**
     * 检查系统通知
     */
    public void pullNotices() {
        // Read fresh on every call, so rows saved by an earlier pull move this value forward for
        // the next one.
        lastSyncTime = noticeDao.getLatestUpdateTime();
        PullSysNotifReq req = new PullSysNotifReq.Builder().userId(AppApplication.currentUser.getUserId()).lastReqTime((long) lastSyncTime).build();
        SessionManager.getInstance(AppApplication.context).sendBytes(
                -267796472, req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {}

                    @Override
                    public void onMessage(Frame message) {
                        try {
                            handleResponse(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // onError is empty here, so a failure is only printed. If the throw
                            // comes inside the first system-notice loop, friend or group changes
                            // already made stay, while saveAll and the server delete are skipped.
                            onError(402);
                        }
                    }

                    @Override
                    public void onError(int errCode) {}
                });

        // Sent right after the system-notice request, without waiting for its reply and with the
        // same lastSyncTime.
        PullReqGroupReq pullReqGroupReq = new PullReqGroupReq.Builder().userId(AppApplication.currentUser.getUserId())
                .lastReqTime((long) lastSyncTime).build();
        SessionManager.getInstance(AppApplication.context).sendBytes(
                -267796458, pullReqGroupReq.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame message) {
                        try {
                            handleResponse(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(402);
                        }
                    }

                    @Override
                    public void onError(int errCode) {

                    }
                });
    }

    /**
     * 群组申请处理
     */
    public void dealGroupApply(final SearchParams notice, final long acceptStatus) {
        // Both fields are read only when the reply arrives. A second call before the first reply
        // overwrites them, and the first reply then acts on the second notice.
        currentNotice = notice;
        acpStatus = acceptStatus;
        // The notice holds the group id in offset and the applicant id in expire time, the same
        // way the group-request case in handleResponse stores them.
        GroupApplyDealReq req = new GroupApplyDealReq.Builder().userId(AppApplication.currentUser.getUserId()).acpStatus(acceptStatus)
                .groupId(notice.getOffset()).applyUserId(notice.getExpireTime()).build();
        SessionManager.getInstance(AppApplication.context).sendBytes(-267980750,
                req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame message) {
                        try {
                            // A failure here does not call onError, and the callback gets no
                            // onGroupApplyDealt.
                            handleResponse(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errCode) {

                    }
                });
    }

    /**
     * Frame types with no case are ignored. Each case parses the body with the shared wire parser,
     * and an IOException from that parse goes to the caller's catch.
     */
    private void handleResponse(Frame frame) throws IOException {
        switch (frame.getMsgType()) {
            case -267980750:
                long state = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupApplyDealResp.class).state;
                // 200 writes the sent status into agreest, 302 (member already in the group)
                // forces agreest to 1, 303 (group disbanded) deletes the request row, and 304
                // (group full) only shows a toast.
                if (state == 200) {//成功
                    String[] columns = {"agreest"};
                    String[] values = {"" + acpStatus};
                    noticeDao.updateNoticeForApplicant(AppApplication.currentUser.getUserId(),
                            currentNotice.getOffset(), currentNotice.getExpireTime(), columns, values);
                } else if (state == 302) {
                    ToastUtil.show(AppApplication.context, "该成员已在群中");
                    String[] columns = {"agreest"};
                    String[] values = {"1"};
                    noticeDao.updateNoticeForApplicant(AppApplication.currentUser.getUserId(),
                            currentNotice.getOffset(), currentNotice.getExpireTime(), columns, values);

                } else if (state == 303) {
                    ToastUtil.show(AppApplication.context, "群组已解散");
                    // The limit goes to the delete as well; for a row stored by the group-request
                    // case it is 0.
                    noticeDao.deleteWithApplicant(AppApplication.currentUser.getUserId(),
                            currentNotice.getOffset(), currentNotice.getExpireTime(), currentNotice.getLimit());
                } else if (state == 304) {
                    ToastUtil.show(AppApplication.context, "群组成员已达上限");
                }
                // Reported for every state, including ones not handled above, narrowed to int.
                callback.onGroupApplyDealt((int) state);
                break;
            case -267796472:
                // Reply to the system-notice pull; the loops below read data without a further
                // null check.
                PullSysNotifResp pullSysNotifResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PullSysNotifResp.class);
                Logger2.debug("拉取系统通知成功==" + pullSysNotifResp, new Object[0]);
                List<SearchParams> notices = new ArrayList<>();
                List<PullSysNotifResp.ObjSysNotif> data = pullSysNotifResp.objSysNotif;
                // One notice outside the group type set is enough to raise the system badge, and
                // the event is posted once after the loop.
                if (data != null && !data.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {
                        // Types 7, 8, 9 and 16 to 20 only set groupNoticeUnread; every other type also
                        // flags hasUnseeNewSystemNotice on the user row and sets systemNoticeUnread. The
                        // same type set, plus 0, forms the special list in dispatchCached, so keep
                        // both lists in step.
                        if (data.get(i).msgType != 7 && data.get(i).msgType != 8 && data.get(i).msgType != 9 && data.get(i).msgType != 16 && data.get(i).msgType != 17 && data.get(i).msgType != 18 && data.get(i).msgType != 19 && data.get(i).msgType != 20) {
                            userDao.updateUserFields("" + AppApplication.currentUser.getUserId(),
                                    new String[]{"hasUnseeNewSystemNotice"}, new String[]{"1"});
                            AppUtils.systemNoticeUnread = 1;
                        } else {
                            AppUtils.groupNoticeUnread = 1;
                        }
                    }
                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                }
                // Each notice becomes a row: limit holds msgType, offset and retry interval hold
                // relId, timeout holds this reply's thisReqTime, and end time holds the current
                // user id.
                for (int i = 0; i < data.size(); i++) {
                    SearchParams x = new SearchParams();
                    x.setQuery(data.get(i).title);
                    x.setTotal(data.get(i).releaseTime);
                    x.setLimit(data.get(i).msgType);
                    x.setToken(data.get(i).linkAddress);
                    x.setKeyword(data.get(i).msg);
                    if (data.get(i).relId != null) {
                        x.setRetryInterval(data.get(i).relId);
                    }
                    x.setOffset(data.get(i).relId);
                    x.setStartTime(0);
                    x.setTimeout(pullSysNotifResp.thisReqTime);
                    x.setEndTime(AppApplication.currentUser.getUserId());

                    //好友通知
                    if (x.getQuery().equals("删除好友通知")) {
                        FriendDao friendDao = new FriendDao(AppApplication.context);
                        friendDao.deleteFriend(x.getEndTime(), x.getRetryInterval());
                    } else {
                        if (x.getQuery().equals("添加好友通知")) {
                            FriendDao friendDao = new FriendDao(AppApplication.context);
                            // A known friend gets friendState 2; otherwise a new friend row is
                            // built from the notice, with sort order 2 and the release time as its
                            // update time.
                            if (friendDao.isFriend(AppApplication.currentUser.getUserId(), x.getRetryInterval())) {
                                String[] columns = new String[]{"friendState"};
                                String[] values = new String[]{"2"};
                                friendDao.updateFriend(AppApplication.currentUser.getUserId(), x.getRetryInterval(), columns, values);
                            } else {
                                RankedItem item = new RankedItem();
                                item.setId(x.getRetryInterval());
                                // The name is the keyword text before the first 已, so a keyword
                                // such as "abc已…" gives "abc". Without 已, indexOf returns -1,
                                // substring throws, and handling of the whole frame stops.
                                item.setTitle(x.getKeyword().substring(0, x.getKeyword().indexOf("已")));
                                item.setUpdatedTime(x.getTotal());
                                item.setSortOrder(2L);
                                item.setCreatedTime(AppApplication.currentUser.getUserId());
                                friendDao.saveFriend(item);
                            }
                            FriendRequestDao friendRequestDao = new FriendRequestDao(AppApplication.context);
                            // A stored request from this sender to the current user is set to
                            // status 1.
                            boolean hasRequest = friendRequestDao.hasRequest(String.valueOf(x.getRetryInterval()), String.valueOf(x.getEndTime()));
                            if (hasRequest) {
                                friendRequestDao.updateRequestStatus(1L, String.valueOf(x.getRetryInterval()));
                            }
                        } else if (data.get(i).msgType == 7 || data.get(i).msgType == 8) {
                            // Types 7 and 8 delete the local group keyed by relId for the current
                            // user.
                            GroupDao dao = GroupDao.getInstance(AppApplication.context);
                            dao.deleteGroup("" + data.get(i).relId, "" + x.getEndTime());
                        } else if (data.get(i).msgType == 15) {
                            // Type 15 sets the fan flag in memory, in AppUtils and on the user
                            // row, and posts two TextHolder events.
                            AppUtils.fansUnread = 1;
                            AppApplication.currentUser.setIsFan(1);
                            EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                            EventBus.getDefault().post(new TextHolder("MainPageMyFragment"));
                            UserDao dao = UserDao.getInstance(AppApplication.context);
                            String[] columns = new String[]{"isFan"};
                            String[] values = new String[]{"1"};
                            dao.updateUserFields("" + AppApplication.currentUser.getUserId(), columns, values);
                        } else if (data.get(i).msgType == 16 || data.get(i).msgType == 17) {
                            // Types 16 and 17 key on linkAddress, not relId. They clear the group,
                            // its members, voices and discussions for the current user.
                            HwGroupDao mHwGroupDao = HwGroupDao.getInstance(AppApplication.context);
                            mHwGroupDao.deleteGroup(data.get(i).linkAddress,
                                    AppApplication.currentUser.getUserId());
                            GroupMemberDao mHwGroupMemberDao = GroupMemberDao.getInstance(AppApplication.context);
                            mHwGroupMemberDao.deleteMembersBySerial(
                                    data.get(i).linkAddress, AppApplication.currentUser.getUserId());
                            VoiceDao mVoiceDao = VoiceDao.getInstance(AppApplication.context);
                            mVoiceDao.deleteVoicesBySerial(data.get(i).linkAddress,
                                    AppApplication.currentUser.getUserId());
                            DiscussDao discussDao = DiscussDao.getInstance(AppApplication.context);
                            discussDao.deleteDiscussesBySerial(
                                    data.get(i).linkAddress,
                                    AppApplication.currentUser.getUserId());
                        }
                        // This runs after the branches above. Type 8 deletes the stored notice for
                        // relId, yet its new row is still added and saved below.
                        if (data.get(i).msgType == 8) {
                            noticeDao.deleteNotice(AppApplication.currentUser.getUserId(), data.get(i).relId);
                        } else if (data.get(i).msgType == 20) {
                            // Type 20 rows carry page size 1, while group-request rows carry 2.
                            x.setPageSize(1);
                        }
                        notices.add(x);
                    }
                }
                // Saved in one call after all side effects; saveAll runs even when the list is
                // empty.
                noticeDao.saveAll(notices);
                // This second pass runs after saveAll, so a type 20 row from this same reply can
                // already be found. Type 7 sets agreest to 0 and type 20 sets it to 1 on the
                // stored type 20 row with that relId.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).msgType == 7) {
                        if (noticeDao.exists(AppApplication.currentUser.getUserId(), data.get(i).relId, 20)) {
                            String[] columns = new String[]{"agreest"};
                            String[] values = new String[]{"0"};
                            noticeDao.updateNotice(AppApplication.currentUser.getUserId(), data.get(i).relId, columns, values);
                        }
                    } else if (data.get(i).msgType == 20) {
                        if (noticeDao.exists(AppApplication.currentUser.getUserId(), data.get(i).relId, 20)) {
                            String[] columns = new String[]{"agreest"};
                            String[] values = new String[]{"1"};
                            noticeDao.updateNotice(AppApplication.currentUser.getUserId(), data.get(i).relId, columns, values);
                        }
                    }
                }
                // The server copy is deleted once at least one notice was kept, as after a pushed
                // notice. Nothing sets listener yet, so onUnread is not heard.
                if (notices.size() > 0) {
                    if (listener != null) {
                        listener.onUnread(3, true);
                    }
                    deleteServerNotices(pullSysNotifResp.thisReqTime);
                }
                break;
            case -267796458:
                // Reply to the group join-request pull; each request becomes one row.
                PullReqGroupResp pullReqGroupResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PullReqGroupResp.class);
                List<SearchParams> notice = new ArrayList<>();
                List<PullReqGroupResp.ObjGroupReq> groupReqData = pullReqGroupResp.objGroupReq;
                for (int i = 0; i < groupReqData.size(); i++) {
                    SearchParams x = new SearchParams();
                    x.setEndTime(AppApplication.currentUser.getUserId());
                    x.setKeyword(groupReqData.get(i).applyNickname);
                    // Limit 0 marks these rows as group requests, which dispatchCached then puts
                    // in the group list.
                    x.setLimit(0);
                    x.setOffset(groupReqData.get(i).groupId);
                    x.setExpireTime(groupReqData.get(i).applyUserId);
                    x.setTotal(groupReqData.get(i).createTime);
                    x.setSign(groupReqData.get(i).groupName);
                    x.setRemark(groupReqData.get(i).msg);
                    x.setStartTime(0);
                    x.setPageSize(2);
                    x.setTimeout(pullReqGroupResp.thisReqTime);
                    notice.add(x);
                }
                // saveAll runs once after the loop on the full list, and the events below are
                // posted once per pull that returned requests.
                if (notice.size() > 0) {
                    noticeDao.saveAll(notice);
                    AppUtils.groupNoticeUnread = 1;
                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                    EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
                }
                break;
        }
    }

    /**
     * delType 2 with lastReqTime asks the server to drop the system notices this client has
     * just saved; the reply is only logged.
     */
    private void deleteServerNotices(long lastReqTime) {
        // lastReqTime here is thisReqTime from the reply just saved, not lastSyncTime.
        DeleteManyNotifReq deleteManyNotifReq = new DeleteManyNotifReq.Builder().userId(AppApplication.currentUser.getUserId()).lastReqTime(lastReqTime).delType((long) 2).build();
        SessionManager.getInstance(AppApplication.context).sendBytes(-267784172, deleteManyNotifReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame message) {
                // The reply code is checked before parsing, and any other frame is ignored.
                if (message.getMsgType() == -267784172) {
                    try {
                        DeleteManyNotifResp resp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), DeleteManyNotifResp.class);
                        Logger2.debug("删除服务器系统通知缓存==" + resp.toString(), new Object[0]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * At most 100 notices from the page are read. Limit 0 (group requests) and types 7, 8, 9 and 16
     * to 20 go to the group notice list; everything else goes to the system notice list. Only the
     * list chosen by groupNotices is shown.
     */
    private void dispatchCached(int page, boolean groupNotices) {
        List<SearchParams> special = new ArrayList<>();
        List<SearchParams> normal = new ArrayList<>();
        // Reads the given page with 100 as the row count; the split below depends only on each
        // row's limit.
        List<SearchParams> cached = noticeDao.getNotices(page, 100);
        if (cached.size() > 0) {
            for (int i = 0; i < cached.size(); i++) {
                // For example, a row with limit 15 goes to normal, while limit 0 or 20 goes to
                // special.
                final long flag = cached.get(i).getLimit();
                if (flag == 0 || flag == 7 || flag == 8 || flag == 9 || flag == 16 || flag == 17 || flag == 18 || flag == 19 || flag == 20) {
                    special.add(cached.get(i));
                } else {
                    normal.add(cached.get(i));
                }
            }
        }
        // The chosen list is passed even when empty, so each reload ends in one onSuccess call
        // with true.
        if (groupNotices) {
            callback.onSuccess(special, true);
        } else {
            callback.onSuccess(normal, true);
        }
    }

    public void markRead(final long userId) {
        // The write runs on a new thread, so this returns before the status is stored and no
        // completion is reported. A reload made right after may still read the old status.
        new Thread(new Runnable() {
            @Override
            public void run() {
                noticeDao.updateStatus(userId, 1L);
            }
        }).start();
    }


    public void setLatestNoticeKey(String key) {
        // Both branches pass key unchanged; the null is cast so that the call binds to the String
        // parameter.
        if (key == null) {
            noticeDao.deleteByReleaseTime((String) null);
        } else {
            noticeDao.deleteByReleaseTime(key);
        }
    }

    public int getPageCount() {
        // The count comes from the DAO with 15 as its argument, separate from the 100 rows that
        // dispatchCached reads per page.
        return noticeDao.getPageCount(15);
    }
}
