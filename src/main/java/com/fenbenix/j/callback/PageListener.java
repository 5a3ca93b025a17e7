package com.fenbenix.j.callback;

import com.fenbenix.model.SongRef;

import java.util.List;

/**
 * Same shape as PageCallback, but it reports errors instead of empty results.
 */
public interface PageListener
{
    void onPage(List<SongRef> song, int code, long id);

    void onError(int error);
}
