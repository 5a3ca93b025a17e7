/*
 * Shows the signed-in user's wishlist of albums as a paged, swipe-to-delete list with checkboxes,
 * a select-all box and a running price total, and opens album detail or ordering screens from it.
 * The activity drives a FavoritePresenter through PlayCallbacks.Sync and receives its results as a
 * PlayCallbacks.Sender: showPage for loaded pages, onWishDeleted after a removal, and the error
 * and empty callbacks. Paging state lives in pageNo, so every full reload sets it to 1 before
 * calling load. Selection is kept both in selectedAlbums and in the adapter's own list, and
 * updateTotalPrice rebuilds selectedAlbums from whatever list it is given before pricing it. Both
 * back paths return result code 207 carrying deletedAlbums and deletedAlbumIds.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.WishlistAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.PlayCallbacks;
import com.fenbenix.customview.DeleteListView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.j.detail.FavoritePresenter;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的心愿单(列表)
 */
public class WishListActivity extends Activity implements View.OnClickListener, PlayCallbacks.Sender {
    private PullToRefreshLayout refreshLayout;
    /**
     * 可删除的listview
     */
    private DeleteListView albumListView;
    /**
     * Built over the albums list in initAlbumList; every change to albums here is followed by
     * notifyDataSetChanged.
     */
    private WishlistAdapter adapter;
    /**
     * 专辑集合
     */
    private List<Album> albums = new ArrayList<>();
    /**
     * 选中的专辑集合
     */
    private List<Album> selectedAlbums = new ArrayList<>();
    /**
     * Page number sent with the next load; while it is 1, a non-empty showPage replaces the list,
     * and higher values append to it.
     */
    private int pageNo = 1;
    /**
     * Every load call asks for 20 albums per page.
     */
    private int pageSize = 20;
    private SwipeMenuCreator menuCreator;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 全选
     */
    private CheckBox allSelectBox;
    /**
     * 总价格
     */
    private TextView totalPriceText;
    /**
     * 价格的小数部分
     */
    private TextView decimalText;
    /**
     * 立即购买按钮
     */
    private TextView buyNowText;
    private Button backButton;
    /**
     * Created in onCreate after the views and listeners are set up; the refresh, delete and reload
     * paths all call through it.
     */
    private PlayCallbacks.Sync presenter;
    private EasyLayerFrameLayout emptyLayout;
    private RelativeLayout bottomLayout;
    /**
     * 要移除的条目位置
     */
    public int selectedPosition = -1;
    /**
     * Albums removed from the wishlist during this visit, appended in onWishDeleted and handed
     * back to the caller with result 207.
     */
    private ArrayList<Album> deletedAlbums = new ArrayList<>();
    /**
     * Replaced by the id list the order screen returns with result 104, and passed back to the
     * caller alongside deletedAlbums.
     */
    private ArrayList<Long> deletedAlbumIds = new ArrayList<>();
    /**
     * 所有被选择的专辑的总价格
     */
    private double totalPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hardcover_wishlist);
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);

        // Views must be looked up first, because initAlbumList and initListeners attach the menu
        // creator, adapter and listeners to them.
        initViews();
        initAlbumList();
        initListeners();

        // The presenter gets gift and banner services from ScreenUtil; the first page is requested
        // right after it exists.
        presenter = new FavoritePresenter(this,
                ScreenUtil.createGiftService(this),
                ScreenUtil.createBannerService(this));

        // 请求心愿单
        presenter.load(AppApplication.currentUser.getUserId(), pageNo, pageSize);
    }

    /**
     * Looks up the views, builds the swipe menu creator that initAlbumList attaches, wires the
     * back button, and installs the pull-to-refresh listener.
     */
    private void initViews() {
        // 滑动菜单
        menuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setBackground(R.drawable.bg_wishlist_delect_shape);
                deleteItem.setIcon(R.drawable.bg_wishlist_delect);
                deleteItem.setTitle("删除");
                // The delete item is 65dp wide, converted to pixels for the current screen
                // density.
                deleteItem.setWidth(DensityUtil.dip2px(WishListActivity.this, 65.0F));
                menu.addMenuItem(deleteItem);
            }
        };
        titleText = (TextView) findViewById(R.id.tv_titlename);
        titleText.setText("我的心愿单");
        albumListView = (DeleteListView) findViewById(R.id.delete_listview);
        allSelectBox = (CheckBox) findViewById(R.id.cb_wishlist_allselect);
        totalPriceText = (TextView) findViewById(R.id.tv_wishlist_allprice);
        decimalText = (TextView) findViewById(R.id.tv_wishlist_decimal);
        buyNowText = (TextView) findViewById(R.id.tv_wishlist_nowbuy);
        backButton = (Button) findViewById(R.id.btn_back);
        emptyLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_agree_friend);
        bottomLayout = (RelativeLayout) findViewById(R.id.relativeLayout_bottom);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_agree_friend);

        backButton.setOnClickListener(this);

        // Must run after refreshLayout has been looked up above.
        initRefresh();
    }

    /**
     * 初始化专辑列表
     */
    private void initAlbumList() {
        // 设置滑动菜单
        albumListView.setMenuCreator(menuCreator);
        // The adapter receives the albums list and this activity, which also serves as the
        // selection callback.
        adapter = new WishlistAdapter(WishListActivity.this, albums, this);
        albumListView.setAdapter(adapter);
    }

    /**
     * 下拉刷新和上拉加载
     */
    private void initRefresh() {
        // Pull-down restarts at page 1 so showPage clears and refills the list; pull-up asks for
        // the next page, whose items showPage appends.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageNo = 1;
                presenter.load(AppApplication.currentUser.getUserId(), pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pageNo++;
                presenter.load(AppApplication.currentUser.getUserId(), pageNo, pageSize);
            }
        });
    }

    /**
     * 初始化事件监听器
     */
    private void initListeners() {
        // 滑动菜单的监听器
        albumListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Confirming records the row and asks the presenter to delete that album; the
                // result arrives later in onWishDeleted.
                final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(WishListActivity.this);
                dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
                dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // 点击确定后
                        selectedPosition = position;
                        // The position is stored in selectedPosition before the call, because
                        // onWishDeleted reads it to know which row to remove.
                        presenter.deleteWish(AppApplication.currentUser.getUserId(),
                                0L, albums.get(position).getAlbumId());
                    }
                });
                dialog.setMessageText("确定移除心愿单?");
                return false;
            }
        });

        // Off-shelf albums only show a toast; others open the detail screen with this album.
        albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 判断当前专辑是否已经下架 下架->提示 未下架->跳入专辑详情
                if (!albums.get(position).isOffShelf()) {
                    Intent intent = new Intent(WishListActivity.this, PayAlbumDetailActivity.class);
                    // The album is marked with position 2 and, if its userId is positive, reset to
                    // 0 and the list redrawn before it is sent.
                    albums.get(position).setPosition(2);
                    if (albums.get(position).getUserId() > 0) {
                        albums.get(position).setUserId(0);
                        adapter.notifyDataSetChanged();
                    }
                    intent.putExtra("album", (Serializable) albums.get(position));
                    // Request code 105; onActivityResult reloads the list when the returned album
                    // is purchased.
                    startActivityForResult(intent, 105);
                } else {
                    ToastUtil.show(WishListActivity.this, "专辑已下架哦~");
                }
            }
        });

        // listview复选框的事件  -- 全选
        allSelectBox.setOnClickListener(new View.OnClickListener() {
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the new state.
            @Override
            public void onClick(View v) {
                // 点击后判断全选按钮是否选中
                if (allSelectBox.isChecked() == false) {
                    // 取消全选
                    allSelectBox.setChecked(false);
                    // Unchecking clears every album's flag, and updateTotalPrice(null) empties
                    // selectedAlbums and shows 0.00.
                    for (int i = 0; i < albums.size(); i++) {
                        albums.get(i).setSelected(false);
                    }// 给专辑对象设置全选和取消全选的标记
                    // 重置总价格信息为0
                    updateTotalPrice(null);
                } else {
                    // 全选
                    for (int i = 0; i < albums.size(); i++) {
                        // Checking marks every album, and updateTotalPrice(albums) copies all of
                        // them into selectedAlbums and prices them.
                        albums.get(i).setSelected(true);
                    }
                    // 设置全选标志
                    allSelectBox.setChecked(true);
                    // 更新总价格
                    updateTotalPrice(albums);
                }

                // The adapter gets a new list copied from selectedAlbums after updateTotalPrice
                // has refreshed it.
                List<Album> selectedAlbums = new ArrayList<>();
                selectedAlbums.addAll(WishListActivity.this.selectedAlbums);
                adapter.setSelectedAlbums(selectedAlbums);

                adapter.notifyDataSetChanged();
            }
        });

        // 立即购买
        buyNowText.setOnClickListener(this);
    }

    /**
     * 返回按钮和立即购买按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // 返回
                Intent intent = new Intent();
                // Same result as the hardware back key: code 207 with the removed albums and the
                // id list.
                intent.putExtra("delAlbumList", deletedAlbums);
                intent.putExtra("albumId", deletedAlbumIds);
                setResult(207, intent);
                finish();
                break;
            case R.id.tv_wishlist_nowbuy:
                // 立即购买
                if (selectedAlbums.size() > 0) {
                    // Only albums that are not off shelf go to the order screen; totalPrice was
                    // already computed over just those, so it is passed unchanged.
                    Intent intent2 = new Intent(this, AlbumOrdersActivity.class);
                    // 构建选中的未下架专辑集合
                    ArrayList temp = new ArrayList(); // 可能有些专辑已经下架了
                    for (int i = 0; i < selectedAlbums.size(); i++) {
                        if (!selectedAlbums.get(i).isOffShelf()) {
                            temp.add(selectedAlbums.get(i));
                        }
                    }
                    intent2.putExtra("albumList", temp);  // 选中的专辑集合
                    intent2.putExtra("totalprice", totalPrice); // 总价格
                    // Request code 104; the order screen answers with result 104 to trigger a
                    // reload.
                    startActivityForResult(intent2, 104);

                } else {
                    ToastUtil.show(this, "你还没有选择专辑哦！");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 当请求心愿单完成时，通过接口回调此方法添加数据进去
     */
    @Override
    public void showPage(List<Album> list, int total) {
        // Ends any refresh or load-more spinner and shows content, whether or not the page has
        // items.
        refreshLayout.refreshFinish(0);
        emptyLayout.showContent();
        // The first page replaces the whole list, while a later page's items are appended after
        // what was shown.
        if (list.size() > 0) { // 当服务器有相应数据返回
            bottomLayout.setVisibility(View.VISIBLE);
            if (pageNo == 1 && albums.size() > 0) {
                albums.clear();
            }
            // syncSelection then re-marks any loaded album whose id is in selectedAlbums.
            albums.addAll(list);
            // 根据已选中专辑集合，同步设置albums中的专辑选中状态
            syncSelection();

        } else if (pageNo == 1) {
            // Only an empty first page counts as an empty wishlist; an empty later page leaves the
            // list unchanged.
            bottomLayout.setVisibility(View.GONE);
            emptyLayout.showNoData();
            emptyLayout.setNoDataView(R.drawable.icon_wishlist_no, "你的心愿单空空如也~");
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 同步选中状态
     */
    private void syncSelection() {
        // Matches by album id rather than object identity, and only ever sets the flag, never
        // clears it.
        if (selectedAlbums != null && selectedAlbums.size() > 0) {
            for (int i = 0; i < albums.size(); i++) {
                for (int j = 0; j < selectedAlbums.size(); j++) {
                    if (albums.get(i).getAlbumId() == selectedAlbums.get(j).getAlbumId()) {
                        albums.get(i).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * 专辑从心愿单移除后，更新列表和价格
     */
    @Override
    public void onWishDeleted() {
        // Records the removed album, drops it from both selection lists by id, removes the row at
        // selectedPosition and reprices from the adapter's selection.
        if (albums != null && albums.size() > 0) {
            deletedAlbums.add(albums.get(selectedPosition));
            for (int i = 0; i < selectedAlbums.size(); i++) {
                if (selectedAlbums.get(i).getAlbumId() == albums.get(selectedPosition).getAlbumId()) {
                    selectedAlbums.remove(i);
                }

                if (adapter.getSelectedAlbums().get(i).getAlbumId() == albums.get(selectedPosition).getAlbumId()) {
                    adapter.getSelectedAlbums().remove(i);
                }
            }
            albums.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            // Pricing the adapter's list also copies it back into selectedAlbums, keeping the two
            // selections in step.
            updateTotalPrice(adapter.getSelectedAlbums());
        }
        // Removing the last row switches the screen to the empty state and hides the checkout bar.
        if (albums == null || albums.size() == 0) {
            bottomLayout.setVisibility(View.GONE);
            emptyLayout.showNoData();
            emptyLayout.setNoDataView(R.drawable.icon_wishlist_no, "你的心愿单空空如也~");
        }
    }

    /**
     * 当选中个数发生改变时，通知结算作出相应变化
     */
    @Override
    public void onSelectionChanged(List<Album> selectedAlbums) {
        // Pricing also rewrites selectedAlbums and refreshes the select-all box.
        updateTotalPrice(selectedAlbums);
    }

    /**
     * 刷新全选的状态
     */
    private void refreshSelectAllState() {
        // 更新全选状态
        if (selectedAlbums.size() == albums.size() && albums.size() > 0) {
            // Only counts are compared, and an empty list never counts as all selected: 3 of 3
            // checks the box, 0 of 0 leaves it unchecked.
            allSelectBox.setChecked(true);
        } else {
            allSelectBox.setChecked(false);
        }
    }

    /**
     * 更新结算价格
     *
     * @param selectedAlbums 选中的专辑，为null时价格清零
     */
    private void updateTotalPrice(List<Album> selectedAlbums) {
        // The field is rebuilt from the argument on each call, so it mirrors the last list priced.
        if (this.selectedAlbums.size() > 0) {
            this.selectedAlbums.clear();
        }
        // 判断是否选中了专辑
        if (selectedAlbums == null) {
            totalPriceText.setText("0");
            decimalText.setText(".00说币");
        } else {
            this.selectedAlbums.addAll(selectedAlbums);
            // 设置全选
            refreshSelectAllState();
            totalPrice = 0;
            if (selectedAlbums.size() > 0) {
                for (int i = 0; i < selectedAlbums.size(); i++) {
                    // Off-shelf albums stay selected but add nothing; limited-time ones add
                    // getLimitedPrice and others getCategory, both parsed with Double.parseDouble,
                    // which throws on non-numeric text.
                    if (!selectedAlbums.get(i).isOffShelf()) {  // 心愿单中未下架专辑的总价格
                        if (selectedAlbums.get(i).isLimitedTime()) {  // 限时专辑
                            totalPrice += Double.parseDouble(selectedAlbums.get(i).getLimitedPrice());
                        } else { // 普通专辑
                            totalPrice += Double.parseDouble(selectedAlbums.get(i).getCategory());
                        }
                    }
                }
            } else {
                totalPrice = 0;
            }
            // 格式化总金额
            totalPrice = Double.parseDouble(com.fenbenix.util.AppUtils.formatDecimal(totalPrice));
            // 分割整数部分，和小数部分
            String priceString = "" + totalPrice / 1.0;
            String totalPrice1 = priceString.substring(0, priceString.indexOf("."));
            String totalPrice2 = priceString.substring(priceString.indexOf("."), priceString.length());
            totalPriceText.setText(totalPrice1);
            decimalText.setText(totalPrice2 + "说币");
        }
    }

    /**
     * 当从下单页面或专辑详情页面返回当前界面的时候
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when data comes back and branches on resultCode; both branches clear the
        // selections and the price, then reload page 1.
        if (data != null) {
            // 从下单页面回来，重新加载心愿单信息
            if (resultCode == 104) {
                // Result 104 from the order screen also replaces deletedAlbumIds with the ids it
                // returned.
                deletedAlbumIds = (ArrayList<Long>) data.getSerializableExtra("albumId");
                pageNo = 1;
                totalPriceText.setText("0");
                decimalText.setText(".00说币");
                if (selectedAlbums != null && selectedAlbums.size() > 0) {
                    selectedAlbums.clear();
                }
                if (adapter.getSelectedAlbums() != null && adapter.getSelectedAlbums().size() > 0) {
                    adapter.getSelectedAlbums().clear();
                }
                totalPrice = 0;
                presenter.load(AppApplication.currentUser.getUserId(), pageNo, pageSize);
            } else if (resultCode == 105) {
                Album album = (Album) data.getSerializableExtra("album");
                // Result 105 from the detail screen resets and reloads only when the returned
                // album is purchased.
                if (album.isPurchased()) {
                    pageNo = 1;
                    totalPriceText.setText("0");
                    decimalText.setText(".00说币");
                    if (selectedAlbums != null && selectedAlbums.size() > 0) {
                        selectedAlbums.clear();
                    }
                    if (adapter.getSelectedAlbums() != null && adapter.getSelectedAlbums().size() > 0) {
                        adapter.getSelectedAlbums().clear();
                    }
                    totalPrice = 0;
                    presenter.load(AppApplication.currentUser.getUserId(), pageNo, pageSize);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        // A failed load ends the spinner and shows the data-error view.
        refreshLayout.refreshFinish(0);
        emptyLayout.showDataError();
    }

    @Override
    public void onResume2() {
        // Hides the checkout bar and shows the same empty-wishlist view as an empty first page.
        bottomLayout.setVisibility(View.GONE);
        emptyLayout.showNoData();
        emptyLayout.setNoDataView(R.drawable.icon_wishlist_no, "你的心愿单空空如也~");
    }

    @Override
    public void onPause2() {
        // Ends the spinner and shows the network-error view.
        refreshLayout.refreshFinish(0);
        emptyLayout.showNetworkError();
    }

    @Override
    public void showMessage(String text) {
        ToastUtil.show(this, text);
    }

    // 按返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same 207 result as the back button before finishing; the event still goes on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("delAlbumList", deletedAlbums);
            intent.putExtra("albumId", deletedAlbumIds);
            setResult(207, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
