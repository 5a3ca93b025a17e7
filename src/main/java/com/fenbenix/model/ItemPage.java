package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page response. The items list is stored and returned by reference, not copied.
 */
public class ItemPage implements Serializable {

    private int code;
    private List<Broadcast> items;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until setItems is called.
     */
    public List<Broadcast> getItems() {
        return items;
    }

    public void setItems(List<Broadcast> items) {
        this.items = items;
    }
}
