package com.fenbenix.h.h.callback;

/**
 * Listener that signals a start and then hands back one piece of text.
 */
public interface TextCallback {
    void onStart();

    void onText(String text);
}
