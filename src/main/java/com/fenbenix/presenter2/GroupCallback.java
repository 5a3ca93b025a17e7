package com.fenbenix.presenter2;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives voice pages passed on by GroupPresenter and ItemPresenter.
 */
public interface GroupCallback {
    void onVoiceList(List<Audio> voices, int page, int pageCount);

    void onStatus(int code);

}
