package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumDetail;

import java.util.List;

/**
 * Delivers a count and a list of AlbumDetail items as separate calls.
 */
public interface CountCallback  {
    void onCount(int count);
    void onLoaded(List<AlbumDetail> albums);
}
