/*
 * An ImageView that can draw a delete icon over its top right corner while it has a drawable.
 * setVisableDelete turns the icon on or off and redraws. A touch down in that corner while the
 * icon shows turns it off, and getNormalDrawable reports whether it is off.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 顶部带删除按钮的ImageView
 */

public class DeleteImageView extends ImageView {

    /**
     * 删除图片资源ID
     */
    private int deleteIconRes;

    /**
     * 画笔
     */
    private final Paint paint = new Paint();

    public DeleteImageView(Context context) {
        super(context);
    }

    public DeleteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DeleteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() != null) {
            // Zero means the icon is hidden.
            if (deleteIconRes != 0) {
                Drawable drawable = getResources().getDrawable(deleteIconRes);
                Bitmap bmEdit = BitmapFactory.decodeResource(this.getContext().getResources(), deleteIconRes);
                // x is the view width minus the icon's minimum width, so the icon's right edge
                // meets the view's right edge at y 0.
                canvas.drawBitmap(bmEdit, (getWidth() - drawable.getMinimumWidth()), 0, paint);
            }
        }
    }

    /**
     * 设置可见
     *
     * @param isVisable 是否可见
     */
    public void setVisableDelete(boolean isVisable) {
        if (isVisable) {
            deleteIconRes = R.drawable.icon_delete_pictrue;
        } else {
            deleteIconRes = 0;
        }
        invalidate();
    }

    /**
     * 得到是否需要正常图片
     *
     * @return 是否需要正常图片
     */
    public boolean getNormalDrawable() {
        // True whenever the delete icon is hidden.
        return deleteIconRes != R.drawable.icon_delete_pictrue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The hit area is a 30 dp square at the top right corner of the view: y under 30 dp and
            // x within 30 dp of the right edge.
            int width = getWidth();
            int height = DensityUtil.dpToPxInt(getContext(), 30);
            // 只有y轴坐标小于图片高度(右上角)
            if (y < height) {
                // 触摸点横坐标大于一定宽度（位于右上角）
                if (x > (width - height) && deleteIconRes == R.drawable.icon_delete_pictrue) {
                    // The icon is hidden before super handles the event, so the usual click
                    // handling still receives this touch.
                    setVisableDelete(false);
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
