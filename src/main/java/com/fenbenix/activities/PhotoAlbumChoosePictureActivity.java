/*
 * Lets the user pick up to three images from the device's albums and returns their paths to the
 * caller. onCreate seeds the selection map from the "selectPicList" extra and starts an
 * AlbumScanner. The scan callback puts a camera placeholder at the front of every folder and posts
 * a message, and the handler then fills the grid from the first album. Grid cells open either a
 * preview screen or the camera, select buttons add or remove paths, and the album popup posts a
 * switch message. All of these change the shared fields selectedPaths, currentImages and albums,
 * which both adapters read when they redraw. Every exit that returns data packs the selected keys
 * into "selectPicList" with result code 4.
 */
package com.fenbenix.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.model.AlbumFolder;
import com.fenbenix.library.model.AlbumImage;
import com.fenbenix.library.util.AlbumScanner;
import com.fenbenix.library.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 相册图片选择画面
 */
public class PhotoAlbumChoosePictureActivity extends FragmentActivity implements OnClickListener {

	/**
	 * Shared by both adapters and by the grid's pause-on-scroll listener; it is set in onCreate
	 * before loadAlbums, so it exists before any adapter is built.
	 */
	private ImageLoader imageLoader; // 图片加载器

	/**
	 * Runs on the main thread and is the only place where the grid's list is filled or replaced.
	 * Each message first dismisses the loading dialog. onDestroy sets this field to null, which is
	 * why every sender checks it first.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			switch (msg.what) {
			case msgAlbumLoaded: // 相册扫描完毕，显示第一个相册的图片
				// loadAlbums adds a placeholder at index 0 of each folder, so a size of 1 means
				// the first album has no real image. loadAlbums posts this message only when the
				// scan returned at least one folder, so get(0) has an element to return.
				if (albums.get(0).getItems().size() == 1) { // 只有拍照一项
					ToastUtil.show(PhotoAlbumChoosePictureActivity.this, "一张图片没扫描到!");
				}
				currentAlbumName = albums.get(0).getTitle();
				// PictureGridAdapter is created only here, so pictureAdapter stays null until the
				// first scan completes; onActivityResult's camera branch checks for that.
				currentImages.addAll(albums.get(0).getItems());
				pictureAdapter = new PictureGridAdapter();
				pictureGrid.setAdapter(pictureAdapter);
				break;
			case msgSelectCount: // 刷新选中数量
				// Shows the count against the limit of 3 that the toggle and camera paths enforce;
				// for example, two selections read "(2/3)".
				selectCountText.setText("(" + selectedPaths.size() + "/3)");
				break;
			case msgAlbumSwitched: // 切换到弹窗中点击的相册
				// The popup rows are rebound on a later layout pass, by which time
				// currentAlbumName below holds the new title, so the selected mark moves to the
				// tapped album.
				albumAdapter.notifyDataSetChanged();
				// The tapped row index, boxed into obj by PopupItemClickListener.
				int position = (Integer) msg.obj;
				currentAlbumName = albums.get(position).getTitle();
				albumButton.setText(currentAlbumName);
				// The list is refilled in place because PictureGridAdapter reads this same list
				// object; assigning a new list would leave the grid showing the old one.
				currentImages.clear();
				currentImages.addAll(albums.get(position).getItems());
				pictureAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	private GridView pictureGrid; // 图片列表

	/**
	 * The three msg codes pick the handler's case, and the two request codes route results in
	 * onActivityResult. Each group only has to stay distinct within itself.
	 */
	private final int msgAlbumLoaded = 34; // 相册文件扫描完毕

	private final int msgSelectCount = 35; // 选中图片数量发生变化

	private final int msgAlbumSwitched = 37; // 切换相册

	private final int requestCamera = 38; // 请求摄像头点击拍照事件

	private LoadingDialog loadingDialog; // 加载对话框

	private Button albumButton; // 选择相册按钮

	private final int requestPreview = 33; // 请求查看大图事件结果

	private TextView selectCountText; // 选中显示图片数量

	private PictureGridAdapter pictureAdapter; // 图片适配器

	private String currentAlbumName; // 当前相册名称

