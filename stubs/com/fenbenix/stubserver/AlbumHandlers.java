package com.fenbenix.stubserver;

import Jjd.messagePush.vo.album.req.AlbumInfoReq;
import Jjd.messagePush.vo.album.req.AlbumListRecommendedReq;
import Jjd.messagePush.vo.album.req.AlbumListReq;
import Jjd.messagePush.vo.album.req.AlbumVoiceListReq;
import Jjd.messagePush.vo.album.req.CancelSubscriptionReq;
import Jjd.messagePush.vo.album.req.MoreSubscriberReq;
import Jjd.messagePush.vo.album.req.SubscribeAlbumReq;
import Jjd.messagePush.vo.album.resp.AlbumInfoResp;
import Jjd.messagePush.vo.album.resp.AlbumListRecommendedResp;
import Jjd.messagePush.vo.album.resp.AlbumListResp;
import Jjd.messagePush.vo.album.resp.AlbumVoiceListResp;
import Jjd.messagePush.vo.album.resp.CancelSubscriptionResp;
import Jjd.messagePush.vo.album.resp.MoreSubscriberResp;
import Jjd.messagePush.vo.album.resp.SubscribeAlbumResp;
import Jjd.messagePush.vo.discover.req.DissertationAlbumListReq;
import Jjd.messagePush.vo.discover.req.DissertationListReq;
import Jjd.messagePush.vo.discover.req.HwAppDissertationAlbumListReq;
import Jjd.messagePush.vo.discover.req.HwAppDissertationListReq;
import Jjd.messagePush.vo.discover.resp.DissertationAlbumListResp;
import Jjd.messagePush.vo.discover.resp.DissertationListResp;
import Jjd.messagePush.vo.discover.resp.HwAppDissertationAlbumListResp;
import Jjd.messagePush.vo.discover.resp.HwAppDissertationListResp;
import Jjd.messagePush.vo.mainpage.req.ClickAlbumReq;
import Jjd.messagePush.vo.mainpage.req.RecAlbumReq;
import Jjd.messagePush.vo.mainpage.req.SubAlbumChgReq;
import Jjd.messagePush.vo.mainpage.req.SubscriptionInitReq;
import Jjd.messagePush.vo.mainpage.req.SubscriptionReq;
import Jjd.messagePush.vo.mainpage.resp.ClickAlbumResp;
import Jjd.messagePush.vo.mainpage.resp.RecAlbumResp;
import Jjd.messagePush.vo.mainpage.resp.SubAlbumChgResp;
import Jjd.messagePush.vo.mainpage.resp.SubscriptionIncResp;
import Jjd.messagePush.vo.mainpage.resp.SubscriptionResp;

import com.squareup.wire.Message;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: albums (free, and the records of paid ones), their voices,
 * subscriptions and the themed album collections ("dissertations"). Nothing in the app creates
 * albums: a test puts them in with putAlbum / putVoice. The paid store, orders and the wallet are
 * PayHandlers'.
 */
public class AlbumHandlers implements StubServer.Module {

    static final long OK = 200;
    static final long NOT_FOUND = 404;
    /** albumType as the app reads it: 2 opens the paid album screens, any other the free ones. */
    public static final long FREE = 1;
    public static final long PAID = 2;

    /** An album; the paid fields are read by PayHandlers. */
    public static class Album {
        public long id;
        public long userId;
        public long albumType = FREE;
        public String name = "";
        public String desc = "";
        /** A URL for free albums; for paid ones the app joins a file name to its own image folder. */
        public String cover = "";
        public long createTime;
        public long lastUpdTime;
        public final List<Long> voiceIds = new ArrayList<>();
        // paid albums
        public double price;
        public double special;
        public boolean isSpecial;
        public boolean isFine;
        /** 1 being released, 2 finished (PaidAlbumDetailFragment). */
        public long finishedStatus = 1;
        public long expectedCount;
        public boolean isOff;
        public boolean hasStory;
        public String payNotes = "";
        public String intro = "";
        public final List<String> tags = new ArrayList<>();

        /** What a buyer pays: the special price while it is on special. */
        public double charge() {
            return isSpecial ? special : price;
        }
    }

