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
        view.showLoading();

        model.request(id, new RouteCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(double originLat, double originLng, double destinationLat, double destinationLng) {
                // hideLoading comes before showResult and showError, matching the showLoading at
                // the start of sync.
                view.hideLoading();
                view.showResult( originLat,  originLng,  destinationLat,  destinationLng);
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                view.showError(message);
            }

        });
    }

}
