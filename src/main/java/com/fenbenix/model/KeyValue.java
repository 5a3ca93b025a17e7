package com.fenbenix.model;

import java.io.Serializable;

/**
 * Key with a numeric value; value is 0 until setValue runs.
 */
public class KeyValue implements Serializable {

    private String key;
    private long value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
