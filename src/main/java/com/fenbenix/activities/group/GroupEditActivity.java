/*
 * Lets the user edit either a group's name or its description, with the mode chosen by the
 * "editType" string extra and the Group read from the "group" extra. One text watcher serves both
 * fields: it updates the character counter and enables the right-hand save view only when the text
 * differs from the stored value and fits the length limits. Tapping that view writes the trimmed
 * text into the Group and sends it through editGroup. On success the new text goes back to the
 * caller under the "editType" key with RESULT_OK.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.fenbenix.customview.ClearEditText;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.contract.ShareTaskProxy;
import com.fenbenix.callbacks.ErrorCallback;
import com.fenbenix.util.StatusBarUtils;

/**
 * ClassName: GroupEditActivity
 * Description: 编辑群组名称、描述界面
 */
public class GroupEditActivity extends Activity implements OnClickListener {
	
	private Button backButton;
	private TextView rightButton;
	private ClearEditText titleEdit;
	private TextView countText;
	private EditText descEdit;
	private LoadingDialog loadingDialog;
	private ShareTaskProxy groupService;
	
	/**
	 * "群组名称" selects name mode and any other value selects description mode; it is compared with
	 * equals, so the extra must be present.
	 */
	private String editType;
	
	/**
	 * Set only from the stored description's length, to seed the counter before any typing.
	 */
	private int descLength;
	
	private Group group;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_edit);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// Views and extras are set up before the listeners are bound, because the watcher reads
		// editType and group on every change.
		initViews();
		bindListeners();
	}
	
	/**
	 * 功能: 添加监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		titleEdit.addTextChangedListener(textWatcher);
		descEdit.addTextChangedListener(textWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_group_edit_back:
			// 返回按钮
			finish();
			break;
		case R.id.tv_group_edit_right:
			// Only the field for the current mode is overwritten; the other keeps its value from
			// the extra.
			if (editType.equals("群组名称")) {
				group.setGroupName(titleEdit.getText().toString().trim());
			} else {
				group.setGroupDesc(descEdit.getText().toString().trim());
			}
			groupService.editGroup(group, null, 0, new ErrorCallback() {

				@Override
				public void onComplete() {
					loadingDialog.cancel();
					Intent intent = new Intent();
					String newText;
					if (editType.equals("群组名称")) {
						newText = titleEdit.getText().toString().trim();
					} else {
						newText = descEdit.getText().toString().trim();
					}
					// The key is "editType" but the value is the new trimmed text, which
					// GroupIntroduceActivity reads back under the same key.
					intent.putExtra("editType", newText);
					setResult(RESULT_OK, intent);
					finish();
				}

				@Override
				public void onError(String message) {
					// On failure the screen stays open, and the Group already holds the edited
					// value.
					loadingDialog.cancel();
					Toast.makeText(GroupEditActivity.this, message, Toast.LENGTH_SHORT)
							.show();
				}
				
			});
			break;

		default:
			break;
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {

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
			// The defaults are the name limits of 2 to 12 characters; description mode replaces
			// them with 0 to 60 and shows no toasts.
			int minLength = 2;
			int maxLength = 12;
			if (editType.equals("群组描述")) {
				countText.setText(s.length() + "/60");
				minLength = 0;
				maxLength = 60;
			} else {
				// These toasts repeat on every change while the length is out of range, but they
				// never stop typing. For example, a 13-character name shows the too-long toast and
				// a 1-character name shows the too-short one.
				if (s.length() > 12) {
					ToastUtil.showToast(GroupEditActivity.this, "群组名称不能超过12个字哦");
				} else if (s.length() < 2) {
					ToastUtil.showToast(GroupEditActivity.this, "群组名称不能少于2个字哦");
				}
			}
			if (editType.equals("群组描述")) {
				// There is no minimum here, so clearing a description to empty can be saved. The
				// comparison uses trimmed text while the length check uses the raw text. For
				// example, with stored "abc", typing "abc " leaves the view disabled.
				if (group.getGroupDesc().equals(descEdit.getText().toString().trim())
						|| s.length() > maxLength) {
					rightButton.setEnabled(false);
					rightButton.setAlpha(0.4f);
				} else {
					rightButton.setEnabled(true);
					rightButton.setAlpha(1.0f);
				}
			} else {
				// With stored name "Team", the text "Teams" (5 chars) enables the view, while "T"
				// (1 char) or "Team" disables it.
				if (group.getGroupName().equals(titleEdit.getText().toString().trim())
						|| s.length() > maxLength || s.length() < minLength) {
					rightButton.setEnabled(false);
					rightButton.setAlpha(0.4f);
				} else {
					rightButton.setEnabled(true);
					rightButton.setAlpha(1.0f);
				}
			}
		}
	};
	
	/**
	 * 功能:初始化界面
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_group_edit_back);
		TextView titleTextView = (TextView) findViewById(R.id.tv_group_edit_title);
		rightButton = (TextView) findViewById(R.id.tv_group_edit_right);
		TextView descTextView = (TextView) findViewById(R.id.tv_group_edit_desc);
		titleEdit = (ClearEditText) findViewById(R.id.edt_group_edit_title);
		LinearLayout descLinearLayout = (LinearLayout) findViewById(R.id.linear_group_edit);
		descEdit = (EditText) findViewById(R.id.edt_group_edit_desc);
		countText = (TextView) findViewById(R.id.tv_group_edit_number);
		groupService = new ShareTaskProxy(this);
		
		editType = getIntent().getStringExtra("editType");
		loadingDialog = new LoadingDialog(this, false);
		loadingDialog.setMessage("正在修改...");
		group = (Group) getIntent().getSerializableExtra("group");
		titleTextView.setText(editType);
		descTextView.setText(editType);
		// The listeners are attached only after this method, so these setText calls do not run the
		// watcher. The save view keeps its layout state until the first edit.
		if (editType.equals("群组名称")) {
			titleEdit.setVisibility(View.VISIBLE);
			descLinearLayout.setVisibility(View.GONE);
			titleEdit.setText(group.getGroupName());
		} else {
			titleEdit.setVisibility(View.GONE);
			descLinearLayout.setVisibility(View.VISIBLE);
			// The placeholder that GroupIntroduceActivity stores for an empty description is not
			// copied into the field, so the user starts from an empty box.
			if (!group.getGroupDesc().equals("该群暂无描述")) {
				descEdit.setText(group.getGroupDesc());
			}
			// The counter starts from the stored description's length; for example, a 15-character
			// description shows "15/60".
			if (!TextUtils.isEmpty(group.getGroupDesc())) {
				descLength = group.getGroupDesc().length();
				countText.setText(descLength + "/60");
			} else {
				countText.setText("0/60");
			}
		}
	}

}
