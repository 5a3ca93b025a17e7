package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.Audio;

import java.util.ArrayList;

/**
 * Groups the view, action, item and sync interfaces for highlights.
 */
public interface HighlightCallbacks {
    // CollectVoiceView callbacks
    interface CollectVoiceView {
        void onError(int code, String error);

        void onComplete();

        /**
         * The longer onLoaded overload also says which action, album and item produced the list.
         */
        void onLoaded(int action, long albumId, long id, ArrayList<Audio> audios);

        void onLoaded(ArrayList<Audio> audios);
    }

    // HighlightActionCallbacks callbacks
    interface HighlightActionCallbacks extends ActionCallbacks {
        void onSort(int type);
        void onLoaded(int action, long albumId, long id, ArrayList<Audio> audios);

        void onLoaded(ArrayList<Audio> audios);

        void onDelete(int position);

        void onEdit();

        void onEmpty();
    }

    // ItemActionListener callbacks
    interface ItemActionListener extends RefreshCallbacks {
        void onCount(int size);

        void onDelete(long albumId, long id, int size, int position);

        /**
         * The selected flag is an int here, while the last parameter is a separate boolean.
         */
        void onSelect(long albumId, long id, int selected, int position, boolean test);

        void onMove(long albumId, long id, long itemId, int position);
    }

    // CollectVoiceSyncContract callbacks
    interface CollectVoiceSyncContract extends LifecycleCallbacks{
        /**
         * Loads a slice of the list, starting at position, with up to limit items.
         */
        void load(long albumId, long id, int position, int limit, CollectVoiceView callback);

        /**
         * Results come back through the given CollectVoiceView, not through a return value.
         */
        void sync(long albumId, long id, int size, int position, CollectVoiceView callback);
    }

}
