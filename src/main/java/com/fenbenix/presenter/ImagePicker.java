package com.fenbenix.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.fenbenix.util.PhotoPathStore;

import java.io.File;

/**
 * 选图：1 从相册选，2 拍照（请求码与之相同），选好后裁剪（请求码 3）到临时文件，再由 loadTempImage 读出。
 */
public class ImagePicker {

    private PhotoPathStore photoStore;
    private String photoPath;
    private String cropPath;

    public ImagePicker(Activity activity) {
        photoStore = new PhotoPathStore(activity);
        // The crop target is fixed for the picker's lifetime, so every crop overwrites the same
        // file.
        cropPath = photoStore.getCropImagePath();
    }

    public void startPicker(int type) {
        if (type == 1) {
            photoStore.pickFromAlbum(1);
        } else {
            // Kept so handleResult can find the photo; it is resolved against external storage.
            photoPath = photoStore.createPhotoPath();
            photoStore.takePhoto(2, photoPath);
        }
    }

    /**
     * 相册或相机返回后开始裁剪；没有图片时不做什么
     */
    public void handleResult(int type, Intent data) {
        Uri source = null;
        if (type == 1) {
            if (data != null) {
                source = data.getData();
            }
        } else if (photoPath != null) {
            File photo = new File(Environment.getExternalStorageDirectory(), photoPath);
            // If the camera is cancelled there may be no file, and then nothing is cropped.
            if (photo.exists()) {
                source = Uri.fromFile(photo);
            }
        }
        if (source != null) {
            // Request code 3, aspect 1:1, output 300 by 300.
            photoStore.cropImage(source, 3, 1, 1, 300, 300, true, cropPath);
        }
    }

    public void loadTempImage(BitmapCallback callback) {
        // Returns without a callback when decodeBitmap gives null.
        Bitmap bitmap = photoStore.decodeBitmap(cropPath);
        if (bitmap != null) {
            callback.onImageReady(bitmap, cropPath);
        }
    }
}
