/*
 * Loads a hardware group's voices, deletes voices and clears new-message marks through an
 * HwGroupVoiceManager. Loading reports through this class's SearchCallback methods to the
 * PagedCallback stored by the latest loadVoices call. onLoaded drops the user id and keeps only
 * the audios and the page. A delete's StatusCallback goes straight to the manager.
 */
package com.fenbenix.mvp.presenter;

import com.fenbenix.h.h.callback.SearchCallback;
import com.fenbenix.h.h.callback.StatusCallback;
import com.fenbenix.hardware.HwGroupVoiceManager;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.callbacks.PagedCallback;

import android.content.Context;

import java.util.List;

public class VoiceListPresenter implements SearchCallback {
    private HwGroupVoiceManager voiceManager;
    /**
     * Null until loadVoices runs, so a SearchCallback reply before that throws.
     */
    private PagedCallback callback;

    public VoiceListPresenter(Context context, Group group) {
        voiceManager = new HwGroupVoiceManager(context);
    }

    public void loadVoices(long userId, Group hardwareGroup, int page, boolean more, PagedCallback callback){
        this.callback = callback;
        voiceManager.loadVoices(userId, hardwareGroup, page, more, this);
    }

    public void clearNewMessage(String serialNum){
        voiceManager.clearNewMessage(serialNum);
    }

    public void deleteVoice(Group hardwareGroup, Audio selectedAudio, StatusCallback callback){
        voiceManager.deleteVoice(hardwareGroup, selectedAudio, callback);
    }

    @Override
    public void onStart() {
        callback.onLoadStart();
    }

    @Override
    public void onLoaded(List<Audio> audios, long userId, int page) {
        callback.onLoaded(audios, page);
    }

    @Override
    public void onMessage(String message) {
        callback.onError(message);
    }
}
