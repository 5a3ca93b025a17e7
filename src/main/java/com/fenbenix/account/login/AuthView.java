/*
 * Callback for async work: loading started, error message, or completion.
 */
package com.fenbenix.account.login;

public interface AuthView {

    void showLoading();

    void showError(String msg);

    void onComplete();

}
