/*
 * Shows the albums of one dissertation in a pull-to-refresh list, with a back button and a player
 * view in the title. page starts at 1; a pull-down resets it, load-more increments it, and both
 * then call reload so that requestData asks the presenter for that page. The answer stored in
 * albums becomes a load state, and each build or reuse of the content rebuilds the adapter from
 * presenter.mergeItems(page, albums). Tapping a row opens AlbumDetailActivity for that album.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.adapter.AlbumItemAdapter;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.model.Album;
import com.fenbenix.presenter.ItemListPresenter;
import com.fenbenix.j.detail.PagedView;
import com.fenbenix.util.StatusBarUtils;

import java.util.List;

/**
 * Screen listing the albums of one dissertation, paged through the pull-to-refresh list; the
 * presenter reports back through showAlbums and showError.
 */
public class SpecialAlbumActivity extends FrameBaseActivity implements PagedView
{
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private PlayerViewLinearLayout playerView;
	
	private AlbumItemAdapter adapter;
	private ItemListPresenter presenter;
	private TextView titleView;
	private long dissertationId;
	
	/**
	 * Current page, counted from 1; requestData, refreshContent and mergeItems all read it.
	 */
	private int page = 1;
	private List<Album> albums;

	@Override
	public Activity getActivity() 
	{
		return this;
	}
	
	@Override
	protected void initData() 
	{
		presenter = new ItemListPresenter(this,this);
		// The launching intent must carry dissertation_id as a long extra; it is read once here,
		// before the first request.
		dissertationId = getIntent().getExtras().getLong("dissertation_id");
	}

	@Override
	protected View createTitleView(LayoutInflater inflater) 
	{
		View titleView = inflater.inflate(R.layout.layout_goback_common, null);
		// 设置状态栏背景颜色
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		this.titleView = (TextView)titleView.findViewById(R.id.textView1);
		Button back_button = (Button) titleView.findViewById(R.id.btn_albumlistback);
		back_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				SpecialAlbumActivity.this.finish();
				
			}
		});
		playerView = (PlayerViewLinearLayout) titleView.findViewById(R.id.pv_albumlist);
		return  titleView;
	}

	@Override
	protected View createContentView()
	{
		View view = View.inflate(this, R.layout.mainpage_trendsfragment_subscribe, null);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		listView = (PullableListView)view.findViewById(R.id.trendsFollowList);
		listView.setDivider(getResources().getDrawable(R.color.sep_smblack_eeeeee));
		listView.setDividerHeight(2);
		
		setupRefresh();
		setupAdapter();
		return view;
	}

	@Override
	protected void refreshContent() 
	{
		// The list gets the current page and the presenter's page count so it can decide whether
		// more pages remain.
		listView.setPageInfo(page,(int)presenter.getPageCount());
		setupAdapter();
	}
	
	private void setupAdapter()
	{
		// A new adapter is built on every call instead of updating the old one, from whatever the
		// presenter merges for the current page and albums.
		adapter = new AlbumItemAdapter(this, presenter.mergeItems(page,albums));
		listView.setAdapter(adapter);
		// Reports the pull as finished after every rebuild, whether it came from a refresh or a
		// load-more.
		refreshLayout.refreshFinish(0);
		if(albums != null && albums.size()>0)
		{
			titleView.setText(albums.get(0).getCoverUrl());
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				Album album = (Album) parent.getItemAtPosition(position);
				Intent intent = new Intent(SpecialAlbumActivity.this,AlbumDetailActivity.class);
				intent.putExtra("album", album);
				// With CLEAR_TOP, an AlbumDetailActivity already in the task is brought forward
				// and the activities above it are removed, so a second copy does not stack up.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 205);
			}
		});
	}
	
	private void setupRefresh()
	{
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() 
		{
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) 
			{
				// A refresh rewinds both counters: the presenter's lastReqTime to 0 and this screen's
				// page to 1.
				presenter.setLastReqTime(0);
				page = 1;
				// reload() runs the load cycle again, which calls requestData and so requests the
				// new page.
				contentLayout.reload();
			}
			
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
			{
				// Load-more keeps the presenter's lastReqTime and only advances page, e.g. from 2
				// to 3.
				page++;
				contentLayout.reload();
			}
		});
	}

	  @Override
	  protected void onDestroy() 
	  {
	    super.onDestroy();
	    playerView.release();
	  }
	  
	  @Override
		protected void requestData() 
		{
			// Fetches the current page; the answer comes back in showAlbums or showError.
			presenter.loadAlbums(page,dissertationId);
		}
	
	@Override
	public void showAlbums(List<Album> albums, int page, int pageCount) {
		this.albums = albums;
		// A null list becomes error, an empty one empty and any other list success; the page and
		// pageCount arguments are not read, because this.page already tracks the page.
		setLoadState(resolveState(albums));
	}

	@Override
	public void showError(int state) {
		// Status 504 shows the error state; every other status falls back to the empty state.
		if(state == 504){
			setLoadState(FrameLoadLayout.LoadState.error);
		}else {
			setLoadState(FrameLoadLayout.LoadState.empty);
		}
	}
}
