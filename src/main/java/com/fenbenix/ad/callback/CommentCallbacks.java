package com.fenbenix.ad.callback;

import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Groups the contract, request, load and view interfaces for comments in one place.
 */
public interface CommentCallbacks {

    // Contract callbacks
    interface CommentActionCallback extends RefreshCallbacks {
        void show(SongDetail songDetail);

        /**
         * A reply needs the id, the SongDetail and the reply text.
         */
        void reply(long id, SongDetail songDetail, String content);

        void edit(long id, SongDetail songDetail);

        /**
         * Deletion is keyed by id and albumId, not by a SongDetail.
         */
        void delete(long id, long albumId);

        void pin(long id, SongDetail song);

        void unpin(long id, SongDetail song);
    }

    interface CommentRequestCallback extends LifecycleCallbacks {
        /**
         * The two load overloads differ only in how the target is given: by ids or by a
         * SongDetail.
         */
        void load(long id, long albumId, CommentLoadCallback callback);

        void load(SongDetail songDetail, CommentLoadCallback callback);
    }

    /**
     * The two onSuccess overloads are told apart by argument type, so a null argument needs a
     * cast.
     */
    interface CommentLoadCallback {

        void onStart();

        void onError(int code, String error);

        void onSuccess(SongDetail songDetail);

        void onSuccess(List<DownloadTask2> downloads);
    }

    // View callbacks

    interface CommentViewCallback {
        void onError(String error);

        void onSuccess(SongDetail songDetail);

        void onLoaded(List<DownloadTask2> downloads);

        void onClear();

        void onCount(int size);
    }
}
