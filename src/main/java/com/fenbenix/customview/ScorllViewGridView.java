/*
 * Grid that grows to the height of all its rows, for use inside a scrolling parent.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScorllViewGridView extends GridView {

	public ScorllViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScorllViewGridView(Context context) {
		super(context);
	}

	public ScorllViewGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST limit of Integer.MAX_VALUE >> 2 fits in a spec's size bits and lets the grid
		// report its full content height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

	}
	

}
