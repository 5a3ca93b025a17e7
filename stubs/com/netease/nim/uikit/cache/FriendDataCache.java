package com.netease.nim.uikit.cache;

/**
 * Stand-in for the NetEase NIM UI kit's FriendDataCache. NIM friends live on NetEase's service, which
 * can't be had: there are none.
 */
public final class FriendDataCache {

    private static final FriendDataCache instance = new FriendDataCache();

    public static FriendDataCache getInstance() {
        return instance;
    }

    public int getMyFriendCounts() {
        return 0;
    }
}
