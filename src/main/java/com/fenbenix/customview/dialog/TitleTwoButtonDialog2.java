/*
 * Two-button dialog with a title and a message. Each button runs its optional callback and then
 * always dismisses the dialog. Listeners are read at click time, so they can be set in any order
 * before the user clicks. setMessage shows the dialog, so it should be the last configuration
 * call.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * 标题有两个按钮的对话框
 */
public class TitleTwoButtonDialog2 extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;
    private Button confirmButton;
    private OnConfirmListener confirmListener;
    /**
     * The type here is this class's own nested OnCancelListener, which hides the listener type
     * inherited through Dialog.
     */
    private OnCancelListener cancelListener;
    private Context context;

    public TitleTwoButtonDialog2(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public TitleTwoButtonDialog2(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_title_two_button, null);
        titleView = (TextView) view.findViewById(R.id.tv_dialogtitle);
        messageView = (TextView) view.findViewById(R.id.tv_dialogmessage);
        cancelButton = (Button) view.findViewById(R.id.btn_dialogcancel);
        confirmButton = (Button) view.findViewById(R.id.btn_dialogconfirm);

        setContentView(view);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel callback is optional, and dismiss() follows it in every case.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm behaves the same way: the optional callback runs first, then the dialog
                // closes.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * 设置对话框的标题
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * 添加按钮显示(通用)
     */
    public void setButtonText(String cancelText, String confirmText) {
        // Both labels are set in one call, and a null label is passed straight to setText.
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }

    /**
     * 添加按钮点击事件(通用)
     */
    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 设置对话框文本信息
     *
     * @param message 要设置显示的文本
     */
    public void setMessage(String message) {
        messageView.setText(message);
        // The dialog is shown right after the text is set, so it becomes visible with the new
        // message.
        show();
    }

    /**
     * 点击确认按钮事件监听器
     */
    public interface OnConfirmListener {
        /**
         * 点击确认按钮事件
         */
        public void onConfirm();
    }

    /**
     * 点击取消按钮事件监听器
     */
    public interface OnCancelListener {
        /**
         * 点击取消按钮事件
         */
        public void onCancel();
    }
}
