/*
 * Shows which of the phone's contacts have accounts, plus suggested users, and lets the user open
 * a profile or send requests to everyone listed. onCreate reads device contacts into map and
 * phoneContacts, then starts a background thread that sends the numbers through SessionManager.
 * The reply is parsed into matchedList on the callback thread, and the result is posted to the
 * main-thread handler, which fills friendList and sets up the adapter. The adapter posts code 207
 * with a row position when a row is tapped, and onActivityResult writes the profile page's
 * returned state back into that row. The fromPage extra decides the title, the extra buttons and
 * where leaving the page goes.
 */
package com.fenbenix.activities.settings;

import Jjd.messagePush.vo.account.req.ObtainPhoneContactReq;
import Jjd.messagePush.vo.account.resp.ObtainPhoneContactResp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.ThirdPlatformFriendsAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.model.NameInfo;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ContactsReader;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.UserConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Settings_GetContactFriendActivity extends Activity implements View.OnClickListener {
	private ListView friendListView;			// 通信录好友列表
	private ThirdPlatformFriendsAdapter contactAdapter; 	// 通讯录适配器
	private LoadingDialog loadingDialog;
	
	/**
	 * Stays -1 until a row is opened; onActivityResult ignores results while it is -1.
	 */
	private int selectedPosition = -1;			// 存储当前点的的ListView条目的位置
	
	private RelativeLayout friendLayout;
	private TextView addAllButton;
	private TextView homePageButton;
	
	/**
	 * The list the adapter shows and selectedPosition indexes; it is only changed on the main
	 * thread.
	 */
	private ArrayList<SongDetail> friendList = new ArrayList<SongDetail>();
	/**
	 * Filled on the network callback thread, then copied into friendList by the handler and
	 * cleared.
	 */
	private ArrayList<SongDetail> matchedList = new ArrayList<SongDetail>(); // 匹配到通讯录好友
	private List<String> phoneContacts = new ArrayList<String>(); // 读取到的通讯录联系人
	
	/**
	 * Keyed by the numbers exactly as read, including any +86 prefix, and passed to the adapter
	 * unchanged.
	 */
	private Map<String, NameInfo> map = null; // 手机通讯录匹配信息
	/**
	 * Compared with "NewUserRecommendActivity" in initViews, onClick, onKeyDown and the handler.
	 */
	private String sourcePage; // 判断是否从新用户推荐页跳转过来
	
	private EasyLayerFrameLayout easyLayput;
	private TextView friendNumber;
	
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_settings_findfriends_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// Must be read before initViews, which branches on it.
		sourcePage = getIntent().getStringExtra("fromPage");
		initViews();
		showLoading();
		loadLocalContacts();
		// With no readable contacts no request is sent and the empty view shows at once.
		if (phoneContacts != null && !phoneContacts.isEmpty()) {
			requestFriends();
		} else {
			showEmptyView();
		}
		super.onCreate(savedInstanceState);
	}
	
	private void initViews() {
		friendLayout = (RelativeLayout) findViewById(R.id.layout_friend);
		addAllButton = (TextView) findViewById(R.id.tv_addall);
		homePageButton = (TextView) findViewById(R.id.tv_tohomepage);
		homePageButton.setOnClickListener(this);
		
		addAllButton.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
		friendListView = (ListView) findViewById(R.id.lv_thirduserlv);
		findViewById(R.id.btn_addthirduserback).setOnClickListener(this);
		
		// 设置标题
		TextView title = (TextView) findViewById(R.id.tv_thirdplatformname);
		// 设置listview的空指示
		easyLayput = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
		
		friendNumber = (TextView) findViewById(R.id.tv_number);
		// Only the new-user flow shows the friend-count bar and the go-to-home button.
		if ("NewUserRecommendActivity".equals(sourcePage)) {
			friendLayout.setVisibility(View.VISIBLE);
			homePageButton.setVisibility(View.VISIBLE);
			title.setText("添加通讯录好友");
		} else {
			friendLayout.setVisibility(View.GONE);
			homePageButton.setVisibility(View.GONE);
			title.setText("通讯录好友");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// 207 is the request code used when the handler opens a profile. The id check drops a
		// result whose user no longer matches the stored row.
		if (requestCode == 207 && data != null) {
			SongDetail resultUser = (SongDetail) data.getSerializableExtra("user");
			if (selectedPosition == -1 || resultUser == null || friendList.isEmpty() || resultUser.getId() != friendList.get(selectedPosition).getId())
				return;
			// Copies the four fields the profile page returns onto the stored row, so follow state
			// changed there shows here after the redraw.
			friendList.get(selectedPosition).setLyric(resultUser.isHiddenState()); // 是否关注
			friendList.get(selectedPosition).setCoverUrl(resultUser.getSize());
			friendList.get(selectedPosition).setSubtitle(resultUser.getSubtitle());
			friendList.get(selectedPosition).setHash(resultUser.getHash());
			if (contactAdapter != null)
				contactAdapter.notifyDataSetChanged();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void showLoading() {
		easyLayput.showLoading();
	}
	
	public void showEmptyView() {
		easyLayput.setNoDataView(R.drawable.icon_group_list_no_date, "你还没有在一说的手机通讯录好友哦，快点告诉他们吧");
		easyLayput.showNoData();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// In the new-user flow, leaving opens the main pager with AppUtils.isSyncing set and
		// closes the login screen. Every path finishes this activity; the home button and the back
		// key do the same.
		case R.id.btn_addthirduserback: // 返回
			if ("NewUserRecommendActivity".equals(sourcePage)) {
				Intent intent = new Intent();
				AppUtils.isSyncing = true;
				intent.setClass(this, MainPagerActivity.class);
				startActivity(intent);
				if (LoginActivity.instance != null) {
					LoginActivity.instance.finish();
				}
			}
			this.finish();
			break;
		case R.id.tv_addall:
			if (contactAdapter != null) {
				// The adapter sends the pending requests, and the button is greyed to show this
				// was done.
				contactAdapter.requestAllPending();
				addAllButton.setTextColor(Color.parseColor("#999999"));
			}
			break;
		case R.id.tv_tohomepage:
			if ("NewUserRecommendActivity".equals(sourcePage)) {
				Intent intent = new Intent();
				AppUtils.isSyncing = true;
				intent.setClass(this, MainPagerActivity.class);
				startActivity(intent);
				if (LoginActivity.instance != null) {
					LoginActivity.instance.finish();
				}
			}
			this.finish();
			break;

		}
	}
	
	@Override
	protected void onDestroy() {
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
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 means a held key does not run the navigation again; the event still
		// goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if ("NewUserRecommendActivity".equals(sourcePage)) {
				Intent intent = new Intent();
				AppUtils.isSyncing = true;
				intent.setClass(this, MainPagerActivity.class);
				startActivity(intent);
				if (LoginActivity.instance != null) {
					LoginActivity.instance.finish();
				}
			}
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void loadLocalContacts() {
		ContactsReader loader = new ContactsReader(this);
		map = loader.readContacts();
		if (map != null && map.size() > 0) {
			Iterator<String> it = map.keySet().iterator();
			while (it.hasNext()) {
				String num = it.next();
				// 去掉国际区号前缀
				if (num.indexOf("+86") != -1) {
					num = num.substring(3, num.length());
				}
				phoneContacts.add(num);
				
			}
		}
	}
	
	/**
	 * The request runs off the main thread, and all results reach the UI only through handler.
	 */
	public void requestFriends() {
		// 用线程开启请求
		new Thread() {
			@Override
			public void run() {
				ObtainPhoneContactReq obtainPhoneContactReq = new ObtainPhoneContactReq.Builder()
						.userId(AppApplication.currentUser.getUserId())
						.contacts(phoneContacts)
						.build();
				// The same message-type constant is checked in handleResponse, so replies of any
				// other type are ignored.
				SessionManager.getInstance(Settings_GetContactFriendActivity.this).sendBytes(-268308462, obtainPhoneContactReq.toByteArray(), new MessageCallback() {

					@Override
					public void onConnected() {

					}

					@Override
					public void onMessage(Frame frame) {
						handleResponse(frame);
					}

					@Override
					public void onError(int errorcode) {
						// 503 maps to the timeout text, 504 to the no-network text, and any other
						// code to the generic connection-failure text.
						if (handler != null) {
							pendingMessage = handler.obtainMessage();
							pendingMessage.what = errorcode;
							if (errorcode == 503) {
								pendingMessage.obj = getResources().getString(R.string.overTime);
							} else if (errorcode == 504) {
								pendingMessage.obj = getResources().getString(R.string.noNetwork);
							} else {
								pendingMessage.obj = getResources().getString(R.string.connectFail);
							}
							handler.sendMessage(pendingMessage);
						}
					}

				});
			};
		}.start();
	}
	
	/**
	 * Shared by the error paths in the callback and in handleResponse to carry a code and text to
	 * the handler.
	 */
	Message pendingMessage;

	private void handleResponse(Frame frame) {
		try {
			if (frame == null || frame.getMsgType() != -268308462) {
				return;
			}
			ObtainPhoneContactResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ObtainPhoneContactResp.class);
			
			long response_code = resp.state;
			// State 200 is success; any other state sends the server's msg with the state as the
			// message code.
			if (response_code == 200L) {
				List<ObtainPhoneContactResp.ObjThirdPartyFriend> list = resp.result.objThirdPartyFriend;
				matchedList.addAll(UserConverter.convertThirdPartyFriends(list));
				List<ObtainPhoneContactResp.ObjRecommendUser> list2 = resp.result.objRecommendUser;
				// 推荐用户
				if (matchedList.size() < 5 && !list2.isEmpty()) {
					SongDetail user = new SongDetail();
					user.setId(-1L); // 推荐用户占位符
					matchedList.add(user);
					matchedList.addAll(UserConverter.convertRecommendUsers(list2));
				}
				if (handler != null) {
					handler.sendEmptyMessage(200);
				}

			} else {
				String msg = resp.msg;
				if (handler != null) {
					pendingMessage = handler.obtainMessage();
					pendingMessage.what = (int) response_code;
					pendingMessage.obj = msg;
					handler.sendMessage(pendingMessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Created with the activity, so it runs on the main looper. Every message first dismisses the
	 * loading dialog.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 干掉加载动画
			if (loadingDialog != null)
				loadingDialog.dismiss();

			switch (msg.what) {
			case 207: {
				// 点击item，记录ListView中的当前位置并打开用户主页
				selectedPosition = (Integer) msg.obj;
				Intent intent = new Intent();
				intent.putExtra("user", (Serializable) friendList.get(selectedPosition));
				intent.setClass(Settings_GetContactFriendActivity.this, UserHomePageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 207);
				break;
			}
			case 200:
				// An empty match list, including when no recommendation row was added, shows the
				// empty view.
				if (matchedList.size() == 0) {
					showEmptyView();
				} else {
					easyLayput.showContent();
					// The adapter is built over friendList itself, so later edits to rows appear
					// after notifyDataSetChanged. matchedList is cleared once it has been copied.
					friendList.addAll(matchedList);
					contactAdapter = new ThirdPlatformFriendsAdapter(friendList, Settings_GetContactFriendActivity.this,
							map, handler);
					if ("NewUserRecommendActivity".equals(sourcePage)) {
						// The count covers every row, including the id -1 row and recommended
						// users.
						friendNumber.setText(friendList.size() + "");
					}
					friendListView.setAdapter(contactAdapter);
					contactAdapter.notifyDataSetChanged();
					matchedList.clear();
				}
				break;
			default:
				String errorMessage = (String) msg.obj;

				if (errorMessage != null && errorMessage.length() > 0) {
					// Only this exact text shows the network-error layout; any other text,
					// including the timeout text, shows the data-error layout.
					if (errorMessage.equals("没有网络连接，请检查网络")) {
						easyLayput.showNetworkError();

					} else {
						easyLayput.showDataError();
					}
				} else {
					easyLayput.showDataError();
				}
				break;
			}
			super.handleMessage(msg);
		}

	};
}
