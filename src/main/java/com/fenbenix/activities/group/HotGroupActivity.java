/*
 * Shows a pull-to-refresh list of recommended groups, loaded 20 at a time through CategoryLoader.
 * The page field is shared by every path. Refresh, retry and a return from a detail screen reset
 * it to 1, load-more increments it, and showGroups clears the list only when it is 1. The
 * SubscribeCallbacks.Sender callbacks either fill the list, handle an empty result or install a
 * retry handler on the error view. Tapping a group opens the joined or not-joined detail screen,
 * and returning from it reloads page 1.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.HotGroupAdapter2;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.SubscribeCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.contract.CategoryLoader;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *热门群组展示列表页面
 */
public class HotGroupActivity extends Activity implements View.OnClickListener, SubscribeCallbacks.Sender{

	private Button backButton;
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private EasyLayerFrameLayout layerFrameLayout;
	private List<Group> groups;
	private HotGroupAdapter2 adapter;
	private SubscribeCallbacks.Sync presenter;
	/**
	 * Pages are 1-based; 1 means the list is replaced rather than extended.
	 */
	private int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotgroup_main);
		//设置状态栏白色
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		initViews();
		bindListeners();
		// The presenter is created after bindListeners, which is fine because the listeners only
		// use it when the user acts.
		presenter = new CategoryLoader(this, ScreenUtil.createGroupRecommendLoader(this));
		presenter.load(AppApplication.currentUser.getUserId(), page, 20);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}
	
	@Override
	public void showGroups(List<Group> items) {
		//停止刷新或者加载更多操作
		refreshLayout.refreshFinish(0);
		// Page 1 replaces the rows and later pages append. Example: 20 rows on page 1 plus 20 on
		// page 2 gives 40 rows.
		if (page == 1 && groups.size() > 0) {
			groups.clear();
		}
		// An empty batch adds nothing and leaves the layer view as it was.
		if (items.size() > 0) {
			layerFrameLayout.showContent();
			groups.addAll(items);
		}
		// The adapter wraps the groups list itself, so later batches only need
		// notifyDataSetChanged.
		if(adapter == null){
			adapter = new HotGroupAdapter2(groups, this);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
		//停止拉动事件
		refreshLayout.loadMoreFinish(0);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause2() {}

	@Override
	public void onResume2() {
		// With page above 1, only the load-more indicator is stopped and existing rows stay. On
		// page 1 the no-data view is shown.
		if (page > 1) {
			refreshLayout.loadMoreFinish(0);
		}else {
			layerFrameLayout.showNoData();
		}
	}
	@Override
	public void onFinish() {
		// The error view's retry restarts from page 1 with the same page size of 20.
		layerFrameLayout.setGetDataErrorView(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page = 1;
				presenter.load(AppApplication.currentUser.getUserId(), page, 20);
			}
		});
	}

	@Override
	public void showMessage(String str) {}

	
	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		//返回点击事件
		backButton.setOnClickListener(this);
		//条目的点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				//判断有没有加入该群组
				if (groups.get(position).getVersion() == 1) {
					//跳转到群组详情页面，已经进入
					intent.setClass(HotGroupActivity.this, GroupDetailsActivity.class);
				}else {
					//未加入
					intent.setClass(HotGroupActivity.this, GroupDetailsNotJoinedActivity.class);
				}
				intent.putExtra("group", groups.get(position));
				// onActivityResult reloads on any return, whatever this request code or the
				// result.
				startActivityForResult(intent, 0x68);
			}
		});
		
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// A refresh always goes back to page 1, so showGroups replaces the old rows.
				page = 1;
				presenter.load(AppApplication.currentUser.getUserId(), page, 20);
			}
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// The page is advanced before the request, so it already holds the page being
				// loaded when the result arrives.
				page ++;
				presenter.load(AppApplication.currentUser.getUserId(), page, 20);
			}
		});
	}
	
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		//1.初始化适配器数据集合
		groups = new ArrayList<Group>();
		//2.初始化控件
		backButton = (Button) findViewById(R.id.btn_back);
		layerFrameLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_agree_friend);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refreshlayout);
		listView = (PullableListView) findViewById(R.id.listView);
		// page is still 1 at this point.
		listView.setPageInfo(page,100);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//返回后刷新当前列表
		page = 1;
		presenter.load(AppApplication.currentUser.getUserId(), page, 20);
	}
	
}
