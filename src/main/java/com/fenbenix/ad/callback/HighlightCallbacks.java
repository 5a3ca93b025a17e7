package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.Audio;

import java.util.ArrayList;

/**
 * Groups the loader, screen, presenter and loader-result interfaces for the voices in one favorite.
 */
public interface HighlightCallbacks {
    // CollectVoiceView callbacks
    interface CollectVoiceView {
        void onError(int code, String error);

        void onComplete();

        /**
         * The longer onLoaded overload gives one page with the page count and the total; the other gives all voices.
         */
        void onLoaded(int page, long pageCount, long totalCount, ArrayList<Audio> audios);

        void onLoaded(ArrayList<Audio> audios);
    }

    // HighlightActionCallbacks callbacks
    interface HighlightActionCallbacks extends ActionCallbacks {
        void showItemActions(int position);
        void onLoaded(int page, long pageCount, long totalCount, ArrayList<Audio> audios);

        void onLoaded(ArrayList<Audio> audios);

        void onAudioDeleted(int position);

        void showProcessing();

        void showLoading();
    }

    // ItemActionListener callbacks
    interface ItemActionListener extends RefreshCallbacks {
        void onItemMoreClick(int position);

        void sync(long userId, long collectId, int page, int pageSize);

        void loadPage(long userId, long collectId, int page, int pageSize, boolean showProgress);

        void removeVoice(long userId, long voiceId, long collectId, int position);
    }

    // CollectVoiceSyncContract callbacks
    interface CollectVoiceSyncContract extends LifecycleCallbacks{
        /**
         * Loads one page (page counts from 1) of pageSize voices.
         */
        void load(long userId, long favoriteId, int page, int pageSize, CollectVoiceView callback);

        /**
         * Results come back through the given CollectVoiceView, not through a return value.
         */
        void sync(long userId, long favoriteId, int page, int pageSize, CollectVoiceView callback);
    }

}
