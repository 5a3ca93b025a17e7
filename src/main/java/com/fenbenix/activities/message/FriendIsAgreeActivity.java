/*
 * Lists friend requests in a pull-to-refresh swipe list backed by PagedListPresenter, which loads
 * pages and reports back through onResult or onFailure. initViews builds the swipe menu and the
 * presenter and requests page 1 before bindListeners runs. refreshList creates the adapter on the
 * first non-empty result and afterwards only notifies it. pageIndex is shared by pull-down (reset
 * to 1), load-more (increment), the retry buttons and EventBus notices. Swiping a row offers a
 * delete button that replies to the request, and tapping a row opens that user's home page.
 */
package com.fenbenix.activities.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.FindFriendAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.chat.ui.PagedListPresenter;
import com.fenbenix.customview.DeleteListView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.Statistics;
import com.fenbenix.model.TextHolder;
import com.fenbenix.social.callback.ResultCallback;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：同意好友的列表activity
 */
public class FriendIsAgreeActivity extends Activity implements View.OnClickListener, ResultCallback {

    private PullToRefreshLayout refreshLayout;//刷新的布局
    private DeleteListView swipeListView;//显示的列表
    private Button backButton;//返回的按钮
    private TextView rightButton;//查找添加好友的按钮
    /**
     * Switches between the content, no-data, network-error and data-error views.
     */
    private EasyLayerFrameLayout errorLayout;
    private SwipeMenuCreator menuCreator;
    private FindFriendAdapter adapter;
    /**
     * Page number, counted from 1, passed to friendPresenter.loadPage.
     */
    private int pageIndex = 1;
    /**
     * The list object given to the adapter, so results are copied into it in place and the adapter
     * keeps seeing the same list.
     */
    private List<Statistics> friends;
    /**
     * Set to null in onDestroy after release; refreshList checks it before reading the page count.
     */
    private PagedListPresenter friendPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive posted lists; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_friend_is_agree);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        //初始化控件
        initViews();
        //绑定监听器
        bindListeners();
    }

    /**
     * 方法描述：绑定监听器
     */
    private void bindListeners() {


        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The error views get this activity, whose onClick handles their refresh buttons.
        errorLayout.setNetWorkErrorView(this);
        errorLayout.setGetDataErrorView(this);

        swipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // Replies to the request at this position with the value 3, then redraws the list;
                // returning false lets the swipe list close the open menu.
                friendPresenter.replyToRequest(position, 3);
                adapter.notifyDataSetChanged();

                return false;
            }

        });
        swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent userHomePage_intent = new Intent();
                SongDetail user = new SongDetail();
                // A SongDetail for the home page is filled from the row's Statistics: total
                // becomes the id, label the title, unit the subtitle and min the bitrate.
                user.setId(friends.get(position).getTotal());
                user.setTitle(friends.get(position).getLabel());
                user.setSubtitle(friends.get(position).getUnit());
                user.setBitrate(friends.get(position).getMin());

                userHomePage_intent.putExtra("user", user);
                // CLEAR_TOP removes any activities above an existing UserHomePageActivity in the
                // task instead of stacking another on top.
                userHomePage_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                userHomePage_intent.setClass(FriendIsAgreeActivity.this, UserHomePageActivity.class);


                startActivity(userHomePage_intent);


            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull refresh resets to page 1, so onResult replaces friends with the first page.
                pageIndex = 1;
                friendPresenter.loadPage(pageIndex);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more moves to the next page; onResult then replaces friends with the longer
                // list.
                pageIndex++;
                friendPresenter.loadPage(pageIndex);
            }
        });

    }

    /**
     * 方法描述：初始化视图
     */
    private void initViews() {

        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_agree_friend);
        swipeListView = (DeleteListView) findViewById(R.id.dlv_agree_friend);
        backButton = (Button) findViewById(R.id.btn_agree_friend_back);
        rightButton = (TextView) findViewById(R.id.tv_agree_friend_right);
        errorLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_agree_friend);
        friends = new ArrayList<>();
        initMenuAndPresenter();
    }

    private void initMenuAndPresenter() {
        menuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Each row gets a single red delete item, 68dp wide, with white 16-size text.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(DensityUtil.dp2px(FriendIsAgreeActivity.this, 68.0F));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(0xffffffff);
                menu.addMenuItem(deleteItem);
            }
        };
        friendPresenter = new PagedListPresenter(this);
        // The first load starts while the views are being set up; its result comes later through
        // onResult or onFailure.
        friendPresenter.loadPage(pageIndex);

    }

    private void refreshList() {
        // Called only with a non-empty list, so the content view is shown first.
        errorLayout.showContent();
        // Passes the current page and the presenter's page count to the list.
        if (friendPresenter != null)
            swipeListView.setPageInfo(pageIndex, friendPresenter.getPageCount());
        // The adapter is built once; the menu creator is set before the adapter is attached. Later
        // results only notify it, since friends is still the same object.
        if (adapter == null) {
            adapter = new FindFriendAdapter(friends, this, friendPresenter);
            swipeListView.setMenuCreator(menuCreator);
            swipeListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(List<Statistics> datas, boolean hasMore) {
        // datas is the presenter's list of every page loaded so far, so it replaces friends.
        friends.clear();
        friends.addAll(datas);
        // Both indicators are stopped because the callback does not say whether a refresh or a
        // load-more started it.
        refreshLayout.refreshFinish(0);
        refreshLayout.loadMoreFinish(0);
        // An empty list shows the no-data view.
        if (friends.size() > 0) {
            refreshList();
        } else {
            errorLayout.showNoData();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // If rows are already shown, a failed load keeps them on screen instead of showing an
        // error view.
        if (friends.size() > 0) {
            errorLayout.showContent();
            return;
        }
        // Code 504 shows the network-error view; any other code shows the data-error view.
        if (code == 504) {
            errorLayout.showNetworkError();
        } else {
            errorLayout.showDataError();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree_friend_right:
                Intent intent = new Intent(this, FindFriendActivity.class);

                // Opens the find-friends screen and passes the current user as the "user" extra.
                intent.putExtra("user", AppApplication.currentUser.getUser(AppApplication.currentUser));
                startActivity(intent);
                break;
            case R.id.btn_agree_friend_back:
                finish();
                break;
            case R.id.btn_noDataRefresh:
            case R.id.btn_netWorkErrorRefresh:
                // Retry reloads the current pageIndex rather than resetting to page 1.
                friendPresenter.loadPage(pageIndex);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted List, so it can touch views and
     * reload directly.
     */
    public void onEventMainThread(List<Statistics> remindMsg) {

        if (remindMsg == null || remindMsg.size() == 0) return;
        // The badge count drops by one only while it is positive, so it never goes below zero.
        if (AppUtils.iconBadgeCount > 0) {
            --AppUtils.iconBadgeCount;
            ShortcutBadger.applyCount(AppApplication.context, AppUtils.iconBadgeCount);
        }
        // A new notice reloads from page 1 and clears friendRequestUnread.
        pageIndex = 1;
        friendPresenter.loadPage(pageIndex);
        AppUtils.friendRequestUnread = 0;

        //发送消息给新鲜事
        TextHolder textHolder = new TextHolder("MainPage_NewsFragment");
        // The TextHolder post carries the target name as its text.
        EventBus.getDefault().post(textHolder);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen marks pending friend requests as read.
        AppUtils.friendRequestUnread = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter is released and nulled after unregistering from EventBus, so no later
        // event or result uses it.
        friendPresenter.release();
        friendPresenter = null;
    }
}
