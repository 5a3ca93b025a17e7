package com.fenbenix.customview.device;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮（睡眠模式、第三方帐号绑定）
 */
public class SwitchButton extends Switch {

    /**
     * Constructor for XML inflation. It behaves exactly as the platform Switch.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
