/*
 * Fetches the details of one voice and turns them into an Audio for a RecordCallback. The public
 * field voice must be set before loadVoiceInfo, because its voiceId builds the request and its
 * category and popularity are read when the response arrives. onVoiceInfoResponse maps the fields,
 * refills the shared likeUsers and pictures lists, removes duplicate tags, and passes the result
 * to onVoiceReady. For priced, ordered voices opened from the group voice list, updateVoiceFields
 * then marks the matching cached rows.
 */
package com.fenbenix.feed;

import Jjd.messagePush.vo.voice.req.VoiceInfoReq;
import Jjd.messagePush.vo.voice.resp.VoiceInfoResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Audio;
import com.fenbenix.model.FileEntry;
import com.fenbenix.model.Picture;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter2.RecordCallback;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceInfoLoader {
	
	public Audio voice;
	/**
	 * Cleared and refilled on each response, then handed to the built Audio.
	 */
	public LinkedList<FileEntry> likeUsers = new LinkedList<>();
	public ArrayList<Picture> pictures = new ArrayList<>();
	private RecordCallback listener;
	private Context context;
	private ReleaseVoiceDao voiceRecord;
	private HwGroupDao userCache;
	private VoiceDao likeCache;

	public VoiceInfoLoader(RecordCallback listener, Context context){
		this.listener = listener;
		this.context = context;
		voiceRecord = new ReleaseVoiceDao(context);
		userCache = HwGroupDao.getInstance(context);
		likeCache = VoiceDao.getInstance(context);
	}
	
	public void loadVoiceInfo(long voiceType){
		VoiceInfoReq req = new VoiceInfoReq.Builder()
				.userId(AppApplication.currentUser.getUserId())
				.voiceId(voice.getVoiceId())
				.voiceType(voiceType)
				.build();
		// voice info message type
		SessionManager.getInstance(context).sendBytes(
				-268046333,
				req.toByteArray(),new MessageCallback() {
			
			@Override
			public void onMessage(Frame frame) {
					onVoiceInfoResponse(frame);
			}
			
			@Override
			public void onError3(int errorCode) {
				listener.onStatus(errorCode);
			}
			
			@Override
			public void onConnected() {
				
			}
		});
	}

	public void onVoiceInfoResponse(Frame frame) {
		// Null frames, empty frames and frames of any other message type are ignored.
		if(frame==null||frame.getLength()==0||frame.getMsgType()!=-268046333){
			return;
		}
		try {
			VoiceInfoResp result = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), VoiceInfoResp.class);
            Logger2.log("VoiceInfoResp++" + result, new Object[0]);

			// State 401 removes this voice from the current user's release records if present,
			// reports 401, and builds no Audio.
			if (result.state == 401){
				if (voiceRecord.exists(AppApplication.currentUser.getUserId(),voice.getVoiceId(),voice.getPopularity())){
					voiceRecord.deleteVoice(AppApplication.currentUser.getUserId(),voice.getVoiceId(),voice.getPopularity());
				}
				listener.onStatus(401);
				return;
			}

			Audio voiceInfo = new Audio();
			voiceInfo.setUserId(result.result.userId);
			voiceInfo.setNickname(result.result.nickname);
			voiceInfo.setLevel(result.result.level);
			// The avatar is set only when it is non-empty.
			if (result.result.avatar!=null&&result.result.avatar.length()>0)
				voiceInfo.setAvatar(AppUtils.toImageUrl(result.result.avatar));
			voiceInfo.setVoiceId(result.result.voiceId);
			voiceInfo.setVoiceName(result.result.voiceName);
			voiceInfo.setVoicePath(AppUtils.toAudioUrl(result.result.voicePath));
			voiceInfo.setVoiceLength(result.result.voiceLength);
			voiceInfo.setVoiceSize(result.result.voiceSize);
			voiceInfo.setCommentCount(result.result.commentCount);
			voiceInfo.setForwardCount(result.result.forwardCount);
			voiceInfo.setLikeCount(result.result.likeCount);
			voiceInfo.setPlayCount(result.result.playCount);
			voiceInfo.setReleaseTime(result.result.releaseTime);
			voiceInfo.setVoiceTitle(result.result.voiceDesc);
			voiceInfo.setRecommended(result.result.likeState);
			voiceInfo.setPublic(result.result.publicState);
			voiceInfo.setVoiceType(result.result.voiceType);
			if (result.result.haveSubtitle != null){
				voiceInfo.setHidden(result.result.haveSubtitle);
			}
			if (result.result.albumId != null){
				voiceInfo.setShareCount(result.result.albumId);
			}
			// voiceType 1 carries a price and an isFree flag. It is forced public and given
			// popularity 1, and the author's own voice counts as ordered.
			if (result.result.voiceType == 1){
				voiceInfo.setVoicePrice(result.result.voicePrice + "");
				voiceInfo.setFree(result.result.isFree);
				voiceInfo.setPublic(true);
				if (result.result.userId == AppApplication.currentUser.getUserId()){
					voiceInfo.setOrder(true);
				}else {
					voiceInfo.setOrder(result.result.isOrder);
				}
				voiceInfo.setPopularity(1);
			}
			// The boolean likeState is stored both as recommended and as an int, 1 or 0.
			if(result.result.likeState){
				voiceInfo.setLikeState(1);
			}else{
				voiceInfo.setLikeState(0);
			}
			
			List<VoiceInfoResp.ObjLikeUser> objLikeUser = result.result.objLikeUser;
			if(likeUsers.size()>0) likeUsers.clear();
			if(objLikeUser != null && !objLikeUser.isEmpty()){
				for(int i=0; i<objLikeUser.size(); i++){
					FileEntry entry = new FileEntry();
					if (objLikeUser.get(i).avatar!=null&&objLikeUser.get(i).avatar.length()>0)
					entry.setPath(AppUtils.toImageUrl(objLikeUser.get(i).avatar));
					// FileEntry fields are reused: position holds the userId, name the nickname
					// and size the level.
					entry.setPosition(objLikeUser.get(i).userId);
					entry.setName(objLikeUser.get(i).nickname);
					entry.setSize(objLikeUser.get(i).level);
					likeUsers.add(entry);
				}
			}
			voiceInfo.setItems(likeUsers);
			
			if(pictures.size()>0) pictures.clear();
			List<String> voicePic = result.result.voicePic;
			List<String> smpics = new ArrayList<>();
			if(voicePic != null && !voicePic.isEmpty()){
				for(int i=0; i<voicePic.size(); i++){
					Picture picture = new Picture();
					// A Picture is added for every entry, even an empty one, so pictures can be
					// longer than smpics. Example: ["a", "", "b"] gives 3 pictures and 2 small
					// pics.
					picture.setPosition(0);
					if (voicePic.get(i)!=null&&voicePic.get(i).length()>0){
						picture.setUrl(AppUtils.toImageUrl(voicePic.get(i)));
						picture.setThumbUrl(AppUtils.toImageUrl(voicePic.get(i)));
						smpics.add(AppUtils.toImageUrl(voicePic.get(i)));
					}
					pictures.add(picture);
				}
				voiceInfo.setSmallPics(smpics);
				// smpics stays empty when every picture string was null or empty; no audio image
				// is set then.
				if (!smpics.isEmpty() && smpics.get(0)!=null){
					voiceInfo.setAudioImage(smpics.get(0));
				}
			}
			voiceInfo.setPictures(pictures);
			List<String> tags = result.result.tag;
			List<String> voicetag = new ArrayList<>();
			if(tags!=null && !tags.isEmpty()){
				for(int i=0;i<tags.size();i++){
					if (tags.get(i) != null){
						voicetag.add(tags.get(i));
					}
				}
				// drop duplicate tags
				for (int i=0;i<voicetag.size();i++) {
					for (int j=voicetag.size()-1;j>i;j--) {
						if (voicetag.get(i).equals(voicetag.get(j))) {
							voicetag.remove(j);
						}
					}
				}
			}
			voiceInfo.setTags(voicetag);
			listener.onVoiceReady(voiceInfo);

			// The cached rows are updated only after the listener already has the Audio, and only
			// for priced voices opened from the group voice list that are ordered.
			if("HwGroupVoiceListFragment".equals(voice.getCategory())){
				if (voiceInfo.getPopularity() == 1){
					if (voiceInfo.isOrder()){
						updateVoiceFields(AppApplication.currentUser.getUserId(),voiceInfo);
					}
				}
			}

		} catch (Exception e) {
			listener.onStatus(400);
			e.printStackTrace();
		}
	}

	/**
	 * For each serial number stored for the user in the group table, a VoiceDao row for this voice
	 * gets isOrder "1" and the new voice path. Serial numbers with no such row are skipped.
	 */
	public void updateVoiceFields(long userId,Audio audio) {
		List<String> serialNums = userCache.getSerialNums(userId);
		if (serialNums!=null&&serialNums.size()>0){
			for (int i = 0;i<serialNums.size();i++){
				if (likeCache.hasVoice(audio.getVoiceId(),serialNums.get(i),userId)){

					String[] fields={"isOrder","voicePath"};

					String[] values={"1",audio.getVoicePath()};

					likeCache.updateVoice(fields, values, audio.getVoiceId(), serialNums.get(i),userId);

				}
			}
		}
	}
}
