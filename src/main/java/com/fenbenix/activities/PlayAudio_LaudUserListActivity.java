/*
 * Shows the users who liked an audio (when an "audio" extra is present) or subscribed to an album
 * (otherwise), loading them page by page through VoiceListPresenter. onCreate reads the extras,
 * builds the presenter, wires the views and asks for the first page. The presenter answers in
 * onUserList, which stores the page counters and the new batch and posts MSG_DATA_LOADED. The
 * main-thread handler then appends the batch, refreshes the adapter and sets the footer. The
 * loadingMore flag is shared by the scroll listener, loadUsers, the handler and onStatus, and
 * keeps a second load from starting while one is pending.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.UserListAdapter2;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter2.VoiceListCallback;
import com.fenbenix.presenter2.VoiceListPresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayAudio_LaudUserListActivity extends Activity implements View.OnClickListener
        ,VoiceListCallback{

    /**
     * 列表显示控件
     */
    private ListView listView;
    /**
     * 区分点赞列表和订阅列表
     */
    private Audio audio;
    /**
     * Used only when audio is null; initViews then reads its id, so one of the two extras must be
     * supplied.
     */
    private Album album;

    private Intent intent;
    /**
     * 标题文字 随着需求不同而变化
     */
    private TextView titleView;
    /**
     * 页脚状态
     */
    private LoadMoreFooter footerView;
    /**
     * 数据展示的列表 用户列表
     */
    private List<SongDetail> users = new ArrayList<SongDetail>();
    /**
     * 预加载的用户
     */
    private List<SongDetail> pendingUsers = new ArrayList<SongDetail>();
    /**
     * 用户列表适配器
     */
    private UserListAdapter2 userAdapter;
    /**
     * 起始向下加载页码
     */
    private final int PAGE_START = 1;
    /**
     * Also passed to the adapter, so list rows and this activity use the same presenter instance.
     */
    private VoiceListPresenter presenter;
    /**
     * 以下赋值皆在回调中
     */
    private int currentPage;
    /**
     * The last page number reported by the presenter; paging stops once currentPage reaches it.
     */
    private int totalPages;
    /**
     * 是否正在加载中的标示
     */
    private boolean loadingMore = false;
    /**
     * 异步消息处理
     */
    private final int MSG_DATA_LOADED = 200;
    private final int MSG_ADAPTER_REFRESH = 201;
    /**
     * 进入用户主页的请求码 返回后更新列表数据
     */
    private final int REQUEST_USER_DETAIL=207;
    /**
     * Index into users of the row whose home page was opened; -1 means no row has been tapped yet.
     */
    private int selectedPosition=-1;
    /**
     * 加载布局
     */
    private EasyLayerFrameLayout loadingLayout;
    /**
     * 没有数据时的空布局提示控件
     */
    private TextView emptyHint;

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        setContentView(R.layout.activity_playaudio_lauduserlist_main);
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
        intent = getIntent();
        // Whichever of these extras is non-null decides the title, the adapter tag and what
        // presenter.loadUsers fetches.
        audio = (Audio) intent.getSerializableExtra("audio");
        album = (Album) intent.getSerializableExtra("album");
        // The presenter reports back through onUserList and onStatus on this activity, so it must
        // exist before loadUsers runs.
        presenter = new VoiceListPresenter(this, this);
        initViews();
        loadUsers();
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run after audio, album and presenter are assigned, because the title and the adapter
     * depend on them.
     */
    public void initViews() {
        /**
         * 加载布局
         */
        loadingLayout= (EasyLayerFrameLayout) findViewById(R.id.laudlistsparelayout);
        titleView = (TextView) findViewById(R.id.tv_title);
        /**
         * 点赞列表和订阅列表的标题不同
         */
        if(audio!=null){
            titleView.setText("赞过的人");
        }else{
            titleView.setText("订阅的人");
        }
        listView = (ListView) findViewById(R.id.lv_lauduserlist);
        listView.setOnScrollListener(scrollListener);
        Button back = (Button) findViewById(R.id.btn_lauduserback);
        back.setOnClickListener(this);
        emptyHint= (TextView) findViewById(R.id.tv_nodatahintmsg);
        //添加假的头
        TextView head = new TextView(this);
        listView.addHeaderView(head);
        if (audio != null) {
            // The adapter tag joins the class name and the id, so audio id 42 gives
            // "PlayAudio_LaudUserListActivity=42".
            userAdapter = new UserListAdapter2(this, users, presenter, "PlayAudio_LaudUserListActivity="+audio.getAudioId());
        } else {
            userAdapter = new UserListAdapter2(this, users, presenter, "PlayAudio_LaudUserListActivity="+album.getAlbumId());
        }
        listView.setAdapter(userAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as a users index, which holds only because the header was
                // removed; a tap on the footer row lies past the list and is ignored.
                if (position >= users.size()) {
                    return;
                }
                selectedPosition = position;
                Intent intentview = new Intent();
                intentview.putExtra("user", (Serializable) users.get(selectedPosition));
                intentview.setClass(PlayAudio_LaudUserListActivity.this, UserHomePageActivity.class);
                startActivityForResult(intentview, REQUEST_USER_DETAIL);
            }
        });
        listView.removeHeaderView(head);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_lauduserback:
                finish();
                break;
        }
    }

    /**
     * 进入用户个人主页后 返回更新该用户的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the user home page with a data intent are handled, whatever the
        // resultCode.
        if (requestCode == REQUEST_USER_DETAIL && data != null) {
            SongDetail user = (SongDetail) data.getSerializableExtra("user");
            // Matching ids make sure the returned record belongs to the row that was tapped;
            // otherwise the list stays unchanged.
            if (selectedPosition == -1 || user == null || users.isEmpty() || user.getId() != users.get(selectedPosition).getId()) {
                return;
            }
            // Copies the returned fields into the existing row object in place, so the adapter
            // only needs a refresh.
            users.get(selectedPosition).setLyric(user.isHiddenState());
            users.get(selectedPosition).setCoverUrl(user.getSize());
            users.get(selectedPosition).setSubtitle(AppUtils.toImageUrl(user.getSubtitle()));
            users.get(selectedPosition).setHash(user.getHash());
            userAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the next page once scrolling stops with the last content row in view.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // Each time scrolling goes idle the adapter is redrawn, even when no new page
                    // is requested.
                    userAdapter.notifyDataSetChanged();
                    /**
                     * lastVisibleItem为相对0为起点的索引 最后一项只是末尾的一段页脚控件而已 倒数第二项才显示内容
                     */
                    if (lastVisibleItem == (userAdapter.getCount() - 1) && !loadingMore) {
                        footerView.showLoading();
                        // currentPage and totalPages are set in onUserList; both start at 0, so
                        // before the first callback this branch reports no more data.
                        if (currentPage >= totalPages) {
                            ToastUtil.show(PlayAudio_LaudUserListActivity.this, "没有更多数据了");
                            setFooterState(false, false);
                            return;
                        }
                        /**
                         * 网络不可用时
                         */
                        if (!NetworkUtil2.isNetworkAvailable(PlayAudio_LaudUserListActivity.this)) {
                            // Offline case: after 2 s the footer switches to its retry state,
                            // whose button calls loadUsers again.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setFooterState(true, false);
                                }
                            }, 2000);
                        } else {
                            loadUsers();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            /**
             * 最后一个条目是页脚
             */
            lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
        }
    };

    /**
     * Always removes the current footer first, so it is never added twice. It is added back only
     * when show is true and more pages remain, showing loading for auto-load and retry otherwise.
     */
    public void setFooterState(boolean show, boolean isAutoLoad) {
        if (footerView != null) {
            listView.removeFooterView(footerView.getView());
        }
        if (show) {
            if (currentPage < totalPages) {
                if (footerView == null) {
                    // Created once and reused; its retry button restarts loading without waiting
                    // for a scroll.
                    footerView = new LoadMoreFooter(PlayAudio_LaudUserListActivity.this);
                    footerView.setRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            footerView.showLoading();
                            loadUsers();
                        }
                    });
                }
                listView.addFooterView(footerView.getView());
                if (show && isAutoLoad) {
                    if (currentPage >= totalPages) {
                        listView.removeFooterView(footerView.getView());
                    }
                    footerView.showLoading();
                } else {
                    footerView.showRetry();
                }
            }
        }

    }

    /**
     * 加载用户数据
     */
    private synchronized void loadUsers() {
        loadingMore = true;
        /**
         * 网络不可用时延迟显示网络错误
         */
        if (!NetworkUtil2.isNetworkAvailable(PlayAudio_LaudUserListActivity.this)) {
            // Offline case: after a 2 s delay the loading layout shows the network error and
            // loadingMore is cleared so loading can be tried again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.showNetworkError();
                    loadingMore = false;
                }
            }, 2000);
        } else {
            presenter.loadUsers(audio, album);
        }
    }

    /**
     * 在主线程中刷新列表
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the string carried in msg.obj as a toast, ignoring null or empty strings.
                case 1:
                    String toastString = (String) msg.obj;
                    if (toastString != null && toastString.length() > 0) {
                        ToastUtil.show(PlayAudio_LaudUserListActivity.this, toastString);
                    }
                    break;
                case MSG_DATA_LOADED:
                    // Clearing loadingMore here lets the next idle scroll request another page.
                    loadingMore = false;
                    loadingLayout.showContent();
                    if (listView.getVisibility() == View.GONE) {
                        listView.setVisibility(View.VISIBLE);
                    }
                    /**
                     * 第一页没有数据时显示空布局
                     */
                    if(currentPage==PAGE_START&&pendingUsers.size()==0){
                        loadingLayout.showNoData();
                        setFooterState(false,false);
                    }
                    if (pendingUsers.size() != 0) {
                        if(loadingLayout.getVisibility()==View.VISIBLE){
                            loadingLayout.setVisibility(View.GONE);
                        }
                        // The batch is appended and pendingUsers is then cleared, so a later
                        // callback with a null list does not append it again.
                        users.addAll(pendingUsers);
                        // A first row whose id is -1 turns on the empty hint text.
                        if(users.get(0).getId()==-1){
                            emptyHint.setVisibility(View.VISIBLE);
                        }
                        userAdapter.notifyDataSetChanged();
                        pendingUsers.clear();
                        setFooterState(true, true);
                    }
                    break;
                case MSG_ADAPTER_REFRESH:
                    if (userAdapter != null) {
                        userAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onUserList(List<SongDetail> userList, int page, int totalPages) {
        if (userList != null) {
            currentPage = page;
            this.totalPages = totalPages;
            pendingUsers = userList;
        }
        if (handler != null) {
            handler.sendEmptyMessage(MSG_DATA_LOADED);
        }
    }

    @Override
    public void onStatus(int status) {
        loadingMore = false;
        // 504 为网络错误
        if (status == 504) {
            loadingLayout.showNetworkError();
        } else {
           loadingLayout.showDataError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
