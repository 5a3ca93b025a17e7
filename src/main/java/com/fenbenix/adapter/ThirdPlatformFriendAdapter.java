/*
 * Shows friends from a third-party platform in three row kinds chosen by user id: a text header,
 * registered users with a follow or friend button, and outside contacts with an invite button. Row
 * actions call FollowManager or FriendRequestManager and then update the SongDetail in the list
 * and redraw. Invites are shared to Sina Weibo through ShareSDK on a background thread. Outcomes
 * and row taps go to the caller's Handler as messages: 1 with a text, 2000 after an invite, 207
 * with a position. selectedPosition and pendingPosition carry the tapped row to the later dialog
 * or share callback.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
  *@desc:  从第三方平台获取好友列表的适配器
  *@FileName:ThirdPlatformFriendAdapter
  *@Packge:com.fenbenix.adapter
 */
public class ThirdPlatformFriendAdapter extends BaseAdapter implements AddFriendDialog.OnConfirmListener {
	/**
	 *@desc:  好友推荐集合
	 */
	private ArrayList<SongDetail> friends = new ArrayList<SongDetail>();
	/**
	 *@desc: 点击位置的回调接口 
	 */
	private PositionClickListener positionClickListener;
	/**
	 *@desc:选中的对象 
	 */
	private int selectedPosition = -1;
	/**
	 *@desc:Context对象 
	 */
	private Context context;
	/**
	 *@desc:等待Dialog 
	 */
	private LoadingDialog progressDialog;
	/**
	 *@desc:好友请求服务类
	 */
	private FriendRequestManager requestService;
	/**
	 *@desc:关注服务请求类
	 */
	private FollowManager followService;
	/**
	 *@desc:消息派发处理 
	 */
	private  Handler handler;
	/**
	 *@desc:正在邀请的对象位置
	 */
	private int pendingPosition;

	/**
	 * The list, handler and loading dialog are held as given. The handler and dialog may be null,
	 * since each use checks them first. The follow and friend request managers are built from the
	 * same context.
	 */
	public ThirdPlatformFriendAdapter(ArrayList<SongDetail> friends, Context context, Handler handler, LoadingDialog progressDialog, String sourcePage){
		this.friends = friends;
		this.context = context;
		this.handler = handler;
		this.progressDialog = progressDialog;
		this.positionClickListener = new PositionClickListener();
		this.requestService = new FriendRequestManager(context);
		this.followService = new FollowManager(context);
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Examples: a user id of -1 gives type 1, an id of 42 gives type 0, and an id of 0 or -5 gives
	 * type 2. Values must stay within 0 to 2 to agree with getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		/**
		 *@desc: Id为-1的是提示头，大于0的是已加入的用户，其余是待邀请的第三方好友
		 */
		return friends.get(position).getUserId() == -1? 1 : (friends.get(position).getUserId() > 0 ? 0 : 2);
	}

	/**
	 * Three types let the ListView recycle each layout only into rows of the same type, which
	 * keeps the holder casts in getView valid.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		/**
		 *@desc:获取Item 
		 */
		final SongDetail song = friends.get(position);