	/**
	 * Both the key and the value are the image path. A path counts as selected while it is a key,
	 * and getView compares the image name with the stored value. Insertion order is kept, so the
	 * returned list follows the order in which images were picked.
	 */
	private Map<String, String> selectedPaths = new LinkedHashMap<String, String>(); // 保存当前已选择图片的Key

	/**
	 * Every folder's item list starts with a placeholder whose name is "1"; the grid draws it as
	 * the camera cell.
	 */
	private LinkedList<AlbumFolder> albums = new LinkedList<AlbumFolder>(); // 每个相册下面的相片集

	/**
	 * Backing list of PictureGridAdapter. It holds the current album's items, with the placeholder
	 * at index 0.
	 */
	private ArrayList<AlbumImage> currentImages = new ArrayList<AlbumImage>(); // 画面中展示的图片列表

	private RelativeLayout bottomLayout; // 窗口底部布局

	private PopupWindow popupWindow; // 选择相册弹出窗口

	/**
	 * Used only to size the album popup at 70% of the screen height.
	 */
	private int screenHeight; // 屏幕高度

	/**
	 * Holds the launching intent, then is replaced by the result intent on every finishing path.
	 */
	private Intent intent; // 传递参数

	private PopupAlbumAdapter albumAdapter; // 相册适配器

