/*
 * Shows a paged list of SongDetail entries for the account passed in the "user" extra, loaded
 * through a presenter that reports back through the BookmarkCallbacks.Sender methods here.
 * loadData requests the current page, and showPage appends the results and records totalPages and
 * totalCount. The scroll listener and updateFooter read those totals to decide whether to request
 * the next page and whether to show the load-more footer. canLoadMore is set true by showPage and
 * false by the failure and finish callbacks, so it gates further page requests. Tapping a row
 * opens UserHomePageActivity, and onActivityResult copies the returned follow state and counts
 * back into that row.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.FriendAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.SongDetail;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.presenter4.UserFollowPresenter;
import com.fenbenix.library.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;

public class HotRadioListActivity extends Activity implements BookmarkCallbacks.Sender, OnClickListener {

	private FriendAdapter adapter;
	private BookmarkCallbacks.Sync presenter;

	private PlayerViewLinearLayout playerView;
	private EasyLayerFrameLayout easyLayout;
	private TextView titleView;
	private ListView listView;
	
	private LoadMoreFooter footerView;
	
	/**
	 * Every row loaded so far across pages; it is cleared on refresh and whenever page 1 or an
	 * animated result arrives.
	 */
	private ArrayList<SongDetail> hotRadios = new ArrayList<SongDetail>();
	/**
	 * -1 means no row has been opened yet, and onActivityResult ignores results while it stays -1.
	 */
	private int selectedPosition = -1;
	/**
	 * Account id captured at creation; onResume compares it with the current user to decide
	 * whether to relaunch.
	 */
	private long startAccountId;
	private SongDetail user;
	
	/**
	 * page is the 1-based page to request; lastRequestedPage holds the lastItemIndex that last
	 * triggered a request, not a page number.
	 */
	private int page = 1, pageSize = 20, lastRequestedPage;
	/**
	 * Both stay 0 until the first showPage, which lets onPause2 and onFinish tell an empty first
	 * load apart from a later failure.
	 */
	private long totalPages = 0, totalCount = 0;
	private boolean canLoadMore = true;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_hotradio_list);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("热门电台");
		playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_follow_list);
		easyLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
		// Both error views retry with a full refresh, which resets paging to page 1.
		easyLayout.setNetWorkErrorView(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(true, true);
			}
		});
		easyLayout.setGetDataErrorView(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(true, true);
			}
		});
		listView = (ListView) findViewById(R.id.lv_follow_list);
		listView.setOnScrollListener(scrollListener);
		
		Button btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		View headerView = new TextView(this);
		listView.addHeaderView(headerView);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps at or past the data size, such as on the footer row, open nothing.
				if (position >= hotRadios.size()) {
					return;
				}
				selectedPosition = position;
				Intent intent = new Intent();
				intent.putExtra("user", hotRadios.get(selectedPosition));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(HotRadioListActivity.this, UserHomePageActivity.class);
				// Request code 207 is the one onActivityResult matches.
				startActivityForResult(intent, 207);
			}
		});
		listView.removeHeaderView(headerView);
		
		startAccountId = AppApplication.currentUser.getUserId();
		// loadData dereferences user.getId(), so the caller must supply this extra.
		user = (SongDetail) getIntent().getSerializableExtra("user");
		
		// The presenter is built before the adapter because the adapter takes it.
		presenter = new UserFollowPresenter(this, ScreenUtil.createRadioStationListPresenter(this), ScreenUtil.createFollowManager(this));
		adapter = new FriendAdapter(this, presenter, hotRadios, "HotRadioListActivity");
		listView.setAdapter(adapter);
		
		loadData(true, true);
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		// Restart the screen when the signed-in account has changed
		if (startAccountId != AppApplication.currentUser.getUserId()) {
			// Relaunches this screen for the same user and finishes this instance so stale data
			// for the old account is dropped.
			Intent intent2 = new Intent();
			intent2.putExtra("user", user);
			intent2.setClass(this, HotRadioListActivity.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			finish();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		presenter.release();
		playerView.release();
		super.onDestroy();
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 207 && data != null) {
        	SongDetail temp = (SongDetail) data.getSerializableExtra("user");
        	// The result only updates the row when its id still matches the entry at
        	// selectedPosition; otherwise it is dropped.
        	if (selectedPosition == -1 || temp == null
        			|| hotRadios.isEmpty() || temp.getId() != hotRadios.get(selectedPosition).getId()) {
        		return;
        	}
	
        	hotRadios.get(selectedPosition).setFollowed(temp.isFollowed());
        	hotRadios.get(selectedPosition).setFansCount(temp.getFansCount());
        	hotRadios.get(selectedPosition).setAttentionCount(temp.getAttentionCount());

        	adapter.notifyDataSetChanged();
    	}
        super.onActivityResult(requestCode, resultCode, data);
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Result code 208 tells the caller the screen was closed with the back button.
			setResult(208);
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Overrides both scroll callbacks to drive paging from the list's scroll position.
	 */
	private PauseOnScrollListener scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true) {

		private int lastItemIndex;
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				adapter.notifyDataSetChanged();
				// Paging is considered only once scrolling stops with the last adapter row in
				// view.
				if (lastItemIndex == adapter.getCount() - 1) {
					footerView.showLoading();
					// page and totalPages come from the last page result; with totalPages 5 and
					// page 5 no request is sent and only the toast is shown.
					if (page >= totalPages && canLoadMore) {
						showMessage("没有更多数据了");
						updateFooter(false, false);
					} else {
						// Comparing with lastRequestedPage stops repeated idle events at the same
						// position from requesting the same page twice.
						if (canLoadMore && lastRequestedPage != lastItemIndex) {
							lastRequestedPage = lastItemIndex;
							page += 1;
							loadData(false, false);
						}
					}
				}
				break;
			case OnScrollListener.SCROLL_STATE_FLING:

				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// With firstVisibleItem 15 and visibleItemCount 6, the last visible position is 20,
			// the footer; subtracting 2 gives 19, which matches an adapter reporting 20 rows.
			lastItemIndex = firstVisibleItem + visibleItemCount - 2;
		}
	};
	
	
	/**
	 * The footer is always removed first so it is never added twice; it is re-added only when
	 * visibility is true and more pages remain, showing loading if setState is true and retry
	 * otherwise.
	 */
	private void updateFooter(boolean visibility, boolean setState) {
		if (footerView != null) {
			listView.removeFooterView(footerView.getView());
		}
		// 显示更多控件
		if (visibility && page < totalPages) {
			if (footerView == null) {
				// The footer is created lazily; its retry reloads the current page without
				// resetting the list.
				footerView = new LoadMoreFooter(this);
				footerView.setRetryListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						footerView.showLoading();
						loadData(false, false);
					}
				});
			}
			listView.addFooterView(footerView.getView());
			
			if (setState) {
				if (page >= totalPages) {
					listView.removeFooterView(footerView.getView());
				}
				footerView.showLoading();
			} else {
				footerView.showRetry();
			}
		}
	}
	
	private void loadData(boolean isRefresh, boolean animate) {
		// A refresh clears rows and paging counters before the request; otherwise the current page
		// value is requested as is.
		if (isRefresh) {
			hotRadios.clear();
			page = 1;
			lastRequestedPage = 0;
			totalCount = 0;
			totalPages = 0;
		}
		presenter.load(user.getId(), page, pageSize, animate);
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
	}

	public void onLoadStart() {
		easyLayout.showLoading();
	}

	@Override
	public void onPause2() {
		// Stops paging; after at least one page, the footer offers retry, otherwise the footer is
		// hidden and the data-error layer is shown.
		canLoadMore = false;
		if (totalPages > 0) {
			footerView.showRetry();
		} else {
			updateFooter(false, false);
			easyLayout.showDataError();
		}
	}

	@Override
	public void onResume2() {
		// Stops paging and shows the network-error layer.
		canLoadMore = false;
		easyLayout.showNetworkError();
	}

	@Override
	public void onFinish() {
		canLoadMore = false;
		// The no-data layer appears only when the last result reported zero or fewer items.
		if (totalCount <= 0) {
			easyLayout.showNoData();
		}
	}

	@Override
	public void showMessage(String message) {
		// Null or empty messages produce no toast.
		if (message != null && message.length() > 0) {
			ToastUtil.show(this, message);
		}
	}
	
	@Override
	public void showPage(int pageIndex, long totalPages, long totalHotRadios, ArrayList<SongDetail> thisHotRadios, boolean animate) {
		canLoadMore = true;
		easyLayout.showContent();
		// Page 1 or an animated result replaces the list; for example, page 3 with animate false
		// appends its rows to the 40 already held.
		if (pageIndex == 1 || animate) {
			hotRadios.clear();
			adapter.notifyDataSetChanged();
		}
		// The parameter shadows the field, so this.totalPages takes the server's count.
		this.totalPages = totalPages;
		this.totalCount = totalHotRadios;
		hotRadios.addAll(thisHotRadios);
		// An empty result leaves the adapter and footer untouched.
		if (hotRadios.size() != 0) {
			adapter.notifyDataSetChanged();
			updateFooter(true, true);
		}
	}

	@Override
	public void setSearchList(ArrayList<SongDetail> items) {}

	@Override
	public void onFriendRequestDone(int type, int position) {}

	@Override
	public void onFollowDone(int position, boolean isFollowed) {
		// A true flag flips the row's followed state either way; both branches re-enable the
		// follow control before the list redraws.
		if (isFollowed) {
			if (!hotRadios.get(position).isFollowed()) {
				hotRadios.get(position).setFollowed(true);
			} else {
				hotRadios.get(position).setFollowed(false);
			}
			hotRadios.get(position).setFollowEnabled(true);
		} else {
			hotRadios.get(position).setFollowEnabled(true);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showDeleteDialog(int position) {}

}
