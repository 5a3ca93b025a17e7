/*
 * Shows one description text from the desc intent extra, under a fixed title and a back button. No
 * network request is made: requestData sets success when desc is present and empty when it is
 * null, and refreshContent has nothing to update because the text never changes.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

public class SquareDesActivity extends FrameBaseActivity
{
    private PlayerViewLinearLayout playerView;
    private String desc;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void initData()
    {
        // Read once, before the first load cycle; it is null when the launching intent has no desc
        // extra.
        desc = getIntent().getStringExtra("desc");
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) 
    {
        View view = inflater.inflate(R.layout.layout_goback_common, null);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        TextView title_text  = (TextView) view.findViewById(R.id.textView1);
        Button back_button = (Button) view.findViewById(R.id.btn_albumlistback);
        back_button.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // The back button closes the screen with finish(); the system then calls onDestroy.
                finish();
            }
        });
        // Kept in a field so that onDestroy can release it.
        playerView = (PlayerViewLinearLayout) view.findViewById(R.id.pv_albumlist);
        title_text.setText("活动详情");
        return view;
    }

    @Override
    protected View createContentView() 
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_square_desc, null);
        TextView descText = (TextView)view.findViewById(R.id.tv_headview_detail);
        // desc comes from the intent and may be null here; requestData checks for null later in
        // the cycle.
        descText.setText(StringUtils.toHalfWidth(desc));
        return view;
    }

    @Override
    protected void refreshContent() 
    {

    }

    @Override
    protected void requestData() 
    {
        // Any non-null desc counts as success, whatever its length.
        if(desc != null)
        {
            setLoadState(FrameLoadLayout.LoadState.success);
        }else 
        {
            setLoadState(FrameLoadLayout.LoadState.empty);
        }
    }
    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
        // Releases the player view that createTitleView bound.
        playerView.release();
    }
}
