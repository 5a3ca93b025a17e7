/*
 * Lists the voices shared in the device group that the current user belongs to. The user can play
 * them on the device or download them to it. The group is looked up in HwGroupDao by
 * HomePageActivity.deviceSerial and the user id. If there is no group, a message is shown and
 * nothing is loaded. Otherwise VoiceListPresenter loads the first page and delivers it through
 * onLoaded, which refills the shared voices list. Every device play callback only asks the adapter
 * to refresh play state.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.GroupShareVoiceAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callbacks.PagedCallback;
import com.fenbenix.customview.device.DevicePlayCallback;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.presenter.VoiceListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备群成员分享的声音：可在设备上播放，或下载到设备
 */
public class GroupShareVoiceActivity extends Activity implements View.OnClickListener, PagedCallback, DevicePlayCallback {

    private Button backButton;
    private ListView listView;
    private TextView emptyView;
    private DevicePlayerViewLinearLayout playerView;
    private GroupShareVoiceAdapter adapter;
    private VoiceListPresenter presenter;
    /**
     * This single list is shared with the adapter and refilled in place by onLoaded.
     */
    private ArrayList<Audio> voices = new ArrayList<Audio>();
    private Group group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_group_share_voice);
        backButton = (Button) findViewById(R.id.btn_back);
        TextView titleView = (TextView) findViewById(R.id.tv_header_title);
        titleView.setText("群成员分享");
        listView = (ListView) findViewById(R.id.lv_group_share_voice);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        playerView = (DevicePlayerViewLinearLayout) findViewById(R.id.pv_common_player);
        playerView.setCallback(this);
        playerView.refreshRevolveState();
        backButton.setOnClickListener(this);

        adapter = new GroupShareVoiceAdapter(this, voices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A playPermission of 0 blocks playback. Any other value forwards the tap, with
                // the row's play button view, to the adapter.
                if (HomePageActivity.playPermission == 0) {
                    Toast.makeText(GroupShareVoiceActivity.this, "你还没有播放音乐的权限哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.onClick(position, view.findViewById(R.id.ibtn_audio_Play));
            }
        });

        group = HwGroupDao.getInstance(this).getGroup(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
        if (group == null) {
            emptyView.setText("用户不在硬件群组内");
            // Returning here leaves presenter null and the list empty.
            return;
        }
        presenter = new VoiceListPresenter(this, group);
        // The user id, the group, page 1, false and this activity as the paged callback go to the
        // presenter.
        presenter.loadVoices(AppApplication.currentUser.getUserId(), group, 1, false, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    //开始加载
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoaded(List<Audio> audios, int page) {
        voices.clear();
        // addAll needs a non-null list. Each result replaces the whole list rather than appending
        // a page.
        voices.addAll(audios);
        // The empty view is shown only when the refilled list has no entries.
        emptyView.setVisibility(voices.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.refreshPlayState();
    }

    @Override
    public void onError(String error) {
        // A null or empty error is ignored, so no blank toast appears.
        if (error != null && error.length() > 0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshAudioAdapter() {
        adapter.refreshPlayState();
    }

    @Override
    public void onOperateStatus(int operateType) {
        adapter.refreshPlayState();
    }

    @Override
    public void onListChanged(List<Audio> playList) {
        adapter.refreshPlayState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player view is released after the superclass teardown.
        playerView.release();
    }
}
