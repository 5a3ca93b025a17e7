/*
 * Shows a paged list of live streams with pull-to-refresh and load-more, and opens a live stream
 * on tap. A HistoryBridge presenter loads pages of 20 for the current user and returns them
 * through showLives. showLives replaces the list when pageIndex is 1 and appends on later pages,
 * so pageIndex is the state shared between the refresh listener and showLives. Tapping a row
 * passes that Live to LiveBroadcastActivity, flagged as anchor when the current user owns it.
 */
package com.fenbenix.activities.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.LiveListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Live;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.contract.TagCallbacks;
import com.fenbenix.chat.bridge.HistoryBridge;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 *
 */
public class LiveListActivity extends Activity implements OnClickListener,TagCallbacks.Sender {
	
	private Button backButton;
	private PullableListView listView;
	private EasyLayerFrameLayout emptyView;
	private PullToRefreshLayout refreshLayout;//下拉刷新布局
	
	/**
	 * Must be 1 for a refresh, because showLives clears the old rows only on page 1.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private List<Live> liveList;
	private LiveListAdapter adapter;
	
	private TagCallbacks.Sync presenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_livelist_main);
		presenter = new HistoryBridge(this, ScreenUtil.createLiveRecommendModel(this));
		presenter.load(AppApplication.currentUser.getUserId(), pageIndex, pageSize);
		initViews();
		bindListeners();
	}

	private void initViews() {
		liveList = new ArrayList<Live>();
		backButton = (Button)findViewById(R.id.btn_back);
		emptyView = (EasyLayerFrameLayout) findViewById(R.id.easyLayerFrameLayout);
		refreshLayout = ((PullToRefreshLayout) findViewById(R.id.pullToRefreshLayout));
		listView = (PullableListView) findViewById(R.id.pullableListView);
		
		// Passes the starting page and 100 to the list view.
		listView.setPageInfo(pageIndex, 100);
		
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				pageIndex = 1;
				presenter.load(AppApplication.currentUser.getUserId(), pageIndex, pageSize);
			}
			
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// Each load-more asks for the next page (2, 3, …), and showLives appends the
				// results.
				pageIndex++;
				presenter.load(AppApplication.currentUser.getUserId(), pageIndex, pageSize);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(LiveListActivity.this, LiveBroadcastActivity.class);
				// "isAnchor" is added only when the live's owner id equals the current user's id;
				// otherwise the extra is absent.
				if(liveList.get(position).getUserId() == AppApplication.currentUser.getUserId()) {
					intent.putExtra("isAnchor", true);
				}
				intent.putExtra("live", (Serializable)liveList.get(position));
				startActivity(intent);
			}
		});
	}

	@Override
	public void showLives(List<Live> list) {
		// The pull-to-refresh state is ended on every result, empty or not, passing 0.
		refreshLayout.refreshFinish(0);
		// Example: after a refresh, 20 new rows replace the old ones; a load-more of page 2 then
		// adds 20 more, giving 40.
		if (pageIndex == 1) {
			liveList.clear();
		}
		liveList.addAll(list);
		// An empty result shows the no-data layer and refreshes any existing adapter.
		if (liveList.size() == 0) {
			emptyView.showNoData();
			if (null != adapter) {
				adapter.notifyDataSetChanged();
			}
		} else {
			emptyView.showContent();
			refreshAdapter();
		}
	}
	
	/**
	 * The adapter is created once, wrapping liveList, on the first non-empty result; later calls
	 * only notify it.
	 */
	private void refreshAdapter() {
		if(null==adapter){
			adapter = new LiveListAdapter(this, liveList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
		}
	}
}
