/*
 * A text-entry dialog for naming a new collection folder, pinned near the top of the screen. The
 * constructor inflates the layout and positions the window. Callers then set the title, hint,
 * initial text and cursor, attach both button listeners, and read the typed name through
 * getNameInput. Neither button gets a default action here, so each listener decides whether to
 * dismiss.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

/**
 * 添加收藏夹弹窗
 */

public class CreateCollectDialog extends Dialog {

    private TextView titleText;//弹窗标题

    private EditText nameInput;//输入框

    private Button cancelButton;//取消按钮

    private Button confirmButton;//确定按钮


    public CreateCollectDialog(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public CreateCollectDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void initView() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_create_collect, null);
        titleText = (TextView) layout.findViewById(R.id.tv_title);
        nameInput = (EditText) layout.findViewById(R.id.tv_collect_name);
        cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
        confirmButton = (Button) layout.findViewById(R.id.btn_confirm);
        Window mWindow = getWindow();
        // With TOP gravity, lp.y counts down from the top edge, so the dialog sits 172dp
        // (converted to pixels) below it instead of centred.
        mWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.y= DensityUtil.dp2px(getContext(),172.0f);
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        super.setContentView(layout);
    }

    /**
     * Returns the live EditText itself, so callers read the typed name and can change focus or
     * input settings directly.
     */
    public EditText getNameInput(){
        return nameInput;
    }

    public void setTitleText(String title){
        titleText.setText(title);
    }

    public void setNameHint(String hint){
        nameInput.setHint(hint);
    }

    public void setNameText(String name){
        nameInput.setText(name);
    }

    /**
     * The index must lie within the current text, so call this after setNameText. For example,
     * setNameSelection(name.length()) puts the cursor at the end; a larger index makes EditText
     * throw.
     */
    public void setNameSelection(int i){
        nameInput.setSelection(i);
    }
    public void setConfirmListener(View.OnClickListener listener){
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener){
        cancelButton.setOnClickListener(listener);
    }

}
