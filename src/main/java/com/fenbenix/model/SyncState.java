package com.fenbenix.model;

import java.io.Serializable;

/**
 * Serializable sync record; lastSyncTime has no setter in this class.
 */
public class SyncState implements Serializable {

    private long lastSyncTime;
    private String dirty;

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setDirty(String dirty) {
        this.dirty = dirty;
    }
}
