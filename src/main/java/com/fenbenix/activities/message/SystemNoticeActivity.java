/*
 * Shows system notices as a paged list with swipe-to-delete and clear-all, driven by a
 * NoticeListPresenter that loads with false and reports to this activity through ListingCallback.
 * notices is taken from the presenter in initData and backs the adapter, so presenter changes
 * appear once notifyDataSetChanged runs. Row taps open a user's home page or a live broadcast,
 * depending on the notice's limit. Audio-recommendation rows colour part of their text and open
 * the audio player. Each non-null notice posted on EventBus is inserted at the top, and onDestroy
 * marks all notices read and releases the presenter.
 */
package com.fenbenix.activities.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.ad.callback.ListingCallback;
import com.fenbenix.adapter2.BaseListAdapter;
import com.fenbenix.adapter2.ViewHolder;
import com.fenbenix.application.AppApplication;
import com.fenbenix.chat.ui.NoticeListPresenter;
import com.fenbenix.customview.DeleteListView;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Live;
import com.fenbenix.model.SearchParams;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.TextHolder;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends FrameBaseActivity implements View.OnClickListener,ListingCallback{
	private PullToRefreshLayout refreshLayout;
	private DeleteListView noticeList;
	private BaseListAdapter<SearchParams> adapter;
	private SwipeMenuCreator swipeMenuCreator;
	private NoTitleTwoButtonDialog confirmDialog;
	/**
	 * initData reassigns this to the presenter's getItems result, and that same reference is
	 * handed to the adapter.
	 */
	private List<SearchParams> notices=new ArrayList<SearchParams>();
	private NoticeListPresenter noticeManager;

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void initData() {
		// Gives each row a single 68 dp delete item; its click is handled by the menu listener in
		// setListeners.
		swipeMenuCreator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem item = new SwipeMenuItem(getApplicationContext());
				item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				item.setWidth(DensityUtil.dip2px(SystemNoticeActivity.this, 68));
				item.setTitle("\u5220\u9664");
				item.setTitleSize(16);
				item.setTitleColor(Color.WHITE);
				menu.addMenuItem(item);
			}
		};

		// Created here because createContentView calls initAdapter, which reads the presenter's
		// page and page count.
		noticeManager=new NoticeListPresenter(this);
		notices=noticeManager.getItems();
	}

	@Override
	protected View createTitleView(LayoutInflater inflater) {
		// Pairs with the unregister in onDestroy. While registered, onEventMainThread receives
		// posted SearchParams.
		EventBus.getDefault().register(this);//Eventbus订阅者
		View titleView = inflater.inflate(R.layout.layout_titleview_notice, null);

		Button goBack=(Button) titleView.findViewById(R.id.btn_common_back);
		goBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Routed to onClick, which offers to clear all notices.
		titleView.findViewById(R.id.tv_common_right).setOnClickListener(this);

		contentLayout.errorImage.setImageResource(R.drawable.icon_radio_nodata);
		contentLayout.errorText.setText("\u6682\u65e0\u901a\u77e5\u2014\u3002\u2014");
		// The empty list shows the error image and text with no retry button.
		contentLayout.refreshButton.setVisibility(View.GONE);
		return titleView;
	}

	@Override
	protected View createContentView() {
		View contentView = View.inflate(this, R.layout.activity_common_delete_listview_divider, null);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);

		refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
		noticeList = (DeleteListView) contentView.findViewById(R.id.delete_listview);
		noticeList.setMode(0);

		// The adapter must exist before setListeners, because the delete handler calls
		// notifyDataSetChanged on it.
		initAdapter();
		setListeners();
		return contentView;
	}

	private void setListeners(){
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// Load-more advances the page before showLoading, and refresh resets it, so the
				// next request fetches the intended page.
				noticeManager.nextPage();//先加一页,再调用刷新函数
				showLoading();
			}

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				noticeManager.resetPage();//先重置页为1,再调用刷新函数
				showLoading();
			}
		});

		noticeList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				//移除单条通知
				noticeManager.removeItem(String.valueOf(noticeManager.getItems().get(position).getTotal()),position);
				adapter.notifyDataSetChanged();
				if(noticeManager.getItems().size()<1){
					setLoadState(FrameLoadLayout.LoadState.empty);
				}
				// Returning false lets the swipe menu close after the click.
				return false;
			}
		});
		noticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Limits 2, 4 and 10 open a user home page, and limit 22 opens a live broadcast;
				// in both cases getRetryInterval carries the id. Positions are one above the index
				// in notices, so a tap at position 3 reads notices.get(2).
				if(notices.get(position-1).getLimit() == 2 || notices.get(position-1).getLimit() == 4 || notices.get(position-1).getLimit() == 10){
					Intent intent = new Intent();
					SongDetail user = new SongDetail();
					user.setId(notices.get(position-1).getRetryInterval());
					intent.putExtra("user", user);
					intent.setClass(SystemNoticeActivity.this, UserHomePageActivity.class);
					startActivity(intent);
				}else if(notices.get(position-1).getLimit() == 22){
					//直播跳转直播详情
					Intent intent = new Intent();
					Live live = new Live();
					live.setLiveId(notices.get(position-1).getRetryInterval());
					intent.putExtra("live", live);
					intent.setClass(SystemNoticeActivity.this, LiveBroadcastActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	/**初始化适配器*/
	private void initAdapter() {
		// The page info is refreshed on every call, so this method serves both the first setup and
		// later updates.
		noticeList.setPageInfo(noticeManager.getPage(), noticeManager.getPageCount());//设置翻页信息

		// The adapter is built once; later calls just signal a data change.
		if(adapter==null){
			adapter=new BaseListAdapter<SearchParams>(SystemNoticeActivity.this, notices, R.layout.itemview_message_notice) {
				@Override
				public void bindItem(ViewHolder viewHolder, final SearchParams item, int position) {
					viewHolder.setText(R.id.id_notice_name, item.getQuery());//通知 类型名字
					viewHolder.setText(R.id.id_tv_time, DateUtils.timeAgo(item.getTotal(),DateUtils.currentUnixTime()));
					// The status icon is shown only while getStartTime is 0.
					viewHolder.findView(R.id.iv_status).setVisibility(item.getStartTime()==0?View.VISIBLE: View.GONE);

					TextView message = (TextView) viewHolder.findView(R.id.tv_notice_msg);
					//音频被推荐
					if (item.getLimit() == 21 && item.getKeyword() != null && item.getKeyword().length()>0){
						int start = item.getKeyword().indexOf("\u97f3") + 1;
						// If the phrase is missing, end is -1 and setSpan throws; the exception is
						// caught, and any spans already set stay in place.
						int end = item.getKeyword().indexOf("\u88ab\u63a8\u8350\u5230");
						SpannableString spannable = new SpannableString(item.getKeyword());
						try {
							spannable.setSpan(new ForegroundColorSpan(AppApplication.context.getResources().
									getColor(R.color.text_black_333333)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							spannable.setSpan(new ForegroundColorSpan(AppApplication.context.getResources().
									getColor(R.color.text_mgreen_5dc215)), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							spannable.setSpan(new ForegroundColorSpan(AppApplication.context.getResources().
									getColor(R.color.text_black_333333)), end, item.getKeyword().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
						}
						message.setText(spannable);
						((RelativeLayout)viewHolder.findView(R.id.layout_all)).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Audio audio = new Audio();
								audio.setVoiceId(item.getRetryInterval());
								Intent intent = new Intent(SystemNoticeActivity.this, AudioPlayActivity.class);
								intent.putExtra("audio", audio);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								ArrayList<Audio> list = new ArrayList<Audio>();
								list.add(audio);
								intent.putExtra("playList", list);
								intent.putExtra("orderPlay", true);
								startActivity(intent);
							}
						});
					}else{
						// Every other kind shows its keyword as plain text.
						message.setText(item.getKeyword());
					}
				}
			};

			noticeList.setMenuCreator(swipeMenuCreator);
			noticeList.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void refreshContent() {
		initAdapter();
		// Both pull indicators are closed after each refresh, whichever gesture started it.
		refreshLayout.refreshFinish(0);
		refreshLayout.loadMoreFinish(0);
	}

	@Override
	protected void requestData() {
		// This screen passes false, while the group notice screen passes true.
		noticeManager.load(false);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_common_right:
			//删除所有通知
			if(noticeManager.getItems().size()!=0){
				if(confirmDialog==null){
					confirmDialog = new NoTitleTwoButtonDialog(SystemNoticeActivity.this);
				}
				confirmDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
					@Override
					public void onConfirm() {
						noticeManager.removeItem(null,0);
						if (adapter!=null) {
							adapter.notifyDataSetChanged();
							if(noticeManager.getItems().size()<1){
								setLoadState(FrameLoadLayout.LoadState.empty);
							}
						}
					}
				});
				confirmDialog.setMessageText("\u786e\u5b9a\u8981\u6e05\u7a7a\u6240\u6709\u901a\u77e5\u5417?");
			}
			break;
		}
	}

	//接口回调
	@Override
	public void onLoaded(List<SearchParams> models, boolean hasNext) {
		// An empty later page still counts as success, so paging past the end does not replace the
		// filled list with the empty view.
		if(noticeManager.getPage() != 1 && models.size() <= 0){
			setLoadState(FrameLoadLayout.LoadState.success);
		}else{
			setLoadState(resolveState(models));
		}
	}

	@Override
	public void onGroupApplyDealt(int changeType) {
	}

	@Override
	public void onError(int tag, String error) {
		// The error view appears only when no notices are listed.
		if(noticeManager.getItems().size()<1){
			setLoadState(FrameLoadLayout.LoadState.error);
		}
	}

	//EventBus订阅者
	public void onEventMainThread(SearchParams notice) {
		// Unlike the group screen, this accepts any non-null notice, whatever its limit.
		if(notice != null){
			notices.add(0, notice);
			setLoadState(FrameLoadLayout.LoadState.success);
			initAdapter();
			AppUtils.systemNoticeUnread=0;
			EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen clears the system unread count.
		AppUtils.systemNoticeUnread = 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// markAllRead gets the current user's id before release; after this the presenter is null.
		noticeManager.markAllRead(AppApplication.currentUser.getUserId());
		noticeManager.release();
		noticeManager=null;
	}

}
