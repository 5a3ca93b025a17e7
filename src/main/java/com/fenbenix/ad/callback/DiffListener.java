package com.fenbenix.ad.callback;

import com.fenbenix.model.QualityLevel;

import java.util.List;

/**
 * The view's side of DiffCallback: PagePresenter passes each call on unchanged.
 */
public interface DiffListener {
    void onError(int code);

    void onLoaded(List<QualityLevel> items, List<QualityLevel> recommendItems);
}
