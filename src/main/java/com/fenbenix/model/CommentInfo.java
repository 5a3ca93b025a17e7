/*
 * Serializable holder for a total, a page number, a token string, a label and an int flags value.
 * Each field has a plain getter and setter with no checks. The numbers start at 0 and the strings
 * at null until set.
 */
package com.fenbenix.model;

import java.io.Serializable;

public class CommentInfo implements Serializable {

    /**
     * No range is enforced between total and page, so a page beyond what total implies is stored
     * unchanged.
     */
    private int total;
    private String label;
    private int page;
    private String token;
    private int flags;

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPage() {
        return page;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
