/*
 * The constructor registers this object with EventBus, so each LoadState event reaches
 * view.onUploadEvent on the main thread until release unregisters it. The loader is built with
 * this presenter as its RecordCallback, so ready voices and status codes go to the same ChatView.
 */
package com.fenbenix.presenter2;

import android.content.Context;

import de.greenrobot.event.EventBus;
import com.fenbenix.feed.VoiceInfoLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.presenter.BasePresenter;

public class VoiceUploadPresenter extends BasePresenter implements RecordCallback {

    private final VoiceInfoLoader uploader;
    private ChatView view;

    public VoiceUploadPresenter(ChatView view, Context context) {
        EventBus.getDefault().register(this);
        this.view = view;
        uploader = new VoiceInfoLoader(this, context);
    }

    public void uploadVoice(Audio voiceFrag, long accountId) {
        // The voice is set on the loader before loadVoiceInfo runs, so it is in place for that
        // call.
        uploader.voice = voiceFrag;
        uploader.loadVoiceInfo(accountId);
    }

    public void onEventMainThread(LoadState eventLeaf) {
        view.onUploadEvent(eventLeaf);
    }

    public void submitVoice(long likeId, Audio voice) {
        uploader.updateVoiceFields(likeId, voice);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVoiceReady(Audio voice) {
        view.onVoiceReady(voice);
    }

    @Override
    public void onStatus(int code) {
        view.onStatus(code);
    }
}
