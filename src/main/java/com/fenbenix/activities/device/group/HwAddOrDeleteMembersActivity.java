/*
 * Lets the user pick group members to delete or friends to invite into a group, depending on the
 * integer "status" extra: 0 lists current members, any other value takes the invite path in
 * onClick and onLoaded. After initViews reads the extras, bindListeners asks GroupMemberPresenter
 * for the group's members. onLoaded orders them with the current user first, then either shows
 * them directly in delete mode or calls loadFriends, which marks each friend as already in the
 * group or not. displayedFriends is the list the adapter draws, allFriends keeps the unfiltered
 * friends for the search box, and selectedMembers collects the checked rows. The right-hand button
 * sends the selection to the presenter and returns it to the caller with RESULT_OK.
 */
package com.fenbenix.activities.device.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.message.FindFriendActivity;
import com.fenbenix.adapter.GroupMemberAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.MessageDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.mvp.presenter.GroupMemberPresenter;
import com.fenbenix.callbacks.BookListCallback;
import com.fenbenix.callbacks.CancelCallback;
import com.fenbenix.callbacks.ChapterListCallback;
import com.fenbenix.callbacks.RetryCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 增加或删除群成员
 * 
 */
public class HwAddOrDeleteMembersActivity extends Activity implements View.OnClickListener, GroupMemberAdapter.CheckChangeListener, ChapterListCallback
{
	/**
	 * 返回按钮
	 */
	private Button backButton;
	/**
	 * 右侧按钮
	 */
	private TextView rightButton;
	/**
	 * 成员列表
	 */
	private LoadMoreListView memberListView;
	/**
	 * 成员适配器
	 */
	private GroupMemberAdapter memberAdapter;
	/**
	 * 按钮状态：0：删除成员；1：增加成员
	 */
	private int status;
	/**
	 * 进度对话框
	 */
	private LoadingDialog loadingDialog;
	/**
	 * 请求成员列表的消息管理器
	 */
	private GroupMemberPresenter memberPresenter;
	/**
	 * 控制listView的状态
	 */
	private EasyLayerFrameLayout stateLayout;
	/**
	 * 当前群
	 */
	private Group group;
	/**
	 * 排序后的群成员列表，当前用户排在最前
	 */
	private List<GroupMember> sortedMembers;
	/***
	 * 选中的成员列表
	 */
	private List<GroupMember> selectedMembers;
	/**
	 * 成员列表
	 */
	private List<GroupMember> displayedFriends;
	/**
	 * 搜索框
	 */
	private EditText searchEditText;
	/**
	 * 搜索提示Hint
	 */
	private TextView searchHintView;
	/**
	 * 搜索布局
	 */
	private RelativeLayout searchLayout;
	/**
	 * 好友列表
	 */
	private List<GroupMember> allFriends;
	/**
	 * 页标
	 */
	private int pageIndex;
	/**
	 * 已加载的好友数据
	 */
	private List<SongDetail> loadedFriends;

