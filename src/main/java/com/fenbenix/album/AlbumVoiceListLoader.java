/*
 * Loads one page of an album's audio list and converts the reply into Audio items for the
 * listener. It sends a paid-service request when checkFlag is 0 and a general album request
 * otherwise. The loader is its own MessageCallback, so both replies reach onMessage and are told
 * apart by message type. State carries across calls: the lastReqTime from the last non-empty reply
 * goes out with the next request. The same voices list and totalCount are reused for each page. An
 * item is marked as saved when the download store has a save path for its id.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.album.req.AlbumVoiceListReq;
import Jjd.messagePush.vo.album.resp.AlbumVoiceListResp;
import Jjd.messagePush.vo.payservice.req.PayAlbumVoiceListReq;
import Jjd.messagePush.vo.payservice.resp.PayAlbumVoiceListResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.GiftCallbacks;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表同步类
 */
public class AlbumVoiceListLoader implements GiftCallbacks.Request, MessageCallback {
	private Context context;
	private GiftCallbacks.Result listener;
	private Album album;
	/**
	 * Total from the last non-empty reply; an empty page leaves it unchanged.
	 */
	private long totalCount;
	/**
	 * Starts at 0 and changes only when a reply contains items.
	 */
	private long lastReqTime = 0;
	/**
	 * One list instance is handed to the listener every time and is cleared when the next reply is
	 * handled.
	 */
	private ArrayList<Audio> voices;
	private DownloadAudioDao downloadDao;

	public AlbumVoiceListLoader(Context context) {
		this.voices = new ArrayList<Audio>();
		this.context = context;
		this.downloadDao = new DownloadAudioDao(context);
	}

	@Override
	public void load(long userId, Album album, int page, int pagesize, long orderBy, int checkFlag, GiftCallbacks.Result listener) {
		this.listener = listener;
		this.album = album;
		// checkFlag 0 uses the paid request with the given userId and orderBy. Any other value
		// uses the current user's id and fixed "time"/"DESC" ordering, ignoring both parameters.
		if (checkFlag == 0) {
		 PayAlbumVoiceListReq req = new PayAlbumVoiceListReq.Builder().userId(userId).albumId(album.getId()).page(page)
				.pageSize(pagesize).lastReqTime(lastReqTime).orderBy(orderBy).build();
		 SessionManager.getInstance(this.context).sendBytes(-267128797, req.toByteArray(), this);
		
		} else {
			AlbumVoiceListReq req = new AlbumVoiceListReq.Builder().userId(AppApplication.currentUser.getUserId()).albumId(album.getId())
					.lastReqTime(lastReqTime).page(page).pageSize(pagesize).orderBy("time").order("DESC").build();
			SessionManager.getInstance(this.context).sendBytes(-267849721, req.toByteArray(), this);
		}
	}

