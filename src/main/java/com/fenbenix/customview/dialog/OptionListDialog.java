/*
 * Builds a vertical list of option buttons, followed by a separate cancel button, entirely in
 * code. setOptions stores the array and rebuilds the whole layout, which replaces optionButtons.
 * setOnOptionClickListener only wires the buttons that exist at that moment, so it has to be
 * called after setOptions, and again after any later setOptions. An option click reports just its
 * index and leaves the dialog open; the cancel button cancels it.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.listener.IntValueCallback;
import com.fenbenix.library.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带选项列表的对话框
 *
 */
public class OptionListDialog extends Dialog {
	/**
	 * The option labels last given to setOptions. It is never null after that call, and
	 * buildLayout reads it.
	 */
	private String[] options;
	/**
	 * The buttons of the current layout, in option order, so list index equals option index. This
	 * field is rebuilt on every buildLayout.
	 */
	private List<Button> optionButtons;
	private Context context;

	public OptionListDialog(Context context) {
		this(context, R.style.dialog_public_style);
	}

	public OptionListDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * 设置选项列表
	 */
	public void setOptions(String[] options) {
		// A null array becomes an empty one, so buildLayout still runs and shows only the cancel
		// button.
		if (options != null) {
			this.options = options;
		} else {
			this.options = new String[0];
		}

		buildLayout();

	}

	/**
	 * 选项列表点击事件(监听下标)
	 */
	public void setOnOptionClickListener(final IntValueCallback listener) {
		// Before setOptions there are no buttons, and the call silently does nothing.
		if (optionButtons != null) {
			for (int i = 0; i < optionButtons.size(); i++) {
				// Each click handler needs its own final copy of the index, since the loop
				// variable changes.
				final int position = i;
				optionButtons.get(i).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						listener.onValueChanged(position);
					}
				});
			}
		}
	}

	/**
	 * 搭建布局
	 */
	private void buildLayout() {
		// 外层布局,透明背景
		LinearLayout layout = new LinearLayout(context);
		// The outer column is a fixed 300dp wide, and its height follows its children.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 300), LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setBackgroundColor(Color.TRANSPARENT);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(layoutParams);

		// 选项列表
		optionButtons = new ArrayList<Button>();
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
		for (int i = 0; i < options.length; i++) {
			Button button = new Button(context);
			button.setLayoutParams(buttonParams);
			button.setText(options[i]);
			button.setTextSize(15);
			button.setTextColor(context.getResources().getColor(
					R.color.text_mblack_666666));
			button.setSingleLine(true);
			button.setEllipsize(TextUtils.TruncateAt.END);

			// A single option gets a fully rounded background. With 3 options, index 0 is rounded
			// on top, index 2 at the bottom, and index 1 gets the plain middle style.
			if (options.length == 1) {
				button.setBackgroundResource(R.drawable.bg_white_seven_radius);
			} else {
				int lastIndex = options.length - 1;
				if (i == 0) {
					button.setBackgroundResource(R.drawable.btn_dialog_top_sevenradius);
				} else if (i == lastIndex) {
					button.setBackgroundResource(R.drawable.btn_dialog_bottom_sevenradius);
				} else {
					button.setBackgroundResource(R.drawable.btn_publicdialog_centeronclickstyle);
				}
			}
			layout.addView(button);
			optionButtons.add(button);

			// 添加分隔线
			if (options.length > 1 && i < options.length - 1) {
				// 选项之间的分隔线
				View decorationView = new View(context);
				LinearLayout.LayoutParams decorationParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f));
				int padding = DensityUtil.dip2px(context, 10);
				decorationView.setPadding(padding, 0, padding, 0);
				decorationView.setLayoutParams(decorationParams);
				decorationView.setBackgroundResource(R.color.sep_smblack_cccccc);
				layout.addView(decorationView);
			}
		}

		// 底部的取消按钮
		Button button = new Button(context);
		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45));
		// The 10dp top margin sets the cancel button apart from the option list.
		buttonParams1.topMargin = DensityUtil.dip2px(context, 10);
		button.setLayoutParams(buttonParams1);
		button.setPadding(0, 6, 0, 0);
		button.setText("取消");
		button.setTextColor(context.getResources().getColor(
				R.color.text_mgreen_5dc215));
		button.setTextSize(15);
		button.setBackgroundResource(R.drawable.bg_white_seven_radius);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// cancel() is used rather than dismiss(), so any cancel listener registered on the
				// dialog also fires.
				OptionListDialog.this.cancel();
			}
		});
		layout.addView(button);

		// Replaces any earlier content, so a repeated setOptions shows only the new list.
		super.setContentView(layout);
	}
}