	/**
	 * allFriends and pageIndex are set here, while the other lists, the group and the presenter
	 * are created in initViews. initViews must run before bindListeners, because bindListeners
	 * sends the member request that uses them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_friend_list);
		allFriends = new ArrayList<GroupMember>();
		// Overwritten by the status extra in initViews, so this value is never the one the rest of
		// the class sees.
		status = -1;
		pageIndex = 1;
		initViews();
		bindListeners();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_group_friend_back:
			finish();
			break;
		case R.id.tv_group_friend_right:
			// With nothing checked the button does nothing; the hint toast appears only when there
			// are rows on screen to choose from.
			if (selectedMembers.size() < 1)
			{
				if (displayedFriends.size() > 0)
				{
					Toast.makeText(HwAddOrDeleteMembersActivity.this, "\u81f3\u5c11\u6dfb\u52a0\u4e00\u4f4d\u597d\u53cb", Toast.LENGTH_SHORT).show();
				}
				return;
			}

			// Deletion goes through the confirm callback first, while the invite path calls the
			// presenter straight away. In both paths the presenter drives the loading dialog
			// through showProgress, and each outcome cancels it.
			if (status == 0)
			{
				NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(HwAddOrDeleteMembersActivity.this);
				dialog.setMessageText("\u786e\u5b9a\u5220\u9664\u6240\u9009\u6210\u5458\u5417\uff1f");
				dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback()
				{
					@Override
					public void onConfirm()
					{
						// 删除成员
						memberPresenter.deleteMembers(group, selectedMembers, new RetryCallback()
						{
							@Override
							public void showProgress()
							{
								loadingDialog.setMessage("\u6b63\u5728\u5220\u9664...");
								loadingDialog.show();
							}

							@Override
							public void onComplete()
							{
								loadingDialog.cancel();
								Intent intent = new Intent(HwAddOrDeleteMembersActivity.this, HwGroupMembersActivity.class);
								// The checked members go back under the "members" extra. The cast
								// works because selectedMembers is the ArrayList created in
								// initViews.
								intent.putExtra("members", (Serializable) selectedMembers);
								setResult(RESULT_OK, intent);
								finish();
							}

							@Override
							public void onError(String msg)
							{
								loadingDialog.cancel();
								Toast.makeText(HwAddOrDeleteMembersActivity.this, "\u5220\u9664\u6210\u5458\u5931\u8d25," + msg, Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
			}
			else
			{
				// 添加成员
				memberPresenter.inviteMembers(AppApplication.currentUser.getUserId(), group, selectedMembers, new CancelCallback()
				{
					@Override
					public void showProgress()
					{
						loadingDialog.setMessage("\u6b63\u5728\u6dfb\u52a0...");
						loadingDialog.show();
					}

					@Override
					public void onComplete()
					{
						loadingDialog.cancel();
						Intent intent = new Intent(HwAddOrDeleteMembersActivity.this, HwGroupMembersActivity.class);
						intent.putExtra("members", (Serializable) selectedMembers);
						setResult(RESULT_OK, intent);
						finish();
					}

					@Override
					public void onError(String msg)
					{
						loadingDialog.cancel();
						// One specific error text gets a message dialog; every other error message
						// is shown as a toast.
						if (msg.equals("\u7fa4\u6210\u5458\u5df2\u8fbe\u4e0a\u9650"))
						{
							MessageDialog messageDialog = new MessageDialog(HwAddOrDeleteMembersActivity.this);
							messageDialog.setConfirmListener(null);
							messageDialog.setMessageText("\u4eb2\uff0c\u7fa4\u5185\u6210\u5458\u5927\u4e8e200\u4eba\u4e86\u54e6");
						}
						else
						{
							Toast.makeText(HwAddOrDeleteMembersActivity.this, msg, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
			break;

		case R.id.rl_search:
			// The search input is revealed only once, and the hint stays gone afterwards. So the
			// watcher is attached a single time rather than on every tap.
			if (searchHintView.getVisibility() != View.GONE)
			{
				searchHintView.setVisibility(View.GONE);
				searchEditText.setVisibility(View.VISIBLE);
				// 设置搜索款的监听器
				searchEditText.addTextChangedListener(new SearchWatcher());
				searchEditText.setFocusable(true);
				searchEditText.setFocusableInTouchMode(true);
				searchEditText.requestFocus();
				toggleSearchInput(true);
			}
			break;
		case R.id.btn_noDataRefresh:
			// A retry reloads group members first; onLoaded may then call loadFriends again, so
			// in add mode the friend list can be requested twice.
			memberPresenter.loadMembers(AppApplication.currentUser.getUserId(), group, this);

			// 加载好友
			if (status == 1)
			{
				loadFriends();
			}

			break;

		default:
			break;
		}

	}

	/**
	 * 监听输入框内容，实时过滤成员
	 * 
	 */
	private void filterMembers()
	{
		// allFriends is filled only from friend pages, so before any friend page has arrived this
		// returns without touching the list.
		if (allFriends.size() == 0)
		{
			return;
		}
		// Matching is a case-sensitive substring test on the trimmed text, and members with a null
		// nickname never match. For example, typing " an " keeps a friend nicknamed "Dan" but not
		// "DAN".
		String searchContent = searchEditText.getText().toString().trim();
		if (searchContent.length() > 0)
		{
			if (displayedFriends.size() > 0)
			{
				displayedFriends.clear();
			}
			// 根据用户输入的内容，匹配好友
			for (int i = 0; i < allFriends.size(); i++)
			{
				GroupMember member = allFriends.get(i);
				if (member.getNickname() != null)
				{
					if (member.getNickname().contains(searchContent))
					{
						displayedFriends.add(member);
					}
				}
			}
			if (displayedFriends.size() == 0)
			{
				stateLayout.setNoDataView(R.drawable.icon_search_friend_blank, "\u6ca1\u6709\u8be5\u597d\u53cb\u54e6\uff0c\u4f60\u662f\u4e0d\u662f\u8bb0\u9519\u6635\u79f0\u4e86?");
				stateLayout.showNoData();

			}
			stateLayout.showContent();
			memberAdapter.notifyDataSetChanged();
		}
		else
		{
			// Empty input restores every loaded friend in load order.
			stateLayout.showContent();
			displayedFriends.clear();
			displayedFriends.addAll(allFriends);
			memberAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 刷新适配器
	 */
	private void refreshAdapter()
	{
		// The adapter is built once over displayedFriends and the mode. Later changes must
		// therefore edit that same list in place and then call notifyDataSetChanged, never assign
		// a new list.
		if (memberAdapter == null)
		{
			memberAdapter = new GroupMemberAdapter(this, group, displayedFriends, status, this);
			memberListView.setAdapter(memberAdapter);
		}
		else
		{
			memberAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 弹出或者隐藏软键盘
	 * 
	 * @param show: <b>true</b>定位到输入框并弹出键盘，<b>false</b>隐藏键盘
	 */
	private void toggleSearchInput(boolean show)
	{
		final InputMethodManager manager = (InputMethodManager) HwAddOrDeleteMembersActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show)
		{
			// 需要延时弹出输入框
			searchEditText.setFocusable(true);
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.requestFocus();

			// The Timer calls showSoftInput from its own thread 200 ms later, giving the focus
			// request just made time to take effect.
			Timer timer = new Timer();
			timer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					manager.showSoftInput(searchEditText, 0);
				}
			}, 200);
		}
		else
		{
			// 隐藏软键盘
			manager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		}
	}

