package com.fenbenix.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照、从相册选图和裁剪图片，以及这些图片的保存路径
 */
public class PhotoPathStore {

    private Activity activity;

    public PhotoPathStore(Activity activity) {
        this.activity = activity;
    }

    /**
     * 保存截图用的文件名（存储卡根目录下）
     */
    public String createFileName() {
        // The millisecond timestamp keeps names apart between captures.
        return "share_" + System.currentTimeMillis() + ".png";
    }

    /**
     * 拍照保存的路径（相对存储卡根目录）
     */
    public String createPhotoPath() {
        return "photo_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 裁剪后图片的保存路径
     */
    public String getCropImagePath() {
        // Created on demand. Every crop reuses one file, so a new crop replaces the last one.
        File dir = new File(AppUtils.imageCacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "crop_image.jpg").getPath();
    }

    public void pickFromAlbum(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public void takePhoto(int requestCode, String photoPath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoPath is relative to the external storage root; the camera writes the full-size
        // image there.
        File file = new File(Environment.getExternalStorageDirectory(), photoPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 用系统裁剪界面裁剪图片，结果写到 outPath
     */
    public void cropImage(Uri uri, int requestCode, int aspectX, int aspectY, int outputX, int outputY,
                          boolean scale, String outPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // These extras are read by the system crop screen: aspect sets the frame ratio, output
        // sets the pixel size.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", scale);
        // With return-data false the result goes to outPath instead of the result intent, which
        // keeps large images out of it.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    public Bitmap decodeBitmap(String path) {
        // Returns null if the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
