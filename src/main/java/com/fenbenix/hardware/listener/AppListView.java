package com.fenbenix.hardware.listener;

import com.fenbenix.model.Song;
import com.fenbenix.ad.callback.ShareCallback;

import java.util.List;

/**
 * app数据回调
 */

public interface AppListView extends ShareCallback {

    /**
     * Delivers one page of recommended apps in one call.
     */
    void onAppsLoaded(List<Song> apps);

}
