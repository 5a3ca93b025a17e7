package com.fenbenix.presenter2;

/**
 * Receives the saved download path of a voice, or null when it has none.
 */
public interface TextCallback {
    void onSavePath(String savePath);
}
