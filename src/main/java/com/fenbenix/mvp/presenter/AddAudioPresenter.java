package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.CustomVoiceRequester;
import com.fenbenix.model.Audio;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards the results of custom voice add and delete to a PlayCallback, ignoring them when the
 * callback is null.
 */
public class AddAudioPresenter implements AudioPlayListener {
    private Context context;
    private PlayCallback callback;
    private final CustomVoiceRequester model;

    public AddAudioPresenter(Context context, PlayCallback callback) {
        this.context = context;
        this.callback = callback;
        // The requester reports back through this presenter's AudioPlayListener methods.
        this.model = new CustomVoiceRequester(context, this);
    }

    public void deleteAudios(Long userId, String serialNum, List<Audio> audioList) {
        model.deleteCustomVoices(userId, serialNum, audioList);
    }

    public void addAudios(Long userId, String serialNum, List<Audio> audioList) {
        model.addCustomVoices(userId, serialNum, audioList);
    }

    @Override
    public void onPlay(String serialNum, Long fileId) {
        if (callback != null) {
            callback.onPlay(serialNum, fileId);
        }
    }

    @Override
    public void onPlayList(String serialNum, Long fileId, ArrayList<Audio> audioList) {
        if (callback != null) {
            callback.onPlayList(serialNum, fileId, audioList);
        }
    }

    @Override
    public void onStatus(int statusType) {
        if (callback != null) {
            callback.onStatus(statusType);
        }
    }
}
