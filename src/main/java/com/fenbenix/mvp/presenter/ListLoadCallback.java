package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

public interface ListLoadCallback {
    /**
     * Gives the page's voices, every voice of the list by id and type, and the total count.
     */
    void onLoaded(List<Audio> audioList, List<Audio> allVoices, Long totalCount);
    void onStatus(int statusType);
}
