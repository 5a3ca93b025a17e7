/*
 * Shows a paged list of audio items for the user passed in the fragment's arguments, loaded
 * through a presenter that is given this fragment as its view. Results come back through showPage
 * (fill or append), onResume2 (empty view), and onPause2 or onFinish (error layers), and each of
 * these reports to the callback last passed to loadMore. When the current user owns the page, the
 * adapter is put in praise mode and a long press offers deletion: the confirm dialog sends the
 * delete request, and onVoiceDeleted removes the row and syncs the player's shared play list.
 * onCreate must run before onCreateView, because it builds the presenter and adapter; the EventBus
 * registration made there is undone in onDestroy.
 */
package com.fenbenix.activities.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.TrendsFollowAdapter;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.RecordAudioActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Live;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.customview.ScorllViewListView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.fragment.TrendsFragment;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.presenter4.RemovePresenter;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Audio list in user home page.
 *
 */
public class UserHomeAudioListFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ListenCallbacks.Sender {

    /**
     * Callback for {@link UserHomeAudioListFragment#loadMore(LoadCallback)}.
     *
     */
    public interface LoadCallback {
        /**
         * Called when loading completed.
         *
         * @param noMoreData Whether all data has been loaded.
         */
        void onComplete(boolean noMoreData);
    }

    private View rootView;
    private EasyLayerFrameLayout dataLayout;
    private PublicConfirmDialog deleteDialog;
    private ScorllViewListView listView;
    private TrendsFollowAdapter adapter;
    private ArrayList<Audio> audios = new ArrayList<Audio>();
    /**
     * Set when a delete is confirmed. showPage consumes it once to decrement the host's audio
     * count, and onVoiceDeleted clears it.
     */
    private boolean refreshOnReturn;
    /**
     * Holds the callback from the latest loadMore call; showPage, onPause2 and onFinish report to
     * it with noMoreData false.
     */
    private LoadCallback callback;
    /**
     * Index of the row last long-pressed by the owner, read later by the delete dialog and by
     * onVoiceDeleted.
     */
    private int selectedPosition;
    private SongDetail user;
    private ListenCallbacks.Sync presenter;

    /**
     * Current page of loaded data. <code>0</code> as not loaded yet.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Page count returned with the last loaded page.
     */
    private long pageCount = 0;
    /**
     * Total item count reported by the server; loadMore compares it with audios.size() to decide
     * whether another page exists. It is decremented on each local delete.
     */
    private long totalCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The arguments must carry a serializable "user"; if it is missing, user is null and the
        // id comparison below throws.
        user = (SongDetail) getArguments().getSerializable("user");
        adapter = new TrendsFollowAdapter(getActivity(), audios, "HomeAudioListFragment");
        if (AppApplication.currentUser.getUserId() == user.getUserId()) {
            adapter.setPraiseMode(true);
        }
        presenter = new RemovePresenter(this, ScreenUtil.createVoiceListLoader(getActivity()), ScreenUtil.createDeleteVoiceModel(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_home_audio_list, null);
        dataLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);

