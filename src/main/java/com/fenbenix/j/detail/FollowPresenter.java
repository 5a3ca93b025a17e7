/*
 * Loads a user's audio list through RecordCallbacks.Request and hands it unchanged to
 * RecordCallbacks.Sender.
 */
package com.fenbenix.j.detail;

import com.fenbenix.contract.RecordCallbacks;
import com.fenbenix.model.Audio;

import java.util.List;

public class FollowPresenter implements RecordCallbacks.Sync {

    private RecordCallbacks.Sender sender;
    private RecordCallbacks.Request request;

    public FollowPresenter(RecordCallbacks.Sender sender, RecordCallbacks.Request request){
        this.sender = sender;
        this.request = request;
    }

    @Override
    public void load(long uid) {
        // Each call gets its own callback, so each load delivers its own list to showAudios.
        request.load(uid, new RecordCallbacks.Result(){

            @Override
            public void onResult(List<Audio> list) {
                sender.showAudios(list);
            }
        });
    }

}
