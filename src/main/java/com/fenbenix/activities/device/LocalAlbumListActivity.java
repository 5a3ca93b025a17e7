/*
 * Shows a grid of the device's offline albums for one album category passed in by the launching
 * screen, loaded through AlbumPresenter. initData reads the intent extras that the title, the
 * click handler and requestData depend on. requestData asks for the first page of up to 20 albums,
 * and onAlbumList stores them in the list the adapter reads. Tapping an album opens a detail
 * screen chosen by "dataFrom". When a detail screen started for result returns an album, its
 * duration value is copied onto the matching entry and the grid is redrawn.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.mvp.presenter.AlbumPresenter;
import com.fenbenix.mvp.presenter.AlbumListener;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备离线专辑列表
 */
public class LocalAlbumListActivity extends FrameBaseActivity implements AlbumListener {
    private GridView gridView;
    private AlbumAdapter adapter;
    private AlbumPresenter presenter;
    private List<Album> albumList;
    private FavoriteItem albumType; // 前页面专辑类型数据的子项数据
    private ArrayList<Audio> customAudioList;
    /**
     * -1 when the extra is absent; only 0, 1 and 2 lead anywhere, so with any other value a tap on
     * an album does nothing.
     */
    private int dataFrom; //判断跳转前页面
    private DevicePlayerViewLinearLayout playerView;
    /**
     * Tags detail-screen launches so onActivityResult can tell their replies apart.
     */
    private int requestCode = 100;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // createTitleView reads albumType.getTitle() and requestData reads albumType.getId(), so
        // the launching intent must carry "albumType".
        albumType = (FavoriteItem) getIntent().getSerializableExtra("albumType");
        dataFrom = getIntent().getIntExtra("dataFrom", -1);
        customAudioList = (ArrayList<Audio>) getIntent().getSerializableExtra("customAudioList");
        presenter = new AlbumPresenter(this, this);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_device_header, null);
        // 48dp is converted to pixels for the header height, e.g. 96 px on a density-2.0 screen.
        int titleHeight = DensityUtil.dip2px(this, 48.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
        view.setLayoutParams(params);
        TextView textTitle = (TextView) view.findViewById(R.id.tv_header_title);
        textTitle.setText(albumType.getTitle());
        Button btnBack = (Button) view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textTitle.setVisibility(View.VISIBLE);
        playerView = (DevicePlayerViewLinearLayout) view
                .findViewById(R.id.pv_common_player);
        playerView.refreshRevolveState();
        return view;
    }

    @Override
    protected View createContentView() {
        View view = View.inflate(this, R.layout.activity_localalbumlist, null);
        gridView = (GridView) view.findViewById(R.id.gv_localalbum_list);
        adapter = new AlbumAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dataFrom 1 opens the add-detail screen with the custom audio list and expects no
                // result; 0 and 2 both open the same detail screen for a result and pass dataFrom
                // on.
                if (dataFrom == 1) {
                    Intent intent = new Intent(LocalAlbumListActivity.this, LocalAlbumAddDetailActivity.class);
                    // position is always below albumList.size(), because the adapter's count is
                    // that size.
                    intent.putExtra("album", albumList.get(position));
                    intent.putExtra("customAudioList", customAudioList);
                    startActivity(intent);
                } else if (dataFrom == 0) {
                    Intent intent = new Intent(LocalAlbumListActivity.this, LocalAlbumDetailActivity.class);
                    intent.putExtra("album", albumList.get(position));
                    intent.putExtra("dataFrom", dataFrom);
                    startActivityForResult(intent, requestCode);
                } else if (dataFrom == 2) {
                    Intent intent = new Intent(LocalAlbumListActivity.this, LocalAlbumDetailActivity.class);
                    intent.putExtra("album", albumList.get(position));
                    intent.putExtra("dataFrom", dataFrom);
                    startActivityForResult(intent, requestCode);
                }
            }
        });
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not checked, so any reply to this request code that carries an intent is
        // applied.
        if (requestCode == this.requestCode && intent != null) {
            Album album = (Album) intent.getSerializableExtra("album");
            // The returned album must equal an entry in albumList, since indexOf would otherwise
            // return -1 and get would throw; only the duration value is copied across.
            albumList.get(albumList.indexOf(album)).setDuration(album.getDuration());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void requestData() {
        // Fixed request: page 1, page size 20, the category id and the device serial held
        // statically by HomePageActivity.
        presenter.loadAlbum(AppApplication.currentUser.getUserId(), 1l, 20l, albumType.getId(), HomePageActivity.deviceSerial);
    }

    @Override
    public void onAlbumList(List<Album> albums, Long totalCount) {
        // A null list means the load failed (error), an empty list means no albums (empty), and
        // anything else is success; e.g. 3 albums replace albumList and set success.
        if (albums == null || albums.isEmpty()) {
            if (albums != null && albums.isEmpty()) {
                setLoadState(FrameLoadLayout.LoadState.empty);
            } else {
                setLoadState(FrameLoadLayout.LoadState.error);
            }
        } else {
            // The list is replaced outright rather than appended, so a later call discards the
            // earlier albums.
            this.albumList = albums;
            setLoadState(FrameLoadLayout.LoadState.success);
        }
    }

    @Override
    public void onStatus(int currentState) {

    }

    /**
     * Reads albumList directly; getItem and getItemId return placeholders, so the click handler
     * indexes albumList itself.
     */
    class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albumList != null ? albumList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumViewHolder viewHolder;
            // A new cell is inflated and its views cached in a holder only when no recycled view
            // is offered.
            if (convertView == null) {
                viewHolder = new AlbumViewHolder();
                convertView = View.inflate(LocalAlbumListActivity.this, R.layout.itemview_localalbumlist, null);
                viewHolder.albumImage = (ImageView) convertView.findViewById(R.id.iv_album_item);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_localalbum_name);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_localalbumlist_count);
                viewHolder.stateView = (TextView) convertView.findViewById(R.id.tv_sameage_downstate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AlbumViewHolder) convertView.getTag();
            }
            Album album = albumList.get(position);
            Log.d("LocalAlbumAdapter", "album.getDownloadState():" + album.getDuration());
            // The duration field holds the download state here: 0 not downloaded, 1 downloading, 2
            // downloaded; any other value leaves the text a recycled cell already had.
            if (album.getDuration() == 0) {
                viewHolder.stateView.setText("未下载");
            } else if (album.getDuration() == 1) {
                viewHolder.stateView.setText("下载中");
            } else if (album.getDuration() == 2) {
                viewHolder.stateView.setText("已下载");
            }
            // The rank value fills the count label.
            viewHolder.countView.setText(album.getRank() + "");
            // With no share URL the image is not reloaded, so a recycled cell keeps its earlier
            // picture.
            if (album.getShareUrl() != null)
                ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(album.getShareUrl()), viewHolder.albumImage);
            // The author value fills the name label.
            viewHolder.nameView.setText(album.getAuthor());
            return convertView;
        }
    }

    class AlbumViewHolder {
        private ImageView albumImage;//专辑图片
        private TextView nameView, countView, stateView;  //专辑名字 下载专辑数量 下载情况
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the header's player view created in createTitleView.
        playerView.release();
    }

}
