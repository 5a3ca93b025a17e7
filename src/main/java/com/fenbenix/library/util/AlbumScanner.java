package com.fenbenix.library.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fenbenix.library.model.AlbumFolder;
import com.fenbenix.library.model.AlbumImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描手机相册:第一项是"所有图片",后面按文件夹分组,结果在后台线程回调
 */
public class AlbumScanner {

	private Context context;
	private int level;

	public interface ScanCallback {
		void onScanFinished(List<AlbumFolder> albumList);
	}

	public AlbumScanner(Context context, int level) {
		this.context = context;
		this.level = level;
	}

	/**
	 * Each call starts a new thread, and callback runs on that thread. Post UI work back to the
	 * main thread.
	 */
	public void scan(final ScanCallback callback) {
		new Thread() {
			@Override
			public void run() {
				AlbumFolder all = createFolder("所有图片");
				Map<String, AlbumFolder> folders = new LinkedHashMap<String, AlbumFolder>();
				// Rows come newest modified first, so each folder's cover is its most recent
				// image.
				Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
						null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
				// A null cursor yields a list holding only the empty all-images folder.
				if (cursor != null) {
					while (cursor.moveToNext()) {
						String path = cursor.getString(0);
						String bucket = cursor.getString(1);
						// Folders are keyed by bucket display name, so directories with the same
						// name merge. LinkedHashMap keeps them in the order of their newest image.
						AlbumFolder folder = folders.get(bucket);
						if (folder == null) {
							folder = createFolder(bucket);
							folders.put(bucket, folder);
						}
						// Every image is added to both the all folder and its own folder.
						addImage(all, path);
						addImage(folder, path);
					}
					cursor.close();
				}
				List<AlbumFolder> albumList = new ArrayList<AlbumFolder>();
				albumList.add(all);
				albumList.addAll(folders.values());
				callback.onScanFinished(albumList);
			}
		}.start();
	}

	private AlbumFolder createFolder(String title) {
		AlbumFolder folder = new AlbumFolder();
		folder.setTitle(title);
		folder.setLevel(level);
		return folder;
	}

	private void addImage(AlbumFolder folder, String path) {
		if (folder.getContent() == null) {// 第一张作为封面
			folder.setContent(path);
		}
		AlbumImage image = new AlbumImage();
		image.setName(path);
		folder.getItems().add(image);
		// count always equals the item count after each add.
		folder.setCount(folder.getItems().size());
	}
}
