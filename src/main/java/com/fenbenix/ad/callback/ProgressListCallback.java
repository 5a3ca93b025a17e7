package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;

import java.util.List;

public interface ProgressListCallback {
    /**
     * Gives the state of a vote reply (200 when accepted); onLoadError gives a request error code.
     */
    void onVoted(long state);
    void onLoadError(int code);
    /**
     * Gives one page of Audio items with the page number and page count (0 and 0 for example voices).
     */
    void onLoaded(List<Audio> datas,int page,int pageCount);
    void onLoaded(AlbumDetail allDetail);
}
