/*
 * Shares one voice into a group and stores it locally once the server accepts it. shareVoice fills
 * the sharing fields on the given Audio, keeps it in a field, and sends the share request. The
 * callback reports the connection start, the reply state and any error to the CountCallback. On
 * state 200, shareTask saves that Audio to the local group voice table on a new thread.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.ShareVoiceReq;
import Jjd.messagePush.vo.group.resp.ShareVoiceResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.GroupVoiceDao;
import com.fenbenix.model.Audio;
import com.fenbenix.h.h.callback.CountCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VoiceShareModel {

	/**
	 * Saves whichever Audio the latest shareVoice call stored in voice, wrapped in a one-element
	 * list for the current user.
	 */
	private Runnable shareTask = new Runnable() {

		@Override
		public void run() {
			// 分享成功后将语音保存到本地数据库
			List<Audio> list = new ArrayList<Audio>();
			list.add(voice);
			voiceStore.saveVoices(list,AppApplication.currentUser.getUserId());
		}
	};

	private GroupVoiceDao voiceStore;
	private Context context;
	private Audio voice;

	public VoiceShareModel(Context context) {
		this.context = context;
		voiceStore = GroupVoiceDao.getInstance(this.context);
	}

	/** 分享单条语音 */
	public void shareVoice(final long groupId, long sharedUserId, final Audio voice, String shareComment, final CountCallback callback) {
		// The caller's Audio is changed in place, so the caller also sees the share fields.
		voice.setGroupId(groupId);
		voice.setShareComment(shareComment);
		voice.setShareUserId(sharedUserId);
		voice.setShareTime(DateUtils.currentUnixTime()); // 获取当前系统时间作为分享时间
		/* 用户信息 */
		voice.setSharerAvatar(AppApplication.currentUser.getAvatar()); // 分享者头像
		voice.setSharerName(AppApplication.currentUser.getNickname()); // 分享者名字
		// The original type and uploader name are copied onto the voice before it is saved as a
		// shared entry.
		voice.setOriginalVoiceType(voice.getVoiceType());
		voice.setOriginalUploaderName(voice.getUploaderName());
		this.voice = voice;
		ShareVoiceReq req = new ShareVoiceReq.Builder().groupId(groupId).userId(sharedUserId).voiceId(voice.getVoiceId()).shareComment(shareComment).voiceType(voice.getVoiceType()).build();
		SessionManager.getInstance(context).sendBytes(-267980784, req.toByteArray(), new MessageCallback() {
			@Override
			public void onConnected() {
				callback.onStart();
			}

			@Override
			public void onMessage(Frame frame) {
				ShareVoiceResp resp;
				try {
					resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ShareVoiceResp.class);
					// The state is reported for every parsed reply, before the 200 check, so the
					// caller also sees rejections.
					callback.onShareState(resp.state);
					if (resp.state == 200) {
						new Thread(shareTask).start();
					}
				} catch (IOException e) {
					// A parse failure is only printed; the callback then gets no state.
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int statusCode) {
				callback.onError(statusCode);
			}
		});
	}
}
