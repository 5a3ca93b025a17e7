package com.fenbenix.net;

import com.fenbenix.net.message.Frame;

/**
 * Receives the reply frame, the connected event, and a non-200 reply as its session id and
 * response code.
 */
public interface MessageListener {

	void onMessage(final Frame message);

	void onConnected();

	void onError(int sessionId, int respCode);

}
