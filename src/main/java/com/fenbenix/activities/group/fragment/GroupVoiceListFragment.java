/*
 * Shows a group's shared voice items in a pull-to-refresh list, loading pages through
 * ItemListCoordinator and receiving the results through the PagedCallback methods onLoadStart,
 * onLoaded and onError. pageNum is shared state across these calls: a result for page 1 replaces
 * the list, and a result for any higher page is appended to it. setGroup should be called before
 * onActivityCreated, because initViews builds the presenter with the group, and onStart only loads
 * when a group is set. Tapping an item opens either a live broadcast or the audio player, and the
 * player's result is applied back to the list in onActivityResult. The fragment registers with
 * EventBus in initViews and unregisters in onDestroy, so the onEventMainThread handlers only work
 * between those two calls.
 */
package com.fenbenix.activities.group.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.group.AddVoiceActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.adapter.TrendsFollowAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.database.GroupDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.h.h.callback.StatusCallback;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.Live;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Point;
import com.fenbenix.mvp.contract.ItemListCoordinator;
import com.fenbenix.callbacks.PagedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组声音列表
 */
public class GroupVoiceListFragment extends Fragment implements View.OnClickListener,PagedCallback {
/**
 * Supplied by the host through setCommentIcon, and hidden in onLoaded whenever a load reports
 * action 1.
 */
private  ImageView commentIcon;
    private View rootView;

    private EasyLayerFrameLayout emptyLayer;
    private PullToRefreshLayout refreshLayout;
    private PullableListView voiceListView;
    private LoadingDialog loadingDialog;

    private ItemListCoordinator presenter;
    /**
     * The page that was last requested. Load handlers read it when the result comes back to decide
     * whether to clear the list or append to it.
     */
    private int pageNum = 1;

    /**
     * The list position of the last tapped item, kept so onActivityResult can update that item. It
     * stays -1 until the first tap.
     */
    private int selectedPosition = -1;

    /**
     * Holds the loaded items that back the adapter. It is edited in place, followed by
     * notifyDataSetChanged or refreshList.
     */
    private List<Audio> voices;
    /**
     * Set when the player returns, so the next onStart skips its automatic reload and the current
     * list is kept.
     */
    private boolean fromPlayer;

    private TrendsFollowAdapter voiceAdapter;

    private Group group;

    private SharedPreferences preferences;

    private int[] shutLayouts = {R.layout.layout_group_shut, R.layout.layout_group_shut2};


