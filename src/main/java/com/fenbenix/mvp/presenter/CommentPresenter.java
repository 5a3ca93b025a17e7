/*
 * Couples DeviceVoiceLoader and VoiceUploadPresenter behind one StateListener. The upload
 * presenter receives this object as its listener, so its start and publish-failure events are
 * passed on to the caller's listener. Recognized text and upload progress end here.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.DeviceVoiceLoader;
import com.fenbenix.login.VoiceUploadPresenter;
import com.fenbenix.hardware.listener.StateListener;
import com.fenbenix.model.Group;

/**
 * Loads the group's members into it and forwards start and code events from the
 * VoiceUploadPresenter to its own listener.
 */
public class CommentPresenter implements StateListener {

    private DeviceVoiceLoader loader;
    private VoiceUploadPresenter sender;
    private StateListener callback;

    public CommentPresenter(Context context, StateListener callback) {
        this.loader = new DeviceVoiceLoader(context);
        this.sender = new VoiceUploadPresenter(context, this);
        this.callback = callback;
    }

    public void loadMembers(Group group) {
        // Nothing from this load is reported through the listener.
        loader.loadMembers(group);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onRecognizedText(String message) {
    }

    @Override
    public void onPublishFailed(int code) {
        callback.onPublishFailed(code);
    }

    @Override
    public void onUploadProgress(int progress) {
    }
}
