/*
 * Draws a loading mark whose dots appear one, then two, then three, each pulsing in size. On the
 * first layout three repeating animators start and write scale factors that onDraw applies. A
 * timer task after 400 ms switches from one dot to two; drawing two dots schedules another task
 * which, since showSingleDot is then false, switches to three. Timer tasks set the flags on their
 * own thread and ask for a redraw with postInvalidate.
 */
package com.fenbenix.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class RenovateLoadingView extends View {
	Paint										paint;
	// 0,1,2位
	private float[]								dotScales	= { 1.0f, 1.0f, 1.0f };
	/**
	 * onDraw follows these flags; the timer tasks change them one stage at a time.
	 */
	boolean										showSingleDot		= true;
	boolean										showTwoDots;
	boolean										showThreeDots;
	private ValueAnimator[]						dotAnimators		= new ValueAnimator[3];
	private boolean								laidOut;

	public RenovateLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(attrs, 0);
	}

	public RenovateLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(attrs, defStyle);
	}

	private void initPaint(AttributeSet attrs, int defStyle) {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Defaults to a 45 dp square, adjusted by the parent's specs in measureDimension.
		setMeasuredDimension(measureDimension(dpToPx(45), widthMeasureSpec), measureDimension(dpToPx(45), heightMeasureSpec));
	}

	private int measureDimension(int size, int measureSpec) {
		// EXACTLY takes the parent's size, AT_MOST the smaller of default and limit, UNSPECIFIED
		// the default; e.g. default 90 with AT_MOST 60 gives 60.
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
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The guard starts the animators and the first timer task once, though layout runs many
		// times.
		if (!laidOut) {
			laidOut = true;
			startDotAnimators();
			scheduleDots();
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		float gap = 4.0f;
		// Example for a 90 px square: dotSize is (90 - 8) / 6 ≈ 13.67, dotXStart is 45 - 31.33 ≈
		// 13.67, and the dots sit at x ≈ 13.67, 45 and 76.33, spaced by two dot sizes plus the
		// gap.
		float dotSize = (Math.min(getWidth(), getHeight()) - gap * 2.0f) / 6.0f;
		float dotY = getHeight() / 2 + 5;

		float dotXStart = getWidth() / 2 - (dotSize * 2 + gap);
		
		// The lone dot has half the radius of the others and is not scaled.
		if (showSingleDot) {
			float dotX = dotXStart;
			paint.setColor(0xff5dc215);
			canvas.drawCircle(dotX, dotY, dotSize / 2f, paint);
		}
		if (showTwoDots) {
			for (int i = 0; i < 2; i++) {
				canvas.save();
				float dotX = dotXStart + +i * dotSize * 2.0f + i * gap;
				paint.setColor(0xff5dc215);
				canvas.translate(dotX, dotY);
				canvas.scale(dotScales[i], dotScales[i]);
				canvas.drawCircle(0, 0, dotSize, paint);
				canvas.restore();
				// Each draw in the two-dot stage schedules a task with the flag false, which moves
				// on to three dots.
				if (i==1) {
					scheduleDots();					
				}
			}
			
		}
		
		if (showThreeDots) {
			for (int i = 0; i < 3; i++) {
				canvas.save();
				float dotX = dotXStart + i * dotSize * 2.0f + i * gap;
				paint.setColor(0xff5dc215);
				canvas.translate(dotX, dotY);
				canvas.scale(dotScales[i], dotScales[i]);
				canvas.drawCircle(0, 0, dotSize, paint);
				canvas.restore();
			}
		}

	}

	class DelayTimer {
		private Timer			timer;
		private FlagTask	pendingTask;

		public DelayTimer() {
			timer = new Timer();
		}

		/**
		 * Cancels only the task this instance scheduled; scheduleDots creates a new DelayTimer on
		 * each call.
		 */
		public void schedule(long delay, boolean flag) {
			if (pendingTask != null) {
				pendingTask.cancel();
				pendingTask = null;
			}
			pendingTask = new FlagTask(flag);
			timer.schedule(pendingTask, delay);
		}

		/**
		 * TimerTask 可用于设定任务，然后Timer用来计划任务
		 */
		class FlagTask extends TimerTask {
			private Boolean	flag;

			public FlagTask(boolean flag) {
				super();
				this.flag=flag;
			}

			@Override
			public void run() {
				if (flag) {
					showSingleDot=false;
					showTwoDots=true;
				}else {
					showTwoDots=false;
					showThreeDots=true;
				}
				
				postInvalidate();
			}
		}
	}

	public void scheduleDots() {
			new DelayTimer().schedule(400,showSingleDot);
	}
	private void startDotAnimators() {
		// Staggered starts make the three pulses peak in turn; each runs from 0.3 to 1.0 and back
		// over 1200 ms.
		int[] delays = new int[] { 120, 240, 360 };

		for (int i = 0; i < 3; i++) {
			dotAnimators[i] = ValueAnimator.ofFloat(0.3f, 1.0f, 0.3f);
			dotAnimators[i].setDuration(1200);
			dotAnimators[i].setRepeatCount(ValueAnimator.INFINITE);
			dotAnimators[i].setStartDelay(delays[i]);

			final int dotIndex = i;
			dotAnimators[i].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					dotScales[dotIndex] = (float) animation.getAnimatedValue();
					postInvalidate();
				}
			});
			dotAnimators[i].start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pulses cancelled at a detach start again when the view is shown anew.
		for (ValueAnimator animator : dotAnimators) {
			if (animator != null && !animator.isStarted()) {
				animator.start();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The pulses repeat without end, so they are cancelled here and no longer hold the view.
		for (ValueAnimator animator : dotAnimators) {
			if (animator != null) {
				animator.cancel();
			}
		}
		super.onDetachedFromWindow();
	}

	private int dpToPx(int dp) {
		// The cast applies to density before the multiply, so a density of 2.75 gives 2 × 45 = 90.
		return (int) getContext().getResources().getDisplayMetrics().density * dp;
	}

}
