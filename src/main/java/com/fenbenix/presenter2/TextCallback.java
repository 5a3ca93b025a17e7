package com.fenbenix.presenter2;

/**
 * Receives a single text result, such as a title.
 */
public interface TextCallback {
    void onText(String text);
}
