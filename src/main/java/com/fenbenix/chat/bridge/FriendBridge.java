package com.fenbenix.chat.bridge;

import com.fenbenix.contract.ProgressCallbacks;
import com.fenbenix.model.KeyValue;

import java.util.List;

/**
 * 将好友相关请求结果转发给视图
 */
public class FriendBridge {

    private ProgressCallbacks.Sync listener;
    private ProgressCallbacks.Request service;

    public FriendBridge(ProgressCallbacks.Sync listener, ProgressCallbacks.Request service) {
        this.listener = listener;
        this.service = service;
    }

    /**
     * Only the list result and errors reach the view.
     */
    public void loadFriends(long profileId) {
        service.loadTags(profileId, new ProgressCallbacks.Result() {
            @Override
            public void onTags(List<KeyValue> keyValue) {
                listener.showTags(keyValue);
            }

            @Override
            public void onLiveStarted(long liveId, String pushAddress) {

            }

            @Override
            public void onLiveClosed(int state) {

            }

            @Override
            public void onError(int recordId, int nativeId, String msg) {
                // The error message text is dropped; only the two ids are forwarded.
                listener.showError(recordId, nativeId);
            }
        });
    }

    public void searchFriends(String name, String mKey, long art, long onlineId, long resId) {
        // Only the single search result and errors are forwarded.
        service.startLive(name, mKey, art, onlineId, resId, new ProgressCallbacks.Result() {
            @Override
            public void onTags(List<KeyValue> keyValue) {

            }

            @Override
            public void onLiveStarted(long liveId, String pushAddress) {
                listener.onLiveStarted(liveId, pushAddress);
            }

            @Override
            public void onLiveClosed(int state) {

            }

            @Override
            public void onError(int recordId, int nativeId, String msg) {
                listener.showError(recordId, nativeId);
            }
        });
    }
}
