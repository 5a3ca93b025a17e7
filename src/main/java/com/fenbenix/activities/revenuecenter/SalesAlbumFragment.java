/*
 * Shows a paged list of the current user's albums with their sales for one time range, fetched
 * through a ListBridge presenter built from ScreenUtil's album sales loader. onCreateView wires
 * the loading layer, pull-to-refresh and the scroll listener, then starts the first forced load.
 * loadAlbums sends the user id, timeType, pageIndex and pageSize to the presenter, which answers
 * through the Sender callbacks. showPage appends and re-sorts the page and rebuilds the load-more
 * footer, while the empty and failure callbacks switch the loading layer. The scroll listener, the
 * footer and these callbacks all read and write pageIndex, totalPages, hasMore and loading, so a
 * change to one path affects the others.
 */
package com.fenbenix.activities.revenuecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.bridge.ListBridge;
import com.fenbenix.activities.album.PayAlbumDetailActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ReadCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 专辑销售
 */
public class SalesAlbumFragment extends Fragment implements AdapterView.OnItemClickListener, ReadCallbacks.Sender {

    /**
     * Overlay that switches between the loading, content, no-data, data-error and network-error
     * states.
     */
    private EasyLayerFrameLayout loadingLayout;
    private TapeRotateLayout refreshLayout;
    private TextView statisticsText;
    private ListView listView;
    private AlbumAdapter adapter;

    private View rootView;

    /**
     * The adapter gets this same list instance, so additions and clears here show up after
     * notifyDataSetChanged.
     */
    private List<Album> albums = new ArrayList<Album>();
    /**
     * One-based page to request next; loadAlbums resets it to 1 on a refresh, and the scroll
     * listener advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Copied from the last showPage and reset to 0 on refresh, so onFinish treats 0 as "nothing
     * loaded yet".
     */
    private long totalCount;
    /**
     * Page count from the last showPage; a value above 0 tells onPause2 that at least one page is
     * on screen.
     */
    private long totalPages;
    /**
     * Set true by showPage and false by every empty or failure callback; while false, a scroll to
     * the end re-requests the same pageIndex instead of the next one.
     */
    private boolean hasMore = true;
    /**
     * True from loadAlbums until a callback clears it; it stops the scroll listener from firing a
     * second request while one is pending.
     */
    private boolean loading;
    private long timeType;

    /**
     * Sync side of the contract; it reports back through this fragment's Sender methods.
     */
    private ReadCallbacks.Sync presenter;
    private LoadMoreFooter loadMoreView;

