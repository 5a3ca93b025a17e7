/*
 * Lists a group's shared audio items in a pull-to-refresh list that VoiceListPresenter loads page
 * by page, with this fragment as its PagedCallback. The host must call setGroup before the
 * activity is created, because initViews builds the presenter from group; setCommentIcon must be
 * called before results arrive. page is shared state: refresh, reload, onStart and some Point
 * events reset it to 1, load-more raises it, and onLoaded and onError read it to decide whether to
 * replace or append and which state view to show. Tapping an item opens the live or player screen,
 * and a long press lets the sharer or the group owner delete it. The fragment registers with
 * EventBus in initViews and unregisters in onDestroy.
 */
package com.fenbenix.activities.device.group.fragment;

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
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.Live;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Point;
import com.fenbenix.mvp.presenter.VoiceListPresenter;
import com.fenbenix.callbacks.PagedCallback;
import com.fenbenix.h.h.callback.StatusCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组内的声音
 */
public class GroupVoiceListFragment extends Fragment implements View.OnClickListener,
        PagedCallback {
    private int[] layoutIds = {R.layout.layout_group_shut, R.layout.layout_group_shut2};
    private LoadingDialog loadingDialog;
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private EasyLayerFrameLayout stateLayout;
    private TrendsFollowAdapter adapter;
    private List<Audio> voices;
    /**
     * One-based page counter read by the load callbacks; page 1 means results replace the list.
     */
    private int page = 1;
    private Group group;
    private VoiceListPresenter presenter;
    private View rootView;
    private SharedPreferences prefs;
    /**
     * Set once a result returns from the player or live screen, after which onStart skips its
     * automatic reload so the counts patched in onActivityResult are kept. Nothing sets it back to
     * true's opposite later, so every later start skips that reload too.
     */
    private boolean audioEdited;
    /**
     * Position of the last tapped item, -1 until the first tap; onActivityResult uses it to find
     * the entry to patch.
     */
    private int selectedPosition = -1;
    
    private ImageView commentIcon;
    
    /**
     * Must be called before the first onLoaded, which toggles this view's visibility.
     */
    public void setCommentIcon(ImageView commentIcon) {
        this.commentIcon = commentIcon;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in rootView because the child views are looked up later, in initViews, once
        // onActivityCreated runs.
        rootView = inflater.inflate(R.layout.fragment_currency_list, null);
        return rootView;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must come first, because it creates voices, the presenter and the views that
        // the listeners use.
        initViews();
        bindListeners();
    }
    
    private void refreshList() {
        // The state view follows the list: any item shows content, and an empty list shows the
        // no-data view.
        if (voices.size() > 0) {
            stateLayout.showContent();
        } else {
            stateLayout.showNoData();
        }
        // The adapter is built once over voices, so later loads that refill voices only need a
        // notify.
        if (adapter == null) {
            if(getActivity()!=null){
                adapter = new TrendsFollowAdapter(getActivity(),voices,"HwGroupVoiceListFragment");
            }
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    
    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull refresh restarts at page 1 with the true flag, as reload and the retry
                // button do, so onLoaded replaces the list.
                page = 1;
                presenter.loadVoices(AppApplication.currentUser.getUserId(), group, page, true, GroupVoiceListFragment.this);
            }
            
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is raised before the request, so onLoaded sees a value above 1 and appends.
                page++;
                presenter.loadVoices(AppApplication.currentUser.getUserId(), group, page, false, GroupVoiceListFragment.this);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                Audio clickVoice = (Audio) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                // Popularity 2 marks a live item, which opens LiveBroadcastActivity with a Live
                // whose id is the voice id.
                if(clickVoice.getPopularity()==2L){
                    Live live = new Live();
                    live.setLiveId(clickVoice.getVoiceId());
                    intent.putExtra("live",live);
                    intent.setClass(getActivity(), LiveBroadcastActivity.class);
                }else{
                    intent.putExtra("audio", clickVoice);
                    // the play list skips live broadcasts
                    List<Audio> audios=new ArrayList<Audio>();
                    // Live items are left out of the play list; for example, [a, live, b] gives
                    // [a, b], while the tapped audio is sent separately.
                    for(int i=0;i<voices.size();i++){
                        if(voices.get(i).getPopularity()!=2L){
                            audios.add(voices.get(i));
                        }
                    }
                    intent.putExtra("playList", (Serializable)audios);
                    intent.putExtra("orderPlay",true);
                    intent.setClass(getActivity(), AudioPlayActivity.class);
                }
                // Both screens use request code 714, so onActivityResult handles a return from
                // either one the same way.
                startActivityForResult(intent, 714);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // voices is indexed directly by position, which matches the adapter built over the
                // same list.
                final Audio audio = voices.get(position);
                if (audio == null) {
                    return true;
                }
                long currentUserId = AppApplication.currentUser.getUserId();
                long audioUserId = audio.getSharerId();
                // only the sharer or the group owner may delete
                if (audioUserId != currentUserId && group.getOwnerId() != currentUserId) {
                    return true;
                }
                NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(getActivity());
                dialog.setMessageText("确定要删除分享的声音吗?");
                dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The callback shows the loading dialog while the delete runs and removes
                        // the item locally only on success or on the one failure message below.
                        presenter.deleteVoice(group, audio, new StatusCallback() {
                            @Override
                            public void onStart() {
                                loadingDialog.show();
                            }
                            
                            @Override
                            public void onDeleted() {
                                // remove(Object) drops the first entry equal to audio, and
                                // refreshList then picks the content or no-data view.
                                voices.remove(audio);
                                refreshList();
                                loadingDialog.cancel();
                            }
                            
                            @Override
                            public void onFailure(int code, String des) {
                                loadingDialog.cancel();
                                // This exact server message is treated like a successful delete
                                // and the item is removed locally; any other failure only toasts
                                // des.
                                if (des.equals("声音不存在此群中")){
                                    voices.remove(audio);
                                    refreshList();
                                }else{
                                    Toast.makeText(getActivity(), des, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                // Returning true consumes the long press, so no click follows, even when the user
                // may not delete.
                return true;
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result counts as an edit, even when it carries no audio.
        if (requestCode == 714 && data != null) {
            audioEdited = true;
            Audio audio = (Audio) data.getSerializableExtra("audio");
            if (voices != null && voices.size() > 0) {
                // The entry at selectedPosition is patched only if its user id matches the
                // returned audio's. Play count is always copied, but comment and praise counts
                // only for popularity-1 items.
                if (audio != null && voices.get(selectedPosition).getUserId() == audio
                        .getUserId()) {
                    voices.get(selectedPosition).setPlayCount(audio.getPlayCount());
                    if (voices.get(selectedPosition).getPopularity() == 1L) {
                        voices.get(selectedPosition).setCommentCount(audio.getCommentCount());
                        voices.get(selectedPosition).setPraiseCount(audio.getPraiseCount());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // page resets on every start, even when the load below is skipped.
        page = 1;
        if (group != null) {
            if (!audioEdited) {
                audioEdited = false;
                presenter.loadVoices(AppApplication.currentUser.getUserId(),
                        group, page, false, this);
            }
        }
    }
    
    private void initViews() {
        refreshLayout = (PullToRefreshLayout) rootView
                .findViewById(R.id.prl_fragment_currency_list);
        listView = (PullableListView) rootView
                .findViewById(R.id.plv_fragment_currency_list);
        stateLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.elf_group_voice);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage("正在处理...");
        // Registered here and unregistered in onDestroy; the two onEventMainThread methods receive
        // LoadState and Point events on the main thread.
        EventBus.getDefault().register(this);
        stateLayout.setNoDataView(R.drawable.icon_public_sofa,"还没人发布声音，赶紧抢沙发吧~");
        voices = new ArrayList<Audio>();
        // group is read here, so setGroup has to be called before the host activity is created.
        presenter = new VoiceListPresenter(getActivity(), group);
        prefs = getActivity().getSharedPreferences("yishuo", Activity.MODE_PRIVATE);
        listView.setPageInfo(page,100);
        prefs.getBoolean("GroupVoiceFragment", false);
        
    }
    
    @Override
    public void onClick(View v) {
        // This is the retry button of the data-error view, wired through setGetDataErrorView in
        // onError. Any other view opens AddVoiceActivity with request code 101, which
        // onActivityResult does not handle.
        if (v.getId() == R.id.btn_noDataRefresh){
            if (group != null) {
                presenter.loadVoices(AppApplication.currentUser.getUserId(), group, page, true, this);
            }
        }else{
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddVoiceActivity.class);
            intent.putExtra("group", group);
            startActivityForResult(intent, 101);
        }
    }
    
    public void reload() {
        page=1;
        // Requests page 1 explicitly and resets the field, so onLoaded replaces the list.
        presenter.loadVoices(AppApplication.currentUser.getUserId(),group,1,true,this);
    }
    
    public void setGroup(Group group) {
        this.group = group;
    }
    
    public void onEventMainThread(LoadState loadState) {
        // Buffer updates only redraw rows; the list data is left unchanged.
        if (loadState.getStage() == LoadState.Stage.BUFFER_UPDATA) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void onLoadStart() {
        // The loading view appears only on a first-page load with an empty list; otherwise the
        // current content stays visible.
        if (page == 1 && voices.size() < 1) {
            stateLayout.showLoading();
        } else {
            stateLayout.showContent();
        }
    }
    
    @Override
    public void onLoaded(List<Audio> voices, int viewNum) {
    	// viewNum 2 shows the image supplied by setCommentIcon; a null image throws here.
    	if(viewNum != 2){
    		commentIcon.setVisibility(View.GONE);
    	}else{
    		commentIcon.setVisibility(View.VISIBLE);
    	}

        // Page 1 replaces the list and later pages append. For example, 20 items plus a page-2
        // result of 20 give 40.
        if (page == 1) {
            this.voices.clear();
        }
        this.voices.addAll(voices);
        if (page == 1 && this.voices.size() < 1) {
            stateLayout.showNoData();
        } else {
            stateLayout.showContent();
            refreshLayout.refreshFinish(0);
            refreshList();
        }
        // The load-more indicator is finished on both branches, including an empty first page.
        refreshLayout.loadMoreFinish(0);
    }
    
    @Override
    public void onError(String des) {
    	// These two exact server messages remove the group from local HwGroupDao storage for the
    	// current user. The host activity is then finished with RESULT_OK, if it still exists.
    	if(des.equals("你不在此群中") || des.equals("该群组已经被解散")){
	    	HwGroupDao.getInstance(AppApplication.context).deleteGroup(group.getGroupInfo().getGroupId(),AppApplication.currentUser.getUserId());
	    	if (getActivity() != null) {
	    		Toast.makeText(getActivity(), des, Toast.LENGTH_SHORT).show();
	    	}
	    	if (getActivity() != null) {
				Intent intent = new Intent(getActivity(),MainPagerActivity.class);
				getActivity().setResult(Activity.RESULT_OK,intent);
				getActivity().finish();
			}
        }
        // If the first page has nothing to show, the data-error view appears with this fragment as
        // its retry listener; otherwise the existing list stays.
        if (page == 1 && this.voices.size() < 1) {
            stateLayout.showDataError();
            stateLayout.setGetDataErrorView(this);
        } else {
            stateLayout.showContent();
            refreshLayout.refreshFinish(0);
        }
		refreshLayout.loadMoreFinish(0);
	}

	public void onEventMainThread(Point point) {
		// Only Point events with y 11 or 12 act here: they clear the group's new-message state
		// through the presenter and reload from page 1.
		if (point.getY() == 11 || point.getY() == 12) {
			page=1;
			presenter.clearNewMessage(group.getGroupInfo().getGroupId());
			presenter.loadVoices(AppApplication.currentUser.getUserId(),group,page,true,this);
		}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
}
