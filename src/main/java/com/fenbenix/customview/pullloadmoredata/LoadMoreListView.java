package com.fenbenix.customview.pullloadmoredata;

import android.content.Context;
import android.util.AttributeSet;

import com.fenbenix.customview.SquareListView;

/**
 * 滑到底部自动加载更多的列表(即 SquareListView)
 */
public class LoadMoreListView extends SquareListView {

    /**
     * Same contract as XListViewListener, with no methods of its own.
     */
    public interface OnLoadMoreListener extends XListViewListener {
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
