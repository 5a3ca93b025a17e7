/*
 * Collects a new phone number, checks it on the device and with the account service, and then asks
 * SMSSDK to text a verification code to it. A click on the bind button runs isPhoneValid and then
 * accountApi.checkNumber. Only a number reported as not existing reaches
 * SMSSDK.getVerificationCode. SDK results arrive in smsEventHandler, which turns them into
 * messages for handler. handler closes the loading dialog and, once the code is sent, opens
 * Setting_VerifyPhone_activity with the number, dataFrom and isThird. When isThird is set, leaving
 * goes to MainPagerActivity instead of just closing.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.AccountVerifier;
import com.fenbenix.account.login.CheckCallback;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入要更改或绑定的手机号的界面
 *
 */
public class Setting_BindingPhone_OneActivity extends Activity implements View.OnClickListener {

	private Button backButton, //返回按钮
	bindButton;//验证按钮
	private TextView titleView, //标题
	 nextBindView, //下次绑定
	 alertOneView, //提示一
	 alertTwoView;//提示二
	private EditText phoneEditText;//输入要注册的手机号码
	private String phoneNumber;//手机号
	/**
	 * Sent to SMSSDK together with phoneNumber; isPhoneValid only lets through 11-digit numbers
	 * starting with 13, 15, 17 or 18.
	 */
	private String countryCode ="86"; 
	/**
	 * These what codes are shared by smsEventHandler, which sets them, and handler, which switches
	 * on them; handler acts on msgError and msgCodeSent only.
	 */
	private final int msgError = 1;// 错误消息
	private final int msgCodeSent = 4;// 验证码已发送
	private final int countdownSeconds = 300;
	private final int msgVerified = 5;// 验证通过
	private LoadingDialog loadingDialog;//进度条
	/**
	 * Origin code from the dataFrom extra, -1 when absent; a value of 3 is changed to 4 before it
	 * is forwarded to the verify screen.
	 */
	private int dataFrom;//从哪儿来
	/**
	 * From the isThird extra; when true, the skip link is shown and every exit goes to
	 * MainPagerActivity instead of back.
	 */
	private boolean isThird;
	private AccountVerifier accountApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_bindphone_one);
		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
		// The SDK is set up and smsEventHandler registered here, before any click can request a
		// code; onDestroy unregisters it.
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		SMSSDK.registerEventHandler(smsEventHandler);
		loadingDialog = new LoadingDialog(this);// 进度条
		accountApi = new AccountVerifier(this);
		findViews();
		readIntentExtras();
		bindListeners();
	}

	/**
	 * 注册事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		bindButton.setOnClickListener(this);
		nextBindView.setOnClickListener(this);
	}

	/**
	 * 读取上一个界面的intent数据
	 */
	private void readIntentExtras() {
		dataFrom = getIntent().getIntExtra("dataFrom",-1);
		isThird = getIntent().getBooleanExtra("isThird",false);
		nextBindView.setVisibility(!isThird ? View.GONE : View.VISIBLE);
	}

	private void findViews() {
		nextBindView = (TextView) findViewById(R.id.tv_bindphone_nextbind);
		titleView = (TextView) findViewById(R.id.tv_dataTitle);//标题
		backButton = (Button) findViewById(R.id.btn_bindphone_back);//返回按钮
		alertOneView = (TextView) findViewById(R.id.tv_alert_one);//提示
		alertTwoView = (TextView) findViewById(R.id.tv_alert_two);//提示
		phoneEditText = (EditText) findViewById(R.id.et_bindphone_phone);//输入手机号码
		bindButton = (Button) findViewById(R.id.btn_bindphone_position);//确认按钮
	}
	
	@Override
	public void onBackPressed() {
		// For isThird callers, back sets AppUtils.isSyncing, finishes the LoginActivity instance
		// if one is still open, opens the main pager and finishes this screen; other callers only
		// finish.
		if(isThird){
			Intent intent2 = new Intent();
			AppUtils.isSyncing = true;
			intent2.setClass(this, MainPagerActivity.class);
			if (LoginActivity.instance != null)
				LoginActivity.instance.finish();
			startActivity(intent2);
			finish();
		} else {
			finish();
		}
	}

	//点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bindphone_back:
			// Same exit path as onBackPressed.
			if(isThird){
				Intent intent2 = new Intent();
				AppUtils.isSyncing = true;
				intent2.setClass(this, MainPagerActivity.class);
				if (LoginActivity.instance != null)
					LoginActivity.instance.finish();
				startActivity(intent2);
				finish();
			} else {
				finish();
			}
			break;
		case R.id.btn_bindphone_position://确认绑定手机号
			// The dialog is shown before any check, so every early exit below has to dismiss it
			// again.
			if(loadingDialog!=null){
				loadingDialog.show();
			}
			// Kept in the field because isPhoneValid and the SMS request both read the trimmed
			// value from there.
			phoneNumber = phoneEditText.getText().toString().trim();//绑定号
			if (TextUtils.isEmpty(phoneNumber)) {
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
				Toast.makeText(
						Setting_BindingPhone_OneActivity.this,
						"手机号不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (isPhoneValid()) {
				// exists true ends the flow with the already-registered toast; false requests the
				// SMS code, and the loading dialog stays up until handler receives the SDK result.
				accountApi.checkNumber(phoneNumber, 1, new CheckCallback() {
					@Override
					public void onChecked(boolean exists) {
						if(exists){
							if(loadingDialog!=null){
								loadingDialog.dismiss();
							}
							Toast.makeText(Setting_BindingPhone_OneActivity.this, "该手机号已注册", Toast.LENGTH_SHORT).show();
						} else {
							//手机号未注册则发送短信
							if(dataFrom==3){
								// The value forwarded later is 4 in place of 3; handler repeats
								// the same check, which leaves 4 unchanged.
								dataFrom=4;
							}
							SMSSDK.getVerificationCode(countryCode, phoneNumber);
						}
					}

					// A failed check is passed to the handler, which closes the loading dialog and
					// shows a message.
					@Override
					public void onError(String error) {
						handler.sendMessage(handler.obtainMessage(msgError, "请求失败，请稍后重试！"));
					}
				});
			} else {
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
				Toast.makeText(
						Setting_BindingPhone_OneActivity.this,
						"请输入正确的手机号", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.tv_bindphone_nextbind:
			Intent intent2 = new Intent();
			AppUtils.isSyncing = true;
			intent2.setClass(this, MainPagerActivity.class);
			if (LoginActivity.instance != null)
				LoginActivity.instance.finish();
			startActivity(intent2);
			finish();
			break;
		default:
			break;
		}
	}
	
	//判断手机格式是否正确
		public boolean isPhoneValid(){
			// Whole-string match: a 1, then one of 3, 5, 7 or 8, then nine digits, 11 digits in
			// all. Example: 13812345678 passes, 12812345678 fails on the second digit and
			// 1381234567 fails on length.
			Pattern pattern = Pattern.compile("[1][3578]\\d{9}");
			Matcher matcher = pattern.matcher(phoneNumber);
			return matcher.matches();
		}

	/**
	 * Converts SDK callbacks into handler messages, so that dialog, toast and navigation work runs
	 * on the thread that created handler.
	 */
	private EventHandler smsEventHandler = new EventHandler() {		//获取短信注册手机事件监听类
		public void afterEvent(int event, int result, Object data) {

			if (result == SMSSDK.RESULT_COMPLETE) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功
					if (handler != null) {
						handler.sendEmptyMessage(msgVerified);
					}
				} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {// 服务器验证码发送成功
					if (handler != null) {
						handler.sendEmptyMessage(msgCodeSent);
					}
				}
			} else if (result == SMSSDK.RESULT_ERROR) {
				if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					// 发送短信失败
					if (handler != null) {
						// The toast text is chosen from the status field of the JSON carried in
						// the throwable's message: 477 gives the quota text, 462 the per-minute
						// text, and any other status the generic retry text.
						Message message = handler.obtainMessage();
						message.what = msgError;
						Throwable throwable = (Throwable) data;
						String status = "";
						try {
							JSONObject obj = new JSONObject(throwable.getMessage());
							status = obj.optString("status");
							if (status.equals("477")) {
								message.obj = "当前手机号发送短信的数量超过限额";
							} else if (status.equals("462")) {
								message.obj = "每分钟发送次数超限";
							} else {
								message.obj = "请求失败，请稍后重试！";
							}
						} catch (JSONException e) {
							// When the message is not JSON, obj stays null, so handler only closes
							// the loading dialog and shows no toast.
							e.printStackTrace();
						}

						handler.sendMessage(message);
					}

				} else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					//验证时输入验证码错误
					if (handler != null) {
						Message message = handler.obtainMessage();
						message.what = msgError;
						message.obj = "验证码输入不正确哦";
						handler.sendMessage(message);
					}
				}
			} else {
				// Any other result: the detail field of the throwable's JSON becomes the toast
				// text when it is not empty; an empty detail leaves obj null and no toast is
				// shown.
				if (handler != null) {
					try {
						Throwable throwable = (Throwable) data;

						throwable.printStackTrace();
						JSONObject object = new JSONObject(throwable.getMessage());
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
	 * Built while the activity is constructed, so handleMessage runs on that thread.
	 */
	private Handler handler = new Handler() {//处理短信回调结果

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			
			// Every message, of any kind, closes the loading dialog opened in onClick.
			if(loadingDialog!=null){
				loadingDialog.dismiss();
			}
			
			switch (msg.what) {
			case msgError:
				String str = (String) msg.obj;
				if (str != null && str.length() > 0) {
					ToastUtil.show(Setting_BindingPhone_OneActivity.this,
							str);
				}
				break;
			case msgCodeSent:	//验证码已发送
				ToastUtil.show(Setting_BindingPhone_OneActivity.this,
						"申请成功了，请留意短信哦");
				if(dataFrom==3){
					dataFrom=4;
				}
				// Read again from the edit text rather than taken from the value stored at click
				// time.
				phoneNumber = phoneEditText.getText().toString().trim();//绑定号
				Intent intent = new Intent(Setting_BindingPhone_OneActivity.this,
						Setting_VerifyPhone_activity.class);
				intent.putExtra("cellPhone", phoneNumber);
				intent.putExtra("dataFrom", dataFrom);
				intent.putExtra("isThird",isThird);
				startActivity(intent);
				// This screen is finished here, so going back from the verify screen does not
				// return to it.
				finish();
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this the SDK no longer calls smsEventHandler for an activity that is gone.
		SMSSDK.unregisterEventHandler(smsEventHandler);
	}

}
