/*
 * Links an AlbumListModel, created with this presenter as its listener, to a PagedView.
 * loadNextPage starts a load by section type and parent section type. The album page or error code
 * that comes back is forwarded unchanged.
 */
package com.fenbenix.j.detail;

import android.content.Context;

import com.fenbenix.album.AlbumListModel;
import com.fenbenix.model.Album;

import java.util.List;

public class PagedPresenter implements PagedListener {

	private AlbumListModel  albumModel;
	private PagedView view;

	public PagedPresenter(PagedView view, Context context){
		this.view = view;
		albumModel = new AlbumListModel(this, context);
	}

	public void loadNextPage(int sectionType, int sectionParentType){
		// No page number is passed, so the next page is not chosen here.
		albumModel.loadAlbums(sectionType, sectionParentType);
	}
	

	@Override
	public void showAlbums(List<Album> list, int page, int pageCount) {
		view.showAlbums(list, page, pageCount);
	}

	@Override
	public void showError(int code) {
		view.showError(code);
	}
}
