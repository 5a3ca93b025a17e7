package com.fenbenix.model;

import java.io.Serializable;

/**
 * page and total default to 0. code is a String here, and this class has no getter for it.
 */
public class PageResult implements Serializable {

    private String message;
    private int page;
    private int total;
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
