/*
 * Loads the discover list of album groups for a FilterCallback, showing a cached reply first and
 * then asking the server. load creates the BlobCacheDao lazily and calls loadData. Offline,
 * loadData parses the cached blob or shows two built-in groups; online, it parses any cached blob
 * and then sends a request. parseResponse turns each group into an AlbumEntry holding its albums
 * as Options and records in lastParseOk whether any group came out. The network callback reads
 * lastParseOk right after parsing, and only saves the reply when it is true. lastReqTime is shared
 * across all of these calls.
 */
package com.fenbenix.data.cache;

import Jjd.messagePush.vo.discover.req.DissertationListReq;
import Jjd.messagePush.vo.discover.resp.DissertationListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.AlbumEntry;
import com.fenbenix.model.Option;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.ad.callback.FilterCallback;

import java.util.ArrayList;
import java.util.List;

public class DiscoverDissertationModel {
	
	private Context context;	
	private List<AlbumEntry> dissertations;
	private BlobCacheDao cache;
	/**
	 * Replaced by every successful parse, whether of a cached blob or a server reply, so the
	 * cached copy parsed in loadData sets the time sent by the request that follows it.
	 */
	private long lastReqTime = 0;
	private FilterCallback view;
	
	/**
	 * Set once a cached blob is parsed and never reset; from then on, an empty group list no
	 * longer shows the built-in groups.
	 */
	private boolean fromCache;
	
	/**
	 * True only when the last parseResponse call produced at least one group.
	 */
	private boolean lastParseOk;
	
	public DiscoverDissertationModel(FilterCallback view, Context context) {
		this.view = view;
		this.context = context;
	}
	
	/**
	 * The cache is created here before loadData runs, which is what keeps the unchecked
	 * cache.getBlob in the offline branch from hitting a null cache.
	 */
	public void load(){
		if (cache == null) {
			cache = new BlobCacheDao(context);
		}
		loadData();
	}

	private void loadData() {
		 if (!NetworkUtil2.isNetworkAvailable(AppApplication.context)) {
			 byte[] bytes = cache.getBlob(-268242938, 0);
			 if (bytes != null) {
				 fromCache = true;
				 parseResponse(bytes);
			 }else{
				// Offline with no cached blob, the two built-in groups are shown.
				loadDefaultDissertations();
			 }
		 } else{
			if (cache != null) {
				// 如果网络连接成功并且存在缓存 则优先取缓存数据
				byte[] bytes = cache
						.getBlob(-268242938, 0);
				if (bytes != null) {
					fromCache = true;
					parseResponse(bytes);
				}
			}
			 // Sent after the cached parse, so the request carries the lastReqTime taken from the
			 // cached reply.
			 requestFromNetwork();
		 }
	}

	public void requestFromNetwork() {
		// Requests page 1 with 10 groups on every call.
		DissertationListReq req = new DissertationListReq.Builder()
				.userId(AppApplication.currentUser.getId())
				.lastReqTime(lastReqTime).page(1)
				.pageSize(10).build();

		SessionManager.getInstance(AppApplication.context).sendBytes(
				-268242938, req.toByteArray(),
				new MessageCallback() {
					@Override
					public void onMessage(Frame frame) {
						int msgType = frame.getMsgType();
						if (msgType == -268242938) {
							parseResponse(frame.getMsg());
							// Saved only when parsing produced groups, so an unusable reply does
							// not replace a good cache entry.
							if (lastParseOk) {
								saveCache(frame.getMsg(), 0);
							}
						}
					}

					@Override
					public void onError3(int error) {
						view.onError(error);
					}

					@Override
					public void onConnected() {
					}
				});

	}

