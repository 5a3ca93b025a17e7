/*
 * First step of group creation: it collects a cover image, name, description and a 0/1 group type,
 * then hands them as extras to a second step. An option dialog starts the image picker.
 * onActivityResult passes picker results back to it, and request code 3 loads the cached image,
 * compresses it and stores its path in picPath. The next tap checks cover, name length and that
 * the name is not all digits, then chooses the anchor or the plain second step by the user's
 * anchor group count. The overridden startActivityForResult finishes this screen whenever request
 * code 200 is used.
 */
package com.fenbenix.activities.group.creategroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.customview.dialog.MessageDialog;
import com.fenbenix.customview.dialog.OptionListDialog;
import com.fenbenix.customview.dialog.TitleOneButtonDialog;
import com.fenbenix.customview.listener.IntValueCallback;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.presenter.BitmapCallback;
import com.fenbenix.presenter.ImagePicker;
import com.fenbenix.util.ImageCompressor;
import com.fenbenix.util.StatusBarUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建群组
 */
public class CreateGroupOneActivity extends Activity implements View.OnClickListener {
    // 设置头像
    private RoundImageView groupAvatar;
    // 群名称
    private EditText nameEdit;
    // 群描述
    private EditText descEdit;
    // 公开/私密切换图标
    private ImageView publicToggle;
    // 重新上传图标
    private ImageView reuploadIcon;
    // 下一步
    private RelativeLayout nextLayout;
    // 返回
    private Button backButton;
    // 底部注解
    private TextView annotationText;
    // 字数统计
    private TextView countText;
    // 相片选择Dialog
    private OptionListDialog photoPickerDialog;
    // 相片选择辅助类
    private ImagePicker imagePicker;
    // 当前选择的相片路径
    private String picPath;
    // 群组类型
    private int groupType = 1;
    // 提示dialog
    private TitleOneButtonDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create_one);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        initListeners();
    }

    private void initViews() {
        groupAvatar = (RoundImageView) findViewById(R.id.iv_group_create);
        nameEdit = (EditText) findViewById(R.id.edt_group_create_name);
        descEdit = (EditText) findViewById(R.id.edt_group_create_desc);
        publicToggle = (ImageView) findViewById(R.id.iv_select);
        nextLayout = (RelativeLayout) findViewById(R.id.rl_next);
        backButton = (Button) findViewById(R.id.btn_group_create_back);
        annotationText = (TextView) findViewById(R.id.creat_group_annotation);
        countText = (TextView) findViewById(R.id.tv_content_number);
        reuploadIcon = (ImageView) findViewById(R.id.iv_upload_again);
        // The counter starts at 0/60 for the empty description and is updated by descWatcher.
        countText.setText("0/60");
        // The picker is used by both the option dialog and onActivityResult.
        imagePicker = new ImagePicker(this);
    }

    private void initListeners() {
        groupAvatar.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        publicToggle.setOnClickListener(this);
        annotationText.setOnClickListener(this);
        descEdit.addTextChangedListener(descWatcher);
    }

    /**
     * Shows the description length after each edit, e.g. 12 characters give "12/60". The text
     * length is only shown, not enforced here.
     */
    private TextWatcher descWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            countText.setText(s.length() + "/60");
        }
    };

    @Override
    public void onClick(View v) {
        // Only the next-step branch fills this intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_group_create_back:
                finish();
                break;

            case R.id.iv_group_create:
                showPhotoPicker();
                break;

            case R.id.creat_group_annotation:
                // The dialog is built on the first tap, and later taps call show on that same
                // instance.
                if (tipDialog == null) {
                    tipDialog = new TitleOneButtonDialog(this);
                    tipDialog.setTitleText("群组设置");
                    tipDialog.setMessage("公开群组可以让一说的所以用户申请加入。私密群组只有通过群成员邀请才可加入哦。");
                } else {
                    tipDialog.show();
                }
                break;

            case R.id.iv_select:
                // Flips groupType between 0 and 1 and swaps the icon to match; the starting value
                // is 1.
                if (groupType == 0) {
                    groupType = 1;
                    publicToggle.setImageResource(R.drawable.icon_group_close);
                } else {
                    groupType = 0;
                    publicToggle.setImageResource(R.drawable.icon_group_open);
                }
                break;

            // 点击下一步 -- 传递信息
            case R.id.rl_next:
                // A cover path is required first; a null or empty path gives the cover message.
                if (picPath != null && !picPath.equals("")) {
                    String groupName = nameEdit.getText().toString().trim();
                    // The trimmed name needs at least 2 characters, so " a " becomes "a" and is
                    // rejected.
                    if (TextUtils.isEmpty(groupName) || groupName.length() < 2) {
                        MessageDialog messageDialog = new MessageDialog(this);
                        messageDialog.setConfirmListener(null);
                        messageDialog.setMessageText("亲，要先填好群组名称(2到12个字)哦~");
                        return;
                    }
                    // The whole name must match digits only to be refused: "123" is refused and
                    // "12ab" passes.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher isNum = pattern.matcher(groupName);
                    if (isNum.matches()) {
                        ToastUtil.show(this, "群组名称不能为纯数字哦");
                        return;
                    }
                    String groupDesc = descEdit.getText().toString().trim();
                    // 传值到第二步设置用户
                    intent = new Intent();
                    // A user with one or more anchor groups goes to the anchor member picker;
                    // everyone else goes to CreateGroupTwoActivity.
                    if (AppApplication.currentUser.getAnchorGroupCount() > 0) {
                        intent.setClass(this, CreateGroupAnchorTwoActivity.class);
                    } else {
                        intent.setClass(this, CreateGroupTwoActivity.class);
                    }
                    intent.putExtra("groupName", groupName);
                    intent.putExtra("groupDesc", groupDesc);
                    intent.putExtra("groupType", groupType);
                    intent.putExtra("picPath", picPath);
                    // Request code 200 makes the override below finish this activity right after
                    // the launch.
                    startActivityForResult(intent, 200);

                } else {
                    MessageDialog messageDialog = new MessageDialog(this);
                    messageDialog.setConfirmListener(null);
                    messageDialog.setMessageText("亲，要先设置群组封面哦~");
                }

                break;
        }
    }

    /**
     * 弹出相片选择对话框
     */
    private void showPhotoPicker() {
        // The dialog is built once and reused. Option 0 starts the picker with 2 and option 1 with
        // 1, matching the request codes handled in onActivityResult.
        if (photoPickerDialog == null) {
            photoPickerDialog = new OptionListDialog(this);
            photoPickerDialog.setOptions(new String[]{"拍照", "从手机相册选择"});
            photoPickerDialog.setOnOptionClickListener(new IntValueCallback() {

                @Override
                public void onValueChanged(int position) {
                    switch (position) {
                        case 0:
                            // 拍照
                            photoPickerDialog.cancel();
                            imagePicker.startPicker(2);
                            break;

                        case 1:
                            photoPickerDialog.cancel();
                            // 从相册选择
                            imagePicker.startPicker(1);
                            break;
                    }
                }
            });
        }
        photoPickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 go back to the picker with their data, and code 3 loads the cached image.
        switch (requestCode) {

            // 选择相片
            case 1:
                imagePicker.handleResult(1, data);
                break;

            // 拍照
            case 2:
                imagePicker.handleResult(2, data);
                break;

            // 加载缓存照片
            case 3:
                imagePicker.loadTempImage(new BitmapCallback() {

                    @Override
                    public void onImageReady(Bitmap bitmap, String completePath) {
                        ImageCompressor compressor = new ImageCompressor();
                        // A sampled decode serves as a check: only when it succeeds is the
                        // compressed file's path stored and the avatar updated.
                        Bitmap passBit = compressor.decodeSampledBitmap(completePath, 40, 140);
                        if (passBit != null) {
                            picPath = compressor.compressToFile(completePath, 100, 800);
                            // The avatar shows the callback's bitmap, not the compressed file, and
                            // the re-upload icon appears only when that bitmap is non-null.
                            if (bitmap != null) {
                                reuploadIcon.setVisibility(View.VISIBLE);
                            }
                            groupAvatar.setImageBitmap(bitmap);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Activity's two-argument startActivityForResult reaches this overload, so the next-step
        // launch ends this screen.
        if (requestCode == 200) {
            finish();
        }
    }
}
