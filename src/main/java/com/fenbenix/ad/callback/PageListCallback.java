package com.fenbenix.ad.callback;

import com.fenbenix.model.SongDetail;

import java.util.List;

public interface PageListCallback {
    /**
     * totalCount is passed both with the list and alone through onCount.
     */
    void onLoaded(List<SongDetail> songDetails, int totalCount, int localCount);

    void onCount(int totalCount);
}
