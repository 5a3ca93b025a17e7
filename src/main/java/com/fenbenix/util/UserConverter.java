/*
 * Maps server response objects for contacts, recommended users, searched users, voices and albums
 * into the app's SongDetail, Audio and Album models, one output item per input item in the same
 * order. User data is stored in SongDetail fields under other names, so readers of these lists
 * must use the same pairing, such as nickname in title and avatar URL in subtitle. Avatar paths go
 * through AppUtils.toImageUrl and voice paths through AppUtils.toAudioUrl. A null input list
 * throws instead of giving an empty result.
 */
package com.fenbenix.util;

import Jjd.messagePush.vo.account.resp.ObtainPhoneContactResp;
import Jjd.messagePush.vo.album.resp.SearchAlbumResp;
import Jjd.messagePush.vo.user.resp.SearchUserResp;
import Jjd.messagePush.vo.voice.resp.SearchVoiceResp;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongDetail;

import java.util.ArrayList;
import java.util.List;

public class UserConverter {
    /**
     * Pairing: voiceCount to endTime, followState to hidden, followerCount to size, profile to
     * lyric, signature to hash, sex to startTime, bindMobile to url, level to bitrate and
     * friendState to count.
     */
    public static ArrayList<SongDetail> convertThirdPartyFriends(List<ObtainPhoneContactResp.ObjThirdPartyFriend> objThirdPartyFriends){
        ArrayList<SongDetail> friends = new ArrayList<>();
        for (ObtainPhoneContactResp.ObjThirdPartyFriend objFriend : objThirdPartyFriends) {
            SongDetail friend = new SongDetail();
            friend.setId(objFriend.userId);
            friend.setTitle(objFriend.nickname);
            friend.setSubtitle(AppUtils.toImageUrl(objFriend.avatar));
            friend.setEndTime(objFriend.voiceCount);
            friend.setHidden(objFriend.followState);
            friend.setSize(objFriend.followerCount);
            friend.setLyric(objFriend.profile);
            friend.setHash(objFriend.signature);
            friend.setStartTime(objFriend.sex);
            friend.setUrl(objFriend.bindMobile);
            friend.setBitrate(objFriend.level);
            friend.setCount(objFriend.friendState);
            friends.add(friend);
        }
        return friends;
    }

    /**
     * Uses the same pairing as convertThirdPartyFriends for a subset of fields; lyric, startTime,
     * url and count keep their defaults.
     */
    public static ArrayList<SongDetail> convertRecommendUsers(List<ObtainPhoneContactResp.ObjRecommendUser> objUsers){
        ArrayList<SongDetail> users = new ArrayList<>();
        for (ObtainPhoneContactResp.ObjRecommendUser objUser : objUsers) {
            SongDetail user = new SongDetail();
            user.setId(objUser.userId);
            user.setTitle(objUser.nickname);
            user.setSubtitle(AppUtils.toImageUrl(objUser.avatar));
            user.setEndTime(objUser.voiceCount);
            user.setHidden(objUser.followState);
            user.setSize(objUser.followerCount);
            user.setHash(objUser.signature);
            user.setBitrate(objUser.level);
            users.add(user);
        }
        return users;
    }

    /**
     * Same pairing as the other user lists, plus friendCount into score.
     */
    public static ArrayList<SongDetail> convertSearchUsers(List<SearchUserResp.ObjUser> objUsers){
        ArrayList<SongDetail> results = new ArrayList<>();
        for (int i = 0; i < objUsers.size(); i++) {

            SongDetail detailResult = new SongDetail();
            detailResult.setId(objUsers.get(i).userId);
            detailResult.setTitle(objUsers.get(i).nickname);
            detailResult.setSubtitle(AppUtils.toImageUrl(objUsers.get(i).avatar));
            detailResult.setStartTime(objUsers.get(i).sex);
            detailResult.setEndTime(objUsers.get(i).voiceCount);
            detailResult.setHash(objUsers.get(i).signature);
            detailResult.setBitrate(objUsers.get(i).level);
            detailResult.setHidden(objUsers.get(i).followState);
            detailResult.setCount(objUsers.get(i).friendState);
            detailResult.setScore(objUsers.get(i).friendCount);
            detailResult.setSize(objUsers.get(i).followerCount);
            // A user whose id appears in AppUtils.liveUserIds gets LastPosition set to 0, which
            // marks it as live now. The list may be null, and then nothing is marked.
            if(AppUtils.liveUserIds != null){
                for (int k = 0; k < AppUtils.liveUserIds.size(); k++) {
                    if(AppUtils.liveUserIds.get(k).equals(objUsers.get(i).userId)){
                        detailResult.setLastPosition(0L);
                    }
                }
            }
            results.add(detailResult);
        }
        return results;
    }

