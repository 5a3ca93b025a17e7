/*
 * Binds SongDetail records as one of two row types: a friend row, or a recommendation hint row for
 * any item whose id is -1. Friend rows take the avatar URL from the subtitle, the name from the
 * title, the signature from the hash, the VIP badge from a bitrate of 1 or more, and the follow
 * state from hiddenState. A tap on the follow button calls follow or unfollow on the
 * BookmarkCallbacks.Sync callback and redraws the list, or opens LoginActivity when no user is
 * logged in.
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
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.AppUtils;

import java.util.List;

public class FriendAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is stored by reference, and the click handler changes its items in place.
	 */
	private List<SongDetail> items;
	private BookmarkCallbacks.Sync callback;

	public FriendAdapter(Context context , BookmarkCallbacks.Sync callback , List<SongDetail> items, String userPortraitPath)
	{
		this.context = context;		
		this.callback = callback ;
		this.items = items ;		
	}

	class FriendRowHolder {
		private RelativeLayout rootLayout;
		private TextView nameText;
		private TextView signText;
		private CircleImageView headImageView;
		private Button actionButton;
	}

	class RecommendHintHolder {
	}

	@Override
	public int getItemViewType(int position) {
		// An id of -1 selects type 1, the hint row, and any other id selects type 0; for example,
		// id 42 gives 0 and id -1 gives 1.
		return (items.get(position).getId() != -1) ? 0:1;
	}

	@Override
	public int getViewTypeCount() {
		// With two declared types, a recycled view handed to getView always comes from a row of
		// the same type, so the getTag cast matches the holder stored for that layout.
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FriendRowHolder  friendRowHolder = null ;
		RecommendHintHolder recommendRowHolder = null ;
		switch (getItemViewType(position)) {
		case 0:
			if (convertView == null) {
				friendRowHolder = new FriendRowHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.itemview_friend, null);
				friendRowHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_friend); 
				friendRowHolder.nameText = (TextView)convertView.findViewById(R.id.tv_user_name);
				friendRowHolder.signText = (TextView)convertView.findViewById(R.id.tv_user_sign);
				friendRowHolder.headImageView = (CircleImageView)convertView.findViewById(R.id.iv_user_head);
				friendRowHolder.actionButton = (Button)convertView.findViewById(R.id.btn_user_action);
				convertView.setTag(friendRowHolder);
			} else {
				friendRowHolder = (FriendRowHolder) convertView.getTag();
			}

			final SongDetail friend = items.get(position);
			// The default head picture is set first so a recycled row does not keep the previous
			// avatar while loading, or when the subtitle is empty.
			friendRowHolder.headImageView.setImageResource(R.drawable.ic_public_mr_headpicture);
			if(friend.getSubtitle()!= null && friend.getSubtitle().length() > 0 )
			{
				// The tag records the URL being loaded into this image view.
				friendRowHolder.headImageView.setTag(friend.getSubtitle());
				ImageLoader.getInstance().displayImageWithDefault(friend.getSubtitle(),friendRowHolder.headImageView,R.drawable.ic_public_mr_headpicture);
			}
			if(friend.getBitrate() >= 1)
			{
				friendRowHolder.headImageView.setDrawableBottom_right(R.drawable.icon_vlarge);
			}else {
				friendRowHolder.headImageView.setDrawableBottom_right(0);
			}

			

			friendRowHolder.nameText.setText(friend.getTitle());
			friendRowHolder.signText.setText(friend.getHash());
			// The button's enabled state follows isStarred; the click handler sets starred to
			// false, so after a tap and a redraw the button is disabled.
			if(friend.isStarred())
			{
				friendRowHolder.actionButton.setEnabled(true);
			} else {
				friendRowHolder.actionButton.setEnabled(false);
			}
			
			// The current user's own row hides the button; this reads AppApplication.currentUser,
			// which must be set whenever a friend row is bound.
			if (friend.getId()==AppApplication.currentUser.getUserId()){
				//初始化自己的页面时为0，即不显示关注按钮！
				friendRowHolder.actionButton.setVisibility(View.GONE);
				}
			else {  
				friendRowHolder.actionButton.setVisibility(View.VISIBLE);
				// hiddenState true shows the already-following image and false shows the
				// add-follow image; the text is cleared in both cases so only the image shows.
				if(friend.isHiddenState()){
					//已关注
					friendRowHolder.actionButton.setText("");
					friendRowHolder.actionButton.setBackgroundResource(R.drawable.icon_my_already_follow_btn);
				}else{
					friendRowHolder.actionButton.setText("");
					friendRowHolder.actionButton.setBackgroundResource(R.drawable.icon_my_add_follow_btn);
					
						}
						
				}
			
			// The position is stored on the button so the shared listener reads the row it belongs
			// to from the clicked view.
			friendRowHolder.actionButton.setTag(position);
			friendRowHolder.actionButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
        					// The follow action runs only when AppUtils.isLoggedIn is set and the
        					// current user id is not 0. Otherwise the login screen opens with
        					// into_type 1.
        					if(AppUtils.isLoggedIn&& 0 !=AppApplication.currentUser.getUserId()){ 
        
        					// The position is read from the tag set when this row was last bound.
        					int pos = (Integer)v.getTag();
							
							//改变状态
							if (!items.get(pos).isHiddenState()){
								//关注
								items.get(pos).setStarred(false);
								callback.follow(AppApplication.currentUser.getUserId(), items.get(pos), pos);
							}else {
								items.get(pos).setStarred(false);
							  //取消关注	
								callback.unfollow(AppApplication.currentUser.getUserId(), items.get(pos), pos);
							}
									
					   // Redrawing makes the disabled button and any changed follow state visible.
					   notifyDataSetChanged();
		                }else{
		                                // A logged-out user, or a current user id of 0, gets the
		                                // login screen instead of a follow call.
		                                Intent intent = new Intent();
									     intent.setClass(context, LoginActivity.class);
									     intent.putExtra("into_type", 1);
									     context.startActivity(intent);
					                        	}
						}
					});
            
			break;
		// The hint row has no data to bind; its holder is empty and only marks the recycled view.
		case 1:			
			if(convertView == null)
			{
				recommendRowHolder = new RecommendHintHolder() ;
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_part_recommenduser_hint, null);
				convertView.setTag(recommendRowHolder) ;
			}else {
				recommendRowHolder = (RecommendHintHolder)convertView.getTag();
			}
			break;
		default:
			break;
		}
		return convertView;
	}
}
