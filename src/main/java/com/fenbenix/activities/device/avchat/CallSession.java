package com.fenbenix.activities.device.avchat;

/**
 * 当前是否有一路音视频通话。来电时置为 true，通话界面结束时清除。
 */
public class CallSession {

    /**
     * Process-wide. Every call screen shares the same flag.
     */
    private static CallSession instance;

    private boolean inCall;

    public static synchronized CallSession getInstance() {
        if (instance == null) {
            instance = new CallSession();
        }
        return instance;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }
}
