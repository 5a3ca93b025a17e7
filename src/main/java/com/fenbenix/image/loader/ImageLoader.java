package com.fenbenix.image.loader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载：Universal Image Loader 的一层包装，加上按默认图生成显示选项和带默认图显示的方法。
 * 实际加载的是 UIL 的单例，由 AppApplication.initImageLoader 初始化。
 */
public class ImageLoader {

	private static ImageLoader instance;

	private final com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	/**
	 * The defaults cache in memory and on disk but set no placeholder image.
	 */
	private final DisplayOptions defaultOptions = new DisplayOptions(cached().build());

	/**
	 * Synchronized so that concurrent first calls create only one wrapper.
	 */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * 加载中、地址为空和加载失败时都显示默认图
	 * @param defaultRes 默认图资源id
	 */
	public DisplayOptions buildOptions(int defaultRes) {
		return new DisplayOptions(cached().showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes).build());
	}

	/**
	 * Same as buildOptions. Each call builds a new options object.
	 */
	public DisplayOptions createOptions(int defaultRes) {
		return buildOptions(defaultRes);
	}

	public void displayImage(String uri, ImageView imageView) {
		displayImage(uri, imageView, defaultOptions);
	}

	public void displayImage(String uri, ImageView imageView, int defaultRes) {
		// Builds new options on every call. Reuse a buildOptions result in lists.
		displayImage(uri, imageView, buildOptions(defaultRes));
	}

	public void displayImage(String uri, ImageView imageView, DisplayOptions options) {
		loader.displayImage(uri, imageView, options.options);
	}

	public void displayImage(String uri, ImageView imageView, DisplayOptions options, ImageLoadingListener listener) {
		loader.displayImage(uri, imageView, options.options, listener);
	}

	/**
	 * Same as displayImage with a default image.
	 */
	public void displayImageWithDefault(String uri, ImageView imageView, int defaultRes) {
		displayImage(uri, imageView, defaultRes);
	}

	/**
	 * Same as displayImage with options.
	 */
	public void displayImageWithOptions(String uri, ImageView imageView, DisplayOptions options) {
		displayImage(uri, imageView, options);
	}

	/**
	 * Same as displayImage with the default options.
	 */
	public void display(String uri, ImageView imageView) {
		displayImage(uri, imageView);
	}

	public void display(String uri, ImageView imageView, int defaultRes) {
		displayImage(uri, imageView, defaultRes);
	}

	/**
	 * 按指定尺寸解码后显示
	 */
	public void display(String uri, ImageView imageView, ImageSize targetSize, DisplayOptions options) {
		// Decodes to targetSize and passes no listeners.
		loader.displayImage(uri, new ImageViewAware(imageView), options.options, targetSize, null, null);
	}

	/**
	 * Displays into the view with the default options, the same as displayImage.
	 */
	public void loadImage(String uri, ImageView imageView) {
		displayImage(uri, imageView);
	}

	public void loadImage(String uri, ImageSize targetSize, ImageLoadingListener listener) {
		// Loads without a view, so the result arrives only through listener.
		loader.loadImage(uri, targetSize, defaultOptions.options, listener);
	}

	/**
	 * Returns a new builder each time, so adding placeholders never changes the shared defaults.
	 */
	private static DisplayImageOptions.Builder cached() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
	}
}
