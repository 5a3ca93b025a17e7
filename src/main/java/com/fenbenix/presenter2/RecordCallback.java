/*
 * Receives a voice once it is ready, or a status code.
 */
package com.fenbenix.presenter2;

import com.fenbenix.model.Audio;

public interface RecordCallback {
    void onVoiceReady(Audio audio);

    void onStatus(int code);
}
