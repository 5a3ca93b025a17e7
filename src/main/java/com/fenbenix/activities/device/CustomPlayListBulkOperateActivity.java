/*
 * Lets the user tick several audios from a list passed in by Intent, remove them, and, only when
 * dataFrom is typeNone, drag them into a new order, then hands the resulting list back to the
 * caller with setResult. The incoming list is held twice: audioList follows drags and deletions,
 * while originalList follows deletions only, so a declined reorder can fall back to it. A
 * confirmed removal is sent to one of three back ends chosen by dataFrom. The matching async
 * callback then prunes both lists and clears a flag in the local VoiceDao. handleExit builds the
 * result and, for a confirmed reorder in typeNone mode, also sends the new order through
 * ChangeListOrderRequester.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.CustomPlaylistEditAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.draglistview.DragSortListView;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.hardware.ChangeListOrderRequester;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.AddAudioPresenter;
import com.fenbenix.mvp.presenter.AudioListPresenter;
import com.fenbenix.mvp.presenter.HwVoiceCacheManager;
import com.fenbenix.mvp.presenter.PlayCallback;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义播放列表多选操作
 */
public class CustomPlayListBulkOperateActivity extends Activity implements View.OnClickListener,
        ChangeListOrderRequester.ChangeListOrderListener,PlayCallback,AudioListPresenter {
    private DragSortListView listView;
    private CustomPlaylistEditAdapter adapter;
    /**
     * Live list behind the adapter; reordered in place by dropListener and shrunk by the delete
     * callbacks.
     */
    private ArrayList<Audio> audioList;
    private Button backButton;
    private TextView selectAllView;
    private TextView countView;
    private TextView removeView;
    /**
     * Flipped only by the select-all button, so it records that button's last press, not whether
     * every row is actually ticked.
     */
    private boolean allSelected = false;
    private ArrayList<Audio> selectedList;
    /**
     * Read once when the activity object is built, so a later change to the static field is not
     * seen here.
     */
    private String deviceSerial = HomePageActivity.deviceSerial;
    private ChangeListOrderRequester requester;
    /**
     * Holds the starting order minus confirmed deletions; returned when the user declines to save
     * a reorder.
     */
    private ArrayList<Audio> originalList;
    /**
     * Set by the first drag that moves an item and never cleared, so dragging an item back to its
     * place still triggers the save prompt.
     */
    private boolean orderChanged;
    /**
     * Snapshot of selectedList taken at confirm time; the success callbacks loop over it to update
     * the database.
     */
    private List<Audio> removeList;
    private AddAudioPresenter addAudioPresenter;
    /**
     * Set on any confirmed removal, even before the server answers; in non-typeNone modes it
     * decides whether a result is returned at all.
     */
    private boolean deleted;
    private ArrayList<Audio> addAllList;
    /**
     * Length of audioList on entry; handleExit appends the addAllList entries from this index on.
     */
    private int initialAudioCount;
    private VoiceDao voiceDao;
    //判断数据来源
    private int dataFrom;
    /**
     * Values of the "dataFrom" extra: typeNone enables dragging and server-side deletion,
     * typeLocal and typeOffline go through HwVoiceCacheManager.
     */
    public final int typeNone=0;
    public final int typeLocal=1;
    public final int typeOffline=2;

    private Audio playingAudio;

    /**
     * Reported back as "isContains" so the caller knows the playing item was removed.
     */
    private boolean containsPlaying;

    private HwVoiceCacheManager hwVoiceCacheManager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_custom_play_list_bulk_operate);
        // A missing extra defaults to 0, which is typeNone.
        dataFrom = getIntent().getIntExtra("dataFrom", 0);
        audioList = (ArrayList<Audio>) getIntent().getSerializableExtra("audioList");
        playingAudio = (Audio) getIntent().getSerializableExtra("playAudio");
        addAllList = (ArrayList<Audio>) getIntent().getSerializableExtra("addAll");
        voiceDao=VoiceDao.getInstance(this);
        selectedList = new ArrayList<Audio>();
        originalList = new ArrayList<Audio>();
        removeList=new ArrayList<Audio>();
        // Copies element references only, so both lists share the same Audio objects and
        // setSelected on one is seen through the other.
        originalList.addAll(audioList);
        initialAudioCount = audioList.size();
        findViews();
        // All three helpers get this activity as their callback, which is how the delete results
        // reach onCustomVoicesDeleted and onDeleteResult.
        hwVoiceCacheManager=new HwVoiceCacheManager(this, this);
        addAudioPresenter=new AddAudioPresenter(this,this);
        requester = new ChangeListOrderRequester(this, this);
        setListeners();
    }

    private void findViews() {
        listView = (DragSortListView) this.findViewById(R.id.lv_audio_list);
        // Reordering is offered only in typeNone mode, so orderChanged can only become true there.
        if(dataFrom==typeNone) {
            listView.setDragEnabled(true);
        }else {
            listView.setDragEnabled(false);
        }
        backButton = (Button) this.findViewById(R.id.btn_back);
        selectAllView = (TextView) this.findViewById(R.id.pv_common_player);
        countView = (TextView) this.findViewById(R.id.tv_select_count);
        removeView = (TextView) this.findViewById(R.id.tv_remove_selected);
    }

    private void setListeners() {
        adapter = new CustomPlaylistEditAdapter(this, audioList,dataFrom);
        listView.setAdapter(adapter);
        // The drop listener and delete callbacks change audioList directly and then call
        // notifyDataSetChanged on this adapter.
        adapter.setCountView(countView);
        listView.setDropListener(dropListener);
        backButton.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        removeView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                handleExit();
                break;
            case R.id.pv_common_player:
                allSelected = !allSelected;
                // With an empty list the loop body never runs, so the count text keeps its old
                // value.
                for(int i = 0; i < audioList.size(); i ++) {
                    if(allSelected) {
                        adapter.getAudio(i).setSelected(true);
                        countView.setText(audioList.size() + "");
                    } else {
                       countView.setText("0");
                       adapter.getAudio(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_remove_selected:
                // Rebuilt on every press from the current ticks; the delete callbacks later read
                // this list, so it must not change between confirm and server reply.
                selectedList.clear();
                for (Audio audio : audioList) {
                    if (audio.isSelected()) {
                        selectedList.add(audio);
                    }
                }
                if (selectedList.isEmpty()) {
                    Toast.makeText(this, "你还没有勾选哦", Toast.LENGTH_SHORT).show();
                } else {
                    NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
                    dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
                    dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                        @Override public void onConfirm() {
                            // Nothing is removed from audioList here; rows disappear only when a
                            // success callback with status 200 arrives.
                            deleted=true;
                            removeList.clear();
                            for (Audio audio : selectedList) {
                                 removeList.add(audio);
                            }
                            if(dataFrom==typeNone){
                                //更新选定的音频
                                addAudioPresenter.deleteAudios(AppApplication.currentUser.getUserId(),deviceSerial, removeList);
                                //判断已删除的音频是否包含正在播放的在线音频
                                if(selectedList.contains(playingAudio)&&playingAudio.getRelType()== 1){
                                    // Only cleared when the playing audio is among the removed
                                    // ones and its relation type is 1; for typeLocal the type must
                                    // be 2, for typeOffline 7.
                                    AppUtils.devicePlaying=false;
                                    containsPlaying=true;
                                }else {
                                    containsPlaying=false;
                                }
                            }else if(dataFrom==typeLocal){
                                //更新选定的音频
                                hwVoiceCacheManager.deleteDownloadedVoices(deviceSerial,AppApplication.currentUser.getUserId(),removeList);
                                //判断已删除的音频是否包含正在播放的音频
                                if(selectedList.contains(playingAudio)&&playingAudio.getRelType()== 2){
                                    AppUtils.devicePlaying=false;
                                    containsPlaying=true;
                                }else {
                                    containsPlaying=false;
                                }
                            }else if(dataFrom==typeOffline){
                                //记录选中的voiceId
                                List<Long> voiceIdList=new ArrayList<Long>();
                                //更新选定的音频
                                if(removeList!=null){
                                    for(int i=0;i<removeList.size();i++){
                                        // The SD-card delete takes voice ids, not Audio objects.
                                        voiceIdList.add(removeList.get(i).getVoiceId());
                                    }
                                    hwVoiceCacheManager.deleteSdVoices(deviceSerial, AppApplication.currentUser.getUserId(), voiceIdList);
                                    //判断已删除的音频是否包含正在播放的音频
                                    if(selectedList.contains(playingAudio)&&playingAudio.getRelType()== 7){
                                        AppUtils.devicePlaying=false;
                                        containsPlaying=true;
                                    }else {
                                        containsPlaying=false;
                                    }
                                }
                            }
                            // Resets the counter right after the request is sent, before its
                            // result is known.
                            countView.setText("0");
                        }
                    });
                    dialog.setMessageText("确定移除所选声音");
                }
                break;
        }
    }

    //请求后台从列表中删除添加到自定义播放列表的音频
    @Override
    public void onCustomVoicesDeleted(String msg, Long statusCode) {
        // Any other status leaves both lists and the database untouched, so the ticked rows stay
        // visible.
        if (statusCode == 200) {
            // Removes the same items from both lists so that returning originalList after a
            // declined reorder does not bring deleted audios back.
            for (int i = 0; i < (selectedList).size(); i++) {
                audioList.remove(selectedList.get(i));
                originalList.remove(selectedList.get(i));
            }
            adapter.notifyDataSetChanged();
            // Marks each removed voice as no longer custom in the local store for the current
            // device and user.
            for(Audio audio:removeList){
                voiceDao.updateVoice(new String[]{"isCustom"}, new String[]{"0"}, audio.getVoiceId(), HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
            }
        }
    }

    @Override
    public void onCustomVoicesAdded(String msg, Long state, ArrayList<Audio> audios) {

    }

    /**
     * Only shows a generic network error toast; lists and selection are left as they were.
     */
    @Override public void onStatus(int status) {
        ToastUtil.show(this, "网络请求错误");
    }

    @Override
    public void onCacheResult(String msg, Long state) {

    }

    //请求后台从列表中删除离线下载的音频
    @Override
    public void onDeleteResult(String msg, Long statusCode) {
        // Same removal as onCustomVoicesDeleted, but this path clears downloadStatus instead of isCustom.
        if (statusCode == 200) {
            // Same pruning as onCustomVoicesDeleted, keeping audioList and originalList in step.
            for (int i = 0; i < (selectedList).size(); i++) {
                audioList.remove(selectedList.get(i));
                originalList.remove(selectedList.get(i));
            }
            adapter.notifyDataSetChanged();
            for(Audio audio:removeList){
                voiceDao.updateVoice(new String[]{"downloadStatus"}, new String[]{"0"}, audio.getVoiceId(), HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
            }
        }
    }

    public void onItemChanged(int playOrder) {

    }

    @Override
    public void onSuccess(Long state, String msg) {

    }

    @Override
    public void onFailure(int error) {

    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    private void handleExit() {
        // Without a reorder nothing is saved to the server; only deletions can have changed the
        // list.
        if(orderChanged) {
            NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
            dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
            dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                @Override public void onConfirm() {
                    // Items in addAllList past audioList's starting length are appended after the reordered
                    // part. For example, with addAll 10 and audioList 6, indices 6 to 9 are
                    // appended, so the saved order keeps them at the end.
                    if(addAllList.size()>initialAudioCount){
                        // For example, with 10 entries in addAllList and initialAudioCount 6,
                        // entries 6 to 9 are appended in their existing order.
                        for(int i=0;i<addAllList.size();i++){
                            if(i>=initialAudioCount){
                                audioList.add(addAllList.get(i));
                            }
                        }
                    }
                    Intent in = null;
                    if(dataFrom==typeNone) {
                        in = new Intent(CustomPlayListBulkOperateActivity.this,CustomPlayActivity.class);
                        // The new order is sent only in typeNone mode; the other modes just return
                        // the list to the caller.
                        requester.changeListOrder(AppApplication.currentUser.getUserId(),
                                HomePageActivity.deviceSerial,audioList , 1L, "");
                    }else {
                        in = new Intent(CustomPlayListBulkOperateActivity.this,SDCardAudioListDetailActivity.class);
                    }
                    in.putExtra("audioList",audioList);
                    in.putExtra("isContains",containsPlaying);
                    setResult(RESULT_OK, in);
                    clearSelection();
                    finish();
                }
            });
            dialog.setCancelCallback(new NoTitleTwoButtonDialog.CancelCallback() {
                @Override public void onCancel() {
                    Intent in=null;
                    if(dataFrom==typeNone) {
                         in = new Intent(CustomPlayListBulkOperateActivity.this, CustomPlayActivity.class);
                    }else {
                        in = new Intent(CustomPlayListBulkOperateActivity.this, SDCardAudioListDetailActivity.class);
                    }
                    // Declining the reorder returns originalList, which has the deletions but not
                    // the drags.
                    in.putExtra("audioList", originalList);
                    in.putExtra("isContains",containsPlaying);
                    setResult(RESULT_OK, in);
                    clearSelection();
                    finish();
                }
            });
            dialog.setMessageText("排序已修改，确定保存？");
        } else {
            // In typeNone mode a result list is always returned, even when nothing changed.
            if(dataFrom==typeNone){
                Intent in = new Intent(CustomPlayListBulkOperateActivity.this,CustomPlayActivity.class);
                in.putExtra("audioList",audioList);
                in.putExtra("isContains",containsPlaying);
                setResult(RESULT_OK, in);
                clearSelection();
                finish();
            }else {
                // With no deletion, no result is set, so the caller receives the default cancelled
                // result.
                if(deleted==true) {
                    Intent in = new Intent(CustomPlayListBulkOperateActivity.this, SDCardAudioListDetailActivity.class);
                    in.putExtra("isDelete", deleted);
                    setResult(RESULT_OK, in);
                }
                clearSelection();
                finish();
            }
        }
    }

    DragSortListView.DropListener dropListener = new DragSortListView.DropListener(){
        @Override
        public void drop(int from, int to) {
            // A drop on the same position still runs the move below, which leaves the list
            // unchanged.
            if(from != to) {
                orderChanged = true;
            }

            // Moves by remove then insert; for example, with A, B, C, D and drop(0, 2), removing A
            // gives B, C, D and inserting at 2 gives B, C, A, D.
            Audio old = audioList.get(from);
            audioList.remove(from);
            audioList.add(to, old);
            adapter.notifyDataSetChanged();
        }
    };

    public void clearSelection() {
        // Unticks every item before finishing, so no item is handed back still marked as selected.
        for (int i = 0; i < audioList.size(); i++) {
            audioList.get(i).setSelected(false);
        }
    }
}
