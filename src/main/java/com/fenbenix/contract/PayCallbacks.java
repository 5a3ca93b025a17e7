/*
 * Contracts for loading a user's income and account details. Request.load reports to a Result that
 * has onStart, onError and onResult, while Sync.load takes only the user id. Sender adds
 * showLoading and hideLoading beside showMessage and showIncome.
 */
package com.fenbenix.contract;

public interface PayCallbacks {
    interface Sync {
        void load(long userId);
    }

    interface Result {
        /**
         * Seven positional arguments, and Sender.showIncome mirrors the same order, so the two must
         * change together.
         */
        void onResult(double allIncome, double balance, String realName, String account, String idNum, String phoneNum, boolean isFirstSet);

        void onError(int code, String errMessage);

        void onStart();
    }

    interface Request {
        void load(long userId, Result result);
    }

    interface Sender {
        void showMessage(String message);

        void showIncome(double allIncome, double balance, String realName, String account, String idNum, String phoneNum, boolean isFirstSet);

        void showLoading();

        void hideLoading();
    }

}
