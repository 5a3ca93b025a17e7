package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives one page of an album's voices with the total count, or a status code.
 */
public interface TrackListCallback {
    void onStatus(int code);

    void onTrackList(List<Audio> audioList, Long allCount);
}
