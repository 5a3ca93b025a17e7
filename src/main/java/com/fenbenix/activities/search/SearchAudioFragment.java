/*
 * Shows audio search results for the keyword passed in the fragment arguments. A presenter loads
 * the results page by page, and each page is appended to the single list behind the adapter.
 * onCreateView wires the list and starts the first query. The presenter answers through onSuccess,
 * onPause2, onResume2 and onFinish, which switch the state layer between content, network error
 * and no data. page and pageCount from the latest result decide whether reaching the bottom while
 * idle asks for another page or only says nothing is left, and updateFooter keeps one lazily built
 * footer in step with that.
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
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.adapter.HeartStationAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.ad.callback.LoginCallbacks;
import com.fenbenix.j.presenter.MessagePresenter;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * 搜索声遇列表（部分复用了心声站的界面）
 *
 */
public class SearchAudioFragment extends Fragment implements AdapterView.OnItemClickListener, LoginCallbacks.LoginActionCallbacks {

    private ListView listView;
    private HeartStationAdapter adapter;
    private LoadMoreFooter footerView;
    private View rootView;
    //数据源的集合
    private ArrayList<Audio> items = new ArrayList<>();
    /**
     * page and pageCount are copied from each onSuccess; while page is at or above pageCount, no
     * further page is requested.
     */
    private int page = 0;
    private long pageCount = 0;
    private String keywords;
    private LoginCallbacks.LoginRefreshCallbacks presenter;
    private EasyLayerFrameLayout stateLayout;

    // 滚动到底部时加载下一页
    EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, false) {

        // Adapter index of the last data row on screen, recomputed on every scroll and read when
        // scrolling stops.
        private int lastItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                    // Only the last data row triggers paging: with 10 items, reaching row 9
                    // (adapter count minus one) when the list goes idle starts the check.
                    if (lastItem == adapter.getCount() - 1) {
                        //不加1是因为有个view
                        footerView.showLoading();
                        // page and pageCount come from the last onSuccess; with both still 0 before
                        // any result, this branch treats the list as finished.
                        if (page >= pageCount) {
                            showMessage("没有更多数据了");
                            updateFooter(false, false);
                        } else {
                            // Requests the next page; its rows arrive through onSuccess, which
                            // appends rather than replaces.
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
            // Subtracting 2 rather than 1 leaves out the footer: first visible 3 and 8 visible
            // rows end on the footer at position 10, giving 9, the last of 10 data rows.
            lastItem = firstVisibleItem + visibleItemCount - 2;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration lets LoadState events reach onEventMainThread and is undone in onDestroy.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.layout_search_list, null);
        //获取ListView
        listView = (ListView) rootView.findViewById(R.id.lv_searchlist);
        stateLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        // Tapping the network error view reruns the current keyword with the same arguments as the
        // first load.
        stateLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.search(keywords, false, true);
            }
        });
        //创建一个headerView
        View headerView = new View(rootView.getContext());
        //设置adapter前临时添加headerView
        listView.addHeaderView(headerView);
        adapter = new HeartStationAdapter(rootView.getContext(), items);
        // Because a header exists at this call, the ListView wraps the adapter in a
        // header/footer-aware one, which lets updateFooter add and remove the footer later;
        // removing the header afterwards keeps click positions equal to indexes in items.
        listView.setAdapter(adapter);
        //移除临时的headerView
        listView.removeHeaderView(headerView);
        //给listview设置滑动监听
        listView.setOnScrollListener(scrollListener);
        listView.setDividerHeight(20);
        listView.setOnItemClickListener(this);
        Bundle bundle = getArguments();
        // The arguments are expected to hold a keywords string; it becomes the query for the first
        // load.
        keywords = bundle.getString("keywords");
        // The presenter is built after keywords is read and before the first search, and it
        // reports back through this fragment's callbacks.
        presenter = new MessagePresenter(this, ScreenUtil.createVoiceSearchPresenter(rootView.getContext()));
        presenter.search(keywords, false, true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is released and the EventBus registration removed before the superclass
        // teardown.
        presenter.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ListView设置单击item的监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer clicks have positions past the data, so they are ignored.
        if (position >= items.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("audio", items.get(position));
        ArrayList<Audio> list = new ArrayList<>();
        // An item whose category is the literal SearchAudioFragment is sent as a one-item play
        // list; any other item sends the whole result list.
        if (!"SearchAudioFragment".equals(items.get(position).getCategory())){
            list.addAll(items);
        }else {
            list.add(items.get(position));
        }
        intent.putExtra("playList", list);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(rootView.getContext(), AudioPlayActivity.class);
        startActivity(intent);
    }

    public void search(String keywords) {
        if (keywords == null) {
            return;
        }
        // Repeating the current keyword is skipped only while results are showing; with an empty
        // list the same keyword runs again.
        if (keywords.equals(this.keywords) && !items.isEmpty()){
            return;
        }
        // The footer is detached before the list is emptied, so a stale loading row is not left
        // behind.
        updateFooter(false, false);
        items.clear();
        adapter.notifyDataSetChanged();
        this.keywords = keywords;
        // Runs the new query with true as its second argument, where paging calls pass false.
        presenter.search(this.keywords, true, true);
    }

    /**
     * LoadMore的更新操作
     */
    public void updateFooter(boolean show, boolean loading) {
        // The footer is always detached first, so the later addFooterView never attaches it twice.
        if (footerView != null) {
            listView.removeFooterView(footerView.getView());
        }
        // Leaves no footer when asked to hide it or when every page is in, e.g. page 3 with
        // pageCount 3.
        if (!show || page >= pageCount) {
            return;
        }
        // One footer is built on first need and then kept; its retry click requests the next page
        // the same way scrolling does.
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
        // Here show is true, so the load-failed state shows only when loading is false.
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
        // With results already shown, a failure only turns the footer into a retry row; with none,
        // the whole layer shows the network error, whose click reruns the search.
        if (pageCount > 0 && footerView != null) {
            footerView.showRetry();
        } else {
            updateFooter(false, false);
            stateLayout.showNetworkError();
        }
    }

    @Override
    public void onResume2() {
        // An empty result replaces the list with the no-data layer and a prompt to try another
        // keyword.
        stateLayout.setNoDataView(R.drawable.icon_search_nodata, "啊勒，无搜索结果？换个关键字试试");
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

    /**
     * 异步操作成功后的回掉函数
     */
    @Override
    public void onSuccess(Map<String, Object> data) {
        stateLayout.showContent();
        // page is read through its string form, so either a boxed number or a numeric string is
        // accepted.
        page = Integer.parseInt(data.get("page").toString());
        pageCount = Long.parseLong(data.get("page_count").toString());
        // Rows are appended, so each page extends the list; only search clears it for a new
        // keyword.
        items.addAll((ArrayList) data.get("list"));
        // An empty result leaves the adapter and footer untouched, with the content layer showing.
        if (items.size() != 0) {
            adapter.notifyDataSetChanged();
            // With loading true, the footer shows its loading row only while page is below
            // pageCount; otherwise it stays removed.
            updateFooter(true, true);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoadState loadState) {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshList() {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
