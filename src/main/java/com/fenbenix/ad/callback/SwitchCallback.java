package com.fenbenix.ad.callback;

public interface SwitchCallback {
    /**
     * Reports the item position with its new switched state.
     */
    void onSwitched(int position, boolean switched);
}
