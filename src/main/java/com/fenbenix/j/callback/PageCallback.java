package com.fenbenix.j.callback;

import com.fenbenix.model.SongRef;

import java.util.List;

/**
 * Receives one page of song refs, or an empty result with a code.
 */
public interface PageCallback
{
    void onPage(List<SongRef> info, int code, long id);
    
    void onEmpty(int code);

}
