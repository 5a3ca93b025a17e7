/*
 * Hosts four tab fragments in one container: each is created on first selection, tagged main_tab_
 * plus its index, and only hidden or shown afterwards, so tab state survives switching. The red
 * dots on the tabs are recomputed from unread counters in AppUtils on resume and on EventBus
 * events. Publish requests arrive as intent extras, stored by onNewIntent through setIntent, and
 * are handled in onResume: it switches to the trends tab, shows the release bar and starts the
 * upload, whose listener hides the bar. The publish menu checks login before opening live and
 * device screens.
 */
package com.fenbenix.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.FirstConnectDeviceActivity;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.activities.live.LanchLiveActivity;
import com.fenbenix.activities.my.MyPageFragment;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.CacheInitializer;
import com.fenbenix.fragment.FindFragment2;
import com.fenbenix.fragment.MessageFragment;
import com.fenbenix.fragment.TrendsFragment;
import com.fenbenix.hardware.listener.StateListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.login.VoiceUploadPresenter;
import com.fenbenix.model.TextHolder;
import com.fenbenix.presenter.AppUpdatePresenter;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 主页：发现、动态、消息、我的四个页签，中间的发布按钮打开录音、直播和设备。
 * 公开发布的声音从发布页交到这里上传，上传时在动态页显示发布栏。
 */
public class MainPagerActivity extends FragmentActivity implements View.OnClickListener {

    private static final int TAB_FIND = 0;
    private static final int TAB_TRENDS = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MY = 3;

