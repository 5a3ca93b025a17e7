package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.ArrayList;

/**
 * Receives playback results: status codes, a single item, or a whole album list.
 */
public interface PlayCallback {

    void onStatus(int code);

    void onPlay(String anchorName, Long id);

    void onPlayList(String anchorName, Long id, ArrayList<Audio> albumVoiceList);
}
