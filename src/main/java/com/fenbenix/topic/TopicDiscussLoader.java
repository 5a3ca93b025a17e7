/*
 * Loads, posts, likes, unlikes and deletes discussions on a topic, and uploads recorded voice
 * files that are then posted as voice discussions. Each action builds a request with the current
 * user id, sends it on the shared session under its own message type, and hands the reply frame to
 * a matching handler. topicId is shared state: loadDiscussions and uploadFile set it, while
 * likeDiscuss, cancelLikeDiscuss, deleteDiscuss and onSuccess read it, so one of the setters has
 * to run first. A voice post runs uploadFile, then the Uploader, then onSuccess, then postDiscuss.
 */
package com.fenbenix.topic;

import Jjd.messagePush.vo.topic.req.CancelLikeTopicDiscussReq;
import Jjd.messagePush.vo.topic.req.DeleteDiscussTopicReq;
import Jjd.messagePush.vo.topic.req.DiscussTopicReq;
import Jjd.messagePush.vo.topic.req.LikeTopicDiscussReq;
import Jjd.messagePush.vo.topic.req.TopicDiscussListReq;
import Jjd.messagePush.vo.topic.resp.CancelLikeTopicDiscussResp;
import Jjd.messagePush.vo.topic.resp.DeleteDiscussTopicResp;
import Jjd.messagePush.vo.topic.resp.DiscussTopicResp;
import Jjd.messagePush.vo.topic.resp.LikeTopicDiscussResp;
import Jjd.messagePush.vo.topic.resp.TopicDiscussListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.j.callback.ListListener;
import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as its own upload callback so a finished upload can be turned straight into a posted
 * discussion.
 */
public class TopicDiscussLoader implements Uploader.RequestCallback2 {
    private Uploader uploader;
    private ListListener view;
    private Context context;

    public TopicDiscussLoader(ListListener view, Context context) {
        this.view = view;
        this.context = context;
        // The uploader reports back to this instance through onProgress, onSuccess and onError.
        uploader = new Uploader(this);
    }


    /**
     * Topic used by the like, unlike, delete and upload-post requests; it stays 0 until
     * loadDiscussions or uploadFile sets it.
     */
    private long topicId;
    private int page = 0;
    private long pageCount = 0;
    private long lastReqTime = 0;

