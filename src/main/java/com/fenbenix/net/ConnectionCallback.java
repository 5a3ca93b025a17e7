/*
 * Reports whether one sent packet was written, or an error code.
 */
package com.fenbenix.net;

public interface ConnectionCallback {
    void onSuccess();
    void onError(int errorType);
}
