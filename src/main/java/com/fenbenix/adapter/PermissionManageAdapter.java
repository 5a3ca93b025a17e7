/*
 * Shows DetailInfo entries as rows with a circular avatar, a name and an optional VIP badge.
 * getView recycles rows through PermissionViewHolder and rebinds all three views from the entry at
 * that position.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.DetailInfo;
import com.fenbenix.util.AppUtils;

import java.util.List;

public class PermissionManageAdapter extends BaseAdapter {
	private Context context;
	private List<DetailInfo> permissions;

	public PermissionManageAdapter(Context context, List<DetailInfo> permissions) {
		this.context = context;
		this.permissions = permissions;
	}

	@Override
	public int getCount() {
		return (permissions != null) ? permissions.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null and getItemId always returns 0, so callers must read entries
		// from their own list rather than through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PermissionViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PermissionViewHolder();
			convertView = View.inflate(context, R.layout.itemview_permissionmanage, null);
			viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.civ_permissionmanage_avatar);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_permissionmanage_name);
			viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_isvip);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PermissionViewHolder)convertView.getTag();
		}
		
		DetailInfo detailInfo = permissions.get(position);
		// A width above 0 shows the badge. Both branches set the visibility, so a recycled row
		// never keeps the badge of a previous entry.
		if (detailInfo.getWidth() > 0) {
			viewHolder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.vipIcon.setVisibility(View.GONE);
		}
		// The avatar path from getUrl is turned into a URL by AppUtils.toImageUrl and loaded
		// asynchronously into the view.
		ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(detailInfo.getUrl()), viewHolder.avatarView);
		viewHolder.nameView.setText(detailInfo.getTitle());
		return convertView;
	}

	class PermissionViewHolder {
		private CircleImageView avatarView;
		private TextView nameView;
		private ImageView vipIcon;
	}

}
