package com.fenbenix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MineNoticeManageActivity;
import com.fenbenix.activities.message.FriendIsAgreeActivity;
import com.fenbenix.activities.message.PrivateLetterDetailsActivity;
import com.fenbenix.activities.message.RadioNoticeActivity;
import com.fenbenix.activities.message.SystemGroupNoticeActivity;
import com.fenbenix.activities.message.SystemNoticeActivity;
import com.fenbenix.activities.my.FriendListActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.ConversationView;
import com.fenbenix.chat.ui.ChatSyncManager;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.SlideItemPrivateLetterListView;
import com.fenbenix.customview.SlideItemView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.database.UserDao;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.ItemInfo;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.TextHolder;
import com.fenbenix.net.message.Frame;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import de.greenrobot.event.EventBus;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 私信页面fragment
 */
public class MessageFragment extends Fragment implements View.OnClickListener, SlideItemView.OnSlideListener, ConversationView {

	private View rootView;
	private SlideItemPrivateLetterListView listView;
	private PullToRefreshLayout refreshLayout;
	/*** 私信adapter ***/
	private MessageAdapter adapter;
	private LayoutInflater inflater;
	/*** 发送私信 ***/
	private ImageView sendPrivateLetterView;
	/*** 私信好友列表 ***/
	private ArrayList<ItemInfo> letters;
	private ArrayList<ItemInfo> pendingLetters;
	private Intent intent;

	/** 加载框 **/
	private LoadingDialog loadingDialog;

	/** 用户数据库 **/
	private UserDao dataStore;

	/** 红点 **/
	private TextView newFriendDot;
	private ImageView relativeToMeDot;
	private ImageView notificationDot;
	/** 电台通知的红点 **/
	private ImageView radioDot;
	/** 群通知的红点 **/
	private ImageView groupNotificationDot;

