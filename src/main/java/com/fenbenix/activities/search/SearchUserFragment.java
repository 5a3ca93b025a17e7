/*
 * Lists users matching the keyword passed in the fragment arguments. A presenter loads the results
 * page by page, and each page is appended to the list the adapter shows; the presenter is also
 * handed the adapter. Reaching the bottom while idle asks for the next page until page reaches
 * pageCount, and one lazily built footer shows loading or retry. Tapping a user opens their home
 * page for a result; when the ids match, the returned user's follow state, fans count, nickname,
 * avatar and signature are copied back onto the tapped row. The presenter's callbacks switch the
 * state layer between content, network error and no data.
 */
package com.fenbenix.activities.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.UserListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.ad.callback.PayCallbacks;
import com.fenbenix.j.presenter.SyncPresenter;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 搜索用户列表
 *
 */
public class SearchUserFragment extends Fragment implements AdapterView.OnItemClickListener, PayCallbacks.FollowView {

    private ListView listView;
    private UserListAdapter adapter;
    private LoadMoreFooter footerView;
    private View rootView;
    //数据源的集合
    private ArrayList<SongDetail> items = new ArrayList<>();
    /**
     * page and pageCount come from the latest onSuccess; both are 0 before the first result, which
     * the scroll check treats as no more pages.
     */
    private int page = 0;
    private long pageCount = 0;
    private String keywords;
    private PayCallbacks.FollowPresenter presenter;
    private EasyLayerFrameLayout stateLayout;
    //记录选中的item位置
    private int selectedPosition = -1;

