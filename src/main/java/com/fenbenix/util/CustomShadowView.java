/*
 * Draws a light-gray rounded square with a blurred shadow whose color can be changed at runtime.
 * All sizes are given in dp and converted to whole pixels by dp2px. initPaint builds the paint,
 * and onDraw resets and reconfigures it on every pass. setColor stores the new color, rebuilds the
 * paint and calls redraw, which ends by invalidating the view so that onDraw repaints with that
 * color.
 */
package com.fenbenix.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomShadowView extends View{

    // 画笔的阴影颜色
    private int shadowColor = Color.GRAY;

    private Paint shadowPaint;

    private Context context;

    // 构造函数
    public CustomShadowView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public CustomShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public CustomShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * 设置阴影颜色，如<code>Color.RED</code>
     */
    public void setColor(int color) {
        // The color must be stored first, because redraw and the following onDraw both read
        // shadowColor.
        shadowColor = color;
        initPaint();
        redraw();
    }

    private void initPaint() {
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.LTGRAY);
        shadowPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        shadowPaint.reset();
        // reset会清掉initPaint设的浅灰色和抗锯齿，不补上矩形就画成黑色
        shadowPaint.setColor(Color.LTGRAY);
        shadowPaint.setAntiAlias(true);
        float blur = dp2px(context, 5);
        float dy = dp2px(context, 4);
        // The horizontal offset reuses blur, so the shadow falls right as well as down: at density
        // 2.0 the blur is 10px, dx 10px and dy 8px.
        shadowPaint.setShadowLayer(blur, blur, dy, shadowColor);

        // The square runs from 5dp to 74dp on both axes, with 8dp corner radii.
        RectF rectf = new RectF(dp2px(context, 5), dp2px(context, 5), dp2px(context, 74), dp2px(context, 74));
        canvas.drawRoundRect(rectf, dp2px(context, 8),dp2px(context, 8), shadowPaint);
    }

    /**
     * 格局手机分辨率从dp的单位转成为px
     *
     * @param dpValue 设备的dp值
     * @return px值
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 5dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, so 14px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void redraw() {
        Canvas canvas = new Canvas();

        shadowPaint.reset();
        float blur = dp2px(context, 5);
        float dy = dp2px(context, 4);
        shadowPaint.setShadowLayer(blur, blur, dy, shadowColor);

        RectF rectf = new RectF(dp2px(context, 5), dp2px(context, 5), dp2px(context, 74), dp2px(context, 74));
        canvas.drawRoundRect(rectf, dp2px(context, 8),dp2px(context, 8), shadowPaint);
        // 上面的画布没有位图，画上去的不会显示；让视图重画，onDraw用新的阴影颜色画出
        invalidate();
    }

}
