package com.fenbenix.stubserver;

import Jjd.messagePush.vo.reporting.req.DownloadRecordReq;
import Jjd.messagePush.vo.reporting.resp.DownloadRecordResp;
import Jjd.messagePush.vo.user.req.AddFavoritesReq;
import Jjd.messagePush.vo.user.req.DeleteFavoritesForIdReq;
import Jjd.messagePush.vo.user.req.EditFavoritesNameForIdReq;
import Jjd.messagePush.vo.user.req.FavVoiceIncReq;
import Jjd.messagePush.vo.user.req.FavoriteVoiceListInitForIdReq;
import Jjd.messagePush.vo.user.req.FavoritesListForIdReq;
import Jjd.messagePush.vo.user.req.FavoritesListIncReq;
import Jjd.messagePush.vo.user.req.FeedBackReq;
import Jjd.messagePush.vo.user.req.RecommendedAppReq;
import Jjd.messagePush.vo.user.resp.AddFavoritesResp;
import Jjd.messagePush.vo.user.resp.DeleteFavoritesForIdResp;
import Jjd.messagePush.vo.user.resp.EditFavoritesNameForIdResp;
import Jjd.messagePush.vo.user.resp.FavVoiceIncResp;
import Jjd.messagePush.vo.user.resp.FavoriteVoiceListInitForIdResp;
import Jjd.messagePush.vo.user.resp.FavoritesListForIdResp;
import Jjd.messagePush.vo.user.resp.FavoritesListIncResp;
import Jjd.messagePush.vo.user.resp.FeedBackResp;
import Jjd.messagePush.vo.user.resp.RecommendedAppResp;
import Jjd.messagePush.vo.voice.req.AddFavoriteVoiceForIdReq;
import Jjd.messagePush.vo.voice.req.DelVoiceReq;
import Jjd.messagePush.vo.voice.req.DeleteFavoriteVoiceForIdReq;
import Jjd.messagePush.vo.voice.resp.AddFavoriteVoiceForIdResp;
import Jjd.messagePush.vo.voice.resp.DelVoiceResp;
import Jjd.messagePush.vo.voice.resp.DeleteFavoriteVoiceForIdResp;

import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: the "my page" commands (favourite folders and the voices in
 * them, deleting my voices and reposts, feedback, recommended apps, download records) and the new
 * version's APK for the update download.
 */
public class MineHandlers implements StubServer.Module {

    static final long OK = 200;
    /** AddFavoriteVoicesModel: 450 is a success where the voices in failVoiceIds were not added. */
    static final long PARTLY = 450;
    /** AddFavoriteVoicesModel deletes its local folder on 400 with exactly this text. */
    static final long NO_FOLDER = 400;
    static final String NO_FOLDER_MSG = "找不到该收藏夹";
    static final long EMPTY = 400;
    static final long FORBIDDEN = 403;
    static final long NOT_FOUND = 404;
    static final long EXISTS = 409;

    /** UpdateFlagsManager cases: 3 my voices, 30 favourite folders, 31 favourite voices. */
    static final int SYNC_MY_VOICES = 3;
    static final int SYNC_FOLDERS = 30;
    static final int SYNC_FOLDER_VOICES = 31;

    /** A favourite folder; a deleted one keeps its delete time for the increments. */
    public static class Favorite {
        public long id;
        public long userId;
        public String name = "";
        public long updateTime;
        /** Voice id to the time it was added, in adding order. */
        public final Map<Long, Long> voices = new LinkedHashMap<>();
        /** Voice id to the time it was taken out. */
        public final Map<Long, Long> removed = new HashMap<>();
        /** 0 while it lasts. */
        public long deleteTime;
    }

    public static class Feedback {
        public long id;
        public long userId;
        public String content = "";
        public String contact = "";
        public long type;
        public long createTime;
    }

    /** An app the recommended-apps screen lists; logo and downloadUrl are paths on the app's media host. */
    public static class App {
        public long id;
        public String name = "";
        public String version = "";
        public String packageName = "";
        public String logo = "";
        public String size = "";
        public String briefDesc = "";
        public String downloadUrl = "";
    }

    /** A finished download of a voice (DownLoadAudioService reports each one). */
    public static class Download {
        public long id;
        public long userId;
        public long voiceId;
        public long time;
    }

