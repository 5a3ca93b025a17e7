package com.fenbenix.mvp.presenter;

import java.util.ArrayList;

import com.fenbenix.model.Audio;

public interface AudioPlayListener {
    void onPlay(String serialNum, Long fileId);
    void onPlayList(String serialNum, Long fileId, ArrayList<Audio> audioList);
    /**
     * Gives a status code for the audio request.
     */
    void onStatus(int statusType);
}
