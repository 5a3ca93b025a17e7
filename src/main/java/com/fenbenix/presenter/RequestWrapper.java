/*
 * Sends a profile edit to ProfileEditor for upload.
 */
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
     * The result goes to the callback passed here, not to the one given to the constructor.
     */
    public void submit(long userId, String signature, long gender, String nickname, String path, ToggleCallback view) {
        client.submit(userId, signature, gender, nickname, path, view);
    }

}
