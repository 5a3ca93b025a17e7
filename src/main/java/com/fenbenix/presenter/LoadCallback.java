/*
 * Callback interface for a read-state sync of private messages.
 */
package com.fenbenix.presenter;

/**
 * Result of pulling the private messages' read states: onSynced on success, onSyncFailed when the
 * request fails.
 */
public interface LoadCallback {

	void onSyncFailed();
	void onSynced();
}
