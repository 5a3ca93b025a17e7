/*
 * Loads an activity's detail, its example voices and its paged voice lists from the push session,
 * and lets users vote on a voice. Each request goes through SessionManager with a message type,
 * and the reply Frame comes back to a MessageCallback. Detail and example replies arrive at this
 * object's own onMessage, while list replies use a callback that remembers the ordering they were
 * requested with. handleResponse parses each reply by its message type, turns it into Audio or
 * AlbumDetail models and hands them to the TimerCallback view. Two orderings are kept apart:
 * orderBy 0 pages into firstVoices, and any other value pages into laterVoices, each with its own
 * page counter.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.activity.req.ActivityDetailReq;
import Jjd.messagePush.vo.activity.req.ActivityVoiceListReq;
import Jjd.messagePush.vo.activity.req.ExampleVoiceReq;
import Jjd.messagePush.vo.activity.req.VoteVoiceReq;
import Jjd.messagePush.vo.activity.resp.ActivityDetailResp;
import Jjd.messagePush.vo.activity.resp.ActivityVoiceListResp;
import Jjd.messagePush.vo.activity.resp.ExampleVoiceResp;
import Jjd.messagePush.vo.activity.resp.VoteVoiceResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.ad.callback.TimerCallback;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityVoiceLoader implements MessageCallback {

    /**
     * Voices gathered under orderBy 0. Each list reply appends to it and nothing in this class
     * clears it, so the view receives the whole list loaded so far, not only the newest page.
     */
    private ArrayList<Audio> firstVoices = new ArrayList<>();
    /**
     * Works like firstVoices, but for every orderBy other than 0, including the starting value -1.
     */
    private ArrayList<Audio> laterVoices = new ArrayList<>();
    private TimerCallback view;
    /**
     * Last page requested for orderBy 0. It is raised before each request, so the first request
     * asks for page 1.
     */
    private int firstPage = 0;
    /**
     * Page counter for the other orderings, kept apart so that switching ordering neither resets
     * nor skips the first list's paging.
     */
    private int laterPage = 0;
    /**
     * Server-supplied marker sent back with the next list request. Both orderings share it, and
     * every list reply overwrites it.
     */
    private long lastReqTime = 0;
    /**
     * Total page count from the newest list reply, passed on to the view together with the page
     * number.
     */
    private long pageCount = 0;
    /**
     * Records the orderBy of the latest request. A reply is filed under the ordering it was
     * requested with, and is only shown when that ordering is still the current one.
     */
    private int orderBy = -1;
    /**
     * Used only to obtain the SessionManager instance for each send.
     */
    private Context context;

    public ActivityVoiceLoader(TimerCallback listener, Context context){
        this.view = listener;
        this.context = context;
    }

    /**
     * Sends two requests at once, the activity detail and its example voices, and both are
     * answered through this object's onMessage. Their replies may arrive in either order, and each
     * one reaches the view separately.
     */
    public void loadActivityDetail(long activityId){
        ActivityDetailReq activityDetailReq = new ActivityDetailReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .activityId(activityId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267325438, activityDetailReq.toByteArray(), this);

        ExampleVoiceReq exampleVoiceReq = new ExampleVoiceReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .activityId(activityId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267325435, exampleVoiceReq.toByteArray(),this);
    }

    /**
     * Records the ordering first, so that replies still in flight for another ordering are stored
     * but no longer shown. Calling this three times with orderBy 0 sends pages 1, 2 and 3. The
     * counter is raised before sending, so a failed request still moves the next call on to the
     * following page.
     */
    public void loadVoiceList(long activityId, int orderBy, String selectId){
        this.orderBy = orderBy;
        if (orderBy == 0){
            firstPage = firstPage+1;
            ActivityVoiceListReq voiceListReq = new ActivityVoiceListReq.Builder()
                    .userId(AppApplication.currentUser.getUserId())
                    .activityId(activityId)
                    .lastReqTime(lastReqTime)
                    .page(firstPage)
                    .pageSize(20)
                    .orderBy(Long.valueOf(orderBy))
                    .serialNum(selectId)
                    .build();
            // The reply is routed through voiceListCallback so that it is filed under this call's
            // orderBy, not whatever orderBy holds when the reply arrives.
            SessionManager.getInstance(context).sendBytes(-267325437, voiceListReq.toByteArray(), voiceListCallback(orderBy));
        }else{
            laterPage = laterPage+1;
            ActivityVoiceListReq voiceListReq = new ActivityVoiceListReq.Builder()
                    .userId(AppApplication.currentUser.getUserId())
                    .activityId(activityId)
                    .lastReqTime(lastReqTime)
                    .page(laterPage)
                    .pageSize(20)
                    .orderBy(Long.valueOf(orderBy))
                    .serialNum(selectId)
                    .build();
            SessionManager.getInstance(context).sendBytes(-267325437, voiceListReq.toByteArray(), voiceListCallback(orderBy));
        }
    }

    /**
     * Captures the ordering at send time for one list request. Errors go to the same onLoadError
     * path as the detail and example requests.
     */
    private MessageCallback voiceListCallback(final int requestOrderBy){
        return new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame, requestOrderBy);
            }

            @Override
            public void onError3(int code) {
                ActivityVoiceLoader.this.onError3(code);
            }
        };
    }

    /**
     * Sends a vote, and the reply's state code goes straight to view.onVoted. A transport error or
     * a failed parse produces no call to the view.
     */
    public void voteVoice(long activityId, long voiceId, String selectId){
        VoteVoiceReq voteVoiceReq = new VoteVoiceReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .activityId(activityId)
                .voiceId(voiceId)
                .serialNum(selectId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267325436, voteVoiceReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                // Frames of any other message type are ignored.
                if (frame.getMsgType() == -267325436){
                    try {
                        VoteVoiceResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), VoteVoiceResp.class);
                        view.onVoted(resp.state);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError3(int code) {

            }
        });
    }

	@Override
	public void onConnected() {
	}

    @Override
    public void onMessage(Frame frame) {
        handleResponse(frame);
    }

    @Override
    public void onError3(int code) {
            // Errors for detail, example and list requests all end here and are passed on
            // unchanged.
            view.onLoadError(code);
    }

    /**
     * Used for replies delivered to this object itself. These carry no ordering of their own, so
     * the current orderBy is used.
     */
    public void handleResponse(Frame frame){
        handleResponse(frame, orderBy);
    }

    /**
     * listOrderBy is the ordering the reply was requested with.
     */
    private void handleResponse(Frame frame, int listOrderBy){
        // A null frame is ignored without telling the view.
        if (frame != null) {
            try {
                switch (frame.getMsgType()) {
                    case -267325437:
                        ActivityVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ActivityVoiceListResp.class);
                        // Paging state is updated before the ordering check below, so even a reply
                        // that is not shown moves lastReqTime and pageCount.
                        lastReqTime = resp.result.lastReqTime;
                        pageCount = resp.result.pageCount;
                        List<ActivityVoiceListResp.ObjVoice> objVoices = resp.result.objVoice;
                        for(int i=0;i<objVoices.size();i++){
                            Audio audio = new Audio();
                            audio.setUserId(objVoices.get(i).userId);
                            audio.setAvatar(AppUtils.toImageUrl(objVoices.get(i).avatar));
                            audio.setNickname(objVoices.get(i).nickname);
                            audio.setVoiceId(objVoices.get(i).voiceId);
                            audio.setVoiceName(objVoices.get(i).voiceName);
                            audio.setVoicePath(AppUtils.toAudioUrl(objVoices.get(i).voicePath));
                            audio.setVoiceLength(objVoices.get(i).voiceLength);
                            audio.setPlayCount(objVoices.get(i).playCount);
                            audio.setCommentCount(objVoices.get(i).commentCount);
                            audio.setForwardCount(objVoices.get(i).forwardCount);
                            audio.setLikeCount(objVoices.get(i).likeCount);
                            // A fixed category string marks these Audio items as coming from an
                            // activity voice list.
                            audio.setCategory("SquareYiSayActivity");
                            audio.setVoiceSize(objVoices.get(i).voiceSize);
                            audio.setLevel(objVoices.get(i).level);
                            // The vote count is kept in the expireTime field and isVoted in the
                            // bought flag, so code that reads these Audio items must follow that
                            // mapping.
                            audio.setExpireTime(objVoices.get(i).voteCount);
                            audio.setBought(objVoices.get(i).isVoted);
                            audio.setPublic(true);
                            // Only the first picture is kept, and an empty list leaves the image
                            // unset.
                            if (objVoices.get(i).voicePic.size() > 0){
                                audio.setAudioImage(AppUtils.toImageUrl(objVoices.get(i).voicePic.get(0)));
                            }
                            audio.setReleaseTime(objVoices.get(i).releaseTime);
                            // The reply is filed by the ordering its request was sent with, not by
                            // the current one.
                            if (listOrderBy == 0) {
                                firstVoices.add(audio);
                            }else{
                                laterVoices.add(audio);
                            }
                        }
                        // Example: a request with orderBy 0 is sent, then the user switches to
                        // orderBy 1 before it returns. The reply is added to firstVoices but not
                        // shown, because orderBy is now 1. The page passed is this object's
                        // counter for that ordering, which may already be ahead of the reply's
                        // page if several requests overlap.
                        if (listOrderBy == 0 && orderBy == 0) {
                            view.onLoaded(firstVoices, firstPage, (int) pageCount);
                        }else if (listOrderBy != 0 && orderBy != 0){
                            view.onLoaded(laterVoices, laterPage, (int)pageCount);
                        }
                        break;
                    case -267325435:
                        ExampleVoiceResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ExampleVoiceResp.class);
                        List<Audio> audios = new ArrayList<>();
                        // A non-200 state still reaches the view, as an empty list with page and
                        // page count 0.
                        if (response.state == 200){
                            List<ExampleVoiceResp.ObjVoice> voices = response.result.objVoice;
                            for(int i=0;i<voices.size();i++){
                                Audio  audio = new Audio();
                                audio.setVoiceId(voices.get(i).voiceId);
                                audio.setVoiceName(voices.get(i).voiceName);
                                if (voices.get(i).voicePic!=null && voices.get(i).voicePic.size() > 0){
                                    audio.setAudioImage(AppUtils.toImageUrl(voices.get(i).voicePic.get(0)));
                                }
                                audio.setVoicePath(AppUtils.toAudioUrl(voices.get(i).voicePath));
                                audio.setAvatar(AppUtils.toImageUrl(voices.get(i).avatar));
                                audio.setUserId(voices.get(i).userId);
                                audio.setNickname(voices.get(i).nickname);
                                audio.setReleaseTime(voices.get(i).releaseTime);
                                audio.setVoiceLength(voices.get(i).voiceLength);
                                audio.setLevel(voices.get(i).level);
                                audios.add(audio);
                            }
                        }
                        // Page and count are 0 because the example list carries no paging fields.
                        view.onLoaded(audios, 0, 0);
                        break;
                    case -267325438:
                        ActivityDetailResp activityDetailResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ActivityDetailResp.class);
                        List<Audio> itemList = new ArrayList<>();
                        //解析AlbumDetail
                        if (activityDetailResp.state == 200){
                            // Only a 200 state produces an AlbumDetail; any other state sends
                            // nothing to the view.
                            AlbumDetail albumDetail = new AlbumDetail();
                            // Activity fields are stored in AlbumDetail setters whose names do not
                            // match them. For example, the description goes into imageUrl, the
                            // picture URL into author, and the start and end times into playCount
                            // and commentCount. Readers of this AlbumDetail must follow the same
                            // mapping.
                            albumDetail.setId(activityDetailResp.result.activityId);
                            albumDetail.setTitle(activityDetailResp.result.activityName);
                            albumDetail.setImageUrl(activityDetailResp.result.activityDesc);
                            albumDetail.setAuthor(AppUtils.toImageUrl(activityDetailResp.result.activityPic));
                            albumDetail.setPublishTime(activityDetailResp.result.activityType);
                            albumDetail.setSubtitle(activityDetailResp.result.activityBrief);
                            albumDetail.setCategory(activityDetailResp.result.participationWay);
                            albumDetail.setTag(activityDetailResp.result.awards);
                            albumDetail.setPlayCount(activityDetailResp.result.startTime);
                            albumDetail.setCommentCount(activityDetailResp.result.endTime);
                            albumDetail.setSummary(activityDetailResp.result.activityFlow);
                            albumDetail.setRank(activityDetailResp.result.voiceUplStatus);
                            albumDetail.setScore(activityDetailResp.result.votStatus);
                            // Only an end time strictly earlier than the current Unix time sets
                            // finished, so an end time equal to now still counts as not finished.
                            if (activityDetailResp.result.endTime < DateUtils.currentUnixTime()){
                                albumDetail.setFinished(true);
                            }else{
                                albumDetail.setFinished(false);//未结束
                            }
                            // Each award becomes an Audio item that holds only its picture URL and
                            // its name.
                            for(int i=0;i<activityDetailResp.result.objaward.size();i++){
                                Audio audio = new Audio();
                                audio.setAudioImage(AppUtils.toImageUrl(activityDetailResp.result.objaward.get(i).awardsPic));
                                audio.setVoiceName(activityDetailResp.result.objaward.get(i).awardsName);
                                itemList.add(audio);
                            }
                            albumDetail.setItems(itemList);
                            view.onLoaded(albumDetail);
                        }
                        break;
                }
            }catch (IOException e){
                // A parse failure is only printed, so the view gets no callback for that reply.
                e.printStackTrace();
            }
        }
    }
}
