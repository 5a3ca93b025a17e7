package com.fenbenix.mvp.presenter;

public interface AudioListPresenter {
    /**
     * The device's reply to a cache request and to a delete request: its message and state.
     */
    void onCacheResult(String msg, Long state);
    void onDeleteResult(String msg, Long state);
    void onStatus(int statusType);
}
