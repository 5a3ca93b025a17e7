/*
 * Lets the user pick voices from the device's group voice list, page by page, and send them to be
 * added, then returns the added voices to the calling activity as its result. GroupAudioPresenter
 * delivers each page to onAudioList, which fills audioList for the adapter. Row clicks and the
 * select-all button set each Audio's selected flag and recount selectedCount. Rows whose
 * isEnabled() is true are shown as not selectable and are never counted. The add button copies the
 * selected rows into selectedAudios for AddAudioPresenter, whose reply arrives in
 * onCustomVoicesAdded, while a failed request is reported to onStatus.
 */
package com.fenbenix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.CustomPlayActivity;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.mvp.presenter.AddAudioPresenter;
import com.fenbenix.mvp.presenter.AudioListView;
import com.fenbenix.mvp.presenter.GroupAudioPresenter;
import com.fenbenix.mvp.presenter.PlayCallback;
import com.fenbenix.model.Audio;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AddGroupAudioFragment extends BaseLoadFragment implements View.OnClickListener, PlayCallback, AudioListView {

    private PullableListView audioListView;
    private GroupAudioPresenter groupAudioPresenter;
    private AddAudioPresenter addAudioPresenter;
    private AudioListAdapter adapter;
    private View rootView;
    private VoiceDao audioManager;
    private PullToRefreshLayout refreshLayout;

    private boolean allSelected;
    private TextView selectAllButton;
    private TextView selectCountText;
    private TextView addPositionButton;
    private int selectedCount;

    /**
     * Local VoiceDao rows for this device and user, read once in initData. onCustomVoicesAdded
     * updates the isCustom flag of an added voice only when that voice is found in this list.
     */
    private List<Audio> existingAudios;
    /**
     * Reused buffer for the add request, cleared and refilled on each add click. It is created in
     * setupAdapter, so that must run before any click.
     */
    private List<Audio> selectedAudios;
    /**
     * Backing list for the adapter. A first-page reply replaces its contents and a later page
     * appends to it.
     */
    private List<Audio> audioList = new ArrayList<>();
    private int totalPages;
    private final int STATE_NONE = 0;
    private final int STATE_LOADING = 1;
    private final int STATE_DONE = 2;
    /**
     * True only from a load-more request until its reply or failure. onStatus uses it to tell a
     * failed load-more apart from other failures.
     */
    private boolean loading = false;
    /**
     * 1-based number of the page most recently requested.
     */
    private int pageIndex = 1;

    /**
     * Requests page pageIndex for the signed-in user and the device in
     * HomePageActivity.deviceSerial. The reply arrives in onAudioList, or in onStatus on failure.
     */
    @Override
    protected void loadData() {

        // Always requests page size 20; totalPages in onAudioList assumes the same size.
        groupAudioPresenter.fetchVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, pageIndex, (long) 20, 1);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Pull-down refresh is cancelled in findViews and only ends the refresh here, so pull-up is
     * the only gesture that triggers a request.
     */
    private void bindListeners() {
        selectAllButton.setOnClickListener(this);
        addPositionButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // pageIndex is advanced before the request, so onAudioList treats the reply as
                // a later page.
                pageIndex = pageIndex + 1;
                // Lets onStatus undo the pageIndex advance if this request fails.
                loading = true;
                groupAudioPresenter.fetchVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, pageIndex, (long) 20, 1);
            }
        });
    }

    /**
     * Needs audioListView from findViews. At this point totalPages holds whatever onAudioList last
     * computed, which is 0 before any reply.
     */
    private void setupAdapter() {
        audioListView.setPageInfo(pageIndex, totalPages);
        selectedAudios = new ArrayList<Audio>();
        adapter = new AudioListAdapter();
        audioListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        audioManager = VoiceDao.getInstance(getContext());
        // Reads page 1 with 20 rows from the local cache. Voices outside this snapshot are not
        // matched later in onCustomVoicesAdded.
        existingAudios = audioManager.getVoices(HomePageActivity.deviceSerial, 1, 20, AppApplication.currentUser.getUserId());
        groupAudioPresenter = new GroupAudioPresenter(getContext(), this);
        addAudioPresenter = new AddAudioPresenter(getContext(), this);
        loadLayout.errorImage.setImageResource(R.drawable.icon_public_novoice);
        loadLayout.errorText.setText("暂无任何数据");
        loadLayout.noDataButton.setVisibility(View.GONE);
        loadLayout.refreshButton.setVisibility(View.GONE);
    }

    @Override
    protected View createTitleView(LayoutInflater layoutInflater) {
        return null;
    }

    /**
     * findViews must run first because setupAdapter and bindListeners use the views it looks up.
     */
    @Override
    protected View createContentView() {
        rootView = layoutInflater.inflate(R.layout.fragment_deviceadd_groupaudio, null, false);
        findViews();
        setupAdapter();
        bindListeners();
        audioListView.setAdapter(adapter);
        return rootView;
    }

    @Override
    protected void onRetry() {

    }

    private void findViews() {
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        audioListView = (PullableListView) rootView.findViewById(R.id.lv_groupaudio_list);
        audioListView.setCancelPullDown(true);
        selectAllButton = (TextView) rootView.findViewById(R.id.tv_groupaudio_allselect);
        selectCountText = (TextView) rootView.findViewById(R.id.tv_groupaudio_selectcount);
        addPositionButton = (TextView) rootView.findViewById(R.id.tv_groupaudio_positionadd);
    }

    /**
     * Caches a row's child views on the recycled convertView, so getView looks them up only once
     * per inflated row.
     */
    class ViewHolder {
        private TextView voiceNameText;//语音名称
        private TextView voiceLengthText;//语音时长
        private CheckBox selectCheckBox;//选择框
        private RelativeLayout itemLayout;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_groupaudio_allselect:
                allSelected = !allSelected;
                selectAllButton.setText(allSelected ? "取消" : "全选");
                selectedCount = 0;
                for (int i = 0; i < audioList.size(); i++) {
                    // Only rows with isEnabled() false are touched. For example, with 5 rows of
                    // which 2 are enabled, select-all leaves selectedCount at 3.
                    if (!audioList.get(i).isEnabled()) {
                        if (allSelected) {
                            selectedCount++;
                            audioList.get(i).setSelected(true);
                        } else {
                            selectedCount = 0;
                            audioList.get(i).setSelected(false);
                        }
                    }
                }
                selectCountText.setText("已选" + selectedCount + "项");
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_groupaudio_positionadd:
                // With nothing selected, the toast depends on whether any selectable row exists at
                // all.
                if (selectedCount == 0) {
                    boolean hasSelectable = false;
                    for (int i = 0; i < audioList.size(); i++) {
                        if (!audioList.get(i).isEnabled()) {
                            hasSelectable = true;
                        }
                    }
                    if (hasSelectable) {
                        ToastUtil.showToast(getActivity(), "还没有选择音乐哦");
                    } else {
                        ToastUtil.showToast(getActivity(), "声音已经全部添加了");
                    }
                } else {
                    // Each row's selected flag is cleared as it is collected, so the rows show
                    // unticked after the request.
                    selectedAudios.clear();
                    for (int i = 0; i < audioList.size(); i++) {
                        if (audioList.get(i).isSelected()) {
                            audioList.get(i).setSelected(false);
                            selectedAudios.add(audioList.get(i));
                        }
                    }
                    // The reply arrives in onCustomVoicesAdded.
                    addAudioPresenter.addAudios(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, selectedAudios);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets RESULT_OK with the list under the extra key addAduioList and finishes the host
     * activity, so the caller receives the list in its result callback.
     */
    private void returnSelectedAudios(ArrayList<Audio> audios) {
        Intent intent = new Intent(getActivity(), CustomPlayActivity.class);
        intent.putExtra("addAduioList", audios);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Holds the row position captured when getView bound the row. A new listener is made on every
     * bind, so a recycled view always points at its current row.
     */
    class ItemSelectListener implements View.OnClickListener {
        private int position;

        public ItemSelectListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            audioList.get(position).setSelected(!audioList.get(position).isSelected());
            // Recounts from scratch instead of adding or subtracting one, so the count matches the
            // flags after select-all or a newly loaded page. For example, 3 selectable rows with 2
            // ticked show "已选2项".
            selectedCount = 0;
            for (int i = 0; i < audioList.size(); i++) {
                if (!audioList.get(i).isEnabled()) {
                    if (audioList.get(i).isSelected()) {
                        selectedCount++;
                    }
                    selectCountText.setText("已选" + selectedCount + "项");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * getItem returns null and getItemId returns 0. getView reads rows straight from audioList by
     * position.
     */
    class AudioListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return audioList != null ? audioList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(getActivity(), R.layout.itemview_device_custom_play_list_add, null);
                holder.voiceNameText = (TextView) view.findViewById(R.id.tv_item_groupaudio_voicename);
                holder.voiceLengthText = (TextView) view.findViewById(R.id.tv_item_groupaudio_voicelength);
                holder.selectCheckBox = (CheckBox) view.findViewById(R.id.cb_item_select_status);
                holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_customplauadd_item);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Audio audio = audioList.get(i);
            // Already-added voices get the disabled drawable and a disabled row layout, so taps on
            // them do not reach ItemSelectListener.
            if (audio.isEnabled()) {
                holder.selectCheckBox.setSelected(true);
                Drawable drawable = getResources().getDrawable(R.drawable.bg_customplay_disableselect);
                holder.selectCheckBox.setButtonDrawable(drawable);
                holder.itemLayout.setEnabled(false);
            } else {
                // Both branches reset the drawable, enabled and selected states, because a
                // recycled view may come from the other kind of row.
                holder.itemLayout.setEnabled(true);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_device_custom_play_list_select);
                holder.selectCheckBox.setButtonDrawable(drawable);
                holder.selectCheckBox.setSelected(false);
            }
            holder.voiceNameText.setText(audio.getVoiceName());
            // The checkbox reflects Audio.isSelected, so notifyDataSetChanged after any flag
            // change redraws every tick.
            holder.selectCheckBox.setChecked(audio.isSelected());
            holder.voiceLengthText.setText(DateUtils.formatDuration(audio.getVoiceLength()));
            holder.itemLayout.setOnClickListener(new ItemSelectListener(i));
            return view;
        }
    }

    /**
     * The first page sets totalPages by rounding up with page size 20. For example, total 45 gives
     * 45/20 = 2 with remainder 5, so 3 pages, while total 40 gives exactly 2.
     */
    @Override
    public void onAudioList(List<Audio> voiceList, Long total) {
        if (pageIndex == 1L) {
            FrameLoadLayout.LoadState state = resolveLoadState(voiceList);
            totalPages = (int) (total / 20);
            if (total % 20 != 0) {
                totalPages = (int) (total / 20 + 1);
            }
            if (state == FrameLoadLayout.LoadState.success) {
                // Every first-page row is tagged with voice type 1 before it is shown.
                for (Audio audio : voiceList) {
                    audio.setVoiceType(1);
                }
                audioList.clear();
                audioList.addAll(voiceList);
                // The list is built by showLoadState on the first success, so it is not there yet then.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    audioListView.setPageInfo(pageIndex, totalPages);
                }
            }
            showLoadState(state);
        } else {
            // A reply to a load-more clears the flag, so a later onStatus does not roll pageIndex
            // back.
            loading = false;
            if (voiceList != null && !voiceList.isEmpty()) {
                audioList.addAll(voiceList);
                // Only the newly loaded rows follow the current select-all state; rows already
                // shown keep their ticks, and the count grows by the rows newly selected.
                for (Audio audio : voiceList) {
                    if (!audio.isEnabled()) {
                        if (allSelected) {
                            selectedCount++;
                            audio.setSelected(true);
                        } else {
                            audio.setSelected(false);
                        }
                        audio.setVoiceType(1);
                    }
                }
                selectCountText.setText("已选" + selectedCount + "项");
                adapter.notifyDataSetChanged();
                refreshLayout.loadMoreFinish(0);
                audioListView.setPageInfo(pageIndex, totalPages);
            } else {
                // An empty or null later page ends the load-more with code 1 and leaves pageIndex
                // advanced.
                refreshLayout.loadMoreFinish(1);
            }
        }
    }

    public void onAudioCountChanged(int count) {

    }

    @Override
    public void onCustomVoicesDeleted(String msg, Long state) {

    }

    /**
     * A null or empty result returns without a toast, leaving the screen open.
     */
    @Override
    public void onCustomVoicesAdded(String msg, Long state, ArrayList<Audio> audios) {
        if (audios != null && audios.isEmpty()) {
            return;
        }

        if (audios == null) {
            return;
        }

        // Each returned voice found in audioList (matched by indexOf, so by Audio.equals) gets the
        // displayed row's name and length copied into the returned object before it is passed
        // back.
        for (int i = 0; i < audios.size(); i++) {
            int j = audioList.indexOf(audios.get(i));
            if (j != -1) {
                audios.get(i).setVoiceName(audioList.get(j).getVoiceName());
                audios.get(i).setVoiceLength(audioList.get(j).getVoiceLength());
                if (existingAudios.contains(audios.get(i))) {
                    audioManager.updateVoice(new String[]{"isCustom"}, new String[]{"1"}, audios.get(i).getVoiceId(), HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
                }
            }
        }
        ToastUtil.showToast(getContext(), "添加成功");
        returnSelectedAudios(audios);
    }

    /**
     * When a load-more was pending, the pageIndex advance is undone so the next pull-up asks for
     * the same page again. For example, a failed request for page 3 leaves pageIndex at 2.
     */
    @Override
    public void onStatus(int status) {
        if (loading) {
            loading = false;
            pageIndex = pageIndex - 1;
            refreshLayout.loadMoreFinish(1);
        }
        ToastUtil.showToast(getContext(), "网络请求失败");
    }
}
