/*
 * Fetches one album's details from the server for a given user and ordering value, and maps the
 * decoded reply into an Album model for the result listener. load stores the listener, user id and
 * album in fields, and the parse step reads them later, so a second load before the reply arrives
 * replaces them. The reply is decoded with the shared wire parser. Its team members, free audio
 * and hot comments become SongDetail, Audio and Comment lists attached to the album. Transport
 * errors, non-200 states and parse exceptions all end in the listener's onError.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.AlbumDetailReq;
import Jjd.messagePush.vo.payservice.resp.AlbumDetailResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.BuyCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Comment;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailLoader implements BuyCallbacks.Request {
	private Context context;
	private BuyCallbacks.Result listener;
	/**
	 * User id from the latest load; the parse step compares it with the album creator's id to
	 * decide downloadability.
	 */
	private long userId;
	/**
	 * Album from the latest load; its share URL, not the reply, supplies the image of every free
	 * audio item.
	 */
	private Album album;

	public AlbumDetailLoader(Context context) {
		this.context = context;
	}

	@Override
	public void load(long userId, Album album, long orderBy, final BuyCallbacks.Result listener) {
		this.listener = listener;
		this.userId = userId;
		this.album = album;
		AlbumDetailReq req = new AlbumDetailReq.Builder().userId(userId).albumId(album.getId()).entryType(orderBy).build();
		SessionManager.getInstance(this.context).sendBytes(-267128815, req.toByteArray(), new MessageCallback() {

			@Override
			public void onMessage(Frame frame) {
				// Only a non-null frame whose type matches the request type is parsed; anything
				// else is ignored and the listener is never called for it.
				if (frame != null && frame.getMsgType() == -267128815) {
					parseAlbumDetail(frame);
				}
			}

			@Override
			public void onError(int i) {
				String detailMessage = "";
				// Only codes 503, 504 and 501 get a localized message; any other code reaches the
				// listener with an empty message.
				if (i == 503) {
					detailMessage = context.getResources().getString(R.string.overTime);
				}
				if (i == 504) {
					detailMessage = context.getResources().getString(R.string.noNetwork);
				}
				if (i == 501) {
					detailMessage = context.getResources().getString(R.string.connectFail);
				}
				listener.onError(i, detailMessage);
			}

			@Override
			public void onConnected() {

			}
		});
	}

	/**
	 * 专辑详情数据
	 */
	private void parseAlbumDetail(Frame frame) {
		try {
			AlbumDetailResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlbumDetailResp.class);
			// Non-200 replies report an error with their state; exceptions report an error as code 404.
			if (resp.state == 200) {
				Album albumDetail = new Album();
				albumDetail.setId(resp.result.albumId);
				albumDetail.setAuthor(resp.result.albumName);
				albumDetail.setBanner(resp.result.albumDesc);
				albumDetail.setBeginTime(2);
				// The cover URL is the reply's picture name appended to a fixed base path.
				albumDetail.setShareUrl("http://www.voicecdn.example/uploads/audio/voice_album/" + resp.result.albumPic);
				albumDetail.setKeywords(resp.result.albumTag);
				// 专辑价格 设置Category
				albumDetail.setCategory(AppUtils.formatDecimal(resp.result.albumPrice));
				// The special price is formatted the same way as the album price.
				albumDetail.setTitle(AppUtils.formatDecimal(resp.result.albumSpecial));
				albumDetail.setLength(resp.result.userId);
				albumDetail.setNickname(resp.result.nickname);
				albumDetail.setAvatar(AppUtils.toImageUrl(resp.result.avatar));
				albumDetail.setStartTime(resp.result.level);
				albumDetail.setFree(resp.result.isSpecial);
				// 是否是精选
				albumDetail.setVip(resp.result.isFine);
				albumDetail.setPlayCount(resp.result.finishedStatus);
				// 当前用户是否是创建者本身
				if (resp.result.userId == userId) {
					// The creator always gets download access, whatever the reply's order flag
					// says.
					albumDetail.setDownloadable(true);
				} else {
					// Any other user gets download access only when the reply marks the album as
					// ordered.
					albumDetail.setDownloadable(resp.result.isOrder);
				}
				albumDetail.setCollectCount(resp.result.star);
				albumDetail.setFinished(resp.result.isOff);
				albumDetail.setHot(resp.result.isWish);
				albumDetail.setIntro(resp.result.payNotes);
				albumDetail.setCreateTime(resp.result.onsalesCount);
				albumDetail.setOrderIndex(resp.result.expectedCount);
				// 专辑一句话介绍 设置cover
				albumDetail.setCover(resp.result.intro);
				albumDetail.setSelected(resp.result.hasStory);

				// 创作团队
				List<AlbumDetailResp.Result.ObjTeam> objTeam = resp.result.objTeam;
				List<SongDetail> songDetails = new ArrayList<SongDetail>();
				// An empty team list leaves an empty songs list; a null list throws here and is
				// reported as code 404 by the catch below.
				for (int i = 0; i < objTeam.size(); i++) {
					SongDetail songDetail = new SongDetail();
					songDetail.setSubtitle(AppUtils.toImageUrl(objTeam.get(i).avatar));
					songDetail.setTitle(objTeam.get(i).nickname);
					songDetail.setTag(objTeam.get(i).role);
					songDetails.add(songDetail);
				}
				albumDetail.setSongs(songDetails);

				// 免费的音频
				List<AlbumDetailResp.Result.ObjFreeVoice> objFreeVoice = resp.result.objFreeVoice;
				List<Audio> audioList = new ArrayList<Audio>();
				for (int i = 0; i < objFreeVoice.size(); i++) {
					Audio audio = new Audio();
					audio.setVoiceId(objFreeVoice.get(i).voiceId);
					audio.setVoiceName(objFreeVoice.get(i).voiceName);
					audio.setVoicePath(AppUtils.toAudioUrl(objFreeVoice.get(i).voicePath));
					audio.setVoiceLength(objFreeVoice.get(i).voiceLength);
					// Every free item is marked free and public and gets popularity 1, whatever
					// the reply says.
					audio.setPopularity(1);
					audio.setFree(true);
					audio.setPublic(true);
					audio.setAudioImage(album.getShareUrl());
					audioList.add(audio);
				}
				albumDetail.setAudioList(audioList);

				// 获取热门评论
				List<AlbumDetailResp.Result.ObjHotComment> objHotComment = resp.result.objHotComment;
				List<Comment> commentList = new ArrayList<Comment>();
				for (int i = 0; i < objHotComment.size(); i++) {
					Comment comment = new Comment();
					comment.setCommentId(objHotComment.get(i).commentId);
					comment.setNickname(objHotComment.get(i).nickname);
					comment.setTime(DateUtils.formatDateTime(objHotComment.get(i).commentTime));
					comment.setUserId(objHotComment.get(i).userId);
					comment.setContent(objHotComment.get(i).comment);
					commentList.add(comment);
				}
				albumDetail.setTags(commentList);

				// The listener gets the album only for state 200, after all three lists are
				// attached.
				listener.onResult(albumDetail);
			} else {
				// A non-200 state is passed on as the error code with an empty message.
				listener.onError(resp.state.intValue(), "");
			}
		} catch (Exception ex) {
			// Any exception while decoding or mapping is reported as code 404, including one
			// thrown by the listener's onResult.
			listener.onError(404, "异常");
			ex.printStackTrace();
		}
	}

	/**
	 * Holds no resources, so there is nothing to release.
	 */
	@Override
	public void release() {

	}

}
