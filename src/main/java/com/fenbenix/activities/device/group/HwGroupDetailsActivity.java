/*
 * Shows one device group's detail screen: its title, a voice list fragment, a new-discussion
 * badge, and buttons that open the group's introduction, discussion and add-voice screens. On
 * creation it reads the Group and optional audio extras from the launching intent. When an audio
 * path is given, it starts a release through VoiceUploadPresenter and spins a release icon. The
 * spinner is hidden by onStart on a later start, or by onPublishFailed for codes 1 and 2. Results
 * from the introduction and discussion screens either close this screen or clear the badge.
 */
package com.fenbenix.activities.device.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.group.fragment.GroupVoiceListFragment;
import com.fenbenix.activities.my.DraftListActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.hardware.listener.StateListener;
import com.fenbenix.login.VoiceUploadPresenter;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.presenter.CommentPresenter;

import java.util.ArrayList;

/**
 * 分组详情界面
 */
public class HwGroupDetailsActivity extends FragmentActivity implements View.OnClickListener, StateListener {
    private Button backButton;
    private Button decoButton;
    private Button addVoiceButton;
    private RelativeLayout discussLayout;
    private ImageView releaseIcon;
    /**
     * The new-discussion badge; the voice list fragment receives this same view through
     * setCommentIcon in initViews.
     */
    public ImageView commentIcon;
    /**
     * Set to true when the discussion screen returns; nothing in this class reads it back.
     */
    public boolean discussed;
    private LinearLayout releaseLayout;
    private GroupVoiceListFragment groupFragment;
    /**
     * Ensures groupFragment is added to the container only once per activity instance; later
     * showFragment calls only show it.
     */
    private boolean fragmentAdded;
    /**
     * Stays false until the first onStart finishes, so onStart can tell the first start after
     * onCreate from a return to this screen.
     */
    private boolean started;
    private Animation rotateAnimation;//发布中图标的旋转动画
    private Group group;
    private CommentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragment state is dropped before super.onCreate so the support FragmentManager
        // does not restore the old voice list fragment. initViews always adds a fresh one, and a
        // restored copy would sit in the same container beside it.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        presenter = new CommentPresenter(this, this);
        // The group extra must be present, because loadMembers and initViews read it straight
        // away.
        group = (Group) getIntent().getSerializableExtra("group");
        presenter.loadMembers(group);
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        decoButton.setOnClickListener(this);
        addVoiceButton.setOnClickListener(this);
        discussLayout.setOnClickListener(this);
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_group_back);
        decoButton = (Button) findViewById(R.id.btn_group_deco);
        TextView groupTitleTextView = (TextView) findViewById(R.id.tv_group_title);
        addVoiceButton = (Button) findViewById(R.id.btn_group_detail_add_voice);
        discussLayout = (RelativeLayout) findViewById(R.id.linear_group_detail_to_discuss);
        releaseLayout = (LinearLayout) findViewById(R.id.linear_group_release);
        releaseIcon = (ImageView) findViewById(R.id.iv_group_release);
        commentIcon = (ImageView) findViewById(R.id.iv_group_comment);

        // Loaded once and shared by both release branches below; onStart and onPublishFailed
        // cancel it.
        rotateAnimation = AnimationUtils.loadAnimation(HwGroupDetailsActivity.this, R.anim.release_rotating);
        groupTitleTextView.setText(group.getGroupName());
        groupFragment = new GroupVoiceListFragment();
        groupFragment.setGroup(group);
        groupFragment.setCommentIcon(commentIcon);
        showFragment(groupFragment);
        // A newMessage value of 2 or 3 shows the badge. Any other value hides it, including the 0
        // written when the discussion area is opened.
        if (group.getNewMessage() == 2 || group.getNewMessage() == 3) {
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentIcon.setVisibility(View.GONE);
        }
        // When these extras are absent, duration defaults to 0, the strings are null and
        // picPathList is null.
        boolean isFromVoiceDetail = getIntent().getBooleanExtra("publishSyncedVoice", false);
        String filePath = getIntent().getStringExtra("audioPath");
        String filename = getIntent().getStringExtra("audioName");
        int duration = getIntent().getIntExtra("audioLength", 0);
        String description = getIntent().getStringExtra("audioDesc");
        ArrayList<String> picPathList = (ArrayList<String>) getIntent().getSerializableExtra("picList");

        // The upload presenter reports back through this activity, so the upload outcome arrives
        // in onStart or onPublishFailed.
        final VoiceUploadPresenter uploadPresenter = new VoiceUploadPresenter(this, this);
        // A republish of a synced voice passes the old voiceId, which defaults to 0. In that
        // branch the spinner is shown even when filePath is empty and no release starts. The
        // local-file branch shows the spinner only when a path is present.
        if (isFromVoiceDetail) {
            long oldVoiceId = getIntent().getLongExtra("voiceId", 0);
            //重新发布已同步的音频
            if (!TextUtils.isEmpty(filePath)) {
                uploadPresenter.releaseVoice(group, null, filePath, oldVoiceId, filename,
                        duration, description, picPathList, true, 2);
            }
            releaseLayout.setVisibility(View.VISIBLE);
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
            releaseIcon.startAnimation(rotateAnimation);
        } else {
            //发布本地音频文件
            if (!TextUtils.isEmpty(filePath)) {
                boolean isCompleteDelete = getIntent().getBooleanExtra("completeDeleteVoiceSource", false);
                boolean isFromYishuoRecorderList = getIntent().getBooleanExtra("yishuoRecord", false);
                uploadPresenter.releaseVoiceFromFile(group, null, filePath, filename, duration,
                        description, picPathList, isCompleteDelete, isFromYishuoRecorderList, 2);
                releaseLayout.setVisibility(View.VISIBLE);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnimation.setInterpolator(lin);
                releaseIcon.startAnimation(rotateAnimation);
            }
        }
    }

    /**
     * A null argument does nothing. The first call adds groupFragment itself, not the argument,
     * then shows the argument. Because commit only schedules the transaction, the fragment appears
     * asynchronously.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            //开启一个事务
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!fragmentAdded) {
                fragmentTransaction.add(R.id.fl_group_fragment, groupFragment);
                fragmentAdded = true;
            }
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_back:
                finish();
                break;
            // Request code 101: a RESULT_OK from the introduction screen closes this screen as
            // well, in onActivityResult.
            case R.id.btn_group_deco: {
                Intent intent = new Intent(HwGroupDetailsActivity.this, HwGroupIntroduceActivity.class);
                intent.putExtra("group", group);
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.linear_group_detail_to_discuss: {
                // The fields and values arrays are matched by index, so this writes newMessage =
                // "0" to the stored group row for this device and the current user. The badge test
                // in initViews then no longer selects the badge.
                String[] fields = {"newMessage"};
                String[] values = {"0"};
                HwGroupDao.getInstance(HwGroupDetailsActivity.this).updateGroup(fields, values, group.getHardwareInfo().getDeviceId(), AppApplication.currentUser.getUserId());
                commentIcon.setVisibility(View.GONE);
                Intent intent = new Intent(HwGroupDetailsActivity.this, HwGroupDiscussActivity.class);
                intent.putExtra("from", "HwGroupDetailsActivity");
                intent.putExtra("group", group);
                startActivityForResult(intent, 103);
                break;
            }
            case R.id.btn_group_detail_add_voice: {
                // Started without a request code, so returning from this screen reaches no
                // onActivityResult branch. The list is refreshed instead by the reload in onStart.
                Intent intent = new Intent(HwGroupDetailsActivity.this, HwAddVoiceActivity.class);
                intent.putExtra("group", group);
                startActivity(intent);
                break;
                }
                default:
                break;
            }
        }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, including the first one right after onCreate, so the list
        // reflects changes made on screens opened from here.
        groupFragment.reload();
        // The spinner is stopped only if a release was in progress and this is not the first start
        // after onCreate. A plain reload with no upload running leaves the layout untouched.
        if (started && releaseLayout.getVisibility() == View.VISIBLE) {
            releaseLayout.setVisibility(View.GONE);
            rotateAnimation.cancel();
        }
        // Set after the check so the first start after onCreate leaves a spinner from initViews
        // running while the upload proceeds.
        started = true;
    }


    @Override
    public void onPublishFailed(int code) {
        // Code 1 and code 2 both stop a visible spinner. Any other code leaves the spinner running
        // and shows nothing.
        if (code == 1) {
            if (releaseLayout.getVisibility() == View.VISIBLE) {
                releaseLayout.setVisibility(View.GONE);
                rotateAnimation.cancel();
            }
            //发布失败，提示已保存到草稿箱
            final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(HwGroupDetailsActivity.this);
            dialog.setButtonTexts("我知道了", "去看看");
            dialog.setMessageText("啊呀，声音发布失败，小说已经帮你保存到草稿箱啦");
            // Confirming opens the draft list, where the failed voice was saved.
            dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(HwGroupDetailsActivity.this, DraftListActivity.class);
                    startActivity(intent);
                }
            });
        } else if (code == 2) {
            if (releaseLayout.getVisibility() == View.VISIBLE) {
                releaseLayout.setVisibility(View.GONE);
                rotateAnimation.cancel();
            }
            Toast.makeText(HwGroupDetailsActivity.this, "发布失败!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUploadProgress(int progress) {

    }

    @Override
    public void onRecognizedText(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 101 acts only on RESULT_OK. Code 103 reacts to any result code, including a cancel.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        }
        if (requestCode == 103) {
            discussed = true;
            // Hides the badge here as well as in onClick, since the discussion screen may have
            // changed the state before returning.
            commentIcon.setVisibility(View.GONE);//从讨论区返回后隐藏新讨论提示图标
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
