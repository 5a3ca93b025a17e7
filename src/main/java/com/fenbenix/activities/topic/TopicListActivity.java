/*
 * Shows a paged list of popular topics with a load-more footer. SyncSettingsBridge fetches a page
 * and reports it through onPage or onError. onPage records the page number and the page total,
 * buffers the items in pendingTopics and posts a message. The handler then merges those items into
 * the adapter's list and rebuilds the footer. When scrolling stops with the footer row in view,
 * the scroll listener requests the next page, shows a retry footer after a delay when offline, or
 * drops the footer once the last page is reached.
 */
package com.fenbenix.activities.topic;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TopicListAdapter;
import com.fenbenix.model.SongRef;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.presenter3.SyncSettingsBridge;
import com.fenbenix.j.callback.PageListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.library.util.NetworkUtil2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends Activity implements View.OnClickListener, PageListener{
	private ListView listView;
	private	ArrayList<SongRef> topics = new ArrayList<SongRef>();
	/**
	 * Items received in onPage wait here until the handler appends them to topics and clears this
	 * list, so each page is added once.
	 */
	private	ArrayList<SongRef> pendingTopics = new ArrayList<SongRef>();
	private TopicListAdapter adapter;
	private SyncSettingsBridge presenter;
	/**
	 * Page number whose empty result means there are no topics at all, which shows the no-data
	 * state.
	 */
	private final int firstPage = 1;
	private final int loadedWhat = 200;
	/**
	 * Last page number reported by onPage, 0 until the first page arrives; it is passed back as
	 * the argument of every load-more and retry request.
	 */
	private int currentPage = 0;
	private long pageCount;
	private LoadMoreFooter footerView;
	private EasyLayerFrameLayout loadingLayout;
	private PlayerViewLinearLayout playerView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_topiclist_main);
		StatusBarUtils.setStatusBarColor(this, -1);
		initViews();
		presenter = new SyncSettingsBridge(this, this);
		// The first request uses argument 0, and its results reach the list only through onPage
		// and the handler.
		presenter.loadPopularTopics(0);
		super.onCreate(savedInstanceState);
	}
	public void initViews()
	{
		listView = (ListView)findViewById(R.id.lv_topiclist);
		listView.setOnScrollListener(scrollListener);
		// An empty header view takes list position 0, so list positions are one ahead of adapter
		// positions and the scroll listener subtracts it.
		View   tabview   =   new   View(this);
		listView.addHeaderView(tabview);
		((Button)findViewById(R.id.btn_topiclistback)).setOnClickListener(this);
		loadingLayout = (EasyLayerFrameLayout) findViewById(R.id.topiclistsparelayout);
		playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_topiclist);
		adapter = new TopicListAdapter(topics, this);		
		listView.setAdapter(adapter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topiclistback:
			finish();
			break;
		}
	}
	/**
	 * Removes the footer first so it is never added twice, then adds it back only while more pages
	 * remain. The footer is created once and kept; its retry button shows the loading state and
	 * repeats the request for currentPage. loaded picks showLoading, otherwise showRetry is used.
	 */
	public void updateFooter(boolean show, boolean loaded) {
		if (footerView != null) {
			listView.removeFooterView(footerView.getView());
		}
		// With pageCount 3 the footer shows after pages 1 and 2 and not after page 3.
		if (show && currentPage < pageCount) {
			if(footerView==null)
			{
				footerView = new LoadMoreFooter(this);
				footerView.setRetryListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						footerView.showLoading();
						presenter.loadPopularTopics(currentPage);
					}
				});
			}
			listView.addFooterView(footerView.getView());
			// The inner check can never be true, because the outer condition already requires
			// currentPage < pageCount.
			if (show && loaded) 
			{
				if (currentPage >= pageCount) {
					listView.removeFooterView(footerView.getView());
				}
				footerView.showLoading();
			} 
			else
			{
				footerView.showRetry();
			}
		}
	}
	PauseOnScrollListener scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true) {

		private int lastVisible;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// After the adapter is refreshed, loading is considered only when the last visible
				// row is the last adapter row, which with the header and footer present means the
				// footer row is on screen.
				adapter.notifyDataSetChanged();
				if (lastVisible == (adapter.getCount() - 1)) 
				{
					footerView.showLoading();
					// Once the last page has been loaded, the no-more-data toast is shown and the
					// footer is dropped instead of sending a request.
					if (currentPage >= pageCount) {
						ToastUtil.showToast(TopicListActivity.this, "没有更多数据了");
						updateFooter(false, false);
					}
					else if (!NetworkUtil2.isNetworkAvailable(TopicListActivity.this))
					{
						//handler延时更新
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								// Runs two seconds later when offline, rebuilding the footer with
								// showRetry instead of starting a request.
								updateFooter(true, false);
							}
						}, 2000);
					}
					else
					{
						// When online, the footer comes off while the request runs, and the
						// handler adds it back when a non-empty page arrives.
						if (footerView!=null) 
						{
							listView.removeFooterView(footerView.getView());	
						}
						presenter.loadPopularTopics(currentPage);
					}
				}
				break;
			}
		}

		// With 10 topics the header is position 0, the topics are 1 to 10 and the footer is 11; a
		// last visible position of 11 gives 9, equal to getCount() - 1 when the adapter reports 10
		// rows.
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// adapter position of the last visible row, leaving out the header and the footer
			lastVisible = firstVisibleItem + visibleItemCount - 1 - 2;
		}
	};
	/**
	 * Created along with the activity and bound to the looper of the thread that builds it, so
	 * list and layout changes triggered by onPage run there in message order.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what) 
			{
			case loadedWhat:
				if(listView.getVisibility()==View.GONE)
				{
					listView.setVisibility(View.VISIBLE);
				}
				// A first page with no items shows the no-data state and removes the footer.
				if(currentPage==firstPage&&pendingTopics.size()==0)
				{
					loadingLayout.showNoData();
					updateFooter(false, false);
				}
				// A non-empty page hides the loading layer, appends the buffered items and empties
				// the buffer for the next page. While more pages remain, it also shows the footer
				// in its loading state.
				if(pendingTopics.size()!=0)
				{
					loadingLayout.showContent();
					if(loadingLayout.getVisibility()==View.VISIBLE)
						loadingLayout.setVisibility(View.GONE);
					topics.addAll(pendingTopics);
					adapter.notifyDataSetChanged();
					pendingTopics.clear();
					updateFooter(true, true);
				}				
				break;
			// Message 1 carries an error text in obj; a null or empty text shows no toast.
			case 1:
				String errorStr = (String) msg.obj;
				if (errorStr != null&&errorStr.length()>0)
					ToastUtil.showToast(TopicListActivity.this, errorStr);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};
	@Override
	protected void onDestroy() {
		playerView.release();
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

	@Override
	public void onPage(List<SongRef> refs, int page, long pageCount) {
		
		if(refs!=null)
		{
			this.currentPage = page;
			this.pageCount = pageCount;
			pendingTopics.addAll(refs);
		}
		if (handler != null) 
		{
			handler.sendEmptyMessage(loadedWhat);
		}
	}

	@Override
	public void onError(int code) {
		// Code 504 shows the network-error layer with a retry that repeats the first request with
		// argument 0; any other code shows the data-error layer.
		if(code==504)
		{
			loadingLayout.showNetworkError();
			loadingLayout.setNetWorkErrorView(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					presenter.loadPopularTopics(0);
				}
			});
		}
		else
			loadingLayout.showDataError();
	}

}
