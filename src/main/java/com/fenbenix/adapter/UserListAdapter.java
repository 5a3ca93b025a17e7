/*
 * Binds SongDetail entries as user rows and lets the user follow, unfollow, add or delete friends
 * from each row. getView picks each row's icons and counts from getBitrate (0 gives the friend
 * layout, anything else the follow layout), getCount (friend state) and the hidden flags. Click
 * handlers read the row position from view tags, change the item locally, call the presenter and
 * refresh with notifyDataSetChanged. Adding a friend goes through AddFriendDialog, which calls
 * back onConfirm here, and selectedPosition carries the clicked row across that dialog.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;
import com.fenbenix.ad.callback.PayCallbacks;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;

public class UserListAdapter extends BaseAdapter implements AddFriendDialog.OnConfirmListener, FollowManager.FollowCallback {
	/**
	 * Stays -1 until a follow button is clicked; onConfirm reads users at this index, so a click
	 * must come first.
	 */
	private int selectedPosition = -1;
	private Context context;
	private ArrayList<SongDetail> users;
	private long userId;
	/**
	 * Receives every follow, unfollow and friend request made from the rows.
	 */
	private PayCallbacks.FollowPresenter presenter;

	public UserListAdapter(ArrayList<SongDetail> users, Context context, long userId, PayCallbacks.FollowPresenter presenter) {
		this.users = users;
		this.context = context;
		this.userId = userId;
		this.presenter = presenter ;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserHolder holder;
		// Child views are looked up only for a fresh view; a recycled view gets its holder back
		// from getTag.
		if (convertView == null) {
			holder = new UserHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_userslist, null);
			holder.signView = (TextView) convertView.findViewById(R.id.tv_usersign);
			holder.followNumView = (TextView) convertView.findViewById(R.id.tv_userfollownum);
			holder.audioNumView = (TextView) convertView.findViewById(R.id.tv_useraudionum);
			holder.headView = (CircleImageView) convertView.findViewById(R.id.iv_userhead);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout_userlayout);
			holder.followButton = (ImageView) convertView.findViewById(R.id.iv_followaction);
			holder.toastView = (ImageView) convertView.findViewById(R.id.btn_sreach_toast);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_username);
			holder.topicView = (TextView) convertView.findViewById(R.id.tv_topicaction);
			holder.playStateView = (ImageView) convertView.findViewById(R.id.iv_playstate);
			convertView.setTag(holder);
		} else {
			holder = (UserHolder) convertView.getTag();
		}
		// Made visible again on every bind because the branches below may hide it for this row.
		holder.followButton.setVisibility(View.VISIBLE);
		final SongDetail user = users.get(position);
		// Sets the first icon from isHiddenState; the branches below may replace it.
		if (!user.isHiddenState()) {
			holder.followButton.setImageResource(R.drawable.icon_user_join);
		} else {
			holder.followButton.setImageResource(R.drawable.btn_public_followed);
		}
		// The default head picture is shown first so a recycled row never keeps another user's
		// avatar. The URL is stored as the view's tag before loading.
		holder.headView.setImageResource(R.drawable.ic_public_mr_headpicture);
		if (user.getSubtitle() != null && user.getSubtitle().length() > 0) {
			holder.headView.setTag(user.getSubtitle());
			// 加载用户头像
			ImageLoader.getInstance().displayImage(user.getSubtitle(), holder.headView, R.drawable.ic_public_mr_headpicture);
		}
		// A lastPosition of 0 shows the play-state icon; tapping it opens LiveBroadcastActivity
		// with a Live carrying this user's id under the "live" key.
		if (user.getLastPosition() == 0) {
			holder.playStateView.setVisibility(View.VISIBLE);
			holder.playStateView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					Live live = new Live();
					live.setUserId(user.getId());
					intent.putExtra("live", live);
					intent.setClass(context, LiveBroadcastActivity.class);
					context.startActivity(intent);
				}
			});
		} else {
			holder.playStateView.setVisibility(View.GONE);
		}
		// An empty sign is cleared so a recycled row does not keep the old text.
		if (user.getHash() != null && user.getHash().length() > 0) {
			holder.signView.setText(user.getHash());
		} else {
			holder.signView.setText("");
		}

		// On the current user's own row the follow button is hidden. An account type of 0 shows
		// the friend icon with getScore; any other type shows the fans icon with getSize.
		if (user.getId() == AppApplication.currentUser.getUserId()) {
			holder.followButton.setVisibility(View.GONE);
			if (user.getBitrate() == 0) {
				holder.headView.setDrawableBottom_right(0);
			} else {
				// 头像右下角标记的drawable资源id
				holder.headView.setDrawableBottom_right(R.drawable.icon_vlarge);
			}
			if(AppApplication.currentUser.getAccountType()==0){
				Drawable drawable = context.getResources().getDrawable(R.drawable.icon_circle_friend);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.followNumView.setCompoundDrawables(drawable, null, null, null);
				holder.followNumView.setText(StringUtils.formatCount(user.getScore()));
			}else {
				Drawable drawable = context.getResources().getDrawable(R.drawable.icon_circle_fans);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.followNumView.setCompoundDrawables(drawable, null, null, null);
				holder.followNumView.setText(StringUtils.formatCount(user.getSize()));
			}
		} else {
			// bitrate等于0表示的是朋友
			if (user.getBitrate() == 0) {
				holder.headView.setDrawableBottom_right(0);
				holder.followButton.setVisibility(View.VISIBLE);
				Drawable drawable = context.getResources().getDrawable(R.drawable.icon_circle_friend);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.followNumView.setCompoundDrawables(drawable, null, null, null);
				holder.followNumView.setText(StringUtils.formatCount(user.getScore()));
				// count=0 陌生人状态，最右边是“加好友”图标
				if (user.getCount() == 0) {
					holder.topicView.setVisibility(View.GONE);
					holder.followButton.setImageResource(R.drawable.icon_my_add_friend_btn);
				} // count=1 隐藏按钮，显示好友通知
					else if (user.getCount() == 1) {
					holder.followButton.setVisibility(View.GONE);
					holder.topicView.setVisibility(View.VISIBLE);
				} // 其余情况最右边是“已加好友”图标
					else {
					holder.followButton.setImageResource(R.drawable.icon_my_already_friend_btn);
				}
			} else {// bitrate!=0表示是粉丝
				Drawable drawable = context.getResources().getDrawable(R.drawable.icon_circle_fans);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.followNumView.setCompoundDrawables(drawable, null, null, null);
				holder.headView.setDrawableBottom_right(R.drawable.icon_vlarge);
				holder.followButton.setVisibility(View.VISIBLE);
				holder.topicView.setVisibility(View.GONE);
				holder.followNumView.setText(StringUtils.formatCount(user.getSize()));
				// hidden=true表示关注上，最右边是“取消关注”
				if (user.isHidden()) {
					holder.followButton.setImageResource(R.drawable.btn_public_followed);
				} // hidden=false表示未关注上，最右边是“关注”
				else {
					holder.followButton.setImageResource(R.drawable.icon_my_add_follow_btn);
				}
			}
		}
		// The audio count comes from getEndTime and the name from getTitle.
		holder.audioNumView.setText(StringUtils.formatCount(user.getEndTime()));
		holder.nameView.setText(user.getTitle());
		// The position is stored in tags so handlers read the row position at click time, even
		// after a view has been recycled.
		holder.itemLayout.setTag(position);
		holder.followButton.setTag(position);
		// A final copy lets the anonymous listeners reach this row's holder.
		final UserHolder holderCopy = holder;
		holder.followButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Follow and friend actions need a signed-in user and AppUtils.isLoggedIn true.
				// Otherwise the login screen opens with into_type 1.
				if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
					// Saved so onConfirm knows which user the add-friend dialog was opened for.
					final int clickPosition = (Integer) v.getTag();
					selectedPosition = clickPosition;
					if (users.get(clickPosition).getBitrate() == 0) {
						if (users.get(clickPosition).getCount() == 0) {
							new AddFriendDialog(context, UserListAdapter.this).show();
						} else if (users.get(clickPosition).getCount() == 2) {
							holderCopy.toastView.setTag(clickPosition);
							if (holderCopy.toastView.getVisibility() == View.GONE) {
								holderCopy.toastView.setVisibility(View.VISIBLE);
							} else {
								holderCopy.toastView.setVisibility(View.GONE);
							}
						}
					} else {
						// 已关注，点击取消关注
						if (users.get(clickPosition).isHiddenState()) {
							// The flag is flipped and the list refreshed before the presenter
							// replies, so the row shows the new state at once. This adapter's own
							// onSuccess and onError do nothing.
							users.get(clickPosition).setHidden(false);
							presenter.unfollow(userId, users.get(clickPosition), UserListAdapter.this);
							refreshList();
						}// 未关注，点击关注
						else {
							users.get(clickPosition).setHidden(true);
							presenter.follow(userId, users.get(clickPosition), UserListAdapter.this);
							refreshList();
						}
					}
				} else {
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					intent.putExtra("into_type",1);
					context.startActivity(intent);
				}
			}
		});
		holder.toastView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the position that was stored on the prompt by the follow-button click.
				final int clickPosition = (Integer) v.getTag();
				holderCopy.toastView.setVisibility(View.GONE);
				// Action 3 asks to delete the friend. It is sent only once the dialog is confirmed,
				// and its success resets the row to stranger (count 0) on the device.
				NoTitleTwoButtonDialog twoButtonDialog = new NoTitleTwoButtonDialog(context);
				twoButtonDialog.setMessageText("确定删除该好友吗？");
				twoButtonDialog.setButtonColors(R.color.text_mgreen_5dc215,R.color.text_lblack_999999);
				twoButtonDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
					@Override
					public void onConfirm() {
						presenter.sendFriendRequest(users.get(clickPosition), 3L, null , new FriendRequestManager.FriendRequestCallback() {
							@Override
							public void onSuccess() {
								users.get(clickPosition).setCount(0L);
								refreshList();
							}

							@Override
							public void onFailure(String s) {

							}
						});
					}
				});
			}
		});
		return convertView;
	}

	/**
	 * Both follow callbacks do nothing, because the row was already updated before the request was
	 * sent.
	 */
	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(String errorMessage) {
	}

	/**
	 * Called by AddFriendDialog with the entered message. It sends action 0 for the row at
	 * selectedPosition. Success sets count to 1, which hides the button and shows the pending
	 * notice, and failure shows the server's message in a toast.
	 */
	@Override
	public void onConfirm(String message) {
		presenter.sendFriendRequest(users.get(selectedPosition), 0L, message, new FriendRequestManager.FriendRequestCallback() {
			@Override
			public void onSuccess() {
				users.get(selectedPosition).setCount(1L);
				refreshList();
			}

			@Override
			public void onFailure(String message) {
				ToastUtil.show(context,message);
			}
		});
	}

	class UserHolder {
		/** 个性签名 */
		private TextView signView;
		/** 关注数目 */
		private TextView followNumView;
		/** 声音数目 */
		private TextView audioNumView;
		/** 取消关注/未关注。 */
		private ImageView followButton;
		private ImageView playStateView;
		/** 头像 */
		private CircleImageView headView;
		private RelativeLayout itemLayout;
		/** 用户名 */
		private TextView nameView;
		/** 添加好友通知 */
		private TextView topicView;
		/** 删除好友提示 */
		private ImageView toastView;
	}

	//刷新列表
	private void refreshList() {
		// Rows are rebuilt from the items in users, which the handlers have already changed.
		notifyDataSetChanged();
	}
}
