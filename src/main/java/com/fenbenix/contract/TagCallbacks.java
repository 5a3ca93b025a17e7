/*
 * Contracts for a paged Live list in which page is a long but pageSize an int. Request.load
 * reports to a Result, and Sync.load drops it.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Live;

import java.util.List;

public interface TagCallbacks {

    interface Result {
        void onResult(List<Live> liveList);

    }

    interface Request {
        void load(long userId, long page, int pageSize, Result result);

    }


    interface Sync {
        void load(long userId, long page, int pageSize);
    }



    interface Sender {
        void showLives(List<Live> liveList);
    }


}
