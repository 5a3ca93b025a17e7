/*
 * Reports each change of this layout's size to a registered listener, which receives no sizes and
 * reads them itself.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLinearLayout extends LinearLayout {
	private OnResizeListener resizeListener;

	public void setOnResizeListener(OnResizeListener l) {
		resizeListener = l;
	}

	public interface OnResizeListener {
		public void onResize();
	}

	public ResizeLinearLayout(Context context) {
		super(context);
	}

	public ResizeLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ResizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Runs after the new size is set, including the first layout from size 0; nothing happens
		// without a listener.
		if (resizeListener != null) {
			resizeListener.onResize();
		}
	}
}
