package com.fenbenix.j.detail;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives the audio list and count produced for ReplyPresenter.
 */
public interface ItemsView {

	void showItems(List<Audio> list, long pageCount);
	
	void showError(int code);
}
