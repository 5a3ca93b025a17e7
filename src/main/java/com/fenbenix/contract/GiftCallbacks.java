/*
 * Contracts for a page of Audio items tied to an Album. Request.load takes seven values plus a
 * Result, and Sync.load takes the same seven in the same order without it. Result.onResult and
 * Sender.showPage both carry the list and a long total.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;

import java.util.List;

public interface GiftCallbacks {

    interface Result {
        void onError(int code, String errMessage);

        void onResult(List<Audio> audioList, long totalCount);
    }

    interface Request extends LifecycleCallbacks {
        void load(long userId, Album album, int page, int pageSize, long orderBy, int checkFlag, Result result);
    }

    interface Sync extends RefreshCallbacks {
        void load(long userId, Album album, int page, int pageSize, long orderBy, int checkFlag);

    }

    interface Sender extends ActionCallbacks {
        void showPage(List<Audio> audioList, long totalCount);
    }

}
