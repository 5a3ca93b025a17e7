package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TransferInfo;

import java.util.ArrayList;

/**
 * Groups the presenter, view, request and load interfaces for a user's favorites (collect folders).
 */
public interface NoteCallbacks {

    // Presenter callbacks
    interface CollectPresenter extends RefreshCallbacks {
        void rename(long userId, long collectId, String name);

        void requestDelete(int position);

        void remove(long userId, long collectId);

        void create(long userId, String name);

        /**
         * Adds the given Audio list to the user's favorite collectId.
         */
        void add(long userId, long collectId, ArrayList<Audio> audios);

        void loadFavorites(long userId, boolean showLoading);

        void requestCreate();
    }

    // View callbacks
    interface CollectView extends ActionCallbacks {
        void confirmDelete(int position);

        void onLoaded(ArrayList<TransferInfo> transfers);

        void showCreateDialog();

        void showProcessing();

        void showLoading();
    }

    // Request / Load callbacks
    interface NoteRequestCallback extends LifecycleCallbacks {
        void load(long userId, NoteLoadCallback callback);
    }

    /**
     * Loading reports an error code with its message, the TransferInfo list, or completion.
     */
    interface NoteLoadCallback {
        void onError(int code, String error);

        void onLoaded(ArrayList<TransferInfo> transfers);

        void onComplete();
    }
}
