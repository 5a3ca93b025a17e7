package com.fenbenix.hardware.listener;

import com.fenbenix.ad.callback.ShareCallback;

/**
 * Adds the signal LogoutPresenter sends once the user state is reset after logout.
 */
public interface SessionReadyListener extends ShareCallback {
    void onLoggedOut();
}
