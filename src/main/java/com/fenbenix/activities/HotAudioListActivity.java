/*
 * Shows one section's audio as a paged, endlessly growing list: GroupPresenter loads pages for the
 * section ids from the intent and reports back through onVoiceList or onStatus. onVoiceList only
 * records the page data and posts MSG_REFRESH, so the list shared with the adapter is appended to
 * on the UI-thread handler. When scrolling stops at the end, the scroll listener asks for another
 * page unless the last page is loaded or the network is down, and updateFooter shows a loading or
 * retry row meanwhile. Tapping a row opens AudioPlayActivity with that audio and a play list.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.HeadlinesAdapter;
import com.fenbenix.adapter.HeartStationAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.presenter2.GroupCallback;
import com.fenbenix.presenter2.GroupPresenter;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class HotAudioListActivity extends Activity implements View.OnClickListener,
		GroupCallback {

	private ListView listView;// 电台列表
	private EasyLayerFrameLayout layerLayout;
	private BaseAdapter adapter;
	private PlayerViewLinearLayout playerView;

	/**
	 * Total pages reported by the presenter; with currentPage it decides whether more can be
	 * loaded, e.g. page 3 of 3 means none.
	 */
	private long pageCount;
	private long sectionType;
	private long sectionPType;
	private GroupPresenter presenter;
	private LoadMoreFooter footer;

	/**
	 * Shared with whichever adapter setupAdapter builds and only appended to in place, so
	 * notifyDataSetChanged shows each new page.
	 */
	private List<Audio> audioList = new ArrayList<Audio>();
	private List<Audio> pendingList = new ArrayList<Audio>();

	private final int MSG_TOAST = 1;
	private final int MSG_REFRESH = 200;
	private final int MSG_NOTIFY = 201;

	/**
	 * Last page number reported by onVoiceList; 0 until the first response.
	 */
	private int currentPage = 0;
	// 界面是否在load更多内容，状态标识符
	private boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_audiolist_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// 配置EventBus
		EventBus.getDefault().register(this);
		// Missing extras give section type 0 and parent type -1; both are narrowed to int for
		// every loadPage call.
		sectionType = getIntent().getLongExtra("section_type", 0l);
		String title = getIntent().getStringExtra("section_name");
		sectionPType = getIntent().getLongExtra("section_p_type", -1l);

		presenter = new GroupPresenter(this, this);
		initViews(title);
		// Every page request passes the same two section arguments; no page number is passed.
		presenter.loadPage((int) sectionType, (int) sectionPType);
		super.onCreate(savedInstanceState);
	}

	public void onEventMainThread(LoadState loadState) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void initViews(String title) {

		// 异常布局
		layerLayout = (EasyLayerFrameLayout) findViewById(R.id.audiolistsparelayout);

		listView = (ListView) findViewById(R.id.lv_audiolist);
		listView.setOnScrollListener(scrollListener);

		// 返回按钮
		((Button) findViewById(R.id.btn_audiolistback)).setOnClickListener(this);
		playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_audiolist);

		// 显示余地
		View headerView = new View(this);
		// The empty header takes list position 0, so each audio's index is its list position minus
		// one, as the click handler and the scroll listener assume.
		listView.addHeaderView(headerView);

		TextView titleView = (TextView) findViewById(R.id.textView1);
		if (title != null) {
			titleView.setText(title);
		}

		// 绑定适配器
		setupAdapter(title);
		setErrorListeners();
	}

	private void setErrorListeners() {

		// Both error views retry the same request as onCreate.
		layerLayout.setGetDataErrorView(new View.OnClickListener() {
			public void onClick(View v) {
				presenter.loadPage((int) sectionType, (int) sectionPType);
			}
		});

		layerLayout.setNetWorkErrorView(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.loadPage((int) sectionType, (int) sectionPType);
			}
		});

	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_audiolistback:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The two headline titles get HeadlinesAdapter and any other title, null included, gets
	 * HeartStationAdapter; both are built over audioList.
	 */
	private void setupAdapter(String title) {
		// 头条播报使用自定义的item
		if ("头条播报".equals(title) || "今日头条".equals(title)) {
			if (adapter == null) {
				adapter = new HeadlinesAdapter(this, audioList);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			if (adapter == null) {
				adapter = new HeartStationAdapter(this, audioList);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions count the header, so position 1 is audioList index 0; a tap on the
				// footer gives audioList.size() + 1 and is ignored.
				if (position - 1 >= audioList.size()) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("audio", (Serializable) audioList
						.get(position - 1));
				ArrayList<Audio> list = new ArrayList<Audio>();
				// A search result plays alone with orderPlay false; any other category hands over
				// the whole loaded list with orderPlay true.
				if (!"SearchAudioFragment".equals(audioList.get(position - 1)
						.getCategory())) {
					list.addAll(audioList);
					intent.putExtra("orderPlay", true);
				} else {
					list.add(audioList.get(position - 1));
					intent.putExtra("orderPlay", false);
				}
				intent.putExtra("playList", list);
				// CLEAR_TOP reuses an AudioPlayActivity already in the task by finishing the
				// activities above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(HotAudioListActivity.this,
						AudioPlayActivity.class);
				startActivity(intent);
			}
		});
	}

	PauseOnScrollListener scrollListener = new PauseOnScrollListener(
			ImageLoader.getInstance(), true, false) {

		// Adapter index of the last visible row, kept current by onScroll.
		private int lastVisibleItem;
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			// 滑动停止
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				adapter.notifyDataSetChanged();
				// Fires when the last audio is visible, or the row after it (the footer) and
				// loading is false; e.g. with 20 audios the index reaches 19 without a footer or
				// 20 with one.
				if (lastVisibleItem == adapter.getCount() - 1
						|| (lastVisibleItem == adapter.getCount() && !loading)) {
					// Fixed at false so the delayed runnable turns the footer into a retry row.
					final boolean initial = false;
					// 更新footer
					updateFooter(true, true);

					// 已无更多数据
					if (currentPage >= pageCount) {
						// With no pages left the footer is removed and no request is sent.
						updateFooter(false, false);
						return;
					}

					// 检查网络
					if (!NetworkUtil2.isNetworkAvailable(HotAudioListActivity.this)) {
						// Without network the footer shows loading, then switches to retry 2000 ms
						// later; nothing is requested.
						handler.postDelayed(new Runnable() {
							public void run() {
								updateFooter(true, initial);
							}
						}, 2000);
					} else {
						presenter
								.loadPage((int) sectionType, (int) sectionPType);
					}
				}
				break;
			default:
				break;
			}
		}

		// Subtracts one to turn a count into an index and one for the header; e.g. first 5 with 10
		// visible rows gives index 13.
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// 由于前面加了一个header,所以总数多一个
			lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
		}

	};

	/**
	 * 设置底部
	 * 
	 * @param showFooter
	 *            显示底部载入更多
	 * @param loading
	 *            显示立即载入更多
	 * */
	public void updateFooter(final boolean showFooter, final boolean loading) {

		// 重设控件
		if (footer != null) {
			// Removing first means the footer is never attached twice, since the code below may
			// add it again.
			listView.removeFooterView(footer.getView());
		}

		// 显示footer
		if (showFooter && currentPage < pageCount) {
			// 生成footer
			if (footer == null) {
				// Built once; its retry click shows loading again and repeats the page request.
				footer = new LoadMoreFooter(this);
				footer.setRetryListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						footer.showLoading();
						presenter.loadPage((int) sectionType,
								(int) sectionPType);
					}
				});
			}
			// 添加
			listView.addFooterView(footer.getView());
			// The inner currentPage check cannot succeed here, because the enclosing condition
			// already requires currentPage < pageCount.
			if (showFooter && loading) {
				if (currentPage >= pageCount) {
					listView.removeFooterView(footer.getView());
				}
				// 加载
				footer.showLoading();
			} else {
				// With loading false the footer offers a retry instead of a spinner.
				footer.showRetry();
			}
		}

	}

	@Override
	public void onVoiceList(List<Audio> voices, int page, int pageCount) {
		// Only stores the response and posts to the handler, which was created on the UI thread,
		// so views and audioList are touched there.
		pendingList = voices;
		currentPage = page;
		this.pageCount = pageCount;
		if (handler != null) {
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	@Override
	public void onStatus(int status) {
		// 504：网络异常
		if (status == 504) {
			layerLayout.showNetworkError();
		} else {
			layerLayout.showDataError();
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_TOAST:
				String message = (String) msg.obj;
				if (message != null && message.length() > 0) {
					ToastUtil.show(HotAudioListActivity.this, message);
				}
				break;

			case MSG_REFRESH:

				layerLayout.showContent();

				if (listView.getVisibility() == View.GONE) {
					listView.setVisibility(View.VISIBLE);
				}

				// An empty first page is shown as a data error and no footer is kept.
				if (currentPage == 1 && pendingList.size() == 0) {
					layerLayout.showDataError();
					updateFooter(false, false);
				}

				if (pendingList.size() != 0) {
					if (layerLayout.getVisibility() == View.VISIBLE) {
						layerLayout.setVisibility(View.GONE);
					}

					// Items are copied into audioList before pendingList.clear() empties the list
					// passed to onVoiceList, so clearing it does not remove rows.
					audioList.addAll(pendingList);
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}

					pendingList.clear();
					// Keeps a loading footer while pages remain and removes it after the last
					// page.
					updateFooter(true, true);
				}
				break;

			case MSG_NOTIFY:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Releases the player view and undoes the EventBus registration made in onCreate.
	 */
	@Override
	protected void onDestroy() {
		// 销毁播放组件
		playerView.release();
		// 销毁EventBus
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
