/*
 * Contracts for a user's Audio list: Request.load takes a Result whose onResult receives the list,
 * Sync.load takes only the user id, and Sender shows the list.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Audio;

import java.util.List;

public interface RecordCallbacks {

    interface Sync {
        void load(long userId);
    }

    interface Result {
        void onResult(List<Audio> audioList);
    }

    interface Request {
        void load(long userId, Result result);
    }

    interface Sender {
        void showAudios(List<Audio> audioList);
    }

}
