package com.fenbenix.mvp.presenter;

import java.util.ArrayList;

import com.fenbenix.model.Audio;

public interface AudioPlayListener {
    void onCustomVoicesDeleted(String msg, Long state);
    void onCustomVoicesAdded(String msg, Long state, ArrayList<Audio> audioList);
    /**
     * Gives the error code of a request that could not be sent.
     */
    void onStatus(int statusType);
}
