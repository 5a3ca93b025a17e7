/*
 * Keeps the local table of the user's purchased audio in step with the server and reports it to
 * the listener. load first dispatches the local rows. It then requests the ids changed since the
 * saved "audioorder" sync time. If any come back, a second request fetches their details, which
 * are saved locally, and each successful reply updates the saved sync time. Every branch reloads
 * the local rows, each marked with popularity 1, so the listener can be called several times per
 * load.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.VoiceOrderIncReq;
import Jjd.messagePush.vo.payservice.req.VoiceOrderReq;
import Jjd.messagePush.vo.payservice.resp.VoiceOrderIncResp;
import Jjd.messagePush.vo.payservice.resp.VoiceOrderResp;

import android.content.Context;

import com.fenbenix.contract.RecordCallbacks;
import com.fenbenix.database.AudioOrderDao;
import com.fenbenix.database.CacheController;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.List;

/**
 * 我的购买 同步类
 */
public class VoiceOrderSyncer implements RecordCallbacks.Request {
	private Context context;
	private CacheController prefs;
	private AudioOrderDao voiceDao;
	private RecordCallbacks.Result listener;

	/**
	 * Used only to build the incremental request; the value persists through the "audioorder"
	 * preference.
	 */
	private long lastReqTime = 0;

	public VoiceOrderSyncer(Context context) {
		this.context = context;
		this.voiceDao = new AudioOrderDao(context);
		this.prefs = CacheController.getInstance(context);
	}

	/**
	 * 同步数据
	 */
	@Override
	public void load(final long userId, RecordCallbacks.Result listener) {
		this.listener = listener;
		// 首先加载本地数据库的数据
		loadAndDispatchVoices(userId);

		// The saved sync time must parse as a long, or NumberFormatException leaves load after the
		// first dispatch.
		lastReqTime = Long.parseLong(prefs.getUpdateTime("audioorder"));
		VoiceOrderIncReq req = new VoiceOrderIncReq.Builder().userId(userId).lastReqTime(lastReqTime).build();
		SessionManager.getInstance(this.context).sendBytes(-267128826, req.toByteArray(), new MessageCallback() {

			@Override
			public void onMessage(Frame frame) {
				if (frame.getMsgType() == -267128826) {
					// 请求成功
					try {
						VoiceOrderIncResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), VoiceOrderIncResp.class);
						if (resp.state == 200) {
							// 同步成功；保存最后同步时间
							prefs.setUpdateTime("audioorder", resp.result.lastReqTime);
							List<Long> voiceIdArray = resp.result.voiceIdArray;
							// An empty id list reloads at once; a non-empty one goes to
							// fetchVoices, which does its own reloads.
							if (voiceIdArray.size() > 0) {
								// 再从服务器获取音频对应的信息
								fetchVoices(userId, voiceIdArray);
							} else {
								// 同步成功；重新加载一下本地数据库
								loadAndDispatchVoices(userId);
							}
						} else {
							// 同步失败
							loadAndDispatchVoices(userId);
						}
					} catch (Exception ex) {
						// 同步失败
						loadAndDispatchVoices(userId);
						ex.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int code) {
				// 同步失败
				loadAndDispatchVoices(userId);
			}

			@Override
			public void onConnected() {

			}
		});

	}

	private void fetchVoices(final long userId, List<Long> voiceIdArray) {
		VoiceOrderReq req = new VoiceOrderReq.Builder().userId(userId).voiceIdArray(voiceIdArray).build();
		SessionManager.getInstance(this.context).sendBytes(-267128825, req.toByteArray(), new MessageCallback() {

			@Override
			public void onMessage(Frame frame) {
				if (frame.getMsgType() == -267128825) {
					try {
						VoiceOrderResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), VoiceOrderResp.class);
						if (resp.state == 200) {
							// 同步成功；保存最后同步时间
							prefs.setUpdateTime("audioorder", resp.result.thisReqTime);
							List<VoiceOrderResp.Result.ObjVoice> objVoice = resp.result.objVoice;
							for (int i = 0; i < objVoice.size(); i++) {
								Audio audio = new Audio();
								// The owning user id is stored in the audio's sequence field.
								audio.setSequence(userId);
								audio.setVoiceId(objVoice.get(i).voiceId);
								audio.setVoiceName(objVoice.get(i).voiceName);
								audio.setVoicePath(AppUtils.toAudioUrl(objVoice.get(i).voicePath));
								audio.setVoiceLength(objVoice.get(i).voiceLength);
								audio.setPlayCount(objVoice.get(i).playCount);
								// The image URL is the album picture name appended to a fixed base
								// path.
								audio.setAudioImage("http://www.voicecdn.example/uploads/audio/voice_album/" + objVoice.get(i).albumPic);
								audio.setReleaseTime(objVoice.get(i).createTime);
								voiceDao.saveOrder(audio);
							}
						}
						// 重新加载一下本地数据库
						loadAndDispatchVoices(userId);
					} catch (Exception ex) {
						// 同步失败
						loadAndDispatchVoices(userId);
						ex.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int code) {
				// 同步失败
				loadAndDispatchVoices(userId);
			}

			@Override
			public void onConnected() {

			}
		});
		// Runs right after the request is sent, so the listener gets the current local rows now
		// and again once the details are saved.
		loadAndDispatchVoices(userId);
	}

	/**
	 * 加载本地数据库
	 */
	private void loadAndDispatchVoices(long userId) {
		// The user id is passed to the store as a decimal string.
		List<Audio> orders = voiceDao.getOrders(userId + "");
		// A null or empty result skips the marking and is still passed to the listener as is.
		if (orders != null && orders.size() > 0) {
			// 标明是添加的购买的records
			for (int i = 0; i < orders.size(); i++) {
				// Popularity 1 marks each row as a purchased record.
				orders.get(i).setPopularity(1);
			}
		}
		this.listener.onResult(orders);
	}

}
