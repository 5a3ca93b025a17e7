package com.fenbenix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.TrendsFollowAdapter;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.DynamicStats;
import com.fenbenix.model.Live;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Point;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.contract.ResourceCallbacks;
import com.fenbenix.presenter.RequestForwarder;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 - 动态-> 关注（，圈子。）
 */
public class FollowFragment extends Fragment implements ResourceCallbacks.Sender {
    /** 主页 ——动态 -- 关注模块布局 */
    private View rootView;
    private LoadMoreListView listView;
    private TrendsFollowAdapter adapter;

    /** 主页 -- 动态 -- 关注栏 -- 音频列表数据 */
    private List<Audio> audioList;
    // 最新的音频列表
    private List<Audio> newAudioList;

    private ResourceCallbacks.Sync presenter;

    /** RefreshView */
    private TapeRotateLayout refreshLayout;

    private EasyLayerFrameLayout voiceListLayout;

    private boolean refreshing = false;

    /** 当前页数 */
    private int page = 1;

    private TextView newVoiceCountView;
    private Handler handler = new Handler();
    private boolean emptyShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the XML root are dropped.
        rootView = inflater.inflate(R.layout.mainpage_trendsfragment_follow, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViews() {

        voiceListLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.elf_voice_list);
        refreshLayout = (TapeRotateLayout) rootView.findViewById(R.id.refresh_view);
        listView = (LoadMoreListView) rootView.findViewById(R.id.trendsFollowList);

        newVoiceCountView = (TextView) rootView.findViewById(R.id.tv_voice_list);

        // Registered here and unregistered in onDestroyView, so a recreated view registers once.
        EventBus.getDefault().register(this);
        presenter = new RequestForwarder(this, ScreenUtil.createRadioNewsPresenter(rootView.getContext()));
        // 初始化音频列表
        audioList = new ArrayList<>();
        newAudioList = new ArrayList<>();
    }

    public void onEventMainThread(Point point) {
        // A Y of 20 or 21 triggers a reload of page 1, and page is reset so the result replaces
        // the list.
        if (point.getY() == 21 || point.getY() == 20) {
            page = 1;
            presenter.load(AppApplication.currentUser.getUserId(), 1);
        }
    }

    public void onEventMainThread(LoadState event) {
        if (event.getStage() == LoadState.Stage.STATE_UPDATA) {
            refreshAdapter();
        }
    }

    private void initListeners() {
        //初始化页面数据
        presenter.load(AppApplication.currentUser.getUserId(), page);

        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                refreshing = true;
                // page is reset before the load because onDataLoaded reads page to decide between
                // replacing and appending.
                presenter.load(AppApplication.currentUser.getUserId(), page);//刷新
            }
        }, listView);

        listView.setXListViewListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; send steps it back when the load fails.
                page++;
                refreshing = true;
                presenter.load(AppApplication.currentUser.getUserId(), page); // 加载更多
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击事件
                // Guards against positions past the data, such as footer rows of the list view.
                if (audioList.size() > position) {
                    Intent intent = new Intent();

                    // A popularity of 2 marks a live item; it opens the live screen and is left
                    // out of the play list.
                    if (audioList.get(position).getPopularity() == 2) {
                        Live live = new Live();
                        live.setLiveId(audioList.get(position).getVoiceId());
                        intent.putExtra("live", live);
                        intent.setClass(view.getContext(), LiveBroadcastActivity.class);
                    } else {
                        intent.putExtra("audio", audioList.get(position));
                        ArrayList<Audio> playList = new ArrayList<>();
                        for (int i = 0; i < audioList.size(); i++) {
                            if (audioList.get(i).getPopularity() != 2) {
                                playList.add(audioList.get(i));
                            }
                        }
                        intent.putExtra("playList", playList);
                        intent.putExtra("orderPlay", true);
                        intent.setClass(view.getContext(), AudioPlayActivity.class);
                    }
                    // Request code 714 is matched in onActivityResult to pick up the updated
                    // audio.
                    startActivityForResult(intent, 714);

                }
            }
        });
    }

    public List<Audio> getAudioList(){
        return audioList;
    }

    public void refresh() {
        refreshing = true;
        page = 1;
        presenter.load(AppApplication.currentUser.getUserId(), page);
    }

    @Override
    public void showStats(DynamicStats dynamicStats) {
        voiceListLayout.showContent();
        if (dynamicStats != null && dynamicStats.getAudios() != null) {
            newAudioList.clear();
            newAudioList.addAll(dynamicStats.getAudios());
            // Fewer than 15 items is taken to mean the last page, so load-more is turned off.
            if (dynamicStats.getAudios().size() < 15) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
        // Page 1 replaces the list; later pages append. When the result is null, newAudioList
        // keeps its previous contents; page 1 applies them again and later pages append nothing
        // and step page back, so the failed page is asked for again.
        if (page == 1) {
            // On an empty first page, audioList is cleared and the refresh is finished.
            if (newAudioList.size() == 0) {
                emptyShown = true;
                audioList.clear();
                refreshLayout.finishRefresh();
                voiceListLayout.setNoDataView(R.drawable.icon_public_novoice, "还没有最新动态哦,多加几个好友吧");
                voiceListLayout.showNoData();
            } else {
                emptyShown = false;
                audioList.clear();
                audioList.addAll(newAudioList);
                voiceListLayout.showContent();
                refreshLayout.finishRefresh();
                // dynamicStats can be null here only if newAudioList already held items from an
                // earlier load.
                if (dynamicStats != null && dynamicStats.getNewCount() > 0) {
                    newVoiceCountView.setVisibility(View.VISIBLE);
                    newVoiceCountView.setText("更新" + dynamicStats.getNewCount() + "条新声音");
                }
            }
        } else {
            emptyShown = false;
            if (dynamicStats != null && dynamicStats.getAudios() != null) {
                audioList.addAll(newAudioList);
            } else {
                page--;
            }
            refreshLayout.finishRefresh();
        }
        // Posted after every load, so the new-count banner is hidden 2000 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                newVoiceCountView.setVisibility(View.GONE);
            }
        }, 2000);
        refreshAdapter();
    }

    private void refreshAdapter() {
        // The adapter wraps audioList directly, so audioList is only cleared and refilled and
        // never reassigned.
        if (adapter == null) {
            adapter = new TrendsFollowAdapter(rootView.getContext(), audioList, "MainPage_TrendsFragment_Radio");
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 714 && data != null) {
            Audio audio = (Audio) data.getSerializableExtra("audio");
            onAudioUpdated(audio);
        }
    }

    // 从播放页返回后更新对应音频
    public void onAudioUpdated(Audio audio) {
        if (audio != null && audioList != null) {
            for (int i = 0; i < audioList.size(); i++) {
                if (audio.getVoiceId() == audioList.get(i).getVoiceId()) {
                    // A match among the first three items reloads page 1 instead of patching the
                    // item in place. Later matches only copy the recommended flag.
                    if (i <= 2) {
                        page = 1;
                        presenter.load(AppApplication.currentUser.getUserId(), 1);
                        return;
                    } else {
                        audioList.get(i).setRecommended(audio.isRecommended());
                    }
                }
            }
            refreshAdapter();
        }

    }

}
