/*
 * Lists the user's vouchers in a paged pull-to-refresh list, lets one voucher be picked for the
 * current order, and redeems a typed code. A presenter does the fetching and redeeming, and it
 * answers through the FavoriteCallbacks.Sender methods: send with a list for pages, send with a
 * status for a redemption, and onPause2 and onFinish for failures. The shared pageIndex decides
 * whether a page replaces or extends the list, and whether the empty or error layer appears.
 * fromPage decides which bottom view shows, whether rejections toast, and which result code is
 * returned. The chosen voucher is stored in the static AlbumOrdersActivity.voucher.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.VoucherAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.FavoriteCallbacks;
import com.fenbenix.customview.DeleteListView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.j.detail.NotifyPresenter;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.MediaMeta;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 抵用券 界面
 */
public class VoucherActivity extends Activity implements View.OnClickListener, FavoriteCallbacks.Sender {

	/**
	 * The adapter is built from this list, so every change to it is followed by refreshList.
	 */
	private List<MediaMeta> vouchers; // 抵用券列表
	private DeleteListView listView;
	private VoucherAdapter adapter;
	private Button backButton;
	private Button confirmButton;
	private EditText voucherInput;
	private TextView payText;
	private PullToRefreshLayout refreshLayout; // 下拉刷新buju
	/**
	 * pageIndex starts at 1, and a value of 1 marks the first page in send, onPause2 and onFinish.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private EndlessScrollListener scrollListener;
	private FavoriteCallbacks.Sync presenter;
	private SwipeMenuCreator swipeMenuCreator;
	private int fromPage; // 从哪个界面点击进入
	/**
	 * When no "totalPrice" extra is given this stays 0, so every voucher whose getLongitude is
	 * above 0 fails the price check.
	 */
	private double totalPrice; // 订单总价
	private PlayerViewLinearLayout playerLayout;
	private EasyLayerFrameLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voucher);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		fromPage = getIntent().getIntExtra("frompage", 0);
		totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
		initViews();
		bindListeners();
	}

	private void initViews() {
		listView = (DeleteListView) findViewById(R.id.listview);
		backButton = (Button) findViewById(R.id.btn_albumordersback);
		confirmButton = (Button) findViewById(R.id.button_voucher);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		voucherInput = (EditText) findViewById(R.id.et_voucher);
		confirmButton.setEnabled(false);
		payText = (TextView) findViewById(R.id.tv_pay);
		playerLayout = (PlayerViewLinearLayout) findViewById(R.id.viewlinear);
		emptyLayout = (EasyLayerFrameLayout) findViewById(R.id.easyLayerFrameLayout);

		vouchers = new ArrayList<MediaMeta>();
		presenter = new NotifyPresenter(this, ScreenUtil.createSceneService(VoucherActivity.this));
		// The first page, with pageIndex 1 and 20 items, is requested here, before any listener is
		// bound.
		presenter.sync(AppApplication.currentUser.getUserId(), 0, pageIndex, pageSize);

		swipeMenuCreator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
				// set item width
				deleteItem.setWidth(DensityUtil.dip2px(VoucherActivity.this, 68.0F));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(16);
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
	}

	// 刷新列表
	private void refreshList() {
		// The adapter is created on the first call, which is also when it is attached to the list.
		// Later calls only notify it of changes.
		if (adapter == null) {
			adapter = new VoucherAdapter(this, vouchers, fromPage, this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		voucherInput.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		payText.setOnClickListener(this);
		voucherInput.addTextChangedListener(inputWatcher);
		// Page 2 shows the pay text, and every other caller shows the player layout instead.
		if (fromPage == 2) {
			payText.setVisibility(View.VISIBLE);
		} else {
			playerLayout.setVisibility(View.VISIBLE);
		}

		// 滑动时收起键盘
		scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				super.onScrollStateChanged(view, scrollState);
				toggleKeyboard(false);
			}
		};

		listView.setPageInfo(pageIndex, 100);
		listView.setOnScrollListener(scrollListener);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// A voucher whose getHeight is not zero cannot be selected, so the tap does
				// nothing.
				if (vouchers.get(position).getHeight() != 0) {
					return;
				}
				// The order total must reach the voucher's minimum: a 满10减5 voucher takes a total of
				// 10 and refuses 9. The toast appears only when opened from page 2; other callers
				// reject silently.
				if (totalPrice < vouchers.get(position).getLongitude()) {
					if (fromPage == 2)
						ToastUtil.show(VoucherActivity.this, "优惠金额不能大于或等于实际金额");
					return;

				} else {
					// 是否选中
					for (int i = 0; i < vouchers.size(); i++) {
						if (i == position) {
							if (vouchers.get(i).isReady()) {
								AlbumOrdersActivity.voucher = null;
								vouchers.get(i).setReady(false);
							} else {
								AlbumOrdersActivity.voucher = null;
								AlbumOrdersActivity.voucher = vouchers.get(i);
								vouchers.get(i).setReady(true);
							}
						} else {
							vouchers.get(i).setReady(false);
						}
					}
				}
				// The list is redrawn only after the selection flags change, so any tap rejected
				// above causes no redraw.
				refreshList();
			}
		});
		// 下拉刷新
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// A refresh restarts at page 1. send then clears the old list before
				// adding, so items are not duplicated.
				pageIndex = 1;
				presenter.sync(AppApplication.currentUser.getUserId(), 0, pageIndex, pageSize);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// pageIndex advances before the response arrives, so send treats the
				// result as an appended page.
				pageIndex++;
				presenter.sync(AppApplication.currentUser.getUserId(), 0, pageIndex, pageSize);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_albumordersback:
		// The back button and the pay text close the screen the same way, but only a page-2 caller
		// receives result 333.
		case R.id.tv_pay:
			if (fromPage == 2) {
				setResult(333, new Intent());
			}
			finish();
			break;
		case R.id.button_voucher:
			toggleKeyboard(true);
			// The trimmed code goes to the two-argument sync, and its answer arrives in send(long,
			// MediaMeta).
			presenter.sync(AppApplication.currentUser.getUserId(), voucherInput.getText().toString().trim());
			break;
		default:
			break;
		}
	}

	@Override
	public void send(List<MediaMeta> vouchers) {
		// The refresh indicator is stopped first, whatever the outcome.
		refreshLayout.refreshFinish(0);
		if (vouchers.size() > 0) {
			emptyLayout.showContent();
			// The old list is cleared only for page 1 when it holds items, so a page-1 answer
			// replaces the list and later pages are appended.
			if (pageIndex == 1 && this.vouchers.size() > 0)
				this.vouchers.clear(); // 刷新状态清理旧list
			this.vouchers.addAll(vouchers);
			refreshList();
		} else {
			// An empty answer on a later page leaves the list and layers untouched. Only an empty
			// first page shows the no-voucher view.
			if (pageIndex == 1) {
				emptyLayout.showNoData();
				emptyLayout.setNoDataView(R.drawable.icon_no_voucher, "暂无抵用券~");
			}
		}
		refreshLayout.loadMoreFinish(0);
	}

	@Override
	public void send(long status, MediaMeta meta) {
		emptyLayout.showContent();
		// Only status 200 with a non-null voucher adds an item, placing it at the top. Any other
		// answer just shows the content layer.
		if (status == 200 && meta != null) {
			ToastUtil.show(this, "兑换成功");
			vouchers.add(0, meta);
			refreshList();
		}
	}

	@Override
	public void flush() {
		// Result code 555 tells the caller the screen finished through the presenter's flush call.
		setResult(555, new Intent());
		finish();
	}

	@Override
	public void onPause2() {
		refreshLayout.refreshFinish(0);
		refreshLayout.loadMoreFinish(0);
		// Both spinners stop, and the error layer replaces content only when the first page
		// failed.
		if (pageIndex == 1)
			emptyLayout.showDataError();
	}

	@Override
	public void onFinish() {
		if (pageIndex == 1) {
			emptyLayout.showDataError();
		}
		refreshLayout.refreshFinish(0);
		refreshLayout.loadMoreFinish(0);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume2() {

	}

	@Override
	public void showMessage(String msg) {

	}

	private TextWatcher inputWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The confirm button is enabled only from 8 characters: 7 characters leave it
			// disabled, and 8 enable it.
			if (s.length() >= 8) {
				confirmButton.setEnabled(true);
				confirmButton.setBackgroundResource(R.drawable.bg_voucher_yes);
			} else {
				confirmButton.setEnabled(false);
				confirmButton.setBackgroundResource(R.drawable.bg_voucher_no);
			}

		}
	};

	// 控制键盘是否弹出
	private void toggleKeyboard(boolean isOpen) {
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (isOpen) {
			voucherInput.setFocusable(true);
			voucherInput.setFocusableInTouchMode(true);
			voucherInput.requestFocus();
			// The soft keyboard is requested 200 ms after focus is requested, from a Timer thread.
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					inputMethodManager.showSoftInput(voucherInput, 0);
				}
			}, 200L);
		} else {
			// Hiding uses the input field's window token, so any scroll of the list closes the
			// keyboard.
			inputMethodManager.hideSoftInputFromWindow(voucherInput.getWindowToken(), 0);
		}
	}

	// 点击物理键返回 退出界面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The hardware back key sets result 333 for every fromPage value. super.onKeyDown then
			// handles the back press itself.
			setResult(333, new Intent());
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
