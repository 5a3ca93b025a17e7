package com.fenbenix.account.bridge;

import com.fenbenix.contract.LocationCallbacks;

/**
 * Sends one location update and reports success or the error message.
 */
public class ProfileBridge implements LocationCallbacks.Request {

    private LocationCallbacks.Sender view;
    private LocationCallbacks.Result callback;

    public ProfileBridge(LocationCallbacks.Sender view,
                             LocationCallbacks.Result callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * latitude is a double but longtitude is a String; both are passed on unchanged.
     */
    @Override
    public void locate(long id, double latitude, String longtitude) {
        callback.onResult(id, latitude, longtitude, new LocationCallbacks.Status() {

            @Override
            public void onStop() {

            }

            @Override
            public void onSuccess() {
                view.send();
            }

            @Override
            public void onError(int code, String message) {
                view.send(message);
            }

        });
    }

}
