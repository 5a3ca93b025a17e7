/*
 * Shows favorite albums as rows of circular covers with titles, and opens LocalAlbumListActivity
 * for the tapped album. Rows are recycled through AlbumViewHolder. getView picks a cover source
 * from each item's author field and attaches a click listener that looks the item up again by
 * position when tapped.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.LocalAlbumListActivity;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.util.AppUtils;

import java.util.List;

public class DeviceAlbumAdapter extends BaseAdapter {
	private Context context;
	private List<FavoriteItem> albums = null;

	@Override
	public Object getItem(int position) {
		return getAlbum(position);
	}

	public DeviceAlbumAdapter(Context context, List<FavoriteItem> albums) {
		this.context = context;
		this.albums = albums;
	}

	@Override
	public int getCount() {
		return (albums != null) ? albums.size() : 0;
	}

	public FavoriteItem getAlbum(int position) {
		// Returns null when no list was supplied; getCount reports 0 in that case, so getView is
		// not reached for a null list.
		return (albums != null) ? albums.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		if (convertView == null) {
			holder = new AlbumViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_device_album_cover, null);
			holder.coverView = (CircleImageView) convertView.findViewById(R.id.iv_album_pic);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_album_name);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_localalbum_ltem);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
			
		FavoriteItem album = getAlbum(position);
		// The author field carries the cover image path. A null path falls back to the bundled
		// default icon; otherwise the path is turned into a URL by AppUtils.toImageUrl and loaded
		// asynchronously into the cover view.
		if(album.getAuthor() == null){
			holder.coverView.setImageResource(R.drawable.icon_my_collect_default);
		}else{
			Log.d("DeviceHomePageGridViewA",album.getAuthor());
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(album.getAuthor()),
					holder.coverView);
		}

		if(album != null){
			holder.nameView.setText(album.getTitle());
		}else{
			holder.nameView.setText("默认专辑");
		}
		
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, LocalAlbumListActivity.class);
				// The FavoriteItem goes into the Intent under the albumType key, which compiles
				// only because it is Serializable or Parcelable; dataFrom is fixed at 0 for this
				// adapter.
				intent.putExtra("albumType", getAlbum(position));
				intent.putExtra("dataFrom", 0);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	
	class AlbumViewHolder {
		CircleImageView coverView;
		TextView nameView;
		LinearLayout itemLayout;
	}

}
