/*
 * A swipe-menu list view that reports whether it is scrolled to the top or to the bottom, and can
 * add a blank spacer header. The bottom counts only while more pages remain, as given through
 * setPageInfo.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 可添加顶部间隔的自定义的ListView
 */

public class DeleteListView extends SwipeMenuListView implements ScrollBoundary {

    /**
     * 页面信息
     */
    private int pageIndex;

    /**
     * 页码数量
     */
    private int pageCount;

    public DeleteListView(Context context) {
        super(context);
    }

    public DeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 添加顶部边距
     *
     * @param height 高度
     */
    public void addSpacerHeader(int height) {
        View header = new View(getContext());
        header.setBackgroundColor(getResources().getColor(R.color.sep_smblack_eeeeee));
        // Width -1 is MATCH_PARENT; height is given in dp and converted to pixels.
        header.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtil.dpToPxInt(getContext(), height)));
        header.setEnabled(false);
        addHeaderView(header);
    }

    @Override
    public boolean isAtTop() {
        boolean result = false;
        try {
            // An empty list counts as at top; otherwise item 0 must be the first visible, with its
            // top not above the list's top. Any exception, such as no laid-out child, gives false.
            result = getCount() == 0 || getFirstVisiblePosition() == 0 && (getChildAt(0).getTop() >= 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isAtBottom() {
        // Needs the last item within the measured height and pages left. Page 2 of 3 can be true,
        // 3 of 3 never is, and the 0, 0 default is always false.
        return getCount() != 0 &&
                getLastVisiblePosition() == getCount() - 1 &&
                pageIndex != pageCount &&
                pageCount > pageIndex &&
                getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null &&
                getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight();
    }


    /**
     * 设置页面信息
     *
     * @param pageIndex 页码索引
     * @param pageCount 页码总数
     */
    public void setPageInfo(int pageIndex, int pageCount) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }
}
