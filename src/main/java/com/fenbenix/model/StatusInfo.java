/*
 * Pairs an enabled flag with a message. The message can be set only through the two-argument
 * constructor.
 */
package com.fenbenix.model;

public class StatusInfo {
    private String message;
    private boolean enabled;

    /**
     * Leaves enabled false and message null.
     */
    public StatusInfo() {}

    public StatusInfo(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
