/*
 * Offers three payment ways, numbered 0, 1 and 2, in a full-width dialog at the bottom of the
 * screen. Each choice moves the radio image, and the pay button label depends on whether balance
 * is at most AppUtils.cacheSize. The choice goes into the static selectedWay, which outside code
 * reads after the pay button fires the listener passed to setOnPayListener. The dialog does not
 * close itself on pay.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.AppUtils;

public class PaymentWayDialog extends Dialog implements View.OnClickListener {
    /**
     * Static, so every instance and any reader share it. The Context-only constructor sets it back
     * to 2 each time, but the themed constructor does not.
     */
    public static int selectedWay = 2;// 默认选中说币支付
    /**
     * A separate field, not the Dialog's own cancel listener. A normal cancel never calls it; only
     * the pay button does.
     */
    private OnCancelListener cancelListener;
    private RelativeLayout wechatLayout;
    private RelativeLayout alipayLayout;
    private RelativeLayout yishuoLayout;
    private ImageView wechatCheck;
    private ImageView alipayCheck;
    private ImageView yishuoCheck;
    private TextView payButton;
    private double balance;// 支付金额
    private TextView balanceText;// 当前说币

    /**
     * Updates the pay label at once. For example, balance 12.5 against cacheSize 10 shows the
     * top-up label, and 10 against 10 shows "确认支付".
     */
    public void setBalance(double balance) {
        this.balance = balance;
        updatePayButton();
    }

    public PaymentWayDialog(Context context) {
        // 添加dialog样式
        this(context, R.style.dialog_public_style);
        selectedWay = 2;
        initView();
    }

    public PaymentWayDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * 支付监听
     *
     * @param onPayListener
     */
    public void setOnPayListener(OnCancelListener onPayListener) {
        this.cancelListener = onPayListener;
    }

    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_payment_way, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = d.getWidth(); // 宽度为屏幕宽度
        window.setAttributes(layoutParams);
        wechatLayout = (RelativeLayout) root.findViewById(R.id.rl_wechat_payment);
        alipayLayout = (RelativeLayout) root.findViewById(R.id.rl_alipay_payment);
        yishuoLayout = (RelativeLayout) root.findViewById(R.id.rl_yishuo_payment);
        wechatCheck = (ImageView) root.findViewById(R.id.iv_iswechat);
        alipayCheck = (ImageView) root.findViewById(R.id.iv_isalipay);
        yishuoCheck = (ImageView) root.findViewById(R.id.iv_isyishuo);
        payButton = (TextView) root.findViewById(R.id.tv_ensure_pay);
        balanceText = (TextView) root.findViewById(R.id.tv_shuo_balance);
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        yishuoLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // The balance text is formatted once when the dialog is built and is not refreshed
        // afterwards.
        balanceText.setText("" + AppUtils.formatDecimal(AppUtils.cacheSize) + "说币");
        super.setContentView(root);
    }

    private void updatePayButton() {
        if (null != payButton) {
            if (balance <= AppUtils.cacheSize) {
                payButton.setText("确认支付");
            } else {
                payButton.setText("余额不足，去充值");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wechat_payment:// 微信
                selectedWay = 0;
                // Ways 0 and 1 always show "确认支付", whatever the amount.
                payButton.setText("确认支付");
                wechatCheck.setImageResource(R.drawable.radio_checked);
                alipayCheck.setImageResource(R.drawable.radio_unchecked);
                yishuoCheck.setImageResource(R.drawable.radio_unchecked);
                break;
            case R.id.rl_alipay_payment:// 支付宝
                selectedWay = 1;
                payButton.setText("确认支付");
                wechatCheck.setImageResource(R.drawable.radio_unchecked);
                alipayCheck.setImageResource(R.drawable.radio_checked);
                yishuoCheck.setImageResource(R.drawable.radio_unchecked);
                break;
            case R.id.tv_ensure_pay:// 确定支付
                // Passes this dialog to the listener, which must already be set through
                // setOnPayListener. The listener reads selectedWay to see the choice.
                cancelListener.onCancel(this);
                break;
            case R.id.rl_yishuo_payment:// 说币
                selectedWay = 2;
                // Only way 2 pays from the balance, so only it repeats the balance check.
                if (balance <= AppUtils.cacheSize) {
                    payButton.setText("确认支付");
                } else {
                    payButton.setText("余额不足，去充值");
                }
                wechatCheck.setImageResource(R.drawable.radio_unchecked);
                alipayCheck.setImageResource(R.drawable.radio_unchecked);
                yishuoCheck.setImageResource(R.drawable.radio_checked);
                break;
            default:
                break;
        }
    }
}
