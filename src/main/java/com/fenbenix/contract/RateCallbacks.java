/*
 * Contracts for opening and closing a device monitor and fetching an address, each keyed by device
 * serial and user id. Request methods report to a Result, and Sync names its actions with a
 * request prefix and takes no Result. Sender's loading, success and error methods take an int
 * requestCode, which none of Result's hooks carry.
 */
package com.fenbenix.contract;

public interface RateCallbacks {

    interface Sync {
        void requestStartPush(String deviceSerial, long userId);

        void requestOpenMonitor(String deviceSerial, long userId);

        void requestCloseMonitor(String deviceSerial, long userId);
    }



    /**
     * Each method takes a single argument, but the names differ, so a null argument never
     * becomes ambiguous.
     */
    interface Sender {
        void showMessage(String message);

        void showLoading(int requestCode);

        void showAddress(String address);

        void hideLoading(int requestCode);

        void showSuccess(int requestCode);

        void showError(int requestCode);
    }



    interface Result {
        void onStart();
        void onAddress(String address);
        void onFailure(int code, String message);
        void onSuccess();
    }

    interface Request {
        void openMonitor(String deviceSerial, long userId, Result result);

        void pullAddress(String deviceSerial, long userId, Result result);

        void closeMonitor(String deviceSerial, long userId, Result result);
    }

}
