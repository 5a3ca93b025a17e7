package com.fenbenix.hardware.listener;

import com.fenbenix.model.Song;
import com.fenbenix.ad.callback.ShareCallback;

import java.util.List;

/**
 * app数据回调
 */

public interface AppListView extends ShareCallback {

    /**
     * Delivers the device song list in one call.
     */
    void onDeviceList(List<Song> list);

}
