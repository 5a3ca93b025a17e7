/*
 * Second registration step: takes the phone number from the "cellPhone" extra and collects
 * nickname, password and repeated password for RegisterFormPresenter.register. The presenter
 * answers through the FormView callbacks. showLoading shows a dialog, and showError toasts a
 * message and shakes the field chosen by its type. onComplete opens RegisterActivity_Third and
 * closes this screen. The clause button opens RegisterAgreementActivity with type 0.
 */
package com.fenbenix.activities.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.login.FormView;
import com.fenbenix.account.login.RegisterFormPresenter;
import com.fenbenix.customview.ClearEditText;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.StatusBarUtils;

public class RegisterActivity_Two extends Activity implements OnClickListener, FormView  {

	private String phone;
	/**
	 * Holds the launching intent until the phone number is read, then is reused for each intent
	 * this screen starts.
	 */
	private Intent intent;
	
	private ClearEditText passwordEdit;
	private ClearEditText rePasswordEdit;
	private ClearEditText nicknameEdit;
	private Button clauseButton;
	private Button finishButton;
	private Button backButton;
	private RegisterFormPresenter presenter;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registertwo_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		initViews();
		
		bindListeners();
	}
	
	
	private void bindListeners() {
		backButton.setOnClickListener(this);
		clauseButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
	}


	private void initViews() {
		nicknameEdit = (ClearEditText) findViewById(R.id.edt_registerSecond_nickname);
		passwordEdit = (ClearEditText) findViewById(R.id.edt_registerSecond_pwd);
		backButton = (Button) findViewById(R.id.btn_registerSecond_back);
		rePasswordEdit = (ClearEditText) findViewById(R.id.edt_registerSecond_rePwd);
		clauseButton = (Button) findViewById(R.id.btn_registerSecond_clauseShow);
		finishButton = (Button) findViewById(R.id.btn_registerSecond_finish);
		loadingDialog = new LoadingDialog(this);
		presenter = new RegisterFormPresenter(this);
		// The phone number is read here once, before onClick or onComplete replace the intent
		// field, so later reassignments cannot lose it.
		intent = getIntent();
		// 第一步验证过的手机号
		phone = intent.getStringExtra("cellPhone");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_registerSecond_back: // 返回销毁
			finish();
			break;
			
		case R.id.btn_registerSecond_clauseShow: // 显示协议
			intent = new Intent();
			intent.putExtra("type", 0);
			intent.setClass(RegisterActivity_Two.this, RegisterAgreementActivity.class);
			startActivity(intent);
			break;
			
		case R.id.btn_registerSecond_finish: // 完成注册
			// All three fields are trimmed before they reach the presenter, passwords included, so
			// leading and trailing spaces are never part of them.
			String nickname = nicknameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			String rePassword = rePasswordEdit.getText().toString().trim();
			// Validation happens in the presenter, which reports back through showError or
			// onComplete.
			presenter.register(phone, nickname, password, rePassword, this);
			break;
			
		default:
			break;
		}
	}

	@Override
	public void onComplete() {
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		// No extras are passed on; the next step reads the user from application state instead.
		intent = new Intent();
		intent.setClass(RegisterActivity_Two.this, RegisterActivity_Third.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void showError(String message, int type) {
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		ToastUtil.show(this, message);
		// type picks the field to shake: 1 nickname, 2 password, 3 repeated password; any other
		// value only shows the toast.
		switch (type) {
		case 1:
			this.nicknameEdit.shake();
			break;
		case 2:
			this.passwordEdit.shake();
			break;
		case 3:
			this.rePasswordEdit.shake();
			break;
		default:
			break;
		}
	}

	@Override
	public void showLoading() {
		if(loadingDialog != null){
			loadingDialog.setMessage("\u6b63\u5728\u5904\u7406\u4e2d");
			loadingDialog.show();
		}
	}
}
