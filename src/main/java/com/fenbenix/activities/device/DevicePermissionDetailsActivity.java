package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.SwitchButton;
import com.fenbenix.hardware.PermissionSetRequester;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.DetailInfo;
import com.fenbenix.presenter.ResultListener;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个成员的设备权限：播放、视频监控、视频通话，改动即发给服务器。
 * DetailInfo 里 timestamp 是成员id，height 播放权限，rotation 监控权限，count 通话权限（1 有，0 无）
 */
public class DevicePermissionDetailsActivity extends Activity implements View.OnClickListener, ResultListener {

    /**
     * Each switch maps to one flag in DetailInfo: play to height, monitor to rotation, talk to
     * count.
     */
    private Button backButton;
    private ImageView avatarView;
    private TextView nameView;
    private SwitchButton playSwitch;
    private SwitchButton monitorSwitch;
    private SwitchButton talkSwitch;

    /**
     * The last state the server accepted. It is reverted to on failure and returned to the caller.
     */
    private DetailInfo permission;
    /**
     * The request in flight. It becomes permission only after a 200 reply.
     */
    private DetailInfo pending;
    private PermissionSetRequester requester;
    //显示已有权限时不发请求
    private boolean showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_permission_details);
        // The permission extra is required; the screen reads it right away without a null check.
        permission = (DetailInfo) getIntent().getSerializableExtra("permission");
        requester = new PermissionSetRequester(this, this);
        backButton = (Button) findViewById(R.id.btn_back);
        TextView titleView = (TextView) findViewById(R.id.tv_header_title);
        titleView.setText("权限设置");
        avatarView = (ImageView) findViewById(R.id.iv_member_avatar);
        nameView = (TextView) findViewById(R.id.tv_member_name);
        playSwitch = (SwitchButton) findViewById(R.id.sw_play_permission);
        monitorSwitch = (SwitchButton) findViewById(R.id.sw_monitor_permission);
        talkSwitch = (SwitchButton) findViewById(R.id.sw_talk_permission);
        backButton.setOnClickListener(this);

        nameView.setText(permission.getTitle());
        ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(permission.getUrl()), avatarView);
        // Runs before the listeners are attached, so the first display never sends a request.
        showPermission();
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // showPermission() sets switches in code to undo a failed change; this guard keeps
                // that from sending again.
                if (!showing) {
                    sendPermission();
                }
            }
        };
        playSwitch.setOnCheckedChangeListener(listener);
        monitorSwitch.setOnCheckedChangeListener(listener);
        talkSwitch.setOnCheckedChangeListener(listener);
    }

    private void showPermission() {
        showing = true;
        playSwitch.setChecked(permission.getHeight() != 0);
        monitorSwitch.setChecked(permission.getRotation() != 0);
        talkSwitch.setChecked(permission.getCount() != 0);
        showing = false;
    }

    /**
     * Sends all three flags in one item, not just the switch that moved. For example, play on,
     * monitor off and talk on gives height 1, rotation 0, count 1.
     */
    private void sendPermission() {
        pending = new DetailInfo();
        // Copies the identity and display fields so the returned entry can replace the caller's
        // one whole.
        pending.setTimestamp(permission.getTimestamp());
        pending.setTitle(permission.getTitle());
        pending.setUrl(permission.getUrl());
        pending.setWidth(permission.getWidth());
        pending.setHeight(playSwitch.isChecked() ? 1 : 0);
        pending.setRotation(monitorSwitch.isChecked() ? 1 : 0);
        pending.setCount(talkSwitch.isChecked() ? 1 : 0);
        List<DetailInfo> list = new ArrayList<DetailInfo>();
        list.add(pending);
        requester.setPermissions(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onMessage(Long state, String msg) {
        // On success the caller gets the updated entry through setResult. The screen stays open.
        if (state == 200) {
            permission = pending;
            Intent data = new Intent();
            data.putExtra("permission", permission);
            setResult(RESULT_OK, data);
        } else {
            ToastUtil.show(this, msg);
            // Rolls the switches back to the last accepted values.
            showPermission();
        }
    }

    @Override
    public void onCode(int code) {
        ToastUtil.show(this, "网络请求失败");
        // A network failure also rolls the switches back, so the UI never shows a value the server
        // did not take.
        showPermission();
    }
}
