/*
 * Loads pages of radio news over the push session and turns each accepted reply into a
 * DynamicStats list of Audio items for the ResourceCallbacks.Result given to load. load stores the
 * user, page and callback, and then fetchNews chooses between the cached blob and a network
 * request. parseNews builds the result and also advances the shared lastReqTime that the next page
 * request sends. saveCache writes one blob, keyed by the request's message type, which is read
 * back for offline and first-page loads.
 */
package com.fenbenix.feed;

import Jjd.messagePush.vo.mainpage.req.RadioNewsReq;
import Jjd.messagePush.vo.mainpage.resp.RadioNewsResp;

import android.content.Context;

import com.fenbenix.contract.ResourceCallbacks;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Audio;
import com.fenbenix.model.DynamicStats;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioNewsPresenter implements ResourceCallbacks.Request {

	private long userId;
	private int page;
	private ResourceCallbacks.Result callback;
	
	/**
	 * Paging cursor: reset to 0 for page 1, replaced by each accepted reply's lastReqTime, and
	 * sent with the next request.
	 */
	private long lastReqTime = 0;
	private DynamicStats newsList;
	private BlobCacheDao cache;
	private Context context;
	
	public RadioNewsPresenter(Context context) {
		this.context = context;
	}
	
	@Override
	public void load(long userId, int page, ResourceCallbacks.Result callback) {
		// The reply handler reads callback and page from these fields when the reply arrives, not
		// when the request is sent, so a later load before the reply changes where the result goes
		// and whether it is cached.
		this.callback = callback;
		this.userId = userId;
		this.page = page;

		// The cache is created lazily on the first load, and fetchNews reads from it.
		if (cache == null) {
			cache = new BlobCacheDao(context);
		}
		
		if (page == 1) {
			// clean the last time.
			lastReqTime = 0;
		}
		
		fetchNews(lastReqTime);
	}
	
	private void fetchNews(long lastReqTime) {
		// When offline, only the cached blob is shown, whatever the page, and no request is sent;
		// with no cached blob the callback hears nothing.
		if (!NetworkUtil2.isNetworkAvailable(context)) {
			byte[] bytes = cache.getBlob(-268177386, 0);
			if (bytes != null) {
				parseNews(bytes);
			}
		} else {
			// When online on page 1 or below, the cached blob is delivered first and the network
			// reply follows, so the callback can get onResult twice.
			if (page <= 1 && cache != null) {
				byte[] bytes = cache.getBlob(-268177386, 0);
				if (bytes != null) {
					parseNews(bytes);
				}
			}
			// Parsing the cached blob overwrites the lastReqTime field, but the request uses the
			// parameter captured before that, for example 0 on page 1.
			requestNews(lastReqTime);
		}
	}
	
	public void requestNews(long lastReqTime) {
		// Page size is fixed at 20 and udpMarkTime at 0.
		RadioNewsReq req = new RadioNewsReq.Builder()
		.userId(this.userId)
		.page(this.page)
		.pageSize(20)
		.lastReqTime(lastReqTime)
		.udpMarkTime(0L)
		.build();
		SessionManager.getInstance(context).sendBytes(-268177386, req.toByteArray(), new MessageCallback() {
			
			@Override
			public void onMessage(Frame frame) {
				int msgType = frame.getMsgType();
				// Frames of other message types are ignored.
				if (msgType == -268177386) {
					// Only an accepted page 1 is cached, matching the one blob key read back on an
					// offline or first-page load.
					if (parseNews(frame.getMsg()) && page == 1) {
						// cache only the first page.
						saveCache(frame.getMsg(), 0);
					}
				}
			}
			
			@Override
			public void onError(int error) {
				if (callback != null) {
					// The numeric error code is turned into a string for the callback.
					callback.onError(error + "");
				}
			}

			@Override
			public void onConnected() {}
		});
	}
	
	
	/** 解析音电台新闻列表 */
	public boolean parseNews(byte[] msg) {
		// Returns true only when decoding succeeds with state 200 and mapping completes; any
		// exception is printed and gives false.
		try {
			RadioNewsResp news = PushHandler.getInstance().wire.parseFrom(msg, RadioNewsResp.class);
			if (news.state == 200) {	
				// The cursor is updated before the items are mapped, so the next request uses it
				// even if mapping later throws.
				lastReqTime = news.result.lastReqTime;
				List<RadioNewsResp.ObjNews> objNews = news.result.objNews;
				// A fresh DynamicStats is built each time, so each result carries only this
				// reply's items and earlier pages are not merged in.
				newsList = new DynamicStats();
				List<Audio> audios = new ArrayList<Audio>();
				
				for (int i = 0; i < objNews.size(); i++) {
					Audio audio = new Audio();
					audio.setUserId(objNews.get(i).userId);
					audio.setNickname(objNews.get(i).nickname);
					audio.setAvatar(AppUtils.toImageUrl(objNews.get(i).avatar));
					audio.setPublic(true);
					audio.setLevel(objNews.get(i).level);
					audio.setVoiceId(objNews.get(i).voiceId);
					audio.setVoiceName(objNews.get(i).voiceName);
					audio.setVoiceDesc(objNews.get(i).voiceDesc);
					audio.setVoiceLength(objNews.get(i).voiceLength);
					audio.setVoiceSize(objNews.get(i).voiceSize);
					// Picture lists are set only when non-empty; otherwise the Audio keeps its
					// default.
					if(objNews.get(i).voicePic.size() > 0) {
						List<String> images = new ArrayList<String>();
						for (int j = 0; j < objNews.get(i).voicePic.size(); j++) {
							images.add(AppUtils.toImageUrl(objNews.get(i).voicePic.get(j)));
						}
						audio.setSmallPics(images);
					}
					
					if(objNews.get(i).largeVoicePic.size() > 0) {
						List<String> lPics = new ArrayList<String>();
						for (int j = 0; j < objNews.get(i).largeVoicePic.size(); j++) {
							lPics.add(AppUtils.toImageUrl(objNews.get(i).largeVoicePic.get(j)));
						}
						audio.setLargePic(lPics);;
					}
					audio.setVoicePath(AppUtils.toAudioUrl(objNews.get(i).voicePath));
					audio.setPlayCount(objNews.get(i).playCount);
					audio.setLikeCount(objNews.get(i).likeCount);
					audio.setCommentCount(objNews.get(i).commentCount);
					audio.setForwardCount(objNews.get(i).forwardCount);
					audio.setRecommended(objNews.get(i).likeState);
					audio.setReleaseTime(objNews.get(i).releaseTime);
					// Missing forward fields become 0 or an empty string, and forwardAvatar is
					// converted to a URL only when present.
					audio.setForwardUserId(objNews.get(i).forwardUserId == null ? 0 : objNews.get(i).forwardUserId);
					audio.setForwardNickname(objNews.get(i).forwardNickname == null ? "" : objNews.get(i).forwardNickname);
					audio.setForwardAvatar(objNews.get(i).forwardAvatar == null ? "" : AppUtils.toImageUrl(objNews.get(i).forwardAvatar));
					audio.setForwardLevel(objNews.get(i).forwardLevel == null ? 0 : objNews.get(i).forwardLevel);
					audio.setForwardComment(objNews.get(i).forwardComment == null ? "" : objNews.get(i).forwardComment);
					// Price 2 is the default and 1 marks a user listed in AppUtils.liveUserIds.
					audio.setPrice(2);
					if (AppUtils.liveUserIds != null && !AppUtils.liveUserIds.isEmpty()) {
						// The loop does not stop at a match; repeated matches set the same price.
						for(int j = 0; j < AppUtils.liveUserIds.size(); j++){
							if (AppUtils.liveUserIds.get(j).equals(objNews.get(i).userId)) {
								audio.setPrice(1);
							}
						}
					}
					audios.add(audio);
				}
				
				newsList.setAudios(audios);
				newsList.setLastReqTime(lastReqTime);
				newsList.setUpdateCount(news.result.updCount);
				if (this.callback != null) {
					callback.onResult(newsList);
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}	
	
	public void saveCache(byte[] msg, int req) {
		// Only req 0 or 1 writes, storing the blob with the current time under the request's
		// message type.
		if ((req == 1 || req == 0) && cache != null) {
			cache.saveBlob(-268177386, msg, System.currentTimeMillis(), 0);
		}
	}
}
