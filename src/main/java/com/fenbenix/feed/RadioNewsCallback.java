/*
 * Receives either a loaded DynamicStats result or an error message.
 */
package com.fenbenix.feed;

import com.fenbenix.model.DynamicStats;

public interface RadioNewsCallback {
	public void onLoaded(DynamicStats dynamicStats);
	public void onError(String error);
}
