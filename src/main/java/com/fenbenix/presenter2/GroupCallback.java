package com.fenbenix.presenter2;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives group voice lists passed on by GroupPresenter.
 */
public interface GroupCallback {
    void onVoiceList(List<Audio> messageList, int resultCount, int activityId);

    void onStatus(int code);

}
