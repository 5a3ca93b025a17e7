package com.fenbenix.contract;

/**
 * Single abstract method, so it can be a lambda. Sync interfaces that extend it inherit
 * onRefresh().
 */
public interface RefreshCallbacks {
    void onRefresh();
}
