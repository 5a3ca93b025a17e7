/*
 * Relays tag searches to a TagVoiceListPresenter created with this object as its listener. Each
 * voice list it reports is forwarded unchanged to the GroupCallback given at construction.
 */
package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.feed.TagVoiceListPresenter;
import com.fenbenix.model.Audio;
import com.fenbenix.presenter2.GroupCallback;
import com.fenbenix.presenter2.GroupListener;

import java.util.List;

public class ItemPresenter implements GroupListener {

	private GroupCallback listener;
	private TagVoiceListPresenter model;

	public ItemPresenter(GroupCallback listener, Context context) {
		this.listener = listener;
		// The listener field is assigned before this model is created.
		model = new TagVoiceListPresenter(this, context);
	}

	public void search(String tag) {
		model.load(tag);
	}

	@Override
	public void onVoiceList(List<Audio> list, int count, int totalCount) {
		listener.onVoiceList(list, count, totalCount);
	}

	@Override
	public void onStatus(int action) {

	}

}
