/*
 * A list view that adds a pull-up footer and a load-more callback. It registers itself as its own
 * scroll listener and forwards scroll events to any listener set from outside. While the last
 * position is visible, dragging up stretches the footer's bottom margin. Lifting the finger
 * animates that margin back to zero through a Scroller stepped in computeScroll. When scrolling
 * rests on the last position with loading enabled and idle, loading is set and onLoadMore is
 * called; setPullLoadEnable(true) clears the flag again.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.fenbenix.customview.pullloadmoredata.LoadMoreFooter;

public class SquareListView extends ListView implements AbsListView.OnScrollListener {

    public SquareListView(Context context) {
        super(context);
        init(context);
    }

    public SquareListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SquareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public interface XListViewListener {
        void onLoadMore();
    }

    /**
     * -1 means no drag is being tracked. It is reset on every event other than DOWN and MOVE.
     */
    private float lastTouchY = -1; // save event y

    private LoadMoreFooter footer;

    private boolean pullLoadEnabled;

    private boolean loading;

    private XListViewListener loadMoreListener;

    private OnScrollListener scrollListener;

    private int totalItemCount;

    private Scroller scroller;

    /**
     * Set to 1 when resetFooter starts an animation; computeScroll moves the footer only while it
     * is nonzero.
     */
    private int footerScrolling;

    /**
     * Makes sure the footer is added once, before the first adapter is set, even if setAdapter is
     * called again.
     */
    private boolean footerAdded = false;

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Calls super directly because this class overrides setOnScrollListener to store outside
        // listeners instead.
        super.setOnScrollListener(this);

        footer = new LoadMoreFooter(context);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    /**
     * enable or disable pull up load more feature.
     * 
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footer.hide();
            // make sure "pull up" don't show a line in bottom when listview with
            // one page
            setFooterDividersEnabled(false);
        } else {
            loading = false;
            footer.show();
            setFooterDividersEnabled(true);
        }
    }

    private void moveFooter(float deltaY) {
        int bottomMargin = footer.getBottomMargin() + (int) deltaY;
        footer.setBottomMargin(bottomMargin);
    }

    private void resetFooter() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            footerScrolling = 1;
            // Animates the margin from its current value to zero over 400 ms, e.g. 60 down to 0. A
            // margin of zero or less is left as is.
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            invalidate();
        }
    }

    private void triggerLoadMore() {
        // Set before the callback, so a scroll stop during loading cannot trigger a second load.
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handles a MOVE that arrives with no tracked position, so its delta is zero instead of
        // measured from -1.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // totalItemCount counts the footer, so this means the footer is visible. While the
                // footer is already stretched or the finger moves up, the margin changes by the
                // drag divided by 1.8, e.g. a 36px upward move adds 20.
                if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    moveFooter(-deltaY / 1.8f);
                }
                break;
            default:
                // UP, CANCEL and any other action end the drag and retract the footer.
                lastTouchY = -1;
                resetFooter();
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (footerScrolling != 0) {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        // super.computeScroll still runs, so the ListView's own scrolling keeps updating.
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An empty list never loads more. Loading starts only once scrolling has come to rest on
        // the last position.
        if (scrollState == SCROLL_STATE_IDLE && totalItemCount > 0) {
            // send to load more
            if (getLastVisiblePosition() == totalItemCount - 1 && pullLoadEnabled && !loading) {
                triggerLoadMore();
            }
        }

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This value comes from each onScroll callback and feeds the last-position checks in
        // onTouchEvent and onScrollStateChanged.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * set a listener for list load more.
     * 
     * @param l
     */
    public void setXListViewListener(XListViewListener l) {
        loadMoreListener = l;
    }

}
