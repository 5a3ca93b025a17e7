/*
 * Sends live-room requests over the shared SessionManager: loading a room's details, refreshing
 * its counters, commenting, ending, leaving, liking and reporting a pause. Each method encodes a
 * request, sends it under one message type and registers an anonymous MessageCallback that parses
 * only frames of that type with PushHandler's wire parser. Successful responses are mapped into a
 * Live model and passed to the PlayerCallbacks.Result, through onResult for the two loads and
 * onActionResult for ending and liking. Non-200 states are passed on only by the two load methods,
 * and no method passes on transport errors from onError3.
 */
package com.fenbenix.h.live;

import Jjd.messagePush.vo.live.req.LiveCommentAddReq;
import Jjd.messagePush.vo.live.req.LiveDetailReq;
import Jjd.messagePush.vo.live.req.LiveEndReq;
import Jjd.messagePush.vo.live.req.LiveExitReq;
import Jjd.messagePush.vo.live.req.LiveInfoReq;
import Jjd.messagePush.vo.live.req.LiveLikeReq;
import Jjd.messagePush.vo.live.req.LivePausedReq;
import Jjd.messagePush.vo.live.resp.LiveCommentAddResp;
import Jjd.messagePush.vo.live.resp.LiveDetailResp;
import Jjd.messagePush.vo.live.resp.LiveEndResp;
import Jjd.messagePush.vo.live.resp.LiveExitResp;
import Jjd.messagePush.vo.live.resp.LiveInfoResp;
import Jjd.messagePush.vo.live.resp.LiveLikeResp;

import android.content.Context;

import com.fenbenix.contract.PlayerCallbacks;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds nothing but the Context, so each response goes to the Result captured by its own anonymous
 * handler, even when requests overlap.
 */
public class LiveRoomService implements PlayerCallbacks.Request {

    /**
     * Used only to obtain the SessionManager on each send.
     */
    private Context context;

    public LiveRoomService(Context context) {
        this.context = context;
    }

