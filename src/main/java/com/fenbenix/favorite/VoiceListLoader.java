/*
 * Loads a user's released voices for a ListenCallbacks.Result view, either as a page from the
 * server or from the local ReleaseVoiceDao, which incremental syncs keep in step with the server.
 * With topic 0 one page is requested and mapped into Audio objects. With topic 1 the stored page
 * is shown at once and, on page 1, an IncSyncThread fetches changes since the time saved under
 * release_voice, deletes removed ids and inserts new records, either directly or through a chain
 * of InitBatchThread requests. Lists and errors reach the view as handler messages. The network
 * callbacks, loading threads and handler share lastReqTime, voices, the counts and loadingMore.
 */
package com.fenbenix.favorite;

import Jjd.messagePush.vo.user.req.UserVoiceListInitReq;
import Jjd.messagePush.vo.user.req.UserVoiceListReq;
import Jjd.messagePush.vo.user.resp.UserVoiceListIncResp;
import Jjd.messagePush.vo.user.resp.UserVoiceListResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongInfo;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceListLoader implements ListenCallbacks.Request {
    private Context context;
    private ReleaseVoiceDao store;
    private CacheController prefs;
    private ListenCallbacks.Result view;
    private long userId;
    private int page;
    private int pageSize;
    /**
     * Sync time sent with page requests. Topic 1 loads and each incremental sync reload it from
     * the preferences, and a successful page response replaces it. It starts at 0, and a 0 value
     * combined with error 504 is reported as no network.
     */
    private long lastReqTime = 0;
    /**
     * Id lists from the last incremental response, which InitBatchThread walks in slices.
     */
    private List<Long> voiceIds = new ArrayList<>();
    private List<Long> liveIds = new ArrayList<>();
    /**
     * Set by the four-argument load. While it is true, the sync paths show the local page with
     * isFirst true, and the paths that do so because of it reset it afterwards.
     */
    private boolean loadingMore = false;
    private ArrayList<Audio> voices = new ArrayList<>();
    /**
     * The server's page count for topic 0 loads, or ceil(totalCount / pageSize) for local loads.
     */
    private long pageCount;
    private long totalCount;
    Message pendingMessage;

    /**
     * Bound to the Looper of the thread that creates the loader, so onStart, onResult and onError
     * run there. 100 means start, 200 a result with a Boolean obj, and any other code an error
     * with its text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    view.onStart();
                    break;
                case 200:
                    boolean isFirst = (Boolean) msg.obj;
                    // The fields are read at handling time, so the values reported are those the
                    // latest finished step wrote.
                    view.onResult(page, pageCount, totalCount, voices, isFirst);
                    break;
                default:
                    String errorMsg = (String) msg.obj;
                    view.onError(msg.what, errorMsg);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public VoiceListLoader(Context context, ReleaseVoiceDao store) {
        this.context = context;
        this.store = store;
        this.prefs = CacheController.getInstance(context);
    }

    /**
     * The parameters are kept in fields that the threads and callbacks read later, so a second
     * load before the first completes changes what the first reports. Topic values other than 0
     * and 1 only store them.
     */
    @Override
    public void load(long user, int pageIndex, int pageNum, long topic, ListenCallbacks.Result resultView) {
        view = resultView;
        userId = user;
        this.page = pageIndex;
        this.pageSize = pageNum;
        // 1: show the local cache, then sync changes; 0: load the page from the server
        if (topic == 1L) {
            // The first local page is shown with isFirst false. The sync for page 1 runs at the
            // same time and may reload the list again when it ends.
            lastReqTime = Long.parseLong(prefs.getUpdateTime("release_voice"));
            loadLocalVoices(false);
            if (page == 1)
                new IncSyncThread().start();
        } else if (topic == 0L) {
            // lastReqTime is whatever the previous load or response left, 0 before any; the topic
            // itself, 0 here, is sent as the request type.
            UserVoiceListReq req = new UserVoiceListReq.Builder()
                    .loginUserId(AppApplication.currentUser.getUserId())
                    .userId(user)
                    .lastReqTime(lastReqTime)
                    .page(pageIndex)
                    .pageSize(pageNum)
                    .requestType(topic)
                    .isHwApp(true)
                    .build();
            // The reply is matched by message type: only frames whose type equals the one sent are
            // parsed below.
            SessionManager.getInstance(context).sendBytes(-268111868, req.toByteArray(), new MessageCallback() {
                @Override
                public void onConnected() {
                    if (handler != null)
                        handler.sendEmptyMessage(100);
                }

                @Override
                public void onMessage(Frame frame) {

                    try {
                        if (frame != null && frame.getMsgType() == -268111868) {
                            UserVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserVoiceListResp.class);
                            long state = resp.state;
                            if (state == 200L) {
                                // The server's time replaces the field only on success, so the
                                // next page request sends it. It is not written to the preferences
                                // here.
                                lastReqTime = resp.result.lastReqTime;
                                List<UserVoiceListResp.ObjVoice> audioInfos = resp.result.objVoice;
                                totalCount = resp.result.totalCount;
                                pageCount = resp.result.pageCount;
                                // Filled into a new list, so the list holds only this page and the one
                                // handed to the view earlier is left as it was.
                                final ArrayList<Audio> pageVoices = new ArrayList<>();
                                // Both DAOs are created per response to mark each voice as saved
                                // for download and as collected by userId.
                                DownloadAudioDao downloadCache = new DownloadAudioDao(context);
                                CollectVoiceDao collectCache = new CollectVoiceDao(context);
                                for (UserVoiceListResp.ObjVoice audioInfo : audioInfos) {
                                    Audio audio = new Audio();
                                    audio.setUserId(audioInfo.userId);
                                    audio.setNickname(audioInfo.nickname);
                                    audio.setAvatar(AppUtils.toImageUrl(audioInfo.avatar));
                                    audio.setLevel(audioInfo.level);
                                    audio.setVoiceId(audioInfo.voiceId);
                                    audio.setVoiceName(audioInfo.voiceName);
                                    audio.setVoiceDesc(audioInfo.voiceDesc);
                                    audio.setVoiceLength(audioInfo.voiceLength);
                                    audio.setVoiceSize(audioInfo.voiceSize);
                                    // Type 2 paths get a fixed prefix; every other type is
                                    // converted with AppUtils.toAudioUrl.
                                    if (audioInfo.voiceType == 2)
                                        audio.setVoicePath("http://vod.example/voice/" + audioInfo.voicePath);
                                    else
                                        audio.setVoicePath(AppUtils.toAudioUrl(audioInfo.voicePath));
                                    audio.setVoiceType(audioInfo.voiceType);
                                    if (audioInfo.voicePic != null && !audioInfo.voicePic.isEmpty()) {
                                        List<String> smallPics = new ArrayList<>();
                                        for (String pic : audioInfo.voicePic) {
                                            smallPics.add(AppUtils.toImageUrl(pic));
                                        }
                                        audio.setSmallPics(smallPics);
                                    }
                                    // The first small picture becomes the cover image; with no
                                    // pictures the image stays unset.
                                    if (audio.getSmallPics() != null && !audio.getSmallPics().isEmpty()) {
                                        audio.setAudioImage(audio.getSmallPics().get(0));
                                    }
                                    if (audioInfo.largeVoicePic != null && !audioInfo.largeVoicePic.isEmpty()) {
                                        List<String> largePics = new ArrayList<>();
                                        for (String pic : audioInfo.largeVoicePic) {
                                            largePics.add(AppUtils.toImageUrl(pic));
                                        }
                                        audio.setLargePic(largePics);
                                    }
                                    audio.setPlayCount(audioInfo.playCount);
                                    audio.setForwardCount(audioInfo.forwardCount);
                                    audio.setLikeCount(audioInfo.likeCount);
                                    audio.setCommentCount(audioInfo.commentCount);
                                    // A missing forward user id sets every forward field to 0 or
                                    // null, so a voice that was not forwarded carries no partial
                                    // forward data.
                                    if (audioInfo.forwardUserId == null) {
                                        audio.setForwardUserId(0);
                                        audio.setForwardNickname(null);
                                        audio.setForwardLevel(0);
                                        audio.setForwardAvatar(null);
                                        audio.setForwardComment(null);
                                    } else {
                                        audio.setForwardUserId(audioInfo.forwardUserId);
                                        audio.setForwardNickname(audioInfo.forwardNickname);
                                        audio.setForwardLevel(audioInfo.forwardLevel);
                                        audio.setForwardAvatar(AppUtils.toImageUrl(audioInfo.forwardAvatar));
                                        audio.setForwardComment(audioInfo.forwardComment);
                                    }
                                    audio.setReleaseTime(audioInfo.releaseTime);
                                    audio.setRecommended(audioInfo.likeState);
                                    audio.setPublic(audioInfo.publicState);
                                    // The lookup casts the id to int, so ids outside the int range
                                    // are truncated; any non-null path counts as downloaded.
                                    String savePath = downloadCache.getSavePath((int) audio.getVoiceId());
                                    if (savePath != null)
                                        audio.setDownloadSaved(true);
                                    else
                                        audio.setDownloadSaved(false);
                                    audio.setPaid(collectCache.isVoiceCollected(userId, audio.getVoiceId()));
                                    pageVoices.add(audio);
                                }
                                voices = pageVoices;
                                if (handler != null) {
                                    pendingMessage = handler.obtainMessage();
                                    pendingMessage.what = 200;
                                    // Server pages are reported with isFirst false.
                                    pendingMessage.obj = false;
                                    handler.sendMessage(pendingMessage);
                                }
                            } else {
                                // A non-200 state becomes the error code, with the server's text
                                // as the message.
                                notifyError((int) state, resp.msg);
                            }
                        }
                    } catch (Exception e) {
                        // Parse and mapping failures are only printed; the view receives neither a
                        // result nor an error for that frame.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int error) {
                    // Codes 503, 504 and 501 map to the overTime, noNetwork and connectFail
                    // strings; any other code is reported with an empty message.
                    String errorMsg = "";
                    if (error == 503) {
                        errorMsg = context.getResources().getString(R.string.overTime);
                    } else if (error == 504) {
                        errorMsg = context.getResources().getString(R.string.noNetwork);
                    } else if (error == 501) {
                        errorMsg = context.getResources().getString(R.string.connectFail);
                    }
                    notifyError(error, errorMsg);
                }
            });
        }
    }

    /**
     * Load-more entry point: it marks loadingMore and runs an incremental sync, whose outcome
     * decides when the local page for pageIndex is shown. On a non-200 state, an exception or a
     * network error, that page is shown at once with isFirst true.
     */
    @Override
    public void load(long user, int pageIndex, int pageNum, ListenCallbacks.Result resultView) {
        view = resultView;
        userId = user;
        page = pageIndex;
        pageSize = pageNum;
        loadingMore = true;
        new IncSyncThread().start();
    }

    @Override
    public void deleteLocalVoice(long user, String voicePath, int topic) {

    }

    @Override
    public void release() {

    }

    /**
     * On a new thread, counts the published voices, computes pageCount, reads one page and sets
     * the download and collected flags before swapping the page into voices. Example: 45 voices
     * with pageSize 20 give ceil(2.25) = 3 pages. With pageSize 0 the double division yields
     * infinity, which the int cast turns into Integer.MAX_VALUE, or NaN and so 0 when the count is
     * also 0.
     */
    private void loadLocalVoices(final boolean isFirst) {
        new Thread() {
            @Override
            public void run() {
                totalCount = store.countPublished(userId);
                pageCount = (int) Math.ceil((double) totalCount / pageSize);
                List<Audio> voiceList = store.getPublishedPage(userId, page, pageSize);
                // A fresh list is filled, so the list last handed to the view is not modified
                // while the flags are set.
                ArrayList<Audio> currentVoices = new ArrayList<>();
                currentVoices.addAll(voiceList);
                DownloadAudioDao downloadCache = new DownloadAudioDao(context);
                CollectVoiceDao collectCache = new CollectVoiceDao(context);
                for (Audio audio : currentVoices) {
                    String savePath = downloadCache.getSavePath((int) audio.getVoiceId());
                    if (savePath != null)
                        audio.setDownloadSaved(true);
                    else
                        audio.setDownloadSaved(false);
                    audio.setPaid(collectCache.isVoiceCollected(userId, audio.getVoiceId()));
                }
                voices = currentVoices;
                if (handler != null) {
                    pendingMessage = handler.obtainMessage();
                    pendingMessage.what = 200;
                    pendingMessage.obj = isFirst;
                    handler.sendMessage(pendingMessage);
                }
            }

        }.start();
    }

    /**
     * The code goes into msg.what and the text into obj, which the handler's default branch passes
     * to onError. The code must differ from 100 and 200, which the handler treats as start and
     * result.
     */
    private void notifyError(int error, String errorMsg) {
        if (handler != null) {
            pendingMessage = handler.obtainMessage();
            pendingMessage.what = error;
            pendingMessage.obj = errorMsg;
            handler.sendMessage(pendingMessage);
        }
    }


    // Fetches the changes since the last sync time and applies them to the local store.
    class IncSyncThread extends Thread implements MessageCallback {

        public IncSyncThread() {
        }

        /**
         * Re-reads the saved time instead of using the field, so every sync starts from the last
         * time that was stored after a change set was applied. Request type 1 asks for the
         * changes.
         */
        @Override
        public void run() {
            lastReqTime = Long.parseLong(prefs.getUpdateTime("release_voice"));
            UserVoiceListReq req = new UserVoiceListReq.Builder()
                    .loginUserId(AppApplication.currentUser.getUserId())
                    .userId(userId)
                    .lastReqTime(lastReqTime)
                    .page(page)
                    .pageSize(pageSize)
                    .requestType(1L)
                    .isHwApp(true)
                    .build();
            SessionManager.getInstance(context).sendBytes(-268111791, req.toByteArray(), this);
        }

        /**
         * Posts the start message, so the view's onStart runs on the handler's thread.
         */
        @Override
        public void onConnected() {
            if (handler != null)
                handler.sendEmptyMessage(100);
        }

        @Override
        public void onMessage(Frame frame) {
            try {
                if (frame != null && frame.getMsgType() == -268111791) {
                    UserVoiceListIncResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserVoiceListIncResp.class);
                    Logger2.debug(resp + "==========", new Object[0]);
                    if (resp.state == 200L) {
                        long time = resp.result.lastReqTime;
                        // The new time is stored only after the deletes and inserts below are applied.
                        // Kept in the outer fields because follow-up batches read
                        // VoiceListLoader.this.voiceIds.
                        voiceIds = resp.result.voiceIdArray;
                        liveIds = resp.result.liveIdArray;
                        // Deletions are applied first: voice ids with type 0 and live ids with
                        // type 2, both under the logged-in user.
                        List<Long> delVoiceIds = resp.result.delVoiceIdArray;
                        List<UserVoiceListIncResp.ObjVoice> audioInfos = resp.result.objVoice;
                        if (delVoiceIds != null && !delVoiceIds.isEmpty()) {
                            for (int i = 0; i < delVoiceIds.size(); i++) {
                                store.deleteVoice(AppApplication.currentUser.getUserId(), delVoiceIds.get(i), 0L);
                            }
                        }
                        List<Long> delLiveIds = resp.result.delLiveIdArray;
                        if (delLiveIds != null && !delLiveIds.isEmpty()) {
                            for (int i = 0; i < delLiveIds.size(); i++) {
                                store.deleteVoice(AppApplication.currentUser.getUserId(), delLiveIds.get(i), 2L);
                            }
                        }

                        // With no ids and no records nothing more will arrive, so the new time is
                        // saved now. A null id list also saves it.
                        if (voiceIds == null || (voiceIds.isEmpty() && audioInfos.isEmpty()))
                            prefs.setUpdateTime("release_voice", time);
                        // When ids are present there are three cases: records with no ids are
                        // stored directly, ids are fetched in batches, and an empty response just
                        // reloads the local page with isFirst true.
                        if (voiceIds != null) {
                            if (voiceIds.size() == 0 && audioInfos.size() != 0) {
                                // This local list shadows the outer voices field; it holds
                                // SongInfo rows for the store, not the list shown to the view.
                                List<SongInfo> voices = new ArrayList<>();
                                for (UserVoiceListIncResp.ObjVoice audioInfo : audioInfos) {
                                    SongInfo voice = new SongInfo();
                                    voice.setUserId(audioInfo.userId);
                                    voice.setName(audioInfo.nickname);
                                    voice.setAvatar(AppUtils.toImageUrl(audioInfo.avatar));
                                    voice.setLevel(audioInfo.level);
                                    voice.setVoiceId(audioInfo.voiceId);
                                    voice.setVoiceName(audioInfo.voiceName);
                                    voice.setVoiceDesc(audioInfo.voiceDesc);
                                    voice.setVoiceLength(audioInfo.voiceLength);
                                    voice.setVoiceSize(audioInfo.voiceSize);
                                    voice.setVoiceType(audioInfo.voiceType);
                                    if (audioInfo.voiceType == 2) {
                                        voice.setVoicePath("http://vod.example/voice/" + audioInfo.voicePath);
                                    } else {
                                        voice.setVoicePath(AppUtils.toAudioUrl(audioInfo.voicePath));
                                    }
                                    if (audioInfo.voicePic != null && !audioInfo.voicePic.isEmpty()) {
                                        List<String> smallPics = new ArrayList<>();
                                        for (String pic : audioInfo.voicePic) {
                                            smallPics.add(AppUtils.toImageUrl(pic));
                                        }
                                        voice.setVoicePics(StringUtils.joinStrings(smallPics));
                                    }
                                    if (audioInfo.largeVoicePic != null && !audioInfo.largeVoicePic.isEmpty()) {
                                        List<String> largePics = new ArrayList<>();
                                        for (String pic : audioInfo.largeVoicePic) {
                                            largePics.add(AppUtils.toImageUrl(pic));
                                        }
                                        voice.setLargeVoicePics(StringUtils.joinStrings(largePics));
                                    }
                                    // Play and like counts go into the duration and bitrate
                                    // fields, the same pairing OfflineVoiceLoader uses when
                                    // turning SongInfo into Audio.
                                    voice.setDuration(audioInfo.playCount);
                                    voice.setForwardCount(audioInfo.forwardCount);
                                    voice.setBitrate(audioInfo.likeCount);
                                    voice.setCommentCount(audioInfo.commentCount);
                                    voice.setReleaseTime(audioInfo.releaseTime);
                                    voice.setLikeState(audioInfo.likeState);
                                    voice.setPublicState(audioInfo.publicState);
                                    voice.setOwnerId(AppApplication.currentUser.getUserId());
                                    // Each row records the sync time it arrived with.
                                    voice.setLastReqTime(time);
                                    voices.add(voice);
                                }
                                if (voices.size() > 0)
                                    store.insertAll(voices);
                                // The time is saved only after the rows are inserted. This branch
                                // does not reload the list.
                                prefs.setUpdateTime("release_voice", time);
                            } else if (voiceIds.size() > 0) {
                                // The first batch starts at index 0 of both lists; each batch
                                // starts the next, and the last one saves the time and reloads.
                                new InitBatchThread(0, voiceIds, 0, liveIds).start();
                            } else {
                                loadLocalVoices(true);
                            }
                            // onComplete is called directly on this callback's thread, not through
                            // the handler, and right after a batch chain starts rather than when
                            // it ends.
                            view.onComplete();
                        } else if (loadingMore) {
                            loadLocalVoices(true);
                            loadingMore = false;
                        } else if (time == 0) {
                            voices = new ArrayList<>();
                            if (handler != null) {
                                pendingMessage = handler.obtainMessage();
                                pendingMessage.what = 200;
                                pendingMessage.obj = false;
                                handler.sendMessage(pendingMessage);
                            }
                        }
                    } else {
                        // A non-200 state falls back to the local page for a load-more; otherwise
                        // nothing reaches the view.
                        if (loadingMore) {
                            loadLocalVoices(true);
                            loadingMore = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception ends the sync the same way: a pending load-more shows the local
                // page, and nothing else is reported.
                if (loadingMore) {
                    loadLocalVoices(true);
                    loadingMore = false;
                }
            }
        }

        @Override
        public void onError(int error) {
            // Network errors are reported to the view only through the load-more fallback.
            if (loadingMore) {
                loadLocalVoices(true);
                loadingMore = false;
            }
        }
    }


    // Loads the full records for the given ids, 40 voice ids and 10 live ids per request.
    class InitBatchThread extends Thread implements MessageCallback {
        /**
         * This request sends voice ids from startIndex up to but not including endIndex, and live
         * ids from liveStartIndex up to but not including liveEndIndex.
         */
        private List<Long> voiceIds;
        private int startIndex;
        private int endIndex;
        private List<Long> liveIds;
        private int liveStartIndex;
        private int liveEndIndex;

        /**
         * Ends are capped at the list sizes. With 95 voice ids and 12 live ids the batches cover
         * voice [0,40), [40,80), [80,95) and live [0,10), [10,12), [12,12). An empty live list
         * yields an empty slice each time, and a null list throws here.
         */
        public InitBatchThread(int start, List<Long> ids, int liveStart, List<Long> liveIdList) {
            startIndex = start;
            voiceIds = ids;
            endIndex = start + 40 >= voiceIds.size() ? voiceIds.size() : start + 40;
            liveStartIndex = liveStart;
            liveIds = liveIdList;
            liveEndIndex = liveStart + 10 >= liveIds.size() ? liveIds.size() : liveStart + 10;
        }

        @Override
        public void run() {
            // subList views of the shared lists are serialized into the request, so the lists must
            // not change while it is built.
            UserVoiceListInitReq req = new UserVoiceListInitReq.Builder()
                    .userId(AppApplication.currentUser.getUserId())
                    .voiceIdArray(voiceIds.subList(startIndex, endIndex))
                    .liveIdArray(liveIds.subList(liveStartIndex, liveEndIndex))
                    .build();
            SessionManager.getInstance(context).sendBytes(-268111801, req.toByteArray(), this);
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onMessage(Frame frame) {
            if (frame != null) {
                try {
                    UserVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserVoiceListResp.class);
                    if (resp.state == 200L) {
                        long time = resp.result.lastReqTime;
                        List<UserVoiceListResp.ObjVoice> audioInfos = resp.result.objVoice;
                        // Shadows the outer voices field; these rows go to the store, not to the
                        // view.
                        List<SongInfo> voices = new ArrayList<>();
                        for (UserVoiceListResp.ObjVoice audioInfo : audioInfos) {
                            SongInfo voice = new SongInfo();
                            voice.setUserId(audioInfo.userId);
                            voice.setName(audioInfo.nickname);
                            voice.setAvatar(AppUtils.toImageUrl(audioInfo.avatar));
                            voice.setLevel(audioInfo.level);
                            voice.setVoiceId(audioInfo.voiceId);
                            voice.setVoiceName(audioInfo.voiceName);
                            voice.setVoiceDesc(audioInfo.voiceDesc);
                            voice.setVoicePath(AppUtils.toAudioUrl(audioInfo.voicePath));
                            voice.setVoiceLength(audioInfo.voiceLength);
                            voice.setVoiceSize(audioInfo.voiceSize);
                            voice.setVoiceType(audioInfo.voiceType);
                            if (audioInfo.voiceType == 2) {
                                voice.setVoicePath("http://vod.example/voice/" + audioInfo.voicePath);
                            } else {
                                voice.setVoicePath(AppUtils.toAudioUrl(audioInfo.voicePath));
                            }
                            if (audioInfo.voicePic != null && !audioInfo.voicePic.isEmpty()) {
                                List<String> smallPics = new ArrayList<>();
                                for (String pic : audioInfo.voicePic) {
                                    smallPics.add(AppUtils.toImageUrl(pic));
                                }
                                voice.setVoicePics(StringUtils.joinStrings(smallPics));
                            }
                            if (audioInfo.largeVoicePic != null && !audioInfo.largeVoicePic.isEmpty()) {
                                List<String> largePics = new ArrayList<>();
                                for (String pic : audioInfo.largeVoicePic) {
                                    largePics.add(AppUtils.toImageUrl(pic));
                                }
                                voice.setLargeVoicePics(StringUtils.joinStrings(largePics));
                            }

                            voice.setDuration(audioInfo.playCount);
                            voice.setForwardCount(audioInfo.forwardCount);
                            voice.setBitrate(audioInfo.likeCount);
                            voice.setCommentCount(audioInfo.commentCount);
                            if (audioInfo.forwardUserId == null) {
                                voice.setForwardUserId(0);
                                voice.setForwardNickname(null);
                                voice.setForwardLevel(0);
                                voice.setForwardAvatar(null);
                                voice.setForwardComment(null);
                            } else {
                                voice.setForwardUserId(audioInfo.forwardUserId);
                                voice.setForwardNickname(audioInfo.forwardNickname);
                                voice.setForwardLevel(audioInfo.forwardLevel);
                                voice.setForwardAvatar(audioInfo.forwardAvatar);
                                voice.setForwardComment(audioInfo.forwardComment);
                            }

                            voice.setReleaseTime(audioInfo.releaseTime);
                            voice.setLikeState(audioInfo.likeState);
                            voice.setPublicState(audioInfo.publicState);
                            voice.setOwnerId(AppApplication.currentUser.getUserId());
                            voice.setLastReqTime(time);
                            voices.add(voice);
                        }
                        // insertAll is skipped for a batch that returned no records.
                        if (voices.size() > 0)
                            store.insertAll(voices);
                        // The chain ends once both slices have reached their list ends. Only then
                        // is the time saved, so a chain stopped by an error keeps the older time,
                        // and the next sync requests the same changes again. The final reload uses
                        // isFirst true for a load-more and false otherwise, and clears
                        // loadingMore.
                        if (endIndex >= voiceIds.size() && liveEndIndex >= liveIds.size()) {
                            prefs.setUpdateTime("release_voice", time);
                            if (loadingMore) {
                                loadLocalVoices(true);
                                loadingMore = false;
                            } else {
                                loadLocalVoices(false);
                            }
                        } else {
                            // Continues from this batch's end indexes, so each id is requested
                            // once along the chain.
                            new InitBatchThread(endIndex, VoiceListLoader.this.voiceIds, liveEndIndex, liveIds).start();
                        }
                    } else {
                        // A non-200 state stops the batches and reaches the view through the
                        // handler, as the page request's does.
                        notifyError(resp.state.intValue(), resp.msg);
                    }
                } catch (Exception e) {
                    // A failure here stops the chain without a message to the view and without
                    // saving the time.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int error) {
            // A first-ever sync (lastReqTime 0) with no network reports it as such. Every other
            // error also stops the batches and is reported with no text.
            if (lastReqTime == 0 && error == 504) {
                notifyError(error, context.getResources().getString(R.string.noNetwork));
            } else {
                notifyError(error, "");
            }
        }
    }

}
