/*
 * A single-button message dialog inflated from a layout. Tapping the button runs the optional
 * ClickCallback and then dismisses. Callers set the button text, colour and callback first, since
 * setMessageText fills in the text and shows the dialog.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

public class OneButtonDialog extends Dialog {

    private Context context;

    private TextView messageText;
    private Button confirmButton;

    public OneButtonDialog(Context context) {
        this(context, R.style.dialog_public_style);
    }

    public OneButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_notitle_one_button, null);
        messageText = (TextView) view.findViewById(R.id.tv_dialogmessage);
        confirmButton = (Button) view.findViewById(R.id.btn_dialogconfirm);
        setContentView(view);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss; when it is null the tap just closes the
                // dialog.
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
                dismiss();
            }
        });
    }

    public void setConfirmTextColor(int colorId){
        // colorId is a colour resource id resolved through getResources, not a colour value.
        confirmButton.setTextColor(context.getResources().getColor(colorId));
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public interface ClickCallback {
        public void onClick();
    }

    private ClickCallback clickCallback;

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * This is also the call that displays the dialog.
     */
    public void setMessageText(String message) {
        messageText.setText(message);
        show();
    }

}
