package com.fenbenix.customview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.fenbenix.library.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音波形:录音时按收到的振幅广播("com.click.audio.por")一条条画竖线,
 * 波形从 cursorOffset + leftMargin 开始;触摸、滑动交给 WaveformListener 处理,每 30ms 回调一次刷新。
 */
public class WaveformRecordView extends View {

	/**
	 * Touch callbacks get raw x in view pixels, so the listener does its own scrolling.
	 */
	public interface WaveformListener {
		void onTouchDown(float x);

		void onTouchMove(float x);

		void onTouchUp();

		void onFling(float velocity);

		void onWaveformRefresh();
	}

	/** 录音游标的位置(视图中间) */
	public static int cursorOffset;
	/** 波形左边留白 */
	public static int leftMargin;

	/**
	 * One entry per amplitude broadcast, drawn barSpace pixels apart. The list keeps growing until
	 * clear().
	 */
	private final List<Float> amplitudes = new ArrayList<Float>();
	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int barSpace;
	private WaveformListener listener;
	private VelocityTracker velocityTracker;
	private int scrollOffset;
	private boolean recording, playing;
	private int playLineOffset;
	private BroadcastReceiver amplitudeReceiver;

	private final Handler handler = new Handler();
	/**
	 * Reposts itself every 30 ms while attached, and only onDetachedFromWindow removes it.
	 */
	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onWaveformRefresh();
			}
			handler.postDelayed(this, 30);
		}
	};

	public WaveformRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		barSpace = DensityUtil.dpToPxInt(context, 3);
		// Static, so each new instance overwrites the value for every other instance. The same
		// holds for cursorOffset.
		leftMargin = DensityUtil.dpToPxInt(context, 2);
		wavePaint.setColor(0xFF5DC215);
		wavePaint.setStrokeWidth(DensityUtil.dpToPxInt(context, 2));
		linePaint.setColor(0xFFFA5826);
		linePaint.setStrokeWidth(DensityUtil.dpToPxInt(context, 1));
	}

	public void setListener(WaveformListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		handler.post(refreshTask);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stop the refresh loop and unregister the receiver before detaching. Otherwise both keep
		// the view alive.
		handler.removeCallbacks(refreshTask);
		stop();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The cursor sits at the horizontal centre, e.g. a 1080 px width gives 540.
		cursorOffset = w / 2;
	}

	/**
	 * 开始接收录音振幅
	 */
	public void start() {
		// The null check means repeated start() calls register only one receiver.
		if (amplitudeReceiver == null) {
			amplitudeReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// A missing extra reads as 0, which onDraw still draws at the 2 px minimum
					// half-height.
					amplitudes.add((float) intent.getDoubleExtra("maxpor", 0.0));
				}
			};
			getContext().registerReceiver(amplitudeReceiver, new IntentFilter("com.click.audio.por"));
		}
	}

	public void stop() {
		if (amplitudeReceiver != null) {
			getContext().unregisterReceiver(amplitudeReceiver);
			amplitudeReceiver = null;
		}
	}

	public void clear() {
		amplitudes.clear();
		// Does not unregister the receiver, so new amplitudes keep arriving after a clear.
		scrollOffset = 0;
		invalidate();
	}

	/**
	 * 波形总宽度
	 */
	public int getWaveformWidth() {
		// Example: 100 samples with a barSpace of 6 px give 600.
		return amplitudes.size() * barSpace;
	}

	/**
	 * 播放位置对应的横坐标(波形坐标)
	 */
	public int getPlayLineOffset(int durationMs, int positionMs) {
		// The long product avoids int overflow before dividing, and durationMs must be non-zero.
		// Example: width 600 at 5000 of 10000 ms gives cursorOffset + leftMargin + 300. The result
		// is also cached for onDraw.
		playLineOffset = cursorOffset + leftMargin + (int) ((long) getWaveformWidth() * positionMs / durationMs);
		return playLineOffset;
	}

	/**
	 * Only stores state, so the caller must invalidate() afterwards.
	 */
	public void setDrawState(int scrollOffset, boolean recording, boolean playing) {
		this.recording = recording;
		this.playing = playing;
		// 录音时跟随最新的波形
		this.scrollOffset = recording ? getWaveformWidth() : scrollOffset;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		float maxBar = height / 2f;
		// Bar i is drawn at start + i * barSpace. While recording, the newest bar lands at
		// cursorOffset + leftMargin - barSpace, right at the cursor.
		int start = cursorOffset + leftMargin - scrollOffset;
		for (int i = 0; i < amplitudes.size(); i++) {
			int x = start + i * barSpace;
			// Bars outside the view are skipped rather than drawn.
			if (x < 0 || x > getWidth()) {
				continue;
			}
			// maxpor 在 0 ~ 33 之间
			float bar = Math.max(2, Math.min(maxBar, amplitudes.get(i) / 33f * maxBar));
			canvas.drawLine(x, height / 2f - bar, x, height / 2f + bar, wavePaint);
		}
		if (recording) {
			canvas.drawLine(cursorOffset, 0, cursorOffset, height, linePaint);
		} else if (playing && getWaveformWidth() > 0) {
			// playLineOffset is in waveform coordinates and is only as fresh as the last
			// getPlayLineOffset call.
			canvas.drawLine(playLineOffset - scrollOffset, 0, playLineOffset - scrollOffset, height, linePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a listener the view uses default handling and records no velocity.
		if (listener == null) {
			return super.onTouchEvent(event);
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				listener.onTouchDown(event.getX());
				break;
			case MotionEvent.ACTION_MOVE:
				listener.onTouchMove(event.getX());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Units are px per second. Only flings faster than 1000 px/s go to onFling, and
				// everything else goes to onTouchUp.
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				velocityTracker.recycle();
				velocityTracker = null;
				if (Math.abs(velocity) > 1000) {
					listener.onFling(velocity);
				} else {
					listener.onTouchUp();
				}
				break;
		}
		// Consuming ACTION_DOWN is what makes the MOVE and UP events arrive here.
		return true;
	}
}
