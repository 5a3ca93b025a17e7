/*
 * Delivers Audio items with their page number, plus load-start and error signals.
 */
package com.fenbenix.callbacks;

import com.fenbenix.model.Audio;

import java.util.List;

public interface PagedCallback {
    void onError(String error);

    void onLoaded(List<Audio> audios, int page);

    void onLoadStart();
}
