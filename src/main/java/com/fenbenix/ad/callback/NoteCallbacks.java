package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TransferInfo;

import java.util.ArrayList;

/**
 * Groups the presenter, view, request and load interfaces for notes.
 */
public interface NoteCallbacks {

    // Presenter callbacks
    interface CollectPresenter extends RefreshCallbacks {
        /**
         * The two rename overloads differ in whether an albumId is passed, so argument order
         * decides which is called.
         */
        void rename(long albumId, long id, String name);

        void onSort(int type);

        void remove(long albumId, long id);

        void rename(long id, String name);

        /**
         * Adds the given Audio list to the item with these albumId and id values.
         */
        void add(long albumId, long id, ArrayList<Audio> audios);

        void setSelected(long id, boolean selected);

        void refresh();
    }

    // View callbacks
    interface CollectView extends ActionCallbacks {
        void onSort(int type);

        void onLoaded(ArrayList<TransferInfo> transfers);

        void onEdit();

        void onDelete();

        void onEmpty();
    }

    // Request / Load callbacks
    interface NoteRequestCallback extends LifecycleCallbacks {
        void load(long albumId, NoteLoadCallback callback);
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
