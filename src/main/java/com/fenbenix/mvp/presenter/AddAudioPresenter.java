/*
 * Sends requests to add or delete a user's custom voices on a device through a
 * CustomVoiceRequester, and relays that requester's replies to the PlayCallback given at
 * construction. Replies carry a message and a state, and additions also carry the resulting audio
 * list; send-failure status codes are relayed the same way. Each relay is skipped when the
 * callback is null.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.CustomVoiceRequester;
import com.fenbenix.model.Audio;

import java.util.ArrayList;
import java.util.List;

public class AddAudioPresenter implements AudioPlayListener {
    private Context context;
    private PlayCallback callback;
    private final CustomVoiceRequester model;

    public AddAudioPresenter(Context context, PlayCallback callback) {
        this.context = context;
        this.callback = callback;
        // Passing this makes the presenter the requester's AudioPlayListener, so its replies come
        // back through the three overrides below.
        this.model = new CustomVoiceRequester(context, this);
    }

    public void deleteAudios(Long userId, String serialNum, List<Audio> audioList) {
        model.deleteCustomVoices(userId, serialNum, audioList);
    }

    public void addAudios(Long userId, String serialNum, List<Audio> audioList) {
        model.addCustomVoices(userId, serialNum, audioList);
    }

    @Override
    public void onCustomVoicesDeleted(String msg, Long state) {
        if (callback != null) {
            callback.onCustomVoicesDeleted(msg, state);
        }
    }

    @Override
    public void onCustomVoicesAdded(String msg, Long state, ArrayList<Audio> audioList) {
        if (callback != null) {
            callback.onCustomVoicesAdded(msg, state, audioList);
        }
    }

    @Override
    public void onStatus(int statusType) {
        if (callback != null) {
            callback.onStatus(statusType);
        }
    }
}
