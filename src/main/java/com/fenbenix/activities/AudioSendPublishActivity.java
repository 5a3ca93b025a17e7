/*
 * Collects a title, description, up to three pictures and a target (public, a group or a square)
 * for one voice, then publishes it. onCreate reads the launching extras in one of two modes: a
 * local recording identified by its file path, or an already synced voice identified by voiceId.
 * VoiceSubmitter does the network work and answers through SubmitCallback: onRecognizedText fills
 * the description from speech recognition of the PCM file, and onSubmitParams opens the target
 * screen and closes this one. Hw groups skip the submitter and get the data through sendToHwGroup.
 * The fields group, square, selectPicList and intent are shared by the click handlers, the
 * callbacks and onActivityResult.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.group.HwGroupDetailsActivity;
import com.fenbenix.activities.group.GroupDetailsActivity;
import com.fenbenix.activities.register.RegisterAgreementActivity;
import com.fenbenix.activities.square.SquareActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.ClearEditText;
import com.fenbenix.customview.DeleteImageView;
import com.fenbenix.customview.dialog.AudioDescDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Group;
import com.fenbenix.model.Picture;
import com.fenbenix.presenter2.SubmitCallback;
import com.fenbenix.presenter2.VoiceSubmitter;
import com.fenbenix.util.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 发布声音页面
 */
public class AudioSendPublishActivity extends Activity implements View.OnClickListener, AudioDescDialog.OnDescConfirmListener, SubmitCallback {

	/**
	 * Read only for a local recording and passed unchanged to the screen opened after publishing;
	 * both stay false for a synced voice.
	 */
	private boolean completeDeleteVoiceSource;
	private boolean yishuoRecord;
	
	
	private ImageView iv_public_round, iv_circle_round;

	private ClearEditText et_audio_title;
	private EditText tv_edit_desc;
	private TextView tv_public, tv_circle_name, tv_copyrighto;
	private String pcmPath, pcmResult;
	private DeleteImageView iv_native_pictrue_1, iv_native_pictrue_2,iv_native_pictrue_3;
	
	/**
	 * Slots 1 to 3 show indexes 0 to 2 of this list; it is replaced by the list the picker
	 * returns.
	 */
	private ArrayList<String> selectPicList = new ArrayList<String>();
	private Group group;
	private AlbumDetail square;
	/**
	 * True when the launching intent gave a group or a square; while true, tapping the public row
	 * cannot clear the target.
	 */
	private boolean hasGroup;

	/**
	 * Holds the launching intent at first, then is overwritten by each outgoing intent this screen
	 * builds.
	 */
	private Intent intent;
	private String audioTitle;
	private int audioTime;
	private ImageLoader imageLoader;

	private AudioDescDialog descDialog;


	private String audioPath;
	private long voiceId;// 声音ID

	private boolean publishSyncedVoice; // 是否发布同步到本地的声音。

	private VoiceSubmitter voiceSubmitter;

