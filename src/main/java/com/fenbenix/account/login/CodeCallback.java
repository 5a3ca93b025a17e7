/*
 * Reports success, or an error message, of a code request.
 */
package com.fenbenix.account.login;

public interface CodeCallback {

    void onSuccess();

    void onError(String msg);

}
