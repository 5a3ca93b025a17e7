package com.fenbenix.contract;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Nested interfaces are implicitly public and static.
 */
public interface PlayCallbacks {

    interface Result {
        void onResult(List<Album> albumList, int size);
        void onError(int code, String errMessage);
    }

    interface Request extends LifecycleCallbacks {
        void load(long userId, int page, int playCount, Result result);
    }

    interface Sender extends ActionCallbacks {
        /**
         * send(list) binds to the one-argument overload below, and send(list, 0) binds here.
         */
        void send(List<Album> albumList, int error);
        void flush();
        void send(List<Album> dataList);
    }

    interface Sync extends RefreshCallbacks{

        /**
         * sync(1L, 2, 3) picks this (long, int, int) overload, while sync(1L, 2L, 3L) picks the
         * (long, long, long) one. An int literal widens only when no exact int match exists.
         */
        void sync(long userId, int importance, int pageSize);
        void sync(long userId, long displayName, long lastModified);

    }

}
