package com.fenbenix.mvp.presenter;

import com.fenbenix.model.DetailInfo;

import java.util.List;

/**
 * Callback for a play list page plus a status code.
 */
public interface PlayListListener {
    void onPlayListChanged(List<DetailInfo> list, int page);

    void onStatus(int status);
}
