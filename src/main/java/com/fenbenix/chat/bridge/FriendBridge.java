/*
 * Passes tag loading and live starting to the request service and sends the outcome to the sync
 * listener. Each call builds its own anonymous Result in which only the callbacks for that request
 * forward anything. Callbacks of any other kind are left empty and are dropped. The bridge keeps
 * no state beyond the two collaborators that the constructor stores as given.
 */
package com.fenbenix.chat.bridge;

import com.fenbenix.contract.ProgressCallbacks;
import com.fenbenix.model.KeyValue;

import java.util.List;

/**
 * 将直播标签和开播请求结果转发给视图
 */
public class FriendBridge {

    private ProgressCallbacks.Sync listener;
    private ProgressCallbacks.Request service;

    /**
     * Neither argument is checked, and both are used on every call, so both must be non-null.
     */
    public FriendBridge(ProgressCallbacks.Sync listener, ProgressCallbacks.Request service) {
        this.listener = listener;
        this.service = service;
    }

    /**
     * Only the tag list and errors reach the view.
     */
    public void loadLiveTags(long userId) {
        service.loadTags(userId, new ProgressCallbacks.Result() {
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
            public void onError(int type, int code, String msg) {
                // The error message text is dropped; only the failure kind and code are forwarded.
                listener.showError(type, code);
            }
        });
    }

    public void startLive(String liveName, String liveCover, long tagId, long userId, long beginTime) {
        // Only the started live (id and address) and errors are forwarded.
        service.startLive(liveName, liveCover, tagId, userId, beginTime, new ProgressCallbacks.Result() {
            @Override
            public void onTags(List<KeyValue> keyValue) {

            }

            @Override
            public void onLiveStarted(long liveId, String pushAddress) {
                // The live id and push address reach the listener exactly as the service reported
                // them.
                listener.onLiveStarted(liveId, pushAddress);
            }

            @Override
            public void onLiveClosed(int state) {

            }

            @Override
            public void onError(int type, int code, String msg) {
                listener.showError(type, code);
            }
        });
    }
}
