/*
 * Action menu for a synced audio item, with publish, listen, delete and cancel buttons. The
 * constructor inflates and caches the buttons, so listeners can be attached straight away. None of
 * the buttons dismiss the dialog unless their listener does, though touching outside it does.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.clickcoo.fenbenix.R;

/**
 * 已同步音频的操作
 */
public class SyncedAudioOperateDialog extends Dialog {
	private Button publishButton;
	private Button listenButton;
	private Button deleteButton;
	private Button cancelButton;

	public SyncedAudioOperateDialog(Context context) {
		this(context, R.style.dialog_public_style);
	}

	public SyncedAudioOperateDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}

	/**
	 * Must run before any listener setter, because the setters use the button fields it fills.
	 */
	public void initView() {
		View view = getLayoutInflater().inflate(
				R.layout.dialog_synced_audio_operate, null);

		publishButton = (Button) view.findViewById(R.id.btn_publish);
		listenButton = (Button) view.findViewById(R.id.btn_listen);
		deleteButton = (Button) view.findViewById(R.id.btn_delete);
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);

		// An outside tap dismisses the dialog without calling any of the button listeners.
		setCanceledOnTouchOutside(true);

		super.setContentView(view);
	}

	/**
	 * 发布的点击事件
	 */
	public void setPublishClickListener(View.OnClickListener listener) {
		publishButton.setOnClickListener(listener);
	}

	public void setListenClickListener(View.OnClickListener listener) {
		listenButton.setOnClickListener(listener);
	}

	public void setDeleteClickListener(View.OnClickListener listener) {
		deleteButton.setOnClickListener(listener);
	}

	public void setCancelClickListener(View.OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}
}
