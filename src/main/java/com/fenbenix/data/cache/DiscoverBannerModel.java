/*
 * Loads discover banners for a SettingsView, showing a cached reply first and then asking the
 * server. load creates the BlobCacheDao lazily and calls loadData. Offline, loadData parses the
 * cached blob or falls back to five built-in banners. Online, it parses any cached blob and then
 * sends a request. Each reply of the matching type is mapped to DownloadTask2 items for
 * view.onBannersLoaded. Only replies with state 200 are written back to the cache, keyed by that
 * same message type.
 */
package com.fenbenix.data.cache;

import Jjd.messagePush.vo.discover.req.BannerReq;
import Jjd.messagePush.vo.discover.resp.BannerResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.presenter3.SettingsView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBannerModel {
	
	private ArrayList<DownloadTask2> banners;
	private SettingsView view;
	private BlobCacheDao cache;
	private Context context;
	/**
	 * Set once a cached blob is parsed and never reset; after that, an empty banner list no longer
	 * triggers the built-in defaults.
	 */
	private boolean fromCache;


	public DiscoverBannerModel(SettingsView view, Context context) {
		this.view = view;
		this.context = context;
	}

	/**
	 * The cache exists only after this call, so saveCache stores nothing before load has run.
	 */
	public void load(long lastReqTime) {

		if (cache == null) {
			cache = new BlobCacheDao(context);
		}
		loadData(lastReqTime);
	}

	private void loadData(long lastReqTime) {
		// Offline with no cached blob, the built-in banners are shown instead.
		if (!NetworkUtil2.isNetworkAvailable(AppApplication.context)) {
			// 没有网络 加载缓存
			byte[] bytes = cache
					.getBlob(-268242939, 0);
			if (bytes != null) {
				fromCache = true;
				parseResponse(bytes);
			}else{
				loadDefaultBanners();
			}
		} else {
			// With a cache hit, onBannersLoaded can fire twice: once for the cached copy and once
			// for the server reply.
			if (cache != null) {
				// 如果网络连接成功并且存在缓存 则优先取缓存数据
				byte[] bytes = cache
						.getBlob(-268242939, 0);
				if (bytes != null) {
					fromCache = true;
					parseResponse(bytes);
				}

			}
			requestFromNetwork(lastReqTime);
		}
	}

	public void requestFromNetwork(long lastReqTime) {
		// The lastReqTime argument is sent as bannerType, and the login type is fixed at 2.
		BannerReq req = new BannerReq.Builder()
				.userId(AppApplication.currentUser.getId()).loginType(2l)
				.bannerType(lastReqTime).build();
		SessionManager.getInstance(context).sendBytes(
				-268242939, req.toByteArray(),
				new MessageCallback() {
					@Override
					public void onConnected() {

					}

					@Override
					public void onMessage(Frame frame) {

						int msgType = frame.getMsgType();
						if (msgType == -268242939) {
							parseResponse(frame.getMsg());
							// isStateOk decodes the bytes a second time; a reply that fails to
							// decode or has another state is not saved, so the cached copy stays.
							if (isStateOk(frame.getMsg())) {
								saveCache(frame.getMsg(), 0);
							}
						}
					}

					@Override
					public void onError3(int error) {
						if (view != null) {
							view.onBannerError(error);
						}
					}
				});
	}

	private boolean isStateOk(byte[] data) {
		try {
			return data != null && PushHandler.getInstance().wire
					.parseFrom(data, BannerResp.class).state == 200;
		} catch (Exception e) {
			return false;
		}
	}

	private void parseResponse(byte[] data) {
		if (data != null) {
			try {
				BannerResp resp = PushHandler.getInstance().wire
						.parseFrom(data, BannerResp.class);
				// Replies with any state other than 200 produce no callback at all.
				if (resp.state == 200) {
					List<BannerResp.ObjBanner> list = resp.result.objBanner;
					Log.d("FindOneCacheModel", "list.size():" + list.size());
					banners = new ArrayList<DownloadTask2>();
					for (int i = 0; i < list.size(); i++) {
						DownloadTask2 task = new DownloadTask2();
						task.setName(AppUtils.toImageUrl(list.get(i).bannerPic));
						task.setId(list.get(i).bannerType);
						task.setDuration(list.get(i).relId);
						task.setUrl(list.get(i).bannerUrl);
						// bannerId may be null, in which case setTime is skipped.
						if (list.get(i).bannerId != null) {
							task.setTime(list.get(i).bannerId);
						}
						banners.add(task);
					}
					if (banners != null && banners.size() > 0) {
						view.onBannersLoaded(banners, false);
					} else {
						// An empty list falls back to the defaults only if no cached blob was
						// parsed; after a cache hit, the view keeps what it already shows.
						if(!fromCache){
							loadDefaultBanners();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds five fixed banners from bundled image paths, filling the same setters that
	 * parseResponse uses: image URL in name, banner type in id, relation value in duration.
	 */
	private void loadDefaultBanners() {
		banners = new ArrayList<DownloadTask2>();
		DownloadTask2 task1 = new DownloadTask2();
		task1.setName(AppUtils.toImageUrl("uploads/images/banners/38e64c0c14112774915f6787d4537e15.jpeg"));
		task1.setId(0);
		task1.setDuration(51405);
		DownloadTask2 task2 = new DownloadTask2();
		task2.setName(AppUtils.toImageUrl("uploads/images/banners/018e5f2ac0227b4fa68e15b4ab07f26e.jpeg"));
		task2.setId(0);
		task2.setDuration(36759);
		DownloadTask2 task3 = new DownloadTask2();
		task3.setName(AppUtils.toImageUrl("uploads/images/banners/6c5152cd11fdc49416872c234e1dc2fa.jpeg"));
		task3.setId(0);
		task3.setDuration(51397);
		DownloadTask2 task4 = new DownloadTask2();
		task4.setName(AppUtils.toImageUrl("uploads/images/banners/9319ea308789004ec2ccc8c7cfe6cca8.jpeg"));
		task4.setId(0);
		task4.setDuration(32820);
		DownloadTask2 task5 = new DownloadTask2();
		task5.setName(AppUtils.toImageUrl("uploads/images/banners/bd11539bca27d257a736a2e1012b22c5.jpeg"));
		task5.setId(3);
		task5.setDuration(16446);
		banners.add(task1);
		banners.add(task2);
		banners.add(task3);
		banners.add(task4);
		banners.add(task5);
		view.onBannersLoaded(banners, false);
	}

	public void saveCache(byte[] bytes, int type) {
		// Only types 0 and 1 are stored, and both write the single entry under key 0 that loadData
		// reads back.
		if (type == 1 || type == 0) {
			if (cache != null) {
				cache.saveBlob(-268242939, bytes,
						System.currentTimeMillis(), 0);
			}
		}
	}

}
