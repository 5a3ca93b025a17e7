/*
 * A post-registration greeting that places the given name into a fixed sentence, using the
 * RegisterDialog style. No buttons or listeners are set here, so closing relies on the default
 * dialog behaviour.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

/**
 * 注册成功弹窗
 */

public class RegisterSuccessDialog extends Dialog {
    private Context context;
    private String nickname;

    public RegisterSuccessDialog(Context context, String nameNumber) {
        super(context, R.style.RegisterDialog);
        this.context = context;
        nickname = nameNumber;
        initView();
    }

    private void initView(){
        View view = View.inflate(context, R.layout.dialog_registersuccess, null);
        TextView nickname_tv = (TextView) view.findViewById(R.id.tv_registersuccess_name);
        TextView info_tv = (TextView) view.findViewById(R.id.tv1);
        // A name of abc gives 我是abc宝宝,; a null name is printed as the text null.
        nickname_tv.setText("我是" + nickname + "宝宝,");
        info_tv.setText("以后可以到群组跟我互动哦~");
        setContentView(view);
    }
}
