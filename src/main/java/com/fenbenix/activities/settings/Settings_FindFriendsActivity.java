/*
 * Lists the user's Sina Weibo friends in two groups: those matched to users of this app, and the
 * rest. onCreate shows the loading view and calls loadFriends, which asks ShareSDK for a page of
 * friends. onComplete turns each friend into a SongDetail in platformUsers and collects their id
 * strings. requestThirdPartFriends sends those ids to the server on a new thread.
 * handleFriendResponse builds matchedUsers, removes each matched entry from platformUsers and
 * posts 200. The handler then merges both lists into displayedFriends and installs the adapter.
 * Tapping a row (message 207) opens the profile screen, and onActivityResult copies the changed
 * fields back.
 */
package com.fenbenix.activities.settings;

import Jjd.messagePush.vo.user.req.ThirdPartFriendReq;
import Jjd.messagePush.vo.user.resp.ThirdPartFriendResp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.ThirdPlatformFriendAdapter;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*新浪微博好友*/
public class Settings_FindFriendsActivity extends Activity implements View.OnClickListener,PlatformActionListener{
	private Intent launchIntent;
	private ListView listView;
	private TextView platformNameView;
	private ArrayList<SongDetail> displayedFriends = new ArrayList<SongDetail>();
	/**
	 * Weibo users are stored in SongDetail as: title = screen name, remark = id string, subtitle =
	 * avatar URL, hash = description, with id 0.
	 */
	private ArrayList<SongDetail> platformUsers = new ArrayList<SongDetail>();   //从平台获取的用户列表
	private ArrayList<SongDetail> matchedUsers = new ArrayList<SongDetail>(); //一说宝宝用户中的平台用户列表
	private EasyLayerFrameLayout easyLayout;
	private ThirdPlatformFriendAdapter friendAdapter;
	private LoadingDialog progressDialog;
	private int cursor = 0;
	private final int initialPage = 1;
	private String currentUserId = null;
	/**
	 * Index into displayedFriends of the row last opened, or -1 if none; onActivityResult relies
	 * on it.
	 */
	private int selectedPosition = -1;
	Message pendingMessage;
	private List<String> weiboIds = new ArrayList<String>();

