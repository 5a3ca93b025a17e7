package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives one page of voices with the total count, or a status code.
 */
public interface AudioListCallback {
    void onVoiceList(List<Audio> audioList, Long allCount);

    void onStatus(int code);
}
