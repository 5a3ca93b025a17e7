/*
 * A row layout that hides a delete button behind its content and reveals it by scrolling its own
 * contents left. The owning list feeds it events through handleTouchEvent. A press stops any
 * running animation, moves drag the scroll offset within 0 to buttonWidth pixels, and release
 * settles the row fully open or closed. The Scroller runs that settle, and computeScroll applies
 * it frame by frame. An OnSlideListener hears state 1 on press, 2 when settling open and 0 when
 * settling closed.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * 滑動刪除的邏輯主類，很好的繼承了LinearLayout，可在xml佈局文件中直接使用。 給上層開發者提供了設置內容佈局文件的接口，以及刪除按鈕的文本設定接口。
 * 還提供了對外的滑動偵聽，具體的刪除邏輯由開發者在OnClickListener中自行實現即可。 同時，還提供有刪除按鈕的重置方法。
 */
public class SlideItemView extends LinearLayout {

	private Context context;

	private final int slideMode = 2;

	/**
	 * Button的寬度，單位為px，默認 68dp 根據分辨率從dp轉為px(就是pixel，螢幕分辨率)
	 */
	private int buttonWidth = 68;

	// 上一次觸摸事件的位置
	private int downX = 0;

	/**
	 * With downX, this holds the previous event's position and is updated at the end of every
	 * handleTouchEvent call. So move deltas are per event, not measured from the press.
	 */
	private int downY = 0;

	/**
	 * 容納內容佈局的ViewGroup
	 */
	private LinearLayout contentLayout;

	/**
	 * Runs the settle animation; smoothScrollTo starts it and computeScroll applies each step.
	 */
	private Scroller scroller;

	/**
	 * 按鈕菜單出現時，發生的狀態改變接口
	 */
	private OnSlideListener slideListener;

	/**
	 * 是否允許開展刪除菜單
	 */
	private boolean slideEnabled = true;

	/**
	 * 按下時置為true，滑動偏移超過30或菜單展開時置為false
	 */
	private boolean menuOpen = false;

	public SlideItemView(Context context) {
		super(context);
		init();
	}

	public SlideItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		context = getContext();

		scroller = new Scroller(context);

		// 對SlideItemView的設置，全部為橫向
		setOrientation(LinearLayout.HORIZONTAL);
		// 從XML佈局文件中初始化SlideItemView
		View.inflate(context, R.layout.slide_itemview_delete, this);

		// 獲取到容納上層定義內容佈局的contentLayout並實例化
		contentLayout = (LinearLayout) findViewById(R.id.view_content);

		// 根據螢幕密度，將dp值轉成px值，作為參數來設置滑動的距離
		buttonWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonWidth, getResources().getDisplayMetrics()));

	}

	/**
	 * 設置刪除按鈕上的顯示文字
	 * 
	 * @param text
	 */
	public void setButtonText(CharSequence text) {
		((TextView) findViewById(R.id.tv_slidedelete)).setText(text);
	}

	/**
	 * 添加內容佈局
	 * 
	 * @param view
	 */
	public void setContentView(View view) {
		contentLayout.addView(view);
	}

	/**
	 * 設置滑動監聽事件，用於監聽刪除按鈕的顯示狀態
	 * 
	 * @param onSlideListener
	 */
	public void setOnSlideListener(OnSlideListener onSlideListener) {
		slideListener = onSlideListener;
	}

	/**
	 * 重置菜單狀態
	 */
	public void resetSlide() {
		if (getScrollX() != 0)
			smoothScrollTo(0, 0);
	}

	/**
	 * 是否可以滑動
	 */
	public void setSlideFlag(boolean s) {
		slideEnabled = s;
	}

	/**
	 * Expects every event of a gesture, starting with DOWN. Only differences between consecutive
	 * events are used, so the coordinate origin does not matter as long as it stays the same.
	 */
	public void handleTouchEvent(MotionEvent ev) {

		/*
		 * 依據滑動手勢進行處理，手勢細分為：按下、抬起、移動
		 */
		int x = (int) ev.getX();// 當前觸摸位置
		int y = (int) ev.getY();// 當前觸摸位置

		/*
		 * 獲取當前的偏移位置，在向左（隱現菜單）、向右（隱藏菜單）滑動，截取其大小在合理範圍內，一般為0-buttonWidth
		 */
		int scrollX = getScrollX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			/**
			 * 按下的時候，狀態復原
			 */
			menuOpen = true;

			// Aborting leaves the offset where the animation stood, so a press catches a settling
			// row part way.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			if (slideListener != null) {
				slideListener.onSlideStateChanged(SlideItemView.this, 1, false);
			}

			break;
		case MotionEvent.ACTION_UP:
			{
				int destX = 0;
				// buttonWidth is already in pixels. At density 2, 68dp becomes 136px, so release
				// opens past 102px: an offset of 110 snaps to 136, while 90 snaps back to 0.
				if (scrollX - buttonWidth * 0.75 > 0) {// 如果按鈕顯示超過四分之三，開展效果；否則關閉效果
					destX = buttonWidth;
					menuOpen = false;
				}

				smoothScrollTo(destX, 0);
				if (slideListener != null) {
					// The flag is still true from the press only if the row settles closed and no
					// move pushed the offset test above 30, as with a tap.
					slideListener.onSlideStateChanged(SlideItemView.this, destX != 0 ? 2 : 0, menuOpen);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = x - downX;// 表示x軸上相對於上一次事件位置的移動長度
			int dy = y - downY;
			// Horizontal travel must be at least twice the vertical, e.g. dx 10 with dy 6 is
			// ignored because 10 < 12.
			if (Math.abs(dx) < Math.abs(dy) * 2)// 垂直方向滑動距離較長，則不滑動菜單了
				break;

			/**
			 * 根據滑動長度，計算偏移值
			 */
			if (Math.abs(scrollX - dx) > 30)
				menuOpen = false;// 偏移超過30則離開按下狀態

			if (dx == 0) {
				break;
			}

			// Dragging left (negative dx) raises the offset, e.g. scrollX 40 with dx -20 gives 60,
			// clamped to 0..buttonWidth. With sliding disabled the value is computed but not
			// applied.
			int newScrollX = scrollX - dx;
			if (newScrollX < 0) {
				newScrollX = 0;
			} else if (newScrollX > buttonWidth) {
				newScrollX = buttonWidth;
			}
			if (slideEnabled) {
				scrollTo(newScrollX, 0);
			}
			break;
		default:
			break;
		}
		downX = x;
		downY = y;

	}

	/**
	 * 緩慢滑動到指定位置
	 */
	private void smoothScrollTo(int destX, int destY) {
		int scrollX = getScrollX();
		int delta = destX - scrollX;
		// Duration is three milliseconds per pixel, e.g. closing from 136px takes 408 ms.
		// invalidate leads to the redraw that calls computeScroll.
		scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);// 根據距離改變時間，簡單的做了個與距離正相關的時間計算。
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Each frame applies the Scroller's current offset and asks for another redraw until the
		// animation ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public interface OnSlideListener {
		/**
		 * 滑動狀態改變，參數為該ItemView自身、狀態值及menuOpen標誌
		 */
		public void onSlideStateChanged(View view, int state, boolean open);
	}

}
