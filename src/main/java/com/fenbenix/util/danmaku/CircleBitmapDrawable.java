/*
 * Draws a bitmap as an anti-aliased circle by filling a circle with a shader built on that bitmap;
 * the size comes from the bitmap, not from the bounds. When showBadge is set and a badge bitmap
 * exists, it first paints a dark shadow circle, shifts the canvas 4 px, then draws the circle and
 * the badge at the lower right. Alpha and colour filter reach the circle paint only.
 */
package com.fenbenix.util.danmaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {

    private Paint paint;
    private Bitmap bitmap;
    private boolean showBadge;
    private Bitmap badgeBitmap;

    public CircleBitmapDrawable(Context context, Bitmap bitmap, boolean showBadge) {
        this(bitmap);
        this.showBadge = showBadge;
    }

    public CircleBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;

        // create bitmap shader
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

    }

    @Override
    public void draw(Canvas canvas) {

        if (showBadge && badgeBitmap != null) {
            Paint shadowPaint = new Paint();
            shadowPaint.setAntiAlias(true);
            shadowPaint.setColor(0xB2000000);

            // The shadow is 4 px larger in radius and centred 4 px down and right, so after the
            // shift it shows as a dark rim around the avatar.
            canvas.drawCircle(getIntrinsicWidth() / 2 + 4, getIntrinsicHeight() / 2 + 4, getIntrinsicWidth() / 2 + 4, shadowPaint);

            // The translation is not undone here; a caller that saves and restores the canvas, as
            // CenteredImageSpan does, contains it.
            canvas.translate(4, 4);

            canvas.drawCircle(getIntrinsicWidth() / 2, getIntrinsicHeight() / 2, getIntrinsicWidth() / 2, paint);

            Rect src = new Rect(0, 0, badgeBitmap.getWidth(), badgeBitmap.getHeight());
            // The badge's lower-right corner sits 8 px past the bitmap's corner in the shifted
            // canvas: a 90 px avatar with a 30 px badge gives (68, 68, 98, 98).
            Rect dst = new Rect(
                getIntrinsicWidth() - badgeBitmap.getWidth() + 8,
                    getIntrinsicHeight() - badgeBitmap.getHeight() + 8,
                    getIntrinsicWidth() + 8,
                    getIntrinsicHeight() + 8);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);
            paint.setDither(true);

            canvas.drawBitmap(badgeBitmap, src, dst, paint);
        }
        else {
            // Centre and radius both use half the width, so with a non-square bitmap the circle's
            // diameter follows the width.
            canvas.drawCircle(getIntrinsicWidth() / 2, getIntrinsicHeight() / 2, getIntrinsicWidth() / 2, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Pixels outside the circle stay transparent, so the result is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }

}
