package com.fenbenix.account.bridge;

import com.fenbenix.contract.RouteCallbacks;

/**
 * Loads one route by id and passes origin and destination coordinates straight to the view.
 */
public class StatsBridge implements RouteCallbacks.Sync {

    private RouteCallbacks.Sender view;
    private RouteCallbacks.Request model;

    public StatsBridge(RouteCallbacks.Sender view,
                                RouteCallbacks.Request model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void sync(long id) {
        view.send();

        model.load(id, new RouteCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(double originLat, double originLng, double destinationLat, double destinationLng) {
                // cancel comes before the result and error sends, matching the send() at
                // the start of sync.
                view.cancel();
                view.send( originLat,  originLng,  destinationLat,  destinationLng);
            }

            @Override
            public void onError(int code, String message) {
                view.cancel();
                view.send(message);
            }

        });
    }

}
