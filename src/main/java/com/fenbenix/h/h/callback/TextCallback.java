package com.fenbenix.h.h.callback;

/**
 * Listener for editing a group (GroupEditPresenter.editGroup): onSuccess once the edit is
 * stored, onFailure with the text to show.
 */
public interface TextCallback {
    void onSuccess();

    void onFailure(String msg);
}
