package com.fenbenix.model;

/**
 * 同步完成的事件：y 为完成的同步项
 */
public class Point {

    private int x;
    private int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public int getType() {
        // Same as getY; x is stored, but this class has no getter for it.
        return y;
    }
}