		/**
		 *@desc:根据不同的Item状态去操作 
		 */
		switch (getItemViewType(position)) {
		// Row for a registered user.
		case 0:
			final FriendItemHolder holder;
			if (convertView == null) {
				holder = new FriendItemHolder();
				/**
				 *@desc:获取Item区域布局 
				 */
				convertView = LayoutInflater.from(context).inflate(R.layout.itemview_thirdplatformfriends, null);
				/**
				 *@desc:Item点击区域 
				 */
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_circlememberlayout);
				/**
				 *@desc:好友的头像
				 */
				holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_circlemember);
				/**
				 *@desc:好友的名称 
				 */
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_circlemembername);
				/**
				 *@desc:个人操作按钮，如添加好友，关注
				 */
				holder.actionButton = (Button) convertView.findViewById(R.id.btn_user_action);
				/**
				 *@desc:给好友通知的按钮 
				 */
				holder.toastButton = (Button) convertView.findViewById(R.id.btn_toast);
				/**
				 *@desc:第三方平台昵称 
				 */
				holder.signView = (TextView) convertView.findViewById(R.id.tv_circlemembersign);

				convertView.setTag(holder);
			} else {
				holder = (FriendItemHolder) convertView.getTag();
			}
			
			// The default avatar is set first so a recycled row never keeps the previous user's
			// picture, whether the new image is still loading or the user has no URL.
			holder.avatar.setImageResource(R.drawable.ic_public_mr_headpicture);
			/**
			 *@desc:显示好友的头像 
			 */
			if(song.getAvatarUrl() != null && song.getAvatarUrl().length() > 0){
				holder.avatar.setTag(song.getAvatarUrl());
				ImageLoader.getInstance().displayImage(song.getAvatarUrl(), holder.avatar, R.drawable.ic_public_mr_headpicture);
			}
			holder.nameView.setText(song.getNickname());
			holder.signView.setText("新浪微博昵称:" + song.getWeiboNickname());
			// The reminder button is hidden and its tag cleared on every bind. It appears only
			// after the action button is tapped on a friend's row, and that tap also stores the
			// row position in its tag.
			holder.toastButton.setVisibility(View.GONE);
			holder.toastButton.setTag(null);
			holder.toastButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					/**
					 *@desc:给好友发送提醒 
					 */
					int listViewPosition = (Integer) v.getTag();
					holder.toastButton.setVisibility(View.GONE);
					requestService.sendFriendRequest(AppApplication.currentUser.getUserId(), friends.get(listViewPosition),
							3,
							"",
							null,
							new FriendRequestManager.FriendRequestCallback() {
 
								@Override
                                public void onSuccess() {
									friends.get(listViewPosition).setFriendStatus(0);
									
								    notifyDataSetChanged();
                                }

								@Override
                                public void onFailure(String errMsg) {
									ToastUtil.show(context, errMsg);
                                }
					});
				}
			});
			// The signed-in user's own row gets no action button.
			if (AppApplication.currentUser.getUserId() == song.getUserId()) {
				/**
				 *@desc:登录的就是自己 
				 */
				holder.actionButton.setVisibility(View.GONE);
				
			} else {

				/**
				 *@desc:显示按钮 
				 */
				holder.actionButton.setVisibility(View.VISIBLE);
				// Enabled is reset because a recycled row may have been disabled for a pending
				// request.
				holder.actionButton.setEnabled(true);
				// For userType 1 or more, status 2 shows the friend icon and otherwise isFollowed
				// picks the follow or followed icon. For lower types, status 2 shows the friend
				// icon, status 1 shows disabled waiting text with no background, and anything else
				// shows the add-friend icon.
				if (song.getUserType() >= 1) {
					/**
					 *@desc:可关注的用户 
					 */
					if (song.getFriendStatus() == 2) {
						/**
						 *@desc:已是好友
						 */
						holder.actionButton.setText("");
						holder.actionButton.setBackgroundResource(R.drawable.icon_my_already_friend_btn);

					} else if(!song.isFollowed()){
						
						holder.actionButton.setText("");
						holder.actionButton.setBackgroundResource(R.drawable.icon_my_add_follow_btn);
					} else{
						holder.actionButton.setText("");
						/**
						 *@desc:已经关注 
						 */
						holder.actionButton.setBackgroundResource(R.drawable.icon_my_already_follow_btn);
					}

				} else {
					/**
					 *@desc:按好友状态显示 
					 */
					if (song.getFriendStatus() == 2) {
						/**
						 *@desc:已是好友 
						 */
						holder.actionButton.setText("");
						holder.actionButton.setBackgroundResource(R.drawable.icon_my_already_friend_btn);
					} else if (song.getFriendStatus() == 1) {
						holder.actionButton.setText("等待验证");
						holder.actionButton.setBackgroundResource(0);
						holder.actionButton.setEnabled(false);
					} else {
						holder.actionButton.setText("");
						holder.actionButton.setBackgroundResource(R.drawable.icon_my_add_friend_btn);
					}
				}
			}
			// The position is stored in the tag and read back at click time, since the view may be
			// bound to another row by then.
			holder.actionButton.setTag(position);
			holder.actionButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// If AppUtils.isLoggedIn is false, or the current user id is 0, the login
					// screen opens and nothing else happens.
					if(!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()){
						Intent intent = new Intent();
						intent.setClass(context,LoginActivity.class);
						intent.putExtra("into_type", 1);
						context.startActivity(intent);
						return;
					}
					
					// selectedPosition is kept so that onConfirm, called later from the dialog,
					// knows which friend gets the request.
					int listViewPosition = (Integer) v.getTag();
					selectedPosition = listViewPosition;

					// Users of type 1 or more can be followed or unfollowed, or a friend's
					// reminder button is toggled. Other users open the add-friend dialog at status
					// 0 or toggle the reminder at status 2. Status 1 does nothing.
					if (friends.get(listViewPosition).getUserType() >= 1) {
						
						/**
						 *@desc:可关注的用户 
						 */
						if (friends.get(listViewPosition).getFriendStatus() == 2) {
							/**
							 *@desc:是好友 
							 */
							holder.toastButton.setTag(listViewPosition);
							// A second tap on a friend's action button hides the reminder again.
							if (holder.toastButton.getVisibility() == View.GONE) {
								holder.toastButton.setVisibility(View.VISIBLE);
							} else {
								holder.toastButton.setVisibility(View.GONE);
							}

						} else if(!friends.get(listViewPosition).isFollowed()) {
							/**
							 *@desc:未关注，执行关注
							 */
							followService.follow(AppApplication.currentUser.getUserId(), friends.get(listViewPosition), new FollowManager.FollowCallback() {

								@Override
								public void onSuccess() {
									/**
									 *@desc:切换关注状态
									 */
									if (!friends.get(listViewPosition).isFollowed()) {
										/**
										 *@desc:未关注 
										 */
										friends.get(listViewPosition).setFollowed(true);
									} else {
										friends.get(listViewPosition).setFollowed(false);
									}
									notifyDataSetChanged();
								}

								@Override
								public void onError(String errMsg) {
									ToastUtil.show(context, errMsg);
									
								}
							});
						} else {
							// Unfollow uses the same flip on success, so a row drawn as followed
							// becomes not followed.
							followService.unfollow(AppApplication.currentUser.getUserId(), friends.get(listViewPosition), new FollowManager.FollowCallback() {

								@Override
								public void onSuccess() {
									/**
									 *@desc:取消关注成功，切换关注状态
									 */
									if (!friends.get(listViewPosition).isFollowed()) {
										friends.get(listViewPosition).setFollowed(true);
									} else {
										friends.get(listViewPosition).setFollowed(false);
									}
									notifyDataSetChanged();
								}

								@Override
								public void onError(String errMsg) {
									ToastUtil.show(context, errMsg);
									
								}
							});
						}
					} else {
						/**
						 *@desc:按好友状态操作
						 */
						if (friends.get(listViewPosition).getFriendStatus() == 0) {
							/**
							 *@desc:弹出添加好友对话框 
							 */
							new AddFriendDialog(context, ThirdPlatformFriendAdapter.this).show();

						} else if (friends.get(listViewPosition).getFriendStatus() == 2) {
							/**
							 *@desc:是已经是好友
							 */
							holder.toastButton.setTag(listViewPosition);
							if (holder.toastButton.getVisibility() == View.GONE) {
								holder.toastButton.setVisibility(View.VISIBLE);
							} else {
								holder.toastButton.setVisibility(View.GONE);
							}
						}
					}

				}
			});

			// A tap anywhere on the row goes to the shared positionClickListener, which posts
			// message 207 with this position.
			holder.layout.setTag(position);
			holder.layout.setOnClickListener(positionClickListener);
			break;
		case 1:
			TipItemHolder tipHolder;
			if (convertView == null) {
				tipHolder = new TipItemHolder();
				// Header row, holding only the text view.
				convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_thirdplatfrom_request, null);
				tipHolder.tipView = (TextView) convertView.findViewById(R.id.tv_recommendusertext);

				convertView.setTag(tipHolder);
			} else {
				tipHolder = (TipItemHolder) convertView.getTag();
			}

			if (position < 5) {
				tipHolder.tipView.setText("TA们还没有加入一说, 邀请TA们加入吧!");
			} else {
				tipHolder.tipView.setText("TA们还没有加入一说, 邀请TA们加入吧!");
			}

			break;
		case 2:
			RequestItemHolder requestHolder;
			if (convertView == null) {
				requestHolder = new RequestItemHolder();
				convertView = LayoutInflater.from(this.context).inflate(R.layout.itemview_requestthirdfriends, null);
				requestHolder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_thirduserpdf);
				requestHolder.nameView = (TextView) convertView.findViewById(R.id.tv_thirdusername);

				/**
				 *@desc:请求点击按钮 
				 */
				requestHolder.requestButton = (ImageView) convertView.findViewById(R.id.iv_sendoutrequest);
				/**
				 *@desc:Item设置标签 
				 */
				convertView.setTag(requestHolder);
			} else {
				requestHolder = (RequestItemHolder) convertView.getTag();
			}
			// The avatar is reset for the same recycling reason as in registered-user rows.
			requestHolder.avatar.setImageResource(R.drawable.ic_public_mr_headpicture);
			if(song.getAvatarUrl() != null && song.getAvatarUrl().length() > 0){
				/**
				 *@desc:显示好友列表的头像 
				 */
				requestHolder.avatar.setTag(song.getAvatarUrl());
				ImageLoader.getInstance().displayImage(song.getAvatarUrl(),requestHolder.avatar, R.drawable.ic_public_mr_headpicture);
			}

			requestHolder.nameView.setText(song.getNickname());
			// Level 0 shows the invite button. Any other level shows the requested image and
			// clears the listener.
			if (song.getLevel() == 0) {
				/**
				 *@desc:未邀请时显示邀请按钮
				 */
				requestHolder.requestButton.setImageResource(R.drawable.btn_thirduser_unrequest);
				// A click records the position for the share callback, starts the share, and sets
				// level 1 at once. The next redraw therefore shows the row as invited even before
				// the share finishes.
				requestHolder.requestButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						pendingPosition = position;
						shareInvitation(song);
						song.setLevel(1);
					}
				});
			} else {

				requestHolder.requestButton.setImageResource(R.drawable.btn_thirduser_requested);
				// Clearing the listener stops a row reused from an invitable contact from sending
				// another invitation.
				requestHolder.requestButton.setOnClickListener(null);
			}

			break;

		default:
			break;
		}
		return convertView;
	}
	
	/**
	 * Turns each share outcome into a Handler message with what 1 and a result text, so the
	 * receiver can react on the handler's own thread.
	 */
	class ShareListener implements PlatformActionListener{

		@Override
		public void onCancel(Platform platform, int action) {
			if(handler != null){
				Message msg = handler.obtainMessage();
							   msg.what = 1;
							   msg.obj  = "发送邀请失败";
							   handler.sendMessage(msg);
			}
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> res) {
			if(handler != null){
				Message msg = handler.obtainMessage();
				   msg.what = 1;
				   msg.obj  = "发送邀请成功";
				   handler.sendMessage(msg);
				   // On success the row at pendingPosition is marked invited and message 2000 is
				   // posted. pendingPosition always holds the last row tapped, so a second invite
				   // started before this callback moves the target to that later row.
				   SongDetail song = friends.get(pendingPosition);
				   song.setLevel(1);
				   if(handler != null){
					   handler.sendEmptyMessage(2000);
				   }
			}
		}

		@Override
		public void onError(Platform platform, int action,
				Throwable t) {
			// Of the three outcomes, only the error path dismisses the loading dialog here.
			if(progressDialog != null){
				progressDialog.dismiss();
			}
			if(handler != null){
				Message msg = handler.obtainMessage();
				   msg.what = 1;
				   msg.obj  = "发送邀请失败";
				   handler.sendMessage(msg);
			}
			
			
		}
		
	}
	
	/**
	 * Views of a registered user's row, cached in the row tag.
	 */
	class FriendItemHolder {
		/**
		 *@desc:Item区域 
		 */
		private RelativeLayout layout;
		/**
		 *@desc:好友头像 
		 */
		private CircleImageView avatar;
		/**
		 *@desc:好友昵称 
		 */
		private TextView nameView;
		/**
		 *@desc:按钮关注 
		 */
		private Button actionButton;
		/**
		 *@desc:按钮通知好友 
		 */
		private Button toastButton;
		/**
		 *@desc:第三方平台昵称 
		 */
		private TextView signView;
	}

	/**
	 * Views of an outside contact's row, cached in the row tag.
	 */
	class RequestItemHolder {
		/**
		 *@desc: 好友头像
		 */
		private CircleImageView avatar;
		/**
		 *@desc:好友昵称[名称]
		 */
		private TextView nameView;
		/**
		 *@desc:邀请按钮 
		 */
		private ImageView requestButton;
	}

	/**
	 * Holds the header's single text view.
	 */
	class  TipItemHolder{
		/**
		 *@desc:TextView对象 
		 */
		private TextView tipView;
	}
	/**
	 *@desc:Item点击监听 
	 */
	class PositionClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Reads the position stored on the row during getView and posts it to the handler as
			// message 207.
			int position = (Integer) v.getTag();
			if(handler != null){
				Message msg = handler.obtainMessage();
				   msg.what = 207;
				   msg.obj  = position;
				   handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Called by AddFriendDialog with the text the user entered. The request goes to the row
	 * recorded in selectedPosition.
	 */
	@Override
    public void onConfirm(String message) {

		sendRequest(message);
    }
	
	private void sendRequest(String message){
		// Sends a type 0 request with the dialog text. On success, or when the error text equals
		// the exact already-sent message, the row's status becomes 1, which getView draws as the
		// disabled waiting button. Any other error is shown as a toast.
		requestService.sendFriendRequest(AppApplication.currentUser.getUserId(), friends.get(selectedPosition), 0, message,null, new FriendRequestManager.FriendRequestCallback() {
			
			@Override
			public void onSuccess() {
				
				friends.get(selectedPosition).setFriendStatus(1);
				notifyDataSetChanged();
			}
			
			@Override
			public void onFailure(String errMsg) {
				if(errMsg.equals("您已经发送过此请求")){

					friends.get(selectedPosition).setFriendStatus(1);
					notifyDataSetChanged();
				}else {
					ToastUtil.show(context, errMsg);
				}
			}
		});
		
	}
	
	/**
	 * The loading dialog is shown on the caller's thread before a new thread builds the share
	 * text, which starts with an @ mention of the friend's nickname, and shares it on Sina Weibo.
	 * The result arrives through a new ShareListener.
	 */
	private void shareInvitation(final SongDetail song){
		if(progressDialog != null){
			progressDialog.setMessage("正在发送邀请");
			progressDialog.show();
		}
		new Thread(){

			@Override
			public void run() {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setText(new StringBuffer()
								   .append("@" + song.getNickname())
								   .append(" 我正在使用一说APP收听各类有趣的声音，这里是声音的世界，分享声音之美，尽在一说，快来试试吧！>>http://www.app.example/ (分享自@示例账号)")
								   .toString());
				Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
				wb.setPlatformActionListener(new ShareListener());
				wb.share(sp);
				super.run();
			}
			
		}.start();
	}

}
