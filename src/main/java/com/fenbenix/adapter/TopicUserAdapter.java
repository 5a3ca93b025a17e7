/*
 * Lists users of a topic with head, name, signature and one action icon whose look and effect
 * depend on getBitrate, getCount and the hidden flags of each SongDetail. A tap on the action icon
 * opens AddFriendDialog, toggles a per-row delete button, or follows or unfollows through the
 * BookRequester. Add-friend and delete-friend requests also go through the BookRequester. The
 * position being acted on is passed by the view tags and, for AddFriendDialog, by pendingPosition,
 * which onConfirm reads. Successful replies update the local SongDetail and redraw the list; an
 * add-friend failure is posted to the Handler.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.SongDetail;
import com.fenbenix.j.callback.BookRequester;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题用户列表的adapter
 */
public class TopicUserAdapter extends BaseAdapter implements AddFriendDialog.OnConfirmListener{
	/**
	 * Replaced in the constructor by the caller's list, so both sides share the same list object.
	 */
	private List<SongDetail> users = new ArrayList<SongDetail> ();
	private Context context;
	private BookRequester friendPresenter;
	/**
	 * Receives message 400 with the error text when an add-friend request fails; it may be null.
	 */
	private Handler handler;

	/**
	 * Position of the last tapped action icon, -1 until the first tap; onConfirm reads it, and its
	 * request callbacks read it again when they run.
	 */
	private int pendingPosition = -1;

