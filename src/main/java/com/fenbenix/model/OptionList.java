package com.fenbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题下的专辑列表：getOptions 与 getList 是同一个列表
 */
public class OptionList implements Serializable {

    /**
     * Starts as an empty list, never null. Both getters return the live list, so changes made
     * through either show up in the other.
     */
    private List<Option> options = new ArrayList<Option>();

    public List<Option> getOptions() {
        return options;
    }

    public List<Option> getList() {
        return options;
    }
}
