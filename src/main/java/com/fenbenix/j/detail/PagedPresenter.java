package com.fenbenix.j.detail;

import android.content.Context;

import com.fenbenix.album.AlbumListModel;
import com.fenbenix.model.Album;

import java.util.List;

/**
 * Passes AlbumListModel results straight through to the PagedView.
 */
public class PagedPresenter implements PagedListener {

	private AlbumListModel  albumModel;
	private PagedView view;

	public PagedPresenter(PagedView view, Context context){
		this.view = view;
		albumModel = new AlbumListModel(this, context);
	}

	public void refresh(int type, int count){
		albumModel.loadAlbums(type, count);
	}
	

	@Override
	public void showAlbums(List<Album> list, int from_page, int page_count) {
		// Both int values go on in the same positions, whatever names each interface gives them.
		view.showAlbums(list, from_page, page_count);
	}

	@Override
	public void showError(int code) {
		view.showError(code);
	}
}
