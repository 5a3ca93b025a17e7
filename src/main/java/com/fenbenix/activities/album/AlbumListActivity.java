/*
 * Shows a paged list of albums for a section given by the starting intent, and fetches more pages
 * as the user scrolls to the end. PagedPresenter is asked for the next page and replies through
 * showAlbums or showError. showAlbums hands the page to a main-thread Handler, which appends it to
 * the list behind the adapter and updates a load-more footer. Tapping a row opens the album detail
 * screen for a result, and the album it returns updates or removes that row. The scroll listener,
 * the footer and the handler share the page counters and the loading flag, which decide when
 * another page is requested.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.AlbumItemAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Album;
import com.fenbenix.j.detail.PagedPresenter;
import com.fenbenix.j.detail.PagedView;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumListActivity extends Activity implements View.OnClickListener, PagedView {

	private EasyLayerFrameLayout spareLayout;
	private ListView listView;
	private AlbumItemAdapter adapter;
	private List<Album> albums = new ArrayList<Album>();
	/**
	 * Holds the page most recently given to showAlbums until the handler appends it to albums.
	 */
	private List<Album> pendingAlbums = new ArrayList<Album>();
	private PlayerViewLinearLayout playerView;
	private PagedPresenter presenter;
	private final int toastMessage = 0x01;
	private final int loadSuccessMessage = 200;
	private final int refreshMessage = 201;
	/**
	 * Also used as the request code for the detail screen, so onActivityResult matches on it.
	 */
	private final int itemClickMessage = 205;// 条目点击
	private long sectionType;// 专辑类型 section_type
	private long sectionParentType;
	private long totalPages;

	/**
	 * Row of the album last opened in the detail screen; -1 until a row is tapped.
	 */
	private int selectedPosition = -1;

	private long userId;
	/**
	 * currentPage and totalPages are set only by showAlbums; comparing them decides whether more
	 * pages exist.
	 */
	private int currentPage = 0;
	/**
	 * True while a page request started by scrolling is outstanding, so further scrolls don't send
	 * duplicate requests.
	 */
	private boolean loading = false;
	private LoadMoreFooter loadMoreView;


	@Override
	protected void onCreate(Bundle arg0) {
		setContentView(R.layout.activity_albumlist_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		presenter = new PagedPresenter(this, this);
		spareLayout = (EasyLayerFrameLayout) findViewById(R.id.albumlistsparelayout);
		listView = (ListView) findViewById(R.id.lv_albumlist);
		playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_albumlist);

		listView.setOnScrollListener(scrollListener);

		Button btn = (Button) findViewById(R.id.btn_albumlistback);
		TextView title = (TextView) findViewById(R.id.textView1);
		btn.setOnClickListener(this);
		userId = AppApplication.currentUser.getUserId();

		// Platform versions before KitKat let a ListView take footer views after setAdapter only
		// if a header or footer was added first. Adding this blank header before the adapter is
		// set and then removing it lets updateFooter add the footer later.
		View view = new View(this);
		listView.addHeaderView(view);

		setupAdapter();

		listView.removeHeaderView(view);

		sectionType = getIntent().getLongExtra("section_type", 0);
		String sectionName = getIntent().getStringExtra("section_name");
		sectionParentType = getIntent().getLongExtra("section_p_type", -1);
		title.setText(sectionName);
		// Section type 0 replaces the passed name with a fixed title.
		if (sectionType == 0) {
			title.setText("热门专辑");
		}

		presenter.loadNextPage((int) sectionType, (int) sectionParentType);

		super.onCreate(arg0);
	}

	/**
	 * Loads the next page when scrolling stops or flings while the last album row is visible.
	 */
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		private int lastVisibleItem;

		@Override
		public void onScrollStateChanged(AbsListView view,
				int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			case SCROLL_STATE_FLING:
				if (adapter != null) {
					adapter.notifyDataSetChanged();

					// 数据已经加载到最后一行
					if (lastVisibleItem == adapter.getCount() - 1 && !loading) {
						loadMoreView.showLoading();
						// 判断当前Page
						if (currentPage >= totalPages) {
							// 没有更多的数据了
							ToastUtil.show(AlbumListActivity.this, "没有更多数据了");
							updateFooter(false, false);
						} else {
							if (!NetworkUtil2.isNetworkAvailable(AlbumListActivity.this)) {
								// When offline, the footer switches to its retry button after 2
								// seconds instead of sending a request.
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										updateFooter(true, false);
									}
								}, 2000);
							} else {
								loading = true;
								presenter.loadNextPage((int) sectionType, (int) sectionParentType);
							}
						}
					}
				}

				break;
			}
		}

		@Override
		public void onScroll(AbsListView view,
				int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			// Subtracting 2 rather than 1 leaves out the footer row, so the value is the index of
			// the last visible album.
			lastVisibleItem = firstVisibleItem + visibleItemCount - 2;

		}
	};

	private void setupAdapter() {
		if (adapter == null) {
			// The adapter wraps the albums field itself, so appending to that list and calling
			// notifyDataSetChanged is enough to show new rows.
			adapter = new AlbumItemAdapter(this, albums);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps on the footer row, whose position equals albums.size(), are ignored.
				if (position >= albums.size()) {
					return;
				}
				Message message = handler.obtainMessage();
				message.what = itemClickMessage;
				message.obj = position;
				handler.sendMessage(message);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_albumlistback:
			this.finish();
			break;
		}
	}

	/**
	 * The footer is removed first so it is never added twice. (false, false) only removes it.
	 * (true, false) shows the retry button. (true, true) shows the loading indicator. It is
	 * re-added only while currentPage < totalPages.
	 */
	public void updateFooter(boolean scrolling, boolean loaded) {
		if (loadMoreView != null) {
			listView.removeFooterView(loadMoreView.getView());
		}
		if (scrolling && currentPage < totalPages) {
			if (loadMoreView == null) {
				// Created once and reused; retry requests the next page with the same section
				// parameters.
				loadMoreView = new LoadMoreFooter(this);
				loadMoreView.setRetryListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadMoreView.showLoading();
						presenter.loadNextPage((int) sectionType, (int) sectionParentType);
					}
				});
			}
			listView.addFooterView(loadMoreView.getView());

			if  (!scrolling || !loaded) {
				loadMoreView.showRetry();
			} else {
				if (currentPage >= totalPages) {
					listView.removeFooterView(loadMoreView.getView());
				}
				loadMoreView.showLoading();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == itemClickMessage && data != null) {
			Album album = (Album) data.getSerializableExtra("album");
			// Ignores results when no row was opened or when the returned id no longer matches the
			// album at that row.
			if (selectedPosition == -1 || album == null || albums.isEmpty() || 
					album.getId() != albums.get(selectedPosition).getId()) {
				return;
			}
			// A delete flag of 1 removes the row; any other value copies the subscription state
			// and counts into the listed album.
			if (album.getDeleteFlag() == 1) {
				albums.remove(selectedPosition);
				adapter.notifyDataSetChanged();
			} else {
				albums.get(selectedPosition).setSubscribeState(album.getSubscribeState());
				albums.get(selectedPosition).setSubscribeCount(album.getSubscribeCount());
				albums.get(selectedPosition).setPlayCount(album.getPlayCount());
				albums.get(selectedPosition).setVoiceCount(album.getVoiceCount());
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Runs on the main thread; showAlbums posts results here so that albums and the adapter
	 * are changed only on this thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case toastMessage:
				String str = (String) msg.obj;
				if (str != null && str.length() > 0)
					ToastUtil.show(AlbumListActivity.this, str);
				break;
			case itemClickMessage:
				// The position is kept so onActivityResult can find the row when the detail screen
				// returns.
				selectedPosition = (Integer) msg.obj;
				Intent intent = new Intent();
				intent.putExtra("album", (Serializable) albums.get(selectedPosition));
				intent.setClass(AlbumListActivity.this, AlbumDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				AlbumListActivity.this.startActivityForResult(intent, itemClickMessage);
				break;
			case refreshMessage:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case loadSuccessMessage:// 刷新
				loading = false;
				spareLayout.showContent();
				if (listView.getVisibility() == View.GONE)
					listView.setVisibility(View.VISIBLE);
				// An empty first page shows the no-data layer and removes the footer.
				if (currentPage == 1 && pendingAlbums.size() == 0) {
					spareLayout.showNoData();
					updateFooter(false, false);
				}
				if (pendingAlbums.size() != 0) {
					if (spareLayout.getVisibility() == View.VISIBLE) {
						spareLayout.setVisibility(View.GONE);
					}
					albums.addAll(pendingAlbums);
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					// pendingAlbums is the list object passed to showAlbums, not a copy, so
					// clearing it also empties that list.
					pendingAlbums.clear();
					updateFooter(true, true);
				}
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public void showAlbums(List<Album> albums, int currentPage, int totalPages) {
		// The counters are updated right away on the calling thread; the page itself is applied
		// later by the handler.
		this.currentPage = currentPage;
		this.totalPages = totalPages;
		this.pendingAlbums = albums;
		if (handler != null) {
			handler.sendEmptyMessage(loadSuccessMessage);
		}
	}

	@Override
	public void showError(int errorCode) {
		loading = false;
		// Code 504 shows the network-error layer, and any other code shows the no-data layer.
		// Clearing loading lets a later scroll try again.
		if (errorCode == 504) {
			spareLayout.showNetworkError();
		} else {
			spareLayout.showNoData();
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		playerView.release();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// If the signed-in user changed since onCreate, the screen is restarted. The new intent
		// has no section extras, so it opens with section type 0 and the fixed title.
		if (userId != AppApplication.currentUser.getUserId()) {
			Intent intent = new Intent();
			intent.setClass(this, AlbumListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
