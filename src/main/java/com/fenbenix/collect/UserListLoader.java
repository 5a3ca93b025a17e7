/*
 * Loads three user lists from the push session and hands each one to a BatchCallback as a list of
 * SongDetail: radio stations, new anchors and recommended users. The two paged lists each keep
 * their own page number, page count and lastReqTime. A reply updates that list's state, so the
 * next request of the same kind can send it back. All replies pass through one handleResponse,
 * which picks the parser by message type and maps each user into a SongDetail, marking users found
 * in AppUtils.liveUserIds. Recommended users are not paged and get one automatic retry after error
 * 501.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.common.req.RecommendUserReq;
import Jjd.messagePush.vo.common.resp.RecommendUserResp;
import Jjd.messagePush.vo.discover.req.NewAnchorListReq;
import Jjd.messagePush.vo.discover.req.RadioStationListReq;
import Jjd.messagePush.vo.discover.resp.NewAnchorListResp;
import Jjd.messagePush.vo.discover.resp.RadioStationListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.ad.callback.BatchCallback;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UserListLoader {

    /**
     * Page last requested for radio stations; it is echoed back to the callback with the reply.
     */
    private int radioPage = 0;
    private int anchorPage = 0;
    /**
     * Page counts from the newest replies, passed to the callback as the total.
     */
    private long radioPageCount = 0;
    private long anchorPageCount = 0;
    /**
     * Server markers from the newest replies, sent with the next request of the same list. They
     * are 0 until the first reply arrives.
     */
    private long radioLastReqTime = 0;
    private long anchorLastReqTime = 0;
    private BatchCallback callback;
    private int userLevel;
    /**
     * Set only just before the automatic retry in loadRecommendUsers, and consumed by the next
     * call.
     */
    private boolean recommendRetry = false;
    private Context context;

    public UserListLoader(BatchCallback callback, Context context){
        this.callback = callback;
        this.context = context;
    }

    /**
     * currentPage is the page the caller already has, so the request asks for the one after it.
     * For example, currentPage 2 sends page 3, and onLoaded then reports 3. Each page holds thirty
     * users, and errors go to callback.onError.
     */
    public void loadRadioStations(int currentPage){
        radioPage = currentPage + 1;
        RadioStationListReq radioStationListReq =  new RadioStationListReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .lastReqTime(radioLastReqTime)
                .page(radioPage)
                .pageSize(30)
                .build();
        SessionManager.getInstance(context).sendBytes(-268242942, radioStationListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError3(int code) {
                callback.onError(code);
            }
        });
    }

    /**
     * Same paging as loadRadioStations, but with its own counters. Transport errors here are not
     * passed to the callback.
     */
    public void loadNewAnchors(int currentPage){
        anchorPage = currentPage + 1;
        NewAnchorListReq newAnchorListReq = new NewAnchorListReq.Builder()
                .page(anchorPage)
                .pageSize(30)
                .userId(AppApplication.currentUser.getUserId())
                .lastReqTime(anchorLastReqTime)
                .build();
        SessionManager.getInstance(context).sendBytes(-268242922, newAnchorListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError3(int code) {

            }
        });
    }

    public void loadRecommendUsers(final int userLevel){
        this.userLevel = userLevel;
        // The flag is read and reset together, so it affects only the call made right after it is
        // set. A later call from the caller starts again with a retry available. Example: the
        // first call reads false and gets 501, so it sets the flag and calls again. That second
        // call reads true and clears the flag, so a second 501 ends there.
        final boolean isRetry = recommendRetry;
        recommendRetry = false;
        // Asks for twenty users at the given level, with no page or lastReqTime.
        RecommendUserReq recommendUserReq = new RecommendUserReq.Builder()
                .reqNum(20)
                .userLevel(Long.valueOf(userLevel))
                .userId(AppApplication.currentUser.getUserId())
                .build();
        SessionManager.getInstance(context).sendBytes(-267784160, recommendUserReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError3(int code) {
                // retry the same request on error code 501
                if (code == 501 && !isRetry){
                    // Only one retry is made, so a server that keeps returning 501 is not asked
                    // again.
                    recommendRetry = true;
                    loadRecommendUsers(userLevel);
                }
            }
        });
    }

    /**
     * Unknown message types match no branch and are ignored. A parse or mapping exception is
     * printed, and the callback gets nothing for that reply.
     */
    private void handleResponse(Frame frame){
        if (frame.getMsgType() == -268242942) {
            try {
                RadioStationListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), RadioStationListResp.class);
                List<RadioStationListResp.ObjUser> objUsers = resp.result.objUser;
                List<SongDetail> list = new ArrayList<>();
                // Page count and lastReqTime are stored before the users are mapped, so they
                // change even if mapping a user throws later.
                radioPageCount = resp.result.pageCount;
                radioLastReqTime = resp.result.lastReqTime;
                for(int i=0;i<objUsers.size();i++){
                    SongDetail songDetail = new SongDetail();
                    songDetail.setId(objUsers.get(i).userId);
                    songDetail.setTitle(objUsers.get(i).nickname);
                    songDetail.setHash(objUsers.get(i).signature);
                    songDetail.setSubtitle(AppUtils.toImageUrl(objUsers.get(i).avatar));
                    // Friend and follower counts go into score and size, the signature into hash
                    // and the level into bitrate. The anchor list below uses the same mapping.
                    songDetail.setScore(objUsers.get(i).friendCount);
                    songDetail.setSize(objUsers.get(i).followerCount);
                    songDetail.setEndTime(objUsers.get(i).voiceCount);
                    songDetail.setHidden(objUsers.get(i).followState);
                    songDetail.setBitrate(objUsers.get(i).level);
                    // -1 marks a user not live and 0 one whose id is in AppUtils.liveUserIds;
                    // the same rule is used for anchors below.
                    songDetail.setLastPosition(-1);
                    if (AppUtils.liveUserIds != null && !AppUtils.liveUserIds.isEmpty()) {
                        for (int j = 0; j < AppUtils.liveUserIds.size(); j++) {
                            // equals needs the liveUserIds entries to be the same boxed type as
                            // userId, since otherwise no match is found.
                            if (AppUtils.liveUserIds.get(j).equals(objUsers.get(i).userId)) {
                                songDetail.setLastPosition(0);
                            }
                        }
                    }
                    list.add(songDetail);
                }
                // radioPage is this object's counter, so if two radio requests overlap, both
                // replies report the newer page.
                callback.onLoaded(list, radioPage, (int) radioPageCount);
            }catch (Exception e){e.printStackTrace();}
        }else if (frame.getMsgType() == -267784160){
            try{
                RecommendUserResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), RecommendUserResp.class);
                // Only a 200 state is delivered. Page and page count are 0 because this list has
                // no paging.
                if (response.state == 200){
                    List<RecommendUserResp.ObjUser> objUsers = response.result.objUser;
                    List<SongDetail> list = new ArrayList<>();
                    for(int i=0;i<objUsers.size();i++){
                        SongDetail songDetail = new SongDetail();
                        songDetail.setId(objUsers.get(i).userId);
                        songDetail.setTitle(objUsers.get(i).nickname);
                        songDetail.setHash(objUsers.get(i).signature);
                        songDetail.setSubtitle(AppUtils.toImageUrl(objUsers.get(i).avatar));
                        songDetail.setBitrate(objUsers.get(i).level);
                        songDetail.setEndTime(objUsers.get(i).voiceCount);
                        songDetail.setHidden(objUsers.get(i).followState);
                        // The friend state goes into count, which the paged lists leave unset.
                        songDetail.setCount(objUsers.get(i).friendState);
                        // Friend and follower counts are copied only when present; a missing value
                        // leaves that field as the new SongDetail had it.
                        if (objUsers.get(i).friendCount != null){
                            songDetail.setScore(objUsers.get(i).friendCount);
                        }
                        if (objUsers.get(i).followerCount != null){
                            songDetail.setSize(objUsers.get(i).followerCount);
                        }
                        list.add(songDetail);
                    }
                    callback.onLoaded(list, 0, 0);
                }
            }catch (Exception e){e.printStackTrace();}

        }else if (frame.getMsgType() == -268242922) {
            try {
                NewAnchorListResp newAnchorListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), NewAnchorListResp.class);
                List<NewAnchorListResp.ObjUser> objUsers = newAnchorListResp.result.objUser;
                List<SongDetail> list = new ArrayList<>();
                // The anchor list keeps its own page count and marker, so its paging does not mix
                // with the radio list.
                anchorPageCount = newAnchorListResp.result.pageCount;
                anchorLastReqTime = newAnchorListResp.result.lastReqTime;
                for(int i=0;i<objUsers.size();i++){
                    SongDetail songDetail = new SongDetail();
                    songDetail.setId(objUsers.get(i).userId);
                    songDetail.setTitle(objUsers.get(i).nickname);
                    songDetail.setHash(objUsers.get(i).signature);
                    songDetail.setSubtitle(AppUtils.toImageUrl(objUsers.get(i).avatar));
                    songDetail.setScore(objUsers.get(i).friendCount);
                    songDetail.setSize(objUsers.get(i).followerCount);
                    songDetail.setEndTime(objUsers.get(i).voiceCount);
                    songDetail.setHidden(objUsers.get(i).followState);
                    songDetail.setBitrate(objUsers.get(i).level);
                    songDetail.setLastPosition(-1);
                    if (AppUtils.liveUserIds != null && !AppUtils.liveUserIds.isEmpty()) {
                        for (int j = 0; j < AppUtils.liveUserIds.size(); j++) {
                            if (AppUtils.liveUserIds.get(j).equals(objUsers.get(i).userId)) {
                                songDetail.setLastPosition(0);
                            }
                        }
                    }
                    list.add(songDetail);
                }
                // Reports the anchor page counter, which matches the page sent in loadNewAnchors
                // unless requests overlap.
                callback.onLoaded(list, anchorPage, (int) anchorPageCount);
            }catch (Exception e){e.printStackTrace();}
        }
    }

}
