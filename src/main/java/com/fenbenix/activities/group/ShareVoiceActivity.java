/*
 * Builds a screen for sharing one audio item, read from the "voice" extra, into the group from the
 * "group" extra, with an optional text message. initViews reads both extras, fills the header from
 * the audio's avatar, names, picture and live state, and creates ShareVoiceController. The share
 * button passes the group id, user id, audio and trimmed text to the controller, which reports
 * back through showProgress, onComplete and onError. On success the activity returns RESULT_OK and
 * closes; on error it stays open so the user can try again.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callbacks.ClearCallback;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.DeleteEmojiTextView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.contract.ShareVoiceController;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

public class ShareVoiceActivity extends Activity implements View.OnClickListener, ClearCallback{

	private Button backButton;
	private TextView shareButton;
	private DeleteEmojiTextView contentEditText;
	private TextView countText;
	/**
	 * When voice is null the header is not filled; group is used only when sharing.
	 */
	private Audio voice;
	private Group group;
	/**
	 * One dialog is shown by showProgress and closed by onComplete or onError.
	 */
	private LoadingDialog loadingDialog;
	private ShareVoiceController presenter;
	private TextView stateText;
	private TextView stateBgText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_share_voice);
		//设置状态栏白色
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		initViews();
		bindListeners();
		
	}
	
	
	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		//内容编辑框改变时进行监听
		contentEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the current length over 140. Example: 12 characters gives
				// "12/140". Nothing here stops longer text.
				countText.setText(s.length() +"/140");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_group_share_back:
			finish();
			break;
		case R.id.tv_group_share_right:
			// The text is trimmed before sending, and this activity is passed as the callback that
			// receives progress, completion and errors.
			presenter.shareVoice(group.getGroupId(), AppApplication.currentUser.getUserId(), voice, contentEditText.getText().toString().trim(), this);
			break;
		}
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		//1.初始化控件
		backButton = (Button) findViewById(R.id.btn_group_share_back);
		shareButton = (TextView) findViewById(R.id.tv_group_share_right);
		contentEditText = (DeleteEmojiTextView) findViewById(R.id.det_group_share);
		countText = (TextView) findViewById(R.id.tv_group_share_count);
		ImageView voicePictureImage = (ImageView) findViewById(R.id.iv_group_share_audioPhoto);
		CircleImageView userHeadImage = (CircleImageView) findViewById(R.id.iv_group_share_userHead);
		TextView userNameText = (TextView) findViewById(R.id.tv_group_share_userName);
		TextView voiceNameText = (TextView) findViewById(R.id.tv_group_share_voiceName);
		loadingDialog = new LoadingDialog(this);
		//直播标签
		stateText = (TextView) findViewById(R.id.tv_live_state);
		stateBgText = (TextView) findViewById(R.id.tv_state_bg);
		//2.获取跳转数据
		group = (Group) getIntent().getSerializableExtra("group");
		// Both extras are read before the presenter is created and the views are filled.
		voice = (Audio) getIntent().getSerializableExtra("voice");
		//3.初始化presenter
		presenter = new ShareVoiceController(this);
		//4.加载数据
		//主播头像
		if (voice != null) {
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(voice.getAvatar()), userHeadImage);
			// A level above 0 adds a small badge at the bottom right of the avatar.
			if (voice.getLevel() > 0) {
				userHeadImage.setDrawableBottom_right(R.drawable.icon_vsmall);
			}
			userNameText.setText(voice.getNickname());
			voiceNameText.setText(voice.getVoiceName());
		}
		//语音图片
		if(voice != null && voice.getSmallPics() != null  && voice.getSmallPics().size()> 0){
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(voice.getSmallPics().get(0)), voicePictureImage);
		}else if (voice != null){
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(voice.getAudioImage()), voicePictureImage);
		}
		//显示直播标签
		if (voice != null && voice.getPopularity() == 2) {
			stateBgText.setVisibility(View.VISIBLE);
			stateText.setVisibility(View.VISIBLE);
			if (voice.getPrice() == 1) {
				stateText.setText("直播中");
				Drawable drawable = getResources().getDrawable(R.drawable.icon_yellowdot);
				// setCompoundDrawables draws with the bounds it is given, so they are set to the
				// drawable's minimum size first.
				drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
				stateText.setCompoundDrawables(drawable, null, null, null);
			}else if (voice.getPrice() == 2) {
				stateText.setText("直播回放");
				// Replay and not-started clear the dot so it is not left over from the live state.
				stateText.setCompoundDrawables(null, null, null, null);
			}else if (voice.getPrice() == 3) {
				stateText.setText("直播未开始");
				stateText.setCompoundDrawables(null, null, null, null);
			}
		}
	}
	
	
	@Override
	public void showProgress() {
		loadingDialog.setMessage("正分享到群组...");
		loadingDialog.show();
	}


	@Override
	public void onComplete() {
		// The dialog is closed before finishing. RESULT_OK tells the caller the share
		// succeeded.
		loadingDialog.cancel();
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}


	@Override
	public void onError(String message) {
		// On error the dialog closes and the screen stays open with the typed text, so sharing can
		// be retried.
		loadingDialog.cancel();
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
}
