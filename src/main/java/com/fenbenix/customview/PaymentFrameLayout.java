package com.fenbenix.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbenix.util.AppUtils;

/**
 * 支付浮层：支付中显示进度，支付结束显示结果（图标、提示、按钮）。
 * 下单、充值和播放页单条购买共用，各页面对同一操作用的名字不同，见下面的别名。
 */
public class PaymentFrameLayout extends FrameLayout {

    public PaymentFrameLayout(Context context) {
        super(context);
    }

    public PaymentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示支付进度
     */
    public void setPaymentProgressView(String text) {
        // Each call replaces whatever panel was shown, so the layout holds at most one panel.
        removeAllViews();
        LinearLayout progressView = createPanel();
        progressView.addView(new ProgressBar(getContext()));
        progressView.addView(createText(text, 16));
        addView(progressView);
        setVisibility(View.VISIBLE);
    }

    /**
     * 显示支付结果
     */
    public void setPaymentResultView(int iconRes, String title, String buttonText, OnClickListener listener) {
        // amount is passed as null, so the amount and balance rows are left out and balance is not
        // used.
        showResult(iconRes, title, buttonText, null, 0, listener);
    }

    /**
     * 显示充值结果：amount 为充值金额，balance 为充值后的余额
     */
    public void showResult(int iconRes, String title, String buttonText, String amount, double balance,
                           OnClickListener listener) {
        removeAllViews();
        LinearLayout resultView = createPanel();
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        resultView.addView(icon);
        resultView.addView(createText(title, 18));
        // amount is shown as given, while balance goes through AppUtils.formatDecimal. Both rows
        // appear only when amount is not null.
        if (amount != null) {
            resultView.addView(createText("充值金额：" + amount + "说币", 14));
            resultView.addView(createText("账户余额：" + AppUtils.formatDecimal(balance) + "说币", 14));
        }
        Button button = new Button(getContext());
        button.setText(buttonText);
        button.setOnClickListener(listener);
        resultView.addView(button);
        addView(resultView);
        setVisibility(View.VISIBLE);
    }

    /**
     * 清掉进度或结果
     */
    public void clearPaymentView() {
        // The layout stays visible with no children. Use hidePaymentView() to also hide it.
        removeAllViews();
    }

    /**
     * 关闭浮层，回到下单内容
     */
    public void hidePaymentView() {
        removeAllViews();
        setVisibility(View.GONE);
    }

    // 各页面使用的别名
    public void showResult(int iconRes, String title, String buttonText, OnClickListener listener) {
        setPaymentResultView(iconRes, title, buttonText, listener);
    }

    /**
     * reset, resetView, resetViews and clearProgress only clear the panel. cancelPayment and
     * showContent also hide the layout.
     */
    public void reset() {
        clearPaymentView();
    }

    public void resetView() {
        clearPaymentView();
    }

    public void resetViews() {
        clearPaymentView();
    }

    public void clearProgress() {
        clearPaymentView();
    }

    public void cancelPayment() {
        hidePaymentView();
    }

    public void showContent() {
        hidePaymentView();
    }

    private LinearLayout createPanel() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.WHITE);
        // Padding here and in createText is in raw pixels, not dp.
        panel.setPadding(0, 60, 0, 60);
        // 浮层挡住下面的下单界面
        panel.setClickable(true);
        // The panel fills the whole layout, so it covers everything beneath it.
        panel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return panel;
    }

    private TextView createText(String text, int sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        return textView;
    }
}