    /** A voice of an album; price 0 in a paid album means free to hear. */
    public static class Voice {
        public long id;
        public long albumId;
        public String name = "";
        /** The URL the app plays (a file served by server.http()). */
        public String path = "";
        public long length;
        public long size;
        public long releaseTime;
        public long playCount;
        public double price;
        public boolean isFree = true;
    }

    /** One subscribe or cancel, so that SubAlbumChgReq can tell what changed since a time. */
    public static class Subscription {
        public long userId;
        public long albumId;
        public long time;
        public boolean cancelled;
        /** When the user last opened the album (ClickAlbumReq); later voices count as new. */
        public long clickTime;
    }

    /** A themed collection of albums. */
    public static class Dissertation {
        public long id;
        public String name = "";
        public String cover = "";
        public final List<Long> albumIds = new ArrayList<>();
    }

    private StubServer server;
    private Store store;

    public static Map<Long, Album> albums(StubServer server) {
        return server.store.table("album");
    }

    public static Map<Long, Voice> voices(StubServer server) {
        return server.store.table("albumVoice");
    }

    public static Map<Long, Dissertation> dissertations(StubServer server) {
        return server.store.table("dissertation");
    }

    /** The users subscribed to the album, the latest first. */
    public static List<Long> subscribers(StubServer server, long albumId) {
        List<Subscription> subs = new ArrayList<>();
        for (Subscription s : server.store.<Subscription>table("subscription").values()) {
            if (s.albumId == albumId && !s.cancelled) {
                subs.add(s);
            }
        }
        subs.sort(Comparator.comparingLong((Subscription s) -> s.time).reversed());
        List<Long> ids = new ArrayList<>();
        for (Subscription s : subs) {
            ids.add(s.userId);
        }
        return ids;
    }

    /**
     * For tests: puts an album of ownerId in the store, free when price is 0, otherwise paid at that
     * price.
     */
    public static Album putAlbum(StubServer server, long ownerId, String name, double price) {
        synchronized (server.store) {
            Album a = new Album();
            a.id = server.store.nextId();
            a.userId = ownerId;
            a.name = name;
            a.price = price;
            a.albumType = price > 0 ? PAID : FREE;
            a.createTime = a.lastUpdTime = now();
            albums(server).put(a.id, a);
            Store.User owner = server.store.users.get(ownerId);
            if (owner != null) {
                owner.ids("albumIdArray").add(a.id);
            }
            return a;
        }
    }

    /** For tests: a themed collection of these albums. */
    public static Dissertation putDissertation(StubServer server, String name, Album... albums) {
        synchronized (server.store) {
            Dissertation d = new Dissertation();
            d.id = server.store.nextId();
            d.name = name;
            for (Album a : albums) {
                d.albumIds.add(a.id);
            }
            dissertations(server).put(d.id, d);
            return d;
        }
    }

