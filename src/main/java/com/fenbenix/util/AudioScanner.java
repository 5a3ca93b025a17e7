/*
 * Collects audio file paths under a directory on a background thread and passes them to
 * MediaScannerConnection.scanFile. It sends message 222 to the handler once every path has been
 * reported back, or at once when none were found. The volatile running flag is shared between the
 * caller and the worker: stop clears it and the walk checks it at every entry. A stop before
 * scanning starts means no message is sent at all.
 */
package com.fenbenix.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 扫描存储卡上的音频文件,交给系统媒体库登记,完成后向 handler 发送消息 222
 */
public class AudioScanner {
	private Context context;
	private Handler handler;
	private volatile boolean running;

	public AudioScanner(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * @param recursive 是否扫描子目录
	 */
	public void scan(final String dirPath, final boolean recursive) {
		running = true;
		new Thread() {
			@Override
			public void run() {
				List<String> paths = new ArrayList<String>();
				collect(new File(dirPath), recursive, paths);
				if (!running) return;
				if (paths.isEmpty()) {
					handler.sendEmptyMessage(222);
					return;
				}
				// Counts down once per completed path, and only the callback that brings it to 0
				// sends the message. With 3 paths, for example, the third completion sends 222,
				// whichever thread it arrives on.
				final AtomicInteger remaining = new AtomicInteger(paths.size());
				MediaScannerConnection.scanFile(context, paths.toArray(new String[paths.size()]), null, new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						if (remaining.decrementAndGet() == 0) handler.sendEmptyMessage(222);
					}
				});
			}
		}.start();
	}

	private void collect(File dir, boolean recursive, List<String> paths) {
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a readable directory. A bad dirPath
		// therefore yields an empty list and an immediate 222.
		if (files == null) return;
		for (File file : files) {
			if (!running) return;
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				// Hidden subdirectories are skipped, but hidden files with a matching extension
				// are still collected. Lowercasing the name lets .MP3 match as well.
				if (recursive && !name.startsWith(".")) collect(file, true, paths);
			} else if (name.endsWith(".mp3") || name.endsWith(".wav") || name.endsWith(".amr")) {
				paths.add(file.getAbsolutePath());
			}
		}
	}

	public void stop() {
		running = false;
	}
}
