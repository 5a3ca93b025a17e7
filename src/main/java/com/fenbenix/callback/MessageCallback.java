package com.fenbenix.callback;

import com.fenbenix.model.Broadcast;
import com.fenbenix.model.ItemPage;

/**
 * Gets private-message events: new pushes and loaded history.
 */
public interface MessageCallback {
    void onStart();

    void onMessageReceived(Broadcast msg);

    void onHistoryLoaded(ItemPage messages);

    void onError(String error);
}
