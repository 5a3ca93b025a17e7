/*
 * Screen where a user sets up a live broadcast: a theme, a tag, a cover image, and either an
 * immediate or a scheduled start. On creation the publisher loads tags, and showTags fills the
 * grid with the last tag preselected. The cover comes from the picker dialog and lands in
 * coverPath through onActivityResult. Pressing start validates the inputs, uploads the cover, and
 * onSuccess then asks the publisher to start the live with the uploaded URL. onLiveStarted or
 * showError closes the flow, either opening the next screen or showing a toast; beginTime, shared
 * by the radio group, the picker and these callbacks, decides which screen opens.
 */
package com.fenbenix.activities.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ProgressCallbacks;
import com.fenbenix.customview.TimePickerDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.KeyValue;
import com.fenbenix.model.Live;
import com.fenbenix.presenter.BitmapCallback;
import com.fenbenix.presenter.ImagePicker;
import com.fenbenix.chat.bridge.FriendBridge;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ImageCompressor;
import com.fenbenix.util.ImageUploader;
import com.fenbenix.util.ScreenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LanchNewLiveAvtivity extends Activity implements OnClickListener, ProgressCallbacks.Sync, ImageUploader.ImageUploadListener{
	
	private GridView tagGrid;
	private ImageView backImage, addCoverImage;
	private ImagePicker photoPicker;
	private List<KeyValue> tags;
	private EditText themeInput;
	private RelativeLayout startLayout;
	private LinearLayout rootLayout;
	private ImageView changeCoverImage;
	private TagAdapter tagAdapter;
	private String coverPath;
	private Dialog photoDialog;
	/**
	 * Grid position drawn as selected; the adapter copies the tag at this index into selectedTag
	 * while drawing it.
	 */
	private int selectedTagIndex;
	/**
	 * Reused on each layout pass so the start button's top margin can be compared before being set
	 * again.
	 */
	private LinearLayout.LayoutParams topParams;
	private RadioGroup timeGroup;
	private TextView orderTimeText, nowText;
	private RadioButton nowRadio, orderRadio;
	private TimePickerDialog timePicker;
	/**
	 * Start time in epoch milliseconds; 0 means start now, and it is sent divided by 1000, so
	 * 1700000000000 becomes 1700000000.
	 */
	private long beginTime = 0;
	private FriendBridge publisher;
	/**
	 * Only set from the adapter's getView, so it stays null until the grid has drawn the selected
	 * item; start is refused while it is null.
	 */
	private KeyValue selectedTag;
	private String[] tagNames = new String[]{"娱乐", "音乐", "教育", "游戏", "热门", "数码", "电影", "旅游", "美食", "其他"};
	private ImageUploader imageUploader;
	private LoadingDialog loadingDialog;
	
	/**
	 * Created on the thread that builds the activity and bound to its looper; onFailure posts its
	 * toast through it.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lanchnewlive);
		
		initViews();
		// Runs after initViews because it writes into orderTimeText, which must already be found.
		initPublisher();
		initTimePicker();
		initListeners();
	}
	
	private void initPublisher(){
		photoPicker = new ImagePicker(this);
		// The activity is passed as the publisher's first argument, matching the showTags,
		// onLiveStarted and showError callbacks it implements.
		publisher = new FriendBridge(this, ScreenUtil.createLiveControlModel(this)); 
		
			publisher.loadLiveTags(AppApplication.currentUser.getUserId());
		
		orderTimeText.setText("预约");
	}
	
	
	private void initViews(){
		backImage = (ImageView)findViewById(R.id.iv_newlive_back);
		changeCoverImage = (ImageView)findViewById(R.id.iv_lanchnewlive_changecover);
		addCoverImage = (ImageView)findViewById(R.id.iv_lanchnewlive_addcover);
		tagGrid = (GridView)findViewById(R.id.gv_lanchnewlive_tag);
		themeInput = (EditText)findViewById(R.id.et_lanchnewlive_livetheme);
		rootLayout = (LinearLayout)findViewById(R.id.ll_lanchnewlive_bg);
		startLayout = (RelativeLayout)findViewById(R.id.rl_lauchernewlive_start);
		timeGroup = (RadioGroup)findViewById(R.id.rg_lanchnewlive_timeselect);
		nowRadio = (RadioButton)findViewById(R.id.rb_lanchnewlive_now);
		orderRadio = (RadioButton)findViewById(R.id.rb_lanchnewlive_order);
		orderTimeText = (TextView)findViewById(R.id.tv_lanchnewlive_ordertime);
		nowText = (TextView)findViewById(R.id.tv_lanchnewlive_now);
		
		// Starts in immediate mode, matching beginTime's initial 0.
		nowRadio.setChecked(true);
		loadingDialog = new LoadingDialog(this);
		// Configured once here and reused for every start attempt; the callbacks dismiss it on
		// success or failure.
		loadingDialog.initView(false);
		loadingDialog.setMessage("发起直播中,请稍等...");

	}
	
	private void initListeners(){
		final View decorView = getWindow().getDecorView();
		
		topParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 224), DensityUtil.dip2px(this, 48));
		topParams.gravity = Gravity.CENTER;
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
				rootLayout.getWindowVisibleDisplayFrame(r);
				
				// Part of the root view hidden from the visible frame, e.g. root 1920 px with
				// visible frame 1048 px gives 872.
				int heightDiff = decorView.getRootView().getHeight() - (r.bottom - r.top);
				
				 int resourceId = 0;
				 int statuBarHeight = 0;
		         // Reads the status bar height through reflection on the platform's internal dimen
		         // class; if that fails the height stays 0, and any positive difference then
		         // counts as a keyboard.
		         try {
		        	 @SuppressWarnings("rawtypes")
					Class localClass = Class.forName("com.android.internal.R$dimen");
	                 Object localObject = localClass.newInstance();
	                 resourceId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
	                 statuBarHeight = getResources().getDimensionPixelSize(resourceId); 
	             }
		         catch(Exception localException)
		         {
		        	 localException.printStackTrace();
		         }
		         
		         // soft keyboard visible: move the start button up. The params are set only when the
		         // margin changes, since setting them lays the screen out and calls this again.
		         if(heightDiff - statuBarHeight > statuBarHeight ){
		        	 if (topParams.topMargin != DensityUtil.dip2px(LanchNewLiveAvtivity.this, 5)) {
		        	 topParams.topMargin = DensityUtil.dip2px(LanchNewLiveAvtivity.this, 5);
		        	 startLayout.setLayoutParams(topParams);
		        	 }
		         }else if (topParams.topMargin != DensityUtil.dip2px(LanchNewLiveAvtivity.this, 105)) {
		        	 topParams.topMargin = DensityUtil.dip2px(LanchNewLiveAvtivity.this, 105);
		        	 startLayout.setLayoutParams(topParams);
		         }
			}
		});
		
		backImage.setOnClickListener(this);
		nowText.setOnClickListener(this);
		orderTimeText.setOnClickListener(this);
		addCoverImage.setOnClickListener(this);
		timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Back to immediate mode clears any scheduled time, so a later start sends 0.
				if(checkedId == R.id.rb_lanchnewlive_now){
					beginTime = 0;
					Toast.makeText(LanchNewLiveAvtivity.this, "现在直播", Toast.LENGTH_SHORT).show();
				}else if(checkedId == R.id.rb_lanchnewlive_order){
					// Choosing scheduled mode opens the picker at the current minute; beginTime
					// changes only when the picker reports a selection.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);//设置日期格式
					String date = df.format(new Date());// new Date()为获取当前系统时间
					timePicker.setShowTime(true);
					timePicker.show(date);
				}
			}
		});
		startLayout.setOnClickListener(this);
		tagGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.d("LanchNewLiveAvtivity", "position:" + position);
				// Only moves the highlight; notifyDataSetChanged redraws the grid and getView then
				// updates selectedTag to the tapped tag.
				selectedTagIndex = position;
				tagAdapter.notifyDataSetChanged();
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_newlive_back:
			finish();
			break;
			
		case R.id.iv_lanchnewlive_addcover:
			showCoverDialog();
			break;
			
		case R.id.tv_lanchnewlive_now: 
			// Checking the radio also fires the group listener, which resets beginTime again and
			// shows its toast.
			if(!nowRadio.isChecked()){
				beginTime = 0;
				nowRadio.setChecked(true);
			}

			break;
		case R.id.tv_lanchnewlive_ordertime:
			// A second tap while the picker is open does nothing.
			if(!timePicker.isShowing()){
				
				if(orderRadio.isChecked()){
					String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());// new Date()为获取当前系统时间;
					timePicker.setShowTime(true);
					timePicker.show(date);
				}else{
					// Not yet in scheduled mode: checking the radio makes the group listener open
					// the picker, so it is not shown here as well.
					orderRadio.setChecked(true);
				}
			}
			
			break;
		case R.id.rl_lauchernewlive_start:
			String title = themeInput.getText().toString().trim();
			// Checks run in order and only the first failing one shows a toast: empty theme, a
			// trimmed theme under 2 characters, no tag, then no cover.
			if(TextUtils.isEmpty(title)){
				Toast.makeText(this, "请输入直播主题", Toast.LENGTH_SHORT).show();
			}else if(title.length() < 2){
				Toast.makeText(this, "直播主题不能少于2个字符哦", Toast.LENGTH_SHORT).show();
			}else if(selectedTag == null){
				Toast.makeText(this, "请选择直播标签", Toast.LENGTH_SHORT).show();
			}else if(coverPath == null){
				Toast.makeText(this, "你还没有选择直播封面哦", Toast.LENGTH_SHORT).show();
			}else{
				if(loadingDialog != null){
					loadingDialog.show();
				}
				
				//upload image
				imageUploader = new ImageUploader(this, this, this.coverPath);
				// Upload result returns through onSuccess or onFailure, with this activity as the
				// listener.
				imageUploader.upload();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void showTags(List<KeyValue> tags) {
		// Null or empty lists leave the grid as it was.
		if(tags != null && !tags.isEmpty()){
			this.tags = tags;
			tagGrid.setAdapter(new TagAdapter());
		}
		
		if(tags != null && !tags.isEmpty()){
			this.tags = tags;
			tagAdapter = new TagAdapter();
			// The last tag starts as the highlighted one, so selectedTag is set as soon as that
			// cell is drawn.
			selectedTagIndex = this.tags.size() - 1;
			tagGrid.setAdapter(tagAdapter);
		}
		
		
		
	}
	
	 class TagAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Reads the activity's tags list, which showTags fills before setting any adapter.
			return !tags.isEmpty() ? tags.size() : 0;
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
		public View getView(int position, View view, ViewGroup parent) {
			
			// A fresh 60 x 30 dp TextView is built for each call; the view passed in for reuse is
			// ignored.
			TextView textView=new TextView(LanchNewLiveAvtivity.this);
			LayoutParams params=new LayoutParams(DensityUtil.dip2px(LanchNewLiveAvtivity.this, 60), DensityUtil.dip2px(LanchNewLiveAvtivity.this, 30));
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
			textView.setTextSize(15);
			textView.setBackgroundResource(R.drawable.bg_lanchnewlive_tagselect);
			textView.setText(tags.get(position).getKey());
			textView.setLayoutParams(params);
			// Side effect: drawing the highlighted cell is what sets selectedTag for the start
			// check.
			if(position == selectedTagIndex){ 
				selectedTag = tags.get(selectedTagIndex);
				textView.setBackgroundResource(R.drawable.bg_lanchnewlive_presstag);
			}else{ 
				textView.setBackgroundResource(R.drawable.bg_lanchnewlive_nomaltag);
			}
			return textView;
		}
		
	}

	@Override
	public void onLiveStarted(long liveId, String address) {
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		
		Log.d("LanchNewLiveAvtivity", "" + address);
		
		// A nonzero beginTime means the live was scheduled: confirm it and return to
		// LanchLiveActivity, with CLEAR_TOP removing activities above it from the task; otherwise
		// open the broadcast screen as anchor.
		if(beginTime != 0){
			Toast.makeText(this, "你的直播已经预约成功了", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, LanchLiveActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}else{
			 
			Intent intent = new Intent(this, LiveBroadcastActivity.class);
			// The broadcast screen receives the new live's id and address inside a Live extra,
			// plus the isAnchor flag set to true.
			Live live = new Live();
			live.setAddress(address);
			live.setLiveId(liveId);
			intent.putExtra("live", live);
			intent.putExtra("isAnchor", true);
			startActivity(intent);
			finish();
		} 
		
	}

	@Override
	public void showError(int type, int code) {
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		
		// Type 1 is the tag load and type 2 the start request; within type 2, code 402 gets its
		// own message about the scheduled time and every other code is logged and reported
		// generically.
		if(type == 1){
			Toast.makeText(this, "获取直播标签失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}else if(type == 2){
			if(code == 402){
				Toast.makeText(this, "预约直播时间不能小于当前时间", Toast.LENGTH_SHORT).show();
			}else{
				Log.d("LanchNewLiveAvtivity", "code:" + code);
				Toast.makeText(this, "发起直播失败，请重试", Toast.LENGTH_SHORT).show();
			}
			
		}
		
	}
	
	private void showCoverDialog(){
		// The dialog and its button listeners are built on first use and reused afterwards.
		if(photoDialog == null){
			View view=LayoutInflater.from(this).inflate(R.layout.popwin_selectphoto_headphoto, null);		
			TextView title=(TextView)view.findViewById(R.id.textView1);
			title.setText("添加封面");
			photoDialog=new Dialog(this, R.style.transparentFrameWindowStyle);
			photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			photoDialog.setContentView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));	
			photoDialog.setCanceledOnTouchOutside(true);
			
			Button cancelButton=(Button)view.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new OnClickListener() {  
	            @Override  
	            public void onClick(View v) {  
	            	photoDialog.dismiss();
	            }  
	        });  
			
			Button photoAlbumButton=(Button)view.findViewById(R.id.btn_photoalbum);
			photoAlbumButton.setOnClickListener(new OnClickListener() {  
	            @Override  
	            public void onClick(View v) {  
	            	photoDialog.dismiss();
	            	// Album and camera pass 1 and 2, the same request codes onActivityResult hands
	            	// back to handleResult.
	            	photoPicker.startPicker(1);
	            }  
	        });
			
			Button takePhotoButton=(Button)view.findViewById(R.id.btn_takephoto);
			takePhotoButton.setOnClickListener(new OnClickListener() {  
	            @Override  
	            public void onClick(View v) { 
	            	photoDialog.dismiss();
	            	photoPicker.startPicker(2);
	            }  
	        }); 
			
		}
		photoDialog.show();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on requestCode only; resultCode is passed nowhere in this method.
		switch (requestCode) {
	        case 1:
	        	photoPicker.handleResult(1, data);
	            break;
	        case 2:
	        	photoPicker.handleResult(2, data);
	            break;
	        // Request 3 loads the picker's temporary image; the path becomes the cover only if the
	        // compressor can decode it, and the preview changes only if a bitmap was also
	        // delivered.
	        case 3:
	        	photoPicker.loadTempImage(new BitmapCallback() {
					
					@Override
					public void onImageReady(Bitmap bitmap, String imagePath) {
						ImageCompressor compressor = new ImageCompressor();
						Bitmap coverBitmap = compressor.decodeSampledBitmap(imagePath, 40, 140);
						if(coverBitmap != null){
							coverPath = imagePath;
							
							if(bitmap != null){
								addCoverImage.setImageBitmap(bitmap);
								changeCoverImage.setVisibility(View.VISIBLE);
							}
						}
					}
				});
	        	break;
	        default:
	            break;
	    }
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSuccess(String imageUrl) {
		Log.d("LanchNewLiveAvtivity", imageUrl);
		// Sends the trimmed theme, the uploaded URL, the selected tag's value, the current user id
		// and the start time in seconds, with 0 for now.
		publisher.startLive(themeInput.getText().toString().trim(), imageUrl, selectedTag.getValue(), AppApplication.currentUser.getUserId(), beginTime/1000);
	}

	@Override
	public void onFailure(String errorCode) {
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		
		// The toast is posted through the handler so it runs on the handler's looper, not on the
		// thread that reports the failure.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(LanchNewLiveAvtivity.this, "发起直播失败请重试", Toast.LENGTH_SHORT).show();
			}
		}); 
	}
	
	private void initTimePicker(){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);//设置日期格式
		String now = df.format(new Date());// new Date()为获取当前系统时间

		// On each selection the chosen time becomes beginTime and the order label shows it
		// formatted by DateUtils.
		timePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSelectedListener() {
			
			@Override
			public void onDateSelected(String time) {
				beginTime = parseTime(time);
				Log.d("LanchNewLiveAvtivity", "beginTime:" + beginTime);
				orderTimeText.setText(DateUtils.formatMonthDayTime(new Date(beginTime)));
			}
		}, "2017-01-01 00:00", now);
		timePicker.setShowTime(true);
		timePicker.setLoopEnabled(true);
	}
	
	public static long parseTime(String date){
		// Pattern must match the picker's output; the formatter uses the default locale and time
		// zone.
		SimpleDateFormat mSelectTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date_;
		long time = 0;
		try {
			date_ = mSelectTime.parse(date);
			time = date_.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Returns 0 when parsing fails, and the activity then treats that value as an immediate
		// start.
		return time;
	}
}
