/*
 * Pages through the voices carrying a given tag, 50 per request, and appends each reply's items to
 * one growing list of Audio. Every load advances page first and sends the lastReqTime from the
 * last accepted reply. parseVoices then passes the whole list, the page and the page count to
 * GroupListener.onVoiceList.
 */
package com.fenbenix.feed;

import Jjd.messagePush.vo.voice.req.TagVoiceListReq;
import Jjd.messagePush.vo.voice.resp.TagVoiceListResp;

import android.content.Context;

import com.fenbenix.model.Audio;
import com.fenbenix.model.FileEntry;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.presenter2.GroupListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TagVoiceListPresenter {
	private GroupListener callback;

	public LinkedList<FileEntry> tagItems = new LinkedList<FileEntry>();	
	private ArrayList<Audio> voices = new ArrayList<Audio>();
	private long lastReqTime = 0;
	private int page = 0;
	private long pageCount = 0;
	private int pageSize = 50;
	private Context context;
	
	public TagVoiceListPresenter(GroupListener listener, Context context) {
		this.callback = listener;
		this.context = context;
	}
	
	public void load(String tag) {
		// The first call sends page 1; no method here resets page, voices or lastReqTime.
		page++;
		TagVoiceListReq req = new TagVoiceListReq.Builder()
		.tag(tag)
		.lastReqTime(lastReqTime)
		.page(page)
		.pageSize(pageSize)
		.isHwApp(true)
		.build();
		SessionManager.getInstance(context).sendBytes(-268046304, req.toByteArray(), new MessageCallback() {
			
			@Override
			public void onMessage(Frame frame) {
				int msgType = frame.getMsgType();
				if (msgType == -268046304) {
					parseVoices(frame);
				}
			}

			@Override
			public void onConnected() {}

			// Errors are dropped and the listener gets nothing.
			@Override
			public void onError3(int error) {}
			
		});	
	}
	
	private void parseVoices(Frame frame){
		try {
			TagVoiceListResp models = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), TagVoiceListResp.class);
			if (models.state == 200){
				lastReqTime = models.result.lastReqTime;
				pageCount = models.result.pageCount;
				List<TagVoiceListResp.VoiceInfo> voiceInfo = models.result.voiceInfo;
				for (int i = 0; i < voiceInfo.size(); i++) {
					Audio audio = new Audio();
					audio.setVoiceId(voiceInfo.get(i).voiceId);
					audio.setVoiceName(voiceInfo.get(i).voiceName);
					audio.setVoicePath(AppUtils.toAudioUrl(voiceInfo.get(i).voicePath));
					audio.setPublic(true);
					// Only the first picture becomes the audio image; with none, it stays unset.
					if(voiceInfo.get(i).voicePic.size() > 0) {
						audio.setAudioImage(AppUtils.toImageUrl(voiceInfo.get(i).voicePic.get(0)));
					}
					voices.add(audio);		
				}
			}
			// Called even when state is not 200, with the unchanged list and the previous
			// pageCount (0 before any accepted reply).
			callback.onVoiceList(voices, page, (int) pageCount);
		} catch (IOException e) {
			// Only IOException from parsing is caught.
			e.printStackTrace();
		}
	}
}
