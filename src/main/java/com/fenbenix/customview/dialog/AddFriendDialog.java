/*
 * Collects a short line of text in a dialog pinned near the top of the screen and hands it to an
 * OnConfirmListener. initView builds the views, wires the buttons and places the window. The
 * setters below change the title, hint, prompt and button labels after that. As the text changes,
 * afterTextChanged turns the confirm button on or off by length. Confirm closes the dialog, trims
 * the text, and may swap in a default greeting before calling the listener.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
 * 添加好友弹窗
 */
public class AddFriendDialog extends Dialog implements TextWatcher {
    private TextView titleView;
    private TextView promptView;
    /**
     * Registered with this dialog as its TextWatcher, so every edit runs afterTextChanged.
     */
    private EditText nameInput;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Filled only when confirm is pressed; it holds the trimmed text, or the default greeting.
     */
    private String inputText;
    private OnConfirmListener callback;

    /**
     * The callback is stored after the views exist; confirm skips it when it is null.
     */
    public AddFriendDialog(Context context, OnConfirmListener callback) {
        this(context, R.style.dialog_public_style);
        initView();
        this.callback = callback;
    }

    public AddFriendDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_add_friend, null);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        nameInput = (EditText) root.findViewById(R.id.tv_collect_name);
        promptView = (TextView) root.findViewById(com.netease.nim.uikit.R.id.tv_prompt);
        nameInput.addTextChangedListener(this);
        cancelButton = (Button) root.findViewById(R.id.btn_cancel);
        confirmButton = (Button) root.findViewById(R.id.btn_confirm);
        Window window = getWindow();
        // With TOP gravity, layoutParams.y is an offset down from the top edge. DensityUtil
        // converts 172 dp to pixels so the offset scales with screen density.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = DensityUtil.dpToPxInt(getContext(), 172); // 新位置Y坐标
        window.setAttributes(layoutParams);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views stay readable after dismiss, so the text is read only after the dialog
                // closes.
                AddFriendDialog.this.dismiss();
                inputText = nameInput.getText().toString().trim();
                // Whitespace-only input such as "   " trims to "", so it is treated as empty.
                if (inputText == null || inputText.length() <= 0) {
                    // The greeting replaces empty input only when the title is "好友验证". With any
                    // other title an empty string reaches the listener.
                    if (titleView.getText().toString().equals("好友验证")) {
                        inputText = "交个朋友吧~";
                    }
                }
                // Only the callback constructor stores a listener. Without one, confirm just
                // closes the dialog.
                if (callback != null) callback.onConfirm(inputText);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendDialog.this.dismiss();
            }
        });
        // Tapping the field turns it back on, which undoes any setEnabled(false) made elsewhere.
        nameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameInput.setEnabled(true);
            }
        });
        // A touch outside does not close this dialog; only the two buttons do.
        this.setCanceledOnTouchOutside(false);
        super.setContentView(root);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setHint(String hint) {
        nameInput.setHint(hint);
    }

    public void setPrompt(String prompt) {
        promptView.setText(prompt);
    }

    public void setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        confirmButton.setText(confirmText);
    }

    public static interface OnConfirmListener {
        void onConfirm(String msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the raw text, spaces included, though confirm trims it later. Ten characters keep
        // confirm on; eleven turn it off.
        if (s.length() > 10) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }

    }
}
