/*
 * Keeps a sliding window of item views from an ItemListHolder inside the LinearLayout that must be
 * this scroll view's only child, and reports clicks and window moves to listeners. setAdapter
 * measures one item to learn the item size, then fillViews builds the window. While the user
 * drags, onTouchEvent shifts the window one item forward when the scroll reaches itemWidth, or one
 * item back when it reaches zero. position, offset, viewPositions and the children of container
 * must always change together.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenbenix.adapter.ItemListHolder;

import java.util.HashMap;
import java.util.Map;

public class CustomHorizontalScrollView<T> extends HorizontalScrollView implements View.OnClickListener {

    /**
     * Adapter index of the last child in container; fillViews leaves it at count - 1.
     */
    private int position;
    /**
     * Forward shifts not yet undone, which is also the adapter index of the first child: after
     * fillViews(3) the children are 0, 1, 2 with offset 0, and one loadNextItem gives 1, 2, 3 with
     * offset 1.
     */
    private int offset;

    private int itemWidth;
    private int itemHeight;

    private ItemListHolder<T> adapter;
    private OnItemClickListener itemClickListener;
    private OnImageChangeListener imageChangeListener;

    private LinearLayout container;

    /**
     * Lets onClick find each child's adapter index; every add and remove below updates it.
     */
    private Map<View, Integer> viewPositions = new HashMap<>();

    /**
     * Window size from the last fillViews call; loadPreviousItem prepends index position -
     * preloadCount.
     */
    private int preloadCount;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int i, int j) {
        super.onMeasure(i, j);
        container = (LinearLayout) getChildAt(0);
    }

    protected void loadNextItem() {
        if (adapter != null && position != adapter.getSize() - 1) {
            // Dropping the first child moves the content left by one item, so the scroll goes from
            // about itemWidth back to 0 first and the same item stays at the left edge.
            scrollTo(0, 0);
            viewPositions.remove(container.getChildAt(0));
            container.removeViewAt(0);

            int nextIndex = position + 1;

            View view = adapter.getItemView(nextIndex, null, container);
            view.setOnClickListener(this);
            container.addView(view);

            viewPositions.put(view, nextIndex);

            position = nextIndex;
            offset++;
            if (imageChangeListener != null) {
                notifyImageChanged();
            }
        }
    }

    protected void loadPreviousItem() {
        if (offset != 0) {
            // Mirror of loadNextItem. With preloadCount 3, position 4 and offset 2, the children
            // are 2, 3, 4 and previous is 1; scrolling to itemWidth keeps item 2 at the left edge.
            int previous = position - preloadCount;
            if (previous >= 0) {
                int lastIndex = container.getChildCount() - 1;
                viewPositions.remove(container.getChildAt(lastIndex));

                container.removeViewAt(lastIndex);

                View view = adapter.getItemView(previous, null, container);
                viewPositions.put(view, previous);

                container.addView(view, 0);
                view.setOnClickListener(this);
                scrollTo(itemWidth, 0);

                position--;
                offset--;
                if (imageChangeListener != null) {
                    notifyImageChanged();
                }
            }
        }
    }

    /**
     * Passes the first child's adapter index and view. imageChangeListener must already be set, as
     * it is called here unchecked.
     */
    public void notifyImageChanged() {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
        imageChangeListener.onImageChanged(offset, container.getChildAt(0));
    }

    public void setAdapter(ItemListHolder<T> adapter) {
        this.adapter = adapter;
        container = (LinearLayout) getChildAt(0);
        // This view exists only to be measured; removeAllViews discards it before the real window
        // is built.
        View view = adapter.getItemView(0, null, container);
        container.addView(view);
        //获取Item的宽高
        if (itemWidth == 0 && itemHeight == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
            itemWidth = view.getMeasuredWidth();
            itemHeight = view.getMeasuredHeight();
        }
        container.removeAllViews();
        fillViews(adapter.getSize());
    }

    public void fillViews(int count) {
        container = (LinearLayout) getChildAt(0);
        viewPositions.clear();
        // Only the map is cleared here and old children stay, which is why setAdapter calls
        // removeAllViews first.
        preloadCount = count;
        for (int i = 0; i < count; i++) {
            View view = adapter.getItemView(i, null, container);
            view.setOnClickListener(this);
            container.addView(view);
            viewPositions.put(view, i);
            position = i;
        }
        if (imageChangeListener != null) {
            notifyImageChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Checked before super handles the move: scrollX of itemWidth or more shifts
                // forward, exactly 0 shifts back.
                int left = getScrollX();
                if (left >= itemWidth) {
                    loadNextItem();
                }
                if (left == 0) {
                    loadPreviousItem();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setBackgroundColor(Color.WHITE);
            }
            itemClickListener.onClick(v, viewPositions.get(v));
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int index);
    }

    public interface OnImageChangeListener {
        void onImageChanged(int position, View view);
    }

    public void setCurrentImageChangeListener(
            OnImageChangeListener currentImageChangeListener) {
        this.imageChangeListener = currentImageChangeListener;
    }

}
