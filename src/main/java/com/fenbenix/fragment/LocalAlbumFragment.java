/*
 * Shows album types from AlbumDetailPresenter in a grid and opens LocalAlbumListActivity for the
 * tapped one. The base class builds the content view and drives loadData; the presenter answers
 * through onFavoriteList, which stores the list for the adapter and sets the load state, so the
 * grid stays empty until a successful result arrives.
 */
package com.fenbenix.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.LocalAlbumListActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.mvp.presenter.AlbumDetailPresenter;
import com.fenbenix.mvp.presenter.AlbumView;
import com.fenbenix.util.AppUtils;

import java.util.List;

// 本地 专辑
public class LocalAlbumFragment extends BaseLoadFragment implements AlbumView {

	private View rootView;
	private GridView gridView;
	private AlbumDetailPresenter presenter;
	private List<FavoriteItem> albums;
	private final int typeFirst = 0;
	private final int typeSecond = 1;
	private final int typeThird = 2;

	public LocalAlbumFragment() {
	}

	@Override
	protected void initData() {
		// The error views get a fixed image and text, and both action buttons are hidden.
		this.loadLayout.errorImage.setImageResource(R.drawable.icon_public_novoice);
		this.loadLayout.errorText.setText("暂无任何数据");
		this.loadLayout.noDataButton.setVisibility(View.GONE);
		this.loadLayout.refreshButton.setVisibility(View.GONE);
		presenter = new AlbumDetailPresenter(this, getContext());
	}

	@Override
	protected View createTitleView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected View createContentView() {
		rootView = this.layoutInflater.inflate(R.layout.fragment_deviceadd_localalbum, null, false);
		gridView = (GridView) rootView.findViewById(R.id.gv_localalbum_list);
		// 设置适配器
		gridView.setAdapter(new AlbumAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(getActivity(), LocalAlbumListActivity.class);
				// albums is non-null here, since the adapter reports no cells until a successful
				// result has set it. The tapped FavoriteItem is passed whole, with dataFrom set to
				// 1.
				intent.putExtra("albumType", albums.get(position));
				intent.putExtra("dataFrom", 1);
				startActivity(intent);
			}
		});
		return rootView;
	}

	@Override
	protected void onHandleMessage(Message message) {

	}

	@Override
	protected void loadData() {
		// Requests with fixed arguments; the reply arrives in onFavoriteList.
		presenter.loadAlbumTypes(AppApplication.currentUser.getUserId(), 1L, 20L, 0L);
	}

	@Override
	protected void onRetry() {

	}

	@Override
	public void onFavoriteList(Long allCount, List<FavoriteItem> items) {
		// allCount is not read. Only a success replaces albums; an empty or failed result leaves
		// albums untouched and just switches the load state.
		FrameLoadLayout.LoadState state = resolveLoadState(items);
		if (state == FrameLoadLayout.LoadState.success) {
			albums = items;
			// The grid is built by showLoadState on the first success, so it is not there yet then.
			if (gridView != null) {
				((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
			}
		}
		showLoadState(state);
	}

	class AlbumAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return albums != null ? albums.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			AlbumViewHolder holder = null;
			View contentView = convertView;
			if (contentView == null) {
				holder = new AlbumViewHolder();
				contentView = View.inflate(getActivity(), R.layout.itemview_device_album_cover, null);
				holder.nameView = (TextView) contentView.findViewById(R.id.tv_album_name);
				holder.coverView = (ImageView) contentView.findViewById(R.id.iv_album_pic);
				contentView.setTag(holder);
			} else {
				holder = (AlbumViewHolder) contentView.getTag();
			}
			FavoriteItem album = albums.get(position);
			// The text size is set on every bind, and the cover is chosen per item: the author
			// value goes through AppUtils.toImageUrl to ImageLoader, otherwise the default icon is
			// set so a recycled cell drops its old cover.
			holder.nameView.setTextSize(13);
			holder.nameView.setText(album.getTitle());
			if (album.getAuthor() != null) {
				ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(album.getAuthor()), holder.coverView);
			} else {
				holder.coverView.setImageResource(R.drawable.icon_my_collect_default);
			}
			return contentView;
		}

	}

	class AlbumViewHolder {
		private TextView nameView;
		private ImageView coverView;
	}
}
