package com.fenbenix.contract;

import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FindMoreType;

import java.util.List;

/**
 * No nested interface inherits lifecycle methods.
 */
public interface CollectCallbacks {

    interface Sync {
        void sync(long taskId, long userHomeId);
    }

    /**
     * Result has four abstract methods, so it cannot be a lambda.
     */
    interface Result {
        void onStart();
        void onError(int code, String errMessage);
        void onResult(List<DownloadTask2> taskList);
        void onFindMore(List<FindMoreType> typeList);
    }

    interface Request {
        void load(long userId, long otherUserId, Result result);
    }

    interface Sender  {
        /**
         * send(String) and send(List) both accept null, so send(null) does not compile without a
         * cast, for example send((String) null).
         */
        void send(String errMessage);

        void send(List<DownloadTask2> taskList);

        void sendFindMore(List<FindMoreType> typeList);

    }

}