	public TopicUserAdapter(List<SongDetail> users, Context context,
							BookRequester presenter, Handler handler) {
		this.users = users;
		this.context = context;
		this.handler = handler;
		this.friendPresenter = presenter;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.itemview_topicuser_list, null);
			viewHolder.head = (CircleImageView) convertView
					.findViewById(R.id.iv_topicuser_head);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.tv_username);
			viewHolder.sign = (TextView) convertView
					.findViewById(R.id.tv_topicsign);
			viewHolder.actionText = (TextView) convertView
					.findViewById(R.id.tv_topicaction);
			viewHolder.actionIcon = (ImageView) convertView
					.findViewById(R.id.iv_topicaction);
			viewHolder.toastButton = (ImageView) convertView
					.findViewById(R.id.btn_toast);
			

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		SongDetail user = users.get(position);
		// The head image is loaded only for a non-null, non-empty getSubtitle.
		if(user.getSubtitle()!=null&&user.getSubtitle().length()>0){
			ImageLoader.getInstance().displayImage(user.getSubtitle(),
					viewHolder.head);
		}
		
		viewHolder.name.setText(user.getTitle());
		viewHolder.sign.setText(user.getHash());
		
		//用户列表中自己目前还没有互动按钮
		if(user.getId()==AppApplication.currentUser.getUserId()){
			// The current user's own row has no action icon; getBitrate above 0 adds the corner
			// mark.
			viewHolder.actionIcon.setVisibility(View.GONE);
			if(user.getBitrate()>0){
				viewHolder.head.setDrawableBottom_right(R.drawable.icon_square_mark);
			}
			else{
				viewHolder.head.setDrawableBottom_right(0);
			}
		}
		//处理非好友的关注的几种状态
		else if(user.getBitrate()==0){
			// getBitrate 0: getCount 0 shows the add-friend icon, 1 hides the icon and shows
			// actionText, and any other value shows the already-friend icon.
			viewHolder.actionIcon.setVisibility(View.VISIBLE);
			viewHolder.head.setDrawableBottom_right(0);
			if(user.getCount()==0){
				viewHolder.actionText.setVisibility(View.GONE);
				viewHolder.actionIcon.setImageResource(R.drawable.icon_my_add_friend_btn);
			}else if(user.getCount()==1){
				viewHolder.actionIcon.setVisibility(View.GONE);
				viewHolder.actionText.setVisibility(View.VISIBLE);
			}else{
				viewHolder.actionText.setVisibility(View.GONE);
				viewHolder.actionIcon.setImageResource(R.drawable.icon_my_already_friend_btn);
			}
		}
		//好友的显示问吧状态
		else{
			// Non-zero getBitrate: corner mark, and isHidden picks the followed or the add-follow
			// icon.
			viewHolder.actionText.setVisibility(View.GONE);
			viewHolder.head.setDrawableBottom_right(R.drawable.icon_square_mark);
			viewHolder.actionIcon.setVisibility(View.VISIBLE);
			if(user.isHidden()){
				viewHolder.actionIcon.setImageResource(R.drawable.btn_public_followed);
			}
			else{
				viewHolder.actionIcon.setImageResource(R.drawable.icon_my_add_follow_btn);
			}
		}

		// toastButton's tag holds the position it was last bound to; a null tag or another
		// position hides it, e.g. a button shown for row 2 on a view now bound to row 9, while a
		// rebind to the same row keeps its visibility.
		if (!Integer.valueOf(position).equals(viewHolder.toastButton.getTag())) {
			viewHolder.toastButton.setVisibility(View.GONE);
		}
		viewHolder.toastButton.setTag(position);
		viewHolder.actionIcon.setTag(position);
		viewHolder.actionIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Actions need AppUtils.isLoggedIn and a non-zero user id; otherwise the login
				// screen opens with into_type 1.
				if(AppUtils.isLoggedIn&&0!=AppApplication.currentUser.getUserId()){
					// The position comes from the tag, not the getView argument, so it is the row
					// bound when the click happens.
					final int position = (Integer)v.getTag();
					pendingPosition = position;
					//非好友的加关注
					if(users.get(position).getBitrate()==0){
						// getCount 0 opens AddFriendDialog with this adapter as listener, which
						// leads to onConfirm; 2 toggles toastButton; 1 only redraws.
						if(users.get(position).getCount()==0) {
							new AddFriendDialog(context, TopicUserAdapter.this).show();
						}
						//弹出删除按钮
						else if(users.get(position).getCount()==2){
							viewHolder.toastButton.setTag(position);
							if(viewHolder.toastButton.getVisibility()==View.GONE){
								viewHolder.toastButton.setVisibility(View.VISIBLE);
							}
							else{
								viewHolder.toastButton.setVisibility(View.GONE);
							}
						}
						refresh();
					}
					else if(users.get(position).isHiddenState()){
						// isHiddenState true unfollows and false follows; success flips setHidden
						// and redraws, while onError leaves the row as it was.
						friendPresenter.unfollow(AppApplication.currentUser.getUserId(), users.get(position), new FollowManager.FollowCallback() {
							@Override
							public void onSuccess() {
								users.get(position).setHidden(false);
								refresh();
							}

							@Override
							public void onError(String msg) {

							}
						});
					}
					else{
						friendPresenter.follow(AppApplication.currentUser.getUserId(), users.get(position), new FollowManager.FollowCallback() {
							@Override
							public void onSuccess() {
								users.get(position).setHidden(true);
								refresh();
							}

							@Override
							public void onError(String msg) {

							}
						});
					}


				}else{
					Intent intent = new Intent();
					intent.putExtra("into_type", 1);
					intent.setClass(context, LoginActivity.class);
					context.startActivity(intent);
				}
			}
		});
		viewHolder.toastButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final int position = (Integer)v.getTag();
				// The button hides at once; the friend request with type 3 is sent only after the
				// confirmation dialog is confirmed.
				viewHolder.toastButton.setVisibility(View.GONE);
				// The dialog gets its message and two button colors before its confirm callback is
				// set.
				NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(context);
				dialog.setMessageText("确定删除该好友吗？");
				dialog.setButtonColors(R.color.text_mgreen_5dc215, R.color.text_lblack_999999);
				dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
					@Override
					public void onConfirm() {
						//这种情况是删除好友
						friendPresenter.sendFriendRequest(users.get(position), 3, null, new FriendRequestManager.FriendRequestCallback() {
							@Override
							public void onSuccess() {
								// Success resets the local count to 0, so the row shows
								// add friend again.
								users.get(position).setCount(0);
								refresh();
							}

							@Override
							public void onFailure(String msg) {

							}
						});
					}
				});
			}
		});
		return convertView;
	}

	private void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public void onConfirm(String msg) {
		// Type 0 sends the text entered in AddFriendDialog; success sets getCount to 1, so the row
		// shows actionText.
		friendPresenter.sendFriendRequest(users.get(pendingPosition), 0, msg, new FriendRequestManager.FriendRequestCallback() {
			@Override
			public void onSuccess() {
				users.get(pendingPosition).setCount(1);
				refresh();
			}

			@Override
			public void onFailure(String msg) {
				// Failures reach the UI only through the handler, as message 400 carrying the
				// error text.
				if (handler!=null) {
					Message message = handler.obtainMessage();
					message.what = 400;
					message.obj = msg;
					handler.sendMessage(message);

				}
			}
		});

	}

	/**
	 * adapter列表元素
	 * 
	 */
	class ViewHolder {
		private ImageView actionIcon,toastButton;
		private TextView name, sign, actionText;
		private CircleImageView head;

	}

}
