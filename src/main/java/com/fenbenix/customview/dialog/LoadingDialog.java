/*
 * Shows a centred loading dialog with a text message, "正在加载中" by default. The cancelable flag
 * decides whether a touch outside closes it.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 *  自定义对话框
 *
 */
public class LoadingDialog extends Dialog {
    private Context context;
    private TextView messageView;

    public LoadingDialog(Context context) {
        this(context, R.style.customProgressDialog);
        this.context = context;
        initView(true);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        this(context, R.style.customProgressDialog);
        this.context = context;
        initView(cancelable);
    }

    protected LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView(true);
    }

    public void initView(boolean cancelable) {
        View root = getLayoutInflater().inflate(R.layout.dialog_customprogress, null);
        // The content is set here first so that the dialog-level findViewById below can find the
        // message view.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().getAttributes().gravity = Gravity.CENTER;
        messageView = (TextView) findViewById(R.id.id_tv_loadingmsg);
        messageView.setText("正在加载中");
        // This controls only touches outside the dialog; the back key is not changed here.
        setCanceledOnTouchOutside(cancelable);
        super.setContentView(root);
    }

    public void setMessage(String message) {
        // A null or empty message keeps the current text.
        if ((message != null) && (message.length() > 0)) {
            messageView.setText(message);
        }
    }

    @Override
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        super.setOnCancelListener(onCancelListener);

    }
}
