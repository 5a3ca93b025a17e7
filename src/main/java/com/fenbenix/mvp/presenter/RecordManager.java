/*
 * Loads one page of a device's custom voice list through a CustomVoiceListRequester. The manager
 * acts as the requester's RecordListener and forwards its replies to a ListLoadCallback.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.CustomVoiceListRequester;
import com.fenbenix.model.Audio;

import java.util.List;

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
     * This takes the user id before the serial number, unlike the other managers, which take the
     * serial first.
     */
    public void loadCustomVoices(Long userId, String serialNum, Long page, Long pageSize) {
        manager.requestCustomVoiceList(userId, serialNum, page, pageSize);
    }

    @Override
    public void onVoicesLoaded(List<Audio> list, List<Audio> allVoices, Long totalCount) {
        // onVoicesLoaded becomes onLoaded; the page, the full list and the total are passed on
        // unchanged.
        listener.onLoaded(list, allVoices, totalCount);
    }

    @Override
    public void onStatus(int status) {
        listener.onStatus(status);
    }
}
