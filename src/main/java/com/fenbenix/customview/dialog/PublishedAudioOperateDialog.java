/*
 * Action menu for a published audio item, with five buttons: add to, share to, download, delete
 * and cancel. Each setter forwards its listener to one button. None of the buttons dismiss the
 * dialog by themselves, so listeners must close it. The window is pinned to a fixed offset from
 * the top of the screen, and touching outside it dismisses it.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 已发布音频的操作
 */
public class PublishedAudioOperateDialog extends Dialog {
	private Button addToButton;
	private Button shareToButton;
	private Button downloadButton;
	private Button deleteButton;
	private Button cancelButton;

	public PublishedAudioOperateDialog(Context context) {
		this(context, R.style.dialog_public_style);
	}

	public PublishedAudioOperateDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}

	public void initView() {
		View view = getLayoutInflater().inflate(
				R.layout.dialog_published_audio_operate, null);

		addToButton = (Button) view.findViewById(R.id.btn_add_to);
		shareToButton = (Button) view.findViewById(R.id.btn_share_to);
		downloadButton = (Button) view.findViewById(R.id.btn_download);
		deleteButton = (Button) view.findViewById(R.id.btn_delete);
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);

		// 校正位置
		Window window = getWindow();
		// With top gravity, lp.y is measured down from the top edge instead of from the centre.
		window.setGravity(Gravity.TOP);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The 172 value is passed through DensityUtil.dip2px, so the offset scales with the
		// screen.
		lp.y = DensityUtil.dip2px(getContext(), 172); // 新位置Y坐标
		window.setAttributes(lp);

		// An outside tap closes the menu, which is the only way to leave it without a listener.
		setCanceledOnTouchOutside(true);

		super.setContentView(view);
	}

	/**
	 * 添加到的点击事件
	 */
	public void setAddToClickListener(View.OnClickListener listener) {
		addToButton.setOnClickListener(listener);
	}
	
	public void setShareToClickListener(View.OnClickListener listener) {
		shareToButton.setOnClickListener(listener);
	}

	public void setDownloadClickListener(View.OnClickListener listener) {
		downloadButton.setOnClickListener(listener);
	}

	public void setDeleteClickListener(View.OnClickListener listener) {
		deleteButton.setOnClickListener(listener);
	}

	public void setCancelClickListener(View.OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}
}
