/*
 * Shows a friend list built from SongDetail records plus header rows, and manages friend requests
 * per row. A record with id -1 draws a header; any other record draws a friend row whose action
 * button follows getCount: 2 is mutual friend, 1 is a pending request, anything else is add
 * friend. A single add opens AddFriendDialog, whose confirm returns to onConfirm and uses the
 * selectedPosition stored by the click. requestAllPending queues every addable record and sends
 * one request. Clicks on a row are forwarded to the Handler as message 207 carrying the position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.NameInfo;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThirdPlatformFriendsAdapter extends BaseAdapter implements AddFriendDialog.OnConfirmListener{
	private Context context;
	private ArrayList<SongDetail> friends = new ArrayList<SongDetail>();
	private AvatarClickListener avatarClickListener;
	private Handler handler;
	
	/**
	 * Keyed by a record's getUrl value; rows that match get a phone contact label instead of their
	 * sign text.
	 */
	private Map<String, NameInfo> phoneContacts;
	
	private FriendRequestManager friendRequestHelper;
	/**
	 * Filled by requestAllPending. While it is non-empty, sendFriendRequest targets its first
	 * entry and the success path leaves row counts alone.
	 */
	private List<SongDetail> pendingFriends = new ArrayList<SongDetail>();
	/**
	 * Position of the last action button click; it stays -1 until then, and sendFriendRequest
	 * needs it set whenever pendingFriends is empty.
	 */
	private int selectedPosition = -1;

	public ThirdPlatformFriendsAdapter(ArrayList<SongDetail> friends,Context context,Map<String, NameInfo> phoneContacts,Handler handler){
		this.friends = friends;
		this.context = context;
		this.handler = handler;
		this.phoneContacts = phoneContacts;
		
		avatarClickListener=new AvatarClickListener();
		friendRequestHelper = new FriendRequestManager(context);
	}
	
	@Override
	public int getCount() {
		return this.friends.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.friends.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public int getItemViewType(int position) {
		// Header rows are marked by id -1. With two view types declared, the ListView recycles
		// only rows of the same type, so the getTag casts below match the layout.
		if(friends.get(position).getId() == -1)
			return 1;
		else return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		FriendViewHolder holder = null;
		RecommendHolder recommendHolder = null;

		switch (getItemViewType(position)) {
		case 1:
			if (convertView == null) {
				recommendHolder = new RecommendHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.layout_thirdplatfrom_request, null);
				recommendHolder.recommendText = (TextView) convertView
						.findViewById(R.id.tv_recommendusertext);
				convertView.setTag(recommendHolder);
			} else {
				recommendHolder = (RecommendHolder) convertView.getTag();
			}
			recommendHolder.recommendText.setText("大家也喜欢");
			break;
		case 0:
			if (convertView == null) {
				holder = new FriendViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.itemview_thirdplatformfriends, null);
				holder.layoutRoot = (RelativeLayout) convertView
						.findViewById(R.id.layout_circlememberlayout);
				holder.avatarView = (CircleImageView) convertView
						.findViewById(R.id.iv_circlemember);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_circlemembername);
				holder.actionButton = (Button) convertView
						.findViewById(R.id.btn_user_action);
				holder.toastButton = (Button) convertView.findViewById(R.id.btn_toast);
				holder.signView = (TextView) convertView
						.findViewById(R.id.tv_circlemembersign);
				convertView.setTag(holder);
			} else {
				holder = (FriendViewHolder) convertView.getTag();
			}
			final SongDetail friend = this.friends.get(position);
			// The sign line first shows getHash; a phone contact match further down replaces it.
			holder.signView.setText(friend.getHash() + "");
			holder.nameView.setText(StringUtils.toHalfWidth(friend.getTitle()));
			final FriendViewHolder clickHolder = holder;
			// The extra button starts hidden on every bind. Only a click on a mutual-friend row's
			// action button shows it, and that click also stores the position in its tag, which
			// this listener reads.
			holder.toastButton.setVisibility(View.GONE);
			
			holder.toastButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final int position = (Integer) v.getTag();
					clickHolder.toastButton.setVisibility(View.GONE);
					// Sends request type 3 with an empty message for that record. On success its
					// count is set to 0 and the rows are redrawn; on failure the message is shown.
					friendRequestHelper.sendFriendRequest(AppApplication.currentUser.getUserId(), friends.get(position), 3L, "", pendingFriends, new FriendRequestManager.FriendRequestCallback() {
						
						@Override
						public void onSuccess() {
							friends.get(position).setCount(0L);
							ThirdPlatformFriendsAdapter.this.notifyDataSetChanged();
						}
						
						@Override
						public void onFailure(String message) {
							ToastUtil.showToast(context, message);
						}
					});
				}
			});
			
			//账号本身
			if(AppApplication.currentUser.getUserId() == friend.getId()){
				// The signed-in user's own row has no action button.
				holder.actionButton.setVisibility(View.GONE);
			} else {
				holder.actionButton.setVisibility(View.VISIBLE);
				if (friend.getCount() == 2L) {
					//互为好友
					holder.actionButton.setText("");
					holder.actionButton.setBackgroundResource(R.drawable.icon_my_already_friend_btn);
				} else if (friend.getCount() == 1L) {
					// 我向对方发出申请
					holder.actionButton.setText("等待验证");
					holder.actionButton.setBackgroundResource(0);
				} else {
					//添加好友
					holder.actionButton.setText("");
					holder.actionButton.setBackgroundResource(R.drawable.icon_my_add_friend_btn);
				}
			}
			// The position lives in the tag, so the listener reads the row the button belongs to
			// at click time, even after the view is recycled.
			holder.actionButton.setTag(position);
	        holder.actionButton.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                // Requires login and a nonzero user id, otherwise opens LoginActivity with
	                // into_type 1. Count 0 opens the add dialog, count 2 toggles the extra button,
	                // and a pending row does nothing.
	                if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
	                	
	    				int position = (Integer) v.getTag();
	    				selectedPosition = position;
	    				if(friends.get(position).getCount() == 0L){
	    					AddFriendDialog dialog = new AddFriendDialog(context, ThirdPlatformFriendsAdapter.this);
	    					dialog.show();
	    				}else if (friends.get(position).getCount() == 2L){
	    					clickHolder.toastButton.setTag(position);
	    					if (clickHolder.toastButton.getVisibility() == View.GONE) {
	    						clickHolder.toastButton.setVisibility(View.VISIBLE);
	                        } else {
	                        	clickHolder.toastButton.setVisibility(View.GONE);
	                        }
	    				}
	                } else {
	                    Intent intent = new Intent();
	                    intent.setClass(context, LoginActivity.class);
	                    intent.putExtra("into_type", 1);
	                    context.startActivity(intent);
	                }
	            }
	        });
			String nickname = friend.getUrl();
			// Relabels the row only when the contact map gives a non-empty name for this record's
			// getUrl; otherwise the getHash text stays.
			if(nickname != null && phoneContacts != null && phoneContacts.size() > 0) {
				String tips = "";
				if(phoneContacts.get(nickname) != null)
					tips = phoneContacts.get(nickname).getName();
				if(tips != null && tips.length() > 0){
					holder.signView.setVisibility(View.VISIBLE);
					holder.signView.setText("手机联系人 :  "
							+ tips);
				}
			}
			// Sets the default avatar first so a recycled row never keeps another person's
			// picture. ImageLoader replaces it when getSubtitle holds a non-empty URL, which is
			// also stored as the tag.
			holder.avatarView
					.setImageResource(R.drawable.ic_public_mr_headpicture);

			if (friend.getSubtitle() != null && friend.getSubtitle().length() > 0) {
				holder.avatarView.setTag(friend.getSubtitle());
				ImageLoader.getInstance().displayImage(friend.getSubtitle(), holder.avatarView, R.drawable.ic_public_mr_headpicture);
			}
			// A getBitrate of 1 or more adds the bottom-right badge; anything lower clears it.
			if (friend.getBitrate() >= 1) {
				holder.avatarView.setDrawableBottom_right(R.drawable.friend_statue_logo);
			} else {
				holder.avatarView.setDrawableBottom_right(0);
			}
			holder.layoutRoot.setTag(position);
			holder.layoutRoot.setOnClickListener(avatarClickListener);
			break;
		default:
			break;
		}
		return convertView;
	}
	
	@Override
	public void onConfirm(String requestMsg) {
		sendFriendRequest(requestMsg);
	}
	
	private void sendFriendRequest(String requestMsg) {
		// Targets the first queued record during a bulk request, else the row last clicked, and
		// sends request type 0 with the given message.
		SongDetail u = pendingFriends.size() > 0 ? pendingFriends.get(0) : friends.get(selectedPosition);
		
		friendRequestHelper.sendFriendRequest(AppApplication.currentUser.getUserId(), u, 0L, requestMsg, pendingFriends, new FriendRequestManager.FriendRequestCallback() {
			
			@Override
			public void onSuccess() {
				// Only a single-row request marks its row pending (count 1) here; bulk requests
				// already set count 1 in requestAllPending before sending.
				if (pendingFriends.size() <= 0) {
                    friends.get(selectedPosition).setCount(1L);
                    ThirdPlatformFriendsAdapter.this.notifyDataSetChanged();
                }
			}
			
			@Override
			public void onFailure(String message) {
				// A duplicate-request error is handled like a success; any other failure is shown
				// as a toast.
				if (message.equals("您已经发送过此请求")) {
					if (pendingFriends.size() <= 0) {
                        friends.get(selectedPosition).setCount(1L);
                        ThirdPlatformFriendsAdapter.this.notifyDataSetChanged();
					}
				} else {
					ToastUtil.showToast(context, message);
				}
			}
		});
	}
	
	public void requestAllPending() {
        // Example: counts [2, 0, 1, 0] turn rows 1 and 3 to 1 and queue them. The list is redrawn
        // once, then a single sendFriendRequest call with the greeting goes to row 1's record,
        // with the queue passed along.
        for (int index = 0; index < friends.size(); index++) {
            if (friends.get(index).getCount() == 0L) {
                pendingFriends.add(friends.get(index));
                friends.get(index).setCount(1L);
            }
        }
        this.notifyDataSetChanged();
        if (pendingFriends.size() > 0) {
            sendFriendRequest("交个朋友吧~");
        }
    }

	class FriendViewHolder {
		// 联系人视图根布局
		private RelativeLayout layoutRoot;
		// 联系人头像
		private CircleImageView avatarView;
		// 联系人姓名
		private TextView nameView;
		// 添加好友按钮
		private Button actionButton;
		private Button toastButton;
		private TextView signView;
	}
	
	class RecommendHolder {
		private TextView recommendText;
	}
	
	// 点击联系人条目
	class AvatarClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// The position comes from the root layout's tag set in getView.
			int position = (Integer) arg0.getTag();
			
			// Without a handler, row clicks are ignored.
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = 207;
				msg.obj = position;
				handler.sendMessage(msg);
			}
		}
	}
}
