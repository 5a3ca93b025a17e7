/*
 * A GridView that measures itself at its full content height instead of acting as a scrolling
 * viewport, so it can sit inside another scrolling container.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HeightGridView extends GridView {

	public HeightGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeightGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 让GridView按全部内容的高度展开
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
