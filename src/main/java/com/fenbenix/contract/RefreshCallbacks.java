package com.fenbenix.contract;

/**
 * Single abstract method, so it can be a lambda. Sync interfaces that extend it inherit
 * release(); screens call it from onDestroy.
 */
public interface RefreshCallbacks {
    void release();
}
