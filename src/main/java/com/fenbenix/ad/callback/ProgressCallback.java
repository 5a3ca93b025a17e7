package com.fenbenix.ad.callback;

/**
 * Generic over the type of the source object handed to onSuccess.
 */
public interface ProgressCallback<T> {
    /**
     * Gives the reply state of a group-join request that was agreed to or refused (200 on success).
     */
    void onGroupApplyDealt(int state);
    void onError(int code, String error);
    void onSuccess(T source, boolean toggle);

}
