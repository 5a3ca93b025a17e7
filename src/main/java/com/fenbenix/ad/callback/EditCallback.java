/*
 * Reports save and delete outcomes, each with its own message-carrying error method.
 */
package com.fenbenix.ad.callback;

public interface EditCallback {

    void onSave();

    void onError(String message);

    void onDelete();

    void onDeleteError(String message);
}
