package com.fenbenix.customview.pullloadmoredata;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SquareListView 的底部"正在加载"栏，上拉时用底部边距把它拉高
 */
public class LoadMoreFooter extends LinearLayout {

    private TextView contentView;

    public LoadMoreFooter(Context context) {
        super(context);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        // 12 dp of padding top and bottom, e.g. 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        contentView.setPadding(0, padding, 0, padding);
        contentView.setText("正在加载...");
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getBottomMargin() {
        return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        // Negative margins are ignored, so the footer never shrinks below its text.
        if (bottomMargin < 0) {
            return;
        }
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.bottomMargin = bottomMargin;
        contentView.setLayoutParams(params);
    }

    public void hide() {
        // Only the text is GONE. The footer itself stays in the list.
        contentView.setVisibility(GONE);
    }

    public void show() {
        contentView.setVisibility(VISIBLE);
    }
}
