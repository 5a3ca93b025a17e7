/*
 * Lists the current user's groups or devices so that one audio can be shared to one of them.
 * DownloadHelper loads the list page by page and reports through the ItemsCallback methods;
 * onLoaded merges each page into groupList, and the layer layout switches between content, empty
 * and error views. Tapping a row opens the matching share screen for result 101, and a RESULT_OK
 * reply shows a success toast and closes this screen. The page field is shared by refresh, load
 * more, retry taps and onStart.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.group.HwShareVoiceActivity;
import com.fenbenix.activities.group.ShareVoiceActivity;
import com.fenbenix.activities.group.creategroup.CreateGroupOneActivity;
import com.fenbenix.adapter.GroupListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.h.h.callback.ItemsCallback;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.presenter.DownloadHelper;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 声音转发到群组页面
 */
public class AudioShareToGroupActivity extends Activity implements View.OnClickListener, ItemsCallback {

	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private GroupListAdapter adapter;
	private List<Group> groupList;
	private DownloadHelper downloadHelper;
	private Button btnCreate;
	private EasyLayerFrameLayout layerLayout;

	private Audio audio;

	/**
	 * Page to request next; refresh sets it to 1 and load more increments it.
	 */
	private int page = 1;
	/**
	 * Defaults to 1, which shows groups with a create button; any other value shows devices with
	 * the button hidden.
	 */
	private int type;
	private TextView tvTitle;
	private int clickPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_audioshare_list);
        StatusBarUtils.setStatusBarColor(this,Color.WHITE);
		audio = (Audio) getIntent().getSerializableExtra("audio");
		type = getIntent().getIntExtra("type", 1);
		initViews();
		bindListeners();
		super.onCreate(savedInstanceState);
	}

	/**
	 * The first load creates the adapter over groupList; later loads only notify it.
	 */
	private void updateAdapter() {
		if (adapter == null) {
			adapter = new GroupListAdapter(AudioShareToGroupActivity.this, groupList);
			listView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoaded(List<Group> data) {
		refreshLayout.refreshFinish(0);
		// A later page already fully contained in a non-empty list is dropped as a duplicate page. On
		// page 1 the list is cleared before adding, so a refresh replaces the data.
		if (page == 1 || groupList.size() == 0 || (!groupList.containsAll(data))) {
			if (page == 1)
				groupList.clear();
			groupList.addAll(data);
			if (groupList.size() == 0) {
				layerLayout.showNoData();
			} else {
				if (data.size() == 0 && page > 1) {
					layerLayout.showContent();
					Toast.makeText(AudioShareToGroupActivity.this, "没有更多群组",
							Toast.LENGTH_SHORT).show();
					return;
				}
				layerLayout.showContent();
				updateAdapter();
			}
		}
	}

	@Override
	public void onAppended(List<Group> data) {

	}

	@Override
	public void onComplete() {

	}

	/**
	 * With nothing loaded, the failure replaces the list: the network error view when msg equals
	 * the noNetwork string, the data error view otherwise. With data already shown, the content
	 * stays and only a no-network message is toasted.
	 */
	@Override
	public void onFailure(String msg, int syncTime) {
		if (groupList.size() == 0) {
			if (msg.equals(getString(R.string.noNetwork))) {
				layerLayout.showNetworkError();
			} else {
				layerLayout.showDataError();
			}
		} else {
			layerLayout.showContent();
			if (msg.equals(getString(R.string.noNetwork))) {
				Toast.makeText(AudioShareToGroupActivity.this, msg,
						Toast.LENGTH_SHORT).show();
			}
		}
		// The refresh indicator is stopped on every failure path.
		refreshLayout.refreshFinish(0);
	}

	private void bindListeners() {
		downloadHelper.loadGroups(AppApplication.currentUser.getUserId(), page,
				type, this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				clickPosition = position;
				Group group = groupList.get(position);

				//如果是电蜜群组
				if (group.isHwGroup()) {
					Intent intent = new Intent(AudioShareToGroupActivity.this, HwShareVoiceActivity.class);
					intent.putExtra("group", group);
					intent.putExtra("voice", audio);
					startActivityForResult(intent, 101);
				}else{
					Intent intent = new Intent(AudioShareToGroupActivity.this, ShareVoiceActivity.class);
					intent.putExtra("group", group);
					intent.putExtra("voice", audio);
					startActivityForResult(intent, 101);
				}
			}
		});
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				page = 1;
				downloadHelper.loadGroups(AppApplication.currentUser.getUserId(), page, type, AudioShareToGroupActivity.this);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				page++;
				downloadHelper.loadGroups(AppApplication.currentUser.getUserId(), page, type, AudioShareToGroupActivity.this);
			}
		});
		btnCreate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AudioShareToGroupActivity.this,
						CreateGroupOneActivity.class);
				startActivity(i);
			}
		});
		// This activity's onClick handles the retry buttons shown on the error views.
		layerLayout.setGetDataErrorView(this);
		layerLayout.setNetWorkErrorView(this);
	}

	private void initViews() {
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.prl_fragment_currency_list);
		listView = (PullableListView) findViewById(R.id.plv_fragment_currency_list);
		btnCreate = (Button) findViewById(R.id.btn_fragment_currency_create);
		layerLayout = (EasyLayerFrameLayout) findViewById(R.id.elf_group_voice);
		// 0 and 8 are the values of View.VISIBLE and View.GONE.
		btnCreate.setVisibility(0);
		tvTitle = (TextView) findViewById(R.id.textView1);
		if (type == 1) {
			tvTitle.setText("我的群组");
			btnCreate.setVisibility(0);
		}else{
			tvTitle.setText("我的设备");
			btnCreate.setVisibility(8);
		}
		((Button) findViewById(R.id.btn_albumlistback)).setOnClickListener(this);
		layerLayout.setNoDataView(R.drawable.icon_group_list_no_date, getString(R.string.group_no_group_list));
		groupList = new ArrayList<Group>();
		downloadHelper = new DownloadHelper(AudioShareToGroupActivity.this);
		listView.setPageInfo(page, 100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.btn_albumlistback:
			finish();
			break;
		//群组页面刷新
		case R.id.btn_noDataRefresh:
			// A retry reloads the current page without resetting it.
			downloadHelper.loadGroups(AppApplication.currentUser.getUserId(), page, type, this);
			break;
		case R.id.btn_netWorkErrorRefresh:
			downloadHelper.loadGroups(AppApplication.currentUser.getUserId(), page, type, this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful share closes this screen; a cancelled one leaves the list open.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			ToastUtil.show(this, "分享成功！");
			finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads on every return to this screen, using the page last requested.
		downloadHelper.loadGroups(AppApplication.currentUser.getUserId(), page, type, this);
	}

}
