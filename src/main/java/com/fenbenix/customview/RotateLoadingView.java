/*
 * Draws three coloured dots that chase each other around a triangle. Once the view first has a
 * size, startAnimations builds for each dot an x and a y animator with matching keyframe times, so
 * together they trace straight edges between three corners. Their update listeners store the
 * position and ask for a redraw, and onDraw draws each dot at the stored point. The animators are
 * cancelled on detach and started again on attach.
 */
package com.fenbenix.customview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

@SuppressLint("ResourceAsColor")
public class RotateLoadingView extends View {
	/**
	 * Current centre of each dot, written by the animators and read in onDraw.
	 */
	float[] translateX = new float[3];
	float[] translateY = new float[3];
    public ValueAnimator[] xAnimators = new ValueAnimator[3];	
    private ValueAnimator[] yAnimators = new ValueAnimator[3];
	private boolean initialized;
	Paint paint;
	public RotateLoadingView(Context context) {
		super(context);
		initPaint(null,0);
	}

	public RotateLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(attrs,0);
	}

	public RotateLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(attrs, defStyle);
	}

	public RotateLoadingView(Context context, AttributeSet attrs, int defStyle, int defStyler) {
		super(context, attrs, defStyle);
		initPaint(attrs, defStyle);
	}

	private void initPaint(AttributeSet attrs,int defStyle) {
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureDimension(dpToPx(45), widthMeasureSpec), measureDimension(dpToPx(45), heightMeasureSpec));
	}

	private int measureDimension(int size, int measureSpec) {
		int result = size;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			result = Math.min(size, specSize);
		}

		return result;

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keyframes depend on width and height, so they are built once the size is known; later
		// size changes keep the first path.
		if (!initialized) {
			initialized = true;
			startAnimations();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStrokeWidth(3f);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				paint.setColor(0xff3bccfb);//蓝
			}else if (i == 1) {
				paint.setColor(0xfffc723b); // 橙
			}else if (i == 2) {
				paint.setColor(0xfffed269); // 黄
			}
			canvas.save();
			canvas.translate(translateX[i], translateY[i]);
			// The radius is a tenth of the width with integer division: 9 px for a 90 px view.
			canvas.drawCircle(0,0, getWidth()/10, paint);
			canvas.restore();
		}
	}

	

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		for (int i = 0; i < 3; i++) {
			// Only the x animator's state is checked; both start together so each pair stays in
			// step.
			if (xAnimators[i] != null && yAnimators[i] != null && !xAnimators[i].isStarted()) {
				xAnimators[i].start();
				yAnimators[i].start();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		for (int i = 0; i < 3; i++) {
			if (xAnimators[i] != null) {
				xAnimators[i].cancel();
			}
			if (yAnimators[i] != null) {
				yAnimators[i].cancel();
			}
		}
		super.onDetachedFromWindow();
	}

	private void startAnimations() {
		// Margin a is width / 5 on both axes. For a 90 × 90 view a is 18, and the corners are top
		// centre (45, 18), bottom right (72, 72) and bottom left (18, 72).
		float translateXStart =getWidth()/5;
		float translateXEnd = getWidth()/5;
		
		
		float translateYStart =getWidth()/5;
		float translateYEnd = getWidth()/5;

		for (int i = 0; i < 3; i++) {
			
			
			// Dot 0 goes top centre, bottom right, bottom left and back to top; dot 1 starts
			// bottom right and dot 2 bottom left, so all move the same way one corner apart.
			xAnimators[i] = ValueAnimator.ofFloat(getWidth()/2,getWidth()-translateXStart,translateXEnd,getWidth()/2);
			if (i==1) {
				xAnimators[i] = ValueAnimator.ofFloat(getWidth()-translateXStart,translateXEnd,getWidth()/2,getWidth()-translateXStart);
			}else if (i==2) {
				xAnimators[i] = ValueAnimator.ofFloat(translateXStart,getWidth()/2,getWidth()-translateXStart,translateXEnd);
			}
			
			// The y keyframes pair with the x ones at the same index; for dot 0 in a 90 px view
			// they give 18, 72, 72, 18.
			yAnimators[i] = ValueAnimator.ofFloat(translateYStart,getHeight()-translateYStart,getHeight()-translateYStart,translateYEnd);
			if (i==1) {
				
				yAnimators[i] = ValueAnimator.ofFloat(getHeight()-translateYStart,getHeight()-translateYStart,translateYEnd,getHeight()-translateYStart);
			}else if (i==2) {
				yAnimators[i] = ValueAnimator.ofFloat(getHeight()-translateYStart,translateYEnd,getHeight()-translateYStart,getHeight()-translateYStart);
			}
			// Linear timing over 2 s with the same keyframe count keeps x and y matched at each
			// corner, and each repeat starts again from the first corner.
			xAnimators[i].setDuration(2000);
			xAnimators[i].setInterpolator(new LinearInterpolator());
			xAnimators[i].setRepeatCount(ValueAnimator.INFINITE);

			final int dotIndex2 = i;
			xAnimators[i].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					translateX[dotIndex2] = (float) animation.getAnimatedValue();
					postInvalidate();
				}
			});
			
			yAnimators[i].setDuration(2000);
			yAnimators[i].setInterpolator(new LinearInterpolator());
			yAnimators[i].setRepeatCount(ValueAnimator.INFINITE);
			final int dotIndex = i;
			yAnimators[i].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					translateY[dotIndex] = (float) animation.getAnimatedValue();
					postInvalidate();
				}
			});
			
			xAnimators[i].start();
			yAnimators[i].start();
		}

	}

	private int dpToPx(int dp) {
		// The cast truncates density before the multiply; density 3 gives 135 px for 45 dp.
		return (int) getContext().getResources().getDisplayMetrics().density * dp;
	}

}