	@Override
	public void onCheckChanged(CheckBox checkBox, int position)
	{
		// position indexes displayedFriends as currently shown, so a filtered list maps checks to
		// the filtered rows. remove finds the entry through equals, which matches the same object
		// that was added.
		if (checkBox.isChecked())
		{
			selectedMembers.add(displayedFriends.get(position));
		}
		else
		{
			selectedMembers.remove(displayedFriends.get(position));
		}
	}

	private void bindListeners()
	{
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		// 加载群成员
		memberPresenter.loadMembers(AppApplication.currentUser.getUserId(), group, this);

		// Decided from whatever displayedFriends holds at this moment. Loading stays enabled only
		// in add mode with more than 19 rows: 20 rows allow loading more, 19 do not. loadFriends
		// re-evaluates this after it fills the list.
		if (status == 1 && displayedFriends.size() > 19)
		{
			memberListView.setPullLoadEnable(true);
		}
		else
		{
			memberListView.setPullLoadEnable(false);
		}

		memberListView.setXListViewListener(new LoadMoreListView.OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				// The counter advances before the request and is not rolled back on failure; an
				// error here turns pull-to-load off instead.
				pageIndex++;
				memberPresenter.loadFriends(AppApplication.currentUser.getUserId(), pageIndex, new BookListCallback()
				{

					@Override
					public void onLoadStart()
					{

					}

					@Override
					public void onLoaded(List<SongDetail> list)
					{
						// A page shorter than 100 entries is taken as the last one. For example,
						// 37 friends disable further loading, while exactly 100 keep it on.
						if (list.size() < 100)
						{
							memberListView.setPullLoadEnable(false);
						}

						for (SongDetail friend : list)
						{
							boolean inGroup = false;
							// The loop does not stop at the first match: inGroup ends true if any
							// group member has the friend's user ID.
							for (GroupMember member : sortedMembers)
							{
								inGroup = member.getUserId() == friend.getUserId() ? true : inGroup;
							}
							GroupMember member = new GroupMember();
							member.setGroupId(group.getGroupId());
							member.setInviterId(AppApplication.currentUser.getUserId());
							member.setUserId(friend.getUserId());
							member.setNickname(friend.getNickname());
							member.setAvatar(friend.getAvatarUrl());
							member.setRemark(friend.getRemark());
							member.setInGroup(inGroup);
							// Each new friend is appended to both lists, so the search box covers
							// every page loaded so far.
							displayedFriends.add(member);
							allFriends.add(member);
						}

						refreshAdapter();
					}

					@Override
					public void onError(String msg)
					{
						memberListView.setPullLoadEnable(false);
					}

				});
			}
		});

	}

	/**
	 * 获取好友列表
	 */
	private void loadFriends()
	{
		memberPresenter.loadFriends(AppApplication.currentUser.getUserId(), pageIndex, new BookListCallback()
		{
			@Override
			public void onLoadStart()
			{
			}

			@Override
			public void onLoaded(List<SongDetail> list)
			{
				// A null or empty page puts up an error layer whose button opens the friend-search
				// screen.
				if (null == list || list.size() < 1)
				{
					stateLayout.showDataError();
					stateLayout.setDataErrorView(R.drawable.icon_group_list_no_date, "\u9152\u548c\u6545\u4e8b\u4f60\u90fd\u6709\uff0c\u5feb\u53bb\u5bfb\u627e\u670b\u53cb\u5427~", "\u7acb\u5373\u6dfb\u52a0",
							new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									Intent intent = new Intent();
									intent.setClass(HwAddOrDeleteMembersActivity.this, FindFriendActivity.class);
									startActivity(intent);
								}
							}

					);
				}
				else
				{
					stateLayout.showContent();
					// The list is rebuilt only when the page holds items not already in
					// loadedFriends, so an identical reload does not rebuild the rows.
					if (!loadedFriends.containsAll(list))
					{
						loadedFriends.clear();
						// loadedFriends now points to the received list itself, not a copy.
						loadedFriends = list;

						// Both lists are rebuilt from this single page, replacing whatever rows
						// were shown before.
						displayedFriends.clear();
						allFriends.clear();

						for (SongDetail friend : list)
						{
							boolean inGroup = false;
							for (GroupMember member : sortedMembers)
							{
								inGroup = member.getUserId() == friend.getUserId() ? true : inGroup;
							}
							GroupMember member = new GroupMember();
							member.setGroupId(group.getGroupId());
							member.setInviterId(AppApplication.currentUser.getUserId());
							member.setUserId(friend.getUserId());
							member.setNickname(friend.getNickname());
							member.setAvatar(friend.getAvatarUrl());
							member.setRemark(friend.getRemark());
							member.setInGroup(inGroup);
							// Only friends already in the group get the group's member role copied
							// onto them.
							if (inGroup)
							{
								member.setMemberRole(group.getMemberRole());
							}
							displayedFriends.add(member);
							allFriends.add(member);
						}

						refreshAdapter();
						// Recomputed from the rebuilt list, with the same more-than-19 rule as in
						// bindListeners.
						memberListView.setPullLoadEnable(status == 1 && displayedFriends.size() > 19);
					}
				}
			}

			@Override
			public void onError(String msg)
			{
				// The error layer replaces the list only when nothing is displayed. Apart from the
				// no-network text, error messages are not shown.
				if (displayedFriends.size() < 1)
				{
					stateLayout.showDataError();
					stateLayout.setGetDataErrorView(HwAddOrDeleteMembersActivity.this);
				}

				if (msg.equals(HwAddOrDeleteMembersActivity.this.getString(R.string.noNetwork)))
				{
					Toast.makeText(HwAddOrDeleteMembersActivity.this, msg, Toast.LENGTH_SHORT).show();
				}
			}

		});
	}

	/**
	 * 初始化界面布局
	 */
	private void initViews()
	{
		backButton = (Button) findViewById(R.id.btn_group_friend_back);
		TextView titleTextView = (TextView) findViewById(R.id.tv_group_friend_title);
		rightButton = (TextView) findViewById(R.id.tv_group_friend_right);
		memberListView = (LoadMoreListView) findViewById(R.id.lv_group_friend);
		stateLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_group_friend);

		Intent intent = getIntent();
		// A missing extra yields -1, which the rest of the class treats like the add mode except
		// for the search layout.
		status = intent.getIntExtra("status", -1);

		// 只有增加成员时才显示搜索布局
		searchHintView = (TextView) findViewById(R.id.tv_search_hint);
		searchEditText = (EditText) findViewById(R.id.et_search);
		searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
		searchLayout.setOnClickListener(this);
		if (status == 1)
		{
			searchLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			searchLayout.setVisibility(View.GONE);
		}

		// The group from the "group" extra is passed to every presenter call and to the adapter,
		// so it must be present.
		group = (Group) getIntent().getSerializableExtra("group");

		// 加载进度对话框
		loadingDialog = new LoadingDialog(this);

		if (status == 0)
		{
			loadingDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u7fa4\u6210\u5458");
			titleTextView.setText("\u7fa4\u7ec4\u6210\u5458");
		}
		else
		{
			loadingDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u597d\u53cb");
			titleTextView.setText("\u597d\u53cb\u5217\u8868");
		}

		rightButton.setText("\u5b8c\u6210");
		sortedMembers = new ArrayList<GroupMember>();
		selectedMembers = new ArrayList<GroupMember>();
		displayedFriends = new ArrayList<GroupMember>();
		loadedFriends = new ArrayList<SongDetail>();
		// Created last here so that bindListeners can send the first request right after.
		memberPresenter = new GroupMemberPresenter(this);
	}

	@Override
	public void onLoadStart()
	{
	}

	/**
	 * Receives the member list requested from bindListeners and from the retry button.
	 */
	@Override
	public void onLoaded(List<GroupMember> friends)
	{
		loadingDialog.cancel();
		sortedMembers.clear();
		if (friends != null)
		{
			stateLayout.showContent();
			for (int j = 0; j < friends.size(); j++)
			{
				// The current user is moved to the front, so sortedMembers lists that user first.
				if (friends.get(j).getUserId() == AppApplication.currentUser.getUserId())
				{
					sortedMembers.add(0, friends.get(j));
				}
				else
				{
					sortedMembers.add(friends.get(j));
				}
			}

			// Rebuilding is skipped when every returned member is already among displayedFriends,
			// judged by GroupMember equality. In delete mode this avoids redrawing an identical
			// reload. In add mode the members are compared against friend rows, and loadFriends
			// runs whenever some member is not among them.
			if (!displayedFriends.containsAll(friends))
			{
				if (status == 0)
				{

					displayedFriends.clear();
					displayedFriends.addAll(sortedMembers);
					refreshAdapter();
				}
				else
				{
					// 加载好友列表
					loadFriends();
				}
			}
		}
		else
		{
			stateLayout.showNoData();
		}

	}

	/**
	 * A member-load failure keeps any rows already shown and shows the error layer only when the
	 * list is empty.
	 */
	@Override
	public void onError(String msg)
	{
		loadingDialog.cancel();
		if (displayedFriends.size() < 1)
		{
			stateLayout.showDataError();
			stateLayout.setGetDataErrorView(this);
		}
		else
		{
			stateLayout.showContent();
		}

		// Only the no-network message is shown to the user; other error texts are dropped.
		if (msg.equals(getString(R.string.noNetwork)))
		{
			Toast.makeText(HwAddOrDeleteMembersActivity.this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 对成员的匹配，输入即刷新好友列表
	 * 
	 */
	class SearchWatcher implements TextWatcher
	{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{

		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Filtering runs after every edit, including the one that empties the box and restores
			// the full list.
			filterMembers();
		}

	}
}
