package com.fenbenix.image.loader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示选项，由 ImageLoader.buildOptions/createOptions 生成
 */
public class DisplayOptions {

	/**
	 * Package-private, so only ImageLoader in this package reads the wrapped UIL options.
	 */
	final DisplayImageOptions options;

	DisplayOptions(DisplayImageOptions options) {
		this.options = options;
	}

	/**
	 * 本地图片：只缓存在内存里
	 */
	public static DisplayOptions forLocalFile() {
		// Nothing is cached on disk, unlike ImageLoader's default options.
		return new DisplayOptions(new DisplayImageOptions.Builder().cacheInMemory(true).build());
	}
}
