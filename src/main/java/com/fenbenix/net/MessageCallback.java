package com.fenbenix.net;

import com.fenbenix.net.message.Frame;

/**
 * Same as MessageListener, except it reports integer error codes instead of progress.
 */
public interface MessageCallback {

	void onMessage(final Frame message);

	void onConnected();

	void onError(int errorType);

}