    public void setCommentIcon(ImageView commentIcon) {
        this.commentIcon = commentIcon;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_currency_list, null);

        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        bindListeners();
    }

    /**
     * 刷新适配器
     */
    private void refreshList() {

        // Shows the empty-state layer when the list has nothing in it, and the content otherwise.
        if (voices.size() > 0) {
            emptyLayer.showContent();
        }else {
            emptyLayer.showNoData();
        }

        // The adapter is created on the first call only. Later calls just notify it that the same
        // list object has changed.
        if (voiceAdapter == null) {
            if (getActivity() != null) {
                // This runs only once, before the adapter is created. Each item forwarded by the
                // current user gets that user's present level. For example, if forwardUserId
                // equals currentUser's id, forwardLevel is set to currentUser.getLevel(). Items
                // added by later pages are not adjusted.
                for (int i = 0; i < voices.size(); i++) {
                    // 如果是转发
                    if (voices.get(i).getForwardUserId() == AppApplication.currentUser.getUserId()) {
                        voices.get(i).setForwardLevel(AppApplication.currentUser.getLevel());
                    }
                }
            }
            voiceAdapter = new TrendsFollowAdapter(getActivity(), voices, "GroupVoiceListFragment");
            voiceListView.setAdapter(voiceAdapter);
        }else {
            voiceAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down resets to page 1, and the page-1 result clears the list before it is
                // added.
                pageNum = 1;
                presenter.loadVoices(
                        AppApplication.currentUser.getUserId(),
                        group,
                        pageNum,
                        GroupVoiceListFragment.this);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is incremented before the request, so onLoaded sees pageNum > 1 and
                // appends the result instead of replacing the list.
                pageNum++;
                presenter.loadVoices(
                        AppApplication.currentUser.getUserId(),
                        group,
                        pageNum,
                        GroupVoiceListFragment.this);
            }

        });

        voiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                Audio audio = (Audio) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                // Items with popularity 2 are handled as live broadcasts. The voice id is passed
                // as the live id to LiveBroadcastActivity, and no result is expected back.
                if (audio.getPopularity() == 2) {
                    Live live = new Live();
                    live.setLiveId(audio.getVoiceId());
                    intent.putExtra("live", live);
                    intent.setClass(getActivity(), LiveBroadcastActivity.class);
                    startActivity(intent);
                }else {

                    intent.putExtra("audio", audio);
                    //播放列表不能包含直播音频
                    ArrayList<Audio> playlist = new ArrayList<Audio>();
                    // The playlist keeps the list order but skips every popularity-2 item. For
                    // example, items [A, live B, C] give the playlist [A, C].
                    for (int i = 0; i < voices.size(); i++) {
                        if (voices.get(i).getPopularity() != 2) {
                            playlist.add(voices.get(i));
                        }
                    }
                    intent.putExtra("playList", playlist);
                    intent.putExtra("orderPlay", true);
                    intent.setClass(getActivity(), AudioPlayActivity.class);
                    // Request code 714 is the one that onActivityResult checks for a player
                    // result.
                    startActivityForResult(intent, 714);
                }

            }

        });

        voiceListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes voices directly by the adapter position, whereas the tap handler
                // resolves the item through parent.getItemAtPosition.
                final Audio audio = voices.get(position);
                // 自己分享的声音或群主长按时, 支持删除操作
                if (audio != null) {
                    long userId = AppApplication.currentUser.getUserId();
                    // The delete dialog is offered only when the current user forwarded the item
                    // or is the group master. Other long presses do nothing.
                    if (audio.getForwardUserId() == userId || group.getGroupMasterId() == userId) {

                        NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(getActivity());

                        dialog.setMessageText("确定要删除分享的声音吗?");
                        dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {

                            @Override
                            public void onConfirm() {
                                // deleteVoice reports progress through the callbacks: onStart
                                // shows the loading dialog, and onDeleted or onFailure closes it.
                                GroupVoiceListFragment.this.presenter.deleteVoice(group, audio.getVoiceId(), audio.getPopularity(),new StatusCallback() {
                                    @Override
                                    public void onStart() {
                                        loadingDialog.show();
                                    }

                                    @Override
                                    public void onDeleted() {
                                        voices.remove(audio);
                                        refreshList();
                                        loadingDialog.cancel();
                                    }

                                    @Override
                                    public void onFailure(int status, String tips) {
                                        loadingDialog.cancel();
                                        // One particular failure message is taken to mean the item
                                        // is already gone from the group, so it is removed
                                        // locally. Any other failure message is shown as a toast.
                                        if (tips.equals("声音不存在此群中")) {
                                            voices.remove(audio);
                                            refreshList();
                                        } else {
                                            Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });

                    }
                }
                // Returning true consumes the long press even when no dialog appears, so the item
                // click listener does not fire as well.
                return true;
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 714) {
            if (data != null) {
                // Marks the return from the player so that the onStart that follows does not
                // reload the list.
                fromPlayer = true;
                Audio audio = (Audio) data.getSerializableExtra("audio");
                boolean isDeleted = data.getBooleanExtra("isdelete", false);
                // 播放器返回
                if (audio != null && voices.get(selectedPosition).getUserId() == audio.getUserId()) {
                    voices.get(selectedPosition).setRecommended(audio.isRecommended());
                    voiceAdapter.notifyDataSetChanged();
                }
                // When the player reports a deletion, the presenter's record is removed and the
                // item with the matching voice id is dropped from the list. The empty-state layer
                // is then updated.
                if (isDeleted) {
                    presenter.removeVoiceRecord(audio.getVoiceId(),audio.getPopularity());
                    for (int i = 0; i < voices.size(); i++) {
                        if (voices.get(i).getVoiceId() == audio.getVoiceId()) {
                            voices.remove(i);
                            // 音频已删除
                            voiceAdapter.notifyDataSetChanged();
                            if (voices.size() > 0) {
                                emptyLayer.showContent();
                            }else {
                                emptyLayer.showNoData();
                            }
                        }

                    }
                }

            }

        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Every start resets pageNum to 1, so an automatic load always replaces the list rather
        // than appending to it.
        pageNum = 1;
        // A load happens only when a group was set and the fragment is not coming back from the
        // player. fromPlayer is cleared afterwards, so only the first start after a return from
        // the player skips the load.
        if (group != null && !fromPlayer) {
            fromPlayer = false;
            presenter.loadVoices(AppApplication.currentUser.getUserId(), group, pageNum, GroupVoiceListFragment.this);
        }
        fromPlayer = false;

    }

    private void initViews() {

        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.prl_fragment_currency_list);
        voiceListView = (PullableListView) rootView.findViewById(R.id.plv_fragment_currency_list);

        emptyLayer = (EasyLayerFrameLayout) rootView.findViewById(R.id.elf_group_voice);

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage("正在处理...");

        // Registration happens here, and onDestroy unregisters. The two onEventMainThread methods
        // only receive events in between.
        EventBus.getDefault().register(this);


        emptyLayer.setNoDataView(R.drawable.icon_public_sofa, "还没人发布声音，赶紧抢沙发吧~");
        voices = new ArrayList<Audio>();
        // The presenter receives the group as it is at this moment, which is why setGroup has to
        // come first.
        presenter = new ItemListCoordinator(getActivity(), group);

        preferences = getActivity().getSharedPreferences("yishuo", Activity.MODE_PRIVATE);
        // pageNum is always 1 at this point, because initViews runs before any load has been made.
        voiceListView.setPageInfo(pageNum, 100);
        preferences.getBoolean("GroupVoiceFragment", false);

    }

    @Override
    public void onClick(View v) {
        // The data-error layer registers this fragment as its click listener in onError. Its
        // refresh button retries the current page.
        if (v.getId() == R.id.btn_noDataRefresh) {
                if (group != null) {
                    presenter.loadVoices(AppApplication.currentUser.getUserId(), group, pageNum, GroupVoiceListFragment.this);


                }

        } else {

                // Any other clicked view opens AddVoiceActivity with this group, using request
                // code 101.
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddVoiceActivity.class);
                intent.putExtra("group", group);
                startActivityForResult(intent, 101);

        }

    }

    /**
     * Public entry point for the host to reload the list from the first page.
     */
    public void refreshVoices() {
        // Always loads page 1 and resets pageNum to 1, so the result replaces the list.
        pageNum = 1;
        presenter.loadVoices(AppApplication.currentUser.getUserId(), group, pageNum, this);
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    /**
     * 音频缓冲更新时刷新列表
     * @param event
     */
    public void onEventMainThread(LoadState event) {
        // Only buffer-update events are handled; they re-render the rows. The call is skipped
        // until refreshList has created the adapter.
        if (event.getStage() == LoadState.Stage.BUFFER_UPDATA) {
            if (voiceAdapter != null) {
                voiceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 响应Point事件, Y为16或17时重新加载第一页声音
     * @param point
     */
    public void onEventMainThread(Point point) {
        if (point.getY() == 16 || point.getY() == 17) {
            pageNum = 1;
            presenter.loadVoices(AppApplication.currentUser.getUserId(),group,pageNum,GroupVoiceListFragment.this);
        }
    }

    @Override
    public void onLoadStart() {

        // The full loading layer appears only for a first page while the list is still empty.
        // Otherwise the existing content stays visible during the load.
        if (pageNum == 1 && voices.size() < 1 ) {
            emptyLayer.showLoading();
        }else {
            emptyLayer.showContent();
        }


    }

    @Override
    public void onLoaded(List<Audio> entities, int action) {

        if (action == 1) {
            // commentIcon must have been supplied through setCommentIcon before a load returns action
            // 1.
            commentIcon.setVisibility(View.GONE);
        }
        // A later page that comes back empty shows a toast saying everything is loaded. For
        // example, pageNum 3 with zero entities shows the toast, adds nothing, and pageNum stays
        // at 3.
        if (pageNum > 1 && (entities == null || entities.size() == 0)) {
            ToastUtil.show(getActivity(),"已全部加载完成");
        }
        // The list is cleared only for page 1, so a refresh replaces the items instead of
        // duplicating them.
        if (pageNum == 1) {
            voices.clear();
        }
        voices.addAll(entities);

        // Refreshing the list happens only on the else branch; on an empty first page the
        // pull-down is still finished.
        if (pageNum == 1 && voices.size() < 1) {
            emptyLayer.showNoData();
            refreshLayout.refreshFinish(0);
        }else {
            emptyLayer.showContent();
            refreshLayout.refreshFinish(0);
            refreshList();
        }

        // Load-more is finished after every result, whichever branch ran above.
        refreshLayout.loadMoreFinish(0);
    }

    @Override
    public void onError(String msg) {

        // Three particular server messages mean the user can no longer see this group. The local
        // group record for the current user is deleted and the hosting activity is closed with
        // RESULT_OK.
        if (msg.equals("你不在此群中") || msg.equals("该群组已经被解散") || msg.equals("该群组不存在！")) {
            GroupDao.getInstance(AppApplication.context).deleteGroup(group.getGroupId() + "", AppApplication.currentUser.getUserId() + "");

            if (getActivity() != null) {
                Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
            }
            // Like the toast above, this is skipped when the fragment is already detached.
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), MainPagerActivity.class);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }

        // With an empty first page, the error layer is shown and its retry button is wired to
        // onClick. Otherwise the loaded items stay visible and the pull-down is ended.
        if (pageNum == 1 && voices.size() < 1) {
            emptyLayer.showDataError();
            emptyLayer.setGetDataErrorView(GroupVoiceListFragment.this);
        }else {
            emptyLayer.showContent();
            refreshLayout.refreshFinish(0);
        }

        // Load-more is finished after every error as well as after every success.
        refreshLayout.loadMoreFinish(0);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initViews.
        EventBus.getDefault().unregister(this);

    }
}
