/*
 * Sends voice cache and delete requests for a device through a VoiceCacheRequester, then relays
 * the replies to an AudioListPresenter. The constructor registers this manager as the requester's
 * HwVoiceCacheListener, so replies come back through onCacheResult, onDeleteResult and onStatus.
 * The three request methods pass their arguments straight on without checking them.
 */
package com.fenbenix.mvp.presenter;

import Jjd.messagePush.vo.hardware.req.HwCacheVoiceReq;

import android.content.Context;

import com.fenbenix.hardware.VoiceCacheRequester;
import com.fenbenix.model.Audio;

import java.util.List;

/**
 * 声音缓存管理
 */

public class HwVoiceCacheManager implements HwVoiceCacheListener {
    private final VoiceCacheRequester cacheHelper;
    private Context context;
    private AudioListPresenter listener;

    public HwVoiceCacheManager(Context context, AudioListPresenter listener) {
        this.context = context;
        this.listener = listener;
        // context is assigned first because it is read here, and passing this as the listener is
        // what routes replies back to the presenter.
        this.cacheHelper = new VoiceCacheRequester(this.context, this);
    }

    public void cacheVoices(String serialNum, Long userId, List<Long> cacheIds, List<HwCacheVoiceReq.ObjVoice> objVoices) {
        cacheHelper.cacheVoices(serialNum, userId, cacheIds, objVoices);
    }

    public void deleteDownloadedVoices(String serialNum, Long userId, List<Audio> audios) {
        cacheHelper.deleteDownloadedVoices(serialNum, userId, audios);
    }

    /**
     * SD voices are named by plain ids, while downloaded voices are named by Audio objects; both
     * requests go to the same requester.
     */
    public void deleteSdVoices(String serialNum, Long userId, List<Long> ids) {
        cacheHelper.deleteSdVoices(serialNum, userId, ids);
    }

    /**
     * Argument order is swapped here: the presenter takes the message first, then the state.
     */
    @Override
    public void onCacheResult(Long state, String msg) {
        listener.onCacheResult(msg, state);
    }

    @Override
    public void onDeleteResult(Long state, String msg) {
        // Same swap as onCacheResult: the message goes first, then the state.
        listener.onDeleteResult(msg, state);
    }

    @Override
    public void onStatus(int status) {
        listener.onStatus(status);
    }
}
