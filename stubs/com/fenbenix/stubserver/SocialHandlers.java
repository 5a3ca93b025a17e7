package com.fenbenix.stubserver;

import Jjd.messagePush.vo.account.req.ObtainPhoneContactReq;
import Jjd.messagePush.vo.account.resp.ObtainPhoneContactResp;
import Jjd.messagePush.vo.common.push.AcpFriendPush;
import Jjd.messagePush.vo.common.push.GroupMsgPush;
import Jjd.messagePush.vo.common.push.NewsNotifPush;
import Jjd.messagePush.vo.common.push.PrivateMsgPush;
import Jjd.messagePush.vo.common.push.RadioNotifPush;
import Jjd.messagePush.vo.common.push.ReadPrivateMsgPush;
import Jjd.messagePush.vo.common.push.ReqFriendPush;
import Jjd.messagePush.vo.common.push.SysNotifPush;
import Jjd.messagePush.vo.common.req.DeleteManyNotifReq;
import Jjd.messagePush.vo.common.req.PullNewsNotifReq;
import Jjd.messagePush.vo.common.req.PullPrivateMsgReq;
import Jjd.messagePush.vo.common.req.PullRadioNotifReq;
import Jjd.messagePush.vo.common.req.PullReadPrivateMsgReq;
import Jjd.messagePush.vo.common.req.PullReqFriendReq;
import Jjd.messagePush.vo.common.req.PullReqGroupReq;
import Jjd.messagePush.vo.common.req.PullSysNotifReq;
import Jjd.messagePush.vo.common.resp.DeleteManyNotifResp;
import Jjd.messagePush.vo.common.resp.PullNewsNotifResp;
import Jjd.messagePush.vo.common.resp.PullPrivateMsgResp;
import Jjd.messagePush.vo.common.resp.PullRadioNotifResp;
import Jjd.messagePush.vo.common.resp.PullReadPrivateMsgResp;
import Jjd.messagePush.vo.common.resp.PullReqFriendResp;
import Jjd.messagePush.vo.common.resp.PullReqGroupResp;
import Jjd.messagePush.vo.common.resp.PullSysNotifResp;
import Jjd.messagePush.vo.discover.req.RadioStationListReq;
import Jjd.messagePush.vo.discover.resp.RadioStationListResp;
import Jjd.messagePush.vo.group.push.ReqGroupPush;
import Jjd.messagePush.vo.group.req.CreateGroupReq;
import Jjd.messagePush.vo.group.req.DelGroupVoiceReq;
import Jjd.messagePush.vo.group.req.DelManyMemberReq;
import Jjd.messagePush.vo.group.req.DelMemberReq;
import Jjd.messagePush.vo.group.req.DiscussListInitReq;
import Jjd.messagePush.vo.group.req.DiscussListReq;
import Jjd.messagePush.vo.group.req.GroupApplyDealReq;
import Jjd.messagePush.vo.group.req.GroupApplyReq;
import Jjd.messagePush.vo.group.req.GroupChgInitReq;
import Jjd.messagePush.vo.group.req.GroupDiscussNewReq;
import Jjd.messagePush.vo.group.req.GroupDismissReq;
import Jjd.messagePush.vo.group.req.GroupEditReq;
import Jjd.messagePush.vo.group.req.GroupInitReq;
import Jjd.messagePush.vo.group.req.GroupMainpageReq;
import Jjd.messagePush.vo.group.req.GroupMemberIncReq;
import Jjd.messagePush.vo.group.req.GroupMemberListInitReq;
import Jjd.messagePush.vo.group.req.GroupMemberListReq;
import Jjd.messagePush.vo.group.req.GroupRecommendReq;
import Jjd.messagePush.vo.group.req.GroupVoiceChgReq;
import Jjd.messagePush.vo.group.req.GroupVoiceListInitReq;
import Jjd.messagePush.vo.group.req.GroupVoiceNewReq;
import Jjd.messagePush.vo.group.req.GroupVoiceNotJoinReq;
import Jjd.messagePush.vo.group.req.InviteManyReq;
import Jjd.messagePush.vo.group.req.SendDiscussReq;
import Jjd.messagePush.vo.group.req.ShareVoiceReq;
import Jjd.messagePush.vo.group.resp.CreateGroupResp;
import Jjd.messagePush.vo.group.resp.DelGroupVoiceResp;
import Jjd.messagePush.vo.group.resp.DelManyMemberResp;
import Jjd.messagePush.vo.group.resp.DelMemberResp;
import Jjd.messagePush.vo.group.resp.DiscussListIncResp;
import Jjd.messagePush.vo.group.resp.DiscussListResp;
import Jjd.messagePush.vo.group.resp.GroupApplyDealResp;
import Jjd.messagePush.vo.group.resp.GroupApplyResp;
import Jjd.messagePush.vo.group.resp.GroupChgInitResp;
import Jjd.messagePush.vo.group.resp.GroupDiscussNewResp;
import Jjd.messagePush.vo.group.resp.GroupDismissResp;
import Jjd.messagePush.vo.group.resp.GroupEditResp;
import Jjd.messagePush.vo.group.resp.GroupInitResp;
import Jjd.messagePush.vo.group.resp.GroupMainpageResp;
import Jjd.messagePush.vo.group.resp.GroupMemberIncResp;
import Jjd.messagePush.vo.group.resp.GroupMemberListIncResp;
import Jjd.messagePush.vo.group.resp.GroupMemberListResp;
import Jjd.messagePush.vo.group.resp.GroupRecommendResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceChgResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceListResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceNewResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceNotJoinResp;
import Jjd.messagePush.vo.group.resp.InviteManyResp;
import Jjd.messagePush.vo.group.resp.SendDiscussResp;
import Jjd.messagePush.vo.group.resp.ShareVoiceResp;
import Jjd.messagePush.vo.mainpage.req.FriendVoiceNewReq;
import Jjd.messagePush.vo.mainpage.req.GroupListInitReq;
import Jjd.messagePush.vo.mainpage.req.GroupListReq;
import Jjd.messagePush.vo.mainpage.req.RadioNewsReq;
import Jjd.messagePush.vo.mainpage.resp.FriendVoiceNewResp;
import Jjd.messagePush.vo.mainpage.resp.GroupListIncResp;
import Jjd.messagePush.vo.mainpage.resp.GroupListResp;
import Jjd.messagePush.vo.mainpage.resp.RadioNewsResp;
import Jjd.messagePush.vo.user.req.DelPrivateMsgReq;
import Jjd.messagePush.vo.user.req.FollowUserReq;
import Jjd.messagePush.vo.user.req.FriendReq;
import Jjd.messagePush.vo.user.req.ReadPrivateMsgReq;
import Jjd.messagePush.vo.user.req.SearchUserReq;
import Jjd.messagePush.vo.user.req.SendPrivateMsgReq;
import Jjd.messagePush.vo.user.req.ThirdPartFriendReq;
import Jjd.messagePush.vo.user.req.UnFollowUserReq;
import Jjd.messagePush.vo.user.req.UserListFollowerChgReq;
import Jjd.messagePush.vo.user.req.UserListFollowerNewReq;
import Jjd.messagePush.vo.user.req.UserListFollowerReq;
import Jjd.messagePush.vo.user.req.UserListFollowingInitReq;
import Jjd.messagePush.vo.user.req.UserListFollowingReq;
import Jjd.messagePush.vo.user.req.UserListFriendInitReq;
import Jjd.messagePush.vo.user.req.UserListFriendReq;
import Jjd.messagePush.vo.user.req.UserVoiceListInitReq;
import Jjd.messagePush.vo.user.req.UserVoiceListReq;
import Jjd.messagePush.vo.user.req.ViewPersonalInfoReq;
import Jjd.messagePush.vo.user.resp.DelPrivateMsgResp;
import Jjd.messagePush.vo.user.resp.FollowUserResp;
import Jjd.messagePush.vo.user.resp.FriendResp;
import Jjd.messagePush.vo.user.resp.ReadPrivateMsgResp;
import Jjd.messagePush.vo.user.resp.SearchUserResp;
import Jjd.messagePush.vo.user.resp.SendPrivateMsgResp;
import Jjd.messagePush.vo.user.resp.ThirdPartFriendResp;
import Jjd.messagePush.vo.user.resp.UnFollowUserResp;
import Jjd.messagePush.vo.user.resp.UserListFollowerChgResp;
import Jjd.messagePush.vo.user.resp.UserListFollowerNewResp;
import Jjd.messagePush.vo.user.resp.UserListFollowerResp;
import Jjd.messagePush.vo.user.resp.UserListFollowingIncResp;
import Jjd.messagePush.vo.user.resp.UserListFollowingResp;
import Jjd.messagePush.vo.user.resp.UserListFriendIncResp;
import Jjd.messagePush.vo.user.resp.UserListFriendResp;
import Jjd.messagePush.vo.user.resp.UserVoiceListIncResp;
import Jjd.messagePush.vo.user.resp.UserVoiceListResp;
import Jjd.messagePush.vo.user.resp.ViewPersonalInfoResp;

import com.squareup.wire.Message;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Stand-in for the app's own server: the social commands (friends' feed, user pages, follows,
 * friends and friend requests, user search, contacts and Weibo friends, hot radio stations,
 * private messages, notices, groups with their members, voices and chat), with the pushes and
 * sync flags (collect/UpdateFlagsManager cases) that tell the other users' apps to sync.
 */
public class SocialHandlers implements StubServer.Module {

    /** States the callers check: 200 success, 404 no such user/group/voice. */
    static final long OK = 200;
    static final long NOT_FOUND = 404;
    /** FollowManager: 401 with this text when unfollowing someone not followed. */
    static final long NOT_FOLLOWING = 401;
    /** FriendRequestManager and the group models show the message of a 501. */
    static final long REFUSED = 501;
    /** GroupMemberManager: 502 the deleted user is not a member / the group is full; 503 already a member. */
    static final long NOT_MEMBER = 502;
    static final long ALREADY_MEMBER = 503;
    /** NotifySync (GroupApplyDealReq): 302 already a member, 303 dismissed, 304 full. */
    static final long APPLY_MEMBER = 302;
    static final long DISMISSED = 303;
    static final long APPLY_FULL = 304;
    /** GroupVoiceManager: 409 the group is dismissed, 400 the user is not in it. */
    static final long GROUP_GONE = 409;
    static final long NOT_IN_GROUP = 400;
    static final int MEMBER_LIMIT = 500;

    /** Pushes net/PushHandler and callback/PrivateMsgManager handle. */
    static final int PUSH_FRIEND_REQUEST = 0xF009F004;
    static final int PUSH_FRIEND_ACCEPTED = 0xF009F005;
    static final int PUSH_NEWS = 0xF009F007;
    static final int PUSH_SYSTEM = 0xF009F008;
    static final int PUSH_RADIO = 0xF009F009;
    static final int PUSH_PRIVATE_MSG = 0xF009F010;
    static final int PUSH_MSG_READ = 0xF009F013;
    static final int PUSH_GROUP_MSG = 0xF009F022;
    static final int PUSH_GROUP_APPLY = 0xF009F025;

    /** UpdateFlagsManager cases. */
    static final int SYNC_FRIENDS = 2;
    static final int SYNC_FANS_CHANGED = 4;
    static final int SYNC_FANS_NEW = 5;
    static final int SYNC_FOLLOWING = 6;
    static final int SYNC_GROUPS = 10;
    static final int SYNC_GROUP_VOICE_CHANGES = 16;
    static final int SYNC_GROUP_VOICES_NEW = 17;
    static final int SYNC_GROUP_CHAT = 18;
    static final int SYNC_GROUP_MEMBERS = 19;
    static final int SYNC_FRIEND_REQUESTS = 24;
    static final int SYNC_NEWS = 25;
    static final int SYNC_SYSTEM = 26;
    static final int SYNC_RADIO = 27;
    static final int SYNC_PRIVATE_MSG = 28;
    static final int SYNC_MSG_READ = 29;

