/*
 * Shows a list of albums, titled by the "name" extra or by a fixed title chosen from the "type"
 * extra, loaded once through a ShareCallback presenter. The presenter delivers results to
 * showAlbums, which appends them to the albums list that the adapter also holds. Tapping an item
 * opens AlbumDetailActivity when requestType is 1 and PayAlbumDetailActivity otherwise, passing
 * the tapped album.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.MyBuyAlbumAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.model.Album;
import com.fenbenix.j.detail.ShareCallback;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 更多专辑榜单
 * 
 */
public class MoreBuyAlbumListActivity extends Activity implements AlbumCallbacks.Sender {

	private TextView titleText;
	private ImageView backImage;
	private ListView albumListView;

	private int listType;
	private String title;
	private AlbumCallbacks.Sync albumPresenter;
	private List<Album> albums = new ArrayList<Album>();
	private MyBuyAlbumAdapter albumAdapter;
	private EasyLayerFrameLayout layerLayout;
	private int requestType;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buyalbumlist_more);
		StatusBarUtils.setStatusBarColor(this, 0xffffffff);
		// Missing extras default to type -1 and requestType 0; both go straight into the load
		// call.
		listType = getIntent().getIntExtra("type", -1);
		name = getIntent().getStringExtra("name");
		requestType = getIntent().getIntExtra("requestType", 0);
		initViews();
		albumPresenter = new ShareCallback(this, ScreenUtil.createMoreAlbumListModel(this));
		// One load for the current user's id with the fixed arguments 0L, 1 and 20; this class
		// makes no further load calls.
		albumPresenter.load(requestType, AppApplication.currentUser.getUserId(), listType, 0L, 1, 20);
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_morebuyalbumlist_title);
		backImage = (ImageView) findViewById(R.id.iv_morebuyalbumlist_back);
		albumListView = (ListView) findViewById(R.id.lv_morebuyalbumlist_content);
		layerLayout = (EasyLayerFrameLayout) findViewById(R.id.laudlistsparelayout);
		// A non-null name always wins; otherwise types 1, 2 and 3 pick fixed titles and any other
		// type leaves title null.
		if (name == null) {
			if (listType == 1) {
				title = "今日特推";
			} else if (listType == 2) {
				title = "重磅精品";
			} else if (listType == 3) {
				title = "最新上架";
			}
			titleText.setText(title);
		} else {
			titleText.setText(name);
		}
		albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (requestType == 1) {
					Intent intent = new Intent(MoreBuyAlbumListActivity.this, AlbumDetailActivity.class);
					// position indexes albums directly, which is the same list the adapter shows,
					// so item and album stay aligned.
					intent.putExtra("album", (Serializable) albums.get(position));
					startActivity(intent);
				} else {
					Intent intent = new Intent(MoreBuyAlbumListActivity.this, PayAlbumDetailActivity.class);
					intent.putExtra("album", (Serializable) albums.get(position));
					startActivity(intent);
				}
			}

		});
		backImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public void showAlbums(List<Album> loadedAlbums) {
		// Results are appended, never replaced; an empty result still shows the content layer and
		// creates the adapter.
		if (loadedAlbums.size() > 0) {
			albums.addAll(loadedAlbums);
		}
		layerLayout.showContent();
		if (albumAdapter == null) {
			// The adapter is created once over the same list instance, so later addAll plus
			// notifyDataSetChanged refreshes it; the 1 is passed as is.
			albumAdapter = new MyBuyAlbumAdapter(MoreBuyAlbumListActivity.this, albums, 1);
			albumListView.setAdapter(albumAdapter);
		} else {
			albumAdapter.notifyDataSetChanged();
		}
	}
}
