package com.fenbenix.j.callback;

import com.fenbenix.model.SongRef;

import java.util.List;

/**
 * Same shape as PageCallback; SyncSettingsBridge relays one to the other.
 */
public interface PageListener
{
    void onPage(List<SongRef> song, int code, long id);

    void onError(int error);
}
