/*
 * Target of PagedPresenter, with the same two calls as PagedListener: an album page with its
 * numbers, or an error code.
 */
package com.fenbenix.j.detail;

import com.fenbenix.model.Album;

import java.util.List;

public interface PagedView {

    void showAlbums(List<Album> list, int page, int pageCount);

    void showError(int code);

}
