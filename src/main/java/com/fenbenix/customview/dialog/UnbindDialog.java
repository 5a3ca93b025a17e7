/*
 * Two-button confirmation dialog for unbinding. The buttons only forward clicks to optional
 * listeners and never dismiss the dialog, so the listeners must close it. Its nested
 * OnCancelListener and OnConfirmListener are its own types and hide the cancel listener type
 * inherited through Dialog.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.clickcoo.fenbenix.R;

/**
 * 解绑对话框
 */
public class UnbindDialog extends Dialog {
	private Button cancelButton;
	private Button confirmButton;
	private OnCancelListener cancelListener;
	private OnConfirmListener confirmListener;

	public UnbindDialog(Context context) {
		super(context, R.style.RegisterDialog);
		initView();
	}

	public void setCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setConfirmListener(OnConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	private void initView() {
		// The content must be set before the findViewById calls, since they search the dialog's
		// own content.
		setContentView(R.layout.dialog_unbind);
		cancelButton = (Button) findViewById(R.id.btn_dialogcancel);
		confirmButton = (Button) findViewById(R.id.btn_dialogconfirm);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking does nothing if no listener is set, and the dialog stays open in both
				// cases.
				if (cancelListener != null) {
					cancelListener.onCancel();
				}
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmListener != null) {
					confirmListener.onConfirm();
				}
			}
		});
	}

	/**
	 * 确认监听器
	 */
	public interface OnConfirmListener {
		/**
		 * 点击确定按钮事件
		 */
		public void onConfirm();
	}

	/**
	 * 取消监听器
	 */
	public interface OnCancelListener {
		/**
		 * 点击取消按钮事件
		 */
		public void onCancel();
	}
}