    public static Map<Long, Favorite> favorites(StubServer server) {
        return server.store.table("favorite");
    }

    public static Map<Long, Feedback> feedbacks(StubServer server) {
        return server.store.table("feedback");
    }

    public static Map<Long, App> apps(StubServer server) {
        return server.store.table("recommendedApp");
    }

    public static Map<Long, Download> downloads(StubServer server) {
        return server.store.table("download");
    }

    /** For tests: an app the recommended-apps screen lists; the test fills in the rest. */
    public static App putApp(StubServer server, String name) {
        synchronized (server.store) {
            App a = new App();
            a.id = server.store.nextId();
            a.name = name;
            apps(server).put(a.id, a);
            return a;
        }
    }

    /** For tests: a folder of the user's on the server, made now; the test adds its voices. */
    public static Favorite putFavorite(StubServer server, long userId, String name) {
        synchronized (server.store) {
            Favorite f = new Favorite();
            f.id = server.store.nextId();
            f.userId = userId;
            f.name = name;
            f.updateTime = System.currentTimeMillis() / 1000;
            favorites(server).put(f.id, f);
            return f;
        }
    }

    /**
     * For tests: announces a new app version (VersionDescReq) and serves its APK on this server's
     * HTTP side at the path VersionCheckPresenter builds from the version name.
     */
    public static String newVersion(StubServer server, long versionCode, String version, String desc, File apk) {
        synchronized (server.store) {
            server.store.versionCode = versionCode;
            server.store.version = version;
            server.store.versionDesc = desc;
        }
        String path = "/assets/files/app_v" + version + ".apk";
        server.http().serve(path, apk);
        return server.http().base() + path;
    }

