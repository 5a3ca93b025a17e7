package com.fenbenix.presenter;

/**
 * Paired hooks: onLoadStart before a load, onLoadEnd after it.
 */
public interface LoadCallback {

	void onLoadStart();
	void onLoadEnd();
}
