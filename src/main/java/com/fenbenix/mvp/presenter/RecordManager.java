package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.CustomVoiceListRequester;
import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Thin relay: requests go to CustomVoiceListRequester and its results are passed unchanged to the
 * ListLoadCallback.
 */
public class RecordManager implements RecordListener {
    private final CustomVoiceListRequester manager;
    private Context context;
    private ListLoadCallback listener;

    public RecordManager(Context context, ListLoadCallback listener) {
        this.context = context;
        this.listener = listener;
        this.manager = new CustomVoiceListRequester(this.context, this);
    }

    /**
     * Arguments are passed on in the order page, status, limit, bid.
     */
    public void startRecord(Long page, String status, Long limit, Long bid) {
        manager.requestCustomVoiceList(page, status, limit, bid);
    }

    @Override
    public void onRecordsReady(List<Audio> list, List<Audio> downloadedVoice, Long page) {
        listener.onLoaded(list, downloadedVoice, page);
    }

    @Override
    public void onStatus(int status) {
        listener.onStatus(status);
    }
}
