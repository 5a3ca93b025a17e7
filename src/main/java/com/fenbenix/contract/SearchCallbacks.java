package com.fenbenix.contract;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Only Sender inherits from ActionCallbacks.
 */
public interface SearchCallbacks {

    interface Sync {
        /**
         * Seven positional parameters, five of them long; calls that swap adjacent longs still
         * compile.
         */
        void sync(long enclosureId, long category, long seqNo, long id, int level, int levelType, boolean filed);
    }

    interface Result {
        void onStart();
        void onResult(int level, long levelType, long id, List<SongDetail> songDetailList);
        void onError(int code, String errMessage);
    }

    interface Request {
        /**
         * Four leading long parameters share a type, so the compiler cannot catch a misordering.
         */
        void load(long userId, long rootDepId, long showTrackId, long categoryTwoId, int categoryId, int page, Result result);
    }

    interface Sender extends ActionCallbacks {
        void send(int level, long levelType, long id, List<SongDetail> songDetailList);
        /**
         * Redeclares ActionCallbacks.showMessage(String) unchanged.
         */
        @Override
        void showMessage(String message);
    }

}
