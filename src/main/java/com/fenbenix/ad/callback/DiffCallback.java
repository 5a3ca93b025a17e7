package com.fenbenix.ad.callback;

import com.fenbenix.model.QualityLevel;

import java.util.List;

/**
 * Gives the subscription list items and the recommended items (both null once album updates are
 * saved), or an error code.
 */
public interface DiffCallback {
    void onError(int code);
    void onLoaded(List<QualityLevel> items, List<QualityLevel> recommendItems);
}
