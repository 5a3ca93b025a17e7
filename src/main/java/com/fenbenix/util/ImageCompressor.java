/*
 * Shrinks an image file for upload: it decodes a downsampled bitmap, applies the EXIF rotation,
 * lowers JPEG quality until the bytes fit a KB limit, and writes them to a cache file.
 * compressToFile sets the outputPath field and then calls compressAndSave, which writes to that
 * field, so compressAndSave relies on outputPath having been set first. Failures along the way
 * return null instead of a path.
 */
package com.fenbenix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageCompressor {
    //压缩到指定的路径文件或内存中
    //图片压缩生成的路径
    private String outputPath;

    public String compressToFile(String path, int size, int defaultSize) {

        File fileNew = new File(path);
        if (path == null || !fileNew.exists()) {
            return null;
        }

        SimpleDateFormat sDateFormat = new SimpleDateFormat("MMddHHmmss");
        String date = sDateFormat.format(new Date());
        // A time stamp in month-day-hour-minute-second form begins the file name under
        // AppUtils.imageCacheDir.
        outputPath = AppUtils.imageCacheDir+date+path.getBytes(); // 生成图片路径
        return compressAndSave(path, size, defaultSize);
    }

    // 解码获取图片
    public Bitmap decodeSampledBitmap(String filePath, int desiredWidth,
                                      int desiredHeight) {
        int sampleSize = 1;

        // 获取图片的实际大小选项
        BitmapFactory.Options option = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // decoded, so the sample size can be chosen before the real decode.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, option);

        // 计算最小存储大小
        sampleSize = calculateInSampleSize(option, desiredHeight, desiredHeight);

        // 解码位图尺寸
        option.inJustDecodeBounds = false;
        option.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, option);
    }

	/*
	 * 先按defaultSize缩小图片尺寸，再逐步降低JPEG质量直到不超过size KB，然后写入outputPath
	 */

    public String compressAndSave(String srcPath, int size, int defaultSize) {

        // Read before decoding, because the rotation is applied to the downsampled bitmap
        // afterwards.
        int angle = readRotationDegrees(srcPath); // 读取图片的旋转角度

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Same bounds-only pass as in decodeSampledBitmap, here sized against defaultSize in both
        // directions.
        option.inJustDecodeBounds = true;

        // 获取图片的实际大小选项
        BitmapFactory.decodeFile(srcPath, option);

        // 计算最小存储大小
        option.inSampleSize = calculateInSampleSize(option, defaultSize,
                defaultSize);

        // 解码位图尺寸
        option.inJustDecodeBounds = false;

        // 解码文件路径来创建的位图
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, option);

        // decodeFile gives null for a missing or undecodable file.
        if (bitmap == null) {
            return null;
        }

        // 旋转图片
        if (angle != 0) {
            bitmap = rotateBitmap(bitmap, angle);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos); // 质量范围从0 - 100
        // Sizes use whole KB by integer division, so 1535 bytes count as 1. Quality drops by 5
        // from 100 while the output is over size KB and stops at 0 even if still too large; with
        // size 100 and 180 KB at quality 100, it tries 95, 90 and so on until the first result of
        // at most 100 KB.
        while ((baos.toByteArray().length / 1024 > size) && quality > 0) {
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        File file = new File(outputPath);
        FileOutputStream fos;
        try {
            // An existing file at outputPath is replaced, and its parent directories are created
            // first.
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // On a write failure the partial file is deleted, the bitmap freed and null returned.
            e.printStackTrace();
            file.delete();
            bitmap.recycle();
            return null;
        }

        if (bitmap != null) {
            bitmap.recycle();
        }

        return file.getPath();
    }

    // 计算内部样本大小
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {

        // 原始图片大小
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Only images larger than the request are sampled. Adding 0.5 before rounding pushes
        // ratios up: a 4000 wide by 3000 high image with 1000 by 1000 requested gives round(3.5) =
        // 4 and round(4.5) = 5, so 5 is used.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / reqHeight + .5f);
            final int widthRatio = Math.round((float) width / reqWidth + .5f);
            inSampleSize = (heightRatio > widthRatio) ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    //读取图片的EXIF旋转角度
    public int readRotationDegrees(String imagePath) {
        int rotation = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);
            int orientationExif = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotations are mapped; flipped, transposed or unknown
            // orientations, and unreadable files, give 0.
            switch (orientationExif) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    rotation = 0;
                    break;
            }
        } catch (IOException e) {
            // Use a default orientation.
        }

        return rotation;
    }

    // 旋转位图

    public Bitmap rotateBitmap(Bitmap processedBitmap, int rotationDegrees) {
        if (processedBitmap != null) {
            Matrix matrix = new Matrix();

            matrix.postRotate(rotationDegrees);

            // createBitmap returns a new rotated bitmap; a null input is returned as it is.
            processedBitmap = Bitmap.createBitmap(processedBitmap, 0, 0,
                    processedBitmap.getWidth(), processedBitmap.getHeight(),
                    matrix, true);

        }
        return processedBitmap;
    }
}
