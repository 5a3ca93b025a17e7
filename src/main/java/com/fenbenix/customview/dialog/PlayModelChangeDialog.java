/*
 * Small dialog that displays the current play mode as text. The constructor inflates the layout
 * and caches the label, so setModel works whether or not the dialog is showing.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * 播放模式切换对话框
 */
public class PlayModelChangeDialog extends Dialog {
	private View contentView;

	private TextView modelText;

	public PlayModelChangeDialog(Context context) {
		super(context, R.style.RegisterDialog);
		initView(context);
	}

	// 初始化视图
	private void initView(Context context) {
		// Inflates with no parent, so the dialog window supplies the layout parameters.
		contentView = View.inflate(context, R.layout.dialog_playmodelchange,
				null);

		modelText = (TextView) contentView
				.findViewById(R.id.tv_playmodelchange_model);

		setContentView(contentView);
	}

	public void setModel(String model) {
		modelText.setText(model);
	}
}
