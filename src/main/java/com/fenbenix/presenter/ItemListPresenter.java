/*
 * Loads a dissertation's albums page by page through DissertationAlbumLoader, relays results and
 * errors to a PagedView, and keeps the merged album list across pages.
 */
package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.album.DissertationAlbumLoader;
import com.fenbenix.model.Album;
import com.fenbenix.j.detail.PagedListener;
import com.fenbenix.j.detail.PagedView;

import java.util.ArrayList;
import java.util.List;

public class ItemListPresenter implements PagedListener {

	/**
	 * Single list instance reused for every merge, so callers holding it see later changes.
	 */
	private List<Album> items = new ArrayList<Album>();
	private PagedView listener;
	private final DissertationAlbumLoader dataSource;

	public ItemListPresenter(PagedView view, Context context) {
		listener = view;
		dataSource = new DissertationAlbumLoader(this, context);
	}

	/**
	 * Example: page 1 with 10 albums leaves 10; page 2 with 10 more gives 20; page 1 with null
	 * keeps the old list. Always returns the shared items list.
	 */
	public List<Album> mergeItems(int page, List<Album> list) {
		List<Album> result;
		if (page == 1 && list != null) {
			items.clear();
			items.addAll(list);
			result = items;
		} else {
			if (list != null)
			items.addAll(list);
			result = items;
		}
		return result;
	}

	public long getPageCount() {
		// Reads the loader's field directly; it reflects the last response the loader stored.
		return dataSource.pageCount;
	}

	public void setLastReqTime(int lastReqTime) {
		dataSource.lastReqTime = lastReqTime;
	}

	public void loadAlbums(int page, long dissertationId) {
		dataSource.loadAlbums(page, dissertationId);
	}

	@Override
	public void showAlbums(List<Album> list, int page, int pageCount) {
		listener.showAlbums(list, page, pageCount);
	}

	@Override
	public void showError(int code) {
		listener.showError(code);
	}

}
