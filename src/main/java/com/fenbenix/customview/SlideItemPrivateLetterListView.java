/*
 * Works like the notice list but for rows backed by ItemInfo, passing touches to the pressed row's
 * SlideItemView. It also reports to ScrollBoundary whether the list sits at its top or bottom. The
 * top test looks only at the first child's position. The bottom test also needs the last row fully
 * shown and loadedCount different from requestedCount.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.fenbenix.model.ItemInfo;

/**
 * ListView，處理onTouchEvent函數，將觸摸事件交給當前所在的SlideItemView，用於啟用DeleteButton的偵聽
 */
public class SlideItemPrivateLetterListView extends ListView implements ScrollBoundary {

	private SlideItemView currentItemView;

	public SlideItemPrivateLetterListView(Context context) {
		super(context);
	}

	public SlideItemPrivateLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideItemPrivateLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// 獲取此次點擊所在的item位置（子項）
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());

			if (position != INVALID_POSITION) {

				ItemInfo itemInfo = (ItemInfo) getItemAtPosition(position);

				// A null item is skipped, so the target row changes only when the pressed position
				// holds an ItemInfo.
				if (itemInfo != null)
					currentItemView = itemInfo.getSlideItem();

			}

			break;
		default:
			break;
		}

		if (currentItemView != null)
			currentItemView.handleTouchEvent(ev);

		return super.onTouchEvent(ev);
	}

	private int loadedCount;
	private int requestedCount;

	/** 是否觸頂 */
	@Override
	public boolean isAtTop() {
		// An empty list counts as at top. Otherwise row 0 must be visible with its top not
		// scrolled above the list edge.
		return (getCount() == 0) || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
	}

	/** 是否觸底 */
	@Override
	public boolean isAtBottom() {

		// The child index is the last visible position minus the first, e.g. rows 5 to 9 visible
		// gives child 4. That child's bottom must not pass the measured height.
		return getCount() == 0 || (getLastVisiblePosition() == getCount() - 1 && loadedCount != requestedCount && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null && getChildAt(getLastVisiblePosition()
				- getFirstVisiblePosition()).getBottom() <= getMeasuredHeight());
	}

}
