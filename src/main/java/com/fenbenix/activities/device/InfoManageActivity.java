/*
 * Edits the device's avatar and nickname and shows its serial. The Hardware record comes from
 * AppApplication.hardwareCache and may be null. In that case the name and avatar stay unset, and
 * the description is sent as an empty string. The avatar flow starts ImagePicker with code 1. A
 * result with code 1 is handed back to the picker, and code 3 loads the temporary image and
 * uploads it with updateDeviceInfo. A new nickname comes from ConnDeviceSetNickNameActivity and is
 * sent with updateName. It is applied locally only when DeviceInfoModel reports 修改成功.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.hardware.DeviceInfoModel;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Hardware;
import com.fenbenix.presenter.BitmapCallback;
import com.fenbenix.presenter.ImagePicker;
import com.fenbenix.util.AppUtils;

import java.io.File;

/**
 * 设备信息管理：头像、昵称，序列号只显示
 */
public class InfoManageActivity extends Activity implements View.OnClickListener, DeviceInfoModel.DeviceInfoCallback {

    /**
     * This code differs from the picker's codes 1 and 3, so onActivityResult can tell the results
     * apart.
     */
    private final int requestCodeName = 201;

    private Button backButton;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView serialView;
    private RelativeLayout avatarLayout;
    private RelativeLayout nicknameLayout;

    private Hardware hardware;
    private DeviceInfoModel infoModel;
    private ImagePicker imagePicker;
    /**
     * newNickname holds the name sent to the server until onNameResult decides whether to apply
     * it.
     */
    private String newNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info_manage);
        hardware = AppApplication.hardwareCache.get(HomePageActivity.deviceSerial);
        infoModel = new DeviceInfoModel(this, this);
        imagePicker = new ImagePicker(this);
        initViews();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        TextView titleView = (TextView) findViewById(R.id.tv_header_title);
        titleView.setText("设备信息");
        avatarView = (ImageView) findViewById(R.id.iv_device_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_device_nickname);
        serialView = (TextView) findViewById(R.id.tv_device_serial);
        avatarLayout = (RelativeLayout) findViewById(R.id.rl_device_avatar);
        nicknameLayout = (RelativeLayout) findViewById(R.id.rl_device_nickname);
        backButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        // The serial is shown even when the cache has no entry for it.
        serialView.setText(HomePageActivity.deviceSerial);
        if (hardware != null) {
            nicknameView.setText(hardware.getNickname());
            ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(hardware.getAvatar()), avatarView, R.drawable.icon_device_head_pic_default);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_device_avatar:
                imagePicker.startPicker(1);
                break;
            case R.id.rl_device_nickname:
                // 复用选昵称页面，带上当前昵称即为改名模式
                Intent intent = new Intent(this, ConnDeviceSetNickNameActivity.class);
                intent.putExtra("deviceId", HomePageActivity.deviceSerial);
                intent.putExtra("nickName", nicknameView.getText().toString());
                startActivityForResult(intent, requestCodeName);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is dropped for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            imagePicker.handleResult(1, data);
        } else if (requestCode == 3) {
            imagePicker.loadTempImage(new BitmapCallback() {
                @Override
                public void onImageReady(Bitmap bitmap, String path) {
                    // The picked image is previewed before the upload finishes. The upload also
                    // sends the nickname currently displayed and the cached description.
                    avatarView.setImageBitmap(bitmap);
                    infoModel.updateDeviceInfo(nicknameView.getText().toString(), getDesc(), HomePageActivity.deviceSerial,
                            AppApplication.currentUser.getUserId(), new File(path));
                }
            });
        } else if (requestCode == requestCodeName && data != null) {
            // If the extra is missing, newNickname is null, and onNameResult will not apply it
            // even on success.
            newNickname = data.getStringExtra("changeNickName");
            infoModel.updateName(newNickname, getDesc(), HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
        }
    }

    private String getDesc() {
        // A missing record or a null description both give an empty string.
        return hardware != null && hardware.getDesc() != null ? hardware.getDesc() : "";
    }

    //头像修改结果
    @Override
    public void onAvatarResult(String msg) {
        ToastUtil.show(this, msg);
        // RESULT_OK is set for any message here, whether or not the upload succeeded.
        setResult(RESULT_OK);
    }

    //昵称修改结果
    @Override
    public void onNameResult(String msg) {
        ToastUtil.show(this, msg);
        // Success is recognised only by this exact message text. Any other reply is only toasted.
        if ("修改成功".equals(msg) && newNickname != null) {
            nicknameView.setText(newNickname);
            if (hardware != null) {
                hardware.setNickname(newNickname);
            }
            // The groupName column of the local group row for this device and user is set to the
            // new name.
            HwGroupDao.getInstance(this).updateGroup(new String[]{"groupName"}, new String[]{newNickname},
                    HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
            // This marks the activity's result as changed for the screen that opened it.
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(this, msg);
    }
}
