/*
 * Keeps a local table of the user's subscribed albums in step with the server and reports the list
 * to the listener. loadAlbums first dispatches whatever the local store already holds. It then
 * asks the server for changes since the saved "albumorder" sync time, and a reply with album ids
 * triggers a second request for those albums. Those albums are saved locally along with their
 * update counts from the first reply. Success and failure paths both reload the local store and
 * dispatch again, so the listener may be called several times per loadAlbums. Dispatch puts albums
 * with a positive end-time value first.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.AlbumOrderIncReq;
import Jjd.messagePush.vo.payservice.req.AlbumOrderReq;
import Jjd.messagePush.vo.payservice.resp.AlbumOrderIncResp;
import Jjd.messagePush.vo.payservice.resp.AlbumOrderResp;

import android.content.Context;

import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.contract.HistoryCallbacks;
import com.fenbenix.database.AlbumOrderDao;
import com.fenbenix.database.CacheController;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Album;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * 我订阅的专辑同步类
 */
public class AlbumOrderSyncer implements HistoryCallbacks.Result {
	private Context context;
	private CacheController prefs;
	private AlbumOrderDao albumDao;
	/**
	 * Replaced on each loadAlbums; callbacks from an earlier call report to the newest listener.
	 */
	private AlbumCallbacks.Result listener;

	private List<Album> updatedAlbums;
	private List<Album> unchangedAlbums;
	private long lastReqTime = 0;
	/**
	 * Update counts from the latest incremental reply; it is set before fetchAlbumDetails sends
	 * its request, and that request's reply reads it.
	 */
	private List<AlbumOrderIncResp.Result.ObjAlbumUpd> albumUpdates;

	public AlbumOrderSyncer(Context context) {
		this.context = context;
		this.albumDao = new AlbumOrderDao(context);
		this.prefs = CacheController.getInstance(context);
	}

	/**
	 * 同步数据
	 */
	@Override
	public void loadAlbums(final long userId, AlbumCallbacks.Result listener) {
		this.listener = listener;
		// 首先加载本地数据库的数据
		loadAndDispatchAlbums(userId);

		// The saved sync time must parse as a long; otherwise NumberFormatException leaves
		// loadAlbums after the first dispatch and no request is sent.
		lastReqTime = Long.parseLong(prefs.getUpdateTime("albumorder"));
		AlbumOrderIncReq req = new AlbumOrderIncReq.Builder().userId(userId).lastReqTime(lastReqTime).build();
		SessionManager.getInstance(this.context).sendBytes(-267128828, req.toByteArray(), new MessageCallback() {

			@Override
			public void onMessage(Frame frame) {
				// Frames of any other type are ignored, with no dispatch.
				if (frame.getMsgType() == -267128828) {
					// 请求成功
					try {
						AlbumOrderIncResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlbumOrderIncResp.class);
						if (resp.state == 200) {
							// 同步成功；保存最后同步时间
							prefs.setUpdateTime("albumorder", resp.result.lastReqTime);
							List<Long> albumIds = resp.result.albumIdArray;
							albumUpdates = resp.result.objAlbumUpd;
							// With no ids the detail fetch is skipped; with ids the reload below
							// still runs at once, before the detail reply arrives.
							if (albumIds.size() > 0) {
								// 再从服务器获取专辑对应的信息并存储到本地
								fetchAlbumDetails(userId, albumIds);
							}
						}
						// 重新加载一下本地数据库
						loadAndDispatchAlbums(userId);
					} catch (Exception ex) {
						// 同步失败
						loadAndDispatchAlbums(userId);
						ex.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int code) {
				// 同步失败
				loadAndDispatchAlbums(userId);
			}

			@Override
			public void onConnected() {

			}
		});

	}

	/**
	 * 更新音频个数 为0
	 */
	@Override
	public void clearUpdateCount(long userId, long albumId) {
		// Sets only the updateVoiceCount column of this user's album row, to the string "0".
		String[] keys = { "updateVoiceCount" };
		String[] values = { "0" };
		albumDao.updateOrder(userId, albumId, keys, values);
	}

	private void fetchAlbumDetails(final long userId, List<Long> albumIds) {
		AlbumOrderReq req = new AlbumOrderReq.Builder().userId(userId).albumIdArray(albumIds).build();

		SessionManager.getInstance(this.context).sendBytes(-267128827, req.toByteArray(), new MessageCallback() {

			@Override
			public void onMessage(Frame frame) {
				if (frame.getMsgType() == -267128827) {
					try {
						AlbumOrderResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlbumOrderResp.class);
						Logger2.debug("AlbumOrderResp=====" + resp, new Object[0]);
						if (resp.state == 200) {
							List<AlbumOrderResp.Result.ObjAlbum> objAlbum = resp.result.objAlbum;
							for (int i = 0; i < objAlbum.size(); i++) {
								Album album = new Album();
								// The owning user id is stored in the album's shareCount field.
								album.setShareCount(userId);
								album.setId(objAlbum.get(i).albumId);

								album.setAuthor(objAlbum.get(i).albumName);
								album.setBanner(objAlbum.get(i).albumDesc);
								album.setRank(objAlbum.get(i).voiceCount);
								album.setShareUrl("http://www.voicecdn.example/uploads/audio/voice_album/" + objAlbum.get(i).albumPic);
								album.setPlayCount(objAlbum.get(i).finishedStatus);
								album.setFinished(objAlbum.get(i).isOff);
								// The server's create time is kept in the price field.
								album.setPrice(objAlbum.get(i).createTime);
								// The scan covers every update entry, so if several match, the
								// last one wins; with no match, the update count stays unset.
								for (int j = 0; j < albumUpdates.size(); j++) {
									if (objAlbum.get(i).albumId.longValue() == albumUpdates.get(j).albumId.longValue()) {
										album.setUpdateCount(albumUpdates.get(j).updCount);
									}
								}
								albumDao.saveAlbum(album);
							}
							// 同步成功；重新加载一下本地数据库
							loadAndDispatchAlbums(userId);
						}
					} catch (Exception e) {
						// 同步失败
						loadAndDispatchAlbums(userId);
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int code) {
				// 同步失败
				loadAndDispatchAlbums(userId);
			}

			@Override
			public void onConnected() {
				
			}
		});
	}

	/**
	 * 加载本地数据库
	 */
	private void loadAndDispatchAlbums(long userId) {
		// The user id is passed to the store as a decimal string.
		List<Album> albums = albumDao.getAlbums(userId + "");
		dispatchAlbums(albums);
	}

	/**
	 * 更新显示
	 */
	private void dispatchAlbums(List<Album> albums) {
		this.updatedAlbums = new ArrayList<Album>();
		this.unchangedAlbums = new ArrayList<Album>();

		// 有更新的专辑排在前面
		for (int i = 0; i < albums.size(); i++) {
			// Every dispatched album gets begin time 2, overwriting what the store returned.
			albums.get(i).setBeginTime(2);
			// A positive end time marks an album as updated. For end times 0, 3, 0, 1 the order
			// becomes second, fourth, first, third, with relative order kept inside each group.
			if (albums.get(i).getEndTime() > 0) {
				this.updatedAlbums.add(albums.get(i));
			} else {
				this.unchangedAlbums.add(albums.get(i));
			}
		}
		// The list is reordered in place and the same instance is handed on; an empty list is
		// passed unchanged.
		if (albums.size() > 0) {
			albums.clear();
			albums.addAll(this.updatedAlbums);
			albums.addAll(this.unchangedAlbums);
		}

		this.listener.onResult(albums);
	}
}
