/*
 * Contracts around a TrackMetadata result. Request.load reports to a Result, Sender.send is
 * overloaded for a TrackMetadata or a String, and Sync.sync takes two longs and an int.
 */
package com.fenbenix.contract;

import com.fenbenix.model.TrackMetadata;

public interface NoticeCallbacks {

    interface Sync {
        void sync(long levelType, long level, int enclosureId);
    }



    interface Result {
        void onError(int code, String errMessage);
        void onResult(TrackMetadata trackMetadata);
    }

    interface Request {
        void load(long userId, long six, int ninth, Result result);
    }


    interface Sender {
        void send(TrackMetadata trackMetadata);
        void send(String toLanguage);
    }


}
