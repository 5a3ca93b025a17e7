package com.fenbenix.mvp.presenter;

/**
 * The device's reply to a local-voice download request (state and message), or a send error code.
 */
public interface HwVoiceListener {
    void onDownloadResult(Long state, String msg);

    void onStatus(int status);
}
