/*
 * Reports whether an account is registered, or an error message.
 */
package com.fenbenix.account.login;

public interface CheckCallback {

    void onChecked(boolean registed);

    void onError(String msg);

}
