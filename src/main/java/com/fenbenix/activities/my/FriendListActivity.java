/*
 * Shows the friend list of the user passed in the "user" extra, fetched page by page through a
 * NetFollowPresenter that calls back into this activity with pages, search data, errors and the
 * results of friend and follow actions. Loaded pages accumulate in allUsers and the presenter's
 * search data goes to searchSource. The adapter reads displayedUsers, which holds either the full
 * list or the nickname matches typed in the search box. A tap on a row shares the passed "audio"
 * to that friend, opens a private letter when "sendLetter" is set, or otherwise opens the friend's
 * home page and copies changes back on return. Paging state is shared by the scroll listener,
 * loadData, showPage and updateLoadMoreFooter, which shows a loading footer while page is below
 * pageCount.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.FriendListAdapter;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.message.FindFriendActivity;
import com.fenbenix.activities.message.PrivateLetterDetailsActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.PrivateMsgCallback;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter4.NetFollowPresenter;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 好友列表
 */
public class FriendListActivity extends Activity implements OnClickListener,
		BookmarkCallbacks.Sender {
	// 自定义控件
	private Button btnAdd;
	private TextView tvTitle;
	private TextView tvSearchHint;  // 搜索提示
	private RelativeLayout rlSearch;
	private RelativeLayout rlAlert;
	private EditText etSearch;
	private ImageView ivClose; // 关闭rlAlert提示
	private EasyLayerFrameLayout easyLayout;
	private TapeRotateLayout refreshView;
	private ListView lvFriendList;
	private ConfirmCancelDialog confirmDialog;
	private LoadMoreFooter loadMoreView;

	// 主数据
	private ArrayList<SongDetail> allUsers = new ArrayList<SongDetail>();
	/**
	 * Replaced wholesale by setSearchList and pruned when a friend is deleted; it is the only list
	 * filterByKeyword searches.
	 */
	private ArrayList<SongDetail> searchSource = new ArrayList<SongDetail>();
	/**
	 * The adapter's backing list, holding either a copy of allUsers or the current search matches;
	 * list positions, adapter callbacks and selectedPosition all index into it.
	 */
	private ArrayList<SongDetail> displayedUsers = new ArrayList<SongDetail>();

	// 其他
	private FriendListAdapter adapter;
	/**
	 * Every load, refresh, delete and share goes through this presenter, and its results arrive in
	 * the Sender methods below.
	 */
	private BookmarkCallbacks.Sync listPresenter;
	private SongDetail user; // 上个界面传递过来的值
	private Audio audio; // 上个界面传递过来的值
	private long initialUserId; // 当前设备登录用户id
	private Intent intent;
	/**
	 * Row position that last triggered a page request, so a second idle stop at the same bottom
	 * row does not ask for the next page twice; reset to 0 on pull to refresh.
	 */
	private int lastRequestedPosition;
	/**
	 * Index into displayedUsers of the last tapped row; -1 until a row is tapped, which
	 * onActivityResult treats as nothing to update.
	 */
	private int selectedPosition = -1;

	// 分页参数
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Both pageCount and totalCount come from the last showPage; loadData with isRefresh zeroes
	 * them, and while they are 0 the failure callbacks show full-screen error views instead of the
	 * footer retry.
	 */
	private long pageCount = 0;
	private long totalCount = 0;

	// 状态标记
	private boolean fromPush = false;
	/**
	 * Set true by showPage and false by each failure or no-data callback; the scroll listener only
	 * asks for another page while it is true.
	 */
	private boolean hasMore = true;
	/**
	 * True only while a non-empty keyword matched nobody, so onResume2 shows the search-specific
	 * empty view instead of the no-friends one.
	 */
	private boolean searching = false;
	private boolean isSendLetter = false;

	// 列表滚动监听，滚动到底部时加载下一页
	private PauseOnScrollListener scrollListener = new PauseOnScrollListener(
			ImageLoader.getInstance(), true, true) {
		// Last value computed by onScroll, read when scrolling stops.
		private int count;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Any scroll state change hides the soft keyboard opened for the search box.
			toggleKeyboard(false);
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				adapter.notifyDataSetChanged();
				// The next page is wanted when count equals the adapter's last index; for example
				// with 20 rows, firstVisibleItem 9 and visibleItemCount 12 give count 19, which
				// equals 20 - 1.
				if (count == adapter.getCount() - 1) {
					loadMoreView.showLoading();

					// Once page reaches pageCount there is nothing more to load. For example, page 3
					// with pageCount 3 means the last page is already
					// loaded, so the footer is dropped instead of asking for page 4.
					if ((page >= pageCount) && (hasMore)) {
						showMessage("没有更多数据了");
						updateLoadMoreFooter(false, false);
						return;
					}

					// Skipped when hasMore is false after a failure or empty result; the footer's
					// retry button then reloads the same page.
					if (hasMore && lastRequestedPosition != count) {
						lastRequestedPosition = count;
						page++;
						loadData(false, false);
					}

				}
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			this.count = firstVisibleItem + visibleItemCount - 2;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_friend_list);
		EventBus.getDefault().register(this);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);

		// 绑定布局
		btnAdd = (Button) findViewById(R.id.btn_add);
		btnAdd.setOnClickListener(this);

		findViewById(R.id.btn_back).setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);

		rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
		rlSearch.setOnClickListener(this);
		tvSearchHint = (TextView) findViewById(R.id.tv_search_hint);
		etSearch = (EditText) findViewById(R.id.et_search);

		rlAlert = (RelativeLayout) findViewById(R.id.rl_alert);
		ivClose = (ImageView) findViewById(R.id.iv_close);
		ivClose.setOnClickListener(this);

		// 错误提示加载视图
		easyLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
		// Both error views retry with a full refresh from page 1, showing the loading dialog.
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

		// 绑定列表视图
		lvFriendList = (ListView) findViewById(R.id.lv_friend_list);
		lvFriendList.setOnScrollListener(scrollListener);
		// 加header
		TextView header = new TextView(this);
		lvFriendList.addHeaderView(header);
		// 点击好友列表
		lvFriendList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Taps past the data rows, such as on a footer, are ignored.
						if (position >= displayedUsers.size())
							return;
						selectedPosition = position;
						// Share mode: when an Audio was passed in, a tap only asks for
						// confirmation, and shareVoice then sends it to the friend at
						// selectedPosition.
						if (audio != null) {
							final ConfirmCancelDialog dialog = new ConfirmCancelDialog(
									FriendListActivity.this);
							dialog.setMessageText("确定分享给"
									+ displayedUsers.get(
											selectedPosition).getNickname() + "?");
							dialog.setConfirmListener(new View.OnClickListener() {
								public void onClick(View v) {
									shareVoice();
									dialog.dismiss();
								}
							});
							dialog.show();
							return;
						}

						// Letter mode opens a private conversation with the tapped friend,
						// refusing the signed-in user's own entry.
						if (isSendLetter) {
							if (displayedUsers.get(selectedPosition).getUserId() == AppApplication.currentUser
									.getUserId()) {
								ToastUtil.show(
										FriendListActivity.this, "不支持给自己发私信哦!");
								return;
							}
							Intent msgIntent = new Intent();
							msgIntent.setClass(FriendListActivity.this,
									PrivateLetterDetailsActivity.class);
							msgIntent.putExtra("user", (Serializable) displayedUsers
									.get(selectedPosition));
							startActivity(msgIntent);
						} else {
							Intent intent = new Intent();
							intent.putExtra("user",
									(Serializable) displayedUsers.get(selectedPosition));
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.setClass(FriendListActivity.this, UserHomePageActivity.class);
							// Request code 207 lets onActivityResult copy the friend's changed
							// hidden state, subtitle and hash back into the row.
							startActivityForResult(intent, 207);
						}
					}
				});
		lvFriendList.removeHeaderView(header);

		// 绑定数据刷新视图
		refreshView = (TapeRotateLayout) findViewById(R.id.refresh_view);
		refreshView
				.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						page = 1;
						lastRequestedPosition = 0;
						// A pull to refresh goes back to page 1 by calling the presenter rather than
						// loadData, so allUsers is not cleared until the data arrives.
						listPresenter.refresh(user.getUserId(), page,
								pageSize);
					}
				}, lvFriendList);

		// 删除确认对话框
		confirmDialog = new ConfirmCancelDialog(this);

		// 记录进入时的登录用户
		initialUserId = AppApplication.currentUser.getUserId();

		// 获取传递数据
		intent = getIntent();
		// "jpushInto" makes back navigation open MainPagerActivity; "user" is the person whose
		// friends are listed and must be present, since its id is read here and in every load.
		fromPush = intent.getBooleanExtra("jpushInto", false);
		user = (SongDetail) intent.getSerializableExtra("user");
		audio = (Audio) intent.getSerializableExtra("audio");
		isSendLetter = intent.getBooleanExtra("sendLetter", false);

		// 标题名设置
		if (user.getUserId() == AppApplication.currentUser.getUserId()) {
			// Only the signed-in user's own list gets the own-friends title and the add button.
			tvTitle.setText(R.string.my_friend);
			btnAdd.setVisibility(View.VISIBLE);
		} else {
			tvTitle.setText(R.string.my_friend_other);
			btnAdd.setVisibility(View.GONE);
		}

		// 创建presenter
		listPresenter = new NetFollowPresenter(this,
				ScreenUtil.createFriendListPresenter(this), ScreenUtil
						.createFriendRequestManager(this), ScreenUtil
						.createFollowManager(this), this);

		// 绑定适配器
		lvFriendList.addFooterView(header);
		if (audio != null) {
			adapter = new FriendListAdapter(FriendListActivity.this,
					listPresenter, displayedUsers, user, true);
		} else {
			adapter = new FriendListAdapter(FriendListActivity.this,
					listPresenter, displayedUsers, user, false);
		}
		// setAdapter runs while the placeholder footer is attached, so the ListView wraps the
		// adapter for headers and footers and updateLoadMoreFooter can add its footer later; the
		// placeholder is removed right after.
		lvFriendList.setAdapter(adapter);
		lvFriendList.removeFooterView(header);

		// 数据加载
		loadData(true, true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		// 登录用户变化时重新打开本页
		if (initialUserId != AppApplication.currentUser.getUserId()) {
			// The page reopens itself for the same "user" when the signed-in account changed since
			// onCreate; only that extra is carried over, so share and letter modes do not survive
			// the restart.
			Intent intent = new Intent();
			intent.putExtra("user", user);
			intent.setClass(this, FriendListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The presenter is released and the EventBus registration made in onCreate is undone.
		listPresenter.release();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(Point msg) {
		// Delivered by EventBus on the main thread; a Point whose y is 2 makes the presenter load
		// page 1 again through loadMore, but only while the list is still on its first page.
		if (msg.getY() == 2 && this.page == 1) {
			listPresenter.loadMore(user.getUserId(), page,
					pageSize);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only results from the home page opened with code 207 that carry a "user" extra are
		// applied.
		if (requestCode == 207 && intent != null) {
			SongDetail result = (SongDetail) intent.getSerializableExtra("user");
			if (selectedPosition == -1 || result == null
					|| selectedPosition >= displayedUsers.size())
				return;

			// The row is matched by user id, so a result for a different friend, for example after
			// the list was reloaded, is dropped.
			if (result.getUserId() != displayedUsers.get(selectedPosition).getUserId())
				return;

			this.displayedUsers.get(selectedPosition).setHidden(result.isHiddenState());
			this.displayedUsers.get(selectedPosition).setSubtitle(result.getSubtitle());
			this.displayedUsers.get(selectedPosition).setHash(result.getHash());
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			if (fromPush) {
				intent = new Intent();
				intent.setClass(FriendListActivity.this,
						MainPagerActivity.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
			break;
		case R.id.rl_search:
			// The hint stays gone after the first tap, so the TextWatcher is attached only once.
			if (tvSearchHint.getVisibility() != View.GONE) {
				tvSearchHint.setVisibility(View.GONE);
				etSearch.setVisibility(View.VISIBLE);
				etSearch.addTextChangedListener(new SearchTextWatcher());
				etSearch.setFocusable(true);
				etSearch.setFocusableInTouchMode(true);
				etSearch.requestFocus();
				toggleKeyboard(true);
			}
			break;
		case R.id.iv_close:
			rlAlert.setVisibility(View.GONE);
			break;
		case R.id.btn_add: // 从朋友搜索
			intent = new Intent();
			intent.putExtra("user", user);
			intent.setClass(FriendListActivity.this, FindFriendActivity.class);
			startActivity(intent);
			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with a push entry opens MainPagerActivity; super.onKeyDown still runs for every
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (fromPush) {
				intent = new Intent();
				intent.setClass(FriendListActivity.this,
						MainPagerActivity.class);
				startActivity(intent);
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	class SearchTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			filterByKeyword();
		}
	}

	/**
	 * Case-sensitive substring match of the trimmed keyword against each nickname in searchSource;
	 * for example "an" matches "Dan" but not "AN", and rows without a nickname never match. With
	 * an empty keyword it copies allUsers back into displayedUsers.
	 */
	private void filterByKeyword() {
		// Filtering needs the list the presenter sends for search; until it arrives, typing changes
		// nothing.
		if (searchSource.size() == 0) {
			return;
		}

		String keyword = etSearch.getText().toString().trim();

		if (keyword.length() > 0) {
			if (displayedUsers.size() > 0) {
				displayedUsers.clear();
			}

			for (SongDetail user : searchSource) {
				if (user.getNickname() != null
						&& user.getNickname().contains(keyword)) {
					displayedUsers.add(user);
				}
			}

			// No match shows the search empty view through onResume2; any match brings the list
			// back from that view.
			if (displayedUsers.size() == 0) {
				searching = true;
				this.onResume2();
			} else {
				searching = false;
				easyLayout.showContent();
			}
			adapter.notifyDataSetChanged();
			// 显示搜索结果时不做滑动加载
			updateLoadMoreFooter(false, false);
		} else {
			// 搜索框无内容时，恢复完整列表
			searching = false;
			easyLayout.showContent();
			// Restoring the full list also restores the paging footer, which was hidden while
			// results were filtered.
			displayedUsers.clear();
			displayedUsers.addAll(allUsers);
			adapter.notifyDataSetChanged();
			if (displayedUsers.size() != 0) {
				updateLoadMoreFooter(true, true);
			}
		}

	}

	// 还有下一页时在列表底部显示加载更多
	private void updateLoadMoreFooter(boolean resume, boolean animate) {
		// The footer is always detached first, so it is never added twice. It is only re-added
		// while page < pageCount.
		if (loadMoreView != null)
			lvFriendList.removeFooterView(loadMoreView.getView());

		// With resume false the footer stays detached; otherwise it is attached only while page <
		// pageCount, e.g. page 2 of 3, and shows a spinner when animate is true or a retry button
		// when false.
		if (resume) {
			if (page < pageCount) {
				if (loadMoreView == null) {
					loadMoreView = new LoadMoreFooter(this);
					// The retry button reloads the current page without a refresh, keeping the
					// rows already loaded.
					loadMoreView.setRetryListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							loadMoreView.showLoading();
							loadData(false, false);
						}
					});
				}
				lvFriendList.addFooterView(loadMoreView.getView());

				if (animate) {
					if (page >= pageCount) {
						lvFriendList.removeFooterView(loadMoreView.getView());
					}
					loadMoreView.showLoading();
				} else {
					loadMoreView.showRetry();
				}
			}
		}
	}

	/**
	 * isRefresh starts again at page 1 and forgets the loaded rows and paging totals; otherwise
	 * the current page is requested as is, so callers advance page first. displayDialog is passed
	 * straight to the presenter.
	 */
	private void loadData(boolean isRefresh, boolean displayDialog) {
		if (isRefresh) {
			allUsers.clear();
			page = 1;
			totalCount = 0;
			pageCount = 0;
		}
		listPresenter.load(user.getUserId(), page, pageSize, displayDialog);
	}

	// ------------------------回调接口函数---------------------------------

	@Override
	public void onStart() {
		super.onStart();
	}

	public void onLoadStart() {
		// enable data loading bar
		easyLayout.showLoading();
	}

	@Override
	public void onPause2() {
		// Clearing hasMore stops the scroll listener from requesting pages until a page arrives
		// again.
		hasMore = false;

		// Once a page count is known, a failure only marks the footer. With no pages and no
		// friends, the full error view is shown.
		if (pageCount > 0) {
			if (loadMoreView != null)
				loadMoreView.showRetry();
		} else {
			updateLoadMoreFooter(false, false);
			if (totalCount <= 0) {
				easyLayout.showDataError();
			}
		}
	}

	@Override
	public void onResume2() {
		// For the signed-in user's own empty list, the search bar and friend hint are hidden too,
		// as there is nothing to search.
		hasMore = false;

		if (searching) {
			easyLayout.setNoDataView(R.drawable.icon_search_friend_blank,
					"没有该好友哦，你是不是记错昵称了?");
		} else {
			if (user.getUserId() == AppApplication.currentUser.getUserId()) {
				rlSearch.setVisibility(View.GONE);
				rlAlert.setVisibility(View.GONE);
				easyLayout.setNoDataView(R.drawable.icon_group_list_no_date,
						"酒和故事你都有，快去寻找朋友吧~");
			} else {
				easyLayout.setNoDataView(R.drawable.icon_group_list_no_date, "此人交友很谨慎...");
			}
		}
		easyLayout.showNoData();
	}

	@Override
	public void onFinish() {
		// Clearing hasMore stops scroll paging after a network failure.
		hasMore = false;

		// The network error view replaces the list only when the list has no friends.
		if (totalCount <= 0) {
			easyLayout.showNetworkError();
		}
	}

	@Override
	public void showMessage(String msg) {
		// 停止刷新动画
		refreshView.finishRefresh();
		// 给与用户提示
		if (msg != null && msg.length() > 0) {
			ToastUtil.show(this, msg);
		}
	}

	@Override
	public void showPage(int pages, long pageCount, long totalCount,
			ArrayList<SongDetail> users, boolean clearPrevious) {
		// A delivered page re-enables scroll paging and replaces any loading, error or empty view
		// with the list.
		hasMore = true;

		easyLayout.showContent();
		refreshView.finishRefresh();

		// Clearing the box fires the search watcher once it is attached; with searchSource
		// non-empty it copies allUsers into displayedUsers, so any filtered view ends before the
		// new rows are added.
		etSearch.setText("");

		// 处理下拉刷新与上拉刷新
		if (pages == 1 || clearPrevious) {
			// Page 1 or clearPrevious replaces the loaded rows; other pages are appended to both
			// lists, so allUsers and displayedUsers stay equal outside search.
			allUsers.clear();
			displayedUsers.clear();
			adapter.notifyDataSetChanged();
		}
		// The parameters shadow these fields, hence this.; the totals drive the footer and
		// error-view choices.
		this.pageCount = pageCount;
		this.totalCount = totalCount;
		this.allUsers.addAll(users);
		this.displayedUsers.addAll(users);

		// 判断是自己的好友还是别人的好友
		if (user.getUserId() == AppApplication.currentUser.getUserId()) {
			rlSearch.setVisibility(View.VISIBLE);

			// The friend hint is shown only while totalCount is 5 or less.
			if (this.totalCount <= 5) {
				rlAlert.setVisibility(View.VISIBLE);
			} else {
				rlAlert.setVisibility(View.GONE);
			}
		}

		// With rows present the footer is reattached; for example page 1 with pageCount 3 shows
		// the spinner footer, while page 3 with pageCount 3 shows none.
		if (displayedUsers.size() != 0) {
			adapter.notifyDataSetChanged();
			updateLoadMoreFooter(true, true);
		}
	}

	@Override
	public void setSearchList(ArrayList<SongDetail> users) {
		// Replaces, not appends to, the list that filterByKeyword searches.
		searchSource.clear();
		searchSource.addAll(users);
	}

	@Override
	public void onFriendRequestDone(int flag, int position) {
		// Flag 0 sets the row's count to 1; flag 1 removes the friend from the signed-in user's
		// own list, or sets count to 0 on someone else's list.
		switch (flag) {
		case 0:
			displayedUsers.get(position).setCount(1L);
			break;
		case 1:
			if (user.getUserId() == AppApplication.currentUser.getUserId()) {
				// Each lookup removes the first entry with the same user id and breaks right away,
				// so the for-each iterator is not advanced after the removal.
				for (SongDetail ud : allUsers) {
					if (ud.getUserId() == displayedUsers.get(position).getUserId()) {
						allUsers.remove(ud);
						break;
					}
				}

				for (SongDetail ud : searchSource) {
					if (ud.getUserId() == displayedUsers.get(position).getUserId()) {
						searchSource.remove(ud);
						break;
					}
				}
				displayedUsers.remove(position);

				// If the deletion emptied a search result, the search is cleared and the full list
				// comes back; if that is empty too, the no-friends view follows.
				if (displayedUsers.isEmpty()) {
					etSearch.setText("");
					searching = false;
					easyLayout.showContent();
					displayedUsers.clear();
					displayedUsers.addAll(allUsers);
					if (displayedUsers.size() != 0) {
						updateLoadMoreFooter(true, true);
					}
				}

				if (displayedUsers == null || displayedUsers.size() == 0) {
					onResume2();
				}
			} else {
				displayedUsers.get(position).setCount(0L);
			}
			break;
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFollowDone(int position, boolean isHidden) {
		// The row is read from allUsers by position; isHidden flips its hidden state, and either
		// way the row ends up starred.
		if (isHidden) {
			if (!allUsers.get(position).isHiddenState()) {
				allUsers.get(position).setHidden(true);
			} else {
				allUsers.get(position).setHidden(false);
			}
			allUsers.get(position).setStarred(true);
		} else {
			allUsers.get(position).setStarred(true);
		}

		// 更新列表
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showDeleteDialog(final int position) {
		// One dialog is reused and its listeners are replaced on each call; the friend is read
		// from displayedUsers when confirm is pressed, not when the dialog opens.
		if (confirmDialog != null) {
			confirmDialog.setMessageText("确定删除该好友？");
			confirmDialog.setConfirmListener(new OnClickListener() {
				public void onClick(View v) {
					confirmDialog.dismiss();

					listPresenter.deleteFriend(
							AppApplication.currentUser.getUserId(),
							displayedUsers.get(position),
							position);
				}
			});
			confirmDialog.setCancelListener(new OnClickListener() {
				public void onClick(View v) {
					confirmDialog.dismiss();
				}
			});
			confirmDialog.show();
		}
	}

	private void shareVoice() {
		// The shared payload is a JSON string; its picture is the first small picture, else the
		// audio image, else an empty string.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("voice_path", audio.getVoicePath());//声音地址
			jsonObject.put("voice_id", audio.getVoiceId());//声音id
			jsonObject.put("voice_name", audio.getVoiceName());//声音标题
			if (audio.getSmallPics() != null
					&& audio.getSmallPics().size() > 0) {
				jsonObject.put("voice_pic", audio.getSmallPics().get(0));
			} else if (audio.getAudioImage() != null) {
				jsonObject.put("voice_pic", audio.getAudioImage());
			} else {
				jsonObject.put("voice_pic", "");
			}

			// A popularity of exactly 2 sends message type 4 and the live success toast; any other
			// value sends type 3.
			int msgType = audio.getPopularity() == 2L ? 4 : 3;

			listPresenter.shareToFriend(jsonObject.toString(),
					displayedUsers.get(selectedPosition).getUserId(),
					msgType, new PrivateMsgCallback() {

						@Override
						public void onMessageArrived(Broadcast msg) {
							if (audio.getPopularity() == 2L) {
								ToastUtil.show(FriendListActivity.this,
										"分享直播成功！");
							} else {
								ToastUtil.show(FriendListActivity.this,
										"分享声音成功！");
							}

							// The activity closes only after a successful send; on error it stays
							// open so another friend can be picked.
							FriendListActivity.this.finish();
						}

						@Override
						public void onError(String message) {
							ToastUtil.show(FriendListActivity.this,
									"分享声音失败！");
						}

						@Override
						public void onSending() {
						}

					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void toggleKeyboard(boolean show) {
		// 显示或隐藏键盘
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (show) {
			etSearch.setFocusable(true);
			etSearch.setFocusableInTouchMode(true);
			etSearch.requestFocus();

			// The keyboard is requested 200 ms later on the Timer's thread rather than right after
			// requestFocus.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					imm.showSoftInput(etSearch, 0);
				}
			}, 200);
		} else {
			// Hiding uses the search box's window token.
			imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
		}
	}

}
