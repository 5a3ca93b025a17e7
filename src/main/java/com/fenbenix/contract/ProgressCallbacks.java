/*
 * Contracts for starting a live from a name, cover, tag id and begin time, and for loading the tag
 * list. Both Request methods report to a Result. Result.onError adds a message to the requestType
 * and state that Sync.showError takes, and Result.onLiveClosed has no counterpart on Sync.
 */
package com.fenbenix.contract;

import com.fenbenix.model.KeyValue;

import java.util.List;

public interface ProgressCallbacks {

    interface Sync {
        /**
         * requestType 1: loading the tags failed; 2: starting the live failed.
         */
        void showError(int requestType, int state);
        void onLiveStarted(long liveId, String pushAddress);
        void showTags(List<KeyValue> tags);
    }

    interface Result {
        void onLiveClosed(int state);
        void onError(int requestType, int state, String message);
        void onLiveStarted(long liveId, String pushAddress);
        void onTags(List<KeyValue> tags);
    }

    interface Request {
        void loadTags(long userId, Result result);
        void startLive(String liveName, String liveCover, long tagId, long userId, long beginTime, Result result);
    }

}
