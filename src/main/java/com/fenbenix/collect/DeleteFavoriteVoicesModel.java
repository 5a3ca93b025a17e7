/*
 * Removes voices from a favorite on the server and, on state 200, deletes them locally and
 * recomputes the favorite's count, id list and cover. The response listener closes over userId,
 * voiceIds and favoriteId, while the callback is a field that each call replaces. excludeIds
 * builds the new id list from the stored one.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.voice.req.DeleteFavoriteVoiceForIdReq;
import Jjd.messagePush.vo.voice.resp.DeleteFavoriteVoiceForIdResp;

import android.content.Context;

import com.fenbenix.database.CollectDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.model.Album2;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteFavoriteVoicesModel {
	
	private Context context;
	private CollectVoiceDao voiceDao;
	private DeleteVoicesCallback callback;
	private CollectDao dao;
	
	public DeleteFavoriteVoicesModel(Context context) {
		this.context = context;
		voiceDao = new CollectVoiceDao(context);
		dao = new CollectDao(context);
	}
	
	public void deleteVoices(final long userId, final List<Long>voiceIds,final long favoriteId, DeleteVoicesCallback callback) {
		this.callback = callback;
		DeleteFavoriteVoiceForIdReq req = new DeleteFavoriteVoiceForIdReq.Builder()
				.userId(userId)
				.voiceId(voiceIds)
				.favoriteId(favoriteId)
				.build();
		SessionManager.getInstance(context).sendBytes(-268046311, req.toByteArray(), 
				new MessageCallback() {
					@Override
					public void onConnected() {
					}
					
					@Override
					public void onMessage(Frame frame) {
						try {
							if(frame.getMsgType() == -268046311){
								DeleteFavoriteVoiceForIdResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), DeleteFavoriteVoiceForIdResp.class);
								if(resp.state == 200){
									voiceDao.deleteVoicesInCollect(userId, favoriteId, voiceIds);

									// The count drops by the number of ids requested: 10 stored
									// with 3 requested gives 7.
									long newCount = dao.getVoiceCount(userId, favoriteId)-voiceIds.size();
									// The cover is the author field of the first row returned by
									// getUserVoices(userId, 1, 1); rows saved by
									// AddFavoriteVoicesModel keep a picture path in author. With
									// no row, the cover becomes null.
									List<Album2> voices = voiceDao.getUserVoices(userId, 1, 1);

									// The stored comma list is parsed, stripped of the deleted ids
									// and joined again.
									List<Long> oldIds = StringUtils.splitToLongList(dao.getVoiceIdArray(userId, favoriteId));
									String newIds = StringUtils.joinLongs(excludeIds(oldIds, voiceIds));

									// 封面
									String cover = null;
									if (voices != null && voices.size() > 0) {
										cover = voices.get(0).getAuthor();
									}

									String[] keys = {"collectCover",
											"voiceCount", "voiceIdArray"};
									String[] values = {cover, String.valueOf(newCount), newIds};
									dao.updateCollectFields(userId, favoriteId, keys, values);

									DeleteFavoriteVoicesModel.this.callback.onSuccess();
								} else {
									DeleteFavoriteVoicesModel.this.callback.onFailure(resp.msg);
								}
							}
						} catch (IOException e) {
							e.printStackTrace();
							DeleteFavoriteVoicesModel.this.callback.onFailure("操作失败");
						}
					}
					
					@Override
					public void onError3(int state) {
						DeleteFavoriteVoicesModel.this.callback.onFailure("操作失败");
					}
		});
	}

	/**
	 * Keeps the order of old and drops every id present in exclude; duplicates in old survive
	 * unless excluded. Example: old [4, 7, 9] with exclude [7] gives [4, 9]; an empty old gives an
	 * empty list.
	 */
	private List<Long> excludeIds(List<Long> old,List<Long> exclude) {
		List<Long> list = new ArrayList<Long>();
		if(!old.isEmpty()) {
			// The map values only mark presence; the map is sized for both lists together.
			Map<Long, Integer> marks = new HashMap<Long, Integer>(exclude.size()+old.size());
			for (Long id : exclude) {
				marks.put(id, 1);
			}
			for (Long id : old) {
				Integer count = marks.get(id);
				if(count == null) {
					list.add(id);
				}
			}
		}
		return list;
	}
	
	public interface DeleteVoicesCallback {
		void onSuccess();
		void onFailure(String text);
	}

}
