/*
 * Edits an audio description of up to 300 characters and shows a live character count. show()
 * brings up the soft keyboard before the dialog appears. Confirm hides the keyboard, closes the
 * dialog, trims the text and passes it to OnDescConfirmListener. setDesc preloads text and sets
 * the counter. After that, afterTextChanged keeps the counter current on each edit.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

public class AudioDescDialog extends Dialog implements TextWatcher {
    private EditText descInput;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Holds the last text passed to setDesc, and after confirm the trimmed text that was sent.
     */
    private String desc;
    private OnDescConfirmListener callback;
    private TextView countView;

    /**
     * Only this constructor stores a callback. The confirm handler calls it with no null check, so
     * the callback must be set before confirm is pressed.
     */
    public AudioDescDialog(Context context, OnDescConfirmListener callback) {
        this(context, R.style.dialog_public_style);
        initView();
        this.callback = callback;
    }

    protected AudioDescDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * A null or empty desc only updates the field; the views keep what they show.
     */
    public void setDesc(String desc) {
        this.desc = desc;
        if (null != this.desc && this.desc.length() > 0) {
            // setText fires afterTextChanged, which writes "n/300" first. The line below then
            // replaces it with the spaced "n / 300" form.
            descInput.setText(this.desc);
            // Places the cursor after the last character so typing continues at the end.
            descInput.setSelection(this.desc.length());
            countView.setText(this.desc.length() + " / 300");
            // For example, a 320-character desc is shown in full, the field is turned off, and the
            // counter is capped at "300 / 300".
            if (this.desc.length() > 300) {
                descInput.setEnabled(false);
                countView.setText("300 / 300");
            } else {
                descInput.setEnabled(true);
            }
        }
    }

    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_publishaudio_adddesc, null);
        descInput = (EditText) root.findViewById(R.id.et_audio_desc);
        // The watcher is added before setDesc runs below, so preloaded text also passes through
        // afterTextChanged.
        descInput.addTextChangedListener(this);
        countView = (TextView) root.findViewById(R.id.tv_audiodesc_number);
        cancelButton = (Button) root.findViewById(R.id.btn_audiodesc_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioDescDialog.this.dismiss();
            }
        });
        confirmButton = (Button) root.findViewById(R.id.btn_audiodesc_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismiss, while descInput still has its window
                // token; once the window is gone the hide request matches no window.
                toggleKeyboard(false);
                AudioDescDialog.this.dismiss();
                AudioDescDialog.this.desc = descInput.getText().toString().trim();
                AudioDescDialog.this.callback.onConfirm(desc);
            }
        });
        // desc is still null while the constructors run, so this call does nothing. Text appears
        // only from a later setDesc.
        setDesc(desc);
        // A touch outside closes the dialog without calling the callback.
        this.setCanceledOnTouchOutside(true);
        super.setContentView(root);
    }

    /**
     * 切换软键盘的显示与隐藏
     *
     * @param show 若为true，则显示软键盘
     */
    private void toggleKeyboard(boolean show) {
        if (null != descInput) {
            InputMethodManager manager = (InputMethodManager) descInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                // Focus must be possible and requested before showSoftInput, or the keyboard has
                // no target.
                descInput.setFocusable(true);
                descInput.setFocusableInTouchMode(true);
                descInput.requestFocus();
                manager.showSoftInput(descInput, InputMethodManager.SHOW_FORCED);
            } else {
                manager.hideSoftInputFromWindow(descInput.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void show() {
        // The keyboard is requested before the dialog window is shown.
        toggleKeyboard(true);
        super.show();
    }

    public static interface OnDescConfirmListener {
        void onConfirm(String desc);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the unspaced "n/300" form and sets no cap here. setDesc is the only place that
        // writes the "300 / 300" limit.
        countView.setText(s.length() + "/300");
    }
}
