package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives an audio list for an account, or a status code.
 */
public interface AudioListCallback {
    void onVoiceList(List<Audio> audioList, Long accountId);

    void onStatus(int code);
}