	private void handleVoiceListResponse(Frame frame) {
		switch (frame.getMsgType()) {
		// 购买专辑 加载音频
		case -267128797:
			try {
				PayAlbumVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PayAlbumVoiceListResp.class);
				// For a non-200 paid reply the listener is not called and voices keep their
				// previous contents.
				if (resp.state == 200) {
					voices.clear();
					List<PayAlbumVoiceListResp.Result.ObjVoice> objVoice = resp.result.objVoice;
					// For an empty page, lastReqTime and totalCount keep their earlier values and
					// the listener gets an empty list with the old total.
					if (!objVoice.isEmpty() && objVoice.size() > 0) {
						this.lastReqTime = resp.result.lastReqTime;
						totalCount = resp.result.totalCount;
						for (PayAlbumVoiceListResp.Result.ObjVoice voice : objVoice) {
							Audio audio = new Audio();
							audio.setVoiceId(voice.voiceId);
							audio.setVoiceLength(voice.voiceLength);
							audio.setVoiceName(voice.voiceName);
							// Only the first picture is used; with none, the image stays unset.
							if (voice.voicePic != null && voice.voicePic.size() > 0) {
								audio.setAudioImage(AppUtils.toImageUrl(voice.voicePic.get(0)));
							}
							audio.setVoicePath(AppUtils.toAudioUrl(voice.voicePath));
							audio.setReleaseTime(voice.releaseTime);
							audio.setPlayCount(voice.playCount);
							audio.setFree(voice.isFree);
							// When the album's length value equals the current user's nonzero id,
							// every item counts as ordered. For example, length 42 and current
							// user 42 give ordered true whatever isOrder says.
							if (album.getLength() == AppApplication.currentUser.getUserId() && AppApplication.currentUser.getUserId() != 0) {
								audio.setOrder(true);
							} else {
								audio.setOrder(voice.isOrder);
							}
							audio.setVoicePrice(AppUtils.formatDecimal(voice.voicePrice));
							audio.setPublic(true);
							audio.setVoiceSize(voice.voiceSize);
							// 使用shareCount 字段 当作 ablumId
							audio.setShareCount(album.getId());
							// The item's user id is taken from the album's length value.
							audio.setUserId(album.getLength());
							// 标明是添加的购买的records
							audio.setPopularity(1);
							// Any non-null save path in the download store marks the item as
							// already downloaded.
							if (downloadDao.getSavePath((int)audio.getVoiceId()) != null) {
								audio.setDownloadSaved(true);
							} else {
								audio.setDownloadSaved(false);
							}
							voices.add(audio);
						}
					}

					// The listener is called only for state 200.
					listener.onResult(voices, totalCount);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		// 免费专辑加载音频
		case -267849721:
			try {
				AlbumVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlbumVoiceListResp.class);
				// The general reply has no state check; the list is cleared for any reply that
				// decodes.
				voices.clear();
				List<AlbumVoiceListResp.ObjVoice> objVoice = resp.result.objVoice;
				if (!objVoice.isEmpty() && objVoice.size() > 0) {
					this.lastReqTime = resp.result.lastReqTime;
					totalCount = resp.result.totalCount;
					for (AlbumVoiceListResp.ObjVoice voice : objVoice) {
						Audio audio = new Audio();
						audio.setUserId(voice.userId);
						audio.setNickname(voice.nickname);
						audio.setAvatar(AppUtils.toImageUrl(voice.avatar));
						audio.setVoiceId(voice.voiceId);
						// Every item from this path gets the fixed category
						// "AlbumDetailsActivity".
						audio.setCategory("AlbumDetailsActivity");
						audio.setVoiceLength(voice.voiceLength);
						audio.setVoiceName(voice.voiceName);
						audio.setVoicePath(AppUtils.toAudioUrl(voice.voicePath));
						audio.setVoiceSize(voice.voiceSize);
						audio.setReleaseTime(voice.releaseTime);
						audio.setPlayCount(voice.playCount);
						// 使用 shareCount 字段 存放 albumId
						audio.setShareCount(voice.albumId);
						audio.setLevel(voice.level);
						audio.setPublic(true);
						if (voice.voicePic != null && voice.voicePic.size() > 0) {
							audio.setAudioImage("" + AppUtils.toImageUrl(voice.voicePic.get(0)));
						}
						if (downloadDao.getSavePath((int)audio.getVoiceId()) != null) {
							audio.setDownloadSaved(true);
						} else {
							audio.setDownloadSaved(false);
						}
						voices.add(audio);
					}
				}
				listener.onResult(voices, totalCount);
			} catch (Exception ex) {
				// Exceptions are only printed; the listener is not told.
				ex.printStackTrace();
			}
			break;
		// Frames of other message types are ignored.
		default:
			break;
		}
	}

	@Override
	public void release() {

	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onMessage(Frame frame) {
		handleVoiceListResponse(frame);
	}

	@Override
	public void onError(int i) {
		String detailMessage = "";
		// Only codes 503, 504 and 501 get a localized message; other codes pass on with an empty
		// one.
		if (i == 503) {
			detailMessage = context.getResources().getString(R.string.overTime);
		}
		if (i == 504) {
			detailMessage = context.getResources().getString(R.string.noNetwork);
		}
		if (i == 501) {
			detailMessage = context.getResources().getString(R.string.connectFail);
		}
		listener.onError(i, detailMessage);
	}

}
