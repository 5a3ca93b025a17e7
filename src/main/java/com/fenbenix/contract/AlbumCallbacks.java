package com.fenbenix.contract;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Every nested interface has one abstract method, so each can be a lambda.
 */
public interface AlbumCallbacks {

    interface Result {
        void onResult(List<Album> albumList);
    }

    interface Request {
        /**
         * Parameters mix int and long positionally. Passing a long where int is declared needs a
         * cast.
         */
        void load(int identifierId, long typeId, long resExt2, int startToken, int typeId1, Result result);
    }

    interface Sync {
        /**
         * Four long parameters sit between two ints; a misordering of the longs still compiles.
         */
        void sync(int quantity, long distinctCount, long maximumInt, long height, int respCode, int positiveNumber);
    }

    interface Sender {
        void send(List<Album> albumList);
    }

}
