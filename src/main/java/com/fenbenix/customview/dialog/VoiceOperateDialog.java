/*
 * A menu of four buttons, for share, download, delete and cancel, pinned near the top with a 202
 * dp offset. The dialog gives the buttons no behaviour of its own: callers attach a click listener
 * to each through the setters. A touch outside closes it.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 收藏音频操作弹窗
 *
 */
public class VoiceOperateDialog extends Dialog {

    private Button shareButton;
    private Button downloadButton;
    private Button deleteButton;
    private Button cancelButton;

    public VoiceOperateDialog(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public VoiceOperateDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_collect_voice_operate, null);
        shareButton = (Button) root.findViewById(R.id.btn_share_to);
        downloadButton = (Button) root.findViewById(R.id.btn_download);
        deleteButton = (Button) root.findViewById(R.id.btn_delete);
        cancelButton = (Button) root.findViewById(R.id.btn_cancel);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With TOP gravity, y is measured down from the top edge. DensityUtil turns the dp value
        // into pixels.
        layoutParams.y = DensityUtil.dpToPxInt(getContext(), 202); // 新位置Y坐标
        window.setAttributes(layoutParams);
        this.setCanceledOnTouchOutside(true);
        super.setContentView(root);
    }

    public void setShareListener(View.OnClickListener onClickListener) {
        shareButton.setOnClickListener(onClickListener);
    }

    public void setDownloadListener(View.OnClickListener onClickListener) {
        downloadButton.setOnClickListener(onClickListener);
    }

    public void setDeleteListener(View.OnClickListener onClickListener) {
        deleteButton.setOnClickListener(onClickListener);
    }

    /**
     * Cancel closes nothing by itself. Any listener set here must call dismiss if the dialog
     * should close.
     */
    public void setCancelListener(View.OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
    }

}
