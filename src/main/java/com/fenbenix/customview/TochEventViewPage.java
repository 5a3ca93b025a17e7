/*
 * A ViewPager that catches IllegalArgumentException from its own touch handling instead of letting
 * it propagate. A failing touch event returns false. A failing interception check is logged and
 * also returns false, so the pager neither consumes nor intercepts that event.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenbenix.library.util.Logger2;

public class TochEventViewPage extends ViewPager {

    public TochEventViewPage(Context context) {
        super(context);
    }

    public TochEventViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Exceptions from the pager on this input are swallowed, and false is then returned so
        // the event reaches views beneath.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {

        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts false so a failed check leaves the touch with the child views.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger2.error("onInterceptTouchEvent");
        }
        return result;
    }

}