    // 停止滚动时刷新列表，滚动到底部时加载下一页
    EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {

        // Index of the last data row on screen, set on each scroll.
        private int lastItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // Every time scrolling stops, the rows are redrawn before the paging check.
                    adapter.notifyDataSetChanged();
                    //不加1是因为有个view
                    if (lastItem == adapter.getCount() - 1) {
                        footerView.showLoading();
                        if (page >= pageCount) {
                            showMessage("没有更多数据了");
                            updateFooter(false, false);
                        } else {
                            // Next page; onSuccess appends it.
                            presenter.search(keywords, false, false);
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
            // The minus 2 leaves out the footer: first visible 5 and 6 visible rows, ending on the
            // footer at position 10, give 9, the last index of 10 users.
            lastItem = firstVisibleItem + visibleItemCount - 2;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_search_list, null);
        //获取ListView
        listView = (ListView) rootView.findViewById(R.id.lv_searchlist);
        stateLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        stateLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.search(keywords, false, true);
            }
        });

        // The presenter is built before the adapter because the adapter takes it, and the adapter
        // is handed back to the presenter further down.
        presenter = new SyncPresenter(this, ScreenUtil.createUserSearchPresenter(rootView.getContext()), rootView.getContext());
        // AppApplication.currentUser must already be set, since its id is passed to the adapter.
        adapter = new UserListAdapter(items, rootView.getContext(), AppApplication.currentUser.getUserId(), presenter);
        //创建一个headerView
        View headerView = new View(rootView.getContext());
        //设置adapter前临时添加headerView
        listView.addHeaderView(headerView);
        //设置item之间的分割线
        listView.setDividerHeight(0);
        // Setting the adapter while the temporary header exists makes the ListView wrap it, so
        // updateFooter can add and remove footers later; removing the header then keeps click
        // positions equal to indexes in items.
        listView.setAdapter(adapter);
        //移除临时的headerView
        listView.removeHeaderView(headerView);
        //给listview设置滑动监听
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(this);
        //获得父布局传递过来的关键字
        Bundle bundle = getArguments();
        keywords = bundle.getString("keywords");
        presenter.setAdapter(adapter);
        // First query for the argument keyword; results arrive in onSuccess.
        presenter.search(keywords, false, true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown.
        presenter.release();
        super.onDestroy();
    }

    /**
     * ListView设置单击item的监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer clicks have positions past the data and are ignored.
        if (position >= items.size()) {
            return;
        }
        // Remembered so the result from the home page can be matched to this row.
        selectedPosition = position;
        Intent intent = new Intent();
        intent.putExtra("user", items.get(selectedPosition));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(rootView.getContext(), UserHomePageActivity.class);
        // Request code 207 ties the answer to onActivityResult.
        startActivityForResult(intent, 207);
    }

    //收到从Activity返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for 207 that carry data are applied, while super still receives every
        // result.
        if (requestCode == 207 && data != null) {
            if (adapter == null) {
                return;
            }
            SongDetail user = (SongDetail) data.getSerializableExtra("user");
            // Nothing is applied if no row was clicked, the user extra is missing, or a new search
            // has emptied the list.
            if (selectedPosition == -1 || user ==null || items.isEmpty()){
                return;
            }
            // If the row at selectedPosition holds a different user than the one returned, the
            // result is dropped rather than written onto the wrong row.
            if (user.getId() != items.get(selectedPosition).getId()){
                return ;
            }
            items.get(selectedPosition).setFollowState(user.getFollowState());
            items.get(selectedPosition).setFansCount(user.getFansCount());
            items.get(selectedPosition).setNickname(user.getNickname());
            items.get(selectedPosition).setAvatar(user.getAvatar());
            items.get(selectedPosition).setSignature(user.getSignature());
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void search(String keywords) {
        if (keywords == null) {
            return;
        }
        // A repeated keyword is skipped only while results exist.
        if (keywords.equals(this.keywords) && !items.isEmpty()){
            return;
        }
        updateFooter(false, false);
        items.clear();
        // Resetting pageCount makes page >= pageCount true until the new result arrives, so
        // scrolling cannot page the old query and onPause2 shows the network error rather than a
        // retry footer.
        pageCount = 0;
        adapter.notifyDataSetChanged();
        this.keywords = keywords;
        presenter.search(this.keywords, true, true);
    }

    /**
     * LoadMore的更新操作
     */
    public void updateFooter(boolean show, boolean loading) {
        // Detaching first keeps a single copy of the footer in the list.
        if (footerView != null) {
            listView.removeFooterView(footerView.getView());
        }
        // No footer when hidden or once every page is in, e.g. page 4 with pageCount 4.
        if (!show || page >= pageCount) {
            return;
        }
        // The footer is built once; its retry click marks it loading and asks for the next page.
        if (footerView == null) {
            footerView = new LoadMoreFooter(rootView.getContext());
            footerView.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footerView.showLoading();
                    presenter.search(keywords, false, false);
                }
            });
        }
        listView.addFooterView(footerView.getView());
        // With show true, loading false leaves the footer in its retry state.
        if (!show || !loading) {
            footerView.showRetry();
            return;
        }
        if (page >= pageCount) {
            listView.removeFooterView(footerView.getView());
        }
        footerView.showLoading();
    }

    public void showLoading() {
        stateLayout.showLoading();
    }

    @Override
    public void onPause2() {
        // A failure after results exist turns the footer into retry; with none yet, the network
        // error layer is shown and its click reruns the search.
        if (pageCount > 0) {
            footerView.showRetry();
        } else {
            updateFooter(false, false);
            stateLayout.showNetworkError();
        }
    }

    @Override
    public void onResume2() {
        stateLayout.setNoDataView(R.drawable.icon_search_nodata, "啊勒，无搜索结果？换个关键字试试");
        // An empty result shows the no-data layer with a prompt to change the keyword.
        stateLayout.showNoData();
    }

    @Override
    public void onFinish() {
        stateLayout.showContent();
    }

    /**
     * Toast显示
     */
    @Override
    public void showMessage(String info) {
        if (info != null && info.length() > 0) {
            ToastUtil.show(getActivity(), info);
        }
    }

    @Override
    public void onSuccess(Map<String, Object> data) {
        stateLayout.showContent();
        // page is unboxed straight from the map, so it must be an Integer there, while page_count
        // is parsed from its string form.
        page = (int) data.get("page");
        pageCount = Long.parseLong(data.get("page_count").toString());
        // Rows are appended; only search clears the list.
        items.addAll((ArrayList) data.get("list"));
        if (items.size() != 0) {
            adapter.notifyDataSetChanged();
            // Shows the loading footer while more pages remain; otherwise the footer is removed.
            updateFooter(true, true);
        }
    }
}
