/*
 * A styled alert bubble whose message text, box size, background colour and text colour are all
 * set by the caller after construction. The inflated layout has a background layer whose click
 * listener also comes from the caller. Colours arrive as strings parsed by Color.parseColor, in
 * forms such as "#RRGGBB" or "#AARRGGBB". An unparsable string throws IllegalArgumentException.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 达人发声提示
 */

public class NoMasterAlertDialog extends Dialog {
    private Context context;
    private TextView messageText;
    private RelativeLayout backgroundLayout;

    public NoMasterAlertDialog(Context context) {
        super(context, R.style.RegisterDialog);
        this.context = context;
        initView();
    }

    private void initView(){
        View view = View.inflate(context, R.layout.dialog_nomaster_alert, null);
        messageText = (TextView) view.findViewById(R.id.tv_nomasster_txt);
        backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_bg);
        setContentView(view);
    }

    /**
     * 设置Message的内容
     * @param str
     */
    public void setMessageText(String str){
        messageText.setText(str);
    }

    /**
     * 设置Message的宽高
     * @param width_dp
     * @param height_dp
     */
    public void setMessageSize(int width_dp,int height_dp){
        // This replaces the text's layout params entirely, so any RelativeLayout rules from the
        // XML, such as alignment or margins, are dropped. For example, setMessageSize(200, 80)
        // gives a box 200dp wide and 80dp tall.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(DensityUtil.dp2px(context,width_dp), DensityUtil.dp2px(context,height_dp));
        messageText.setLayoutParams(layoutParams);
    }

    /**
     * 设置Message的背景颜色
     * @param backgroundColor
     */
    public void setMessageBackground(String backgroundColor){
        // Each call builds a fresh rectangle with 8dp rounded corners, replacing whatever
        // background the text had before.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(DensityUtil.dpToPx(context, 8.0F));
        backgroundDrawable.setColor(Color.parseColor(backgroundColor));
        messageText.setBackground(backgroundDrawable);
    }

    public void setMessageColor(String colorStr) {
        messageText.setTextColor(Color.parseColor(colorStr));
    }

    /**
     * 设置背景的点击事件
     * @param listener
     */
    public void setBackgroundClickListener(View.OnClickListener listener) {
        // The listener goes on the background layout, not on the message, so taps on the
        // surrounding area reach it.
        backgroundLayout.setOnClickListener(listener);
    }
}
