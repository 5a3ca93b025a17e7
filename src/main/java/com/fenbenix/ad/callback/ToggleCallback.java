package com.fenbenix.ad.callback;

/**
 * onToggle carries no state; onToggled carries the boolean result.
 */
public interface ToggleCallback {

    void onToggle();

    void onToggled(boolean toggle);
}
