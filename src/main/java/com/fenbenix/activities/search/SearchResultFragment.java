/*
 * Shows the album tab of search results as a paged list loaded through ContentPresenter. The first
 * keyword comes from the "keywords" argument and later ones from searchKeyword, which resets the
 * list. The presenter reports back through onSuccess with one page of data, or through onFinish,
 * onResume2, onPause2 and showMessage. Scrolling to the end asks for the next page until
 * currentPage reaches pageCount, and a load-more footer shows loading or retry. Tapping an album
 * opens a detail screen for a result that can update that album's new flag.
 */
package com.fenbenix.activities.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.activities.album.PayAlbumDetailActivity;
import com.fenbenix.adapter.SubscribeRecommendedAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.ad.callback.AccountCallbacks;
import com.fenbenix.ad.callback.MessageCallback;
import com.fenbenix.j.presenter.ContentPresenter;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Map;

public class SearchResultFragment extends Fragment implements
		AdapterView.OnItemClickListener,AccountCallbacks.ResultView ,MessageCallback{
	private View rootView;
	private SubscribeRecommendedAdapter resultAdapter;
	private ArrayList<Album> albums = new ArrayList<Album>();
	private AccountCallbacks.ResultPresenter presenter;
	private EasyLayerFrameLayout layerLayout;
	private ListView resultList;
	private LoadMoreFooter footerView;
	/**
	 * currentPage and pageCount come from the latest onSuccess; pageCount 0 means no page has
	 * loaded yet.
	 */
	private int currentPage = 0;
	private long pageCount = 0;
	private String keyword;
	/**
	 * Set by onItemClick and read in onActivityResult to find the album that was opened.
	 */
	private int clickedPosition = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_search_list, null);
		resultList = (ListView) rootView.findViewById(R.id.lv_searchlist);
		layerLayout = (EasyLayerFrameLayout) rootView
				.findViewById(R.id.easy_layout);
		layerLayout.setNetWorkErrorView(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				presenter.search(keyword, false, true);
			}
		});
		// Adding a header before setAdapter makes the ListView wrap the adapter so that showFooter
		// can add and remove footers later; the empty header itself is removed at once.
		View headerView = new View(rootView.getContext());
		presenter = new ContentPresenter(this, ScreenUtil.createAlbumSearchPresenter(rootView.getContext()), this, rootView.getContext());
		resultAdapter = new SubscribeRecommendedAdapter(albums,
				presenter, rootView.getContext(), false);
		resultList.addHeaderView(headerView);
		resultList.setDividerHeight(0);
		resultList.setAdapter(resultAdapter);
		resultList.removeHeaderView(headerView);
		resultList.setOnScrollListener(scrollListener);
		resultList.setOnItemClickListener(this);
		// The fragment needs arguments holding "keywords", as SearchMainActivity supplies when it
		// adds this fragment.
		keyword = getArguments().getString("keywords");
		presenter.setAdapter(resultAdapter);
		presenter.search(keyword, false, true);
		return rootView;
	}

	@Override
	public void onDestroy() {
		presenter.release();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks on rows past the albums, such as the footer, are ignored.
		if (position >= albums.size()) {
			return;
		}
		clickedPosition= position;
		Intent intent = new Intent();
		// Only albums whose beginTime equals 2 open PayAlbumDetailActivity; the others open
		// AlbumDetailActivity with CLEAR_TOP. Both use request code 205.
		if (albums.get(clickedPosition).getBeginTime() == 2) {
			intent.setClass(rootView.getContext(), PayAlbumDetailActivity.class);//付费专辑的详情页
			intent.putExtra("album", albums.get(clickedPosition));
		} else {
			intent.putExtra("album", albums.get(clickedPosition));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(rootView.getContext(), AlbumDetailActivity.class);
		}
		startActivityForResult(intent,205);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(null != data&&requestCode== 205)
		{	
			if(resultAdapter!=null)
			{	
				Album album=(Album) data.getSerializableExtra("album");
				//防止未更新adapter的数据
				if(clickedPosition==-1||null==album||albums.isEmpty()||album.getLength()!=albums.get(clickedPosition).getLength())
				{
					return;
				}
				albums.get(clickedPosition).setNewFlag(album.isNewFlag());
				resultAdapter.notifyDataSetChanged();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		private int lastVisible;

		@Override
		public void onScrollStateChanged(AbsListView listView,
				int scrollState) {
			switch (scrollState) {
			case SCROLL_STATE_IDLE:
				// onScroll sets lastVisible to first + visible - 2; e.g. first 10 and visible 8
				// covers rows 10 to 17, giving 16, which matches the check when the adapter holds
				// 17 albums.
				if (lastVisible == resultAdapter.getCount() - 1) {
					footerView.showLoading();
					// Once the last page is loaded, a message is shown and the footer removed;
					// otherwise the next page is requested with both flags false.
					if (currentPage >= pageCount) {
						showMessage("没有更多数据了");
						showFooter(false,false);
					} else {
						presenter.search(keyword,
								false, false);
					}
				}
				break;
			}
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			lastVisible = firstVisibleItem + visibleItemCount - 2;
		}
	};

	
	public void searchKeyword(String newKeyword){
		// Searches again only for a non-null keyword that differs, or when there are no results
		// yet; the list and pageCount are reset before the request.
		if(newKeyword != null && (!newKeyword.equals(keyword) || albums.isEmpty())){
			showFooter(false, false);
			albums.clear();
			pageCount = 0;
			resultAdapter.notifyDataSetChanged();
			keyword = newKeyword;
			presenter.search(keyword, true, true);
		}
	}
	
	/**
	 * The old footer is always removed first, and none is added when show is false or no further
	 * page remains; the footer is created once, with a retry that requests the next page.
	 */
	public void showFooter(boolean show,boolean loading) {
		if (footerView != null) {
			resultList.removeFooterView(footerView.getView());
		}
		if (!show || currentPage >= pageCount) {
			return;
		}
		if(footerView == null){
			footerView = new LoadMoreFooter(rootView.getContext());
			footerView.setRetryListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					footerView.showLoading();
					presenter.search(keyword, false, false);
				}
			});
		}
		resultList.addFooterView(footerView.getView());
		if(show&&loading){
			if(currentPage >= pageCount){
				resultList.removeFooterView(footerView.getView());
			}
			footerView.showLoading();
		}else{
			footerView.showRetry();
		}
	}

	public void showLoading() {
		layerLayout.showLoading();
	}

	@Override
	public void onFinish() {
		// A failure after some page has loaded turns the footer into a retry, while a failure
		// before any page replaces the whole list with a network error view.
		if(pageCount > 0){
			footerView.showRetry();
		}else{
			showFooter(false,false);
			layerLayout.showNetworkError();
		}
	}

	@Override
	public void onResume2() {
		layerLayout.setNoDataView(R.drawable.icon_search_nodata, "啊勒，无搜索结果？换个关键字试试");
		layerLayout.showNoData();
	}

	@Override
	public void onPause2() {
		layerLayout.showDataError();
	}

	@Override
	public void showMessage(String msg) {
		if(msg != null && msg.length() > 0){
			ToastUtil.show(getActivity(), msg);
		}
	}

	@Override
	public void onSuccess(Map<String, Object> data) {
		layerLayout.showContent();
		// Reads "page" as an Integer, parses "page_count" from its text and appends "list", so
		// pages add up; e.g. page 1 of 3 leaves the footer loading for page 2.
		currentPage = (Integer) data.get("page");
		pageCount = Long.parseLong(data.get("page_count").toString());
		albums.addAll((ArrayList<Album>) data.get("list"));
		if (albums.size() != 0) {
			resultAdapter.notifyDataSetChanged();
			showFooter(true,true);
		}
	}

	@Override
	public void onSubscribeResult(int id, String message) {
	}

}
