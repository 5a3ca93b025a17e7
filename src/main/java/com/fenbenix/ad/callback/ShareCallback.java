package com.fenbenix.ad.callback;

import com.fenbenix.util.UploadError;

/**
 * Gives an int result together with an UploadError and a text.
 */
public interface ShareCallback {
    void onShared(int success, UploadError uploadError, String text);
}
