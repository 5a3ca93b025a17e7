/*
 * Loads the voices of one discover section page by page and reports the accumulated list to a
 * GroupListener. Each loadSectionPage call increments page and sends the lastReqTime from the
 * previous response. onSectionResponse stores the new lastReqTime and pageCount, maps each entry
 * to an Audio appended to voices, and passes the whole list with the page numbers. Transport
 * errors go to listener.onStatus.
 */
package com.fenbenix.feed;

import Jjd.messagePush.vo.discover.req.HwAppSectionRelListReq;
import Jjd.messagePush.vo.discover.resp.HwAppSectionRelListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter2.GroupListener;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HotAudioListLoader {
	
	private GroupListener listener;
	private Context context;
	/**
	 * Only appended to, so each callback receives every voice loaded so far, not just the latest
	 * page.
	 */
	private ArrayList<Audio> voices = new ArrayList<>();
	/**
	 * Starts at 0 and is then replaced by each response's lastReqTime. It is sent with the next
	 * page request.
	 */
	private long lastReqTime = 0;
	private int page = 0;
	private long pageCount = 0;
	private int pageSize = 30;

	public HotAudioListLoader(GroupListener listener, Context context){
		this.listener = listener;
		this.context = context;
	}

	/**
	 * page is incremented before the request, so the first call asks for page 1. The int arguments
	 * are widened to long by adding 0L.
	 */
	public void loadSectionPage(int sectionType, int sectionParentType){
		page++;
		HwAppSectionRelListReq req = new HwAppSectionRelListReq.Builder()
				.userId(AppApplication.currentUser.getUserId())
				.sectionParentType(sectionParentType+0L)
				.sectionType(sectionType+0L)
				.lastReqTime(lastReqTime)
				.page(page)
				.pageSize(pageSize)
				.build();
		// section voice list message type
		SessionManager.getInstance(context).sendBytes(-268242911,req.toByteArray(), new MessageCallback() {
			
			@Override
			public void onMessage(Frame frame) {
				onSectionResponse(frame);
			}
			
			@Override
			public void onError3(int errorCode) {
				listener.onStatus(errorCode);
			}
			
			@Override
			public void onConnected() {
				
			}
		});
	}

	private void onSectionResponse(Frame frame) {
		// Frames of any other message type are ignored.
		if (frame.getMsgType() == -268242911){
			try {
				HwAppSectionRelListResp result = PushHandler.getInstance().wire.parseFrom(frame.getMsg(),
                        HwAppSectionRelListResp.class);
				List<HwAppSectionRelListResp.ObjSectionRel> objSecTionRel = result.result.objSectionRel;
				lastReqTime = result.result.lastReqTime;
				pageCount = result.result.pageCount;
				for(HwAppSectionRelListResp.ObjSectionRel section:objSecTionRel){
					Audio voice = new Audio();
					voice.setCategory("HotAudioListActivity");
					voice.setVoiceId(section.voiceId);
					voice.setVoiceName(section.voiceName);
					voice.setNickname(section.nickname);
					voice.setVoicePath(AppUtils.toAudioUrl(section.voicePath));
					voice.setPlayCount(section.playCount);
					voice.setVoiceLength(section.voiceLength);
					voice.setAvatar(AppUtils.toImageUrl(section.avatar));
					voice.setCategory("HotAudioListActivity");
					voice.setReleaseTime(section.releaseTime);
					voice.setSmallPics(section.voicePic);
					voice.setLevel(section.level);
					voice.setUserId(section.userId);
					voice.setPublic(true);
					voices.add(voice);
				}
				// pageCount is narrowed to int for the listener.
				listener.onVoiceList(voices, page, (int) pageCount);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
