package com.fenbenix.stubserver;

import Jjd.messagePush.vo.common.req.ReportReq;
import Jjd.messagePush.vo.common.resp.ReportResp;
import Jjd.messagePush.vo.reporting.req.ShareThirdPartyReq;
import Jjd.messagePush.vo.reporting.resp.ShareThirdPartyResp;
import Jjd.messagePush.vo.voice.req.AppReleaseVoiceReq;
import Jjd.messagePush.vo.voice.req.CancelLikeReq;
import Jjd.messagePush.vo.voice.req.CommentListReq;
import Jjd.messagePush.vo.voice.req.CommentVoiceReq;
import Jjd.messagePush.vo.voice.req.DeleteCommentVoiceReq;
import Jjd.messagePush.vo.voice.req.DeleteReplyReq;
import Jjd.messagePush.vo.voice.req.LikeVoiceReq;
import Jjd.messagePush.vo.voice.req.LikedUserListReq;
import Jjd.messagePush.vo.voice.req.PlayReq;
import Jjd.messagePush.vo.voice.req.ReplyCommentReq;
import Jjd.messagePush.vo.voice.req.ReplyListReq;
import Jjd.messagePush.vo.voice.req.RepostVoiceReq;
import Jjd.messagePush.vo.voice.req.TagVoiceListReq;
import Jjd.messagePush.vo.voice.req.VoiceInfoReq;
import Jjd.messagePush.vo.voice.resp.AppReleaseVoiceResp;
import Jjd.messagePush.vo.voice.resp.CancelLikeResp;
import Jjd.messagePush.vo.voice.resp.CommentListResp;
import Jjd.messagePush.vo.voice.resp.CommentVoiceResp;
import Jjd.messagePush.vo.voice.resp.DeleteCommentVoiceResp;
import Jjd.messagePush.vo.voice.resp.DeleteReplyResp;
import Jjd.messagePush.vo.voice.resp.LikeVoiceResp;
import Jjd.messagePush.vo.voice.resp.LikedUserListResp;
import Jjd.messagePush.vo.voice.resp.PlayResp;
import Jjd.messagePush.vo.voice.resp.ReplyCommentResp;
import Jjd.messagePush.vo.voice.resp.ReplyListResp;
import Jjd.messagePush.vo.voice.resp.RepostVoiceResp;
import Jjd.messagePush.vo.voice.resp.TagVoiceListResp;
import Jjd.messagePush.vo.voice.resp.VoiceInfoResp;

import com.squareup.wire.Message;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: the voice commands (publish, play, like, likers, voice info,
 * labels, comments and replies, repost, report, share report) and the HTTP hash check that comes
 * before a voice upload. The uploads themselves get HttpStub's default answer ({md5: url}), which
 * is what Uploader's callers read.
 */
public class AudioHandlers implements StubServer.Module {

    /** States the callers check: 200 success; VoiceInfoLoader drops a voice on 401. */
    static final long OK = 200;
    static final long GONE = 401;
    static final long FORBIDDEN = 403;
    static final long NOT_FOUND = 404;
    /** ReportActivity's object types that name a voice (0, 4) or a voice comment (1, 2, 5, 6). */
    private static final List<Long> VOICE_REPORTS = List.of(0L, 4L);
    private static final List<Long> COMMENT_REPORTS = List.of(1L, 2L, 5L, 6L);
    /** Voice comments show their first replies under them (CommentListAdapter draws 3). */
    private static final int INLINE_REPLIES = 3;
    /** The player draws at most 5 liker avatars. */
    private static final int INFO_LIKERS = 5;

