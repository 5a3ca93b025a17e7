/*
 * Shows plug-in download progress in a themed dialog with a progress bar, a percentage label and
 * two buttons. Construction inflates the layout and caches the four views, so setProgress and both
 * listener setters can be called right after the dialog is created. Neither button does anything
 * until a listener is attached, and nothing here dismisses the dialog, so callers decide when it
 * closes.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * plug apk下载的自定义dialog
 */
public class ApkDownloadDialog extends Dialog {
    private ProgressBar progressBar;
    private Button cancelButton;
    private Button backgroundButton;
    private TextView progressText;

    public ApkDownloadDialog(Context context) {
        this(context, R.style.dialog_public_style);
        initView();
    }

    protected ApkDownloadDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Inflates the layout with no parent, caches the views, and sets the content to full width and
     * wrapped height.
     */
    public void initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_apkdownload,
                null);

        progressBar = (ProgressBar) view.findViewById(R.id.pr_update);
        cancelButton = (Button) view.findViewById(R.id.btn_cancelUpdate);
        backgroundButton = (Button) view.findViewById(R.id.btn_backgroundUpdate);
        progressText = (TextView) view.findViewById(R.id.tv_updateProgress);

        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 调整窗口与输入法的交互
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Outside taps are ignored, so the user has to act through one of the two buttons.
        setCanceledOnTouchOutside(false);

        super.setContentView(view);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Negative values are dropped, so the bar and label keep their last state. There is no
        // upper check: passing 150 would make the label read "150%".
        if (progress >= 0) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }

	/**
	 * 点击取消的事件处理
	 */
	public void setCancelClickListener(View.OnClickListener listener) {
		// The listener replaces any earlier one. It must dismiss the dialog itself if that is
		// wanted.
		cancelButton.setOnClickListener(listener);
	}

	/**
	 * 点击后台更新的事件处理
	 */
	public void setBackgroundClickListener(View.OnClickListener listener) {
		backgroundButton.setOnClickListener(listener);
	}
}
