/*
 * A two-button prompt with no title. Each button runs its optional callback and then dismisses.
 * Callers set colours, button texts and an optional highlight range first, because setMessageText
 * applies the highlight and shows the dialog at once; setConfirmCallback shows it too.
 * setCancelCallback only stores its callback.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * 不带标题、带有两个按钮的Dialog
 */
public class NoTitleTwoButtonDialog extends Dialog {

    private Context context;

    private TextView messageText;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * The highlight range and its colour. A spanColor of 0 means no highlight, so fully
     * transparent black cannot be used as the highlight colour.
     */
    private int spanStart,spanEnd,spanColor;

    public NoTitleTwoButtonDialog(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public NoTitleTwoButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_notitle_two_button, null);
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
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * GONE removes the button from layout, so it takes no space.
     */
    public void hideCancelButton(){
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * The arguments are colour resource ids resolved through getResources, not colour values.
     */
    public void setButtonColors(int cancelTextColor, int confirmTextColor){
        cancelButton.setTextColor(context.getResources().getColor(cancelTextColor));
        confirmButton.setTextColor(context.getResources().getColor(confirmTextColor));
    }

    /**
     * These values are only stored and take effect on the next setMessageText, so call this first.
     * The offsets index the message with an exclusive end: (2, 5, red) colours characters 2 to 4.
     * Out-of-range offsets make setSpan throw. spanColor is a colour value, not a resource id.
     */
    public void setHighlight(int spanStart,int spanEnd,int spanColor){
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.spanColor = spanColor;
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
     * The callback is stored and then the dialog is shown immediately, so texts, colours and the
     * message must already be in place.
     */
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        // the callers ask for the confirmation by setting what it does (most never call show)
        show();
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setMessageText(String message) {
        messageText.setText(message);
        if (spanColor!=0){
            // The builder is rebuilt from the plain text just set, so any earlier span does not
            // carry over.
            SpannableStringBuilder style=new SpannableStringBuilder(messageText.getText().toString());
            style.setSpan(new ForegroundColorSpan(spanColor), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageText. setText(style);
        }
        show();
    }

}
