/*
 * Shows a paged list of users loaded by ModeSettingsPresenter, with a load-more footer. onLoaded
 * records the page counters and hands the list to the handler, which appends it to the adapter's
 * list and rebuilds the footer. The scroll listener requests the next page when the footer row
 * comes into view. Tapping a user opens UserHomePageActivity for a result, and onActivityResult
 * copies the returned fields back into the tapped item so its row redraws.
 */
package com.fenbenix.activities.transceiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TransceiverListAdapter;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.model.SongDetail;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.presenter3.ModeSettingsPresenter;
import com.fenbenix.ad.callback.PageListCallback;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransceiverUsersFragment extends Fragment implements PageListCallback {
	
	private List<SongDetail> users = new ArrayList<SongDetail>();
	private List<SongDetail> pendingUsers = new ArrayList<SongDetail>();
	private ModeSettingsPresenter presenter;
	private TransceiverListAdapter adapter;
	private final int loadedWhat = 200;
	/**
	 * Request code that marks results returning from UserHomePageActivity.
	 */
	private final int requestCode = 207;
	/**
	 * Position of the user last opened from the list, or -1 before any tap; onActivityResult
	 * writes the returned fields into this item.
	 */
	private int selectedPosition = -1;
	/**
	 * Page counters from the last onLoaded call; load-more stops once currentPage reaches
	 * pageCount.
	 */
	private int currentPage = 0;
	private int pageCount = 0;
	private LoadMoreFooter footerView;
	private EasyLayerFrameLayout loadingLayout;
	private View rootView;
	private ListView listView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_transceiver_main,null);
		initViews();
		// The header is removed right after it is added and before the adapter is set, so the list
		// ends up with no header and position 0 is the first user.
		View   tabview   =   new   View(rootView.getContext());
		listView.addHeaderView(tabview);
		listView.removeHeaderView(tabview);
		listView.setOnItemClickListener(new ItemClickListener());
		listView.setOnScrollListener(scrollListener);
		presenter = new ModeSettingsPresenter(this, rootView.getContext());
		presenter.loadRadioStations(0);
		adapter = new TransceiverListAdapter(rootView.getContext(), users, presenter);
		listView.setAdapter(adapter);
		return rootView;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only results for this request code that carry an intent are handled, and the returned
		// user must match the stored item's id.
		if (requestCode == this.requestCode&&intent!=null) 
		{
			SongDetail user = (SongDetail) intent.getSerializableExtra("user");
			if(selectedPosition!=-1&&user!=null)
			{
				if(!users.isEmpty()&&user.getId()==users.get(selectedPosition).getId())
				{		
					// isHiddenState is passed to setLyric, and size, subtitle and hash are copied
					// over as they are before the adapter redraws.
					users.get(selectedPosition).setLyric(user.isHiddenState());
					users.get(selectedPosition).setSize(user.getSize());
					users.get(selectedPosition).setSubtitle(user.getSubtitle());
					users.get(selectedPosition).setHash(user.getHash());
					adapter.notifyDataSetChanged();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	public void initViews()
	{
		listView = (ListView)rootView.findViewById(R.id.lv_transceiverlist);
		loadingLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.topiclistsparelayout);
	}
	@Override
	public void onLoaded(List<SongDetail> loadedUsers, int page, int pageCount) {
		currentPage = page;
		this.pageCount = pageCount;
		pendingUsers = loadedUsers;
		if (handler != null) {
			handler.sendEmptyMessage(loadedWhat);
		}
	}
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what) 
			{
			case loadedWhat:
				// An empty page changes nothing on screen, so the loading layer keeps its current
				// state.
				if(pendingUsers.size()>0)
				{
					loadingLayout.showContent();
					if(loadingLayout.getVisibility()==View.VISIBLE)
						loadingLayout.setVisibility(View.GONE);
					users.addAll(pendingUsers);
					pendingUsers.clear();
					adapter.notifyDataSetChanged();
					// A new page always leaves the footer showing "load more" while currentPage is
					// less than pageCount.
					updateFooter(true, false);
				}				
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public void onError(int arg0) {
		// Code 504 shows the network-error layer with a retry that repeats the first request with
		// argument 0; any other code shows the data-error layer.
		if(arg0==504)
		{
			loadingLayout.showNetworkError();
			loadingLayout.setNetWorkErrorView(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					presenter.loadRadioStations(0);
				}
			});
		}
		else
			loadingLayout.showDataError();
	}
	class ItemClickListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The footer row has position users.size(), so tapping it opens nothing.
			if (arg2 >= users.size()) {
				return;
			}
			selectedPosition = arg2;
			Intent intent = new Intent();
			intent.putExtra("user", (Serializable) users.get(arg2));
			intent.setClass(rootView.getContext(), UserHomePageActivity.class);
			TransceiverUsersFragment.this.startActivityForResult(intent, requestCode);
		}
		
	}
	/**
	 * Removes the footer first so it is never added twice, and adds it back only while currentPage
	 * is below pageCount. The footer is built once; its retry button shows the loading state and
	 * requests currentPage again. With loaded false the footer gets showRetry, otherwise
	 * showLoading.
	 */
	public void updateFooter(boolean show, boolean loaded) {
		if (footerView != null) {
			listView.removeFooterView(footerView.getView());
		}
		if (show && currentPage < pageCount) {
			if(footerView==null)
			{
				footerView = new LoadMoreFooter(rootView.getContext());
				footerView.setRetryListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						footerView.showLoading();
						presenter.loadRadioStations(currentPage);
					}
				});
			}
			listView.addFooterView(footerView.getView());
			if (show && loaded) 
			{
				// This branch can never run, because of the outer currentPage < pageCount check.
				if (currentPage >= pageCount) {
					listView.removeFooterView(footerView.getView());
				}
				footerView.showLoading();
			} 
			else
			{
				footerView.showRetry();
			}
		}
	}
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		private int lastVisible;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			// Loading is checked both when a fling starts and when scrolling stops.
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
					// With 20 adapter rows and the footer at position 20, a last visible position
					// of 20 gives 19, equal to getCount() - 1, so this matches only when the
					// footer row is on screen.
					if (lastVisible == (adapter.getCount() - 1)) 
					{
						footerView.showLoading();
						if (currentPage >= pageCount) {
							ToastUtil.showToast(rootView.getContext(), "没有更多数据了");
							updateFooter(false, false);
						}
						else if (!NetworkUtil2.isNetworkAvailable(rootView.getContext()) && handler != null)
						{
							//handler延时更新
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									// Runs two seconds later when offline, rebuilding the footer
									// with showRetry instead of requesting a page.
									updateFooter(true, false);
								}
							}, 2000);
						}
						else
						{
							// When online, requests with currentPage, and the footer stays in the
							// list while loading.
							presenter.loadRadioStations(currentPage);
						}
					}
				}
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// adapter position of the last visible row, leaving out the footer
			lastVisible = firstVisibleItem + visibleItemCount - 1 - 1;
		}
	};
}
