package com.fenbenix.hardware.listener;

/**
 * Progress is reported as an int; onComplete is a separate signal.
 */
public interface ProgressListener {
    void onProgress(int progress);
    void onComplete();
}
