/*
 * Confirms the phone number from the cellPhone extra by having SMSSDK text a code and then
 * checking the code the user types. The send button asks SMSSDK for a code. Results go through
 * smsEventHandler to handler, where a successful send starts a 90-second countDownTimer and
 * enables the finish button. The finish button submits the typed code. A verified code leads to
 * the set-password screen when dataFrom is "password" and to the set-phone-number screen
 * otherwise. codeSent decides whether leaving asks for confirmation first.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.login.AuthView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting_SafeValidateActivity extends Activity implements View.OnClickListener, AuthView {

	private Button backButton,	//返回按钮
	finishButton ,	//下一步按钮
	sendCodeButton;	//发送短信，方回调函数获得验证码
	private TextView phoneView;//手机号
	private EditText codeEditText;//验证码
	/**
	 * Set as soon as a code is requested and cleared on any SDK error result; while it is true,
	 * confirmExit asks before closing.
	 */
	private boolean codeSent;//验证码是否已经发送
	/**
	 * Becomes true only after a successful submit; once set, finish clicks no longer resubmit.
	 */
	private boolean codeVerified;//是否已验证

	/**
	 * Length of the resend lockout; the timer ticks once every 1000 ms.
	 */
	private final int timeoutMillis = 90 * 1000;//计时时间
	/**
	 * Decremented on each tick and reset to 90 in handler; the button label uses
	 * millisUntilFinished instead of this value.
	 */
	private int secondsLeft = 90;//计时秒数
	private final String countryCode ="86";//国家代码
	private final int msgError = 1;// 错误消息
	private final int msgCodeSent = 4;// 验证码已发送
	private final int countdownSeconds = 300;
	private final int msgVerified = 5;// 验证通过
	private CountDownTimer countDownTimer;
	private String phoneNumber;
	/**
	 * Read as a String extra; only the exact value "password" selects the password branch in
	 * handler.
	 */
	private String dataFrom;
	private Intent intent;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_safevalidate_main);

		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		loadingDialog = new LoadingDialog(this);// 进度条
		intent = getIntent();
		phoneNumber = intent.getStringExtra("cellPhone");//手机号
		dataFrom = intent.getStringExtra("dataFrom");//来源
		// A missing extra becomes an empty string, so the masking below and the SDK calls never
		// receive null.
		if(phoneNumber ==null){
			phoneNumber = "";
		}

		phoneView = (TextView) findViewById(R.id.tv_phone);
		// Masks the middle four digits of an 11-digit run, so 13812345678 shows as +138****5678; a
		// number without 11 digits in a row is shown unmasked.
		phoneView.setText("+"+phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));//手机号加*
		backButton = (Button) findViewById(R.id.btn_registerFirst_back);//返回按钮
		backButton.setOnClickListener(this);
		sendCodeButton = (Button) findViewById(R.id.btn_registerFirst_sendProvingCode);//发送短信验证按钮
		sendCodeButton.setOnClickListener(this);
		finishButton = (Button) findViewById(R.id.btn_registerFirst_finish); // 下一步按钮
		finishButton.setOnClickListener(this);
		codeEditText = (EditText) findViewById(R.id.et_registerFirst_provingCode);//验证码

		// Registered before any click can start an SDK request; onDestroy unregisters it.
		SMSSDK.registerEventHandler(smsEventHandler);
		
		countDownTimer = new CountDownTimer(timeoutMillis, 1000) {			//计时器
			@Override
			public void onTick(long millisUntilFinished) {
					secondsLeft--;
					// Shows whole seconds by integer division of millisUntilFinished, for example
					// 45300 ms gives "45 秒".
					sendCodeButton.setText(millisUntilFinished/1000 + " 秒");
			}

			@Override
			public void onFinish() {
				// Once time runs out, the finish button is disabled and the send button is usable
				// again, so the user has to request a new code before submitting.
				finishButton.setEnabled(false);
				finishButton.setTextColor(getResources().getColor(R.color.hoary));//变成灰色 不能点击
				sendCodeButton.setEnabled(true);
				sendCodeButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));//字体颜色改回 重新发送验证码
				sendCodeButton.setText("重新发送验证码");
				sendCodeButton.setTextColor(getResources().getColor(R.color.text_lblack_999999));//全部改灰色
			}
		};
		
		super.onCreate(savedInstanceState);
	}

	/**
	 * The AuthView methods do nothing; this screen reports progress and errors through
	 * loadingDialog and handler.
	 */
	@Override
	public void onComplete() {

	}

	@Override
	public void showError(String error) {

	}

	@Override
	public void showLoading() {

	}

	//点击事件的监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_registerFirst_back:
			confirmExit();
			break;
		case R.id.btn_registerFirst_sendProvingCode://发送短信验证码
			
			// Without a network the click does nothing: no dialog, no request, and codeSent stays
			// unchanged.
			if (NetworkUtil2.isNetworkAvailable(this)) {

				if(loadingDialog!=null){
					loadingDialog.setMessage("正在获取验证信息");
					loadingDialog.show();//显示进度条
				}
				// Set before the result is known; an SDK error clears it again.
				codeSent = true;
				
				SMSSDK.getVerificationCode(countryCode, phoneNumber);
			}
			break;
		case R.id.btn_registerFirst_finish: // 完成
			if(TextUtils.isEmpty(codeEditText.getText())){//判断验证码
				ToastUtil.show(Setting_SafeValidateActivity.this, "验证码不能为空哦");
				return;
			}
			// After a successful verification, further finish clicks do nothing.
			if (!codeVerified) {
				if (TextUtils.isEmpty(codeEditText.getText())) {
					ToastUtil.show(Setting_SafeValidateActivity.this, "验证码不能为空哦");
					return;
				}
				String code = codeEditText.getText().toString().trim();//验证码
					if (NetworkUtil2.isNetworkAvailable(this)) {
						if(loadingDialog!=null){
							loadingDialog.setMessage("正在验证");
							loadingDialog.show();
						}
						// The result comes back to smsEventHandler as
						// EVENT_SUBMIT_VERIFICATION_CODE.
						SMSSDK.submitVerificationCode("86", phoneNumber, code);
					}
			}

			break;
		default:
			break;
		}
	}

	//退出确认
	private void confirmExit() {
		// Without a sent code the screen closes at once; otherwise the dialog's confirm closes it.
		if(codeSent){
			final PublicConfirmDialog dialog = new PublicConfirmDialog(this);
			dialog.setTitleText("提示");
			dialog.setMessageText("验证码信息可能略有延迟，确定取消？");
			dialog.setConfirmListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					finish();
				}
			});
			dialog.show();
		}else{
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled by confirmExit; the method returns false for every key and does not call
		// super.
		if(keyCode == KeyEvent.KEYCODE_BACK){//退出监听
			confirmExit();
		}
		return false;
	}
	

	private EventHandler smsEventHandler = new EventHandler() {		//提交验证码事件监听类
		public void afterEvent(int event, int result, Object data) {

			// Every SDK event, success or error, closes the loading dialog before the result is
			// sorted.
			if(loadingDialog!=null){
				loadingDialog.dismiss();
			}
			if (result == SMSSDK.RESULT_COMPLETE) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功
					if (countDownTimer != null) {
						// The resend countdown stops as soon as verification succeeds; handler
						// cancels it again.
						countDownTimer.cancel();
					}
					
					if(handler!=null){
						handler.sendEmptyMessage(msgVerified);
					}
				}else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {// 服务器验证码发送成功
					if (handler != null) {
						handler.sendEmptyMessage(msgCodeSent);
					}
				}
			} else if (result == SMSSDK.RESULT_ERROR) {
				// Any error, whether on sending or on submitting, lets the user leave without the
				// confirmation dialog.
				codeSent = false;
				if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					// 发送短信失败
					if (handler != null) {
						Message message = handler.obtainMessage();
						message.what = msgError;
						Throwable throwable = (Throwable) data;
						String status = "";
						try {
							JSONObject obj = new JSONObject(
									throwable.getMessage());
							status = obj.optString("status");
							if (status.equals("477")) {
								message.obj = "当前手机号发送短信的数量超过限额";
							} else if (status.equals("462")) {
								message.obj = "每分钟发送次数超限";
							} else {
								message.obj = "请求失败，请稍后重试！";
							}
						} catch (JSONException e) {
							// When the message is not JSON, obj stays null, so handler shows no
							// toast.
							e.printStackTrace();
						}

						handler.sendMessage(message);

					}
				} else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					// 验证输入错误
					if (handler != null) {
						Message message = handler.obtainMessage();
						message.what = msgError;
						message.obj = "验证码输入不正确哦";
						handler.sendMessage(message);
					}
				}
			} else {
				// Uses the detail text from the throwable's JSON when it is present; an empty
				// detail sends a message with no text.
				if (handler != null) {
					try {
						Throwable throwable = (Throwable) data;

						throwable.printStackTrace();
						JSONObject object = new JSONObject(
								throwable.getMessage());
						String des = object.optString("detail");
						Message message = handler.obtainMessage();
						message.what = msgError;
						if (!TextUtils.isEmpty(des)) {
							message.obj = des;
						}
						handler.sendMessage(message);
					} catch (JSONException e) {

					}
				}
			}
		}
	};

	/**
	 * Built while the activity is constructed, so the view updates below run on that thread.
	 */
	private Handler handler = new Handler() {//处理短信回调结果

		public void handleMessage(android.os.Message msg) {
			if(loadingDialog!=null){
				loadingDialog.dismiss();
			}
			switch (msg.what) {
			case msgError:
				String str = (String) msg.obj;
				if (str != null && str.length() > 0) {
					ToastUtil.show(Setting_SafeValidateActivity.this, str);
				}
				break;
			case msgCodeSent:	//发送验证码
				// The send button is locked and greyed out until the countdown finishes; the
				// finish button is enabled at this point.
				sendCodeButton.setEnabled(false);
				ToastUtil.show(Setting_SafeValidateActivity.this, "申请成功！请留意短信信息");
				sendCodeButton.setTextColor(getResources().getColor(R.color.text_lblack_999999));//按钮用灰色覆盖
				// 90 * 1000 / 1000 = 90, matching the timer length.
				secondsLeft = timeoutMillis/1000;
				countDownTimer.start();//开始计时

				finishButton.setEnabled(true);
				break;
			case msgVerified:	//已验证
				if(countDownTimer != null){
					countDownTimer.cancel();
				}
				codeVerified = true;
				codeEditText.setEnabled(false);
				sendCodeButton.setEnabled(false);
				// The password branch leaves this screen open under the password screen; the other
				// branch finishes it.
				if("password".equals(dataFrom)){ 		//如果是修改密码
					Intent i = new Intent(Setting_SafeValidateActivity.this,Setting_SetPasswordActivity.class);
					i.putExtra("dataFrom",1);// 1：修改密码（设置密码页按整数读取）
					i.putExtra("cellPhone", phoneNumber);
					startActivity(i);
				}else{
					Intent intent = new Intent(Setting_SafeValidateActivity.this,Setting_SetPhoneNumActivity.class);
					intent.putExtra("cellPhone", phoneNumber);
					startActivity(intent);
					finish();
				}
				break;
				
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};
	
	@Override
	protected void onDestroy() {
		// Cancelling the timer stops onTick and onFinish from touching views after destroy, and
		// unregistering stops SDK callbacks.
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		SMSSDK.unregisterEventHandler(smsEventHandler);
		super.onDestroy();
	}
}
