/*
 * An emoji picker that pages grids of small emoji through a ViewPager with a row of dot
 * indicators. After inflation it reads page data from EmojiManager and builds the pages with a
 * blank page at each end. It then adds one dot per page, hiding the end dots, and sets up the
 * pager adapter. The page listener bounces the pager back off either blank page and keeps
 * currentGroup at the pager position minus one. onItemClick uses currentGroup to pick the visible
 * grid's adapter and passes a matching emoji, as a span, to the OnCorpusSelectedListener.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.FaceAdapter;
import com.fenbenix.adapter.ViewPagerAdapter;
import com.fenbenix.model.PageResult;
import com.fenbenix.util.EmojiManager;

import java.util.ArrayList;
import java.util.List;

public class SmallFaceRelativeLayout extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * 表情父佈局
	 */
	private View faceChooser;
	/**
	 * 表情component
	 */
	private ViewPager viewPager;
	/**
	 * 表情下方小圓點
	 */
	private LinearLayout indicatorContainer;
	/**
	 * 表情頁面的集合
	 */
	private ArrayList<View> pages;
	/**
	 * ImageView集合用於顯示小圓點
	 */
	private ArrayList<ImageView> indicators;

	private Context context;

	/**
	 * 表情頁的集合
	 */
	private List<List<PageResult>> faceGroups;

	private int maxLength;

	/**
	 * 表情頁面適配器集
	 */
	private List<FaceAdapter> faceAdapters;

	public interface OnCorpusSelectedListener {

		void onCorpusSelected(SpannableString corpus);

	}

	private OnCorpusSelectedListener corpusListener;

	public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
		this.corpusListener = listener;
	}

	public SmallFaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public SmallFaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SmallFaceRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Page data must already be loaded in the EmojiManager singleton before inflation
		// finishes, since every grid is built from it.
		faceGroups = EmojiManager.getInstance().smallEmojiPages;
		initViews();
	}

	private void initViews() {
		// Order matters: views must be found before grids are built, and grids before the dots
		// that count them. Both must exist before the adapter takes the page list.
		findViews();
		buildFaceGrids();
		buildIndicators();
		setupPager();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_face_small:
			// Old dots are removed first because buildIndicators adds a new dot per page to the
			// same container.
			indicatorContainer.removeAllViews();
			indicators.clear();
			buildFaceGrids();
			buildIndicators();
			setupPager();
			break;
		}

	}

	/**
	 * 隱藏表情選擇器
	 */
	public boolean hideChooser() {
		boolean visible = false;
		// Returns true only when the chooser was visible and has just been hidden.
		if (faceChooser.getVisibility() == View.VISIBLE) {
			visible = true;
			faceChooser.setVisibility(View.GONE);
		}
		return visible;
	}

	/**
	 * 顯示表情選擇器
	 */
	public void showChooser() {
		if (faceChooser.getVisibility() == View.GONE) {
			faceChooser.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 表情選擇器是否正在顯示中
	 */
	public boolean isChooserVisible() {
		return faceChooser.getVisibility() == View.VISIBLE;
	}

	/**
	 * 設計並綁定到ViewPager表情面板適配器
	 * <p>
	 * 此方法負責將表情頁設置到PageView，以及注冊頁面改變的通知方法
	 */
	private void setupPager() {

		viewPager.setAdapter(new ViewPagerAdapter(pages));
		// Page 0 is the blank header, so the pager opens on the first emoji grid.
		viewPager.setCurrentItem(1);
		currentGroup = 0;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// For N groups the pages run 0 to N+1, and page p shows group p-1. The blank pages
				// therefore give -1 and N.
				currentGroup = position - 1;
				// 高亮當前小圓點
				highlightIndicator(position);
				// 滑到首尾的空白頁時，退回相鄰的表情頁
				if (position == indicators.size() - 1 || position == 0) {
					// E.g. with 3 groups there are 5 pages: landing on 0 jumps to 1, and landing
					// on 4 jumps to 3. The dot of the page jumped to is lit.
					if (position == 0) {
						viewPager.setCurrentItem(position + 1);
						indicators.get(1).setBackgroundResource(R.drawable.icon_face_d2);
					} else {
						viewPager.setCurrentItem(position - 1);
						indicators.get(position - 1).setBackgroundResource(R.drawable.icon_face_d2);
					}
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	/** 表情標簽當前所在的組號 */
	private int currentGroup = 0;

	/**
	 * 高亮顯示當前頁面，當前頁面變換時，小圓點也跟著進行高亮狀態的變化
	 * 
	 * @param position
	 *            當前頁面的位置
	 */
	public void highlightIndicator(int position) {

		// Starts at 1 because dot 0 belongs to the hidden header page. Each other dot is lit only
		// when it matches position.
		for (int i = 1; i < indicators.size(); i++) {
			if (position == i) {
				indicators.get(i).setBackgroundResource(R.drawable.icon_face_d2);
			} else {
				indicators.get(i).setBackgroundResource(R.drawable.icon_face_d1);
			}
		}

	}

	private void findViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_contains);
		indicatorContainer = (LinearLayout) findViewById(R.id.iv_image);
		faceChooser = findViewById(R.id.ll_facechoose);
	}

	/**
	 * 創作要顯示表情的GridView頁面
	 * <p>
	 * 數據來源是表情頁集合 {@link #faceGroups}
	 * 
	 */
	private void buildFaceGrids() {
		// The blank header and footer make the page list two longer than faceGroups, which keeps
		// pager positions one ahead of group indexes.
		pages = new ArrayList<View>();

		// 第一頁，做成空白的
		View header = new View(context);
		header.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		pages.add(header);

		faceAdapters = new ArrayList<FaceAdapter>();
		// Builds one seven-column grid per group, each with its own FaceAdapter. Each adapter is
		// stored in faceAdapters at its group's index so currentGroup can find it.
		for (int i = 0; i < faceGroups.size(); i++) {

			// create and set properties for GridView
			GridView gridView = new GridView(context);

			FaceAdapter faceAdapter = new FaceAdapter(context, faceGroups.get(i));
			gridView.setAdapter(faceAdapter);
			faceAdapters.add(faceAdapter);
			gridView.setOnItemClickListener(this);
			gridView.setNumColumns(7);
			gridView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setCacheColorHint(0);
			gridView.setPadding(5, 0, 5, 0);
			gridView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			gridView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			gridView.setGravity(Gravity.CENTER);
			pages.add(gridView);
		}

		// 最後一頁，做成空白的
		View footer = new View(context);
		footer.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		pages.add(footer);
	}

	/**
	 * 創建並綁定表情頁的指示器，如小圓點，依據表情組的個數而定
	 */
	private void buildIndicators() {
		indicators = new ArrayList<ImageView>();
		// There is one dot per page, blank pages included, so dot indexes match pager positions.
		// The end dots are hidden, and dot 1 starts lit to match setCurrentItem(1).
		for (int i = 0; i < pages.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.icon_face_d1);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT
					));

			layoutParams.leftMargin = 10;// 水平間隔
			layoutParams.rightMargin = 10;// 水平間隔
			layoutParams.width = 8;
			layoutParams.height = 8;
			indicatorContainer.addView(imageView, layoutParams);
			if (i == 0 || i == pages.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.icon_face_d2);
			}
			indicators.add(imageView);
		}
	}

	public void setMaxLength(int length) {
		maxLength = length;

		if (length > 0) {
			InputFilter[] filter = new InputFilter[1];
			filter[0] = new InputFilter.LengthFilter(length);
		}

	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {

		// position is the cell index within the visible grid, looked up in the adapter chosen by
		// currentGroup.
		final PageResult mItem = (PageResult) faceAdapters.get(currentGroup).getItem(position);
		if (mItem.getPage() == R.drawable.icon_face_delete) {
		}
		// Only items with a non-empty message and a total of zero produce text. The span is built
		// from the item's page drawable and its message.
		if (!TextUtils.isEmpty(mItem.getMessage()) && mItem.getTotal() == 0) {// 输入文字
			SpannableString spcontent = EmojiManager.getInstance().createEmojiSpan(getContext(), mItem.getPage(),mItem.getMessage());
			if (corpusListener != null) {
				corpusListener.onCorpusSelected(spcontent);
			}
		}
		// Runs for every tapped item and stores its total in the shared EmojiManager.
		EmojiManager.getInstance().pageIndex = mItem.getTotal();
	}
}
