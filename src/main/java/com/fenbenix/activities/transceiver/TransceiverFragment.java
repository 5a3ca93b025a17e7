/*
 * Shows a paged list of SongDetail entries and lets the user open one and bring its edits back.
 * ModeSettingsPresenter reports each page through onLoaded or a failure through onError. onLoaded
 * only records the page numbers and posts MSG_LOAD; the handler then appends the page to users,
 * refreshes the adapter and resets the load-more footer. Scrolling to the end, or tapping the
 * footer's retry, calls loadNewAnchors with currentPage, and this stops once currentPage reaches
 * pageCount. Tapping a row starts UserHomePageActivity for a result, and onActivityResult copies
 * the returned fields into the row at selectedPosition.
 */
package com.fenbenix.activities.transceiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.ad.callback.PageListCallback;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.TransceiverListAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter3.ModeSettingsPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged list shown in a ListView. Pages arrive through onLoaded, are staged in pendingUsers
 * and merged into users on the main thread by the handler, so the adapter's list is only changed
 * there.
 */
public class TransceiverFragment extends Fragment implements PageListCallback {
    private View rootView;
    private ListView listView;
    private TransceiverListAdapter adapter;

    private EasyLayerFrameLayout spareLayout;
    /**
     * Backing list passed to the adapter in onCreateView; the handler only appends to it, and
     * onActivityResult only edits single entries in place.
     */
    private List<SongDetail> users = new ArrayList<>();
    /**
     * Latest page from onLoaded, waiting for the handler; after a merge it stays empty until the
     * next onLoaded swaps in a new list.
     */
    private List<SongDetail> pendingUsers = new ArrayList<>();
    /**
     * Message code the handler switches on; it carries no payload because the page travels in
     * pendingUsers.
     */
    private final int MSG_LOAD = 200;
    /**
     * Request code for UserHomePageActivity; onActivityResult ignores results with any other code.
     */
    private final int REQUEST_USER = 207;
    /**
     * Row index of the last tapped entry, -1 until a row is tapped; onActivityResult uses it to
     * find the entry to update.
     */
    private int selectedPosition = -1;
    /**
     * Both are set only by onLoaded; while currentPage < pageCount the footer is kept and reaching
     * the end requests more.
     */
    private int currentPage = 0;
    private int pageCount = 0;
    private LoadMoreFooter footer;

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the fragment, and MSG_LOAD messages are handled there one at a time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD:
                    // An empty page changes nothing: spareLayout, the adapter and the footer are
                    // left as they were.
                    if (pendingUsers.size() > 0) {
                        spareLayout.showContent();
                        if (spareLayout.getVisibility() == View.VISIBLE) {
                            spareLayout.setVisibility(View.GONE);
                        }
                        // Order matters: pendingUsers is appended before being cleared.
                        // onLoaded replaces the pendingUsers reference rather than filling it,
                        // so clear() empties the list the presenter passed in.
                        users.addAll(pendingUsers);
                        pendingUsers.clear();
                        adapter.notifyDataSetChanged();
                        // Re-attaches the footer in its retry state when pages remain, or leaves
                        // it detached once currentPage has reached pageCount.
                        updateFooter(true, false);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * 底部是否加载更多的footer
     */
    public void updateFooter(boolean isShow, boolean ishowFull) {
        // The footer is always detached first so it is never added twice; with isShow false the
        // method ends here and the footer stays off.
        if (footer != null)
            listView.removeFooterView(footer.getView());
        if (isShow) {
            // The footer is shown only while more pages remain. With currentPage 3 and pageCount
            // 3, nothing is re-added after the removal above.
            if (currentPage < pageCount) {
                // The footer is built once and reused, so its retry listener is bound only on the
                // first call.
                if (footer == null) {
                    footer = new LoadMoreFooter(rootView.getContext());
                    footer.setRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            footer.showLoading();
                            // Retry asks for the page after currentPage, as the scroll listener
                            // does.
                            listPresenter.loadNewAnchors(currentPage);
                        }
                    });
                }
                listView.addFooterView(footer.getView());
                // ishowFull picks the loading state; the handler and the offline delay pass false
                // and get the retry state instead.
                if (isShow && ishowFull) {
                    // Inside this branch currentPage < pageCount already holds, so this removal
                    // never runs. With ishowFull the footer stays attached and shows loading.
                    if (currentPage >= pageCount) {
                        listView.removeFooterView(footer.getView());
                    }
                    footer.showLoading();
                } else {
                    footer.showRetry();
                }
            }
        }
    }

    private ModeSettingsPresenter listPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_transceiver_main, null);

        initViews();

        View view = new View(rootView.getContext());
        listView.addHeaderView(view);
        listView.removeHeaderView(view);
        listView.setOnItemClickListener(new UserClickListener());
        listView.setOnScrollListener(scrollListener);

        listPresenter = new ModeSettingsPresenter(this, rootView.getContext());
        // The first page is requested before the adapter exists. The result is
        // delivered through the handler, which needs adapter by the time MSG_LOAD is handled.
        listPresenter.loadNewAnchors(0);

        // users is passed to the adapter, and the handler refreshes it with notifyDataSetChanged
        // after each addAll.
        adapter = new TransceiverListAdapter(rootView.getContext(), users, listPresenter);
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code plays no part; any REQUEST_USER result that carries an intent is
        // considered.
        if (requestCode == REQUEST_USER && data != null) {
            SongDetail user = (SongDetail) data.getSerializableExtra("user");
            if (selectedPosition == -1 || user == null)
                return;

            // The returned id must match the entry still at selectedPosition, so a result for a
            // different row is dropped; when users is empty the check stops before get() is
            // called.
            if (users.isEmpty() || user.getId() != users.get(selectedPosition).getId()) {
                return;
            }else {
                // Only the hidden state, size, subtitle and hash are copied back; the entry keeps
                // its other fields and its place in the list.
                users.get(selectedPosition).setHidden(user.isHiddenState());
                users.get(selectedPosition).setSize(user.getSize());
                users.get(selectedPosition).setSubtitle(user.getSubtitle());
                users.get(selectedPosition).setHash(user.getHash());
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initViews(){
        listView = (ListView) rootView.findViewById(R.id.lv_transceiverlist);
        spareLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.topiclistsparelayout);
    }

    /**
     * Row clicks open UserHomePageActivity with the tapped entry and remember its index for
     * onActivityResult.
     */
    class UserClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Positions at or past users.size(), such as a footer row, are ignored so users.get(i)
            // stays in range.
            if (i >= users.size())
                return;
            selectedPosition = i;
            Intent intent = new Intent();
            // The entry is cast to Serializable for the extra, and onActivityResult reads the same
            // "user" key back.
            intent.putExtra("user", (Serializable) users.get(i));
            intent.setClass(rootView.getContext(), UserHomePageActivity.class);
            startActivityForResult(intent, REQUEST_USER);
        }
    }

    @Override
    public void onLoaded(List<SongDetail> loadedUsers, int page, int pageCount) {
        // Records the paging state and the page only; the merge into users happens later in the
        // handler, so this callback never touches the adapter's list.
        this.currentPage = page;
        this.pageCount = pageCount;
        this.pendingUsers = loadedUsers;
        if (handler != null)
            handler.sendEmptyMessage(MSG_LOAD);
    }

    @Override
    public void onError(int result) {
        // 504 is treated as a network failure and gets a retry that reloads the first page. Any
        // other code shows the data-error view.
        if (result == 504) {
            spareLayout.showNetworkError();
            spareLayout.setNetWorkErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listPresenter.loadNewAnchors(0);
                }
            });
        } else {
            spareLayout.showDataError();
        }
    }

    /**
     * Loads the next page when a fling or a stop leaves the last row in view.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    if (adapter != null) {
                        // The adapter is refreshed on every fling or idle, whether or not the end
                        // was reached.
                        adapter.notifyDataSetChanged();
                        if ((lastVisibleItem + 1) == adapter.getCount()) {
                            footer.showLoading();
                            // With no pages left, a toast says there is no more data and the
                            // footer is removed.
                            if (currentPage >= pageCount) {
                                ToastUtil.show(rootView.getContext(), "没有更多数据了");
                                updateFooter(false, false);
                                break;
                            }

                            // When offline, no request is made; two seconds later the footer
                            // switches to its retry state so the user can tap to try again.
                            if (!NetworkUtil2.isConnected(rootView.getContext())
                                    && handler != null) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateFooter(true, false);
                                    }
                                }, 2000);
                            } else {
                                listPresenter.loadNewAnchors(currentPage);
                            }
                        }
                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Sets the index compared with adapter.getCount() above: firstVisibleItem 5 and
            // visibleItemCount 6 give 9, so the end counts as reached when the count is 10.
            lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
        }

    };

}
