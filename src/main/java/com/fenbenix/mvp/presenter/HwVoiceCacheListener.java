package com.fenbenix.mvp.presenter;

/**
 * Callback for cache changes keyed by bid, reporting loaded and removed entries and a status code.
 */
public interface HwVoiceCacheListener {
    void onVoiceLoaded(Long bid, String cache);

    void onVoiceRemoved(Long bid, String cache);

    void onStatus(int status);
}
