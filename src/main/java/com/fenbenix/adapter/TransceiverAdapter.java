/*
 * Lists SongDetail entries as rows with a logo, title, description, a count and an icon, and lets
 * a logged-in user send a friend request from a row. The icon depends on getCount: 0 shows an add
 * icon, 1 hides it and shows the wait text, and other values show an already-added icon. Clicking
 * the add icon stores the row in selectedIndex and opens an AddFriendDialog with the adapter as
 * its listener. onConfirm passes the text to the presenter; on success the entry's count becomes 1
 * and the list redraws.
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
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter3.ModeSettingsPresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.util.List;

public class TransceiverAdapter extends BaseAdapter implements AddFriendDialog.OnConfirmListener{

	private List<SongDetail> list;
	private Context context;
	private DisplayOptions displayOptions;
	/**
	 * Stays -1 until the first add click; sendFriendRequest and its callback index the list with
	 * it, so a confirm must follow a click.
	 */
	private int selectedIndex = -1;
	private ModeSettingsPresenter presenter;

	public TransceiverAdapter(Context context, List<SongDetail> list, ModeSettingsPresenter presenter) {
		super();
		this.context = context;
		this.list = list;
		this.presenter = presenter;
		// Uses the default head picture as placeholder, shared by all logo loads.
		displayOptions = ImageLoader.getInstance().buildOptions(
				R.drawable.ic_public_mr_headpicture);
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		TransceiverViewHolder holder = null;
		// A new row is inflated and its views are looked up once; the holder then rides in the
		// view's tag for reuse.
		if (null == convertView) {
			
			holder = new TransceiverViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_transceiver_list, null);
			holder.logoView = (CircleImageView)convertView.findViewById(R.id.transceiverLogo);
			holder.nameView = (TextView)convertView.findViewById(R.id.transceiverName);
			holder.descView = (TextView)convertView.findViewById(R.id.transceiverDescription);
			holder.waitView = (TextView)convertView.findViewById(R.id.tv_wait);
			holder.memberCountView = (TextView)convertView.findViewById(R.id.txttransceiverMemberCount);
			holder.trendsView = (TextView)convertView.findViewById(R.id.txttransceiverTrends);
			holder.publicIcon = (ImageView)convertView.findViewById(R.id.transceiverIsPublic);
			convertView.setTag(holder);
		} else {
			holder = (TransceiverViewHolder) convertView.getTag();
		}

			
			// The logo view's tag remembers the path last loaded into it, so rebinding a row with
			// the same path skips a new load; a null path starts no load.
			if (null != list.get(position).getSubtitle() && !list.get(position).getSubtitle().equals(holder.logoView.getTag())) {
				holder.logoView.setTag(list.get(position).getSubtitle());
				ImageLoader.getInstance()
						.displayImage(
								AppUtils.toImageUrl(list.get(position).getSubtitle()),
								holder.logoView, displayOptions);
			}
			// A positive getBitrate shows the icon_vlarge badge and puts the fans icon beside the
			// count; zero or less uses the friend icon instead.
			if (list.get(position).getBitrate()>0) {
				holder.logoView.setDrawableBottom_right(R.drawable.icon_vlarge);
				Drawable drawable= context.getResources().getDrawable(com.clickcoo.fenbenix.R.drawable.icon_circle_fans);
				// setCompoundDrawables draws each drawable at its bounds, so they are set to its
				// minimum size first; without this the icon would have empty bounds and not
				// appear.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.memberCountView.setCompoundDrawables(drawable,null,null,null);
			} else {
				holder.logoView.setDrawableBottom_right(0L);
				Drawable drawable= context.getResources().getDrawable(com.clickcoo.fenbenix.R.drawable.icon_circle_friend);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.memberCountView.setCompoundDrawables(drawable,null,null,null);
			}
			holder.memberCountView.setText(StringUtils.formatCount(list.get(position).getScore()));
			
			holder.nameView.setText(list.get(position).getTitle());
			// getHash must be non-null here; an empty value shows the placeholder 暂无描述.
			if (list.get(position).getHash().length()>0) {
				holder.descView.setText(list.get(position).getHash());
			} else {
				holder.descView.setText("暂无描述");
			}
			holder.trendsView.setText(""+list.get(position).getEndTime());


			if (list.get(position).getCount()==0) {
				holder.publicIcon.setVisibility(View.VISIBLE);
				holder.waitView.setVisibility(View.GONE);
				holder.publicIcon.setImageResource(R.drawable.icon_my_add_friend_btn);
			} else if (list.get(position).getCount()==1){
					holder.publicIcon.setVisibility(View.GONE);
					holder.waitView.setVisibility(View.VISIBLE);
			} else {
				holder.publicIcon.setVisibility(View.VISIBLE);
				holder.waitView.setVisibility(View.GONE);
				holder.publicIcon.setImageResource(R.drawable.icon_my_already_friend_btn);
			}
			// The position is stored on the icon and read back from the clicked view, so a
			// recycled icon always acts for the row it was last bound to.
			holder.publicIcon.setTag(position);
			holder.publicIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// checkLoggedIn opens the login page and returns true when the user is not
					// logged in, so the click does nothing more; only a count of 0 opens the
					// dialog.
					if (!checkLoggedIn()){
						int index = (int)v.getTag();
						selectedIndex =index;
						if (list.get(index).getCount()==0) {
							new AddFriendDialog(context, TransceiverAdapter.this).show();
						}
					}
				}
			});

		return convertView;
	}

	@Override
	public void onConfirm(String content) {
		sendFriendRequest(content);
	}

	private void sendFriendRequest(String content){
		// Sends for the entry at selectedIndex with 0L as the second argument. onSuccess sets its
		// count to 1, so on redraw the icon hides and the wait text shows; failures change
		// nothing.
		presenter.sendFriendRequest(list.get(selectedIndex), 0L, content, new FriendRequestManager.FriendRequestCallback() {
			@Override
			public void onSuccess() {
				list.get(selectedIndex).setCount(1L);
				notifyDataSetChanged();
			}

			@Override
			public void onFailure(String message) {
			}
		});
	}


	/**
	 * 检查登录，未登录时打开登录页
	 * @return 未登录时为 true
	 */
	private boolean checkLoggedIn(){
		// This returns true, and opens the login page, when AppUtils.isLoggedIn is false or the
		// user id is 0. It throws if currentUser is null.
		if((!AppUtils.isLoggedIn || 0L == AppApplication.currentUser.getUserId())){
			Intent intent = new Intent();
			intent.putExtra("into_type", 1);
			intent.setClass(context, LoginActivity.class);
			context.startActivity(intent);
			return true;
		}
		return false;
	}

	/**
	 * Holds one row's child views, kept in the row's tag.
	 */
	class TransceiverViewHolder {

		private CircleImageView logoView;
		private TextView nameView;
		private TextView descView;
		private TextView memberCountView;
		private TextView trendsView;
		private ImageView publicIcon;
		private TextView waitView;
	}
}
