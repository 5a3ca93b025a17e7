/*
 * Displays one withdrawal record, passed in through the intent, as a detail page showing state,
 * amount, charge, request time, account holder name and account. onCreate reads the "realName"
 * string and the serializable "record" extra first, then looks up the views, wires the buttons and
 * fills the views. The record must therefore be set before bindData runs. The complete button
 * posts a Flag(true) on the default EventBus and then closes the screen, while back only closes
 * it.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.model.Flag;
import com.fenbenix.model.TaskProgress;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StatusBarUtils;

public class WithdrawDetailActivity extends Activity implements View.OnClickListener {
    private TextView titleView;
    private Button backButton;
    private CircleImageView statusIcon;
    private TextView statusText;
    private TextView balanceText;
    private TextView methodText;
    private TextView chargeText;
    private TextView timeText;
    private TextView nameText;
    private TextView accountText;
    private Button completeButton;
    /**
     * Set once from the intent in onCreate, and bindData reads it directly, so callers must put a
     * "record" extra.
     */
    private TaskProgress record;
    private String realName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_detail);
        StatusBarUtils.setStatusBarColor(this,Color.WHITE);
        realName = getIntent().getStringExtra("realName");
        record = (TaskProgress) getIntent().getSerializableExtra("record");
        initViews();
        bindListeners();
        bindData();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_complete:
                // Subscribers on the default EventBus get the Flag before this screen finishes.
                EventBus.getDefault().post(new Flag(true));
                this.finish();
                break;
            default:
                break;
        }
    }

    private void initViews(){
        titleView = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);
        titleView.setText("详情");
        statusIcon=(CircleImageView) findViewById(R.id.iv_withdraw_status);
        statusText=(TextView) findViewById(R.id.tv_withdraw_status);
        balanceText=(TextView) findViewById(R.id.tv_balance);
        methodText=(TextView) findViewById(R.id.tv_method);
        chargeText=(TextView) findViewById(R.id.tv_charge);
        timeText=(TextView) findViewById(R.id.tv_time);
        nameText=(TextView) findViewById(R.id.tv_name);
        accountText=(TextView) findViewById(R.id.tv_account);
        completeButton = (Button) findViewById(R.id.btn_complete);
    }

    private void bindListeners(){
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    private void bindData(){
        // The end-time value acts as a status code: 0 shows the pending state with no charge, 1
        // shows success with the speed value as the charge, and 2 shows failure. Any other value
        // leaves the icon, status and charge views as the layout defines them.
        if(record.getEndTime()==0){
            statusIcon.setImageResource(R.drawable.icon_withdrawing);
            statusText.setText("申请提现处理中");
            chargeText.setText("/");
        }else if(record.getEndTime()==1){
            statusIcon.setImageResource(R.drawable.icon_withdraw_succeed);
            statusText.setText("提现成功！");
            chargeText.setText("￥"+record.getSpeed());
        }else if(record.getEndTime()==2){
            statusIcon.setImageResource(R.drawable.icon_withdraw_failed);
            statusText.setText("提现失败！");
            chargeText.setText("/");
        }

        balanceText.setText("￥"+record.getProgress());
        // Only an id of 0 sets the method label; for other ids the method view keeps its layout
        // text.
        if(record.getId()==0){
            methodText.setText("支付宝");
        }
        // The start time is what appears as the request time, formatted down to seconds.
        timeText.setText(DateUtils.formatDateTimeSeconds(record.getStartTime()));
        nameText.setText(realName);
        accountText.setText(record.getName());
    }
}
