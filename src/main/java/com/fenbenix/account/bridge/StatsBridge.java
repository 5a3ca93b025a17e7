package com.fenbenix.account.bridge;

import com.fenbenix.contract.RouteCallbacks;

/**
 * Loads a user's sales totals (all time, this month, today and new) and passes them straight to the
 * view.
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
    public void load(long userId) {
        view.showLoading();

        model.load(userId, new RouteCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(double allSales, double monthSales, double daySales, double newSales) {
                // hideLoading comes before the result and error, matching the showLoading() at
                // the start of load.
                view.hideLoading();
                view.showSales( allSales,  monthSales,  daySales,  newSales);
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                view.showMessage(message);
            }

        });
    }

}
