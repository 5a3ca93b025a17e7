/*
 * Keeps a local database of group members in step with the push server and reports the results
 * through callbacks. loadMembers first shows the stored members, then, depending on the cached
 * sync time, may fetch the id list and member details in batches; onMessage chains each batch
 * reply into the next request, and handleMemberListResponse saves it. removeMembers and
 * inviteMembers send one request each, then update the stored rows and member count.
 * pullGroupUpdates applies server-side additions and deletions across all groups. Background
 * threads do most database work and post results to the handler, so those results are delivered on
 * the thread that created the manager.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.DelManyMemberReq;
import Jjd.messagePush.vo.group.req.GroupMemberIncReq;
import Jjd.messagePush.vo.group.req.GroupMemberListInitReq;
import Jjd.messagePush.vo.group.req.GroupMemberListReq;
import Jjd.messagePush.vo.group.req.IncClearReq;
import Jjd.messagePush.vo.group.req.InviteManyReq;
import Jjd.messagePush.vo.group.resp.DelMemberResp;
import Jjd.messagePush.vo.group.resp.GroupMemberIncResp;
import Jjd.messagePush.vo.group.resp.GroupMemberListIncResp;
import Jjd.messagePush.vo.group.resp.GroupMemberListResp;
import Jjd.messagePush.vo.group.resp.InviteResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.h.h.callback.ActionCallback;
import com.fenbenix.h.h.callback.ErrorCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.GroupDao;
import com.fenbenix.database.GroupMemberDao2;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance serves one member load at a time: loadMembers overwrites group, userId and
 * listener, and the batch chain in onMessage reads those fields, so a second call before the chain
 * ends makes later replies use the new values.
 */
public class GroupMemberManager implements MessageCallback {
    private Context context;
    private GroupDao groupDao;
    private GroupMemberDao2 memberDao;
    private CacheController cacheStore;
    private PageCallback listener;
    private ActionCallback deleteCallback;
    private ErrorCallback inviteCallback;
    /**
     * Set by onError and cleared by any reply in onMessage; while it is set, loadMembers refetches
     * even when the cached interval has not elapsed.
     */
    private boolean failed = false;
    /**
     * True while the next reply to onMessage is expected to be the id list rather than a batch of
     * member details; onMessage clears it on first use.
     */
    private boolean awaitingList = false;
    private Group group;
    private long userId;
    private List<Long> memberIds;//本地存储的成员id
    /**
     * Counts detail replies since loadMembers reset it; handleMemberListResponse reloads the
     * stored list for the listener only when this equals 1, that is, after the first batch.
     */
    private int reqCount;
    private List<Long> recentIds;//本次请求信息的成员Id列表

