package com.fenbenix.j.callback;

import com.fenbenix.model.SongRef;

import java.util.List;

/**
 * Same shape as PageCallback; SyncSettingsBridge relays one to the other.
 */
public interface PageListener
{
    void onPage(List<SongRef> refs, int page, long pageCount);

    void onError(int error);
}
