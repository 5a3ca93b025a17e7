/*
 * Shows a list of SongDetail items as rows with a logo, title, description, two counts, a follow
 * icon and a live icon, and lets the user follow, unfollow or open a live broadcast from a row.
 * getView recycles row views through a ViewHolder stored in the view tag and rebinds every field
 * on each call. A click on the follow icon first passes the login check, then asks the presenter
 * to follow or unfollow. On success it flips the item's hidden flag, posts the item on the default
 * EventBus and redraws the list.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;
import com.fenbenix.collect.FollowManager.FollowCallback;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.presenter3.ModeSettingsPresenter;
import com.fenbenix.util.AppUtils;

import java.util.List;

public class TransceiverListAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Read on every bind and changed in place by the follow callbacks, so the adapter and whoever
	 * passed it in share the same items.
	 */
	private List<SongDetail> transceivers;

    private ModeSettingsPresenter followPresenter;

    private DisplayOptions displayOptions;
	
	public TransceiverListAdapter(Context context, List<SongDetail> transceivers, ModeSettingsPresenter followPresenter) {
        this.context = context;
        this.transceivers = transceivers;
        this.followPresenter = followPresenter;
        this.displayOptions=ImageLoader.getInstance().buildOptions(R.drawable.ic_public_mr_headpicture );
	}

	@Override
	public int getCount() {
		return transceivers.size();
	}

	@Override
	public Object getItem(int position) {
		return transceivers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with an item if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		final ViewHolder holder;
		
		// A null convertView means there is no recycled row, so the row is inflated and its child
		// views are looked up once and cached in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_transceiver_list, null);
			holder.logo = (CircleImageView) convertView.findViewById(R.id.transceiverLogo);
			holder.name = (TextView) convertView.findViewById(R.id.transceiverName);
			holder.description = (TextView) convertView.findViewById(R.id.transceiverDescription);
			holder.memberCount = (TextView) convertView.findViewById(R.id.txttransceiverMemberCount);
			holder.trends = (TextView) convertView.findViewById(R.id.txttransceiverTrends);
			holder.publicIcon = (ImageView) convertView.findViewById(R.id.transceiverIsPublic);
			holder.liveIcon = (ImageView) convertView.findViewById(R.id.iv_live_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// reload the logo only when its address differs from the one already shown
		if(transceivers.get(position).getSubtitle()!=null && !transceivers.get(position).getSubtitle().equals(holder.logo.getTag())){
			holder.logo.setTag(transceivers.get(position).getSubtitle());
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(transceivers.get(position).getSubtitle()),holder.logo,displayOptions);
		}
		// Set on every bind, whatever the logo address, so recycled rows always get this badge.
		holder.logo.setDrawableBottom_right(R.drawable.icon_vlarge);
		holder.name.setText(transceivers.get(position).getTitle());
		
		// An empty hash shows the fixed placeholder text instead of a blank line.
		if (transceivers.get(position).getHash().length() > 0) {
			holder.description.setText(transceivers.get(position).getHash());
		} else {
			holder.description.setText("暂无描述");
		}
		
		// Appending "" turns the number into text; passing an int to setText would be read as a
		// string resource id.
		holder.memberCount.setText(transceivers.get(position).getSize()+"");
		holder.trends.setText(transceivers.get(position).getEndTime()+"");
		
		// A true hidden state draws the followed icon, and false draws the add-follow icon; the
		// click handler uses the same flag to choose unfollow or follow.
		if (transceivers.get(position).isHiddenState()) {
			holder.publicIcon.setImageResource(R.drawable.btn_public_followed);
		} else {
			holder.publicIcon.setImageResource(R.drawable.icon_my_add_follow_btn);
		}

		// Only rows whose last position is 0 show the live icon. Its listener is set again on each
		// bind because the view may be recycled from another row.
		if (transceivers.get(position).getLastPosition()==0) {
			holder.liveIcon.setVisibility(View.VISIBLE);
			holder.liveIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent();
					Live live=new Live();
					live.setUserId(transceivers.get(position).getId());
					intent.putExtra("live",live);
					intent.setClass(context, LiveBroadcastActivity.class);
					context.startActivity(intent);
				}
			});
		}else {
			holder.liveIcon.setVisibility(View.GONE);
		}

		// The row position goes into the tag so that the click handler reads the index of the row
		// this view is bound to now.
		holder.publicIcon.setTag(position);
		holder.publicIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops before reading the current user id when the login screen has been started.
				if(redirectToLoginIfNeeded())return;
				final int position = (Integer) v.getTag();

				if (transceivers.get(position).isHiddenState()) {

					followPresenter.unfollow(AppApplication.currentUser.getUserId(),transceivers.get(position), new FollowCallback() {
						
						@Override
						public void onSuccess() {
							// The flag changes only after the presenter reports success. onError
							// leaves the item and the icon as they were.
							transceivers.get(position).setHidden(false);
							EventBus.getDefault().post(transceivers.get(position));
							notifyDataSetChanged();
						}
						
						@Override
						public void onError(String errorInfo) {}

					});

				} else {

					followPresenter.follow(AppApplication.currentUser.getUserId(),transceivers.get(position), new FollowCallback() {
						
						@Override
						public void onSuccess() {
							transceivers.get(position).setHidden(true);
							EventBus.getDefault().post(transceivers.get(position));
							notifyDataSetChanged();
						}
						
						@Override
						public void onError(String errorInfo) {}

					});

				}
				
			}
		});
		
		return convertView;
	}

	/**
	 * Returns true after starting the login screen when AppUtils.isLoggedIn is false or the user id
	 * is zero; callers must stop handling the click in that case.
	 */
	private boolean redirectToLoginIfNeeded(){
		// Starts as true and becomes false only when the user is logged in with a non-zero id.
		boolean redirect=true;
		if(!AppUtils.isLoggedIn || 0==AppApplication.currentUser.getUserId()){
			Intent intent = new Intent();
			intent.putExtra("into_type", 1);
			intent.setClass(context, LoginActivity.class);
			context.startActivity(intent);
		}else {
			redirect=false;
		}
		return redirect;
	}
	/**
	 * Caches the child views of one inflated row so that rebinding skips findViewById.
	 */
	class ViewHolder {
		private CircleImageView logo;
		private TextView name;
		private TextView description;
		private TextView memberCount;
		private TextView trends;
		private ImageView publicIcon;
		private ImageView liveIcon;  //直播

	}

}
