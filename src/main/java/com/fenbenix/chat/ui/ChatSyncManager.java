/*
 * Wraps the PrivateMsgManager singleton for the conversation list. refresh loads the current
 * user's conversations and relays them to an optional ConversationView, while the other methods
 * pass straight through to the singleton. A refresh that yields at least one conversation also
 * posts a TextHolder on the default EventBus.
 */
package com.fenbenix.chat.ui;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.ConversationView;
import com.fenbenix.callback.PrivateMsgManager;
import com.fenbenix.model.ItemInfo;
import com.fenbenix.model.TextHolder;

import java.util.List;

public class ChatSyncManager {
    /**
     * May stay null. Every relay in refresh checks it, so results that arrive while it is unset
     * are dropped.
     */
    ConversationView listener;

    public void setListener(ConversationView listener) {
        this.listener = listener;
    }

    public void removeItem(long friendId) {
        PrivateMsgManager.getInstance().markConversationRead(friendId);
    }

    public void refresh(boolean isLogin) {
        // AppApplication.currentUser must already be set. An inner view is passed instead of
        // listener so the null checks and the EventBus post can run around each result.
        PrivateMsgManager.getInstance().loadMessages(AppApplication.currentUser.getUserId(), isLogin, new ConversationView() {
            @Override
            public void onLoadStarted() {
            }

            @Override
            public void showMessages(List<ItemInfo> conversations) {
                if (listener != null) {
                    listener.showMessages(conversations);
                }
                try {
                    // The listener is updated before this point, so a null or empty list only
                    // skips the post, and an exception from posting is printed and swallowed.
                    if (conversations != null && conversations.size() > 0) {
                        EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showError(String error) {
                if (listener != null) {
                    listener.showError(error);
                }
            }

            @Override
            public void appendMessages(List<ItemInfo> r) {
                if (listener != null) {
                    listener.appendMessages(r);
                }
            }
        });
    }

    public void pullReadState() {
        PrivateMsgManager.getInstance().pullReadState();
    }

    public synchronized void release(){
        PrivateMsgManager.getInstance().release();
    }

}
