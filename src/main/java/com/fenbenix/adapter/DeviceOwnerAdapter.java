/*
 * Builds the list of group members from which a device's new owner is chosen, with the current
 * owner moved to the top of the list. The current owner is the member whose join time equals
 * HomePageActivity.ownerId, and the same test in getView draws that row as disabled. Each member's
 * muted flag serves as the row's checked state. Tapping a row sets muted on that member and clears
 * it on every other member, then redraws the list, so after any tap exactly one row is checked.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.model.GroupMember;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 设备更换主人适配器
 *
 */

public class DeviceOwnerAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Filled by the constructor in display order; the list passed to the constructor is only
	 * iterated and is not kept.
	 */
	public List<GroupMember> owners = new ArrayList<GroupMember>();

	public DeviceOwnerAdapter(Context context, List<GroupMember> owners) {
		this.context = context;
		//将当前主人放在第一个位置
		for (GroupMember owner : owners) {
			// Each match is inserted at index 0, so if several members match, the last one found
			// ends up first.
			if (owner.getJoinTime() == HomePageActivity.ownerId) {
				this.owners.add(0, owner);
			}else {
				this.owners.add(owner);
			}
		}
	}

	@Override
	public int getCount() {
		return owners != null ? owners.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return owners.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OwnerViewHolder holder;
		if (convertView == null) {
			holder = new OwnerViewHolder();
			convertView = View.inflate(context, R.layout.itemview_device_alter_owner, null);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.rl_alterowner_item);
			holder.name = (TextView) convertView.findViewById(R.id.tv_mastername);
			holder.checkBox  = (CheckBox) convertView.findViewById(R.id.cb_select_status);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			holder.anchorIcon = (ImageView) convertView.findViewById(R.id.iv_isanchor);
			convertView.setTag(holder);
		}else {
			holder = (OwnerViewHolder) convertView.getTag();
		}

		GroupMember owner = owners.get(position);
		if (owner.getJoinTime() == HomePageActivity.ownerId) {
			holder.checkBox.setSelected(true);
			// A disabled view does not run its click listener on touch, so the current owner's row
			// cannot be picked even though a listener is attached below.
			holder.root.setEnabled(false);
			Drawable draw = context.getResources().getDrawable(R.drawable.sel_photoalbumchoose_unselect);
			holder.checkBox.setButtonDrawable(draw);
		}else {
			holder.root.setEnabled(true);
			Drawable draw = context.getResources().getDrawable(R.drawable.icon_device_alter_owner_select);
			holder.checkBox.setButtonDrawable(draw);
			holder.checkBox.setSelected(false);
		}
		holder.name.setText(owner.getNickname());

		// The anchor icon is shown for any non-zero last-active value.
		if (owner.getLastActive() == 0L) {
			holder.anchorIcon.setVisibility(View.GONE);
		}else {
			holder.anchorIcon.setVisibility(View.VISIBLE);
		}

		// The muted flag stands for the selection here; OwnerClickListener is the code in this
		// adapter that sets it.
		if (owner.isMuted()) {
			holder.checkBox.setChecked(true);
		}else {
			holder.checkBox.setChecked(false);
		}

		ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(owner.getAvatar()), holder.avatar);

		// A new listener is attached on each bind because a recycled row view may now be showing a
		// different position.
		holder.root.setOnClickListener(new OwnerClickListener(position));
		return convertView;
	}

	class OwnerViewHolder {

		private RelativeLayout root;
		private CircleImageView avatar;
		private TextView name;
		private CheckBox checkBox;
		private ImageView anchorIcon;
	}

	class OwnerClickListener implements View.OnClickListener {
		private int position;
		public OwnerClickListener(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View view) {
			// For example, with three members and position 1 tapped, the muted flags become false,
			// true, false; notifyDataSetChanged then redraws the checkboxes from those flags.
			for (int i = 0; i < owners.size(); i++) {
				if (position == i) {
					owners.get(i).setMuted(true);
				}else {
					owners.get(i).setMuted(false);
				}
			}
			notifyDataSetChanged();
		}
	}

}
