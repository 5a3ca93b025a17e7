/*
 * Shows group notices as a paged list that supports swipe-to-delete and clear-all, with its data
 * held by a NoticeListPresenter and this activity acting as that presenter's ListingCallback.
 * initData creates the presenter and takes its item list as notices, and the adapter is built over
 * that list, so rows follow what the presenter holds once notifyDataSetChanged runs.
 * Pull-to-refresh and load-more move the presenter's page and then call showLoading, and results
 * arrive in onLoaded or onError, which choose the load state. Notices posted on EventBus go to the
 * top of the list. onDestroy marks everything read and drops the presenter.
 */
package com.fenbenix.activities.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.activities.group.GroupDetailsActivity;
import com.fenbenix.activities.group.GroupDetailsNotJoinedActivity;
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
import com.fenbenix.model.Group;
import com.fenbenix.model.SearchParams;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.TextHolder;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemGroupNoticeActivity extends FrameBaseActivity implements View.OnClickListener,ListingCallback{
	private PullToRefreshLayout refreshLayout;
	private DeleteListView noticeList;
	private BaseListAdapter<SearchParams> adapter;
	private SwipeMenuCreator swipeMenuCreator;
	private NoTitleTwoButtonDialog confirmDialog;
	/**
	 * Reassigned in initData to whatever the presenter's getItems returns; the adapter, the
	 * item-click handler and onEventMainThread all use this reference.
	 */
	private List<SearchParams> notices=new ArrayList<SearchParams>();
	private NoticeListPresenter noticeManager;

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void initData() {
		// Each row's swipe menu holds one delete item, 68 dp wide and converted to pixels for the
		// screen density; its click is handled in setListeners.
		swipeMenuCreator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem item = new SwipeMenuItem(getApplicationContext());
				item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				item.setWidth(DensityUtil.dip2px(SystemGroupNoticeActivity.this, 68));
				item.setTitle("\u5220\u9664");
				item.setTitleSize(16);
				item.setTitleColor(Color.WHITE);
				menu.addMenuItem(item);
			}
		};

		// The presenter reports back here through ListingCallback. It has to exist before
		// createContentView runs, because initAdapter reads its page and page count.
		noticeManager=new NoticeListPresenter(this);
		notices=noticeManager.getItems();
	}

	@Override
	protected View createTitleView(LayoutInflater inflater) {
		// This registration pairs with the unregister in onDestroy. While registered,
		// onEventMainThread receives every SearchParams posted on the default bus.
		EventBus.getDefault().register(this);//Eventbus订阅者
		View titleView = inflater.inflate(R.layout.layout_titleview_notice, null);

		Button goBack=(Button) titleView.findViewById(R.id.btn_common_back);
		((TextView) titleView.findViewById(R.id.textView1)).setText("\u7fa4\u7ec4\u901a\u77e5");
		goBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The right-hand title item goes to this activity's onClick, which offers to clear every
		// notice.
		titleView.findViewById(R.id.tv_common_right).setOnClickListener(this);

		// The base layout's error view also serves as the empty view here. Its refresh button is
		// hidden, so an empty list offers no retry.
		contentLayout.errorImage.setImageResource(R.drawable.icon_radio_nodata);
		contentLayout.errorText.setText("\u6682\u65e0\u901a\u77e5\u2014\u3002\u2014");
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

		// The adapter is built before the listeners are attached because the swipe-menu handler
		// calls adapter.notifyDataSetChanged.
		initAdapter();
		setListeners();
		return contentView;
	}

	private void setListeners(){
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// Changing the page first matters: showLoading triggers requestData, which loads
				// whatever page the presenter holds.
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
				// Deleting the last row switches the screen to the empty view set up in
				// createTitleView.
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
				// Tap positions are one above the index in notices, so position 1 reads
				// notices.get(0). A limit of 0 opens the home page of the user whose id is carried
				// in getExpireTime.
				if(notices.get(position-1).getLimit()==0){
					Intent intent = new Intent();
					SongDetail user = new SongDetail();
					user.setId(notices.get(position-1).getExpireTime());
					intent.putExtra("user", user);
					intent.setClass(SystemGroupNoticeActivity.this, UserHomePageActivity.class);
					startActivity(intent);
				}
				// A limit of 20 opens a group. getOffset supplies the group id, and getPageSize
				// supplies the version that chooses the screen below.
				if(notices.get(position-1).getLimit()==20){
					//群组通知跳转群组详情
					Intent intent = new Intent();
					Group group=new Group();
					group.setGroupId(notices.get(position-1).getOffset());
					group.setVersion(notices.get(position-1).getPageSize());
					group.setGroupType(1);
					intent.putExtra("group", group);
					String name = notices.get(position-1).getKeyword();
					// The group name is the text between the first full-width colon and the first
					// full-width comma; both marks must be present. If the comma comes before the
					// colon, the name is not set.
					if(name != null && name.contains("\uff1a") && name.contains("\uff0c")
							&& name.indexOf("\uff1a") < name.indexOf("\uff0c")){
						// For example, the keyword X：Team，Y has the colon at index 1 and the comma
						// at index 6, so substring(2, 6) gives Team.
						group.setGroupName(notices.get(position-1).getKeyword().substring
								(name.indexOf("\uff1a")+1, name.indexOf("\uff0c")));
					}
					// A version of 0 sends the user to the not-joined group screen. Any other
					// version opens the full group details.
					if(group.getVersion()==0l){
						intent.setClass(SystemGroupNoticeActivity.this, GroupDetailsNotJoinedActivity.class);
					}else{
						intent.setClass(SystemGroupNoticeActivity.this, GroupDetailsActivity.class);
					}
					startActivity(intent);
				}
			}
		});
	}

	/**初始化适配器*/
	private void initAdapter() {

		// The page info is pushed on every call, so this method serves both the first setup and
		// every later refresh.
		noticeList.setPageInfo(noticeManager.getPage(), noticeManager.getPageCount());//设置翻页信息
		// The adapter is created once over notices. Later calls only report that the data changed.
		if(adapter==null){
			adapter=new BaseListAdapter<SearchParams>(SystemGroupNoticeActivity.this, notices, R.layout.itemview_message_groupnotice) {
				@Override
				public void bindItem(ViewHolder viewHolder,final SearchParams item,int position) {
					viewHolder.setText(R.id.tv_notice_msg, item.getKeyword());
					TextView tv_addgroup_reason = (TextView) viewHolder.findView(R.id.tv_addgroup_reason);
					LinearLayout layout_isaddgroup = (LinearLayout) viewHolder.findView(R.id.layout_isaddgroup);
					TextView tv_handle = (TextView)viewHolder.findView(R.id.tv_handle);
					TextView tv_add = (TextView)viewHolder.findView(R.id.tv_add);
					TextView tv_reason = (TextView)viewHolder.findView(R.id.tv_reason);
					TextView tv_add_group = (TextView)viewHolder.findView(R.id.tv_add_group);
					Button btnCircleJoin =(Button)viewHolder.findView(R.id.btnCircleJoin);
					Button btnCircleJoined = (Button)viewHolder.findView(R.id.btnCircleJoined);

					// Only limit-0 rows show the join-application views. getPageSize holds the
					// handling result: 0 and 1 each show a fixed handled label, and any other
					// value shows the accept and reject buttons instead.
					if(item.getLimit()==0){
						tv_add_group.setVisibility(View.VISIBLE);
						tv_add.setVisibility(View.VISIBLE);
						tv_add_group.setText(item.getSign());
						if(item.getPageSize() == 0){//被拒绝
							layout_isaddgroup.setVisibility(View.GONE);
							tv_handle.setVisibility(View.VISIBLE);
							tv_handle.setText("\u5df2\u62d2\u7edd");
						}else if(item.getPageSize() == 1){//被同意
							layout_isaddgroup.setVisibility(View.GONE);
							tv_handle.setVisibility(View.VISIBLE);
							tv_handle.setText("\u5df2\u540c\u610f");
						}else{//未处理
							layout_isaddgroup.setVisibility(View.VISIBLE);
							tv_handle.setVisibility(View.GONE);
						}
						// A null or empty remark hides both the reason label and the reason text.
						if(item.getRemark() != null && !item.getRemark().equals("")){
							tv_reason.setVisibility(View.VISIBLE);
							tv_addgroup_reason.setVisibility(View.VISIBLE);
							tv_addgroup_reason.setText(item.getRemark());
						}else{
							tv_addgroup_reason.setVisibility(View.GONE);
							tv_reason.setVisibility(View.GONE);
						}
					}else {
						// Every other kind hides all the join-application views, so a row view
						// reused from a limit-0 item does not keep showing them.
						tv_addgroup_reason.setVisibility(View.GONE);
						tv_add_group.setVisibility(View.GONE);
						layout_isaddgroup.setVisibility(View.GONE);
						tv_handle.setVisibility(View.GONE);
						tv_add.setVisibility(View.GONE);
						tv_reason.setVisibility(View.GONE);
					}

					// getTotal is used as a Unix time, and timeAgo turns its distance from the
					// current Unix time into text.
					viewHolder.setText(R.id.id_tv_time, DateUtils.timeAgo(item.getTotal(),DateUtils.currentUnixTime()));
					// The status icon is shown only while getStartTime is 0.
					viewHolder.findView(R.id.iv_status).setVisibility(item.getStartTime()==0?View.VISIBLE: View.GONE);
					
					// The join button sends 1 and the other button sends 0 for this item. The
					// listeners are set again on each bind, so a reused row acts on its current
					// item.
					btnCircleJoin.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							noticeManager.replyToGroupApply(item,1);
						}
					});
					btnCircleJoined.setOnClickListener( new View.OnClickListener() {
						public void onClick(View v) {
							noticeManager.replyToGroupApply(item,0);
						}
					});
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
		// Both pull indicators are closed after every refresh, whichever gesture started it.
		refreshLayout.refreshFinish(0);
		refreshLayout.loadMoreFinish(0);
	}

	@Override
	protected void requestData() {
		// The group screen passes true here; the plain system-notice screen passes false.
		noticeManager.load(true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_common_right:
			//删除所有通知
			if(noticeManager.getItems().size()!=0){
				if(confirmDialog==null){
					confirmDialog = new NoTitleTwoButtonDialog(SystemGroupNoticeActivity.this);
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
		// A later page that comes back empty still counts as success, so paging past the end keeps
		// the filled list instead of showing the empty view. For page 1 or any non-empty page,
		// resolveState chooses the state.
		if(noticeManager.getPage() != 1 && models.size() <= 0){
			setLoadState(FrameLoadLayout.LoadState.success);
		}else{
			setLoadState(resolveState(models));
		}
	}

	@Override
	public void onGroupApplyDealt(int changeType) {
		// After a join application is answered, the list reloads from page 1 so the row shows its
		// new state.
		noticeManager.resetPage();
		showLoading();
	}

	@Override
	public void onError(int tag, String error) {
		// An error shows the error view only when nothing is listed; existing rows otherwise stay
		// on screen.
		if(noticeManager.getItems().size()<1){
			setLoadState(FrameLoadLayout.LoadState.error);
		}
	}

	//EventBus订阅者
	public void onEventMainThread(SearchParams notice) {
		// Only notices whose limit is 7, 8, 9 or 16 to 20 are added on this screen; all others are
		// ignored.
		if((notice != null) && (notice.getLimit() == 7 || notice.getLimit() == 8  || 
				notice.getLimit() == 9  || notice.getLimit() == 16 || notice.getLimit() == 17
				|| notice.getLimit() == 18  || notice.getLimit() == 19  || notice.getLimit() == 20)){

			// A new notice goes on top, and initAdapter then refreshes the list. The group unread
			// count is zeroed while the screen is open, and a TextHolder tagged
			// MainPage_NewsFragment is posted.
			notices.add(0, notice);
			setLoadState(FrameLoadLayout.LoadState.success);
			initAdapter();
			AppUtils.groupNoticeUnread=0;
			EventBus.getDefault().post(new TextHolder("MainPage_NewsFragment"));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen clears the group unread count.
		AppUtils.groupNoticeUnread = 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The current user's notices are passed to markAllRead before the presenter is released;
		// nothing may use noticeManager after this.
		noticeManager.markAllRead(AppApplication.currentUser.getUserId());
		noticeManager.release();
		noticeManager=null;
	}

}
