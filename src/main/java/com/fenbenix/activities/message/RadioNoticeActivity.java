/*
 * Shows the radio notice list that FriendListPresenter supplies as DownloadTask rows, with
 * swipe-to-delete, pull-down refresh and an empty-state button that leads to HotRadioListActivity.
 * initData builds the swipe menu and the presenter and takes the presenter's item list, which the
 * adapter built in setupAdapter then renders. Loading starts from requestData, onResume, a
 * pull-down or an EventBus DownloadTask event; each resets paging and calls fetchPage. Results
 * come back through the FeedCallback methods onLoaded and onError, which set the frame's load
 * state. The EventBus registration made in createTitleView is undone in onDestroy.
 */
package com.fenbenix.activities.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.activities.my.HotRadioListActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.ad.callback.FeedCallback;
import com.fenbenix.adapter2.BaseListAdapter;
import com.fenbenix.adapter2.ViewHolder;
import com.fenbenix.application.AppApplication;
import com.fenbenix.chat.ui.FriendListPresenter;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.DeleteListView;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.DownloadTask;
import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.TextHolder;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StatusBarUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RadioNoticeActivity extends FrameBaseActivity implements View.OnClickListener, FeedCallback {
	private PullToRefreshLayout refreshLayout;
	private DeleteListView listView;
	private FriendListPresenter presenter;
	private BaseListAdapter adapter;
	private SwipeMenuCreator menuCreator;
	/**
	 * initData replaces this with presenter.getItems(), so the adapter renders the same list
	 * object the presenter fills; the empty list it starts with is only used before that.
	 */
	private List<DownloadTask> items = new ArrayList<DownloadTask>();
	private PlayerViewLinearLayout playerView;
	
	@Override
	public Activity getActivity() {
		return this;
	}
	
	@Override
	protected void initData() {
		// Each swipe menu holds one delete item, 68dp wide on a red-orange background.
		// setupAdapter attaches this creator, so initData must run before the adapter is built.
		menuCreator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				deleteItem.setWidth(DensityUtil.dpToPx(RadioNoticeActivity.this, 68.0F));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(16);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		presenter = new FriendListPresenter(this);
		items = presenter.getItems();
	}
	
	@Override
	protected View createTitleView(LayoutInflater inflater) {
		// Registers for onEventMainThread(DownloadTask); the matching unregister happens in
		// onDestroy.
		EventBus.getDefault().register(this);
		View view = inflater.inflate(R.layout.layout_goback_common, null);
		TextView TextView = (TextView) view.findViewById(R.id.textView1);
		Button btn_back = (Button) view.findViewById(R.id.btn_albumlistback);
		// Empty state: the refresh button is hidden and the no-data button opens
		// HotRadioListActivity with a SongDetail holding only the current user's id, so
		// AppApplication.currentUser must be set.
		contentLayout.errorImage.setImageResource(R.drawable.icon_radio_nodata);
		contentLayout.errorText.setText("还没有最新电台消息，关注更多电台吧");
		contentLayout.refreshButton.setVisibility(View.GONE);
		contentLayout.noDataButton.setVisibility(View.VISIBLE);
		contentLayout.noDataButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				SongDetail user = new SongDetail();
				user.setId(AppApplication.currentUser.getId());
				intent.putExtra("user", user);
				intent.setClass(RadioNoticeActivity.this, HotRadioListActivity.class);
				startActivity(intent);
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Kept in a field only so onDestroy can release it.
		playerView = (PlayerViewLinearLayout) view.findViewById(R.id.pv_albumlist);
		TextView.setText("电台");
		return view;
	}
	
	@Override
	protected View createContentView() {
		View view = View.inflate(this, R.layout.activity_common_delete_listview, null);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		listView = (DeleteListView) view.findViewById(R.id.delete_listview);
		// The spacer header takes list position 0, which is why onItemClick subtracts one from the
		// position.
		listView.addSpacerHeader(10);
		setListeners();
		setupAdapter();
		return view;
	}
	
	private void setListeners() {
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				// Removes the row by its getSize() value and position, then resolves the load
				// state from what remains, so deleting the last row brings up the empty view.
				// Returning false lets the swipe menu close.
				presenter.removeItem(presenter.getItems().get(position).getSize(), position);
				setLoadState(resolveState(presenter.getItems()));	
				return false;
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the spacer header and is ignored; tapping the first data row gives
				// position 1, which maps to item index 0.
				if (position > 0) {
					// Sets read state 1 on the row before opening the user page.
					presenter.setReadState(presenter.getItems().get(position - 1).getSize(),1,position-1);
					Intent intent = new Intent();
					SongDetail user = new SongDetail();
					// The same fields bindItem shows are passed on: getSize() as the id, getUrl()
					// as the title (shown as the name) and getTitle() as the subtitle (used for
					// the avatar).
					user.setId(presenter.getItems().get(position - 1).getSize());
					user.setTitle(presenter.getItems().get(position - 1).getUrl());
					user.setSubtitle(presenter.getItems().get(position - 1).getTitle());
					intent.putExtra("user", user);
					intent.setClass(RadioNoticeActivity.this, UserHomePageActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
		
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Pull-down restarts paging from the first page rather than appending to the
				// current one.
				presenter.resetPage();
				presenter.fetchPage();
				contentLayout.reload();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			}
		});
	}
	
	@Override
	protected void refreshContent() {
		// Called once data is ready: rebinds or notifies the adapter and ends both pull
		// indicators.
		setupAdapter();
		refreshLayout.refreshFinish(0);
		refreshLayout.loadMoreFinish(0);
	}
	
	@Override
	protected void requestData() {
		presenter.fetchPage();
	}
	
	private void setupAdapter() {
		// Passes the presenter's current page and page count to the list before rows are shown.
		listView.setPageInfo(presenter.getPage(), presenter.getPageCount());
		refreshLayout.refreshFinish(0);
		// The adapter is built only once; later calls just notify it, because it reads the shared
		// items list directly.
		if (adapter == null) {
			adapter = new BaseListAdapter<DownloadTask>(this, items,
					R.layout.itemview_message_radio) {
				@Override
				public void bindItem(ViewHolder h, final DownloadTask item,
						int position) {
					CircleImageView avatar = (CircleImageView) h
							.findView(R.id.civ_avator);
					ImageLoader.getInstance().displayImage(
							AppUtils.toImageUrl(item.getTitle()),
							avatar, R.drawable.ic_public_mr_headpicture);
					h.setText(R.id.tv_title_name, item.getUrl());
					h.setText(R.id.tv_desc, item.getDescription());
					// getOffset() is passed as a unix time and compared with the current unix time
					// to produce the relative time text.
					String time = DateUtils.timeAgo(
					                item.getOffset(),
									DateUtils.currentUnixTime());
					h.setText(R.id.tv_time, time);
					TextView tv = (TextView) h.findView(R.id.tv_updata_num);
					
					// A positive status shows as a badge; for example, 3 shows "3". Zero or
					// negative hides the badge. Both branches set visibility because row views are
					// reused.
					if (item.getStatus() > 0) {
						tv.setVisibility(View.VISIBLE);
						tv.setText(item.getStatus() + "");
					}else {
						tv.setVisibility(View.GONE);
					}
					
					ImageView live = (ImageView) h.findView(R.id.iv_live_state);
					// An expiry of exactly 0 shows the live icon, which opens
					// LiveBroadcastActivity for the row's getSize() user. Other values hide the
					// icon, so a reused row does not keep a stale one.
					if (item.getExpiry() == 0) {
						live.setVisibility(View.VISIBLE);
						live.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Live s = new Live();
								s.setUserId(item.getSize());
								Intent intent = new Intent();
								intent.putExtra("live", s);
								intent.setClass(RadioNoticeActivity.this, LiveBroadcastActivity.class);
								startActivity(intent);
							}
						});
					}else {
						live.setVisibility(View.GONE);
					}
					CircleImageView cacp = (CircleImageView) h
							.findView(R.id.civ_avator);
					cacp.setDrawableBottom_right(R.drawable.icon_vlarge);
				}
			};
			listView.setMenuCreator(menuCreator);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLoaded(List<DownloadTask> items, boolean haveMore) {
		// The load state comes from the batch just delivered, not from the whole list.
		setLoadState(resolveState(items));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// An error only replaces the view when nothing is loaded, so rows already shown stay
		// visible after a failed refresh.
		if (presenter.getItems().size()<1) {
			setLoadState(FrameLoadLayout.LoadState.error);
		}
	}

	@Override
	public void onClick(View v) {
	}
	
	/**
	 * Any non-null DownloadTask posted on EventBus forces a full reload from page one, then posts
	 * a TextHolder tagged for MainPage_NewsFragment so that subscriber can update too.
	 */
	public void onEventMainThread(DownloadTask task) {
		if (task != null) {
			presenter.resetPage();
			presenter.fetchPage();
			contentLayout.reload();
			EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
		}
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The player view and presenter are released after unregistering. Clearing presenter means
		// later callbacks must not use it.
		playerView.release();
		presenter.release();
		presenter = null;
	}
	
	/**
	 * Paging restarts on every resume, so returning from a user page shows the read state set by
	 * setReadState.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		presenter.resetPage();
		presenter.fetchPage();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
