/*
 * Push-to-talk record button. ACTION_DOWN shows a CustomCircleRecord in a centred popup and starts
 * recording. Sliding above the button's top edge marks the recording as cancelled. ACTION_UP,
 * ACTION_CANCEL and the recorder's time-up callback all call finishRecording, which cancels,
 * discards a clip that is too short, or passes the path and whole seconds to the listener.
 * recordView is non-null only while a recording is running.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;

import java.io.File;

/**
 * 按住说话的录音按钮:按下开始录音(弹出录音圆圈),上滑松开取消,松开后把文件路径和秒数交给 OnUploadListener
 */
public class RecordCustomButton extends Button {

	public interface OnUploadListener {
		void onUpload(String path, long seconds);
	}

	private View rootView;
	private boolean textFlag = true;
	private OnUploadListener uploadListener;
	private PopupWindow popupWindow;
	private CustomCircleRecord recordView;
	private String filePath;
	private long startTime;
	/**
	 * True while the finger is above the button; read when the recording ends.
	 */
	private boolean canceling;

	public RecordCustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 录音圆圈显示在这个视图的中间
	 */
	public void setPopupParent(View rootView) {
		this.rootView = rootView;
	}

	/**
	 * 是否随按下、松开改变按钮文字
	 */
	public void setTextFlag(boolean textFlag) {
		this.textFlag = textFlag;
	}

	public void setOnUploadListener(OnUploadListener uploadListener) {
		this.uploadListener = uploadListener;
	}

	public void reset() {
		canceling = false;
		if (textFlag) {
			setText("按住 说话");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startRecording();
				break;
			case MotionEvent.ACTION_MOVE:
				// A negative y means the finger is above the button's top edge.
				canceling = event.getY() < 0;
				if (textFlag) {
					setText(canceling ? "松开手指 取消发送" : "松开 结束");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				finishRecording();
				break;
		}
		// Consuming every event keeps MOVE and UP coming to this view after DOWN.
		return true;
	}

	private void startRecording() {
		canceling = false;
		recordView = new CustomCircleRecord(getContext());
		recordView.setTimeListener(new CustomCircleRecord.TimeListener() {
			@Override
			public void onTimeUp(long seconds) {
				finishRecording();// 到60秒自动结束
			}
		});
		// The popup is a 200dp square, centred on rootView, or on this button if no parent was
		// set.
		int size = DensityUtil.dpToPxInt(getContext(), 200);
		popupWindow = new PopupWindow(recordView, size, size);
		popupWindow.showAtLocation(rootView != null ? rootView : this, Gravity.CENTER, 0, 0);
		startTime = System.currentTimeMillis();
		filePath = recordView.startRecording();
		if (textFlag) {
			setText("松开 结束");
		}
	}

	private void finishRecording() {
		// Makes a second end signal do nothing, such as an UP that arrives after the time-up
		// callback.
		if (recordView == null) {
			return;
		}
		// Whole seconds, truncated: 950 ms gives 0 and is rejected as too short, while 1999 ms
		// gives 1.
		long seconds = (System.currentTimeMillis() - startTime) / 1000;
		if (canceling) {
			recordView.cancelRecording();
		} else {
			recordView.stopRecording();
			if (seconds < 1) {
				ToastUtil.showToast(getContext(), "录音时间太短");
				// The short clip's file is deleted and the listener is not called.
				new File(filePath).delete();
			} else if (uploadListener != null) {
				uploadListener.onUpload(filePath, seconds);
			}
		}
		popupWindow.dismiss();
		// Cleared so the guard above works and the next press starts fresh.
		popupWindow = null;
		recordView = null;
		reset();
	}
}
