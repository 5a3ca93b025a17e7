/*
 * Listener that receives one Group, or a text message instead.
 */
package com.fenbenix.h.h.callback;

import com.fenbenix.model.Group;

public interface ItemCallback {
    void onItem(Group item);

    void onMessage(String msg);
}
