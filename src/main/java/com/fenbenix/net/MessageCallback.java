package com.fenbenix.net;

import com.fenbenix.net.message.Frame;

/**
 * Like MessageListener, but an error arrives as one code: a non-200 response code, or 501-504 from
 * the connection and the timeout.
 */
public interface MessageCallback {

	void onMessage(final Frame message);

	void onConnected();

	// 错误回调有两种写法，实现其中一个即可
	default void onError(int errorType) {
		onError3(errorType);
	}

	default void onError3(int errorType) {
		onError(errorType);
	}

}