        // The network-error layer and the data-error layer both retry by calling refresh().
        dataLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        dataLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        listView = (ScorllViewListView) rootView.findViewById(R.id.float_layout_inner_view);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setAdapter(adapter);
        deleteDialog = new PublicConfirmDialog(getActivity());
        deleteDialog.setTitleText("提示");
        deleteDialog.setMessageText("删除该声音？");
        deleteDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                refreshOnReturn = true;
                // The player is reset only when its current item is the audio being deleted and
                // playState is 1, so the deleted audio does not keep playing.
                if (AudioPlayService.currentItem != null
                        && AudioPlayService.playState == 1
                        && AudioPlayService.currentItem.getAudioId() == audios.get(selectedPosition).getAudioId())
                    AppApplication.audioPlayService.resetPlayer();
                // Passes whether the audio belongs to an album (albumId greater than 0), its type,
                // and the stored position.
                presenter.deleteVoice(user.getUserId(),
                        audios.get(selectedPosition).getAudioId(),
                        audios.get(selectedPosition).getAlbumId() > 0,
                        audios.get(selectedPosition).getType(),
                        selectedPosition);
            }
        });

        // On first creation page is 0, so page 1 is requested with refresh set and showPage
        // replaces the list.
        presenter.load(user.getUserId(), page + 1, pageSize, 0, true);
        return rootView;
    }

    /**
     * Reloads the host's user info, which requires the host to be UserHomePageActivity, then
     * re-requests page 1 so showPage clears and refills the list.
     */
    public void refresh() {
        ((UserHomePageActivity) getActivity()).loadUserInfo();
        presenter.load(user.getUserId(),
                1, pageSize, 0, true);
    }

    @Override
    public void onResume() {
        // Lets the adapter redraw rows before the fragment resumes, for example to pick up
        // playback changes made on other screens.
        if (null != adapter)
            adapter.refreshList();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Type 2 items open the live broadcast screen, with the audio id used as the live id.
        // Other items open the player with this whole list as its play list.
        if (audios.get(position).getType() == 2) {
            Live live = new Live();
            live.setLiveId(audios.get(position).getAudioId());
            intent.putExtra("live", live);
            intent.setClass(getActivity(), LiveBroadcastActivity.class);
        } else {
            intent.putExtra("audio", audios.get(position));
            intent.putExtra("playList", audios);
            intent.putExtra("orderPlay", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(getActivity(), AudioPlayActivity.class);
        }
        // Request code 714 is matched in onActivityResult so the returned counters can be merged
        // back into the list.
        startActivityForResult(intent, 714);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Only the owner gets the delete dialog. Returning true consumes the long press in every
        // case, so no item click follows it.
        if (AppApplication.currentUser.getUserId() == user.getUserId()) {
            selectedPosition = position;
            deleteDialog.show();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when data came back and a user is logged in; super is also
        // called only in that case.
        if (data != null && (AppUtils.isLoggedIn == true || 0 != AppApplication.currentUser.getUserId())) {
            if (requestCode == 714) {
                boolean followable = data.getBooleanExtra("followState", false);
                Audio audio_ = (Audio) data.getSerializableExtra("audio");
                if (audio_ != null) {
                    // When the returned audio belongs to this page's user, the returned
                    // followState is stored with setHidden.
                    if (audio_.getUserId() == user.getUserId())
                        user.setHidden(followable);

                    // Every row with the returned audio id gets the new counters and praise state,
                    // and the adapter redraws after each match.
                    for (Audio audio : audios)
                        if (audio_.getAudioId() == audio.getAudioId()) {
                            audio.setPlayCount(audio_.getPlayCount());
                            audio.setCommentCount(audio_.getCommentCount());
                            audio.setPraiseCount(audio_.getPraiseCount());
                            audio.setShareCount(audio_.getShareCount());
                            audio.setPraiseState(audio_.getPraiseState());
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Delivered by EventBus on the main thread; only the STATE_UPDATA stage triggers a redraw.
     */
    public void onEventMainThread(LoadState state) {
        if (state.getStage() == LoadState.Stage.STATE_UPDATA){
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * Opens the login screen and returns true when nobody is logged in or the current user id is
     * 0; otherwise returns false so the caller can go on.
     */
    private boolean redirectToLoginIfNeed() {
        if (AppUtils.isLoggedIn == false || 0 == AppApplication.currentUser.getUserId()) {
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause2() {
        // Shows the network-error layer and ends any pending loadMore with noMoreData false, so
        // the caller can stop waiting.
        dataLayout.showNetworkError();
        if (callback != null)
            callback.onComplete(false);
    }

    @Override
    public void onResume2() {
        // The owner sees an empty view with a publish button that checks login first and then
        // opens the recording screen; other viewers see a text message instead.
        if (user.getUserId() == AppApplication.currentUser.getUserId()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.attach_home_no_voice, null);
            Button button = (Button) view.findViewById(R.id.btn_publish_now);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!redirectToLoginIfNeed()) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), RecordAudioActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activitychange_bottomslidetotop, R.anim.activitychange_alphachange);
                    }
                }
            });
            dataLayout.setNoDataShowView(view);
        } else {
            dataLayout.setNoDataView(0, "该用户比较低调，还没有发布过声音哦~");
        }
        dataLayout.showNoData();
    }

    @Override
    public void onFinish() {
        dataLayout.showDataError();
        if (callback != null)
            callback.onComplete(false);
    }

    @Override
    public void showMessage(String toast) {
        // Null or empty messages are dropped, as are messages that arrive while the fragment is
        // detached.
        if (toast != null && 0 < toast.length() && getActivity() != null) {
            ToastUtil.show(getActivity(), toast);
        }
    }

    @Override
    public void showPage(int page, long pageCount, long totalCount, ArrayList<Audio> data, boolean refresh) {
        dataLayout.showContent();
        this.page = page;
        // Page 1 or a refresh replaces the list instead of appending. The adapter is
        // notified right after clearing so it never holds stale rows.
        if (this.page == 1 || refresh) {
            audios.clear();
            adapter.notifyDataSetChanged();
        }
        this.pageCount = pageCount;
        this.totalCount = totalCount;
        audios.addAll(data);
        // After a confirmed delete, the first page that arrives while the flag is still set
        // decrements the host's audio count once.
        if (getActivity() != null && refreshOnReturn) {
            refreshOnReturn = false;
            ((UserHomePageActivity) getActivity()).decrementAudioCount();
        }
        // An empty result was already redrawn by the clear above, so the adapter is notified again
        // only when rows exist.
        if (audios.size() != 0)
            adapter.notifyDataSetChanged();
        if (callback != null)
            callback.onComplete(false);
    }

    @Override
    public void showMenu(int c) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onVoiceDeleted(int position) {
        TrendsFragment.guideFinished = true;
        // Whether the player's current list was built from this page.
        boolean playlist_from_here = true;
        // The player's list counts as coming from this page only when playMode is 0 and the
        // current item's playFrom is "UserHomePageActivity_Audio"; the player is reset if that
        // item is the deleted one.
        if (AudioPlayService.currentItem != null
                && AudioPlayService.playMode == 0
                && "UserHomePageActivity_Audio".equals(AudioPlayService.currentItem.getPlayFrom())) {
            if (audios.get(selectedPosition).getAudioId() == AudioPlayService.currentItem.getAudioId())
                AppApplication.audioPlayService.resetPlayer();
        } else {
            playlist_from_here = false;
        }
        // Removes the first row whose id matches the selected audio, then stops. For example,
        // deleting from 5 rows leaves 4 and lowers totalCount by 1.
        Iterator<Audio> iterator = audios.iterator();
        while (iterator.hasNext())
            if (iterator.next().getAudioId() == audios.get(selectedPosition).getAudioId()) {
                iterator.remove();
                totalCount--;
                refreshOnReturn = false;
                ((UserHomePageActivity) getActivity()).decrementAudioCount();
                break;
            }
        // Copies the remaining rows into the service's play list so playback started here moves on
        // without the deleted item; this is skipped when no rows remain.
        if (playlist_from_here && !audios.isEmpty()) {
            AudioPlayService.playList.clear();
            AudioPlayService.playList.addAll(audios);
        }
        adapter.notifyDataSetChanged();
        // With no rows left, page is reset to 0 so the next request is for page 1, and onResume2
        // shows the empty view.
        if(audios.isEmpty()){
            page = 0;
            onResume2();
        }
    }

    /**
     * Load more data.
     *
     * @param c Callback used to response load state.
     */
    public void loadMore(LoadCallback c) {
        this.callback = c;
        // When every item the server reported is already loaded, the callback is told there is no
        // more data and no request for the next page is sent.
        if (totalCount == audios.size()) {
            callback.onComplete(true);
            return;
        }
        // Requests the next page with refresh false so showPage appends; after page 2 this asks
        // for page 3.
        presenter.load(user.getUserId(), page + 1, pageSize, 0, false);
    }
}
