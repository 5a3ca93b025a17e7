package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for baoyz's SwipeMenuListView library: one menu button (title size in sp, width in px;
 * setWidth(float) is for the app's modified build).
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

    public void setBackground(int resId) {
        // Only the resource id is kept in this stub; the library's SwipeMenuItem looks the
        // drawable up from the context's resources at once.
        backgroundRes = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int size) {
        titleSize = size;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setIcon(int resId) {
        iconRes = resId;
    }

    public void setWidth(float width) {
        this.width = (int) width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
