/*
 * Edits the current user's nickname and avatar. Both are first filled from
 * AppApplication.currentUser. Tapping the avatar offers the album or the camera, and either
 * picture goes through a crop step that writes to tempFilePath. Saving sends the trimmed nickname
 * and that path through RequestWrapper, together with the user's existing signature and gender
 * unchanged. The outcome arrives through the ToggleCallback methods onSaved and onSaveFailed. The
 * cropped file is deleted when the screen is destroyed.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.ad.callback.ToggleCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.presenter.RequestWrapper;
import com.fenbenix.util.PhotoPathStore;
import com.fenbenix.util.StatusBarUtils;

import java.io.File;

/**
 * 我的 - 编辑资料：修改昵称和头像，性别和签名按原样提交
 */
public class UpdateConsumerDataActivity extends Activity implements OnClickListener, ToggleCallback {

    private CircleImageView avatarView;
    private EditText nicknameEdit;
    private Dialog photoDialog;
    private LoadingDialog loadingDialog;
    /**
     * Supplies the crop and camera paths and launches the album, camera and crop screens.
     */
    private PhotoPathStore photoHelper;
    private RequestWrapper presenter;
    // 剪切后头像的保存路径
    private String tempFilePath;
    // 相机拍照的相对路径
    private String photoPath;

    /**
     * Request codes that tell the three results apart in onActivityResult; they must stay
     * distinct.
     */
    private final int albumRequestCode = 1;
    private final int cameraRequestCode = 2;
    private final int cropRequestCode = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_consumer_data);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        findViewById(R.id.btn_updateConsumer_back).setOnClickListener(this);
        findViewById(R.id.btn_updateConsumer_save).setOnClickListener(this);
        avatarView = (CircleImageView) findViewById(R.id.iv_updateConsumer_head);
        avatarView.setOnClickListener(this);
        nicknameEdit = (EditText) findViewById(R.id.et_updateConsumer_nickname);

        photoHelper = new PhotoPathStore(this);
        // Fixed for the screen's lifetime, so every crop overwrites the same file and every save
        // submits this same path.
        tempFilePath = photoHelper.getCropImagePath();
        presenter = new RequestWrapper(this, this);
        loadingDialog = new LoadingDialog(this);

        nicknameEdit.setText(AppApplication.currentUser.getNickname());
        // With no stored avatar URL, nothing is loaded and the view keeps its layout image.
        if (AppApplication.currentUser.getAvatarUrl() != null && AppApplication.currentUser.getAvatarUrl().length() > 0) {
            avatarView.setTag(AppApplication.currentUser.getAvatarUrl());
            ImageLoader.getInstance().displayImage(AppApplication.currentUser.getAvatarUrl(), avatarView, R.drawable.ic_public_mr_headpicture);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_updateConsumer_back:
                finish();
                break;
            case R.id.btn_updateConsumer_save:
                String nickname = nicknameEdit.getText().toString().trim();
                // Checked after trimming, so a nickname of only spaces counts as empty and nothing
                // is submitted.
                if (nickname.length() == 0) {
                    ToastUtil.show(this, "亲,请填写昵称！");
                } else {
                    // The loading dialog stays up until onSaved or onSaveFailed dismisses it.
                    loadingDialog.setMessage("正在提交");
                    loadingDialog.show();
                    // ProfileEditor 取参数的顺序为：签名、性别、昵称、头像文件
                    presenter.submit(AppApplication.currentUser.getUserId(), AppApplication.currentUser.getSignature(),
                            AppApplication.currentUser.getGender(), nickname, tempFilePath, this);
                }
                break;
            case R.id.iv_updateConsumer_head:
                showPhotoDialog();
                break;
        }
    }

    /**
     * 选择头像：相册或拍照
     */
    private void showPhotoDialog() {
        // Built on the first tap and reused; later taps only show it again.
        if (photoDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popwin_selectphoto_headphoto, null);
            photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            photoDialog.setContentView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            photoDialog.setCanceledOnTouchOutside(true);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoDialog.dismiss();
                }
            });
            contentView.findViewById(R.id.btn_photoalbum).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoDialog.dismiss();
                    photoHelper.pickFromAlbum(albumRequestCode);
                }
            });
            contentView.findViewById(R.id.btn_takephoto).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoDialog.dismiss();
                    // Stored in a field before the camera starts, so onActivityResult can find the
                    // photo under external storage.
                    photoPath = photoHelper.createPhotoPath();
                    photoHelper.takePhoto(cameraRequestCode, photoPath);
                }
            });
        }
        photoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three separate ifs, each keyed to its own request code. Whether to crop the camera photo
        // depends on the photo file existing, not on resultCode.
        if (requestCode == cameraRequestCode && photoPath != null) {
            File temp = new File(Environment.getExternalStorageDirectory(), photoPath);
            if (temp.exists()) {
                photoHelper.cropImage(Uri.fromFile(temp), cropRequestCode, 1, 1, 180, 180, true, tempFilePath);
            }
        }
        if (requestCode == albumRequestCode && data != null && data.getData() != null) {
            Uri pickUri = data.getData();
            // Asks the media store for the file path behind the picked content Uri.
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(pickUri, filePathColumns, null, null, null);
            String picturePath;
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                // An empty cursor or a missing DATA column gives null, which leads to the failure
                // toast.
                picturePath = (cursor.moveToFirst() && columnIndex >= 0) ? cursor.getString(columnIndex) : null;
                cursor.close();
            } else {
                // With no cursor, the Uri's own path is tried as a file path.
                picturePath = pickUri.getPath();
            }
            if (picturePath != null && new File(picturePath).exists()) {
                // Uses the same crop arguments as the camera branch and writes to tempFilePath.
                photoHelper.cropImage(Uri.fromFile(new File(picturePath)), cropRequestCode, 1, 1, 180, 180, true, tempFilePath);
            } else {
                ToastUtil.show(this, "该图片获取失败");
            }
        }
        // A finished crop is detected by its output file existing; the file is then decoded and
        // shown as the preview.
        if (requestCode == cropRequestCode && new File(tempFilePath).exists()) {
            avatarView.setImageBitmap(photoHelper.decodeBitmap(tempFilePath));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // 删除剪切后的头像
        File tempFile = new File(tempFilePath);
        // The cropped image is removed whether or not it was saved.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        super.onDestroy();
    }

    /** 保存失败 */
    @Override
    public void onSaveFailed() {
        loadingDialog.dismiss();
        ToastUtil.show(this, "保存失败");
    }

    /** 保存成功，当前用户的资料已更新 */
    @Override
    public void onSaved(boolean success) {
        // The success flag is not read. Any call closes the dialog, returns RESULT_OK to the
        // caller and finishes.
        loadingDialog.dismiss();
        ToastUtil.show(this, "保存成功");
        setResult(RESULT_OK);
        finish();
    }
}
