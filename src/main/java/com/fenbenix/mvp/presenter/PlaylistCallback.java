package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Hardware;

import java.util.List;

/**
 * Receives the device playlist or a status code.
 */
public interface PlaylistCallback {
    void onStatus(int code);


    void onPlaylist(List<Hardware> playlist);


}
