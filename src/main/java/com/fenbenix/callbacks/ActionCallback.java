/*
 * Reports success with a Group, or failure with an error text.
 */
package com.fenbenix.callbacks;

import com.fenbenix.model.Group;

public interface ActionCallback {
    void onSuccess(Group group);
    void onError(String error);
}
