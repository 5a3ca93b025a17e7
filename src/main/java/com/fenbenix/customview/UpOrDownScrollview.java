package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 上下滚动的ScrollView，滚动变化通过 setOnScrollChangeListener 监听
 */
public class UpOrDownScrollview extends ScrollView {

    public UpOrDownScrollview(Context context) {
        super(context);
    }

    /**
     * Constructor used when inflating from XML. It adds nothing beyond a plain ScrollView.
     */
    public UpOrDownScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
