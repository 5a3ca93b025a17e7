/*
 * Shows a paged list of the users who bought one item, named by relName and chosen by relType and
 * relId, within a period chosen by timeType. loadBuyers asks the SearchCallbacks presenter for one
 * page. The presenter answers through showPage, showMessage, onPause2, onResume2 and onFinish.
 * Those callbacks update the shared paging state (page, pageCount, totalCount, loading,
 * loadSucceeded) and switch the EasyLayerFrameLayout between its content, loading, no-data and
 * error views. Pull-to-refresh and the error views reload from page one, while the scroll listener
 * and the footer's retry button fetch further pages into the same list that BuyerAdapter draws.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.bridge.RecordListBridge;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.SearchCallbacks;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyerListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, SearchCallbacks.Sender {
    private TextView titleText;
    private Button backButton;
    private EasyLayerFrameLayout easyLayout;
    private TapeRotateLayout refreshLayout;
    private TextView commodityText;
    private ListView buyerListView;
    private BuyerAdapter adapter;

    private SearchCallbacks.Sync presenter;

    /**
     * Period code from the intent: 0 for all time, 1 for this month and 2 for today, as the
     * heading in initViews shows. It is sent unchanged with every page request.
     */
    private long timeType;
    private String relName;

    /**
     * Passed with every page request together with relId; both default to 0 when the intent lacks
     * them.
     */
    private long relType;

    private long relId;
    /**
     * Totals from the latest showPage; reset sets both back to 0, and onFinish shows the
     * data-error view while totalCount is still 0 or less.
     */
    private long totalCount;
    private long pageCount;
    /**
     * The same list object is handed to BuyerAdapter, so rows appear by changing this list and
     * calling notifyDataSetChanged; it must not be swapped for a new list.
     */
    private List<SongDetail> buyers = new ArrayList<>();
    /**
     * Page to request, counted from 1. Only the scroll listener advances it, and only after a
     * successful load, so a failed page is asked for again.
     */
    private int page = 1;

    private LoadMoreFooter footerView;
    private int pageSize = 10;
    /**
     * Set false by every callback that ends a request without data. It keeps page from advancing,
     * so the next scroll or retry repeats the same page.
     */
    private boolean loadSucceeded = true;
    /**
     * True while a request is outstanding; every callback clears it, and the scroll listener
     * starts no new request while it is set.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_list);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        Intent i = getIntent();
        timeType = i.getLongExtra("timeType", 0);
        relName = i.getStringExtra("relName");
        relType = i.getLongExtra("relType", 0);
        relId = i.getLongExtra("relId", 0);

        initViews();
        bindListeners();
        presenter = new RecordListBridge(this, ScreenUtil.createSalesUserListLoader(this));
        // First load starts from page one with the progress indicator shown.
        loadBuyers(true, true);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);
        titleText.setText("购买的用户");

        easyLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
        easyLayout.setNetWorkErrorView(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBuyers(true, true);
                    }
                });
        easyLayout.setGetDataErrorView(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBuyers(true, true);
                    }
                });

        commodityText = (TextView) findViewById(R.id.tv_commodity);
        // Any other timeType leaves the layout's own text in place.
        if(timeType == 0) {
            commodityText.setText("购买《"+relName+"》的用户");
        } else if(timeType == 1) {
            commodityText.setText("本月购买《"+relName+"》的用户");
        } else if(timeType == 2) {
            commodityText.setText("今日购买《"+relName+"》的用户");
        }

        buyerListView = (ListView) findViewById(R.id.lv_buyer_list);
        refreshLayout = (TapeRotateLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page one without the progress indicator.
                loadBuyers(true, false);
            }
        }, buyerListView);
        adapter = new BuyerAdapter(this, buyers);
        buyerListView.setAdapter(adapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        buyerListView.setOnItemClickListener(this);
        buyerListView.setOnScrollListener(scrollListener);
    }

    private EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_FLING:
                case SCROLL_STATE_TOUCH_SCROLL:
                    // 正在滑动
                    break;
                case SCROLL_STATE_IDLE:
                    adapter.notifyDataSetChanged();
                    // 判断是否滑到最后一个Item
                    if(lastVisibleItem == adapter.getCount()-1 && !loading) {
                        footerView.showLoading();
                        // 判断是否可以继续加载
                        if(page >= pageCount && loadSucceeded) {
                            showMessage("没有更多数据了");
                            updateFooter(false, false);
                        } else {
                            if(loadSucceeded) {
                                page++;
                            }
                            loadBuyers(false, false);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // This is the last visible position minus one. With 10 buyers the footer sits at
            // position 10, so showing positions 3 to 10 (first 3, 8 visible) gives 9, which equals
            // getCount()-1.
            lastVisibleItem = firstVisibleItem + visibleItemCount -2;
        }
    };

    /**
     * With reset, the list, page and totals are cleared first, so the next showPage fills an empty
     * list from page 1. Without reset, the current page is requested again or anew and its rows
     * are appended.
     */
    private void loadBuyers(boolean reset, boolean showProgress) {
        if(reset) {
            buyers.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            totalCount = 0;
            pageCount = 0;
        }
        loading = true;
        // Requires AppApplication.currentUser to be set, since its user id goes with every
        // request.
        presenter.load(AppApplication.currentUser.getUserId(), timeType, relType, relId, page, pageSize, showProgress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the list size belong to the footer row and are ignored.
        if(position >= buyers.size()) {
            return;
        }
        Intent intent = new Intent();
        // The whole SongDetail goes in as an extra, which compiles only because it is Serializable
        // or Parcelable.
        intent.putExtra("user", buyers.get(position));
        intent.setClass(this, UserHomePageActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 生命周期的 onStart 也会走到这里：只在界面已在前台（重新加载）时显示加载层
        if (hasWindowFocus()) {
            easyLayout.showLoading();
        }
    }

    @Override
    public void onPause2() {
        loading = false;
        loadSucceeded = false;
        if(pageCount > 0) {
            footerView.showRetry();
        } else {
            updateFooter(false, false);
            easyLayout.showNetworkError();
        }
    }

    @Override
    public void onResume2() {
        loading = false;
        loadSucceeded = false;
        easyLayout.setNoDataView(0, "");
        easyLayout.showNoData();
    }

    @Override
    public void onFinish() {
        loading = false;
        loadSucceeded = false;
        if(totalCount <= 0) {
            easyLayout.showDataError();
        }
    }

    @Override
    public void showMessage(String tip) {
        // Besides showing a non-empty tip, it ends the loading state and the refresh animation.
        // That is why the scroll listener can use it for the no-more-data notice.
        loading = false;
        refreshLayout.finishRefresh();
        if(tip != null && !"".equals(tip)) {
            ToastUtil.show(this,tip);
        }
    }

    @Override
    public void showPage(int pageNo, long _totalCount, long _pageCount, List<SongDetail> _buyers) {
        // Each page replaces the stored totals and appends its rows after those already listed. If
        // the list stays empty, the footer is not touched.
        loading = false;
        loadSucceeded = true;
        easyLayout.showContent();
        refreshLayout.finishRefresh();
        totalCount = _totalCount;
        pageCount  = _pageCount;
        buyers.addAll(_buyers);
        if(buyers.size() != 0) {
            adapter.notifyDataSetChanged();
            updateFooter(true, true);
        }
    }

    /**
     * Removes the footer first so it is never added twice. It adds the footer back only when add
     * is true and more pages remain (page < pageCount), creating the LoadMoreFooter once and
     * reusing it. enable picks the loading state over the retry state. Example: on page 1 of 3 a
     * loading footer shows; on page 3 of 3 none does.
     */
    private void updateFooter(boolean add, boolean enable) {
        if(footerView != null) {
            buyerListView.removeFooterView(footerView.getView());
        }
        if(add && page < pageCount) {
            if(footerView == null) {
                footerView = new LoadMoreFooter(this);
                footerView.setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry asks for the current page again without clearing the list.
                        footerView.showLoading();
                        loadBuyers(false, false);
                    }
                });
            }
            buyerListView.addFooterView(footerView.getView());
            if(enable) {
                if(page >= pageCount) {
                    buyerListView.removeFooterView(footerView.getView());
                }
                footerView.showLoading();
            } else {
                footerView.showRetry();
            }
        }
    }

    /**
     * Draws the activity's buyers list, held by reference, with one ViewHolder for each recycled
     * row; item ids are just positions.
     */
    private class BuyerAdapter extends BaseAdapter {
        private Context context;
        private List<SongDetail> buyers;
        private ListView listView;

        private BuyerAdapter(Context context, List<SongDetail> buyers) {
            this.context = context;
            this.buyers = buyers;
        }

        @Override
        public int getCount() {
            return buyers.size();
        }

        @Override
        public Object getItem(int position) {
            return buyers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(listView == null || listView != parent) {
                listView = (ListView) parent;
            }
            ViewHolder holder;
            // New rows cache their child views in a ViewHolder stored as the tag, and recycled
            // rows reuse it.
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_buyer_list, null);
                holder.headImage = (CircleImageView) convertView.findViewById(R.id.iv_user_head);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_buy_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SongDetail buyer = buyers.get(position);

            ImageLoader.getInstance().displayImageWithDefault(AppUtils.toImageUrl(buyer.getAvatar()), holder.headImage, R.drawable.ic_public_mr_headpicture);
            // VIP level 1 or higher gets a corner badge. Any other level passes 0L so a recycled
            // row does not keep an earlier badge.
            if (buyer.getVipLevel() >= 1) {
                holder.headImage.setDrawableBottom_right(R.drawable.icon_vlarge);
            } else {
                holder.headImage.setDrawableBottom_right(0L);
            }
            holder.nameText.setText(buyer.getNickname());
            holder.timeText.setText("购买于" + DateUtils.formatDate(buyer.getBuyTime()));
            return convertView;
        }

        private class ViewHolder {
            private CircleImageView headImage;
            private TextView nameText;
            private TextView timeText;
        }
    }
}
