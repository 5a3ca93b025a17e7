/*
 * Builds a share card for one live stream and saves it or shares it as an image. onCreate reads
 * the Live from the intent and fills the card: name, avatar and cover images, join and like
 * counts, the replay value with a percent sign, the weekday and begin time, a QR code for shareUrl
 * plus the live id, and a month-day label. Both the download and the share buttons render
 * shareLayout into a bitmap, write it as a PNG to external storage under the name from
 * PhotoPathStore, and ask the media scanner to index it. Share then passes that same file name to
 * ShareHelper.
 */
package com.fenbenix.activities.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Live;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.PhotoPathStore;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.qrcode.QrCodeUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享直播
 */
public class LiveShareActivity extends Activity implements OnClickListener{
	private RelativeLayout shareLayout;
	private ImageView downloadButton;
	private ImageView shareButton;
	private ImageView closeButton;
	private TextView fireText;
	private TextView dotText;
	private TextView rankingText;
	private TextView timeText;
	private TextView dateText;
	private TextView nameText;
	private ImageView qrCodeView;
	private CircleImageView authorHead;
	private RoundImageView roundAvatar;
	/**
	 * Target encoded in the QR code; initViews appends the live id.
	 */
	private String shareUrl = "http://www.share.example/mobile/liveH5/liveStart.html?liveId=";
	/**
	 * Created once in initViews, so every save from this screen writes to the same file, and share
	 * sends that file.
	 */
	private String fileName ;
	private PhotoPathStore shareHelper;
	private Live liveInfo;
	/**
	 * Set by onClick: 1 for download, which shows the saved toast, and 2 for share, which does
	 * not.
	 */
	private int saveMode = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_main);
		Intent intent = getIntent();
		liveInfo = (Live) intent.getSerializableExtra("live");
        shareHelper = new PhotoPathStore(this);
		initViews();
		bindListeners();
	}
	
	private void initViews() {
		shareLayout = (RelativeLayout)findViewById(R.id.layout_image);
		downloadButton = (ImageView)findViewById(R.id.iv_download);
		shareButton = (ImageView)findViewById(R.id.iv_share);
		nameText = (TextView)findViewById(R.id.tv_name);
		qrCodeView = (ImageView)findViewById(R.id.iv_qrcode);
		closeButton = (ImageView)findViewById(R.id.iv_close);
		fireText = (TextView)findViewById(R.id.tv_fire_number);
		dotText = (TextView)findViewById(R.id.tv_dot_number);
		rankingText = (TextView)findViewById(R.id.tv_ranking);
		timeText = (TextView)findViewById(R.id.tv_time);
		dateText = (TextView)findViewById(R.id.tv_date);
		authorHead = (CircleImageView)findViewById(R.id.iv_authorhead);
		roundAvatar = (RoundImageView)findViewById(R.id.roundimageview);
		fileName = shareHelper.createFileName();
		// Without a Live, the views keep their layout defaults, but the file name is still
		// created.
		if(null != liveInfo){
			nameText.setText(liveInfo.getLiveName());
			QrCodeUtil.loadQrCode(LiveShareActivity.this, shareUrl+liveInfo.getLiveId(), qrCodeView, 0);
			ImageLoader.getInstance().loadImage(liveInfo.getAvatar(), authorHead);
			ImageLoader.getInstance().loadImage(liveInfo.getLiveCover(), roundAvatar);
			roundAvatar.setmBorderRadius(20);
			// The Impact font from assets is applied to the three number fields.
			Typeface face=Typeface.createFromAsset(getAssets(), "fonts/Impact.ttf");
			fireText.setText(liveInfo.getJoinTimes()+"");
			fireText.setTypeface(face);
			dotText.setText(liveInfo.getLikeCount()+"");
			dotText.setTypeface(face);
			rankingText.setText(liveInfo.getReplayTime()+"%");
			rankingText.setTypeface(face);
			timeText.setText(DateUtils.getWeekdayName() + " " + DateUtils.formatHourMinute(liveInfo.getBeginTime()));
			// Example: "3月7日" gives first "3" and second "7", so the label becomes "Mar.7". The
			// span from index 4, just past "Mar.", colours the day. The string must contain both 月
			// and 日 for the substrings to work.
			String cstime=DateUtils.formatMonthDay(DateUtils.currentUnixTime());
			String first=cstime.substring(0, cstime.indexOf("月"));
			String second=cstime.substring(cstime.indexOf("月")+1, cstime.indexOf("日"));
			StringBuffer Monthdata = new StringBuffer(); 
			Monthdata.append(monthName(Integer.parseInt(first))+".");
			Monthdata.append(second);
			SpannableString s = new SpannableString(Monthdata.toString()); 
			ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_mgreen_5dc215));
			s.setSpan(redSpan, 4, Monthdata.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			dateText.setText(s);
		}
	}
	
	private void bindListeners() {
		downloadButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	
	/**
	 * The view must already be laid out. The file is written only when external storage is
	 * mounted; otherwise the thrown exception is caught and printed, no file is written and no
	 * toast appears. The drawing cache is released at the end in either case.
	 */
	public void viewSaveToImage(View view) {  
        view.setDrawingCacheEnabled(true);  
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);  
        view.setDrawingCacheBackgroundColor(Color.WHITE);  
          
        // 把一个View转换成图片  
        Bitmap cachebmp = captureView(view);  
      
        FileOutputStream fos;
		try {  
		if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
			 File sdCardDir = Environment.getExternalStorageDirectory();
	         File file = new File(sdCardDir, fileName);
	         fos = new FileOutputStream(file);  
	         cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);  
	         fos.flush();
	         fos.close();
	         // 其次把文件插入到系统图库 
	         Uri uri = Uri.fromFile(file);  
	         sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	         if(saveMode == 1){
	        	 ToastUtil.show(LiveShareActivity.this,  "已保存到相册");
	         }
	         }else{
	            throw new Exception("创建文件失败!");  
	         }  
		} catch (Exception e) {  
		         e.printStackTrace();  
		} 
        view.destroyDrawingCache();  
    }  
	
	 /**
	  * Draws the view over a black fill into a new ARGB_8888 bitmap of the view's current size. A
	  * width or height of 0 makes createBitmap throw.
	  */
	 private Bitmap captureView(View view) {  
	        int w = view.getWidth();  
	        int h = view.getHeight(); 
	  
	        Paint paint = new Paint();  
	        paint.setAntiAlias(true);  
	        Bitmap newbmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);  
	  
	        Canvas cv = new Canvas(newbmp);  
	        cv.drawColor(Color.BLACK);  
	        // 添加View到画面  
	        view.draw(cv);  
	        
	        return newbmp;  
	    }

	
    /**
     * Maps 1 to 12 onto three-letter English month abbreviations; any other value returns null.
     */
    private String monthName(int month){
    	String retvalue = null;
    	switch (month) {
		case 1:
			retvalue = "Jan";
			break;
		case 2:
			retvalue = "Feb";
			break;
		case 3:
			retvalue = "Mar";
			break;
		case 4:
			retvalue = "Apr";
			break;
		case 5:
			retvalue = "May";
			break;
		case 6:
			retvalue = "Jun";
			break;
		case 7:
			retvalue = "Jul";
			break;
		case 8:
			retvalue = "Aug";
			break;
		case 9:
			retvalue = "Sep";
			break;
		case 10:
			retvalue = "Oct";
			break;
		case 11:
			retvalue = "Nov";
			break;
		case 12:
			retvalue = "Dec";
			break;
		default:
			break;
		}
    	return retvalue;
    }
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_download:
			saveMode = 1;
			viewSaveToImage(shareLayout);
			
			break;
		case R.id.iv_share:
			saveMode = 2;
			viewSaveToImage(shareLayout);
			// The image is written first and then shared under the same name; shareFile is still
			// called if the save failed.
			ShareHelper.shareFile(fileName);
			
			
			break;
		case R.id.iv_close:
			finish();
			
			break;

		default:
			break;
		}
	}

	
}
