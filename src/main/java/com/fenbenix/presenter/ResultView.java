package com.fenbenix.presenter;

import com.fenbenix.model.SongDetail;

/**
 * Gets either the loaded song detail or a status code.
 */
public interface ResultView {

	void showSongDetail(SongDetail detail);
	void showSongError(int status);
}
