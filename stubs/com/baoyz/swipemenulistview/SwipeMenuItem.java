package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for baoyz's SwipeMenuListView library: one menu button. The obfuscated setters the app
 * calls: a(Drawable) = background, d(int) = background resource, a(String) = title, a(int) = title
 * size (sp), b(int) = title colour, c(int) = icon resource, e(int) = width (px).
 */
public class SwipeMenuItem {

    private final Context context;

    Drawable background;
    int backgroundRes;
    String title;
    int titleSize = 16;
    int titleColor = 0xffffffff;
    int iconRes;
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void a(Drawable background) {
        setBackground(background);
    }

    public void d(int resId) {
        backgroundRes = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void a(String title) {
        setTitle(title);
    }

    public void setTitleSize(int size) {
        titleSize = size;
    }

    public void a(int size) {
        setTitleSize(size);
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void b(int color) {
        setTitleColor(color);
    }

    public void c(int resId) {
        iconRes = resId;
    }

    public void setWidth(float width) {
        this.width = (int) width;
    }

    public void e(int width) {
        setWidth(width);
    }
}
