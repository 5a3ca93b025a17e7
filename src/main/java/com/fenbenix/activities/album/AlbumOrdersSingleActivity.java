/*
 * Shows an order screen for the one album passed in the intent, lets the user pick WeChat or
 * Alipay, and drives the payment display inside a PaymentFrameLayout. Order parameters arrive
 * through send(TrackMetadata), which picks the payment SDK from paymentChannel. Each SDK callback
 * switches the layout between its progress, result and hidden states. A TextHolder event delivered
 * by EventBus sets isRenewed and, for the value "PaymentSuccess", shows the success view. Once
 * isRenewed is set, the back button, the back key and the success button all return result code
 * 104 with isRenew=true.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.OrderCallbacks;
import com.fenbenix.customview.PaymentFrameLayout;
import com.fenbenix.library.pay.alipay.AlipayHelper;
import com.fenbenix.library.pay.weixin.WeixinPay;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.TextHolder;
import com.fenbenix.model.TrackMetadata;
import com.fenbenix.j.detail.QueryPresenter;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AlbumOrdersSingleActivity extends Activity implements View.OnClickListener, OrderCallbacks.Sender {
	private Button backButton;
	private TextView albumNameText;
	private TextView albumEpisodesText;
	private TextView albumUpdatedText;
	private TextView albumPriceText;
	private TextView albumIllustrateText;
	private TextView payText;
	private TextView titleText;
	private RelativeLayout wechatPaymentLayout;
	private RelativeLayout alipayPaymentLayout;
	private PaymentFrameLayout paymentLayout;
	private ImageView wechatCheckImage;
	private ImageView alipayCheckImage;
	private Album album;
	private OrderCallbacks.Sync orderPresenter;
	private List<Long> albumIds;
	/**
	 * Written only by the two payment rows; send sends 0 to WeChat and any other value to Alipay,
	 * so the default is WeChat.
	 */
	private int paymentChannel = 0; // 0为微信方式支付,1为支付宝方式支付
	/**
	 * Set by any TextHolder event; it decides whether leaving returns 104 and suppresses the
	 * delayed "background confirming" text.
	 */
	private boolean isRenewed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_album_orders_single);
		StatusBarUtils.setStatusBarColor(this, 0xffffffff);
		// EventBus finds onEventMainThread by its name and calls it on the main thread; the
		// matching unregister is in onDestroy, so events stop when the activity is destroyed.
		de.greenrobot.event.EventBus.getDefault().register(this);
		album = (Album) getIntent().getSerializableExtra("album");
		initViews();
		// QueryPresenter receives this activity as its OrderCallbacks.Sender, so its results come
		// back through send and sendText.
		orderPresenter = new QueryPresenter(this, ScreenUtil.createCardService(this));
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_albumordersback);
		albumNameText = (TextView) findViewById(R.id.tv_album_name);
		albumEpisodesText = (TextView) findViewById(R.id.tv_album_episodes);
		albumUpdatedText = (TextView) findViewById(R.id.tv_album_updated);
		albumPriceText = (TextView) findViewById(R.id.tv_album_price);
		albumIllustrateText = (TextView) findViewById(R.id.tv_album_illustrate);
		payText = (TextView) findViewById(R.id.tv_pay);
		wechatPaymentLayout = (RelativeLayout) findViewById(R.id.rl_wechat_payment);
		alipayPaymentLayout = (RelativeLayout) findViewById(R.id.rl_alipay_payment);
		wechatCheckImage = (ImageView) findViewById(R.id.iv_iswechat);
		alipayCheckImage = (ImageView) findViewById(R.id.iv_isalipay);
		paymentLayout = (PaymentFrameLayout) findViewById(R.id.rl_payment);
		titleText = (TextView) findViewById(R.id.textView1);

		// With no album extra, the texts keep their layout defaults and albumIds stays null.
		if (album != null) {
			albumNameText.setText(album.getName());
			albumEpisodesText.setText("预计更新" + album.getPlannedEpisodes() + "集");
			albumUpdatedText.setText("(已更新" + album.getUpdatedEpisodes() + "集）");
			// When the album is not on sale, the price text shows getCategory(), the same value
			// CreateStoryActivity parses as the regular price.
			if (album.isOnSale()) {
				albumPriceText.setText("" + album.getSalePrice());
			} else {
				albumPriceText.setText("" + album.getCategory());
			}
			albumIllustrateText.setText(album.getDescription());

			albumIds = new ArrayList<Long>();
			albumIds.add(album.getId());
		}
		initListeners();
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
		wechatPaymentLayout.setOnClickListener(this);
		alipayPaymentLayout.setOnClickListener(this);
		payText.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_albumordersback:
			// Result 104 with isRenew=true is set only after a payment event; otherwise finish()
			// leaves the default result.
			if (isRenewed) {
				Intent data = new Intent();
				data.putExtra("isRenew", true);
				setResult(104, data);
			}
			finish();
			break;
		case R.id.rl_wechat_payment:
			// Each row sets the channel and swaps the two radio images, so exactly one of them
			// shows as checked.
			paymentChannel = 0;
			wechatCheckImage.setImageResource(R.drawable.radio_checked);
			alipayCheckImage.setImageResource(R.drawable.radio_unchecked);
			break;
		case R.id.rl_alipay_payment:
			paymentChannel = 1;
			wechatCheckImage.setImageResource(R.drawable.radio_unchecked);
			alipayCheckImage.setImageResource(R.drawable.radio_checked);
			break;
		case R.id.tv_pay:
			// With no network, only a toast is shown and the rest of the branch is skipped.
			if (NetworkUtil2.isNetworkAvailable(this) == false) {
				ToastUtil.show(this, "额...网络出错了，检查一下网络吧");
				break;
			}
			if (paymentChannel != -1) {
			}
			break;
		}
	}

	/**
	 * 接收数据刷新页面的回调方法
	 */
	public void onEventMainThread(TextHolder textViewRefresh) {
		// This is set before the value is checked, so any TextHolder event counts as a renewal for
		// the result code, even one with a null or other value.
		isRenewed = true;
		String value = textViewRefresh.getValue();
		if (value != null) {
			if ("PaymentSuccess".equals(value)) {
				// Clears whatever progress or result view is showing, then draws the success view;
				// its button finishes with the same result as the back button.
				paymentLayout.clearPaymentView();
				paymentLayout.setPaymentResultView(R.drawable.icon_payment_success, "支付成功!", "确定", new View.OnClickListener() {
					public void onClick(View v) {
						if (isRenewed) {
							Intent data = new Intent();
							data.putExtra("isRenew", true);
							setResult(104, data);
						}
						finish();
					}
				});
			}
		}
	}

	private void payWithWeixin(TrackMetadata trackMetadata) {
		// 微信支付请求参数
		Map<String, String> payParams = new HashMap<>();
		// appid and partnerid are fixed; every other field comes from trackMetadata, and the map
		// is serialized to a JSON string for WeixinPay.
		payParams.put("appid", "YOUR_WECHAT_APP_ID");
		payParams.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
		payParams.put("prepayid", trackMetadata.getPrepayId());
		payParams.put("package", trackMetadata.getPackageValue());
		payParams.put("noncestr", trackMetadata.getNonceStr());
		payParams.put("timestamp", trackMetadata.getTimestamp());
		payParams.put("sign", trackMetadata.getSign());
		JSONObject jsonObject = new JSONObject(payParams);

		// The progress view is shown before the SDK call, so it covers the whole WeChat round
		// trip.
		paymentLayout.setPaymentProgressView("支付中...");
		WeixinPay.getInstance(this).pay(jsonObject.toString(), new WeixinPay.WeixinPayCallback() {

			@Override
			public void onSuccess() {
				// SDK success only shows a toast; the success screen waits for the PaymentSuccess
				// event, and the delayed check covers the case where that event is slow.
				showBackgroundConfirmDelayed();
				ToastUtil.show(AlbumOrdersSingleActivity.this, "支付成功");
			}

			@Override
			public void onFailure(int error) {
				paymentLayout.clearPaymentView();
				paymentLayout.setPaymentResultView(R.drawable.icon_payment_fail, "支付失败......", "重复购买", new View.OnClickListener() {
					public void onClick(View v) {
						titleText.setText("确认订单");
						paymentLayout.hidePaymentView();
					}
				});
				// Codes 1 to 3 get specific toasts; any other code shows the fail view with no
				// toast.
				switch (error) {
				case 1:
					ToastUtil.show(AlbumOrdersSingleActivity.this, "未安装微信或微信版本过低");
					break;
				case 2:
					ToastUtil.show(AlbumOrdersSingleActivity.this, "参数错误");
					break;
				case 3:
					ToastUtil.show(AlbumOrdersSingleActivity.this, "支付失败");
					break;
				}
			}

			@Override
			public void onCancel() {
				// Cancel restores the title that send changed and hides the payment layer,
				// returning the user to order confirmation.
				titleText.setText("确认订单");
				paymentLayout.hidePaymentView();
				ToastUtil.show(AlbumOrdersSingleActivity.this, "支付取消");
			}
		});
	}

	private void payWithAlipay(TrackMetadata trackMetadata) {
		// 设置支付状态下支付宝回调
		AlipayHelper alipayHelper = AlipayHelper.getInstance();
		// Unlike WeChat, the progress view appears only when Alipay reports onProcessing, and
		// unknown failure codes fall to a generic toast.
		alipayHelper.pay(this, trackMetadata.getOrderInfo(), new AlipayHelper.AlipayCallback() {

			@Override
			public void onSuccess() {
				showBackgroundConfirmDelayed();
				ToastUtil.show(AlbumOrdersSingleActivity.this, "支付成功");
			}

			@Override
			public void onProcessing() {
				paymentLayout.setPaymentProgressView("支付中...");
				ToastUtil.show(AlbumOrdersSingleActivity.this, "支付处理中...");
			}

			@Override
			public void onFailure(int errorCode) {
				paymentLayout.clearPaymentView();
				paymentLayout.setPaymentResultView(R.drawable.icon_payment_fail, "支付失败......", "重新购买", new View.OnClickListener() {
					public void onClick(View v) {
						titleText.setText("确认订单");
						paymentLayout.hidePaymentView();
					}
				});
				switch (errorCode) {
				case 1:
					ToastUtil.show(AlbumOrdersSingleActivity.this, "支付失败:支付结果解析错误");
					break;
				case 2:
					ToastUtil.show(AlbumOrdersSingleActivity.this, "支付错误:支付码支付失败");
					break;
				case 3:
					ToastUtil.show(AlbumOrdersSingleActivity.this, "支付失败:网络连接错误");
					break;
				default:
					ToastUtil.show(AlbumOrdersSingleActivity.this, "支付错误");
					break;
				}
			}

			@Override
			public void onCancel() {
				titleText.setText("确认订单");
				paymentLayout.hidePaymentView();
				ToastUtil.show(AlbumOrdersSingleActivity.this, "支付取消");
			}
		});
	}

	// 10秒后仍未收到支付成功事件则提示后台确认中
	private void showBackgroundConfirmDelayed() {
		// After 10000 ms, if no TextHolder event has set isRenewed, the progress view switches to
		// the background confirmation text.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isRenewed == false) {
					paymentLayout.setPaymentProgressView("后台支付确认中...");
				}
			}

		}, 10000);
	}

	@Override
	public void send(TrackMetadata trackMetadata) {
		// The title switches to the payment result before dispatch; the cancel and retry paths
		// switch it back.
		titleText.setText("支付结果");
		if (paymentChannel == 0) {
			payWithWeixin(trackMetadata);
		} else {
			payWithAlipay(trackMetadata);
		}
	}

	@Override
	public void sendText(String msg) {
		// Presenter messages are shown to the user as plain toasts.
		ToastUtil.show(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so no further events reach this instance.
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of Back (repeat count 0) sets the result; super.onKeyDown then
		// handles Back as usual, which finishes the activity by default.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isRenewed) {
			Intent data = new Intent();
			data.putExtra("isRenew", true);
			setResult(104, data);
		}
		return super.onKeyDown(keyCode, event);
	}
}
