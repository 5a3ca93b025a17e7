/*
 * Replaces the height spec with a large AT_MOST limit, so the list measures every item and reports
 * their total height.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

//可嵌套在ScrollView中、展开全部条目的ListView

public class ScorllViewListView extends ListView {

	public ScorllViewListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScorllViewListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by two keeps the size within the spec's size bits, clear of its two mode bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

}