    /**
     * Loads the full description of one live room and its like ranking. On 200 a complete Live is
     * built and passed to onResult; any other state goes to onError. Exceptions while parsing or
     * mapping are only printed, so the Result then hears nothing.
     */
    @Override
    public void loadLiveDetail(long userId, long liveId, long liveUserId,
                     final PlayerCallbacks.Result result) {
        // userId, liveId and liveUserId are all sent; the reply must come back under the same
        // message type for the handler to act.
        LiveDetailReq request = new LiveDetailReq.Builder()
                .userId(userId).liveId(liveId).liveUserId(liveUserId)
                .build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.sendBytes(-266997757,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame msg) {
                        // Frames of any other type that reach this callback fall through to
                        // default and are ignored.
                        switch (msg.getMsgType()) {
                            case -266997757:
                                LiveDetailResp response;
                                try {
                                    response = PushHandler.getInstance()
                                            .wire.parseFrom(
                                                    msg.getMsg(),
                                                    LiveDetailResp.class);
                                    // The whole parsed response is logged through its toString
                                    // before the state is checked, so failures are logged too.
                                    Logger2.log(response + "", new Object[0]);
                                    // A non-200 state goes to onError with operation code 0, so
                                    // the receiver can tell it apart from loadMore, which uses 1.
                                    if (response.state == 200) {
                                        com.fenbenix.model.Live live = new com.fenbenix.model.Live();
                                        live.setLiveId(response.result.liveId);
                                        live.setAddress(response.result.address);
                                        live.setLiveName(response.result.liveName);
                                        // Avatar and cover go through AppUtils.toImageUrl; every
                                        // other field is copied as received.
                                        live.setAvatar(AppUtils.toImageUrl(response.result.avatar));
                                        live.setBeginTime(response.result.beginTime);
                                        live.setCommentCount(response.result.commentCount);
                                        live.setJoinTimes(response.result.joinTimes);
                                        live.setLevel(response.result.level);
                                        live.setLikeCount(response.result.likeCount);
                                        live.setListenUserCount(response.result.listenUserCount);
                                        live.setLiveCover(AppUtils.toImageUrl(response.result.liveCover));
                                        live.setLiveTime(response.result.liveTime);
                                        live.setNickname(response.result.nickname);
                                        live.setStatus(response.result.status);
                                        live.setTagName(response.result.tagName);
                                        live.setUserId(response.result.userId);
                                        live.setPaused(response.result.likeState);
                                        // friendState and followState are compared with null
                                        // before use, so an absent value leaves the Live's own
                                        // default in place.
                                        if (response.result.friendState != null)
                                            live.setRemainingTime(response.result.friendState);
                                        if (response.result.followState != null)
                                            live.setEnabled(response.result.followState);
                                        // The like ranking keeps the server's order; each entry
                                        // becomes a SongDetail with id set to the user id and
                                        // subtitle set to the converted avatar, so an empty
                                        // ranking gives an empty users list.
                                        List<LiveDetailResp.ObjLikeRank> users = response.result.objLikeRank;
                                        List<SongDetail> list = new ArrayList<>();
                                        for (int i = 0; i < users.size(); i++) {
                                            SongDetail user = new SongDetail();
                                            user.setId(users.get(i).userId);
                                            user.setSubtitle(AppUtils.toImageUrl(users.get(i).avatar));
                                            list.add(user);
                                        }
                                        live.setUsersList(list);
                                        // onResult receives a fully populated room here, unlike
                                        // the partial Live from loadLiveInfo.
                                        result.onResult(live);
                                    } else {
                                        // The state is narrowed with intValue and the server's msg
                                        // is forwarded unchanged.
                                        result.onError(response.state.intValue(), response.msg, 0);
                                    }
                                } catch (Exception e) {
                                    // Failures here, including a missing result on a 200 response,
                                    // are only printed; no Result method is called.
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError3(int errorType) {

                    }
                });
    }

    /**
     * Refreshes a room's counters. On 200 a partial Live is returned holding only the like, join,
     * listener and comment counts, the status and the like ranking.
     */
    @Override
    public void loadLiveInfo(long userId, long liveId, long likeCount,
                     final PlayerCallbacks.Result result) {
        // The caller's likeCount goes out with the request; the returned Live carries the server's
        // likeCount instead.
        LiveInfoReq request = new LiveInfoReq.Builder().userId(userId)
                .liveId(liveId).likeCount(likeCount).build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.sendBytes(-266997755,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame msg) {
                        switch (msg.getMsgType()) {
                            case -266997755:
                                LiveInfoResp response;
                                try {
                                    response = PushHandler.getInstance()
                                            .wire.parseFrom(
                                                    msg.getMsg(),
                                                    LiveInfoResp.class);
                                    Logger2.log(response + "", new Object[0]);
                                    if (response.state == 200) {
                                        // Fields not set here, such as liveId or liveName, keep
                                        // the Live's defaults, so the receiver gets only the
                                        // refreshed values rather than a full room.
                                        com.fenbenix.model.Live live = new com.fenbenix.model.Live();
                                        live.setLikeCount(response.result.likeCount);
                                        live.setJoinTimes(response.result.joinTimes);
                                        live.setListenUserCount(response.result.listenUserCount);
                                        live.setCommentCount(response.result.commentCount);
                                        live.setStatus(response.result.status);
                                        // Ranking mapped exactly as in loadLiveDetail.
                                        List<LiveInfoResp.ObjLikeRank> users = response.result.objLikeRank;
                                        List<SongDetail> list = new ArrayList<>();
                                        for (int i = 0; i < users.size(); i++) {
                                            SongDetail user = new SongDetail();
                                            user.setId(users.get(i).userId);
                                            user.setSubtitle(AppUtils.toImageUrl(users.get(i).avatar));
                                            list.add(user);
                                        }
                                        live.setUsersList(list);
                                        // Same onResult entry point as loadLiveDetail, so the
                                        // receiver has to tell a full detail from a counter
                                        // refresh by which request it made.
                                        result.onResult(live);
                                    } else {
                                        // Operation code 1 identifies a failed refresh to a Result
                                        // shared with loadLiveDetail.
                                        result.onError(response.state.intValue(), response.msg, 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError3(int errorType) {

                    }
                });
    }

    /**
     * Sends a comment with the same message type and request fields as
     * LiveCommentSender.addComment.
     */
    @Override
    public void addComment(final long userId, long liveId, long commentType, String comment, long commentLength,
                final PlayerCallbacks.Result result) {
        LiveCommentAddReq request = new LiveCommentAddReq.Builder().userId(userId)
                .liveId(liveId).commentType(commentType).comment(comment)
                .commentLength(commentLength).build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.sendBytes(-266997744,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame msg) {
                        switch (msg.getMsgType()) {
                            case -266997744:
                                LiveCommentAddResp response;
                                try {
                                    response = PushHandler.getInstance()
                                            .wire.parseFrom(
                                                    msg.getMsg(),
                                                    LiveCommentAddResp.class);
                                    response.state.longValue();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError3(int errorType) {

                    }
                });
    }

    /**
     * Ends a live broadcast, sending its recorded path and length. On 200 a summary Live built
     * from the end response goes to onActionResult; other states, parse errors and transport
     * errors produce no call.
     */
    @Override
    public void endLive(long userId, long liveId, String livePath, long liveLength,
                  final PlayerCallbacks.Result result) {
        LiveEndReq request = new LiveEndReq.Builder().userId(userId)
                .liveId(liveId).livePath(livePath).liveLength(liveLength)
                .build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        // Sent under its own message type; the handler below compares against the same number.
        sessionManager.sendBytes(-266997741,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame msg) {
                        // An if on the message type does the same filtering as the switch used in
                        // the other methods.
                        if (-266997741 == msg.getMsgType()) {
                            LiveEndResp response;
                            try {
                                response = PushHandler.getInstance().wire
                                        .parseFrom(msg.getMsg(),
                                                LiveEndResp.class);
                                // result may be null; the request is still sent and the response
                                // parsed, but nothing is delivered.
                                if (response.state == 200 && result != null) {
                                    Live live = new Live();
                                    live.setLiveId(response.result.liveId);
                                    live.setLiveName(response.result.liveName);
                                    // The end response's heatPercent is kept in the Live's replay
                                    // time, and the cover goes through toImageUrl as in the loads.
                                    live.setReplayTime(response.result.heatPercent);
                                    live.setBeginTime(response.result.beginTime);
                                    live.setLikeCount(response.result.likeCount);
                                    live.setJoinTimes(response.result.joinTimes);
                                    live.setLiveCover(AppUtils.toImageUrl(response.result.liveCover));
                                    // The value 2 is passed as onResult's second int, where
                                    // refresh passes its likeStatus.
                                    result.onActionResult(200L, 2, live);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorType) {

                    }
                });
    }

    /**
     * Tells the server the user is leaving the room; there is no callback parameter, so the caller
     * learns nothing of the outcome.
     */
    @Override
    public void exitLive(long userId, long liveId) {
        // Built through the positional constructor rather than a builder, so the argument order
        // userId then liveId has to match it.
        LiveExitReq request = new LiveExitReq(userId, liveId);
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.sendBytes(-266997753, request
                .toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame msg) {
                switch (msg.getMsgType()) {
                    case -266997753:
                        LiveExitResp response;
                        try {
                            response = PushHandler.getInstance()
                                    .wire.parseFrom(
                                            msg.getMsg(),
                                            LiveExitResp.class);
                            response.state.longValue();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError3(int errorType) {

            }
        });
    }

    /**
     * Sends a like or unlike. On 200 the requested likeStatus is echoed back to onActionResult
     * with a null Live; nothing else from the response is used.
     */
    @Override
    public void like(long userId, final long liveId, final long likeStatus, final PlayerCallbacks.Result result) {
        LiveLikeReq request = new LiveLikeReq.Builder()
                .userId(userId).liveId(liveId).likeStatus(likeStatus)
                .build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        // likeStatus is final because the handler reads it after the response arrives.
        sessionManager.sendBytes(-266997735,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame msg) {
                        switch (msg.getMsgType()) {
                            case -266997735:
                                LiveLikeResp response;
                                try {
                                    response = PushHandler.getInstance()
                                            .wire.parseFrom(
                                                    msg.getMsg(),
                                                    LiveLikeResp.class);
                                    if (response.state == 200) {
                                        // The long likeStatus is cast to int, so the Result gets
                                        // its low 32 bits; a status of 1 arrives as 1.
                                        result.onActionResult(200L, (int) likeStatus, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError3(int errorType) {

                    }
                });
    }

    /**
     * Reports a pause or resume and the live time at that moment; replies are ignored, so the
     * caller gets no result.
     */
    @Override
    public void reportPaused(long userId, long liveId, long isPaused, long liveTime) {
        LivePausedReq request = new LivePausedReq.Builder()
                .userId(userId).liveId(liveId).isPaused(isPaused).liveTime(liveTime).build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.sendBytes(-266997727,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame msg) {

                    }

                    @Override
                    public void onError3(int errorType) {

                    }
                });
    }
}
