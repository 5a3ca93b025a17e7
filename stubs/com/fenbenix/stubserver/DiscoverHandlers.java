package com.fenbenix.stubserver;

import Jjd.messagePush.vo.activity.req.ActivityDetailReq;
import Jjd.messagePush.vo.activity.req.ActivityListReq;
import Jjd.messagePush.vo.activity.req.ActivityVoiceListReq;
import Jjd.messagePush.vo.activity.req.ExampleVoiceReq;
import Jjd.messagePush.vo.activity.req.VoteVoiceReq;
import Jjd.messagePush.vo.activity.resp.ActivityDetailResp;
import Jjd.messagePush.vo.activity.resp.ActivityListResp;
import Jjd.messagePush.vo.activity.resp.ActivityVoiceListResp;
import Jjd.messagePush.vo.activity.resp.ExampleVoiceResp;
import Jjd.messagePush.vo.activity.resp.VoteVoiceResp;
import Jjd.messagePush.vo.album.req.SearchAlbumReq;
import Jjd.messagePush.vo.album.resp.SearchAlbumResp;
import Jjd.messagePush.vo.common.req.RecommendAlbumReq;
import Jjd.messagePush.vo.common.req.RecommendUserReq;
import Jjd.messagePush.vo.common.resp.RecommendAlbumResp;
import Jjd.messagePush.vo.common.resp.RecommendUserResp;
import Jjd.messagePush.vo.discover.req.BannerReq;
import Jjd.messagePush.vo.discover.req.HotSearchListReq;
import Jjd.messagePush.vo.discover.req.HwAppHotAnchorListReq;
import Jjd.messagePush.vo.discover.req.HwAppSectionRelListReq;
import Jjd.messagePush.vo.discover.req.HwAppSectionSummaryListReq;
import Jjd.messagePush.vo.discover.req.NewAnchorListReq;
import Jjd.messagePush.vo.discover.req.PopularTopicsReq;
import Jjd.messagePush.vo.discover.resp.BannerResp;
import Jjd.messagePush.vo.discover.resp.HotSearchListResp;
import Jjd.messagePush.vo.discover.resp.HwAppHotAnchorListResp;
import Jjd.messagePush.vo.discover.resp.HwAppSectionRelListResp;
import Jjd.messagePush.vo.discover.resp.HwAppSectionSummaryListResp;
import Jjd.messagePush.vo.discover.resp.NewAnchorListResp;
import Jjd.messagePush.vo.discover.resp.PopularTopicsResp;
import Jjd.messagePush.vo.live.push.LiveCommentPush;
import Jjd.messagePush.vo.live.push.LiveStartPush;
import Jjd.messagePush.vo.live.req.LiveCommentAddReq;
import Jjd.messagePush.vo.live.req.LiveCommentDeleteReq;
import Jjd.messagePush.vo.live.req.LiveCommentListReq;
import Jjd.messagePush.vo.live.req.LiveCommentReplyAddReq;
import Jjd.messagePush.vo.live.req.LiveCommentReplyDeleteReq;
import Jjd.messagePush.vo.live.req.LiveCommentReplyListReq;
import Jjd.messagePush.vo.live.req.LiveDeleteReq;
import Jjd.messagePush.vo.live.req.LiveDetailReq;
import Jjd.messagePush.vo.live.req.LiveEndReq;
import Jjd.messagePush.vo.live.req.LiveExitReq;
import Jjd.messagePush.vo.live.req.LiveInfoReq;
import Jjd.messagePush.vo.live.req.LiveLikeReq;
import Jjd.messagePush.vo.live.req.LivePausedReq;
import Jjd.messagePush.vo.live.req.LiveRecommendListReq;
import Jjd.messagePush.vo.live.req.LiveReserveListReq;
import Jjd.messagePush.vo.live.req.LiveStartReq;
import Jjd.messagePush.vo.live.req.LiveTagListReq;
import Jjd.messagePush.vo.live.req.LiveUserListReq;
import Jjd.messagePush.vo.live.resp.LiveCommentAddResp;
import Jjd.messagePush.vo.live.resp.LiveCommentDeleteResp;
import Jjd.messagePush.vo.live.resp.LiveCommentListResp;
import Jjd.messagePush.vo.live.resp.LiveCommentReplyAddResp;
import Jjd.messagePush.vo.live.resp.LiveCommentReplyDeleteResp;
import Jjd.messagePush.vo.live.resp.LiveCommentReplyListResp;
import Jjd.messagePush.vo.live.resp.LiveDeleteResp;
import Jjd.messagePush.vo.live.resp.LiveDetailResp;
import Jjd.messagePush.vo.live.resp.LiveEndResp;
import Jjd.messagePush.vo.live.resp.LiveExitResp;
import Jjd.messagePush.vo.live.resp.LiveInfoResp;
import Jjd.messagePush.vo.live.resp.LiveLikeResp;
import Jjd.messagePush.vo.live.resp.LivePausedResp;
import Jjd.messagePush.vo.live.resp.LiveRecommendListResp;
import Jjd.messagePush.vo.live.resp.LiveReserveListResp;
import Jjd.messagePush.vo.live.resp.LiveStartResp;
import Jjd.messagePush.vo.live.resp.LiveTagListResp;
import Jjd.messagePush.vo.live.resp.LiveUserListResp;
import Jjd.messagePush.vo.reporting.req.BannerClicksReq;
import Jjd.messagePush.vo.reporting.req.SearchReportReq;
import Jjd.messagePush.vo.reporting.resp.BannerClicksResp;
import Jjd.messagePush.vo.reporting.resp.SearchReportResp;
import Jjd.messagePush.vo.topic.req.CancelLikeTopicDiscussReq;
import Jjd.messagePush.vo.topic.req.DeleteDiscussTopicReq;
import Jjd.messagePush.vo.topic.req.DiscussTopicReq;
import Jjd.messagePush.vo.topic.req.LikeTopicDiscussReq;
import Jjd.messagePush.vo.topic.req.TopicDiscussListReq;
import Jjd.messagePush.vo.topic.req.TopicDiscussUserReq;
import Jjd.messagePush.vo.topic.req.TopicVoiceListReq;
import Jjd.messagePush.vo.topic.resp.CancelLikeTopicDiscussResp;
import Jjd.messagePush.vo.topic.resp.DeleteDiscussTopicResp;
import Jjd.messagePush.vo.topic.resp.DiscussTopicResp;
import Jjd.messagePush.vo.topic.resp.LikeTopicDiscussResp;
import Jjd.messagePush.vo.topic.resp.TopicDiscussListResp;
import Jjd.messagePush.vo.topic.resp.TopicDiscussUserResp;
import Jjd.messagePush.vo.topic.resp.TopicVoiceListResp;
import Jjd.messagePush.vo.voice.req.SearchVoiceReq;
import Jjd.messagePush.vo.voice.resp.SearchVoiceResp;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: the discover page (banners, sections, hot hosts), search,
 * topics and their discussions, activities (campaigns) and their votes, host lists and live
 * shows. Nothing in the app creates banners, sections, topics, activities or live tags: a test
 * puts them in with putBanner / putSection / putTopic / putActivity / putLiveTag (and hot search
 * words with putHotSearch, besides the searches the app reports); putLive puts a show on air.
 * Voices, albums and follows are read from AudioHandlers, AlbumHandlers, PayHandlers and
 * SocialHandlers.
 */
public class DiscoverHandlers implements StubServer.Module {

    static final long OK = 200;
    static final long FORBIDDEN = 403;
    static final long NOT_FOUND = 404;
    static final long REPEATED = 409;
    /** VoteVoiceReq states SquareHotFragment/SquareNewFragment show: 302 no votes left, 303 ended, 304 no such voice. */
    static final long NO_VOTES_LEFT = 302;
    static final long ACTIVITY_ENDED = 303;
    static final long NO_SUCH_VOICE = 304;
    /** Votes one user has in one activity ("您的三次机会已经用完了"). */
    static final int VOTES = 3;
    /** LiveStartReq: LanchNewLiveAvtivity reads 402 as a booking time before now. */
    static final long PAST_BEGIN_TIME = 402;
    /** LiveBroadcastActivity ends the room on 401; LiveCommentSender shows the text of 401 (reply) and 301 (delete). */
    static final long LIVE_GONE = 401;
    static final long COMMENT_GONE = 401;
    static final long NOT_ALLOWED = 301;

