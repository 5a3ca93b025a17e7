package com.fenbenix.ad.callback;

import com.fenbenix.util.UploadError;

/**
 * Reports a failed request: a code (0 or the request's message type), the UploadError kind and a
 * message.
 */
public interface ShareCallback {
    void onError(int code, UploadError uploadError, String text);
}
