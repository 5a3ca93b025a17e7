/*
 * Signals completion with no data, or an error given as text.
 */
package com.fenbenix.callbacks;

public interface ErrorCallback {
    void onComplete();
    void onError(String error);
}
