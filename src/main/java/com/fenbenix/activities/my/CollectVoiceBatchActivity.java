/*
 * Lets the user pick voices from a favourited collection and queue them for download in one batch.
 * requestAudios asks the presenter for a page, and the results come back through the implemented
 * callbacks: the paged onLoaded merges rows into audioList by voice id, and the list-only onLoaded
 * fills selectableList and selectableCount. Taps in AudioAdapter and the select-all button edit
 * selectedList, and updateBottomBar redraws the header and bottom bar from those values. Tapping
 * the bottom bar runs RemoveSelectedTask, which hands selectedList to the download service and
 * marks matching items as saved. It then shows a notice that hideAlertRunnable and handler hide
 * five seconds later.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.ad.callback.HighlightCallbacks;
import com.fenbenix.presenter4.FeedPresenter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TransferInfo;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * The activity implements the callback interface itself and passes this to FeedPresenter in
 * onCreate, so loading, error and data callbacks land directly on the fields below.
 */
public class CollectVoiceBatchActivity extends Activity implements View.OnClickListener, HighlightCallbacks.HighlightActionCallbacks{

    private AudioAdapter adapter;
    private ListView listView;
    private EasyLayerFrameLayout errorLayout;
    private Button alreadySelectButton;
    private Button selectAllButton;
    private Intent intent;

    // 当前列表中的声音
    private ArrayList<Audio> audioList = new ArrayList<>();
    private ArrayList<Audio> selectableList = new ArrayList<>(); //  可以下载的列表
    private ArrayList<Audio> selectedList = new ArrayList<>(); // 已经选中的列表
    private TextView alertView;
    private RelativeLayout operateLayout; // 底部操作layout
    private ImageView operateImage; // 底部操作按钮的图片
    private TextView operateText; // 底部操作按钮的文字
    /**
     * Read from the userId extra, 0 when absent, and passed unchanged to every loadPage call.
     */
    private long userId;
    private LoadMoreFooter loadMoreFooter;

