/*
 * Keeps the subscribed-album and recommended-album lists in local storage in step with the server
 * and hands both lists to a DiffCallback for display. refresh reads the cached lists, then asks
 * the server for recommendations and per-album update counts; the counts lead to
 * sendAlbumInitRequest, which fetches album details in batches of at most 50 and chains the next
 * batch from each reply. handleResponse, reached through this class's own MessageCallback methods,
 * saves each batch or the recommendation list and, once the expected pages are in, reloads both
 * stores and calls renderList. Paging state and the albumIds/updCounts pair are shared across
 * these callbacks; fetchAlbumUpdates is a separate sync of added, changed and deleted
 * subscriptions.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.mainpage.req.RecAlbumReq;
import Jjd.messagePush.vo.mainpage.req.SubAlbumChgReq;
import Jjd.messagePush.vo.mainpage.req.SubscriptionInitReq;
import Jjd.messagePush.vo.mainpage.req.SubscriptionReq;
import Jjd.messagePush.vo.mainpage.resp.RecAlbumResp;
import Jjd.messagePush.vo.mainpage.resp.SubAlbumChgResp;
import Jjd.messagePush.vo.mainpage.resp.SubscriptionIncResp;
import Jjd.messagePush.vo.mainpage.resp.SubscriptionResp;

import android.content.Context;

import de.greenrobot.event.EventBus;
import com.fenbenix.ad.callback.DiffCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.RecommendAlbumDao;
import com.fenbenix.database.SubscribeAlbumDao;
import com.fenbenix.fragment.TrendsFragment;
import com.fenbenix.model.Album;
import com.fenbenix.model.ApiException;
import com.fenbenix.model.QualityLevel;
import com.fenbenix.model.TextHolder;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订阅信息请求服务
 */
public class SubscriptionPresenter implements MessageCallback {
    private Context context;
    /**
     * Stays null with the one-argument constructor, but renderList and onError call it, so the
     * refresh path needs the two-argument constructor.
     */
    private DiffCallback listener;

    /**
     * Both display lists are reused: renderList clears and refills them on every render, and the
     * same list objects are passed to the listener each time.
     */
    private List<QualityLevel> trendItems = new ArrayList<>();
    private List<QualityLevel> recItems = new ArrayList<>();
    // 本地订阅数据
    private List<Album> localAlbums;
    // 服务器提供推荐数据
    private List<Album> recommendAlbums;

    /**
     * Holds every id still to be fetched, including the batch in flight; handleResponse removes
     * the finished batch before chaining the next one.
     */
    private List<Long> pendingAlbumIds;// 待查询的专辑ID列表
    private List<Long> initAlbumIds;   // 当前批次请求的专辑ID
    /**
     * Ids from the latest update-count reply, parallel by index with updCounts; handleResponse
     * relies on both lists having the same order.
     */
    private List<Long> albumIds;

    /**
     * Update count for the album at the same index in albumIds, later stored on each Album through
     * setUserId.
     */
    private List<Long> updCounts;
    // 数据存储
    private SubscribeAlbumDao albumStore;
    private RecommendAlbumDao recommendStore;
    /**
     * Times are stored as strings under the keys "recommend_album" and "subscribealbum_update" and
     * parsed with Long.parseLong on read.
     */
    private CacheController settings;

    /**
     * Read in refresh from the "recommend_album" setting, then sent as lastReqTime of the
     * subscription update request and used as the reference time for DateUtils.timeAgo.
     */
    private long lastReqTime = 0;         // 请求推荐专辑更新时间
    private long albumUpdateTime;         // 订阅专辑变动时间记录

    /**
     * Set only when more than 50 ids must be fetched; while it is 0, the completion check in
     * handleResponse accepts any single reply as the last.
     */
    private int pageCount = 0;        // 需要请求页总数
    private int loadedPages = 0;      // 已返回页数
    /**
     * When true, an update-count reply only raises the unread flag instead of fetching album
     * details.
     */
    private boolean updateOnly = false;

    /**
     * This constructor leaves listener, pendingAlbumIds and initAlbumIds null, so it only suits
     * clearUpdateCount and fetchAlbumUpdates; refresh needs the other constructor.
     */
    public SubscriptionPresenter(Context context) {
        this.context = context;
        albumStore = new SubscribeAlbumDao(context);
        recommendStore = new RecommendAlbumDao(context);
        settings = CacheController.getInstance(context);
    }

