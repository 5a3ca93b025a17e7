/*
 * Delivers DownloadTask items with a complete flag, or an error code and message.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.model.DownloadTask;

import java.util.List;

public interface FeedCallback {
    void onLoaded(List<DownloadTask> tasks, boolean complete);

    void onError(int code, String message);
}
