/*
 * Second step of group creation: it takes the name, description, type and picture path from the
 * launching intent and lets the user pick at least two members to invite. Friends load once at
 * start through the fetcher, which calls back into this activity's own onLoaded. Fans load page by
 * page on their tab through loadFans. Both sources feed displayList, the single list the adapter
 * shows, and selected members are matched across tabs by join time. The confirm tap deduplicates
 * the selection and calls createGroup; on success it sets result 200 and finishes.
 */
package com.fenbenix.activities.group.creategroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.GroupMemberAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.MessageDialog;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.mvp.contract.VoiceListFetcher;
import com.fenbenix.callbacks.ActionCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 创建群组：选择好友或粉丝
 */
public class CreateGroupAnchorTwoActivity extends Activity implements View.OnClickListener,
		GroupMemberAdapter.CheckChangeListener, PageCallback {
	// 返回
	private Button backButton;
	// 完成
	private TextView confirmTextView;
	/**
	 * Tab labels; switchTab colours the chosen one and shows its indicator view.
	 */
	private TextView addFriendTab, addFansTab;
	// 添加好友
	private View friendIndicatorView;
	// 添加粉丝
	private View fansIndicatorView;
	private RelativeLayout searchLayout;
	private LoadingDialog loadingDialog;
	private LoadMoreListView friendListView;
	/**
	 * friendList is replaced on each friends load, while fansList keeps growing as fan pages
	 * arrive after page 1.
	 */
	private List<GroupMember> friendList, fansList;
	// 显示的列表
	private List<GroupMember> displayList;
	/**
	 * Holds checked members from both tabs and may hold duplicates until confirm; removal and
	 * re-marking compare getJoinTime values.
	 */
	private List<GroupMember> selectedUsers;
	/**
	 * Copy of the loaded friends that search filters on; filterList does nothing on either tab
	 * while this is empty.
	 */
	private List<GroupMember> allFriends = new ArrayList<GroupMember>();
	// 默认选择好友
	private boolean isFriendTab = true;
	// 已经存在的群成员
	private List<GroupMember> existingMembers;
	private GroupMemberAdapter adapter;
	private VoiceListFetcher groupPresenter;
	private String groupName, groupDesc;
	private int groupType;
	private String picPath;
	private EasyLayerFrameLayout layerLayout;
	private int friendPage = 1;
	/**
	 * Fan page to request; reset to 1 each time the fans tab is opened.
	 */
	private int fansPage = 1;
	private TextView searchHintView;
	private EditText searchEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anchorgroup_list);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		groupName = getIntent().getStringExtra("groupName");
		groupDesc = getIntent().getStringExtra("groupDesc");
		// groupType falls back to 1 when the extra is absent.
		groupType = getIntent().getIntExtra("groupType", 1);
		picPath = getIntent().getStringExtra("picPath");
		// initViews must run first because initListeners uses backButton and confirmTextView
		// assigned there.
		initViews();
		initListeners();

	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_group_friend_back);
		((TextView) findViewById(R.id.tv_group_friend_title)).setText("选择好友");
		confirmTextView = (TextView) findViewById(R.id.tv_group_friend_right);
		friendListView = (LoadMoreListView) findViewById(R.id.lv_group_friend);
		layerLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_group_friend);
		searchHintView = (TextView) findViewById(R.id.tv_search_hint);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
		addFriendTab = (TextView) findViewById(R.id.tv_group_addfriend);
		addFansTab = (TextView) findViewById(R.id.tv_group_addfans);
		friendIndicatorView = findViewById(R.id.view_group_addfriend);
		fansIndicatorView = findViewById(R.id.view_group_addfans);
		// 好友tab
		addFriendTab.setOnClickListener(this);
		// 粉丝tab
		addFansTab.setOnClickListener(this);
		// 搜索
		searchLayout.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
		confirmTextView.setText("完成");
		existingMembers = new ArrayList<GroupMember>();
		selectedUsers = new ArrayList<GroupMember>();
		friendList = new ArrayList<GroupMember>();
		fansList = new ArrayList<GroupMember>();
		displayList = new ArrayList<GroupMember>();
		groupPresenter = new VoiceListFetcher(this);
		// Passing this as the callback routes the first friends page to onLoaded below.
		groupPresenter.loadFriends(1, this);

	}

	private void initListeners() {
		backButton.setOnClickListener(this);
		confirmTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_group_friend_back:
			finish();
			break;

		case R.id.tv_group_friend_right:
			// LinkedHashSet drops duplicates, as GroupMember's equals and hashCode define them,
			// and keeps selection order.
			Set<GroupMember> set = new LinkedHashSet<GroupMember>();
			set.addAll(selectedUsers);
			selectedUsers.clear();
			selectedUsers.addAll(set);
			// Zero picks give the no-invitee message and one pick gives the minimum-size message;
			// the network check and createGroup run only for two or more.
			if (selectedUsers.size() < 2) {
				MessageDialog messageDialog = new MessageDialog(this);
				messageDialog.setConfirmListener(null);
				if (selectedUsers.size() == 0) {
					messageDialog.setMessageText("你还没有选择邀请对象哦~");
				} else {
					messageDialog.setMessageText("群组成员必须大于2个哦");
				}
			} else {
				if (!NetworkUtil2.isNetworkAvailable(this)) {
					ToastUtil.show(this, "额...网络出错了，检查一下网络吧");
					return;
				}
				groupPresenter.createGroup(picPath, groupName, groupType, groupDesc, selectedUsers,
						new ActionCallback() {

							@Override
							public void onSuccess(Group mGroupData) {
								Intent intent = new Intent();
								// Result code 200 is sent back to the launching activity before
								// finishing.
								setResult(200, intent);
								finish();
							}

							@Override
							public void onError(String failedMsg) {
								if (loadingDialog != null) {
									loadingDialog.cancel();
								}
								ToastUtil.show(CreateGroupAnchorTwoActivity.this, "创建失败");
							}
						});
				// The loading dialog opens after createGroup is called, so an immediate failure
				// callback can cancel it before it is shown.
				loadingDialog.setCancelable(false);
				loadingDialog.setMessage("正在处理，请稍后...");
				loadingDialog.show();
			}
			break;

		case R.id.tv_group_addfriend:
			// Acts only when switching from the fans tab. Clearing the text while isFriendTab
			// still names the old tab lets an attached watcher rebuild that tab first. The friends
			// list is then shown from memory without a reload.
			if (!isFriendTab) {
				searchEdit.setText("");
				isFriendTab = true;
				layerLayout.setNoDataView(R.drawable.icon_group_list_no_date, getString(R.string.group_no_group_member));
				switchTab(addFriendTab, friendIndicatorView);
				refreshList(friendList, true);
			}
			break;

		case R.id.tv_group_addfans:
			if (isFriendTab) {
				searchEdit.setText("");
				isFriendTab = false;
				// Fans restart from page 1 on every switch. loadFans is asynchronous, so the
				// refreshList below shows the cached fansList until the callback replaces it.
				fansPage = 1;
				layerLayout.setNoDataView(R.drawable.icon_group_list_no_fans, getString(R.string.group_no_group_fans));
				loadFans();
				switchTab(addFansTab, fansIndicatorView);
				refreshList(fansList, true);
			}
			break;

		case R.id.rl_search:
			// Only the first tap acts, because the hint is hidden after it, so the watcher is
			// attached once.
			if (searchHintView.getVisibility() != View.GONE) {
				searchHintView.setVisibility(View.GONE);
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.addTextChangedListener(new SearchTextWatcher());
				searchEdit.setFocusable(true);
				searchEdit.setFocusableInTouchMode(true);
				searchEdit.requestFocus();
				toggleSearch(true);
			}
			break;
		}
	}

	@Override
	public void onCheckChanged(CheckBox box, int pos) {
		// A checked box adds the row's member. An unchecked box clears the muted flag, which
		// refreshList uses to mark selection, on the matching member in the other tab's list and
		// drops matching join times from selectedUsers.
		if (box.isChecked()) {
			selectedUsers.add(displayList.get(pos));
		} else {
			if (isFriendTab) {
				for (int j = 0; j < fansList.size(); j++) {
					if (fansList.get(j).getJoinTime() == displayList.get(pos).getJoinTime()) {
						fansList.get(j).setMuted(false);
					}
				}
			} else {
				for (int j = 0; j < friendList.size(); j++) {
					if (friendList.get(j).getJoinTime() == displayList.get(pos).getJoinTime()) {
						friendList.get(j).setMuted(false);
					}
				}
			}
			for (int k = 0; k < selectedUsers.size(); k++) {
				if (selectedUsers.get(k).getJoinTime() == displayList.get(pos).getJoinTime()) {
					selectedUsers.remove(k);
				}
			}
		}
	}

	/**
	 * Load-more is on only for the fans tab, and only when this batch has at least 50 rows: 50
	 * enables it, 49 disables it. isFirstLoad replaces the displayed rows instead of appending.
	 */
	private void refreshList(List<GroupMember> dataList, boolean isFirstLoad) {
		if (dataList.size() > 0) {
			layerLayout.showContent();
		}
		if (!isFriendTab) {
			if (dataList.size() < 50) {
				friendListView.setPullLoadEnable(false);
			} else {
				friendListView.setPullLoadEnable(true);
			}
		} else {
			friendListView.setPullLoadEnable(false);
		}
		if (isFirstLoad) {
			displayList.clear();
		}
		displayList.addAll(dataList);
		// Re-marks every displayed member whose join time equals a selected one, so checks survive
		// tab switches and searches.
		try {
			if (selectedUsers.size() > 0) {
				for (int i = 0; i < displayList.size(); i++) {
					for (int j = 0; j < selectedUsers.size(); j++) {
						if (displayList.get(i).getJoinTime() == selectedUsers.get(j).getJoinTime()) {
							displayList.get(i).setMuted(true);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (adapter == null) {
			// The adapter is built once on the first refresh over displayList; later refreshes
			// only notify it.
			adapter = new GroupMemberAdapter(this, null, displayList, 1, this);
			friendListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	private void toggleSearch(boolean show) {
		final InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (show) {
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			// The keyboard is requested 200 ms later on the Timer's own thread, after focus has
			// moved to the search field.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					inputMgr.showSoftInput(searchEdit, 0);
				}
			}, 200);
		} else {
			inputMgr.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}
	}

	/**
	 * Reruns filterList after every edit of the search text.
	 */
	class SearchTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			filterList();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onLoaded(List<GroupMember> dataList) {
		// A null or empty result shows the friends no-data view and leaves the lists unchanged.
		if (dataList == null || dataList.size() < 1) {
			layerLayout.setNoDataView(R.drawable.icon_group_list_no_date, getString(R.string.group_no_group_member));
			layerLayout.showNoData();
		} else {
			layerLayout.showContent();
			// 更新好友数据（筛选按用户名筛选）
			friendList.clear();
			allFriends.clear();
			friendList.addAll(dataList);
			allFriends.addAll(dataList);
			// 加载数据更新UI
			refreshList(friendList, friendPage == 1 ? true : false);
		}
	}

	@Override
	public void onError(int code) {

	}

	/**
	 * Resets both tabs to grey with hidden indicators, then highlights the given label and shows
	 * the given indicator.
	 */
	private void switchTab(TextView textView, View view) {
		addFriendTab.setTextColor(getResources().getColor(R.color.text_mblack_666666));
		friendIndicatorView.setVisibility(View.GONE);
		addFansTab.setTextColor(getResources().getColor(R.color.text_mblack_666666));
		fansIndicatorView.setVisibility(View.GONE);
		textView.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
		view.setVisibility(View.VISIBLE);
	}

	private void loadFans() {
		// Requests fan page fansPage for the current user through an anonymous callback.
		groupPresenter.loadFans(AppApplication.currentUser.getUserId(), fansPage, new PageCallback() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoaded(List<GroupMember> dataList) {
				// A null page turns load-more on, and it is treated as no data below.
				if (dataList != null && dataList.size() < 50) {
					friendListView.setPullLoadEnable(false);
				} else {
					friendListView.setPullLoadEnable(true);
				}
				// A page is accepted when it is non-null and either non-empty or both friendPage
				// and fansPage are past 1; otherwise the no-data view shows.
				if (dataList != null && (friendPage != 1 && fansPage != 1 || dataList.size() >= 1)) {
					// 标记已经存在的群成员
					try {
						// Sets online on each fan whose join time matches an existing member, and
						// clears it on the rest.
						for (int i = 0; i < dataList.size(); i++) {
							boolean hasThisMember = false;
							for (GroupMember existingMember : existingMembers) {
								if (existingMember.getJoinTime() == dataList.get(i).getJoinTime()) {
									hasThisMember = true;
								}
							}
							if (i < dataList.size()) {
								dataList.get(i).setOnline(hasThisMember ? true : false);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					layerLayout.showContent();
					// Page 1 replaces fansList and later pages append. refreshList receives only
					// this page, which it appends to the display unless fansPage is 1.
					if (fansPage == 1) {
						fansList.clear();
					}
					fansList.addAll(dataList);
					refreshList(dataList, fansPage == 1 ? true : false);
				} else {
					layerLayout.showNoData();
				}

			}

			@Override
			public void onError(int code) {
			}
		});
	}

	/**
	 * A non-empty trimmed query rebuilds displayList from allFriends or fansList by case-sensitive
	 * substring match on nickname, so "an" matches "Dana" but not "Ann". An empty query restores
	 * the whole list of the current tab.
	 */
	private void filterList() {
		if (allFriends.size() == 0) {
			return;
		}
		String currentText = searchEdit.getText().toString().trim();
		if (currentText.length() > 0) {
			if (displayList.size() > 0) {
				displayList.clear();
			}
			if (isFriendTab) {
				for (GroupMember member : allFriends) {
					if (member.getNickname() != null && member.getNickname().contains(currentText)) {
						displayList.add(member);
					}
				}
				layerLayout.showContent();
				adapter.notifyDataSetChanged();
				if (displayList.size() == 0) {
					layerLayout.setNoDataView(R.drawable.icon_search_friend_blank, "没有该好友哦，你是不是记错昵称了?");
					layerLayout.showNoData();
				}
			} else {
				for (GroupMember member : fansList) {
					if (member.getNickname() != null && member.getNickname().contains(currentText)) {
						displayList.add(member);
					}
				}
				// Load-more is turned off while filtered results are shown.
				friendListView.setPullLoadEnable(false);
				layerLayout.showContent();
				adapter.notifyDataSetChanged();
				if (displayList.size() == 0) {
					layerLayout.setNoDataView(R.drawable.icon_search_friend_blank, "没有该粉丝哦，你是不是记错昵称了?");
					layerLayout.showNoData();
				}
			}
		} else {
			layerLayout.showContent();
			displayList.clear();
			if (isFriendTab) {
				refreshList(friendList, true);
			} else {
				refreshList(fansList, true);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