    /**
     * Category is fixed to "SearchAudioFragment" and each result is marked public; voicePic is
     * copied without URL conversion.
     */
    public static ArrayList<Audio> convertSearchVoices(List<SearchVoiceResp.ObjVoice> objVoices){
        ArrayList<Audio> audios = new ArrayList<>();
        for (int i = 0; i < objVoices.size(); i++) {
            Audio audio = new Audio();
            audio.setVoiceId(objVoices.get(i).voiceId);
            audio.setUserId(objVoices.get(i).userId);
            audio.setVoicePath(AppUtils.toAudioUrl(objVoices.get(i).voicePath));
            audio.setVoiceName(objVoices.get(i).voiceName);
            audio.setVoiceLength(objVoices.get(i).voiceLength);
            audio.setReleaseTime(objVoices.get(i).releaseTime);
            audio.setPlayCount(objVoices.get(i).playCount);
            audio.setForwardCount(objVoices.get(i).forwardCount);
            audio.setLikeCount(objVoices.get(i).likeCount);
            audio.setCommentCount(objVoices.get(i).commentCount);
            audio.setAvatar(AppUtils.toImageUrl(objVoices.get(i).avatar));
            audio.setNickname(objVoices.get(i).nickname);
            audio.setLevel(objVoices.get(i).level);
            audio.setCategory("SearchAudioFragment");
            audio.setSmallPics(objVoices.get(i).voicePic);
            audio.setVoiceSize(objVoices.get(i).voiceSize);
            audio.setPublic(true);
            audios.add(audio);
        }
        return audios;
    }

    /**
     * Pairing: albumName to author, albumType to beginTime, userId to length, subscribeCount to
     * totalCount, albumVoiceCount to rank, subscribeState to newFlag and albumDesc to banner.
     */
    public static ArrayList<Album> convertSearchAlbums(List<SearchAlbumResp.ObjAlbum> objAlbums){
        ArrayList<Album> albums = new ArrayList<>();
        for (int i = 0; i < objAlbums.size(); i++) {
            Album album = new Album();
            album.setId(objAlbums.get(i).albumId);
            album.setAuthor(objAlbums.get(i).albumName);
            album.setBeginTime(objAlbums.get(i).albumType);
            album.setLength(objAlbums.get(i).userId);
            // Only type 2 albums get a downloadable value: true when the album belongs to the
            // current user, otherwise isOrder. AppApplication.currentUser must be non-null here.
            // Their cover is joined to a fixed upload prefix, while other types build the cover
            // URL with AppUtils.toImageUrl.
            if(objAlbums.get(i).albumType == 2L){
                if(objAlbums.get(i).userId == AppApplication.currentUser.getUserId()){
                    album.setDownloadable(true);
                }else{
                    album.setDownloadable(objAlbums.get(i).isOrder);
                }
                // A null or empty cover leaves shareUrl unset.
                if(objAlbums.get(i).albumCover != null && objAlbums.get(i).albumCover.length() > 0){
                    album.setShareUrl("http://www.1shuo.com/uploads/audio/voice_album/"+ objAlbums.get(i).albumCover);
                }
            }else{
                if(objAlbums.get(i).albumCover != null && objAlbums.get(i).albumCover.length() > 0){
                    album.setShareUrl(AppUtils.toImageUrl(objAlbums.get(i).albumCover));
                }
            }
            album.setTotalCount(objAlbums.get(i).subscribeCount);
            album.setRank(objAlbums.get(i).albumVoiceCount);
            album.setNewFlag(objAlbums.get(i).subscribeState);
            album.setBanner(objAlbums.get(i).albumDesc);
            album.setLength(objAlbums.get(i).userId);
            albums.add(album);
        }
        return albums;
    }

}
