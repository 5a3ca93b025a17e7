/*
 * Lets the user pick one group from a paged list and returns that choice to the calling activity.
 * onCreate reads the "publishSyncedVoice" flag and an optional preselected group from the intent,
 * wires the error-retry views and the buttons, then setupList starts the first load through
 * PagedDataProxy. Results come back through the ItemsCallback methods: onLoaded merges each page
 * into the shared groups list and binds or refreshes the adapter, and onFailure rolls the page
 * back. The current choice lives both in each Group's selectState and in selectedGroup, and the
 * success button returns selectedGroup with result code 1561.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter2.BaseListAdapter;
import com.fenbenix.adapter2.ViewHolder;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.h.h.callback.ItemsCallback;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.contract.PagedDataProxy;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioPublishCircleActivity extends Activity implements ItemsCallback {
	private BaseListAdapter<Group> groupAdapter;
	final private ArrayList<Group> groups = new ArrayList<Group>();
	/**
	 * Starts at 1; load-more raises it, onFailure lowers it again, and onLoaded compares it with 1
	 * to decide between replacing and appending.
	 */
	private int page = 1;
	private EasyLayerFrameLayout layerFrame;
	private boolean isPublishSynced;
	private PagedDataProxy presenter;
	/**
	 * Null when the caller passed no group; taps replace it, and its selectState is copied onto
	 * matching items in each newly loaded page.
	 */
	private Group selectedGroup;
	private Button backButton;
	private LoadMoreListView listView;
	private Button successButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_circle);
		StatusBarUtils.setStatusBarColor(this,Color.WHITE);
		isPublishSynced = getIntent().getBooleanExtra("publishSyncedVoice",
				false);
		layerFrame = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);

		// Both error views retry the current page with refresh set to true.
		layerFrame.setNetWorkErrorView(new OnClickListener() {

			@Override
			public void onClick(View v) {
				loadGroups(true);
			}
		});
		layerFrame.setGetDataErrorView(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadGroups(true);
			}
		});

		backButton = (Button) findViewById(R.id.btn_publishcircleback);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (LoadMoreListView) findViewById(R.id.lv_chooseCircleListview);
		successButton = (Button) findViewById(R.id.btn_success_circle);
		presenter = new PagedDataProxy(this);
		selectedGroup = (Group) getIntent().getSerializableExtra("group");
		successButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a selection the activity finishes without calling setResult, so the
				// caller gets the default canceled result.
				if (selectedGroup != null) {
					Intent intent = new Intent();
					intent.putExtra("group", selectedGroup);
					setResult(1561, intent);
				}
				finish();
			}
		});
		setupList();
	}

	/**
	 * The flag chosen in onCreate picks the presenter call; both take the user id, the current
	 * page and the refresh flag, and their results arrive in onLoaded or onFailure.
	 */
	private void loadGroups(boolean refresh) {
		if (!isPublishSynced)
			presenter.loadGroups(AppApplication.currentUser.getUserId(), page,
					refresh, this);
		else
			presenter.loadGroupsByView(AppApplication.currentUser.getUserId(), page,
					refresh, 1, this);
	}

	public void setupList() {
		loadGroups(false);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new LoadMoreListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// The page number is advanced before the request, and onFailure steps it back if
				// that page fails.
				page++;
				loadGroups(false);
			}
		});
	}

	public void bindAdapter() {
		// The first call creates the adapter over the shared groups list and attaches it to the
		// list view; later calls only refresh it.
		if (groupAdapter == null) {
			groupAdapter = new BaseListAdapter<Group>(
					AudioPublishCircleActivity.this, groups,
					R.layout.itemview_publish_choosegroup) {

				@Override
				public void bindItem(
						ViewHolder holder,
						final Group group, int position) {
					holder.setText(R.id.tv_circle_name, group.getGroupName());
					holder.setImageResource(R.id.iv_circle_pic,
							R.drawable.icon_public_voice_album);
					holder.loadImage(R.id.iv_circle_pic,
							AppUtils.toImageUrl(group.getPicturePath()));
					// A selectState of 0 shows the unselected icon; any other value shows the
					// selected one.
					holder.setImageResource(
							R.id.iv_circle_round,
							group.getSelectState() == 0 ? R.drawable.icon_audiopubish_choose_unselect
									: R.drawable.activity_quithint_yes);
					RelativeLayout rl_circle = (RelativeLayout) holder
							.findView(R.id.rl_circle);
					rl_circle.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Select only the tapped group; hardware and normal groups exclude each other
							if (group.isHardwareGroup()) {
								// Hardware groups are matched by device id, so if two hardware
								// items share the tapped device id, both are set to 1 and
								// selectedGroup ends up as the later one.
								for (Group groupItem : groups) {
									if (groupItem.isHardwareGroup()) {
										if (group
												.getHardwareInfo()
												.getDeviceId()
												.equals(groupItem
														.getHardwareInfo()
														.getDeviceId())) {
											groupItem.setSelectState(1);
											selectedGroup = groupItem;
										} else {
											groupItem.setSelectState(0);
										}
									} else {
										groupItem.setSelectState(0);
									}
								}
							} else {
								for (Group groupItem : groups) {
									if (groupItem.isHardwareGroup()) {
										groupItem.setSelectState(0);
									} else {
										// Normal groups are matched by groupId, and every hardware
										// group is cleared.
										if (group.getGroupId() == groupItem
												.getGroupId()) {
											groupItem.setSelectState(1);
											selectedGroup = groupItem;
										} else {
											groupItem.setSelectState(0);
										}
									}
								}
							}

							// Redraws the rows so the selection icons reflect the new states.
							notifyDataSetChanged();
						}
					});

				}
			};
			listView.setAdapter(groupAdapter);
		} else {
			groupAdapter.refresh();
		}

	}

	@Override
	public void onLoaded(List<Group> items) {
		// Only an empty first page shows the no-data view. An empty later page takes the else
		// branch instead and turns load-more off, because 0 is less than 20.
		if (items.size() <= 0 && page == 1) {
			successButton.setVisibility(View.GONE);
			layerFrame.setNoDataView(R.drawable.icon_group_list_no_date,
					"你还没有加入任何群组哦");
			layerFrame.showNoData();
		} else {
			successButton.setVisibility(View.VISIBLE);
			layerFrame.showContent();
			// A page with fewer than 20 items is treated as the last one: 15 items turn load-more
			// off, while exactly 20 leave it on.
			if (items.size() < 20) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			// Carries the existing selection onto the new page, matching by device id for hardware
			// groups and by groupId otherwise.
			if (selectedGroup != null) {
				for (int i = 0; i < items.size(); i++) {
					Group group = items.get(i);
					if (selectedGroup.isHardwareGroup()) {
						if (group.isHardwareGroup()
								&& selectedGroup
										.getHardwareInfo()
										.getDeviceId()
										.equals(group.getHardwareInfo().getDeviceId())) {
							items.get(i).setSelectState(
									selectedGroup.getSelectState());
						}
					} else {
						if (group.getGroupId() == selectedGroup.getGroupId()) {
							items.get(i).setSelectState(
									selectedGroup.getSelectState());
						}
					}
				}
			}
			// A page-1 result replaces the list instead of being appended to it, so a retry or
			// reload does not duplicate rows.
			if (groups != null && groups.size() > 0 && page == 1) {
				groups.clear();
			}
			groups.addAll(items);
			bindAdapter();
		}

	}

	/**
	 * Both this method and onComplete are empty, because appending is handled in onLoaded by
	 * checking the page number.
	 */
	@Override
	public void onAppended(List<Group> items) {
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onFailure(String message, int syncTime) {
		Toast.makeText(AudioPublishCircleActivity.this, message,
				Toast.LENGTH_SHORT).show();
		// A page that did not load is requested again on the next load-more.
		if (page > 1) {
			page--;
		}
		// The error view replaces the list only when nothing has loaded yet; otherwise the toast
		// is the only feedback.
		if (groups.size() < 1) {
			layerFrame.showDataError();
		}

	}

}
