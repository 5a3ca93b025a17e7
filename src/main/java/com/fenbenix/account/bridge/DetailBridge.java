/*
 * Loads one payment detail by id. It shows the view's loading state, asks the model, and a fresh
 * anonymous callback hides that state again before showing either the payment fields or the error
 * message.
 */
package com.fenbenix.account.bridge;

import com.fenbenix.contract.PayCallbacks;

public class DetailBridge implements PayCallbacks.Sync {

    private PayCallbacks.Sender view;
    private PayCallbacks.Request model;

    public DetailBridge(PayCallbacks.Sender view,
                             PayCallbacks.Request model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void load(long id) {
        view.showLoading();

        // Each call builds its own callback, so every load hides the loading state once when its
        // own answer arrives.
        model.load(id, new PayCallbacks.Result() {

            // Ignored because loading was already shown before the model call.
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(double payAmount, double chargeAmount, String payNo, String payTypeName, String aliPayStr, String weiChatPayStr, boolean isVip) {
                // Loading is always shown in load, so both outcomes must hide it.
                view.hideLoading();
                view.showIncome(payAmount, chargeAmount, payNo, payTypeName, aliPayStr, weiChatPayStr, isVip);
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                view.showMessage(message);
            }

        });
    }

}
