/*
 * Receives the sign-off result type that UnregisterPresenter relays from SignOffRequester.
 */
package com.fenbenix.mvp.presenter;

public interface FirmwareUpdateView {
    void onSignOff(Long resultType);
}