    /** Live status as LiveBroadcastActivity reads it. */
    public static final long ENDED = 0;
    public static final long ON_AIR = 1;
    public static final long REPLAY = 2;
    public static final long RESERVED = 3;
    public static final long CANCELLED = 4;
    public static final long PAUSED = 5;
    /**
     * Pushes to the people in a live room (PushHandler posts every push frame to EventBus, where
     * LiveBroadcastActivity shows a comment, starts a booked show, or reloads the room on F023).
     */
    static final int PUSH_COMMENT = 0xF015F011;
    static final int PUSH_STARTED = 0xF015F014;
    static final int PUSH_STATUS = 0xF015F023;
    /** UpdateFlagsManager case 20: the users on air now (LiveUserListReq). */
    static final int SYNC_LIVE_USERS = 20;

    /** The discover page shows 3 items of a section; the topic page 6 participants; the live room 4 likers. */
    private static final int SECTION_SUMMARY = 3;
    private static final int TOPIC_AVATARS = 6;
    private static final int LIKE_RANK = 4;
    /** Live comments show their first replies under them, as voice comments do. */
    private static final int INLINE_REPLIES = 3;
    /** The hot search words are the ten searched most. */
    private static final int HOT_SEARCHES = 10;

    /**
     * A banner. place is where it shows (BannerReq.bannerType: 3 discover page, 4 my page); type is
     * what a tap opens (FindBannerPagerAdapter: 0 album, 1 activity, 2 voice, 3 user, 5 topic,
     * 6 dissertation, 7 web page, 8 free data) with relId or url.
     */
    public static class Banner {
        public long id;
        public long place;
        public long type;
        public long relId;
        public String pic = "";
        public String url = "";
        public long clicks;
    }

    /** A discover section: parentType 0 holds voices (AudioHandlers), any other albums (AlbumHandlers). */
    public static class Section {
        public long id;
        public long parentType;
        public String name = "";
        public String icon = "";
        public final List<Long> relIds = new ArrayList<>();
    }

    /** One SearchReportReq: hot searches are the words searched most. */
    public static class SearchReport {
        public long userId;
        public String keywords = "";
        public long time;
    }

    /** A topic; pic is a file name the app joins to its topic image folder. */
    public static class Topic {
        public long id;
        public String name = "";
        public String desc = "";
        public String pic = "";
        public long createTime;
        /** The topic's own voices (TopicVoiceListReq). */
        public final List<Long> voiceIds = new ArrayList<>();
    }

    /** A post on a topic: type 0 text, 1 a voice (content is its URL, length in seconds). */
    public static class Discuss {
        public long id;
        public long topicId;
        public long userId;
        public long type;
        public String content = "";
        public long length;
        public long createTime;
        public final Set<Long> likerIds = new LinkedHashSet<>();
    }

    /** A campaign; its entries are the voices published with its id (AudioHandlers.Voice.activityId). */
    public static class Activity {
        public long id;
        public String name = "";
        public String pic = "";
        public String brief = "";
        public String desc = "";
        public long type;
        public String participationWay = "";
        public String awards = "";
        public String flow = "";
        /** Seconds. */
        public long startTime;
        public long endTime;
        /** Prize name to picture. */
        public final Map<String, String> prizes = new LinkedHashMap<>();
        public final List<Long> exampleVoiceIds = new ArrayList<>();
    }

    public static class Vote {
        public long userId;
        public long activityId;
        public long voiceId;
        public long time;
    }

    public static class LiveTag {
        public long id;
        public String name = "";
    }

    /** A live show; times in seconds. */
    public static class Live {
        public long id;
        public long userId;
        public String name = "";
        public long tagId;
        public String cover = "";
        public long beginTime;
        public long status;
        /** The stream's address (pushed to by the host, played by the listeners). */
        public String address = "";
        /** Seconds on air, as the host last reported it. */
        public long liveTime;
        public long joinTimes;
        /** The users in the room now (not the host). */
        public final Set<Long> listeners = new LinkedHashSet<>();
        /** Likes tapped in the room, by user, in the order they first tapped. */
        public final Map<Long, Long> likes = new LinkedHashMap<>();
        /** The users who like the replay (its like button). */
        public final Set<Long> likerIds = new LinkedHashSet<>();

        public long likeCount() {
            long n = likerIds.size();
            for (long c : likes.values()) {
                n += c;
            }
            return n;
        }
    }

    public static class LiveComment {
        public long id;
        public long liveId;
        public long userId;
        public long type;
        public String content = "";
        public long length;
        public long createTime;
    }

    public static class LiveReply {
        public long id;
        public long liveId;
        public long commentId;
        public long fromUserId;
        public long toUserId;
        public long lastReplyId;
        public long type;
        public String content = "";
        public long length;
        public long createTime;
    }

    public static Map<Long, Banner> banners(StubServer server) {
        return server.store.table("banner");
    }

    public static Map<Long, Section> sections(StubServer server) {
        return server.store.table("section");
    }

    public static Map<Long, Topic> topics(StubServer server) {
        return server.store.table("topic");
    }

    public static Map<Long, Activity> activities(StubServer server) {
        return server.store.table("activity");
    }

    public static Map<Long, Live> lives(StubServer server) {
        return server.store.table("live");
    }

    /** For tests: a banner at place (3 discover, 4 my page) opening type/relId/url. */
    public static Banner putBanner(StubServer server, long place, long type, long relId, String pic, String url) {
        synchronized (server.store) {
            Banner b = new Banner();
            b.id = server.store.nextId();
            b.place = place;
            b.type = type;
            b.relId = relId;
            b.pic = pic;
            b.url = url;
            banners(server).put(b.id, b);
            return b;
        }
    }

    /** For tests: a section of voices (parentType 0) or albums (1) holding these ids. */
    public static Section putSection(StubServer server, String name, long parentType, Long... relIds) {
        synchronized (server.store) {
            Section s = new Section();
            s.id = server.store.nextId();
            s.name = name;
            s.parentType = parentType;
            Collections.addAll(s.relIds, relIds);
            sections(server).put(s.id, s);
            return s;
        }
    }

    /** For tests: a topic with its own voices. */
    public static Topic putTopic(StubServer server, String name, String desc, Long... voiceIds) {
        synchronized (server.store) {
            Topic t = new Topic();
            t.id = server.store.nextId();
            t.name = name;
            t.desc = desc;
            t.createTime = AlbumHandlers.now();
            Collections.addAll(t.voiceIds, voiceIds);
            topics(server).put(t.id, t);
            return t;
        }
    }

    /** For tests: an activity running from startTime to endTime (seconds); the other fields are set on it. */
    public static Activity putActivity(StubServer server, String name, long startTime, long endTime) {
        synchronized (server.store) {
            Activity a = new Activity();
            a.id = server.store.nextId();
            a.name = name;
            a.startTime = startTime;
            a.endTime = endTime;
            activities(server).put(a.id, a);
            return a;
        }
    }

    /** For tests: a tag a host can choose for a live show. */
    public static LiveTag putLiveTag(StubServer server, String name) {
        synchronized (server.store) {
            LiveTag t = new LiveTag();
            t.id = server.store.nextId();
            t.name = name;
            server.store.<LiveTag>table("liveTag").put(t.id, t);
            return t;
        }
    }

    /** For tests: a show on air now by this host (what LiveStartReq makes when a host starts one). */
    public static Live putLive(StubServer server, long userId, String name, long tagId) {
        synchronized (server.store) {
            Live l = new Live();
            l.id = server.store.nextId();
            l.userId = userId;
            l.name = name;
            l.tagId = tagId;
            l.beginTime = AlbumHandlers.now();
            l.status = ON_AIR;
            l.address = server.http().base() + "/live/" + l.id;
            lives(server).put(l.id, l);
            return l;
        }
    }

