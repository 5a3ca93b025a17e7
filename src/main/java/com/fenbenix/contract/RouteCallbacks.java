package com.fenbenix.contract;

/**
 * No nested interface inherits lifecycle methods.
 */
public interface RouteCallbacks {


    interface Sync {
        void load(long userId);
    }

    interface Result {
        /**
         * Four doubles in a row, and Sender.showSales mirrors the order; swaps are not caught by the
         * compiler.
         */
        void onResult(double allSales, double monthSales, double daySales, double newSales);

        void onError(int code, String errMessage);

        void onStart();
    }

    interface Request {
        void load(long userId, Result result);
    }

    interface Sender {
        void showSales(double allSales, double monthSales, double daySales, double newSales);

        void showMessage(String message);

        void showLoading();

        void hideLoading();
    }

}
