package com.fenbenix.presenter2;

import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;

/**
 * What the chat screen shows: status codes, upload progress, ready voices and titles.
 */
public interface ChatView {
    void onStatus(int code);


    void onUploadEvent(LoadState event);

    void onVoiceReady(Audio voice);

    void onText(String title);
}
