/*
 * Lets the user report an audio, comment or album, picked by the fromType extra, together with the
 * reported object's id. initReasons fills the reason list for that type, and ReportAdapter draws
 * it, keeping the chosen index in selectedReason. Commit asks for confirmation, then submitReport
 * maps the reason text to a code, builds a ReportReq and sends it through SessionManager. The
 * reply, or an error, comes back through the callback and onEventMainThread and is passed to the
 * handler: 200 toasts and closes the page, and 1 closes the loading dialog and shows a failure
 * toast. dispatchTouchEvent hides the keyboard on touches outside the focused text field.
 */
package com.fenbenix.activities;

import Jjd.messagePush.vo.common.req.ReportReq;
import Jjd.messagePush.vo.common.resp.ReportResp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.StatusBarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报界面
 */
public class ReportActivity extends Activity implements View.OnClickListener {
    private TextView titleView;
    private Button commitButton;
    private Button backButton;
    private ListView reasonList;
    private ReportAdapter reportAdapter;
    /**
     * 0 or 4 is audio, 1, 2 and 5 to 8 are comments, and 3 is an album. Any other value leaves the
     * title unset and the reason list empty. The value is also sent as the report's object type.
     */
    private int fromType;
    /**
     * Id of the reported object, sent as exceptionRelationId; it defaults to 0 when the extra is
     * missing.
     */
    private int exceptionRelId;
    private List<String> reasons = new ArrayList<String>();
    /**
     * 当前选中的举报原因位置
     */
    private int selectedReason = 0;
    private LoadingDialog loadingDialog;

