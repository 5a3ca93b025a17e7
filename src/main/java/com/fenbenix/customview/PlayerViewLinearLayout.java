package com.fenbenix.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.service.AudioPlayService;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 页面上的迷你播放器:跟随 AudioPlayService 的播放状态转动,点击打开播放页面
 */
public class PlayerViewLinearLayout extends LinearLayout implements View.OnClickListener {

    private ImageView revolveView;
    private ImageView orvrView;
    private Animation revolveAnimation;
    private Context context;
    private boolean animating = false;
    /** 还没有播放时,点击播放器打开的列表 */
    private ArrayList<Audio> playList;

    public PlayerViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is attached to this view, so parent is this view itself.
        View parent = LayoutInflater.from(context).inflate(R.layout.custom_playerview, this, true);
        revolveView = (ImageView) parent.findViewById(R.id.iv_playerrevolve);
        orvrView = (ImageView) parent.findViewById(R.id.iv_playerorvr);
        orvrView.setVisibility(View.INVISIBLE);
        revolveAnimation = AnimationUtils.loadAnimation(context, R.anim.player_revolve);
        revolveAnimation.setInterpolator(new LinearInterpolator());
        setOnClickListener(this);
        showBlackStyle();
        // The view registers itself here. release() must be called to unregister; otherwise
        // EventBus keeps a reference to this view.
        EventBus.getDefault().register(this);
        updatePlayerView();
    }

    public void init() {
        updatePlayerView();
    }

    public void initPlayer() {
        updatePlayerView();
    }

    public void setPlayList(ArrayList<Audio> playList) {
        this.playList = playList;
    }

    public void showBlackStyle() {
        revolveView.setImageResource(R.drawable.btn_mainpageplayer_black);
    }

    public void showWhiteStyle() {
        revolveView.setImageResource(R.drawable.btn_mainpageplayer_white);
    }

    /**
     * Any LoadState event triggers a re-check. EventBus delivers it on the main thread, so views
     * can be changed here.
     */
    public void onEventMainThread(LoadState state) {
        updatePlayerView();
    }

    /**
     * 正在加载或播放声音时转动
     */
    public void updatePlayerView() {
        // The view rotates only with a current item, playMode 0 or 3, and playState 0 or 1.
        boolean playing = AudioPlayService.currentItem != null
                && (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3)
                && (AudioPlayService.playState == 0 || AudioPlayService.playState == 1);
        // The flag stops the animation from restarting on every event, which would reset the
        // rotation.
        if (playing && !animating) {
            revolveView.startAnimation(revolveAnimation);
            orvrView.setVisibility(View.VISIBLE);
            animating = true;
        } else if (!playing && animating) {
            revolveView.clearAnimation();
            orvrView.setVisibility(View.INVISIBLE);
            animating = false;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        if (AudioPlayService.currentItem != null) {
            intent.putExtra("audio", AudioPlayService.currentItem);
            // The intent gets its own ArrayList built from the service's list.
            intent.putExtra("playList", new ArrayList<Audio>(AudioPlayService.playList));
        } else if (playList != null && !playList.isEmpty()) {
            intent.putExtra("audio", playList.get(0));
            intent.putExtra("playList", playList);
        } else {
            ToastUtil.showToast(context, "你还没有播放音乐哦");
            return;
        }
        intent.putExtra("orderPlay", true);
        context.startActivity(intent);
        // The transition is applied only when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.player_zoomin, R.anim.player_zoomout);
        }
    }

    public void release() {
        // After this the view no longer follows playback events. The constructor is the only place
        // that registers it.
        EventBus.getDefault().unregister(this);
        revolveView.clearAnimation();
        animating = false;
    }
}
