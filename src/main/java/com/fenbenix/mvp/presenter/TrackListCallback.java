package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives a track list for an account, or a status code.
 */
public interface TrackListCallback {
    void onStatus(int code);

    void onTrackList(List<Audio> audioList, Long accountId);
}
