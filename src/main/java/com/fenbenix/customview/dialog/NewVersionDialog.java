/*
 * An update prompt with a title, message, close icon and update button. Construction inflates the
 * layout, sets the close icon to dismiss, and stops outside taps from closing the dialog. Callers
 * fill in the title and message and attach the update action through setUpdateListener.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.StringUtils;

/**
 * 新版本更新提示的弹框
 */
public class NewVersionDialog extends Dialog {

	private ImageView closeButton;
	
	private Button updateButton;
	
	private TextView titleText;
	
	private TextView messageText;
	
	public NewVersionDialog(Context context) {
		this(context, R.style.dialog_public_style);
		initView();
	}

	/**
	 * Protected, so only subclasses and classes in this package can pick another theme.
	 */
	protected NewVersionDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}
	/**
	 * 初始化
	 */
	public void initView(){
		View layout = getLayoutInflater().inflate(R.layout.dialog_newversionmessage, null);
		closeButton = (ImageView)layout.findViewById(R.id.iv_cancelUpdate);
		updateButton = (Button)layout.findViewById(R.id.btn_startUpdate);
		titleText= (TextView) layout.findViewById(R.id.tv_updateTitle);
		messageText = (TextView)layout.findViewById(R.id.tv_updateMessage);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		
		// Outside taps do not close this dialog, unlike ConfirmCancelDialog and
		// PublicConfirmDialog. The back key still cancels it, since cancelable is left at its
		// default.
		setCanceledOnTouchOutside(false);

        super.setContentView(layout);
	}
	
	/**
	 * 设置对话框标题内容
	 * 
	 * @param text
	 */
	public void setTitleText(String text) {
		titleText.setText(text);
	}
	
	/**
	 * 设置对话框内容文字信息
	 * 
	 * @param message
	 */
	public void setMessageText(String message) {
		// A null message is skipped, so the previous text stays and toHalfWidth never receives
		// null.
		if (null != message) {
			messageText.setText(StringUtils.toHalfWidth(message));
		}
	}
	
	/**
	 * 设置开始更新点击事件
	 * 
	 * @param listener
	 */
	public void setUpdateListener(View.OnClickListener listener){
		// The update button has no listener until this is set, and the listener decides whether
		// the dialog closes.
		updateButton.setOnClickListener(listener);
	}

}
