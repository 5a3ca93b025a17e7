/*
 * Extends a list with pull-to-refresh at the top and load-more at the bottom. A header and a
 * footer are added with negative top padding so they start hidden. Touch moves pull the header in
 * and step the state from normal to pull. Lifting the finger in the pull state shows the header
 * fully, switches to refreshing and calls onRefresh. Reaching the bottom at rest shows the footer
 * and calls onLoadMore. The owner calls onRefreshComplete afterwards to hide them again and allow
 * the next refresh or load.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
	private final int STATE_NORMAL = 0;
	private final int STATE_PULL = 1;
	private final int STATE_REFRESHING = 2;
	/**
	 * Only onTouchEvent moves this from normal to pull to refreshing, and only onRefreshComplete
	 * returns it to normal; while refreshing, moves are ignored.
	 */
	private int state = STATE_NORMAL;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	private View headerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView stateText, timeText;
	private View footerView;
	private int footerHeight, headerHeight;
	/**
	 * Y of the last ACTION_DOWN; set to -1 after an up or pointer-up, so moves are ignored until
	 * the next down.
	 */
	private int startY;
	private int currentPosition;
	/**
	 * Item count when load-more last fired; load-more fires again only once lastItemCount, set
	 * from onScroll, differs from it.
	 */
	private int previousItemCount;
	private int lastItemCount;
	/**
	 * True from a load-more until onRefreshComplete, so a second load-more cannot start in
	 * between.
	 */
	private boolean loadingMore = false;
	private boolean headerEnabled = true;

	private OnRefreshListener refreshListener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public RefreshListView(Context context) {
		super(context);

		init();
	}

	public void setHeaderViewFlag(boolean headerviewflag) {
		headerEnabled = headerviewflag;
	}

	private void init() {
		setOnScrollListener(this);

		initHeader();
		initAnimations();
		initFooter();
	}

	private void initHeader() {
		headerView = View.inflate(getContext(), R.layout.layout_header, null);
		arrowImage = (ImageView) headerView.findViewById(R.id.iv_arrow);
		progressBar = (ProgressBar) headerView.findViewById(R.id.pb_rotate);
		stateText = (TextView) headerView.findViewById(R.id.tv_state);
		timeText = (TextView) headerView.findViewById(R.id.tv_time);

		// measure(0, 0) passes unspecified specs and gives the header's natural height; the list's
		// top padding is added so the negative padding below hides the header fully.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight() + getPaddingTop();
		headerView.setPadding(0, -headerHeight, 0, 0);

		// Passing false for isSelectable keeps the header from being picked as an item.
		addHeaderView(headerView, null, false);
	}

	private void initAnimations() {
		// Both keep their end angle through setFillAfter; flipUp turns the arrow a full circle
		// over 2 s, flipDown turns it from 180 to 360 over 1 s.
		flipUpAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setDuration(2000);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setDuration(1000);
		flipDownAnimation.setFillAfter(true);
	}

	private void initFooter() {
		footerView = View.inflate(getContext(), R.layout.layout_footer, null);

		footerView.measure(0, 0);
		footerHeight = footerView.getMeasuredHeight();
		footerView.setPadding(0, -footerHeight, 0, 0);

		addFooterView(footerView, null, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int offset;

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = (int) ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (startY != -1 && state != STATE_REFRESHING) {
					// The header moves by half the drag distance. Example with headerHeight 150: a
					// 400 px drag gives offset 200 and paddingTop 50. The header only moves once
					// offset exceeds 80, that is after a drag past 160 px, and only while the
					// first item is showing.
					offset = (int) ((ev.getY() - startY) / 2);
					int paddingTop = -headerHeight + offset;

					if (headerEnabled == true) {
						if (paddingTop > -headerHeight + 80 && getFirstVisiblePosition() == 0) {
							// Below zero the header follows directly; past zero the overshoot is
							// halved again, so paddingTop 50 becomes padding 25.
							if (paddingTop < 0) {
								headerView.setPadding(0, paddingTop, 0, 0);
							} else {
								headerView.setPadding(0, paddingTop / 2, 0, 0);
							}

							// Crossing zero switches between normal and pull, and the texts and
							// arrow are refreshed only on that change.
							if (paddingTop >= 0 && state == STATE_NORMAL) {
								state = STATE_PULL;
								updateState();
							} else if (paddingTop < 0 && state == STATE_PULL) {
								state = STATE_NORMAL;
								updateState();
							}
						}
					} else {
						// With the header disabled the move goes straight to the list, skipping
						// the padding logic.
						return super.onTouchEvent(ev);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				if (state == STATE_NORMAL) {
					// A release before the pull state hides the header again; a release in the
					// pull state keeps it fully shown while refreshing.
					headerView.setPadding(0, -headerHeight, 0, 0);
				} else if (state == STATE_PULL) {
					headerView.setPadding(0, 0, 0, 0);
					state = STATE_REFRESHING;
					updateState();

					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}

				startY = -1;

				break;
			case MotionEvent.ACTION_POINTER_UP:

				startY = -1;
				break;
		}

		// Each event also reaches the list's own handling, so normal scrolling goes on alongside
		// the pull.
		return super.onTouchEvent(ev);

	}

	private void updateState() {
		switch (state) {
			case STATE_NORMAL:
				timeText.setVisibility(View.VISIBLE);
				stateText.setText("下拉刷新");
				arrowImage.startAnimation(flipDownAnimation);
				break;
			case STATE_PULL:
				timeText.setVisibility(View.VISIBLE);
				stateText.setText("放开以刷新");
				arrowImage.startAnimation(flipUpAnimation);
				break;
			case STATE_REFRESHING:
				// Refreshing hides the arrow and shows the progress bar; onRefreshComplete undoes
				// both before returning to normal.
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				timeText.setVisibility(View.GONE);
				stateText.setText("正在加载");
				break;
		}
	}

	private String getCurrentTime() {
		SimpleDateFormat format = new SimpleDateFormat("M月dd日 HH:mm:ss");
		return format.format(new Date());
	}

	public void setOnRefreshListener(OnRefreshListener l) {
		refreshListener = l;
	}

	// 刷新或加载更多结束后调用：收起头部(记下刷新时间)或底部，之后可再次下拉、上拉
	public void onRefreshComplete() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setPadding(0, -footerHeight, 0, 0);
		}
		if (state == STATE_REFRESHING) {
			// updateState for normal then plays flipDown on the restored arrow and sets the texts
			// back.
			state = STATE_NORMAL;
			headerView.setPadding(0, -headerHeight, 0, 0);
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
			timeText.setText(getCurrentTime());
			updateState();
		}
	}

	public interface OnRefreshListener {
		public void onRefresh();

		public void onLoadMore();
	}

	// 滑动状态改变
	public void setOnScroll(AbsListView.OnScrollListener l) {
		// Kept apart because setOnScrollListener always registers this view; only
		// onScrollStateChanged is forwarded to it, not onScroll.
		scrollListener = l;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// The given listener is not stored; the list always reports scrolling to this view, which
		// forwards state changes to the listener set through setOnScroll.
		super.setOnScrollListener(this);
	}

	AbsListView.OnScrollListener	scrollListener	= null;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load-more needs all of: a new item count since the last load, the list at rest, the last
		// position (the footer counts) visible, no load already running, and a first visible
		// position past 0.
		if (lastItemCount != previousItemCount) {
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
				if (!loadingMore && getFirstVisiblePosition() != 0) {
					loadingMore = true;
					// Recording the count blocks another load until the adapter's count changes.
					previousItemCount = lastItemCount;

					footerView.setPadding(0, 0, 0, 0);
					// Selecting past the last item scrolls the now-shown footer into view.
					setSelection(getCount());

					if (refreshListener != null) {
						refreshListener.onLoadMore();
					}
				}

			}
		}

		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	

		// Stored for getmCurrentPosition after each scroll-state change.
		currentPosition = getFirstVisiblePosition();
	}

	public int getmCurrentPosition() {
		return currentPosition;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the total is recorded; onScroll is not forwarded to any other listener.
		lastItemCount = totalItemCount;
	}

}