    /** A published voice (or, with voiceType 1, a paid album voice). Times are in seconds. */
    public static class Voice {
        public long id;
        public long userId;
        public String title = "";
        public String desc = "";
        /** The URL of the uploaded audio file; this server's HTTP side serves it. */
        public String audioUrl = "";
        /** Seconds. */
        public long length;
        /** Bytes. */
        public long size;
        public List<String> pictureUrls = new ArrayList<>();
        public long createTime;
        public long groupId;
        public long activityId;
        /** False while it is only a draft synced by SyncAudioService (released with no name). */
        public boolean isPublic;
        public long playCount;
        public long commentCount;
        /** likeCount is likerIds.size(). */
        public final Set<Long> likerIds = new LinkedHashSet<>();
        /** Reposts, one per user; forwardCount is forwards.size(). */
        public final List<Forward> forwards = new ArrayList<>();
        /** Labels (VoiceInfoResp.tag, TagVoiceListReq). */
        public final List<String> tags = new ArrayList<>();
        /** 0 for a voice users publish; an album voice seen as a Voice (find) has its album's: 1 paid. */
        public long voiceType;
        public long albumId;
        public double price;
        public boolean free;
    }

    /** A repost of a voice into the user's own feed. */
    public static class Forward {
        public long userId;
        public String comment = "";
        public long createTime;
    }

    /** A comment on a voice: type 0 text, 1 a voice clip (content is then its URL). */
    public static class Comment {
        public long id;
        public long voiceId;
        public long userId;
        public long type;
        public String content = "";
        public long length;
        public long createTime;
    }

    /** A reply to a comment; lastReplyId is the reply it answers (0: the comment itself). */
    public static class Reply {
        public long id;
        public long commentId;
        public long fromUserId;
        public long toUserId;
        public long lastReplyId;
        public long type;
        public String content = "";
        public long length;
        public long createTime;
    }

    /** A report (ReportActivity): object type, reason and the reported voice/comment/album id. */
    public static class Report {
        public long id;
        public long userId;
        public long objectType;
        public long reason;
        public long relationId;
        public String extendReason = "";
        public long createTime;
    }

    public static Map<Long, Voice> voices(StubServer server) {
        return server.store.table("voice");
    }

    public static Map<Long, Comment> comments(StubServer server) {
        return server.store.table("voiceComment");
    }

    public static Map<Long, Reply> replies(StubServer server) {
        return server.store.table("voiceReply");
    }

    /** Publishes a public voice as AppReleaseVoiceReq does (for tests and other modules' seeds). */
    public static Voice publishVoice(StubServer server, long userId, String title, String audioUrl, long length) {
        synchronized (server.store) {
            return new AudioHandlers(server).release(userId, 0, title, "", audioUrl, length, new ArrayList<>(), 0);
        }
    }

    /** A published voice, or an album voice seen as one (see find); null if neither. For other modules. */
    public static Voice find(StubServer server, long id) {
        return new AudioHandlers(server).find(id);
    }

    private StubServer server;
    private Store store;

    public AudioHandlers() {
    }

