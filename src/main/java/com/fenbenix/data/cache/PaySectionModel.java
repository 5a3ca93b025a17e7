/*
 * Supplies the paid-section screen with two data sets: sections of albums and audios, and a list
 * of banners. Each set is kept as a raw reply blob in the local cache under its own message type.
 * load records the user and the view, creates the cache and shows whatever is cached. Offline,
 * missing section data falls back to three built-in default sections; online, both requests are
 * sent and each good reply is shown and cached. Parsing turns reply messages into FindMoreType,
 * Album, Audio and DownloadTask2 models for the CollectCallbacks.Result view, so cached bytes and
 * fresh bytes share one path.
 */
package com.fenbenix.data.cache;

import Jjd.messagePush.vo.payservice.req.PayBannerReq;
import Jjd.messagePush.vo.payservice.req.SectionSummaryReq;
import Jjd.messagePush.vo.payservice.resp.PayBannerResp;
import Jjd.messagePush.vo.payservice.resp.SectionSummaryResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.CollectCallbacks;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call to load replaces the view and the user that later callbacks report to, so one instance
 * can be reloaded.
 */
public class PaySectionModel implements CollectCallbacks.Request {
    private CollectCallbacks.Result view;
    /**
     * Sent with both requests and compared with each related item's owner id in parseSections.
     */
    private long userId;
    private long loginType;
    private BlobCacheDao cache;
    private Context context;
    public PaySectionModel(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, long loginType, CollectCallbacks.Result view) {
        this.view = view;
        this.userId = userId;
        this.loginType = loginType;
        if (cache == null){
            cache = new BlobCacheDao(context);
        }
        loadFromCacheOrNetwork();
    }

    private void loadFromCacheOrNetwork() {
        // Offline, sections fall back to defaults when nothing is cached, but banners are simply
        // skipped, so the view may get no banner callback at all.
        if (!NetworkUtil2.isNetworkAvailable(AppApplication.context)){

            // 读取本地缓存获取信息
            byte[] cacheBytes = cache.getBlob(-267128830, 0);
            if (cacheBytes != null) {
                parseSections(cacheBytes);
            }else {
                showDefaultSections();
            }
            // 读取banner的缓存信息
            cacheBytes = cache.getBlob(-267128831,0);
            if (cacheBytes != null){
                parseBanners(cacheBytes);
            }
        }else {
            // 从缓存中读取数据(如果有缓存数据就拿来用)
            if (cache != null) {
                // 读取本地缓存获取信息
                byte[] cacheBytes = cache.getBlob(-267128830, 0);
                if (cacheBytes != null) {
                    parseSections(cacheBytes);
                }
                // 读取banner的缓存信息
                cacheBytes = cache.getBlob(-267128831,0);
                if (cacheBytes != null){
                    parseBanners(cacheBytes);
                }
            }
            // 去网络拿最新数据
            fetchFromNetwork();
        }

    }