    /**
     * Both arrays are indexed by the TAB_ constants; a fragment slot stays null until its tab is
     * first selected.
     */
    private TextView[] tabs = new TextView[4];
    private Fragment[] fragments = new Fragment[4];
    private View trendsDot, messageDot, myDot;
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int currentTab = -1;
    private AppUpdatePresenter updatePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pager);

        tabs[TAB_FIND] = (TextView) findViewById(R.id.tv_main_find);
        tabs[TAB_TRENDS] = (TextView) findViewById(R.id.tv_main_trends);
        tabs[TAB_MESSAGE] = (TextView) findViewById(R.id.tv_main_message);
        tabs[TAB_MY] = (TextView) findViewById(R.id.tv_main_my);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.btn_main_publish).setOnClickListener(this);
        trendsDot = findViewById(R.id.iv_main_trends_dot);
        messageDot = findViewById(R.id.iv_main_message_dot);
        myDot = findViewById(R.id.iv_main_my_dot);

        // Registered here and unregistered in onDestroy; TextHolder events arrive through
        // onEventMainThread.
        EventBus.getDefault().register(this);
        // After recreation the fragment manager brings the earlier fragments back; they are found
        // by tag and hidden so that the selectTab below leaves only one visible.
        if (savedInstanceState != null) {
            FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
                if (fragments[i] != null) {
                    restore.hide(fragments[i]);
                }
            }
            restore.commit();
        }
        // Always starts on the find tab, including after recreation.
        selectTab(TAB_FIND);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume reads getIntent, so the new publish request must replace the stored intent.
        setIntent(intent);
    }

    /**
     * 页签的界面在这之后才创建好，发布请求在这里处理；回到前台时按未读数重画红点（如退出登录后）
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshDots();
        // Returns at once unless the intent carries an audioPath extra.
        publishVoice(getIntent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_find:
                selectTab(TAB_FIND);
                break;
            case R.id.tv_main_trends:
                selectTab(TAB_TRENDS);
                break;
            case R.id.tv_main_message:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.tv_main_my:
                selectTab(TAB_MY);
                break;
            case R.id.btn_main_publish:
                showPublishMenu();
                break;
            default:
                break;
        }
    }

    private void selectTab(int index) {
        // Reselecting the current tab does nothing, so the trends guide is not reset.
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
            tabs[currentTab].setSelected(false);
            // Leaving the trends tab dismisses its guide.
            if (currentTab == TAB_TRENDS) {
                ((TrendsFragment) fragments[TAB_TRENDS]).dismissGuide();
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index], "main_tab_" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // Runs the commit at once so a newly added fragment is attached before resetGuide or
        // showRelease is called on it.
        fm.executePendingTransactions();
        tabs[index].setSelected(true);
        currentTab = index;
        if (index == TAB_TRENDS) {
            ((TrendsFragment) fragments[TAB_TRENDS]).resetGuide();
        }
    }

    /**
     * Any index not listed, including TAB_FIND, gets the find fragment.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_TRENDS:
                return new TrendsFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_MY:
                return new MyPageFragment();
            default:
                return new FindFragment2();
        }
    }

    /**
     * 发布菜单：录音、发起直播、我的设备
     */
    private void showPublishMenu() {
        String[] items = getResources().getStringArray(R.array.main_publish_items);
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positions follow the items array: 0 is recording, with no login check; 1 is live
                // and 2 is the device, both gated by checkLogin.
                switch (which) {
                    case 0:
                        startActivity(new Intent(MainPagerActivity.this, RecordAudioActivity.class));
                        break;
                    case 1:
                        if (checkLogin()) {
                            startActivity(new Intent(MainPagerActivity.this, LanchLiveActivity.class));
                        }
                        break;
                    case 2:
                        if (checkLogin()) {
                            openDevice();
                        }
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 已有设备时进入设备主页，否则进入连接设备的引导
     */
    private void openDevice() {
        Intent intent = new Intent();
        // With any cached device, the first value of the map's iterator is opened, so the map's
        // order decides which device.
        if (!AppApplication.hardwareCache.isEmpty()) {
            intent.setClass(this, HomePageActivity.class);
            intent.putExtra("DeviceInfo", AppApplication.hardwareCache.values().iterator().next());
        } else {
            intent.setClass(this, FirstConnectDeviceActivity.class);
        }
        startActivity(intent);
    }

    private boolean checkLogin() {
        // Needs both the logged-in flag and a non-zero user id: a true flag with user id 0 still
        // opens the login screen.
        if (!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
            Intent intent = new Intent(this, LoginActivity.class);
            // into_type 1 makes the login screen finish after login and return here; the user then
            // picks the menu item again.
            intent.putExtra("into_type", 1);
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 发布页交来的声音：同步过的声音带 voiceId 重新发布，否则从文件上传
     */
    private void publishVoice(Intent intent) {
        String audioPath = intent.getStringExtra("audioPath");
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        // 处理过的发布请求不再重复上传
        intent.removeExtra("audioPath");
        String audioName = intent.getStringExtra("audioName");
        int audioLength = intent.getIntExtra("audioLength", 0);
        String audioDesc = intent.getStringExtra("audioDesc");
        ArrayList<String> picList = (ArrayList<String>) intent.getSerializableExtra("picList");

        // selectTab creates the trends fragment if needed and runs its transaction at once, so the
        // cast and showRelease below find it attached.
        selectTab(TAB_TRENDS);
        ((TrendsFragment) fragments[TAB_TRENDS]).showRelease();

        // 类型 1：发布到主页（不属于群组和活动）
        VoiceUploadPresenter uploadPresenter = new VoiceUploadPresenter(this, uploadListener);
        if (intent.getBooleanExtra("publishSyncedVoice", false)) {
            long voiceId = intent.getLongExtra("voiceId", 0);
            uploadPresenter.releaseVoice(null, null, audioPath, voiceId, audioName, audioLength, audioDesc, picList, true, 1);
        } else {
            boolean completeDeleteVoiceSource = intent.getBooleanExtra("completeDeleteVoiceSource", false);
            boolean yishuoRecord = intent.getBooleanExtra("yishuoRecord", false);
            uploadPresenter.releaseVoiceFromFile(null, null, audioPath, audioName, audioLength, audioDesc, picList,
                    completeDeleteVoiceSource, yishuoRecord, 1);
        }
    }

    /**
     * 上传结果：onStart 为发布成功；onPublishFailed 1 为未发布的声音已存入草稿箱，2 为发布失败
     */
    private StateListener uploadListener = new StateListener() {
        @Override
        public void onStart() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TrendsFragment) fragments[TAB_TRENDS]).hideRelease(true);
                }
            });
        }

        @Override
        public void onPublishFailed(final int code) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TrendsFragment) fragments[TAB_TRENDS]).hideRelease(false);
                    // Code 1 shows the draft message; any other code shows the failed message.
                    ToastUtil.show(MainPagerActivity.this, getString(code == 1 ? R.string.main_publish_draft : R.string.main_publish_failed));
                }
            });
        }

        @Override
        public void onRecognizedText(String msg) {
        }

        @Override
        public void onUploadProgress(int progress) {
        }
    };

    /**
     * 未读数变化时刷新页签红点，收到新版本推送时检查更新
     */
    public void onEventMainThread(TextHolder holder) {
        // Only these two values are handled; other TextHolder events are ignored.
        if ("MainPagerActivity".equals(holder.getValue())) {
            refreshDots();
        } else if ("MainPagerActivity_version".equals(holder.getValue())) {
            // The previous presenter is released before a new one starts, so only one update check
            // is active.
            if (updatePresenter != null) {
                updatePresenter.release(0);
            }
            updatePresenter = new AppUpdatePresenter(this);
            updatePresenter.checkUpdate(0);
        }
    }

    private void refreshDots() {
        // Any non-zero counter lights a dot; negative counts light it too.
        boolean trendsNew = AppUtils.followTrendsUnread != 0 || AppUtils.groupTrendsUnread != 0 || AppUtils.subscribeUnread != 0;
        boolean messageNew = AppUtils.friendRequestUnread != 0 || AppUtils.systemNoticeUnread != 0 || AppUtils.groupNoticeUnread != 0
                || AppUtils.relatedToMeUnread != 0 || AppUtils.radioNoticeUnread != 0 || AppUtils.letterUnread != 0
                || AppUtils.hasUnreadBadges();
        boolean myNew = AppUtils.fansUnread != 0 || AppUtils.revenueUnread != 0;
        trendsDot.setVisibility(trendsNew ? View.VISIBLE : View.GONE);
        messageDot.setVisibility(messageNew ? View.VISIBLE : View.GONE);
        myDot.setVisibility(myNew ? View.VISIBLE : View.GONE);
        // My page dots are refreshed only once that fragment exists and has a view, i.e. after its
        // tab was first shown.
        if (fragments[TAB_MY] != null && fragments[TAB_MY].getView() != null) {
            ((MyPageFragment) fragments[TAB_MY]).refreshRedDots();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (updatePresenter != null) {
            updatePresenter.release(0);
        }
        // 保存未读数
        if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
            new CacheInitializer().saveUnreadCounts();
        }
        super.onDestroy();
    }
}
