/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a touch is released over that icon. init registers the
 * view as its own focus and text listener, and both callbacks feed setClearIconVisible, which
 * swaps only the right slot. shake plays a short horizontal wobble.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;

/**
 * 带有删除按钮的输入框
 * @Title: ClearEditText.java 
 */
public class ClearEditText extends EditText implements
		TextWatcher, View.OnFocusChangeListener {
    /**
     * 删除按钮的图标
     */
	private Drawable clearDrawable;
    /**
     * 输入框是否获得焦点
     */
	private boolean focused;
	
	/**
	 * 构造
	 * @param context
	 */
	public ClearEditText(Context context) {
		this(context, null);
	}
	
	/**
	 * 构造
	 * @param context
	 * @param attrs
	 */
	public ClearEditText(Context context, AttributeSet attrs) {
		// The platform edit text style keeps the normal EditText look, which a default style of 0
		// would drop.
		this(context, attrs, android.R.attr.editTextStyle);
	}
	
	/**
	 * 构造
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}

	private void init() {
		// 显示右边的删除按钮，这里获取图标。如果自己文件夹里有一个图标也可以用自己的图标文件
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(R.drawable.edittext_delete_selector);
		}
		//设置边界，否则显示不出来
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), 
				clearDrawable.getIntrinsicHeight());
		// Starts hidden because the field is neither focused nor filled yet.
		setClearIconVisible(false);
		
		// Another focus listener set on this view later would replace this one and stop the icon
		// from following focus.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// Only x is checked: the release must fall between the start of the right padding
				// area, which includes the icon, and the inner padding edge. With width 300, total
				// right padding 50 and plain right padding 10, x must lie strictly between 250 and
				// 290.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					// Clearing the text fires onTextChanged, which hides the icon while focused.
					this.setText("");
				}
			}
		}
		
		// The event still goes to the superclass, so the cursor and focus behave as usual.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.focused = hasFocus;
        if (hasFocus) {
            // 获得焦点
            setClearIconVisible(getText().length() > 0);
        } else {
            // 失去焦点
            setClearIconVisible(false);
        }
	}

	protected void setClearIconVisible(boolean visible) {
		//只有输入内容时才显示右边的删除按钮
		Drawable right = visible ? clearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], 
				right, getCompoundDrawables()[3]);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, 
			int after) {
	}
	
	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while unfocused never shows the icon.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

	@Override
	public void afterTextChanged(Editable s) {
	}

	
	/**
     * 设置晃动动画
     */
    public void shake() {
        startAnimation(createShakeAnimation(5));
    }

    /**
     * 晃动动画
     * 
     * @param counts 1秒钟晃动多少下
     * @return
     */
    public Animation createShakeAnimation(int counts) {
        // Moves 10 px to the right and back; CycleInterpolator repeats that counts times within
        // the 1000 ms duration, so shake gives 5 swings.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