	/**
	 * Set just before the camera is launched and written in onSaveInstanceState, so it survives if
	 * this activity is recreated while the camera is in front. onActivityResult reads it back.
	 */
	private String takePhotoPath; // 点击摄像头拍照，照片保存路径

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the pending camera path after recreation; the grid itself is rebuilt by the
			// rescan below.
			takePhotoPath = savedInstanceState.getString("takePhotoPath");
		}
		setContentView(R.layout.activity_photoalbumchoosepicture_main);
		StatusBarUtils.setStatusBarColor(PhotoAlbumChoosePictureActivity.this, Color.WHITE);
		intent = getIntent();
		// Callers are expected to pass this list, even if it is empty, because isEmpty is called
		// on it directly.
		ArrayList<String> selectPicList = intent.getStringArrayListExtra("selectPicList");
		if (!selectPicList.isEmpty()) { // 接收已经选择的图片列表
			for (String path : selectPicList) {
				// Previously chosen paths become keys, so their cells are drawn as checked and
				// count toward the limit of 3.
				selectedPaths.put(path, path);
			}
		}
		// 获取当前窗口的高度
		DisplayMetrics dm = new DisplayMetrics();
		// The height is read once here and later drives the popup size.
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		loadingDialog = new LoadingDialog(this);

		pictureGrid = (GridView) findViewById(R.id.gv_choosepicture);

		Button backButton = (Button) findViewById(R.id.btn_photoalbumback); // 返回按钮
		backButton.setOnClickListener(this);

		selectCountText = (TextView) findViewById(R.id.tv_selectnum); // 底部显示选中的图片数量
		// Shows the pre-selected count at once, before the scan finishes.
		selectCountText.setText("(" + selectedPaths.size() + "/3)");

		Button leftButton = (Button) findViewById(R.id.btn_phtoalbumback); // 左边返回按钮
		leftButton.setOnClickListener(this);

		Button submitButton = (Button) findViewById(R.id.btn_phtoalbumsubmit); // 确定选择选中图片
		submitButton.setOnClickListener(this);

		albumButton = (Button) findViewById(R.id.btn_showpopupview); // 选择相册按钮
		albumButton.setOnClickListener(this);

		bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);

		imageLoader = ImageLoader.getInstance();
		// Universal Image Loader pauses loading while the grid scrolls (first true) and while it
		// flings (second true), then resumes when it stops.
		pictureGrid.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
		// Called last because the handler that reacts to the scan uses pictureGrid, which must
		// already be bound.
		loadAlbums(); // 加载相册图片
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_showpopupview: // 选择相册按钮
			showPopup();
			break;
		case R.id.btn_phtoalbumsubmit: // 确定选择选中图片
			ArrayList<String> selectList = new ArrayList<String>();
			// Empty or null keys are skipped; the rest go back in selection order with result code
			// 4.
			Set<String> paths = selectedPaths.keySet();
			for (String path : paths) {
				if (path != null && path.length() > 0) {
					selectList.add(path);
				}
			}
			intent = new Intent();
			intent.putStringArrayListExtra("selectPicList", selectList);
			setResult(4, intent);
			finish();
			break;
		case R.id.btn_phtoalbumback: // 返回按钮
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示相册选择列表
	 */
	private void showPopup() {
		// The popup and its adapter are built once and reused, so albumAdapter exists only after
		// the first call.
		if (popupWindow == null) {
			albumAdapter = new PopupAlbumAdapter();
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popwin_photoalbum, null);
			ListView albumList = (ListView) layout.findViewById(R.id.lv_popwin);
			albumList.setAdapter(albumAdapter);
			// The popup spans the full width and 70% of the screen height; for example, 1920 px
			// gives (int) 1344.0 = 1344 px.
			popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// PopupWindow needs a background drawable for outside touches to dismiss it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// A touch outside the popup dismisses it and is consumed; any other touch
					// passes through to the list.
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						popupWindow.dismiss();
						return true;
					}
					return false;
				}
			});
			popupWindow.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					// Undoes the 0.5 dimming that showPopup applies, whichever way the popup was
					// closed.
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha = 1.0f;
					getWindow().setAttributes(params);
				}
			});
			popupWindow.setAnimationStyle(R.style.anim_popup_photoalbum);
		}

		// The popup is anchored below bottomLayout, and the activity window is dimmed to half
		// opacity while it is open.
		popupWindow.showAsDropDown(bottomLayout, 0, 0);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
	}

	/**
	 * 加载SD卡中的相册以及每个相册下面文件夹所有的图片
	 */
	private void loadAlbums() {
		String state = Environment.getExternalStorageState();
		// If storage is not mounted, no scan runs, msgAlbumLoaded never arrives, and the grid
		// keeps no adapter.
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.show(PhotoAlbumChoosePictureActivity.this, "读取SD卡失败!");
		} else {
			if (loadingDialog != null) {
				loadingDialog.setMessage("正在加载");
				loadingDialog.show();
			}
			AlbumScanner scanner = new AlbumScanner(PhotoAlbumChoosePictureActivity.this, 1);
			scanner.scan(new AlbumScanner.ScanCallback() {
				@Override
				public void onScanFinished(List<AlbumFolder> albumList) {
					loadingDialog.dismiss();
					// An empty scan result changes nothing; the toast in the handler only covers a
					// first album that holds just the placeholder.
					if (albumList.size() > 0) {
						for (AlbumFolder albumFolder : albumList) {
							AlbumImage capturePic = new AlbumImage();
							// ThumbnailClickListener treats the name "1" as the camera cell, and
							// getView draws position 0 as the camera icon.
							capturePic.setName("1"); // 图片路径设置为"1"，拍摄一张照片
							albumFolder.getItems().add(0, capturePic);
						}
						// The previous folders are replaced wholesale before the handler reads
						// albums.get(0).
						albums.clear();
						albums.addAll(albumList);
						// After onDestroy the handler is null, so a scan that finishes late posts
						// nothing.
						if (handler != null)
							handler.sendEmptyMessage(msgAlbumLoaded);
					}
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The preview screen returns the path ("picPath"), whether it should now be selected
		// ("isSelect") and whether the user confirmed ("isSubmit"). Without a path, nothing
		// changes.
		if (requestCode == requestPreview && data != null) { // 查看大图事件返回
			boolean isSubmit = data.getBooleanExtra("isSubmit", false);
			String photoPath = data.getStringExtra("picPath");
			if (photoPath == null)
				return;
			// Only the add branch refreshes the grid; removal is redrawn on the next rebind.
			if (data.getBooleanExtra("isSelect", false)) { // 添加一张已选择的图片
				selectedPaths.put(photoPath, photoPath);
				pictureAdapter.notifyDataSetChanged();
			} else { // 移除一张取消选择的图片
				selectedPaths.remove(photoPath);
			}
			// When not confirming, only the count label is refreshed and the user stays on this
			// screen.
			if (!isSubmit) { // 用户在查看大图画面并不进入下一步
				if (handler != null) {
					handler.sendEmptyMessage(msgSelectCount);
				}
			} else { // 用户确认完选中图片，结束当前画面
				// Confirming from the preview returns the same list as the submit button:
				// non-empty keys in selection order, with code 4.
				ArrayList<String> selectList = new ArrayList<String>();
				Set<String> paths = selectedPaths.keySet();
				for (String path : paths) {
					if (path != null && path.length() > 0) {
						selectList.add(path);
					}
				}
				intent = new Intent();
				intent.putStringArrayListExtra("selectPicList", selectList);
				setResult(4, intent);
				finish();
			}
		} else if (requestCode == requestCamera) { // 摄像头拍摄完毕返回
			// The click handler deleted any file at this path before launching the camera, so an
			// existing file means a photo was just saved. It is added, and the activity finishes
			// at once with the full list. Otherwise the user stays here.
			File file = new File(takePhotoPath);
			if (file.exists()) {
				selectedPaths.put(takePhotoPath, takePhotoPath);
				ArrayList<String> selectList = new ArrayList<String>();
				Set<String> paths = selectedPaths.keySet();
				for (String path : paths) {
					if (path != null && path.length() > 0) {
						selectList.add(path);
					}
				}
				intent = new Intent();
				intent.putStringArrayListExtra("selectPicList", selectList);
				setResult(4, intent);
				finish();
			}
			if (pictureAdapter != null) {
				pictureAdapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 图片适配器
	 */
	class PictureGridAdapter extends BaseAdapter {

		/**
		 * One listener of each kind serves every cell; each finds its image path in the clicked
		 * view's tag.
		 */
		private SelectToggleListener toggleListener = new SelectToggleListener(); // 选中切换监听器

		private ThumbnailClickListener thumbnailListener = new ThumbnailClickListener(); // 缩略图点击事件监听器

		@Override
		public int getCount() {
			return currentImages.size();
		}

		@Override
		public Object getItem(int position) {
			return currentImages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells keep their earlier image, scale type and select icon, so these are
			// reset below before each position is bound.
			PictureViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(PhotoAlbumChoosePictureActivity.this).inflate(R.layout.itemview_photoalbumchoosepicture, null);
				holder = new PictureViewHolder();
				holder.selectButton = (ImageButton) convertView.findViewById(R.id.ibtn_selectbtn);
				holder.picture = (ImageView) convertView.findViewById(R.id.iv_picture);
				convertView.setTag(holder);
			} else {
				holder = (PictureViewHolder) convertView.getTag();
			}
			holder.picture.setScaleType(ScaleType.CENTER_CROP);
			holder.picture.setImageResource(R.drawable.icon_picturealbum_mricon);
			holder.selectButton.setImageResource(R.drawable.sel_photoalbumchoose_unselect);
			if (currentImages.get(position) != null) {
				// Position 0 is always the placeholder, so it shows the camera icon, centered,
				// with no select icon.
				if (position == 0) { // 第一张图片显示是照片标识
					holder.picture.setScaleType(ScaleType.CENTER);
					holder.picture.setImageResource(R.drawable.icon_photoalbumchoose_takepic);
					holder.selectButton.setImageResource(0);
				} else {
					// The stored name is a file path; it is wrapped in the file scheme so the
					// loader reads it from local storage.
					DisplayImageOptions options = DisplayImageOptions.createSimple();
					// 加载SD卡中的缩略图
					String imageThumbnail = ImageDownloader.Scheme.FILE.wrap(currentImages.get(position).getName());
					imageLoader.displayImage(imageThumbnail, holder.picture, options);
					// The image counts as selected when the map holds its path as a value.
					if (currentImages.get(position).getName()
							.equals(selectedPaths.get(currentImages.get(position).getName()))) {
						holder.selectButton.setImageResource(R.drawable.sel_photoalbumchoose_select);
					}
					// 选择按钮监听
					holder.selectButton.setTag(currentImages.get(position).getName());
					// The tag gives SelectToggleListener the path without a lookup by position.
					holder.selectButton.setOnClickListener(toggleListener);
				}

				// The placeholder's tag is "1", which routes a click to the camera; any other tag
				// is an image path for the preview.
				holder.picture.setTag(currentImages.get(position).getName());
				holder.picture.setOnClickListener(thumbnailListener);
			}

			return convertView;
		}

	}

	/**
	 * 图片Gridview视图Holder
	 */
	class PictureViewHolder {
		private ImageButton selectButton; // 选择按钮

		private ImageView picture; // 图片
	}

	/**
	 * GridView中的图片点击事件
	 */
	class ThumbnailClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			String imagePath = (String) v.getTag();
			if (imagePath != null) {
				if ("1".equals(imagePath)) { // 点击拍摄一张照片
					// A photo taken with the camera is added without a further check, so the limit
					// is checked before the camera is launched.
					if (selectedPaths.size() >= 3) { // 已经选中达到3个以上图片
						ToastUtil.show(PhotoAlbumChoosePictureActivity.this, "最多只能选择3张图片！");
					} else {
						// 使用系统摄像头拍照
						takePhotoPath = newPhotoPath(); // 创建照片保存路径
						// Any file already at the new path is removed, so the existence check in
						// onActivityResult proves a fresh capture.
						File beforePhotoFile = new File(takePhotoPath);
						if (beforePhotoFile.exists()) {
							beforePhotoFile.delete(); // 保证之前不存在
						}
						// This check only warns; the capture intent below is still sent.
						if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							Toast.makeText(PhotoAlbumChoosePictureActivity.this, "SD卡异常",
									Toast.LENGTH_SHORT).show();
						}
						try {
							Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
							// EXTRA_OUTPUT makes the camera app write the full-size image to
							// takePhotoPath instead of returning a thumbnail.
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePhotoPath)));
							intent.putExtra("savePath", takePhotoPath);
							// Rewrites the orientation tag of the file at that path. Its
							// IOException is caught inside, so the launch goes ahead either way.
							clearExifOrientation(takePhotoPath);
							startActivityForResult(intent, requestCamera);
						} catch (Exception e) {
						}
					}
				} else {
					Intent intent = new Intent();
					intent.setClass(PhotoAlbumChoosePictureActivity.this,
							PhotoAlbumChooseSeeEnsembleActivity.class);
					// The preview receives the image's current state and the selected count, which
					// it can check against the limit.
					if (selectedPaths.get(imagePath) != null) {
						intent.putExtra("isSelect", true);
					} else {
						intent.putExtra("isSelect", false);
					}
					intent.putExtra("picPath", imagePath);
					intent.putExtra("selectNum", selectedPaths.size());
					startActivityForResult(intent, requestPreview);
					overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
				}
			}
		}
	}

	/**
	 * GridView中视图中的选择框按钮点击监听器
	 */
	class SelectToggleListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Toggles the path under the tapped button and changes its icon directly, so the whole
			// grid is not rebound. The count label is updated through the handler.
			String imagePath = (String) v.getTag();
			if (imagePath != null) {
				if (selectedPaths.get(imagePath) != null) { // 取消选择
					selectedPaths.remove(imagePath);
					((ImageView) v).setImageResource(R.drawable.sel_photoalbumchoose_unselect);
					if (handler != null) {
						handler.sendEmptyMessage(msgSelectCount);
					}
				} else { // 选择图片
					// Adding works only below 3: with 2 selected, a third is added and the label
					// reads "(3/3)"; with 3 selected, the toast is shown instead.
					if (selectedPaths.size() < 3) {
						// 添加选择的图片
						selectedPaths.put(imagePath, imagePath);
						((ImageView) v).setImageResource(R.drawable.sel_photoalbumchoose_select);
						if (handler != null) {
							handler.sendEmptyMessage(msgSelectCount);
						}
					} else {
						ToastUtil.show(PhotoAlbumChoosePictureActivity.this, "你已经选择了3张图片了！");
					}
				}
			}
		}
	}

	/**
	 * 选择相册弹窗适配器
	 */
	class PopupAlbumAdapter extends BaseAdapter {

		private PopupItemClickListener itemClickListener = new PopupItemClickListener(); // 事件监听器

		@Override
		public int getCount() {
			// Lists every scanned folder, in the scanner's order.
			return albums.size();
		}

		@Override
		public Object getItem(int position) {
			return albums.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PopupViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(PhotoAlbumChoosePictureActivity.this).inflate(R.layout.itemview_photoalbumpopw, null);
				holder = new PopupViewHolder();
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_photoalbumlayout);
				holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_imagefilefirstpic);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_imagefilename);
				holder.countText = (TextView) convertView.findViewById(R.id.tv_imagefilepicnum);
				holder.selectedMark = (TextView) convertView.findViewById(R.id.tv_albumselect);
				convertView.setTag(holder);
			} else {
				holder = (PopupViewHolder) convertView.getTag();
			}
			// The mark is hidden first because a recycled row may show it from another album; only
			// the row whose title matches currentAlbumName shows it.
			holder.selectedMark.setVisibility(View.GONE);
			AlbumFolder curAlbum = albums.get(position);
			if (curAlbum.getTitle().equals(currentAlbumName)) { // 当前相册被选中
				holder.selectedMark.setVisibility(View.VISIBLE);
			}
			// A folder's content is its cover image path, which loads only when it is non-empty.
			if (curAlbum.getContent() != null && curAlbum.getContent().length() > 0) {
				// 加载SD卡中的缩略图
				DisplayImageOptions options = DisplayImageOptions.createSimple();
				String imageThumbnail = ImageDownloader.Scheme.FILE.wrap(curAlbum.getContent());
				imageLoader.displayImage(imageThumbnail, holder.thumbnail, options);
			}
			holder.nameText.setText(curAlbum.getTitle());
			// The count comes from the folder itself, so it does not include the camera
			// placeholder added to its items.
			holder.countText.setText(curAlbum.getCount() + "张");
			// The row index in the tag tells PopupItemClickListener which album was tapped.
			holder.layout.setTag(position);
			holder.layout.setOnClickListener(itemClickListener);
			return convertView;
		}

		/**
		 * 弹窗栏事件监听器(显示点击事件)
		 */
		class PopupItemClickListener implements OnClickListener {

			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					// The popup closes on any tap. A switch is posted only when the tapped title
					// differs from the current one, so tapping the open album just closes the
					// list.
					popupWindow.dismiss();
				}
				int position = (Integer) v.getTag();
				if (currentAlbumName != null && albums.get(position).getTitle() != null
						&& !currentAlbumName.equals(albums.get(position).getTitle())) {
					if (handler != null) {
						Message albumMessage = handler.obtainMessage();
						albumMessage.what = msgAlbumSwitched;
						albumMessage.obj = position;
						handler.sendMessage(albumMessage);
					}
				}
			}
		}

		/**
		 * 弹窗列表栏ViewHolder
		 */
		class PopupViewHolder {
			private RelativeLayout layout;

			private ImageView thumbnail; // 缩略图

			private TextView nameText; // 相册名称

			private TextView countText; // 相册下面图片的数量

			private TextView selectedMark; // 相册已被选中标识
		}
	}

	/**
	 * 获取到新建照片存储路径
	 */
	public String newPhotoPath() {
		// 以当前时间为照片命名
		Calendar c = Calendar.getInstance();
		// The photo's name joins year, month, day, hour, minute and second with no separators or
		// padding. Calendar.MONTH counts from 0. The file goes under AppUtils.imageCacheDir with a
		// ".jpg" suffix.
		String mouth = c.get(Calendar.MONTH) + "";
		String day = c.get(Calendar.DAY_OF_MONTH) + "";
		String hour = c.get(Calendar.HOUR_OF_DAY) + "";
		String minute = c.get(Calendar.MINUTE) + "";
		String second = c.get(Calendar.SECOND) + "";
		String photoname = "" + c.get(Calendar.YEAR) + mouth + day + hour + minute + second;

		return AppUtils.imageCacheDir + photoname + ".jpg";
	}

	/**
	 * Sets the orientation tag to "no" and writes it back. An IOException, for example when no
	 * file exists yet, is only logged.
	 */
	private void clearExifOrientation(String filepath) {
		ExifInterface exif;
		try {
			exif = new ExifInterface(filepath);
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, "no");
			exif.saveAttributes();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending camera path so onActivityResult can still find the photo after
		// recreation.
		outState.putString("takePhotoPath", takePhotoPath);
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Queued messages are dropped and the handler is nulled, so scan callbacks or clicks
			// that arrive later post nothing.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if (selectedPaths != null) {
			// The selection is cleared and the field nulled last, after which no handler message
			// can still read it.
			selectedPaths.clear();
			selectedPaths = null;
		}
		super.onDestroy();
	}
}
