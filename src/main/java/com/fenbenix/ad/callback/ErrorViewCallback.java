/*
 * Carries a retry request, or an error with a visibility value and message.
 */
package com.fenbenix.ad.callback;

public interface ErrorViewCallback {

        void onRetry();

        void onError(int visibility, String message);

}
