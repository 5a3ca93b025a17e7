/*
 * Three callbacks a caller implements: a start signal, an arriving Broadcast item, and an error
 * message string.
 */
package com.fenbenix.callback;

import com.fenbenix.model.Broadcast;

/**
 * 私信回调接口
 */
public interface PrivateMsgCallback {
	public void onSending();
	
	public void onMessageArrived(Broadcast item);
	
	public void onError(String msg);
}
