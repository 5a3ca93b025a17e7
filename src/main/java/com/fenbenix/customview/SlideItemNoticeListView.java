/*
 * Passes touches on a list of SlideHolder rows to the pressed row's SlideItemView, so its delete
 * button can slide open. Each press picks the row under the finger. Every event of the gesture is
 * then passed on, and the list still scrolls as a normal ListView.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.fenbenix.model.SlideHolder;

/**
 * ListView，處理onTouchEvent函數，將觸摸事件交給當前所在的SlideItemView，用於啟用DeleteButton的偵聽
 */
public class SlideItemNoticeListView extends ListView {

	/**
	 * This is the row chosen by the last press that landed on a row. It is null until such a
	 * press. A press outside every row keeps the earlier row as the target.
	 */
	private SlideItemView currentItemView;

	public SlideItemNoticeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideItemNoticeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// 獲取此次點擊所在的item位置（子項）
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());

			if (position != INVALID_POSITION) {

				// Adapter items must be SlideHolder instances, or this cast throws.
				SlideHolder slideHolder = (SlideHolder) getItemAtPosition(position);

				currentItemView = slideHolder.getSlideItem();

			}

			break;
		default:
			break;
		}

		// The row gets the event before ListView handles it, so it sees DOWN, MOVE and UP in
		// order.
		if (currentItemView != null)
			currentItemView.handleTouchEvent(ev);

		return super.onTouchEvent(ev);
	}

}