    /**
     * For tests: adds a voice to the album, its audio at a URL server.http() serves (e.g.
     * AppDriver.wav); length in seconds, price 0 for a voice anyone may hear.
     * Subscribers and buyers get their sync flags.
     */
    public static Voice putVoice(StubServer server, Album album, String name, String url, long length, double price)
            throws IOException {
        long size = new URL(url).openConnection().getContentLengthLong();
        synchronized (server.store) {
            Voice v = new Voice();
            v.id = server.store.nextId();
            v.albumId = album.id;
            v.name = name;
            v.path = url;
            v.length = length;
            v.size = size;
            v.price = price;
            v.isFree = price <= 0;
            v.releaseTime = album.lastUpdTime = now();
            voices(server).put(v.id, v);
            album.voiceIds.add(v.id);
            for (long userId : subscribers(server, album.id)) {
                server.flag(userId, 23);
            }
            for (long userId : PayHandlers.buyers(server, album.id)) {
                server.flag(userId, 8);
            }
            return v;
        }
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.on(0xF008F013, AlbumInfoReq.class, this::albumInfo);
        server.on(0xF008F007, AlbumVoiceListReq.class, this::voiceList);
        server.on(0xF003F011, ClickAlbumReq.class, (s, req) -> {
            if (album(req.albumId) == null) {
                return new ClickAlbumResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
            }
            Subscription sub = subscription(req.userId, req.albumId);
            long time = now();
            if (sub != null) {
                sub.clickTime = time;
            }
            return new ClickAlbumResp.Builder().state(OK).msg("")
                    .result(new ClickAlbumResp.Result.Builder().albumId(req.albumId).clickTime(time).build()).build();
        });
        server.on(0xF008F009, SubscribeAlbumReq.class, this::subscribe);
        server.on(0xF008F010, CancelSubscriptionReq.class, (s, req) -> {
            Subscription sub = subscription(req.userId, req.albumId);
            if (sub == null) {
                return new CancelSubscriptionResp.Builder().state(NOT_FOUND).msg("未订阅该专辑").build();
            }
            sub.cancelled = true;
            sub.time = now();
            user(req.userId).ids("subscribeAlbumIdArray").remove(req.albumId);
            server.flag(req.userId, 22);
            return new CancelSubscriptionResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF008F006, AlbumListReq.class, this::userAlbums);
        server.on(0xF008F011, AlbumListRecommendedReq.class, this::recommendedList);
        server.on(0xF008F016, MoreSubscriberReq.class, this::moreSubscribers);
        server.on(0xF003F007, SubscriptionInitReq.class, this::subscriptionInit);
        server.on(0xF003F010, SubscriptionReq.class, this::subscriptionUpdates);
        server.on(0xF003F015, SubAlbumChgReq.class, this::subscriptionChanges);
        server.on(0xF003F004, RecAlbumReq.class, this::recAlbums);
        server.on(0xF002F006, DissertationListReq.class, this::dissertationList);
        server.on(0xF002F007, DissertationAlbumListReq.class, this::dissertationAlbums);
        server.on(0xF002F018, HwAppDissertationListReq.class, this::hwDissertationList);
        server.on(0xF002F019, HwAppDissertationAlbumListReq.class, this::hwDissertationAlbums);
    }

    private Message albumInfo(StubServer.Session s, AlbumInfoReq req) {
        Album a = album(req.albumId);
        if (a == null) {
            return new AlbumInfoResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
        }
        Store.User owner = user(a.userId);
        Store.User me = user(req.userId);
        List<AlbumInfoResp.SubscribeUser> users = new ArrayList<>();
        for (long id : subscribers(server, a.id)) {
            Store.User u = user(id);
            users.add(new AlbumInfoResp.SubscribeUser.Builder().userId(id).avatar(u.avatar).level(u.level)
                    .nickname(u.nickname).signature(u.signature)
                    .followState(me.ids("attentionUserIdArray").contains(id)).friendState(friendState(me, id))
                    .build());
        }
        AlbumInfoResp.Result result = new AlbumInfoResp.Result.Builder()
                .albumId(a.id).albumName(a.name).albumCover(a.cover).userId(a.userId)
                .avatar(owner.avatar).nickname(owner.nickname)
                .createTime(a.createTime).lastUpdTime(a.lastUpdTime)
                .subscribeCount((long) users.size()).albumVoiceCount((long) a.voiceIds.size())
                .subscribeState(subscription(req.userId, a.id) != null)
                .albumDesc(a.desc).subscribeUser(users).level(owner.level)
                .build();
        return new AlbumInfoResp.Builder().state(OK).msg("").result(result).build();
    }

    /** The app reads this reply without looking at the state, so an unknown album gets an empty list. */
    private Message voiceList(StubServer.Session s, AlbumVoiceListReq req) {
        Album a = album(req.albumId);
        List<Voice> list = a == null ? new ArrayList<>() : albumVoices(a);
        if ("ASC".equalsIgnoreCase(req.order)) {
            Collections.reverse(list);
        }
        Store.User owner = a == null ? new Store.User() : user(a.userId);
        List<AlbumVoiceListResp.ObjVoice> items = new ArrayList<>();
        for (Voice v : page(list, req.page, req.pageSize)) {
            items.add(new AlbumVoiceListResp.ObjVoice.Builder().userId(owner.id).nickname(owner.nickname)
                    .avatar(owner.avatar).level(owner.level).albumId(v.albumId).voiceId(v.id)
                    .voicePic(pictures(a)).voiceLength(v.length).voiceSize(v.size).voiceName(v.name)
                    .voicePath(v.path).playCount(v.playCount).releaseTime(v.releaseTime).voiceDesc("")
                    .build());
        }
        AlbumVoiceListResp.Result result = new AlbumVoiceListResp.Result.Builder().lastReqTime(now())
                .pageCount(pageCount(list.size(), req.pageSize)).totalCount((long) list.size()).objVoice(items)
                .build();
        return new AlbumVoiceListResp.Builder().state(a == null ? NOT_FOUND : OK).msg("").result(result).build();
    }

    private Message subscribe(StubServer.Session s, SubscribeAlbumReq req) {
        Album a = album(req.albumId);
        if (a == null) {
            return new SubscribeAlbumResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
        }
        if (subscription(req.userId, a.id) == null) {
            Subscription sub = null;
            for (Subscription old : store.<Subscription>table("subscription").values()) {
                if (old.userId == req.userId && old.albumId == a.id) {
                    sub = old;
                }
            }
            if (sub == null) {
                sub = new Subscription();
                sub.userId = req.userId;
                sub.albumId = a.id;
                store.<Subscription>table("subscription").put(store.nextId(), sub);
            }
            sub.cancelled = false;
            sub.time = sub.clickTime = now();
            user(req.userId).ids("subscribeAlbumIdArray").add(a.id);
            server.flag(req.userId, 22);
        }
        SubscribeAlbumResp.Result result = new SubscribeAlbumResp.Result.Builder().albumId(a.id)
                .albumName(a.name).albumCover(a.cover).createTime(a.createTime).lastUpdTime(a.lastUpdTime)
                .subscribeCount((long) subscribers(server, a.id).size())
                .albumVoiceCount((long) a.voiceIds.size()).build();
        return new SubscribeAlbumResp.Builder().state(OK).msg("订阅成功").result(result).build();
    }

    /** The albums otherUserId made; isOrder tells whether the caller bought a paid one. */
    private Message userAlbums(StubServer.Session s, AlbumListReq req) {
        List<Album> list = new ArrayList<>();
        for (Album a : albums(server).values()) {
            if (a.userId == req.otherUserId) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((Album a) -> a.lastUpdTime).reversed());
        Store.User owner = user(req.otherUserId);
        List<AlbumListResp.ObjAlbum> items = new ArrayList<>();
        for (Album a : page(list, req.page, req.pageSize)) {
            items.add(new AlbumListResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name).albumCover(a.cover)
                    .userId(a.userId).nickname(owner.nickname).createTime(a.createTime)
                    .lastUpdTime(a.lastUpdTime).albumType(a.albumType)
                    .subscribeCount((long) subscribers(server, a.id).size())
                    .albumVoiceCount((long) a.voiceIds.size())
                    .subscribeState(subscription(req.userId, a.id) != null).albumDesc(a.desc)
                    .avatar(owner.avatar).isOrder(PayHandlers.isOrdered(server, req.userId, a.id))
                    .build());
        }
        AlbumListResp.Result result = new AlbumListResp.Result.Builder().lastReqTime(now())
                .pageCount(pageCount(list.size(), req.pageSize)).totalCount((long) list.size())
                .objAlbum(items).build();
        return new AlbumListResp.Builder().state(OK).msg("").result(result).build();
    }

