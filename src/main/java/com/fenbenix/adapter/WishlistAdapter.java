/*
 * Lists wish-list albums with a checkbox whose checked state is each album's locked flag. Tapping
 * the checkbox flips that flag, adds the album to selectedAlbums or removes it by id, then hands
 * the list to listener.onSelectionChanged. Row appearance is chosen by testing isFree, then isVip,
 * then isFinished. A free album shows its title as the price with a special-price badge, and a VIP
 * album shows its category with a hardcover badge. A finished album is dimmed to half alpha with
 * its checkbox hidden and the off-shelf layer shown. selectedAlbums can be supplied through the
 * setter and is otherwise created on the first selection.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.PlayCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 想听专辑列表
 *
 */
public class WishlistAdapter extends BaseAdapter {
	private Context context;
	private List<Album> albums;
	private PlayCallbacks.Sender listener;
	/**
	 * Stays null until setSelectedAlbums is called or the first album is checked.
	 */
	private List<Album> selectedAlbums;


	public WishlistAdapter(Context context, List<Album> albums, PlayCallbacks.Sender listener){
		this.context = context;
		this.albums = albums;
		this.listener =listener;
	}

	public void setSelectedAlbums(List<Album> selectedAlbums){
		this.selectedAlbums = selectedAlbums;
	}

	public List<Album> getSelectedAlbums(){
		return selectedAlbums;
	}

	@Override
	public int getCount() {
		return albums != null ? albums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Always null; callers must use the album list they passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WishlistViewHolder holder;
		if (convertView == null) {
			holder = new WishlistViewHolder();
			convertView = View.inflate(context, R.layout.itemview_wishlist, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.riv_wishlist_icon);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_wishlist_select);
			holder.title = (TextView) convertView.findViewById(R.id.tv_wishlist_title);
			holder.listenCount = (TextView) convertView.findViewById(R.id.tv_wishlist_listencount);
			holder.description = (TextView) convertView.findViewById(R.id.tv_wishlist_desc);
			holder.price = (TextView) convertView.findViewById(R.id.tv_wishlist_newprice);
			holder.stateText = (TextView) convertView.findViewById(R.id.tv_wishlist_state);
			holder.badge = (ImageView) convertView.findViewById(R.id.iv_wishlist_albumicon);
			holder.updateDot = (ImageView) convertView.findViewById(R.id.iv_wishlist_updatedots);
			//下架
			holder.root = (RelativeLayout) convertView.findViewById(R.id.rl_wishlist_item);
			holder.offRoot = (RelativeLayout) convertView.findViewById(R.id.rl_isOff);
			convertView.setTag(holder);
		}else {
			holder = (WishlistViewHolder) convertView.getTag();
		}

		final Album album = albums.get(position);
		// Restored from the album on every bind so a recycled checkbox never shows another album's
		// state.
		holder.checkBox.setChecked(album.isLocked());
		if (album.getShareUrl() != null && album.getShareUrl().length() > 0) {
			ImageLoader.getInstance().displayImage(album.getShareUrl(), holder.cover);
		}
		holder.listenCount.setText(album.getRank() + "");
		holder.title.setText(album.getAuthor());
		holder.description.setText(album.getBanner());

		// The branches are exclusive and tested in this order, so an album that is both free and
		// finished is drawn as free.
		if (album.isFree()) {
			holder.root.setAlpha(1);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.offRoot.setVisibility(View.GONE);
			holder.badge.setVisibility(View.VISIBLE);
			holder.price.setText("" + album.getTitle() );
			holder.badge.setImageResource(R.drawable.icon_album_specialprice);
		}else if (album.isVip()) {
			holder.root.setAlpha(1);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.offRoot.setVisibility(View.GONE);
			holder.badge.setVisibility(View.VISIBLE);
			holder.price.setText(album.getCategory() + "");
			holder.badge.setImageResource(R.drawable.icon_mybuyalbumlable_hardcover);
		}else if (album.isFinished()) {
			holder.root.setAlpha(0.5f);
			holder.checkBox.setVisibility(View.GONE);
			holder.offRoot.setVisibility(View.VISIBLE);
			holder.price.setText(album.getCategory() + "");
		}else {
			holder.root.setAlpha(1);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.offRoot.setVisibility(View.GONE);
			holder.price.setText(album.getCategory() + "");
			holder.badge.setVisibility(View.GONE);
		}

		// Finished albums hide the state text; for others, play count 1 shows the serializing
		// string and 2 the finished string.
		if (album.isFinished()) {
			holder.stateText.setVisibility(View.GONE);
		}else {
			holder.stateText.setVisibility(View.VISIBLE);
			if (album.getPlayCount() == 1) {
				holder.stateText.setText(R.string.paid_album_serialize);
			}else if (album.getPlayCount() == 2) {
				holder.stateText.setText(R.string.paid_album_finished);
			}
		}

		// 更新
		if (album.getUserId() > 0) {
			// The update dot is shown for any positive user id.
			holder.updateDot.setVisibility(View.VISIBLE);
		}else {
			holder.updateDot.setVisibility(View.GONE);
		}

		// A final copy of the holder is needed so the anonymous listener below can use it.
		final WishlistViewHolder captured = holder;
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The toggle follows the album's flag, not the checkbox's state, and then sets the
				// checkbox to match.
				if (!album.isLocked()) {
					album.setLocked(true);
					if (selectedAlbums == null) {
						selectedAlbums = new ArrayList<Album>();
					}
					selectedAlbums.add(album);
					captured.checkBox.setChecked(true);
                } else {
					album.setLocked(false);
					captured.checkBox.setChecked(false);
					// Entries are matched by album id rather than by object, so a different
					// instance of the same album is also removed.
					for (int i = 0; i < selectedAlbums.size() ; i++) {
						if (selectedAlbums.get(i).getId() == album.getId()) {
							selectedAlbums.remove(i);
						}
					}
                }
				// The same list instance is passed each time, so the receiver sees later changes
				// made by this adapter.
				listener.onSelectionChanged(selectedAlbums);
			}
		});
		return convertView;
	}

	class WishlistViewHolder {
		private ImageView cover;
		private CheckBox checkBox;
		private TextView title, listenCount, description, price, stateText;
		private ImageView badge;
		private ImageView updateDot;
		//下架
		private RelativeLayout root, offRoot;
	}

}