    public GroupMemberManager(Context context) {
        this.context = context;
        memberDao = GroupMemberDao2.getInstance(context);
        groupDao = GroupDao.getInstance(context);
        cacheStore = CacheController.getInstance(context);
        memberIds = new ArrayList<Long>();
        recentIds = new ArrayList<Long>();
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the manager; 103 and 104 come from the remove and invite threads, and any other
     * what, including the 0 of a plain new Message(), carries a member list for listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 103://刷新
                    deleteCallback.onFinish();
                    break;
                case 104://批量邀请成员
                    inviteCallback.onFinish();
                    break;
                default:
                    // Unchecked cast: both senders of such messages put the result of
                    // memberDao.getMembers into obj.
                    listener.onLoaded((List<GroupMember>)msg.obj);
                    break;
            }
        }
    };

    //读取本地成员
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            // Runs off the calling thread; group and userId are the fields set by loadMembers just
            // before this thread is started.
            message.obj = memberDao.getMembers("" + group.getGroupId(), "" + userId);
            handler.sendMessage(message);
        }
    };

    //    从服务器拉取群成员信息
    public void loadMembers(long userId, Group group, PageCallback listener) {
        this.listener = listener;
        this.group = group;
        this.userId = userId;
        listener.onStart();
      //    从缓存中读取并显示
        new Thread(loadRunnable).start();
        //从缓存取出上次更新群成员的时间
        String time = cacheStore.getGroupUpdateTime("group_member", group.getGroupId());
        // Current time in seconds; its difference from the cached value is compared against the
        // cached interval below.
        long now = new Date().getTime() / 1000;
        // With a cached time of 0, member details are requested directly when the group already
        // carries member ids; otherwise the id list is fetched first, and onMessage turns it into
        // detail requests.
        if (Integer.parseInt(time) == 0) {
            if ((group.getMemberUserIds() != null) && (group.getMemberUserIds().size() > 0)) {//从数据库是否存在群成员id
                this.reqCount = 0;
                awaitingList = false;
                requestMemberInfo(group.getMemberUserIds());
            } else {
                this.reqCount = 0;
                awaitingList = true;
                // lastReqTime is the cached time, which is 0 on this path.
                GroupMemberListReq req = new GroupMemberListReq.Builder().userId(userId).groupId(group.getGroupId()).lastReqTime(Long.parseLong(time)).build();
                SessionManager.getInstance(context).sendBytes(-267980767, req.toByteArray(), this);
            }
        } else if ((now - Integer.parseInt(time) > cacheStore.getGroupInterval("group_member", group.getGroupId())) || failed) {//超过缓存间隔或上次请求失败
            this.reqCount = 0;
            awaitingList = true;
            GroupMemberListReq req = new GroupMemberListReq.Builder().userId(userId).groupId(group.getGroupId()).lastReqTime(Long.parseLong(time)).build();
            SessionManager.getInstance(context).sendBytes(-267980767, req.toByteArray(), this);
        }
    }

    /**
     * Replaces memberIds with allIds and sends one detail request, covering a tail batch when
     * there are more than 50 ids and all of them otherwise. onMessage removes each answered batch
     * from memberIds and calls this again with the rest, so the chain ends once the list is empty
     * and nothing more is sent.
     */
    private void requestMemberInfo(List<Long> allIds) {
        memberIds.clear();
        memberIds.addAll(allIds);
        if (!allIds.isEmpty()) { //取出所有群成员ID，获取信息
            if (allIds.size() > 50) {
                recentIds = allIds.subList(allIds.size() - 50, allIds.size() - 1);//每次只请求末尾一批成员的信息
                GroupMemberListInitReq req = new GroupMemberListInitReq.Builder().userId(userId).groupId(group.getGroupId()).userIdArray(recentIds).build();
                SessionManager.getInstance(context).sendBytes(-267980776, req.toByteArray(), this);
            } else {
                recentIds = allIds;
                GroupMemberListInitReq req = new GroupMemberListInitReq.Builder().userId(userId).groupId(group.getGroupId()).userIdArray(allIds).build();
                SessionManager.getInstance(context).sendBytes(-267980776, req.toByteArray(), this);
            }
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(Frame frame) {
        // Any reply clears the failure flag, even one that later turns out to carry an error
        // state.
        failed = false;
        if (awaitingList) {
            // Cleared before parsing, so a parse failure or error state does not leave the next
            // reply treated as an id list.
            awaitingList = false;
            try {
                if (frame.getMsgType() == -267980767) {//获取群成员ID列表
                    GroupMemberListIncResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupMemberListIncResp.class);
                    if (response.state == 200) {
                        requestMemberInfo(response.result.userIdArray);//初始消息的群成员最新更新时间、用户id列表
                    } else {
                        // A non-200 state is reported as 404 with no retry; an IOException below
                        // is only logged.
                        listener.onError(404);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            // Detail reply: count it, drop the ids just requested, and request the remaining ids
            // before this reply is saved. For example, with 120 ids the first reply removes the
            // tail batch and the next request covers what remains; once memberIds is empty,
            // requestMemberInfo sends nothing.
            ++this.reqCount;
            for (long i : recentIds) {
                // The long is boxed, so this removes by value rather than by index.
                memberIds.remove(i);//取回用户信息后清除本地成员ID
            }

            // A copy is passed because requestMemberInfo clears memberIds before adding its
            // argument; passing memberIds itself would empty it.
            List<Long> list = new ArrayList<Long>();
            list.addAll(memberIds);
            requestMemberInfo(list);
            handleMemberListResponse(frame);
        }
    }

    @Override
    public void onError(int code) {
        // Remembered so that the next loadMembers refetches regardless of the cache interval.
        failed = true;
        listener.onError(code);
    }

    /**
     * Sends one delete request for all given members; on success, a background thread deletes each
     * local row, writes the new member count and posts 103 so that callback.onFinish runs on the
     * handler's thread. deleteCallback is a single field, so overlapping removals share whichever
     * callback was set last.
     */
    public void removeMembers(final Group group, final long userId, final List<GroupMember> members, final ActionCallback callback) {
        final List<Long> userIds = new ArrayList<Long>();
        for (GroupMember member : members) {
            userIds.add(member.getUserId());
        }

        deleteCallback = callback;
        //delMember
        DelManyMemberReq req = new DelManyMemberReq.Builder().groupId(group.getGroupId())
                .userId(userId).delUserIdList(userIds).build();
        SessionManager.getInstance(context).sendBytes(-267980779, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                callback.onStart();
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    DelMemberResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), DelMemberResp.class);
                    if (response.state == 200) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (long id : userIds) {
                                    memberDao.deleteMember("" + id, "" + group.getGroupId(), "" + userId);
                                }

                                // Example: a group reporting 10 members with 3 removed is stored
                                // with memberCount 7; the count comes from the Group object passed
                                // in, not from the database.
                                long memberCount = group.getGroupMembers() - members.size();
                                groupDao.updateGroup(new String[]{"memberCount"}, new String[]{"" + memberCount}, "" + group.getGroupId());
                                //通知刷新
                                handler.sendEmptyMessage(103);
                            }
                        }).start();
                    } else if (response.state == 501) {
                        // Only 501 and 502 are explained to the caller; any other non-200 state
                        // produces no callback.
                        callback.onMessage("你不是群主，不能踢出他人");
                    } else if (response.state == 502) {
                        callback.onMessage("被删除人不在该群中");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                // Only 501, 503 and 504 are mapped to messages, and other codes produce nothing;
                // the context check skips the message when no context is held.
                switch (code) {
                    case 501:
                        if (context != null) {
                            callback.onMessage(context.getString(R.string.connectFail));
                        }
                        break;
                    case 503:
                        if (context != null) {
                            callback.onMessage(context.getString(R.string.overTime));
                        }
                        break;
                    case 504:
                        if (context != null) {
                            callback.onMessage(context.getString(R.string.noNetwork));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Works like removeMembers: one invite request for all members; on success, the members are
     * saved locally, the stored count is raised by their number, and 104 is posted so that
     * callback.onFinish runs on the handler's thread.
     */
    public void inviteMembers(final long userId, final Group group, final List<GroupMember> members, final ErrorCallback callback) {
        final List<Long> userIds = new ArrayList<Long>();
        for (GroupMember member : members) {
            userIds.add(member.getUserId());
        }

        inviteCallback = callback;
        InviteManyReq req = new InviteManyReq.Builder().groupId(group.getGroupId()).userId(userId).inviteUserIdList(userIds).build();
        SessionManager.getInstance(context).sendBytes(-267980778, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                callback.onStart();
            }

            @Override
            public void onMessage(Frame frame) {
                try { //将邀请人存入数据库并刷新
                    InviteResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), InviteResp.class);
                    if (response.state == 200) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                memberDao.saveMembers(members, AppApplication.currentUser.getUserId());
                                // Example: 10 members plus 2 invited gives a memberCount of 12.
                                long memberCount = group.getGroupMembers() + members.size();
                                groupDao.updateGroup(new String[]{"memberCount"}, new String[]{"" + memberCount}, "" + group.getGroupId());
                                handler.sendEmptyMessage(104);//刷新
                            }
                        }).start();
                    } else if (response.state == 502) {
                        callback.onMessage("群成员已达上限");
                    } else if (response.state == 503) {
                        callback.onMessage("被邀请人已在群中");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Unlike removeMembers, a parse failure here is reported to the caller.
                    callback.onMessage("proto解析错误");
                }
            }

            @Override
            public void onError(int code) {
                // Same code mapping as removeMembers, but without the context null check.
                switch (code) {
                    case 501:
                        callback.onMessage(context.getString(R.string.connectFail));
                        break;
                    case 503:
                        callback.onMessage(context.getString(R.string.overTime));
                        break;
                    case 504:
                        callback.onMessage(context.getString(R.string.noNetwork));
                        break;
                }
            }
        });
    }

    /**
     * Turns a detail reply into GroupMember rows for the current group and user, records the
     * reply's thisReqTime as the group's last member sync time (which loadMembers reads), and
     * saves the rows on a background thread. Replies of another type and non-200 states are
     * ignored.
     */
    private void handleMemberListResponse(Frame frame) {
        try {
            if (frame.getMsgType() == -267980776) {
                GroupMemberListResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupMemberListResp.class);
                if (response.state == 200) {
                    List<GroupMemberListResp.ObjMember> groupMembers = response.result.objMember;
                    // Written on every successful batch, so once the chain ends the cache holds
                    // the time from the last batch reply.
                    cacheStore.setGroupUpdateTime("group_member", response.result.thisReqTime, group.getGroupId());//从群中初始化响应中取出上次同步时间
                    final List<GroupMember> members = new ArrayList<GroupMember>();
                    for (GroupMemberListResp.ObjMember member : groupMembers) {
                        //Here is Where the group Members TABLE value By Groupid and userid
                        GroupMember localMember = new GroupMember();
                        localMember.setUserId(member.userId);
                        localMember.setNickname(member.nickname);
                        localMember.setAvatar(member.avatar);
                        localMember.setLevel(member.level);
                        localMember.setGroupId(group.getGroupId());
                        // Rows are tied to both the group and the viewing user, the same pair that
                        // getMembers and deleteMember take.
                        localMember.setCurrentUserId(userId);
                        members.add(localMember);
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();

                            if (members.size() > 0) {
                                memberDao.saveMembers(members, AppApplication.currentUser.getUserId());
                            }

                            // Only the first batch triggers a reload for the listener; later
                            // batches are saved but not passed to the listener by this method.
                            if (reqCount == 1) {
                                message.obj = memberDao.getMembers("" + group.getGroupId(), "" + userId);
                                handler.sendMessage(message);
                            }
                        }
                    }).start();

                }
            }
        } catch (IOException e) {
            // 402 marks a parse failure here, distinct from the 404 used when the id list comes
            // back with an error state.
            listener.onError(402);
            e.printStackTrace();
        }
    }

    /**
     * Fetches member changes for all groups since the global groupmember_update time, applies
     * deletions and additions to the local table, and hands the listener only the added members.
     * The new sync time is stored before the changes are applied, so an exception while applying
     * them is reported as onError(0), yet the next pull starts from the new time.
     */
    public void pullGroupUpdates(final long userId, final PageCallback listener) {
        String time = cacheStore.getUpdateTime("groupmember_update");
        // Long.parseLong throws on a non-numeric cached value before any request is sent.
        long lastReqTime = Long.parseLong(time);

        GroupMemberIncReq incReq = new GroupMemberIncReq.Builder().userId(userId).lastReqTime(lastReqTime).build();
        SessionManager.getInstance(context).sendBytes(-267980762, incReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267980762) {
                    try {//增量同步群成员消息
                        GroupMemberIncResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupMemberIncResp.class);
                        if (response.state == 200) {
                            final List<GroupMemberIncResp.ObjGroup> groupList = response.result.objGroup;
                            cacheStore.setUpdateTime("groupmember_update", response.result.lastReqTime);//从增量同步结果中读取最后同步时间
                            List<GroupMember> members = new ArrayList<GroupMember>();
                            for (int i = 0; i < groupList.size(); i++) {
                                long groupId = groupList.get(i).groupId;
                                List<GroupMemberIncResp.ObjMember> oMembers = groupList.get(i).objMember;
                                List<Long> delIds = groupList.get(i).delMemberIdArray;

                                if ((delIds != null) && (delIds.size() > 0)) {
                                    for (int k = 0; k < delIds.size(); k++) {//删除操作
                                        // Checked first so that ids never stored locally are
                                        // skipped.
                                        if (memberDao.exists("" + delIds.get(k), "" + groupId, "" + userId)) {
                                            memberDao.deleteMember("" + delIds.get(k), "" + groupId, "" + userId);
                                        }
                                    }
                                }

                                // New members from every group are gathered into one list and
                                // saved in a single call after the loop.
                                if (oMembers.size() > 0) {//添加新增成员
                                    for (GroupMemberIncResp.ObjMember m : oMembers) {
                                        GroupMember member = new GroupMember();
                                        member.setUserId(m.userId);
                                        member.setNickname(m.nickname);
                                        member.setAvatar(m.avatar);
                                        member.setLevel(m.level);
                                        member.setGroupId(groupId);
                                        member.setCurrentUserId(GroupMemberManager.this.userId);
                                        members.add(member);
                                    }
                                }
                            }
                            if (members.size() > 0) {
                                memberDao.saveMembers(members, AppApplication.currentUser.getUserId());//保存群成员
                            }
                            // The listener may be null here, unlike in loadMembers.
                            if (listener != null) {
                                listener.onLoaded(members);
                            }
                            sendClearRequest(2, userId);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            // Any exception, including those from the database calls, is reported
                            // as code 0.
                            listener.onError(0);
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code) {
                if (listener != null) {
                    listener.onError(0);
                }
            }
        });
    }
    //构建增量清除请求（未发送）
    private void sendClearRequest(int type, long userId) {
        IncClearReq req = new IncClearReq.Builder().userId(userId).clearType(type).build();
    }
}
