package com.fenbenix.hardware.listener;

import com.fenbenix.ad.callback.ShareCallback;

/**
 * Adds a readiness signal on top of the ShareCallback methods.
 */
public interface SessionReadyListener extends ShareCallback {
    void onSessionReady();
}
