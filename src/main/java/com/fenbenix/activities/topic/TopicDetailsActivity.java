/*
 * Shows one topic: a header with the topic's details over a blurred background, and under it a
 * paged list of audio items with a load-more footer. onCreate reads the topic from the "topicList"
 * extra and builds the header before the list, so the header can be added as a list header view.
 * It then asks an ItemRequester for the first page, and results come back through onItem or
 * onError. onItem stores the page number, page count and detail, refreshes the header, and sends
 * message 200 so the handler merges pendingList into audioList, the list behind the adapter.
 * Stopping a scroll at the footer requests more with currentPage, and updateFooter decides whether
 * the footer shows loading, retry, or nothing.
 */
package com.fenbenix.activities.topic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.AudioListAdapter2;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.ChartInfo;
import com.fenbenix.model.SongRef;
import com.fenbenix.model.Audio;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.j.callback.ItemCallback;
import com.fenbenix.j.callback.ItemRequester;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.BlurUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情页面
 */
public class TopicDetailsActivity extends Activity implements View.OnClickListener, ItemCallback {
    // 播放器视图
    private PlayerViewLinearLayout playerLayout;
    // 列表
    private ListView listView;
    // StateLayout
    private EasyLayerFrameLayout stateLayout;
    // topic detail
    private ChartInfo topicDetail = new ChartInfo();
    // 传入的话题
    private SongRef topic;
    // 标题栏
    private TextView titleView;
    // 脚布局
    private LoadMoreFooter loadMoreFooter;
    /**
     * Must be changed in place and never reassigned, since AudioListAdapter2 is constructed on
     * this exact object in initViews.
     */
    private List<Audio> audioList = new ArrayList<Audio>();
    /**
     * Holds the latest page from onItem until the handler merges it; onItem sets it to
     * detail.getItems(), which must not be null because the handler calls size() on it.
     */
    private List<Audio> pendingList = new ArrayList<Audio>();
    /**
     * A result reporting this page number replaces audioList instead of appending, and shows the
     * no-data layer when it is empty.
     */
    private final int firstPage = 1;
    private final int pageSize = 200;
    private AudioListAdapter2 adapter;
    private ItemRequester presenter;
    private boolean fromMain = false;
    private Intent intent;
    /**
     * Set only by onItem from the requester's page count; compared with currentPage to decide
     * whether more can be loaded.
     */
    private long maxPage;
    /**
     * Starts at firstPage and is then overwritten by each onItem with the page value the requester
     * reports.
     */
    private int currentPage = firstPage;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the UI thread's looper and handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 200 is sent by onItem; 400 shows the network error layer; 1 shows msg.obj as a toast
            // when it is a non-empty String.
            switch (msg.what) {
                case 200:
                    // The list is made visible on every successful result, whether or not the page
                    // holds items.
                    if (listView.getVisibility() == View.GONE) {
                        listView.setVisibility(View.VISIBLE);
                    }

                    // 如果是第一页没有数据，显示空布局
                    if (currentPage == firstPage && pendingList.size() == 0) {
                        // An empty first page shows the no-data layer and calls
                        // updateFooter(false, false), which removes any footer and adds none.
                        stateLayout.showNoData();
                        updateFooter(false, false);
                    }
                    // 数据不为空
                    if (pendingList.size() != 0) {
                        // Page one (first load or retry) replaces audioList, the same list the
                        // adapter was built on; every later page is appended to it.
                        stateLayout.showContent();
                        if (stateLayout.getVisibility() == View.VISIBLE) {
                            stateLayout.setVisibility(View.GONE);
                        }
                        if (currentPage == firstPage)
                            audioList.clear();
                        audioList.addAll(pendingList);
                        adapter.notifyDataSetChanged();
                        pendingList.clear();
                        // With show true the footer stays only while currentPage < maxPage: page 1
                        // of 3 keeps a loading footer, page 3 of 3 removes it.
                        updateFooter(true, true);
                    }
                    break;

                case 400:
                    stateLayout.showNetworkError();
                    break;

                case 1:
                    String desc;
                    // A null obj becomes an empty string so the length check below skips the
                    // toast.
                    if (msg.obj == null) {
                        desc = "";
                    } else {
                        // A non-null obj must be a String, or this cast throws.
                        desc = (String)msg.obj;
                    }
                    if (desc != null && desc.length() > 0) {
                        ToastUtil.show(TopicDetailsActivity.this, desc);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    private ImageView topicPicture;

    private TextView topicName;

    private TextView topicTime;

    private TextView audioCount;

    private TextView discussCount;

    private TextView topicDescribe;

    private ImageView backgroundView;

    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before any findViewById call, since titleView and the views in
        // initViews come from it.
        setContentView(R.layout.activity_topicdetails_main);
        StatusBarUtils.setTranslucentStatus(this);

        // Registered here and unregistered in onDestroy, so LoadState events reach
        // onEventMainThread while the activity lives.
        EventBus.getDefault().register(this);
        // 获取传入的Topic对象
        intent = getIntent();
        // topic must be non-null: its id is used right away for the first request, and later for
        // paging and retries.
        topic = (SongRef)intent.getSerializableExtra("topicList");
        titleView = (TextView)findViewById(R.id.tv_topicname);

        // Must run after titleView is found, because it sets the title, and before initViews,
        // which adds headView to the list; topicDetail is still the empty ChartInfo here, so the
        // header shows its default values.
        refreshHeader();
        initViews();
        // This activity implements ItemCallback and is handed to the requester; results arrive
        // through onItem and onError.
        presenter = new ItemRequester(this, this);
        // 请求话题数据
        presenter.loadVoices(topic.getId(), 0);

        preferences = getSharedPreferences("yishuo", MODE_PRIVATE);
        preferences.getBoolean("TopicDetailsActivity", false);
        super.onCreate(savedInstanceState);
    }

    private SharedPreferences preferences;

    private void initViews() {
        stateLayout = (EasyLayerFrameLayout)findViewById(R.id.topicdetailsparelayout);
        playerLayout = (PlayerViewLinearLayout)findViewById(R.id.pv_topicdetails);
        listView = (ListView)findViewById(R.id.lv_topicdetails);
        // The header is added before setAdapter, which older Android versions require, so the list
        // has one header row ahead of the adapter's items; the scroll check counts on it.
        listView.addHeaderView(headView);
        // 初始化适配器，加入音频列表
        adapter = new AudioListAdapter2(audioList, this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        Button addAudio = (Button)findViewById(R.id.btn_addaudio);
        Button back = (Button)findViewById(R.id.btn_topicdetailback);
        back.setOnClickListener(this);
        addAudio.setOnClickListener(this);
        // 设置标题栏
        if (topic != null && topic.getUrl() != null) {
            titleView.setText(topic.getUrl());
        }
    }

    /**
     * 创建并刷新头部视图
     */
    public void refreshHeader() {
        // The header is inflated and its child views looked up only on the first call; later calls
        // just rebind text and background.
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.activity_topicdetails_headview, null);
            topicPicture = (ImageView)headView.findViewById(R.id.iv_topic_picture);
            topicName = (TextView)headView.findViewById(R.id.tv_topic_name);
            topicTime = (TextView)headView.findViewById(R.id.tv_topic_time);
            audioCount = (TextView)headView.findViewById(R.id.tv_topic_audionumber);
            discussCount = (TextView)headView.findViewById(R.id.tv_topic_number);
            backgroundView = (ImageView)headView.findViewById(R.id.iv_topic_bg);
            topicDescribe = (TextView)headView.findViewById(R.id.tv_topic_describe);
        }
        // Header text comes from ChartInfo: getCoverUrl for name and title, getCreateTime for the
        // date, getRank for the sound count, getPlayCount for the discussion count, getTag for the
        // description.
        topicName.setText(topicDetail.getCoverUrl());
        titleView.setText(topicDetail.getCoverUrl());
        topicTime.setText("创建于" + DateUtils.formatDate(topicDetail.getCreateTime()));
        audioCount.setText("声音数：" + topicDetail.getRank());
        discussCount.setText("当前讨论数：" + topicDetail.getPlayCount());
        topicDescribe.setText(topicDetail.getTag());
        // Offline, the background is left as it was; online, a non-empty getName() is loaded as
        // the image URL, otherwise the bundled topic background is blurred with the value 15
        // passed to BlurUtil.
        if (NetworkUtil2.isConnected(this)) {
            if (topicDetail.getName() != null && topicDetail.getName().length() > 0) {
                loadBackground();
            } else {
                backgroundView.setBackgroundResource(R.drawable.bg_topic_details);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_topic_details);
                // setBackground exists from API 16; older versions use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    backgroundView.setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 15)));
                } else {
                    backgroundView.setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 15)));
                }
            }
        }
    }

    private void loadBackground() {
        // The image goes straight into the picture view; a separate load below feeds the blurred
        // background.
        ImageLoader.getInstance().displayImage(topicDetail.getName(), topicPicture);
        // A 50x50 target keeps the decoded bitmap small, as it is only used blurred.
        ImageSize imageSize = new ImageSize(50, 50, 0);

        ImageLoader.getInstance().loadImage(topicDetail.getName(), imageSize, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // topicDetail can be replaced by a later onItem before this load ends, so only a
                // result whose URI still matches the current detail's image is applied.
                if (imageUri.equals(topicDetail.getName())) {
                    setBlurredBackground(backgroundView, loadedImage);

                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }

        });
    }

    /**
     * NewApi lint is suppressed because setBackground is guarded by the SDK_INT check below.
     */
    @SuppressLint("NewApi")
    private void setBlurredBackground(ImageView topic_bg, Bitmap bitmap) {
        // A null bitmap from the loader falls back to the default audio icon before blurring.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_audio_default);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            topic_bg.setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 15)));
        } else {
            topic_bg.setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 15)));
        }
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        // Written by onScroll and read when scrolling stops.
        private int lastVisible;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // Each stop of scrolling rebinds the visible rows, even when no page is
                    // requested.
                    adapter.notifyDataSetChanged();
                    // With adapter.getCount() = N plus one header and one footer row (N + 2 rows,
                    // last index N + 1), lastVisible equals N - 1 only when the footer row is on
                    // screen: N = 10, rows 5 to 11 visible gives 5 + 7 - 3 = 9. With no footer
                    // attached the highest value is N - 2, so no load starts, and loadMoreFooter
                    // is non-null whenever this matches.
                    if (lastVisible == adapter.getCount() - 1) {
                        loadMoreFooter.showLoading();
                        // Once the reported page reaches the page count, paging ends with a toast,
                        // and updateFooter(false, false) removes the footer.
                        if (currentPage >= maxPage) {
                            ToastUtil.show(TopicDetailsActivity.this, "没有更多数据了");
                            updateFooter(false, false);
                        } else {
                            // 如果无网，显示重试脚布局
                            if (!NetworkUtil2.isConnected(TopicDetailsActivity.this)) {
                                // Offline, no request is made; after 2000 ms the footer switches
                                // from loading to retry, and its listener requests currentPage
                                // again.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateFooter(true, false);
                                    }
                                }, 2000);
                            } else {
                                // Uses currentPage as last reported by onItem; the footer shows
                                // loading until onItem or onError answers.
                                presenter.loadVoices(topic.getId(), currentPage);
                            }

                        }
                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Last visible position minus 2, counted in list rows with header and footer included.
            lastVisible = firstVisibleItem + visibleItemCount - 3;
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topicdetailback:
                // With fromMain set, back opens MainPagerActivity instead of finishing this
                // activity.
                if (fromMain) {
                    intent = new Intent();
                    intent.setClass(this, MainPagerActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.btn_addaudio:
                // Passes the current topicDetail, which before the first result is still the empty
                // ChartInfo.
                intent = new Intent();
                intent.putExtra("topic", topic);
                intent.putExtra("topicDetail", topicDetail);
                intent.setClass(this, TopicDiscussActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItem(ChartInfo detail, int page,
                       long pageCount) {
        // All state is replaced before message 200 is sent, so the handler sees this call's page
        // number and items.
        this.currentPage = page;
        this.maxPage = pageCount;
        this.topicDetail = detail;
        this.pendingList = topicDetail.getItems();
        refreshHeader();
        if (handler != null) {
            handler.sendEmptyMessage(200);
        }
    }

    @Override
    public void onError(int errorCode) {
        // 504 shows the network error layer with a retry that repeats the initial request with
        // page 0; any other code shows the data error layer.
        if (errorCode == 504) {
            stateLayout.showNetworkError();
            stateLayout.setNetWorkErrorView(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    presenter.loadVoices(topic.getId(), 0);
                }
            });
        } else {
            stateLayout.showDataError();
        }
    }

    /**
     * 刷新加载按钮
     *
     * @param hasmore 是否可能还有更多数据
     * @param show    是否为加载成功后的刷新
     */
    public void updateFooter(boolean hasmore, boolean show) {
        // Any attached footer is removed first, so each call leaves at most one footer in the
        // list.
        if (loadMoreFooter != null) {
            listView.removeFooterView(loadMoreFooter.getView());
        }
        // A footer is added only when hasmore is true and currentPage < maxPage, e.g. page 2 of 5;
        // otherwise it stays removed.
        if (hasmore) {
            if (currentPage < maxPage) {
                // Created once and reused; its retry shows loading and requests currentPage again.
                if (loadMoreFooter == null) {
                    loadMoreFooter = new LoadMoreFooter(this);
                    loadMoreFooter.setRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadMoreFooter.showLoading();
                            presenter.loadVoices(topic.getId(), currentPage);
                        }
                    });
                }
                listView.addFooterView(loadMoreFooter.getView());
                // show true follows a loaded page and shows loading; false, as after the offline
                // delay, shows retry.
                if (hasmore && show) {
                    if (currentPage >= maxPage) {
                        // 没有更多页，不显示脚布局
                        listView.removeFooterView(loadMoreFooter.getView());
                    }
                    loadMoreFooter.showLoading();
                } else {
                    loadMoreFooter.showRetry();
                }
            }
        }
    }


    // EventBus 回调：刷新列表
    public void onEventMainThread(LoadState event) {
        // adapter is null until initViews runs, which comes after registration in onCreate.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from delivering events to the destroyed activity; the
        // player view is released here too.
        EventBus.getDefault().unregister(this);
        playerLayout.release();
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, so the repeats of a held key don't
        // start MainPagerActivity again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (fromMain) {
                intent = new Intent();
                intent.setClass(this, MainPagerActivity.class);
                startActivity(intent);
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Reports the page's resume to Baidu's StatService, paired with the onPause call below.
        StatService.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        StatService.onPause(this);
        super.onPause();
    }

}
