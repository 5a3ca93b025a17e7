/*
 * Builds and schedules scrolling comments made of a circular avatar, a coloured nickname and the
 * comment text for a DanmakuFlameMaster view. The constructor turns sizes into pixels and builds
 * the shared DanmakuContext; setDanmakuView then prepares the view with an empty parser and starts
 * playback once it is prepared. addDanmaku fetches the avatar asynchronously through Universal
 * Image Loader, scales it, and addDanmakuItem wraps it in a span and adds the item at a time
 * offset. Items added while no view is attached are dropped.
 */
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

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuManager {

    private Context context;
    private IDanmakuView danmakuView;
    private DanmakuContext danmakuContext;
    /**
     * These start in dp, with textSize in sp, and initDimensions overwrites them with pixel
     * values, so all later code reads pixels.
     */
    private int avatarWidth = 30;
    private int avatarHeight = 30;
    private float textSize = 13;
    private int itemPadding = 12;
    private int cornerRadius = 20;
    private int backgroundInset = 7;

    public DanmakuManager(Context context) {
        this.context = context;
        this.initDimensions(context);
        initConfig();
    }

    private void initDimensions(Context context) {
        // Both avatar sizes are computed from avatarHeight; with the defaults each is 30 dp.
        avatarWidth = dpToPx(context, avatarHeight);
        avatarHeight = dpToPx(context, avatarHeight);
        itemPadding = dpToPx(context, itemPadding);
        backgroundInset = dpToPx(context, backgroundInset);
        cornerRadius = dpToPx(context, cornerRadius);
        textSize = spToPx(context, textSize);
    }

    public int dpToPx(Context context, float dp) {
        // The cast truncates: 30 dp at density 2.625 is 78.75 and becomes 78.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private void initConfig() {
        // danmaku type -> maximum lines on screen
        HashMap<Integer, Integer> maxsOnScreenLimit = new HashMap<Integer, Integer>();
        // Only type 1, the type addDanmakuItem creates, gets a cap of 4 lines.
        maxsOnScreenLimit.put(1, 4);
        // danmaku types for which overlapping is prevented
        HashMap<Integer, Boolean> overlapPreventedTypes = new HashMap<Integer, Boolean>();
        overlapPreventedTypes.put(1, true);
        overlapPreventedTypes.put(5, true);
        overlapPreventedTypes.put(6, true);
        overlapPreventedTypes.put(4, true);

        danmakuContext = DanmakuContext.create();
        // RoundRectStyle paints each item's rounded background, and textFilter clears an item's
        // spanned text when the library releases that item.
        danmakuContext.setDanmakuStyle(0, new float[0])
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new RoundRectStyle(), textFilter)
                .setMaximumLines(maxsOnScreenLimit)
                .preventOverlapping(overlapPreventedTypes);
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        this.danmakuView = danmakuView;
        attachView();
    }

    private void attachView() {
        if (danmakuView != null) {
            // When the view reports it is prepared (prepared()), playback is started with
            // danmakuView.start().
            danmakuView.setCallback(new DrawHandler.Callback() {

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    // Playback begins as soon as preparation ends, so items added afterwards are
                    // timed against the running clock.
                    danmakuView.start();
                }
            });
        }

        // The parser yields an empty Danmakus, so the view starts with no items and all content
        // comes from addDanmaku.
        danmakuView.prepare(new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return createDanmakus();
            }

            protected Danmakus createDanmakus() {
                return new Danmakus();
            }
        }, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * Once the reference is cleared, addDanmakuItem returns without adding anything.
     */
    public void release() {
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    /**
     * Returns at once; the item is added later from the image loader's callback, and it is dropped
     * if the view has been released by then.
     */
    public void addDanmaku(final Comment comment, final int start, final byte priority) {
        loadAvatar(comment, start, priority);
    }

    public void addDanmakuItem(Comment comment, Bitmap bitmap, int start, byte priority) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmakuView == null || danmaku == null) {
            return;
        }

        // The cast narrows the user id to int.
        danmaku.userId = (int) comment.getUserId();

        // The new danmaku's guest flag decides whether the drawable takes its shadow-and-badge
        // path.
        CircleBitmapDrawable drawable = new CircleBitmapDrawable(context, bitmap, danmaku.isGuest);
        // The bounds match the scaled bitmap size, so the span's width and vertical shift agree
        // with what the drawable paints.
        drawable.setBounds(0, 0, avatarWidth, avatarHeight);
        danmaku.text = buildSpannable(drawable, comment.getContent(), comment.getNickname() + ":");
        danmaku.padding = itemPadding;
        danmaku.priority = priority;
        danmaku.isLive = false;
        // start counts 2-second steps from the view's current time: start 3 gives current time
        // plus 6000 ms, and the long literal keeps the product in long arithmetic.
        danmaku.time = danmakuView.getCurrentTime() + start * 2000L;
        danmaku.textSize = textSize;
        danmaku.textColor = Color.WHITE;
        danmaku.tag = comment;
        // A shadow colour of 0 is fully transparent, so the text has no visible shadow.
        danmaku.textShadowColor = 0;

        danmakuView.addDanmaku(danmaku);
    }

    private void loadAvatar(final Comment comment, final int start, final byte priority) {
        ImageLoader.getInstance().loadImage(comment.getAvatar(), new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                // On failure a bundled default picture is scaled and used instead, so the comment
                // is still shown.
                Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_public_mr_headpicture);
                Bitmap scaleBitmap = scaleBitmap(defaultBitmap);
                addDanmakuItem(comment, scaleBitmap, start, priority);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A finished load is used only if its URI still equals the comment's avatar;
                // otherwise this call adds nothing.
                if (comment.getAvatar() != null && comment.getAvatar().equals(imageUri)) {
                    Bitmap bitmap = scaleBitmap(loadedImage);
                    addDanmakuItem(comment, bitmap, start, priority);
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
            // Width and height scale independently, so the aspect ratio is not kept: a 120x80
            // image with a 90 px avatar scales by 0.75 and 1.125.
            matrix.postScale((float)avatarWidth / bmpWidth, (float)avatarHeight / bmpHeight);// 按照指定宽度,高度，缩放图片
            scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        }

        // A null input gives null.
        return scaleBitmap;
    }

    private class RoundRectStyle extends SpannedCacheStuffer {
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            // The later setAlpha replaces the alpha from setColor, so the fill is black at alpha
            // 70 out of 255.
            paint.setColor(0xB2000000);
            paint.setAlpha(70);
            // Example: inset 14 px, left 0, paintWidth 300 gives a rectangle spanning x from 14 to
            // 292; the +6 pushes the right and bottom edges out past the plain inset.
            canvas.drawRoundRect(new RectF(
                    backgroundInset + left,
                    backgroundInset + top,
                    danmaku.paintWidth + left - backgroundInset + 6,
                    danmaku.paintHeight + top - backgroundInset + 6), cornerRadius, cornerRadius, paint);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

        }
    }

    private BaseCacheStuffer.Proxy textFilter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // Replacing the spanned text with an empty string drops the item's hold on the image
            // span and its avatar drawable.
            if ( danmaku.text instanceof Spanned )
                danmaku.text = "";
        }
    };

    private SpannableStringBuilder buildSpannable(Drawable drawable, final String content, final String nickname) {
        String icon = "bitmap";
        // The image span replaces these placeholder characters on screen, so only the icon shows
        // in their place.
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
            // All whitespace in the content is removed, inner spaces included, and a single
            // trailing space is added.
            spannable.append(removeWhitespace(content) + " ");
        }

        //set nickname style
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFA37")), icon.length(), icon.length() + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public String removeWhitespace(String content) {
        String result = "";
        if (content != null) {
            // "\\s*" also matches empty strings; replacing those with nothing leaves the text
            // unchanged.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(content);
            result = m.replaceAll("");
        }
        // Null content gives an empty string.
        return result;
    }

}
