/*
 * Shows the device camera's live stream full screen and controls opening and closing it. onCreate
 * registers with EventBus, asks the presenter to open the monitor, sets up the NEVideoView
 * listeners and starts a 25-second timeout. The presenter answers through the RateCallbacks.Sender
 * methods: showAddress stores the stream path and asks the device to start pushing, and a later
 * pushed Frame with the matching serial starts playback. The exit button, the back key, a second
 * pushed frame type and onDestroy all call closeMonitor, and showSuccess or showError then finish
 * the activity.
 */
package com.fenbenix.activities.device;

import Jjd.messagePush.vo.hardware.push.HwChangeStatusPush;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.netease.neliveplayer.NELivePlayer;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.RateCallbacks;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.video.NEVideoView;
import com.fenbenix.hardware.HardwareMonitorRequester;
import com.fenbenix.mvp.presenter.MonitorPresenterImpl;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.DateUtils;

import java.io.IOException;

public class VideoMonitorActivity extends Activity implements View.OnClickListener, RateCallbacks.Sender{


	 private NEVideoView videoView;
	 private String mediaPath;    // 媒体路径
	 private String mediaType;
	 /**
	  * onCreate sets this to false before it is passed to the view, so playback runs with the true
	  * default never applied.
	  */
	 private boolean hardwareDecoder = true;  // 是否硬件解码
	 /**
	  * Also decides whether onPause pauses the player and onResume restarts it.
	  */
	 private boolean pauseInBackground = true;  // 切入后台是否暂停
	 private View bufferingPrompt;
	 private Handler handler = new Handler();
	 /**
	  * Set by whichever comes first, onPrepared or info code 3, so the dialog is dismissed only
	  * once; timeoutTask finishes the activity if it is still false.
	  */
	 private boolean isPrepared = false;   //视频是否准备完成
	 private ImageView exitButton;
	 /**
	  * Static, so other classes can see whether a monitor screen is up; true from the end of
	  * onCreate until onDestroy.
	  */
	 public static boolean isActive = false;

    /**
     * onDestroy sets this to null, so closeMonitor creates a new dialog when it is called
     * afterwards.
     */
    private LoadingDialog loadingDialog;
    private RateCallbacks.Sync presenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, otherwise the window feature cannot be changed.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 得到全屏
		setContentView(R.layout.activity_video_monitor);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 注册eventBus
		EventBus.getDefault().register(this);

		// This path may be replaced later by showAddress.
		mediaPath = getIntent().getStringExtra("mediaPath");
		
		mediaType = "livestream";
		hardwareDecoder = false;
		
		exitButton  = (ImageView) findViewById(R.id.iv_exit);
        exitButton.setOnClickListener(this);
		
		bufferingPrompt = findViewById(R.id.buffering_prompt);
        loadingDialog = new LoadingDialog(VideoMonitorActivity.this);
        loadingDialog.setMessage("正在开启设备摄像头...");
        // The open request is the first step; the presenter later calls showAddress with the
        // stream path.
        presenter = new MonitorPresenterImpl(this, VideoMonitorActivity.this, new HardwareMonitorRequester(this));
        presenter.requestOpenMonitor(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());

