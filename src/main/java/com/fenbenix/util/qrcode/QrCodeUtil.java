package com.fenbenix.util.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片并显示到ImageView
 */
public class QrCodeUtil {
    /**
     * The bitmap is always 400 x 400 pixels; longer content gives smaller modules.
     */
    private static final int SIZE = 400;

    /**
     * margin为二维码四周留白的格数
     */
    public static void loadQrCode(Context context, String content, ImageView imageView, int margin) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8, so Chinese and other non-Latin text encode correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // matrix.get takes x then y; pixels are stored row by row.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            imageView.setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // On failure the ImageView keeps what it showed before.
            e.printStackTrace();
        }
    }
}
