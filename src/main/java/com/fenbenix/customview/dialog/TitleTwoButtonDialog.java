/*
 * A two-button prompt with a title. Each button runs its optional callback and then dismisses.
 * Unlike NoTitleTwoButtonDialog, setting the confirm callback does not show the dialog; only
 * setMessageText does, so it must be the last call.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * 带有标题和两个按钮的Dialog
 */
public class TitleTwoButtonDialog extends Dialog {

    private Context context;

    private TextView titleText;
    private TextView messageText;
    private Button cancelButton;
    private Button confirmButton;

    public TitleTwoButtonDialog(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public TitleTwoButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_hastitle_two_button, null);
        titleText = (TextView) view.findViewById(R.id.tv_dialogtitle);
        messageText = (TextView) view.findViewById(R.id.tv_dialogmessage);
        cancelButton = (Button) view.findViewById(R.id.btn_dialogcancel);
        confirmButton = (Button) view.findViewById(R.id.btn_dialogconfirm);
        setContentView(view);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still sees the dialog showing. A null
                // callback means a plain close.
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm follows the same order: callback first, then dismiss.
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                dismiss();
            }
        });
    }

    public void setButtonTexts(String cancelText, String confirmText) {
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }

    public interface ConfirmCallback {
        public void onConfirm();
    }

    public interface CancelCallback {
        public void onCancel();
    }

    private ConfirmCallback confirmCallback;
    private CancelCallback cancelCallback;

    /**
     * This only stores the callback, so it can be set before or after setMessageText displays the
     * dialog.
     */
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * This is the call that displays the dialog.
     */
    public void setMessageText(String message) {
        messageText.setText(message);
        show();
    }

}
