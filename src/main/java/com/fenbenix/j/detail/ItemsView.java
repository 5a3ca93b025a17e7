package com.fenbenix.j.detail;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives the audio list and page count, or an error code, passed on by ReplyPresenter.
 */
public interface ItemsView {

	void showItems(List<Audio> list, long pageCount);
	
	void showError(int code);
}
