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
        service.query(profileId, new ProgressCallbacks.Result() {
            @Override
            public void onResult(List<KeyValue> keyValue) {
                listener.update(keyValue);
            }

            @Override
            public void onComplete(long resId, String resourceName) {

            }

            @Override
            public void onProgress(int code) {

            }

            @Override
            public void onError(int recordId, int nativeId, String msg) {
                // The error message text is dropped; only the two ids are forwarded.
                listener.update(recordId, nativeId);
            }
        });
    }

    public void searchFriends(String name, String mKey, long art, long onlineId, long resId) {
        // Only the single search result and errors are forwarded.
        service.query(name, mKey, art, onlineId, resId, new ProgressCallbacks.Result() {
            @Override
            public void onResult(List<KeyValue> keyValue) {

            }

            @Override
            public void onComplete(long resId, String resourceName) {
                listener.update(resId, resourceName);
            }

            @Override
            public void onProgress(int code) {

            }

            @Override
            public void onError(int recordId, int nativeId, String msg) {
                listener.update(recordId, nativeId);
            }
        });
    }
}
