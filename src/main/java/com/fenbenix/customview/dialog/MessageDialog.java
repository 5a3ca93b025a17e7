/*
 * A single-button alert whose view tree is built in code rather than inflated: a 300dp rounded
 * white panel holding a centred message, a thin divider and a full-width confirm button.
 * setMessageText both fills in the text and shows the dialog, so it must come last, after any
 * setConfirmListener call. The button has no listener until setConfirmListener runs; passing null
 * installs one that cancels the dialog.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

public class MessageDialog extends Dialog {
    /**
     * Must be assigned before initView, which creates every view from this context.
     */
    private Context context;
    private TextView messageText;
    private Button confirmButton;

    public MessageDialog(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public MessageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // A caller's listener replaces the default and must close the dialog itself if it should.
        if (listener != null) {
            confirmButton.setOnClickListener(listener);
        } else {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel rather than dismiss, so a registered OnCancelListener fires before
                    // the dialog closes.
                    cancel();
                }
            });
        }
    }

    /**
     * This is the call that displays the dialog. Calling it again while visible just replaces the
     * text.
     */
    public void setMessageText(String message) {
        messageText.setText(message);
        show();
    }

    private void initView() {
        LinearLayout mainRootView = new LinearLayout(context);
        // The panel width is fixed at 300dp and its height follows the content.
        LinearLayout.LayoutParams mainViewLP = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 300.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        mainRootView.setBackgroundResource(R.drawable.bg_white_seven_radius_normal);
        mainRootView.setOrientation(LinearLayout.VERTICAL);
        mainRootView.setLayoutParams(mainViewLP);

        messageText = new TextView(context);
        LinearLayout.LayoutParams messageTextLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Asymmetric margins, 40dp above and 35dp below, with 20dp at each side, frame the message
        // between the top edge and the divider.
        messageTextLP.topMargin = DensityUtil.dp2px(context, 40.0F);
        messageTextLP.bottomMargin = DensityUtil.dp2px(context, 35.0F);
        messageTextLP.leftMargin = DensityUtil.dp2px(context, 20.0F);
        messageTextLP.rightMargin = DensityUtil.dp2px(context, 20.0F);
        messageText.setLayoutParams(messageTextLP);
        messageText.setTextSize(15);
        messageText.setTextColor(context.getResources().getColor(R.color.text_mblack_666666));
        messageText.setEllipsize(TextUtils.TruncateAt.END);
        messageText.setGravity(Gravity.CENTER);
        mainRootView.addView(messageText);

        View sepView = new View(context);
        // A 0.5dp hairline divider inset 10dp from each side of the panel.
        LinearLayout.LayoutParams sepLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 0.5f));
        sepLP.leftMargin = DensityUtil.dp2px(context, 10.0F);
        sepLP.rightMargin = DensityUtil.dp2px(context, 10.0F);
        sepView.setLayoutParams(sepLP);
        sepView.setBackgroundResource(R.color.sep_smblack_cccccc);
        mainRootView.addView(sepView);

        confirmButton = new Button(context);
        // The button spans the full width at a fixed 45dp height.
        LinearLayout.LayoutParams confirmButtonLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45.0F));
        confirmButton.setLayoutParams(confirmButtonLP);
        confirmButton.setText("确认");
        confirmButton.setTextColor(context.getResources().getColor(R.color.text_mgreen_5dc215));
        confirmButton.setTextSize(15);
        confirmButton.setBackgroundResource(R.drawable.btn_dialog_bottom_sevenradius);
        mainRootView.addView(confirmButton);

        super.setContentView(mainRootView);
    }
}
