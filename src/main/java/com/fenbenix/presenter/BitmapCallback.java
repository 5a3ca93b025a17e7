package com.fenbenix.presenter;

import android.graphics.Bitmap;

/**
 * 裁剪好的图片已读出：图片和它的文件路径
 */
public interface BitmapCallback {
    /**
     * Called only when the crop file decodes to a non-null bitmap.
     */
    void onImageReady(Bitmap bitmap, String path);
}
