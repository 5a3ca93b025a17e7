/*
 * Listener that receives a list of Broadcast items, with start and message hooks.
 */
package com.fenbenix.h.h.callback;

import com.fenbenix.model.Broadcast;

import java.util.List;

public interface ResultCallback {
    void onStart();

    void onLoaded(List<Broadcast> list);

    void onMessage(String msg);
}
