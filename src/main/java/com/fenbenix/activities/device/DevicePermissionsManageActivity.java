/*
 * Shows a paged list of member permission entries for the device in HomePageActivity.deviceSerial
 * and lets the user open one for editing. requestData and both pull gestures call
 * presenter.fetchMembers, and onMembersLoaded merges each page into the permissions list handed to
 * the adapter, using the shared pageIndex to choose between replacing and appending. Tapping a row
 * opens DevicePermissionDetailsActivity with that entry, and the edited entry sent back to
 * onActivityResult replaces the matching one in place. The presenter is created in initData, so it
 * must exist before requestData or any pull gesture starts a fetch.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.adapter.PermissionManageAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.DetailInfo;
import com.fenbenix.mvp.presenter.PlayListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the members' control permissions for the current device. Pages are fetched 20 at a time
 * through PlayListManager, and the results arrive in onMembersLoaded.
 */
public class DevicePermissionsManageActivity extends FrameBaseActivity implements View.OnClickListener, PlayListManager.PlayListCallback{

	private View contentView;
	private PullableListView listView;
	private PermissionManageAdapter adapter;
	private PlayListManager presenter;
	/**
	 * Page count derived from totalCount in onMembersLoaded and passed to listView.setPageInfo.
	 */
	private int totalPages;
	private PullToRefreshLayout refreshLayout;
	/**
	 * One-based page number shared by the fetch calls and onMembersLoaded, where 1 means replace
	 * the rows and anything higher means append.
	 */
	private int pageIndex=1;
	
	/**
	 * Rows in display order; item clicks index into it by position, and every change here is
	 * followed by adapter.notifyDataSetChanged().
	 */
	private List<DetailInfo> permissions = new ArrayList<DetailInfo>();
	
	
	@Override
	protected void requestData() {
		// Fetches the page pageIndex holds, 20 rows per page, for the current device and logged-in
		// user.
		presenter.fetchMembers(HomePageActivity.deviceSerial, Long.valueOf(AppApplication.currentUser.getUserId()),pageIndex,20);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void initData() {
		contentLayout.noDataButton.setVisibility(View.GONE);
		contentLayout.errorImage.setImageResource(R.drawable.icon_group_list_no_date);
		contentLayout.errorText.setText("\u5982\u8be5\u8bbe\u5907\u7fa4\u7ec4\u91cc\u6709\u5176\u4ed6\u6210\u5458\uff0c\u53ef\u4ee5\u5bf9\u5176\u8fdb\u884c\u89c6\u9891\u901a\u8bdd\uff0c\u89c6\u9891\u76d1\u63a7\uff0c\u64ad\u653e\u8bbe\u5907\u58f0\u97f3\u7b49\u63a7\u5236\u6743\u9650\u7684\u8bbe\u7f6e\u54e6");
		presenter = new PlayListManager(this, this);
	}

	@Override
	protected View createTitleView(LayoutInflater mInflater) {
		View titleView = mInflater.inflate(R.layout.layout_device_header, null, false);
		titleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 48.0F)));
		Button backButton = (Button) titleView.findViewById(R.id.btn_back);
		TextView textView = (TextView) titleView.findViewById(R.id.tv_header_title);
		textView.setVisibility(View.VISIBLE);
		textView.setText("更改权限管理");
		backButton.setOnClickListener(this);
		return titleView;
	}

	@Override
	protected View createContentView() {
		contentView = View.inflate(this, R.layout.activity_devicepermissionmanage, null);
		refreshLayout=(PullToRefreshLayout)contentView.findViewById(R.id.refresh_device_permisssionmanage);
		listView = (PullableListView) contentView.findViewById(R.id.plv_device_permisssionmanage);
		initAdapter();
		initListeners();
		return contentView;
	}

	private void initAdapter() {
		adapter = new PermissionManageAdapter(this, permissions);
		listView.setAdapter(adapter);
	}
	
	private void initListeners(){
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				//刷新操作
				pageIndex=1;
				// pageIndex was just reset to 1, so the answer replaces the rows instead of being
				// appended.
				presenter.fetchMembers(HomePageActivity.deviceSerial, Long.valueOf(AppApplication.currentUser.getUserId()),pageIndex,20);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				//加载操作
				 pageIndex++;
				 // The page number is already advanced here, so onMembersLoaded treats the answer
				 // as a page to append.
				 presenter.fetchMembers(HomePageActivity.deviceSerial, Long.valueOf(AppApplication.currentUser.getUserId()),pageIndex,20);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DetailInfo permission = permissions.get(position);
				Intent intent = new Intent(DevicePermissionsManageActivity.this, DevicePermissionDetailsActivity.class);
				intent.putExtra("permission", permission);
				// Request code 100 is the only one onActivityResult acts on.
				startActivityForResult(intent, 100);
			}
		});
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any Intent returned for request 100 is applied.
		if(requestCode == 100 && data != null){
			DetailInfo permission = (DetailInfo) data.getSerializableExtra("permission");
			// Every entry whose timestamp equals the returned one is swapped at the same index, so
			// list order and size stay the same.
			for (int i = 0; i < permissions.size(); i++) {
				if(permissions.get(i).getTimestamp() == permission.getTimestamp()){
					permissions.remove(i);
					permissions.add(i, permission);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void refreshContent() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onMembersLoaded(List<DetailInfo> list,int totalCount) {
		setLoadState(resolveState(list));
		// Ceiling of totalCount / 20: 45 gives 45/20+1 = 3; 40 divides evenly, so the branch below
		// sets 40/20 = 2; 0 gives 0.
		totalPages=(totalCount/20)+1;
		if (totalCount%20==0) {
			totalPages=totalCount/20;
		}
		// The first page, from the initial load or a pull-down, replaces the rows and closes the
		// refresh header; later pages are appended and close the load-more footer with code 0.
		if(pageIndex==1){
			permissions.clear();
			permissions.addAll(list);
			if (refreshLayout!=null) {
				 refreshLayout.refreshFinish(0);
			}
		}else{
			permissions.addAll(list);
			refreshLayout.loadMoreFinish(0);
		}
		adapter.notifyDataSetChanged();
		if (listView!=null) {
			listView.setPageInfo(pageIndex, totalPages);
		}
	}

	@Override
	public void onStatus(int status) {
		// A failed load-more steps the page back and ends the footer, so it can be pulled again.
		if (pageIndex > 1) pageIndex--;
		if (refreshLayout != null) refreshLayout.loadMoreFinish(1);
	}

}
