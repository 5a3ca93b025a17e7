/*
 * Final registration step: fills the screen from AppApplication.currentUser (nickname, signature,
 * gender, avatar). The user can toggle gender and edit the signature against a live "n/50"
 * counter. The avatar can be replaced from the album or the camera; either image goes through
 * photoHelper.cropImage into tempFilePath before it is shown. Finish and skip both pass the edited
 * values and the crop path to ProfilePresenter.saveProfile, which reports back through
 * showLoading, showError and onComplete. Finish reaches Settings_GetContactFriendActivity only via
 * onComplete, while skip and the back key go there at once; temporary image files are removed in
 * onDestroy.
 */
package com.fenbenix.activities.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.login.AuthView;
import com.fenbenix.account.login.ProfilePresenter;
import com.fenbenix.activities.settings.Settings_GetContactFriendActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.util.PhotoPathStore;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

import java.io.File;

public class RegisterActivity_Third extends Activity implements OnClickListener, AuthView {
	
	/**
	 * Selected gender: 0 when the women icon is selected, 1 for men. It is seeded from the current
	 * user in initViews and changed only by the two icon clicks.
	 */
	private int gender;
	
	/**
	 * 头像图片
	 */
	private CircleImageView avatarView;
	
	/**
	 * 上传头像弹窗
	 */
	private Dialog photoDialog;
	
	/**
	 * 处理相机、相册、剪切图片的工具类
	 */
	private PhotoPathStore photoHelper;
	
	/**
	 * 剪切后头像的保存路径
	 */
	private String tempFilePath;
	
	/**
	 * 控件
	 */
	private Button finishButton;
	private Button skipButton;
	private ImageView womenIcon;
	private ImageView menIcon;
	private TextView nicknameText;
	private EditText signEdit;
	private TextView signCountText;
	/**
	 * Set by the skip button so that onComplete does not start the next screen a second time after
	 * skip has already started it.
	 */
	private boolean skipped;
	/**
	 * Camera output path from photoHelper.createPhotoPath, resolved under external storage in
	 * onActivityResult. It goes through the instance-state bundle so it survives this activity
	 * being recreated while the camera app is in front.
	 */
	private String photoPath;
	
