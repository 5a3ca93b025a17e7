/*
 * Shows a paged list of the accounts a user follows, with pull-to-refresh, loading more on scroll,
 * a local nickname search and follow toggling. The activity asks the presenter for pages through
 * loadFollows and refresh, and the BookmarkCallbacks.Sender methods take the results: showPage
 * appends a page, setSearchList fills the search source, and onPause2, onResume2 and onFinish
 * handle the error, empty and finished cases. Three lists hold the state: cachedList keeps every
 * loaded page, searchSourceList is the search source, and displayList is what the adapter draws,
 * refilled from one of the other two. The fields page, totalPages and canLoadMore decide when
 * reaching the bottom asks for the next page.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.adapter.FriendAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter4.FollowPresenter;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FollowListActivity extends Activity implements View.OnClickListener, BookmarkCallbacks.Sender {
    private ListView listView;
    private LoadMoreFooter loadFooter;
    private TapeRotateLayout refreshLayout;
    /**
     * Every page loaded since the last reset, in order; an empty search box restores displayList
     * from it.
     */
    private ArrayList<SongDetail> cachedList = new ArrayList<>();
    /**
     * Filled only by setSearchList; filterBySearch does nothing until it holds entries.
     */
    private ArrayList<SongDetail> searchSourceList = new ArrayList<>();
    /**
     * The rows handed to FriendAdapter; it is cleared and refilled in place, then
     * notifyDataSetChanged is called.
     */
    private ArrayList<SongDetail> displayList = new ArrayList<>();
    private PlayerViewLinearLayout playerView;
    /**
     * Row index of the last opened profile, or -1; onActivityResult uses it to write changes back
     * to that row.
     */
    private int selectedIndex = -1;
    private int page = 1;
    private int pageSize = 20;
    private FriendAdapter adapter;
    private BookmarkCallbacks.Sync presenter;
    private SongDetail profileUser;
    private long loginUserId;
    /**
     * Zero means no page has arrived since the last reset; onPause2 and updateFooter branch on
     * this.
     */
    private long totalPages = 0;
    private long totalCount = 0;
    private int lastLoadPosition;
    private boolean isSearching = false;
    private boolean canLoadMore = true;
    private EasyLayerFrameLayout easyLayout;
    private TextView searchHint;
    private EditText searchInput;
    private RelativeLayout searchLayout;
    private RelativeLayout alertLayout;
    private Button followNowButton;
    private ImageView closeImage;
    private TextView titleView;
    /**
     * Pauses image loading while scrolling and fling, and also detects when the list has settled
     * on its last row.
     */
    private PauseOnScrollListener scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true) {
        private int lastVisible;

        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //点屏幕和滑屏键盘消失
            showSoftKeyboard(false);

            switch (scrollState) {

                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    adapter.notifyDataSetChanged();

                    // Loads more only when the list comes to rest on the last adapter row, not
                    // while it is still moving.
                    if (lastVisible == adapter.getCount() - 1) {
                        loadFooter.showLoading();
                        // At the final page, for example page 3 of 3, this shows the end message
                        // and removes the footer instead of asking again.
                        if (page >= totalPages && canLoadMore) {
                            showMessage("没有更多数据了");
                            updateFooter(false, false);
                        } else {
                            // lastLoadPosition guards against requesting the same page twice when
                            // the list settles on the same bottom row again. canLoadMore is
                            // cleared by every failure, no-data or finish callback, and set again
                            // only when a page arrives.
                            if (canLoadMore && lastLoadPosition != lastVisible) {
                                lastLoadPosition = lastVisible;
                                ++page;
                                loadFollows(false, false);
                            }
                        }
                    }

                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
            }

        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Subtracting 2 instead of 1 leaves out the footer row. For example, with 20 rows and
            // the footer attached, first 13 and 8 visible cover rows 13 to 20, and 13 + 8 - 2 = 19
            // matches getCount() - 1.
            lastVisible = firstVisibleItem + visibleItemCount - 2;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs at the end of this method, after all views and the presenter are set
        // up.
        setContentView(R.layout.activity_follow_list);
        StatusBarUtils.setStatusBarColor(this, 0xffffffff);
        EventBus.getDefault().register(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_follow_list);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        searchLayout.setOnClickListener(this);
        searchHint = (TextView) findViewById(R.id.tv_search_hint);
        searchInput = (EditText) findViewById(R.id.et_search);
        alertLayout = (RelativeLayout) findViewById(R.id.rl_alert);
        followNowButton = (Button) findViewById(R.id.btn_follow_now);
        followNowButton.setOnClickListener(this);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);
        easyLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
        easyLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFollows(true, true);
            }
        });
        easyLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFollows(true, true);
            }
        });
        listView = (ListView) findViewById(R.id.lv_follow_list);
        //滚动事件
        listView.setOnScrollListener(scrollListener);
        Button back = (Button) findViewById(R.id.btn_back);
        back.setOnClickListener(this);
        // A throwaway view that is added and removed as a header and later as a footer before
        // setAdapter. On older Android versions a footer can only be added later if one was
        // present when the adapter was set, and loadFooter is added afterwards.
        View paddingBottomView = new TextView(this);
        listView.addHeaderView(paddingBottomView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Taps on a footer row give a position equal to the list size, so they are
                // ignored. The header was removed, so pos indexes displayList directly.
                if (pos >= displayList.size()) {
                    return;
                }
                selectedIndex = pos;
                Intent intent = new Intent();
                intent.putExtra("user", displayList.get(selectedIndex));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(FollowListActivity.this, UserHomePageActivity.class);
                // Request code 207 brings the opened user back through onActivityResult so the row
                // can show follow changes made there.
                startActivityForResult(intent, 207);
            }
        });

        listView.removeHeaderView(paddingBottomView);

        refreshLayout = (TapeRotateLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again from page 1 and uses refresh instead of
                // load.
                page = 1;
                presenter.refresh(profileUser.getUserId(), page, pageSize);
            }
        }, listView);

        // Remembered so onResume can tell whether a different account has logged in since the
        // screen was built.
        loginUserId = AppApplication.currentUser.getUserId();
        profileUser = (SongDetail) getIntent().getSerializableExtra("user");
        // Comparing the viewed profile with the logged-in user picks the title here, and elsewhere
        // decides whether search, the alert and the follow-now empty view appear.
        if (profileUser.getUserId() == AppApplication.currentUser.getUserId()) {
            titleView.setText(R.string.my_follow);
        } else {
            titleView.setText(R.string.my_follow_other);
        }
        presenter = new FollowPresenter(this, ScreenUtil.createFollowingListModel(this), ScreenUtil.createFollowManager(this));

        listView.addFooterView(paddingBottomView);
        adapter = new FriendAdapter(this, presenter, displayList, "FollowListActivity");
        listView.setAdapter(adapter);
        listView.removeFooterView(paddingBottomView);
        loadFollows(true, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // If the logged-in account changed while away, the screen reopens itself for the same
        // profile and this instance finishes, so the ownership checks run again.
        if (loginUserId != AppApplication.currentUser.getUserId()) {
            Intent intent = new Intent();
            intent.putExtra("user", profileUser);
            intent.setClass(this, FollowListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        playerView.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls methods with this name on the main thread for posted Point events, only while
     * registered, which is from onCreate to onDestroy.
     */
    public void onEventMainThread(Point event) {
        // Refreshes only while the user is still on the first page, so deeper pages that are
        // already loaded are not thrown away. It uses profileUser's id, the list being shown.
        if (event.getY() == 6 && page == 1) {
            presenter.refresh(profileUser.getUserId(),
                    1,
                    20
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 207 && data != null) {
            SongDetail backUser = (SongDetail) data.getSerializableExtra("user");
            // The result is applied only if the returned user is the one at the remembered row. A
            // row that is missing or was replaced by a reload is left untouched.
            if (selectedIndex == -1 ||
                    backUser == null ||
                    selectedIndex >= displayList.size() ||
                    backUser.getUserId() != displayList.get(selectedIndex).getUserId()) {
                return;
            }
            displayList.get(selectedIndex).setFollowed(backUser.isFollowed());
            displayList.get(selectedIndex).setFansCount(backUser.getFansCount());
            displayList.get(selectedIndex).setFollowCount(backUser.getFollowCount());
            adapter.notifyDataSetChanged();
        } else if (requestCode == 208) {
            // Returning from the hot-list screen (208) reloads the list from the first page,
            // since the user may have followed someone new there.
            loadFollows(true, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_search:
                // Hiding the hint means the search box is opened, and its watcher added, only once
                // while the hint stays gone.
                if (searchHint.getVisibility() != View.GONE) {
                    searchHint.setVisibility(View.GONE);
                    searchInput.setVisibility(View.VISIBLE);
                    searchInput.addTextChangedListener(new SearchTextWatcher());
                    searchInput.setFocusable(true);
                    searchInput.setFocusableInTouchMode(true);
                    searchInput.requestFocus();
                    showSoftKeyboard(true);
                }
                break;
            case R.id.btn_follow_now:
            // Reached from the alert button and from the follow button inside the empty view built
            // in onResume2.
            case R.id.btn_to_follow:
                //跳转到热门电播
                Intent intent = new Intent();
                intent.putExtra("user", profileUser);
                intent.setClass(this, HotRadioListActivity.class);
                startActivityForResult(intent, 208);
                break;
            case R.id.iv_close:
                alertLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void filterBySearch() {
        // Filtering needs the full source list the presenter sends for search. Until it arrives, typing
        // changes nothing.
        if (searchSourceList.size() == 0) {
            return;
        }
        String searchText = searchInput.getText().toString().trim();
        // Matching uses String.contains on the trimmed text, so it is case-sensitive: "ab" matches
        // "Crab" but not "AB". Only entries still marked followed are kept.
        if (searchText.length() > 0) {
            if (displayList.size() > 0) {
                displayList.clear();
            }
            for (SongDetail follow : searchSourceList) {
                if (follow.getNickname() != null) {
                    if (follow.getNickname().contains(searchText)) {
                        if (follow.isFollowed()) {
                            displayList.add(follow);
                        }
                    }
                }
            }
            // No matches sets isSearching so onResume2 shows the search empty view instead of the
            // no-follows view.
            if (displayList.size() == 0) {
                isSearching = true;
                onResume2();
            } else {
                isSearching = false;
                easyLayout.showContent();
            }
            adapter.notifyDataSetChanged();
            // No footer while filtering, so a search result never asks for another page.
            updateFooter(false, false);
        } else {
            // An empty query restores every cached page and allows loading more again.
            isSearching = false;
            easyLayout.showContent();
            displayList.clear();
            displayList.addAll(cachedList);
            adapter.notifyDataSetChanged();
            if (displayList.size() != 0) {
                canLoadMore = true;
                updateFooter(true, true);
            }
        }
    }

    /**
     * The footer is removed first so it is never attached twice. It is added back only while pages
     * remain, for example page 2 of 5. needLoad picks a loading spinner over a retry button.
     */
    private void updateFooter(boolean showLoading, boolean needLoad) {
        if (loadFooter != null) {
            listView.removeFooterView(loadFooter.getView());
        }
        if (showLoading && page < totalPages) {
            if (loadFooter == null) {
                loadFooter = new LoadMoreFooter(this);
                loadFooter.setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadFooter.showLoading();
                        // Retry asks again for the current page without changing page, since the
                        // page number was already raised before the failed request.
                        loadFollows(false, false);
                    }
                });
            }
            listView.addFooterView(loadFooter.getView());
            if (needLoad) {
                if (page >= totalPages) {
                    listView.removeFooterView(loadFooter.getView());
                }
                loadFooter.showLoading();
            } else {
                loadFooter.showRetry();
            }
        }
    }

    /**
     * With resetFlag, paging starts over at page 1 and cachedList is cleared. displayList keeps
     * its rows until showPage clears it for page 1.
     */
    private void loadFollows(boolean resetFlag, boolean showLoading) {
        if (resetFlag) {
            cachedList.clear();
            page = 1;
            totalCount = 0;
            totalPages = 0;
        }
        presenter.load(profileUser.getUserId(), page, pageSize, showLoading);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause2() {
        canLoadMore = false;
        // totalPages > 0 means at least one page loaded, so the list stays and the footer, if
        // created, shows retry. Otherwise the whole list failed and the error layer is shown instead.
        if (totalPages > 0) {
            if (loadFooter != null) {
                loadFooter.showRetry();
            }
        } else {
            updateFooter(false, false);
            easyLayout.showDataError();
        }
    }

    @Override
    public void onResume2() {
        canLoadMore = false;
        if (isSearching) {
            easyLayout.setNoDataView(
                    R.drawable.icon_search_friend_blank,
                    "没有搜到该电台，换个关键词试试?");
        } else {
            if (profileUser.getUserId() == AppApplication.currentUser.getUserId()) {
                searchLayout.setVisibility(View.GONE);
                alertLayout.setVisibility(View.GONE);
                View customView = LayoutInflater.from(this).inflate(
                        R.layout.attach_follow_no_user,
                        null
                );
                Button button = (Button) customView.findViewById(R.id.btn_to_follow);
                button.setOnClickListener(this);
                easyLayout.setNoDataShowView(customView);
            } else {
                easyLayout.setNoDataView(
                        R.drawable.icon_follow_blank,
                        "此人比较高冷，没有关注任何电台~");
            }
        }
        easyLayout.showNoData();
    }

    @Override
    public void onFinish() {
        canLoadMore = false;
        if (totalCount <= 0) {
            easyLayout.showNetworkError();
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        // Every message also ends the pull-to-refresh animation, so an error stops the spinner
        // too. A null or empty message shows no toast.
        refreshLayout.finishRefresh();
        if (errorMessage != null && errorMessage.length() > 0) {
            ToastUtil.show(this, errorMessage);
        }
    }

    @Override
    public void onFriendRequestDone(int type, int position) {

    }

    @Override
    public void showPage(int pageCurrent, long pageTotal, long dataCount, ArrayList<SongDetail> followList, boolean refreshFlag) {
        canLoadMore = true;
        easyLayout.showContent();
        refreshLayout.finishRefresh();
        if (pageCurrent == 1 || refreshFlag) {
            lastLoadPosition = -1;
            cachedList.clear();
            displayList.clear();
            adapter.notifyDataSetChanged();
        }
        totalPages = pageTotal;
        totalCount = dataCount;
        cachedList.addAll(followList);
        displayList.addAll(followList);
        if (profileUser.getUserId() == AppApplication.currentUser.getUserId()) {
            searchLayout.setVisibility(View.VISIBLE);
            // On the owner's own list, the follow-now alert appears when there are few follows.
            // For example, 3 follows show it and 6 hide it.
            if (totalCount <= 5) {
                alertLayout.setVisibility(View.VISIBLE);
            } else {
                alertLayout.setVisibility(View.GONE);
            }
        }
        if (displayList.size() != 0) {
            adapter.notifyDataSetChanged();
            updateFooter(true, true);
        }
    }

    @Override
    public void setSearchList(ArrayList<SongDetail> list) {
        searchSourceList.clear();
        searchSourceList.addAll(list);

    }

    @Override
    public void onFollowDone(int position, boolean change) {
        if (change) {
            if (!displayList.get(position).isFollowed()) {
                displayList.get(position).setFollowed(true);
            } else {
                displayList.get(position).setFollowed(false);
            }
            for (SongDetail follow : cachedList) {
                if (follow.getUserId() == displayList.get(position).getUserId()) {
                    follow.setFollowed(displayList.get(position).isFollowed());
                    break;
                }
            }
            for (SongDetail follow : searchSourceList) {
                if (follow.getUserId() == displayList.get(position).getUserId()) {
                    follow.setFollowed(displayList.get(position).isFollowed());
                    break;
                }
            }
            displayList.get(position).setFollowRequestFinished(true);
        } else {
            displayList.get(position).setFollowRequestFinished(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteDialog(int position) {

    }

    /**
     * Hiding uses the search box's window token. Showing requests focus first and calls
     * showSoftInput from a new Timer 200 ms later.
     */
    private void showSoftKeyboard(boolean showFlag) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (!showFlag) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        } else {
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.requestFocus();
            new Timer().schedule(new TimerTask() {
                public void run() {
                    imm.showSoftInput(searchInput, 0);
                }
            }, 200);
        }
    }

    /**
     * Added once when the search box opens. It filters again after every text change.
     */
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            filterBySearch();
        }
    }
}
