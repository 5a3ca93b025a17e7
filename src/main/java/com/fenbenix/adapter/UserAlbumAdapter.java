/*
 * Binds a list of Album objects to rows of the user home album layout, one row per position, and
 * keeps a view holder in each recycled view's tag. Each bind resets the cover to a default picture
 * before loading the album's image URL. It also uses getBeginTime to pick the count icon and to
 * show or hide the pay badge.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Album;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;

/**
 * 个人主页-》专辑adapter
 * 
 */
public class UserAlbumAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Kept by reference; the caller must call notifyDataSetChanged after changing it.
	 */
	private ArrayList<Album> albums;

	public UserAlbumAdapter(Context context, ArrayList<Album> albums) {
		this.context = context;
		this.albums = albums;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumHolder holder;
		// Child views are looked up only for a fresh view; a recycled view gets its holder back
		// from getTag.
		if (convertView == null) {
			holder = new AlbumHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_user_home_album, null);
			holder.signView = (TextView) convertView.findViewById(R.id.tv_album_sign);
			holder.subscribeNumView = (TextView) convertView.findViewById(R.id.tv_subscribe_num);
			holder.audioNumView = (TextView) convertView.findViewById(R.id.tv_album_audio_num);
			holder.headView = (ImageView) convertView.findViewById(R.id.iv_album_head);
			holder.collectLayout = (RelativeLayout) convertView.findViewById(R.id.rl_collect);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_album_name);
			holder.payView = (ImageView) convertView.findViewById(R.id.iv_album_pay);
			convertView.setTag(holder);
		} else {
			holder = (AlbumHolder) convertView.getTag();
		}
		Album album = albums.get(position);
		// Resetting first means a recycled row does not show the previous album's cover while
		// loading, or when this album has no image URL.
		holder.headView.setImageResource(R.drawable.ic_public_mr_headpicture);
		if (album.getShareUrl() != null && album.getShareUrl().length() > 0) {
			// 加载专辑图片
			ImageLoader.getInstance().displayImage(album.getShareUrl(), holder.headView);
		}
		// A beginTime of 2 shows the pay badge and the pay-number icon; any other value hides the
		// badge and uses the play-count icon.
		if(album.getBeginTime()==2){
			holder.payView.setVisibility(View.VISIBLE);
			Drawable drawable = context.getResources().getDrawable(R.drawable.icon_album_paynumber);
			// setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set
			// to the drawable's minimum size or it would not show.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			holder.subscribeNumView.setCompoundDrawables(drawable, null, null, null);
		}else {
			holder.payView.setVisibility(View.GONE);
			Drawable drawable = context.getResources().getDrawable(R.drawable.icon_play_count);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.subscribeNumView.setCompoundDrawables(drawable, null, null, null);
		}
		holder.signView.setText(album.getBanner());
		// Concatenating with "" turns the formatted count into the text that is shown.
		holder.subscribeNumView.setText(""+StringUtils.formatCount(album.getTotalCount()));
		holder.nameView.setText(album.getAuthor());
		holder.audioNumView.setText(""+StringUtils.formatCount(album.getRank()));
		return convertView;
	}

	class AlbumHolder {

		/** 专辑封面 */
		private ImageView headView;
		/** 专辑签名 */
		private TextView signView;
		/** 总播放量 */
		private TextView subscribeNumView;
		/** 声音数 */
		private TextView audioNumView;
		/** 专辑名 */
		private TextView nameView;
		private RelativeLayout collectLayout;
		/** 专辑收费 */
		private ImageView payView;

	}
}
