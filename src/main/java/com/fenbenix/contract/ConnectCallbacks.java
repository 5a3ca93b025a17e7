package com.fenbenix.contract;

/**
 * Three abstract methods, so this cannot be implemented as a lambda.
 */
public interface ConnectCallbacks {

    void onConnect();
    void onDisconnect();
    void onConnectFailed(String err);

}
