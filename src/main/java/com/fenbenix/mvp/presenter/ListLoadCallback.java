package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

public interface ListLoadCallback {
    /**
     * Gives the page list, the selected items and the page id.
     */
    void onLoaded(List<Audio> audioList, List<Audio> selectedList, Long pageId);
    void onStatus(int statusType);
}
