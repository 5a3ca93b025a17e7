/*
 * A list view whose rows slide left to show a menu by shifting the left margin of the row's first
 * child. Each row must be a ViewGroup whose first child has LinearLayout.LayoutParams and whose
 * second child is the menu with a fixed width. A press closes any open row and picks the touched
 * one. A horizontal drag sets a negative margin of half the drag, up to the menu width, and
 * release snaps the row open or shut. Only one row is tracked at a time, and setCanSwipeFirst can
 * exclude the first row.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

public class SwipeListView extends ListView {

    private int screenWidth;

    /**
     * menuWidth is read from the second child's layout width on each press, so it must be an
     * explicit pixel size.
     */
    private int downX, downY, menuWidth;
    private int touchedPosition;

    private boolean menuOpen;
    private LinearLayout.LayoutParams contentParams;
    private ViewGroup swipedItem;

    // first item can be swiped
    private boolean canSwipeFirst = true;

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Screen width in pixels, given to each swiped row's content so the menu starts past the
        // right edge.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // handleMove calls super itself when it does not consume the move, so its result
                // is returned directly.
                return handleMove(ev);
            case MotionEvent.ACTION_UP:
                handleUp();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void closeItem() {
        // Does nothing until a row has been pressed, since contentParams stays null until then.
        if (contentParams != null) {
            contentParams.leftMargin = 0;
            swipedItem.getChildAt(0).setLayoutParams(contentParams);
            menuOpen = false;
        }
    }

    public boolean isItemClosed() {
        return !menuOpen;
    }

    /**
     * First item can be swiped or not.
     * 
     * @param canSwipeFirst
     */
    public void setCanSwipeFirst(boolean canSwipeFirst) {
        this.canSwipeFirst = canSwipeFirst;
    }

    private void handleDown(MotionEvent ev) {
        // close item
        if (menuOpen) {
            closeItem();
        }
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        // get swiped item position
        touchedPosition = this.pointToPosition(downX, downY) - getFirstVisiblePosition();
        if (touchedPosition < 0) {
            return;
        }
        // get swiped item
        if (0 != touchedPosition || canSwipeFirst) {
            swipedItem = (ViewGroup) getChildAt(touchedPosition);
            contentParams = (LinearLayout.LayoutParams) swipedItem.getChildAt(0).getLayoutParams();
            contentParams.width = screenWidth;
            swipedItem.getChildAt(0).setLayoutParams(contentParams);
            menuWidth = swipedItem.getChildAt(1).getLayoutParams().width;
        }
    }

    private boolean handleMove(MotionEvent ev) {
        int moveX = (int) ev.getX();
        int moveY = (int) ev.getY();
        if (touchedPosition >= 0) {
            // prevent firstItem
            if (touchedPosition == 0 && !canSwipeFirst) {
                return super.onTouchEvent(ev);
            }
            // Horizontal travel must exceed vertical; such moves are consumed so the list does not
            // scroll.
            if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                // swipe item
                if (moveX < downX) {
                    // The margin follows half the finger's travel, e.g. 120px left gives -60. It
                    // is clamped so it never goes past the menu width.
                    int deltaX = (moveX - downX) / 2;
                    if (-deltaX >= menuWidth) {
                        deltaX = -menuWidth;
                    }
                    contentParams.leftMargin = deltaX;
                    swipedItem.getChildAt(0).setLayoutParams(contentParams);
                }
                // prevent vertical scroll
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void handleUp() {
        if (touchedPosition >= 0) {
            // prevent firstItem
            if (touchedPosition == 0 && !canSwipeFirst) {
                return;
            }
            if (contentParams != null) {
                // The snap threshold is half the menu: with menuWidth 160, a margin of -90 opens
                // fully to -160, while -70 closes.
                if (-contentParams.leftMargin >= (menuWidth / 2)) {
                    contentParams.leftMargin = -menuWidth;
                    menuOpen = true;
                } else {
                    closeItem();
                }
                swipedItem.getChildAt(0).setLayoutParams(contentParams);
            }
        }
    }
}
