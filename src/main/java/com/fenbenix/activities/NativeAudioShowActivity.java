/*
 * Lists the device's local audio files so the user can pick one and hand it on to
 * AudioSendPublishActivity. The list is read from the system media store in queryAudioFiles and
 * copied into allAudios. filterAudios then rebuilds filteredAudios, the list the adapter shows,
 * from the search keyword. The Handler carries two kinds of message: AudioScanner posts one when a
 * rescan finishes, which reloads the list, and the adapter posts one when a row is tapped, which
 * records the selection. An EventBus subscription for LoadState events refreshes the adapter or
 * shows error toasts.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Audio.Media;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.NativeAudioAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.AlbumInfo;
import com.fenbenix.model.LoadState;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AudioScanner;
import com.fenbenix.util.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 展示本地音频文件列表的Activity页面
 */
public class NativeAudioShowActivity extends Activity implements View.OnClickListener {
	private Button backButton, publishButton;//返回按钮、发布按钮
	private EditText searchEditText;//查询关键字输入框
	private Button refurbishButton;//刷新重扫数据的按钮
	/**
	 * These are the Message.what codes the handler switches on; refurbishMessage comes from
	 * AudioScanner and selectMessage from the adapter, carrying the row position in msg.obj.
	 */
	private final int refurbishMessage = 222, selectMessage = 333;//音频扫描完毕的消息及选中列表项的消息
	private ListView audioListView;//音频化列表展示
	private EasyLayerFrameLayout layerFrameLayout;//最外层布局，Loading页面、NoData页面、加载错误页面
	private NativeAudioAdapter audioAdapter;//列表适配器
	/**
	 * This list is replaced with a new one on every refresh; it is the unfiltered source that
	 * filterAudios reads from.
	 */
	private List<AlbumInfo> allAudios = new ArrayList<AlbumInfo>();//存储通过查询系统媒体库而获取到的所有音频文件的信息
	/**
	 * The adapter keeps a reference to this exact list, so it is only cleared and refilled in
	 * place and never reassigned.
	 */
	private List<AlbumInfo> filteredAudios = new ArrayList<AlbumInfo>();//存储最终展示的列表项
	private AudioScanner audioScanner;//音频文件扫描
	private Intent intent;
	private AlbumDetail squareInfo;
	private LoadingDialog loadingDialog;
	/**
	 * This is kept across searches so filterAudios can re-highlight it; it stays null until a row
	 * is tapped, and the publish button returns early while it is null.
	 */
	private AlbumInfo selectedAudio = null;//被选中的音频——点选的音频文件
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null) {
				loadingDialog.cancel();
			}
			// Any message first dismisses the loading dialog if one is set, before it is
			// dispatched.
			switch (msg.what) {
			case refurbishMessage://重新刷新列表数据
				if (audioScanner != null) {
					// The scan has finished, so the scanner is stopped and the list is reloaded
					// from the media store.
					audioScanner.stop();
				}
				refreshAudioList();
				break;
			case selectMessage://点选某项
				int position = (Integer) msg.obj;
				if (position < 0 || position > allAudios.size()) return;
				// The position is a row index of the displayed list, so it indexes filteredAudios
				// and not allAudios.
				selectedAudio = filteredAudios.get(position);
				if (publishButton.getVisibility() == View.GONE) {
					publishButton.setVisibility(View.VISIBLE);
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_nativeaudioshow_main);
		StatusBarUtils.setStatusBarColor(this, 0xffffffff);
		// Registration pairs with the unregister in onDestroy; LoadState events arrive through
		// onEventMainThread.
		EventBus.getDefault().register(this);
		intent = getIntent();
		squareInfo = (AlbumDetail) intent.getSerializableExtra("square");
		// Views must exist before the adapter is attached to audioListView and before
		// refreshAudioList uses layerFrameLayout.
		initViews();//初始化UI组件
		// The scanner gets the handler so it can post refurbishMessage when a scan ends.
		audioScanner = new AudioScanner(this,handler);//扫描本地文件
		audioAdapter = new NativeAudioAdapter(this,filteredAudios);
		audioListView.setAdapter(audioAdapter);//数据适配器
		audioAdapter.setHandler(handler);//设置Handler
		refreshAudioList();//为列表填充数据
		super.onCreate(savedInstanceState);
	}

	private void initViews(){
		refurbishButton = (Button) findViewById(R.id.btn_startrefurbishbtn);
		refurbishButton.setOnClickListener(this);
		layerFrameLayout = (EasyLayerFrameLayout) findViewById(R.id.easyLayerFrameLayout);
		publishButton = (Button) findViewById(R.id.btn_nativeaudiopublish);
		searchEditText = (EditText) findViewById(R.id.et_serchkeyet);
		searchEditText.addTextChangedListener(new SearchTextWatcher());
		publishButton.setOnClickListener(this);
		audioListView = (ListView) findViewById(R.id.lv_nativeaudiolistview);
		backButton = (Button) findViewById(R.id.btn_nativeaudioback);
		backButton.setOnClickListener(this);
	} 
	/**
	 * EventBus calls this on the UI thread, so the adapter can be notified directly.
	 */
	public void onEventMainThread(LoadState loadState){//根据enum状态的变化,进行相应的处理;
		if(loadState != null){
			switch(loadState.getStage()){
			case STATE_UPDATA://刷新列表
				if (audioAdapter != null) {
					audioAdapter.notifyDataSetChanged();
				}
				break;
			case ERROR://错误信息
				String error = loadState.getMessage();
				// A null or empty message shows no toast.
				if(error != null && error.length() > 0){
					ToastUtil.show(this, error);
				}
			default:
				break;
			}
		}
	}
	
	//监听搜索输入框内容改变事件
	class SearchTextWatcher implements TextWatcher{
		@Override
		public void afterTextChanged(Editable s) {
			filterAudios();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	// 监听点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_nativeaudioback://返回按钮
			finish();
			break;
		case R.id.btn_startrefurbishbtn://刷新按钮
			final PublicConfirmDialog confirmDialog = new PublicConfirmDialog(this);
			confirmDialog.setTitleText("提示");
			confirmDialog.setMessageText("存储空间越大则耗时越长,可能需要十几秒,还要继续执行搜索么？");
			confirmDialog.setConfirmListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					confirmDialog.dismiss();
					InputMethodManager im = (InputMethodManager) 
							getSystemService(Context.INPUT_METHOD_SERVICE);
					im.hideSoftInputFromWindow(
							searchEditText.getWindowToken(), 0);
					// The displayed rows are dropped before the rescan, then refreshed at once
					// from the current media store; the scanner's refurbishMessage later triggers
					// a second refresh.
					filteredAudios.clear();
					// The scan starts at the root of external storage.
					audioScanner.scan(Environment.getExternalStorageDirectory().getPath(),true);
					refreshAudioList();
				}
			});
			confirmDialog.show();
			break;
		case R.id.btn_nativeaudiopublish://发布音频文件
			// getCoverUrl holds the file path taken from Media.DATA in queryAudioFiles.
			if (selectedAudio == null || selectedAudio.getCoverUrl() == null) return;
			File audioFile = new File(selectedAudio.getCoverUrl());
			if(!audioFile.exists()){
				ToastUtil.show(this, "抱歉,该音频文件不存在!");
				return;
			}
			// getCreateTime holds the duration in milliseconds, so this truncates it to whole
			// seconds; for example 125430 becomes 125.
			int recordTime = (int) selectedAudio.getCreateTime() / 1000;
			if(AudioPlayService.playState == 1 && AudioPlayService.playMode == 2){
				AppApplication.audioPlayService.pausePlayback();
			}
			intent = new Intent();
			intent.putExtra("audioPath", selectedAudio.getCoverUrl());//音频文件存储路径
			intent.putExtra("recordTime", recordTime);//音频时长
			String audioTitle = selectedAudio.getTitle();
			// This strips only the last extension, so "a.b.mp3" becomes "a.b". A name whose only
			// dot is at index 0, such as ".mp3", is kept whole.
			if (audioTitle.lastIndexOf(".") > 0) {
				audioTitle = audioTitle.substring(0, audioTitle.lastIndexOf("."));
			}
			intent.putExtra("audioTitle", audioTitle);
			// The remark holds the MIME type. wav and amr get their own names, and every other
			// accepted type, "audio/mpeg" or "mp3", falls to the mp3 name.
			if ("audio/x-wav".equals(selectedAudio.getRemark()))
				intent.putExtra("publish_name", "UpdateVersionProgressDialog.wav");//音频名称
			else if ("audio/amr".equals(selectedAudio.getRemark()))
				intent.putExtra("publish_name", "UpdateVersionProgressDialog.amr");//音频名称
			else
				intent.putExtra("publish_name", "UpdateVersionProgressDialog.mp3");//音频名称
			if (squareInfo != null) //所属的广场
				intent.putExtra("square", squareInfo);
			intent.putExtra("audioType", selectedAudio.getRemark());//音频类型
			intent.putExtra("from", "nativeAudioShow");
			
			int filterTime = (int) selectedAudio.getCreateTime() / 1000;
			intent.putExtra("audioTime", filterTime);
			intent.putExtra("completeDeleteVoiceSource", false);
			intent.putExtra("yishuoRecord", false);
			intent.setClass(this,AudioSendPublishActivity.class);
			// Request code 101 is matched in onActivityResult.
			startActivityForResult(intent, 101);
			break;
		}
	}
	
	/**
	 * 刷新音频文件列表
	 */
	private void refreshAudioList(){
		// The list may be a fresh one from an earlier query, so it is cleared only when it is
		// non-empty.
		if (allAudios != null && allAudios.size() > 0) allAudios.clear();
		layerFrameLayout.showContent();
		allAudios = queryAudioFiles();//查询本地音频数据
		if (allAudios == null || allAudios.size() == 0) {
			// A null cursor and an empty result both end here, and filteredAudios is left
			// unchanged.
			layerFrameLayout.setNoDataView(0,"抱歉,没有找到相关音频文件,请点击刷新试试!");
		} else{
			if (audioListView.getVisibility() == View.GONE) {
				audioListView.setVisibility(View.VISIBLE);
			}
			// Rows are appended here, but filterAudios clears filteredAudios and rebuilds it in
			// both of its branches, so no duplicates remain shown.
			filteredAudios.addAll(allAudios);
			audioAdapter.notifyDataSetChanged();
			filterAudios();
		}
	}
	
	/**
	 * 根据文件名称进行过滤
	 */
	public void filterAudios(){
		// If there is no source data the displayed list is left as it is, including any no-data
		// view.
		if (allAudios == null || allAudios.size() == 0) return;
		String etString = searchEditText.getText().toString().trim();
		layerFrameLayout.showContent();
		// The match is a case-sensitive substring test on the trimmed keyword; titles that are
		// null never match.
		if (etString.length() > 0) {
			if(filteredAudios.size() > 0) filteredAudios.clear();
			for (AlbumInfo audioItem : allAudios) {
				if (audioItem.getTitle() != null && audioItem.getTitle().contains(etString)) {
					filteredAudios.add(audioItem);
				}
			}
			if (filteredAudios.size() == 0) layerFrameLayout.showNoData();
			// The selection is tracked by object, so its highlight moves to the row's new index
			// within the filtered list.
			if (filteredAudios.contains(selectedAudio)) {
				audioAdapter.setSelectedPosition (filteredAudios.indexOf(selectedAudio));
			}
			audioAdapter.notifyDataSetChanged();
		}else {
			if (audioListView.getVisibility() == View.GONE) {
				audioListView.setVisibility(View.VISIBLE);
			}
			filteredAudios.clear();
			filteredAudios.addAll(allAudios);
			if (filteredAudios.contains(selectedAudio)) {
				audioAdapter.setSelectedPosition (filteredAudios.indexOf(selectedAudio));
			}
			audioAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK) {
			// A successful publish closes this picker as well and passes RESULT_OK back to the
			// caller.
			setResult(RESULT_OK);
			finish();
		}
	}
	
	/**
	 * 通过系统提供的多媒体查询方法来获得经过过滤后的音频列表
	 * @return List，查询结果列表
	 */
	public List<AlbumInfo> queryAudioFiles() {
		// All external audio is read, sorted by Media.TITLE_KEY; a null cursor returns null, which
		// refreshAudioList treats as no data.
		Cursor mCursor = getContentResolver().query(
				Media.EXTERNAL_CONTENT_URI, null, null, null,Media.TITLE_KEY);
		if (mCursor == null) {
			return null;
		}
		List<AlbumInfo> mLocalfiles = new ArrayList<AlbumInfo>();
		for (int i = 0; i < mCursor.getCount(); i++) {
			AlbumInfo album = new AlbumInfo();
			// The cursor starts before the first row, so calling moveToNext first reaches row i on
			// each pass.
			mCursor.moveToNext();
			long id = mCursor.getLong(mCursor.getColumnIndex(Media._ID));// 音频的id
			String tilte = mCursor.getString(mCursor.getColumnIndex(Media.TITLE));// 音频的标题
			String artist = mCursor.getString(mCursor.getColumnIndex(Media.ARTIST));// 音频的歌手
			long duration = mCursor.getLong(mCursor.getColumnIndex(Media.DURATION));// 音频的时长
			long size = mCursor.getLong( mCursor.getColumnIndex(Media.SIZE)); //音频的大小
			String url = mCursor.getString(mCursor.getColumnIndex(Media.DATA)); // 音频的路径
			String album_name = mCursor.getString(mCursor.getColumnIndex(Media.ALBUM)); //专辑
			long album_id = mCursor.getLong(mCursor.getColumnIndex(Media.ALBUM_ID)); //专辑id
			int isMusic = mCursor.getInt( mCursor.getColumnIndex(Media.IS_MUSIC)); // 是否为音乐
			// The raw "mime_type" column is read as the type string.
			String suffix = mCursor.getString(mCursor.getColumnIndex("mime_type"));// 音频的MIME类型
			// "[0-9]*" matches all-digit titles and also the empty string, so titles such as
			// "12345" or "" are excluded.
			Pattern p = Pattern.compile("[0-9]*");//正则表达式，排除标题是纯数字的情况
			// A row is kept only if it is flagged as music, has one of the four accepted type
			// strings and has a non-null title. The title must also pass the digit check and must
			// not contain "一说".
			if (isMusic != 0 && ("mp3".equals(suffix)||"audio/mpeg".equals(suffix)||"audio/x-wav".equals(suffix) ||"audio/amr".equals(suffix)) && tilte != null && !p.matcher(tilte).matches() && tilte.indexOf("一说") < 0) {//过滤掉不是音乐的其他文件
				album.setId(id);
				album.setTitle(tilte);
				album.setArtist(artist);
				// Duration goes into createTime and size into updateTime; the publish flow reads
				// createTime back as milliseconds.
				album.setCreateTime(duration);
				album.setUpdateTime(size);
				album.setCoverUrl(url);
				album.setAlbumName(album_name);
				album.setAlbumId(album_id);
				// The MIME type kept in remark later chooses the publish_name extension.
				album.setRemark(suffix);
				mLocalfiles.add(album);
			}
		}
		return mLocalfiles;
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering first stops further LoadState events from reaching the activity while it
		// is being torn down.
		EventBus.getDefault().unregister(this);
		try {
			if (audioAdapter != null && AudioPlayService.playState == 1 && AudioPlayService.playMode == 2) {
				AppApplication.audioPlayService.pausePlayback();
			}
			if (audioScanner != null) {
				audioScanner.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// StatService.onPause and StatService.onResume are called as a pair so the page statistics
		// start and stop with the visible lifecycle.
		StatService.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		StatService.onResume(this);
		super.onResume();
	}
}
