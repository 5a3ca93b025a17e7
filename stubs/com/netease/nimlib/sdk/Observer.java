package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NetEase NIM SDK's Observer (the SDK can't be had: Maven Central serves only 3.2.0,
 * which lacks members the app calls, and its service is NetEase's own): the listener the app registers.
 */
public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