    public void loadDiscussions(long topicId, int mode, int sortType) {
        this.topicId = topicId;
        // Mode 1 starts over at page 1 with lastReqTime cleared; any other mode moves one page on,
        // so after page 2 a mode 0 call sends page 3 with the timestamp saved from the last reply.
        if (mode == 1) {
            lastReqTime = 0;
            page = 1;
        } else {
            page = page + 1;
        }
        TopicDiscussListReq req = new TopicDiscussListReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .topicId(topicId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(20)
                .sortType(sortType)
                .build();
        SessionManager.getInstance(context).sendBytes(-267915261, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267915261) {
                    parseDiscussList(frame.getMsg());
                }
            }

            @Override
            public void onError3(int state) {
                // Only list loads report session errors to the view; the other requests leave
                // onError3 empty.
                view.onLoadError(state);
            }
        });
    }

    /**
     * The reply reaches the view only as onDiscussPosted(200) on success; failures give no callback.
     */
    public void postDiscuss(long topicId, String content, long discussType, long discussLength) {
        DiscussTopicReq req = new DiscussTopicReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .topicId(topicId)
                .discussLength(discussLength)
                .discuss(content)
                .discussType(discussType)
                .build();
        SessionManager.getInstance(context).sendBytes(-267915257, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(Frame frame) {
                // handleDiscussResponse checks the frame type itself before decoding.
                handleDiscussResponse(frame);
            }

            @Override
            public void onError3(int state) {
            }
        });
    }

    public void likeDiscuss(long discussId) {
        LikeTopicDiscussReq req = new LikeTopicDiscussReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .topicId(topicId)
                .discussId(discussId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267915259, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(Frame frame) {
                // Mode 0 selects the like branch in handleLikeResponse.
                handleLikeResponse(frame, 0);
            }

            @Override
            public void onError3(int state) {
            }
        });
    }
    public void cancelLikeDiscuss(long discussId) {
        CancelLikeTopicDiscussReq req = new CancelLikeTopicDiscussReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .topicId(topicId)
                .discussId(discussId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267915258, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(Frame frame) {
                // Mode 1 selects the cancel branch in handleLikeResponse.
                handleLikeResponse(frame, 1);
            }

            @Override
            public void onError3(int state) {
            }
        });
    }

    public void deleteDiscuss(long discussId) {
        DeleteDiscussTopicReq req = new DeleteDiscussTopicReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .topicId(topicId)
                .discussId(discussId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267915256, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(Frame frame) {
                // handleDeleteResponse checks the frame type itself before decoding.
                handleDeleteResponse(frame);
            }

            @Override
            public void onError3(int state) {
            }
        });
    }

    public void parseDiscussList(byte[] data) {
        try {
            TopicDiscussListResp resp = PushHandler.getInstance().wire.parseFrom(data, TopicDiscussListResp.class);
            TopicDiscussListResp.Result result;
            result = resp.result;
            // pageCount and lastReqTime are kept so the next paging request continues from this
            // reply.
            pageCount = result.pageCount;
            lastReqTime = result.lastReqTime;
            List<TopicDiscussListResp.ObjUser> users = result.objUser;
            List<SongDetail> songDetails = new ArrayList<>();

            List<TopicDiscussListResp.ObjDiscuss> discusses = result.objDiscuss;
            List<ResourceInfo> resources = new ArrayList<>();

            // Each user becomes a SongDetail: the avatar as a full image URL goes in the subtitle
            // and the level in the bitrate.
            for (int i = 0; i < users.size(); i++) {
                SongDetail user = new SongDetail();
                user.setId(users.get(i).userId);
                user.setSubtitle(AppUtils.toImageUrl(users.get(i).avatar));
                user.setBitrate(users.get(i).level);
                songDetails.add(user);
            }

            for (int i = 0; i < discusses.size(); i++) {
                ResourceInfo info = new ResourceInfo();
                // Discussion fields are packed into ResourceInfo slots: size holds level, width
                // sex, height discussId, createTime likeCount, updateTime discussType, version the
                // creation time and enabled the like state.
                info.setId(discusses.get(i).userId);
                info.setName(discusses.get(i).nickname);
                info.setUrl(AppUtils.toImageUrl(discusses.get(i).avatar));
                info.setSize(discusses.get(i).level);
                info.setWidth(discusses.get(i).sex);
                info.setHeight(discusses.get(i).discussId);
                info.setCreateTime(discusses.get(i).likeCount);
                info.setUpdateTime(discusses.get(i).discussType);
                info.setVersion(discusses.get(i).createTime);
                info.setEnabled(discusses.get(i).likeState);
                // voice discussions carry a length and an audio path, text ones only the text
                if (discusses.get(i).discussLength != 0) {
                    info.setDuration(discusses.get(i).discussLength);
                    // For voice entries the stored audio path becomes a full URL, while text
                    // entries keep the raw text in the same hash field.
                    info.setHash(AppUtils.toAudioUrl(discusses.get(i).discuss));
                } else {
                    info.setHash(discusses.get(i).discuss);
                }
                resources.add(info);
            }

            // The page passed on is the one this loader last requested, not one read from the
            // reply, and pageCount is narrowed to int.
            view.onList(resources, songDetails, page, (int) pageCount);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void handleDiscussResponse(Frame frame) {
        try {
            if (frame.getMsgType() == -267915257) {
                DiscussTopicResp resp = PushHandler.getInstance()
                        .wire.parseFrom(frame.getMsg(), DiscussTopicResp.class);
                // Only a state of 200 reaches the view, always reported as 200.
                if (resp.state == 200) {
                    view.onDiscussPosted(200);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fileMd5 is both the key of the upload maps and the key looked up in the upload reply;
     * voiceSeconds becomes the posted discussion length.
     */
    private String fileMd5;
    private long voiceSeconds;
    public void uploadFile(long topicId, String path, long duration) {
        this.topicId = topicId;
        File file = new File(path);
        // If the file does not exist, nothing is uploaded and no callback follows.
        if (file.exists()) {
            fileMd5 = FileDigest.md5(file);
            // length in whole seconds, kept between 1 and 60
            voiceSeconds = (int)(duration/1000 >= 1 ? duration/1000 : 1);
            // For example, 450 ms gives 0 whole seconds and is raised to 1, 2500 ms gives 2, and
            // 95000 ms gives 95 and is capped at 60.
            voiceSeconds = voiceSeconds > 60 ? 60 : voiceSeconds;
            Map<String, String> mUrls = new HashMap<>();
            // mUrls maps the digest to the local path, and mFileNames maps the form field name to
            // the same digest.
            mUrls.put(fileMd5, path);
            Map<String, String> mFileNames = new HashMap<>();
            mFileNames.put("file", fileMd5);
            Map<String, String> mParams = new HashMap<>();
            uploader.uploadFiles("voicetopics/api_web/upload/file", fileMd5, (int)voiceSeconds, mUrls, mFileNames, mParams, false, true);
        }
    }

    private void handleLikeResponse(Frame frame, int mode) {
        // Mode 0 handles a like reply and mode 1 a cancel reply; any other mode does nothing.
        switch (mode) {
            case 0:
                //like
                try {
                    if (frame.getMsgType() == -267915259) {
                        LikeTopicDiscussResp resp = PushHandler.getInstance()
                                .wire.parseFrom(frame.getMsg(), LikeTopicDiscussResp.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                //cancel
                try {
                    if (frame.getMsgType() == -267915258) {
                        CancelLikeTopicDiscussResp resp = PushHandler.getInstance()
                                .wire.parseFrom(frame.getMsg(), CancelLikeTopicDiscussResp.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void handleDeleteResponse(Frame frame) {
        try {
            if (frame.getMsgType() == -267915256) {
                DeleteDiscussTopicResp resp = PushHandler.getInstance()
                    .wire.parseFrom(frame.getMsg(), DeleteDiscussTopicResp.class);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onProgress(String extra, int progress) {

    }

    /**
     * fileMd5, voiceSeconds and topicId come from the last uploadFile call, so overlapping
     * uploads would post with the newer values.
     */
    @Override
    public void onSuccess(String extra, String content) {
        try {
            JSONObject object = new JSONObject(content);
            // A reply code other than 200 ends here with no post.
            if (object.getInt("code") == 200) {
                // post the uploaded audio as a voice discussion
                JSONObject result = object.getJSONObject("data");
                // The server returns the stored path under the file's digest; if that key or the
                // data object is missing, org.json throws and the catch below skips the post.
                String url = result.getString(fileMd5);
                // Posted with discussType 1 and the clamped seconds as length, so the list later
                // shows it as audio, because its discussLength is not 0.
                postDiscuss(topicId, url, 1, voiceSeconds);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String extra, UploadError error) {

    }

}
