package com.fenbenix.contract;

import com.fenbenix.model.Album;

/**
 * Sync and Request inherit release, and Sender the action hooks.
 */
public interface BuyCallbacks {

    interface Sync extends RefreshCallbacks {
        void addWish(long userId, long relType, long relId);

        void load(long userId, Album album, long entryType);
    }

    interface Result {
        void onError(int code, String errMessage);

        void onResult(Album album);
    }

    interface Request extends LifecycleCallbacks {
        /**
         * The Result receives onResult or onError.
         */
        void load(long userId, Album album, long entryType, Result result);
    }

    interface Sender extends ActionCallbacks {
        void showAlbum(Album album);

        void onWishAdded();
    }
}
