package com.fenbenix.mvp.presenter;

/**
 * Callback for a voice page load, reporting the page and a vid string, plus a status code.
 */
public interface HwVoiceListener {
    void onVoiceLoaded(Long page, String vid);

    void onStatus(int status);
}
