/*
 * Shows the followers of the user passed in the "user" extra as a paged list, loading pages
 * through a presenter that reports back through the Sender callbacks (showPage, showMessage,
 * onPause2, onResume2, onFinish and the follow and friend callbacks). The paging fields pageIndex,
 * pageTotal, totalRecords and canLoadMore are shared by the scroll listener, loadData,
 * updateFooter and showPage. Scrolling to the last row advances pageIndex and requests the next
 * page, and pull-to-refresh requests page 1 again. showPage replaces the list for page 1 and
 * appends for later pages. Tapping a row opens that user's home page, and onActivityResult copies
 * the returned changes back into the tapped row.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.FriendListAdapter;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter4.NetFollowPresenter;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;

public class FansListActivity extends Activity implements
		android.view.View.OnClickListener, BookmarkCallbacks.Sender {

	private Intent intent;
	private ConfirmCancelDialog deleteDialog;
	private TextView titleView;
	private TapeRotateLayout refreshLayout;
	private long currentUserId;
	private ArrayList<SongDetail> userList = new ArrayList<SongDetail>();
	private ListView listView;
	private FriendListAdapter adapter;
	private BookmarkCallbacks.Sync presenter;
	private SongDetail user;
	/**
	 * Holds the lastVisibleIndex for which the next page was last requested, so that settling
	 * twice on the same position does not request twice; a refresh resets it to 0.
	 */
	private int lastScrollIndex;
	private PlayerViewLinearLayout playerView;
	/**
	 * Position of the row last opened from the list, -1 until a row is tapped; onActivityResult
	 * uses it to find the row to update.
	 */
	private int selectedIndex = -1;
	private EasyLayerFrameLayout layerLayout;
	/**
	 * pageIndex is 1-based, and pageTotal and totalRecords come from the last showPage; pageTotal
	 * 0 means no page has arrived yet.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private long pageTotal = 0;
	private long totalRecords = 0;
	private LoadMoreFooter footerView;
	private boolean fromPush = false;
	/**
	 * Set true only by showPage and false by onPause2, onResume2 and onFinish, so another page is
	 * requested only after a page has arrived.
	 */
	private boolean canLoadMore = true;

	private PauseOnScrollListener scrollListener = new PauseOnScrollListener(
			ImageLoader.getInstance(), true, true) {
		private int lastVisibleIndex;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				adapter.notifyDataSetChanged();
				// load the next page once the last item has been reached
				if (lastVisibleIndex == adapter.getCount() - 1) {
					footerView.showLoading();
					// Once the last page is reached the footer is removed and a toast is shown;
					// for example, pageIndex 3 with pageTotal 3 stops here instead of requesting
					// page 4.
					if (pageIndex >= pageTotal && canLoadMore) {
						showMessage("没有更多数据了");
						updateFooter(false, false);
					} else if (canLoadMore
							&& lastScrollIndex != lastVisibleIndex) {
						lastScrollIndex = lastVisibleIndex;
						pageIndex++;
						loadData(false, false);
					}
				}
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// For example, firstVisibleItem 15 with 6 visible rows gives 19, which matches the
			// check in onScrollStateChanged when the adapter reports 20 items.
			lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;
		}
	};

	/**
	 * Any existing footer is removed first, so it is never added twice. Nothing is re-added when
	 * show is false or the last page is reached. The footer is created on first use, and its retry
	 * reloads the current pageIndex. finished true shows the loading state and false shows retry.
	 */
	public void updateFooter(boolean show, boolean finished) {
		if (footerView != null)
			listView.removeFooterView(footerView.getView());
		if (!show || pageIndex >= pageTotal)
			return;
		if (footerView == null) {
			footerView = new LoadMoreFooter(this);
			footerView.setRetryListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					footerView.showLoading();
					loadData(false, false);
				}
			});
		}
		listView.addFooterView(footerView.getView());
		if (finished) {
			if (pageIndex >= pageTotal)
				listView.removeFooterView(footerView.getView());
			footerView.showLoading();
		} else
			footerView.showRetry();
	}

	/**
	 * With first true the list and paging state are cleared before page 1 is requested. Otherwise
	 * the current pageIndex is requested for the user whose fans are shown.
	 */
	private void loadData(boolean first, boolean showLoading) {
		if (first) {
			userList.clear();
			pageIndex = 1;
			totalRecords = 0;
			pageTotal = 0;
		}
		presenter.load(user.getId(), pageIndex, pageSize, showLoading);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_fans_list);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// Registered so onEventMainThread receives Point events; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_fans_list);
		layerLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
		// Both error views retry with a full reload from page 1, showing the loading state.
		layerLayout.setNetWorkErrorView(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadData(true, true);
			}
		});
		layerLayout.setGetDataErrorView(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadData(true, true);
			}
		});
		listView = (ListView) findViewById(R.id.lv_fans_list);
		listView.setOnScrollListener(scrollListener);
		findViewById(R.id.btn_back).setOnClickListener(this);
		TextView headerView = new TextView(this);
		listView.addHeaderView(headerView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The header is removed again below, so row positions match userList indexes; a
				// position past the list, such as the footer row, is ignored.
				if (position >= userList.size())
					return;
				selectedIndex = position;
				Intent intent = new Intent();
				intent.putExtra("user", userList.get(selectedIndex));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(FansListActivity.this, UserHomePageActivity.class);
				// 207 is the request code that onActivityResult checks for.
				startActivityForResult(intent,207);
			}
		});

		listView.removeHeaderView(headerView);

		refreshLayout = (TapeRotateLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-to-refresh resets only pageIndex. The list is replaced when the result
				// for page 1 arrives.
				pageIndex = 1;
				lastScrollIndex = 0;
				presenter.refresh(user.getId(), pageIndex, pageSize);
			}
		}, listView);

		deleteDialog = new ConfirmCancelDialog(this);
		// Kept so that onResume can tell that the signed-in user has changed since this screen was
		// created.
		currentUserId = AppApplication.currentUser.getUserId();
		intent = getIntent();
		fromPush = intent.getBooleanExtra("jpushInto", false);
		user = (SongDetail) intent.getSerializableExtra("user");
		if (user.getId() == AppApplication.currentUser.getUserId()) {
			titleView.setText(R.string.my_fans);
		} else {
			titleView.setText(R.string.my_fans_other);
		}
		presenter = new NetFollowPresenter(this, ScreenUtil.createFansListModel(this),
				ScreenUtil.createFriendRequestManager(this), ScreenUtil.createFollowManager(this), this);
		// Adding and removing a footer before setAdapter makes the ListView wrap the adapter so
		// that updateFooter can add footers later; older Android versions need this.
		listView.addFooterView(headerView);
		adapter = new FriendListAdapter(this, presenter, userList, null, true);
		listView.setAdapter(adapter);
		listView.removeFooterView(headerView);
		loadData(true, true);
		super.onCreate(savedInstanceState);
	}

	/**
	 * If the signed-in user differs from the one captured in onCreate, a fresh instance is started
	 * for the same user and this one finishes.
	 */
	public void onResume() {
		if (currentUserId != AppApplication.currentUser.getUserId()) {
			Intent i = new Intent();
			i.putExtra("user", user);
			i.setClass(this, FansListActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
		super.onResume();
	}

	protected void onDestroy() {
		presenter.release();
		playerView.release();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The returned fields are copied only when the returned user has the same id as the row at
		// selectedIndex, which guards against a list that was reloaded or shortened in the
		// meantime.
		if(requestCode == 207 && data != null){
			SongDetail newuser = (SongDetail) data.getSerializableExtra("user");
			if (selectedIndex == -1 || newuser == null
					|| selectedIndex >= userList.size()
					|| newuser.getId() != userList.get(selectedIndex).getId()) {
				return;
			}
			userList.get(selectedIndex).setHidden(
					newuser.isHiddenState());
			userList.get(selectedIndex).setSize(
					newuser.getSize());
			userList.get(selectedIndex).setSubtitle(newuser.getSubtitle());
			userList.get(selectedIndex).setHash(newuser.getHash());
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// When the screen was opened from a push notification, MainPagerActivity is started
			// before finishing so the user lands on the main screen.
			if (fromPush) {
				intent = new Intent();
				intent.setClass(this, MainPagerActivity.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, because repeats are ignored; super.onKeyDown is
		// called in every case.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (fromPush == true) {
				intent = new Intent();
				intent.setClass(this, MainPagerActivity.class);
				startActivity(intent);
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause2() {
		canLoadMore = false;
		// pageTotal > 0 means a page has loaded before, so the footer, if it exists, shows
		// retry. Otherwise the full-screen network error is shown.
		if (pageTotal > 0) {
			if (footerView != null)
				footerView.showRetry();
		} else {
			updateFooter(false, false);
			layerLayout.showNetworkError();
		}
	}

	@Override
	public void onResume2() {
		canLoadMore = false;
		// The empty-list message depends on whether the list is the signed-in user's own fans or
		// another user's.
		if (user.getId() == AppApplication.currentUser.getUserId()) {
			layerLayout.setNoDataView(R.drawable.icon_fans_blank,
					"你还没有粉丝哦~快去上传更多优质节目吧");
		} else {
			layerLayout.setNoDataView(R.drawable.icon_fans_blank,
					"还没有人发现这块宝藏，你要不要来当第一人?");
		}
		layerLayout.showNoData();
	}

	@Override
	public void onFinish() {
		canLoadMore = false;
		// A data error is shown only when no records have been reported, so a finished load after
		// content keeps that content visible.
		if (totalRecords <= 0) {
			layerLayout.showDataError();
		}
	}

	@Override
	public void showMessage(String message) {
		refreshLayout.finishRefresh();
		 // The refresh indicator is stopped for every message, and only a non-empty message is
		 // shown as a toast.
		 if(message != null && message.length() > 0){
	            ToastUtil.show(this,message);
	        }
	}

	@Override
	public void showPage(int pageIndex, long pageTotal, long totalRecords,
			ArrayList<SongDetail> data, boolean clearFirst) {
		canLoadMore = true;
		layerLayout.showContent();
		refreshLayout.finishRefresh();
		// Page 1 or clearFirst replaces the rows, and any other page appends. For example, page 2
		// of 3 adds its rows and re-adds the footer in the loading state. An empty result leaves
		// the footer untouched.
		if (pageIndex == 1 || clearFirst) {
			userList.clear();
			adapter.notifyDataSetChanged();
		}
		this.pageTotal = pageTotal;
		this.totalRecords = totalRecords;
		userList.addAll(data);
		if (userList.size() == 0) {
			return;
		}
		adapter.notifyDataSetChanged();
		updateFooter(true, true);
	}

	@Override
	public void setSearchList(ArrayList<SongDetail> data) {

	}

	@Override
	public void onFriendRequestDone(int followState, int position) {
		// followState 0 sets the row's count to 1 and 1 sets it to 0; any other state leaves the
		// row unchanged but still refreshes the list.
		switch (followState) {
		case 0:
			userList.get(position).setCount(1L);
			break;
		case 1:
			userList.get(position).setCount(0L);
			break;
		}
		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(Point event) {
		// Only while the first page is shown does a Point event with y 4 or 5 reload that page
		// through the presenter.
		if ((event.getY() == 4 || event.getY() == 5) && pageIndex == 1) {
			presenter.loadMore(user.getId(), pageIndex, pageSize);
		}
	}

	@Override
	public void onFollowDone(int position, boolean isPlaying) {
		// When isPlaying is true the row's hidden flag is toggled; in both branches the row is
		// marked starred.
		SongDetail user = userList.get(position);
		if (isPlaying) {
			if (!user.isHiddenState()) {
				userList.get(position).setHidden(true);
			} else {
				userList.get(position).setHidden(false);
			}
			userList.get(position).setStarred(true);
		} else {
			userList.get(position).setStarred(true);
		}
		adapter.notifyDataSetChanged();

	}

	@Override
	public void showDeleteDialog(final int position) {

		// The listeners are set again on each call so that the confirm button deletes the row at
		// this position for the signed-in user.
		if (deleteDialog != null) {
			deleteDialog.setMessageText("确定删除该好友？");
			deleteDialog.setConfirmListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteDialog.dismiss();
					presenter.deleteFriend(AppApplication.currentUser.getUserId(),
							userList.get(position), position);
				}
			});
			deleteDialog.setCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteDialog.dismiss();
				}
			});
			deleteDialog.show();
		}
	}
}
