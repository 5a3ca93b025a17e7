package com.fenbenix.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 设备电量图标：按电量(0-100)填充电池，充电时显示为绿色
 */
public class RobotBetteryView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int capacity;
	private boolean charging;

	public RobotBetteryView(Context context) {
		super(context);
	}

	public RobotBetteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBetteryCapacity(int capacity) {
		// Clamped to 0-100, so 150 becomes 100 and -5 becomes 0.
		this.capacity = Math.max(0, Math.min(100, capacity));
	}

	public void setCharging(boolean charging) {
		this.charging = charging;
	}

	/**
	 * The setters do not redraw. Call this after them.
	 */
	public void refresh() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// A 200 px wide view gives a 20 px head.
		int headWidth = width / 10;
		// A 30 px high view gives stroke 3. The stroke is never below 1.
		float stroke = Math.max(1, height / 10f);
		// 电池外框和正极
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.GRAY);
		// The outline is inset by half the stroke so the line stays inside the view.
		canvas.drawRect(stroke / 2, stroke / 2, width - headWidth - stroke / 2, height - stroke / 2, paint);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(width - headWidth, height / 3f, width, height * 2 / 3f, paint);
		// 电量
		paint.setColor(charging ? Color.GREEN : capacity <= 20 ? Color.RED : Color.WHITE);
		// Charging beats low charge for color, and 20 or below is red. With width 200, head 20 and
		// stroke 3, inner is 174, so 50% fills 87 px.
		float inner = width - headWidth - stroke * 2;
		canvas.drawRect(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + inner * capacity / 100f, height - stroke * 1.5f, paint);
	}
}
