package com.fenbenix.callback;

import com.fenbenix.model.ItemInfo;

import java.util.List;

/**
 * A view that shows a conversation list: showMessages replaces the list, and appendMessages adds
 * to it.
 */
public interface ConversationView {
    void onLoadStarted();

    void showMessages(List<ItemInfo> messages);

    void showError(String message);

    void appendMessages(List<ItemInfo> messages);
}
