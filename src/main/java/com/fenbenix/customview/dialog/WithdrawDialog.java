/*
 * A confirm and cancel dialog showing an account string, pinned near the top with a 230 dp offset.
 * A touch outside closes it. Callers set the account text and attach listeners to both buttons.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 提现弹窗
 *
 */
public class WithdrawDialog extends Dialog {

    private TextView titleView;
    private TextView accountView;
    private Button cancelButton;
    private Button confirmButton;

    public WithdrawDialog(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public WithdrawDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_withdraw, null);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        accountView = (TextView) root.findViewById(R.id.tv_account);
        cancelButton = (Button) root.findViewById(R.id.btn_cancel);
        confirmButton = (Button) root.findViewById(R.id.btn_confirm);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Under TOP gravity this is an offset down from the top edge, converted from dp to pixels.
        layoutParams.y = DensityUtil.dpToPxInt(getContext(), 230); // 新位置Y坐标
        window.setAttributes(layoutParams);
        this.setCanceledOnTouchOutside(true);
        super.setContentView(root);
    }

    public void setAccount(String account) {
        accountView.setText(account);
    }

    /**
     * Neither button closes the dialog on its own, so the listeners passed here must call dismiss
     * when needed.
     */
    public void setConfirmListener(View.OnClickListener onClickListener) {
        confirmButton.setOnClickListener(onClickListener);
    }

    public void setCancelListener(View.OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
    }

}