    /** For tests: one search for the word, as SearchReportReq records it. */
    public static void putHotSearch(StubServer server, String word) {
        synchronized (server.store) {
            report(server.store, 0, word);
        }
    }

    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        registerDiscover();
        registerSearch();
        registerTopics();
        registerActivities();
        registerLive();
        registerLiveComments();
    }

    // ---------------------------------------------------------------- discover page and host lists

    private void registerDiscover() {
        server.on(0xF002F005, BannerReq.class, (s, req) -> {
            List<BannerResp.ObjBanner> list = new ArrayList<>();
            for (Banner b : banners(server).values()) {
                if (req.bannerType == null || b.place == req.bannerType) {
                    list.add(new BannerResp.ObjBanner.Builder().bannerId(b.id).bannerType(b.type).relId(b.relId)
                            .bannerPic(b.pic).bannerUrl(b.url).build());
                }
            }
            return new BannerResp.Builder().state(OK).msg("")
                    .result(new BannerResp.Result.Builder().objBanner(list).build()).build();
        });
        server.on(0xF012F001, BannerClicksReq.class, (s, req) -> {
            Banner b = banners(server).get(req.bannerId);
            if (b == null) {
                return new BannerClicksResp.Builder().state(NOT_FOUND).msg("轮播图不存在").build();
            }
            b.clicks++;
            return new BannerClicksResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF002F020, HwAppSectionSummaryListReq.class, (s, req) -> {
            List<HwAppSectionSummaryListResp.ObjSection> list = new ArrayList<>();
            for (Section sec : sections(server).values()) {
                List<HwAppSectionSummaryListResp.ObjSectionRel> rels = new ArrayList<>();
                List<Object> items = sectionItems(sec);
                for (Object item : items.subList(0, Math.min(SECTION_SUMMARY, items.size()))) {
                    rels.add(summaryRel(sec, item));
                }
                list.add(new HwAppSectionSummaryListResp.ObjSection.Builder().sectionParentType(sec.parentType)
                        .sectionType(sec.id).sectionName(sec.name).sectionIcon(sec.icon)
                        .objSectionRelList(new HwAppSectionSummaryListResp.ObjSectionRelList.Builder()
                                .lastReqTime(AlbumHandlers.now()).totalCount((long) items.size())
                                .pageCount(AlbumHandlers.pageCount(items.size(), SECTION_SUMMARY))
                                .objSectionRel(rels).build())
                        .build());
            }
            return new HwAppSectionSummaryListResp.Builder().state(OK).msg("")
                    .result(new HwAppSectionSummaryListResp.Result.Builder().objSection(list).build()).build();
        });
        server.on(0xF002F021, HwAppSectionRelListReq.class, (s, req) -> {
            Section sec = sections(server).get(req.sectionType);
            List<Object> items = sec == null ? new ArrayList<>() : sectionItems(sec);
            List<HwAppSectionRelListResp.ObjSectionRel> rels = new ArrayList<>();
            for (Object item : AlbumHandlers.page(items, req.page, req.pageSize)) {
                rels.add(relListItem(sec, item));
            }
            HwAppSectionRelListResp.Result result = new HwAppSectionRelListResp.Result.Builder()
                    .lastReqTime(AlbumHandlers.now()).totalCount((long) items.size())
                    .pageCount(AlbumHandlers.pageCount(items.size(), req.pageSize)).objSectionRel(rels).build();
            return new HwAppSectionRelListResp.Builder().state(sec == null ? NOT_FOUND : OK).msg("").result(result)
                    .build();
        });
        server.on(0xF002F022, HwAppHotAnchorListReq.class, (s, req) -> {
            // 热门主播: the hosts (level above 0), the most followed first
            List<Store.User> all = hosts();
            all.sort(Comparator.comparingLong(u -> -store.followerCount(u)));
            List<HwAppHotAnchorListResp.ObjUser> list = new ArrayList<>();
            for (Store.User u : AlbumHandlers.page(all, req.page, req.pageSize)) {
                list.add(new HwAppHotAnchorListResp.ObjUser.Builder().userId(u.id).nickname(u.nickname)
                        .avatar(u.avatar).level(u.level).signature(u.signature).voiceCount(voiceCount(u))
                        .followerCount(store.followerCount(u)).followState(follows(req.userId, u.id)).build());
            }
            HwAppHotAnchorListResp.Result result = new HwAppHotAnchorListResp.Result.Builder()
                    .lastReqTime(AlbumHandlers.now()).totalCount((long) all.size())
                    .pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize)).objUser(list).build();
            return new HwAppHotAnchorListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF002F016, NewAnchorListReq.class, (s, req) -> {
            // 新主播: the hosts, the latest to join first
            List<Store.User> all = hosts();
            Collections.reverse(all);
            List<NewAnchorListResp.ObjUser> list = new ArrayList<>();
            for (Store.User u : AlbumHandlers.page(all, req.page, req.pageSize)) {
                list.add(new NewAnchorListResp.ObjUser.Builder().userId(u.id).nickname(u.nickname)
                        .avatar(u.avatar).level(u.level).signature(u.signature).voiceCount(voiceCount(u))
                        .followerCount(store.followerCount(u)).followState(follows(req.userId, u.id))
                        .friendCount((long) u.ids("friendUserIdArray").size()).build());
            }
            NewAnchorListResp.Result result = new NewAnchorListResp.Result.Builder()
                    .lastReqTime(AlbumHandlers.now()).totalCount((long) all.size())
                    .pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize)).objUser(list).build();
            return new NewAnchorListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF009F020, RecommendUserReq.class, (s, req) -> {
            // userLevel 1: hosts, the most followed first (一说主播); 0: users, the most voices first (活跃用户)
            List<Store.User> all = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.id != req.userId && (u.level > 0) == (req.userLevel > 0)) {
                    all.add(u);
                }
            }
            all.sort(req.userLevel > 0 ? Comparator.comparingLong(u -> -store.followerCount(u))
                    : Comparator.comparingLong(u -> -voiceCount(u)));
            List<RecommendUserResp.ObjUser> list = new ArrayList<>();
            for (Store.User u : all.subList(0, Math.min(req.reqNum, all.size()))) {
                list.add(new RecommendUserResp.ObjUser.Builder().userId(u.id).nickname(u.nickname).avatar(u.avatar)
                        .signature(u.signature).voiceCount(voiceCount(u)).level(u.level)
                        .friendCount((long) u.ids("friendUserIdArray").size()).followerCount(store.followerCount(u))
                        .followState(follows(req.userId, u.id))
                        .friendState(SocialHandlers.friendState(server, req.userId, u.id)).build());
            }
            return new RecommendUserResp.Builder().state(OK).msg("")
                    .result(new RecommendUserResp.Result.Builder().objUser(list).build()).build();
        });
    }

    /** The section's voices or albums that still exist, in the order put. */
    private List<Object> sectionItems(Section sec) {
        List<Object> items = new ArrayList<>();
        for (long id : sec.relIds) {
            Object item = sec.parentType == 0 ? AudioHandlers.voices(server).get(id) : AlbumHandlers.albums(server).get(id);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    private HwAppSectionSummaryListResp.ObjSectionRel summaryRel(Section sec, Object item) {
        HwAppSectionSummaryListResp.ObjSectionRel.Builder b = new HwAppSectionSummaryListResp.ObjSectionRel.Builder()
                .relType(sec.parentType);
        if (item instanceof AudioHandlers.Voice) {
            AudioHandlers.Voice v = (AudioHandlers.Voice) item;
            b.voiceId(v.id).voiceName(v.title).voicePic(v.pictureUrls).playCount(v.playCount).userId(v.userId)
                    .voicePath(v.audioUrl).voiceType(v.voiceType);
        } else {
            AlbumHandlers.Album a = (AlbumHandlers.Album) item;
            b.albumId(a.id).albumName(a.name).albumDesc(a.desc).albumCover(a.cover).userId(a.userId)
                    .subscribeCount((long) AlbumHandlers.subscribers(server, a.id).size())
                    .albumVoiceCount((long) a.voiceIds.size()).albumType(a.albumType);
        }
        return b.build();
    }

    private HwAppSectionRelListResp.ObjSectionRel relListItem(Section sec, Object item) {
        HwAppSectionRelListResp.ObjSectionRel.Builder b = new HwAppSectionRelListResp.ObjSectionRel.Builder()
                .relType(sec.parentType);
        Store.User owner;
        if (item instanceof AudioHandlers.Voice) {
            AudioHandlers.Voice v = (AudioHandlers.Voice) item;
            owner = user(v.userId);
            b.voiceId(v.id).voiceName(v.title).voicePic(v.pictureUrls).playCount(v.playCount).voicePath(v.audioUrl)
                    .voiceLength(v.length).releaseTime(v.createTime);
        } else {
            AlbumHandlers.Album a = (AlbumHandlers.Album) item;
            owner = user(a.userId);
            b.albumId(a.id).albumName(a.name).albumDesc(a.desc).albumCover(a.cover)
                    .subscribeCount((long) AlbumHandlers.subscribers(server, a.id).size())
                    .albumVoiceCount((long) a.voiceIds.size());
        }
        return b.userId(owner.id).nickname(owner.nickname).avatar(owner.avatar).level(owner.level).build();
    }

    // ---------------------------------------------------------------- search

    private void registerSearch() {
        server.on(0xF002F001, HotSearchListReq.class, (s, req) -> {
            Map<String, Long> counts = new HashMap<>();
            for (SearchReport r : store.<SearchReport>table("searchReport").values()) {
                counts.merge(r.keywords, 1L, Long::sum);
            }
            List<String> words = new ArrayList<>(counts.keySet());
            words.sort(Comparator.comparingLong(w -> -counts.get(w)));
            return new HotSearchListResp.Builder().state(OK).msg("")
                    .hotSearch(words.subList(0, Math.min(HOT_SEARCHES, words.size()))).build();
        });
        server.on(0xF012F002, SearchReportReq.class, (s, req) -> {
            report(store, req.userId, req.keywords);
            return new SearchReportResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF005F006, SearchVoiceReq.class, (s, req) -> {
            // public voices whose name or description holds the words, the latest first
            String key = req.keywords.trim();
            long cursor = cursor(req.lastReqTime);
            List<AudioHandlers.Voice> all = new ArrayList<>();
            for (AudioHandlers.Voice v : AudioHandlers.voices(server).values()) {
                if (v.isPublic && !key.isEmpty() && (v.title.contains(key) || v.desc.contains(key))
                        && v.createTime <= cursor) {
                    all.add(0, v);
                }
            }
            List<SearchVoiceResp.ObjVoice> list = new ArrayList<>();
            for (AudioHandlers.Voice v : AlbumHandlers.page(all, req.page, req.pageSize)) {
                Store.User u = user(v.userId);
                list.add(new SearchVoiceResp.ObjVoice.Builder().userId(v.userId).nickname(u.nickname).avatar(u.avatar)
                        .level(u.level).voicePic(v.pictureUrls).voiceId(v.id).voiceName(v.title).voiceLength(v.length)
                        .voicePath(v.audioUrl).commentCount(v.commentCount).forwardCount((long) v.forwards.size())
                        .likeCount((long) v.likerIds.size()).playCount(v.playCount).voiceDesc(v.desc)
                        .voiceSize(v.size).releaseTime(v.createTime).build());
            }
            SearchVoiceResp.Result result = new SearchVoiceResp.Result.Builder().lastReqTime(cursor)
                    .totalCount((long) all.size()).pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize))
                    .objVoice(list).build();
            return new SearchVoiceResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF008F017, SearchAlbumReq.class, (s, req) -> {
            // albums free and paid (not taken off sale) whose name holds the words, the latest updated first
            String key = req.keywords.trim();
            Store.User me = user(req.userId);
            List<AlbumHandlers.Album> all = new ArrayList<>();
            for (AlbumHandlers.Album a : AlbumHandlers.albums(server).values()) {
                if (!key.isEmpty() && a.name.contains(key) && !a.isOff) {
                    all.add(a);
                }
            }
            all.sort(Comparator.comparingLong(a -> -a.lastUpdTime));
            List<SearchAlbumResp.ObjAlbum> list = new ArrayList<>();
            for (AlbumHandlers.Album a : AlbumHandlers.page(all, req.page, req.pageSize)) {
                Store.User owner = user(a.userId);
                list.add(new SearchAlbumResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name).albumCover(a.cover)
                        .subscribeCount((long) AlbumHandlers.subscribers(server, a.id).size())
                        .albumVoiceCount((long) a.voiceIds.size())
                        .subscribeState(me.ids("subscribeAlbumIdArray").contains(a.id)).albumDesc(a.desc)
                        .userId(a.userId).avatar(owner.avatar).nickname(owner.nickname).lastUpdTime(a.lastUpdTime)
                        .voiceIds(a.voiceIds).albumType(a.albumType)
                        .isOrder(a.userId == req.userId || PayHandlers.isOrdered(server, req.userId, a.id)).build());
            }
            SearchAlbumResp.Result result = new SearchAlbumResp.Result.Builder().lastReqTime(AlbumHandlers.now())
                    .totalCount((long) all.size()).pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize))
                    .objAlbum(list).build();
            return new SearchAlbumResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF009F021, RecommendAlbumReq.class, (s, req) -> {
            // 热门专辑: free albums of others, the most subscribed first
            Store.User me = user(req.userId);
            List<AlbumHandlers.Album> all = new ArrayList<>();
            for (AlbumHandlers.Album a : AlbumHandlers.albums(server).values()) {
                if (a.albumType != AlbumHandlers.PAID && a.userId != req.userId) {
                    all.add(a);
                }
            }
            all.sort(Comparator.comparingInt(a -> -AlbumHandlers.subscribers(server, a.id).size()));
            List<RecommendAlbumResp.ObjAlbum> list = new ArrayList<>();
            for (AlbumHandlers.Album a : all.subList(0, Math.min(req.reqNum, all.size()))) {
                list.add(new RecommendAlbumResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name).albumCover(a.cover)
                        .albumDesc(a.desc).subscribeCount((long) AlbumHandlers.subscribers(server, a.id).size())
                        .albumVoiceCount((long) a.voiceIds.size())
                        .subscribeState(me.ids("subscribeAlbumIdArray").contains(a.id)).build());
            }
            return new RecommendAlbumResp.Builder().state(OK).msg("")
                    .result(new RecommendAlbumResp.Result.Builder().objAlbum(list).build()).build();
        });
    }

    private static void report(Store store, long userId, String keywords) {
        SearchReport r = new SearchReport();
        r.userId = userId;
        r.keywords = keywords.trim();
        r.time = AlbumHandlers.now();
        store.<SearchReport>table("searchReport").put(store.nextId(), r);
    }

    // ---------------------------------------------------------------- topics

    private void registerTopics() {
        server.on(0xF002F003, PopularTopicsReq.class, (s, req) -> {
            // the most discussed first
            List<Topic> all = new ArrayList<>(topics(server).values());
            all.sort(Comparator.comparingInt(t -> -discussions(t.id).size()));
            List<PopularTopicsResp.ObjTopic> list = new ArrayList<>();
            for (Topic t : AlbumHandlers.page(all, req.page, req.pageSize)) {
                list.add(new PopularTopicsResp.ObjTopic.Builder().topicId(t.id).topicName(t.name).topicPic(t.pic)
                        .topicDesc(t.desc).heatStatus(!discussions(t.id).isEmpty()).build());
            }
            PopularTopicsResp.Result result = new PopularTopicsResp.Result.Builder().totalCount((long) all.size())
                    .pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize)).lastReqTime(AlbumHandlers.now())
                    .objTopic(list).build();
            return new PopularTopicsResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF007F001, TopicVoiceListReq.class, (s, req) -> {
            Topic t = topics(server).get(req.topicId);
            if (t == null) {
                return new TopicVoiceListResp.Builder().state(NOT_FOUND).msg("话题不存在").build();
            }
            List<AudioHandlers.Voice> all = new ArrayList<>();
            for (long id : t.voiceIds) {
                if (AudioHandlers.voices(server).containsKey(id)) {
                    all.add(AudioHandlers.voices(server).get(id));
                }
            }
            List<TopicVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (AudioHandlers.Voice v : AlbumHandlers.page(all, req.page, req.pageSize)) {
                list.add(new TopicVoiceListResp.ObjVoice.Builder().voiceId(v.id).voiceName(v.title).voiceLength(v.length)
                        .voicePath(v.audioUrl).voiceSize(v.size).voicePic(v.pictureUrls).build());
            }
            TopicVoiceListResp.Result result = new TopicVoiceListResp.Result.Builder().totalCount((long) all.size())
                    .pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize)).lastReqTime(AlbumHandlers.now())
                    .objVoice(list).createTime(t.createTime).discussCount((long) discussions(t.id).size())
                    .topicDesc(t.desc).topicPic(t.pic).topicName(t.name).build();
            return new TopicVoiceListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF007F003, TopicDiscussListReq.class, this::discussList);
        server.on(0xF007F007, DiscussTopicReq.class, (s, req) -> {
            if (!topics(server).containsKey(req.topicId)) {
                return new DiscussTopicResp.Builder().state(NOT_FOUND).msg("话题不存在").build();
            }
            Discuss d = new Discuss();
            d.id = store.nextId();
            d.topicId = req.topicId;
            d.userId = req.userId;
            d.type = req.discussType;
            d.content = req.discuss;
            d.length = req.discussLength;
            d.createTime = AlbumHandlers.now();
            store.<Discuss>table("topicDiscuss").put(d.id, d);
            DiscussTopicResp.Result result = new DiscussTopicResp.Result.Builder().discussId(d.id)
                    .discussLength(d.length).discuss(d.content).discussType(d.type).createTime(d.createTime).build();
            return new DiscussTopicResp.Builder().state(OK).msg("发表成功").result(result).build();
        });
        server.on(0xF007F005, LikeTopicDiscussReq.class, (s, req) -> {
            Discuss d = discuss(req.topicId, req.discussId);
            if (d == null) {
                return new LikeTopicDiscussResp.Builder().state(NOT_FOUND).msg("评论不存在").build();
            }
            d.likerIds.add(req.userId);
            return new LikeTopicDiscussResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF007F006, CancelLikeTopicDiscussReq.class, (s, req) -> {
            Discuss d = discuss(req.topicId, req.discussId);
            if (d == null) {
                return new CancelLikeTopicDiscussResp.Builder().state(NOT_FOUND).msg("评论不存在").build();
            }
            d.likerIds.remove(req.userId);
            return new CancelLikeTopicDiscussResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF007F008, DeleteDiscussTopicReq.class, (s, req) -> {
            Discuss d = discuss(req.topicId, req.discussId);
            if (d == null) {
                return new DeleteDiscussTopicResp.Builder().state(NOT_FOUND).msg("评论不存在").build();
            }
            if (d.userId != req.userId) {
                return new DeleteDiscussTopicResp.Builder().state(FORBIDDEN).msg("无权删除").build();
            }
            store.<Discuss>table("topicDiscuss").remove(d.id);
            return new DeleteDiscussTopicResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF007F004, TopicDiscussUserReq.class, (s, req) -> {
            List<Long> ids = discussUsers(req.topicId);
            Store.User me = user(req.userId);
            List<TopicDiscussUserResp.ObjUser> list = new ArrayList<>();
            for (long id : AlbumHandlers.page(ids, req.page, req.pageSize)) {
                Store.User u = user(id);
                list.add(new TopicDiscussUserResp.ObjUser.Builder().userId(id).avatar(u.avatar).level(u.level)
                        .nickname(u.nickname).signature(u.signature)
                        .friendState(SocialHandlers.friendState(server, req.userId, id))
                        .followState(me.ids("attentionUserIdArray").contains(id)).build());
            }
            TopicDiscussUserResp.Result result = new TopicDiscussUserResp.Result.Builder().totalCount((long) ids.size())
                    .pageCount(AlbumHandlers.pageCount(ids.size(), req.pageSize)).lastReqTime(AlbumHandlers.now())
                    .objUser(list).build();
            return new TopicDiscussUserResp.Builder().state(topics(server).containsKey(req.topicId) ? OK : NOT_FOUND)
                    .msg("").result(result).build();
        });
    }

    /** sortType 0 (TopicSortDialog's hot sort) the most liked first, any other the latest first. */
    private Message discussList(StubServer.Session s, TopicDiscussListReq req) {
        long cursor = cursor(req.lastReqTime);
        List<Discuss> all = new ArrayList<>();
        for (Discuss d : discussions(req.topicId)) {
            if (d.createTime <= cursor) {
                all.add(0, d);
            }
        }
        if (req.sortType != null && req.sortType == 0) {
            all.sort(Comparator.comparingInt(d -> -d.likerIds.size()));
        }
        List<TopicDiscussListResp.ObjDiscuss> list = new ArrayList<>();
        for (Discuss d : AlbumHandlers.page(all, req.page, req.pageSize)) {
            Store.User u = user(d.userId);
            list.add(new TopicDiscussListResp.ObjDiscuss.Builder().userId(d.userId).nickname(u.nickname)
                    .avatar(u.avatar).level(u.level).sex(u.sex).discussId(d.id).discussLength(d.length)
                    .discuss(d.content).likeCount((long) d.likerIds.size()).discussType(d.type)
                    .createTime(d.createTime).likeState(d.likerIds.contains(req.userId)).build());
        }
        List<Long> ids = discussUsers(req.topicId);
        List<TopicDiscussListResp.ObjUser> users = new ArrayList<>();
        for (long id : ids.subList(0, Math.min(TOPIC_AVATARS, ids.size()))) {
            Store.User u = user(id);
            users.add(new TopicDiscussListResp.ObjUser.Builder().userId(id).avatar(u.avatar).level(u.level).build());
        }
        TopicDiscussListResp.Result result = new TopicDiscussListResp.Result.Builder().totalCount((long) all.size())
                .pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize)).lastReqTime(cursor)
                .discussUserCount((long) ids.size()).objDiscuss(list).objUser(users).build();
        return new TopicDiscussListResp.Builder().state(topics(server).containsKey(req.topicId) ? OK : NOT_FOUND)
                .msg("").result(result).build();
    }

    private List<Discuss> discussions(long topicId) {
        List<Discuss> list = new ArrayList<>();
        for (Discuss d : store.<Discuss>table("topicDiscuss").values()) {
            if (d.topicId == topicId) {
                list.add(d);
            }
        }
        return list;
    }

    /** The users who posted on the topic, the latest poster first. */
    private List<Long> discussUsers(long topicId) {
        Set<Long> ids = new LinkedHashSet<>();
        List<Discuss> list = discussions(topicId);
        Collections.reverse(list);
        for (Discuss d : list) {
            ids.add(d.userId);
        }
        return new ArrayList<>(ids);
    }

    private Discuss discuss(long topicId, long discussId) {
        Discuss d = store.<Discuss>table("topicDiscuss").get(discussId);
        return d != null && d.topicId == topicId ? d : null;
    }

    // ---------------------------------------------------------------- activities (campaigns)

    private void registerActivities() {
        server.on(0xF010F001, ActivityListReq.class, (s, req) -> {
            // the latest started first
            List<Activity> all = new ArrayList<>(activities(server).values());
            all.sort(Comparator.comparingLong(a -> -a.startTime));
            List<ActivityListResp.ObjActivity> list = new ArrayList<>();
            for (Activity a : AlbumHandlers.page(all, req.page, req.pageSize)) {
                list.add(new ActivityListResp.ObjActivity.Builder().activityId(a.id).activityPic(a.pic)
                        .activityName(a.name).activityBrief(a.brief).startTime(a.startTime).endTime(a.endTime).build());
            }
            ActivityListResp.Result result = new ActivityListResp.Result.Builder().objActivity(list)
                    .totalCount((long) all.size()).pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize))
                    .lastReqTime(AlbumHandlers.now()).build();
            return new ActivityListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF010F002, ActivityDetailReq.class, (s, req) -> {
            Activity a = activities(server).get(req.activityId);
            if (a == null) {
                return new ActivityDetailResp.Builder().state(NOT_FOUND).msg("活动不存在").build();
            }
            List<ActivityDetailResp.Result.ObjAward> awards = new ArrayList<>();
            for (Map.Entry<String, String> prize : a.prizes.entrySet()) {
                awards.add(new ActivityDetailResp.Result.ObjAward.Builder().awardsName(prize.getKey())
                        .awardsPic(prize.getValue()).build());
            }
            // voting and entering close when the activity ends
            long closed = ended(a) ? 1 : 0;
            ActivityDetailResp.Result result = new ActivityDetailResp.Result.Builder().activityId(a.id)
                    .activityPic(a.pic).activityName(a.name).activityBrief(a.brief).startTime(a.startTime)
                    .endTime(a.endTime).activityType(a.type).activityDesc(a.desc)
                    .participationWay(a.participationWay).awards(a.awards).isExpired(ended(a)).activityFlow(a.flow)
                    .objaward(awards).votStatus(closed).voiceUplStatus(closed).build();
            return new ActivityDetailResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF010F005, ExampleVoiceReq.class, (s, req) -> {
            Activity a = activities(server).get(req.activityId);
            if (a == null) {
                return new ExampleVoiceResp.Builder().state(NOT_FOUND).msg("活动不存在").build();
            }
            List<ExampleVoiceResp.ObjVoice> list = new ArrayList<>();
            for (long id : a.exampleVoiceIds) {
                AudioHandlers.Voice v = AudioHandlers.voices(server).get(id);
                if (v != null) {
                    Store.User u = user(v.userId);
                    list.add(new ExampleVoiceResp.ObjVoice.Builder().avatar(u.avatar).userId(v.userId)
                            .nickname(u.nickname).level(u.level).voicePic(v.pictureUrls).voiceId(v.id)
                            .voiceName(v.title).voiceLength(v.length).voicePath(v.audioUrl)
                            .likeCount((long) v.likerIds.size()).commentCount(v.commentCount)
                            .forwardCount((long) v.forwards.size()).playCount(v.playCount).voiceSize(v.size)
                            .voiceDesc(v.desc).releaseTime(v.createTime).build());
                }
            }
            return new ExampleVoiceResp.Builder().state(OK).msg("")
                    .result(new ExampleVoiceResp.Result.Builder().objVoice(list).build()).build();
        });
        server.on(0xF010F003, ActivityVoiceListReq.class, this::activityVoices);
        server.on(0xF010F004, VoteVoiceReq.class, (s, req) -> {
            Activity a = activities(server).get(req.activityId);
            AudioHandlers.Voice v = AudioHandlers.voices(server).get(req.voiceId);
            if (a == null || ended(a)) {
                return new VoteVoiceResp.Builder().state(ACTIVITY_ENDED).msg("该活动已过期").build();
            }
            if (v == null || !v.isPublic || v.activityId != a.id) {
                return new VoteVoiceResp.Builder().state(NO_SUCH_VOICE).msg("声音不存在或已删除").build();
            }
            int used = 0;
            for (Vote vote : votes()) {
                if (vote.userId == req.userId && vote.activityId == a.id) {
                    used++;
                    if (vote.voiceId == v.id) {
                        return new VoteVoiceResp.Builder().state(REPEATED).msg("已投过该声音").build();
                    }
                }
            }
            if (used >= VOTES) {
                return new VoteVoiceResp.Builder().state(NO_VOTES_LEFT).msg("投票次数已用完").build();
            }
            Vote vote = new Vote();
            vote.userId = req.userId;
            vote.activityId = a.id;
            vote.voiceId = v.id;
            vote.time = AlbumHandlers.now();
            store.<Vote>table("activityVote").put(store.nextId(), vote);
            return new VoteVoiceResp.Builder().state(OK).msg("投票成功").build();
        });
    }

    /** orderBy 0 (SquareHotFragment) the most voted first, 1 (SquareNewFragment) the latest first. */
    private Message activityVoices(StubServer.Session s, ActivityVoiceListReq req) {
        long cursor = cursor(req.lastReqTime);
        Map<Long, Integer> counts = new HashMap<>();
        Set<Long> mine = new LinkedHashSet<>();
        for (Vote vote : votes()) {
            if (vote.activityId == req.activityId) {
                counts.merge(vote.voiceId, 1, Integer::sum);
                if (vote.userId == req.userId) {
                    mine.add(vote.voiceId);
                }
            }
        }
        List<AudioHandlers.Voice> all = new ArrayList<>();
        for (AudioHandlers.Voice v : AudioHandlers.voices(server).values()) {
            if (v.isPublic && v.activityId == req.activityId && v.createTime <= cursor) {
                all.add(0, v);
            }
        }
        if (req.orderBy == 0) {
            all.sort(Comparator.comparingInt(v -> -counts.getOrDefault(v.id, 0)));
        }
        List<ActivityVoiceListResp.ObjVoice> list = new ArrayList<>();
        for (AudioHandlers.Voice v : AlbumHandlers.page(all, req.page, req.pageSize)) {
            Store.User u = user(v.userId);
            list.add(new ActivityVoiceListResp.ObjVoice.Builder().avatar(u.avatar).userId(v.userId).nickname(u.nickname)
                    .level(u.level).voicePic(v.pictureUrls).voiceId(v.id).voiceName(v.title).voiceLength(v.length)
                    .voicePath(v.audioUrl).likeCount((long) v.likerIds.size()).commentCount(v.commentCount)
                    .forwardCount((long) v.forwards.size()).playCount(v.playCount).voiceSize(v.size)
                    .voiceDesc(v.desc).releaseTime(v.createTime).voteCount((long) counts.getOrDefault(v.id, 0))
                    .isVoted(mine.contains(v.id)).build());
        }
        ActivityVoiceListResp.Result result = new ActivityVoiceListResp.Result.Builder().lastReqTime(cursor)
                .totalCount((long) all.size()).pageCount(AlbumHandlers.pageCount(all.size(), req.pageSize))
                .objVoice(list).build();
        return new ActivityVoiceListResp.Builder().state(activities(server).containsKey(req.activityId) ? OK : NOT_FOUND)
                .msg("").result(result).build();
    }

    private List<Vote> votes() {
        return new ArrayList<>(store.<Vote>table("activityVote").values());
    }

    private static boolean ended(Activity a) {
        return a.endTime < AlbumHandlers.now();
    }

    // ---------------------------------------------------------------- live shows

    private void registerLive() {
        server.on(0xF015F001, LiveTagListReq.class, (s, req) -> {
            List<LiveTagListResp.ObjTag> list = new ArrayList<>();
            for (LiveTag t : store.<LiveTag>table("liveTag").values()) {
                list.add(new LiveTagListResp.ObjTag.Builder().tagId(t.id).tagName(t.name).build());
            }
            return new LiveTagListResp.Builder().state(OK).msg("")
                    .result(new LiveTagListResp.Result.Builder().objTag(list).build()).build();
        });
        server.on(0xF015F002, LiveStartReq.class, (s, req) -> {
            // beginTime 0 starts now; a later time books the show
            long now = AlbumHandlers.now();
            if (req.beginTime != 0 && req.beginTime < now) {
                return new LiveStartResp.Builder().state(PAST_BEGIN_TIME).msg("预约时间早于当前时间").build();
            }
            if (!store.<LiveTag>table("liveTag").containsKey(req.liveTag)) {
                return new LiveStartResp.Builder().state(NOT_FOUND).msg("直播标签不存在").build();
            }
            Live l = new Live();
            l.id = store.nextId();
            l.userId = req.userId;
            l.name = req.liveName;
            l.tagId = req.liveTag;
            l.cover = req.liveCover;
            l.beginTime = req.beginTime == 0 ? now : req.beginTime;
            l.status = req.beginTime == 0 ? ON_AIR : RESERVED;
            l.address = server.http().base() + "/live/" + l.id;
            lives(server).put(l.id, l);
            if (l.status == ON_AIR) {
                onAirChanged();
            }
            return new LiveStartResp.Builder().state(OK).msg("")
                    .result(new LiveStartResp.Result.Builder().liveId(l.id).pushAddress(l.address).build()).build();
        });
        server.on(0xF015F003, LiveDetailReq.class, this::liveDetail);
        server.on(0xF015F005, LiveInfoReq.class, (s, req) -> {
            // likeCount: the likes the caller tapped since the last report
            Live l = lives(server).get(req.liveId);
            if (l == null) {
                return new LiveInfoResp.Builder().state(LIVE_GONE).msg("直播不存在").build();
            }
            if (req.likeCount > 0 && (l.status == ON_AIR || l.status == PAUSED || l.status == RESERVED)) {
                l.likes.merge(req.userId, req.likeCount, Long::sum);
            }
            List<LiveInfoResp.ObjLikeRank> rank = new ArrayList<>();
            for (long id : likeRank(l)) {
                rank.add(new LiveInfoResp.ObjLikeRank.Builder().userId(id).avatar(user(id).avatar).build());
            }
            LiveInfoResp.Result result = new LiveInfoResp.Result.Builder().likeCount(l.likeCount())
                    .joinTimes(l.joinTimes).listenUserCount((long) l.listeners.size())
                    .commentCount((long) liveComments(l.id).size()).objLikeRank(rank).status(l.status).build();
            return new LiveInfoResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF015F007, LiveExitReq.class, (s, req) -> {
            Live l = lives(server).get(req.liveId);
            if (l == null) {
                return new LiveExitResp.Builder().state(LIVE_GONE).msg("直播不存在").build();
            }
            l.listeners.remove(req.userId);
            return new LiveExitResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF015F019, LiveLikeReq.class, (s, req) -> {
            // a replay's like button: likeStatus 1 likes, 0 takes the like back
            Live l = lives(server).get(req.liveId);
            if (l == null) {
                return new LiveLikeResp.Builder().state(LIVE_GONE).msg("直播不存在").build();
            }
            if (req.likeStatus == 1) {
                l.likerIds.add(req.userId);
            } else {
                l.likerIds.remove(req.userId);
            }
            return new LiveLikeResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF015F021, LivePausedReq.class, (s, req) -> {
            // the host's stream drops (isPaused 1) or comes back (0)
            Live l = lives(server).get(req.liveId);
            if (l == null) {
                return new LivePausedResp.Builder().state(LIVE_GONE).msg("直播不存在").build();
            }
            if (l.userId != req.userId) {
                return new LivePausedResp.Builder().state(FORBIDDEN).msg("不是主播").build();
            }
            if (l.status == ON_AIR || l.status == PAUSED) {
                l.status = req.isPaused == 1 ? PAUSED : ON_AIR;
                l.liveTime = req.liveTime;
                pushStatus(l);
            }
            return new LivePausedResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF015F013, LiveEndReq.class, this::liveEnd);
        server.on(0xF015F015, LiveDeleteReq.class, (s, req) -> {
            Live l = lives(server).get(req.liveId);
            if (l == null || req.isForward) {
                // reposts of a live are not kept here
                return new LiveDeleteResp.Builder().state(NOT_FOUND).msg("直播不存在").build();
            }
            if (l.userId != req.userId) {
                return new LiveDeleteResp.Builder().state(FORBIDDEN).msg("无权删除").build();
            }
            boolean wasOnAir = l.status == ON_AIR || l.status == PAUSED;
            if (l.status == RESERVED) {
                // a booked show is called off: who opens it sees 直播已取消
                l.status = CANCELLED;
                pushStatus(l);
            } else {
                pushStatus(l);
                lives(server).remove(l.id);
                store.<LiveComment>table("liveComment").values().removeIf(c -> c.liveId == l.id);
                store.<LiveReply>table("liveReply").values().removeIf(r -> r.liveId == l.id);
            }
            if (wasOnAir) {
                onAirChanged();
            }
            return new LiveDeleteResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF015F004, LiveReserveListReq.class, (s, req) -> {
            // the caller's booked shows, the soonest first
            List<Live> all = new ArrayList<>();
            for (Live l : lives(server).values()) {
                if (l.userId == req.userId && l.status == RESERVED) {
                    all.add(l);
                }
            }
            all.sort(Comparator.comparingLong(l -> l.beginTime));
            List<LiveReserveListResp.ObjLive> list = new ArrayList<>();
            for (Live l : AlbumHandlers.page(all, req.page, req.pageSize)) {
                list.add(new LiveReserveListResp.ObjLive.Builder().liveId(l.id).liveName(l.name).liveCover(l.cover)
                        .beginTime(l.beginTime).build());
            }
            return new LiveReserveListResp.Builder().state(OK).msg("").result(new LiveReserveListResp.Result.Builder()
                    .totalCount((long) all.size()).objLive(list).build()).build();
        });
        server.on(0xF015F006, LiveRecommendListReq.class, (s, req) -> {
            // on air first (the most joined first), then booked, then replays
            List<Live> all = new ArrayList<>();
            for (Live l : lives(server).values()) {
                if (l.status != ENDED && l.status != CANCELLED) {
                    all.add(l);
                }
            }
            all.sort(Comparator.comparingInt((Live l) -> l.status == ON_AIR || l.status == PAUSED ? 0
                    : l.status == RESERVED ? 1 : 2).thenComparingLong(l -> -l.joinTimes));
            List<LiveRecommendListResp.ObjLive> list = new ArrayList<>();
            for (Live l : AlbumHandlers.page(all, req.page, req.pageSize)) {
                Store.User host = user(l.userId);
                list.add(new LiveRecommendListResp.ObjLive.Builder().liveId(l.id).liveName(l.name).liveCover(l.cover)
                        .joinTimes(l.joinTimes).tagName(tagName(l)).userId(l.userId).avatar(host.avatar)
                        .nickname(host.nickname).level(host.level).status(l.status).build());
            }
            return new LiveRecommendListResp.Builder().state(OK).msg("").result(new LiveRecommendListResp.Result.Builder()
                    .totalCount((long) all.size()).objLive(list).build()).build();
        });
        server.on(0xF015F018, LiveUserListReq.class, (s, req) -> {
            // the hosts on air now (the host lists mark them with a live icon)
            Set<Long> ids = new LinkedHashSet<>();
            for (Live l : lives(server).values()) {
                if (l.status == ON_AIR || l.status == PAUSED) {
                    ids.add(l.userId);
                }
            }
            return new LiveUserListResp.Builder().state(OK).msg("")
                    .result(new LiveUserListResp.Result.Builder().userId(new ArrayList<>(ids)).build()).build();
        });
    }

    /**
     * Opens a live room: liveId, or the host's latest show when only liveUserId is known (the host
     * lists). A listener joins the room; the host opening a booked show at its time puts it on air
     * and tells the waiting listeners.
     */
    private Message liveDetail(StubServer.Session s, LiveDetailReq req) {
        Live l = lives(server).get(req.liveId);
        if (l == null && req.liveUserId != null) {
            for (Live each : lives(server).values()) {
                if (each.userId == req.liveUserId && each.status != CANCELLED) {
                    l = each;
                }
            }
        }
        if (l == null) {
            return new LiveDetailResp.Builder().state(LIVE_GONE).msg("直播不存在").build();
        }
        if (req.userId == l.userId && l.status == RESERVED && l.beginTime <= AlbumHandlers.now()) {
            l.status = ON_AIR;
            for (long id : l.listeners) {
                server.push(id, PUSH_STARTED, new LiveStartPush.Builder().liveId(l.id).address(l.address).build());
            }
            onAirChanged();
        }
        if (req.userId != 0 && req.userId != l.userId && l.listeners.add(req.userId)) {
            l.joinTimes++;
        }
        Store.User host = user(l.userId);
        List<LiveDetailResp.ObjLikeRank> rank = new ArrayList<>();
        for (long id : likeRank(l)) {
            rank.add(new LiveDetailResp.ObjLikeRank.Builder().userId(id).avatar(user(id).avatar).build());
        }
        LiveDetailResp.Result result = new LiveDetailResp.Result.Builder().liveId(l.id).address(l.address)
                .liveName(l.name).tagName(tagName(l)).liveCover(l.cover).beginTime(l.beginTime)
                .likeCount(l.likeCount()).joinTimes(l.joinTimes).listenUserCount((long) l.listeners.size())
                .commentCount((long) liveComments(l.id).size()).liveTime(l.liveTime).userId(l.userId)
                .avatar(host.avatar).nickname(host.nickname).level(host.level).status(l.status).objLikeRank(rank)
                .friendState(SocialHandlers.friendState(server, req.userId, l.userId))
                .followState(follows(req.userId, l.userId)).likeState(l.likerIds.contains(req.userId)).build();
        return new LiveDetailResp.Builder().state(OK).msg("").result(result).build();
    }

    /**
     * The host ends the show (livePath ""), then says whether to keep it as a replay (livePath
     * "true" with its length in seconds, or "false").
     */
    private Message liveEnd(StubServer.Session s, LiveEndReq req) {
        Live l = lives(server).get(req.liveId);
        if (l == null) {
            return new LiveEndResp.Builder().state(LIVE_GONE).msg("直播不存在").build();
        }
        if (l.userId != req.userId) {
            return new LiveEndResp.Builder().state(FORBIDDEN).msg("不是主播").build();
        }
        if (l.status == ON_AIR || l.status == PAUSED || l.status == RESERVED) {
            boolean wasOnAir = l.status != RESERVED;
            l.status = ENDED;
            pushStatus(l);
            l.listeners.clear();
            if (wasOnAir) {
                onAirChanged();
            }
        }
        if (l.status == ENDED && "true".equals(req.livePath)) {
            l.status = REPLAY;
            l.liveTime = req.liveLength;
        }
        // heat: the share of the other shows this one drew more joins than
        long others = 0;
        long beaten = 0;
        for (Live each : lives(server).values()) {
            if (each != l) {
                others++;
                beaten += each.joinTimes < l.joinTimes ? 1 : 0;
            }
        }
        LiveEndResp.Result result = new LiveEndResp.Result.Builder()
                .heatPercent(others == 0 ? 100 : beaten * 100 / others).beginTime(l.beginTime).liveName(l.name)
                .likeCount(l.likeCount()).joinTimes(l.joinTimes).liveCover(l.cover).liveId(l.id).build();
        return new LiveEndResp.Builder().state(OK).msg("").result(result).build();
    }

    /** The users who liked most, most first. */
    private List<Long> likeRank(Live l) {
        Map<Long, Long> counts = new LinkedHashMap<>(l.likes);
        for (long id : l.likerIds) {
            counts.merge(id, 1L, Long::sum);
        }
        List<Long> ids = new ArrayList<>(counts.keySet());
        ids.sort(Comparator.comparingLong(id -> -counts.get(id)));
        return ids.subList(0, Math.min(LIKE_RANK, ids.size()));
    }

    /** Tells the room (host and listeners) that the show's status changed. */
    private void pushStatus(Live l) {
        LiveStartPush push = new LiveStartPush.Builder().liveId(l.id).address(l.address).build();
        server.push(l.userId, PUSH_STATUS, push);
        for (long id : l.listeners) {
            server.push(id, PUSH_STATUS, push);
        }
    }

    /** A host went on or off air: every user's list of hosts on air (sync case 20) is out of date. */
    private void onAirChanged() {
        for (Store.User u : store.users.values()) {
            server.flag(u.id, SYNC_LIVE_USERS);
        }
    }

    private String tagName(Live l) {
        LiveTag t = store.<LiveTag>table("liveTag").get(l.tagId);
        return t == null ? "" : t.name;
    }

    // ---------------------------------------------------------------- live comments

    private void registerLiveComments() {
        server.on(0xF015F010, LiveCommentAddReq.class, (s, req) -> {
            // the room's danmaku and the comment page both add comments; the room sees them pushed
            Live l = lives(server).get(req.liveId);
            if (l == null) {
                return new LiveCommentAddResp.Builder().state(LIVE_GONE).msg("直播不存在").build();
            }
            LiveComment c = new LiveComment();
            c.id = store.nextId();
            c.liveId = l.id;
            c.userId = req.userId;
            c.type = req.commentType;
            c.content = req.comment;
            c.length = req.commentLength;
            c.createTime = AlbumHandlers.now();
            store.<LiveComment>table("liveComment").put(c.id, c);
            Store.User u = user(c.userId);
            LiveCommentPush push = new LiveCommentPush.Builder().comment(c.content).userId(c.userId)
                    .nickname(u.nickname).avatar(u.avatar).level(u.level).liveId(l.id).build();
            Set<Long> room = new LinkedHashSet<>(l.listeners);
            room.add(l.userId);
            room.remove(c.userId);
            for (long id : room) {
                server.push(id, PUSH_COMMENT, push);
            }
            return new LiveCommentAddResp.Builder().state(OK).msg("评论成功").result(new LiveCommentAddResp.Result.Builder()
                    .commentId(c.id).commentTime(c.createTime).build()).build();
        });
        server.on(0xF015F008, LiveCommentListReq.class, (s, req) -> {
            // the latest first, each with its first replies
            List<LiveComment> all = liveComments(req.liveId);
            Collections.reverse(all);
            List<LiveCommentListResp.ObjComment> list = new ArrayList<>();
            for (LiveComment c : AlbumHandlers.page(all, req.page, req.pageSize)) {
                Store.User u = user(c.userId);
                List<LiveReply> replies = liveReplies(c.id);
                List<LiveCommentListResp.ObjReply> objReplies = new ArrayList<>();
                for (LiveReply r : replies.subList(0, Math.min(INLINE_REPLIES, replies.size()))) {
                    Store.User from = user(r.fromUserId);
                    Store.User to = user(r.toUserId);
                    objReplies.add(new LiveCommentListResp.ObjReply.Builder().replyId(r.id).commentId(r.commentId)
                            .fromUserId(r.fromUserId).fromAvatar(from.avatar).fromNickname(from.nickname)
                            .fromLevel(from.level).toUserId(r.toUserId).toAvatar(to.avatar).toNickname(to.nickname)
                            .toLevel(to.level).replyType(r.type).replyContent(r.content).replyLength(r.length)
                            .replyTime(r.createTime).lastReplyId(r.lastReplyId).build());
                }
                list.add(new LiveCommentListResp.ObjComment.Builder().userId(c.userId).avatar(u.avatar)
                        .nickname(u.nickname).level(u.level).commentId(c.id).commentType(c.type).comment(c.content)
                        .commentLength(c.length).commentTime(c.createTime).objReply(objReplies)
                        .replyCount((long) replies.size()).build());
            }
            return new LiveCommentListResp.Builder().state(lives(server).containsKey(req.liveId) ? OK : LIVE_GONE)
                    .msg("").result(new LiveCommentListResp.Result.Builder().totalCount((long) all.size())
                            .objComment(list).build()).build();
        });
        server.on(0xF015F009, LiveCommentReplyListReq.class, (s, req) -> {
            // the oldest first, as a conversation reads
            List<LiveReply> all = liveReplies(req.commentId);
            List<LiveCommentReplyListResp.ObjReply> list = new ArrayList<>();
            for (LiveReply r : AlbumHandlers.page(all, req.page, req.pageSize)) {
                Store.User from = user(r.fromUserId);
                Store.User to = user(r.toUserId);
                list.add(new LiveCommentReplyListResp.ObjReply.Builder().replyId(r.id).commentId(r.commentId)
                        .fromUserId(r.fromUserId).fromAvatar(from.avatar).fromNickname(from.nickname)
                        .fromLevel(from.level).toUserId(r.toUserId).toAvatar(to.avatar).toNickname(to.nickname)
                        .toLevel(to.level).replyType(r.type).replyContent(r.content).replyLength(r.length)
                        .replyTime(r.createTime).lastReplyId(r.lastReplyId).build());
            }
            boolean known = store.<LiveComment>table("liveComment").containsKey(req.commentId);
            return new LiveCommentReplyListResp.Builder().state(known ? OK : COMMENT_GONE).msg("")
                    .result(new LiveCommentReplyListResp.Result.Builder().totalCount((long) all.size())
                            .objReply(list).build()).build();
        });
        server.on(0xF015F012, LiveCommentReplyAddReq.class, (s, req) -> {
            LiveComment c = store.<LiveComment>table("liveComment").get(req.commentId);
            if (c == null || c.liveId != req.liveId) {
                return new LiveCommentReplyAddResp.Builder().state(COMMENT_GONE).msg("该评论已删除").build();
            }
            LiveReply r = new LiveReply();
            r.id = store.nextId();
            r.liveId = c.liveId;
            r.commentId = c.id;
            r.fromUserId = req.userId;
            r.toUserId = req.toUserId;
            r.lastReplyId = req.lastReplyId;
            r.type = req.replyType;
            r.content = req.content;
            r.length = req.replyLength;
            r.createTime = AlbumHandlers.now();
            store.<LiveReply>table("liveReply").put(r.id, r);
            return new LiveCommentReplyAddResp.Builder().state(OK).msg("回复成功")
                    .result(new LiveCommentReplyAddResp.Result.Builder().replyId(r.id).replyTime(r.createTime).build())
                    .build();
        });
        server.on(0xF015F016, LiveCommentDeleteReq.class, (s, req) -> {
            // the commenter or the host; its replies go with it
            LiveComment c = store.<LiveComment>table("liveComment").get(req.commentId);
            Live l = c == null ? null : lives(server).get(c.liveId);
            if (c == null) {
                return new LiveCommentDeleteResp.Builder().state(NOT_ALLOWED).msg("该评论已删除").build();
            }
            if (c.userId != req.userId && (l == null || l.userId != req.userId)) {
                return new LiveCommentDeleteResp.Builder().state(NOT_ALLOWED).msg("无权删除").build();
            }
            store.<LiveComment>table("liveComment").remove(c.id);
            store.<LiveReply>table("liveReply").values().removeIf(r -> r.commentId == c.id);
            return new LiveCommentDeleteResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF015F017, LiveCommentReplyDeleteReq.class, (s, req) -> {
            // the replier, the commenter or the host
            LiveReply r = store.<LiveReply>table("liveReply").get(req.replyId);
            if (r == null || r.commentId != req.commentId) {
                return new LiveCommentReplyDeleteResp.Builder().state(NOT_ALLOWED).msg("该回复已删除").build();
            }
            LiveComment c = store.<LiveComment>table("liveComment").get(r.commentId);
            Live l = lives(server).get(r.liveId);
            if (r.fromUserId != req.userId && (c == null || c.userId != req.userId)
                    && (l == null || l.userId != req.userId)) {
                return new LiveCommentReplyDeleteResp.Builder().state(NOT_ALLOWED).msg("无权删除").build();
            }
            store.<LiveReply>table("liveReply").remove(r.id);
            return new LiveCommentReplyDeleteResp.Builder().state(OK).msg("删除成功").build();
        });
    }

    private List<LiveComment> liveComments(long liveId) {
        List<LiveComment> list = new ArrayList<>();
        for (LiveComment c : store.<LiveComment>table("liveComment").values()) {
            if (c.liveId == liveId) {
                list.add(c);
            }
        }
        return list;
    }

    private List<LiveReply> liveReplies(long commentId) {
        List<LiveReply> list = new ArrayList<>();
        for (LiveReply r : store.<LiveReply>table("liveReply").values()) {
            if (r.commentId == commentId) {
                list.add(r);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- users

    /** The hosts (users of a level above 0, as DiscoverHotAnchorModel shows them), in joining order. */
    private List<Store.User> hosts() {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.level > 0) {
                list.add(u);
            }
        }
        return list;
    }

    private long voiceCount(Store.User u) {
        long n = 0;
        for (AudioHandlers.Voice v : AudioHandlers.voices(server).values()) {
            n += v.userId == u.id && v.isPublic ? 1 : 0;
        }
        return n;
    }

    private boolean follows(long userId, long otherId) {
        return user(userId).ids("attentionUserIdArray").contains(otherId);
    }

    private Store.User user(long id) {
        Store.User u = store.users.get(id);
        return u != null ? u : new Store.User();
    }

    /** A list's time cursor: 0 asks for the first page and gets now. */
    private static long cursor(Long lastReqTime) {
        return lastReqTime == null || lastReqTime <= 0 ? AlbumHandlers.now() : lastReqTime;
    }
}
