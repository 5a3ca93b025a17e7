/*
 * Keeps a local copy of one favorites folder's voices in step with the server and serves it to a
 * CollectVoiceView page by page. If load finds no stored update time for the folder, it fetches
 * voice details in batches through FavVoiceListThread; otherwise it reads the database through
 * loadFromDb. sync and syncFromServer start FavVoiceIncThread. It requests changes since
 * lastReqTime, applies deletions and additions per folder, adjusts counts and covers, then
 * reloads. loadFromDb posts LOAD_DONE for one page and UPDATE_DONE for the whole folder, which the
 * handler turns into view calls.
 */
package com.fenbenix.favorite;

import Jjd.messagePush.vo.user.req.FavVoiceIncReq;
import Jjd.messagePush.vo.user.req.FavoriteVoiceListInitForIdReq;
import Jjd.messagePush.vo.user.resp.FavVoiceIncResp;
import Jjd.messagePush.vo.user.resp.FavoriteVoiceListInitForIdResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.application.AppApplication;
import com.fenbenix.ad.callback.HighlightCallbacks.CollectVoiceSyncContract;
import com.fenbenix.ad.callback.HighlightCallbacks.CollectVoiceView;
import com.fenbenix.database.CollectDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.model.Album2;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectVoiceSyncPresenter implements CollectVoiceSyncContract {

    private Context context;
    private CollectVoiceDao voiceDao;
    private CollectDao favoriteDao;
    private com.fenbenix.database.CacheController prefs;
    private long favoriteId;
    private long userId;
    /**
     * Only load sets this, from prefs, and the incremental request sends it as its starting point;
     * it stays 0 until load runs.
     */
    private long lastReqTime;
    private long pageCount;
    private int page;
    private long totalCount;
    private int pageSize;
    /**
     * The current page's Audio items; loadFromDb replaces the whole list rather than appending to
     * it.
     */
    private ArrayList<Audio> collectVoices = new ArrayList<>();
    /**
     * Every voice in the folder, rebuilt by loadFromDb and delivered with UPDATE_DONE.
     */
    private ArrayList<Audio> allVoices = new ArrayList<>();
    private List<Long> voiceIds = new ArrayList<Long>();
    /**
     * sync and syncFromServer set this so that a failed incremental request falls back to the
     * database once; each fallback clears it again.
     */
    private boolean retryOnFail = false;

    private CollectVoiceView view;
    /**
     * Only load's empty-folder case uses this shared Message field.
     */
    Message msg;

    // 构造函数
    public CollectVoiceSyncPresenter(Context context, CollectVoiceDao voiceDao) {
        this.context = context;
        this.voiceDao = voiceDao;
        favoriteDao = new CollectDao(context);
        prefs = com.fenbenix.database.CacheController.getInstance(context);

    }
    @Override
    public void load(long userId, long favoriteId, int page, int pageSize,
                           CollectVoiceView view) {

        this.view = view;
        this.userId = userId;
        this.favoriteId = favoriteId;
        this.page = page;
        this.pageSize = pageSize;

        // The stored value must parse as a long, or parseLong throws NumberFormatException. A
        // value of 0 sends load down the full fetch of the folder's voice IDs.
        lastReqTime = Long.parseLong(prefs.getCollectUpdateTime("collect_voice", favoriteId));
        long nowTime = new Date().getTime()/1000;

        if(lastReqTime==0){
            // CollectDao gives the folder's IDs as one string, split here into longs. For an empty
            // folder no request is sent and LOAD_DONE reports an empty page, while pageCount and
            // totalCount keep their earlier values.
            voiceIds = StringUtils.splitToLongList(favoriteDao.getVoiceIdArray(userId,favoriteId));
            if(voiceIds==null|| voiceIds.isEmpty()){
                collectVoices.clear();
                if(handler!=null){
                    msg = handler.obtainMessage();
                    msg.what = LOAD_DONE;
                    handler.sendMessage(msg);
                }
            }else {
                // Starts the first batch at index 0 for the favoriteId field; each batch starts
                // the next when its reply arrives.
                new FavVoiceListThread(0,voiceIds).start();
            }
        }else {
            loadFromDb(userId,favoriteId,page,pageSize);
        }

    }

    @Override
    public void sync(long userId,long favoriteId, int page, int pageSize,
                             CollectVoiceView view) {
        this.view = view;
        this.userId = userId;
        this.favoriteId = favoriteId;
        this.page = page;
        this.pageSize = pageSize;
        retryOnFail = true;
        new FavVoiceIncThread().start();
    }

    /**
     * Unlike sync, this leaves favoriteId unchanged, so later reloads use the folder from the last
     * load or sync.
     */
    public void syncFromServer(long userId,int page, int pageSize,CollectVoiceView view){
        this.view = view;
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
        retryOnFail = true;
        new FavVoiceIncThread().start();

    }

    @Override
    public void release() {

    }

    class FavVoiceIncThread extends Thread implements MessageCallback {

        public FavVoiceIncThread() {
        }

        @Override
        public void run() {
            // lastReqTime is whatever the last load read; if load never ran, it is 0.
            FavVoiceIncReq favVoiceIncReq
                    = new FavVoiceIncReq.Builder()
                    .userId(userId)
                    .lastReqTime(lastReqTime)
                    .build();

            SessionManager.getInstance(context)
                    .sendBytes(-268111771,
                            favVoiceIncReq.toByteArray(),
                            this);

        }

        @Override
        public void onConnected() {
            if(handler!=null){
                handler.sendEmptyMessage(LOAD_ERROR);
            }
        }

        @Override
        public void onMessage(Frame frame) {
            try {
                /**
                 * 如果操作结果返回的数据不空, 则做相关处理
                 */
                if (frame != null
                        && frame.getMsgType() == -268111771) {

                    FavVoiceIncResp inc = PushHandler.getInstance().wire
                            .parseFrom(frame.getMsg(),
                                    FavVoiceIncResp.class);

                    if (inc.state.longValue() == 200) {

                        long newLastReqTime = inc.result.lastReqTime;
                        List<FavVoiceIncResp.ObjFav> objFavs = inc.result.objFav;
                        List<Album2> voiceAddList = new ArrayList<>();
                        // Each ObjFav describes one folder. The local favoriteId hides the
                        // presenter field, which is why the reload below names
                        // CollectVoiceSyncPresenter.this.favoriteId.
                        for (FavVoiceIncResp.ObjFav objFav : objFavs) {

                            Long favoriteId = objFav.favId;
                            /**
                             * 存储操作反馈的INFO中返回的最大时间戳
                             */
                            prefs.setCollectUpdateTime("collect_voice",newLastReqTime,favoriteId);
                            // 收藏内节目删除列表
                            List<Long> delVoiceIdArray = objFav.delVoiceIdArray;
                            // 返回的本次操作对应的FAV_ID下的所有VOICE ID ------- Result
                            List<Long> voiceIdArray = objFav.voiceIdArray;

                            List<FavVoiceIncResp.ObjVoice> voiceIdData = objFav.objVoice;

                            // 从本地数据库中删除所列的VOICE_ID对应的专辑信息
                            if (!(delVoiceIdArray == null || delVoiceIdArray.isEmpty())) {
                                for (int jda = 0; jda < delVoiceIdArray
                                        .size(); jda++) {
                                    // For each removed ID still stored locally, the row is deleted
                                    // and the folder's stored voiceCount is read and lowered by
                                    // one, for example from 5 to 4.
                                    if (voiceDao.isVoiceCollected(AppApplication.currentUser.getUserId(), delVoiceIdArray.get(jda))) {
                                        voiceDao.deleteVoiceInCollect(userId, favoriteId, delVoiceIdArray.get(jda));
                                        long voiceCount = favoriteDao.getVoiceCount(AppApplication.currentUser.getUserId(), favoriteId) - 1;
                                        String[] infoKeys = {"voiceCount"};
                                        String[] infoValues = {String.valueOf(voiceCount)};
                                        favoriteDao.updateCollectFields(AppApplication.currentUser.getUserId(), favoriteId, infoKeys, infoValues);
                                    }
                                }
                            }

                            // New voices from the reply become Album2 rows; entries with voiceId 0
                            // are skipped.
                            if (voiceIdData != null && !voiceIdData.isEmpty()) {
                                for (FavVoiceIncResp.ObjVoice voiceIdDatum : voiceIdData) {
                                    if (voiceIdDatum.voiceId != 0) {
                                        Album2 album = new Album2();
                                        album.setVoiceId(voiceIdDatum.voiceId);
                                        album.setVoiceName(voiceIdDatum.voiceName);
                                        album.setVoiceDesc(voiceIdDatum.voiceDesc);
                                        // Server paths and image names are turned into full URLs
                                        // before storage. Several pictures are joined into one
                                        // string, which loadFromDb splits again.
                                        album.setVoicePath(AppUtils.toAudioUrl(voiceIdDatum.voicePath));
                                        album.setVoiceLength(voiceIdDatum.voiceLength);
                                        album.setLevel(voiceIdDatum.level);
                                        album.setNickname(voiceIdDatum.nickname);
                                        album.setAvatar(AppUtils
                                                .toImageUrl(voiceIdDatum.avatar));
                                        if (voiceIdDatum.voicePic != null && !voiceIdDatum.voicePic.isEmpty()) {
                                            List<String> voicePics = new ArrayList<>();
                                            for (String val : voiceIdDatum.voicePic) {
                                                voicePics.add(AppUtils.toImageUrl(val));
                                            }
                                            album.setVoicePic(StringUtils.joinStrings(voicePics));
                                        }
                                        album.setPlayCount(voiceIdDatum.playCount);
                                        album.setFavoriteUpdTime(voiceIdDatum.favoriteUpdTime);
                                        if (voiceIdDatum.favoriteName != null && !voiceIdDatum.favoriteName.equals("")) {
                                            album.setFavoriteName(voiceIdDatum.favoriteName);
                                        } else {
                                            album.setFavoriteName("默认收藏夹");
                                        }
                                        album.setFavoriteId(voiceIdDatum.favoriteId);

                                        if(voiceIdDatum.voiceSize != null) {
                                            album.setVoiceSize(voiceIdDatum.voiceSize);
                                        }

                                        album.setUserId(AppApplication.currentUser.getUserId());
                                        album.setLastReqTime(newLastReqTime);
                                        voiceAddList.add(album);
                                        // 如果本收藏不包含这个voice,则更改收藏夹封面
                                        if (!voiceDao.isVoiceCollected(AppApplication.currentUser.getUserId(), voiceIdDatum.voiceId)) {
                                            // 更新替换收藏夹封面
                                            long voiceCount = favoriteDao.getVoiceCount(AppApplication.currentUser.getUserId(), voiceIdDatum.favoriteId) + 1;
                                            // For a voice not yet stored, the folder's count rises
                                            // by one and its cover becomes this voice's pictures.
                                            // The check runs before saveVoices below, so it still
                                            // sees the voice as absent.
                                            String[] infoKeys = {"collectCover", "voiceCount"};
                                            String[] infoValues = {album.getVoicePic(), String.valueOf(voiceCount)};
                                            favoriteDao.updateCollectFields(AppApplication.currentUser.getUserId(), voiceIdDatum.favoriteId, infoKeys, infoValues);
                                        }
                                    }
                                }
                                if (voiceAddList.size() > 0) {
                                    // Saving only after the loop means isVoiceCollected above saw
                                    // the database as it was before this reply.
                                    voiceDao.saveVoices(voiceAddList);
                                }
                                if(handler!=null){
                                    // Reloaded once per server entry. The view may be told more than
                                    // once per response.
                                    loadFromDb(userId, CollectVoiceSyncPresenter.this.favoriteId, page, pageSize);
                                }
                            } else {
                                // 根据缺失的节目ID，从服务器更新节目
                                if (!(voiceIdArray == null || voiceIdArray
                                        .isEmpty())) {
                                    // An entry with no voice details but a full ID list fetches
                                    // the details in batches for that folder.
                                    new FavVoiceListThread(0, voiceIdArray, favoriteId)
                                            .start();
                                }
                            }

                        }

                    } else {
                        // A non-200 reply falls back to the stored data once per sync call.
                        if(retryOnFail){
                            loadFromDb(userId,favoriteId,page,pageSize);
                            retryOnFail = false;
                        }
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
                if(retryOnFail){
                    loadFromDb(userId,favoriteId,page,pageSize);
                    retryOnFail = false;
                }

            }
        }

        @Override
        public void onError3(int retCode) {
            if(retryOnFail){
                loadFromDb(userId,favoriteId,page,pageSize);
                retryOnFail = false;
            }
        }
    }

    // 按每批最多 50 个节目ID，从服务器拉取节目详情
    class FavVoiceListThread extends Thread implements MessageCallback {
        private int start;
        private int end;
        private List<Long> voiceIds;
        private long favId;

        public FavVoiceListThread(int start, List<Long> voiceIds) {
            this(start, voiceIds, CollectVoiceSyncPresenter.this.favoriteId);
        }

        public FavVoiceListThread(int start, List<Long> voiceIds, long favId) {
            this.start = start;
            this.favId = favId;
            this.voiceIds = voiceIds;
            // end is exclusive and capped at the list size. Example: 120 IDs give batches 0 to 50,
            // 50 to 100 and 100 to 120.
            end = start + 50 >= voiceIds.size() ? voiceIds.size() : start + 50;
        }

        @Override
        public void run() {

            // Only the IDs from start up to end are sent in this request.
            FavoriteVoiceListInitForIdReq req = new FavoriteVoiceListInitForIdReq.Builder()
                    .userId(AppApplication.currentUser.getUserId())
                    .voiceIdArray(voiceIds.subList(start, end))
                    .favoriteId(favId)
                    .build();
            SessionManager.getInstance(context)
                    .sendBytes(-268111783,
                            req.toByteArray(),
                            this);

        }

        @Override
        public void onConnected() {

        }


        @Override
        public void onMessage(Frame frame) {
            if(frame!=null){
                try{
                    FavoriteVoiceListInitForIdResp headResp = PushHandler.getInstance().wire
                            .parseFrom(frame.getMsg(),
                                    FavoriteVoiceListInitForIdResp.class);

                    if (headResp.state.longValue() == 200) {
                        long newLastReqTime = headResp.result.lastReqTime;
                        List<FavoriteVoiceListInitForIdResp.ObjVoice> objVoices = headResp.result.objVoice;
                        List<Album2> voiceAddList = new ArrayList<>();

                        for (FavoriteVoiceListInitForIdResp.ObjVoice voiceIdDatum : objVoices) {
                            if (voiceIdDatum.voiceId != 0) {
                                Album2 album = new Album2();
                                album.setVoiceId(voiceIdDatum.voiceId);
                                album.setVoiceName(voiceIdDatum.voiceName);
                                album.setVoiceDesc(voiceIdDatum.voiceDesc);
                                album.setVoicePath(AppUtils.toAudioUrl(voiceIdDatum.voicePath));
                                album.setVoiceLength(voiceIdDatum.voiceLength);
                                album.setLevel(voiceIdDatum.level);
                                album.setNickname(voiceIdDatum.nickname);
                                album.setAvatar(AppUtils
                                        .toImageUrl(voiceIdDatum.avatar));
                                if (voiceIdDatum.voicePic != null && !voiceIdDatum.voicePic.isEmpty()) {
                                    List<String> voicePics = new ArrayList<>();
                                    for (String val : voiceIdDatum.voicePic) {
                                        voicePics.add(AppUtils.toImageUrl(val));
                                    }
                                    album.setVoicePic(StringUtils.joinStrings(voicePics));
                                }
                                album.setPlayCount(voiceIdDatum.playCount.longValue());
                                album.setFavoriteUpdTime(voiceIdDatum.favoriteUpdTime.longValue());
                                if (voiceIdDatum.favoriteName != null && !voiceIdDatum.favoriteName.equals("")) {
                                    album.setFavoriteName(voiceIdDatum.favoriteName);
                                } else {
                                    album.setFavoriteName("默认收藏夹");
                                }
                                album.setFavoriteId(voiceIdDatum.favoriteId.longValue());

                                if(voiceIdDatum.voiceSize != null) {
                                    album.setVoiceSize(voiceIdDatum.voiceSize);
                                }

                                album.setUserId(AppApplication.currentUser.getUserId());
                                album.setLastReqTime(newLastReqTime);
                                voiceAddList.add(album);
                            }
                        }
                        if (voiceAddList.size() > 0) {
                            voiceDao.saveVoices(voiceAddList);
                        }
                        // Each reply starts the next batch at end until all IDs are covered. Only
                        // the last batch stores the update time, reloads and sets the cover.
                        if (end < voiceIds.size()) {
                            new FavVoiceListThread(end, voiceIds, favId).start();
                        } else {
                            prefs.setCollectUpdateTime("collect_voice",newLastReqTime,favId);
                            // The reload uses the presenter's favoriteId, which differs from favId
                            // when an incremental reply started this batch for another folder.
                            loadFromDb(userId,favoriteId,page,pageSize);
                            // 更新收藏夹封面
                            List<Album2> firstAlbumns = voiceDao.getCollectVoices(userId, favId, 1, 1);
                            // The cover becomes the pictures of the folder's first stored voice,
                            // read as page 1 with size 1.
                            if (firstAlbumns != null && firstAlbumns.size() > 0) {
                                String cover = firstAlbumns.get(0).getVoicePic();
                                String[] infoKeys = {"collectCover"};
                                String[] infoValues = {String.valueOf(cover)};
                                favoriteDao.updateCollectFields(userId, favId, infoKeys, infoValues);
                            }
                        }

                    } else {
                        // A non-200 state stops the batches and is passed to the view through the
                        // handler.
                        if(handler!=null){
                            // The state code becomes msg.what with no obj, so onError receives a
                            // null message; a state of 100 or 300 would be handled as LOAD_ERROR
                            // or UPDATE_DONE instead.
                            handler.sendEmptyMessage(headResp.state.intValue());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError3(int retCode) {
            // A server error also stops the batches and is passed to the view.
            if(handler!=null){
                handler.sendEmptyMessage(retCode);
            }
        }
    }

    /**
     * Runs on whatever thread calls it and builds two lists: the requested page for LOAD_DONE and
     * the whole folder for UPDATE_DONE.
     */
    private void loadFromDb(long userId,long favoriteId,int page,int pageSize){
        totalCount= voiceDao.countCollectVoices(userId,favoriteId);
        List<Album2> firstAlbumns = voiceDao.getCollectVoices(this.userId, favoriteId, 1, 1);
        if (firstAlbumns != null && firstAlbumns.size() > 0) {
            String cover = firstAlbumns.get(0).getVoicePic();
            String[] infoKeys = {"collectCover"};
            String[] infoValues = {String.valueOf(cover)};
            favoriteDao.updateCollectFields(this.userId, favoriteId, infoKeys, infoValues);
        }
        // Example: 45 voices with pageSize 20 gives ceil(2.25) = 3 pages.
        pageCount = (int) Math.ceil((double) totalCount
                / (double) pageSize);
        ArrayList<Audio> voices = new ArrayList<>();

        List<Album2> albums = voiceDao.getCollectVoices(userId, favoriteId, page, pageSize);

        DownloadAudioDao downloadAudioDao = new DownloadAudioDao(context);

        for (Album2 album : albums) {
            // Page items with voiceId 0 are dropped here, but the full list below keeps them.
            if (album.getVoiceId() != 0) {
                Audio audio = new Audio();
                audio.setVoiceId(album.getVoiceId());
                audio.setVoiceName(album.getVoiceName());
                audio.setVoiceDesc(album.getVoiceDesc());
                audio.setVoicePath(album.getVoicePath());
                audio.setVoiceLength(album.getVoiceLength());
                audio.setCollected(true);
                audio.setFavoriteUpdTime(album.getFavoriteUpdTime());
                audio.setPlayCount(album.getPlayCount());
                audio.setLevel(album.getLevel());
                audio.setVoicePics(StringUtils.splitToStringList(album.getVoicePic()));
                if (audio.getVoicePics() != null && !audio.getVoicePics().isEmpty()) {
                    // The first picture becomes the cover URL; items in the full list below get no
                    // cover URL.
                    audio.setCoverUrl((String) audio.getVoicePics().get(0));
                }
                audio.setNickname(album.getNickname());
                audio.setAvatar(album.getAvatar());

                // The downloaded flag comes from a lookup by the voice ID narrowed to int.
                if (downloadAudioDao.getDownloadedAudio((int) audio.getVoiceId()) != null) {
                    audio.setDownloaded(true);
                } else {
                    audio.setDownloaded(false);
                }
                voices.add(audio);
            }
        }
        // A new list is assigned rather than the old one cleared, so a list the view already
        // received stays as it was.
        collectVoices = voices;
        if(handler!=null){
            // LOAD_DONE is posted before allVoices is rebuilt, so the page message comes first and
            // UPDATE_DONE follows with the full list.
            handler.sendEmptyMessage(LOAD_DONE);
        }
        allVoices.clear();
        // Reads the whole folder in one query by asking for page 1 with size totalCount.
        List<Album2> allAlbums = voiceDao.getCollectVoices(userId, favoriteId,
                1, (int) totalCount);
        for (Album2 album : allAlbums) {
            Audio audio = new Audio();
            audio.setVoiceId(album.getVoiceId());
            audio.setVoiceName(album.getVoiceName());
            audio.setVoiceDesc(album.getVoiceDesc());
            audio.setVoicePath(album.getVoicePath());
            audio.setVoiceLength(album.getVoiceLength());
            audio.setFavoriteUpdTime(album.getFavoriteUpdTime());
            audio.setPlayCount(album.getPlayCount());
            audio.setLevel(album.getLevel());
            audio.setVoicePics(StringUtils.splitToStringList(album.getVoicePic()));
            audio.setNickname(album.getNickname());
            audio.setAvatar(album.getAvatar());
            audio.setVoiceSize(album.getVoiceSize());
            audio.setCollected(true);

            if (downloadAudioDao.getDownloadedAudio((int) audio.getVoiceId()) != null) {
                audio.setDownloaded(true);
            } else {
                audio.setDownloaded(false);
            }
            allVoices.add(audio);
        }

        if(handler!=null){
            handler.sendEmptyMessage(UPDATE_DONE);
        }
    }
    // 消息类型
    private static final int LOAD_DONE = 200;
    private static final int LOAD_ERROR = 100;
    /**
     * These codes share msg.what with the server state and error codes that FavVoiceListThread
     * forwards.
     */
    private static final int UPDATE_DONE = 300;

    // 在主线程把结果交给视图
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_DONE:
                    // The fields are read when the message is handled, not when it is posted, so a
                    // later load or sync changes what an earlier LOAD_DONE shows.
                    view.onLoaded(page, pageCount, totalCount, collectVoices);
                    break;
                case LOAD_ERROR:
                    view.onComplete();
                    break;
                case UPDATE_DONE:
                    // The one-argument onLoaded carries every voice in the folder.
                    view.onLoaded(allVoices);
                    break;
                default:
                    String errorMsg = (String) msg.obj;
                    view.onError(msg.what, errorMsg);
                    break;
            }
            // Any other code is treated as an error, with msg.obj holding a String or null.
            super.handleMessage(msg);
        }
    };


}
