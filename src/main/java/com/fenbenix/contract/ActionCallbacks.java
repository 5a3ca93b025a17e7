/*
 * Five hooks, four without arguments, that many Sender interfaces here inherit.
 */
package com.fenbenix.contract;

public interface ActionCallbacks {
    void onStart();
    void showMessage(String message);
    void onPause2();
    void onResume2();
    void onFinish();
}
