/*
 * Contracts for a paged Audio list with deletion and a per-row menu. Result.onResult matches
 * Sender.showPage value for value, page as int and pageCount and totalCount as long. Sync.load
 * takes no Result and adds a refresh flag that neither Request.load overload has.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Audio;

import java.util.ArrayList;

public interface ListenCallbacks {

    interface Request extends LifecycleCallbacks {
        /**
         * The two load overloads differ only by the long type before the Result; page and pageSize
         * keep their positions.
         */
        void load(long userId, int page, int pageSize,  long type, Result result);
        void load(long userId, int page, int pageSize, Result result);
        /**
         * Deletes a downloaded voice and its file, then reloads the list.
         */
        void deleteLocalVoice(long userId, String voicePath, int position);
    }

    interface Result {
        void onResult(int page, long pageCount, long totalCount, ArrayList<Audio> audioList, boolean refresh);

        void onError(int code, String errMessage);

        void onStart();
        void onComplete();

    }

    interface Sync extends RefreshCallbacks {

        void refresh(long userId,int page, int pageSize);
        void load(long userId, int page, int pageSize, long type, boolean refresh);
        /**
         * deleteVoice names the voice by id and deleteLocalVoice by path; both take a position, as
         * Sender.onVoiceDeleted does.
         */
        void deleteVoice(long userId, long voiceId, boolean isForward, long type, int position);
        void deleteLocalVoice(long userId, String voicePath, int position);
        /**
         * showMenu appears on both Sync and Sender with the same int position.
         */
        void showMenu(int position);
    }

    interface Sender extends ActionCallbacks {
        void showPage(int page, long pageCount, long totalCount, ArrayList<Audio> audioList, boolean refresh);

        void showMenu(int position);

        void showProgress();

        void hideProgress();

        void onVoiceDeleted(int position);
    }

}
