/*
 * Shares one audio item to a group together with an optional trimmed text, while a counter shows
 * the length against 140. initViews reads the "group" and "voice" extras, fills the header with
 * the sharer's avatar, name, voice title and a cover picture, and shows a state label for live
 * items. The confirm button passes the group id, the current user id, the voice and the text to
 * ShareVoicePresenter2, which answers through the ClearCallback methods. showProgress opens the
 * loading dialog. onComplete closes it and finishes with RESULT_OK, while onError closes it and
 * toasts the message, leaving the screen open.
 */
package com.fenbenix.activities.device.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.DeleteEmojiTextView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.presenter.ShareVoicePresenter2;
import com.fenbenix.callbacks.ClearCallback;
import com.fenbenix.util.AppUtils;

/**
 * 描述:分享声音到群组
 */

public class HwShareVoiceActivity extends Activity implements View.OnClickListener, ClearCallback {
    private Button backButton;
    private TextView confirmButton;
    private DeleteEmojiTextView contentEdit;
    private TextView countText;
    private Group group;
    private Audio voice;
    private TextView liveStateText;
    /**
     * Created once in initViews and reused for every share attempt; onComplete and onError both
     * cancel it.
     */
    private LoadingDialog loadingDialog;
    private ShareVoicePresenter2 presenter;
    private TextView stateBgText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_share_voice);
        initViews();
        bindListeners();
    }
    
    private void bindListeners() {
        this.backButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; for example, 12 characters show "12/140". Spaces are
                // counted, and the length is not capped here.
                countText.setText(String.valueOf(s.length()) + "/140");
            }
        });
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_group_share_back:
                finish();
                break;
            case R.id.tv_group_share_right:
                // The text is trimmed, so leading and trailing whitespace is not sent; group and
                // its group info must be non-null, as nothing is checked here.
                presenter.shareVoice(group.getGroupInfo().getGroupId(), AppApplication.currentUser.getUserId()
                        , voice, contentEdit.getText().toString().trim(), this);
                break;
        }
    }
    
    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_group_share_back);
        confirmButton = (TextView) findViewById(R.id.tv_group_share_right);
        contentEdit = (DeleteEmojiTextView) findViewById(R.id.det_group_share);
        countText = (TextView) findViewById(R.id.tv_group_share_count);
        ImageView voicePic = (ImageView) findViewById(R.id.iv_group_share_audioPhoto);
        CircleImageView userHead = (CircleImageView) findViewById(R.id.iv_group_share_userHead);
        TextView userName = (TextView) findViewById(R.id.tv_group_share_userName);
        TextView voiceName = (TextView) findViewById(R.id.tv_group_share_voiceName);
        // The dialog's message is set only in showProgress, just before it is shown.
        loadingDialog = new LoadingDialog(this);
        liveStateText = (TextView) findViewById(R.id.tv_live_state);
        
        stateBgText = (TextView) findViewById(R.id.tv_state_bg);
        
        group = (Group) getIntent().getSerializableExtra("group");
        voice = (Audio) getIntent().getSerializableExtra("voice");
        
        presenter = new ShareVoicePresenter2(this);
        
        // Every use of voice is null-guarded, so a missing "voice" extra leaves the header views
        // as the layout defines them.
        if (voice != null) {
            ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(voice.getAvatar()), userHead);
            // A level above zero adds a small badge at the avatar's bottom right.
            if (voice.getLevel() > 0L) {
                userHead.setDrawableBottom_right(R.drawable.icon_vsmall);
            }
            userName.setText(voice.getNickname());
            voiceName.setText(voice.getVoiceName());
        }
        
        
        // The first small picture is preferred as the cover image.
        if (voice != null && voice.getSmallPics() != null && voice.getSmallPics().size() > 0) {
            ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(voice.getSmallPics().get(0)), voicePic);
        } else if (voice != null) {
            // Falls back to the audio image when there are no small pictures.
            ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(voice.getAudioImage()), voicePic);
        }
        
        // 2 marks a live broadcast
        if (voice != null && voice.getPopularity() == 2L) {
            // Both views become visible for any popularity-2 item; if price matches none of 1, 2
            // or 3, the label keeps its layout text.
            stateBgText.setVisibility(View.VISIBLE);
            liveStateText.setVisibility(View.VISIBLE);
            // The price value picks the label: 1 sets the first text with a yellow dot, while 2
            // and 3 set their own texts and clear any icon.
            if (voice.getPrice() == 1L) {
                liveStateText.setText("直播中");
                Drawable liveIcon = getResources().getDrawable(R.drawable.icon_yellowdot);
                // setCompoundDrawables needs explicit bounds, so they are set to the icon's
                // minimum size; without them, the icon would not be drawn.
                liveIcon.setBounds(0, 0, liveIcon.getMinimumWidth(), liveIcon.getMinimumHeight());
                liveStateText.setCompoundDrawables(liveIcon, null, null, null);
            } else {
                if (voice.getPrice() == 2L) {
                    liveStateText.setText("直播回放");
                    liveStateText.setCompoundDrawables(null, null, null, null);
                } else {
                    if (voice.getPrice() == 3L) {
                        liveStateText.setText("直播未开始");
                        liveStateText.setCompoundDrawables(null, null, null, null);
                    }
                }
            }
        }
    }
    
    @Override
    public void showProgress() {
        loadingDialog.setMessage("正分享到群组...");
        loadingDialog.show();
    }
    
    @Override
    public void onComplete() {
        loadingDialog.cancel();
        Intent data = new Intent();
        // The result intent carries no extras; the caller learns only that the share succeeded.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
    
    @Override
    public void onError(String des) {
        loadingDialog.cancel();
        // The activity stays open after a failure, so the user can confirm again.
        Toast.makeText(HwShareVoiceActivity.this, des, Toast.LENGTH_SHORT).show();
    }
}
