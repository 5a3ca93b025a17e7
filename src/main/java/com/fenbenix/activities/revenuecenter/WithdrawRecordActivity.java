/*
 * Lists the signed-in user's withdrawal records page by page and opens WithdrawStatusActivity for
 * a tapped row. The activity passes itself to the SummaryBridge presenter and implements
 * ReplyCallbacks.Sender. Through it, showPage appends a page to the shared records list, and
 * onPause2, onResume2 and onFinish switch the EasyLayerFrameLayout to retry, empty or error
 * states. Scrolling, the footer's retry button, pull-to-refresh and the error views all lead back
 * to loadRecords; a restart clears the list and page counters first. pageIndex, totalPages and
 * hasMore decide whether the next scroll fetches a new page, repeats one or stops.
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
import com.fenbenix.account.bridge.SummaryBridge;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ReplyCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.TaskProgress;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,ReplyCallbacks.Sender{

    private TextView titleView;
    private Button backButton;
    private EasyLayerFrameLayout easyLayout;
    private TapeRotateLayout refreshLayout;
    private ListView listView;
    private ReplyCallbacks.Sync presenter;
    /**
     * Shared with RecordAdapter by reference, so clearing or appending here changes what the
     * adapter shows once notifyDataSetChanged runs.
     */
    private List<TaskProgress> records=new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * 1-based page sent with the next load; reset to 1 on restart and advanced only by the scroll
     * listener.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * True after a page arrives and false after the onPause2, onResume2 or onFinish callbacks.
     * While false, a bottom scroll requests the same page again instead of the next one.
     */
    private boolean hasMore=true;
    private LoadMoreFooter footer;
    /**
     * Totals from the last showPage, zeroed on restart; totalPages of 0 means no page has loaded
     * since then.
     */
    private long totalPages;
    private long totalCount;
    private String realName;

    private EndlessScrollListener scrollListener=new EndlessScrollListener(ImageLoader.getInstance(),true,true) {
        private int lastVisibleItem;
        @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    adapter.notifyDataSetChanged();
                    //判断是否滚动到底部
                    if(lastVisibleItem == adapter.getCount() - 1){
                        //加载更多功能的代码
                        footer.showLoading();
                        // With pageIndex already at or past totalPages the list is complete, so
                        // the footer is hidden and the break leaves the switch without loading.
                        // Otherwise pageIndex advances only if the last load succeeded. Example:
                        // pageIndex 2, totalPages 3 and hasMore true loads page 3, and the next
                        // bottom scroll finds 3 >= 3 and stops.
                        if(pageIndex >= totalPages&&hasMore){
                            showMessage("没有更多数据了");
                            updateFooter(false,false);
                            break;
                        }else {
                            if(hasMore) {
                                pageIndex++;
                            }
                            loadRecords(false, false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The -2 allows for the footer row. With 10 records and the footer at position 10,
            // showing rows 5 to 10 gives first 5 and visible 6, so lastVisibleItem is 9, which
            // equals adapter.getCount() - 1 and counts as the bottom.
            lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_record);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        realName = getIntent().getStringExtra("realName");
        initViews();
        bindListeners();
        presenter=new SummaryBridge(this, ScreenUtil.createMediaService(this));
        loadRecords(true,true);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(this,WithdrawStatusActivity.class);
        intent.putExtra("realName",realName);
        // The status screen needs the record as an extra. position indexes records directly, and
        // the footer row past them opens nothing.
        if(position>=records.size()){
            return;
        }
        intent.putExtra("record",records.get(position));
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

    /**
     * With at least one page loaded, the footer offers a retry of the current page. Otherwise the
     * footer is dropped and the whole layout shows the network error view, whose click restarts
     * the load.
     */
    @Override public void onPause2() {
        hasMore=false;
        if(totalPages>0){
            footer.showRetry();
        }else {
            updateFooter(false, false);
            easyLayout.showNetworkError();
        }
    }

    /**
     * Swaps in the empty-state image and text before showing them.
     */
    @Override public void onResume2() {
        hasMore=false;
        easyLayout.setNoDataView(R.drawable.icon_withdraw_empty, "还没有提过现哦");
        easyLayout.showNoData();
    }

    /**
     * The data error view appears only while nothing has been counted, so a finish after earlier
     * pages keeps the list visible.
     */
    @Override public void onFinish() {
        hasMore=false;
        if(totalCount<=0) {
            easyLayout.showDataError();
        }
    }

    /**
     * Ends the refresh animation even for a null or empty message, which shows no toast.
     */
    @Override public void showMessage(String error) {
        refreshLayout.finishRefresh();
        if (error != null && !"".equals(error)) {
            ToastUtil.showToast(this, error);
        }
    }

    /**
     * Records are appended in arrival order, so a restart must clear the list first through
     * loadRecords. With an empty combined list, the adapter and footer are left alone.
     */
    @Override public void showPage(int page, long totalCount, long totalPages, List<TaskProgress> taskProgressList) {
        hasMore=true;
        easyLayout.showContent();
        refreshLayout.finishRefresh();
        this.totalCount=totalCount;
        this.totalPages=totalPages;
        records.addAll(taskProgressList);
        if(records.size()!=0) {
            adapter.notifyDataSetChanged();
            updateFooter(true, true);
        }
    }

    /**
     * Always removes the footer first so it is never added twice, then re-adds it only when
     * visible is true and more pages remain. Example: at pageIndex 2 of 3 the footer is added
     * showing loading, or retry when showProgress is false; at pageIndex 3 of 3 it stays off. The
     * footer is built once and kept; its retry reloads the current pageIndex without a restart.
     */
    private void updateFooter(boolean visible,boolean showProgress){
        if (footer != null) {
            listView.removeFooterView(footer.getView());
        }
        if (visible && pageIndex < totalPages) {
            if (footer == null) {
                footer = new LoadMoreFooter(this);
                footer.setRetryListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        footer.showLoading();
                        loadRecords(false,false);
                    }
                });
            }

            listView.addFooterView(footer.getView());
            if (showProgress) {
                if(pageIndex >= totalPages){
                    listView.removeFooterView(footer.getView());
                }
                footer.showLoading();
            } else {
                footer.showRetry();
            }
        }
    }

    private void initViews(){
        titleView = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);
        titleView.setText("我的提现记录");
        easyLayout=(EasyLayerFrameLayout)findViewById(R.id.easy_layout);
        // Both error views retry with a full restart and the progress indicator.
        easyLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadRecords(true,true);
            }
        });
        easyLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadRecords(true,true);
            }
        });
        listView=(ListView)findViewById(R.id.lv_record_list);
        refreshLayout=(TapeRotateLayout)findViewById(R.id.refresh_view);
        // Pull-to-refresh restarts from page 1 without the progress indicator; showMessage or
        // showPage ends the animation.
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                loadRecords(true,false);
            }
        },listView);
        adapter=new RecordAdapter(this,records);
        listView.setAdapter(adapter);
    }

    private void bindListeners(){
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(scrollListener);
    }

    private void loadRecords(boolean restart,boolean showProgress) {
        // Notifying right after clearing stops the list from showing rows the new first page
        // replaces. The zeroed totals make onPause2 and onFinish treat the list as empty.
        if(restart){
            records.clear();
            adapter.notifyDataSetChanged();
            pageIndex=1;
            totalCount=0;
            totalPages=0;
        }
        // Needs AppApplication.currentUser to be set; asks for page pageIndex with pageSize rows.
        presenter.load(AppApplication.currentUser.getUserId(),pageIndex,pageSize,showProgress);
    }

    /**
     * Item ids are plain positions, so they change whenever the list reloads.
     */
    private class RecordAdapter extends BaseAdapter{

        private List<TaskProgress> records;
        private Context context;

        private RecordAdapter(Context context,List<TaskProgress> records){
            this.context=context;
            this.records=records;
        }

        @Override public int getCount() {
            return records.size();
        }

        @Override public Object getItem(int position) {
            return records.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            // Inflates a row only when no recycled view is given, caching its three text views in
            // a ViewHolder tag so later calls skip findViewById.
            if(convertView==null){
                holder=new ViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_withdraw_record,null);
                holder.statusText=(TextView)convertView.findViewById(R.id.tv_withdraw_status);
                holder.dateText=(TextView)convertView.findViewById(R.id.tv_withdraw_date);
                holder.balanceText=(TextView)convertView.findViewById(R.id.tv_withdraw_balance);
                convertView.setTag(holder);
            }else {
                holder=(ViewHolder)convertView.getTag();
            }

            TaskProgress record=records.get(position);
            // Same status codes as the status screen: 0 is under review in dark text, 1 is success
            // in green and 2 is failure in red.
            if(record.getEndTime()==0){
                holder.statusText.setTextColor(getResources().getColor(R.color.text_black_333333));
                holder.statusText.setText("审核中");
            }else if(record.getEndTime()==1){
                holder.statusText.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
                holder.statusText.setText("提现成功");
            }else if(record.getEndTime()==2){
                holder.statusText.setTextColor(getResources().getColor(R.color.color_ff3b2f));
                holder.statusText.setText("提现失败");
            }
            holder.dateText.setText(DateUtils.formatDateTimeSeconds(record.getStartTime()));
            holder.balanceText.setText("￥"+record.getProgress());
            return convertView;
        }

        private class ViewHolder{
            private TextView statusText;
            private TextView dateText;
            private TextView balanceText;
        }
    }


}
