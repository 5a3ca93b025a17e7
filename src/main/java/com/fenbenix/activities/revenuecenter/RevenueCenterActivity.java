/*
 * Shows the current user's revenue summary: avatar, name, and total, monthly and daily sales. From
 * here the user can open per-period sales lists and the income screen. The StatsBridge presenter
 * loads the figures on create and passes them to showSales. A one-time increment badge depends on
 * justIncremented, which onCreate sets from AppUtils.revenueUnread. showSales shows the badge only
 * while that flag is set, and resetIncrement clears it as soon as the user opens any linked
 * screen.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.account.bridge.StatsBridge;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.RouteCallbacks;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.database.UserDao;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.TextHolder;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.text.DecimalFormat;

public class RevenueCenterActivity extends Activity implements View.OnClickListener, RouteCallbacks.Sender {
    private TextView titleText;
    private Button backButton;
    private RelativeLayout allSalesLayout;
    private RelativeLayout todaySalesLayout;
    private RelativeLayout monthSalesLayout;

    private CircleImageView avatarView;
    private TextView userNameText;
    private TextView incrementText;
    private TextView totalSalesText;
    private TextView daySalesText;
    private TextView monthSalesText;
    private Button myRevenueButton;
    private LoadingDialog loadingDialog;

    private RouteCallbacks.Sync presenter;

    /**
     * Set in onCreate and cleared by resetIncrement. showSales reads it to decide on the +amount
     * badge, so it must hold its value when the sales result is delivered.
     */
    private boolean justIncremented = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenuecenter);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        bindListeners();
        presenter = new StatsBridge(this, ScreenUtil.createUserSalesLoader(this));

        // 获取收益数据
        presenter.load(AppApplication.currentUser.getUserId());

        // A non-zero revenueUnread marks new income. It is cleared at once in memory, in the user
        // database, and by posting an event for the main page, so the badge appears only on this
        // visit.
        justIncremented = (AppUtils.revenueUnread != 0);
        if(justIncremented) {
            AppUtils.revenueUnread = 0;
            AppApplication.currentUser.setRevenueHasInc(0);
            EventBus.getDefault().post(new TextHolder("MainPagerActivity"));

            // fields and values are parallel arrays matched by index, and the user id is turned
            // into a string for updateUserFields.
            UserDao userDao = UserDao.getInstance(RevenueCenterActivity.this);
            String[] fields = new String[] {"revenueHasInc"};
            String[] values = new String[] {"0"};
            userDao.updateUserFields(AppApplication.currentUser.getUserId()+"", fields, values);
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);
        titleText.setText("收益中心");

        avatarView = (CircleImageView) findViewById(R.id.iv_user_avatar);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        allSalesLayout = (RelativeLayout) findViewById(R.id.rl_all_sales);
        todaySalesLayout = (RelativeLayout) findViewById(R.id.rl_today_sales);
        monthSalesLayout = (RelativeLayout) findViewById(R.id.rl_month_sales);

        incrementText  = (TextView) findViewById(R.id.tv_increment);
        totalSalesText = (TextView) findViewById(R.id.tv_total_sales);
        daySalesText   = (TextView) findViewById(R.id.tv_day_sales);
        monthSalesText = (TextView) findViewById(R.id.tv_month_sales);
        myRevenueButton = (Button) findViewById(R.id.btn_my_revenue);

        // Avatar and name come from the in-memory currentUser rather than the presenter, so they
        // show before any figures load.
        ImageLoader.getInstance().displayImage(AppApplication.currentUser.getAvatarUrl(), avatarView);
        userNameText.setText(AppApplication.currentUser.getUserName());

        loadingDialog = new LoadingDialog(this);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        allSalesLayout.setOnClickListener(this);
        todaySalesLayout.setOnClickListener(this);
        monthSalesLayout.setOnClickListener(this);
        myRevenueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_all_sales:
                // timeType 0 means all time, 2 today and 1 this month, the same codes
                // BuyerListActivity uses for its heading. They are passed as long values.
                Intent intent0 = new Intent(this, SalesListActivity.class);
                intent0.putExtra("timeType", 0L);
                startActivity(intent0);
                // Opening any linked screen clears the badge, so it is gone when the user comes
                // back.
                resetIncrement();
                break;
            case R.id.rl_today_sales:
                Intent intent2 = new Intent(this, SalesListActivity.class);
                intent2.putExtra("timeType", 2L);
                startActivity(intent2);
                resetIncrement();
                break;
            case R.id.rl_month_sales:
                Intent intent1 = new Intent(this, SalesListActivity.class);
                intent1.putExtra("timeType", 1L);
                startActivity(intent1);
                resetIncrement();
                break;
            case R.id.btn_my_revenue:
                startActivity(new Intent(this, MyRevenueActivity.class));
                resetIncrement();
                break;
        }
    }

    @Override
    public void showLoading() {
        if(loadingDialog != null) {
            loadingDialog.setMessage("加载中");
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String s) {
        if(s != null && !"".equals(s)) {
            ToastUtil.show(this,s);
        }
    }

    @Override
    public void showSales(double allIncome, double monthIncome, double dayIncome, double mCoin) {
        DecimalFormat df = new DecimalFormat("######0.00");
        totalSalesText.setText(df.format(allIncome));
        monthSalesText.setText(df.format(monthIncome));
        daySalesText.setText(df.format(dayIncome));
        // Example: mCoin 12.5 shows "+12.50￥" while the flag is set. Otherwise the badge stays
        // hidden even if mCoin is non-zero.
        if(justIncremented) {
            incrementText.setVisibility(View.VISIBLE);
            incrementText.setText("+"+df.format(mCoin)+"￥");
        } else {
            incrementText.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the badge now, and by clearing the flag also keeps it hidden on any later showSales
     * call.
     */
    private void resetIncrement() {
        justIncremented = false;
        incrementText.setVisibility(View.GONE);
    }
}
