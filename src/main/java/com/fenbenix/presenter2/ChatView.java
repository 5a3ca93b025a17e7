package com.fenbenix.presenter2;

import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;

/**
 * What the audio player screen shows: status codes, upload events, ready voices and the saved
 * download path.
 */
public interface ChatView {
    void onStatus(int code);


    void onUploadEvent(LoadState event);

    void onVoiceReady(Audio voice);

    void onSavePath(String savePath);
}
