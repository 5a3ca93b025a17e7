package com.fenbenix.net;

import com.fenbenix.net.message.Frame;

/**
 * Receives incoming frames, the connected event, and progress given as a working point and written
 * bytes.
 */
public interface MessageListener {

	void onMessage(final Frame message);

	void onConnected();

	void onProgress(int workingPoint, int writtenBytes);

}