	private void parseResponse(byte[] data) {
		// Reset first, so a null input or a decode exception leaves it false and the caller does
		// not save the reply.
		lastParseOk = false;
		if(data != null){
			try {
				DissertationListResp resp = PushHandler.getInstance().wire
						.parseFrom(data, DissertationListResp.class);
				// Taken before the groups are built, so even a reply with no groups moves the
				// request time forward.
				lastReqTime = resp.result.lastReqTime;
				List<DissertationListResp.ObjDissertation> list = resp.result.objDissertation;

				dissertations = new ArrayList<AlbumEntry>();
				for (int i = 0; i < list.size(); i++) {
					AlbumEntry filter = new AlbumEntry();
					filter.setId(list.get(i).dissertationId.longValue());
					filter.setName(list.get(i).dissertationName);
					List<DissertationListResp.ObjAlbum> albumList = list.get(i).objAlbum;
					// A group with no album list is still added, just without Options.
					if(albumList != null){
						List<Option> sections = filter.getAlbum().getOptions();
						for (int j = 0; j < albumList.size(); j++) {
							// Each album becomes an Option: id from albumId, value the cover image
							// URL, label the album name.
							Option section = new Option();
							section.setId(albumList.get(j).albumId.longValue());
							section.setValue(AppUtils.toImageUrl(albumList.get(j).albumCover));
							section.setLabel(albumList.get(j).albumName);
							sections.add(section);
						}
					}
					
					dissertations.add(filter);
				}
				// For example, a reply with 3 groups sets lastParseOk and passes 3 entries to
				// onLoaded. A reply with 0 groups, with no cache parsed earlier, shows the
				// built-in groups instead, and that reply is not saved.
				if (dissertations != null && dissertations.size() > 0) {
					lastParseOk = true;
					view.onLoaded(dissertations);
				} else {
					if(!fromCache){
						loadDefaultDissertations();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds two fixed groups, ids 15 and 12, each with four albums, using the same Option layout
	 * as parseResponse. It leaves lastParseOk untouched.
	 */
	private void loadDefaultDissertations() {
		dissertations = new ArrayList<AlbumEntry>();
		AlbumEntry a1 = new AlbumEntry();
		List<Option> sections = a1.getAlbum().getOptions();
		a1.setId(15);
		a1.setName("我家主播要上天啦\\(≧▽≦)/");
		Option s1 = new Option();
		s1.setId(34162);
		s1.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1461895223_8745.jpeg"));
		s1.setLabel("治愈系文章");
		Option s2 = new Option();
		s2.setId(32939);
		s2.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1461047397_4877.jpeg"));
		s2.setLabel("【苏晴·翻唱】");
		Option s3 = new Option();
		s3.setId(17785);
		s3.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1459304941_5392_17785.jpg"));
		s3.setLabel("对你说晚安");
		Option s4 = new Option();
		s4.setId(45006);
		s4.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1465199344_836.png"));
		s4.setLabel("好难人槽报");
		sections.add(s1);
		sections.add(s2);
		sections.add(s3);
		sections.add(s4);
		
		AlbumEntry a2 = new AlbumEntry();
		List<Option> s= a2.getAlbum().getOptions();
		a2.setId(12);
		a2.setName("孩子们都爱听");
		Option s5 = new Option();
		s5.setId(32499);
		s5.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1460687534_812.jpg"));
		s5.setLabel("悠悠の电台");
		Option s6 = new Option();
		s6.setId(32501);
		s6.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1460688621_196.jpg"));
		s6.setLabel("主播妈妈讲故事");
		Option s7 = new Option();
		s7.setId(34062);
		s7.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1461652195_345.jpg"));
		s7.setLabel("晚安故事盒子");
		Option s8 = new Option();
		s8.setId(34160);
		s8.setValue(AppUtils.toImageUrl("uploads/audio/voice_album_thumb/1461895565_6586.jpeg"));
		s8.setLabel("童话故事");
		s.add(s5);
		s.add(s6);
		s.add(s7);
		s.add(s8);
		
		dissertations.add(a1);
		dissertations.add(a2);
		view.onLoaded(dissertations);
	}
	
	public void saveCache(byte[] bytes, int type) {
		// Only types 0 and 1 are stored, both into the one entry under key 0. Nothing is saved
		// before load has created the cache.
		if (type == 1 || type == 0) {
			if (cache != null) {
				cache.saveBlob(-268242938, bytes,
						System.currentTimeMillis(), 0);
			}
		}
	}

}
