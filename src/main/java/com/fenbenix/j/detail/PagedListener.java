/*
 * Callback contract for paged album loads: a page of albums with its page number and page count,
 * or an error code.
 */
package com.fenbenix.j.detail;

import com.fenbenix.model.Album;

import java.util.List;

public interface PagedListener {

	void showAlbums(List<Album> albums, int page, int pageCount);

	void showError(int code);

}
