/*
 * Loads the discover page's dissertation list for a SettingsView. It first uses a blob cached
 * under message type -268242920, then, when a network is available, asks the session for fresh
 * data with the same type. load must run first because it creates the BlobCacheDao that both the
 * read path and saveToCache use. Cached bytes and network bytes both pass through
 * parseDissertations, which turns them into FavoriteItem rows and hands them to the view. A reply
 * that decodes with state 200 and a non-null list is written back to the cache, and six
 * placeholder rows stand in when nothing usable exists.
 */
package com.fenbenix.data.cache;

import Jjd.messagePush.vo.discover.req.HwAppDissertationListReq;
import Jjd.messagePush.vo.discover.resp.HwAppDissertationListResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter3.SettingsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现首页（第二版）的本地缓存
 */
public class DissertationCacheModel {

    private SettingsView view;
    private Context context;
    private BlobCacheDao cache;
    /**
     * Set once a cached blob is found and never reset, so a later empty network reply leaves the
     * cached rows on screen instead of swapping in placeholders.
     */
    private boolean hasCachedData;
    private ArrayList<FavoriteItem> dissertations;
    public DissertationCacheModel(SettingsView view, Context context){
        this.view = view;
        this.context = context;
    }

    /**
     * The cache is created only on the first call and reused by later loads.
     */
    public void load(int req_time, int page, int pageSize){
        if (cache == null){
            cache = new BlobCacheDao(context);
        }
        loadWithCache(req_time, page, pageSize);
    }
    private void loadWithCache(int req_time, int page, int pageSize) {
        // Offline path: the view gets the cached rows, or placeholders when no blob is stored, and
        // no request is sent.
        if (!NetworkUtil2.isNetworkAvailable(AppApplication.context)){
            // 读取本地缓存获取信息
            byte[] cacheBytes = cache.getBlob(-268242920,0);
            if (cacheBytes != null){
                hasCachedData = true;
                Log.d("FindTwoCacheModel","没网走缓存");
                parseDissertations(cacheBytes);
            }else{
                Log.d("FindTwoCacheModel","没网假数据");
                showPlaceholders();
            }
        }else {
            // 从缓存中读取歌专数据(如果有缓存数据就拿来用)
            if (cache != null){
                Log.d("FindTwoCacheModel","有网走缓存");
                // Online path shows cached rows at once; the network reply may call
                // onDissertationsLoaded a second time with fresh rows.
                byte[] cacheBytes = cache.getBlob(-268242920,0);
                if (cacheBytes != null){
                    hasCachedData = true;
                    parseDissertations(cacheBytes);
                }
            }
            // 去网络拿最新的数据
            Log.d("FindTwoCacheModel","有网拿数据缓存");
            fetchFromNetwork(req_time, page, pageSize);
        }

    }

    /**
     * Needs AppApplication.currentUser to be set. req_time is widened to long for lastReqTime. The
     * reply reaches the cache only if load has already created it.
     */
    public void fetchFromNetwork(int req_time, int page, int pageSize) {
        // 构造请求体
        HwAppDissertationListReq req = new HwAppDissertationListReq.Builder()
                .lastReqTime((long) req_time).page(page).pageSize(pageSize).userId(AppApplication.currentUser.getUserId()).build();
        SessionManager.getInstance(context).sendBytes(-268242920, req.toByteArray(),
                new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        // Frames of any other type are ignored. The reply is shown before it is
                        // checked, and only a reply that passes isValidReply replaces the cached
                        // copy.
                        if (frame.getMsgType() == -268242920) {
                            // 解析frame帧
                            parseDissertations(frame.getMsg());
                            // 保存到本地缓存
                            if (isValidReply(frame.getMsg())) {
                                saveToCache(frame.getMsg(), 0);
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorStatus) {
                        // The raw status code goes to the view, and rows already shown from the
                        // cache stay in place.
                        if (view != null) {
                            view.onDissertationError(errorStatus);
                        }
                    }
                });

    }

    /**
     * A decoding failure is caught and only printed, and a state other than 200 is dropped; in
     * both cases the view gets no callback.
     */
    private void parseDissertations(byte[] cachedBytes) {
        // 解析歌专数据，显示到界面
        try {
            if (cachedBytes != null) {
                HwAppDissertationListResp objects = PushHandler.getInstance()
                        .wire.parseFrom(cachedBytes, HwAppDissertationListResp.class);
                if (objects.state == 200) {
                    List<HwAppDissertationListResp.ObjDissertation> objDissertation = objects.result.objDissertation;
                    dissertations = new ArrayList<FavoriteItem>();
                    if(dissertations.size() > 0){
                        dissertations.clear();
                    }
                    for (int i = 0; i < objDissertation.size(); i++) {
                        Log.d("FindTwoCacheModel", objDissertation.get(i).dissertationCover);
                        FavoriteItem item = new FavoriteItem();
                        item.setName(objDissertation.get(i).dissertationName);
                        item.setCover(objDissertation.get(i).dissertationCover);
                        item.setId(objDissertation.get(i).dissertationId);
                        dissertations.add(item);
                    }
                    // 这个dissertations为空判定无效，还是需要解析
                    if (dissertations != null && dissertations.size() > 0){
                        view.onDissertationsLoaded(dissertations, false);
                    }else {
                        // 判断当前是否有缓存数据，只有在当前没有缓存数据且什么数据都没有的时候，才要显示假数据
                        if (!hasCachedData){
                            showPlaceholders();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isValidReply(byte[] bytes) {
        try {
            HwAppDissertationListResp resp = PushHandler.getInstance()
                    .wire.parseFrom(bytes, HwAppDissertationListResp.class);
            // A reply can be cached only if it decodes, has state 200 and carries a list, which
            // may still be empty. A malformed reply returns false instead of throwing.
            return resp.state == 200 && resp.result != null && resp.result.objDissertation != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Six identical rows with a blank cover, a loading label and id 1 fill the list.
     */
    private void showPlaceholders() {
        dissertations = new ArrayList<FavoriteItem>();
        for (int i = 0;i < 6;i ++){
            FavoriteItem item = new FavoriteItem();
            item.setCover(" ");
            item.setName("数据加载中");
            item.setId(1L);
            dissertations.add(item);
        }
        view.onDissertationsLoaded(dissertations,false);
    }

    /**
     * 保存到本地缓存
     */
    public void saveToCache(byte[] bytes, int error) {
        // Only error codes 0 and 1 are stored, and nothing is written while the cache is null.
        // Each save is stamped with the current time under the same key.
        if (error == 1 || error == 0) {
            if (cache != null) {
                cache.saveBlob(-268242920
                        , bytes, System.currentTimeMillis(), 0);
            }
        }
    }
}
