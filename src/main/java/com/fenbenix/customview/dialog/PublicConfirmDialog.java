/*
 * A general titled confirm/cancel dialog built from an inflated layout. Callers set the title,
 * message, button texts and confirm listener, then show it. Cancel is fixed to dismiss. Confirm
 * has no listener until setConfirmListener, and that listener decides whether the dialog closes.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.StringUtils;

/**
 * PublicConfirmDialog class
 * 应用公用的弹框
 */
public class PublicConfirmDialog extends Dialog {
	
	private Button confirmButton;

	private Button cancelButton;

	private TextView titleText;

	private TextView messageText;

	public PublicConfirmDialog(Context context) {
		this(context, R.style.dialog_public_style);
		initView();
	}

	/**
	 * Protected, so only subclasses and classes in this package can supply another theme.
	 */
	protected PublicConfirmDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}
	/**
	 * 初始化
	 */
	public void initView(){
		View layout = getLayoutInflater().inflate(R.layout.dialog_public_confirmandcancel, null);
		confirmButton = (Button)layout.findViewById(R.id.btn_dialogconfirm);
		cancelButton = (Button)layout.findViewById(R.id.btn_dialogcancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		titleText= (TextView) layout.findViewById(R.id.tv_dialogtitle);
		messageText = (TextView)layout.findViewById(R.id.tv_dialogmessage);
		
		setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		
		// Outside taps close the dialog the same way the cancel button does.
		setCanceledOnTouchOutside(true);

        super.setContentView(layout);
	}
	
	/**
	 * 设置对话框Title
	 * 
	 * @param title
	 */
	public void setTitleText(String title) {
		titleText.setText(title);
	}
	
	/**
	 * 设置对话框Message
	 * 
	 * @param message
	 */
	public void setMessageText(String message) {
		// Messages over 40 characters drop to 14sp to fit. A 41-character message shrinks, while a
		// 40-character one keeps the layout's size.
		if(message!=null&&message.length()>40) {
			messageText.setTextSize(14);
		}
		messageText.setText(StringUtils.toHalfWidth(message));
	}

	/**
	 * 设置ConfirmButton点击文字
	 *
	 * @param text
	 */
	public void setConfirmText(String text){
		confirmButton.setText(text);
	}

	/**
	 * 设置CancelButton点击文字
	 *
	 * @param text
	 */
	public void setCancelText(String text){
		cancelButton.setText(text);
	}
	
	/**
	 * 设置ConfirmButton点击事件
	 * 
	 * @param listener
	 */
	public void setConfirmListener(View.OnClickListener listener){
		// The dialog stays open after confirm unless this listener calls dismiss.
		confirmButton.setOnClickListener(listener);
	}

}
