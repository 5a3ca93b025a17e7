package com.fenbenix.hardware.listener;

/**
 * Callbacks of VoiceUploadPresenter: onStart when a voice is published (an activity gets it in its
 * own onStart), onPublishFailed with 1 (saved as a draft) or 2, upload progress, and the text of
 * a speech recognition.
 */
public interface StateListener {
    void onStart();
    void onPublishFailed(int code);
    void onRecognizedText(String text);
    void onUploadProgress(int progress);
}
