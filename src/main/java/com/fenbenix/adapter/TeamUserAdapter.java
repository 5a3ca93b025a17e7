/*
 * Builds one row per SongDetail for a team member list: a head image from getSubtitle, a name from
 * getTitle and a role from getTag. ItemListHolder receives the same list.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.SongDetail;

import java.util.List;

public class TeamUserAdapter extends ItemListHolder<SongDetail> {
	
	private List<SongDetail> members;
	private Context context;
	
	public TeamUserAdapter(Context context, List<SongDetail> data) {
		super(data);
		this.context = context;
		members = data;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and the passed convertView is never reused.
		convertView = LayoutInflater.from(context).inflate(R.layout.itemview_payalbum_teamuser, null);
		CircleImageView headImage = (CircleImageView) convertView.findViewById(R.id.image_user_head);
		TextView name = (TextView) convertView.findViewById(R.id.tv_username);
		TextView character = (TextView) convertView.findViewById(R.id.tv_character);
		
		SongDetail item = members.get(position);
		// The default head image is set first, so it shows while loading or when the address is
		// null or empty. It is also passed to the loader.
		headImage.setImageResource(R.drawable.ic_public_mr_headpicture);
		if(item.getSubtitle() != null && item.getSubtitle().length() > 0){
			ImageLoader.getInstance().displayImage(item.getSubtitle(), headImage, R.drawable.ic_public_mr_headpicture);
		}
		name.setText(item.getTitle());
		character.setText(item.getTag());
		return convertView;
	}
}
