package com.fenbenix.activities;

import Jjd.messagePush.vo.voice.req.RepostVoiceReq;
import Jjd.messagePush.vo.voice.resp.RepostVoiceResp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

/**
 * 转发声音到个人动态,可附带一段转发语
 */
public class PlayAudio_AudioForwardPublishActivity extends Activity implements View.OnClickListener {

	private Audio audio;
	private EditText contentInput;
	private TextView countText;
	private LoadingDialog loadingDialog;

	/**
	 * msg.obj 是服务器的回复,null 表示请求失败
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is closed before either outcome, including a null reply.
			loadingDialog.dismiss();
			RepostVoiceResp resp = (RepostVoiceResp) msg.obj;
			// Only state 200 counts as success and closes the page. Otherwise the server's msg is
			// shown, or a generic failure text when there is none.
			if (resp != null && resp.state == 200) {
				ToastUtil.show(PlayAudio_AudioForwardPublishActivity.this, "转发成功");
				finish();
			} else {
				ToastUtil.show(PlayAudio_AudioForwardPublishActivity.this, resp != null && resp.msg != null ? resp.msg : "转发失败");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_forward_publish);
		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
		// The "audio" extra must be present, because its fields are read below without a null
		// check.
		audio = (Audio) getIntent().getSerializableExtra("audio");
		loadingDialog = new LoadingDialog(this);

		((Button) findViewById(R.id.btn_forwardback)).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_forwardsend)).setOnClickListener(this);
		contentInput = (EditText) findViewById(R.id.et_forwardcontent);
		countText = (TextView) findViewById(R.id.tv_forwardcount);
		contentInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the current length against 140. This watcher does not limit the input.
				countText.setText(s.length() + "/140");
			}
		});
		((TextView) findViewById(R.id.tv_forwardnickname)).setText(audio.getNickname());
		((TextView) findViewById(R.id.tv_forwardvoicename)).setText(audio.getVoiceName());
		ImageView pictureImage = (ImageView) findViewById(R.id.iv_forwardpicture);
		// Prefers the first small picture, then the audio image. If neither exists, no image is
		// loaded.
		if (audio.getSmallPics() != null && audio.getSmallPics().size() > 0) {
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(audio.getSmallPics().get(0)), pictureImage);
		} else if (audio.getAudioImage() != null) {
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(audio.getAudioImage()), pictureImage);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_forwardback:
			finish();
			break;
		case R.id.tv_forwardsend:
			// The comment is trimmed, and an empty one is sent as it is.
			repost(contentInput.getText().toString().trim());
			break;
		}
	}

	private void repost(String comment) {
		loadingDialog.setMessage("正在转发...");
		loadingDialog.show();
		// The request's voiceType is filled from the audio's popularity.
		RepostVoiceReq req = new RepostVoiceReq.Builder()
				.userId(AppApplication.currentUser.getUserId())
				.voiceId(audio.getVoiceId())
				.forwardComment(comment)
				.voiceType(audio.getPopularity())
				.build();
		// Both the reply and the error path post to the handler, so the UI work runs on the main
		// thread.
		SessionManager.getInstance(this).sendBytes(-268046331, req.toByteArray(), new MessageCallback() {
			@Override
			public void onConnected() {
			}

			@Override
			public void onMessage(Frame frame) {
				// A parse failure leaves resp null, which the handler treats as a failed repost.
				RepostVoiceResp resp = null;
				try {
					resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), RepostVoiceResp.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				handler.sendMessage(handler.obtainMessage(0, resp));
			}

			@Override
			public void onError3(int error) {
				handler.sendMessage(handler.obtainMessage(0, null));
			}
		});
	}
}
