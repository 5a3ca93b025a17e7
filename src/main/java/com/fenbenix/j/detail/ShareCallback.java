/*
 * Loads a page of albums through AlbumCallbacks.Request and hands the list to
 * AlbumCallbacks.Sender.showAlbums.
 */
package com.fenbenix.j.detail;

import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.model.Album;

import java.util.List;

public class ShareCallback implements AlbumCallbacks.Sync {

	private AlbumCallbacks.Sender sender;
	private AlbumCallbacks.Request request;

	public ShareCallback(AlbumCallbacks.Sender sender, AlbumCallbacks.Request request){
		this.sender = sender;
		this.request = request;
	}
	
	@Override
	public void load(int requestType, long uid, long listId, long timestamp, int page, int pageSize) {
		// requestType, uid, listId, page and pageSize go to the request in that order, with a new
		// callback for each call.
		request.load(requestType, uid, listId, page, pageSize, new AlbumCallbacks.Result() {
			
			@Override
			public void onResult(List<Album> list) {
				sender.showAlbums(list);
			}
		});
	}

}