	/**
	 * 相册请求码
	 */
	private final int albumRequestCode = 1;
	/**
	 * 相机请求码
	 */
	private final int cameraRequestCode = 2;
	/**
	 * 相片截取请求码
	 */
	private final int cropRequestCode = 3;
	/**
	 * Runs the profile save and calls back into this activity as its AuthView; its pending work is
	 * cancelled in onDestroy.
	 */
	private ProfilePresenter presenter;
	private LoadingDialog loadingDialog;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bundle is null on a fresh start, so photoPath stays null until a photo is taken.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
		}
		setContentView(R.layout.activity_registerthird_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		
		// 初始化UI
		initViews();
		// 绑定事件
		bindListeners();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}

	/**
	 * Must run after initViews, because every listener is attached to a view field filled there.
	 * All clicks end up in onClick, which dispatches on the view id.
	 */
	private void bindListeners() {
		finishButton.setOnClickListener(this); // 完成跳转
		skipButton.setOnClickListener(this); // 跳过跳转
		avatarView.setOnClickListener(this); // 点击上传头像框事件
		womenIcon.setOnClickListener(this); // 女
		menIcon.setOnClickListener(this); // 男
		
		// Recomputes the counter after each edit: onTextChanged keeps the whole current text and
		// afterTextChanged formats its length. For example, 49 characters give plain "49/50", and
		// 50 or more show the count in red; the text itself is not cut at 50 here.
		signEdit.addTextChangedListener(new TextWatcher() {
			
			// Latest full text seen by onTextChanged, read by afterTextChanged, which runs after
			// it for the same edit.
			private CharSequence text;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				text = s;
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(text.length() < 50){
					signCountText.setText(text.length() + "/50");
				}else{
					signCountText.setText(Html.fromHtml("<font color='red'>" + text.length() + "/50</font>"));
				}
				
			}
		});
	}

	/**
	 * Looks up the views, builds the helpers, then copies the current user's data into the screen.
	 * AppApplication.currentUser must be set before this activity starts, since it is dereferenced
	 * here without a check.
	 */
	private void initViews() {
		finishButton = (Button) findViewById(R.id.btn_registerThird_finish);
		skipButton = (Button) findViewById(R.id.btn_registerThird_skip);
		avatarView = (CircleImageView) findViewById(R.id.iv_registerThird_userPhoto);
		womenIcon = (ImageView) findViewById(R.id.iv_registerThird_chooseWomen);
		menIcon = (ImageView) findViewById(R.id.iv_registerThird_chooseMen);
		nicknameText = (TextView) findViewById(R.id.tv_registerThird_nickname);
		signEdit = (EditText) findViewById(R.id.et_registerThird_sign);
		// The signature is first set in half-width form, but it is set again below unconverted,
		// so the raw text is what stays in the field.
		signEdit.setText(StringUtils.toHalfWidth(AppApplication.currentUser.getSignature()));
		signCountText = (TextView) findViewById(R.id.tv_registerThird_signNum);
		photoHelper = new PhotoPathStore(this);
		// Crop output path: crops are written here, it is sent with every saveProfile call, and
		// the file is deleted in onDestroy.
		tempFilePath = photoHelper.getCropImagePath();
		presenter = new ProfilePresenter(this);
		loadingDialog = new LoadingDialog(RegisterActivity_Third.this);
		
		// The TextWatcher is only added later in bindListeners, so the setText calls in this
		// method never update the counter and its starting value is set directly. A null signature
		// gives "0/50"; otherwise the count is the signature's length.
		if(AppApplication.currentUser.getSignature() == null){
			signCountText.setText("0/50");
		}else{
			signCountText.setText(AppApplication.currentUser.getSignature().length() + "/50");			
		}
		
		nicknameText.setText(AppApplication.currentUser.getNickname());
		signEdit.setText(AppApplication.currentUser.getSignature());
		// Any gender other than 0 is shown and stored as 1, so the field only ever holds 0 or 1.
		if(AppApplication.currentUser.getGender() == 0){
			womenIcon.setImageResource(R.drawable.icon_circlefoundnew_selected);
			menIcon.setImageResource(R.drawable.icon_circlefoundnew_unselect);
			gender = 0;
		}else{
			womenIcon.setImageResource(R.drawable.icon_circlefoundnew_unselect);
			menIcon.setImageResource(R.drawable.icon_circlefoundnew_selected);
			gender = 1;
		}
		
		// Only a non-null, non-empty avatar URL is loaded, and it is also stored as the view's
		// tag; otherwise the layout's own image stays.
		if(!(AppApplication.currentUser.getAvatarUrl() == null || AppApplication.currentUser.getAvatarUrl().length() <= 0)){
			this.avatarView.setTag(AppApplication.currentUser.getAvatarUrl());
			ImageLoader.getInstance().displayImage(AppApplication.currentUser.getAvatarUrl(), this.avatarView, R.drawable.ic_public_mr_headpicture);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Builds the save payload on every click, even for gender and avatar clicks that never use
		// it. The trimmed nickname goes into fileUrl, the gender into updateTime and the trimmed
		// signature into imageUrl of an AudioInfo.
		AudioInfo userAudioInfo = new AudioInfo();
		userAudioInfo.setFileUrl(nicknameText.getText().toString().trim());
		userAudioInfo.setUpdateTime(gender);
		userAudioInfo.setImageUrl(signEdit.getText().toString().trim());
		
		switch (v.getId()) {
		case R.id.btn_registerThird_finish:
			// tempFilePath is passed whether or not a crop was made. Skip passes true in this
			// position; here the screen waits for onComplete before moving on.
			presenter.saveProfile(userAudioInfo, tempFilePath, false, this);
			break;
		case R.id.btn_registerThird_skip: // 跳过
			// Set before saveProfile so that onComplete from this save sees it and does not
			// navigate again. The screen then leaves without waiting for the result.
			skipped = true;

			presenter.saveProfile(userAudioInfo, tempFilePath, true, this);
			
			Intent intent = new Intent();
			intent.putExtra("fromPage", "NewUserRecommendActivity");
			intent.setClass(RegisterActivity_Third.this, Settings_GetContactFriendActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.iv_registerThird_userPhoto: // 点击上传头像
			showPhotoDialog();
			break;
		case R.id.iv_registerThird_chooseWomen: // 选择性别女
			// Acts only when the other gender is selected, so clicking the already selected icon
			// changes nothing.
			if (gender == 1) {
				womenIcon.setImageResource(R.drawable.icon_circlefoundnew_selected);
				menIcon.setImageResource(R.drawable.icon_circlefoundnew_unselect);
				gender = 0;
			}
			break;
		case R.id.iv_registerThird_chooseMen: // 选择性别男
			if (gender == 0) {
				womenIcon.setImageResource(R.drawable.icon_circlefoundnew_unselect);
				menIcon.setImageResource(R.drawable.icon_circlefoundnew_selected);
				gender = 1;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 返回按键（跳转到通讯录好友页）
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the contact-friend screen with the same fromPage extra that finish and skip
		// use, then finishes; super.onKeyDown still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			Intent intent = new Intent();
			intent.putExtra("fromPage", "NewUserRecommendActivity");
			intent.setClass(RegisterActivity_Third.this, Settings_GetContactFriendActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示上传头像弹窗
	 */
	private void showPhotoDialog() {
		// The dialog and its three button listeners are built on first use and reused on later
		// calls.
		if (this.photoDialog == null) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.popwin_selectphoto_headphoto, null);
			this.photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			this.photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.photoDialog.setContentView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			this.photoDialog.setCanceledOnTouchOutside(true);
			
			// 点击取消按钮监听
			Button the_cancel_btn = (Button) contentView.findViewById(R.id.btn_cancel);
			the_cancel_btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					photoDialog.dismiss();
				}
			});

			// 点击从相册中选取监听
			Button photo_album_btn = (Button) contentView.findViewById(R.id.btn_photoalbum);
			photo_album_btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					photoDialog.dismiss();
					photoHelper.pickFromAlbum(albumRequestCode);
				}
			});

			// 点击拍照监听
			Button take_photo_btn = (Button) contentView.findViewById(R.id.btn_takephoto);
			take_photo_btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					photoDialog.dismiss();
					// A new path is made for each photo and kept in photoPath, which
					// onActivityResult and deleteTempFiles read later.
					photoPath = photoHelper.createPhotoPath();
					photoHelper.takePhoto(cameraRequestCode, photoPath);
				}
			});
		}

		this.photoDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// resultCode is not checked: a camera result is used only if a file exists at photoPath
		// under the external storage root. That file is then cropped into tempFilePath.
		if (requestCode == cameraRequestCode) {
			File temp = new File(Environment.getExternalStorageDirectory(), photoPath);
			if (temp.exists()) {
				photoHelper.cropImage(Uri.fromFile(temp), cropRequestCode, 1, 1, 180, 180, true, tempFilePath);
			}
		}
		
		// Resolves the picked image to a file path. It reads the MediaStore DATA column when the
		// query returns a cursor, or the URI's own path when it returns null; the cursor is closed
		// in finally even if reading throws.
		if (requestCode == albumRequestCode && data != null && data.getData() != null) {
			Uri pickUri = data.getData();
			String[] filePathColumns = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(pickUri, filePathColumns, null, null, null);
			String picturePath;
			if (cursor != null) {
				picturePath = null;
				try {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
						if (columnIndex >= 0) {
							picturePath = cursor.getString(columnIndex);
						}
					}
				} finally {
					cursor.close();
				}
			} else {
				picturePath = pickUri.getPath();
			}
			// No usable path, or no file on disk at that path, gives a toast instead of a crop.
			File f = null;
			if (picturePath != null) {
				f = new File(picturePath);
			}
			if (f != null && f.exists()) {
				photoHelper.cropImage(Uri.fromFile(f), cropRequestCode, 1, 1, 180, 180, true, tempFilePath);
			} else {
				ToastUtil.show(this, "\u8be5\u56fe\u7247\u83b7\u53d6\u5931\u8d25");
			}

		}

		// The crop is read back from tempFilePath, so the avatar changes only if that file was
		// written.
		if (requestCode == cropRequestCode) {
			File f = new File(tempFilePath);
			if (f.exists()) {
				Bitmap bm = photoHelper.decodeBitmap(tempFilePath);
				avatarView.setImageBitmap(bm);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Deletes the crop file and the camera file, each only when its path is set and the file
	 * exists; delete results are ignored.
	 */
	private void deleteTempFiles(){
		if(tempFilePath != null){
			File tempFile = new File(tempFilePath);
			if(tempFile.exists()){
				tempFile.delete();
			}
		}
		
		if(photoPath != null){
			File tempFile = new File(photoPath);
			if(tempFile.exists()){
				tempFile.delete();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Pending presenter work is cancelled first, then the temporary files are removed.
		presenter.cancel();
		deleteTempFiles();
		super.onDestroy();
	}
	
	/**
	 * Success callback from saveProfile: hides the loading dialog and, unless skip has already
	 * left, opens the contact-friend screen and finishes.
	 */
	@Override
	public void onComplete() {
		if(loadingDialog != null){
			loadingDialog.cancel();
		}
		if(!skipped){
			Intent intent = new Intent();
			intent.putExtra("fromPage", "NewUserRecommendActivity");
			intent.setClass(RegisterActivity_Third.this, Settings_GetContactFriendActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Failure callback: hides the dialog and shows the message, leaving the screen open so finish
	 * can be pressed again.
	 */
	@Override
	public void showError(String message) {
		if(loadingDialog != null){
			loadingDialog.cancel();
		}
		ToastUtil.show(this, message);
	}

	@Override
	public void showLoading() {
		// Called by the presenter while a save runs; onComplete or showError cancels this dialog.
		loadingDialog.setMessage("\u6b63\u5728\u63d0\u4ea4");
		loadingDialog.show();
	}

}
