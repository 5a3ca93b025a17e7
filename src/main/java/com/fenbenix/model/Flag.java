package com.fenbenix.model;

/**
 * Fixed on/off value. enabled is set only by the constructor and has no setter.
 */
public class Flag {

    private boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
