/*
 * Loads, syncs, invites and deletes members of a device group, keeping local GroupMemberDao rows
 * in step with the server. loadMembers must run first: it sets the group, user id and page
 * callback that the shared member-list handler reads, shows stored members, then either fetches
 * member details directly or runs initGroup to refresh id lists and purge stale rows. Details are
 * fetched in batches of at most 15 ids with this object as the reply callback, and the final list
 * is reloaded from the database. Database work runs on plain threads, and results return to the
 * main thread through handler.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwDeleteUserReq;
import Jjd.messagePush.vo.hardware.req.HwGroupInitReq;
import Jjd.messagePush.vo.hardware.req.HwIncClearReq;
import Jjd.messagePush.vo.hardware.req.HwInviteReq;
import Jjd.messagePush.vo.hardware.req.HwMemberListReq;
import Jjd.messagePush.vo.hardware.req.HwMembersIncReq;
import Jjd.messagePush.vo.hardware.resp.HwDeleteUserResp;
import Jjd.messagePush.vo.hardware.resp.HwGroupInitResp;
import Jjd.messagePush.vo.hardware.resp.HwInviteResp;
import Jjd.messagePush.vo.hardware.resp.HwMemberListResp;
import Jjd.messagePush.vo.hardware.resp.HwMembersIncResp;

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
import com.fenbenix.library.util.Logger2;
import com.fenbenix.h.h.callback.ActionCallback;
import com.fenbenix.h.h.callback.ErrorCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements MessageCallback itself so every batch request from requestMembers shares one reply
 * path, handleMemberList, and the pending-id state below.
 */
public class HardwareGroupMemberManager implements MessageCallback {

    private Context context;

    private Group group;

    private GroupMemberDao memberDao;

    private HwGroupDao groupDao;

    /**
     * Set by loadMembers. The batch handler, initGroup's error branch and the handler's default
     * case all report through it.
     */
    private PageCallback memberCallback;

    /**
     * User id from the latest loadMembers call. It is used for the first local read and stamped
     * into each fetched member through setGroupId.
     */
    private long userId;

    private CacheController settingsStore;

    /**
     * Ids still to fetch in the current run. requestMembers refills it from its argument, and
     * handleMemberList removes each answered batch.
     */
    private List<Long> pendingMemberIds;

    /**
     * The ids sent in the latest request: either the argument list itself or a subList view of it.
     */
    private List<Long> lastBatchIds;

    private ErrorCallback inviteCallback;

    /**
     * Invite and delete callbacks are kept as fields because the main-thread handler, not the
     * request callback, reports completion. A new invite or delete call replaces the previous
     * callback.
     */
    private ActionCallback deleteCallback;

    /**
     * 从服务器获取到的成员列表
     */
    private List<GroupMember> members;

    public HardwareGroupMemberManager(Context context) {
        this.context = context;
        memberDao = GroupMemberDao.getInstance(context);
        groupDao = HwGroupDao.getInstance(context);
        settingsStore = CacheController.getInstance(context);
        pendingMemberIds = new ArrayList<Long>();
        lastBatchIds = new ArrayList<Long>();
        members = new ArrayList<GroupMember>();
    }

    /**
     * Runs on the main thread, whichever thread built this object.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages made with new Message() or obtainMessage() have what 0 and fall into the
            // default branch, which stores the list on the group and passes it to onLoaded. One
            // loadMembers call can therefore deliver onLoaded twice: first with the stored rows,
            // then after the last server batch.
            switch (msg.what) {
                case 103:
                    deleteCallback.onFinish();
                    break;
                case 104:
                    inviteCallback.onFinish();
                    break;
                default:
                    group.setMemberList((List<GroupMember>) msg.obj);
                    memberCallback.onLoaded((List<GroupMember>) msg.obj);
                    break;
            }
        }
    };

    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the group and userId fields, so loadMembers must assign them before starting
            // this thread.
            Message message = new Message();
            message.obj = memberDao.getMembers(group.getHardwareInfo().getSerialNum(), userId);
            handler.sendMessage(message);
        }
    };

    /**
     * The order matters: fields are set first, then onStart, then the local read thread, then the
     * network path.
     */
    public void loadMembers(final long userId, Group dgroup, final PageCallback callback) {
        this.memberCallback = callback;
        this.group = dgroup;
        this.userId = userId;
        callback.onStart();
        new Thread(loadRunnable).start();
        // The stored value is parsed and compared with the current time in seconds. For example,
        // stored 1000 and now 1045 gives 45 < 60, so the group's cached id list is reused. A
        // stored 0 always takes initGroup, and Long.parseLong throws on a non-numeric value.
        String lastUpdateTime = settingsStore.getSerialUpdateTime("hwgroup_member", dgroup.getHardwareInfo().getSerialNum());
        long now = new java.util.Date().getTime() / 1000;
        if ((Long.parseLong(lastUpdateTime) != 0) && (now - Long.parseLong(lastUpdateTime) < 60)) {
            // 一分钟内直接请求服务器获取用户信息更新
            members.clear();
            requestMembers(dgroup.getMemberUserIds());
        } else {
            // members is cleared on both paths so batches from an earlier load are not mixed in.
            members.clear();
            initGroup(dgroup);
        }
    }

