/*
 * Loads pages of voice recordings for an album, reports them to a ReplyView, and records album
 * clicks. loadVoices sends the list request from a new background thread. parseVoices decodes the
 * response into Audio objects, marks each one's download state through DownloadAudioDao, and
 * passes the reused voices list and page count to the listener. The lastReqTime field links
 * consecutive page requests: it is zeroed for page one and replaced from each non-empty response.
 * clickAlbum updates the local subscription record and notifies the server; it does not depend on
 * the paging state.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.album.req.AlbumVoiceListReq;
import Jjd.messagePush.vo.album.resp.AlbumVoiceListResp;
import Jjd.messagePush.vo.mainpage.req.ClickAlbumReq;
import Jjd.messagePush.vo.mainpage.resp.ClickAlbumResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.database.SubscribeAlbumDao;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.j.detail.ReplyView;

import java.util.ArrayList;
import java.util.List;

public class AlbumVoiceLoader {

    /**
     * Server timestamp echoed on the next request; reset when page one is requested, so it
     * carries over only while paging forward.
     */
    private long lastReqTime; // 用于刷新数据
    /**
     * Updated only from responses that contain at least one voice, so an empty page reports the
     * previously stored count.
     */
    private long pageCount; // 总页数
    private int page; // 当前页
    private Context context;
    private ReplyView listener;

    /**
     * One list is reused for every page: parseVoices clears and refills it before each showItems
     * call. A listener that keeps the reference sees its contents replaced by the next response.
     */
    private ArrayList<Audio> voices = new ArrayList<>();
    /**
     * Looked up by voice id to set each Audio's downloadSaved flag.
     */
    private DownloadAudioDao localStore;

    public AlbumVoiceLoader(ReplyView listener, Context context) {
        this.listener = listener;
        this.context = context;
        localStore = new DownloadAudioDao(context);
    }

    /**
     * Requests one page of voices sorted by time in the given order, sending album.getBeginTime()
     * as the album type. For example, page 1 sends lastReqTime 0, while page 2 sends the value
     * saved from the page-one response.
     */
    public void loadVoices(final Album album, int page, int pageSize, final String order) {
        if (page == 1) {
            lastReqTime = 0;
        }
        this.page = page;
        // The request is built and sent on a new thread for each call. The page and pageSize used
        // here are the method parameters, not the fields.
        new Thread() {
            @Override
            public void run() {
                AlbumVoiceListReq req = new AlbumVoiceListReq.Builder()
                        .userId(AppApplication.currentUser.getUserId())
                        .albumId(album.getId())
                        .lastReqTime(lastReqTime)
                        .page(page)
                        .pageSize(pageSize)
                        .orderBy("time")
                        .order(order)
                        .albumType(album.getBeginTime())
                        .build();
                SessionManager.getInstance(context).sendBytes(
                        -267849721, req.toByteArray(), new MessageCallback() {
                            @Override
                            public void onConnected() {
                            }

                            @Override
                            public void onMessage(Frame frame) {
                                // Frames without a payload are dropped without notifying the
                                // listener.
                                if (null != frame && frame.getMsg()!=null) {
                                        parseVoices(frame);
                                }
                            }
                            @Override
                            public void onError3(int errorType) {

                                listener.showError(errorType);
                            }
                        });
            }
        }.start();

    }

    /**
     * Ignores frames of other types. Decode exceptions are only printed, so in that case the
     * listener receives neither items nor an error.
     */
    private void parseVoices(Frame frame) {
        if (frame.getMsgType() == -267849721) {
            try {
                AlbumVoiceListResp resp = PushHandler.getInstance()
                        .wire.parseFrom(frame.getMsg(), AlbumVoiceListResp.class);
                voices.clear();
                List<AlbumVoiceListResp.ObjVoice> objVoice = resp.result.objVoice;
                // An empty result leaves lastReqTime and pageCount unchanged, but the cleared,
                // empty list still reaches showItems below.
                if (!objVoice.isEmpty() && objVoice.size() > 0) {
                    lastReqTime = resp.result.lastReqTime;
                    pageCount = resp.result.pageCount;
                    for (AlbumVoiceListResp.ObjVoice voice : objVoice) {
                        Audio audio = new Audio();
                        audio.setUserId(voice.userId);
                        audio.setNickname(voice.nickname);
                        audio.setAvatar(AppUtils.toImageUrl(voice.avatar));
                        audio.setVoiceId(voice.voiceId);
                        audio.setCategory("AlbumDetailsActivity");
                        audio.setVoiceLength(voice.voiceLength);
                        audio.setVoiceName(voice.voiceName);
                        audio.setVoicePath(AppUtils.toAudioUrl(voice.voicePath));
                        audio.setVoiceSize(voice.voiceSize);
                        audio.setReleaseTime(voice.releaseTime);
                        audio.setPlayCount(voice.playCount);
                        audio.setShareCount(voice.albumId);
                        audio.setLevel(voice.level);
                        audio.setIsPublic(true);
                        // Only the first picture is used; when there is none, the audio image
                        // stays unset.
                        if (null != voice.voicePic && voice.voicePic.size() > 0) {
                            audio.setAudioImage("" + AppUtils.toImageUrl(voice.voicePic.get(0)));
                        }
                        // The voice id is narrowed to int for the DAO lookup; a non-null save path
                        // sets downloadSaved to true.
                        if (localStore.getSavePath((int) audio.getVoiceId()) != null) {
                            audio.setDownloadSaved(true);
                        } else {
                            audio.setDownloadSaved(false);
                        }

                        voices.add(audio);
                    }
                }
                listener.showItems(voices, pageCount);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    // 点击专辑
    public void clickAlbum(long userId, long albumId) {
        // Only albums already subscribed locally set the shared subscribedAlbumClicked flag and
        // have their clickTime updated to the current Unix time. The server request below is sent
        // in every case.
        SubscribeAlbumDao subscribeAlbumDao = new SubscribeAlbumDao(context);
        if (subscribeAlbumDao.isSubscribed("" + albumId, "" + userId)) {
            AppUtils.subscribedAlbumClicked = true;
            String keys[] = new String[]{"clickTime"};
            String values[] = new String[]{"" + DateUtils.currentUnixTime()};
            subscribeAlbumDao.updateAlbum("" + albumId, "" + userId, keys, values);
        }

        ClickAlbumReq req = new ClickAlbumReq.Builder()
                .userId(userId)
                .albumId(albumId)
                .build();
        SessionManager.getInstance(context).sendBytes(-268177391, req.toByteArray(), new MessageCallback() {

            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (null != frame) {
                    if (frame.getMsgType() == -268177391) {
                        try {
                            ClickAlbumResp resp = PushHandler.getInstance()
                                    .wire.parseFrom(frame.getMsg(), ClickAlbumResp.class);
                            long state = resp.state;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError3(int errorType) {
            }
        });
    }

    /**
     * Forwards LoadState events to handleEvent unchanged.
     */
    public void onEventMainThread(LoadState event) {
        handleEvent(event);
    }

    /**
     * Does nothing in this class; because it is protected, a subclass can override it to react to
     * events forwarded by onEventMainThread.
     */
    protected void handleEvent(LoadState event) {}
}
