package com.fenbenix.contract;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Every nested interface has one abstract method, so each can be a lambda.
 */
public interface AlbumCallbacks {

    interface Result {
        void onResult(List<Album> albumList);
    }

    interface Request {
        /**
         * requestType 1 loads the albums of a topic (listId is the topic id).
         */
        void load(int requestType, long userId, long listId, int page, int pageSize, Result result);
    }

    interface Sync {
        void load(int requestType, long userId, long listId, long timestamp, int page, int pageSize);
    }

    interface Sender {
        void showAlbums(List<Album> albumList);
    }

}