    public SubscriptionPresenter(DiffCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
        albumStore = new SubscribeAlbumDao(context);
        recommendStore = new RecommendAlbumDao(context);
        settings = CacheController.getInstance(context);

        // 待查询队列
        pendingAlbumIds = new ArrayList<>();
        initAlbumIds = new ArrayList<>();
    }


    /**
     * Requires AppApplication.currentUser to be set, since every branch reads its user id.
     */
    public void refresh() {
        // 本地订阅数据
        localAlbums = albumStore.getAlbums(AppApplication.currentUser.getUserId() + "");
        // 云端推荐数据
        recommendAlbums = recommendStore.getAlbums();
        // 数据更新时间
        lastReqTime = Long.parseLong(settings.getUpdateTime("recommend_album"));

        // With cached recommendations the cached lists render at once and fall through to the
        // network requests below, whose replies render again.
        if (recommendAlbums.size() > 0) {
            renderList();
        } else if (lastReqTime == 0) {
            List<Long> albumIds = StringUtils.splitToLongList(AppApplication.currentUser.getAlbumIds());
            if (albumIds.size() > 0) {
                if (albumIds != null && albumIds.size() > 50) {
                    // For example 120 ids give ceil(120 / 50.0) = ceil(2.4) = 3 pages, which
                    // handleResponse waits for before rendering.
                    pageCount = (int) Math.ceil((double) albumIds.size() / 50.0);
                }
                // 订阅信息初始化
                sendAlbumInitRequest(albumIds);
            } else {
                // 首次订阅
                lastReqTime = 0;
                // With no known subscriptions the update-count request goes out with a time of 0.
                requestSubscriptionUpdates();
            }
            // 发送数据请求
            RecAlbumReq req = new RecAlbumReq.Builder()
                    .userId(AppApplication.currentUser.getUserId()).build();
            // The recommendation reply arrives through this object's onMessage and is handled in
            // handleResponse.
            SessionManager.getInstance(context).sendBytes(-268177404, req.toByteArray(), this);
            // Returning skips the block below, so this branch sends one recommendation request and
            // no second update request.
            return;
        }
        // 发送数据请求
        RecAlbumReq req = new RecAlbumReq.Builder()
                .userId(AppApplication.currentUser.getUserId()).build();
        // Reached when no recommendations are cached but a time has been stored, and after an
        // immediate render from cache.
        SessionManager.getInstance(context).sendBytes(-268177404, req.toByteArray(), this);

        // 发送交集专辑信息请求
        requestSubscriptionUpdates();
    }

    /**
     * 刷新列表显示
     */
    private void renderList() {
        // Needs localAlbums and recommendAlbums already loaded from the stores, as refresh and
        // handleResponse do.
        try {
            // 清除所有
            if (trendItems.size() > 0){
                trendItems.clear();
            }
            if (recItems.size() > 0) {
                recItems.clear();
            }

            // Each section starts with a marker item: 3 before the subscriptions and 0 before the
            // recommendations; 1 and 2 wrap the albums themselves.
            trendItems.add(new QualityLevel(3));
            if (localAlbums.size() > 0) {
                // Order comes from Album's own compareTo, so the subscription section is sorted
                // while recommendations keep store order.
                Collections.sort(localAlbums);
                for (int i = 0; i < localAlbums.size(); i++) {
                    // getUserId holds the album's update count, written in handleResponse; any
                    // positive count sets the unread flag and posts one event per such album.
                    if (localAlbums.get(i).getUserId() > 0) {
                        AppUtils.subscribeUnread = 1;
                        EventBus.getDefault().post(new TextHolder("MainPage_TrendsFragment"));
                    }
                    trendItems.add(new QualityLevel(1, localAlbums.get(i)));
                }
            } else {
                // An empty subscription list still gets a placeholder item of kind 4 so the
                // section is never blank.
                QualityLevel dynamic = new QualityLevel(4);
                trendItems.add(dynamic);
            }
            // 推荐专辑标识
            recItems.add(new QualityLevel(0));

            for (int i = 0; i < recommendAlbums.size(); i++) {
                recItems.add(new QualityLevel(2, recommendAlbums.get(i)));
            }

            // listener is called here without a null check, unlike the catch branch below.
            listener.onLoaded(trendItems, recItems);
        } catch (ApiException exception) {
            exception.printStackTrace();
            if (listener != null) {
                listener.onLoaded(trendItems, recItems);
            }
        }
    }

