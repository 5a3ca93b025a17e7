/*
 * Pages through either the users who liked an audio or the subscribers of an album, sending one
 * request per load call over the push session. Each load advances page before sending, so the
 * first call asks for page 1, and the request carries the lastReqTime from the last accepted
 * reply. Replies are mapped onto SongDetail rows and appended to one growing list. The whole list
 * then goes to VoiceListListener.onUserList together with the page and the total page count.
 */
package com.fenbenix.feed;

import Jjd.messagePush.vo.album.req.MoreSubscriberReq;
import Jjd.messagePush.vo.album.resp.MoreSubscriberResp;
import Jjd.messagePush.vo.voice.req.LikedUserListReq;
import Jjd.messagePush.vo.voice.resp.LikedUserListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.presenter2.VoiceListListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SubscriberListPresenter {

	private VoiceListListener listener;
	
	/**
	 * Accumulates rows across all pages and both request kinds; no method here clears it or resets
	 * page or lastReqTime.
	 */
	private List<SongDetail> subscribers = new ArrayList<SongDetail>();
	private int page = 0;
	private long lastReqTime = 0;
	private int pageSize = 30;
	private long pageCount = 0;
	private Context context;
		
	public SubscriberListPresenter(VoiceListListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	public void load(Audio audio, Album album) {
		// Incremented before the request is built, so the first call sends 1 and the second sends
		// 2; it advances even when the request fails.
		page++;
		// audio takes precedence; album is read only when audio is null and must then be non-null.
		if (audio != null) {
			LikedUserListReq req = new LikedUserListReq.Builder()
			.userId(AppApplication.currentUser.getUserId())
			.lastReqTime(lastReqTime)
			.page(page)
			.pageSize(pageSize)
			.voiceId(audio.getVoiceId())
			.voiceType(audio.getVoiceType())
			.build();
			SessionManager.getInstance(context).sendBytes(-268046335, req.toByteArray(), new MessageCallback() {
				
				@Override
				public void onMessage(Frame frame) {
					// 解析所有点赞的用户
					parseLikedUsers(frame);						
				}
				
				@Override
				public void onError3(int error) {}

				@Override
				public void onConnected() {}
			});
		} else {
			MoreSubscriberReq req = new MoreSubscriberReq.Builder()
			.userId(AppApplication.currentUser.getUserId())
			.albumId(album.getId())
			.lastReqTime(lastReqTime)
			.page(page)
			.pageSize(pageSize)			
			.build();
			SessionManager.getInstance(context).sendBytes(-267849706, req.toByteArray(), new MessageCallback() {
				
				@Override
				public void onMessage(Frame frame) {
					parseSubscribers(frame);						
				}
				
				@Override
				public void onError3(int error) {
					// Subscriber-list errors reach the listener as a numeric status.
					listener.onStatus(error);
				}

				@Override
				public void onConnected() {}
			});
		}
	}
	
	/** 解析所有点赞的用户 */
	private void parseLikedUsers(Frame frame) {
		// Null frames and frames of other message types are ignored.
		if (frame != null && frame.getMsgType() == -268046335) {
			LikedUserListResp models;
			try {
				models = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LikedUserListResp.class);
				if (models.state == 200 && models.result != null) {
					// The cursor and page count are stored before rows are built; the next load
					// sends this cursor.
					lastReqTime = models.result.lastReqTime;	
					pageCount = models.result.pageCount;
					List<LikedUserListResp.ObjUser> objUser = models.result.objUser;
					if (objUser != null && !objUser.isEmpty()) {
						for (int i = 0; i < objUser.size(); i++) {
							SongDetail subscriber = new SongDetail();
							subscriber.setId(objUser.get(i).userId);
							subscriber.setSubtitle(AppUtils.toImageUrl(objUser.get(i).avatar));
							subscriber.setTitle(objUser.get(i).nickname);
							subscriber.setBitrate(objUser.get(i).level);
							subscriber.setSize(objUser.get(i).followCount); // 关注的数量
							subscriber.setEndTime(objUser.get(i).voiceCount); // 音频个数
							// rank also gets followCount, so size and rank hold the same value.
							subscriber.setRank(objUser.get(i).followCount);
							subscriber.setHash(objUser.get(i).signature); // 签名
							// Level 0 puts friendState into count; any other level puts
							// followState into hidden, and the other field keeps its default.
							if (objUser.get(i).level == 0) {
								subscriber.setCount(objUser.get(i).friendState);
							} else {
								subscriber.setHidden(objUser.get(i).followState);
							}
							subscribers.add(subscriber);
						}
						// Called only when this page has rows, so an empty page produces no
						// callback; pageCount is narrowed from long to int.
						listener.onUserList(subscribers, page, (int) pageCount);
					}
				}
			} catch (Exception e) {
				// Any exception is printed and the listener is not told.
				e.printStackTrace();
			}
		}
	}	
	
	/** 解析订阅用户列表 */
	private void parseSubscribers(Frame frame) {
		if (frame != null && frame.getMsgType() == -267849706) {
			MoreSubscriberResp models;
			try {
				// Uses the same mapping as liked users, minus the follow count, voice count and
				// rank.
				models = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), MoreSubscriberResp.class);
				if (models.state == 200) {
					lastReqTime = models.result.lastReqTime;	
					pageCount = models.result.pageCount;
					List<MoreSubscriberResp.SubscribeUser> subscribeUser = models.result.subscribeUser;
					if (subscribeUser != null && !subscribeUser.isEmpty()) {
						for (int i = 0; i < subscribeUser.size(); i++) {
							SongDetail subscriber = new SongDetail();
							subscriber.setId(subscribeUser.get(i).userId);
							subscriber.setSubtitle(AppUtils.toImageUrl(subscribeUser.get(i).avatar));
							subscriber.setBitrate(subscribeUser.get(i).level);
							subscriber.setTitle(subscribeUser.get(i).nickname);
							subscriber.setHash(subscribeUser.get(i).signature); // 签名
							if (subscribeUser.get(i).level == 0) {
								subscriber.setCount(subscribeUser.get(i).friendState);
							} else {
								subscriber.setHidden(subscribeUser.get(i).followState);
							}
							subscribers.add(subscriber);
						}
						listener.onUserList(subscribers, page, (int) pageCount);
					}
				}
			} catch (IOException e) {
				// Only IOException from parsing is caught here.
				e.printStackTrace();
			}
		}
	}
}
