/*
 * Loads the hot anchor list for a SettingsView, showing a cached reply first and then asking the
 * server. load creates the BlobCacheDao lazily and calls loadData, which parses any cached blob
 * and, when online, sends a request. Each reply of the matching type is parsed and saved only if
 * its state is 200. parseResponse keeps only users with a positive level, marks those listed in
 * AppUtils.liveUserIds, and passes the list to view.onHotAnchorsLoaded. There is no built-in
 * fallback, so offline with no cache the view gets nothing.
 */
package com.fenbenix.data.cache;

import Jjd.messagePush.vo.discover.req.HwAppHotAnchorListReq;
import Jjd.messagePush.vo.discover.resp.HwAppHotAnchorListResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.presenter3.SettingsView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotAnchorModel {

	private ArrayList<SongDetail> hotAnchors;
	private Context context;
	private BlobCacheDao cache;
	private SettingsView view;

	public DiscoverHotAnchorModel(SettingsView view, Context context) {
		this.view = view;
		this.context = context;
	}

	/**
	 * The int time is widened to long when the request is built.
	 */
	public void load(int lastReqTime) {

		if (cache == null) {
			cache = new BlobCacheDao(context);
		}
		loadData(lastReqTime);
	}

	private void loadData(int lastReqTime) {
		if (!NetworkUtil2.isNetworkAvailable(AppApplication.context)) {
			Log.d("FindFourCaheModel", "没网");
			byte[] bytes = cache
					.getBlob(-268242910, 0);
			if (bytes != null) {
				parseResponse(bytes);
			}
		} else {
			if (cache != null) {
				// 如果网络连接成功并且存在缓存 则优先取缓存数据
				byte[] bytes = cache
						.getBlob(-268242910, 0);
				if (bytes != null) {
					Log.d("FindFourCaheModel", "有网拿缓存");
					parseResponse(bytes);
				}
			}
			
			Log.d("FindFourCaheModel", "有网拿数据");
			requestFromNetwork(lastReqTime);
		}
	}

	public void requestFromNetwork(int lastReqTime) {
		// Requests page 1 with up to 50 users.
		HwAppHotAnchorListReq req = new HwAppHotAnchorListReq.Builder()
				.userId(AppApplication.currentUser.getId())
				.lastReqTime((long) lastReqTime)
				.page(1).pageSize(50)
				.build();
		
		SessionManager.getInstance(context).sendBytes(
				-268242910, req.toByteArray(),
				new MessageCallback() {
					@Override
					public void onConnected() {

					}

					@Override
					public void onMessage(Frame frame) {

						int msgType = frame.getMsgType();
						if (msgType == -268242910) {
							parseResponse(frame.getMsg());
							// The cache is written only after parsing, and only when the reply
							// parses with state 200, so a rejected reply keeps the cached copy.
							if (isAcceptedResponse(frame.getMsg())) {
								saveCache(frame.getMsg(), 0);
							}
						}
					}

					@Override
					public void onError3(int error) {
						if (view != null) {
							view.onHotAnchorError(error);
						}
					}
				});
	}

	/**
	 * Decodes the bytes again; any exception, including a null input, counts as not accepted.
	 */
	private boolean isAcceptedResponse(byte[] data) {
		try {
			HwAppHotAnchorListResp resp = PushHandler
					.getInstance().wire.parseFrom(data,
							HwAppHotAnchorListResp.class);
			return resp.state == 200;
		} catch (Exception e) {
			return false;
		}
	}

	public void parseResponse(byte[] data) {
		// Public and without a null check, so bad or null input only ends in a printed exception
		// and no callback.
		try {

			HwAppHotAnchorListResp resp = PushHandler
					.getInstance().wire.parseFrom(data,
							HwAppHotAnchorListResp.class);
			if (resp.state == 200) {
				List<HwAppHotAnchorListResp.ObjUser> objUser = resp.result.objUser;
				hotAnchors = new ArrayList<SongDetail>();
				if (hotAnchors.size() > 0) {
					hotAnchors.clear();
				}
				for (int i = 0; i < objUser.size(); i++) {
					// Users with level 0 or lower are skipped entirely, so the delivered list can
					// be shorter than objUser.
					SongDetail song = new SongDetail();
					//判断加V用户等级是否为0
					if (objUser.get(i).level > 0) {
						// 和本地数据比对
						song.setLastPosition(-1);
						// lastPosition stays -1 unless the user id equals an entry in liveUserIds,
						// which sets it to 0. For example, with ids [7, 9], user 9 gets 0 and user
						// 8 keeps -1.
						if (AppUtils.liveUserIds != null && !AppUtils.liveUserIds.isEmpty()) {
							for (int j = 0; j < AppUtils.liveUserIds.size(); j++) {
								if (AppUtils.liveUserIds.get(j).equals(
										objUser.get(i).userId)) {
									song.setLastPosition(0);
								}
							}
						}
						// Avatar URL goes into subtitle, nickname into title, level into bitrate,
						// follow state into hidden, and signature into hash.
						song.setId(objUser.get(i).userId);
						song.setSubtitle(AppUtils.toImageUrl(objUser.get(i).avatar));
						song.setTitle(objUser.get(i).nickname);
						song.setBitrate(objUser.get(i).level);
						song.setHidden(objUser.get(i).followState);
						song.setHash(objUser.get(i).signature);
						hotAnchors.add(song);
					}

				}
				// Called even when every user was filtered out, with an empty list.
				view.onHotAnchorsLoaded(hotAnchors, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveCache(byte[] bytes, int type) {
		// Only types 0 and 1 are stored, both into the single entry under key 0 that loadData
		// reads.
		if (type == 1 || type == 0) {
			if (cache != null) {
				cache.saveBlob(-268242910, bytes,
						System.currentTimeMillis(), 0);
			}
		}
	}

}
