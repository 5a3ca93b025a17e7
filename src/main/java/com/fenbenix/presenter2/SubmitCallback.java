package com.fenbenix.presenter2;

import java.util.HashMap;

/**
 * Receives the finished parameter map for a submission, or the text recognized from the recording.
 */
public interface SubmitCallback {
    void onSubmitParams(HashMap<String, Object> paramsMap);

    void onRecognizedText(String text);
}
