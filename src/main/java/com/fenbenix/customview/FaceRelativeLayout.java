/*
 * Hosts an emoji picker under a comment input. After inflation it binds its child views by id and
 * fills a ViewPager with one GridView per emoji page from EmojiManager, with a row of indicator
 * dots kept in step with the pager. The page list always starts and ends with an empty transparent
 * page, and the page listener moves the user back off those padding pages. Tapping a grid cell
 * either deletes text before the cursor, appends an emoji span to the EditText within maxLength,
 * or passes the item to an OnCorpusSelectedListener. Switching between the small and big tabs
 * rebuilds pages, dots and pager in that order, because buildDots sizes itself from pageViews and
 * setupPager reads both.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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

public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText mCommentEdit; // 输入框
    /**
     * Hidden whenever the emoji chooser is opened, so the record button and the chooser are never
     * shown together by that path.
     */
    private RecordCustomButton iv_record;
    private View ll_facechoose; // 表情组件
    private List<List<PageResult>> normal;// 小表情
    private List<List<PageResult>> big;// 大表情
    private InputMethodManager imm;
    private Context context;
    private ViewPager mViewPager;
    private ArrayList<View> pageViews;
    /**
     * One adapter per real page, in page order. It is indexed by vindex, which is the pager
     * position minus one because of the leading padding page.
     */
    private List<FaceAdapter> adapters;// 所有表情adapter
    /**
     * Reset to 0 each time the pager is rebuilt, matching pager position 1, the first real page.
     */
    private int vindex = 0; // 当前表情下标
    private RelativeLayout rl_face_small, rl_face_big;
    /**
     * 0 means no limit in onItemClick; setMaxLength only installs an input filter for positive
     * values.
     */
    private int maxLength;// 最大长度

    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 选择评论事件回调接口
     */
    public interface OnCorpusSelectedListener {

        /**
         * 事件回调
         *
         * @param corpus 被选中的表情
         */
        void onCorpusSelected(PageResult corpus);
    }

    /**
     * Receives every tapped item that is not inserted into the text as an emoji span.
     */
    private OnCorpusSelectedListener corpusListener;

    public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
        corpusListener = listener;
    }

    /**
     * Child views exist only after inflation, so the page lists are read and the views bound here
     * rather than in the constructors, which only keep the context.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The page lists are taken from the EmojiManager singleton by reference; pages are built
        // from whatever they hold at this moment.
        normal = EmojiManager.getInstance().smallEmojiPages;
        big = EmojiManager.getInstance().bigEmojiPages;
        setupViews();
    }

    /**
     * bindViews must run first because the page builders, buildDots and setupPager all use views
     * it looks up.
     */
    private void setupViews() {
        // 绑定布局元素和事件
        bindViews();
        // 初始化默认的小表情
        buildNormalPages();
        // 构建表情翻页的点点
        buildDots();
        // 构建表情ViewPager
        setupPager();
    }

    @Override
    public void onClick(View v) {
        // The face button toggles the chooser after hiding the soft keyboard; the two tab ids
        // rebuild the pager for that tab.
        switch (v.getId()) {
            case R.id.btn_face: // 控制表情
                hideKeyboard(btnface);
                if (ll_facechoose.getVisibility() == VISIBLE) {
                    ll_facechoose.setVisibility(View.GONE);
                } else {
                    if (iv_record.getVisibility() == View.VISIBLE) {
                        iv_record.setVisibility(View.GONE);
                    }
                    ll_facechoose.setVisibility(View.VISIBLE);
                    mCommentEdit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_face_small:
                // Old dots and their list are cleared first; otherwise the previous tab's dots
                // would remain and indices would no longer match pager positions.
                imageContainer.removeAllViews();
                dotsList.clear();
                // Swapping the two background colours marks which tab is selected.
                rl_face_big.setBackgroundResource(R.color.publicbgcolor);
                rl_face_small.setBackgroundResource(R.color.sep_smblack_e5e5e5);
                buildNormalPages();
                buildDots();
                setupPager();
                break;

            case R.id.rl_face_big:
                imageContainer.removeAllViews();
                dotsList.clear();
                rl_face_big.setBackgroundResource(R.color.sep_smblack_e5e5e5);
                rl_face_small.setBackgroundResource(R.color.publicbgcolor);
                buildBigPages();
                buildDots();
                setupPager();
                break;
            default:
                break;
        }
    }

    private ImageView btnface;

    /**
     * The null check covers calls made before inflation, since btnface is only assigned in
     * bindViews.
     */
    public void setEnableFaceBtn(boolean enabled) {
        if (btnface != null) {
            btnface.setEnabled(enabled);
        }
    }

    /**
     * 隐藏表情选择框
     */
    public boolean hideFaceChooser() {
        // Returns true only when the chooser was actually visible and got hidden, so a caller can
        // tell whether anything was dismissed.
        boolean flag = false;
        if (ll_facechoose.getVisibility() == View.VISIBLE) {
            ll_facechoose.setVisibility(View.GONE);
            flag = true;
        }
        return flag;
    }

    public boolean isFaceChooserShown() {
        return ll_facechoose.getVisibility() == View.VISIBLE;
    }

    /**
     * Each id must exist in the inflated layout; a missing one yields null, and the listener call
     * on it throws.
     */
    private void bindViews() {

        btnface = (ImageView) findViewById(R.id.btn_face);
        btnface.setOnClickListener(this);
        mCommentEdit = (EditText) findViewById(R.id.ed_commenttext);
        imageContainer = (LinearLayout) findViewById(R.id.iv_image);
        ll_facechoose = findViewById(R.id.ll_facechoose);
        // On touch-down the chooser is closed. Returning false lets the EditText still handle the
        // touch for focus and cursor placement.
        mCommentEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (ll_facechoose.getVisibility() == View.VISIBLE) {
                            ll_facechoose.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.vp_contains);
        rl_face_small = (RelativeLayout) findViewById(R.id.rl_face_small);
        rl_face_small.setOnClickListener(this);
        iv_record = (RecordCustomButton) findViewById(R.id.btn_recordbutton);
        rl_face_big = (RelativeLayout) findViewById(R.id.rl_face_big);
        rl_face_big.setOnClickListener(this);

        // 监听输入框焦点，改变输入框UI
        mCommentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCommentEdit.setBackgroundResource(R.drawable.bg_audioplay_commenteditviewbg_input);
                } else {
                    mCommentEdit.setBackgroundResource(R.drawable.bg_audioplay_commenteditviewbg);
                }
            }
        });

    }

    /**
     * 初始化小表情
     */
    private void buildNormalPages() {
        // Builds pageViews as [empty, one grid per page, empty]; for example, 3 small pages give 5
        // views. The adapters list is replaced as well.
        pageViews = new ArrayList<>();
        final View nullView1 = new View(context);
        // 设置透明背景
        nullView1.setBackgroundColor(0x00000000);
        pageViews.add(nullView1);
        // 存放表情adapter的list
        adapters = new ArrayList<>();
        for (int i = 0; i < normal.size(); i++) {
            GridView view = new GridView(context);
            FaceAdapter adapter = new FaceAdapter(context, normal.get(i));
            view.setAdapter(adapter);
            adapters.add(adapter);
            view.setOnItemClickListener(this);
            // Small emoji are laid out seven per row.
            view.setNumColumns(7);
            view.setBackgroundColor(0x00000000);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(0x00000000));
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        final View nullView2 = new View(context);
        // 设置透明背景
        nullView2.setBackgroundColor(0x00000000);
        pageViews.add(nullView2);
    }

    /**
     * 初始化大表情
     */
    private void buildBigPages() {
        // Same page shape as buildNormalPages, but with four columns, wider horizontal spacing and
        // wrap-content width for the larger images.
        pageViews = new ArrayList<>();
        final View nullView1 = new View(context);
        // 设置透明背景
        nullView1.setBackgroundColor(0x00000000);
        pageViews.add(nullView1);
        // 存放表情adapter的list
        adapters = new ArrayList<>();
        for (int i = 0; i < big.size(); i++) {
            GridView view = new GridView(context);
            FaceAdapter adapter = new FaceAdapter(context, big.get(i));
            view.setAdapter(adapter);
            adapters.add(adapter);
            view.setOnItemClickListener(this);
            view.setNumColumns(4);
            view.setBackgroundColor(0x00000000);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setHorizontalSpacing(50);
            view.setSelector(new ColorDrawable(0x00000000));
            LayoutParams params_outer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params_outer);
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        final View nullView2 = new View(context);
        // 设置透明背景
        nullView2.setBackgroundColor(0x00000000);
        pageViews.add(nullView2);
    }

    /**
     * One dot per entry of pageViews, padding pages included, so dot index i always matches pager
     * position i.
     */
    private ArrayList<ImageView> dotsList; // 点点
    private LinearLayout imageContainer;

    /**
     * 初始化表情上的点点
     */
    private void buildDots() {
        // 存放点点的ImageView
        dotsList = new ArrayList<>();
        // 构建表情界面上的点点
        for (int i = 0; i < pageViews.size(); i++) {
            // Adds one dot per page to imageContainer. For 5 pages, dots 0 and 4 are GONE and dot
            // 1 starts highlighted. Sizes and margins are raw pixels: 8×8 with 10 on each side.
            ImageView ivGroup = new ImageView(context);
            ivGroup.setBackgroundResource(R.drawable.icon_face_d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            imageContainer.addView(ivGroup, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                ivGroup.setVisibility(View.GONE);
            }
            if (i == 1) {
                ivGroup.setBackgroundResource(R.drawable.icon_face_d2);
            }
            dotsList.add(ivGroup);
        }
    }

    /**
     * 构建表情ViewPager
     */
    private void setupPager() {
        // A fresh adapter is created on every rebuild. The pager starts at position 1 so the user
        // never opens on the empty leading page.
        mViewPager.setAdapter(new ViewPagerAdapter(pageViews));
        mViewPager.setCurrentItem(1);
        vindex = 0;
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 is bounced to 1, and the last position is bounced to the one before
                // it. For 5 pages, swiping to 4 jumps back to 3 and highlights dot 3.
                vindex = position - 1;
                highlightDot(position);
                if (position == dotsList.size() - 1 || position == 0) {
                    if (position == 0) {
                        mViewPager.setCurrentItem(position + 1);
                        dotsList.get(1).setBackgroundResource(R.drawable.icon_face_d2);
                    } else {
                        mViewPager.setCurrentItem(position - 1);
                        dotsList.get(position - 1).setBackgroundResource(R.drawable.icon_face_d2);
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

    /**
     * 图片点点的切换
     *
     * @param position 当前页
     */
    public void highlightDot(int position) {
        // Starts at 1, so dot 0 is never changed. Highlights the dot whose index equals the pager
        // position and resets all others.
        for (int i = 1; i < dotsList.size(); i++) {
            if (position == i) {
                dotsList.get(i).setBackgroundResource(R.drawable.icon_face_d2);
            } else {
                dotsList.get(i).setBackgroundResource(R.drawable.icon_face_d1);
            }
        }
    }

    public void setMaxLength(int length) {
        // A non-positive length leaves the existing filters in place.
        maxLength = length;
        if (length > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(length)};
            mCommentEdit.setFilters(filters);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped cell is looked up in the adapter of the page currently shown.
        PageResult item = (PageResult) adapters.get(vindex).getItem(position);
        // 如果删除按钮则特殊处理
        if (item.getPage() == com.clickcoo.fenbenix.R.drawable.icon_face_delete) {
            // 删除表情内容
            int selectionStart = mCommentEdit.getSelectionStart();// 获取光标的位置
            String body = mCommentEdit.getText().toString();// 获取editText内容
            // With the cursor at 0 there is nothing before it, so nothing is deleted.
            if (selectionStart > 0) {
                // If the character before the cursor is "]", the whole bracketed emoji code is
                // deleted in one step. This uses the last "[" before the cursor.
                if ("]".equals(body.substring(selectionStart - 1, selectionStart))) { // 判断最后字符是否是]
                    // Example: text "ab[x]" with cursor 5. The character at 4 is "]", "[" is at 2,
                    // so 2..5 is deleted and "ab" remains. If no "[" exists, only the "]" is
                    // removed.
                    int i = body.lastIndexOf("[", selectionStart - 1);// 获取最后一个[的位置，只为一个[的位置 ,substring用法请注意
                    if (i < 0) {
                        i = selectionStart - 1;
                    }
                    mCommentEdit.getText().delete(i, selectionStart);
                    return;
                } else {
                    // Any other character before the cursor is removed one at a time. Unlike the
                    // bracket case, execution continues to the checks below.
                    mCommentEdit.getText().delete(selectionStart - 1, selectionStart);
                }
            }
        }
        // 一定要加上这个判断，要不然会出现很多系统的表情
        if (!TextUtils.isEmpty(item.getMessage()) && item.getTotal() == 0) {
            // Only items that have text and a total of 0 become inline spans; every other item
            // goes to corpusListener if one is set.
            SpannableString span = EmojiManager.getInstance().createEmojiSpan(getContext(), item.getPage(), item.getMessage());
            // The span is appended at the end of the text, not at the cursor. Example: with a
            // limit of 140, current text of 136 and a span of length 5, 141 exceeds the limit and
            // nothing is added.
            if (mCommentEdit.getText().toString().length() + span.length() <= maxLength || maxLength == 0) {
                mCommentEdit.append(span);
            }
        } else if (corpusListener != null) {
            corpusListener.onCorpusSelected(item);
        }
        // The item's total is stored in EmojiManager.pageIndex for every tapped item, including
        // delete cells and items sent to the listener.
        EmojiManager.getInstance().pageIndex = item.getTotal();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View v) {
        // Uses the window token of the given view, here the face button, and passes no flags.
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
