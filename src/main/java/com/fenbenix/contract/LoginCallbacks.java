package com.fenbenix.contract;

import com.fenbenix.model.Live;

import java.util.List;

/**
 * No nested interface inherits lifecycle methods.
 */
public interface LoginCallbacks {

    interface Sync {
        void sync(int code, String message);
        void sync(long userId, List<Live> trackList);
    }

    /**
     * onError and onFail share the (int, String) shape, so implementers must handle both
     * separately.
     */
    interface Result {
        void onError(int code, String errMessage);
        void onResult(long userId, List<Live> trackList);
        void onFail(int code, String msg);
    }

    interface Request {
        /**
         * load(long, int, int, Result) and load(long, long, boolean, Result) differ at the third
         * argument. A boolean selects the second.
         */
        void load(long limit, int id, int otherUserId, Result result);
        void load(long userId, long limit, boolean version, Result result);

    }



}