    private AudioHandlers(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        store = server.store;
        server.on(0xF005F023, AppReleaseVoiceReq.class, this::releaseVoice);
        server.on(0xF005F003, VoiceInfoReq.class, this::voiceInfo);
        server.on(0xF005F012, PlayReq.class, (s, req) -> {
            Voice v = find(req.voiceId);
            if (v == null) {
                return new PlayResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
            }
            AlbumHandlers.Voice albumVoice = AlbumHandlers.voices(server).get(v.id);
            if (albumVoice != null) {
                albumVoice.playCount++;
            } else {
                v.playCount++;
            }
            return new PlayResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF005F007, LikeVoiceReq.class, (s, req) -> {
            Voice v = find(req.voiceId);
            if (v == null) {
                return new LikeVoiceResp.Builder().code((int) NOT_FOUND).msg("声音不存在").voiceId(req.voiceId).build();
            }
            if (v.likerIds.add(req.userId)) {
                notice(v, v.userId, req.userId, 2, v.id, "");
            }
            return new LikeVoiceResp.Builder().code((int) OK).msg("").voiceId(v.id).build();
        });
        server.on(0xF005F008, CancelLikeReq.class, (s, req) -> {
            Voice v = find(req.voiceId);
            if (v == null) {
                return new CancelLikeResp.Builder().code((int) NOT_FOUND).msg("声音不存在").voiceId(req.voiceId).build();
            }
            v.likerIds.remove(req.userId);
            return new CancelLikeResp.Builder().code((int) OK).msg("").voiceId(v.id).build();
        });
        server.on(0xF005F001, LikedUserListReq.class, this::likedUsers);
        server.on(0xF005F020, TagVoiceListReq.class, this::tagVoices);
        server.on(0xF005F002, CommentListReq.class, this::commentList);
        server.on(0xF005F010, CommentVoiceReq.class, this::comment);
        server.on(0xF005F011, DeleteCommentVoiceReq.class, this::deleteComment);
        server.on(0xF005F015, ReplyCommentReq.class, this::reply);
        server.on(0xF005F016, DeleteReplyReq.class, this::deleteReply);
        server.on(0xF005F017, ReplyListReq.class, this::replyList);
        server.on(0xF005F005, RepostVoiceReq.class, this::repost);
        server.on(0xF009F002, ReportReq.class, this::report);
        server.on(0xF012F003, ShareThirdPartyReq.class, (s, req) -> {
            store.<Long>table("share" + req.shareType).merge(req.shareId, 1L, Long::sum);
            return new ShareThirdPartyResp.Builder().state(OK).msg("").build();
        });
        // VoiceUploadPresenter and SyncAudioService ask first whether the file is already here:
        // 200 "VOICE_FILE_EXIST" means it is; any other code makes SyncAudioService upload it.
        server.http().on("/api3.0/yishuo/api_web/upload/voice_file_hash_check", (fields, files) -> {
            String md5 = fields.get("voice_file_md5");
            synchronized (store) {
                for (Voice v : voices(server).values()) {
                    if (md5 != null && md5.equals(md5(v.audioUrl))) {
                        return "{\"code\":200,\"msg\":\"VOICE_FILE_EXIST\",\"data\":{\"" + md5 + "\":\"" + v.audioUrl + "\"}}";
                    }
                }
            }
            return "{\"code\":404,\"msg\":\"VOICE_FILE_NOT_EXIST\",\"data\":{}}";
        });
        // Baidu speech (app.speech.base), which can't be had: a token, then every clip is answered
        // as Baidu answers audio it finds no speech in (err_no 3301), which the app takes as no text.
        try {
            File token = File.createTempFile("speech-token", ".json");
            token.deleteOnExit();
            Files.write(token.toPath(), "{\"access_token\":\"stand-in\",\"expires_in\":2592000}".getBytes());
            server.http().serve("/oauth/2.0/token", token);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.http().on("/server_api", (fields, files) -> "{\"err_no\":3301,\"err_msg\":\"speech quality error.\"}");
    }

    /**
     * A voiceId names a voice synced earlier (MyAudioListFragment2 "publish"), which is then
     * published in place; otherwise a new voice is made. SyncAudioService releases a draft with
     * no name: that voice stays private.
     */
    private Message releaseVoice(StubServer.Session s, AppReleaseVoiceReq req) {
        long voiceId = req.voiceId == null ? 0 : req.voiceId;
        long groupId = req.groupId == null ? 0 : req.groupId;
        long activityId = req.activityId == null ? 0 : req.activityId;
        Voice v;
        if (voiceId != 0) {
            v = voices(server).get(voiceId);
            if (v == null || v.userId != req.userId) {
                return new AppReleaseVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
            }
            v.title = req.voiceName;
            v.desc = req.voiceDesc;
            v.pictureUrls = new ArrayList<>(req.voicePic);
            v.groupId = groupId;
            v.activityId = activityId;
            v.isPublic = true;
            v.createTime = now();
            announce(v);
        } else {
            v = release(req.userId, groupId, req.voiceName, req.voiceDesc, req.voicePath, req.voiceLength,
                    req.voicePic, activityId);
        }
        AppReleaseVoiceResp.Result result = new AppReleaseVoiceResp.Result.Builder()
                .voiceId(v.id).voicePath(v.audioUrl).voicePic(v.pictureUrls).largeVoicePic(v.pictureUrls)
                .createTime(v.createTime).voiceSize(v.size)
                .build();
        return new AppReleaseVoiceResp.Builder().state(OK).msg("发布成功").result(result).build();
    }

    private Voice release(long userId, long groupId, String title, String desc, String audioUrl, long length,
                          List<String> pictures, long activityId) {
        Voice v = new Voice();
        v.id = store.nextId();
        v.userId = userId;
        v.title = title == null ? "" : title;
        v.desc = desc == null ? "" : desc;
        v.audioUrl = audioUrl == null ? "" : audioUrl;
        v.length = length;
        File f = file(v.audioUrl);
        v.size = f == null ? 0 : f.length();
        v.pictureUrls = new ArrayList<>(pictures);
        v.createTime = now();
        v.groupId = groupId;
        v.activityId = activityId;
        v.isPublic = !v.title.isEmpty();
        voices(server).put(v.id, v);
        user(userId).ids("releaseVoiceIdArray").add(v.id);
        if (v.isPublic) {
            announce(v);
        } else {
            server.flag(userId, 3);
        }
        return v;
    }

    /** Tells followers and friends (friend voices, case 21) and group members (case 17) to sync. */
    private void announce(Voice v) {
        server.flag(v.userId, 3);
        SocialHandlers.voicePublished(server, v.id);
        for (Store.User u : store.users.values()) {
            if (u.ids("attentionUserIdArray").contains(v.userId) || u.ids("friendUserIdArray").contains(v.userId)) {
                server.flag(u.id, 21);
            }
            if (v.groupId != 0 && u.id != v.userId && u.ids("groupIdArray").contains(v.groupId)) {
                server.flag(u.id, 17);
            }
        }
    }

    private Message voiceInfo(StubServer.Session s, VoiceInfoReq req) {
        Voice v = find(req.voiceId);
        if (v == null) {
            return new VoiceInfoResp.Builder().state(GONE).msg("声音已删除").build();
        }
        Store.User owner = user(v.userId);
        List<VoiceInfoResp.ObjLikeUser> likers = new ArrayList<>();
        for (Long id : newestFirst(v.likerIds)) {
            if (likers.size() == INFO_LIKERS) {
                break;
            }
            Store.User u = user(id);
            likers.add(new VoiceInfoResp.ObjLikeUser.Builder()
                    .userId(id).nickname(u.nickname).avatar(u.avatar).level(u.level).build());
        }
        VoiceInfoResp.Result result = new VoiceInfoResp.Result.Builder()
                .userId(v.userId).nickname(owner.nickname).avatar(owner.avatar).level(owner.level)
                .voiceId(v.id).voiceName(v.title).voiceLength(v.length).voicePic(v.pictureUrls)
                .commentCount(v.commentCount).forwardCount((long) v.forwards.size())
                .likeCount((long) v.likerIds.size()).objLikeUser(likers).playCount(v.playCount)
                .voiceDesc(v.desc).voiceSize(v.size).likeState(v.likerIds.contains(req.userId))
                .publicState(v.isPublic).voicePath(v.audioUrl).releaseTime(v.createTime).tag(v.tags)
                .voiceType(v.voiceType).voicePrice(v.price).isOrder(ordered(server, v, req.userId)).isFree(v.free)
                .albumId(v.albumId).haveSubtitle(false)
                .build();
        return new VoiceInfoResp.Builder().state(OK).msg("").result(result).build();
    }

    private Message likedUsers(StubServer.Session s, LikedUserListReq req) {
        Voice v = find(req.voiceId);
        if (v == null) {
            return new LikedUserListResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
        }
        List<Long> all = newestFirst(v.likerIds);
        Store.User me = user(req.userId);
        List<LikedUserListResp.ObjUser> users = new ArrayList<>();
        for (Long id : page(all, req.page, req.pageSize)) {
            Store.User u = user(id);
            users.add(new LikedUserListResp.ObjUser.Builder()
                    .userId(id).nickname(u.nickname).avatar(u.avatar)
                    .voiceCount((long) u.ids("releaseVoiceIdArray").size()).level(u.level)
                    .followCount((long) u.ids("attentionUserIdArray").size())
                    .friendCount((long) u.ids("friendUserIdArray").size())
                    .profile("").signature(u.signature)
                    // UserListAdapter2: 0 not a friend, 2 a friend
                    .friendState(me.ids("friendUserIdArray").contains(id) ? 2L : 0L)
                    .followState(me.ids("attentionUserIdArray").contains(id))
                    .build());
        }
        LikedUserListResp.Result result = new LikedUserListResp.Result.Builder()
                .lastReqTime(cursor(req.lastReqTime)).totalCount((long) all.size())
                .pageCount(pageCount(all.size(), req.pageSize)).objUser(users)
                .build();
        return new LikedUserListResp.Builder().state(OK).msg("").result(result).build();
    }

    private Message tagVoices(StubServer.Session s, TagVoiceListReq req) {
        long cursor = cursor(req.lastReqTime);
        List<Voice> all = new ArrayList<>();
        for (Voice v : voices(server).values()) {
            if (v.isPublic && v.tags.contains(req.tag) && v.createTime <= cursor) {
                all.add(0, v);
            }
        }
        List<TagVoiceListResp.VoiceInfo> infos = new ArrayList<>();
        for (Voice v : page(all, req.page, req.pageSize)) {
            infos.add(new TagVoiceListResp.VoiceInfo.Builder()
                    .voiceId(v.id).voiceName(v.title).voicePic(v.pictureUrls).voicePath(v.audioUrl).build());
        }
        TagVoiceListResp.Result result = new TagVoiceListResp.Result.Builder()
                .voiceInfo(infos).lastReqTime(cursor).totalCount((long) all.size())
                .pageCount(pageCount(all.size(), req.pageSize))
                .build();
        return new TagVoiceListResp.Builder().state(OK).msg("").result(result).build();
    }

    /** Newest comments first, each with its first replies. */
    private Message commentList(StubServer.Session s, CommentListReq req) {
        Voice v = find(req.voiceId);
        if (v == null) {
            return new CommentListResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
        }
        long cursor = cursor(req.lastReqTime);
        List<Comment> all = new ArrayList<>();
        for (Comment c : comments(server).values()) {
            if (c.voiceId == v.id && c.createTime <= cursor) {
                all.add(0, c);
            }
        }
        List<CommentListResp.ObjComment> objComments = new ArrayList<>();
        for (Comment c : page(all, req.page, req.pageSize)) {
            Store.User u = user(c.userId);
            List<Reply> replies = repliesOf(c.id);
            List<CommentListResp.ObjReply> objReplies = new ArrayList<>();
            for (Reply r : replies.subList(0, Math.min(INLINE_REPLIES, replies.size()))) {
                Store.User from = user(r.fromUserId);
                Store.User to = user(r.toUserId);
                objReplies.add(new CommentListResp.ObjReply.Builder()
                        .replyId(r.id).commentId(r.commentId)
                        .fromUserId(r.fromUserId).fromAvatar(from.avatar).fromNickname(from.nickname).fromLevel(from.level)
                        .toUserId(r.toUserId).toAvatar(to.avatar).toNickname(to.nickname).toLevel(to.level)
                        .replyType(r.type).replyContent(r.content).replyLength(r.length).replyTime(r.createTime)
                        .lastReplyId(r.lastReplyId).replierState(r.fromUserId == req.userId)
                        .build());
            }
            objComments.add(new CommentListResp.ObjComment.Builder()
                    .userId(c.userId).nickname(u.nickname).avatar(u.avatar).level(u.level)
                    .commentType(c.type).comment(c.content).commentLength(c.length).commentTime(c.createTime)
                    .commenterState(c.userId == req.userId).commentId(c.id)
                    .objCommentReply(new CommentListResp.ObjCommentReply.Builder()
                            .totalCount((long) replies.size()).pageCount(pageCount(replies.size(), INLINE_REPLIES))
                            .objReply(objReplies).build())
                    .build());
        }
        CommentListResp.Result result = new CommentListResp.Result.Builder()
                .lastReqTime(cursor).totalCount((long) all.size()).pageCount(pageCount(all.size(), req.pageSize))
                .objComment(objComments)
                .userId(v.userId).nickname(user(v.userId).nickname).voiceName(v.title).voicePic(v.pictureUrls)
                .voiceType(v.voiceType).isOrder(ordered(server, v, req.userId))
                .build();
        return new CommentListResp.Builder().state(OK).msg("").result(result).build();
    }

    private Message comment(StubServer.Session s, CommentVoiceReq req) {
        Voice v = find(req.voiceId);
        if (v == null) {
            return new CommentVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
        }
        Comment c = new Comment();
        c.id = store.nextId();
        c.voiceId = v.id;
        c.userId = req.userId;
        c.type = req.commentType;
        c.content = req.comment;
        c.length = req.commentLength;
        c.createTime = now();
        comments(server).put(c.id, c);
        v.commentCount++;
        notice(v, v.userId, c.userId, 3, c.id, c.type == 0 ? c.content : "");
        CommentVoiceResp.Result result = new CommentVoiceResp.Result.Builder()
                .commentTime(c.createTime).commentId(c.id).build();
        return new CommentVoiceResp.Builder().state(OK).msg("评论成功").result(result).build();
    }

    /** The commenter or the voice's owner may delete a comment; its replies go with it. */
    private Message deleteComment(StubServer.Session s, DeleteCommentVoiceReq req) {
        Comment c = comments(server).get(req.commentId);
        if (c == null) {
            return new DeleteCommentVoiceResp.Builder().state(NOT_FOUND).msg("评论不存在").build();
        }
        Voice v = find(c.voiceId);
        if (c.userId != req.userId && (v == null || v.userId != req.userId)) {
            return new DeleteCommentVoiceResp.Builder().state(FORBIDDEN).msg("无权删除").build();
        }
        comments(server).remove(c.id);
        replies(server).values().removeIf(r -> r.commentId == c.id);
        if (v != null) {
            v.commentCount--;
        }
        return new DeleteCommentVoiceResp.Builder().state(OK).msg("删除成功").build();
    }

    private Message reply(StubServer.Session s, ReplyCommentReq req) {
        Comment c = comments(server).get(req.commentId);
        if (c == null) {
            return new ReplyCommentResp.Builder().state(NOT_FOUND).msg("评论不存在").build();
        }
        Reply r = new Reply();
        r.id = store.nextId();
        r.commentId = c.id;
        r.fromUserId = req.userId;
        r.toUserId = req.toUserId;
        r.lastReplyId = req.lastReplyId;
        r.type = req.replyType;
        r.content = req.replyContent == null ? "" : req.replyContent;
        r.length = req.replyLength;
        r.createTime = now();
        replies(server).put(r.id, r);
        Voice v = find(c.voiceId);
        if (v != null) {
            notice(v, r.toUserId, r.fromUserId, r.lastReplyId == 0 ? 4 : 5, r.id, r.content);
        }
        ReplyCommentResp.Result result = new ReplyCommentResp.Result.Builder()
                .replyId(r.id).commentId(c.id).lastReplyId(r.lastReplyId).replyTime(r.createTime).build();
        return new ReplyCommentResp.Builder().state(OK).msg("回复成功").result(result).build();
    }

    /** The replier, the commenter or the voice's owner may delete a reply. */
    private Message deleteReply(StubServer.Session s, DeleteReplyReq req) {
        Reply r = replies(server).get(req.replyId);
        if (r == null || r.commentId != req.commentId) {
            return new DeleteReplyResp.Builder().state(NOT_FOUND).msg("回复不存在").build();
        }
        Comment c = comments(server).get(r.commentId);
        Voice v = c == null ? null : find(c.voiceId);
        if (r.fromUserId != req.userId && (c == null || c.userId != req.userId) && (v == null || v.userId != req.userId)) {
            return new DeleteReplyResp.Builder().state(FORBIDDEN).msg("无权删除").build();
        }
        replies(server).remove(r.id);
        return new DeleteReplyResp.Builder().state(OK).msg("删除成功").build();
    }

    /** Oldest reply first, as a conversation reads. */
    private Message replyList(StubServer.Session s, ReplyListReq req) {
        if (!comments(server).containsKey(req.commentId)) {
            return new ReplyListResp.Builder().state(NOT_FOUND).msg("评论不存在").build();
        }
        long cursor = cursor(req.lastReqTime);
        List<Reply> all = new ArrayList<>();
        for (Reply r : repliesOf(req.commentId)) {
            if (r.createTime <= cursor) {
                all.add(r);
            }
        }
        List<ReplyListResp.ObjReply> objReplies = new ArrayList<>();
        for (Reply r : page(all, req.page, req.pageSize)) {
            Store.User from = user(r.fromUserId);
            Store.User to = user(r.toUserId);
            objReplies.add(new ReplyListResp.ObjReply.Builder()
                    .replyId(r.id).commentId(r.commentId)
                    .fromUserId(r.fromUserId).fromAvatar(from.avatar).fromNickname(from.nickname).fromLevel(from.level)
                    .toUserId(r.toUserId).toAvatar(to.avatar).toNickname(to.nickname).toLevel(to.level)
                    .replyType(r.type).replyContent(r.content).lastReplyId(r.lastReplyId).replyLength(r.length)
                    .replyTime(r.createTime).replierState(r.fromUserId == req.userId)
                    .build());
        }
        ReplyListResp.Result result = new ReplyListResp.Result.Builder()
                .lastReqTime(cursor).totalCount((long) all.size()).pageCount(pageCount(all.size(), req.pageSize))
                .objReply(objReplies)
                .build();
        return new ReplyListResp.Builder().state(OK).msg("").result(result).build();
    }

    /** A user's repost of a voice replaces that user's earlier repost of it. */
    private Message repost(StubServer.Session s, RepostVoiceReq req) {
        Voice v = find(req.voiceId);
        if (v == null || !v.isPublic) {
            return new RepostVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
        }
        v.forwards.removeIf(f -> f.userId == req.userId);
        Forward f = new Forward();
        f.userId = req.userId;
        f.comment = req.forwardComment == null ? "" : req.forwardComment;
        f.createTime = now();
        v.forwards.add(f);
        notice(v, v.userId, f.userId, 1, v.id, f.comment);
        server.flag(req.userId, 3);
        for (Store.User u : store.users.values()) {
            if (u.ids("attentionUserIdArray").contains(req.userId) || u.ids("friendUserIdArray").contains(req.userId)) {
                server.flag(u.id, 21);
            }
        }
        return new RepostVoiceResp.Builder().state(OK).msg("转发成功").build();
    }

    private Message report(StubServer.Session s, ReportReq req) {
        boolean known = VOICE_REPORTS.contains(req.exceptionObjectType)
                ? find(req.exceptionRelationId) != null
                : !COMMENT_REPORTS.contains(req.exceptionObjectType) || comments(server).containsKey(req.exceptionRelationId);
        if (!known) {
            return new ReportResp.Builder().state(NOT_FOUND).msg("举报对象不存在").build();
        }
        Report r = new Report();
        r.id = store.nextId();
        r.userId = req.userId;
        r.objectType = req.exceptionObjectType;
        r.reason = req.exceptionReason;
        r.relationId = req.exceptionRelationId;
        r.extendReason = req.exceptionExtendReason == null ? "" : req.exceptionExtendReason;
        r.createTime = now();
        store.<Report>table("report").put(r.id, r);
        return new ReportResp.Builder().state(OK).msg("举报成功").build();
    }

    /**
     * A news notice (MineNoticeAdapter: 1 repost, 2 like, 3 comment, 4 reply to a comment, 5 reply
     * to a reply; the same on a paid voice is 5 more).
     */
    private void notice(Voice v, long toUserId, long fromUserId, long type, long relId, String content) {
        SocialHandlers.newsNotice(server, toUserId, fromUserId, v.voiceType == 1 ? type + 5 : type, v.id, relId, content);
    }

    private List<Reply> repliesOf(long commentId) {
        List<Reply> list = new ArrayList<>();
        for (Reply r : replies(server).values()) {
            if (r.commentId == commentId) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * A published voice, or an album voice (AlbumHandlers) seen as one: its owner, names and counts
     * from the album, while its likes and reposts are kept here.
     */
    private Voice find(Long id) {
        Voice v = voices(server).get(id);
        AlbumHandlers.Voice av = AlbumHandlers.voices(server).get(id);
        AlbumHandlers.Album album = av == null ? null : AlbumHandlers.albums(server).get(av.albumId);
        if (v != null || album == null) {
            return v;
        }
        v = store.<Voice>table("albumVoiceLikes").computeIfAbsent(id, k -> new Voice());
        v.id = av.id;
        v.userId = album.userId;
        v.title = av.name;
        v.audioUrl = av.path;
        v.length = av.length;
        v.size = av.size;
        v.pictureUrls = album.cover.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(album.cover));
        v.createTime = av.releaseTime;
        v.isPublic = true;
        v.playCount = av.playCount;
        v.voiceType = album.albumType == AlbumHandlers.PAID ? 1 : 0;
        v.albumId = album.id;
        v.price = av.price;
        v.free = av.isFree;
        return v;
    }

    /** A paid voice (voiceType 1) is the user's when free, theirs, or bought alone or with its album; any other is. */
    public static boolean ordered(StubServer server, Voice v, long userId) {
        if (v.voiceType != 1 || v.userId == userId || v.free || PayHandlers.isOrdered(server, userId, v.albumId)) {
            return true;
        }
        for (PayHandlers.Order o : PayHandlers.orders(server).values()) {
            if (o.userId == userId && o.relType == PayHandlers.VOICE && o.relId == v.id) {
                return true;
            }
        }
        return false;
    }

    private Store.User user(long id) {
        Store.User u = store.users.get(id);
        return u != null ? u : new Store.User();
    }

    /** The stored upload behind a URL this server answered with; null for any other URL. */
    private File file(String url) {
        HttpStub http = server.http();
        File f = http == null || !url.startsWith(http.base() + "/files/") ? null : http.file(url);
        return f != null && f.isFile() ? f : null;
    }

    private String md5(String url) {
        File f = file(url);
        if (f == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath()))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * A list's time cursor: 0 asks for the first page and gets now; later pages send it back and
     * see only what existed then, so new items don't shift the pages.
     */
    private static long cursor(Long lastReqTime) {
        return lastReqTime == null || lastReqTime <= 0 ? now() : lastReqTime;
    }

    private static <T> List<T> newestFirst(Set<T> set) {
        List<T> list = new ArrayList<>(set);
        Collections.reverse(list);
        return list;
    }

    /** Page numbers start at 1. */
    private static <T> List<T> page(List<T> all, Integer page, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? Math.max(all.size(), 1) : pageSize;
        int from = (Math.max(page == null ? 1 : page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static long pageCount(int total, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? Math.max(total, 1) : pageSize;
        return (total + size - 1) / size;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