	private final int MSG_REFRESH = 1;
	private final int MSG_DELETE = 2;
	private final int MSG_LOAD = 3;
	/**
	 * All list changes go through this handler so the adapter's data set is changed and notified
	 * on the main thread; presenter callbacks and the delete thread only post messages here.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			switch (msg.what) {
			case MSG_REFRESH:
				// A non-empty pending batch replaces the list and is then cleared; an empty batch
				// empties a non-empty list. Either way the pull-to-refresh spinner is stopped.
				if (pendingLetters != null && pendingLetters.size() > 0) {
					letters.clear();
					letters.addAll(pendingLetters);
					adapter.notifyDataSetChanged();
					pendingLetters.clear();
				} else if (letters != null && letters.size() > 0) {
					letters.clear();
					adapter.notifyDataSetChanged();
				}
				if (refreshLayout != null) {
					refreshLayout.refreshFinish(0);
				}
				break;
			// 删除成功，从列表中移除
			case MSG_DELETE:
				// The row key is the other user's id stored in getType(); only the first matching
				// row is removed.
				int uid = (Integer) msg.obj;
				Iterator<ItemInfo> iterator = letters.iterator();
				while (iterator.hasNext()) {
					if (iterator.next().getType() == uid) {
						iterator.remove();
						break;
					}
				}
				ToastUtil.show(getActivity(), "删除成功");
				EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
				adapter.notifyDataSetChanged();
				break;
			case MSG_LOAD:
				// Unlike MSG_REFRESH, a null list leaves the current rows untouched and only stops
				// the refresh spinner; a non-null empty list clears them.
				List<ItemInfo> items = (List<ItemInfo>) msg.obj;
				if (items != null) {
					letters.clear();
					letters.addAll(items);
					adapter.notifyDataSetChanged();
				}
				if (refreshLayout != null) {
					refreshLayout.refreshFinish(0);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	private int slideState;
	private SlideItemView openedItem;
	private boolean itemClickEnabled;

	private ChatSyncManager presenter;

	private int[] shutLayouts = new int[] { R.layout.layout_news_shut, R.layout.layout_news_shut2 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		dataStore = UserDao.getInstance(getContext());
		// Registered here and unregistered in onDestroy, so events may still arrive after the view
		// is torn down while the fragment lives.
		EventBus.getDefault().register(this);
		initPresenter();
		this.inflater = LayoutInflater.from(getActivity());
		rootView = this.inflater.inflate(R.layout.mainpage_massage_fragment, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initListeners();
	}

	@Override
	public void onResume() {
		super.onResume();

		// A new presenter is made only if none exists; onCreateView always makes one.
		if (presenter == null) {
			initPresenter();
		}

		loadMessages();
		loadOfflineMessages();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_send_private_letter:
			StatService.onEvent(getActivity(), "FriendListActivityOnclick", "OnclickAction", 1);
			SongDetail user = new SongDetail();
			user.setId(AppApplication.currentUser.getUserId());
			user.setTitle(AppApplication.currentUser.getNickname());
			user.setSubtitle(AppApplication.currentUser.getAvatarUrl());
			intent = new Intent();
			intent.putExtra("user", user);
			intent.putExtra("sendLetter", true);
			intent.setClass(getActivity(), FriendListActivity.class);
			startActivity(intent);
			break;
		// 新朋友请求
		case R.id.rl_new_friend:
			if (isLoggedOut()) {
				return;
			}
			StatService.onEvent(getActivity(), "FriendIsAgreeActivity", "OnclickAction", 1);
			// Subtracts this entry's unread count from the launcher badge total and clamps it at
			// zero. For example, iconBadgeCount 5 with friendRequestUnread 2 leaves 3 on the badge;
			// iconBadgeCount 1 with friendRequestUnread 2 removes the badge.
			if (AppUtils.friendRequestUnread > 0) {
				// 减去相应的消息数
				AppUtils.iconBadgeCount -= AppUtils.friendRequestUnread;
				// 更新桌面角标
				if (AppUtils.iconBadgeCount > 0) {
					ShortcutBadger.applyCount(AppApplication.context, AppUtils.iconBadgeCount);
				} else {
					AppUtils.iconBadgeCount = 0;
					ShortcutBadger.removeCount(AppApplication.context);
				}
			}
			AppUtils.friendRequestUnread = 0;
			dataStore.updateUserFields(AppApplication.currentUser.getUserId() + "", new String[] { "hasUnseeNewFriendRequest" },
					new String[] { AppUtils.iconBadgeCount + "" });

			newFriendDot.setVisibility(View.GONE);
			EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
			intent = new Intent();
			intent.setClass(getActivity(), FriendIsAgreeActivity.class);
			getActivity().startActivity(intent);
			break;

		// 与我相关
		case R.id.rl_relative_to_me:
			if (isLoggedOut()) {
				return;
			}
			StatService.onEvent(getActivity(), "MineNoticeManageActivity", "OnclickAction", 1);
			AppUtils.relatedToMeUnread = 0;
			dataStore.updateUserFields(AppApplication.currentUser.getUserId() + "", new String[] { "hasUnseeNewRelatedToMe" },
					new String[] { AppUtils.relatedToMeUnread + "" });
			EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
			relativeToMeDot.setVisibility(View.GONE);
			intent = new Intent();
			intent.setClass(getActivity(), MineNoticeManageActivity.class);
			getActivity().startActivity(intent);
			break;

		// 系统通知
		case R.id.rl_notification:
			StatService.onEvent(getActivity(), "SystemNoticeActivity", "OnclickAction", 1);
			notificationDot.setVisibility(View.GONE);
			AppUtils.systemNoticeUnread = 0;
			dataStore.updateUserFields(AppApplication.currentUser.getUserId() + "", new String[] { "hasUnseeNewSystemNotice" },
					new String[] { AppUtils.systemNoticeUnread + "" });
			EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
			// The dot and stored flag are cleared before the login check, so a logged-out tap
			// still clears the system notice indicator before the login screen opens.
			if (isLoggedOut())
				return;
			intent = new Intent();
			intent.setClass(getActivity(), SystemNoticeActivity.class);
			startActivity(intent);
			break;
		// 群通知
		case R.id.rl_group_notification:
			AppUtils.groupNoticeUnread = 0;
			groupNotificationDot.setVisibility(View.GONE);
			EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
			intent = new Intent();
			intent.setClass(getActivity(), SystemGroupNoticeActivity.class);
			startActivity(intent);
			break;
		// 电台通知
		case R.id.rl_radio:
			StatService.onEvent(getActivity(), "RadioNoticeActivity", "OnclickAction", 1);
			// The radio flag is written with systemNoticeUnread, the system notice counter, not
			// radioNoticeUnread, which drives the radio dot.
			dataStore.updateUserFields(AppApplication.currentUser.getUserId() + "", new String[] { "hasUnseeNewRadioNotice" },
					new String[] { AppUtils.systemNoticeUnread + "" });
			EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
			radioDot.setVisibility(View.GONE);
			intent = new Intent(this.getActivity(), RadioNoticeActivity.class);
			startActivity(intent);
			break;

		// 点击item的删除按钮
		case R.id.slidedeletelayout:
			final int position = (Integer) v.getTag();
			if (letters.size() == 0 || position >= letters.size())
				return;
			// 在子线程中删除
			new Thread() {
				@Override
				public void run() {
					super.run();

					// 从数据库删除
					presenter.removeItem(letters.get(position).getType());

					Message msg = handler.obtainMessage();
					msg.what = MSG_DELETE;
					msg.obj = letters.get(position).getType();
					msg.sendToTarget();
					// The removal message is queued before the unread count is read below, but it
					// runs later on the main thread, so letters.get(position) here still sees the
					// row being deleted unless the list changes in between; the catch absorbs an
					// index that has gone out of range.
					try {
						if (!letters.isEmpty() && letters.get(position).getLevel() > 0) {
							// 减去相应的消息数
							AppUtils.iconBadgeCount -= letters.get(position).getLevel();
							// 更新桌面角标
							if (AppUtils.iconBadgeCount > 0) {
								ShortcutBadger.applyCount(AppApplication.context, AppUtils.iconBadgeCount);
							} else {
								AppUtils.iconBadgeCount = 0;
								ShortcutBadger.removeCount(AppApplication.context);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
			break;
		}
	}

	@Override
	public void onSlideStateChanged(View view, int state, boolean toggled) {
		itemClickEnabled = toggled;
		if (state == 1) {
			if (openedItem != null && openedItem != view) {
				openedItem.resetSlide();
				openedItem = null;
				slideState = 1;
			}
		} else if (state == 0) {
			if (slideState > 0) {
				itemClickEnabled = false;
				slideState = 0;
			}
		} else {
			openedItem = (SlideItemView) view;
			slideState = 0;
		}
	}

	/**
	 * 服务器推送，显示对应的红点
	 */
	public void onEventMainThread(Frame frame) {
		switch (frame.getMsgType()) {
		// 有与我相关推送
		case -267784185:
			relativeToMeDot.setVisibility(View.VISIBLE);
			break;
		// 有系统推送
		case -267784184:
			if (AppUtils.systemNoticeUnread != 0) {
				notificationDot.setVisibility(View.VISIBLE);
			}
			break;
		// 有电台通知
		case -267784183:
			radioDot.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 消息中心消息通知 私信 关注 系统 与我相关
	 */
	public void onEventMainThread(Point info) {
		switch (info.getY()) {
		case 24:
			if (AppUtils.friendRequestUnread != 0) {
				newFriendDot.setText(AppUtils.friendRequestUnread + "");
				newFriendDot.setVisibility(View.VISIBLE);
			} else {
				newFriendDot.setVisibility(View.GONE);
			}
			break;
		case 25:
			if (AppUtils.relatedToMeUnread != 0) {
				relativeToMeDot.setVisibility(View.VISIBLE);
			} else {
				relativeToMeDot.setVisibility(View.GONE);
			}
			break;
		case 26:
			if (AppUtils.systemNoticeUnread != 0) {
				notificationDot.setVisibility(View.VISIBLE);
			} else {
				notificationDot.setVisibility(View.GONE);
			}
			break;
		case 27:
			if (AppUtils.radioNoticeUnread != 0) {
				radioDot.setVisibility(View.VISIBLE);
			} else {
				radioDot.setVisibility(View.GONE);
			}
			break;
		case 28:
			presenter.refresh(false);
			break;
		}
	}

	/**
	 * 刷新头布局的红点
	 */
	public void onEventMainThread(TextHolder name) {
		// Only the "MainPage_NewsFragment" tag refreshes every header dot from the shared
		// counters; other tags are ignored.
		String value = name.getValue();
		if (value != null && "MainPage_NewsFragment".equals(value)) {
			if (AppUtils.friendRequestUnread != 0) {
				newFriendDot.setText("" + AppUtils.friendRequestUnread);
				newFriendDot.setVisibility(View.VISIBLE);
			} else {
				newFriendDot.setVisibility(View.GONE);
			}
			if (AppUtils.systemNoticeUnread != 0) {
				notificationDot.setVisibility(View.VISIBLE);
			} else {
				notificationDot.setVisibility(View.GONE);
			}
			if (AppUtils.groupNoticeUnread != 0) {
				groupNotificationDot.setVisibility(View.VISIBLE);
			} else {
				groupNotificationDot.setVisibility(View.GONE);
			}
			if (AppUtils.relatedToMeUnread != 0) {
				relativeToMeDot.setVisibility(View.VISIBLE);
			} else {
				relativeToMeDot.setVisibility(View.GONE);
			}
			if (AppUtils.radioNoticeUnread != 0) {
				radioDot.setVisibility(View.VISIBLE);
			} else {
				radioDot.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.psv_massage_fragment);
		listView = (SlideItemPrivateLetterListView) rootView.findViewById(R.id.lv_massage_fragment);

		sendPrivateLetterView = (ImageView) rootView.findViewById(R.id.tv_send_private_letter);

		sendPrivateLetterView.setOnClickListener(this);

		// The lists are made here, after onCreateView, so presenter callbacks that arrive earlier
		// would find them null.
		letters = new ArrayList<ItemInfo>();
		pendingLetters = new ArrayList<ItemInfo>();
		loadingDialog = new LoadingDialog(getActivity());

		adapter = new MessageAdapter();
		initHeader();
	}

	/**
	 * 初始化头布局
	 */
	private void initHeader() {
		View head = inflater.inflate(R.layout.mainpage_message_fragment_head, null);
		// 初始化头布局组件
		// 头布局根Layout，用来监听点击响应
		RelativeLayout newLayout = null;
		RelativeLayout relativeLayout = null;
		RelativeLayout notificationLayout = null;
		RelativeLayout groupLayout = null;
		RelativeLayout radioLayout = null;
		// 获取各入口布局，用来设置点击监听
		newLayout = (RelativeLayout) head.findViewById(R.id.rl_new_friend);
		relativeLayout = (RelativeLayout) head.findViewById(R.id.rl_relative_to_me);
		notificationLayout = (RelativeLayout) head.findViewById(R.id.rl_notification);
		groupLayout = (RelativeLayout) head.findViewById(R.id.rl_group_notification);
		radioLayout = (RelativeLayout) head.findViewById(R.id.rl_radio);
		// 隐藏电台入口
		radioLayout.setVisibility(View.GONE);

		// 获取需要显示新消息的组件
		newFriendDot = (TextView) head.findViewById(R.id.iv_new_friend_dot);
		relativeToMeDot = (ImageView) head.findViewById(R.id.iv_relative_to_me_dot);
		groupNotificationDot = (ImageView) head.findViewById(R.id.iv_groupnotification_dot);
		notificationDot = (ImageView) head.findViewById(R.id.iv_notification_dot);
		radioDot = (ImageView) head.findViewById(R.id.tv_radio_dot);
		// 新朋友角标
		if (AppUtils.friendRequestUnread != 0) {
			newFriendDot.setText(AppUtils.friendRequestUnread + "");
			newFriendDot.setVisibility(View.VISIBLE);
		} else {
			newFriendDot.setVisibility(View.GONE);
		}
		// 与我相关的角标
		if (AppUtils.relatedToMeUnread != 0) {
			relativeToMeDot.setVisibility(View.VISIBLE);
		} else {
			relativeToMeDot.setVisibility(View.GONE);
		}
		// 系统通知的角标
		if (AppUtils.systemNoticeUnread != 0) {
			notificationDot.setVisibility(View.VISIBLE);
		} else {
			notificationDot.setVisibility(View.GONE);
		}
		// 群系统通知角标
		if (AppUtils.groupNoticeUnread != 0) {
			groupNotificationDot.setVisibility(View.VISIBLE);
		} else {
			groupNotificationDot.setVisibility(View.GONE);
		}

		// 电台通知的角标
		if (AppUtils.radioNoticeUnread != 0) {
			radioDot.setVisibility(View.VISIBLE);
		} else {
			radioDot.setVisibility(View.GONE);
		}

		// The header is added before setAdapter, so adapter positions are shifted by one in the
		// list; onItemClick uses getItemAtPosition, which accounts for that.
		listView.addHeaderView(head);
		// 列表底部的占位视图
		View footer = new View(getActivity());
		footer.setBackgroundColor(getResources().getColor(R.color.sep_smblack_eeeeee));
		footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(getContext(), 128.0F)));
		// A disabled footer cannot be clicked, and getItemAtPosition returns null for it, which
		// onItemClick ignores.
		footer.setEnabled(false);
		listView.addFooterView(footer);
		listView.setAdapter(adapter);
		// 为头布局组件添加点击响应
		newLayout.setOnClickListener(this);
		relativeLayout.setOnClickListener(this);
		notificationLayout.setOnClickListener(this);
		groupLayout.setOnClickListener(this);
		radioLayout.setOnClickListener(this);

	}

	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		// 为列表设置点击事件，点击跳转至私信页面
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemInfo letter = (ItemInfo) parent.getItemAtPosition(position);
				if (letter != null && itemClickEnabled) {
					intent = new Intent();
					intent.putExtra("index_id", letter.getId());
					intent.putExtra("participant_uid", (long) letter.getType());
					SongDetail user = new SongDetail();
					user.setId(letter.getType());
					user.setTitle(letter.getName());
					user.setSubtitle(letter.getAuthor());

					// Same badge adjustment as the header entries, using the conversation's unread
					// count in getLevel(). For example, 4 unread with iconBadgeCount 10 leaves 6.
					if (letter.getLevel() > 0) {
						// 减去相应的消息数
						AppUtils.iconBadgeCount -= letter.getLevel();
						// 更新桌面角标
						if (AppUtils.iconBadgeCount > 0) {
							ShortcutBadger.applyCount(AppApplication.context, AppUtils.iconBadgeCount);
						} else {
							AppUtils.iconBadgeCount = 0;
							ShortcutBadger.removeCount(AppApplication.context);
						}
					}

					AppUtils.letterUnread = 0;
					dataStore.updateUserFields(AppApplication.currentUser.getUserId() + "",
							new String[] { "hasUnseeNewLetter" }, new String[] { "0" });
					// Zeroing the row's count locally hides its unread badge at once, before the
					// detail screen returns.
					letter.setLevel(0);
					adapter.notifyDataSetChanged();

					intent.putExtra("user", user);
					intent.setClass(getActivity(), PrivateLetterDetailsActivity.class);
					// Started through the activity with request code 100, which onActivityResult
					// here also checks to zero the unread count of the returned user's row.
					getActivity().startActivityForResult(intent, 100);
				}
			}
		});

		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				loadMessages();
				loadOfflineMessages();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});
	}

	private void initPresenter() {
		presenter = new ChatSyncManager();
		presenter.setListener(this);
	}

	@Override
	public void showMessages(List<ItemInfo> items) {
		// The presenter's list is kept as the pending batch and copied into letters by
		// MSG_REFRESH, which then clears it; the cast requires the presenter to pass an ArrayList.
		pendingLetters = (ArrayList<ItemInfo>) items;
		if (handler != null) {
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	@Override
	public void onLoadStarted() {

	}

	@Override
	public void showError(String errorMsg) {
		Logger2.error("获取离线消息失败：" + errorMsg);

		if (refreshLayout != null) {
			refreshLayout.refreshFinish(0);
		}
	}

	@Override
	public void appendMessages(List<ItemInfo> items) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = MSG_LOAD;
			msg.obj = items;
			msg.sendToTarget();
		}
	}

	/**
	 * lettersNeedPull is passed through to the presenter; offline letters are pulled from the
	 * server only while it is set, otherwise the cached list is shown.
	 */
	private void loadMessages() {
		presenter.refresh(AppUtils.lettersNeedPull);
	}

	private void loadOfflineMessages() {
		if (AppUtils.lettersNeedPull) {
			presenter.pullReadState();
		}
	}

	/**
	 * 判断未登录，是的话跳转至登录界面
	 */
	private boolean isLoggedOut() {
		// 判断登录，是的话跳转至登录界面
		if (0 == AppApplication.currentUser.getUserId()) {
			intent = new Intent();
			intent.putExtra("fromPage", "MainPageMyFragment");
			intent.setClass(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
			getActivity().finish();
			return true;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && data != null) {
			SongDetail user = (SongDetail) data.getSerializableExtra("user");
			for (int i = 0; i < letters.size(); i++) {
				// Every row whose getType() equals the returned user's id is reset, not only the
				// first.
				if (letters.get(i).getType() == user.getId()) {
					letters.get(i).setLevel(0);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	class ViewHolder {
		public CircleImageView avatar;
		public TextView nameText;
		public TextView contentText;
		public TextView timeText;
		public TextView unreadText;
		public RelativeLayout deleteLayout;
		public RelativeLayout itemLayout;

		ViewHolder(View view) {
			avatar = (CircleImageView) view.findViewById(R.id.iv_letteruserhead);
			nameText = (TextView) view.findViewById(R.id.tv_letterusername);
			contentText = (TextView) view.findViewById(R.id.tv_lettercontent);
			timeText = (TextView) view.findViewById(R.id.tv_lettertime);
			unreadText = (TextView) view.findViewById(R.id.tv_letternum);
			deleteLayout = (RelativeLayout) view.findViewById(R.id.slidedeletelayout);
			itemLayout = (RelativeLayout) view.findViewById(R.id.layout_letterlayout);
		}
	}

	/**
	 * 私信列表的Adapter
	 */
	public class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return letters.size();
		}

		@Override
		public Object getItem(int position) {
			return letters.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SlideItemView itemView = (SlideItemView) convertView;
			ViewHolder holder;

			// 没有可复用的视图时新建
			if (itemView == null) {
				View view = LayoutInflater.from(getActivity()).inflate(R.layout.itemview_privateletter, null);
				itemView = new SlideItemView(getActivity());
				itemView.setContentView(view);
				itemView.setOnSlideListener(MessageFragment.this);
				holder = new ViewHolder(itemView);
				itemView.setTag(holder);
			} else {
				holder = (ViewHolder) itemView.getTag();
			}
			// 获取该条私信实体类
			ItemInfo letter = letters.get(position);
			// Recycled rows are always shown collapsed, and the row's position is kept on the
			// delete button so onClick knows which conversation to remove.
			letter.setSlideItem(itemView);
			letter.getSlideItem().resetSlide();
			holder.deleteLayout.setTag(position);
			holder.deleteLayout.setOnClickListener(MessageFragment.this);

			ImageLoader.getInstance().displayImage(letter.getAuthor(), holder.avatar, R.drawable.ic_public_mr_headpicture);

			// 头像右下角图标
			if (letter.getCount() >= 1) {
				// A resource id passed as a long; 0 clears the corner icon.
				holder.avatar.setDrawableBottom_right(R.drawable.icon_vlarge);
			} else {
				holder.avatar.setDrawableBottom_right(0L);
			}

			// 填充名字
			holder.nameText.setText(letter.getName());
			// 填充消息内容
			holder.contentText.setText(letter.getDate());
			// 填充时间
			holder.timeText.setText(DateUtils.formatChatTime(Long.parseLong(letter.getLabel())));

			// 数量大于0显示，否则隐藏
			if (letter.getLevel() > 0) {
				holder.unreadText.setVisibility(View.VISIBLE);
				holder.unreadText.setText(letter.getLevel() + "");
			} else {
				// INVISIBLE rather than GONE keeps the row layout the same whether or not a count
				// is shown.
				holder.unreadText.setVisibility(View.INVISIBLE);
			}

			return itemView;
		}

	}
}