    public void initGroup(final Group cur) {
        HwGroupInitReq.Builder builder = new HwGroupInitReq.Builder();
        // A last update time of 0 is sent on every call.
        HwGroupInitReq req = builder.userId(AppApplication.currentUser.getUserId()).serialNum(cur.getHardwareInfo().getSerialNum()).lastUpdateTime(0L).build();
        SessionManager.getInstance(context).sendBytes(-267259866, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267259866) {
                    try {
                        final HwGroupInitResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwGroupInitResp.class);
                        // Any state other than 200 returns without calling the page callback.
                        if (resp.state == 200) {
                            cur.setGroupVoiceIds(resp.voiceIdArray);
                            cur.setMemberUserIds(resp.memberIdArray);
                            cur.setGroupDiscussIds(resp.discussIdArray);

                            final HwGroupDao hwGroupDao = HwGroupDao.getInstance(context);
                            // The ids are set on cur first, so both the background purge and
                            // requestMembers, which starts at once on this thread, work from the
                            // new lists.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    purgeLocalGroupData(cur);
                                    String[] metaName = new String[]{"memberUserId", "groupVoiceId", "groupDiscussId", "memberCount"};
                                    // Each id list is stored joined by StringUtils.joinLongs.
                                    // memberCount is the size of the server's member list; for
                                    // example, three member ids gives "3".
                                    String[] metaValue = new String[]{StringUtils.joinLongs(resp.memberIdArray), StringUtils.joinLongs(resp.voiceIdArray), StringUtils.joinLongs(resp.discussIdArray), "" + resp.memberIdArray.size()};
                                    hwGroupDao.updateGroup(metaName, metaValue, cur.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
                                    // The server's thisUdpTime is stored under the "hwgroup"
                                    // label, separate from the "hwgroup_member" label that
                                    // loadMembers checks.
                                    settingsStore.setSerialUpdateTime("hwgroup", resp.thisUdpTime, cur.getHardwareInfo().getSerialNum());
                                }
                            }).start();
                            // requestMembers reads the serial number from the group field rather
                            // than cur, so this path relies on loadMembers having set it.
                            requestMembers(resp.memberIdArray);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int error) {
                Logger2.log("Group初始化失败-->" + error);
                // The code is logged, then passed on unchanged.
                memberCallback.onError(error);
            }
        });
    }


    /**
     * 删除给定ID集合之外的数据
     */
    public void purgeLocalGroupData(Group cur) {
        // Runs on a worker thread from initGroup. For each kind of data, diffIds gets the server
        // list first and the local list second, and every id it returns is deleted. Voices and
        // discussions are deleted one at a time, members in one call. A null or empty result skips
        // that kind.
        VoiceDao voiceDao = VoiceDao.getInstance(context);
        List<Long> deleteVoices = AppUtils.diffIds(cur.getGroupVoiceIds(), voiceDao.getVoiceIds(cur.getHardwareInfo().getSerialNum(), cur.getOwnId()));
        if (deleteVoices != null && !deleteVoices.isEmpty()) {
            for (long id : deleteVoices) {
                voiceDao.deleteVoice(id, cur.getHardwareInfo().getSerialNum(), cur.getOwnId());
            }
        }
        GroupMemberDao memberDao = GroupMemberDao.getInstance(context);
        List<Long> deleteMembers = AppUtils.diffIds(cur.getMemberUserIds(), memberDao.getMemberIds(cur.getHardwareInfo().getSerialNum(), cur.getOwnId()));
        if (deleteMembers != null && !deleteMembers.isEmpty()) {
            memberDao.deleteMembers(deleteMembers, cur.getHardwareInfo().getSerialNum(), cur.getOwnId());
        }
        DiscussDao discussDao = DiscussDao.getInstance(context);
        List<Long> deleteDiscusses = AppUtils.diffIds(cur.getGroupDiscussIds(), discussDao.getDiscussIds(cur.getHardwareInfo().getSerialNum(), cur.getOwnId()));
        if (deleteDiscusses != null && !deleteDiscusses.isEmpty()) {
            for (long id : deleteDiscusses) {
                discussDao.deleteDiscuss(id, cur.getHardwareInfo().getSerialNum(), cur.getOwnId());
            }
        }
    }

    /**
     * 根据ID分批向服务器请求成员信息
     */
    private void requestMembers(List<Long> memberIds) {
        // pendingMemberIds takes its own copy of the ids, so later removals from it leave
        // memberIds and any subList view of it unchanged.
        pendingMemberIds.clear();
        pendingMemberIds.addAll(memberIds);
        // An empty list sends nothing and produces no callback.
        if (!memberIds.isEmpty()) {
            if (memberIds.size() > 15) {
                // The batch is taken from the end, from size-15 up to but not including the last
                // id. For example, with 20 ids it sends indices 5 to 18 (14 ids), leaving 6 ids,
                // which the next round sends whole.
                lastBatchIds = memberIds.subList(memberIds.size() - 15, memberIds.size() - 1);
            } else {
                lastBatchIds = memberIds;
            }
            HwMemberListReq.Builder listReq = new HwMemberListReq.Builder();
            HwMemberListReq req = listReq.serialNum(group.getHardwareInfo().getSerialNum()).memberIdArray(lastBatchIds).userId(AppApplication.currentUser.getUserId()).build();
            // Replies reach this object's onMessage, which hands them to handleMemberList.
            SessionManager.getInstance(context).sendBytes(-267259887, req.toByteArray(), this);
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onMessage(Frame frame) {
        handleMemberList(frame);
    }

    @Override
    public void onError(int error) {
        // An error on any batch goes to the page callback with the raw code, and no later batch is
        // requested.
        memberCallback.onError(error);
    }

    /**
     * 处理服务器返回的成员列表
     */
    private void handleMemberList(final Frame frame) {
        try {
            if (frame.getMsgType() == -267259887) {
                final HwMemberListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwMemberListResp.class);
                if (resp.state == 200) {
                    // The member refresh time is stamped on every successful batch; the one-minute
                    // check in loadMembers reads it.
                    settingsStore.setSerialUpdateTime("hwgroup_member", DateUtils.currentUnixTime(), group.getHardwareInfo().getSerialNum());
                    // A 200 reply with no result ends the run without a next batch or any
                    // callback.
                    if (resp.result != null) {
                        final List<HwMemberListResp.ObjMember> objMember = resp.result.objMember;
                        final List<GroupMember> newMembers = new ArrayList<GroupMember>();
                        for (HwMemberListResp.ObjMember member : objMember) {
                            GroupMember dmember = new GroupMember();
                            dmember.setJoinTime(member.userId);
                            dmember.setNickname(member.nickname);
                            dmember.setScore(member.createTime);
                            dmember.setAvatar(AppUtils.toImageUrl(member.avatar));
                            dmember.setLastActive(member.level);
                            // setGroupId receives the loaded userId and setJoinTime the member's
                            // user id. deleteMembers and inviteMembers read getJoinTime back as
                            // the user id they send.
                            dmember.setGroupId(userId);
                            dmember.setAdmin(false);
                            dmember.setHardwareInfo(group.getHardwareInfo());
                            dmember.setScore(member.createTime);
                            newMembers.add(dmember);
                        }
                        members.addAll(newMembers);
                        // Saving runs on its own thread. The final reload below joins this thread
                        // so the saved batch is visible.
                        final Thread saveThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (newMembers.size() > 0) {
                                    memberDao.saveMembers(newMembers, AppApplication.currentUser.getUserId(), group.getHardwareInfo().getSerialNum());
                                }
                            }
                        });
                        saveThread.start();
                        // 从给定的集合中去除已获取到的
                        for (long ids : lastBatchIds) {
                            // ids is a primitive long, which cannot widen to int, so it is boxed
                            // and remove(Object) drops the first equal value, not an index.
                            pendingMemberIds.remove(ids);
                        }
                        if (!pendingMemberIds.isEmpty()) {
                            // A fresh list is passed because requestMembers clears
                            // pendingMemberIds before copying its argument; passing
                            // pendingMemberIds itself would empty it.
                            List<Long> cloned = new ArrayList<Long>();
                            cloned.addAll(pendingMemberIds);
                            requestMembers(cloned);
                        } else {
                            // The last page reloads from the database, so the list the caller sees
                            // comes from local rows. It waits for the save thread above to
                            // finish first.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        saveThread.join();
                                    } catch (InterruptedException e) {
                                        // The interrupt status is restored, and the reload goes
                                        // ahead anyway.
                                        Thread.currentThread().interrupt();
                                    }
                                    Message message = handler.obtainMessage();
                                    // This reload uses the signed-in user's id, while the first
                                    // read in loadRunnable uses the userId field.
                                    message.obj = memberDao.getMembers(group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
                                    handler.sendMessage(message);
                                }
                            }).start();
                        }
                    }
                } else {
                    // Non-200 batch replies report 301. Any exception while parsing or mapping
                    // reports 402.
                    memberCallback.onError(301);
                }
            }
        } catch (Exception e) {
            memberCallback.onError(402);
            e.printStackTrace();
        }
    }

    /**
     * 删除群成员
     */
    public void deleteMembers(final Group dgroup, final long userId, final List<GroupMember> memberList, final ActionCallback callback) {

        final List<Long> deleteIds = new ArrayList<Long>();
        for (GroupMember member : memberList) {
            // getJoinTime holds the member's user id, as set in handleMemberList.
            deleteIds.add(member.getJoinTime());
        }

        deleteCallback = callback;

        HwDeleteUserReq.Builder delUserReq = new HwDeleteUserReq.Builder();
        HwDeleteUserReq req = delUserReq.serialNum(dgroup.getHardwareInfo().getSerialNum()).userId(userId).deleteUserId(deleteIds).build();
        SessionManager.getInstance(context).sendBytes(-267259871, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                // onStart fires once the connection is up.
                callback.onStart();
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267259871) {
                    try {
                        final HwDeleteUserResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDeleteUserResp.class);
                        if (resp.state == 200) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    memberDao.deleteMembers(deleteIds, dgroup.getHardwareInfo().getSerialNum(), userId);
                                    // The count is the group's stored member count minus the ids
                                    // sent; for example, 8 members with 2 deleted gives 6. It is
                                    // not recounted from the database.
                                    long count = dgroup.getGroupMembers() - deleteIds.size();
                                    String[] metaName = new String[]{"memberCount"};
                                    String[] metaValue = new String[]{"" + count};
                                    groupDao.updateGroup(metaName, metaValue, dgroup.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
                                    // 103 makes the main-thread handler call the deleteCallback
                                    // field, which a later deleteMembers call may have replaced.
                                    handler.sendEmptyMessage(103);
                                }
                            }).start();
                        } else if (resp.state == 201) {
                            callback.onMessage("被删除人不在该群中");
                        } else if (resp.state == 202) {
                            callback.onMessage("主控不能退群");
                        } else if (resp.state == 203) {
                            callback.onMessage("你不是群主，不能踢出他人");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int error) {
                // Codes 501, 503 and 504 become localized messages when a context is present;
                // other codes are dropped.
                switch (error) {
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 邀请用户加入设备群
     */
    public void inviteMembers(final long userId, final Group group, final List<GroupMember> memberList, final ErrorCallback callback) {
        List<Long> ids = new ArrayList<Long>();
        for (GroupMember member : memberList) {
            ids.add(member.getJoinTime());
            // Each member is given this group's hardware info before it is saved against this
            // serial.
            member.setHardwareInfo(group.getHardwareInfo());
        }

        inviteCallback = callback;

        HwInviteReq.Builder hwInvReq = new HwInviteReq.Builder();
        HwInviteReq req = hwInvReq.serialNum(group.getHardwareInfo().getSerialNum()).userId(userId).inviteUserId(ids).build();
        SessionManager.getInstance(context).sendBytes(-267259885, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                callback.onStart();
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267259885) {
                    try {
                        final HwInviteResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwInviteResp.class);
                        if (resp.state == 200) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    memberDao.saveMembers(memberList, AppApplication.currentUser.getUserId(), group.getHardwareInfo().getSerialNum());
                                    // The count grows by the number invited; for example, 5 plus 2
                                    // gives 7. On state 201 only a message is sent and nothing is
                                    // saved.
                                    long count = group.getGroupMembers() + memberList.size();
                                    String[] metaName = new String[]{"memberCount"};
                                    String[] metaValue = new String[]{"" + count};
                                    groupDao.updateGroup(metaName, metaValue, group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
                                    handler.sendEmptyMessage(104);
                                }
                            }).start();
                        } else if (resp.state == 201) {
                            callback.onMessage("被邀请人已在群中");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A parse failure is reported to the caller as a fixed message.
                        callback.onMessage("proto解析错误");
                    }
                }
            }
            @Override
            public void onError(int error) {
                switch (error) {
                    case 501:
                        callback.onMessage(context.getString(R.string.connectFail));
                        break;
                    case 503:
                        callback.onMessage(context.getString(R.string.overTime));
                        break;
                    case 504:
                        callback.onMessage(context.getString(R.string.noNetwork));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 增量同步设备群成员
     */
    public void syncMemberIncrement(final long userId, final PageCallback callback) {
        final String syncLabel = "hwgroupmember_update";
        // Uses one global label rather than a per-serial one, so a single sync covers every device
        // group. parseLong throws if the stored value is not numeric.
        long lastUpdateTime = Long.parseLong(settingsStore.getUpdateTime(syncLabel));

        HwMembersIncReq req = new HwMembersIncReq.Builder().lastUpdateTime(lastUpdateTime).userId(userId).build();
        SessionManager.getInstance(context).sendBytes(-267259776, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267259776) {
                    try {
                        final HwMembersIncResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwMembersIncResp.class);
                        if (resp.state == 200) {
                            // Each hardware entry in the reply is handled in turn. The same
                            // thisReqTime is written on every pass, so an empty objHw leaves the
                            // stored time unchanged.
                            for (int index = 0; index < resp.result.objHw.size(); index++) {
                                settingsStore.setUpdateTime(syncLabel, resp.result.thisReqTime);
                                List<HwMembersIncResp.ObjMember> objMember = resp.result.objHw.get(index).objMember;
                                String serialNum = resp.result.objHw.get(index).serialNum;
                                final List<GroupMember> newMembers = new ArrayList<GroupMember>();
                                if (objMember.size() > 0) {
                                    for (HwMembersIncResp.ObjMember jmember : objMember) {
                                        GroupMember dm = new GroupMember();
                                        dm.setJoinTime(jmember.userId);
                                        dm.setNickname(jmember.nickname);
                                        // The avatar is stored as sent, without the toImageUrl
                                        // conversion used in handleMemberList.
                                        dm.setAvatar(jmember.avatar);
                                        dm.setLastActive(jmember.level);
                                        dm.setGroupId(userId);
                                        // Assumes a new GroupMember already holds a Hardware
                                        // object. If it is null, this throws, and the catch turns
                                        // it into onError(0).
                                        dm.getHardwareInfo().setSerialNum(serialNum);
                                        newMembers.add(dm);
                                    }
                                }
                                if (newMembers.size() > 0) {
                                    // Saves run on the reply thread here, one call per serial, and
                                    // only when that serial has members.
                                    memberDao.saveMembers(newMembers, userId, serialNum);
                                }
                            }
                        }
                        buildIncClearReq(2, userId);
                        // onLoaded(null) is called for any parsed reply, including non-200 states,
                        // so callers get no list from this path.
                        if (callback != null) {
                            callback.onLoaded(null);
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            // Every failure, whether parse, mapping or transport, reports code 0.
                            callback.onError(0);
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int error) {
                if (callback != null) {
                    callback.onError(0);
                }
            }
        });
    }

    private void buildIncClearReq(int clearType, long userId) {
        new HwIncClearReq.Builder().clearType(clearType).userId(userId).build();
    }
}
