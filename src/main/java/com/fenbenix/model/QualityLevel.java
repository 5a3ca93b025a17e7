package com.fenbenix.model;

/**
 * 订阅页的一行：level 为行类型，mode 为该行的专辑
 */
public class QualityLevel {

    public int level;
    private Album mode;

    /**
     * Leaves mode null, so callers must null-check getMode for rows built this way.
     */
    public QualityLevel(int level) {
        this.level = level;
    }

    public QualityLevel(int level, Album mode) {
        this.level = level;
        this.mode = mode;
    }

    public Album getMode() {
        return mode;
    }
}
