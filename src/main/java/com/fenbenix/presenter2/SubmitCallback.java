package com.fenbenix.presenter2;

import java.util.HashMap;

/**
 * Receives the finished parameter map for a submission, or an error message.
 */
public interface SubmitCallback {
    void onSubmitParams(HashMap<String, Object> paramsMap);

    void onError(String message);
}
