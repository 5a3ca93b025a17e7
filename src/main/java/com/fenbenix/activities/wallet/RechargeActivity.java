/*
 * Lets the user pick a 说币 bundle and WeChat Pay or Alipay, then runs the payment. Tapping recharge
 * checks the network and calls paymentPresenter.sync with the user id, amount and payType. The
 * presenter answers through send(String) with a message, or send(TrackMetadata) with order data
 * that goes to the chosen payment SDK. SDK callbacks switch PaymentFrameLayout between progress,
 * failure and hidden states; SDK success only starts a ten-second wait. The success screen appears
 * when an EventBus TextHolder tagged RechargeSuccess reaches onEventMainThread, so the register in
 * onCreate and the unregister in onDestroy must stay paired.
 */
package com.fenbenix.activities.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.ToWebViewActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.NoticeCallbacks;
import com.fenbenix.customview.PaymentFrameLayout;
import com.fenbenix.j.query.SearchRequester;
import com.fenbenix.library.pay.alipay.AlipayHelper;
import com.fenbenix.library.pay.weixin.WeixinPay;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.TextHolder;
import com.fenbenix.model.TrackMetadata;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 充值界面
 */
public class RechargeActivity extends Activity implements View.OnClickListener, NoticeCallbacks.Sender {

    private RelativeLayout wechatLayout;  //微信支付
    private RelativeLayout alipayLayout;  //支付宝支付
    private GridView gridView;
    private Button backButton;
    private TextView usualProblemView;    //常见问题
    private TextView rechargeButton;  //充值
    private TextView payTitle; //标题
    private TextView balanceText; //当前余额
    private LinearLayout balanceLayout; //余额布局
    private ImageView wechatCheck;
    private ImageView alipayCheck;
    private AmountAdapter gridAdapter;
    private PaymentFrameLayout paymentLayout;

