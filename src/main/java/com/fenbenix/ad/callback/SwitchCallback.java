package com.fenbenix.ad.callback;

public interface SwitchCallback {
    /**
     * Reports that notices of a type arrived (1 friend requests, 2 news, 3 system notices, 4 radio
     * notices); the notice managers always pass true.
     */
    void onUnread(int type, boolean unread);
}
