package com.fenbenix.model;

import java.io.Serializable;

/**
 * Status notice. Every field defaults to 0 or null until its setter runs, and values are stored
 * exactly as given with no checks.
 */
public class Notice implements Serializable {

    private int code;
    private String detail;
    private int level;
    private String message;
    private long status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }
}
