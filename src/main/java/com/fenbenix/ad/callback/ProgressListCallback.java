package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;

import java.util.List;

public interface ProgressListCallback {
    /**
     * Progress is a long, while the page count is an int.
     */
    void onProgress(long progress);
    void onPage(int pageCount);
    /**
     * Gives the Audio list with total and leftCount, which are separate values.
     */
    void onLoaded(List<Audio> datas,int total,int leftCount);
    void onLoaded(AlbumDetail allDetail);
}
