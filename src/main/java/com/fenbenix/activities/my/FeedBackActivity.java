/*
 * Lets the user send a feedback text with an optional contact, built into a FeedBackReq and sent
 * through SessionManager. Network callbacks and the reply parsing thread report to messageHandler.
 * messageHandler closes the loading dialog, finishes the screen on 200 and otherwise shows the
 * message carried in obj. The submit button is enabled only while the text field has content.
 */
package com.fenbenix.activities.my;

import Jjd.messagePush.vo.user.req.FeedBackReq;
import Jjd.messagePush.vo.user.resp.FeedBackResp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.StatusBarUtils;

import java.io.IOException;

public class FeedBackActivity extends Activity{
	private EditText contentEdit;
	private EditText contactEdit;
	private ImageView submitButton;
	private LoadingDialog loadingDialog;
	/**
	 * Shared by onError and the reply thread to build the message before it is posted.
	 */
	Message pendingMessage;
	/**
	 * Created as a field of the activity, so it handles messages on the main thread. Every message
	 * first closes the loading dialog. Code 100 comes from onConnected and only closes the dialog,
	 * and any code other than 100 or 200 shows obj as a toast.
	 */
	private Handler messageHandler = new Handler(){
		public void handleMessage(Message msg){
			if(loadingDialog != null){
				loadingDialog.dismiss();
			}
			switch(msg.what){
			case 100:
				break;
			case 200:
				ToastUtil.show(FeedBackActivity.this, "提交成功,谢谢你的宝贵意见!");
				FeedBackActivity.this.finish();
				break;
			default:
				String message = (String) msg.obj;
				ToastUtil.show(FeedBackActivity.this,message);
				break;
			}
			super.handleMessage(msg);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_settings_problemreaction);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		loadingDialog = new LoadingDialog(FeedBackActivity.this);
		contentEdit = (EditText) findViewById(R.id.et_problemcontent);
		submitButton = (ImageView) findViewById(R.id.btn_problemsubmit);
		contactEdit = (EditText) this.findViewById(R.id.et_contact);
		submitButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				submitFeedback();
			}
		});
		contentEdit.addTextChangedListener(new TextWatcher(){
			private CharSequence currentText;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				currentText = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// currentText was stored by onTextChanged, and the button image and enabled state
				// follow whether it is empty.
				if(currentText.length() > 0){
					submitButton.setEnabled(true);
					submitButton.setImageResource(R.drawable.btn_problemsend_normal);
				}else{
					submitButton.setEnabled(false);
					submitButton.setImageResource(R.drawable.btn_problemsend_enable);
				}
			}
			
		});
		findViewById(R.id.btn_problemback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        });
		super.onCreate(savedInstanceState);
	}
	/**提交用户反馈*/
	public void submitFeedback(){
		
		if(TextUtils.isEmpty(contentEdit.getText())){
			ToastUtil.show(FeedBackActivity.this,"请输入问题或建议！");
		}else{
			String content = contentEdit.getText().toString().trim();
			String contact = "";
			if(!TextUtils.isEmpty(contactEdit.getText())){
				// The contact stays an empty string when the field is left blank.
				contact = contactEdit.getText().toString();
			}
				if (loadingDialog != null) {
					loadingDialog.setMessage("正在提交中");
					loadingDialog.show();
				}
				/**请求网络提交反馈*/
				FeedBackReq feedBackReq = new FeedBackReq.Builder().userId(AppApplication.currentUser.getUserId())
						.content(content).contact(contact).type(1L).build();
				// The reply is handled only if its frame carries this same message type number;
				// see handleFeedbackResult.
				SessionManager.getInstance(this).sendBytes(-268111850,feedBackReq.toByteArray(), new MessageCallback() {
					
					@Override
					public void onConnected() {
						if(messageHandler != null){
							messageHandler.sendEmptyMessage(100);
						}
					}
					
					@Override
					public void onMessage(Frame frame) {
						handleFeedbackResult(frame);
					}

					@Override
					public void onError(int state) {
						if(messageHandler != null){
							pendingMessage = messageHandler.obtainMessage();
							pendingMessage.what = state;
							// Only states 503, 504 and 501 get a text from resources; any other
							// state is posted with no text.
							if(state == 503){
								pendingMessage.obj = getResources().getString(R.string.overTime);
							}else if(state == 504){
								pendingMessage.obj = getResources().getString(R.string.noNetwork);
							}else if(state == 501){
								pendingMessage.obj = getResources().getString(R.string.connectFail);
							}
							messageHandler.sendMessage(pendingMessage);
						}
					}
				});
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**提交意见反馈返回*/
	private void handleFeedbackResult(final Frame frame) {
		// The reply is parsed on a new thread, and its result is passed to messageHandler. State
		// 200 posts code 200. Any other state is posted as the message code with the server's msg
		// as text; for example, state 400 shows that msg. A parse IOException is only printed, so
		// nothing is posted and the loading dialog stays open.
		if (frame != null) {
			new Thread(){
				public void run(){
					try {
						int msgType = frame.getMsgType();
						if (msgType == -268111850) {
							FeedBackResp feedBackResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), FeedBackResp.class);
							long state = feedBackResp.state;
							if(state == 200){
								if(messageHandler != null)
									messageHandler.sendEmptyMessage(200);
							}else{
								String message = feedBackResp.msg;
								if(messageHandler != null){
									pendingMessage = messageHandler.obtainMessage();
									pendingMessage.what = (int)state;
									pendingMessage.obj = message;
									messageHandler.sendMessage(pendingMessage);
								}
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}		
				}
			}.start();
		}
	}

	

}