    private StubServer server;
    private Store store;
    /** The last sync time answered and the latest change time handed out: see stamp() and now(). */
    private long answered;
    private long lastStamp;

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.on(0xF004F053, AddFavoritesReq.class, this::addFolder);
        server.on(0xF004F055, EditFavoritesNameForIdReq.class, (s, req) -> {
            Favorite f = folder(req.userId, req.favoriteId);
            if (f == null) {
                return new EditFavoritesNameForIdResp.Builder().state(NOT_FOUND).msg(NO_FOLDER_MSG).build();
            }
            Favorite same = named(req.userId, req.newFavoriteName);
            if (same != null && same != f) {
                return new EditFavoritesNameForIdResp.Builder().state(EXISTS).msg("更改失败，收藏夹已存在").build();
            }
            f.name = req.newFavoriteName;
            f.updateTime = stamp();
            server.flag(f.userId, SYNC_FOLDERS);
            return new EditFavoritesNameForIdResp.Builder().state(OK).msg("修改成功").build();
        });
        server.on(0xF004F054, DeleteFavoritesForIdReq.class, (s, req) -> {
            Favorite f = folder(req.userId, req.favoriteId);
            if (f == null) {
                return new DeleteFavoritesForIdResp.Builder().state(NOT_FOUND).msg(NO_FOLDER_MSG).build();
            }
            f.deleteTime = f.updateTime = stamp();
            updateIds(f.userId);
            server.flag(f.userId, SYNC_FOLDERS);
            return new DeleteFavoritesForIdResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF004F056, FavoritesListIncReq.class, this::folderChanges);
        server.on(0xF004F057, FavoritesListForIdReq.class, (s, req) -> {
            List<FavoritesListForIdResp.ObjFavorites> list = new ArrayList<>();
            for (Long id : req.favoriteIdArray) {
                Favorite f = folder(req.userId, id);
                if (f != null) {
                    list.add(new FavoritesListForIdResp.ObjFavorites.Builder().favoriteId(f.id).favoriteName(f.name)
                            .favoriteUpdTime(f.updateTime).voiceIdArray(new ArrayList<>(f.voices.keySet())).build());
                }
            }
            FavoritesListForIdResp.Result result = new FavoritesListForIdResp.Result.Builder()
                    .totalCount((long) list.size()).objFavorites(list).build();
            return new FavoritesListForIdResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF005F018, AddFavoriteVoiceForIdReq.class, this::addVoices);
        server.on(0xF005F019, DeleteFavoriteVoiceForIdReq.class, (s, req) -> {
            Favorite f = folder(req.userId, req.favoriteId);
            if (f == null) {
                return new DeleteFavoriteVoiceForIdResp.Builder().state(NOT_FOUND).msg(NO_FOLDER_MSG).build();
            }
            for (Long id : req.voiceId) {
                takeOut(f, id);
            }
            return new DeleteFavoriteVoiceForIdResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF004F059, FavoriteVoiceListInitForIdReq.class, this::folderVoices);
        server.on(0xF004F065, FavVoiceIncReq.class, this::folderVoiceChanges);
        server.on(0xF005F009, DelVoiceReq.class, this::deleteVoice);
        server.on(0xF004F016, FeedBackReq.class, (s, req) -> {
            if (req.content == null || req.content.trim().isEmpty()) {
                return new FeedBackResp.Builder().state(EMPTY).msg("请输入问题或建议！").build();
            }
            Feedback f = new Feedback();
            f.id = store.nextId();
            f.userId = req.userId;
            f.content = req.content;
            f.contact = req.contact == null ? "" : req.contact;
            f.type = req.type == null ? 0 : req.type;
            f.createTime = System.currentTimeMillis() / 1000;
            feedbacks(server).put(f.id, f);
            return new FeedBackResp.Builder().state(OK).msg("提交成功")
                    .result(new FeedBackResp.Result.Builder().content(f.content).contact(f.contact).build()).build();
        });
        server.on(0xF004F041, RecommendedAppReq.class, (s, req) -> {
            List<RecommendedAppResp.ObjApp> list = new ArrayList<>();
            for (App a : apps(server).values()) {
                list.add(new RecommendedAppResp.ObjApp.Builder().appName(a.name).appVersion(a.version)
                        .appPackageName(a.packageName).appLogo(a.logo).appSize(a.size).appBriefDesc(a.briefDesc)
                        .downloadUrl(a.downloadUrl).build());
            }
            return new RecommendedAppResp.Builder().state(OK).msg("").objApp(list).build();
        });
        server.on(0xF012F004, DownloadRecordReq.class, (s, req) -> {
            if (AudioHandlers.find(server, req.voiceId) == null) {
                return new DownloadRecordResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
            }
            Download d = new Download();
            d.id = store.nextId();
            d.userId = req.userId;
            d.voiceId = req.voiceId;
            d.time = System.currentTimeMillis() / 1000;
            downloads(server).put(d.id, d);
            return new DownloadRecordResp.Builder().state(OK).msg("").build();
        });
    }

    /** A folder name is unique among the user's folders (FavoritesPresenter adds 默认收藏夹 itself). */
    private Message addFolder(StubServer.Session s, AddFavoritesReq req) {
        if (named(req.userId, req.favoriteName) != null) {
            return new AddFavoritesResp.Builder().state(EXISTS).msg("创建失败，收藏夹已存在").build();
        }
        Favorite f = new Favorite();
        f.id = store.nextId();
        f.userId = req.userId;
        f.name = req.favoriteName == null ? "" : req.favoriteName;
        f.updateTime = stamp();
        favorites(server).put(f.id, f);
        updateIds(f.userId);
        server.flag(f.userId, SYNC_FOLDERS);
        AddFavoritesResp.Result result = new AddFavoritesResp.Result.Builder().favoriteId(f.id).lastTime(f.updateTime).build();
        return new AddFavoritesResp.Builder().state(OK).msg("创建成功").result(result).build();
    }

    /** The folders changed and deleted since the time asked, and the ids of all the user's folders. */
    private Message folderChanges(StubServer.Session s, FavoritesListIncReq req) {
        long since = req.lastReqTime == null ? 0 : req.lastReqTime;
        List<Long> ids = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        List<FavoritesListIncResp.ObjFavorites> changed = new ArrayList<>();
        for (Favorite f : favorites(server).values()) {
            if (f.userId != req.userId) {
                continue;
            }
            if (f.deleteTime != 0) {
                if (f.deleteTime > since) {
                    deleted.add(f.id);
                }
                continue;
            }
            ids.add(f.id);
            if (f.updateTime > since) {
                changed.add(new FavoritesListIncResp.ObjFavorites.Builder().favoriteId(f.id).favoriteName(f.name)
                        .favoriteUpdTime(f.updateTime).voiceIdArray(new ArrayList<>(f.voices.keySet())).build());
            }
        }
        // FavoritesPresenter reads the result before it looks at the state
        FavoritesListIncResp.Result result = new FavoritesListIncResp.Result.Builder().favoriteIdArray(ids)
                .lastReqTime(now()).delFavIdArray(deleted).objFavorites(changed).build();
        return new FavoritesListIncResp.Builder().state(OK).msg("").result(result).build();
    }

    /** Voices that don't exist or are in the folder already are not added and come back in failVoiceIds. */
    private Message addVoices(StubServer.Session s, AddFavoriteVoiceForIdReq req) {
        Favorite f = folder(req.userId, req.favoriteId);
        if (f == null) {
            return new AddFavoriteVoiceForIdResp.Builder().state(NO_FOLDER).msg(NO_FOLDER_MSG).build();
        }
        List<String> failed = new ArrayList<>();
        for (Long id : req.voiceId) {
            if (AudioHandlers.find(server, id) == null || f.voices.containsKey(id)) {
                failed.add(String.valueOf(id));
                continue;
            }
            f.voices.put(id, stamp());
            f.removed.remove(id);
            f.updateTime = stamp();
            updateIds(f.userId);
            server.flag(f.userId, SYNC_FOLDER_VOICES);
        }
        return new AddFavoriteVoiceForIdResp.Builder().state(failed.isEmpty() ? OK : PARTLY)
                .msg(failed.isEmpty() ? "添加成功" : "部分声音已收藏或不存在").failVoiceIds(String.join(",", failed)).build();
    }

    /**
     * The asked voices that are in the user's folders. CollectVoiceSyncPresenter may ask with
     * another folder's id than the one holding them, so each voice names the folder that holds it
     * (the asked one first).
     */
    private Message folderVoices(StubServer.Session s, FavoriteVoiceListInitForIdReq req) {
        List<FavoriteVoiceListInitForIdResp.ObjVoice> list = new ArrayList<>();
        for (Long id : req.voiceIdArray) {
            Favorite holder = folder(req.userId, req.favoriteId);
            if (holder == null || !holder.voices.containsKey(id)) {
                holder = null;
                for (Favorite f : favorites(server).values()) {
                    if (holder == null && f.userId == req.userId && f.deleteTime == 0 && f.voices.containsKey(id)) {
                        holder = f;
                    }
                }
            }
            Map<String, Object> values = holder == null ? null : voiceValues(holder, id);
            if (values != null) {
                list.add(SocialHandlers.fill(new FavoriteVoiceListInitForIdResp.ObjVoice.Builder(), values).build());
            }
        }
        FavoriteVoiceListInitForIdResp.Result result = new FavoriteVoiceListInitForIdResp.Result.Builder()
                .lastReqTime(now()).totalCount((long) list.size()).objVoice(list).build();
        return new FavoriteVoiceListInitForIdResp.Builder().state(OK).msg("").result(result).build();
    }

    /** Per folder changed since the time asked: its voice ids, the voices added and those taken out. */
    private Message folderVoiceChanges(StubServer.Session s, FavVoiceIncReq req) {
        long since = req.lastReqTime == null ? 0 : req.lastReqTime;
        List<FavVoiceIncResp.ObjFav> folders = new ArrayList<>();
        for (Favorite f : favorites(server).values()) {
            if (f.userId != req.userId || f.deleteTime != 0) {
                continue;
            }
            List<FavVoiceIncResp.ObjVoice> added = new ArrayList<>();
            for (Map.Entry<Long, Long> e : f.voices.entrySet()) {
                Map<String, Object> values = e.getValue() > since ? voiceValues(f, e.getKey()) : null;
                if (values != null) {
                    added.add(SocialHandlers.fill(new FavVoiceIncResp.ObjVoice.Builder(), values).build());
                }
            }
            List<Long> removed = new ArrayList<>();
            for (Map.Entry<Long, Long> e : f.removed.entrySet()) {
                if (e.getValue() > since) {
                    removed.add(e.getKey());
                }
            }
            if (!added.isEmpty() || !removed.isEmpty()) {
                folders.add(new FavVoiceIncResp.ObjFav.Builder().favId(f.id)
                        .voiceIdArray(new ArrayList<>(f.voices.keySet())).delVoiceIdArray(removed).objVoice(added).build());
            }
        }
        FavVoiceIncResp.Result result = new FavVoiceIncResp.Result.Builder().objFav(folders).lastReqTime(now()).build();
        return new FavVoiceIncResp.Builder().state(OK).msg("").result(result).build();
    }

    /**
     * DeleteVoiceModel: isForward deletes the caller's repost of the voice, otherwise the caller's
     * own voice, which also leaves every favourite folder holding it.
     */
    private Message deleteVoice(StubServer.Session s, DelVoiceReq req) {
        boolean repost = Boolean.TRUE.equals(req.isForward);
        // an album voice can be reposted (AudioHandlers keeps its reposts), but only published voices deleted
        AudioHandlers.Voice v = repost ? AudioHandlers.find(server, req.voiceId) : AudioHandlers.voices(server).get(req.voiceId);
        if (v == null) {
            return new DelVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
        }
        if (repost) {
            if (!v.forwards.removeIf(f -> f.userId == req.userId)) {
                return new DelVoiceResp.Builder().state(NOT_FOUND).msg("转发不存在").build();
            }
        } else {
            if (v.userId != req.userId) {
                return new DelVoiceResp.Builder().state(FORBIDDEN).msg("无权删除").build();
            }
            AudioHandlers.voices(server).remove(v.id);
            Store.User owner = store.users.get(v.userId);
            if (owner != null) {
                owner.ids("releaseVoiceIdArray").remove(v.id);
            }
            for (Favorite f : favorites(server).values()) {
                if (f.deleteTime == 0 && f.voices.containsKey(v.id)) {
                    takeOut(f, v.id);
                }
            }
        }
        server.flag(req.userId, SYNC_MY_VOICES);
        return new DelVoiceResp.Builder().state(OK).msg("删除成功").build();
    }

    private void takeOut(Favorite f, long voiceId) {
        if (f.voices.remove(voiceId) != null) {
            f.removed.put(voiceId, stamp());
            f.updateTime = stamp();
            updateIds(f.userId);
            server.flag(f.userId, SYNC_FOLDER_VOICES);
        }
    }

    /** A voice in a folder as the favourite lists show it; null when the voice is gone. */
    private Map<String, Object> voiceValues(Favorite f, long voiceId) {
        AudioHandlers.Voice v = AudioHandlers.find(server, voiceId);
        if (v == null) {
            return null;
        }
        Store.User author = store.users.get(v.userId);
        if (author == null) {
            author = new Store.User();
        }
        Map<String, Object> m = new HashMap<>();
        m.put("voiceId", v.id);
        m.put("voiceName", v.title);
        m.put("voiceDesc", v.desc);
        m.put("voicePath", v.audioUrl);
        m.put("voiceLength", v.length);
        m.put("voiceSize", v.size);
        m.put("voicePic", v.pictureUrls);
        m.put("playCount", v.playCount);
        m.put("likeCount", (long) v.likerIds.size());
        m.put("forwardCount", (long) v.forwards.size());
        m.put("userId", v.userId);
        m.put("nickname", author.nickname);
        m.put("avatar", author.avatar);
        m.put("level", author.level);
        m.put("favoriteId", f.id);
        m.put("favoriteName", f.name);
        m.put("favoriteUpdTime", f.voices.get(voiceId));
        return m;
    }

    /** The user's folder with this id, if it lasts. */
    private Favorite folder(Long userId, Long favoriteId) {
        Favorite f = favoriteId == null ? null : favorites(server).get(favoriteId);
        return f != null && userId != null && f.userId == userId && f.deleteTime == 0 ? f : null;
    }

    private Favorite named(Long userId, String name) {
        for (Favorite f : favorites(server).values()) {
            if (userId != null && f.userId == userId && f.deleteTime == 0 && f.name.equals(name)) {
                return f;
            }
        }
        return null;
    }

    /** IdArrayResp's favoritesIdArray (the user's folders) and collectVoiceIdArray (the voices in them). */
    private void updateIds(long userId) {
        Store.User u = store.users.get(userId);
        if (u == null) {
            return;
        }
        u.ids("favoritesIdArray").clear();
        u.ids("collectVoiceIdArray").clear();
        for (Favorite f : favorites(server).values()) {
            if (f.userId == userId && f.deleteTime == 0) {
                u.ids("favoritesIdArray").add(f.id);
                u.ids("collectVoiceIdArray").addAll(f.voices.keySet());
            }
        }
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
