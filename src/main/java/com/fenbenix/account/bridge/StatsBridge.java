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
    public void load(long id) {
        view.showLoading();

        model.load(id, new RouteCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(double originLat, double originLng, double destinationLat, double destinationLng) {
                // hideLoading comes before the result and error, matching the showLoading() at
                // the start of load.
                view.hideLoading();
                view.showSales( originLat,  originLng,  destinationLat,  destinationLng);
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                view.showMessage(message);
            }

        });
    }

}
