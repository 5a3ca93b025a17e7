/*
 * Shows one group: its voice list fragment, buttons to the group's introduction, discussion and
 * add-voice screens, and a spinning indicator while a voice passed in the launching intent is
 * being released to the group. The upload runs through VoiceUploadPresenter with this activity as
 * its StateListener. Both a finished release and a failure hide the indicator. The started flag
 * tells the first onStart after creation apart from later ones. Results returned from child
 * screens decide whether this screen closes or hides the comment icon.
 */
package com.fenbenix.activities.group;

import android.content.Intent;
import android.graphics.Color;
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

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.group.fragment.GroupVoiceListFragment;
import com.fenbenix.activities.my.DraftListActivity;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.database.GroupDao;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.contract.SoundUploader;
import com.fenbenix.login.VoiceUploadPresenter;
import com.fenbenix.hardware.listener.StateListener;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;

public class GroupDetailsActivity extends FragmentActivity implements View.OnClickListener, StateListener {

    private Button btnBack, btnDecorate, btnAddVoice;
    private RelativeLayout discussLayout;
    private LinearLayout releaseLayout;
    private ImageView releaseIcon;
    public ImageView ivComment;
    private GroupVoiceListFragment detailFragment;
    private Animation rotateAnimation;
    private Group group;
    private SoundUploader helper;
    public boolean discussed;
    /**
     * fragmentAdded limits showFragment to one add per instance. started becomes true after the
     * first onStart.
     */
    private boolean fragmentAdded;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the support library's saved fragment state stops the FragmentManager from
        // restoring an older fragment instance. This leaves only the new GroupVoiceListFragment
        // that initViews adds.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        btnBack.setOnClickListener(this);
        btnDecorate.setOnClickListener(this);
        btnAddVoice.setOnClickListener(this);
        discussLayout.setOnClickListener(this);
    }

    private void initViews() {
        btnBack = (Button) findViewById(R.id.btn_group_back);
        btnDecorate = (Button) findViewById(R.id.btn_group_deco);
        TextView tvTitle = (TextView) findViewById(R.id.tv_group_title);//顶端标题
        btnAddVoice = (Button) findViewById(R.id.btn_group_detail_add_voice);//添加声音
        discussLayout = (RelativeLayout) findViewById(R.id.linear_group_detail_to_discuss);//到群组讨论界面
        releaseLayout = (LinearLayout) findViewById(R.id.linear_group_release);
        releaseIcon = (ImageView) findViewById(R.id.iv_group_release);
        ivComment = (ImageView) findViewById(R.id.iv_group_comment);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.release_rotating);
        helper = new SoundUploader(this);
        // The group extra is required. Its members are loaded, and it is handed to the fragment
        // and to every child screen opened from here.
        group = (Group) getIntent().getSerializableExtra("group");

        helper.loadMembers(group);

        if (group.getGroupName() != null) {
            tvTitle.setText(group.getGroupName());
        }

        //准备显示声音
        detailFragment = new GroupVoiceListFragment();
        detailFragment.setGroup(group);
        detailFragment.setCommentIcon(ivComment);
        //显示声音
        showFragment(detailFragment);

        // The comment icon is shown only for relation types 2 and 3. These are the same types for
        // which opening the discussion clears the unread count.
        if (group.getRelationType() != 2L && group.getRelationType() != 3L) {
            ivComment.setVisibility(View.GONE);
        } else {
            ivComment.setVisibility(View.VISIBLE);
        }

        //需要同步发布的声音
        boolean publishSyncedVoice = getIntent().getBooleanExtra("publishSyncedVoice", false);
        String voicePath = getIntent().getStringExtra("audioPath");
        String voiceName = getIntent().getStringExtra("audioName");
        int voiceLength = getIntent().getIntExtra("audioLength", 0);
        String voiceDesc = getIntent().getStringExtra("audioDesc");
        ArrayList picList = (ArrayList) getIntent().getSerializableExtra("picList");
        final VoiceUploadPresenter uploadPresenter = new VoiceUploadPresenter(this, this);
        if (publishSyncedVoice) {
            long voiceId = getIntent().getLongExtra("voiceId", 0L);
            if (!TextUtils.isEmpty(voicePath)) {
                uploadPresenter.releaseVoice(group, null, voicePath, voiceId, voiceName,
                        voiceLength, voiceDesc, picList, true, 3);
                releaseLayout.setVisibility(View.VISIBLE);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnimation.setInterpolator(lin);
                releaseIcon.startAnimation(rotateAnimation);
            }
        } else {//录音发布、文件发布
            if (!TextUtils.isEmpty(voicePath)) {//检测是否有发布信息,否则什么都不用做
                boolean completeDeleteVoiceSource = getIntent().getBooleanExtra("completeDeleteVoiceSource", false);
                boolean yishuoRecord = getIntent().getBooleanExtra("yishuoRecord", false);
                uploadPresenter.releaseVoiceFromFile(group, null, voicePath, voiceName,
                        voiceLength, voiceDesc, picList, completeDeleteVoiceSource, yishuoRecord, 3);
                releaseLayout.setVisibility(View.VISIBLE);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnimation.setInterpolator(lin);
                releaseIcon.startAnimation(rotateAnimation);
            }
        }
    }

    //显示声音列表fragment
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The add always uses detailFragment, while the argument is only shown. At the single
            // call site both are the same fragment. The transaction is committed asynchronously.
            if (!fragmentAdded) {
                //只添加一次
                ft.add(R.id.fl_group_fragment, detailFragment);
                fragmentAdded = true;
            }
            ft.show(fragment);
            ft.commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_back:
                finish();
                break;
            case R.id.btn_group_deco:
                StatService.onEvent(this, "GroupIntroduceActivity", "OnclickAction", 1);
                Intent intent = new Intent(this, GroupIntroduceActivity.class);
                intent.putExtra("group", group);
                startActivityForResult(intent, 101);
                break;
            case R.id.linear_group_detail_to_discuss:
                StatService.onEvent(this, "GroupDiscussActivity", "OnclickAction", 1);
                // For relation types 2 and 3, this group's stored new-message count is set to "0"
                // before the discussion opens. The discussion screen reports back under request
                // code 103.
                if (group.getRelationType() == 2L || group.getRelationType() == 3L) {
                    String[] key = {"newMessage"};
                    String[] value = {"0"};
                    GroupDao.getInstance(this).updateGroup(key, value, "" + group.getGroupId());//新消息数清零
                }
                Intent toDiscuss = new Intent(this, GroupDiscussActivity.class);
                toDiscuss.putExtra("group", group);
                startActivityForResult(toDiscuss, 103);
                break;
            case R.id.btn_group_detail_add_voice://跳转到添加声音
                StatService.onEvent(this, "AddVoiceActivity", "OnclickAction", 1);
                Intent addVoice = new Intent(this, AddVoiceActivity.class);
                addVoice.putExtra("group", group);
                startActivity(addVoice);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //添加了声音，可能要刷新
        detailFragment.refreshVoices();
        // A finished release also lands here (StateListener.onStart). The first start after
        // onCreate keeps the spinner of a release that has just begun.
        if (started && releaseLayout.getVisibility() == View.VISIBLE) {
            releaseLayout.setVisibility(View.GONE);
            rotateAnimation.cancel();
        }
        started = true;
    }

    @Override
    public void onPublishFailed(int code) {
        // Both handled codes hide a visible indicator. Code 1 prepares a dialog whose confirm
        // callback opens DraftListActivity. Code 2 only toasts. Any other code changes nothing.
        if (code == 1) {//发布失败，已存入草稿箱
            if (releaseLayout.getVisibility() == View.VISIBLE) {
                releaseLayout.setVisibility(View.GONE);
                rotateAnimation.cancel();
            }

            NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
            dialog.setButtonTexts("我知道了", "去看看");
            dialog.setMessageText("啊呀，声音发布失败，小说已经帮你保存到草稿箱啦");
            dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(GroupDetailsActivity.this, DraftListActivity.class);
                    startActivity(intent);
                }
            });
        } else if (code == 2) {
            if (releaseLayout.getVisibility() == View.VISIBLE) {
                releaseLayout.setVisibility(View.GONE);
                rotateAnimation.cancel();
            }
            Toast.makeText(this, "发布失败!", Toast.LENGTH_SHORT).show();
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
        //返回上一页
        if (requestCode == 104 || resultCode == 102) {
            finish();
        }
        // discussed is public and is only set here. The comment icon is hidden after any return
        // from the discussion, whatever its result code.
        if (requestCode == 103) {//评论界面返回
            discussed = true;
            ivComment.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