    /** The id lists of Store.User that follows and friends change (IdArrayResp's names). */
    static final String ATTENTION = "attentionUserIdArray";
    static final String FRIENDS = "friendUserIdArray";
    static final String GROUPS = "groupIdArray";

    /** Notice kinds, as DeleteManyNotifReq.delType names them. */
    static final long NEWS = 1;
    static final long SYSTEM = 2;

    /** System notice types (msgType) the app acts on: titles 添加/删除好友通知 are matched as text. */
    static final long SYS_FRIEND_ADDED = 2;
    static final long SYS_FRIEND_DELETED = 4;
    static final long SYS_GROUP_REMOVED = 7;
    static final long SYS_GROUP_DISMISSED = 8;
    static final long SYS_GROUP_REFUSED = 9;
    static final long SYS_NEW_FAN = 15;
    static final long SYS_GROUP_JOINED = 20;

    /** One user following another; an ended follow keeps its end time for the increments. */
    public static class Follow {
        public long id;
        public long userId;
        public long targetId;
        public long since;
        /** 0 while it lasts. */
        public long until;
    }

    /** One side of a friendship (each friend has one); an ended one keeps its end time. */
    public static class Friendship {
        public long id;
        public long userId;
        public long friendId;
        public long since;
        public long until;
    }

    /** state: 0 waiting, 1 accepted, 2 refused. */
    public static class FriendRequest {
        public long id;
        public long fromUserId;
        public long toUserId;
        public String msg = "";
        public long createTime;
        public long dealTime;
        public long state;
    }

    /** msgType 1 a voice clip (content is its URL), 3 a shared voice (content is its id), others text. */
    public static class PrivateMsg {
        /** Pushed to a connection of the receiver: not pulled again as an offline message. */
        public boolean pushed;
        public long id;
        public long fromUserId;
        public long toUserId;
        public long msgType;
        public String content = "";
        public long length;
        public long sendTime;
        public boolean read;
        public long readTime;
    }

    /** A news (kind 1: likes, comments...) or system (kind 2) notice to one user. */
    public static class Notice {
        public long id;
        public long userId;
        public long kind;
        public long time;
        /** The news noticeType or the system msgType. */
        public long type;
        public String title = "";
        public String content = "";
        public String linkAddress = "";
        public long relId;
        public long voiceId;
        public long fromUserId;
    }

    public static class Group {
        public long id;
        public String name = "";
        public String logo = "";
        public String desc = "";
        public long type;
        /** 1: joining needs the master's consent. */
        public long joinAudit;
        public long masterId;
        public long createTime;
        public long updateTime;
        /** 0 while the group lasts. */
        public long dismissTime;
        /** Member id to join time, in joining order. */
        public final Map<Long, Long> members = new LinkedHashMap<>();
        /** Former member id to leave time. */
        public final Map<Long, Long> left = new HashMap<>();
    }

    /** A request to join a group; state 2 waiting, 1 accepted, 0 refused (GroupApplyDealReq.acpStatus). */
    public static class GroupApply {
        public long id;
        public long groupId;
        public long userId;
        public String msg = "";
        public long createTime;
        public long state;
    }

    /** A voice in a group: published into it (AudioHandlers) or shared with a comment. */
    public static class GroupVoice {
        public long id;
        public long groupId;
        public long voiceId;
        public long voiceType;
        public long userId;
        public String comment = "";
        public long time;
        /** 0 while it is in the group. */
        public long removedTime;
    }

    /** A group chat message: discussType as the app sends it, content text or a voice URL. */
    public static class Discuss {
        public long id;
        public long groupId;
        public long userId;
        public long type;
        public String content = "";
        public long length;
        public long time;
    }

    /** Per user: what GroupVoiceNewReq/GroupDiscussNewReq last gave and where radio notices were cleared. */
    public static class Seen {
        public long groupVoices;
        public long groupDiscusses;
        public long radioCleared;
    }

    public static Map<Long, Follow> follows(StubServer server) {
        return server.store.table("follow");
    }

    public static Map<Long, Group> groups(StubServer server) {
        return server.store.table("group");
    }

    /**
     * A news notice to the voice's owner (MineNoticeAdapter's noticeType: 2 a like, 3 a comment,
     * 4 a reply...), pushed and flagged (case 25); for the modules that handle those commands.
     */
    public static void newsNotice(StubServer server, long toUserId, long fromUserId, long noticeType, long voiceId,
                                  long relId, String content) {
        synchronized (server.store) {
            module(server).newsNotice(toUserId, fromUserId, noticeType, voiceId, relId, content);
        }
    }

    /** A system notice (kept, pushed, case 26); for DeviceHandlers when a device group drops a member. */
    public static void systemNotice(StubServer server, long userId, long type, String title, String content,
                                    long relId, String linkAddress) {
        synchronized (server.store) {
            module(server).systemNotice(userId, type, title, content, relId, linkAddress);
        }
    }

    /** Radio notice (case 27) to the followers of a voice's author; for AudioHandlers when it publishes. */
    public static void voicePublished(StubServer server, long voiceId) {
        synchronized (server.store) {
            module(server).radioNotice(voiceId);
        }
    }

    /** 2 friends, 1 viewer's friend request to other waits, 0 neither: the user lists' friendState. */
    public static long friendState(StubServer server, long viewer, long other) {
        return module(server).friendState(viewer, other);
    }

    /**
     * For tests: runs one of this module's commands as another user's app sends it (the request
     * names that user), with the pushes and sync flags it makes; returns the answer.
     */
    public static Message act(StubServer server, int msgType, Message request) throws Exception {
        synchronized (server.store) {
            return module(server).commands.get(msgType).answer(null, request);
        }
    }

    /** For tests: a asks b to be friends and b accepts, as their apps do (FriendReq 0, then 1). */
    public static void befriend(StubServer server, long a, long b) throws Exception {
        act(server, 0xF004F040, new FriendReq.Builder().userId(a).otherUserId(b).type(0L).msg("").build());
        act(server, 0xF004F040, new FriendReq.Builder().userId(b).otherUserId(a).type(1L).msg("").build());
    }

    /** For tests: a public group the master creates with these members, as CreateGroupReq does. */
    public static Group createGroup(StubServer server, long masterId, String name, long joinAudit, Long... memberIds)
            throws Exception {
        CreateGroupResp resp = (CreateGroupResp) act(server, 0xF006F001, new CreateGroupReq.Builder().userId(masterId)
                .groupName(name).groupType(1L).groupLogo("").groupMasterName("").groupJoinAudit(joinAudit)
                .memberIdList(java.util.Arrays.asList(memberIds)).groupDesc("").build());
        return groups(server).get(resp.result.groupId);
    }

    private static SocialHandlers module(StubServer server) {
        return server.store.<SocialHandlers>table("socialModule").get(0L);
    }

