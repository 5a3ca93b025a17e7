/*
 * Edits either the name or the description of a group, chosen by the editType intent extra, and
 * saves it through ShareVoicePresenter.updateName. initViews reads the group and editType and
 * prefills the matching field. After each edit, one shared TextWatcher enables the save button
 * only while the trimmed text differs from the stored value and fits the length limit. On a
 * successful save the screen returns RESULT_OK with the new text under the "editType" extra;
 * description saves first update AppApplication.hardwareCache and HwGroupDao as well.
 */
package com.fenbenix.activities.device.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.ClearEditText;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.callbacks.ErrorCallback;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.presenter.ShareVoicePresenter;

public class HwGroupEditActivity extends Activity implements OnClickListener {

    private Button backButton;
    private TextView rightButton;
    private ClearEditText titleEdit;
    private EditText descEdit;
    private TextView numberText;// 显示已输入字数
    private String editType;// 是群组名称还是群组描述
    private ShareVoicePresenter groupApi;// 对群组信息进行接口调用的类
    private Group group;
    private LoadingDialog loadingDialog;
    /**
     * Length of the stored description, set only in initViews when a non-empty description is
     * being edited.
     */
    private int descLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_edit);
        // initViews runs before setListeners, so prefilling the field with setText does not go
        // through the watcher; the save button keeps its layout state until the user's first edit.
        initViews();
        setListeners();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        titleEdit.addTextChangedListener(textWatcher);
        descEdit.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher serves both fields, so it branches on editType rather than on which field
     * changed; s is the text of whichever field fired.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Limits are 12 characters for a name and 60 for a description, measured on the
            // untrimmed text. Only the description shows a live counter; a name over 12 characters
            // instead raises a toast on every change.
            int maxLength = 12;
            if (editType.equals("群组描述")) {
                maxLength = 60;
                numberText.setText(s.length() + "/60");
            } else {
                if (s.length() > maxLength) {
                    ToastUtil.showToast(HwGroupEditActivity.this, "群组名称不能超过12个字哦");
                }
            }

            // 内容未改变或超出长度时禁用保存按钮
            if (editType.equals("群组描述")) {
                // The unchanged test uses trimmed text but the limit uses s.length(): with stored
                // description "abc", input "abc  " disables saving as unchanged, while any
                // 61-character input disables it as too long.
                if (group.getDeviceGroup().getDescription().equals(
                        descEdit.getText().toString().trim()) || s.length() > maxLength) {
                    // A disabled button is also dimmed to 40% alpha; alpha 1 restores it when
                    // saving is allowed.
                    rightButton.setEnabled(false);
                    rightButton.setAlpha(0.4f);
                } else {
                    rightButton.setEnabled(true);
                    rightButton.setAlpha(1);
                }
            } else {
                if (group.getGroupName().equals(titleEdit.getText().toString().trim()) || s.length() > maxLength) {
                    rightButton.setEnabled(false);
                    rightButton.setAlpha(0.4f);
                } else {
                    rightButton.setEnabled(true);
                    rightButton.setAlpha(1);
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_group_edit_back:
                finish();
                break;

            case R.id.tv_group_edit_right://点击保存按钮
                // Both the Group field and its device group copy are set, because this class
                // compares names with getGroupName() and descriptions with
                // getDeviceGroup().getDescription(). These assignments happen before the request,
                // and neither callback reverts them.
                if (editType.equals("群组名称")) {
                    group.setGroupName(titleEdit.getText().toString().trim());
                    group.getDeviceGroup().setName(titleEdit.getText().toString().trim());
                } else {
                    group.setGroupDesc(descEdit.getText().toString().trim());
                    group.getDeviceGroup().setDescription(descEdit.getText().toString().trim());
                }

                // Both edits go through updateName with a null second argument. The callback
                // finishes this screen only on success.
                groupApi.updateName(group, null, new ErrorCallback() {

                    @Override
                    public void onError(String error) {
                        // On failure only the dialog is dismissed and the error shown; the screen
                        // stays open with the edited text.
                        loadingDialog.cancel();
                        Toast.makeText(HwGroupEditActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.cancel();
                        Intent intent = new Intent();
                        String newText = "";
                        if (editType.equals("群组名称")) {
                            newText = titleEdit.getText().toString().trim();
                        } else {
                            // 修改群描述时，同步更新缓存和数据库中的群数据
                            newText = descEdit.getText().toString().trim();
                            // Updates the cached group keyed by the device group id and the
                            // groupDesc column of this user's stored row. Name saves skip this
                            // step and only return the text.
                            AppApplication.hardwareCache.get(group.getDeviceGroup().getGroupId()).setDescription(newText);
                            HwGroupDao.getInstance(HwGroupEditActivity.this).updateGroup(new String[]{"groupDesc"}, new String[]{newText}, group.getDeviceGroup().getGroupId(), AppApplication.currentUser.getUserId());
                        }
                        // The new text travels under the key "editType", which
                        // HwGroupIntroduceActivity reads for request codes 201 and 202. An empty
                        // description comes back as "" and that caller substitutes its
                        // placeholder.
                        intent.putExtra("editType", newText);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;

            default:
                break;
        }
    }

    private void initViews() {
        backButton = (Button) this.findViewById(R.id.btn_group_edit_back);
        TextView centerText = (TextView) this.findViewById(R.id.tv_group_edit_title);
        rightButton = (TextView) this.findViewById(R.id.tv_group_edit_right);

        TextView descTitle = (TextView) this.findViewById(R.id.tv_group_edit_desc);
        titleEdit = (ClearEditText) this.findViewById(R.id.edt_group_edit_title);
        LinearLayout descLayout = (LinearLayout) this.findViewById(R.id.linear_group_edit);
        descEdit = (EditText) this.findViewById(R.id.edt_group_edit_desc);
        numberText = (TextView) this.findViewById(R.id.tv_group_edit_number);

        groupApi = new ShareVoicePresenter(this);
        // editType drives the whole screen: "群组名称" edits the name, and any other value edits the
        // description. Both the header and the field label show it verbatim.
        editType = this.getIntent().getStringExtra("editType");
        loadingDialog = new LoadingDialog(this, false);
        loadingDialog.setMessage("正在修改...");
        group = (Group) getIntent().getSerializableExtra("group");
        centerText.setText(editType);
        descTitle.setText(editType);
        if (editType.equals("群组名称")) {
            titleEdit.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.GONE);
            titleEdit.setText(group.getGroupName());
        } else {
            titleEdit.setVisibility(View.GONE);
            descLayout.setVisibility(View.VISIBLE);

            // "该群暂无描述" is the placeholder HwGroupIntroduceActivity stores for an empty
            // description, so it is not copied into the field as real text.
            if (!group.getDeviceGroup().getDescription().equals("该群暂无描述")) {
                descEdit.setText(group.getDeviceGroup().getDescription());
            }

            // The counter starts at the stored description's length, e.g. a 20-character
            // description shows "20/60".
            if (!TextUtils.isEmpty(group.getDeviceGroup().getDescription())) {
                descLength = group.getDeviceGroup().getDescription().length();
                numberText.setText(descLength + "/60");
            } else {
                numberText.setText("0/60");
            }
        }
    }

}
