package com.fenbenix.contract;

import com.fenbenix.model.KeyValue;

import java.util.List;

public interface ProgressCallbacks {

    /**
     * Three update overloads, told apart by parameter types: (int, int), (long, String) and
     * (List).
     */
    interface Sync {
        /**
         * update(1, 2) binds here. update(1L, "x") binds to the (long, String) overload.
         */
        void update(int result, int code);
        void update(long time, String path);
        void update(List<KeyValue> keyValue);
    }

    interface Result {
        void onProgress(int id);
        void onError(int code, int errorCode, String errorMessage);
        void onComplete(long time, String path);
        void onResult(List<KeyValue> keyValue);
    }

    /**
     * The two query overloads differ in arity (2 versus 6), so they cannot collide.
     */
    interface Request {
        void query(long limit, Result result);
        void query(String key, String length, long status, long code, long time, Result result);
    }

}
