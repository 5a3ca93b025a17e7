/*
 * Callback contract that ReplyPresenter implements to receive a page of audio items with the page
 * count, or an error code.
 */
package com.fenbenix.j.detail;

import com.fenbenix.model.Audio;

import java.util.List;

public interface ReplyView {

	void showItems(List<Audio> list, long pageCount);
	
	void showError(int code);
}