    private Message recommendedList(StubServer.Session s, AlbumListRecommendedReq req) {
        List<Album> list = recommended(req.userId, false);
        List<AlbumListRecommendedResp.ObjAlbum> items = new ArrayList<>();
        for (Album a : page(list, req.page, req.pageSize)) {
            Store.User owner = user(a.userId);
            items.add(new AlbumListRecommendedResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name)
                    .albumDesc(a.desc).albumCover(a.cover).userId(a.userId).nickname(owner.nickname)
                    .createTime(a.createTime).lastUpdTime(a.lastUpdTime)
                    .subscribeCount((long) subscribers(server, a.id).size())
                    .albumVoiceCount((long) a.voiceIds.size())
                    .subscribeState(subscription(req.userId, a.id) != null)
                    .avatar(owner.avatar).level(owner.level).build());
        }
        AlbumListRecommendedResp.Result result = new AlbumListRecommendedResp.Result.Builder().lastReqTime(now())
                .pageCount(pageCount(list.size(), req.pageSize)).totalCount((long) list.size())
                .objAlbum(items).build();
        return new AlbumListRecommendedResp.Builder().state(OK).msg("").result(result).build();
    }

    private Message moreSubscribers(StubServer.Session s, MoreSubscriberReq req) {
        if (album(req.albumId) == null) {
            return new MoreSubscriberResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
        }
        List<Long> ids = subscribers(server, req.albumId);
        Store.User me = user(req.userId);
        List<MoreSubscriberResp.SubscribeUser> users = new ArrayList<>();
        for (long id : page(ids, req.page, req.pageSize)) {
            Store.User u = user(id);
            users.add(new MoreSubscriberResp.SubscribeUser.Builder().userId(id).avatar(u.avatar).level(u.level)
                    .nickname(u.nickname).signature(u.signature)
                    .followState(me.ids("attentionUserIdArray").contains(id)).friendState(friendState(me, id))
                    .build());
        }
        MoreSubscriberResp.Result result = new MoreSubscriberResp.Result.Builder().totalCount((long) ids.size())
                .pageCount(pageCount(ids.size(), req.pageSize)).lastReqTime(now()).subscribeUser(users).build();
        return new MoreSubscriberResp.Builder().state(OK).msg("").result(result).build();
    }

    /** Details of the asked albums that the user subscribes to. */
    private Message subscriptionInit(StubServer.Session s, SubscriptionInitReq req) {
        List<SubscriptionResp.ObjAlbum> items = new ArrayList<>();
        for (long id : req.albumIdArray) {
            Subscription sub = subscription(req.userId, id);
            Album a = album(id);
            if (sub != null && a != null) {
                items.add(new SubscriptionResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name).albumDesc(a.desc)
                        .albumCover(a.cover).createTime(a.createTime).albumType(a.albumType)
                        .lastUpdTime(a.lastUpdTime).subscribeCount((long) subscribers(server, a.id).size())
                        .userId(a.userId).albumVoiceCount((long) a.voiceIds.size())
                        .updVoiceCount(newVoices(a, sub.clickTime)).clickTime(sub.clickTime).build());
            }
        }
        SubscriptionResp.Result result = new SubscriptionResp.Result.Builder().totalCount((long) items.size())
                .lastReqTime(now()).objAlbum(items).build();
        return new SubscriptionResp.Builder().state(OK).msg("").result(result).build();
    }

    /** Every subscribed album with the count of its voices new since lastReqTime and the last click. */
    private Message subscriptionUpdates(StubServer.Session s, SubscriptionReq req) {
        List<Long> ids = new ArrayList<>();
        List<Long> counts = new ArrayList<>();
        List<Long> clicks = new ArrayList<>();
        for (long id : user(req.userId).ids("subscribeAlbumIdArray")) {
            Subscription sub = subscription(req.userId, id);
            Album a = album(id);
            if (sub != null && a != null) {
                ids.add(id);
                counts.add(newVoices(a, Math.max(req.lastReqTime, sub.clickTime)));
                clicks.add(sub.clickTime);
            }
        }
        SubscriptionIncResp.Result result = new SubscriptionIncResp.Result.Builder().albumIdArray(ids)
                .lastReqTime(now()).updCountArray(counts)
                .clickStatus(new SubscriptionIncResp.Result.ClickStatus.Builder().albumIdArray(ids).clickTime(clicks)
                        .build())
                .build();
        return new SubscriptionIncResp.Builder().state(OK).msg("").result(result).build();
    }

    /** Subscriptions made and cancelled since lastReqTime. */
    private Message subscriptionChanges(StubServer.Session s, SubAlbumChgReq req) {
        List<Long> ids = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        List<SubAlbumChgResp.ObjAlbum> items = new ArrayList<>();
        for (Subscription sub : store.<Subscription>table("subscription").values()) {
            Album a = album(sub.albumId);
            if (sub.userId != req.userId || sub.time < req.lastReqTime || a == null) {
                continue;
            }
            if (sub.cancelled) {
                deleted.add(a.id);
            } else {
                ids.add(a.id);
                items.add(new SubAlbumChgResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name).albumDesc(a.desc)
                        .albumCover(a.cover).createTime(a.createTime).albumType(a.albumType)
                        .lastUpdTime(a.lastUpdTime).subscribeCount((long) subscribers(server, a.id).size())
                        .userId(a.userId).albumVoiceCount((long) a.voiceIds.size()).build());
            }
        }
        SubAlbumChgResp.Result result = new SubAlbumChgResp.Result.Builder().albumIdArray(ids).lastReqTime(now())
                .objAlbum(items).delAlbumIdArray(deleted).build();
        return new SubAlbumChgResp.Builder().state(OK).msg("").result(result).build();
    }

    private Message recAlbums(StubServer.Session s, RecAlbumReq req) {
        Store.User me = user(req.userId);
        List<RecAlbumResp.ObjRecAlbum> items = new ArrayList<>();
        for (Album a : recommended(req.userId, true)) {
            Store.User owner = user(a.userId);
            long friends = 0;
            for (long id : subscribers(server, a.id)) {
                if (me.ids("friendUserIdArray").contains(id)) {
                    friends++;
                }
            }
            items.add(new RecAlbumResp.ObjRecAlbum.Builder().albumId(a.id).albumName(a.name).albumDesc(a.desc)
                    .albumCover(a.cover).createTime(a.createTime).albumType(a.albumType).lastUpdTime(a.lastUpdTime)
                    .subscribeCount((long) subscribers(server, a.id).size()).userId(a.userId)
                    .nickname(owner.nickname).avatar(owner.avatar).albumVoiceCount((long) a.voiceIds.size())
                    .friendSubscribeCount(friends).build());
        }
        return new RecAlbumResp.Builder().state(OK).msg("").thisReqTime(now()).objRecAlbum(items).build();
    }

    private Message dissertationList(StubServer.Session s, DissertationListReq req) {
        List<Dissertation> list = new ArrayList<>(dissertations(server).values());
        List<DissertationListResp.ObjDissertation> items = new ArrayList<>();
        for (Dissertation d : page(list, req.page, req.pageSize)) {
            List<DissertationListResp.ObjAlbum> albums = new ArrayList<>();
            for (Album a : albumsOf(d)) {
                albums.add(new DissertationListResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name)
                        .albumCover(a.cover).build());
            }
            items.add(new DissertationListResp.ObjDissertation.Builder().dissertationId(d.id)
                    .dissertationName(d.name).objAlbum(albums).build());
        }
        DissertationListResp.Result result = new DissertationListResp.Result.Builder().lastReqTime(now())
                .pageCount(pageCount(list.size(), req.pageSize)).totalCount((long) list.size())
                .objDissertation(items).build();
        return new DissertationListResp.Builder().state(OK).msg("").result(result).build();
    }

    /** The app reads this reply without looking at the state, so an unknown id gets an empty list. */
    private Message dissertationAlbums(StubServer.Session s, DissertationAlbumListReq req) {
        Dissertation d = dissertations(server).get(req.dissertationId);
        List<Album> list = d == null ? new ArrayList<>() : albumsOf(d);
        List<DissertationAlbumListResp.ObjAlbum> items = new ArrayList<>();
        for (Album a : page(list, req.page, req.pageSize)) {
            Store.User owner = user(a.userId);
            items.add(new DissertationAlbumListResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name)
                    .albumCover(a.cover).albumDesc(a.desc).albumVoiceCount((long) a.voiceIds.size())
                    .userId(a.userId).nickname(owner.nickname).avatar(owner.avatar).level(owner.level).build());
        }
        DissertationAlbumListResp.Result result = new DissertationAlbumListResp.Result.Builder().lastReqTime(now())
                .pageCount(pageCount(list.size(), req.pageSize)).totalCount((long) list.size()).objAlbum(items)
                .dissertationName(d == null ? "" : d.name).build();
        return new DissertationAlbumListResp.Builder().state(d == null ? NOT_FOUND : OK).msg("").result(result)
                .build();
    }

    private Message hwDissertationList(StubServer.Session s, HwAppDissertationListReq req) {
        List<Dissertation> list = new ArrayList<>(dissertations(server).values());
        List<HwAppDissertationListResp.ObjDissertation> items = new ArrayList<>();
        for (Dissertation d : page(list, req.page, req.pageSize)) {
            items.add(new HwAppDissertationListResp.ObjDissertation.Builder().dissertationId(d.id)
                    .dissertationName(d.name).dissertationCover(d.cover).build());
        }
        HwAppDissertationListResp.Result result = new HwAppDissertationListResp.Result.Builder().lastReqTime(now())
                .pageCount(pageCount(list.size(), req.pageSize)).totalCount((long) list.size())
                .objDissertation(items).build();
        return new HwAppDissertationListResp.Builder().state(OK).msg("").result(result).build();
    }

    private Message hwDissertationAlbums(StubServer.Session s, HwAppDissertationAlbumListReq req) {
        Dissertation d = dissertations(server).get(req.dissertationId);
        if (d == null) {
            return new HwAppDissertationAlbumListResp.Builder().state(NOT_FOUND).msg("专题不存在").build();
        }
        List<Album> list = albumsOf(d);
        List<HwAppDissertationAlbumListResp.ObjAlbum> items = new ArrayList<>();
        for (Album a : page(list, req.page, req.pageSize)) {
            items.add(new HwAppDissertationAlbumListResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name)
                    .albumCover(a.cover).albumDesc(a.desc).albumVoiceCount((long) a.voiceIds.size())
                    .albumType(a.albumType).build());
        }
        HwAppDissertationAlbumListResp.Result result = new HwAppDissertationAlbumListResp.Result.Builder()
                .lastReqTime(now()).pageCount(pageCount(list.size(), req.pageSize)).totalCount((long) list.size())
                .objAlbum(items).dissertationName(d.name).build();
        return new HwAppDissertationAlbumListResp.Builder().state(OK).msg("").result(result).build();
    }

    /**
     * Free albums of other users, the most subscribed first (then the latest updated); without
     * those the user already subscribes to when unsubscribedOnly.
     */
    private List<Album> recommended(long userId, boolean unsubscribedOnly) {
        List<Album> list = new ArrayList<>();
        Map<Long, Integer> counts = new HashMap<>();
        for (Album a : albums(server).values()) {
            if (a.albumType != PAID && a.userId != userId
                    && !(unsubscribedOnly && subscription(userId, a.id) != null)) {
                list.add(a);
                counts.put(a.id, subscribers(server, a.id).size());
            }
        }
        list.sort(Comparator.comparingInt((Album a) -> counts.get(a.id)).reversed()
                .thenComparing(Comparator.comparingLong((Album a) -> a.lastUpdTime).reversed()));
        return list;
    }

    /** The album's voices, the latest first. */
    private List<Voice> albumVoices(Album a) {
        List<Voice> list = new ArrayList<>();
        for (long id : a.voiceIds) {
            list.add(voices(server).get(id));
        }
        Collections.reverse(list);
        return list;
    }

    private long newVoices(Album a, long since) {
        long n = 0;
        for (long id : a.voiceIds) {
            if (voices(server).get(id).releaseTime > since) {
                n++;
            }
        }
        return n;
    }

    private List<Album> albumsOf(Dissertation d) {
        List<Album> list = new ArrayList<>();
        for (long id : d.albumIds) {
            if (album(id) != null) {
                list.add(album(id));
            }
        }
        return list;
    }

    private static List<String> pictures(Album a) {
        List<String> pics = new ArrayList<>();
        if (a != null && !a.cover.isEmpty()) {
            pics.add(a.cover);
        }
        return pics;
    }

    /** 2 friends, 0 not (the user lists read 1 as a friend request sent, which SocialHandlers holds). */
    private static long friendState(Store.User me, long other) {
        return me.ids("friendUserIdArray").contains(other) ? 2 : 0;
    }

    private Subscription subscription(long userId, long albumId) {
        for (Subscription sub : store.<Subscription>table("subscription").values()) {
            if (sub.userId == userId && sub.albumId == albumId && !sub.cancelled) {
                return sub;
            }
        }
        return null;
    }

    private Album album(Long id) {
        return id == null ? null : albums(server).get(id);
    }

    private Store.User user(long id) {
        Store.User u = store.users.get(id);
        return u != null ? u : new Store.User();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** One page (from 1) of a list; no page size means all. */
    static <T> List<T> page(List<T> all, Integer page, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? Math.max(all.size(), 1) : pageSize;
        int from = Math.max(page == null ? 1 : page, 1) * size - size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    static long pageCount(int total, Integer pageSize) {
        return pageSize == null || pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
    }
}