    /**
     * Its getId() is used on every request, so requestAudios needs the collect extra to be
     * present.
     */
    private TransferInfo collect; // 收藏专辑
    /**
     * 1-based page index. It is reset to 1 on reload and incremented only by the scroll listener,
     * just before the next page is requested.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Total pages from the last paged onLoaded. A value of 0 means no page has arrived, and
     * onResume2 uses that to choose between the footer retry and the full-screen error.
     */
    private long pageCount = 0;
    private long totalCount = 0;
    /**
     * Count of selectableList entries not yet saved for download. It is compared with
     * selectedList.size() to label and show the select-all button.
     */
    private long selectableCount = 0; // 可用的下载个数
    private HighlightCallbacks.ItemActionListener presenter;
    /**
     * Holds the last row index that triggered paging, so settling twice at the same bottom row
     * requests only one extra page.
     */
    private int lastLoadPosition; // 上一次加载更多的item
    /**
     * Also applied to rows arriving in later pages, so new rows match the current select-all
     * state.
     */
    private boolean selectAllFlag = false; // 是否执行了全选操作
    private AsyncTask task;
    /**
     * Set false by every failure or finish callback and true by each paged onLoaded; the scroll
     * listener pages only while it is true.
     */
    private boolean hasMore = true;
    private ConfirmCancelDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_audio_batch);
        StatusBarUtils.setStatusBarColor(this,Color.WHITE);

        errorLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
        // Both error views retry the same way: a full reload from page 1 with progress shown.
        errorLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudios(true, true);
            }
        });

        errorLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudios(true, true);
            }
        });

        listView = (ListView) findViewById(R.id.lv_audio_list);
        listView.setDividerHeight(0);
        listView.setOnScrollListener(scrollListener);

        // 头部
        alreadySelectButton = (Button) findViewById(R.id.btn_already_select);
        alreadySelectButton.setOnClickListener(this);
        alreadySelectButton.setText("");

        selectAllButton = (Button) findViewById(R.id.btn_select_all);
        selectAllButton.setOnClickListener(this);

        // 中间部分
        operateLayout = (RelativeLayout) findViewById(R.id.rl_operate);
        operateLayout.setOnClickListener(this);
        operateLayout.setClickable(false);
        operateImage = (ImageView) findViewById(R.id.iv_operate_image);
        operateText = (TextView) findViewById(R.id.tv_operate_text);

        // 尾部
        alertView = (TextView) findViewById(R.id.tv_alert);
        alertView.setOnClickListener(this);

        confirmDialog = new ConfirmCancelDialog(this);

        // 获取上一个页面所传的信息
        intent = getIntent();
        userId = intent.getLongExtra("userId", 0);
        collect = (TransferInfo) intent.getSerializableExtra("collect");

        // A throwaway footer is added before setAdapter and removed afterwards. Older ListView
        // versions accept footers only before the adapter is set, because setAdapter wraps the
        // adapter once; this lets updateFooter add the load-more footer later.
        TextView textView = new TextView(this);
        listView.addFooterView(textView);

        adapter = new AudioAdapter();
        listView.setAdapter(adapter);
        listView.removeFooterView(textView);

        presenter = new FeedPresenter(this, ScreenUtil.createCollectVoiceSyncPresenter(this), ScreenUtil.createDeleteFavoriteVoicesModel(this));
        // The page index and counters are reset inside requestAudios because reload is true.
        requestAudios(true, true); // 重新加载收藏专辑

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so onRemoveFinished
        // does not run for a batch cancelled here.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending hide so hideAlertRunnable does not post to the handler after the
        // activity is gone.
        handler.removeCallbacks(hideAlertRunnable);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The header button that shows the selection count closes the screen.
            case R.id.btn_already_select: //已经选择多少
                finish();
                break;
            case R.id.btn_select_all: // 全选
                // Toggle rule: select everything if fewer items are selected than can be,
                // otherwise clear. With selectableCount 5, 3 selected gives true and 5 selected
                // gives false.
                selectAllFlag = selectedList.size() < selectableCount;
                // The checked state is set on every loaded row, including saved ones.
                // selectedList, however, is rebuilt from the unsaved entries of selectableList, so
                // it can hold voices not yet paged into audioList.
                for (Audio audio : audioList) {
                    audio.setSelected(selectAllFlag);
                }
                adapter.notifyDataSetChanged();
                if (selectAllFlag) {
                    selectedList.clear();
                    for (Audio audio : selectableList) {
                        if (!audio.isDownloadSaved()) {
                            selectedList.add(audio);
                        }
                    }
                } else {
                    selectedList.clear();
                }
                updateBottomBar();
                break;
            case R.id.rl_operate: // 底部下载选中的声音
                // Reachable only while selectedList is non-empty, because updateBottomBar makes
                // this layout clickable only then.
                task = new RemoveSelectedTask().execute();
                break;
            case R.id.tv_alert:
                // The post-download notice opens the download manager.
                intent.setClass(this,DownLoadManageActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    // 检查当前底部栏的按钮是否可用
    private void updateBottomBar() {
        // Every label here is derived from selectedList and selectableCount alone, so callers must
        // update those first. For example, 2 selected of 2 selectable shows the cancel-all text,
        // and 1 of 2 shows select-all.
        if (selectedList.isEmpty()) {
            operateImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_batch_download_normal));
            operateText.setTextColor(getResources().getColor(R.color.text_black_333333));
            operateLayout.setClickable(false);
        } else {
            operateImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_batch_download_selected));
            operateText.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
            operateLayout.setClickable(true);
        }
        if (selectedList.isEmpty()) {
            alreadySelectButton.setText("");
        }else {
            alreadySelectButton.setText("已选择" + selectedList.size() + "项");
        }
        if (selectableCount == 0) {
            selectAllButton.setVisibility(View.GONE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
        }
        if (selectedList.size() >= selectableCount) {
            selectAllButton.setText("取消全选");
        } else {
            selectAllButton.setText("全选");
        }
    }
    // 显示隐藏加载 更多footer, 参数show 为true 同时loading 为true 则显示loading,
    public void updateFooter(boolean show, boolean loading) {
        // The existing footer is removed first so it is never attached twice. It is re-added only
        // while page < pageCount: page 2 of 3 keeps it, and page 3 of 3 leaves none. Passing show
        // false only removes it.
        if (loadMoreFooter != null) {
            listView.removeFooterView(loadMoreFooter.getView());
        }
        // 所有加载完成  将去除底部加载更多的loading...
        if (show && page < pageCount) {
            if (loadMoreFooter == null) {
                loadMoreFooter = new LoadMoreFooter(this);
                loadMoreFooter.setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadMoreFooter.showLoading();
                        requestAudios(false, false);
                    }
                });
            }

            listView.addFooterView(loadMoreFooter.getView());
            if (show && loading) {
                if (page >= pageCount) {
                    listView.removeFooterView(loadMoreFooter.getView());
                }
                loadMoreFooter.showLoading();
            } else {
                loadMoreFooter.showRetry();
            }
        }
    }

    // 请求收藏的声音列表
    private void requestAudios(boolean reload, boolean needShowProgress) {
        // A reload clears the rows and paging counters but keeps selectedList, selectAllFlag and
        // selectableCount.
        if (reload) {
            audioList.clear();
            adapter.notifyDataSetChanged();
            page = 1; // 重置为1
            lastLoadPosition = 0;
            totalCount = 0;
            pageCount = 0;
        }
        // needShowProgress is passed through unchanged; paging and footer retries pass false.
        presenter.loadPage(userId, collect.getId(), page, pageSize, needShowProgress);
    }

    @Override
    public void showLoading() {
        errorLayout.showLoading();
    }

    @Override
    public void onResume2() {
        // pageCount > 0 means rows are already shown, so the failure is reported in the footer and
        // the list is kept. This expects loadMoreFooter to have been created by an earlier
        // updateFooter.
        hasMore = false;
        if (pageCount > 0) {
            loadMoreFooter.showRetry();
        } else {
            updateFooter(false, false);
            errorLayout.showDataError();
        }
    }

    @Override
    public void onPause2() {
        // A network failure always switches to the full-screen network error, even when pages are
        // already shown; retrying from there reloads from page 1.
        hasMore = false;
        errorLayout.showNetworkError();
    }

    @Override
    public void onFinish() {
        hasMore = false;
        // An empty collection is recognised by totalCount staying 0. It only stays 0 when no page
        // has been loaded since the last reload.
        if (totalCount <= 0) { // 没有数据,显示没有专辑页面
            errorLayout.showNoData();
        }
    }

    @Override
    public void showMessage(String message) {
        if (message != null && message.length() > 0) {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void onLoaded(int pageIndex, long pageCount,long totalCount, ArrayList<Audio> audios) {
        // Page 1 replaces the list, while later pages merge through indexOfAudio, so a voice
        // repeated across pages replaces its old row instead of adding a duplicate. An empty page
        // updates the counts but leaves the footer unchanged.
        hasMore = true;
        errorLayout.showContent();
        if (pageIndex == 1) {
            audioList.clear();
            adapter.notifyDataSetChanged();
        }

        this.pageCount = pageCount; // 设置总页数
        this.totalCount = totalCount;

        if (!audios.isEmpty()) {
            for (Audio audio : audios) { // 如果已经全选,则将新进入的声音默认选中
                audio.setSelected(selectAllFlag);
                int index = indexOfAudio(audio);
                if (index != -1) {
                    audioList.set(index, audio); // 替换专辑
                } else {
                    audioList.add(audio);
                }
            }
            adapter.notifyDataSetChanged();
            updateFooter(true, true); //  显示加载更多,并且正在加载更多
        }
    }

    // 按声音的id查找当前列表的下标
    private int indexOfAudio(Audio audio) {
        // Linear scan that returns the first row whose voice id matches, or -1 when none does.
        int result = -1;
        for (int i = 0; i < audioList.size(); i++) {
            if (audioList.get(i).getVoiceId() == audio.getVoiceId()) {
                result = i;
                return result;
            }
        }
        return result;
    }
    @Override
    public void onAudioDeleted(int position) {
    }
    @Override
    public void showProcessing() {
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void showItemActions(int position) {
    }
    // 加载可选中到下载声音到本地的个数
    @Override
    public void onLoaded(ArrayList<Audio> audioList) {
        // This list arrives separately from the paged rows, so selectableCount can exceed the rows
        // shown. For example, 30 entries with 4 already saved gives selectableCount 26.
        selectableList.clear();
        selectableList.addAll(audioList);
        int count = 0;
        for (Audio audio : selectableList) { // 总共可下载个数
            if (!audio.isDownloadSaved()) {
                count++;
            }
        }
        selectableCount = count;
        updateBottomBar(); // 重绘底部栏
    }

    /**
     * Requests the next page when scrolling stops with the last adapter row visible.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {

        private int lastVisibleIndex;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case EndlessScrollListener.SCROLL_STATE_IDLE:
                    adapter.notifyDataSetChanged();
                    // 如果最后一个对象的索引等于适配器的数量减一,(由于添加了footer,适配器的数量将比真实列表多一个)
                    // 则可以加载下一页
                    if (lastVisibleIndex == adapter.getCount() - 1) {
                        // The footer switches to loading before the paging decision below is made.
                        loadMoreFooter.showLoading();
                        // Paging stops by comparing the page number with pageCount. When it
                        // stops, the user is told there is no more data and the footer is removed.
                        if (page >= pageCount && hasMore) {
                            showMessage("没有更多数据了");
                            updateFooter(false, false);
                        } else if (hasMore && lastLoadPosition != lastVisibleIndex) {
                            lastLoadPosition = lastVisibleIndex;
                            page++;
                            requestAudios(false, false);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
            // firstVisibleItem + visibleItemCount - 1 is the last visible position, and the extra
            // -1 discounts the footer. For example, first 10 with 11 visible (10 rows plus the
            // footer) gives 19, which equals getCount() - 1 for 20 rows.
            lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;
        }
    };


    /**
     * Matches by voice id rather than by reference, because a later page can replace a row with a
     * new object while selectedList still holds the old one.
     */
    private int indexOfSelected(Audio audio) {
        int result = -1;
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getVoiceId() == audio.getVoiceId()) {
                result = i;
                return result;
            }
        }
        return result;
    }

    // 异步将选中的声音加入下载,并标记为已缓存
    class RemoveSelectedTask extends AsyncTask<String, Void, Void> {

        private LoadingDialog loadingDialog;

        @Override
        protected Void doInBackground(String... params) {
            // Runs off the main thread and reads selectedList, audioList and selectableList
            // directly.
            return removeSelected(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onRemoveFinished(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = new LoadingDialog(CollectVoiceBatchActivity.this, false);
            loadingDialog.setMessage("请稍候");
            loadingDialog.show();
        }

        protected Void removeSelected(String... str) {
            // The whole selection goes to the download service first; the loops below only update
            // the saved flags used for display and counting.
            AppApplication.downLoadAudioService.addDownloads(selectedList);
            for (Audio downloadAudio : selectedList) {
                for (Audio audio : audioList) {
                    // selectableCount drops only for audioList rows not already saved. A selected
                    // voice that is not yet paged in is marked in selectableList but does not
                    // lower the count.
                    if (!audio.isDownloadSaved() && audio.getVoiceId() == downloadAudio.getVoiceId()) {
                        selectableCount--; // 可下载数量减一
                        audio.setDownloadSaved(true);
                    }
                }
                for (Audio audio : selectableList) {
                    if (audio.getVoiceId() == downloadAudio.getVoiceId()) {
                        audio.setDownloadSaved(true);
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after the background step. The notice stays visible 5000 ms, and
         * clearing the selection makes updateBottomBar disable the bottom bar.
         */
        protected void onRemoveFinished(Void result) {
            loadingDialog.cancel();
            alertView.setVisibility(View.VISIBLE);
            handler.postDelayed(hideAlertRunnable, 5000);
            selectAllFlag = false;
            selectedList.clear();
            updateBottomBar();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Stored as the row view's tag so recycled rows reuse these references instead of calling
     * findViewById again.
     */
    class ViewHolder {
        private RelativeLayout itemLayout;
        private RadioButton selectBox;
        private TextView titleText, timeText, durationText, playCountText;
    }

    public class AudioAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return audioList.size();
        }

        @Override
        public Object getItem(int position) {
            return audioList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift when rows are replaced or cleared.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row, so the layout is inflated once and its
            // holder attached.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(CollectVoiceBatchActivity.this).inflate(R.layout.itemview_audio_operate, null);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_whole_item);
                holder.selectBox = (RadioButton) convertView.findViewById(R.id.radio_audio_select);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                holder.durationText = (TextView) convertView.findViewById(R.id.tv_duration);
                holder.playCountText = (TextView) convertView.findViewById(R.id.tv_play_count);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Audio audio = audioList.get(position);
            // Saved rows are disabled, and disabled views do not fire their click listeners, so
            // they cannot be selected by tapping.
            if (audio.isDownloadSaved()) { // 如果已经缓存
                holder.selectBox.setEnabled(false);
                holder.itemLayout.setEnabled(false);

            } else {
                holder.selectBox.setEnabled(true);
                holder.itemLayout.setEnabled(true);
            }
            if (audio.isSelected()) {
                holder.selectBox.setChecked(true);
            } else {
                holder.selectBox.setChecked(false);
            }
            final ViewHolder finalHolder = holder;
            // Both listeners toggle identically and are rebound on each getView, so position and
            // audio always refer to the row currently bound to this view.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!audio.isSelected()) { // 如果之前没选中
                        audioList.get(position).setSelected(true);
                        finalHolder.selectBox.setChecked(true);
                        // Adds the row object itself; because a later page may replace that row,
                        // removal looks up the voice id instead.
                        selectedList.add(audio); // 加入选中列表
                    } else {
                        audioList.get(position).setSelected(false);
                        finalHolder.selectBox.setChecked(false);
                        int index = indexOfSelected(audioList.get(position)); // 如果是之前已经选中的话
                        if (index != -1) {
                            selectedList.remove(index);
                        }
                    }
                    updateBottomBar(); //重新绘制底部按钮
                }
            });
            holder.selectBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!audio.isSelected()) { // 如果之前没选中
                        audioList.get(position).setSelected(true);
                        finalHolder.selectBox.setChecked(true);
                        selectedList.add(audio); // 加入选中列表
                    } else {
                        audioList.get(position).setSelected(false);
                        finalHolder.selectBox.setChecked(false);
                        int index = indexOfSelected(audioList.get(position)); // 如果是之前已经选中的话
                        if (index != -1) {
                            selectedList.remove(index);
                        }
                    }
                    updateBottomBar();
                }
            });
            holder.titleText.setText(audio.getVoiceName());
            // Shows the release time relative to the current clock, computed again on each bind.
            holder.timeText.setText(DateUtils.timeAgoDate(audio.getReleaseTime(), new Date().getTime()));
            holder.durationText.setText("时长：" + DateUtils.formatDuration((int)audio.getVoiceLength()));
            holder.playCountText.setText("播放数：" + audio.getPlayCount());
            return convertView;
        }
    }

    /**
     * Created with the activity's thread looper, so handleMessage changes alertView on that
     * thread.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // This message code matches the one sent by hideAlertRunnable.
                case 6987: // 隐藏下载提示
                    alertView.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Posted with a 5000 ms delay after a batch finishes; it sends the message handled above
     * instead of hiding the view itself.
     */
    private Runnable hideAlertRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(6987);
        }
    };


}
