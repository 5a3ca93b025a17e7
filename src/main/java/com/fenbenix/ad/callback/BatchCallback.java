package com.fenbenix.ad.callback;

import com.fenbenix.model.SongDetail;

import java.util.List;

public interface BatchCallback {
    /**
     * Passes the SongDetail list with two separate counts, totalCount and localCount.
     */
    void onLoaded(List<SongDetail> details, int totalCount, int localCount);
    void onBatchDone(int count);
}
