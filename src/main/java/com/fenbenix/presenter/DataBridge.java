/*
 * Passes activity detail, voice list and vote requests to ActivityVoiceLoader and relays each of
 * the loader's TimerCallback results unchanged to the ProgressListCallback view.
 */
package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.collect.ActivityVoiceLoader;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.ad.callback.ProgressListCallback;
import com.fenbenix.ad.callback.TimerCallback;

import java.util.List;

public class DataBridge implements TimerCallback {

	private ProgressListCallback view;
	private ActivityVoiceLoader dataSource;

	public DataBridge(ProgressListCallback view, Context context) {
		this.view = view;
		// The loader gets this bridge as its callback, so results flow loader to bridge to view.
		dataSource = new ActivityVoiceLoader(this, context);
	}

	public void loadActivityDetail(long activityId) {
		dataSource.loadActivityDetail(activityId);
	}

	public void loadVoiceList(long activityId, int orderBy, String selectId){
		dataSource.loadVoiceList(activityId, orderBy, selectId);
	}

	public void voteVoice(long activityId, long voiceId, String selectId) {
		dataSource.voteVoice(activityId, voiceId, selectId);
	}

	@Override
	public void onLoaded(List<Audio> list, int page, int pageCount) {
		view.onLoaded(list, page, pageCount);
	}

	@Override
	public void onLoaded(AlbumDetail detail) {
		view.onLoaded(detail);
	}

	@Override
	public void onLoadError(int action) {
		view.onLoadError(action);
	}

	@Override
	public void onVoted(long id) {
		view.onVoted(id);
	}

}