	private ImageView cb_xy;
	/**
	 * Starts ticked; publish refuses to go on while this is false.
	 */
	private boolean isCopyRight  = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_audio_publish);
        StatusBarUtils.setStatusBarColor(this,Color.WHITE);
		intent = getIntent();
		// Created before initViews, which may start speech recognition through it.
		voiceSubmitter = new VoiceSubmitter(this, this);

		group = (Group) intent.getSerializableExtra("group");
		square = (AlbumDetail) intent.getSerializableExtra("square");
		
		if(group != null){
			hasGroup = true;
		}
		
		
		// A synced voice also carries voiceId; only a local recording reads the delete and record
		// flags.
		publishSyncedVoice = intent.getBooleanExtra("publishSyncedVoice", false);
		if (publishSyncedVoice) {
			pcmPath = intent.getStringExtra("pcmPath");
			audioTitle = intent.getStringExtra("audioTitle");
			pcmResult = intent.getStringExtra("pcmResult");
			
			voiceId = intent.getLongExtra("voiceId", 0);
			audioTime = intent.getIntExtra("audioTime", 0);
			audioPath = intent.getStringExtra("audioPath");
		} else {
			pcmPath = intent.getStringExtra("pcmPath");
			audioTitle = intent.getStringExtra("audioTitle");
			pcmResult = intent.getStringExtra("pcmResult");
			audioPath = intent.getStringExtra("audioPath");
			audioTime = intent.getIntExtra("audioTime", 0);
			completeDeleteVoiceSource = intent
					.getBooleanExtra("completeDeleteVoiceSource",
							false);
			yishuoRecord = intent.getBooleanExtra("yishuoRecord", false);
		}
		
		// initViews reads audioTitle, pcmResult and pcmPath, so they must be set first.
		initViews();
		
		// A square fixes the target: hasGroup blocks switching to public, the circle row is
		// greyed, and the circle picker is never opened while square is set.
		if (square != null) {
			hasGroup = true;
			tv_circle_name.setTextColor(getResources().getColor(R.color.sep_smblack_cccccc));
		}
		
		imageLoader = ImageLoader.getInstance();
		
		// Only a local file is hash-checked here; a synced voice is already identified by voiceId.
		if (!publishSyncedVoice) {
			voiceSubmitter.checkFileHash(audioPath);
		}
		
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Releases the submitter when the screen is destroyed, and nulls the field after the
		// release.
		if (voiceSubmitter != null) {
			voiceSubmitter.release();
			voiceSubmitter = null;
		}
		super.onDestroy();
	}

	private void initViews() {
		((Button) findViewById(R.id.btn_publishback)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.ivb_dialog_desc)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_send_audio)).setOnClickListener(this);
		
		et_audio_title = (ClearEditText) findViewById(R.id.et_audio_title);
		tv_copyrighto= (TextView) findViewById(R.id.tv_copyrighto);
		tv_copyrighto.setOnClickListener(this);
		
		cb_xy = (ImageView) findViewById(R.id.cb_st);
		cb_xy.setOnClickListener(this);
		
		// Prefills the title; a title longer than 30 characters is cut to its first 29, so a
		// 35-character title shows 29 characters.
		if (audioTitle != null && audioTitle.length() > 0) {
			String str = null;
			if (audioTitle.length() > 30) {
				str = audioTitle.substring(0, 29);
			} else
				str = audioTitle;
			et_audio_title.setText(str);
			et_audio_title.setSelection(str.length());// 将光标定位在文字的结尾
			hideKeyboard();// 隐藏键盘
		}
		tv_edit_desc = (EditText) findViewById(R.id.tv_edit_desc);
		tv_edit_desc.setOnClickListener(this);
		// Recognised text passed in is shown only when it is longer than 6 characters; with no
		// text but a PCM file, recognition runs and onRecognizedText fills the field later; with
		// neither, the field stays empty.
		if (pcmResult != null) {
			if (pcmResult.length() > 6)
				tv_edit_desc.setText(pcmResult);
		} else {
			if (pcmPath != null) {
				voiceSubmitter.recognizeVoice(pcmPath);
			}
		}
		tv_circle_name = (TextView) findViewById(R.id.tv_circle_name);
		
		iv_native_pictrue_1 = (DeleteImageView) findViewById(R.id.iv_native_pictrue_1);
		iv_native_pictrue_1.setOnClickListener(this);
		iv_native_pictrue_2 = (DeleteImageView) findViewById(R.id.iv_native_pictrue_2);
		iv_native_pictrue_2.setOnClickListener(this);
		iv_native_pictrue_3=(DeleteImageView) findViewById(R.id.iv_native_pictrue_3);
		iv_native_pictrue_3.setOnClickListener(this);
		
		
		((RelativeLayout) findViewById(R.id.rl_public)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.rl_circle)).setOnClickListener(this);
		tv_circle_name = (TextView) findViewById(R.id.tv_circle_name);
		tv_public = (TextView) findViewById(R.id.tv_public);

		iv_circle_round = (ImageView) findViewById(R.id.iv_circle_round);
		iv_public_round = (ImageView) findViewById(R.id.iv_public_round);
		// Highlights the public or circle row according to the group read in onCreate.
		this.refreshCircleSelection();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_publishback:
			// The dialog shows itself when its message or callback is set, so show is not called here.
			final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(AudioSendPublishActivity.this);
			dialog.setMessageText("确认放弃发布该声音?");
			dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
				@Override
				public void onConfirm() {
					finish();
				}
			});
			break;
		case R.id.ivb_dialog_desc:
		// The icon and the description field both open the same dialog.
		case R.id.tv_edit_desc:
			StatService.onEvent(this,"AudioAddDescOnclick" , "OnclickAction", 1);
			// 声音描述弹出对话框
			showDescDialog();
			break;
		case R.id.btn_send_audio:
			// 点击发布，调用接口
			StatService.onEvent(this,"SendAudioOnclick" , "OnclickAction", 1);
			// Without a connection only a toast is shown and nothing is submitted.
			if(NetworkUtil2.isNetworkAvailable(this))
				publish();
			else
				ToastUtil.show(AppApplication.context, "额...网络出错了，检查一下网络吧");
			break;
		case R.id.iv_native_pictrue_1:
			StatService.onEvent(this,"PhotoAlbumChoosePictureActivity" , "OnclickAction", 1);
			// With no pictures this slot opens the picker; otherwise getNormalDrawable decides
			// whether the tap previews picture 0 or removes it and redraws the slots.
			if (selectPicList.size() > 0) { 
				if (!iv_native_pictrue_1.getNormalDrawable()) {
					lookPicture(0);
				} else {
					//有图片，删除图片
					selectPicList.remove(0);
					refreshPictures();
				}
			} else {
				pickPictures();
			}
			break;
		case R.id.iv_native_pictrue_2:
			// Same rule as slot 1 for index 1; with fewer than two pictures the tap opens the
			// picker.
			if (selectPicList.size() > 1) { 
				if (!iv_native_pictrue_2.getNormalDrawable()) {
					lookPicture(1);
				}else{
					//有图片，删除图片
					selectPicList.remove(1);
					refreshPictures();
				}
			} else {
				pickPictures();
			}
			break;
		case R.id.iv_native_pictrue_3:
			// Same rule for index 2; with fewer than three pictures the tap opens the picker.
			if (selectPicList.size() > 2) {
				if (!iv_native_pictrue_3.getNormalDrawable()) {
					lookPicture(2);
				}else{
					//有图片，删除图片
					selectPicList.remove(2);
					refreshPictures();
				}
			} else {
				pickPictures();
			}
			break;
		case R.id.rl_public:
			StatService.onEvent(this,"AudioPublishPublicOnclick" , "OnclickAction", 1);

			// Clears the chosen group only when the target was not fixed by the launching intent.
			if (!hasGroup) {
				
				group = null;
				
				this.refreshCircleSelection();
			}
			break;
		case R.id.rl_circle:
			StatService.onEvent(this,"AudioPublishCircleActivity" , "OnclickAction", 1);
			// Sends the current group and mode to the picker under request code 1561; its result
			// is handled in onActivityResult.
			if (square == null) {
				intent = new Intent();
				intent.putExtra("group", group);
				intent.putExtra("publishSyncedVoice", publishSyncedVoice);
				intent.setClass(this, AudioPublishCircleActivity.class);
				startActivityForResult(intent, 1561);
			}
			break;
		case R.id.cb_st:
			if(isCopyRight){
				isCopyRight = false;
				cb_xy.setImageResource(R.drawable.icon_gou_no);
			}else{
				isCopyRight = true;
				cb_xy.setImageResource(R.drawable.icon_gou);
			}
			break;
		case R.id.tv_copyrighto:
			intent = new Intent();
			intent.putExtra("type",1);
			intent.setClass(this, RegisterAgreementActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void publish() {
		if(!isCopyRight){
			final NoTitleTwoButtonDialog  dialog = new NoTitleTwoButtonDialog(AudioSendPublishActivity.this);
			dialog.hideCancelButton();
			dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
				@Override
				public void onConfirm() {
					dialog.dismiss();
				}
			});
			dialog.setMessageText("请先同意《一说声音作品版权声明》");
			return;
		}
		String title = et_audio_title.getText().toString().trim();
		// An empty title becomes a stamp from the current time, year down to second as 14 digits,
		// between the pattern's fixed text.
		if (TextUtils.isEmpty(title)) {
			Date date = new Date();
			SimpleDateFormat dateformat = new SimpleDateFormat("一说yyyyMMddHHmmss录音");
			title = dateformat.format(date);
		}
		// Stored because sendToHwGroup and onSubmitParams read audioTitle, not this local
		// variable.
		audioTitle = title;
		if (!publishSyncedVoice) {
			String desc = tv_edit_desc.getText().toString().trim();
			if(group != null){
				if(group.isHwGroup())//电蜜群组
					sendToHwGroup();
				else
					voiceSubmitter.submitVoiceFile(audioTime, title, desc, group.getId(), 0);
			}else{
				// A square with id 0 counts as no square, so both ids are sent as 0.
				if (square != null && square.getId() != 0) {
					voiceSubmitter.submitVoiceFile(audioTime, title, desc, 0, square.getId());
				}else{
					voiceSubmitter.submitVoiceFile(audioTime, title, desc, 0, 0);
				}
			}
		} else {
			String desc = tv_edit_desc.getText().toString().trim();
			if(group != null){

				// A synced voice aimed at an Hw group is handed to sendToHwGroup instead of the
				// submitter.
				if(!group.isHwGroup())//电蜜群组
					voiceSubmitter.submitVoiceId(voiceId, title, desc, group.getId(), 0);
				else
					sendToHwGroup();

			}else{
				// Same square rule as the local-file branch, but the synced voice is sent by
				// voiceId.
				if (square != null && square.getId() != 0) {
					voiceSubmitter.submitVoiceId(voiceId, title, desc, 0, square.getId());
				}else{
					voiceSubmitter.submitVoiceId(voiceId, title, desc, 0, 0);
				}
			}
		}
	}

	/**
	 * Hands the voice data to HwGroupDetailsActivity instead of submitting it here, then reports
	 * RESULT_OK and closes this screen. The synced mode sends voiceId; the local mode sends the
	 * delete and record flags.
	 */
	private void sendToHwGroup() {
		String desc = tv_edit_desc.getText().toString().trim();
		Intent intent = new Intent();
		intent.setClass(this, HwGroupDetailsActivity.class);
		intent.putExtra("group", group);
		intent.putExtra("publishSyncedVoice", publishSyncedVoice);
		if (publishSyncedVoice) {
			intent.putExtra("voiceId", voiceId);
			intent.putExtra("audioName", audioTitle);
			intent.putExtra("audioLength", audioTime);
			intent.putExtra("audioDesc", desc);
			intent.putExtra("picList", selectPicList);
			intent.putExtra("audioPath", audioPath);
		} else {
			intent.putExtra("audioPath", audioPath);
			intent.putExtra("audioName", audioTitle);
			intent.putExtra("audioLength", audioTime);
			intent.putExtra("audioDesc", desc);
			intent.putExtra("picList", selectPicList);
			intent.putExtra("completeDeleteVoiceSource", completeDeleteVoiceSource);
			intent.putExtra("yishuoRecord", yishuoRecord);
		}
		startActivity(intent);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Passes the current selection to the picker; the new list arrives in onActivityResult.
	 */
	private void pickPictures() {
		intent = new Intent();
		intent.setClass(AudioSendPublishActivity.this, PhotoAlbumChoosePictureActivity.class);
		intent.putStringArrayListExtra("selectPicList", selectPicList);
		this.startActivityForResult(intent, 4);
	}

	/**
	 * 查看图片
	 * 
	 * @param position
	 */
	private void lookPicture(int position) {
		// Wraps each path as a type 3 Picture for the viewer, which opens at the tapped index.
		ArrayList<Picture> tempPicList = new ArrayList<Picture>();
		for (int i = 0; i < selectPicList.size(); i++) {
			Picture p = new Picture();
			p.setType(3);
			p.setPath(selectPicList.get(i));
			tempPicList.add(p);
		}
		intent = new Intent();
		intent.putExtra("picList", tempPicList);
		intent.putExtra("onclickPos", position);
		intent.setClass(AudioSendPublishActivity.this, LookPictureActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	/**
	 * The dialog is created once and reused; the current description is set right after it is
	 * shown.
	 */
	private void showDescDialog() {
		if (descDialog == null)
			descDialog = new AudioDescDialog(AudioSendPublishActivity.this, this);
		descDialog.show();
		descDialog.setDesc(tv_edit_desc.getText().toString().trim());
	}

	@Override
	public void onConfirm(String str) {
		// A null result from the dialog leaves the description unchanged.
		if (str != null) {
			tv_edit_desc.setText(str);
		}
	}

	@Override
	public void onRecognizedText(String text) {
		// Replaces any typed description with the recognised text.
		pcmResult = text;
		tv_edit_desc.setText(pcmResult);
	}
	
 

	/**
	 * Called back by the submitter; a null map does nothing. A group with a non-zero id opens its
	 * details, else a square with a non-zero id opens the square, else the main screen. The same
	 * voice data as sendToHwGroup is forwarded, then this screen closes with RESULT_OK.
	 */
	@Override
	public void onSubmitParams(HashMap<String, Object> map) {
		if (map != null) {
			intent = new Intent();
			if (group != null && group.getId() != 0) {
				intent.setClass(AudioSendPublishActivity.this, GroupDetailsActivity.class);
				intent.putExtra("group", group);
			} else if (square != null && square.getId() != 0) {
				intent.putExtra("square", square);
				intent.setClass(AudioSendPublishActivity.this, SquareActivity.class);
			} else {
				// Brings an existing main screen to the top and clears the screens above it
				// instead of stacking a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(AudioSendPublishActivity.this, MainPagerActivity.class);
			}
			String desc = tv_edit_desc.getText().toString().trim();
			intent.putExtra("publishSyncedVoice", publishSyncedVoice);
			if (publishSyncedVoice) {
				intent.putExtra("voiceId", voiceId);
				intent.putExtra("audioPath", audioPath);
				intent.putExtra("audioName", audioTitle);
				intent.putExtra("audioLength", audioTime);
				intent.putExtra("audioDesc", desc);
				intent.putExtra("picList", selectPicList);
			} else {
				intent.putExtra("audioPath", audioPath);
				intent.putExtra("audioName", audioTitle);
				intent.putExtra("audioLength", audioTime);
				intent.putExtra("audioDesc", desc);
				intent.putExtra("picList", selectPicList);
				intent.putExtra("completeDeleteVoiceSource", completeDeleteVoiceSource);
				intent.putExtra("yishuoRecord", yishuoRecord);
			}
			startActivity(intent);
			setResult(RESULT_OK);
			finish();
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Tells the results apart by resultCode: 4 carries the picker's new list, 1561 the chosen
		// group. A null group keeps the current target.
		if (resultCode == 4 && intent != null) {
			selectPicList = intent.getStringArrayListExtra("selectPicList");
			refreshPictures();
		}else if(resultCode == 1561 && intent != null){
			Group group = (Group) intent.getSerializableExtra("group");
			if(group != null){
				this.group = group;
				this.refreshCircleSelection();
			}
		}
		
		
		super.onActivityResult(requestCode, resultCode, intent);
	}

	
	/**
	 * Highlights exactly one row: the circle row with the group's name when group is set, the
	 * public row otherwise.
	 */
	private void refreshCircleSelection(){
		if(group!=null){//选择了指定的圈子
			iv_circle_round.setImageResource(R.drawable.activity_quithint_yes);
			tv_circle_name.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
			tv_circle_name.setText("群组");
			tv_circle_name.setText(group.getName());
			
			iv_public_round.setImageResource(R.drawable.icon_audiopubish_choose_unselect);
			tv_public.setTextColor(getResources().getColor(R.color.text_mblack_666666));
		}else{
			iv_public_round.setImageResource(R.drawable.activity_quithint_yes);
			tv_public.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
			
			iv_circle_round.setImageResource(R.drawable.icon_audiopubish_choose_unselect);
			tv_circle_name.setTextColor(getResources().getColor(R.color.text_mblack_666666));
		}		
	}
	

	// 刷新图片
	private void refreshPictures() {
		// Shows each path in its slot as a file URI and puts the add icon in the next empty slot.
		// For size 2, slots 1 and 2 show pictures and slot 3 shows the add icon. Any size other
		// than 1 to 3 resets slot 1 to the add icon; a null list changes nothing.
		final DisplayOptions options = DisplayOptions.forLocalFile();
		if (selectPicList != null) {
			if (selectPicList.size() == 1) {
				final String path1 = ImageDownloader.Scheme.FILE.wrap(selectPicList.get(0));
				imageLoader.displayImage(path1, iv_native_pictrue_1, options);
				iv_native_pictrue_2.setImageResource(R.drawable.icon_add_picture);
				this.updatePictureVisibility(1);
			} else if (selectPicList.size() == 2) {
				final String path1 = ImageDownloader.Scheme.FILE.wrap(selectPicList.get(0));
				final String path2 = ImageDownloader.Scheme.FILE.wrap(selectPicList.get(1));
				imageLoader.displayImage(path1, iv_native_pictrue_1, options);
				imageLoader.displayImage(path2, iv_native_pictrue_2, options);
				iv_native_pictrue_3.setImageResource(R.drawable.icon_add_picture);
				this.updatePictureVisibility(2);
			}else if(selectPicList.size() == 3){
				final String path1 = ImageDownloader.Scheme.FILE.wrap(selectPicList.get(0));
				final String path2 = ImageDownloader.Scheme.FILE.wrap(selectPicList.get(1));
				final String path3 = ImageDownloader.Scheme.FILE.wrap(selectPicList.get(2));
				imageLoader.displayImage(path1, iv_native_pictrue_1, options);
				imageLoader.displayImage(path2, iv_native_pictrue_2, options);
				imageLoader.displayImage(path3, iv_native_pictrue_3, options);
				this.updatePictureVisibility(3);
				
			} else {
				iv_native_pictrue_1.setImageResource(R.drawable.icon_add_picture);
				this.updatePictureVisibility(0);
			}
		}
	}

	/**
	 * Slot n is visible when picCount is at least n-1, so the next empty slot stays visible as an
	 * add button, and it shows a delete mark when picCount is at least n. For a count of 1, slots
	 * 1 and 2 are visible and only slot 1 has a delete mark.
	 */
	private void updatePictureVisibility(int picCount){
		iv_native_pictrue_1.setVisibility(picCount>=0?View.VISIBLE:View.INVISIBLE);
		iv_native_pictrue_2.setVisibility(picCount>=1?View.VISIBLE:View.INVISIBLE);
		iv_native_pictrue_3.setVisibility(picCount>=2?View.VISIBLE:View.INVISIBLE);

		iv_native_pictrue_1.setVisableDelete(picCount>=1?true:false);
		iv_native_pictrue_2.setVisableDelete(picCount>=2?true:false);
		iv_native_pictrue_3.setVisableDelete(picCount>=3?true:false);
	}
	
	private void hideKeyboard() {
		((InputMethodManager) et_audio_title.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_audio_title.getWindowToken(),0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press shows the same abandon confirmation as the back button; repeats
		// from a held key skip it.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(AudioSendPublishActivity.this);
			dialog.setMessageText("确认放弃发布该声音?");
			dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
				@Override
				public void onConfirm() {
					finish();
				}
			});
		}
		return super.onKeyDown(keyCode, event);
	}
}
