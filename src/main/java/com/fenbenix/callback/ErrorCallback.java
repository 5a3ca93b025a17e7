package com.fenbenix.callback;

/**
 * Result of a delete: onDeleted on success (with the deleted id, or 1/0 for items left), or
 * the failure text.
 */
public interface ErrorCallback {
    void onErrorMessage(String error);

    void onDeleted(int value);
}
