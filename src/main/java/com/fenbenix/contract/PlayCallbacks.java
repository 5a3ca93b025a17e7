/*
 * Contracts for a paged Album list with wish deletion and album selection. Request.load reports to
 * a Result whose onResult matches Sender.showPage, and Sync.load takes the same values without the
 * Result; Sync also has deleteWish, and Sender has onWishDeleted.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Album;

import java.util.List;

public interface PlayCallbacks {

    interface Result {
        /**
         * totalCount is an int here, unlike GiftCallbacks, where it is long.
         */
        void onResult(List<Album> albumList, int totalCount);
        void onError(int code, String errMessage);
    }

    interface Request extends LifecycleCallbacks {
        void load(long userId, int page, int pageSize, Result result);
    }

    interface Sender extends ActionCallbacks {
        void showPage(List<Album> albumList, int totalCount);
        void onWishDeleted();
        void onSelectionChanged(List<Album> selectedAlbums);
    }

    interface Sync extends RefreshCallbacks{

        void load(long userId, int page, int pageSize);
        void deleteWish(long userId, long relType, long relId);

    }

}
