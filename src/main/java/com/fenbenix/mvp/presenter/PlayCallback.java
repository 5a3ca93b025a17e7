package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.ArrayList;

/**
 * Receives the replies to deleting and adding custom play list voices (message, state and the added
 * voices), or a send error code.
 */
public interface PlayCallback {

    void onStatus(int code);

    void onCustomVoicesDeleted(String msg, Long state);

    void onCustomVoicesAdded(String msg, Long state, ArrayList<Audio> audioList);
}
