package com.fenbenix.contract;

import com.fenbenix.model.Live;

import java.util.List;

/**
 * Every nested interface has one abstract method, so each can be a lambda.
 */
public interface TagCallbacks {

    interface Result {
        void onResult(List<Live> liveList);

    }

    interface Request {
        /**
         * currentPage is an int, while the two ids are long.
         */
        void load(long categoryTwoId, long upperTrackId, int currentPage, Result result);

    }


    interface Sync {
        void sync(long userId, long identifierId, int fileUuid);
    }



    interface Sender {
        void send(List<Live> liveList);
    }


}
