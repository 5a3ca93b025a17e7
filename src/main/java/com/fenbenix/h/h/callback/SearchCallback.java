package com.fenbenix.h.h.callback;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Listener for audio search results, which come with a cursor and a total count.
 */
public interface SearchCallback {
    void onStart();

    void onLoaded(List<Audio> items, long cursor, int total);

    void onMessage(String msg);
}