	/**
	 * Every message dismisses the loading dialog first, including 100 from onConnected. That
	 * message falls into default with a null obj, so it only closes the dialog.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			switch (msg.what) {
				case 2000:{
					if(friendAdapter!=null){
						friendAdapter.notifyDataSetChanged();
					}
				}
				break;

				case 200:
					easyLayout.showContent();
					// Matched users come first. A spacer with id -1 and then the leftover Weibo
					// users are appended only if any remain. Example: 3 matched and 2 unmatched
					// give 3 + 1 + 2 = 6 rows.
					displayedFriends.addAll(matchedUsers);
					if (!platformUsers.isEmpty()) {
						SongDetail spacer = new SongDetail();
						spacer.setId(-1);
						displayedFriends.add(spacer);
						displayedFriends.addAll(platformUsers);
					}
					//一说用户列表渲染显示
					friendAdapter = new ThirdPlatformFriendAdapter(displayedFriends, Settings_FindFriendsActivity.this, handler,progressDialog,"Settings_FindFriendsActivity");
					listView.setAdapter(friendAdapter);
					// matchedUsers is emptied so a later response does not add the same users
					// twice.
					matchedUsers.clear();
					if(displayedFriends.isEmpty()){
						showEmptyState();
					}
				break;

				case 207:
					// msg.obj carries the tapped row's index, which is kept so the returned user
					// can be written back to that row.
					selectedPosition = (Integer)msg.obj;
					Intent intent = new Intent();
					intent.putExtra("user", (Serializable) displayedFriends.get(selectedPosition));
					intent.setClass(Settings_FindFriendsActivity.this, UserHomePageActivity.class);
					startActivityForResult(intent, 207);
				break;
				
				default:
					// The obj is cast to String. Error codes 503, 504 and 501 carry a resource
					// string, server errors carry the server message, and any other code leaves
					// obj null, so no toast is shown.
					String content = (String) msg.obj;
		            if(content != null && content.length() > 0){
		                ToastUtil.show(Settings_FindFriendsActivity.this, content);
		            }
				break;
			}
			super.handleMessage(msg);
		};
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_settings_findfriends_main);
		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);

		ShareSDK.initSDK(this);

		progressDialog = new LoadingDialog(this);

		launchIntent = this.getIntent();

		listView = (ListView)findViewById(R.id.lv_thirduserlv);
		platformNameView = (TextView)findViewById(R.id.tv_thirdplatformname);
		findViewById(R.id.btn_addthirduserback).setOnClickListener(this);

		easyLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);

		addListHeader();

		platformNameView.setText("新浪微博好友");
		showLoading();
		loadFriends();

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 207 && data != null) {
			SongDetail user = (SongDetail)data.getSerializableExtra("user");
			// The result is dropped when no row was opened, nothing came back, the list is empty,
			// or the returned id differs from the row's id.
			if(selectedPosition == -1 || user == null || displayedFriends.isEmpty() || user.getId() != displayedFriends.get(selectedPosition).getId()) {
				return;
			}

			// Only follow state, size, avatar subtitle and hash are copied back; the adapter then
			// redraws.
			displayedFriends.get(selectedPosition).setHidden(user.isHiddenState());
			displayedFriends.get(selectedPosition).setSize(user.getSize());
			displayedFriends.get(selectedPosition).setSubtitle(user.getSubtitle());
			displayedFriends.get(selectedPosition).setHash(user.getHash());
			if(friendAdapter != null) {
				friendAdapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	public void addListHeader() {
		View header = LayoutInflater.from(this).inflate(R.layout.itemview_thirdplatfrom_headview, null);
		// Runs before the 200 branch calls setAdapter, because older ListView versions refuse
		// headers added after an adapter is set.
		listView.addHeaderView(header);
	}
	public void loadFriends() {
		// When offline, the network-error view replaces the loading view and no platform request
		// is made.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			showNetworkError();
		} else {
			SinaWeibo platform = new SinaWeibo(this);
			platform.setPlatformActionListener(this);
			// Asks for up to 200 friends starting at cursor, which nothing here advances, so only
			// the first page is fetched.
			platform.listFriend(200, cursor, null);
		}
	}
	public void showLoading() {
		easyLayout.showLoading();
	}
	public void showNetworkError() {
		easyLayout.showNetworkError();
	}
	public void showEmptyState() {
		easyLayout.setNoDataView(R.drawable.icon_group_list_no_date, "你还没有在一说的微博好友哦，邀请加他们加入吧");
		easyLayout.showNoData();
	}
	@Override
	public void onCancel(Platform arg0, int arg1) {
		// Cancelling the Weibo request closes the screen.
		this.finish();
	}
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Only Weibo results with action code 2 and a non-null map are handled. The current Weibo
		// user id is read once from the platform store.
		if (SinaWeibo.NAME.equals(platform.getName()) && action == 2 && res != null) {
			if(currentUserId == null) {
				currentUserId = platform.getDb().getUserId();
			}
			List<HashMap<String, Object>> users = (List<HashMap<String, Object>>) res.get("users");
				// An empty friend list skips the server call and posts 200 directly, which leads
				// to the empty-state view.
				if(!users.isEmpty()) {
					// Cleared so that only this batch of ids is sent to the server.
					weiboIds.clear();

					for(HashMap<String, Object> user : users) {
						SongDetail baseUser = new SongDetail();
						baseUser.setChecked(true);
						baseUser.setTitle(user.get("screen_name").toString());
						baseUser.setId(0);
						baseUser.setRemark(user.get("idstr").toString());
						baseUser.setSubtitle(user.get("profile_image_url").toString());
						baseUser.setHash(user.get("description").toString());

						platformUsers.add(baseUser);
						weiboIds.add(user.get("idstr").toString());
					}
					requestThirdPartFriends(weiboIds);
				} else {
					handler.sendEmptyMessage(200);
				}
		}
	}
	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		// A platform error still queries the server, using whatever ids were collected, possibly
		// none.
		requestThirdPartFriends(weiboIds);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_addthirduserback: {
				finish();
			} break;

		}
	}


	/**
	 * The request is sent off the UI thread; every callback reports back only by posting to
	 * handler.
	 */
	private void requestThirdPartFriends(final List<String> thirdId){
		new Thread(){
			public void run() {
				ThirdPartFriendReq thirdPartFriendReq = new ThirdPartFriendReq.Builder()
						.userId(AppApplication.currentUser.getUserId())
						.type(8)
						.thirdId(thirdId)
						.build();
				SessionManager.getInstance(Settings_FindFriendsActivity.this).sendBytes(-268111803, thirdPartFriendReq.toByteArray(), new MessageCallback() {
					@Override
					public void onConnected() {
						if (handler != null) {
							handler.sendEmptyMessage(100);
						}
					}

					@Override
					public void onMessage(Frame respFrame) {
						handleFriendResponse(respFrame);
					}

					@Override
					public void onError(int code) {
						if (handler != null) {
							// what is set to the raw error code, so unless it collides with 200,
							// 207 or 2000, the default branch shows the attached string.
							pendingMessage = handler.obtainMessage();
							pendingMessage.what = code;
							if (code == 503) {
								pendingMessage.obj = getResources().getString(R.string.overTime);
							} else if (code == 504) {
								pendingMessage.obj = getResources().getString(R.string.noNetwork);
							} else if (code == 501) {
								pendingMessage.obj = getResources().getString(R.string.connectFail);
							}
							handler.sendMessage(pendingMessage);
						}
					}
				});
			}
        }.start();
	}
	/**
	 * Fills matchedUsers completely before posting 200, so the handler reads a finished list.
	 */
	private void handleFriendResponse(Frame respFrame) {
		try {
			long state;
			String errMsg;
			if (respFrame != null) {
				// Frames of any other message type are ignored without posting anything.
				if (respFrame.getMsgType() == -268111803) {
					ThirdPartFriendResp thirdPartFriendResp = PushHandler.getInstance().wire.parseFrom(respFrame.getMsg(), ThirdPartFriendResp.class);
					state = thirdPartFriendResp.state;
					if (state == 200) {
						long friendCount = thirdPartFriendResp.result.friendCount;
						long nonFriendCount = thirdPartFriendResp.result.nonFriendCount;
						for(ThirdPartFriendResp.ObjUser objUser:thirdPartFriendResp.result.objUser){
							SongDetail baseUser = new SongDetail();
							// Server fields are mapped as: id = user id, subtitle = avatar URL,
							// title = nickname, bitrate = level, startTime = sex, updateTime =
							// common-friend count, count = friend state, hidden = followed state.
							baseUser.setId(objUser.userId);
							baseUser.setSubtitle(AppUtils.toImageUrl(objUser.avatar));
							baseUser.setTitle(objUser.nickname);
							baseUser.setBitrate(objUser.level);
							baseUser.setStartTime(objUser.sex);
							baseUser.setUpdateTime(objUser.coFriendCount);
							baseUser.setCount(objUser.friendState);
							baseUser.setHidden(objUser.followedState);
							
							// A match on the bound Weibo id stores the Weibo screen name in hash
							// and removes the entry so it does not also appear among the unmatched
							// users. The break right after remove stops the for-each before it
							// could throw ConcurrentModificationException.
							for(SongDetail user : platformUsers) {
								if(user.getRemark().equals(objUser.bindWeibo)) {
									baseUser.setHash(user.getTitle());
									platformUsers.remove(user);
									break;
								}
							}
							baseUser.setHidden(objUser.followedState);
							matchedUsers.add(baseUser);
						}

						if (handler != null) {
							handler.sendEmptyMessage(200);
						}
					} else {
						// On a non-200 state the server message is posted with what set to that
						// state, so the default branch shows it as a toast.
						errMsg = thirdPartFriendResp.msg;

						if (handler != null) {
							pendingMessage = handler.obtainMessage();
							pendingMessage.what = (int) state;
							pendingMessage.obj = errMsg;
							handler.sendMessage(pendingMessage);
						}
					}
				}
			}
		} catch (IOException e) {
			// A parse failure is only printed; nothing is posted to the handler.
			e.printStackTrace();
		}
	}
}
