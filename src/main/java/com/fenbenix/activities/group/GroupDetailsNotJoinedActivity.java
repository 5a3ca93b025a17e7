/*
 * Shows a group the user has not joined, plus its voices, and lets the user apply to join. The
 * Group object comes from the group intent extra and is shown at once. SoundActionProxy then loads
 * it, and onGroupLoaded copies the description and join state into that same object and refills
 * voices. The join state lives in Group.version: 0 means not joined, 1 means joined, and any other
 * value means pending. The apply button opens a dialog, and the confirmed text is sent with
 * applyToJoin. onJoinRequested then marks the request pending and reloads the group.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.adapter.TrendsFollowAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.FollowCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.contract.SoundActionProxy;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * 未加入的群组详情：群信息、群内声音，申请加入
 */
public class GroupDetailsNotJoinedActivity extends Activity implements View.OnClickListener, FollowCallbacks.Sender {

    private Button backButton;
    private Button applyButton;
    private TextView titleText;
    private ImageView logoView;
    private TextView nameText;
    private TextView descText;
    private EasyLayerFrameLayout layerLayout;
    private ListView listView;
    private TrendsFollowAdapter adapter;
    /**
     * This one list backs the adapter and is also sent as the play list when a row is tapped.
     */
    private ArrayList<Audio> voices = new ArrayList<Audio>();
    private Group group;
    private FollowCallbacks.Sync presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_not_joined);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // The group extra must be present, because showGroup and loadGroup dereference it
        // immediately.
        group = (Group) getIntent().getSerializableExtra("group");
        backButton = (Button) findViewById(R.id.btn_group_not_joined_back);
        applyButton = (Button) findViewById(R.id.btn_group_not_joined_apply);
        titleText = (TextView) findViewById(R.id.tv_group_not_joined_title);
        logoView = (ImageView) findViewById(R.id.iv_group_not_joined_logo);
        nameText = (TextView) findViewById(R.id.tv_group_not_joined_name);
        descText = (TextView) findViewById(R.id.tv_group_not_joined_desc);
        layerLayout = (EasyLayerFrameLayout) findViewById(R.id.elf_group_not_joined);
        listView = (ListView) findViewById(R.id.lv_group_not_joined);
        adapter = new TrendsFollowAdapter(this, voices, "GroupDetailsNotJoinedActivity");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupDetailsNotJoinedActivity.this, AudioPlayActivity.class);
                intent.putExtra("audio", voices.get(position));
                // The tapped voice is sent as audio, and the whole list is sent as playList.
                intent.putExtra("playList", voices);
                startActivity(intent);
            }
        });
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        showGroup(group);
        // Passing this as the Sender routes results to onGroupLoaded, onJoinRequested and
        // showMessage.
        presenter = new SoundActionProxy(this, ScreenUtil.createGroupVoiceNotJoinModel(this));
        // The loading layer stays up until onGroupLoaded switches to content or to the no-data
        // view.
        layerLayout.showLoading();
        presenter.loadGroup(AppApplication.currentUser.getUserId(), group.getGroupId(), 1, 20);
    }

    private void showGroup(Group g) {
        titleText.setText(g.getGroupName());
        nameText.setText(g.getGroupName());
        descText.setText(g.getGroupDesc());
        ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(g.getPicturePath()), logoView,
                R.drawable.icon_public_voice_album);
        // 1 已加入，0 未加入，其他为等待验证
        if (g.getVersion() == 0) {
            applyButton.setText("申请加入");
            applyButton.setEnabled(true);
        } else {
            // For example, version 2 shows 等待验证 with the button disabled, so the user cannot apply
            // twice.
            applyButton.setText(g.getVersion() == 1 ? "已加入" : "等待验证");
            applyButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_not_joined_back:
                finish();
                break;
            case R.id.btn_group_not_joined_apply:
                AddFriendDialog dialog = new AddFriendDialog(this, new AddFriendDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        // The text typed in the dialog is sent as the application message.
                        presenter.applyToJoin(AppApplication.currentUser.getUserId(), group.getGroupId(), content);
                    }
                });
                dialog.setTitleText("输入验证信息");
                dialog.setHint("填写申请理由会更容易通过哦~");
                dialog.setPrompt("最多填写10个字符~");
                dialog.setCancelText("我再想想");
                dialog.setConfirmText("申请加入");
                dialog.show();
                break;
        }
    }

    /** 申请已发出；无需验证的群已直接加入，所以再取一次群信息，按其入群状态显示 */
    @Override
    public void onJoinRequested(int state) {
        // Only a group still at version 0 is moved to 2 locally and reloaded, so the button shows
        // 等待验证 until the reload returns the server's state. A group that is already joined or
        // pending is just redrawn.
        if (group.getVersion() == 0) {
            group.setVersion(2);
            presenter.loadGroup(AppApplication.currentUser.getUserId(), group.getGroupId(), 1, 20);
        }
        showGroup(group);
        // RESULT_OK tells the opening screen that the join state may have changed.
        setResult(RESULT_OK);
    }

    /** 群信息和声音列表 */
    @Override
    public void onGroupLoaded(Group result) {
        // A null audio list keeps the current voices. Only the description and version are copied,
        // so the name and picture stay as they came in the intent.
        if (result.getAudioList() != null) {
            voices.clear();
            voices.addAll(result.getAudioList());
        }
        group.setGroupDesc(result.getGroupDesc());
        group.setVersion(result.getVersion());
        showGroup(group);
        adapter.notifyDataSetChanged();
        // An empty list after loading shows the no-data layer instead of the content.
        if (voices.isEmpty()) {
            layerLayout.setNoDataView(0, "该群还没有声音哦~");
            layerLayout.showNoData();
        } else {
            layerLayout.showContent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showMessage(String errMessage) {
        ToastUtil.show(this, errMessage);
    }

    /**
     * These Sender callbacks, like onStart, add nothing beyond the default behaviour.
     */
    @Override
    public void onPause2() {
    }

    @Override
    public void onResume2() {
    }

    @Override
    public void onFinish() {
    }
}
