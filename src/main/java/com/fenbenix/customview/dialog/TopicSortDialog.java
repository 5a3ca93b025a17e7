/*
 * Sort-choice popup for a topic list, placed at the right edge at a vertical position derived from
 * a caller-supplied y coordinate. The constructor stores that y before initView runs, because
 * initView uses it to position the window. setSelectedSort highlights one of two text options, and
 * each option's click handling comes from its setter.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 话题列表信息排序的对话框
 */
public class TopicSortDialog extends Dialog {
	private TextView hotView;
	private TextView timeView;
	/**
	 * Vertical screen position, in pixels, that the popup is placed relative to. Only initView
	 * reads it.
	 */
	private int anchorY;
	private Context context;

	public TopicSortDialog(Context context, int y) {
		super(context, R.style.dialog_topic);
		this.anchorY = y;
		this.context = context;
		initView();
	}

	public void initView() {
		View view = getLayoutInflater().inflate(R.layout.dialog_topic_sort,
				null);

		hotView = (TextView) view.findViewById(R.id.tv_hot);
		timeView = (TextView) view.findViewById(R.id.tv_time);

		// 校正位置
		Window window = getWindow();
		window.setGravity(Gravity.RIGHT);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Right gravity has no vertical part, so the window is centred vertically and lp.y offsets
		// it from that centre. Subtracting half the screen height turns the absolute anchor into
		// such an offset. For example, with anchor 400, a converted offset of 150 and a screen
		// 1920 high, y = 400 + 150 - 960 = -410.
		lp.y = anchorY + DensityUtil.dip2px(getContext(), 50) - DensityUtil.getScreenHeight(context) / 2; // 新位置Y坐标(备注:50是偏移量)
		window.setAttributes(lp);

		setCanceledOnTouchOutside(true);
		super.setContentView(view);
	}

	public void setSelectedSort(int type) {
		// Type 0 highlights the hot-sort option, and any other value highlights the time-sort
		// option.
		if (type == 0) {
			hotView.setBackgroundResource(R.drawable.icon_sort_selected);
			hotView.setTextColor(Color.parseColor("#5dc215"));
			timeView.setTextColor(Color.parseColor("#FFFFFF"));
		} else {
			timeView.setBackgroundResource(R.drawable.icon_sort_selected);
			timeView.setTextColor(Color.parseColor("#5dc215"));
			hotView.setTextColor(Color.parseColor("#FFFFFF"));
		}
	}

	/**
	 * 按热度排序的点击事件
	 */
	public void setHotClickListener(View.OnClickListener listener) {
		hotView.setOnClickListener(listener);
	}

	/**
	 * 按时间排序的点击事件
	 */
	public void setTimeClickListener(View.OnClickListener listener) {
		timeView.setOnClickListener(listener);
	}
}
