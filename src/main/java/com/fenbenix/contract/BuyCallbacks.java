package com.fenbenix.contract;

import com.fenbenix.model.Album;

/**
 * Sync and Request inherit release, and Sender the action hooks.
 */
public interface BuyCallbacks {

    interface Sync extends RefreshCallbacks {
        void sync(long trackId, long userId, long time);

        /**
         * The two sync overloads differ at the second argument (long versus Album).
         */
        void sync(long trackId, Album album, long userId);
    }

    interface Result {
        void onError(int code, String errMessage);

        void onResult(Album album);
    }

    interface Request extends LifecycleCallbacks {
        /**
         * The Album is passed together with its trackId and userId; the Result receives onResult
         * or onError.
         */
        void load(long trackId, Album album, long userId, Result result);
    }

    interface Sender extends ActionCallbacks {
        void send(Album album);

        void flush();
    }
}
