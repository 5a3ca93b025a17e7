package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.collect.ProfileEditor;
import com.fenbenix.ad.callback.ToggleCallback;

public class RequestWrapper {

    private ToggleCallback view;
    private ProfileEditor client;

    public RequestWrapper(Context context, ToggleCallback view) {
        this.view = view;
        client = new ProfileEditor(context);
    }

    /**
     * The result goes to the view passed here, not to the field set in the constructor.
     */
    public void send(long uid, String nickname, long gender, String signature, String filename, ToggleCallback view) {
        client.submit(uid, nickname, gender, signature, filename, view);
    }

}