    /**
     * Sends the banner request and the section request back to back without waiting. Replies may
     * arrive in either order, and each callback handles only its own message type.
     */
    private void fetchFromNetwork() {
        // 构造请求体
        PayBannerReq req = new PayBannerReq.Builder()
                .userId(userId).loginType(loginType).build();
        // 从网络获取最新的轮播图数据
        SessionManager.getInstance(context).sendBytes(-267128831, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                // Only the banner request reports onStart; the section request's connection
                // callback does nothing.
                view.onStart();
            }

            @Override
            public void onMessage(Frame frame) {
                // A banner reply that passes isBannersOk is cached with modelType 0, the banner
                // slot.
                if (frame != null && frame.getMsgType() == -267128831) {
                    parseBanners(frame.getMsg());
                    if (isBannersOk(frame.getMsg())) {
                        saveToCache(frame.getMsg(), 0, 0);
                    }
                }
            }

            @Override
            public void onError3(int errorStatus) {
                // Statuses 501, 503 and 504 map to localized strings; any other status reaches the
                // view with an empty message.
                String errorMsg = "";
                switch (errorStatus) {
                    case 501:
                        errorMsg = context.getResources().getString(R.string.connectFail);
                        break;
                    case 503:
                        errorMsg = context.getResources().getString(R.string.overTime);
                        break;
                    case 504:
                        errorMsg = context.getResources().getString(R.string.noNetwork);
                        break;
                }
                view.onError(errorStatus, errorMsg);
            }
        });
        // 构造请求体
        SectionSummaryReq sectionSummaryReq = new SectionSummaryReq.Builder().userId(userId).build();
        // 从网络获取最新的板块数据
        SessionManager.getInstance(context).sendBytes(-267128830,sectionSummaryReq.toByteArray(),new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                // A valid section reply is cached with modelType 1, the section slot.
                if (frame.getMsgType() == -267128830){
                    parseSections(frame.getMsg());
                    // 保存到本地缓存
                    if (isSectionsOk(frame.getMsg())) {
                        saveToCache(frame.getMsg(), 0, 1);
                    }
                }
            }

            // Section request errors are not passed to the view.
            @Override
            public void onError3(int errorStatus) {

            }
        });
    }

    /**
     * Validity means only that the bytes decode and the state is 200. Malformed bytes return false
     * instead of throwing.
     */
    private boolean isSectionsOk(byte[] bytes) {
        try {
            return PushHandler.getInstance().wire.parseFrom(bytes, SectionSummaryResp.class).state == 200;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isBannersOk(byte[] bytes) {
        try {
            return PushHandler.getInstance().wire.parseFrom(bytes, PayBannerResp.class).state == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds one FindMoreType per section and splits its related items by secRelType: 0 becomes an
     * Album and any other value an Audio. Both lists are set even when empty. An exception, such
     * as a null result, is caught and printed without any view callback.
     */
    private void parseSections(byte[] cacheBytes) {
        try{
            SectionSummaryResp objects = PushHandler.getInstance().wire.parseFrom(
                    cacheBytes, SectionSummaryResp.class);
            if(objects.state == 200){
                List<FindMoreType> lists = new ArrayList<FindMoreType>();
                List<SectionSummaryResp.Result.ObjSec> objSec = objects.result.objSec;
                for(int j = 0;j < objSec.size();j ++){
                    FindMoreType type = new FindMoreType();
                    type.setType(objSec.get(j).secType);
                    type.setTitle(objSec.get(j).secName);
                    type.setSpecial(objSec.get(j).isSpecial);
                    List<SectionSummaryResp.Result.ObjSec.ObjSecRel> objSecRel = objSec.get(j).objSecRel;
                    List<Album> albums = new ArrayList<Album>();
                    List<Audio> audios = new ArrayList<Audio>();
                    for(int i = 0;i < objSecRel.size();i++){
                        if(objSecRel.get(i).secRelType == 0){
                            Album album = new Album();
                            album.setLength(objSecRel.get(i).userId);
                            album.setAlbumId(objSecRel.get(i).secRelId);
                            album.setName(objSecRel.get(i).secRelName);
                            // Album covers are a fixed upload path joined to secRelPic, while
                            // audio covers go through AppUtils.toImageUrl. Price and special price
                            // are formatted by AppUtils.formatDecimal into strings.
                            album.setShareUrl("http://media.example/uploads/audio/voice_album/" + objSecRel.get(i).secRelPic);
                            album.setCategory(AppUtils.formatDecimal(objSecRel.get(i).secRelPrice));
                            album.setSpecialPrice(AppUtils.formatDecimal(objSecRel.get(i).secRelSpecial));
                            // An album whose owner id equals the current user counts as ordered
                            // whatever isOrder says; with no owner id, or a different one, isOrder
                            // is used. For example, userId 7 with owner 7 and isOrder false gives
                            // ordered true.
                            if (objSecRel.get(i).userId != null){
                                if (objSecRel.get(i).userId == this.userId){
                                    album.setOrdered(true);
                                }else {
                                    album.setOrdered(objSecRel.get(i).isOrder);
                                }
                            }else {
                                album.setOrdered(objSecRel.get(i).isOrder);
                            }
                            album.setTheme(2L);
                            albums.add(album);
                        }else{
                            Audio audio = new Audio();
                            audio.setAudioId(objSecRel.get(i).secRelId);
                            audio.setTitle(objSecRel.get(i).secRelName);
                            audio.setCover(AppUtils.toImageUrl(objSecRel.get(i).secRelPic));
                            audio.setVoicePrice(AppUtils.formatDecimal(objSecRel.get(i).secRelPrice));
                            audio.setSpecialPrice(AppUtils.formatDecimal(objSecRel.get(i).secRelSpecial));
                            audios.add(audio);
                        }
                    }
                    type.setAlbums(albums);
                    type.setAudios(audios);
                    lists.add(type);
                }
                view.onSections(lists);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only a state of 200 produces an onBanners callback; other states are dropped silently.
     */
    private void parseBanners(byte[] cachedBytes) {
        try {
            PayBannerResp objects = PushHandler.getInstance().wire.parseFrom(
                    cachedBytes, PayBannerResp.class);
            if(objects.state == 200){
                List<DownloadTask2> lists = new ArrayList<DownloadTask2>();
                List<PayBannerResp.Result.ObjBanner> objBanner = objects.result.objBanner;
                for(PayBannerResp.Result.ObjBanner banner : objBanner){
                    DownloadTask2 mTask = new DownloadTask2();
                    mTask.setBannerType(banner.bannerType);      // 轮播相关类型
                    mTask.setCover(AppUtils.toImageUrl(banner.bannerPic));     // 轮播封面
                    mTask.setRelId(banner.relId);          // 轮播相关id
                    mTask.setBannerId(banner.bannerId);  // bannerId
                    mTask.setUrl(banner.bannerUrl);     // 专辑事件链接
                    mTask.setOrdered(banner.isOrder); // 是否购买
                    lists.add(mTask);
                }
                view.onBanners(lists);
            }
        }catch (Exception e){
            // A decoding failure reports status 404 with a null message, so unreadable banner
            // bytes from the cache or the network surface as a view error.
            view.onError(404,null);
            e.printStackTrace();
        }
    }
    /**
     * 保存到本地缓存
     */
    public void saveToCache(byte[] bytes, int error, int modelType) {
        // modelType 1 stores section bytes and modelType 0 stores banner bytes, each under its
        // request's message type. Other modelTypes, error codes other than 0 and 1, or a null
        // cache store nothing.
        if (error == 1 || error == 0) {
            if (cache != null) {
                if (modelType == 1 ){
                    cache.saveBlob(-267128830
                            , bytes, System.currentTimeMillis(), 0);
                }
                if (modelType == 0){
                    cache.saveBlob(-267128831,bytes,System.currentTimeMillis(), 0);
                }
            }
        }
    }


    // 本地假数据显示
    private void showDefaultSections() {
        // Three fixed sections of types 1, 2 and 3 with two albums each, and only the first is
        // marked special. The second album in rows two and three gets no special price, and no row
        // sets an audio list.
        List<FindMoreType> typeList = new ArrayList<>();
        List<Album> albums = new ArrayList<>();
        // 付费板块 第一行
        FindMoreType type = new FindMoreType();
        type.setType(1);
        type.setSpecial(true);
        Album album = new Album();
        album.setAlbumId(62);
        album.setName("夜莺的歌声");
        album.setShareUrl("http://media.example/uploads/audio/voice_album/f802f3fe285bc021700ba905bed3a128.jpg");
        album.setCategory("0.01");
        album.setSpecialPrice("0.01");
        album.setTheme(2);
        Album album2 = new Album();
        album2.setAlbumId(58);
        album2.setName("野良猫神");
        album2.setShareUrl("http://media.example/uploads/audio/voice_album/b27a488e1fa89235f8e5b4cc59b4f5c5.jpg");
        album2.setCategory("0.01");
        album2.setSpecialPrice("0.01");
        album2.setTheme(2);
        albums.add(album);
        albums.add(album2);
        type.setAlbums(albums);
        // 付费板块 第二行
        FindMoreType type2 = new FindMoreType();
        List<Album> albums1 = new ArrayList<>();
        type2.setType(2);
        type2.setSpecial(false);
        Album album3 = new Album();
        album3.setAlbumId(49);
        album3.setName("被解救的姜戈");
        album3.setShareUrl("http://media.example/uploads/audio/voice_album/da3710ea3835e81c6aac87cb7dc364ef.jpg");
        album3.setCategory("0.01");
        album3.setSpecialPrice("0.01");
        album3.setTheme(2);
        Album album4 = new Album();
        album4.setAlbumId(51);
        album4.setName("那年青春我们很年少");
        album4.setShareUrl("http://media.example/uploads/audio/voice_album/d82cd2b7d41ffe76ef8d14cdadf9ff14.jpg");
        album4.setCategory("0.01");
        album4.setTheme(2);
        albums1.add(album3);
        albums1.add(album4);
        type2.setAlbums(albums1);
        // 付费板块 第三行
        FindMoreType type3 = new FindMoreType();
        List<Album> albums2 = new ArrayList<>();
        type3.setType(3);
        type3.setSpecial(false);
        Album album5 = new Album();
        album5.setAlbumId(49);
        album5.setName("被解救的姜戈");
        album5.setShareUrl("http://media.example/uploads/audio/voice_album/da3710ea3835e81c6aac87cb7dc364ef.jpg");
        album5.setCategory("0.01");
        album5.setSpecialPrice("0.01");
        album5.setTheme(2);
        Album album6 = new Album();
        album6.setAlbumId(51);
        album6.setName("那年青春我们很年少");
        album6.setShareUrl("http://media.example/uploads/audio/voice_album/d82cd2b7d41ffe76ef8d14cdadf9ff14.jpg");
        album6.setCategory("0.01");
        album6.setTheme(2);
        albums2.add(album5);
        albums2.add(album6);
        type3.setAlbums(albums2);
        typeList.add(type);
        typeList.add(type2);
        typeList.add(type3);

        // Goes through the same onSections callback as parsed data.
        view.onSections(typeList);
    }
}
