package com.fenbenix.h.h.callback;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Listener for a group's voice list, which comes with the last request time and a group flag
 * (isMyself for a group, the user's role for a hardware group, 0 where neither is known).
 */
public interface SearchCallback {
    void onStart();

    void onLoaded(List<Audio> items, long lastReqTime, int groupFlag);

    void onMessage(String msg);
}