    /**
     * Parallel to prices: index i sells amounts[i] 说币 for prices[i], shown with a ¥ sign, and both
     * arrays have 8 entries, which is what getCount() returns.
     */
    private Integer[] amounts = {8, 18, 30, 50, 100, 200, 300, 600};  //充值说币数
    private Integer[] prices = {8, 18, 28, 45, 88, 158, 233, 448};  //对应价格
    /**
     * One flag per grid cell, with 1 marking the highlighted cell; index 0 starts selected to
     * match amount's default of 8. It holds 10 flags while the grid shows 8 cells, so the last two
     * are only ever cleared.
     */
    private Integer[] selected = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0};  //选中状态

    private NoticeCallbacks.Sync paymentPresenter;
    private int payType = 0; //0 微信 1 支付宝
    private double balance ; // 当前余额

    private long amount = 8; //充值金额，默认值
    /**
     * Set by onEventMainThread when a TextHolder event arrives; checkPaymentDelay reads it to
     * decide whether to show the background-confirmation message.
     */
    private boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_main);
        //修改状态栏颜色
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);

        // 注册
        EventBus.getDefault().register(this);

        initViews();
        bindListeners();
        // The presenter gets this activity as its NoticeCallbacks.Sender, so its replies come back
        // through the two send methods.
        paymentPresenter = new SearchRequester(this, ScreenUtil.createProfileEditService(this));

        gridAdapter = new AmountAdapter();
        gridView.setAdapter(gridAdapter);
    }

    /**
     * 获取界面控件
     */
    private void initViews() {
        // The balance comes only from the "balance" extra, which defaults to 0, and the layout is
        // made visible only for a positive value.
        balance = getIntent().getDoubleExtra("balance",0);
        wechatLayout = (RelativeLayout) findViewById(R.id.rl_wechat_payment);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_alipay_payment);
        gridView = (GridView) findViewById(R.id.gridview_recharge);
        backButton = (Button) findViewById(R.id.btn_back);
        usualProblemView = (TextView) findViewById(R.id.tv_usual_problem);
        rechargeButton = (TextView) findViewById(R.id.tv_recharge);
        payTitle = (TextView) findViewById(R.id.textView1);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        wechatCheck = (ImageView) findViewById(R.id.iv_iswechat);
        alipayCheck = (ImageView) findViewById(R.id.iv_isalipay);
        paymentLayout = (PaymentFrameLayout) findViewById(R.id.paymentFrameLayout);
        balanceLayout = (LinearLayout)findViewById(R.id.layout_balance);
        if (balance > 0){
            balanceLayout.setVisibility(View.VISIBLE);
            balanceText.setText("" + AppUtils.formatDecimal(balance));
        }
    }

    /**
     * 绑定控件监听
     */
    private void bindListeners() {
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        usualProblemView.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_wechat_payment:
                //微信支付
                payType = 0;
                wechatCheck.setImageResource(R.drawable.radio_checked);
                alipayCheck.setImageResource(R.drawable.radio_unchecked);
                break;
            case R.id.rl_alipay_payment:
                //支付宝支付
                payType = 1;
                wechatCheck.setImageResource(R.drawable.radio_unchecked);
                alipayCheck.setImageResource(R.drawable.radio_checked);
                break;
            case R.id.tv_usual_problem:
                //常见问题
                Intent intent = new Intent();
                intent.putExtra("url", "http://www.wallet-help.example/mobile/commonProblem/commonProblem.html");
                intent.putExtra("type", 2);
                intent.setClass(this, ToWebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_recharge:
                //立即充值
                if (!NetworkUtil2.isConnected(this)) {
                    // When offline, the message goes through send(String) and no order is
                    // requested.
                    send("额...网络出错了，检查一下网络吧");
                    return;
                }
                // Sends the current amount and payType; if the user changed nothing these are
                // still the defaults 8 and 0 (WeChat Pay).
                paymentPresenter.sync(AppApplication.currentUser.getUserId(), amount, payType);
                break;
            default:
                break;
        }
    }

    /**
     * 事件订阅方法
     */
    public void onEventMainThread(TextHolder holder){
        // paid is set for every TextHolder event before the tag is checked, so an event with any
        // tag stops the delayed confirmation message.
        paid = true;
        String tag = holder.getValue();
        // Only the RechargeSuccess tag shows the result, which displays amount and
        // AppUtils.cacheSize; its button closes the activity.
        if (tag != null && "RechargeSuccess".equals(tag)){
            paymentLayout.clearProgress();
            paymentLayout.showResult(R.drawable.icon_payment_success, "充值成功!", "充值完成", "" + amount, AppUtils.cacheSize, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 微信支付
     */
    private void weixinPay(final TrackMetadata track) {
        // Builds the pay request as a JSON object of string fields: the app and partner ids are
        // fixed literals, and the rest come from the order data in track.
        Map<String, String> params = new HashMap<>();
        final String KEY_APP_ID = "appid";
        final String KEY_PARTNER_ID = "partnerid";
        final String KEY_PREPAY_ID = "prepayid";
        final String KEY_PACKAGE_VALUE = "package";
        final String KEY_NONCE_STR = "noncestr";
        final String KEY_TIME_STAMP = "timestamp";
        final String KEY_SIGN = "sign";

        params.put(KEY_APP_ID, "YOUR_WECHAT_APP_ID");
        params.put(KEY_PARTNER_ID, "YOUR_WECHAT_PARTNER_ID");
        params.put(KEY_PREPAY_ID, track.getPrepayId());
        params.put(KEY_PACKAGE_VALUE, track.getPackageValue());
        params.put(KEY_NONCE_STR, track.getNonceStr());
        params.put(KEY_TIME_STAMP, track.getTimeStamp());
        params.put(KEY_SIGN, track.getSign());

        JSONObject json = new JSONObject(params);
        // The progress view is shown before the SDK is called, so each callback below must replace
        // or hide it.
        paymentLayout.setPaymentProgressView("支付中...");
        WeixinPay.getInstance(this).pay(json.toString(), new WeixinPay.WeixinPayCallback() {
            @Override
            public void onSuccess() {
                // Success from the SDK does not end the flow; the success screen waits for the
                // RechargeSuccess event.
                checkPaymentDelay();

                ToastUtil.show(RechargeActivity.this, "支付成功");
            }

            @Override
            public void onError(int resultCode) {
                // Code 1 restores the title and hides the payment view, as a cancel does; 2 and 3
                // show the failure screen; any other code leaves the progress view up.
                switch (resultCode) {
                    case 1:
                        payTitle.setText("说币充值");
                        paymentLayout.hidePaymentView();
                        ToastUtil.show(RechargeActivity.this, "未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtil.show(RechargeActivity.this, "参数错误");
                        showPayFailed();
                        break;
                    case 3:
                        ToastUtil.show(RechargeActivity.this, "支付失败");
                        showPayFailed();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                payTitle.setText("说币充值");
                paymentLayout.hidePaymentView();
                ToastUtil.show(RechargeActivity.this, "支付取消");
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void alipayPay(final TrackMetadata track) {
        // Unlike the WeChat Pay path, no progress view is shown up front; it appears only if the
        // SDK reports onProcessing.
        AlipayHelper.getInstance().pay(this, track.getOrderInfo(), new AlipayHelper.AlipayCallback() {
            @Override
            public void onSuccess() {
                checkPaymentDelay();
                ToastUtil.show(RechargeActivity.this, "支付成功");
            }

            @Override
            public void onProcessing() {
                paymentLayout.setPaymentProgressView("支付中...");
                ToastUtil.show(RechargeActivity.this, "支付处理中...");
            }

            @Override
            public void onError(int resultCode) {
                // Each error code shows the failure screen first; the switch only picks the toast
                // text, with a generic one for codes other than 1 to 3.
                showPayFailed();

                switch (resultCode) {
                    case 1:
                        ToastUtil.show(RechargeActivity.this, "支付失败:支付结果解析错误");
                        break;
                    case 2:
                        ToastUtil.show(RechargeActivity.this, "支付错误:支付码支付失败");
                        break;
                    case 3:
                        ToastUtil.show(RechargeActivity.this, "支付失败:网络连接错误");
                        break;
                    default:
                        ToastUtil.show(RechargeActivity.this, "支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                payTitle.setText("说币充值");
                paymentLayout.hidePaymentView();
                ToastUtil.show(RechargeActivity.this, "支付取消");
            }
        });
    }

    /**
     * Resets the payment view, then shows a failure result whose button restores the title and
     * hides the payment view.
     */
    private void showPayFailed(){
        paymentLayout.resetView();
        paymentLayout.showResult(R.drawable.icon_payment_fail, "充值失败", "重新充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTitle.setText("说币充值");
                paymentLayout.hidePaymentView();
            }
        });
    }

    /**
     * Ten seconds after an SDK success, if no TextHolder event has set paid, the progress view
     * switches to a background-confirmation message; if paid is already true nothing changes.
     */
    private void checkPaymentDelay(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!paid){
                    paymentLayout.setPaymentProgressView("后台支付确认中...");
                }
            }
        }, 10000);
    }

    @Override
    public void send(String info) {
        ToastUtil.show(this, info);
    }

    @Override
    public void send(TrackMetadata track) {
        // payType picks the SDK, 0 for WeChat Pay and 1 for Alipay; onClick only ever sets these
        // two values, so the last branch shows a toast without paying.
        if (payType == 0) {
            weixinPay(track);
        } else if (payType == 1) {
            alipayPay(track);
        } else {
            ToastUtil.show(this, "支付成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Grid adapter for the bundles; getItem and getItemId both return the position, and the
     * highlight state is kept in selected.
     */
    private class AmountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return amounts.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh cell, so every refresh redraws all cells from amounts,
            // prices and selected.
            View v = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.itemview_recharge, null);
            TextView yishuoText = (TextView) v.findViewById(R.id.tv_yishuo);
            TextView priceText = (TextView) v.findViewById(R.id.tv_price);
            ImageView timeLimitIcon = (ImageView) v.findViewById(R.id.iv_timelimit);
            LinearLayout itemLayout = (LinearLayout) v.findViewById(R.id.linearLayout);
            yishuoText.setText(String.valueOf(amounts[position]) + "说币");
            priceText.setText("\u00A5" + String.valueOf(prices[position]));
            // Cells 5 to 7, the 200, 300 and 600 说币 bundles, show the time-limit icon.
            if (position > 4) {
                timeLimitIcon.setVisibility(View.VISIBLE);
            } else {
                timeLimitIcon.setVisibility(View.GONE);
            }

            // A flag of 0 draws the normal colours and background; any other value draws the
            // selected ones.
            if (selected[position] == 0) {
                //设置默认状态
                yishuoText.setTextColor(getResources().getColor(R.color.text_black_333333));
                priceText.setTextColor(getResources().getColor(R.color.text_mblack_666666));
                itemLayout.setBackgroundResource(R.drawable.bg_recharge);
            } else {
                //设置选中状态
                yishuoText.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                priceText.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                itemLayout.setBackgroundResource(R.drawable.bg_recharge_select);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the tapped cell's flag and clears all others, so one cell is marked at
                    // a time.
                    for (int i = 0; i < selected.length; i++) {
                        if (position == i) {
                            selected[position] = 1;
                        } else {
                            selected[i] = 0;
                        }
                    }

                    // amount takes the price, not the 说币 count: tapping the third cell, shown as
                    // 30说币, sets amount to 28.
                    amount = prices[position];
                    refresh();
                }
            });
            return v;
        }

        /**
         * notifyDataSetChanged makes the grid call getView again, which redraws the highlight from
         * selected.
         */
        private void refresh() {
            notifyDataSetChanged();
        }
    }

}
