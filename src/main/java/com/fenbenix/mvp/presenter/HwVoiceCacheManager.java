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
    /**
     * The requester gets this manager as its listener, so its results come back through the
     * overrides below.
     */
    private final VoiceCacheRequester cacheHelper;
    private Context context;
    private AudioListPresenter listener;

    public HwVoiceCacheManager(Context context, AudioListPresenter listener) {
        this.context = context;
        this.listener = listener;
        this.cacheHelper = new VoiceCacheRequester(this.context, this);
    }

    public void cacheVoices(String status, Long bid, List<Long> cacheIds, List<HwCacheVoiceReq.ObjVoice> objVoices) {
        cacheHelper.cacheVoices(status, bid, cacheIds, objVoices);
    }

    /**
     * Despite the name, this forwards to deleteDownloadedVoices with the given audios.
     */
    public void cacheVoiceItems(String status, Long bid, List<Audio> audios) {
        cacheHelper.deleteDownloadedVoices(status, bid, audios);
    }

    public void removeVoices(String status, Long bid, List<Long> ids) {
        cacheHelper.deleteSdVoices(status, bid, ids);
    }

    /**
     * Argument order is swapped here: the presenter takes the cache string first, then bid.
     */
    @Override
    public void onVoiceLoaded(Long bid, String cache) {
        listener.onSuccess(cache, bid);
    }

    @Override
    public void onVoiceRemoved(Long bid, String cache) {
        listener.onFailure(cache, bid);
    }

    @Override
    public void onStatus(int status) {
        listener.onStatus(status);
    }
}
