/*
 * Receives a bind status result or its error code.
 */
package com.fenbenix.presenter;

import com.fenbenix.model.SongDetail;

public interface ResultView {

	void showBindStatus(SongDetail status);
	void showBindStatusError(int errorCode);
}
