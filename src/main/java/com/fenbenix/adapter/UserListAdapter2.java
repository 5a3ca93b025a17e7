/*
 * Shows a list of users, each row with avatar, name, signature and one action button whose look
 * and behavior depend on who the user is. Rows whose user id is -1 are blank placeholders; the
 * current user's own row hides every action. For users with userType 0 the button drives a friend
 * flow: add a friend through AddFriendDialog, or reveal a second button that removes the friend
 * after confirmation. For other user types it toggles following through the presenter. Server
 * results come back in callbacks that update the SongDetail item and call notifyDataSetChanged, so
 * the next bind shows the new state.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager.FollowCallback;
import com.fenbenix.collect.FriendRequestManager.FriendRequestCallback;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.customview.dialog.AddFriendDialog.OnConfirmListener;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog.ConfirmCallback;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter2.VoiceListPresenter;
import com.fenbenix.util.AppUtils;

import java.util.List;

/**
 * 用户列表的adapter
 */
public class UserListAdapter2 extends BaseAdapter implements OnConfirmListener {

	private List<SongDetail> items;
	private Context context;
	private VoiceListPresenter presenter;
	/**
	 * Row of the last action-button click; onConfirm reads it, so it must be set before
	 * AddFriendDialog is shown and stays -1 until the first click.
	 */
	private int clickedPosition = -1;

	public UserListAdapter2(Context context, List<SongDetail> items, VoiceListPresenter presenter,
			String neverUsed) {
		this.context = context;
		this.items = items;
		this.presenter = presenter;
	}

