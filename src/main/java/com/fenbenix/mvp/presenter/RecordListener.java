package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Callback for a page of a device's custom play list: its voices, every voice of the list by id
 * and type, and the total count.
 */
public interface RecordListener {
    void onVoicesLoaded(List<Audio> list, List<Audio> allVoices, Long totalCount);

    void onStatus(int status);
}