    /**
     * 请求订阅专辑的更新数量
     */
    public void requestSubscriptionUpdates() {
        // Only the first page of 20 is asked for; lastReqTime tells the server since when updates
        // are counted.
        SubscriptionReq req = new SubscriptionReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .lastReqTime(lastReqTime)
                .page(1).pageSize(20).build();

        SessionManager.getInstance(context).sendBytes(-268177392, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {

                // Null or empty frames are ignored, as are frames of other message types.
                if (frame != null && frame.getMsg() != null) {
                    if (frame.getMsg().length > 0) {
                        int msgType = frame.getMsgType();
                        if (msgType == -268177392) {
                            try {
                                SubscriptionIncResp result = PushHandler.getInstance()
                                        .wire.parseFrom(frame.getMsg(), SubscriptionIncResp.class);
                                if (result.state == 200) {
                                    // Saved in fields so that handleResponse can attach each count
                                    // to its album when the detail batches arrive.
                                    albumIds = result.result.albumIdArray;
                                    updCounts = result.result.updCountArray;

                                    // In this mode each album with a positive count posts its own
                                    // event; three updated albums give three events.
                                    if (updateOnly) {
                                        for (int i = 0; i < updCounts.size(); i++) {
                                            if (updCounts.get(i) > 0) {
                                                AppUtils.subscribeUnread = 1;
                                                EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                            }
                                        }
                                    } else {
                                        // 单次最多请求专辑信息数
                                        if (albumIds != null && albumIds.size() > 50) {
                                            // Same paging rule as in refresh: 51 ids give
                                            // ceil(1.02) = 2 pages.
                                            pageCount = (int) Math.ceil((double) albumIds.size() / 50.0);
                                        }
                                        sendAlbumInitRequest(albumIds);
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // Transport errors for this request are ignored, so no render or error reaches the
            // listener from here.
            @Override
            public void onError(int i) {

            }
        });
    }

    // 处理订阅数据方法
    public void handleResponse(Frame frame) {
        // Handles both album-detail batches and the recommendation list, then checks whether all
        // expected replies are in.
        if (frame != null) {
            int msgType = frame.getMsgType();
            if (msgType == -268177401) {
                try {
                    // Each detail reply counts as one loaded page whatever its size, which is what
                    // the completion check compares with pageCount.
                    List<SubscriptionResp.ObjAlbum> objAlbum = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SubscriptionResp.class).result.objAlbum;
                    loadedPages++;
                    List<Album> albums = new ArrayList<>();
                    if (objAlbum.size() > 0) {
                        for (SubscriptionResp.ObjAlbum info : objAlbum) {
                            Album album = new Album();
                            album.setId(info.albumId);
                            album.setLength(info.userId);
                            album.setAuthor(info.albumName);
                            album.setShareUrl(AppUtils.toImageUrl(info.albumCover));
                            album.setPrice(info.createTime);
                            album.setRank(info.albumVoiceCount);
                            album.setTotalCount(info.subscribeCount);
                            // The tag is a relative time measured against lastReqTime rather than
                            // against the current clock.
                            album.setTag(DateUtils.timeAgo(info.lastUpdTime, lastReqTime));
                            album.setLastPlayTime(info.albumType);
                            album.setBanner(info.albumDesc);
                            album.setEndTime(info.lastUpdTime);
                            album.setShareCount(AppApplication.currentUser.getUserId());// 记录当前用户ID

                            // clickTime may be absent in the reply, in which case the rating keeps
                            // the Album default.
                            if (info.clickTime != null) {
                                album.setRating(info.clickTime);
                            }
                            // Counts are matched by album id: if album 7 sits at index 2 of
                            // albumIds it gets updCounts index 2; albums not in the list keep the
                            // Album default.
                            if (albumIds != null && lastReqTime != 0) {
                                for (int i = 0; i < albumIds.size(); i++) {
                                    if (album.getId() == albumIds.get(i).longValue()) {
                                        album.setUserId(updCounts.get(i).longValue());
                                    }
                                }
                            } else {
                                // Without update counts, or on a first load with time 0, every
                                // album starts with no pending updates.
                                album.setUserId(0);
                            }
                            albums.add(album);
                        }
                        // 保存订阅专辑信息
                        albumStore.saveAlbums(albums);

                        // 查询取集合后续数据
                        if (pendingAlbumIds.size() > 50) {
                            // Boxing turns the long into a Long, so List.remove(Object) removes by
                            // value, not by index.
                            for (long id : initAlbumIds) {
                                pendingAlbumIds.remove(id);
                            }
                            List<Long> temIds = new ArrayList<>();
                            temIds.addAll(pendingAlbumIds);
                            // A copy is passed because sendAlbumInitRequest clears pendingAlbumIds
                            // before adding the given ids.
                            sendAlbumInitRequest(temIds);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msgType == -268177404) {
                try {
                    RecAlbumResp recAlbum = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), RecAlbumResp.class);
                    // 记录最近数据推送时间，下次发送推荐请求时间
                    settings.setUpdateTime("recommend_album", recAlbum.thisReqTime);

                    // The recommendation reply is saved whatever its state, and the store keeps
                    // whatever saveAlbums writes.
                    List<RecAlbumResp.ObjRecAlbum> objRecAlbum = recAlbum.objRecAlbum;
                    List<Album> albums = new ArrayList<>();
                    for (RecAlbumResp.ObjRecAlbum info : objRecAlbum) {
                        Album album = new Album();
                        album.setId(info.albumId);
                        album.setLength(info.userId);
                        album.setAuthor(info.albumName);
                        album.setShareUrl(AppUtils.toImageUrl(info.albumCover));
                        album.setPrice(info.createTime);
                        album.setRank(info.albumVoiceCount);
                        album.setTotalCount(info.subscribeCount);
                        album.setTag(DateUtils.timeAgo(info.lastUpdTime, lastReqTime));
                        album.setLastPlayTime(info.albumType);
                        album.setBanner(info.albumDesc);
                        album.setViewCount(info.friendSubscribeCount);
                        // Recommended albums get the reply's thisReqTime as their end time rather
                        // than each album's last update time.
                        album.setEndTime(recAlbum.thisReqTime);

                        albums.add(album);
                    }
                    // 保存推荐专辑信息
                    recommendStore.saveAlbums(albums);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs after either message type, so with pageCount 0 a recommendation reply alone
            // also triggers the reload and render.
            if (loadedPages == pageCount || pageCount == 0) {
                loadedPages = 0;

                // The old lists are cleared and then replaced by fresh reads, so the render shows
                // exactly what the stores now hold.
                if (localAlbums.size() > 0) {
                    localAlbums.clear();
                }
                if (recommendAlbums.size() > 0) {
                    recommendAlbums.clear();
                }

                // 本地订阅数据
                localAlbums = albumStore.getAlbums(AppApplication.currentUser.getUserId() + "");
                // 云端推荐数据
                recommendAlbums = recommendStore.getAlbums();

                // Without stored recommendations nothing is rendered here, even when subscription
                // details have been saved.
                if (recommendAlbums.size() > 0) {
                    renderList();
                }
            }
        }
    }

    /**
     * 数据请求拆分，每次最多请求50个专辑
     */
    private void sendAlbumInitRequest(List<Long> ids) {
        // pendingAlbumIds gets the whole remaining list, while initAlbumIds gets only the batch
        // being requested.
        pendingAlbumIds.clear();
        pendingAlbumIds.addAll(ids);

        if (!ids.isEmpty()) {
            if (ids.size() > 50) {
                // The last 50 ids are taken; with 120 ids that is indices 70 to 119. subList is a
                // view of the caller's list, not of pendingAlbumIds.
                initAlbumIds = ids.subList(ids.size() - 50, ids.size());
                SubscriptionInitReq subscriptionInit = new SubscriptionInitReq.Builder()
                        .userId(AppApplication.currentUser.getUserId())
                        .albumIdArray(initAlbumIds)
                        .build();
                // The reply comes back through this object's onMessage, where handleResponse saves
                // it and chains the next batch.
                SessionManager.getInstance(context).sendBytes(-268177401, subscriptionInit.toByteArray(), this);
            } else {
                // 50 or fewer ids go out as a single batch, which ends the chain once it is
                // answered.
                initAlbumIds = ids;
                SubscriptionInitReq subscriptionInit = new SubscriptionInitReq.Builder()
                        .userId(AppApplication.currentUser.getUserId())
                        .albumIdArray(ids)
                        .build();
                SessionManager.getInstance(context).sendBytes(-268177401, subscriptionInit.toByteArray(), this);
            }
        }
    }

    /**
     * 清除专辑未读更新数
     */
    public void clearUpdateCount(String albumId, String userId) {
        // Sets the updateVoiceCount column to "0" for that album and user row in the subscription
        // store.
        if (albumStore != null) {
            String[] column = {"updateVoiceCount"};
            String[] value = {"0"};
            albumStore.updateAlbum(albumId, userId, column, value);
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(Frame frame) {
        handleResponse(frame);
    }

    @Override
    public void onError(int code) {
        // Only codes 503 and 504 are handled; any other error code leaves the display unchanged.
        if (code == 503 || code == 504) {
            // 本地无有效数据
            if (localAlbums.size() == 0) {
                // With nothing stored locally the listener gets the error; otherwise the cached
                // lists are shown.
                listener.onError(code);
            } else {
                // 缓存显示
                renderList();
            }
        }
    }

    /**
     * 订阅专辑更新信息请求
     */
    public void fetchAlbumUpdates(long userId, DiffCallback listener) {
        // 获取本地更新时间
        albumUpdateTime = Long.parseLong(settings.getUpdateTime("subscribealbum_update"));
        SubAlbumChgReq req = new SubAlbumChgReq.Builder()
                .lastReqTime(albumUpdateTime).userId(userId).build();

        // The listener parameter shadows the field, so this sync reports to the caller's listener,
        // not the one given to the constructor.
        SessionManager.getInstance(context).sendBytes(-268177387, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -268177387) {
                    try {
                        SubAlbumChgResp result = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SubAlbumChgResp.class);
                        // A reply whose state is not 200 is ignored and the listener is not
                        // called.
                        if (result.state == 200) {
                            // 记录数据同步时间
                            settings.setUpdateTime("subscribealbum_update", result.result.lastReqTime);

                            // 更新订阅数据
                            List<SubAlbumChgResp.ObjAlbum> objAlbum = result.result.objAlbum;
                            List<Long> delAlbumIdArray = result.result.delAlbumIdArray;

                            // 删除订阅数据
                            if (delAlbumIdArray.size() > 0) {
                                // needRefresh is set when any album is deleted or changed, so that
                                // list reloads later.
                                TrendsFragment.needRefresh = true;
                                for (long id : delAlbumIdArray) {
                                    albumStore.removeAlbum(id + "", userId + "");
                                }
                            }
                            List<Album> albums = new ArrayList<>();
                            // 新增或更新订阅数据
                            if (objAlbum.size() > 0) {
                                TrendsFragment.needRefresh = true;
                                for (SubAlbumChgResp.ObjAlbum info : objAlbum) {
                                    Album album = new Album();
                                    // Albums already subscribed only get their cover, name and
                                    // description updated; unknown ones are built in full and
                                    // saved together below.
                                    if (albumStore.isSubscribed(info.albumId + "", userId + "")) {
                                        String[] column = {"albumCover", "albumName", "albumDesc"};
                                        String[] value = {AppUtils.toImageUrl(info.albumCover), info.albumName, info.albumDesc};
                                        albumStore.updateAlbum(info.albumId + "", userId + "", column, value);
                                    } else {
                                        album.setId(info.albumId);
                                        album.setLength(info.userId);
                                        album.setAuthor(info.albumName);
                                        album.setShareUrl(AppUtils.toImageUrl(info.albumCover));
                                        album.setPrice(info.createTime);
                                        album.setRank(info.albumVoiceCount);
                                        album.setTotalCount(info.subscribeCount);
                                        // timeAgo uses the lastReqTime field, which stays 0 unless
                                        // refresh has run on this instance.
                                        album.setTag(DateUtils.timeAgo(info.lastUpdTime, lastReqTime));
                                        album.setLastPlayTime(info.albumType);
                                        album.setBanner(info.albumDesc);

                                        albums.add(album);
                                    }
                                }
                                if (albums.size() > 0) {
                                    // 保存新订阅信息
                                    albumStore.saveAlbums(albums);
                                }
                            }

                            // 状态回调
                            if (listener != null) {
                                // Success is signalled with two nulls rather than with data, since
                                // the changes are already in the store.
                                listener.onLoaded(null, null);
                            }
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            // Processing failures and transport errors both reach the listener as
                            // code 0.
                            listener.onError(0);
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int i) {
                if (listener != null) {
                    listener.onError(0);
                }
            }
        });
    }
}
