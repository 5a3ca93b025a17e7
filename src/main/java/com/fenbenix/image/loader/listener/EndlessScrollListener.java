package com.fenbenix.image.loader.listener;

import com.fenbenix.image.loader.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * 列表滚动（或快速滑动）时暂停加载图片，停下后继续
 */
public class EndlessScrollListener extends PauseOnScrollListener {

	/**
	 * pauseOnScroll and pauseOnFling choose which scroll states pause loading.
	 */
	public EndlessScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		// 包装的 ImageLoader 用的就是 UIL 的单例
		super(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), pauseOnScroll, pauseOnFling);
	}
}
