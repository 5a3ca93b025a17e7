/*
 * A confirm/cancel prompt built from an inflated layout. Construction inflates the view, sets
 * cancel to dismiss and applies the window settings. The caller then sets the message and the
 * confirm action before showing it. Cancel closes the dialog unless setCancelListener supplies a
 * non-null listener, which then takes over closing. Confirm gets no listener here, so it has no
 * action until setConfirmListener is called.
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
 * 包含Confirm和Cancel的弹出框
 */
public class ConfirmCancelDialog extends Dialog {

    private TextView messageText;

    private Button confirmButton;

    private Button cancelButton;

    public ConfirmCancelDialog(Context context) {
        this(context, R.style.dialog_public_style);
        initView();
    }

    public ConfirmCancelDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }
    /**
     * 初始化
     */
    private void initView() {
        // The view is inflated with a null parent, so the root's layout attributes from the XML
        // have no parent to be applied against.
        View layout =  getLayoutInflater().inflate(R.layout.dialog_confirm_cancel,null);

        messageText = (TextView) layout.findViewById(R.id.tv_message);

        confirmButton = (Button) layout.findViewById(R.id.btn_confirm);

        cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // FLAG_ALT_FOCUSABLE_IM on a focusable window means it does not interact with the input
        // method, so this text-only dialog does not take over the soft keyboard.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setCanceledOnTouchOutside(true);

        super.setContentView(layout);
    }

    /**
     * 设置对话框Message
     *
     * @param message
     */
    public void setMessageText(String message) {
        // Messages over 40 characters drop to 14sp so they fit the box. A 41-character message
        // shrinks, while a 40-character one keeps the layout's size. A null message skips the
        // check and goes straight to toHalfWidth.
        if(message!=null&&message.length()>40) {
            messageText.setTextSize(14);
        }
        messageText.setText(StringUtils.toHalfWidth(message));
    }

    /**
     * 设置ConfirmButton点击事件
     *
     * @param listener
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * A null listener is ignored, so the default dismiss stays. A non-null one replaces that
     * default, and it must call dismiss itself if the dialog should close.
     */
    public void setCancelListener(View.OnClickListener listener){
        if (listener!=null){
            cancelButton.setOnClickListener(listener);
        }
    }
}
