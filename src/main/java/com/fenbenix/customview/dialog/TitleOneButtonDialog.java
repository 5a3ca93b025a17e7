/*
 * One-button message dialog with a title. Configure the title, button text, colour and listener
 * first, and call setMessage last, because setMessage also shows the dialog. A confirm click runs
 * the optional listener and then always dismisses the dialog.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * 标题一个按钮的对话框
 */
public class TitleOneButtonDialog extends Dialog {
	private TextView messageView;
	private Button confirmButton;
	private OnButtonClickListener confirmListener;
	private Context context;
	private TextView titleView;

	public TitleOneButtonDialog(Context context) {
		this(context, R.style.dialog_public_style);
	}

	public TitleOneButtonDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = getLayoutInflater().inflate(
				R.layout.dialog_title_one_button, null);
		messageView = (TextView) view.findViewById(R.id.tv_dialogmessage);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		confirmButton = (Button) view.findViewById(R.id.btn_dialogconfirm);

		setContentView(view);

		// The listener is read at click time, so setConfirmListener works whether it is called
		// before or after showing.
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional. dismiss() runs after it whether or not one is set.
				if (confirmListener != null) {
					confirmListener.onClick();
				}
				dismiss();
			}
		});
	}
	
	/**
	 * Takes a colour resource id, not a colour value, and resolves it through the context.
	 */
	public void setConfirmButtonTextColor(int colorId) {
		confirmButton.setTextColor(context.getResources().getColor(colorId));
	}
	
	/**
	 * 设置标题
	 */
	public void setTitleText(String title) {
		titleView.setText(title);
	}
	
	/**
	 * 添加按钮显示文本
	 */
	public void setConfirmButtonText(String confirmText) {
		confirmButton.setText(confirmText);
	}
	
	/**
	 * 添加按钮点击事件
	 */
	public void setConfirmListener(OnButtonClickListener listener) {
		this.confirmListener = listener;
	}

	/**
	 * 设置对话框文本信息
	 * 
	 * @param message
	 *            要设置显示的文本
	 */
	public void setMessage(String message) {
		messageView.setText(message);
		// Showing here means that setters called after setMessage change a dialog that is already
		// visible.
		show();
	}

	/**
	 * 设置对话框行间距
	 * 
	 * @param add
	 *            为行间距添加多少点
	 * @param mult
	 *            行间距的倍数
	 */
	public void setMessageLineSpacing(float add, float mult) {
		// add is extra spacing in pixels and mult is a multiplier. For example, (4, 1.2f) gives
		// 1.2 times the normal line height plus 4px.
		messageView.setLineSpacing(add, mult);
	}

	/**
	 * 按钮事件监听器
	 */
	public interface OnButtonClickListener {
		/**
		 * 点击按钮事件
		 */
		public void onClick();
	}
}
