package com.fenbenix.ad.callback;

import com.fenbenix.model.SongDetail;

import java.util.List;

public interface PageListCallback {
    /**
     * Gives one page of users with the page number and page count (0 and 0 for recommended users).
     */
    void onLoaded(List<SongDetail> songDetails, int page, int pageCount);

    void onError(int code);
}
