/*
 * Lists SongDetail records as friend rows, with a recommendation hint row for any item whose id is
 * -1. On a friend row the action button's look depends on bitrate and count: count 2 means already
 * friends, count 1 means pending verification, and other counts mean add a friend or follow. A
 * hidden delete button follows the item's locked flag, and a tap on it calls confirmDelete. Adding
 * a friend opens an AddFriendDialog; the adapter is the dialog's listener, and onConfirm uses the
 * selectedPosition that the click saved beforehand.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.customview.dialog.AddFriendDialog.OnConfirmListener;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;

public class FriendListAdapter extends BaseAdapter implements OnConfirmListener {

	private Context context;
	/**
	 * When true, the action button is hidden on every friend row.
	 */
	private boolean isSelfPage;

	public FriendListAdapter(Context context, BookmarkCallbacks.Sync callback,
			ArrayList<SongDetail> items, SongDetail topUser, boolean selfPage) {
		this.context = context;
		this.callback = callback;
		this.items = items;
		this.topUser = topUser;
		this.isSelfPage = selfPage;
	}

	class FriendListHolder {
		private TextView commonFriendText;// 添加共同好友提示信息
		private RelativeLayout rootLayout;
		private TextView nameText;
		private TextView signText;
		private CircleImageView avatarView;
		private Button actionButton;
		private Button toastButton;
	}

	@Override
	public int getItemViewType(int position) {
		return (items.get(position).getId() != -1) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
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
		return position;
	}

	private ArrayList<SongDetail> items;
	private BookmarkCallbacks.Sync callback;
	private SongDetail topUser;
	/**
	 * The position of the last action tap, or -1 before any tap; onConfirm reads it, and it is set
	 * before the dialog is shown.
	 */
	private int selectedPosition = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FriendListHolder friendRowHolder = null;
		switch (getItemViewType(position)) {
		case 0:
			if (convertView == null) {
				friendRowHolder = new FriendListHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.itemview_friend, null);
				friendRowHolder.rootLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_friend);
				friendRowHolder.nameText = (TextView) convertView
						.findViewById(R.id.tv_user_name);
				friendRowHolder.signText = (TextView) convertView
						.findViewById(R.id.tv_user_sign);
				friendRowHolder.avatarView = (CircleImageView) convertView
						.findViewById(R.id.iv_user_head);
				friendRowHolder.actionButton = (Button) convertView
						.findViewById(R.id.btn_user_action);
				friendRowHolder.toastButton = (Button) convertView
						.findViewById(R.id.btn_toast);
				friendRowHolder.commonFriendText = (TextView) convertView
						.findViewById(R.id.tv_common_friend_count);
				convertView.setTag(friendRowHolder);
			} else {
				friendRowHolder = (FriendListHolder) convertView.getTag();
			}

			final SongDetail friend = items.get(position);
			// The default avatar is set before loading so a recycled row never shows the previous
			// user's picture.
			friendRowHolder.avatarView
					.setImageResource(R.drawable.ic_public_mr_headpicture);
			if (friend.getSubtitle() != null && friend.getSubtitle().length() > 0) {
				friendRowHolder.avatarView.setTag(friend.getSubtitle());
				ImageLoader.getInstance().displayImageWithDefault(friend.getSubtitle(),
						friendRowHolder.avatarView,
						R.drawable.ic_public_mr_headpicture);
			}
			if (friend.getBitrate() >= 1) {
				friendRowHolder.avatarView.setDrawableBottom_right(R.drawable.icon_vlarge);
			} else {
				friendRowHolder.avatarView.setDrawableBottom_right(0);
			}

			friendRowHolder.nameText.setText(friend.getTitle());
			friendRowHolder.signText.setText(friend.getHash());

			// The locked flag decides whether the delete button shows; action taps on a friend
			// with count 2 toggle this flag.
			if (friend.isLocked()) {
				friendRowHolder.toastButton.setVisibility(View.VISIBLE);
			} else {
				friendRowHolder.toastButton.setVisibility(View.GONE);
			}

			// The holder is captured so both listeners can change this row's buttons.
			final FriendListHolder capturedHolder = friendRowHolder;
			friendRowHolder.toastButton.setTag(position);
			friendRowHolder.toastButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// This reads the position tagged when the row was bound.
							int toastPos = (Integer) v.getTag();
							capturedHolder.toastButton.setVisibility(View.GONE);
							// The item captured at bind time is unlocked, then the callback gets
							// the position stored in the tag.
							friend.setLocked(false);
							callback.confirmDelete(toastPos);
						}
					});
			if (isSelfPage) {
				friendRowHolder.actionButton.setVisibility(View.GONE);
			} else {
				if (friend.getId() == AppApplication.currentUser.getUserId()) {
					// 初始化自己的页面时为0，即不显示关注按钮！
					friendRowHolder.actionButton.setVisibility(View.GONE);
				} else {
					friendRowHolder.actionButton.setVisibility(View.VISIBLE);
					// Enabled is reset here because the count 1 branch disables the button, and
					// rows are recycled.
					friendRowHolder.actionButton.setEnabled(true);
					// With a bitrate of 1 or more, count 2 shows the already-friend image and
					// other counts show the follow state; otherwise count 2 shows already-friend,
					// count 1 shows disabled pending text, and anything else shows add-friend.
					if (friend.getBitrate() >= 1) {
						if (friend.getCount() == 2) {
							friendRowHolder.actionButton.setText("");
							friendRowHolder.actionButton
									.setBackgroundResource(R.drawable.icon_my_already_friend_btn);
						} else {
							if (friend.isHiddenState()) {
								// 已关注
								friendRowHolder.actionButton.setText("");
								friendRowHolder.actionButton
										.setBackgroundResource(R.drawable.icon_my_already_follow_btn);
							} else {
								friendRowHolder.actionButton.setText("");
								friendRowHolder.actionButton
										.setBackgroundResource(R.drawable.icon_my_add_follow_btn);
							}
						}
					} else {
						if (friend.getCount() == 2) {
							friendRowHolder.actionButton.setText("");
							friendRowHolder.actionButton
									.setBackgroundResource(R.drawable.icon_my_already_friend_btn);
						} else if (friend.getCount() == 1) {
							// 等待验证
							friendRowHolder.actionButton.setText("等待验证");
							// Clearing the background lets the pending text show on a plain
							// button.
							friendRowHolder.actionButton.setBackgroundResource(0);
							friendRowHolder.actionButton.setEnabled(false);
						} else {
							friendRowHolder.actionButton.setText("");
							friendRowHolder.actionButton
									.setBackgroundResource(R.drawable.icon_my_add_friend_btn);
						}
					}
				}
			}
			friendRowHolder.actionButton.setTag(position);
			friendRowHolder.actionButton
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The login check runs first and returns, so nothing below runs for a
							// logged-out user or for a user id of 0.
							if (!AppUtils.isLoggedIn
									|| 0 == AppApplication.currentUser.getUserId()) {
								Intent intent = new Intent();
								intent.setClass(context, LoginActivity.class);
								intent.putExtra("into_type", 1);
								context.startActivity(intent);
								return;
							}
							int pos = (Integer) v.getTag();
							// Saved for onConfirm, which runs later when the dialog is confirmed.
							selectedPosition = pos;
							// 改变状态
							if (items.get(pos).getBitrate() >= 1) {
								// For an existing friend the tap only toggles locked, which shows
								// or hides the delete button after the redraw; for example, locked
								// false becomes true and the button appears.
								if (items.get(pos).getCount() == 2) {
									items.get(pos).setLocked(!items.get(pos).isLocked());
									capturedHolder.toastButton.setTag(pos);
									notifyDataSetChanged();
								} else {
									if (!items.get(pos).isHiddenState()) {
										// 关注
										items.get(pos).setStarred(false);
										callback.follow(
												AppApplication.currentUser.getUserId(),
												items.get(pos), pos);
									} else {
										items.get(pos).setStarred(false);
										// 取消关注
										callback.unfollow(
												AppApplication.currentUser.getUserId(),
												items.get(pos), pos);
									}
									notifyDataSetChanged();
								}
							} else {
								// Count 0 opens the add-friend dialog and count 2 toggles the
								// delete button; count 1 does nothing, and that button is disabled
								// anyway.
								if (items.get(pos).getCount() == 0) {
									new AddFriendDialog(context, FriendListAdapter.this).show();
								} else if (items.get(pos).getCount() == 2) {
									items.get(pos).setLocked(!items.get(pos).isLocked());
									capturedHolder.toastButton.setTag(pos);
									notifyDataSetChanged();
								}
							}
						}
					});

			// 共同好友个数提示信息
			if (friend.getUpdateTime() > 0	&& AppApplication.currentUser.getUserId() != friend.getId()) {
				// updateTime serves as the common-friend count and is shown only when it is above
				// 0 on another user's row; when topUser is some other user, rows with a bitrate of
				// 1 or more hide it.
				if (topUser != null
						&& topUser.getId() != AppApplication.currentUser.getUserId()) {
					if (friend.getBitrate() >= 1) {
						friendRowHolder.commonFriendText.setVisibility(View.GONE);
					} else {
						friendRowHolder.commonFriendText.setVisibility(View.VISIBLE);
					}
				} else {
					friendRowHolder.commonFriendText.setVisibility(View.VISIBLE);
				}
				// For example, an updateTime of 3 shows 你们有3个共同好友.
				friendRowHolder.commonFriendText.setText("你们有"
						+ friend.getUpdateTime()+ "个共同好友");
			} else {
				friendRowHolder.commonFriendText.setVisibility(View.GONE);
			}

			break;
		case 1:
			// The hint row is only inflated when no recycled view is given, and nothing is bound
			// to it.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.layout_part_recommenduser_hint, null);
			}
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public void onConfirm(String reason) {
		// Sends the reason entered in the dialog, with the item and position saved by the last
		// action tap, to the callback.
		callback.addFriend(AppApplication.currentUser.getUserId(), items.get(selectedPosition), reason, selectedPosition);
	}
}
