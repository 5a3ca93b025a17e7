package com.fenbenix.util.danmaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Comment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.a.f;
import master.flame.danmaku.b.a.a.b_2;
import master.flame.danmaku.b.a.a.c_2;
import master.flame.danmaku.b.a.a.j;
import master.flame.danmaku.b.a.e;
import master.flame.danmaku.b.a.l;

public class DanmakuManager {

    private Context context;
    private f danmakuView;
    private c_2 danmakuContext;
    private int avatarWidth = 30;
    private int avatarHeight = 30;
    private float textSize = 13;
    private int marginTop = 12;
    private int cornerRadius = 20;
    private int padding = 7;

    public DanmakuManager(Context context) {
        this.context = context;
        this.initDimensions(context);
        initConfig();
    }

    private void initDimensions(Context context) {
        // Width is converted from avatarHeight, so width and height stay equal (30 dp each).
        avatarWidth = dpToPx(context, avatarHeight);
        avatarHeight = dpToPx(context, avatarHeight);
        marginTop = dpToPx(context, marginTop);
        padding = dpToPx(context, padding);
        cornerRadius = dpToPx(context, cornerRadius);
        textSize = spToPx(context, textSize);
    }

    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private void initConfig() {
        // danmaku type -> maximum lines on screen
        HashMap<Integer, Integer> maxsOnScreenLimit = new HashMap<Integer, Integer>();
        // Type 1 is limited to 4 lines on screen.
        maxsOnScreenLimit.put(1, 4);
        // danmaku types for which overlapping is prevented
        HashMap<Integer, Boolean> allowTypes = new HashMap<Integer, Boolean>();
        allowTypes.put(1, true);
        allowTypes.put(5, true);
        allowTypes.put(6, true);
        allowTypes.put(4, true);

        danmakuContext = c_2.a();
        // The filter clears Spanned text, so the style must draw from the span built in
        // buildSpannable.
        danmakuContext.a(0, new float[0])
                .a(false)
                .b(1.2f)
                .a(1.2f)
                .a(new RoundRectStyle(), textFilter)
                .a(maxsOnScreenLimit)
                .b(allowTypes);
    }

    public void setDanmakuView(f danmakuView) {
        this.danmakuView = danmakuView;
        attachView();
    }

    private void attachView() {
        if (danmakuView != null) {
            // When the view reports it is prepared (a()), playback is started with
            // danmakuView.a().
            danmakuView.setCallback(new master.flame.danmaku.a.c_2.a_2() {

                @Override
                public void a(e timer) {

                }

                @Override
                public void b() {

                }

                @Override
                public void a(master.flame.danmaku.b.a.c_2 danmaku) {

                }

                @Override
                public void a() {
                    danmakuView.a();
                }
            });
        }

        // This runs even when danmakuView is null, which would throw; setDanmakuView must be given
        // a view.
        danmakuView.a(new master.flame.danmaku.b.b.a_2() {

            @Override
            protected l b() {
                return createDanmakus();
            }

            protected master.flame.danmaku.b.a.a.e createDanmakus() {
                return new master.flame.danmaku.b.a.a.e();
            }
        }, danmakuContext);
        danmakuView.a(true);
    }

    public void release() {
        if (danmakuView != null) {
            danmakuView.b();
            danmakuView = null;
        }
    }

    public void addDanmaku(final Comment comment, final int start, final byte mode) {
        // The item is added only after the avatar load finishes, either with the loaded image or
        // with the default image on failure.
        loadAvatar(comment, start, mode);
    }

