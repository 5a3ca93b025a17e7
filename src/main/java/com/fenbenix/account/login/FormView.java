/*
 * Form callbacks whose showError also takes an integer action tag.
 */
package com.fenbenix.account.login;

public interface FormView {

    void showLoading();

    void showError(String msg, int action);

    void onComplete();

}
