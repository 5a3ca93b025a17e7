/*
 * Shows the device's play queue received in the intent and marks the row of the audio the device
 * is playing, AppUtils.deviceAudio. playIndex and playState are shared between row drawing and the
 * callbacks: a tap sets them and calls DevicePlayController, and onPlayResult, refreshAudioAdapter
 * and onOperateStatus move them as the device answers, each followed by a redraw. Tapping the
 * marked row toggles the device through controlPlay, while another row starts it through
 * startPlay, after a confirmation if another user's playback would be replaced. Leaving by the
 * back button or the back key returns the final playIndex as the result.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.device.DevicePlayCallback;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.DevicePlayController;
import com.fenbenix.mvp.presenter.DeviceCallback2;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DevicePlayListActivity extends Activity  implements DevicePlayCallback, DeviceCallback2{

	private TextView titleView;
	private PullableListView listView;
	private PlayListAdapter adapter;
	private Button backButton;
	private DevicePlayController presenter;
	private DevicePlayerViewLinearLayout playerView;
	/**
	 * Set from the "playList" extra in initData and replaced by an empty list when absent, so the
	 * adapter never sees null after that.
	 */
	private ArrayList<Audio> playList;
	/**
	 * Is -1 when AppUtils.deviceAudio is not in playList, so no row is marked; returnResult raises
	 * that to 0.
	 */
	private int playIndex; // 当前播放语音的下标
	private PullToRefreshLayout refreshLayout;
	
	private final int STATE_IDLE=0; //空闲状态
	private final int STATE_WAITING=1; //即将播放状态
	private final int STATE_PLAYING=2; //正在播放状态
	/**
	 * Only the row at playIndex is drawn from this value; every other row shows the plain play
	 * icon.
	 */
	private int playState=STATE_IDLE; 
	/**
	 * Reloaded each time the WAITING row is drawn.
	 */
	private Animation rotateAnimation;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_playlist);
		// initViews must run first, because initData attaches the adapter to listView and
		// initListeners uses backButton and refreshLayout.
		initViews();
		initData();
		initListeners();
	}
	
	private void initListeners(){
		backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				returnResult();
			}
		});
		// Both pull handlers are empty, so the list keeps the queue the screen was started with.
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			}
			
		});
		
	}
	
	@Override
	public void onBackPressed() {
		returnResult();
	}
	
	private void returnResult(){
		Intent intent = new Intent(DevicePlayListActivity.this,DeviceAudioPlayerActivity.class);
		// Example: a current audio missing from the list gives indexOf -1, which is sent back as
		// 0.
		if(playIndex<0){
			playIndex = 0;
		}
		intent.putExtra("playIndex", playIndex);
		// The result is always RESULT_OK with the playIndex extra, whether or not anything was
		// played here.
		setResult(RESULT_OK,intent);
		finish();
	}
	

	@SuppressWarnings("unchecked")
	private void initData(){
		playList = (ArrayList<Audio>) getIntent().getSerializableExtra("playList");
		if(playList == null){
			playList = new ArrayList<Audio>();
		}
		playIndex = playList.indexOf(AppUtils.deviceAudio);
		presenter = new DevicePlayController(this,this);
		// The playing flag maps to the PLAYING icon state. onOperateStatus corrects it once the
		// device reports a state.
		if(AppUtils.devicePlaying){
			playState = STATE_PLAYING;
		}else{
			playState = STATE_IDLE;
		}
		adapter = new PlayListAdapter();
		listView.setAdapter(adapter);
	}
	

	
	private void initViews(){
		refreshLayout=(PullToRefreshLayout)findViewById(R.id.refresh_view);
		backButton =(Button) findViewById(R.id.btn_back);
		playerView = (DevicePlayerViewLinearLayout) findViewById(R.id.pv_common_player);
		playerView.setCallback(this);
		playerView.refreshRevolveState();
		titleView = (TextView) findViewById(R.id.tv_header_title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("播放列表");
		listView = (PullableListView) findViewById(R.id.lv_deviceplaylist);
		listView.setCancelPullDown(true);
	}

	@Override
	public void onPlayResult(String message,Long status) {
		// Any status other than 200 shows the message and drops the marked row back to the idle
		// icon, undoing the WAITING state set in playAudio.
		if(status != 200){
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			playState = STATE_IDLE;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPlayControlResult(String message,Long status) {
		// A failed pause or resume only shows the message; playState is left for onOperateStatus
		// to correct.
		if(status != 200){
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPlayModeResult(String message,Long status) {
	}

	@Override
	public void onVolumeResult(String message,Long status) {
	}

	@Override
	public void refreshAudioAdapter() {
		// The index is looked up again, which can give -1, and the row is assumed to be playing.
		playIndex = playList.indexOf(AppUtils.deviceAudio);
		playState = STATE_PLAYING;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onOperateStatus(int state) {
		// Uses the same codes ItemClickListener sends to controlPlay: 2 marks the row idle and 3
		// marks it playing; other codes keep playState but still redraw.
		switch (state) {
		case 2:
			playState = STATE_IDLE;
			break;
		case 3:
			playState = STATE_PLAYING;
			break;
		default:
			break;
		}
		adapter.notifyDataSetChanged();
	}
	
	class PlayListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return playList!=null ? playList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if(convertView == null){
				holder = new ViewHolder();
				convertView= View.inflate(DevicePlayListActivity.this, R.layout.itemview_playaudiomoreaudio,null);
				holder.playButton = (ImageView) convertView.findViewById(R.id.btn_playbtn);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_audioname);
				holder.downloadButton = (ImageView) convertView.findViewById(R.id.iv_downlaod);
				holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.layout_audiomainlayout);
				holder.downloadButton.setVisibility(View.GONE);
				convertView.setTag(holder);
			}else{
				holder =(ViewHolder) convertView.getTag();
			}
			// Recycled views may still carry a previous row's stop icon or spinning animation, so
			// each bind first resets to the plain play icon.
			holder.playButton.setImageResource(R.drawable.icon_moreaudio_play);
			holder.playButton.clearAnimation();
			if(playIndex == position){
				switch (playState) {
				case STATE_IDLE:
					holder.playButton.clearAnimation();
					holder.playButton.setImageResource(R.drawable.icon_moreaudio_play);
					break;
				case STATE_WAITING:
					holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
					rotateAnimation = AnimationUtils.loadAnimation(DevicePlayListActivity.this, R.anim.playaudio_rotate);
					holder.playButton.startAnimation(rotateAnimation);
					break;
				case STATE_PLAYING:
					holder.playButton.setImageResource(R.drawable.icon_moreaudio_stop);
					holder.playButton.clearAnimation();
					break;
				default:
					break;
				}
			}
			holder.nameView.setText(playList.get(position).getVoiceName());
			// A new listener per bind captures this row's position.
			holder.mainLayout.setOnClickListener(new ItemClickListener(position));
			return convertView;
		}
	}
	
	class ItemClickListener implements View.OnClickListener{
		private int position;
		public ItemClickListener(int position){
			this.position= position;
		}
		
		@Override
		public void onClick(View view) {
			// The marked row is toggled from AppUtils.devicePlaying rather than playState: code 2
			// while playing, 3 otherwise.
			if(playIndex == position){
				if(AppUtils.devicePlaying){
					presenter.controlPlay(HomePageActivity.deviceSerial, 2L);
				}else{
					presenter.controlPlay(HomePageActivity.deviceSerial, 3L);
				}
			}else{
				// A playUserId of 0 or the current user plays at once. Any other user triggers
				// a confirmation before their playback is replaced.
				if(DevicePlayerViewLinearLayout.playUserId == 0 ){
					playAudio();
				}else if(DevicePlayerViewLinearLayout.playUserId == AppApplication.currentUser.getUserId()){
					playAudio();
				}else{
					NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(DevicePlayListActivity.this);
					// Colors the first playNickname.length() characters, which is the nickname
					// placed at the start of the message set below.
					dialog.setHighlight(0,DevicePlayerViewLinearLayout.playNickname.length(), getResources().getColor(R.color.swipe_green));
					dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
						@Override
						public void onConfirm() {
							playAudio();
						}
					});
					dialog.setMessageText(DevicePlayerViewLinearLayout.playNickname + " 正在播放节目,确定替换掉吗？");
				}
			}
		}
		
		private void playAudio(){
			// Besides the audio's own id, type and popularity, startPlay receives the relType and
			// relId kept statically on DevicePlayerViewLinearLayout.
			Audio audio = playList.get(position);
			Log.d("ItemClickListener", "audio.getVoiceType():"+audio.getVoiceId()+":"+audio.getVoiceType()+":"+DevicePlayerViewLinearLayout.relType+":"+ DevicePlayerViewLinearLayout.relId);
			presenter.startPlay(HomePageActivity.deviceSerial, audio.getVoiceId(), Long.valueOf(audio.getVoiceType()),
					new Long(DevicePlayerViewLinearLayout.relType), Long.valueOf(audio.getPopularity()), DevicePlayerViewLinearLayout.relId);
			// The row is marked WAITING immediately. refreshAudioAdapter or a failed result later moves
			// it on.
			playIndex = position;
			playState = STATE_WAITING;
			adapter.notifyDataSetChanged();
		}
		
	}
	
	class ViewHolder{
		private ImageView playButton ;
		private TextView nameView ;
		private ImageView downloadButton;
		private RelativeLayout mainLayout;
	}

	@Override
	public void onListChanged(List<Audio> audioList) {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player view registered itself on the event bus when it was inflated.
		playerView.release();
	}
}
