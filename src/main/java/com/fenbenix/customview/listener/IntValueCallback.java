/*
 * Callback through which a listener receives a single int value.
 */
package com.fenbenix.customview.listener;

public interface IntValueCallback {
    void onValueChanged(int value);
}
