package com.fenbenix.ad.callback;

/**
 * Generic over the type of the source object handed to onSuccess.
 */
public interface ProgressCallback<T> {
    void onProgress(int current);
    /**
     * The error carries an int position as well as the message.
     */
    void onError(int positionInParent, String error);
    void onSuccess(T source, boolean toggle);

}
