package com.fenbenix.mvp.presenter;

/**
 * The device's replies to a cache request and to a delete request (state and message), or a send error code.
 */
public interface HwVoiceCacheListener {
    void onCacheResult(Long state, String msg);

    void onDeleteResult(Long state, String msg);

    void onStatus(int status);
}
