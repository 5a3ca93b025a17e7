package com.fenbenix.customview.draglistview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;

/**
 * 可拖动排序的列表：按住行内的拖动把手(R.id.drag_handle)上下拖，松手时把起止位置交给 DropListener
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private boolean dragEnabled = true;
    private int dragFrom = INVALID_POSITION;
    private int dragTo = INVALID_POSITION;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag starts only on a DOWN that hits a visible handle. Intercepting takes the gesture
        // away from the row, so no item click fires.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && dragEnabled && dropListener != null) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (position != INVALID_POSITION && onDragHandle(position, (int) ev.getX(), (int) ev.getY())) {
                dragFrom = position;
                dragTo = position;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When not dragging, normal list scrolling and clicks apply.
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Touches outside any row, e.g. past the last item, keep the last valid target.
                if (position != INVALID_POSITION) {
                    dragTo = position;
                }
                break;
            case MotionEvent.ACTION_UP:
                int from = dragFrom;
                // Reset before calling drop, so the next gesture starts clean even if drop throws.
                dragFrom = INVALID_POSITION;
                dropListener.drop(from, dragTo);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag reports nothing to the listener.
                dragFrom = INVALID_POSITION;
                break;
        }
        return true;
    }

    private boolean onDragHandle(int position, int x, int y) {
        // Child indexes count from the first visible row, not from the adapter start.
        View item = getChildAt(position - getFirstVisiblePosition());
        View handle = item == null ? null : item.findViewById(R.id.drag_handle);
        if (handle == null || handle.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        // The drawing rect is in the handle's own coordinates. It must be converted to list
        // coordinates before comparing with the touch point.
        handle.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(handle, rect);
        return rect.contains(x, y);
    }
}