		videoView = (NEVideoView) findViewById(R.id.video_view);
	    videoView.setBufferStrategy(0); // 直播低延时
		videoView.setBufferingIndicator(bufferingPrompt);
		videoView.setMediaType(mediaType);
		videoView.setHardwareDecoder(hardwareDecoder);
		videoView.setPauseInBackground(pauseInBackground);
		// The white background hides the surface until the first frame; both prepare paths clear
		// it with setBackground(null).
		videoView.setBackgroundColor(Color.WHITE);
		videoView.setVideoScalingMode(1);
		videoView.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
			@Override
			public void onPrepared(NELivePlayer mp) {
				Log.i("MonitorPlayer", "流Prepared");
				if(!isPrepared) {
					isPrepared = true;
					videoView.setBackground(null);
					if(loadingDialog!=null){
						loadingDialog.cancel();
					}
				}
			}
		});
		videoView.setmOnVideoParseErrorListener(new NELivePlayer.OnVideoParseErrorListener() {
			@Override
			public void onVideoParseError(NELivePlayer mp) {
				Log.i("MonitorPlayer", "视频解析错误");
				// A parse error releases the player and retries the same path; with no path yet,
				// nothing can be retried and the screen closes.
				videoView.release();
				if(mediaPath != null) {
					videoView.setVideoPath(mediaPath);
					videoView.start();
				}else{
					finish();
				}
			}
		});
		videoView.setOnInfoListener(new NELivePlayer.OnInfoListener() {
			@Override
			public boolean onInfo(NELivePlayer mp, int what, int extra) {
				Log.i("MonitorPlayer", "what=" + what);
				// Info code 3 is handled like onPrepared, but this path also calls start
				// explicitly.
				if(3 == what && !isPrepared) {
					isPrepared = true;
					videoView.setBackground(null);
					if(loadingDialog!=null){
						loadingDialog.cancel();
					}
					videoView.start();
				}
				return false;
			}
		});
		videoView.setOnErrorListener(new NELivePlayer.OnErrorListener() {
			@Override
			public boolean onError(NELivePlayer mp, int what, int extra) {
				
				return false;
			}
		});
		videoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
			@Override
			public void onCompletion(NELivePlayer mp) {
				Log.i("MonitorPlayer", "出现错误、播放结束");
				// Any end of the stream closes the screen instead of leaving a frozen frame.
				finish();
			}
		});
        videoView.requestFocus();
        // If neither prepare path has fired 25 seconds after creation, the monitor is treated as
        // failed and the activity finishes.
        handler.postDelayed(timeoutTask, 25 * 1000);
        isActive = true;
	}
	
	private Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			Log.i("MonitorPlayer", "isPlaying:" + isPrepared);
			Log.i("MonitorPlayer", "mVideoView.isPlaying():" + videoView.isPlaying());
			Log.i("MonitorPlayer", "mVideoView.isPaused():" + videoView.isPaused());
            if (!isPrepared) {
                finish();
            }
		}
	};
	
	
	/**
	 * EventBus calls this on the main thread for every posted Frame; only two message types are
	 * handled and all others are ignored.
	 */
	public void onEventMainThread(Frame frame) {

		// 设备状态变更推送
		if(frame.getMsgType() == -267259895){

			try {
				Log.i("MonitorPlayer", "开始拉流");
                // A parse failure is only logged, so no playback starts for that frame.
                HwChangeStatusPush statusPush = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwChangeStatusPush.class);
                // 如果是开始推流
				if(statusPush.status == 3 && HomePageActivity.deviceSerial.equals(statusPush.serialNum)){
					// Playback starts 3 seconds after the push; if showAddress has not set
					// mediaPath by then, nothing happens.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(mediaPath != null) {
								videoView.setVideoPath(mediaPath);
								videoView.start();
							}
						}
					}, 3000);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

        }else if(frame.getMsgType() == -268308478){
			// The other recognised push type closes the monitor the same way as the exit button.
			closeMonitor();
		}

    }
	
	@Override
	protected void onResume() {
		// Restarts the player on return from the background unless the view reports itself paused.
		if (pauseInBackground && !videoView.isPaused()) {
			videoView.start();
}
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.d("MonitorPlayer", "onPause");
		if (pauseInBackground) {
			videoView.pause();
}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.d("MonitorPlayer", "onDestroy");
		isActive = false;
        if(loadingDialog!=null) {
			loadingDialog.cancel();
        }
        // Records when the monitor was last closed, as a Unix time.
        HomePageActivity.openTime = DateUtils.currentUnixTime();
        loadingDialog = null;
        // Sends the close request even while finishing; showLoading then skips the dialog because
        // isFinishing is true.
        closeMonitor();
		videoView.release();

		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	    // finish is called before super, so the activity finishes whether or not super handles the
	    // press.
	    super.onBackPressed();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {  
	        case KeyEvent.KEYCODE_BACK:  
	        	// Sends the close request before the default back handling, which goes on to
	        	// onBackPressed and finishes at once.
	        	closeMonitor();
	            break;  
	
	        default:  
	            break;  
	    }  
	  
	    return super.onKeyDown(keyCode, event);  
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_exit:
				closeMonitor();
				break;
			default:break;
		}
	}

	/**
	 * Only sends the close request and prepares the dialog; the activity finishes later in
	 * showSuccess or showError.
	 */
	private void closeMonitor(){
		// The close request is sent before the dialog is prepared; the dialog only appears when
		// the presenter calls showLoading.
		presenter.requestCloseMonitor(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
		if(loadingDialog==null){
			loadingDialog = new LoadingDialog(VideoMonitorActivity.this);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.setMessage("正在关闭，请稍候...");
	}

	@Override
	public void showLoading(int requestCode) {
		// Skipped while finishing or after onDestroy has set the dialog to null.
		if(!this.isFinishing()&& loadingDialog!=null) {
			loadingDialog.show();
		}
	}

	@Override
	public void hideLoading(int requestCode) {
		// Only request code 2 hides the dialog; for other codes it stays up until a prepare
		// callback cancels it.
		if(!this.isFinishing()&&requestCode==2&&loadingDialog!=null){
			loadingDialog.cancel();
		}
	}

	@Override
	public void showMessage(String result) {
		if(!this.isFinishing()) {
			Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showSuccess(int requestCode) {
		// Codes 0 and 1 (start push, pull address) need nothing here; a closed monitor (2) ends the page.
		if(!this.isFinishing()&&requestCode!=0&&1!=requestCode){
			// The player is released before finish so the stream stops straight away.
			videoView.release();
			finish();
		}
	}

	@Override
	public void showError(int requestCode) {
		// Any failed request, whatever its code, closes the screen.
		finish();
	}

	@Override
	public void showAddress(String obj) {
		// Must be stored before the start-push push arrives, because the delayed task in
		// onEventMainThread reads it.
		mediaPath = obj;
		presenter.requestStartPush(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
	}

}