    public void addDanmakuItem(Comment comment, Bitmap bitmap, int start, byte mode) {
        master.flame.danmaku.b.a.c_2 danmaku = danmakuContext.t.a(1);
        // Without a view (before setDanmakuView or after release) the item is dropped.
        if (danmakuView == null || danmaku == null) {
            return;
        }

        danmaku.v = (int) comment.getUserId();

        CircleBitmapDrawable drawable = new CircleBitmapDrawable(context, bitmap, danmaku.x);
        drawable.setBounds(0, 0, avatarWidth, avatarHeight);
        danmaku.b = buildSpannable(drawable, comment.getContent(), comment.getNickname() + ":");
        danmaku.l = marginTop;
        danmaku.m = mode;
        danmaku.u = false;
        // Each step of start delays the item by 2 seconds, so start = 3 shows it 6000 ms after the
        // current time.
        danmaku.a = danmakuView.getCurrentTime() + start * 2000L;
        danmaku.j = textSize;
        danmaku.e = Color.WHITE;
        danmaku.d = comment;
        danmaku.h = 0;

        danmakuView.a(danmaku);
    }

    private void loadAvatar(final Comment comment, final int start, final byte mode) {
        ImageLoader.getInstance().loadImage(comment.getAvatar(), new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_public_mr_headpicture);
                Bitmap scaleBitmap = scaleBitmap(defaultBitmap);
                addDanmakuItem(comment, scaleBitmap, start, mode);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The image is used only if its URI still matches the comment's avatar; otherwise
                // nothing is added.
                if (comment.getAvatar() != null && comment.getAvatar().equals(imageUri)) {
                    Bitmap bitmap = scaleBitmap(loadedImage);
                    addDanmakuItem(comment, bitmap, start, mode);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        Bitmap scaleBitmap = null;
        if (null != bitmap) {
            int bmpWidth = bitmap.getWidth(); //原始位图大小
            int bmpHeight = bitmap.getHeight();

            Matrix matrix = new Matrix();
            // The scale is set separately per axis, so the avatar is stretched to exactly
            // avatarWidth by avatarHeight and may be distorted.
            matrix.postScale((float)avatarWidth / bmpWidth, (float)avatarHeight / bmpHeight);// 按照指定宽度,高度，缩放图片
            scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        }

        return scaleBitmap;
    }

    private class RoundRectStyle extends j {
        final Paint paint = new Paint();

        @Override
        public void a(master.flame.danmaku.b.a.c_2 danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.a(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void a(master.flame.danmaku.b.a.c_2 danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            paint.setColor(0xB2000000);
            // The alpha of 70 replaces the 0xB2 alpha set in the colour just before it.
            paint.setAlpha(70);
            canvas.drawRoundRect(new RectF(
                    padding + left,
                    padding + top,
                    danmaku.n + left - padding + 6,
                    danmaku.o + top - padding + 6), cornerRadius, cornerRadius, paint);
        }

        @Override
        public void a(master.flame.danmaku.b.a.c_2 danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

        }
    }

    private b_2.a_2 textFilter = new b_2.a_2() {

        @Override
        public void a(master.flame.danmaku.b.a.c_2 danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void a(master.flame.danmaku.b.a.c_2 danmaku) {
            // Every Spanned text is replaced by an empty string.
            if ( danmaku.b instanceof Spanned )
                danmaku.b = "";
        }
    };

    private SpannableStringBuilder buildSpannable(Drawable drawable, final String content, final String nickname) {
        String icon = "bitmap";
        // The placeholder word "bitmap" is covered entirely by the image span, so its characters
        // never show.
        SpannableStringBuilder spannable = new SpannableStringBuilder(icon);

        //add bitmap
        spannable.setSpan(new CenteredImageSpan(drawable), 0, icon.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //add nickname
        if (!TextUtils.isEmpty(nickname)) {
            spannable.append(" ");
            spannable.append(nickname.trim());
        }

        //add content
        if (!TextUtils.isEmpty(content)) {
            spannable.append(" ");
            spannable.append(removeWhitespace(content) + " ");
        }

        //set nickname style
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFA37")), icon.length(), icon.length() + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public String removeWhitespace(String content) {
        String result = "";
        if (content != null) {
            // The pattern strips all whitespace, including spaces between words, so "a b" becomes
            // "ab".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(content);
            result = m.replaceAll("");
        }
        return result;
    }

}
