package com.fenbenix.ad.callback;

/**
 * Result of saving a profile: onSaveFailed on any failure, onSaved (always true) once the server
 * accepted it.
 */
public interface ToggleCallback {

    void onSaveFailed();

    void onSaved(boolean success);
}