    /**
     * Requests the next page once scrolling stops with the bottom of the list in view.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {

        // Written by onScroll and read when the scroll state becomes idle.
        private int lastVisibleIndex;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                    adapter.notifyDataSetChanged();
                    // Fires only when the row computed in onScroll equals the last album position
                    // and no request is pending.
                    if (lastVisibleIndex == adapter.getCount() - 1 && !loading) {
                        loadMoreView.showLoading();
                        // Example: with totalPages 3 and pageIndex 3 after a successful page, the
                        // user gets a toast and the footer is removed. After a failure, hasMore is
                        // false, so pageIndex stays put and the same page is asked for again.
                        if (pageIndex >= totalPages && hasMore) {
                            showMessage("没有更多数据了");
                            updateLoadMore(false, false);
                        } else {
                            if (hasMore)
                                pageIndex++;
                            loadAlbums(false, false);
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The -2 makes this the last album position when the footer is the last visible row.
            // Example: rows 5 to 10 visible with 10 albums gives 5 + 6 - 2 = 9, the index of the
            // last album.
            lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sales_album, null);
        loadingLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        // Both error views retry with a full refresh and forced loading.
        loadingLayout.setNetWorkErrorView(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadAlbums(true, true);
            }
        });
        loadingLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAlbums(true, true);
            }
        });
        statisticsText = (TextView) rootView.findViewById(R.id.tv_statistics);
        listView = (ListView) rootView.findViewById(R.id.lv_sales_album);
        // Converts 10 dp to pixels for the gap between rows.
        listView.setDividerHeight(DensityUtil.dpToPxInt(getContext(), 10.0F));
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(scrollListener);

        refreshLayout = (TapeRotateLayout) rootView.findViewById(R.id.refresh_view);
        // Pull-to-refresh reloads from page 1 without forcing.
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadAlbums(true, false);
            }
        }, listView);

        // Adding a footer before setAdapter makes ListView wrap the adapter, which older platform
        // versions require before updateLoadMore can add footers later. The placeholder is then
        // removed.
        TextView placeHolder = new TextView(getActivity());
        listView.addFooterView(placeHolder);
        adapter = new AlbumAdapter(rootView.getContext(), albums);
        listView.setAdapter(adapter);
        listView.removeFooterView(placeHolder);

        // The presenter reports back through the Sender callbacks of this fragment: showPage on
        // data, onResume2 on an empty result, onPause2 and onFinish on failures.
        presenter = new ListBridge(this, ScreenUtil.createAlbumSalesLoader(getContext()));
        // First load: reset paging and force loading.
        loadAlbums(true, true);
        return rootView;
    }

    /**
     * Left empty on purpose; each row's child views handle their own clicks through the adapter's
     * shared listener.
     */
    @Override
    public void onItemClick(AdapterView<?> view, View arg1, int position, long arg3) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // 生命周期的 onStart 也会走到这里：只在界面已在前台（重新加载）时显示加载层
        if (getActivity() != null && getActivity().hasWindowFocus()) {
            loadingLayout.showLoading();
        }
    }

    /**
     * Failure callback. When pages are already shown, only the footer switches to retry. When
     * nothing has loaded, the footer is cleared and the data-error layer appears.
     */
    @Override
    public void onPause2() {
        loading = false;
        hasMore = false;
        if (totalPages > 0) {
            loadMoreView.showRetry();
        } else {
            updateLoadMore(false, false);
            loadingLayout.showDataError();
        }
    }

    /**
     * Empty-result callback: hides the statistics line and shows the no-data layer with its own
     * icon and text.
     */
    @Override
    public void onResume2() {
        loading = false;
        hasMore = false;
        statisticsText.setVisibility(View.GONE);
        loadingLayout.setNoDataView(R.drawable.icon_withdraw_empty,"加油！卖出第一步");
        loadingLayout.showNoData();
    }

    /**
     * The network-error layer appears only if no data has come in, so a failure on a later page
     * leaves the list in place.
     */
    @Override
    public void onFinish() {
        loading = false;
        hasMore = false;
        if (totalCount <= 0) {
            loadingLayout.showNetworkError();
        }
    }

    /**
     * Ends the refresh animation and clears loading; a toast appears only for a non-null,
     * non-empty message.
     */
    @Override
    public void showMessage(String errorMessage) {
        loading = false;
        refreshLayout.finishRefresh();
        if (errorMessage != null && !errorMessage.equals("")) {
            ToastUtil.showToast(getContext(), errorMessage);
        }
    }

    /**
     * Success callback: marks more data as available, shows content, then updates statistics,
     * paging totals and the list.
     */
    @Override
    public void showPage(int page, long totalCount, long pageCount, long soldCount,
            List<Album> albumList) {
        loading = false;
        hasMore = true;
        loadingLayout.showContent();
        refreshLayout.finishRefresh();

        statisticsText.setVisibility(View.VISIBLE);

        // A timeType outside 0 to 2 leaves the statistics text as it was.
        if(timeType == 0)
            statisticsText.setText("已售" + soldCount + "张专辑");
        else if(timeType == 1)
            statisticsText.setText("本月已售" + soldCount + "张专辑");
        else if(timeType == 2)
            statisticsText.setText("今日已售" + soldCount + "张专辑");

        // onFinish then tests this field.
        this.totalCount = totalCount;
        this.totalPages = pageCount;
        // Appends and then sorts the whole list, so rows from a later page can land between
        // earlier rows.
        albums.addAll(albumList);
        AlbumSalesComparator albumSalesComparator = new AlbumSalesComparator();
        Collections.sort(albums, albumSalesComparator);
        // The footer is rebuilt only when there is at least one album.
        if (albums.size() != 0) {
            adapter.notifyDataSetChanged();
            updateLoadMore(true, true);
        }
    }

    /**
     * 专辑销售数目的比较器
     */
    private class AlbumSalesComparator implements Comparator {

        /**
         * Raw Comparator entry point; it casts both arguments to Album and passes them to the
         * typed overload.
         */
        @Override
        public int compare(Object arg0, Object arg1) {
            Album album0 = (Album) arg0;
            Album album1 = (Album) arg1;

            return compare(album0, album1);
        }

        public int compare(Album album0, Album album1) {
            // Sorts by getUpdateTime, largest first. Example: values 5 and 3 give -1, so 5 comes
            // first. Ties return 0, and Collections.sort keeps tied items in arrival order.
            return album0.getUpdateTime() < album1.getUpdateTime() ? 1 : album0.getUpdateTime() > album1.getUpdateTime() ? -1 : 0;
        }
    }

    /**
     * 适配器
     */
    private class AlbumAdapter extends BaseAdapter {

        /**
         * The adapter keeps its own reference to the fragment's list, plus the last parent
         * ListView passed to getView.
         */
        private Context context;
        private List<Album> albums;
        private ListView listView;

        private AlbumAdapter(Context context, List<Album> albums) {
            this.context = context;
            this.albums = albums;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids shift when sorting reorders the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (listView == null || listView != parent) {
                listView = (ListView) parent;
            }
            AlbumViewHolder viewHolder = null;
            // View-holder pattern: inflate once, store the child views in the tag, and reuse them
            // when the row is recycled.
            if (convertView == null) {
                viewHolder = new AlbumViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sales_album, null);
                viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.iv_album_picture);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
                viewHolder.balanceView = (TextView) convertView.findViewById(R.id.tv_balance);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_count);
                viewHolder.buyerView = (TextView) convertView.findViewById(R.id.tv_view_buyer);
                viewHolder.wishlistView = (TextView) convertView.findViewById(R.id.tv_wishlist_listencount);
                viewHolder.topLayout = (RelativeLayout) convertView.findViewById(R.id.rl_album_top);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AlbumViewHolder) convertView.getTag();
            }
            Album album = albums.get(position);
            // Shows the default drawable until the image at getShareUrl loads.
            ImageLoader.getInstance().displayImage(album.getShareUrl(), viewHolder.pictureView,
                    R.drawable.bg_deviceplay_default);
            viewHolder.titleView.setText(album.getAuthor());
            viewHolder.descriptionView.setText(album.getBanner());
            // The balance column shows getTitle for free albums and getCategory otherwise.
            if (album.isFree()) {
                viewHolder.balanceView.setText(String.valueOf(album.getTitle()));
            } else {
                viewHolder.balanceView.setText(String.valueOf(album.getCategory()));
            }
            // The sold-count label uses getUpdateTime, the same value the comparator sorts by.
            viewHolder.countView.setText("已售出" + album.getUpdateTime() + "张");
            viewHolder.wishlistView.setText(album.getRank() + "");
            // Positions are rewritten into the tags on every bind because rows are recycled; the
            // shared clickListener reads them back.
            viewHolder.buyerView.setTag(position);
            viewHolder.buyerView.setOnClickListener(clickListener);
            viewHolder.topLayout.setTag(position);
            viewHolder.topLayout.setOnClickListener(clickListener);

            return convertView;
        }

        /**
         * One listener for all rows; it reads the position from the tag and branches on the id of
         * the clicked view.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                switch (v.getId()) {
                    case R.id.tv_view_buyer: {//查看购买者
                        Intent intent = new Intent(getActivity(), BuyerListActivity.class);
                        // relType 0L marks the buyer list as being for an album, and relId carries
                        // the album's id.
                        intent.putExtra("timeType", timeType);
                        intent.putExtra("relName", albums.get(position).getAuthor());
                        intent.putExtra("relType", 0L);
                        intent.putExtra("relId", albums.get(position).getId());
                        startActivity(intent);
                        break;
                    }


                    case R.id.rl_album_top: {//专辑信息
                        Intent intent = new Intent(getActivity(), PayAlbumDetailActivity.class);
                        // The album is passed as a Serializable extra.
                        intent.putExtra("album",(Serializable)albums.get(position));
                        startActivity(intent);
                        break;
                    }
                }
            }
        };

        /**
         * 子视图类
         */
        private class AlbumViewHolder {

            private ImageView pictureView;
            private TextView titleView;
            private TextView descriptionView;
            private TextView balanceView;
            private TextView countView;
            private TextView buyerView;
            private TextView wishlistView;

            private RelativeLayout topLayout;
        }
    }

    /**
     * Only stores the value; it takes effect on the next loadAlbums call and is also forwarded to
     * BuyerListActivity.
     */
    public void setTimeType(long timeType){
        this.timeType = timeType;
    }

    /**
     * 刷新更多的Footer视图
     * 
     * @param show 是否显示
     */
    private void updateLoadMore(boolean show, boolean isFreshed) {
        // Removes any current footer first, so the footer is never attached twice. It is re-added
        // only when show is true and pageIndex < totalPages (for example, 1 < 3).
        if (loadMoreView != null) {
            listView.removeFooterView(loadMoreView.getView());
        }
        if (show && pageIndex < totalPages) {
            if (loadMoreView == null) {
                loadMoreView = new LoadMoreFooter(getContext());
                // Created once along with the footer; a retry requests the current pageIndex again
                // without advancing it.
                loadMoreView.setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMoreView.showLoading();
                        loadAlbums(false, false);
                    }
                });
            }
            listView.addFooterView(loadMoreView.getView());
            // isFreshed shows the footer in its loading state, otherwise in its retry state.
            if (isFreshed) {
                if (pageIndex >= totalPages) {
                    listView.removeFooterView(loadMoreView.getView());
                }
                loadMoreView.showLoading();
            } else {
                loadMoreView.showRetry();
            }
        }
    }

    /**
     * 加载数据
     * 
     * @param isFreshed 是否刷新，是则会重置pageIndex，totalPage等
     */
    private void loadAlbums(boolean isFreshed, boolean isForceLoading) {
        // A refresh empties the list and redraws it before resetting paging, so stale rows
        // disappear at once.
        if (isFreshed) {
            albums.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            totalCount = 0;
            totalPages = 0;
        }
        loading = true;
        // Requires AppApplication.currentUser to be set; the presenter answers through showPage,
        // onResume2, onPause2 or onFinish.
        presenter.load(AppApplication.currentUser.getUserId(), timeType, pageIndex, pageSize, isForceLoading);
    }
}
