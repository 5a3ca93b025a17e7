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
    public void sync(long userId) {
        view.send();

        model.load(userId, new RouteCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(double allSales, double monthSales, double daySales, double newSales) {
                // cancel comes before the result and error sends, matching the send() at
                // the start of sync.
                view.cancel();
                view.send( allSales,  monthSales,  daySales,  newSales);
            }

            @Override
            public void onError(int code, String message) {
                view.cancel();
                view.send(message);
            }

        });
    }

}
