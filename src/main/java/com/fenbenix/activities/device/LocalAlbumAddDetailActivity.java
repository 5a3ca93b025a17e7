/*
 * Lists the voices of one album passed in the intent, lets the user pick some, sends them to the
 * device's custom play list and then opens CustomPlayActivity. Built on FrameBaseActivity:
 * initData creates the two presenters, createTitleView and createContentView build the header and
 * list, and requestData loads page 1, with later pages coming from pull-up load-more.
 * AddVoicePresenter delivers pages to onVoiceList, and AddAudioPresenter delivers the add result
 * to onCustomVoicesAdded. Selection is stored on each Audio, isEnabled marks a voice already
 * added, and selectedCount is recounted by select-all and row clicks.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.AddAudioPresenter;
import com.fenbenix.mvp.presenter.AddVoicePresenter;
import com.fenbenix.mvp.presenter.AddVoiceView;
import com.fenbenix.mvp.presenter.PlayCallback;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbumAddDetailActivity extends FrameBaseActivity implements View.OnClickListener,PlayCallback,AddVoiceView {

    private Button backButton;
    private TextView headerTitle;
    private List<Audio> voiceItems = new ArrayList<Audio>();
    private PullableListView listView;
    private SelectableVoiceAdapter adapter;
    private Album voiceAlbum;
    private View contentView;
    private TextView allSelectView;
    private TextView selectCountView;
    private TextView addToPlaylistView;
    /**
     * The select-all toggle. It also applies to matching rows that arrive on later pages.
     */
    private boolean allSelected;
    /**
     * Holds the toggled selection of the row clicked last.
     */
    private boolean tempSelected;
    /**
     * Number of selected rows not yet added. It decides whether the add button sends a request or
     * only shows a toast.
     */
    private int selectedCount;
    private RelativeLayout bottomBar;
    private DevicePlayerViewLinearLayout playerView;
    /**
     * Page last requested. It starts at 1 and is raised before each load-more request.
     */
    private Long pageNo = 1L;
    /**
     * Page count from the first page's total, as the ceiling of the count over 20. It stays 1
     * until then.
     */
    private int pageCount = 1;
    private AddVoicePresenter addVoicePresenter;
    /**
     * Reused for each add request and cleared before it is filled.
     */
    private List<Audio> selectedList;
    private AddAudioPresenter customPlayPresenter;
    private PullToRefreshLayout refreshLayout;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        voiceAlbum = (Album) getIntent().getSerializableExtra("album");
        addVoicePresenter = new AddVoicePresenter(this, this);
        customPlayPresenter = new AddAudioPresenter(this, this);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        View headerView = inflater.inflate(R.layout.layout_device_header, null, false);
        // The header is 48 dp tall, converted to pixels for this screen's density.
        int navBarHeight = DensityUtil.dp2px(this, 48.0F);
        RelativeLayout.LayoutParams navParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, navBarHeight);
        headerView.setLayoutParams(navParams);
        playerView = (DevicePlayerViewLinearLayout) headerView.findViewById(R.id.pv_common_player);
        playerView.refreshRevolveState();
        headerTitle = (TextView) headerView.findViewById(R.id.tv_header_title);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("添加本地专辑至自定义播放");
        backButton = (Button) headerView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        return headerView;
    }

    @Override
    protected View createContentView() {
        contentView = View.inflate(this, R.layout.fragment_device_addalbum, null);
        // Logs the component name of every activity in the application's activity list.
        List<Activity> activityList = AppApplication.activities;
        for(Activity x : activityList){
            Log.d("LocalAlbumAddDetailActi",x.getComponentName().toString());
        }

        // Views must be bound first, because the adapter and the listeners use the fields set
        // here.
        bindViews();
        initAdapter();
        bindListeners();
        return contentView;
    }

    @Override
    protected void refreshContent() {

    }

    private void bindListeners() {
        allSelectView.setOnClickListener(this);
        addToPlaylistView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down only ends the refresh state; pulling down is also cancelled on the
                // list in bindViews.
                refreshLayout.loadMoreFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Because pageNo is now above 1, the reply takes the later-page branch of
                // onVoiceList, which appends to the rows.
                pageNo++;
                addVoicePresenter.fetchAlbumVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, voiceAlbum.getId(), pageNo, 20L);
            }
        });
    }

    private void initAdapter() {
        // The list starts as page 1 of 1. Only later-page loads set it again with the computed
        // pageCount.
        listView.setPageInfo(Integer.parseInt("" + pageNo), pageCount);
        selectedList = new ArrayList<>();
        adapter = new SelectableVoiceAdapter();
        listView.setAdapter(adapter);
    }

    private void bindViews() {
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        listView = (PullableListView) contentView.findViewById(R.id.lv_groupaudio_list);
        listView.setCancelPullDown(true);
        allSelectView = (TextView) contentView.findViewById(R.id.tv_groupaudio_allselect);
        selectCountView = (TextView) contentView.findViewById(R.id.tv_groupaudio_selectcount);
        addToPlaylistView = (TextView) contentView.findViewById(R.id.tv_groupaudio_positionadd);
        bottomBar = (RelativeLayout) contentView.findViewById(R.id.rl_selectbottom);
        // The bottom bar with select-all, the count and the add button is shown only when the
        // album's duration equals 2.
        if (voiceAlbum.getDuration() != 2L) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_groupaudio_allselect:
                // Select-all touches only rows not yet added whose pay amount is 2 or 5. For three
                // such rows with amounts 2, 5 and 1, turning it on selects two and shows a count
                // of 2. Turning it off clears those two and leaves the count at 0.
                allSelected = !allSelected;
                allSelectView.setText(allSelected ? "取消" : "全选");
                selectedCount = 0;
                for (int i = 0; i < voiceItems.size(); i++) {
                    if(!voiceItems.get(i).isEnabled()){
                        if(voiceItems.get(i).getPayAmount() == 2 || voiceItems.get(i).getPayAmount() == 5){
                            if(allSelected){
                                voiceItems.get(i).setSelected(true);
                                selectedCount ++;
                            }else{
                                selectedCount = 0;
                                voiceItems.get(i).setSelected(false);
                            }
                        }
                    }
                }
                selectCountView.setText("已选" + selectedCount + "项");
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_groupaudio_positionadd:
                // With nothing selected, the toast depends on whether any row is still not added.
                if (selectedCount == 0) {
                    boolean isLeftToadd = false;
                    for (int i = 0; i < voiceItems.size(); i++) {
                        if(!voiceItems.get(i).isEnabled()){
                            isLeftToadd = true;
                        }
                    }
                    if(isLeftToadd){
                        ToastUtil.show(this,"还没有选择音乐哦");
                    }else{
                        ToastUtil.show(this,"声音已经全部添加了");
                    }
                } else {
                    // Each selected row is unselected locally and copied into selectedList, which
                    // is sent in one request.
                    selectedList.clear();
                    for (int i = 0; i < voiceItems.size(); i++) {
                        if (voiceItems.get(i).isSelected()) {
                            voiceItems.get(i).setSelected(false);
                            selectedList.add(voiceItems.get(i));
                        }
                    }
                    customPlayPresenter.addAudios(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, selectedList);
                }
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that, if CustomPlayActivity is already in the task, the
     * activities above it are finished and it is brought forward.
     */
    private void openCustomPlay(ArrayList<Audio> list) {
        Intent intent = new Intent(this, CustomPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void requestData() {
        // Loads the current page, which is 1 when the base class first calls this.
        addVoicePresenter.fetchAlbumVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, voiceAlbum.getId(), pageNo, 20L);
    }

    @Override
    public void onVoiceList(List<Audio> list, Long count) {
        if (pageNo == 1L) {
            // Ceiling division: a count of 41 gives 41 / 20 = 2, the remainder 1 is not zero, so
            // pageCount becomes 3.
            pageCount = (int) (count / 20);
            if (count % 20 != 0) pageCount = (int) (count / 20 + 1);
            // The base class decides the load state from the list. Rows are replaced and given
            // voice type 2 only on success, and the state is applied either way.
            FrameLoadLayout.LoadState state = resolveState(list);
            if (state == FrameLoadLayout.LoadState.success) {
                voiceItems.clear();
                for (Audio audio : list) {
                    audio.setVoiceType(2L);
                }
                voiceItems.addAll(list);
            }
            setLoadState(state);
        } else {
            if (list != null && !list.isEmpty()) {
                // The count keeps earlier pages' selections: each new row not yet added whose pay
                // amount is 2 or 5 adds 1 when select-all is on.
                voiceItems.addAll(list);
                for (Audio audio : list) {
                    // Like select-all, this marks only new rows not yet added whose pay amount is
                    // 2 or 5.
                    if (!audio.isEnabled()) {
                        if (allSelected && (audio.getPayAmount() == 2 || audio.getPayAmount() == 5)) {
                            selectedCount++;
                            audio.setSelected(true);
                        } else {
                            audio.setSelected(false);
                        }
                        audio.setVoiceType(2L);
                    }
                }
                selectCountView.setText("已选" + selectedCount + "项");
                adapter.notifyDataSetChanged();
                // Footer code 0 after a page with data; the else branch passes 1 for an empty or
                // null later page.
                refreshLayout.loadMoreFinish(0);
                listView.setPageInfo(Integer.parseInt("" + pageNo), pageCount);
            } else {
                refreshLayout.loadMoreFinish(1);
            }
        }
    }

    /**
     * Shows a short failure toast and ignores the error code.
     */
    public void onRequestFailed(int errorCode) {
        Toast.makeText(this, "网络请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCustomVoicesDeleted(String msg, Long state) {

    }

    @Override
    public void onCustomVoicesAdded(String msg, Long state, ArrayList<Audio> list) {
        // A null or empty result returns before the toast, so no navigation happens.
        if ((list != null && list.isEmpty()) || list == null) return;
        if(list != null){
            for(int i=0;i<list.size();i++){
                // Matches each returned voice to a loaded row with indexOf, which relies on
                // Audio.equals, and copies that row's name and length onto it.
                int index = voiceItems.indexOf(list.get(i));
                if(index != -1){
                    list.get(i).setVoiceName(voiceItems.get(index).getVoiceName());
                    list.get(i).setVoiceLength(voiceItems.get(index).getVoiceLength());
                }
            }
        }
        ToastUtil.show(this, "添加成功");
        openCustomPlay(list);
    }

    @Override
    public void onStatus(int status) {
        // Any status report from a presenter is shown as a request-failure toast.
        ToastUtil.show(this, "网络请求失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player view is created with the header, so the null check covers a destroy that
        // comes before the header is built.
        if(playerView!=null)playerView.release();
    }

    /**
     * Binds voiceItems to rows. getItem returns null and getItemId returns 0, so the rows are read
     * only through position.
     */
    class SelectableVoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return voiceItems != null ? voiceItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder = null;
            // The row views are inflated once and reused through the holder stored in the view's
            // tag.
            if (convertView == null) {
                viewHolder = new ItemViewHolder();
                convertView = View.inflate(LocalAlbumAddDetailActivity.this, R.layout.itemview_device_custom_play_list_add, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_groupaudio_voicename);
                viewHolder.lengthView = (TextView) convertView.findViewById(R.id.tv_item_groupaudio_voicelength);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_select_status);
                viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_customplauadd_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }
            Audio audio = voiceItems.get(position);
            // A voice already added gets the disabled checkbox drawable and a disabled row.
            if (audio.isEnabled()) {
                viewHolder.checkBox.setSelected(true);
                Drawable checkboxBg = LocalAlbumAddDetailActivity.this.getResources().getDrawable(R.drawable.bg_customplay_disableselect);
                viewHolder.checkBox.setButtonDrawable(checkboxBg);
                viewHolder.itemLayout.setEnabled(false);
            } else {
                Drawable checkboxBg = LocalAlbumAddDetailActivity.this.getResources().getDrawable(R.drawable.icon_device_custom_play_list_select);
                viewHolder.checkBox.setButtonDrawable(checkboxBg);
                viewHolder.checkBox.setSelected(false);
                viewHolder.itemLayout.setEnabled(true);
            }
            // The pay-amount check runs after the added check and keeps an added voice disabled,
            // so only voices not yet added with pay amount 2 or 5 are clickable.
            if(audio.getPayAmount() !=2 ){
                if(audio.getPayAmount() !=5){
                    // Any other pay amount greys the name and disables the row, so its clicks
                    // never reach ItemClickListener.
                    viewHolder.nameView.setTextColor(LocalAlbumAddDetailActivity.this.getResources().getColor(R.color.text_lblack_999999));
                    viewHolder.itemLayout.setEnabled(false);
                }else{
                    viewHolder.itemLayout.setEnabled(!audio.isEnabled());
                    viewHolder.nameView.setTextColor(LocalAlbumAddDetailActivity.this.getResources().getColor(R.color.color_black_333333));
                }
            }else{
                viewHolder.itemLayout.setEnabled(!audio.isEnabled());
                viewHolder.nameView.setTextColor(LocalAlbumAddDetailActivity.this.getResources().getColor(R.color.color_black_333333));
            }
            viewHolder.nameView.setText(audio.getVoiceName());
            // The checkbox shows the selection stored on the Audio, so a recycled view never keeps
            // another row's state.
            viewHolder.checkBox.setChecked(audio.isSelected());
            viewHolder.lengthView.setText(DateUtils.formatDuration(audio.getVoiceLength()));
            // A new listener is made on each bind and captures this row's position in voiceItems.
            viewHolder.itemLayout.setOnClickListener(new ItemClickListener(position));

            return convertView;
        }
    }

    /**
     * Toggles one row's selection and rebuilds selectedCount from every row. A disabled row layout
     * does not deliver clicks, so only clickable voices reach it.
     */
    class ItemClickListener implements View.OnClickListener {

        private int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            tempSelected = !voiceItems.get(position).isSelected();
            voiceItems.get(position).setSelected(tempSelected);
            // Recounting from zero keeps the count equal to the flags: with two rows selected,
            // clicking a third gives 3, and clicking it again gives 2.
            selectedCount = 0;
            for (int i = 0; i < voiceItems.size(); i++) {
                if (!voiceItems.get(i).isEnabled()) {
                    if (voiceItems.get(i).isSelected()) {
                        selectedCount++;
                    }
                }
            }
            selectCountView.setText("已选" + selectedCount + "项");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's child views so they are looked up only when the row is first inflated.
     */
    class ItemViewHolder {
        private TextView nameView;
        private TextView lengthView;
        private CheckBox checkBox;
        private RelativeLayout itemLayout;
    }


}
