/*
 * Shows the state of a free-data plan held in a Notice passed as the "freeFlowMessage" extra, and
 * offers the matching action. The Notice's code picks the plan text (1 telecom, 2 unicom) and its
 * level picks the state (1 active, 2 cancelled but usable to month end). Its message is the phone
 * number and its detail the opening time. For an active plan the action unsubscribes through an
 * UnbindPhonePresenter, and for a cancelled one it returns to FreeDataTypeChooseActivity.
 * Unsubscribe results come back through UnbindPhoneView and redraw the page.
 */
package com.fenbenix.activities.freedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.TitleTwoButtonDialog2;
import com.fenbenix.database.FreeFlowDao;
import com.fenbenix.library.util.CommonUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Notice;
import com.fenbenix.presenter.binding.UnbindPhonePresenter;
import com.fenbenix.presenter.binding.UnbindPhoneView;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.UploadError;

/**
 * 页面名称:免流量激活状态页
 */
public class FreeDataStateActivity extends Activity implements View.OnClickListener, UnbindPhoneView {

    private Button btn_back;
    private TextView stateHint;
    private TextView cellPhoneText;
    private TextView timeText;
    private TextView typeText;
    private Button actionButton;
    /**
     * Launching intent; onClick builds its own local Intent that shadows this field.
     */
    private Intent intent;
    /**
     * Current plan record. onUnbindSuccess and onResult replace it, and every redraw reads from
     * it.
     */
    private Notice flowMessage;
    private LoadingDialog loadingDialog;
    private UnbindPhonePresenter statePresenter;
    private TextView dataTitleText;
    private TextView descriptionText;
    private TextView featureText;
    private TextView networkText;
    private TextView cancelRuleText;
    private TextView trafficNoticeText;
    private TextView queryNoticeText;
    private ImageView iconImage;
    private LinearLayout timeLayout;
    /**
     * True when the page was opened from the lookup page, which hides the unsubscribe button on an
     * active plan.
     */
    private boolean isInquiry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freedata_state);

        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(FreeDataStateActivity.this, -1);

        btn_back = (Button) this.findViewById(R.id.btn_freeFlowStateback);
        btn_back.setOnClickListener(this);

        intent = getIntent();
        flowMessage = (Notice) intent.getSerializableExtra("freeFlowMessage");
        isInquiry = intent.getBooleanExtra("isInquiry",false);
        // Without a Notice the page closes before any view or presenter is set up, so the rest of
        // the class can assume flowMessage is non-null.
        if (flowMessage == null){
            finish();
            return;
        }

        //退订或者重新订购
        actionButton = (Button) this.findViewById(R.id.bt_subscribeaction);
        actionButton.setOnClickListener(this);

        //提示语
        stateHint = (TextView) this.findViewById(R.id.tv_subscribestate_hint);

        //订购手机号
        cellPhoneText = (TextView) this.findViewById(R.id.tv_actioncellPhone);

        //时间
        timeText = (TextView) this.findViewById(R.id.tv_actiontime);

        //订购业务
        typeText = (TextView) this.findViewById(R.id.tv_actiontype);

        //套餐描述
        dataTitleText = (TextView) findViewById(R.id.tv_dataTitle);
        descriptionText = (TextView) findViewById(R.id.textView1);
        featureText = (TextView) findViewById(R.id.textView2);
        networkText = (TextView) findViewById(R.id.textView3);
        cancelRuleText = (TextView) findViewById(R.id.textView4);
        trafficNoticeText = (TextView) findViewById(R.id.textView5);
        queryNoticeText = (TextView) findViewById(R.id.textView6);

        iconImage = (ImageView) findViewById(R.id.imageView6);
        timeLayout = (LinearLayout) findViewById(R.id.layout_time);
        loadingDialog = new LoadingDialog(this);
        // The presenter is tied to the plan's code, so the carrier is fixed when the page opens.
        statePresenter = new UnbindPhonePresenter(FreeDataStateActivity.this, FreeDataStateActivity.this,flowMessage.getCode());
        showPlanDetails(flowMessage);
    }

    private void showPlanDetails(Notice notice){
        // The number comes from the flowMessage field rather than the parameter. Every caller
        // passes that same field, so the two agree.
        cellPhoneText.setText(CommonUtil.maskPhoneNumber(flowMessage.getMessage()));
        // An empty detail string is shown as "未知".
        if (notice.getDetail().equals("")){
            timeText.setText("未知");
        }else {
            timeText.setText(notice.getDetail());
        }

        // Codes other than 1 and 2 leave the layout's texts untouched. The telecom case shows the
        // time row and the unicom case hides it.
        switch (notice.getCode()){
            case 1:
                dataTitleText.setText("一说电信畅听包");
                typeText.setText("一说电信畅听包");
                descriptionText.setText("本服务资费为10元/月，当月开通立即生效、月底截止，每月初自动扣费。");
                featureText.setText("本服务仅支持中国电信4G用户（除预付费套餐），开通用户在手机号所属省2G/3G/4G网络下使用均可免流量，省外使用产生的流量将收取正常流量费用。");
                trafficNoticeText.setText("流量统计以电信网厅的统计数据为准，请到中国电信网厅查询自己的套餐流量信息。");
                timeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                dataTitleText.setText("一说联通畅听包");
                typeText.setText("一说联通畅听包");
                descriptionText.setText("开通前必须绑定需要开通业务的手机号喔：点击首页我的-设置-账号与安全进行绑定。");
                featureText.setText("本服务资费为9元/月，当月开通立即立即扣费，月底截止。当月不退订，次月月初自动扣费。");
                networkText.setText("本服务支持中国联通4G用户，开通用户在手机号所属省2G/3G/4G网络下使用均可免流量，省外使用产生的流量不收取流量费用（除港澳台）。");
                cancelRuleText.setText("服务仅限中国大陆地区，不包括视频、音频直播及分享到微博等第三方网站的流量。");
                trafficNoticeText.setText("退订服务当月申请、次月失效，退订当月本服务仍然生效。");
                queryNoticeText.setText("流量统计以联通网厅的统计数据为准，请到中国联通网厅查询自己的套餐流量信息。");
                timeLayout.setVisibility(View.GONE);
                break;
        }

        // Levels other than 1 and 2 change neither the hint nor the button.
        switch (notice.getLevel()){
            case 1:
                if (isInquiry){
                    actionButton.setVisibility(View.GONE);
                }else {
                    actionButton.setText("退订");
                }
                stateHint.setText("已开通");
                break;
            case 2:
                stateHint.setText("已退订，可继续使用至月底");
                actionButton.setText("重新开通");
                break;
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_freeFlowStateback:
                finish();
                break;
            case R.id.bt_subscribeaction:
                // The action depends on the level at tap time, which can change after an
                // unsubscribe redraws the page.
                if (flowMessage.getLevel() == 1){
                    TitleTwoButtonDialog2 dialog = new TitleTwoButtonDialog2(FreeDataStateActivity.this);
                    if (flowMessage.getCode() == 1){
                        dialog.setTitleText("退订一说电信畅听包？");
                    }else {
                        dialog.setTitleText("退订一说联通畅听包");
                    }

                    dialog.setButtonText("继续使用","确定");
                    dialog.setMessage("退订后，下月将不再享受免流量，您在客户端内使用的流量将正常计费。");
                    dialog.setConfirmListener(new TitleTwoButtonDialog2.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (loadingDialog != null){
                                loadingDialog.setMessage("请稍后...");
                                loadingDialog.show();
                            }
                            // Passes the phone number stored in the Notice's message. The loading
                            // dialog stays up until onUnbindSuccess, onFailure or onError closes
                            // it.
                            statePresenter.requestUnbind(flowMessage.getMessage());
                        }
                    });
                }else if (flowMessage.getLevel() == 2){
                    intent.setClass(FreeDataStateActivity.this, FreeDataTypeChooseActivity.class);
                    // CLEAR_TOP reuses an existing choose page in the task and closes the pages
                    // above it, and this page finishes as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String message) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        // The presenter's message is shown as-is.
        ToastUtil.show(FreeDataStateActivity.this,message);
    }

    @Override
    public void onUnbindSuccess() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtil.show(FreeDataStateActivity.this,"退订成功!");
        FreeFlowDao freeFlowDao = new FreeFlowDao(FreeDataStateActivity.this);
        // After a successful unsubscribe the page redraws from the latest Notice stored by
        // FreeFlowDao, so a level-2 record shows "已退订，可继续使用至月底" and turns the button into "重新开通".
        flowMessage = freeFlowDao.getLatest();

        showPlanDetails(flowMessage);
    }

    @Override
    public void onFailure(String hint) {
        // The loading dialog is dismissed on failure as well, so it does not stay open after a
        // failed unsubscribe.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        if (hint != null && hint.length() > 0){
            ToastUtil.show(FreeDataStateActivity.this,hint);
        }
    }

    @Override
    public void onResult(Notice notice) {
        // A Notice pushed by the presenter replaces the current one, and the page is redrawn from
        // it.
        flowMessage = notice;
        showPlanDetails(flowMessage);
    }

    @Override
    public void onError(int code, UploadError error, String msg) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        // Only network failures show msg; other error kinds just close the dialog.
        if (error == UploadError.NETWORK_CONNECT_FAILURE) {
            ToastUtil.show(FreeDataStateActivity.this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // statePresenter is null when onCreate finished early for a missing Notice, hence the
        // check.
        if (statePresenter != null) {
            statePresenter.release();
        }
        statePresenter = null;
        super.onDestroy();
    }
}
