/*
 * Loads one page of a device's voice list for a user. fetchVoices passes its arguments to a
 * VoiceListModel built with this presenter as its AudioListListener. The resulting list with its
 * total count, or a status code, goes to the AudioListView without a null check.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.VoiceListModel;
import com.fenbenix.model.Audio;

import java.util.List;

public class GroupAudioPresenter implements AudioListListener {
    private Context context;
    private AudioListView view;
    private VoiceListModel model;

    public GroupAudioPresenter(Context context, AudioListView view) {
        this.context = context;
        this.view = view;
        this.model = new VoiceListModel(context, this);
    }

    /**
     * page and listType are ints here, while pageSize is a Long.
     */
    public void fetchVoices(Long userId, String serialNum, int page, Long pageSize, int listType) {
        model.fetchVoices(userId, serialNum, page, pageSize, listType);
    }

    @Override
    public void onVoiceList(List<Audio> audioList, Long allCount) {
        view.onAudioList(audioList, allCount);
    }

    @Override
    public void onStatus(int statusType) {
        view.onStatus(statusType);
    }
}