    private StubServer server;
    private Store store;
    /** The last sync time answered and the latest change time handed out: see stamp() and now(). */
    private long answered;
    private long lastStamp;
    private final Map<Integer, StubServer.Command<Message>> commands = new HashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        store.<SocialHandlers>table("socialModule").put(0L, this);
        registerFeedAndUsers();
        registerFriends();
        registerMessagesAndNotices();
        registerGroups();
        registerGroupContent();
    }

    private <Q extends Message> void on(int msgType, Class<Q> requestClass, StubServer.Command<Q> command) {
        server.on(msgType, requestClass, command);
        commands.put(msgType, (s, req) -> command.answer(s, requestClass.cast(req)));
    }

    // ---------------------------------------------------------------- feed, user pages, follows

    private void registerFeedAndUsers() {
        on(0xF003F016, RadioNewsReq.class, (s, req) -> {
            // the users' voices the caller follows, newest first; the time fixes the pages
            long until = req.lastReqTime == null || req.lastReqTime <= 0 ? now() : req.lastReqTime;
            List<AudioHandlers.Voice> all = new ArrayList<>();
            long newer = 0;
            for (AudioHandlers.Voice v : feedVoices()) {
                if (follows(req.userId, v.userId)) {
                    if (seenAt(v) <= until) {
                        all.add(v);
                    } else {
                        newer++;
                    }
                }
            }
            List<RadioNewsResp.ObjNews> news = new ArrayList<>();
            for (AudioHandlers.Voice v : page(all, req.page, req.pageSize)) {
                news.add(fill(new RadioNewsResp.ObjNews.Builder(), voiceValues(v, req.userId)).build());
            }
            RadioNewsResp.Result result = new RadioNewsResp.Result.Builder().lastReqTime(until)
                    .totalCount((long) all.size()).objNews(news).updCount(newer).build();
            return new RadioNewsResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF003F013, FriendVoiceNewReq.class, (s, req) -> {
            // FriendVoiceNewLoader sends (userId, last sync time, page cursor) into (userId, oldTime, newTime);
            // the cursor handed back as oldTime is the last voice's id
            long since = req.oldTime;
            long before = req.newTime;
            List<AudioHandlers.Voice> all = new ArrayList<>();
            for (AudioHandlers.Voice v : feedVoices()) {
                boolean mine = v.userId == req.userId || follows(req.userId, v.userId) || isFriend(req.userId, v.userId);
                if (mine && seenAt(v) > since && (before == 0 || v.id < before)) {
                    all.add(v);
                }
            }
            List<FriendVoiceNewResp.ObjNews> news = new ArrayList<>();
            long cursor = before;
            for (AudioHandlers.Voice v : page(all, 1, 20)) {
                news.add(fill(new FriendVoiceNewResp.ObjNews.Builder(), voiceValues(v, req.userId)).build());
                cursor = v.id;
            }
            FriendVoiceNewResp.Result result = new FriendVoiceNewResp.Result.Builder().oldTime(cursor)
                    .newTime(now()).objNews(news).allCount((long) all.size()).build();
            return new FriendVoiceNewResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F002, ViewPersonalInfoReq.class, (s, req) -> {
            Store.User u = user(req.userId);
            if (u == null) {
                return new ViewPersonalInfoResp.Builder().state(NOT_FOUND).msg("用户不存在").build();
            }
            ViewPersonalInfoResp.Result result = fill(new ViewPersonalInfoResp.Result.Builder(),
                    userValues(req.loginUserId, u)).build();
            return new ViewPersonalInfoResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F004, UserVoiceListReq.class, (s, req) -> {
            // one page of a user's voices (requestType 0)
            long until = req.lastReqTime == null || req.lastReqTime <= 0 ? now() : req.lastReqTime;
            List<AudioHandlers.Voice> all = new ArrayList<>();
            for (AudioHandlers.Voice v : userVoices(req.userId)) {
                if (seenAt(v) <= until) {
                    all.add(v);
                }
            }
            List<UserVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (AudioHandlers.Voice v : page(all, req.page, req.pageSize)) {
                list.add(fill(new UserVoiceListResp.ObjVoice.Builder(), voiceValues(v, req.loginUserId)).build());
            }
            UserVoiceListResp.Result result = new UserVoiceListResp.Result.Builder().lastReqTime(until)
                    .totalCount((long) all.size()).pageCount(pages(all.size(), req.pageSize)).objVoice(list).build();
            return new UserVoiceListResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F051, UserVoiceListReq.class, (s, req) -> {
            // the ids of the owner's voices published since the last sync: VoiceListLoader fetches
            // them (0xF004F047) and then shows its list; records sent here it would store unshown
            List<Long> ids = new ArrayList<>();
            for (AudioHandlers.Voice v : userVoices(req.userId)) {
                if (seenAt(v) > req.lastReqTime) {
                    ids.add(v.id);
                }
            }
            UserVoiceListIncResp.Result result = new UserVoiceListIncResp.Result.Builder().lastReqTime(now())
                    .voiceIdArray(ids).build();
            return new UserVoiceListIncResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F047, UserVoiceListInitReq.class, (s, req) -> {
            List<UserVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (Long id : req.voiceIdArray) {
                AudioHandlers.Voice v = AudioHandlers.voices(server).get(id);
                if (v != null) {
                    list.add(fill(new UserVoiceListResp.ObjVoice.Builder(), voiceValues(v, req.userId)).build());
                }
            }
            UserVoiceListResp.Result result = new UserVoiceListResp.Result.Builder().lastReqTime(now())
                    .totalCount((long) list.size()).pageCount(1L).objVoice(list).build();
            return new UserVoiceListResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F009, FollowUserReq.class, (s, req) -> {
            Store.User target = user(req.followUserId);
            if (target == null || user(req.userId) == null) {
                return new FollowUserResp.Builder().state(NOT_FOUND).msg("用户不存在").build();
            }
            if (req.userId.equals(req.followUserId)) {
                return new FollowUserResp.Builder().state(REFUSED).msg("不能关注自己哦~").build();
            }
            if (follows(req.userId, req.followUserId)) {
                return new FollowUserResp.Builder().state(REFUSED).msg("你已经关注了他(她)").build();
            }
            Follow f = new Follow();
            f.id = store.nextId();
            f.userId = req.userId;
            f.targetId = req.followUserId;
            f.since = stamp();
            follows(server).put(f.id, f);
            user(req.userId).ids(ATTENTION).add(req.followUserId);
            server.flag(req.userId, SYNC_FOLLOWING);
            server.flag(target.id, SYNC_FANS_NEW);
            systemNotice(target.id, SYS_NEW_FAN, "新粉丝通知", user(req.userId).nickname + "关注了你", req.userId, "");
            return new FollowUserResp.Builder().state(OK).msg("关注成功").build();
        });
        on(0xF004F010, UnFollowUserReq.class, (s, req) -> {
            Follow f = currentFollow(req.userId, req.followUserId);
            if (f == null) {
                return new UnFollowUserResp.Builder().state(NOT_FOLLOWING).msg("你还没有关注他(她)哦").build();
            }
            f.until = stamp();
            user(req.userId).ids(ATTENTION).remove(req.followUserId);
            server.flag(req.userId, SYNC_FOLLOWING);
            server.flag(req.followUserId, SYNC_FANS_CHANGED);
            return new UnFollowUserResp.Builder().state(OK).msg("已取消关注").build();
        });
        on(0xF004F007, UserListFollowingReq.class, (s, req) -> {
            List<Store.User> all = users(followingIds(req.userId));
            List<UserListFollowingResp.ObjFollowing> list = new ArrayList<>();
            for (Store.User u : page(all, req.page, req.pageSize)) {
                list.add(following(req.loginUserId, req.userId, u));
            }
            UserListFollowingResp.Result result = new UserListFollowingResp.Result.Builder().lastReqTime(now())
                    .totalCount((long) all.size()).objFollowing(list).pageCount(pages(all.size(), req.pageSize)).build();
            return new UserListFollowingResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F049, UserListFollowingReq.class, (s, req) -> {
            // the caller's follows begun or ended since the last sync
            List<UserListFollowingIncResp.ObjFollowing> list = new ArrayList<>();
            List<Long> ids = new ArrayList<>();
            List<Long> ended = new ArrayList<>();
            for (Follow f : follows(server).values()) {
                if (f.userId != req.userId || user(f.targetId) == null) {
                    continue;
                }
                if (f.until == 0 && f.since > req.lastReqTime) {
                    ids.add(f.targetId);
                    list.add(fill(new UserListFollowingIncResp.ObjFollowing.Builder(),
                            followingValues(req.userId, f.userId, user(f.targetId))).build());
                } else if (f.until > req.lastReqTime && currentFollow(f.userId, f.targetId) == null) {
                    ended.add(f.targetId);
                }
            }
            UserListFollowingIncResp.Result result = new UserListFollowingIncResp.Result.Builder()
                    .userIdArray(ids).lastReqTime(now()).objFollowing(list).delUserIdArray(ended).build();
            return new UserListFollowingIncResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F018, UserListFollowingInitReq.class, (s, req) -> {
            List<UserListFollowingResp.ObjFollowing> list = new ArrayList<>();
            for (Store.User u : users(req.userIdArray)) {
                list.add(following(req.userId, req.userId, u));
            }
            UserListFollowingResp.Result result = new UserListFollowingResp.Result.Builder().lastReqTime(now())
                    .totalCount((long) list.size()).objFollowing(list).pageCount(1L).build();
            return new UserListFollowingResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F008, UserListFollowerReq.class, (s, req) -> {
            List<Store.User> all = users(followerIds(req.userId));
            List<UserListFollowerResp.ObjFollower> list = new ArrayList<>();
            for (Store.User u : page(all, req.page, req.pageSize)) {
                list.add(fill(new UserListFollowerResp.ObjFollower.Builder(), userValues(req.loginUserId, u)).build());
            }
            UserListFollowerResp.Result result = new UserListFollowerResp.Result.Builder().lastReqTime(now())
                    .totalCount((long) all.size()).objFollower(list).pageCount(pages(all.size(), req.pageSize)).build();
            return new UserListFollowerResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F063, UserListFollowerNewReq.class, (s, req) -> {
            List<Long> ids = new ArrayList<>();
            List<UserListFollowerNewResp.ObjFollower> list = new ArrayList<>();
            for (Follow f : follows(server).values()) {
                if (f.targetId == req.userId && f.until == 0 && f.since > req.lastReqTime && user(f.userId) != null) {
                    ids.add(f.userId);
                    list.add(fill(new UserListFollowerNewResp.ObjFollower.Builder(), userValues(req.userId, user(f.userId)))
                            .build());
                }
            }
            UserListFollowerNewResp.Result result = new UserListFollowerNewResp.Result.Builder().userIdArray(ids)
                    .lastReqTime(now()).objFollower(list).build();
            return new UserListFollowerNewResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F062, UserListFollowerChgReq.class, (s, req) -> {
            // fans who left since the last sync, and the fans as they are now (their follow-back state changes)
            List<Long> gone = new ArrayList<>();
            for (Follow f : follows(server).values()) {
                if (f.targetId == req.userId && f.until > req.lastReqTime && currentFollow(f.userId, f.targetId) == null) {
                    gone.add(f.userId);
                }
            }
            List<Long> ids = new ArrayList<>();
            List<UserListFollowerChgResp.ObjFollower> list = new ArrayList<>();
            for (Store.User u : users(followerIds(req.userId))) {
                ids.add(u.id);
                list.add(fill(new UserListFollowerChgResp.ObjFollower.Builder(), userValues(req.userId, u)).build());
            }
            UserListFollowerChgResp.Result result = new UserListFollowerChgResp.Result.Builder().userIdArray(ids)
                    .lastReqTime(now()).objFollower(list).delUserIdArray(gone).build();
            return new UserListFollowerChgResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F001, SearchUserReq.class, (s, req) -> {
            String key = req.keywords == null ? "" : req.keywords.trim();
            List<Store.User> all = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (!key.isEmpty() && (u.nickname.contains(key) || String.valueOf(u.id).equals(key))) {
                    all.add(u);
                }
            }
            List<SearchUserResp.ObjUser> list = new ArrayList<>();
            for (Store.User u : page(all, req.page, req.pageSize)) {
                list.add(fill(new SearchUserResp.ObjUser.Builder(), userValues(req.userId, u)).build());
            }
            SearchUserResp.Result result = new SearchUserResp.Result.Builder().lastReqTime(now())
                    .totalCount((long) all.size()).pageCount(pages(all.size(), req.pageSize)).objUser(list).build();
            return new SearchUserResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF001F012, ObtainPhoneContactReq.class, (s, req) -> {
            // registered users among the phone numbers; the others (not yet followed) as recommendations
            List<ObtainPhoneContactResp.ObjThirdPartyFriend> found = new ArrayList<>();
            List<ObtainPhoneContactResp.ObjRecommendUser> others = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.id == req.userId) {
                    continue;
                }
                if (u.phone != null && req.contacts.contains(u.phone)) {
                    found.add(fill(new ObtainPhoneContactResp.ObjThirdPartyFriend.Builder(), userValues(req.userId, u))
                            .build());
                } else if (!follows(req.userId, u.id)) {
                    others.add(fill(new ObtainPhoneContactResp.ObjRecommendUser.Builder(), userValues(req.userId, u))
                            .build());
                }
            }
            ObtainPhoneContactResp.Result result = new ObtainPhoneContactResp.Result.Builder()
                    .objThirdPartyFriend(found).objRecommendUser(others).build();
            return new ObtainPhoneContactResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F045, ThirdPartFriendReq.class, (s, req) -> {
            // the users who signed in with these platform ids (type 8 Weibo: login type 1024 + 8)
            int loginType = 1024 + req.type;
            long friendCount = 0;
            List<ThirdPartFriendResp.ObjUser> list = new ArrayList<>();
            for (String thirdId : req.thirdId) {
                Store.User u = store.findThirdParty(loginType, thirdId);
                if (u == null || u.id == req.userId) {
                    continue;
                }
                Map<String, Object> values = userValues(req.userId, u);
                values.put("bindWeibo", thirdId);
                list.add(fill(new ThirdPartFriendResp.ObjUser.Builder(), values).build());
                friendCount += isFriend(req.userId, u.id) ? 1 : 0;
            }
            ThirdPartFriendResp.Result result = new ThirdPartFriendResp.Result.Builder().friendCount(friendCount)
                    .nonFriendCount(list.size() - friendCount).objUser(list).build();
            return new ThirdPartFriendResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF002F002, RadioStationListReq.class, (s, req) -> {
            // 热门电台: the users who publish voices, the most followed first
            List<Store.User> all = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (!userVoices(u.id).isEmpty()) {
                    all.add(u);
                }
            }
            all.sort(Comparator.comparingLong(u -> -store.followerCount(u)));
            List<RadioStationListResp.ObjUser> list = new ArrayList<>();
            for (Store.User u : page(all, req.page, req.pageSize)) {
                list.add(fill(new RadioStationListResp.ObjUser.Builder(), userValues(req.userId, u)).build());
            }
            RadioStationListResp.Result result = new RadioStationListResp.Result.Builder().lastReqTime(now())
                    .pageCount(pages(all.size(), req.pageSize)).totalCount((long) all.size()).objUser(list).build();
            return new RadioStationListResp.Builder().state(OK).msg("").result(result).build();
        });
    }

    // ---------------------------------------------------------------- friends and friend requests

    private void registerFriends() {
        on(0xF004F036, UserListFriendReq.class, (s, req) -> {
            List<Store.User> all = users(friendIds(req.userId));
            List<UserListFriendResp.ObjFriend> list = new ArrayList<>();
            for (Store.User u : page(all, req.page, req.pageSize)) {
                list.add(friend(req.loginUserId, req.userId, u));
            }
            UserListFriendResp.Result result = new UserListFriendResp.Result.Builder().lastReqTime(now())
                    .totalCount((long) all.size()).objFriend(list).pageCount(pages(all.size(), req.pageSize)).build();
            return new UserListFriendResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F048, UserListFriendReq.class, (s, req) -> {
            // friendships begun (userIdArray, objFriend) or ended (delFriendIdArray) since the last sync
            List<Long> ids = new ArrayList<>();
            List<Long> ended = new ArrayList<>();
            List<UserListFriendIncResp.ObjFriend> list = new ArrayList<>();
            for (Friendship f : friendships()) {
                if (f.userId != req.userId || user(f.friendId) == null) {
                    continue;
                }
                if (f.until == 0 && f.since > req.lastReqTime) {
                    ids.add(f.friendId);
                    list.add(fill(new UserListFriendIncResp.ObjFriend.Builder(),
                            friendValues(req.userId, req.userId, user(f.friendId))).build());
                } else if (f.until > req.lastReqTime && !isFriend(f.userId, f.friendId)) {
                    ended.add(f.friendId);
                }
            }
            UserListFriendIncResp.Result result = new UserListFriendIncResp.Result.Builder().userIdArray(ids)
                    .lastReqTime(now()).objFriend(list).delFriendIdArray(ended).build();
            return new UserListFriendIncResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F017, UserListFriendInitReq.class, (s, req) -> {
            // the details of those of these users who are the caller's friends
            List<UserListFriendResp.ObjFriend> list = new ArrayList<>();
            for (Store.User u : users(req.userIdArray)) {
                if (isFriend(req.userId, u.id)) {
                    list.add(friend(req.userId, req.userId, u));
                }
            }
            UserListFriendResp.Result result = new UserListFriendResp.Result.Builder().lastReqTime(now())
                    .totalCount((long) list.size()).objFriend(list).pageCount(1L).build();
            return new UserListFriendResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF004F040, FriendReq.class, this::friendRequest);
        on(0xF009C004, PullReqFriendReq.class, (s, req) -> {
            List<PullReqFriendResp.ObjFriendReq> list = new ArrayList<>();
            for (FriendRequest r : store.<FriendRequest>table("friendRequest").values()) {
                if (r.toUserId == req.userId && Math.max(r.createTime, r.dealTime) > req.lastReqTime) {
                    Store.User from = orEmpty(user(r.fromUserId));
                    Store.User to = orEmpty(user(r.toUserId));
                    list.add(new PullReqFriendResp.ObjFriendReq.Builder().fromUserId(r.fromUserId)
                            .fromNickname(from.nickname).fromAvatar(from.avatar).fromLevel(from.level)
                            .toUserId(r.toUserId).toNickname(to.nickname).toAvatar(to.avatar).toLevel(to.level)
                            .msg(r.msg).createTime(r.createTime).dealTime(r.dealTime).state(r.state).build());
                }
            }
            return new PullReqFriendResp.Builder().state(OK).msg("").thisReqTime(now()).objFriendReq(list).build();
        });
    }

    /** type 0 asks (otherUserId and otherUserIds), 1 accepts, 2 refuses the other's request, 3 ends the friendship. */
    private Message friendRequest(StubServer.Session s, FriendReq req) {
        Store.User me = user(req.userId);
        Store.User other = user(req.otherUserId);
        if (me == null || other == null) {
            return new FriendResp.Builder().state(NOT_FOUND).msg("用户不存在").build();
        }
        long type = req.type;
        if (type == 0) {
            Set<Long> targets = new LinkedHashSet<>();
            targets.add(req.otherUserId);
            targets.addAll(req.otherUserIds);
            String refusal = null;
            for (long target : targets) {
                refusal = askFriend(me, target, req.msg == null ? "" : req.msg);
            }
            // one refusal is told when there was one target; several targets are asked as far as they can be
            return targets.size() == 1 && refusal != null
                    ? new FriendResp.Builder().state(REFUSED).msg(refusal).build()
                    : new FriendResp.Builder().state(OK).msg("请求已发送").build();
        }
        if (type == 3) {
            if (!isFriend(me.id, other.id)) {
                return new FriendResp.Builder().state(REFUSED).msg("你们还不是好友").build();
            }
            endFriendship(me.id, other.id);
            endFriendship(other.id, me.id);
            systemNotice(other.id, SYS_FRIEND_DELETED, "删除好友通知", me.nickname + "已将你从好友中删除", me.id, "");
            server.flag(me.id, SYNC_FRIENDS);
            server.flag(other.id, SYNC_FRIENDS);
            return new FriendResp.Builder().state(OK).msg("已删除好友").build();
        }
        if (isFriend(me.id, other.id)) {
            return new FriendResp.Builder().state(REFUSED).msg("已经和对方是好友").build();
        }
        FriendRequest r = waitingRequest(other.id, me.id);
        if (r == null || (type != 1 && type != 2)) {
            return new FriendResp.Builder().state(NOT_FOUND).msg("好友请求不存在").build();
        }
        r.state = type;
        r.dealTime = stamp();
        if (type == 1) {
            beginFriendship(me.id, other.id, r.dealTime);
            beginFriendship(other.id, me.id, r.dealTime);
            server.push(other.id, PUSH_FRIEND_ACCEPTED, new AcpFriendPush.Builder().acpUserId(me.id)
                    .acpNickname(me.nickname).acpTime((int) r.dealTime).build());
            systemNotice(other.id, SYS_FRIEND_ADDED, "添加好友通知", me.nickname + "已同意了你的好友请求", me.id, "");
            server.flag(me.id, SYNC_FRIENDS);
            server.flag(other.id, SYNC_FRIENDS);
        }
        server.flag(me.id, SYNC_FRIEND_REQUESTS);
        return new FriendResp.Builder().state(OK).msg(type == 1 ? "已添加好友" : "已拒绝").build();
    }

    /** Asks target to be friends; the reason it can't be done, or null. */
    private String askFriend(Store.User me, long target, String msg) {
        Store.User other = user(target);
        if (other == null) {
            return "用户不存在";
        }
        if (other.id == me.id) {
            return "不能添加自己为好友";
        }
        if (isFriend(me.id, other.id)) {
            return "已经和对方是好友";
        }
        if (waitingRequest(me.id, other.id) != null) {
            return "您已经发送过此请求";
        }
        FriendRequest r = new FriendRequest();
        r.id = store.nextId();
        r.fromUserId = me.id;
        r.toUserId = other.id;
        r.msg = msg;
        r.createTime = stamp();
        store.<FriendRequest>table("friendRequest").put(r.id, r);
        server.push(other.id, PUSH_FRIEND_REQUEST, new ReqFriendPush.Builder().fromUserId(me.id)
                .fromNickname(me.nickname).msg(msg).reqTime((int) r.createTime).fromAvatar(me.avatar)
                .fromLever((int) me.level).build());
        server.flag(other.id, SYNC_FRIEND_REQUESTS);
        return null;
    }

    private FriendRequest waitingRequest(long from, long to) {
        for (FriendRequest r : store.<FriendRequest>table("friendRequest").values()) {
            if (r.fromUserId == from && r.toUserId == to && r.state == 0) {
                return r;
            }
        }
        return null;
    }

    private void beginFriendship(long userId, long friendId, long time) {
        Friendship f = new Friendship();
        f.id = store.nextId();
        f.userId = userId;
        f.friendId = friendId;
        f.since = time;
        store.<Friendship>table("friendship").put(f.id, f);
        user(userId).ids(FRIENDS).add(friendId);
    }

    private void endFriendship(long userId, long friendId) {
        for (Friendship f : friendships()) {
            if (f.userId == userId && f.friendId == friendId && f.until == 0) {
                f.until = stamp();
            }
        }
        user(userId).ids(FRIENDS).remove(friendId);
    }

    // ---------------------------------------------------------------- private messages and notices

    private void registerMessagesAndNotices() {
        on(0xF004F025, SendPrivateMsgReq.class, (s, req) -> {
            Store.User from = user(req.fromUserId);
            if (from == null || user(req.toUserId) == null) {
                return new SendPrivateMsgResp.Builder().state(NOT_FOUND).msg("用户不存在").msgId(0L).sendTime(0L).build();
            }
            PrivateMsg m = new PrivateMsg();
            m.id = store.nextId();
            m.fromUserId = req.fromUserId;
            m.toUserId = req.toUserId;
            m.msgType = req.msgType;
            m.content = req.msgContent;
            m.length = req.msgLength == null ? 0 : req.msgLength;
            m.sendTime = stamp();
            store.<PrivateMsg>table("privateMsg").put(m.id, m);
            // an offline receiver pulls it (case 28) when he next connects
            m.pushed = server.online(m.toUserId);
            if (!m.pushed) {
                server.flag(m.toUserId, SYNC_PRIVATE_MSG);
            }
            server.push(m.toUserId, PUSH_PRIVATE_MSG, new PrivateMsgPush.Builder().msgId(m.id).fromUserId(m.fromUserId)
                    .msgType(m.msgType).msgContent(m.content).msgLength(m.length).sendTime(m.sendTime)
                    .objVoice(sharedVoice(m, PrivateMsgPush.ObjVoice.Builder::new))
                    .fromNickname(from.nickname).fromAvatar(from.avatar).build());
            return new SendPrivateMsgResp.Builder().state(OK).msg("").msgId(m.id).sendTime(m.sendTime).build();
        });
        on(0xF009C010, PullPrivateMsgReq.class, (s, req) -> {
            // the messages to the caller the server still holds that were not pushed to him
            List<PullPrivateMsgResp.ObjPrivateMsg> list = new ArrayList<>();
            for (PrivateMsg m : store.<PrivateMsg>table("privateMsg").values()) {
                if (m.toUserId == req.userId && m.sendTime > req.lastReqTime && !m.pushed) {
                    Store.User from = orEmpty(user(m.fromUserId));
                    Store.User to = orEmpty(user(m.toUserId));
                    list.add(new PullPrivateMsgResp.ObjPrivateMsg.Builder().msgId(m.id).fromUserId(m.fromUserId)
                            .toUserId(m.toUserId).msgType(m.msgType).msgContent(m.content).msgLength(m.length)
                            .sendTime(m.sendTime).readState(m.read)
                            .objVoice(sharedVoice(m, PullPrivateMsgResp.ObjVoice.Builder::new))
                            .fromNickname(from.nickname).fromAvatar(from.avatar)
                            .toNickname(to.nickname).toAvatar(to.avatar).build());
                }
            }
            return new PullPrivateMsgResp.Builder().state(OK).msg("").thisReqTime(now()).objPrivateMsg(list)
                    .totalCount((long) list.size()).pageCount(1L).build();
        });
        on(0xF004F027, ReadPrivateMsgReq.class, (s, req) -> {
            List<Long> read = new ArrayList<>();
            long time = stamp();
            for (Long id : req.msgId) {
                PrivateMsg m = store.<PrivateMsg>table("privateMsg").get(id);
                if (m != null && m.toUserId == req.userId && !m.read) {
                    m.read = true;
                    m.readTime = time;
                    read.add(m.id);
                }
            }
            if (!read.isEmpty()) {
                server.push(req.fromUserId, PUSH_MSG_READ, new ReadPrivateMsgPush.Builder().msgId(read)
                        .toUserId(req.userId).build());
                server.flag(req.fromUserId, SYNC_MSG_READ);
            }
            return new ReadPrivateMsgResp.Builder().state(OK).msg("").build();
        });
        on(0xF009C013, PullReadPrivateMsgReq.class, (s, req) -> {
            List<PullReadPrivateMsgResp.ObjRead> list = new ArrayList<>();
            for (PrivateMsg m : store.<PrivateMsg>table("privateMsg").values()) {
                if (m.fromUserId == req.userId && m.read && m.readTime > req.lastReqTime) {
                    list.add(new PullReadPrivateMsgResp.ObjRead.Builder().msgId(m.id).toUserId(m.toUserId).build());
                }
            }
            return new PullReadPrivateMsgResp.Builder().state(OK).msg("").thisReqTime(now()).objRead(list).build();
        });
        on(0xF004F026, DelPrivateMsgReq.class, (s, req) -> {
            // the sender drops the server's copies once they are read
            for (Long id : req.msgId) {
                PrivateMsg m = store.<PrivateMsg>table("privateMsg").get(id);
                if (m != null && (m.fromUserId == req.userId || m.toUserId == req.userId)) {
                    store.table("privateMsg").remove(id);
                }
            }
            return new DelPrivateMsgResp.Builder().state(OK).msg("").build();
        });
        on(0xF009C007, PullNewsNotifReq.class, (s, req) -> {
            List<PullNewsNotifResp.ObjNewsNotif> list = new ArrayList<>();
            for (Notice n : notices(req.userId, NEWS, req.lastReqTime)) {
                list.add(new PullNewsNotifResp.ObjNewsNotif.Builder().noticeId(n.id).noticeType(n.type)
                        .voiceId(n.voiceId).relId(n.relId).fromUserId(n.fromUserId).toUserId(n.userId)
                        .createTime(n.time).dealTime(0L).fromNickname(orEmpty(user(n.fromUserId)).nickname)
                        .content(n.content).build());
            }
            return new PullNewsNotifResp.Builder().state(OK).msg("").thisReqTime(now()).objNewsNotif(list).build();
        });
        on(0xF009C008, PullSysNotifReq.class, (s, req) -> {
            List<PullSysNotifResp.ObjSysNotif> list = new ArrayList<>();
            for (Notice n : notices(req.userId, SYSTEM, req.lastReqTime)) {
                list.add(new PullSysNotifResp.ObjSysNotif.Builder().title(n.title).releaseTime(n.time).msgType(n.type)
                        .linkAddress(n.linkAddress).msg(n.content).relId(n.relId).build());
            }
            return new PullSysNotifResp.Builder().state(OK).msg("").thisReqTime(now()).objSysNotif(list).build();
        });
        on(0xF009C009, PullRadioNotifReq.class, (s, req) -> {
            // the new voices of the users the caller follows
            Seen seen = seen(req.userId);
            List<PullRadioNotifResp.ObjRadioNotif> list = new ArrayList<>();
            for (AudioHandlers.Voice v : feedVoices()) {
                if (follows(req.userId, v.userId) && seenAt(v) > Math.max(req.lastReqTime, seen.radioCleared)) {
                    list.add(new PullRadioNotifResp.ObjRadioNotif.Builder().voiceId(v.id).voiceName(v.title)
                            .releaseTime(v.createTime).userId(v.userId).build());
                }
            }
            return new PullRadioNotifResp.Builder().state(OK).msg("").thisReqTime(now()).objRadioNotif(list).build();
        });
        on(0xF009F014, DeleteManyNotifReq.class, (s, req) -> {
            // delType 1 news, 2 system, 3 radio. The app sends this once it holds the notices it was
            // pushed or pulled (with its own clock's time after a push): every notice made before this
            // request reached its connections too, so all of them go.
            long upTo = Math.max(req.lastReqTime, now());
            if (req.delType == 3) {
                seen(req.userId).radioCleared = upTo;
            } else {
                store.<Notice>table("notice").values().removeIf(n -> n.userId == req.userId && n.kind == req.delType
                        && n.time <= upTo);
            }
            return new DeleteManyNotifResp.Builder().state(OK).msg("").build();
        });
        on(0xF009C016, PullReqGroupReq.class, (s, req) -> {
            // the waiting requests to join the caller's groups
            List<PullReqGroupResp.ObjGroupReq> list = new ArrayList<>();
            for (GroupApply a : store.<GroupApply>table("groupApply").values()) {
                Group g = groups(server).get(a.groupId);
                if (g != null && g.masterId == req.userId && a.state == 2 && a.createTime > req.lastReqTime) {
                    list.add(new PullReqGroupResp.ObjGroupReq.Builder().applyUserId(a.userId)
                            .applyNickname(orEmpty(user(a.userId)).nickname).groupId(g.id).groupName(g.name)
                            .msg(a.msg).createTime(a.createTime).state(a.state).build());
                }
            }
            return new PullReqGroupResp.Builder().state(OK).msg("").thisReqTime(now()).objGroupReq(list).build();
        });
    }

    private List<Notice> notices(long userId, long kind, long after) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : store.<Notice>table("notice").values()) {
            if (n.userId == userId && n.kind == kind && n.time > after) {
                list.add(n);
            }
        }
        return list;
    }

    /** A system notice: kept for PullSysNotifReq, pushed, and flagged (case 26). */
    private void systemNotice(long userId, long type, String title, String content, long relId, String linkAddress) {
        Notice n = new Notice();
        n.id = store.nextId();
        n.userId = userId;
        n.kind = SYSTEM;
        n.time = stamp();
        n.type = type;
        n.title = title;
        n.content = content;
        n.relId = relId;
        n.linkAddress = linkAddress;
        store.<Notice>table("notice").put(n.id, n);
        server.push(userId, PUSH_SYSTEM, new SysNotifPush.Builder().title(title).releaseTime(n.time).msgType(type)
                .linkAddress(linkAddress).msg(content).relId(relId).build());
        server.flag(userId, SYNC_SYSTEM);
    }

    private void newsNotice(long toUserId, long fromUserId, long noticeType, long voiceId, long relId, String content) {
        if (toUserId == fromUserId || user(toUserId) == null) {
            return;
        }
        Notice n = new Notice();
        n.id = store.nextId();
        n.userId = toUserId;
        n.kind = NEWS;
        n.time = stamp();
        n.type = noticeType;
        // MineNoticeAdapter draws no notice without content: a like or a repost names the voice
        AudioHandlers.Voice v = AudioHandlers.voices(server).get(voiceId);
        n.content = content != null && !content.isEmpty() ? content : v != null ? "『" + v.title + "』" : "";
        n.relId = relId;
        n.voiceId = voiceId;
        n.fromUserId = fromUserId;
        store.<Notice>table("notice").put(n.id, n);
        server.push(toUserId, PUSH_NEWS, new NewsNotifPush.Builder().noticeId(n.id).noticeType(noticeType)
                .voiceId(voiceId).relId(relId).fromUserId(fromUserId).toUserId(toUserId).createTime(n.time)
                .dealStatus(0L).fromNickname(orEmpty(user(fromUserId)).nickname).content(n.content).build());
        server.flag(toUserId, SYNC_NEWS);
    }

    private void radioNotice(long voiceId) {
        AudioHandlers.Voice v = AudioHandlers.voices(server).get(voiceId);
        if (v == null || !v.isPublic || v.voiceType != 0) {
            return;
        }
        seenAt(v);
        for (long fan : followerIds(v.userId)) {
            server.push(fan, PUSH_RADIO, new RadioNotifPush.Builder().voiceId(v.id).voiceName(v.title)
                    .releaseTime(v.createTime).userId(v.userId).build());
            server.flag(fan, SYNC_RADIO);
        }
    }

    /** A shared voice (msgType 3, its id as the content) as the message's ObjVoice. */
    private <T extends Message, B extends Message.Builder<T>> T sharedVoice(PrivateMsg m, Supplier<B> builder) {
        if (m.msgType != 3) {
            return null;
        }
        AudioHandlers.Voice v;
        try {
            v = AudioHandlers.voices(server).get(Long.parseLong(m.content.trim()));
        } catch (NumberFormatException e) {
            v = null;
        }
        return v == null ? null : fill(builder.get(), voiceValues(v, m.toUserId)).build();
    }

    // ---------------------------------------------------------------- groups and their members

    private void registerGroups() {
        on(0xF003F008, GroupListReq.class, (s, req) -> {
            // the caller's groups (GroupListModel asks their details), with each one's new voices and
            // messages since the last sync, and the groups left or dismissed since then
            List<Long> ids = new ArrayList<>();
            List<Long> counts = new ArrayList<>();
            List<Long> gone = new ArrayList<>();
            for (Group g : groups(server).values()) {
                if (active(g) && g.members.containsKey(req.userId)) {
                    ids.add(g.id);
                    counts.add(req.lastUpdTime == 0 ? 0L : newInGroup(g, req.userId, req.lastUpdTime));
                } else if (g.members.containsKey(req.userId) ? g.dismissTime > req.lastUpdTime
                        : g.left.getOrDefault(req.userId, 0L) > req.lastUpdTime) {
                    gone.add(g.id);
                }
            }
            GroupListIncResp.Result result = new GroupListIncResp.Result.Builder().groupIdArray(ids).lastReqTime(now())
                    .updCountArray(counts).delGroupIdArray(gone).build();
            return new GroupListIncResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF003F005, GroupListInitReq.class, (s, req) -> {
            List<GroupListResp.ObjGroup> list = new ArrayList<>();
            for (Long id : req.groupIdArray) {
                Group g = groups(server).get(id);
                if (active(g) && g.members.containsKey(req.userId)) {
                    list.add(fill(new GroupListResp.ObjGroup.Builder(), groupValues(g, req.userId)).build());
                }
            }
            GroupListResp.Result result = new GroupListResp.Result.Builder().thisReqTime(now()).ObjGroup(list).build();
            return new GroupListResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F029, GroupRecommendReq.class, (s, req) -> {
            // 热门圈子: every group, the largest first
            List<Group> all = new ArrayList<>();
            for (Group g : groups(server).values()) {
                if (active(g)) {
                    all.add(g);
                }
            }
            all.sort(Comparator.comparingInt(g -> -g.members.size()));
            List<GroupRecommendResp.ObjGroup> list = new ArrayList<>();
            for (Group g : page(all, req.page, req.pageSize)) {
                list.add(fill(new GroupRecommendResp.ObjGroup.Builder(), groupValues(g, req.userId)).build());
            }
            GroupRecommendResp.Result result = new GroupRecommendResp.Result.Builder().totalCount((long) all.size())
                    .objGroup(list).build();
            return new GroupRecommendResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F001, CreateGroupReq.class, (s, req) -> {
            Store.User master = user(req.userId);
            if (master == null) {
                return new CreateGroupResp.Builder().state(NOT_FOUND).msg("用户不存在").build();
            }
            Group g = new Group();
            g.id = store.nextId();
            g.name = req.groupName;
            g.logo = req.groupLogo;
            g.desc = req.groupDesc == null ? "" : req.groupDesc;
            g.type = req.groupType;
            g.joinAudit = req.groupJoinAudit;
            g.masterId = master.id;
            g.createTime = stamp();
            g.updateTime = g.createTime;
            groups(server).put(g.id, g);
            join(g, master.id);
            for (Long id : req.memberIdList) {
                if (user(id) != null && !g.members.containsKey(id) && g.members.size() < MEMBER_LIMIT) {
                    join(g, id);
                    joinedNotice(g, id, master.nickname + "邀请你加入了群组：" + g.name + "，快去看看吧");
                }
            }
            CreateGroupResp.Result result = new CreateGroupResp.Result.Builder().groupId(g.id).createTime(g.createTime)
                    .groupLogo(g.logo).build();
            return new CreateGroupResp.Builder().state(OK).msg("创建成功").result(result).build();
        });
        on(0xF006F002, GroupDismissReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupDismissResp.Builder().state(NOT_FOUND).msg("群组不存在").build();
            }
            if (g.masterId != req.userId) {
                return new GroupDismissResp.Builder().state(REFUSED).msg("你不是群主，不能解散此群").build();
            }
            g.dismissTime = stamp();
            for (long member : g.members.keySet()) {
                user(member).ids(GROUPS).remove(g.id);
                server.flag(member, SYNC_GROUPS);
                if (member != g.masterId) {
                    systemNotice(member, SYS_GROUP_DISMISSED, "群组解散通知", "群组：" + g.name + "，已被群主解散", g.id, "");
                }
            }
            return new GroupDismissResp.Builder().state(OK).msg("已解散").build();
        });
        on(0xF006F003, GroupEditReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupEditResp.Builder().state(NOT_FOUND).msg("群组不存在").build();
            }
            if (g.masterId != req.userId) {
                return new GroupEditResp.Builder().state(REFUSED).msg("你不是群主").build();
            }
            g.name = req.groupName;
            g.desc = req.groupDesc;
            // GroupEditPresenter sends an empty logo when no new picture was uploaded
            if (req.groupLogo != null && !req.groupLogo.isEmpty()) {
                g.logo = req.groupLogo;
            }
            g.updateTime = stamp();
            for (long member : g.members.keySet()) {
                if (member != req.userId) {
                    server.flag(member, SYNC_GROUPS);
                }
            }
            return new GroupEditResp.Builder().state(OK).msg("修改成功")
                    .result(new GroupEditResp.Result.Builder().groupLogo(g.logo).build()).build();
        });
        on(0xF006F004, DelMemberReq.class, (s, req) -> {
            // leaving (delUserId is the caller) or the master removing one member
            Group g = groups(server).get(req.groupId);
            if (!active(g) || !g.members.containsKey(req.delUserId)) {
                return new DelMemberResp.Builder().state(REFUSED).msg("不在该群中").build();
            }
            boolean leaving = req.delUserId.equals(req.userId);
            if (leaving ? g.masterId == req.userId : g.masterId != req.userId) {
                return new DelMemberResp.Builder().state(REFUSED).msg(leaving ? "群主不能退出，请解散该群" : "你不是群主").build();
            }
            leave(g, req.delUserId, !leaving);
            return new DelMemberResp.Builder().state(OK).msg("").build();
        });
        on(0xF006F015, DelManyMemberReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g) || g.masterId != req.userId) {
                return new DelManyMemberResp.Builder().state(REFUSED).msg("你不是群主，不能踢出他人").build();
            }
            for (Long id : req.delUserIdList) {
                if (!g.members.containsKey(id) || id == g.masterId) {
                    return new DelManyMemberResp.Builder().state(NOT_MEMBER).msg("被删除人不在该群中").build();
                }
            }
            for (Long id : req.delUserIdList) {
                leave(g, id, true);
            }
            return new DelManyMemberResp.Builder().state(OK).msg("").build();
        });
        on(0xF006F016, InviteManyReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g) || !g.members.containsKey(req.userId)) {
                return new InviteManyResp.Builder().state(NOT_IN_GROUP).msg("你不在此群中").build();
            }
            Set<Long> invited = new LinkedHashSet<>();
            for (Long id : req.inviteUserIdList) {
                if (g.members.containsKey(id)) {
                    return new InviteManyResp.Builder().state(ALREADY_MEMBER).msg("被邀请人已在群中").build();
                }
                if (user(id) != null) {
                    invited.add(id);
                }
            }
            if (g.members.size() + invited.size() > MEMBER_LIMIT) {
                return new InviteManyResp.Builder().state(NOT_MEMBER).msg("群成员已达上限").build();
            }
            String inviter = user(req.userId).nickname;
            for (long id : invited) {
                join(g, id);
                joinedNotice(g, id, inviter + "邀请你加入了群组：" + g.name + "，快去看看吧");
            }
            return new InviteManyResp.Builder().state(OK).msg("").build();
        });
        on(0xF006F031, GroupApplyReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupApplyResp.Builder().state(DISMISSED).msg("群组已解散").build();
            }
            if (g.members.containsKey(req.userId)) {
                return new GroupApplyResp.Builder().state(APPLY_MEMBER).msg("你已在群中").build();
            }
            if (g.joinAudit == 0) {
                if (g.members.size() >= MEMBER_LIMIT) {
                    return new GroupApplyResp.Builder().state(APPLY_FULL).msg("群组成员已达上限").build();
                }
                join(g, req.userId);
                joinedNotice(g, req.userId, "你已加入群组：" + g.name + "，快去看看吧");
                return new GroupApplyResp.Builder().state(OK).msg("已加入").build();
            }
            store.<GroupApply>table("groupApply").values().removeIf(a -> a.groupId == g.id && a.userId == req.userId
                    && a.state == 2);
            GroupApply a = new GroupApply();
            a.id = store.nextId();
            a.groupId = g.id;
            a.userId = req.userId;
            a.msg = req.msg;
            a.createTime = stamp();
            a.state = 2;
            store.<GroupApply>table("groupApply").put(a.id, a);
            server.push(g.masterId, PUSH_GROUP_APPLY, new ReqGroupPush.Builder().applyUserId(a.userId)
                    .applyNickname(orEmpty(user(a.userId)).nickname).msg(a.msg).createTime(a.createTime)
                    .groupName(g.name).groupId(g.id).build());
            server.flag(g.masterId, SYNC_SYSTEM);
            return new GroupApplyResp.Builder().state(OK).msg("申请已发出").build();
        });
        on(0xF006F032, GroupApplyDealReq.class, (s, req) -> {
            // acpStatus 1 accepts, 0 refuses
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupApplyDealResp.Builder().state(DISMISSED).msg("群组已解散").build();
            }
            if (g.masterId != req.userId) {
                return new GroupApplyDealResp.Builder().state(REFUSED).msg("你不是群主").build();
            }
            if (g.members.containsKey(req.applyUserId)) {
                return new GroupApplyDealResp.Builder().state(APPLY_MEMBER).msg("该成员已在群中").build();
            }
            GroupApply a = null;
            for (GroupApply x : store.<GroupApply>table("groupApply").values()) {
                if (x.groupId == g.id && x.userId == req.applyUserId && x.state == 2) {
                    a = x;
                }
            }
            if (a == null) {
                return new GroupApplyDealResp.Builder().state(NOT_FOUND).msg("申请不存在").build();
            }
            if (req.acpStatus == 1 && g.members.size() >= MEMBER_LIMIT) {
                return new GroupApplyDealResp.Builder().state(APPLY_FULL).msg("群组成员已达上限").build();
            }
            a.state = req.acpStatus == 1 ? 1 : 0;
            if (a.state == 1) {
                join(g, a.userId);
                joinedNotice(g, a.userId, "群主已同意你加入群组：" + g.name + "，快去看看吧");
            } else {
                systemNotice(a.userId, SYS_GROUP_REFUSED, "群组通知", "群主拒绝了你加入群组：" + g.name + "，的申请", g.id, "");
            }
            return new GroupApplyDealResp.Builder().state(OK).msg("").build();
        });
        on(0xF006F009, GroupMainpageReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupMainpageResp.Builder().state(NOT_FOUND).msg("群组不存在").build();
            }
            List<GroupMainpageResp.ObjMember> members = new ArrayList<>();
            for (Store.User u : users(new ArrayList<>(g.members.keySet()))) {
                members.add(new GroupMainpageResp.ObjMember.Builder().userId(u.id).avatar(u.avatar).build());
            }
            GroupMainpageResp.Result result = new GroupMainpageResp.Result.Builder().groupName(g.name).groupLogo(g.logo)
                    .groupDesc(g.desc).memberCount((long) g.members.size()).voiceCount((long) groupVoices(g).size())
                    .objMember(members).build();
            return new GroupMainpageResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F021, GroupMemberListReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupMemberListIncResp.Builder().state(GROUP_GONE).msg("该群组已经被解散").build();
            }
            GroupMemberListIncResp.Result result = new GroupMemberListIncResp.Result.Builder()
                    .userIdArray(new ArrayList<>(g.members.keySet())).lastReqTime(now()).build();
            return new GroupMemberListIncResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F018, GroupMemberListInitReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupMemberListResp.Builder().state(GROUP_GONE).msg("该群组已经被解散").build();
            }
            List<GroupMemberListResp.ObjMember> list = new ArrayList<>();
            for (Long id : req.userIdArray) {
                if (g.members.containsKey(id) && user(id) != null) {
                    list.add(fill(new GroupMemberListResp.ObjMember.Builder(), userValues(req.userId, user(id))).build());
                }
            }
            GroupMemberListResp.Result result = new GroupMemberListResp.Result.Builder()
                    .totalCount((long) g.members.size()).thisReqTime(now()).objMember(list).build();
            return new GroupMemberListResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F026, GroupMemberIncReq.class, (s, req) -> {
            // per group of the caller: members who joined or left since the last sync
            List<GroupMemberIncResp.ObjGroup> list = new ArrayList<>();
            for (Group g : groups(server).values()) {
                if (!active(g) || !g.members.containsKey(req.userId)) {
                    continue;
                }
                List<Long> ids = new ArrayList<>();
                List<GroupMemberIncResp.ObjMember> members = new ArrayList<>();
                for (Map.Entry<Long, Long> e : g.members.entrySet()) {
                    if (e.getValue() > req.lastReqTime && user(e.getKey()) != null) {
                        ids.add(e.getKey());
                        members.add(fill(new GroupMemberIncResp.ObjMember.Builder(),
                                userValues(req.userId, user(e.getKey()))).build());
                    }
                }
                List<Long> gone = new ArrayList<>();
                for (Map.Entry<Long, Long> e : g.left.entrySet()) {
                    if (e.getValue() > req.lastReqTime) {
                        gone.add(e.getKey());
                    }
                }
                if (!ids.isEmpty() || !gone.isEmpty()) {
                    list.add(new GroupMemberIncResp.ObjGroup.Builder().memberIdArray(ids).objMember(members)
                            .delMemberIdArray(gone).groupId(g.id).build());
                }
            }
            GroupMemberIncResp.Result result = new GroupMemberIncResp.Result.Builder().objGroup(list)
                    .lastReqTime(now()).build();
            return new GroupMemberIncResp.Builder().state(OK).msg("").result(result).build();
        });
    }

    private void join(Group g, long userId) {
        g.members.put(userId, stamp());
        g.left.remove(userId);
        user(userId).ids(GROUPS).add(g.id);
        server.flag(userId, SYNC_GROUPS);
        for (long member : g.members.keySet()) {
            if (member != userId) {
                server.flag(member, SYNC_GROUP_MEMBERS);
            }
        }
    }

    /** A member leaves; removed by the master, the member is told (type 7). */
    private void leave(Group g, long userId, boolean removed) {
        g.members.remove(userId);
        g.left.put(userId, stamp());
        user(userId).ids(GROUPS).remove(g.id);
        server.flag(userId, SYNC_GROUPS);
        for (long member : g.members.keySet()) {
            server.flag(member, SYNC_GROUP_MEMBERS);
        }
        if (removed) {
            systemNotice(userId, SYS_GROUP_REMOVED, "群组通知", "你已被移出群组：" + g.name + "，", g.id, "");
        }
    }

    /** Type 20: SystemGroupNoticeActivity reads the group's name between "：" and "，". */
    private void joinedNotice(Group g, long userId, String text) {
        systemNotice(userId, SYS_GROUP_JOINED, "群组通知", text, g.id, "");
    }

    // ---------------------------------------------------------------- group voices and chat

    private void registerGroupContent() {
        on(0xF006F014, GroupInitReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupInitResp.Builder().state(GROUP_GONE).msg("该群组已经被解散").build();
            }
            GroupInitResp.Result result = new GroupInitResp.Result.Builder()
                    .memberIdArray(new ArrayList<>(g.members.keySet())).voiceIdArray(voiceIds(groupVoices(g), 0))
                    .discussIdArray(discussIds(g, 0)).thisUdpTime(now()).isMyself(isMaster(g, req.userId)).build();
            return new GroupInitResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F028, GroupChgInitReq.class, (s, req) -> {
            // what changed in one group since lastUdpTime
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupChgInitResp.Builder().state(GROUP_GONE).msg("该群组已经被解散").build();
            }
            long since = req.lastUdpTime;
            List<Long> members = new ArrayList<>();
            for (Map.Entry<Long, Long> e : g.members.entrySet()) {
                if (e.getValue() > since) {
                    members.add(e.getKey());
                }
            }
            List<Long> gone = new ArrayList<>();
            for (Map.Entry<Long, Long> e : g.left.entrySet()) {
                if (e.getValue() > since) {
                    gone.add(e.getKey());
                }
            }
            GroupChgInitResp.Result result = new GroupChgInitResp.Result.Builder().memberIdArray(members)
                    .voiceIdArray(voiceIds(groupVoices(g), since)).discussIdArray(discussIds(g, since))
                    .thisUdpTime(now()).isMyself(isMaster(g, req.userId)).delMemberIdArray(gone)
                    .objDelVoice(removedVoices(g, since, GroupChgInitResp.ObjDelVoice.Builder::new)).build();
            return new GroupChgInitResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F019, GroupVoiceListInitReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupVoiceListResp.Builder().state(GROUP_GONE).msg("该群组已经被解散").build();
            }
            if (!g.members.containsKey(req.userId)) {
                return new GroupVoiceListResp.Builder().state(NOT_IN_GROUP).msg("你不在此群中").build();
            }
            List<GroupVoice> entries = groupVoices(g);
            List<GroupVoiceListResp.ObjVoice> list = new ArrayList<>();
            long last = 0;
            for (GroupVoice e : entries) {
                if (req.voiceIdArray.contains(e.voiceId)) {
                    list.add(fill(new GroupVoiceListResp.ObjVoice.Builder(), groupVoiceValues(e, req.userId)).build());
                    last = Math.max(last, e.time);
                }
            }
            // the app keeps this time for GroupChgInitReq: the newest voice it was given
            GroupVoiceListResp.Result result = new GroupVoiceListResp.Result.Builder().lastReqTime(last == 0 ? now() : last)
                    .totalCount((long) entries.size()).objVoice(list).build();
            return new GroupVoiceListResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F023, GroupVoiceChgReq.class, (s, req) -> {
            // per group of the caller: voices added and removed since the last sync
            List<GroupVoiceChgResp.ObjGroup> list = new ArrayList<>();
            for (Group g : myGroups(req.userId)) {
                List<Long> ids = new ArrayList<>();
                List<GroupVoiceChgResp.ObjVoice> voices = new ArrayList<>();
                for (GroupVoice e : groupVoices(g)) {
                    if (e.time > req.lastReqTime) {
                        ids.add(e.voiceId);
                        voices.add(fill(new GroupVoiceChgResp.ObjVoice.Builder(), groupVoiceValues(e, req.userId)).build());
                    }
                }
                List<GroupVoiceChgResp.ObjDelVoice> removed = removedVoices(g, req.lastReqTime,
                        GroupVoiceChgResp.ObjDelVoice.Builder::new);
                if (!voices.isEmpty() || !removed.isEmpty()) {
                    list.add(new GroupVoiceChgResp.ObjGroup.Builder().voiceIdArray(ids).objVoice(voices)
                            .objDelVoice(removed).groupId(g.id).build());
                }
            }
            GroupVoiceChgResp.Result result = new GroupVoiceChgResp.Result.Builder().objGroup(list)
                    .lastReqTime(now()).build();
            return new GroupVoiceChgResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F024, GroupVoiceNewReq.class, (s, req) -> {
            // the others' voices in the caller's groups since this was last asked
            Seen seen = seen(req.userId);
            List<GroupVoiceNewResp.ObjGroup> list = new ArrayList<>();
            for (Group g : myGroups(req.userId)) {
                List<Long> ids = new ArrayList<>();
                List<GroupVoiceNewResp.ObjVoice> voices = new ArrayList<>();
                for (GroupVoice e : groupVoices(g)) {
                    if (e.time > seen.groupVoices && e.userId != req.userId) {
                        ids.add(e.voiceId);
                        voices.add(fill(new GroupVoiceNewResp.ObjVoice.Builder(), groupVoiceValues(e, req.userId)).build());
                    }
                }
                if (!voices.isEmpty()) {
                    list.add(new GroupVoiceNewResp.ObjGroup.Builder().voiceIdArray(ids).objVoice(voices).groupId(g.id)
                            .build());
                }
            }
            seen.groupVoices = now();
            GroupVoiceNewResp.Result result = new GroupVoiceNewResp.Result.Builder().objGroup(list)
                    .lastReqTime(seen.groupVoices).build();
            return new GroupVoiceNewResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F030, GroupVoiceNotJoinReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new GroupVoiceNotJoinResp.Builder().state(DISMISSED).msg("群组已解散").build();
            }
            List<GroupVoice> entries = groupVoices(g);
            List<GroupVoiceNotJoinResp.ObjVoice> list = new ArrayList<>();
            for (GroupVoice e : page(entries, req.page, req.pageSize)) {
                list.add(fill(new GroupVoiceNotJoinResp.ObjVoice.Builder(), groupVoiceValues(e, req.userId)).build());
            }
            GroupVoiceNotJoinResp.Result result = fill(new GroupVoiceNotJoinResp.Result.Builder(),
                    groupValues(g, req.userId)).objVoice(list).totalCount((long) entries.size()).build();
            return new GroupVoiceNotJoinResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F010, ShareVoiceReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g) || !g.members.containsKey(req.userId)) {
                return new ShareVoiceResp.Builder().state(NOT_IN_GROUP).msg("你不在此群中").build();
            }
            AudioHandlers.Voice v = AudioHandlers.voices(server).get(req.voiceId);
            if (v == null) {
                return new ShareVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
            }
            for (GroupVoice e : groupVoices(g)) {
                if (e.voiceId == v.id) {
                    return new ShareVoiceResp.Builder().state(OK).msg("该声音已在群中").build();
                }
            }
            addGroupVoice(g, v, req.userId, req.shareComment);
            return new ShareVoiceResp.Builder().state(OK).msg("分享成功").build();
        });
        on(0xF006F012, DelGroupVoiceReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g)) {
                return new DelGroupVoiceResp.Builder().state(GROUP_GONE).msg("该群组已经被解散").build();
            }
            for (GroupVoice e : groupVoices(g)) {
                if (e.voiceId == req.voiceId) {
                    if (e.userId != req.userId && g.masterId != req.userId) {
                        return new DelGroupVoiceResp.Builder().state(REFUSED).msg("只有群主和分享者可以删除").build();
                    }
                    e.removedTime = stamp();
                    for (long member : g.members.keySet()) {
                        if (member != req.userId) {
                            server.flag(member, SYNC_GROUP_VOICE_CHANGES);
                        }
                    }
                    return new DelGroupVoiceResp.Builder().state(OK).msg("已删除").build();
                }
            }
            return new DelGroupVoiceResp.Builder().state(NOT_FOUND).msg("声音不在该群中").build();
        });
        on(0xF006F013, SendDiscussReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            Store.User from = user(req.userId);
            if (!active(g) || from == null || !g.members.containsKey(req.userId)) {
                return new SendDiscussResp.Builder().state(NOT_IN_GROUP).msg("你不在此群中").build();
            }
            Discuss d = new Discuss();
            d.id = store.nextId();
            d.groupId = g.id;
            d.userId = req.userId;
            d.type = req.discussType;
            d.content = req.discussString;
            d.length = req.discussLength;
            d.time = stamp();
            store.<Discuss>table("discuss").put(d.id, d);
            GroupMsgPush push = new GroupMsgPush.Builder().discussId(d.id).discussType(d.type).discussString(d.content)
                    .discussTime(d.time).discussLength(d.length).userId(from.id).nickname(from.nickname)
                    .avatar(from.avatar).level(from.level).groupId(String.valueOf(g.id)).groupName(g.name)
                    .groupAvatar(g.logo).groupType(g.type).groupMasterId(g.masterId).build();
            for (long member : g.members.keySet()) {
                if (member != from.id) {
                    server.push(member, PUSH_GROUP_MSG, push);
                    server.flag(member, SYNC_GROUP_CHAT);
                }
            }
            return new SendDiscussResp.Builder().state(OK).msg("").discussId(d.id).sendTime(d.time).build();
        });
        on(0xF006F020, DiscussListReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g) || !g.members.containsKey(req.userId)) {
                return new DiscussListIncResp.Builder().state(NOT_IN_GROUP).msg("你不在此群中").build();
            }
            DiscussListIncResp.Result result = new DiscussListIncResp.Result.Builder()
                    .discussIdArray(discussIds(g, req.lastUdpTime)).lastReqTime(now()).build();
            return new DiscussListIncResp.Builder().state(OK).msg("").result(result).build();
        });
        on(0xF006F017, DiscussListInitReq.class, (s, req) -> {
            Group g = groups(server).get(req.groupId);
            if (!active(g) || !g.members.containsKey(req.userId)) {
                return new DiscussListResp.Builder().state(NOT_IN_GROUP).msg("你不在此群中").thisUpdTime(0L).build();
            }
            List<DiscussListResp.ObjDiscuss> list = new ArrayList<>();
            long last = 0;
            for (Long id : req.discussIdArray) {
                Discuss d = store.<Discuss>table("discuss").get(id);
                if (d != null && d.groupId == g.id) {
                    list.add(fill(new DiscussListResp.ObjDiscuss.Builder(), discussValues(d, req.userId)).build());
                    last = Math.max(last, d.time);
                }
            }
            // DiscussPresenter asks for messages after this time next: the newest one it was given
            return new DiscussListResp.Builder().state(OK).msg("").objDiscuss(list).thisUpdTime(last == 0 ? now() : last)
                    .build();
        });
        on(0xF006F025, GroupDiscussNewReq.class, (s, req) -> {
            // the others' messages in the caller's groups since this was last asked
            Seen seen = seen(req.userId);
            List<GroupDiscussNewResp.ObjGroup> list = new ArrayList<>();
            for (Group g : myGroups(req.userId)) {
                List<Long> ids = new ArrayList<>();
                List<GroupDiscussNewResp.ObjDiscuss> discusses = new ArrayList<>();
                for (Discuss d : store.<Discuss>table("discuss").values()) {
                    if (d.groupId == g.id && d.time > seen.groupDiscusses && d.userId != req.userId) {
                        ids.add(d.id);
                        discusses.add(fill(new GroupDiscussNewResp.ObjDiscuss.Builder(), discussValues(d, req.userId))
                                .build());
                    }
                }
                if (!discusses.isEmpty()) {
                    list.add(new GroupDiscussNewResp.ObjGroup.Builder().discussIdArray(ids).objDiscuss(discusses)
                            .groupId(g.id).build());
                }
            }
            seen.groupDiscusses = now();
            GroupDiscussNewResp.Result result = new GroupDiscussNewResp.Result.Builder().objGroup(list)
                    .lastReqTime(seen.groupDiscusses).build();
            return new GroupDiscussNewResp.Builder().state(OK).msg("").result(result).build();
        });
    }

    /**
     * The group's voices, newest first: the voices published into it (AudioHandlers, taken in
     * here when first seen) and the ones shared into it; a voice deleted since is removed.
     */
    private List<GroupVoice> groupVoices(Group g) {
        Map<Long, GroupVoice> entries = new LinkedHashMap<>();
        for (GroupVoice e : store.<GroupVoice>table("groupVoice").values()) {
            if (e.groupId == g.id) {
                entries.put(e.voiceId, e);
            }
        }
        for (AudioHandlers.Voice v : AudioHandlers.voices(server).values()) {
            if (v.groupId == g.id && v.isPublic && !entries.containsKey(v.id)) {
                entries.put(v.id, addGroupVoice(g, v, v.userId, ""));
            }
        }
        List<GroupVoice> list = new ArrayList<>();
        for (GroupVoice e : entries.values()) {
            if (e.removedTime == 0 && !AudioHandlers.voices(server).containsKey(e.voiceId)) {
                e.removedTime = stamp();
            }
            if (e.removedTime == 0) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingLong((GroupVoice e) -> -e.time));
        return list;
    }

    private GroupVoice addGroupVoice(Group g, AudioHandlers.Voice v, long userId, String comment) {
        GroupVoice e = new GroupVoice();
        e.id = store.nextId();
        e.groupId = g.id;
        e.voiceId = v.id;
        e.voiceType = v.voiceType;
        e.userId = userId;
        e.comment = comment == null ? "" : comment;
        e.time = stamp();
        store.<GroupVoice>table("groupVoice").put(e.id, e);
        for (long member : g.members.keySet()) {
            if (member != userId) {
                server.flag(member, SYNC_GROUP_VOICES_NEW);
            }
        }
        return e;
    }

    private <T extends Message, B extends Message.Builder<T>> List<T> removedVoices(Group g, long since,
                                                                                Supplier<B> builder) {
        groupVoices(g);
        List<T> list = new ArrayList<>();
        for (GroupVoice e : store.<GroupVoice>table("groupVoice").values()) {
            if (e.groupId == g.id && e.removedTime > since) {
                Map<String, Object> values = new HashMap<>();
                values.put("voiceId", e.voiceId);
                values.put("voiceType", e.voiceType);
                list.add(fill(builder.get(), values).build());
            }
        }
        return list;
    }

    private static List<Long> voiceIds(List<GroupVoice> entries, long since) {
        List<Long> ids = new ArrayList<>();
        for (GroupVoice e : entries) {
            if (e.time > since) {
                ids.add(e.voiceId);
            }
        }
        return ids;
    }

    private List<Long> discussIds(Group g, long since) {
        List<Long> ids = new ArrayList<>();
        for (Discuss d : store.<Discuss>table("discuss").values()) {
            if (d.groupId == g.id && d.time > since) {
                ids.add(d.id);
            }
        }
        return ids;
    }

    /** The voices and messages of others in a group since a time (the group list's new-message count). */
    private long newInGroup(Group g, long userId, long since) {
        long n = 0;
        for (GroupVoice e : groupVoices(g)) {
            n += e.time > since && e.userId != userId ? 1 : 0;
        }
        for (Discuss d : store.<Discuss>table("discuss").values()) {
            n += d.groupId == g.id && d.time > since && d.userId != userId ? 1 : 0;
        }
        return n;
    }

    private List<Group> myGroups(long userId) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups(server).values()) {
            if (active(g) && g.members.containsKey(userId)) {
                list.add(g);
            }
        }
        return list;
    }

    private static boolean active(Group g) {
        return g != null && g.dismissTime == 0;
    }

    private static long isMaster(Group g, long userId) {
        return g.masterId == userId ? 1 : 0;
    }

    // ---------------------------------------------------------------- the app's fields, by name

    /** A user as another user sees him; the names are the fields of the app's user messages. */
    private Map<String, Object> userValues(long viewer, Store.User u) {
        Map<String, Object> m = new HashMap<>();
        m.put("userId", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("largeAvatar", u.avatar);
        m.put("level", u.level);
        m.put("sex", u.sex);
        m.put("signature", u.signature);
        m.put("profile", u.signature);
        m.put("bindMobile", u.phone == null ? "" : u.phone);
        m.put("voiceCount", (long) u.ids("releaseVoiceIdArray").size());
        m.put("albumCount", (long) u.ids("albumIdArray").size());
        m.put("forwVoiceCount", 0L);
        m.put("followCount", (long) u.ids(ATTENTION).size());
        m.put("followerCount", store.followerCount(u));
        m.put("friendCount", (long) u.ids(FRIENDS).size());
        long common = 0;
        Store.User me = user(viewer);
        for (long id : u.ids(FRIENDS)) {
            common += me != null && me.ids(FRIENDS).contains(id) ? 1 : 0;
        }
        m.put("commonFriendCount", common);
        m.put("coFriendCount", common);
        m.put("followState", follows(viewer, u.id));
        m.put("followedState", follows(viewer, u.id));
        m.put("friendState", friendState(viewer, u.id));
        return m;
    }

    /** A user in owner's following list: since when owner follows him. */
    private Map<String, Object> followingValues(long viewer, long owner, Store.User u) {
        Map<String, Object> m = userValues(viewer, u);
        Follow f = currentFollow(owner, u.id);
        m.put("followerTime", f == null ? 0L : f.since);
        return m;
    }

    private UserListFollowingResp.ObjFollowing following(long viewer, long owner, Store.User u) {
        return fill(new UserListFollowingResp.ObjFollowing.Builder(), followingValues(viewer, owner, u)).build();
    }

    /** A user in owner's friend list: since when they are friends. */
    private Map<String, Object> friendValues(long viewer, long owner, Store.User u) {
        Map<String, Object> m = userValues(viewer, u);
        long since = 0;
        for (Friendship f : friendships()) {
            if (f.userId == owner && f.friendId == u.id && f.until == 0) {
                since = f.since;
            }
        }
        m.put("friendTime", since);
        return m;
    }

    private UserListFriendResp.ObjFriend friend(long viewer, long owner, Store.User u) {
        return fill(new UserListFriendResp.ObjFriend.Builder(), friendValues(viewer, owner, u)).build();
    }

    /** A voice (AudioHandlers) as the viewer sees it, with its author. */
    private Map<String, Object> voiceValues(AudioHandlers.Voice v, long viewer) {
        Store.User author = orEmpty(user(v.userId));
        Map<String, Object> m = new HashMap<>();
        m.put("userId", v.userId);
        m.put("nickname", author.nickname);
        m.put("avatar", author.avatar);
        m.put("level", author.level);
        m.put("voiceId", v.id);
        m.put("voiceName", v.title);
        m.put("voiceDesc", v.desc);
        m.put("voiceLength", v.length);
        m.put("voiceSize", v.size);
        m.put("voicePath", v.audioUrl);
        m.put("voicePic", v.pictureUrls);
        m.put("largeVoicePic", v.pictureUrls);
        m.put("playCount", v.playCount);
        m.put("likeCount", (long) v.likerIds.size());
        m.put("commentCount", v.commentCount);
        m.put("forwardCount", (long) v.forwards.size());
        m.put("likeState", v.likerIds.contains(viewer));
        m.put("publicState", v.isPublic);
        m.put("releaseTime", v.createTime);
        m.put("voiceType", v.voiceType);
        m.put("isFree", v.voiceType == 0 || v.free);
        m.put("isOrder", AudioHandlers.ordered(server, v, viewer));
        return m;
    }

    /** A group's voice: shared by another user than its author, the sharer and comment are the forward fields. */
    private Map<String, Object> groupVoiceValues(GroupVoice e, long viewer) {
        AudioHandlers.Voice v = AudioHandlers.voices(server).get(e.voiceId);
        Map<String, Object> m = voiceValues(v, viewer);
        m.put("shareTime", e.time);
        if (e.userId != v.userId) {
            Store.User sharer = orEmpty(user(e.userId));
            m.put("forwardUserId", sharer.id);
            m.put("forwardNickname", sharer.nickname);
            m.put("forwardAvatar", sharer.avatar);
            m.put("forwardLevel", sharer.level);
            m.put("forwardComment", e.comment);
        }
        return m;
    }

    private Map<String, Object> groupValues(Group g, long viewer) {
        Store.User master = orEmpty(user(g.masterId));
        Map<String, Object> m = new HashMap<>();
        m.put("groupId", g.id);
        m.put("groupName", g.name);
        m.put("groupLogo", g.logo);
        m.put("groupDesc", g.desc);
        m.put("createTime", g.createTime);
        m.put("lastUpdTime", g.updateTime);
        m.put("memberCount", (long) g.members.size());
        m.put("voiceCount", (long) groupVoices(g).size());
        m.put("groupMasterId", g.masterId);
        m.put("groupMasterName", master.nickname);
        m.put("groupMasterAvatar", master.avatar);
        m.put("groupType", g.type);
        m.put("groupJoinAudit", g.joinAudit);
        m.put("joinTime", g.members.getOrDefault(viewer, 0L));
        boolean waiting = false;
        for (GroupApply a : store.<GroupApply>table("groupApply").values()) {
            waiting |= a.groupId == g.id && a.userId == viewer && a.state == 2;
        }
        m.put("isJoined", g.members.containsKey(viewer) ? 1L : waiting ? 2L : 0L);
        return m;
    }

    private Map<String, Object> discussValues(Discuss d, long viewer) {
        Map<String, Object> m = userValues(viewer, orEmpty(user(d.userId)));
        m.put("userId", d.userId);
        m.put("discussId", d.id);
        m.put("discussType", d.type);
        m.put("discussString", d.content);
        m.put("discussLength", d.length);
        m.put("discussTime", d.time);
        return m;
    }

    /**
     * Sets the builder's public fields that values names (the app's messages name the same thing
     * alike across their many user, voice and group classes).
     */
    static <B extends Message.Builder<?>> B fill(B builder, Map<String, ?> values) {
        for (Field f : builder.getClass().getFields()) {
            Object v = values.get(f.getName());
            if (v instanceof Number && f.getType() == Integer.class) {
                v = ((Number) v).intValue();
            }
            if (v != null && f.getType().isInstance(v)) {
                try {
                    f.set(builder, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return builder;
    }

    // ---------------------------------------------------------------- relations, voices, pages, time

    private Store.User user(long id) {
        return store.users.get(id);
    }

    private static Store.User orEmpty(Store.User u) {
        return u == null ? new Store.User() : u;
    }

    private List<Store.User> users(List<Long> ids) {
        List<Store.User> list = new ArrayList<>();
        for (Long id : ids) {
            if (user(id) != null) {
                list.add(user(id));
            }
        }
        return list;
    }

    private boolean follows(long userId, long targetId) {
        Store.User u = user(userId);
        return u != null && u.ids(ATTENTION).contains(targetId);
    }

    private boolean isFriend(long userId, long otherId) {
        Store.User u = user(userId);
        return u != null && u.ids(FRIENDS).contains(otherId);
    }

    private long friendState(long viewer, long other) {
        return isFriend(viewer, other) ? 2 : waitingRequest(viewer, other) != null ? 1 : 0;
    }

    private Follow currentFollow(long userId, long targetId) {
        for (Follow f : follows(server).values()) {
            if (f.userId == userId && f.targetId == targetId && f.until == 0) {
                return f;
            }
        }
        return null;
    }

    /** Whom the user follows, the latest first. */
    private List<Long> followingIds(long userId) {
        List<Long> ids = new ArrayList<>();
        for (Follow f : follows(server).values()) {
            if (f.userId == userId && f.until == 0) {
                ids.add(0, f.targetId);
            }
        }
        return ids;
    }

    /** Who follows the user, the latest first. */
    private List<Long> followerIds(long userId) {
        List<Long> ids = new ArrayList<>();
        for (Follow f : follows(server).values()) {
            if (f.targetId == userId && f.until == 0) {
                ids.add(0, f.userId);
            }
        }
        return ids;
    }

    /** The user's friends, the latest first. */
    private List<Long> friendIds(long userId) {
        List<Long> ids = new ArrayList<>();
        for (Friendship f : friendships()) {
            if (f.userId == userId && f.until == 0) {
                ids.add(0, f.friendId);
            }
        }
        return ids;
    }

    private Collection<Friendship> friendships() {
        return store.<Friendship>table("friendship").values();
    }

    /** Published public voices (not paid album voices), the latest first. */
    private List<AudioHandlers.Voice> feedVoices() {
        List<AudioHandlers.Voice> list = new ArrayList<>();
        for (AudioHandlers.Voice v : AudioHandlers.voices(server).values()) {
            if (v.isPublic && v.voiceType == 0) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparingLong((AudioHandlers.Voice v) -> -v.id));
        return list;
    }

    private List<AudioHandlers.Voice> userVoices(long userId) {
        List<AudioHandlers.Voice> list = feedVoices();
        list.removeIf(v -> v.userId != userId);
        return list;
    }

    /**
     * When this module first saw a voice (a stamp()): the voice increments compare it with the
     * times they hand out, as AudioHandlers' createTime is wall-clock time.
     */
    private long seenAt(AudioHandlers.Voice v) {
        return store.<Long>table("voiceSeen").computeIfAbsent(v.id, k -> stamp());
    }

    private static <T> List<T> page(List<T> all, Integer page, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? 20 : pageSize;
        int from = Math.max(0, ((page == null ? 1 : page) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static long pages(int count, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? 20 : pageSize;
        return (count + size - 1) / size;
    }

    private Seen seen(long userId) {
        return store.<Seen>table("socialSeen").computeIfAbsent(userId, k -> new Seen());
    }

    /**
     * The time of a change, in seconds: later than every sync time answered so far, so a change
     * made in the second a sync was answered still comes after that sync's time (see now()).
     */
    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000, answered + 1);
        return lastStamp;
    }

    /** The time a sync answers with: no earlier than any change made so far. */
    private long now() {
        answered = Math.max(System.currentTimeMillis() / 1000, Math.max(answered, lastStamp));
        return answered;
    }
}
