/*
 * A recording button that starts and stops AudioRecorder into a time-stamped file. While it
 * records it draws a filled disc, one of six level icons chosen by the latest amplitude, a
 * progress arc that fills in 60 seconds, the elapsed seconds and expanding, fading ripples. A
 * broadcast receiver owned by AudioLevelThread stores the amplitude in volume, and onDraw reads it
 * on the next frame. A main-thread Handler reposts itself every 30 ms while ripples exist, and
 * each of its invalidates makes onDraw advance the timer. onDraw also warns at 50 seconds, calls
 * the TimeListener at 60 and then stops recording.
 */
package com.fenbenix.customview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.clickcoo.fenbenix.R;
import com.yishuo.audiorecorder.AudioRecorder;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CustomCircleRecord extends View {

	/** 录制时间 */
	private int seconds;
	/**
	 * startTime is set by startRecording; currentTime stops being updated once seconds passes 59,
	 * which freezes the shown time at 60.
	 */
	private long startTime;
	private long currentTime;
	/**
	 * Derived in onDraw from percent and the previous frame's radius; it shrinks the radius
	 * computed on the next frame.
	 */
	private int innerRadius;
	/**
	 * Latest amplitude times 5 from the receiver; onDraw maps it onto the six icons.
	 */
	private double volume;
	private Drawable iconDrawable1;
	private Drawable iconDrawable2;
	private Drawable iconDrawable3;
	private Drawable iconDrawable4;
	private Drawable iconDrawable5;
	private Drawable iconDrawable6;
	private final Paint bitmapPaint = new Paint();
	/**
	 * 默认颜色
	 */
	private int textColor;
	private int ringColor;

	public CustomCircleRecord(Context context) {
		this(context, null);
	}

	@SuppressLint("NewApi")
	public CustomCircleRecord(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Applied before any drawing so the whole view renders on a software layer.
		setLayerToSW(this);
		recorder = AudioRecorder.getInstance();
		// Synchronized because the ring list is read in onDraw and changed from the handler and
		// addRing.
		rings = Collections.synchronizedList(new ArrayList<Ripple>());
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.PercentLemon, 0, 0);
		try {
			// text color and ring color of the PercentLemon styleable
			textColor = a.getColor(7,
					0xFFFFFFFF);
			ringColor = a.getColor(0, 0xFF5DC215);
		} finally {
			a.recycle();
		}
		loadIcons();
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(ringColor);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	private TimeListener timeListener;

	public void setTimeListener(TimeListener timeListener) {
		this.timeListener = timeListener;
	}

	public interface TimeListener {
		public void onTimeUp(long seconds);
	}

	private final TextPaint textPaint;
	private final Paint fillPaint;
	private final Paint strokePaint;
	private List<Ripple> rings;
	private RectF circleRect;

	private int percent;

	private void loadIcons() {
		iconDrawable1 = getResources().getDrawable(R.drawable.icon_recond_1);
		iconDrawable2 = getResources().getDrawable(R.drawable.icon_recond_2);
		iconDrawable3 = getResources().getDrawable(R.drawable.icon_recond_3);
		iconDrawable4 = getResources().getDrawable(R.drawable.icon_recond_4);
		iconDrawable5 = getResources().getDrawable(R.drawable.icon_recond_5);
		iconDrawable6 = getResources().getDrawable(R.drawable.icon_recond_6);
	}

	@SuppressLint({ "NewApi", "DrawAllocation" })
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The padding is added on one side and taken off the other, so the center moves with the
		// difference. A width of 200 with left padding 20 and right padding 0 gives cx = 110.
		final int contentWidth = getWidth() + getPaddingLeft()
				- getPaddingRight();
		final int contentHeight = getHeight() + getPaddingTop()
				- getPaddingBottom();
		final int cx = contentWidth / 2;
		final int cy = contentHeight / 2;

		int radius = Math.min(cx - getPaddingLeft() - innerRadius,
				(cy - getPaddingTop()) - innerRadius);
		canvas.drawCircle(cx, cy,
				DensityUtil.dpToPxInt(getContext(), 60), fillPaint);

		// Buckets: up to 15 is icon 1, 15 to 40 icon 2, 40 to 70 icon 3, 70 to 90 icon 4, 90 to
		// 140 icon 5, above that icon 6. A received maxpor of 10 gives volume 50 and icon 3. All
		// six are centered using iconDrawable1's size.
		if (volume <= 15) {
			canvas.drawBitmap(BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.icon_recond_1), cx
					- iconDrawable1.getMinimumWidth() / 2,
					cy - iconDrawable1.getMinimumHeight() / 2, bitmapPaint);
		} else if (volume <= 40 && volume > 15) {
			canvas.drawBitmap(BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.icon_recond_2), cx
					- iconDrawable1.getMinimumWidth() / 2,
					cy - iconDrawable1.getMinimumHeight() / 2, bitmapPaint);
		} else if (volume <= 70 && volume > 40) {
			canvas.drawBitmap(BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.icon_recond_3), cx
					- iconDrawable1.getMinimumWidth() / 2,
					cy - iconDrawable1.getMinimumHeight() / 2, bitmapPaint);
		} else if (volume <= 90 && volume > 70) {
			canvas.drawBitmap(BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.icon_recond_4), cx
					- iconDrawable1.getMinimumWidth() / 2,
					cy - iconDrawable1.getMinimumHeight() / 2, bitmapPaint);
		} else if (volume <= 140 && volume > 90) {
			canvas.drawBitmap(BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.icon_recond_5), cx
					- iconDrawable1.getMinimumWidth() / 2,
					cy - iconDrawable1.getMinimumHeight() / 2, bitmapPaint);
		} else {
			canvas.drawBitmap(BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.icon_recond_6), cx
					- iconDrawable1.getMinimumWidth() / 2,
					cy - iconDrawable1.getMinimumHeight() / 2, bitmapPaint);
		}

		innerRadius = (int) (radius * (percent / 100.0));
		strokePaint.setStrokeWidth(DensityUtil.dpToPxInt(getContext(), 4));

		// A square 64 dp out from the center in each direction, so the progress arc sits just
		// outside the 60 dp filled disc.
		circleRect = new RectF(cx
				- DensityUtil.dpToPxInt(getContext(), 64), cy
				- DensityUtil.dpToPxInt(getContext(), 64), cx
				+ DensityUtil.dpToPxInt(getContext(), 64), cy
				+ DensityUtil.dpToPxInt(getContext(), 64));

		// Uses seconds from the previous frame, so currentTime is last updated on the frame where
		// the count reaches 60.
		if (recording && seconds <= 59) // time
			currentTime = System.currentTimeMillis();
		// Depends on onDraw being called; elapsed time only moves when the view redraws.
		this.seconds = (int) (currentTime - startTime) / 1000;

		if (recording && seconds == 50) {
			ToastUtil.showToast(getContext(), "还可以录音10秒后,自动上传");
		}
		// Runs only on the frame where seconds equals 60; the seconds <= 59 branch below then
		// fails and recording stops in the same frame.
		if (recording && seconds == 60) {
			timeListener.onTimeUp(seconds);
		}
		// Elapsed fraction of 60 seconds as degrees: 15 s gives 90. The green arc starts at the
		// top (-90) and runs clockwise, and the grey arc covers the rest.
		int degree = (int) ((((currentTime - startTime) / 1000.00f) / 60.f) * 360);
		strokePaint.setColor(0xFF5DC215); // 画弧度
		canvas.drawArc(circleRect, -90, degree, false, strokePaint);
		strokePaint.setColor(0xffcccccc);
		canvas.drawArc(circleRect, -90 + degree, 360 - degree, false,
				strokePaint);

		setRawTextSize(DensityUtil.dpToPxInt(getContext(), 12));
		timeText = seconds + "''";
		// Pads single digits, so 7 seconds reads 07 followed by two single quotes.
		if (seconds < 10) {
			timeText = "0" + seconds + "''";
		}
		// x is cx minus a quarter of the icon width; both divisions are integer divisions.
		canvas.drawText(timeText, cx - iconDrawable1.getMinimumWidth() / 2 / 2,
				cy + iconDrawable1.getMinimumHeight() / 5 * 4, textPaint);

		if (seconds <= 59) {
			// A new ripple is added once the last one has faded out, which restarts the handler
			// loop and keeps the frames coming.
			if (rings.size() <= 0) {
				addRing(cx, cy, DensityUtil.dpToPxInt(getContext(), 72));
			}
			for (int i = 0; i < rings.size(); i++) {
				Ripple ring = rings.get(i);
				canvas.drawCircle(ring.centerX, ring.centerY, ring.radius,
						ring.paint);
			}
		} else if (recording) {
			stopRecording();
		}
	}

	/**
	 * Each ripple starts fully opaque, with a stroke a quarter of its radius. Adding one to an
	 * empty list sets ringStarted and starts the handler loop.
	 */
	public void addRing(int centerX, int centerY, int radius) {
		Ripple ring = new Ripple();
		ring.radius = radius;
		ring.alpha = 255;
		ring.strokeWidth = ring.radius / 4;
		ring.centerX = centerX;
		ring.centerY = centerY;
		ring.paint = createRingPaint(ring.alpha, ring.strokeWidth);
		if (rings.size() == 0) {
			ringStarted = true;
		}
		rings.add(ring);
		invalidate();
		if (ringStarted)
			handler.sendEmptyMessage(0);
	}

	@SuppressLint("ResourceAsColor")
	private Paint createRingPaint(int alpha, float strokeWidth) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setStrokeWidth(strokeWidth);
		p.setColor(getContext().getResources().getColor(
				R.color.sep_smblack_eeeeee));
		p.setStyle(Paint.Style.STROKE);
		p.setAlpha(alpha);
		return p;
	}

	/**
	 * Built without a Looper argument, so it runs on the thread that creates the view. Each
	 * message grows the ripples and redraws, and it posts again 30 ms later only while rings
	 * remain.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				updateRings();
				invalidate();
				if (rings != null && rings.size() > 0) {
					handler.sendEmptyMessageDelayed(0, 30);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Rings are removed only while this is false; the first updateRings pass after it is set
	 * clears it.
	 */
	private boolean ringStarted = true;

	/**
	 * Each tick adds 5 to radius and stroke width and takes 8 from alpha, clamped at 0. From 255,
	 * alpha reaches 0 on the 32nd tick, and the ring is removed on a later pass, roughly a second
	 * at 30 ms per tick.
	 */
	private void updateRings() {
		for (int i = 0; i < rings.size(); i++) {
			Ripple ring = rings.get(i);
			if (!ringStarted && ring.alpha == 0) {
				rings.remove(i);
				ring.paint = null;
				continue;
			}
			if (ringStarted)
				ringStarted = false;
			ring.strokeWidth += 5;
			ring.radius += 5; 
			ring.alpha -= 8;
			if (ring.alpha < 0)
				ring.alpha = 0;
			ring.paint.setAlpha(ring.alpha);
			ring.paint.setStrokeWidth(ring.strokeWidth);
		}
	}

	private class Ripple {
		float radius;
		Paint paint;
		int alpha;
		float strokeWidth;
		int centerX, centerY;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec, heightMeasureSpec);
		int height = measureHeight(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	/**
	 * EXACTLY keeps the given width. Otherwise an exact height makes the content square: with
	 * height EXACTLY 300, padding 10 on every side and width AT_MOST 500, the content is 280 and
	 * the width is min(300, 500) = 300. With no exact size it falls back to padding plus the
	 * suggested minimum.
	 */
	private int measureWidth(int measureSpec, int measureSpecheight) {
		float result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int specModeHeight = MeasureSpec.getMode(measureSpecheight);
		int specSizeHeight = MeasureSpec.getSize(measureSpecheight)
				- getPaddingTop() - getPaddingBottom();

		if (specSizeHeight < 0) {
			specSizeHeight = 0;
		}

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			if (specModeHeight == MeasureSpec.EXACTLY) {
				result = specSizeHeight + getPaddingLeft() + getPaddingRight();
			} else {
				result = getPaddingLeft()
						+ getPaddingRight()
						+ getSuggestedMinimumWidth();
			}
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}

		return (int) Math.ceil(result);
	}

	/**
	 * Mirror of measureWidth with the axes swapped, so an exact width gives a square content area.
	 */
	private int measureHeight(int measureSpec, int measureSpecWidth) {
		float result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int specModeWidth = MeasureSpec.getMode(measureSpecWidth);
		int specSizeWidth = MeasureSpec.getSize(measureSpecWidth)
				- getPaddingLeft() - getPaddingRight();

		if (specSizeWidth < 0) {
			specSizeWidth = 0;
		}

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			if (specModeWidth == MeasureSpec.EXACTLY) {
				result = specSizeWidth + getPaddingTop() + getPaddingBottom();
			} else {
				result = getPaddingTop()
						+ getPaddingBottom()
						+ getSuggestedMinimumHeight();
			}
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return (int) Math.ceil(result);
	}

	private void setRawTextSize(float size) {
		// Skips the paint update when the size is unchanged, because this runs on every frame.
		if (Float.compare(size, textPaint.getTextSize()) != 0)
			textPaint.setTextSize(size);
	}

	@SuppressLint("NewApi")
	private void setLayerToSW(View v) {
		// Edit mode and API levels below 11 keep the default layer type.
		if (!v.isInEditMode() && Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private AudioRecorder recorder;// 录音对象
	AudioLevelThread audioThread;
	private String timeText;

	/**
	 * 获取录音文件名称
	 * 
	 * @return
	 */
	private String getFileName() {
		Calendar cl = Calendar.getInstance();
		// Fields are joined without padding, and Calendar.MONTH counts from 0 for January.
		String time = "" + cl.get(Calendar.YEAR) + cl.get(Calendar.MONTH)
				+ cl.get(Calendar.DAY_OF_MONTH) + cl.get(Calendar.HOUR_OF_DAY)
				+ cl.get(Calendar.MINUTE) + cl.get(Calendar.SECOND);
		AppApplication cc = (AppApplication) getContext()
				.getApplicationContext();
		return AppUtils.audioCacheDir + time + ".mp3";
	}

	/**
	 * 删除录音文件
	 */
	private void deleteRecordFile() {
		// Nothing to delete before startRecording has set a path, or when the file was never
		// written.
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * 是否正在录音
	 * 
	 * @return
	 */
	public boolean isRecording() {
		return recording;
	}

	/**
	 * 取消录音
	 */
	public void cancelRecording() {
		// Stopping also unregisters the amplitude receiver; after that the toast shows and the
		// recorded file is deleted.
		stopRecording();
		recording = false;
		ToastUtil.showToast(getContext(), "已取消发送");
		deleteRecordFile();
	}

	/**
	 * 获取时间
	 * 
	 * @return
	 */
	public int getTime() {
		return seconds;
	}

	private String filePath;
	private boolean recording = false;

	/**
	 * 开始录音
	 * 
	 * @return
	 */
	public String startRecording() {
		filePath = getFileName();
		recording = true;
		// Resetting startTime restarts the shown seconds and the arc at zero.
		startTime = System.currentTimeMillis();
		recorder.start(filePath, getContext());
		// Only one level thread exists at a time; stopRecording clears it so the next start
		// registers a fresh receiver.
		if (audioThread == null) {
			audioThread = new AudioLevelThread();
			audioThread.start();
		}
		return filePath;
	}

	/**
	 * 停止录音
	 */
	public void stopRecording() {
		// Clearing recording first keeps onDraw from firing the 60-second actions again.
		recording = false;
		recorder.stop();
		if (audioThread != null) {
			audioThread.stopThread();
			audioThread = null;
		}
	}

	/**
	 * 录音分贝检测线程
	 * 
	 */
	class AudioLevelThread extends Thread {
		/**
		 * The loop runs until stopThread clears this flag.
		 */
		private boolean isRun = true;

		private AmplitudeReceiver aReceiver;

		public AudioLevelThread() {
			// 注册振幅检测广播
			registerAmplitudeReceiver();
		}

		public void stopThread() {
			isRun = false;
			if (aReceiver != null) {
				getContext().unregisterReceiver(aReceiver);
				aReceiver = null;
			}
		}

		@Override
		public void run() {
			// The loop only sleeps in 200 ms steps; Thread.run does nothing here because no
			// Runnable was passed, and amplitude updates come through the receiver.
			while (isRun) {
				try {
					sleep(200);
				} catch (Exception e) {
				}
				super.run();
			}
		}

		/**
		 * 注册振幅监听
		 */
		public void registerAmplitudeReceiver() {
			// Registers at most one receiver per thread object; stopThread unregisters it and sets
			// it back to null.
			if (aReceiver == null) {
				IntentFilter intentFilter = new IntentFilter(
						"com.click.audio.por");
				aReceiver = new AmplitudeReceiver();
				getContext().registerReceiver(aReceiver, intentFilter);
			}
		}

		/**
		 * 录音监听类
		 */
		public class AmplitudeReceiver extends BroadcastReceiver {

			@Override
			public void onReceive(Context context, Intent intent) {
				// A missing extra reads as 0, which selects the lowest icon.
				volume = Math.abs(intent.getDoubleExtra("maxpor", 0.0) * 5);
			}
		}
	}
}
