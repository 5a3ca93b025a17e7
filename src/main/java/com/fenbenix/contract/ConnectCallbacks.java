/*
 * Three outcome hooks: failure, an empty result, and an error message.
 */
package com.fenbenix.contract;

public interface ConnectCallbacks {

    void onFailed();
    void onEmpty();
    void onErrorMessage(String message);

}
