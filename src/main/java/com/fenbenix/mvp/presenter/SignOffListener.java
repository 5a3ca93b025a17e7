/*
 * Receives the sign-off result type from SignOffRequester; UnregisterPresenter implements it.
 */
package com.fenbenix.mvp.presenter;

public interface SignOffListener {
    void onSignOff(Long signOffType);
}
