/*
 * Renames a favorite on the server and, when the server answers with state 200, writes the new
 * name into the local favorite row before reporting success. The model is its own response
 * listener, so editName stores userId, favoriteId, newName and the callback in fields for
 * onMessage. A second call before the answer overwrites them all.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.user.req.EditFavoritesNameForIdReq;
import Jjd.messagePush.vo.user.resp.EditFavoritesNameForIdResp;

import android.content.Context;

import com.fenbenix.database.CollectDao;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class EditFavoriteNameModel implements MessageCallback{
	
	private long userId;
	private long favoriteId;
	private String newName;
	private Context context;
	private CollectDao dao;
	private EditNameCallback callback;
	
	public EditFavoriteNameModel(Context context) {
		this.context = context;
		dao = new CollectDao(context);
	}
	
	public void editName(long userId, long favoriteId, String newName, EditNameCallback callback) {
		this.callback = callback;
		this.userId = userId;
		this.favoriteId = favoriteId;
		this.newName = newName;
		EditFavoritesNameForIdReq req = new EditFavoritesNameForIdReq.Builder()
				.userId(userId)
				.favoriteId(favoriteId)
				.newFavoriteName(newName)
				.build();
		SessionManager.getInstance(context).sendBytes(-268111787, req.toByteArray(), this);
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onMessage(Frame frame) {
		try {
			// Only frames with the request's own type number are handled; others are ignored
			// without a callback.
			if(frame.getMsgType() == -268111787){
				EditFavoritesNameForIdResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), EditFavoritesNameForIdResp.class);
				if(resp.state == 200){
					String[] keys = {"collectName"};
					String[] values = {newName};
					// Only the collectName column changes.
					dao.updateCollectFields(userId, favoriteId, keys, values);
					callback.onSuccess();
				} else {
					callback.onFailure(resp.msg);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			callback.onFailure("操作失败");
		}
	}

	@Override
	public void onError3(int state) {
		// Connection errors report the same fixed text as parse errors.
		callback.onFailure("操作失败");
	}
	
	public interface EditNameCallback {
		void onSuccess();

		void onFailure(String text);
	}

}