    private EditText contentEdit;
    private TextView wordCountView;
    private RelativeLayout wordCountLayout;
    private ScrollView scrollView;

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.activity_report_main);
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
        Intent i = this.getIntent();
        fromType = i.getIntExtra("fromType", 0);
        exceptionRelId = i.getIntExtra("exception_rel_id", 0);
        // Reasons are filled before initViews attaches the adapter that reads them.
        initReasons();
        initViews();
        super.onCreate(arg0);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        // Same grouping of fromType values as initReasons, so the title and the reason list always
        // agree.
        if (fromType == 0 || fromType == 4) {
            titleView.setText("举报声音");
        } else if (fromType == 1 || fromType == 2 || fromType == 5 || fromType == 6 || fromType == 7 || fromType == 8) {
            titleView.setText("举报评论");
        } else if (fromType == 3) {
            titleView.setText("举报专辑");
        }
        backButton = (Button) findViewById(R.id.btn_reportback);
        backButton.setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.btn_reportcommit);
        commitButton.setOnClickListener(this);
        reasonList = (ListView) findViewById(R.id.lv_reportlist);
        reportAdapter = new ReportAdapter();
        reasonList.setAdapter(reportAdapter);
        contentEdit = (EditText) findViewById(R.id.editTextMessage);
        contentEdit.addTextChangedListener(textWatcher);
        contentEdit.setOnClickListener(this);
        wordCountView = (TextView) findViewById(R.id.tv_content_number);
        wordCountLayout = (RelativeLayout) findViewById(R.id.content_number);
        scrollView = (ScrollView) findViewById(com.netease.nim.uikit.R.id.scrollView);

        /**
         * 专辑举报的选项较多 调整列表高度
         */
        if (fromType == 3) {
            ViewGroup.LayoutParams layoutParams = reasonList.getLayoutParams();
            // 350 dp is converted to pixels for the screen density so the taller album list keeps
            // its size on any density.
            layoutParams.height = DensityUtil.dip2px(this, 350);
            reasonList.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reportcommit:
                /**
                 * 确认后提交举报
                 */
                NoTitleTwoButtonDialog buttonDialog = new NoTitleTwoButtonDialog(this);
                buttonDialog.setMessageText("确定举报吗？");
                buttonDialog.setButtonColors(R.color.text_mgreen_5dc215, R.color.text_mgreen_5dc215);
                buttonDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        submitReport(selectedReason);
                    }
                });
                buttonDialog.show();
                break;
            case R.id.btn_reportback:
                finish();
                break;
            case R.id.editTextMessage:
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }

    /**
     * Each list ends with "其他": at index 5 in the six-entry lists and at index 6 in the
     * seven-entry album list, which the adapter relies on.
     */
    private void initReasons() {
        switch (fromType) {
            case 0:
            case 4:
                reasons.add("版权侵犯");
                reasons.add("广告欺诈");
                reasons.add("含有色情内容");
                reasons.add("含有反动信息");
                reasons.add("垃圾广告");
                reasons.add("其他");
                break;
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
                reasons.add("虚假中奖");
                reasons.add("人生攻击");
                reasons.add("恶意骚扰");
                reasons.add("冒充用户");
                reasons.add("泄露隐私");
                reasons.add("其他");
                break;
            case 3:
                reasons.add("版权侵犯");
                reasons.add("广告欺诈");
                reasons.add("含有色情内容");
                reasons.add("含有反动信息");
                reasons.add("章节不完整");
                reasons.add("音质不好");
                reasons.add("其他");
                break;
        }
    }

    /**
     * 举报结果返回200时结束页面
     */
    public void onEventMainThread(Frame frame) {
        if (frame.getMsgType() == -267784190) {
            try {
                // Decodes the frame body with the wire parser held by PushHandler; a decode
                // failure falls through to the failure message.
                ReportResp report = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ReportResp.class);
                // Only state 200 closes the page, on the main thread through the handler; other
                // states and parse errors close the loading dialog and show a failure message.
                if (report.state == 200) {
                    if (handler != null) {
                        handler.sendEmptyMessage(200);
                    }
                } else if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * Created on the main thread, so finish and the toasts run there: what 200 means success and 1
     * means failure.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    ToastUtil.show(ReportActivity.this, "举报成功,感谢你的举报!");
                    finish();
                    break;
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show(ReportActivity.this, "举报失败,请稍后重试");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Recomputed on each submit from the selected reason text; 0 covers "其他".
     */
    private int reasonCode = 0;

    /**
     * The code is chosen by reason text, not by index, so the same text gives the same code in
     * every list. For example, index 5 is "音质不好" (12) for an album but "其他" (0) for a comment.
     */
    private void submitReport(int selectedReason) {
        loadingDialog = new LoadingDialog(this);
        if (loadingDialog != null) {
            loadingDialog.setMessage("请稍后...");
            loadingDialog.show();
        }

        if ("版权侵犯".equals(reasons.get(selectedReason))) {
            reasonCode = 1;
        } else if ("广告欺诈".equals(reasons.get(selectedReason))) {
            reasonCode = 2;
        } else if ("含有色情内容".equals(reasons.get(selectedReason))) {
            reasonCode = 3;
        } else if ("含有反动信息".equals(reasons.get(selectedReason))) {
            reasonCode = 4;
        } else if ("垃圾广告".equals(reasons.get(selectedReason))) {
            reasonCode = 5;
        } else if ("虚假中奖".equals(reasons.get(selectedReason))) {
            reasonCode = 6;
        } else if ("人生攻击".equals(reasons.get(selectedReason))) {
            reasonCode = 7;
        } else if ("恶意骚扰".equals(reasons.get(selectedReason))) {
            reasonCode = 8;
        } else if ("冒充用户".equals(reasons.get(selectedReason))) {
            reasonCode = 9;
        } else if ("泄露隐私".equals(reasons.get(selectedReason))) {
            reasonCode = 10;
        } else if ("章节不完整".equals(reasons.get(selectedReason))) {
            reasonCode = 11;
        } else if ("音质不好".equals(reasons.get(selectedReason))) {
            reasonCode = 12;
        } else {
            reasonCode = 0;
        }
        // The extra text is sent only while the edit field is visible, trimmed of surrounding
        // spaces; otherwise null is sent.
        String explanatory = null;
        if (contentEdit.getVisibility() == View.VISIBLE) {
            explanatory = contentEdit.getText().toString().trim();
        }
        // exceptionType is always 0; the object type comes from fromType and the reason from
        // reasonCode.
        ReportReq reportReq = new ReportReq
                .Builder().userId(AppApplication.currentUser.getUserId())
                .exceptionObjectType((long) fromType)
                .exceptionType(0L)
                .exceptionReason((long) reasonCode)
                .exceptionRelationId((long) exceptionRelId)
                .exceptionExtendReason(explanatory)
                .build();
        // The message type used here is the one onEventMainThread checks, so only this reply is
        // handled.
        SessionManager.getInstance(this).sendBytes(-267784190, reportReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                // The reply is handled on whatever thread calls onMessage; results are passed to
                // the handler.
                onEventMainThread(frame);
            }

            @Override
            public void onError(int errorCode) {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * One row per reason; the selection lives in the activity's selectedReason, so a refresh
     * redraws every mark.
     */
    class ReportAdapter extends BaseAdapter {

        public ReportAdapter() {

        }

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so the icon is set to unselected first and then
            // marked if this row is selected.
            View view = LayoutInflater.from(ReportActivity.this).inflate(R.layout.itemview_report, null);
            RelativeLayout reportlayout = (RelativeLayout) view.findViewById(R.id.layout_reportlayout);
            TextView reportcontent = (TextView) view.findViewById(R.id.tv_reportcontent);
            reportcontent.setText(reasons.get(position));
            final ImageView reportselect = (ImageView) view.findViewById(R.id.iv_reportselect);
            reportselect.setImageResource(R.drawable.icon_audiopubish_choose_unselect);
            if (selectedReason == position) {
                reportselect.setImageResource(R.drawable.icon_audiopubish_choose_select);
            }
            reportlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedReason != position) {
                        selectedReason = position;
                        refresh();
                        /**
                         * 选中“其他”时显示补充说明的字数布局
                         */
                        if (position == 5 && fromType != 3 || position == 6 && fromType == 3) {
                            wordCountLayout.setVisibility(View.VISIBLE);
                        } else {
                            wordCountLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
            return view;
        }

        private void refresh() {
            notifyDataSetChanged();
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // Shows the current length against 100, e.g. 37 characters give "37/100".
            wordCountView.setText(length + "/100");
        }
    };

    /**
     * 收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev) || wordCountLayout.getVisibility() == View.GONE) {
                if (v != null) {
                    IBinder token = v.getWindowToken();
                    if (null != token) {
                        hideKeyboard(token);
                    }
                }
            } else {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false when the focused view is not an EditText. Bounds are exclusive, so a field at
     * (20,300) sized 400x100 counts a touch as inside only for 20<x<420 and 300<y<400.
     */
    private boolean isTouchOutsideEditText(View currentFocus, MotionEvent event) {
        boolean retVal = false;
        if (currentFocus instanceof EditText) {
            int[] scrcoords = {0, 0};
            currentFocus.getLocationInWindow(scrcoords);
            float x = event.getX();
            float y = event.getY();
            float leftSide = scrcoords[0];
            float topSide = scrcoords[1];
            float bottomSide = topSide + currentFocus.getHeight();
            float rightSide = leftSide + currentFocus.getWidth();
            retVal = !(x > leftSide && x < rightSide && y > topSide && y < bottomSide);
        }
        return retVal;
    }


    private void hideKeyboard(IBinder token) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened explicitly with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
