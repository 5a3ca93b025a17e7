/*
 * Loads and deletes downloaded albums and audio tracks for list screens and reports results
 * through whichever callback the constructor received. Each constructor fills only some fields, so
 * a method works only on an instance built with the matching one: loadAlbums needs the
 * WordListCallback constructor, loadDownloadedAudios the LinkedWordCallback one, and loadSavePath
 * the TextCallback one. Both load methods query on a new thread and call back on that thread.
 */
package com.fenbenix.collect;

import android.content.Context;

import com.fenbenix.ad.callback.LinkedWordCallback;
import com.fenbenix.ad.callback.WordListCallback;
import com.fenbenix.presenter2.TextCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DownloadAlbumDao;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.model.CommentInfo;
import com.fenbenix.model.TrackInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class CollectPresenter {
	
	private WordListCallback controller;
	private Context context;
	private DownloadAlbumDao repository;
	private TextCallback view;
	private DownloadAudioDao dataSource;
	private LinkedWordCallback listController;

	public CollectPresenter(TextCallback view, Context context) {
		this.view = view;
		this.context = context;
	}
	
	public CollectPresenter(LinkedWordCallback listController, Context context){
		this.listController = listController;
		this.context = context;
		this.dataSource = new DownloadAudioDao(context);
	}
	
	public CollectPresenter(WordListCallback controller, Context context) {
		this.controller = controller;
		this.context = context;
		this.repository = new DownloadAlbumDao(context);
	}
	
	public CollectPresenter(Context context) {
		this.context = context;
		this.dataSource = new DownloadAudioDao(context);
	}
	
	public void loadAlbums() {
		new Thread(){
			@Override
			public void run() {
				controller.onLoaded(repository.getAlbums());
			}
		}.start();
	}
	
	public void deleteAlbum(int albumId) {
		if(repository != null)
			repository.deleteAlbum(albumId);
	}
	
	/**
	 * 从显示的列表中移除该专辑，再删除它的记录
	 */
	public void removeItem(int albumId, ArrayList<CommentInfo> albums) {
		// Removes only the first entry whose getPage() equals albumId, then deletes the record
		// even if no entry matched.
		for (int i = 0; i < albums.size(); i++) {
			if (albums.get(i).getPage() == albumId) {
				albums.remove(i);
				break;
			}
		}
		deleteAlbum(albumId);
	}

	public void deleteAllAlbums() {
		if(repository != null) {
			repository.deleteAllAlbums();
		}
	}
	
	public void resetDownloadCounts() {
		if(repository != null) {
			repository.resetDownloadCounts();
		}
	}

	public void loadDownloadedAudios() {
		new Thread() {
			@Override
			public void run() {
				// Only tracks in state 1 for the signed-in user are returned.
				LinkedList<TrackInfo> infos = dataSource.queryByState(AppApplication.currentUser.getUserId(), 1);
				listController.onLoaded(infos);
			}
		}.start();
	}

	public void deleteAudio(TrackInfo trackInfo) {
		// dataSource is set only by the LinkedWordCallback and Context constructors.
		if(trackInfo != null)
			dataSource.delete(trackInfo);
	}

	/**
	 * 从列表中移除该声音，再删除它的文件和记录
	 */
	public void removeByTaskId(long audioId, LinkedList<TrackInfo> tracks) {
		for (int i = 0; i < tracks.size(); i++) {
			// Only the first match is removed and deleted; with no match, nothing is deleted.
			if (tracks.get(i).getInfo().getAudioId() == audioId) {
				deleteAudio(tracks.remove(i));
				break;
			}
		}
	}

	public void deleteAudios(LinkedList<TrackInfo> tracks) {
		if(dataSource != null)
			dataSource.deleteList(tracks);
	}
	
	public void loadSavePath(long id) {
		// Runs on the caller's thread with a fresh DAO. The id is cast to int, so values beyond
		// the int range wrap.
		DownloadAudioDao dao = new DownloadAudioDao(context);
		String url = dao.getSavePath((int)id);
		view.onSavePath(url);
	}
}
