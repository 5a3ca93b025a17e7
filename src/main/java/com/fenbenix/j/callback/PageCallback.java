package com.fenbenix.j.callback;

import com.fenbenix.model.SongRef;

import java.util.List;

/**
 * Receives one page of song refs, or the error code of a failed load.
 */
public interface PageCallback
{
    void onPage(List<SongRef> refs, int page, long pageCount);
    
    void onError(int code);

}
