/*
 * Shows a checkout screen for the albums passed in the launching Intent, lets the user apply one
 * voucher, and pays through WeChat, Alipay or the in-app balance. The chosen way is stored in
 * payType and drives the rest of the flow. It is read when the order request is sent through the
 * presenter, when send or sendText replies, and when a TextHolder event marks the order paid.
 * PaymentFrameLayout moves between the order list, a progress view and a success or failure
 * screen. The static voucher, the balance in AppUtils.cacheSize and result code 104 are shared
 * with the screens that start or are started from this one.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.wallet.RechargeActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.OrderCallbacks;
import com.fenbenix.customview.PaymentFrameLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.dialog.PaymentWayDialog;
import com.fenbenix.library.pay.alipay.AlipayHelper;
import com.fenbenix.library.pay.weixin.WeixinPay;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.MediaMeta;
import com.fenbenix.model.TextHolder;
import com.fenbenix.model.TrackMetadata;
import com.fenbenix.j.detail.QueryPresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the four buttons and as the OrderCallbacks.Sender handed to
 * the presenter, so the presenter can reply through send and sendText.
 */
public class AlbumOrdersActivity extends Activity implements OnClickListener,
        OrderCallbacks.Sender {

    /**
     * Replaced in onCreate by the "albumList" extra, which may be null; the adapter reads this
     * list directly.
     */
    private List<Album> albums = new ArrayList<Album>();
    /**
     * Filled only when albums is non-empty, with one id per album in list order; it is sent with
     * every order request and returned to the caller after payment.
     */
    private List<Long> albumIds;
    /**
     * Holds at most one id, because onActivityResult clears it before adding the chosen voucher's
     * position.
     */
    private List<Long> voucherIds = new ArrayList<Long>();
    private OrderAdapter adapter;
    /**
     * Recomputed on each buy click as totalprice minus the voucher amount; on a balance payment it
     * is compared with AppUtils.cacheSize and later subtracted from it.
     */
    private double payAmount;
    /**
     * 0 means WeChat, 1 Alipay and 2 balance, as read in send; -1 from the dialog means nothing
     * was chosen.
     */
    private int payType;
    /**
     * The undiscounted total from the "totalprice" extra; voucher code subtracts from a copy and
     * never changes this field.
     */
    private double totalprice;
    private PaymentFrameLayout paymentView;
    private Button backButton;
    private ListView lv;
    /**
     * Static, so the voucher screen's choice is visible here; onDestroy resets it so the next
     * order starts without one.
     */
    public static MediaMeta voucher = null;
    private TextView voucherText;
    private TextView addVoucherText;
    private TextView buyText;
    private TextView moneyText;
    private TextView tv_orderlist_state;
    private RelativeLayout rl_confirm;
    private OrderCallbacks.Sync payPresenter;
    private SharedPreferences sp;
    /**
     * Starts equal to totalprice and is shown again when the voucher is removed.
     */
    private double discountPrice;
    /**
     * Set by any TextHolder event; it decides whether closing the screen reports result 104 to the
     * caller.
     */
    private boolean isPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_album_orders);
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);

        // Registration must come before any payment can post a TextHolder; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        albums = (List<Album>) intent.getSerializableExtra("albumList");
        totalprice = intent.getDoubleExtra("totalprice", 0);
        // The "AlbumOrdersActivity" flag in the "yishuo" prefs makes the voucher guide appear only
        // on the first visit.
        sp = this.getSharedPreferences("yishuo", MODE_PRIVATE);
        if (!sp.getBoolean("AlbumOrdersActivity", false)) {
            showGuideDialog();
        }
        discountPrice = totalprice;
        initViews();
        // Built after initViews, so any reply it sends can already find the payment views.
        payPresenter = new QueryPresenter(this,
                ScreenUtil.createCardService(this));
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        paymentView = (PaymentFrameLayout) findViewById(R.id.paymentFrameLayout);
        lv = (ListView) findViewById(R.id.listView);
        backButton = (Button) findViewById(R.id.btn_albumordersback);
        voucherText = (TextView) findViewById(R.id.tv_voucher);
        addVoucherText = (TextView) findViewById(R.id.tv_add);
        buyText = (TextView) findViewById(R.id.tv_buy_album);
        moneyText = (TextView) findViewById(R.id.tv_album_money);
        tv_orderlist_state = (TextView) findViewById(R.id.textView1);
        rl_confirm = (RelativeLayout) findViewById(R.id.rl_bottom);
        // With a null or empty list, no adapter is set and albumIds stays null.
        if (albums != null && albums.size() > 0) {
            paymentView.showContent();
            moneyText.setText(totalprice + "");
            adapter = new OrderAdapter();
            lv.setAdapter(adapter);
            albumIds = new ArrayList<Long>();
            for (int i = 0; i < albums.size(); i++) {
                albumIds.add(albums.get(i).getId());
            }
        }
        bindClickListeners();

    }

    private void bindClickListeners() {
        buyText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        voucherText.setOnClickListener(this);
        addVoucherText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_albumordersback:
            // Only after a payment does leaving the screen hand back the purchased album ids under
            // "albumId" with result 104; otherwise it just finishes.
            if (isPaid) {
                Intent intent = new Intent();
                ArrayList<Long> Aid = new ArrayList<Long>();
                Aid.addAll(albumIds);
                intent.putExtra("albumId", Aid);
                setResult(104, intent);
            }
            finish();
            break;

        case R.id.tv_voucher:
        case R.id.tv_add:
            // frompage 2 and the total are passed to VoucherActivity, and request code 333 is
            // matched again in onActivityResult.
            Intent intent1 = new Intent();
            intent1.putExtra("frompage", 2);
            intent1.putExtra("totalPrice", totalprice);
            intent1.setClass(this, VoucherActivity.class);
            startActivityForResult(intent1, 333);
            break;

        case R.id.tv_buy_album:
            final PaymentWayDialog dialog1 = new PaymentWayDialog(this);
            // Example: totalprice 30 and a voucher worth 5 give payAmount 25, which the dialog
            // shows as the amount to pay.
            if (voucher != null) {
                double reducemoney = voucher.getLatitude();// 优惠卷面额
                payAmount = totalprice - reducemoney;// 应付金额
            } else {
                payAmount = totalprice;
            }
            dialog1.setBalance(payAmount);
            // The payment dialog runs this callback when the user chooses a way; without a
            // connection it only shows a toast, because dismiss is called only in the connected
            // branch.
            dialog1.setOnPayListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!NetworkUtil2.isConnected(AlbumOrdersActivity.this)) {
                        ToastUtil.show(AlbumOrdersActivity.this,
                                "额...网络出错了，检查一下网络吧");
                    } else {
                        dialog1.dismiss();
                        // The choice is read from a static field on PaymentWayDialog rather than
                        // from this dialog instance.
                        payType = PaymentWayDialog.selectedWay;
                        if (payType != -1) {
                            // WeChat and Alipay orders are sent straight away; send then opens the
                            // matching SDK with the server's reply.
                            if (payType != 2) {
                                payPresenter.sync(AppApplication.currentUser.getUserId(),
                                        albumIds, null, voucherIds, payType);
                            } else if (payType == 2
                                    && payAmount <= AppUtils.cacheSize) {
                                NoTitleTwoButtonDialog twodialog = new NoTitleTwoButtonDialog(
                                        AlbumOrdersActivity.this);
                                twodialog.setButtonColors(R.color.text_mgreen_5dc215,
                                        R.color.text_mgreen_5dc215);
                                twodialog.setButtonTexts("我再想想", "确定购买");
                                twodialog
                                        .setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {

                                            @Override
                                            public void onConfirm() {
                                                // The progress view covers the list while the order
                                                // request is in flight.
                                                paymentView
                                                        .setPaymentProgressView("支付中...");
                                                payPresenter.sync(
                                                        AppApplication.currentUser.getUserId(),
                                                        albumIds, null,
                                                        voucherIds, payType);
                                            }
                                        });
                                twodialog.setMessageText("确定购买节目么？");
                                twodialog.show();
                            } else if (payType == 2
                                    && payAmount > AppUtils.cacheSize) {
                                Intent intent4 = new Intent();
                                intent4.setClass(AlbumOrdersActivity.this,
                                        RechargeActivity.class);
                                intent4.putExtra("balance", payAmount
                                        - AppUtils.cacheSize);
                                startActivity(intent4);
                            }
                        }
                    }

                }
            });
            dialog1.show();
            break;
        }
    }

    /**
     * The shown flag is committed before the dialog appears, so the guide is not shown again even
     * if the screen closes at once; tapping the guide or outside it dismisses it.
     */
    private void showGuideDialog() {
        View guideView = View.inflate(this, R.layout.layout_voucher, null);
        final Dialog guideDilog = new Dialog(this, R.style.matte_guide_dialog);
        guideDilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT,
                RelativeLayout.CENTER_IN_PARENT);
        guideDilog.setContentView(guideView, lp);
        guideDilog.setCanceledOnTouchOutside(true);
        guideView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                guideDilog.dismiss();
            }
        });
        Editor edit = sp.edit();
        edit.putBoolean("AlbumOrdersActivity", true);
        edit.commit();
        guideDilog.show();
    }

    @Override
    public void sendText(String errmsg) {
        if (payType == 2) {
            paymentView.resetViews();
            paymentView.showResult(R.drawable.icon_payment_fail, "支付失败......",
                    "重新购买", new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            tv_orderlist_state.setText("确认订单");
                            rl_confirm.setVisibility(View.VISIBLE);
                            paymentView.showContent();

                        }
                    });
        }
    }

    @Override
    public void send(TrackMetadata meta) {
        tv_orderlist_state.setText("支付结果");
        rl_confirm.setVisibility(View.GONE);
        if (payType == 0) {
            payByWeixin(meta);
        } else if (payType == 1) {
            payByAlipay(meta);

        } else {
            paymentView.resetViews();
            paymentView.showResult(R.drawable.icon_payment_success, "支付成功!", "确定",
                    new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // The balance is lowered only when the user taps "确定" on the success
                            // screen, e.g. 20 minus 15 leaves 15 remaining in AppUtils.cacheSize.
                            AppUtils.cacheSize -= payAmount;
                            Intent intent = new Intent();
                            intent.putExtra("isRenew", true);
                            setResult(104, intent);
                            finish();
                        }
                    });
        }

    }

    /**
     * EventBus 2 calls onEventMainThread methods on the UI thread. Any posted TextHolder marks the
     * order paid, but only the value "PaymentSuccess" also shows the success screen.
     */
    public void onEventMainThread(TextHolder payResult) {
        isPaid = true;
        String millis = payResult.getValue();
        if (millis != null && "PaymentSuccess".equals(millis)) {
            paymentView.resetViews();
            paymentView.showResult(R.drawable.icon_payment_success, "支付成功!", "确定",
                    new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            if (isPaid) {
                                Intent intent = new Intent();
                                intent.putExtra("isRenew", true);
                                setResult(104, intent);
                            }
                            finish();
                        }
                    });
        }
    }

    /**
     * Fields of the TrackMetadata reply are copied into the key names the WeChat pay request
     * needs: prepay id, package, nonce, timestamp and sign.
     */
    private void payByWeixin(TrackMetadata meta) {
        Map<String, Object> kv = new HashMap<String, Object>();
        kv.put("appid", "YOUR_WECHAT_APP_ID");
        kv.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
        kv.put("prepayid", meta.getArtist());
        kv.put("package", meta.getAlbum());
        kv.put("noncestr", meta.getGenre());
        kv.put("timestamp", meta.getUrl());
        kv.put("sign", meta.getNote());
        // The map is serialized to a JSON string because WeixinPay.pay takes the request as text.
        JSONObject json = new JSONObject(kv);
        paymentView.setPaymentProgressView("支付中...");
        WeixinPay.getInstance(this).pay(json.toString(),
                new WeixinPay.WeixinPayCallback() {

                    @Override
                    public void onCancel() {
                        tv_orderlist_state.setText("确认订单");
                        rl_confirm.setVisibility(View.VISIBLE);
                        paymentView.showContent();
                        ToastUtil.show(AlbumOrdersActivity.this, "支付取消");
                    }

                    @Override
                    public void onSuccess() {
                        // SDK success only starts the 10-second wait; the order counts as paid
                        // when a TextHolder event arrives.
                        checkPaymentTimeout();
                        ToastUtil.show(AlbumOrdersActivity.this, "支付成功");
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Code 1 returns to the order form so the user can pick another way; codes
                        // 2 and 3 show the failure screen; any other code leaves the screen
                        // unchanged.
                        switch (errorCode) {
                        case 1:
                            tv_orderlist_state.setText("确认订单");
                            rl_confirm.setVisibility(View.VISIBLE);
                            paymentView.showContent();
                            ToastUtil.show(AlbumOrdersActivity.this,
                                    "未安装微信或微信版本过低");
                            break;
                        case 2:
                            ToastUtil.show(AlbumOrdersActivity.this, "参数错误");
                            showPaymentFailure();
                            break;
                        case 3:
                            ToastUtil.show(AlbumOrdersActivity.this, "支付失败");
                            showPaymentFailure();
                            break;
                        }
                    }
                });
    }

    /**
     * The server-built order string from meta.getOrderInfo is passed to Alipay unchanged.
     */
    private void payByAlipay(TrackMetadata meta) {
        AlipayHelper.getInstance().pay(
                AlbumOrdersActivity.this, meta.getOrderInfo(),
                new AlipayHelper.AlipayCallback() {

                    @Override
                    public void onProcessing() {
                        paymentView.setPaymentProgressView("支付中...");
                        ToastUtil.show(AlbumOrdersActivity.this, "支付处理中...");
                    }

                    @Override
                    public void onSuccess() {
                        checkPaymentTimeout();
                        ToastUtil.show(AlbumOrdersActivity.this, "支付成功");
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Every Alipay error ends on the failure screen first; the switch only
                        // picks the toast text, with a generic one for unknown codes.
                        showPaymentFailure();
                        switch (errorCode) {
                        case 1:
                            ToastUtil.show(AlbumOrdersActivity.this,
                                    "支付失败:支付结果解析错误");
                            break;
                        case 2:
                            ToastUtil.show(AlbumOrdersActivity.this,
                                    "支付错误:支付码支付失败");
                            break;
                        case 3:
                            ToastUtil
                                    .show(AlbumOrdersActivity.this, "支付失败:网络连接错误");
                            break;
                        default:
                            ToastUtil.show(AlbumOrdersActivity.this, "支付错误");
                            break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        tv_orderlist_state.setText("确认订单");
                        rl_confirm.setVisibility(View.VISIBLE);
                        paymentView.showContent();
                        ToastUtil.show(AlbumOrdersActivity.this, "支付取消");
                    }
                });
    }

    /**
     * The "重新购买" button restores the heading, the confirm bar and the order list, so the user can
     * start a new payment.
     */
    private void showPaymentFailure() {
        paymentView.resetViews();
        paymentView.showResult(R.drawable.icon_payment_fail, "支付失败......",
                "重新购买", new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        tv_orderlist_state.setText("确认订单");
                        rl_confirm.setVisibility(View.VISIBLE);
                        paymentView.showContent();

                    }
                });
    }

    /**
     * Example: if no TextHolder event has set isPaid within 10000 ms, about 10 seconds, the
     * progress text changes to the background-confirmation message; if the event comes first,
     * nothing happens.
     */
    private void checkPaymentTimeout() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isPaid) {
                    paymentView.setPaymentProgressView("后台支付确认中...");
                }
            }
        }, 10000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A paid order's album ids are reported before super handles the back key; the extra block
        // only scopes the Intent.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
                && isPaid) {
            {
                Intent intent = new Intent();
                ArrayList<Long> Aid = new ArrayList<Long>();
                Aid.addAll(albumIds);
                intent.putExtra("albumId", Aid);
                setResult(104, intent);
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code 333 set by the voucher screen, not on the request code.
        if (resultCode == 333) {
            if (voucher != null) {
                // The list is cleared first so that choosing a different voucher replaces the old
                // one instead of adding a second.
                if (voucherIds.size() > 0) {
                    voucherIds.clear();
                }
                voucherIds.add(voucher.getPosition());
                computerDiscount();

            } else {
                // A null voucher means none was chosen; the add prompt and the undiscounted amount
                // are restored.
                voucherIds.clear();
                addVoucherText.setVisibility(View.VISIBLE);
                voucherText.setText("抵用券");
                moneyText.setText(discountPrice + "");
            }
        }

    }

    /**
     * Example: totalprice 30 and a voucher worth 5 show "已减5.0元" and, through
     * AppUtils.formatDecimal, an amount of 25.
     */
    private void computerDiscount() {
        double money = voucher.getLatitude();
        addVoucherText.setVisibility(View.GONE);
        voucherText.setText("已减" + money + "元");
        discountPrice = totalprice;
        moneyText.setText(AppUtils.formatDecimal(totalprice - money));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so a later instance starts without the previous voucher.
        voucher = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class that reads the activity's albums field directly, so it must only be created once
     * that list is non-empty.
     */
    public class OrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, because no stable album id is needed here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through the ViewHolder kept in the view tag, so findViewById runs
            // only when a new row is inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with the application context and no parent, so the row's own layout
                // params from the XML are not applied.
                convertView = LayoutInflater.from(AppApplication.context)
                        .inflate(R.layout.itemview_album_orders, null);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.tv_album_name);
                holder.episodesText = (TextView) convertView
                        .findViewById(R.id.tv_album_episodes);
                holder.priceText = (TextView) convertView
                        .findViewById(R.id.tv_album_price);
                holder.descriptionText = (TextView) convertView
                        .findViewById(R.id.tv_album_illustrate);
                holder.updatedText = (TextView) convertView
                        .findViewById(R.id.tv_album_updated);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Album album = albums.get(position);
            holder.nameText.setText(album.getAuthor());
            // The Album getters are used as they stand: free albums show getTitle in the price
            // slot, and others show getCategory.
            if (album.isFree()) {
                holder.priceText.setText("" + album.getTitle());
            } else {
                holder.priceText.setText("" + album.getCategory());
            }
            // The planned count comes from getOrderIndex and the updated count from getCreateTime;
            // both are concatenated as shown.
            holder.episodesText.setText("预计更新" + album.getOrderIndex() + "集");
            holder.updatedText.setText("(已更新" + album.getCreateTime() + "集）");
            holder.descriptionText.setText(album.getDescription());
            return convertView;
        }

        class ViewHolder {
            private TextView nameText;
            private TextView episodesText;
            private TextView priceText;
            private TextView descriptionText;
            private TextView updatedText;
        }
    }
}
