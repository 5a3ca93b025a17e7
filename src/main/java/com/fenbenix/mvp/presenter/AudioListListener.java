package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives an album's voice list for an account, or a status code.
 */
public interface AudioListListener {


    void onVoiceList(List<Audio> albumVoiceList, Long accountId);

    void onStatus(int code);
}