	@Override
	public int getItemViewType(int position) {
		// Items with user id -1 get type 1, which getView shows as an empty View (convertView when
		// one is passed in).
		return items.get(position).getUserId() == -1 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType returns, so ListView recycles placeholder
		// views and user rows separately.
		return 2;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids are not stable when items change.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only type 0 rows are inflated and bound; every other type gets an empty View.
		switch (getItemViewType(position)) {
		case 0:
			ViewHolder viewHolder;
			// A fresh row gets its child views looked up once and stored in a ViewHolder tag;
			// recycled rows reuse that holder.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.itemview_userpublic, null);
				viewHolder.friendLayout = (RelativeLayout) convertView.findViewById(R.id.rl_friend);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
				viewHolder.signText = (TextView) convertView.findViewById(R.id.tv_user_sign);
				viewHolder.actionText = (TextView) convertView.findViewById(R.id.tv_user_action);
				viewHolder.headImage = (CircleImageView) convertView.findViewById(R.id.iv_user_head);
				viewHolder.actionButton = (ImageView) convertView.findViewById(R.id.btn_user_action);
				viewHolder.toastButton = (ImageView) convertView.findViewById(R.id.btn_toast);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			SongDetail user = items.get(position);
			// Resets to the default head first so a recycled row never keeps the previous user's
			// picture; a non-empty URL then loads over it.
			viewHolder.headImage.setImageResource(R.drawable.ic_public_mr_headpicture);
			if (user.getHeadUrl() != null && user.getHeadUrl().length() > 0) {
				viewHolder.headImage.setTag(user.getHeadUrl());
				ImageLoader.getInstance().displayImage(user.getHeadUrl(), viewHolder.headImage, R.drawable.ic_public_mr_headpicture);
			}
			viewHolder.nameText.setText(user.getNickName());
			viewHolder.signText.setText(user.getSignature());
			// The current user's own row: the avatar badge follows the current user's online
			// state, with 0 meaning no badge.
			if (user.getUserId() == AppApplication.currentUser.getId()) {
				// 当前用户本人：隐藏操作按钮，头像右下角标识取决于当前用户状态
				if (AppApplication.currentUser.getOnlineState() == 0) {
					viewHolder.headImage.setDrawableBottom_right(0);
				} else {
					viewHolder.headImage.setDrawableBottom_right(R.drawable.icon_vlarge);
				}
				viewHolder.actionText.setVisibility(View.GONE);
				viewHolder.actionButton.setVisibility(View.GONE);
				viewHolder.toastButton.setVisibility(View.GONE);
			} else {
				// userType 0 takes the friend flow: friendState 0 shows the add-friend icon, 1
				// shows the text label instead of the button, and any other value shows the
				// already-friend icon.
				if (user.getUserType() == 0) {
					viewHolder.actionButton.setVisibility(View.VISIBLE);
					viewHolder.headImage.setDrawableBottom_right(0);
					if (user.getFriendState() == 0 ) {
						viewHolder.actionButton.setVisibility(View.VISIBLE);
						viewHolder.actionText.setVisibility(View.GONE);
						viewHolder.toastButton.setVisibility(View.GONE);
						viewHolder.actionButton.setImageResource(R.drawable.icon_my_add_friend_btn);
					} else if(user.getFriendState() == 1 ) {
						viewHolder.actionButton.setVisibility(View.GONE);
						viewHolder.actionText.setVisibility(View.VISIBLE);
						viewHolder.toastButton.setVisibility(View.GONE);
					}else {
						viewHolder.actionText.setVisibility(View.GONE);
						viewHolder.toastButton.setVisibility(View.GONE);
						viewHolder.actionButton.setImageResource(R.drawable.icon_my_already_friend_btn);
					}
				} else {
					// Other user types take the follow flow: the avatar carries the badge, and the
					// button icon comes from isFollowed.
					viewHolder.toastButton.setVisibility(View.GONE);
					viewHolder.actionText.setVisibility(View.GONE);
					viewHolder.actionButton.setVisibility(View.VISIBLE);
					viewHolder.headImage.setDrawableBottom_right(R.drawable.icon_vlarge);
					if (user.isFollowed()) {
						viewHolder.actionButton.setImageResource(R.drawable.icon_my_already_follow_btn);
					} else {
						viewHolder.actionButton.setImageResource(R.drawable.icon_my_add_follow_btn);
					}
				}
			}

			 // The tag carries the row position into the click handler, because the listener is
			 // created again on every bind.
			 viewHolder.actionButton.setTag(position);
			 viewHolder.actionButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// A user who is not logged in, or whose id is 0, is sent to LoginActivity with
					// into_type 1 and nothing else happens.
					if(!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getId()){
						Intent intent = new Intent();
						intent.setClass(context, LoginActivity.class);
						intent.putExtra("into_type",1);
						context.startActivity(intent);
						return;
					}
					
					int position = (int) v.getTag();
					// Saved for requestFriend, which runs later from the dialog callback with no
					// position passed in.
					clickedPosition = position;
					if (items.get(position).getUserType() == 0) {
						if(items.get(position).getFriendState() == 0){
							    viewHolder.toastButton.setVisibility(View.GONE);
							    new AddFriendDialog(context, UserListAdapter2.this).show();
							}else if(items.get(position).getFriendState() == 2){
								viewHolder.toastButton.setTag(position);
								if (viewHolder.toastButton.getVisibility() == View.GONE) {
									viewHolder.toastButton.setVisibility(View.VISIBLE);
								} else
									viewHolder.toastButton.setVisibility(View.GONE);
							}
					} else {
						// The branch is chosen by isFollowing, while both callbacks below set
						// isFollowed, which is what getView reads for the icon. Errors are
						// ignored, so a failed call leaves the row unchanged.
						if (items.get(position).isFollowing()) {
							presenter.unfollow(AppApplication.currentUser.getId(),
									items.get(position), new FollowCallback() {

								@Override
								public void onSuccess() {
									items.get(position).setFollowed(false);
									notifyDataSetChanged();
								}

								@Override
								public void onError(String result) {
								}
							});
						} else {
							presenter.follow(AppApplication.currentUser.getId(), items.get(position),
									new FollowCallback() {

								@Override
								public void onSuccess() {
									items.get(position).setFollowed(true);
									notifyDataSetChanged();
								}

								@Override
								public void onError(String result) {
								}
							});
						}
					}
				}
			});
			 viewHolder.toastButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						// Reads the position the friendState 2 branch stored on this button.
						int position = (int) view.getTag();
						viewHolder.toastButton.setVisibility(View.GONE);
						// Request type 3 goes out only after the user confirms in the dialog.
						final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(context);
						dialog.setMessageText("确定删除该好友吗？");
						dialog.setButtonColors(R.color.text_mgreen_5dc215,R.color.text_lblack_999999);
						dialog.setConfirmCallback(new ConfirmCallback() {
							
							@Override
							public void onConfirm() {
								// Sends no message with the request; on success friendState 0
								// makes the next bind show the add-friend icon again. Failures
								// change nothing.
								presenter.sendFriendRequest(items.get(position), 3, null, new FriendRequestCallback() {
									@Override
									public void onSuccess() {
										items.get(position).setFriendState(0);
										UserListAdapter2.this.notifyDataSetChanged();
									}

									@Override
									public void onFailure(String result) {
									}
								});
							}
						});
					}
				});
			break;
		default:
			// Placeholder rows reuse any view passed in, which is always a blank View because
			// recycling keeps view types apart.
			if (convertView == null) {
				convertView = new View(context);
			}
			break;
		}
		return convertView;
	}

	class ViewHolder {
		private RelativeLayout friendLayout;
		private TextView nameText;
		private TextView signText;
		private TextView actionText;
		private CircleImageView headImage;
		private ImageView actionButton;
		private ImageView toastButton;
	}

	@Override
	public void onConfirm(String message) {
		requestFriend(message);
	}

	/**
	 * 发起添加请求
	 * 
	 * @param message
	 *            打招呼内容
	 */
	private void requestFriend(String message) {
		// Sends request type 0 with the greeting for the row saved in clickedPosition; on success
		// friendState 1 swaps the button for the text label, and on failure the server's result
		// text is shown as a toast.
		presenter.sendFriendRequest(items.get(clickedPosition), 0, message, new FriendRequestCallback() {
			@Override
			public void onSuccess() {
				items.get(clickedPosition).setFriendState(1);
				notifyDataSetChanged();
			}

			@Override
			public void onFailure(String result) {
				ToastUtil.show(context, result);
			}
		});
	}
}
