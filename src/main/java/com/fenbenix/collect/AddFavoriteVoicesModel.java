/*
 * Adds a batch of voices to a favorite on the server, then mirrors the result into the local voice
 * table and into the favorite's cover, count and id-list columns. addVoices works on a new thread:
 * it sends one request, and the response listener parses the answer, writes to both DAOs and posts
 * a 200 or 400 message to handler. handler then calls the saved callback on the thread whose
 * looper it was created with, not on the worker or network thread. Only the latest callback is
 * kept per instance.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.voice.req.AddFavoriteVoiceForIdReq;
import Jjd.messagePush.vo.voice.resp.AddFavoriteVoiceForIdResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CollectDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.model.Album2;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddFavoriteVoicesModel {

    private Context context;
    private CollectDao dao;
    private AddVoicesCallback callback;
    private CollectVoiceDao voiceDao;

    /**
     * Holds the last message built for a failure; each failure path overwrites it.
     */
    Message pendingMessage;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs this model, and that thread must have one. A what of 200 means success; 400 means
     * failure, with obj as the text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200://请求成功200
                    callback.onSuccess();
                    break;

                case 400://请求失败400
                    // obj is null when the failure came from a parse error, so onFailure can
                    // receive null.
                    String resultMsg = (String) msg.obj;
                    callback.onFailure(resultMsg);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public AddFavoriteVoicesModel(Context context) {
        this.context = context;
        dao = new CollectDao(context);
        voiceDao = new CollectVoiceDao(context);
    }

    public void addVoices(  final long userId, final long favoriteId,
                            final ArrayList<Audio> voices, AddVoicesCallback callback) {
        // Stored in a field and read later by handler, so a second call before the first answer
        // replaces the callback for both requests.
        this.callback = callback;
        new Thread() {
            @Override
            public void run() {
                // Only the voice ids go to the server; the rest of each Audio is kept for the
                // local rows.
                ArrayList<Long> voiceIds = new ArrayList<>();
                for (Audio audio : voices) {
                    voiceIds.add(audio.getVoiceId());
                }
                AddFavoriteVoiceForIdReq req = new AddFavoriteVoiceForIdReq.Builder()
                        .userId(userId)
                        .favoriteId(favoriteId)
                        .voiceId(voiceIds)
                        .build();

                // The same number is sent as the request type and checked as the response type, so
                // frames of other types are ignored.
                SessionManager.getInstance(context).sendBytes(-268046312, req.toByteArray(),
                        new MessageCallback() {

                            @Override
                            public void onConnected() {
                            }

                            @Override
                            public void onMessage(Frame frame) {
                                try {
                                    if (frame.getMsgType() == -268046312) {
                                        AddFavoriteVoiceForIdResp resp = PushHandler.getInstance().wire.parseFrom(
                                                frame.getMsg(), AddFavoriteVoiceForIdResp.class);
                                        // State 450 takes the same path as 200: the voices listed
                                        // in failVoiceIds are skipped and the rest are saved.
                                        if (resp.state == 200 || resp.state == 450) {
                                            String ids = resp.failVoiceIds;
                                            List<Long> failVoiceids = new ArrayList<>();
                                            // With no failVoiceIds, every voice is treated as
                                            // saved.
                                            if (ids != null) {
                                                failVoiceids = StringUtils.splitToLongList(ids);
                                            }

                                            ArrayList<Album2> albums = new ArrayList<>();
                                            ArrayList<Long> savedIds = new ArrayList<>();
                                            // Example: five voices sent, with failVoiceIds naming
                                            // two of them, give three Album2 rows and three saved
                                            // ids.
                                            for (Audio audio : voices) {
                                                boolean problem = false;
                                                if (failVoiceids != null && failVoiceids.contains(audio.getVoiceId()))
                                                    problem = true;
                                                if (problem)
                                                    continue;
                                                savedIds.add(audio.getVoiceId());
                                                Album2 album = new Album2();
                                                // A voice id of 0 gets a row with no title,
                                                // description or cover. Like the full rows, it still
                                                // stores favoriteId in createTime, userId in
                                                // updateTime and the current Unix seconds in endTime
                                                // and viewCount.
                                                if (audio.getVoiceId() == 0) {
                                                    album.setId(0);
                                                    album.setCreateTime(favoriteId);
                                                    album.setEndTime(new Date().getTime() / 1000);
                                                    album.setAuthor("");
                                                    album.setUpdateTime(userId);
                                                    album.setViewCount(new Date().getTime() / 1000);
                                                } else {
                                                    // Album2 fields carry voice data here: count is the
                                                    // voice length, startTime is the play count, and
                                                    // author is a picture path.
                                                    album.setId(audio.getVoiceId());
                                                    album.setTitle(audio.getVoiceName());
                                                    album.setDescription(audio.getVoiceDesc());
                                                    album.setCover(audio.getVoicePath());
                                                    album.setCount(audio.getVoiceLength());
                                                    // With more than one small picture, the first one is
                                                    // used; with none or one, the list is passed to
                                                    // StringUtils.joinStrings.
                                                    if (audio.getSmallPics() != null
                                                            && audio.getSmallPics().size() > 1)
                                                        album.setAuthor(audio.getSmallPics().get(0));
                                                    else
                                                        album.setAuthor(StringUtils.joinStrings(
                                                                audio.getSmallPics()));
                                                    album.setStartTime(audio.getPlayCount());
                                                    album.setEndTime(new Date().getTime() / 1000);
                                                    album.setCreateTime(favoriteId);
                                                    album.setUpdateTime(userId);
                                                    album.setViewCount(new Date().getTime() / 1000);
                                                }
                                                albums.add(album);
                                            }
                                            // All kept rows are saved in one call before the
                                            // favorite's columns are updated.
                                            voiceDao.saveVoices(albums);

                                            // 更新收藏夹
                                            // 总数量
                                            long oldCount = dao.getVoiceCount(userId, favoriteId);
                                            // Example: a favorite holding 3 voices plus 3 newly
                                            // saved rows gets a count of 6.
                                            long newCount = oldCount + albums.size();

                                            // 封面
                                            String cover = null;
                                            // The cover follows the same picture rule as author,
                                            // applied to the first voice of the request list.
                                            if (voices != null && voices.size() > 0) {
                                                if (voices.get(0).getSmallPics() != null
                                                        && voices.get(0).getSmallPics().size() > 1)
                                                    cover = voices.get(0).getSmallPics().get(0);
                                                else
                                                    cover = StringUtils.joinStrings(
                                                            voices.get(0).getSmallPics());
                                            }

                                            // 声音id组
                                            String oldIds = dao.getVoiceIdArray(userId, favoriteId);
                                            // Like the count, the id list uses only the ids that
                                            // were not rejected.
                                            String newIds = StringUtils.joinLongs(savedIds);
                                            // Joining only when both sides are non-empty avoids a
                                            // stray comma. Old ids "4,7" with new ids "9" give
                                            // "4,7,9"; with no old ids, the new ids stand alone.
                                            if (!TextUtils.isEmpty(oldIds)) {
                                                newIds = TextUtils.isEmpty(newIds) ? oldIds : oldIds + "," + newIds;
                                            }


                                            String[] keys = {"collectCover",
                                                    "voiceCount", "voiceIdArray"};
                                            String[] values = {cover, String.valueOf(newCount), newIds};
                                            // Cover, count and id list are written in one call;
                                            // keys and values pair by index.
                                            dao.updateCollectFields(userId, favoriteId, keys, values);
                                            if (handler != null) {
                                                handler.sendEmptyMessage(200);
                                            }

                                        }  else {
                                            // Any other state sends resp.msg as the failure text.
                                            String result_msg = resp.msg;

                                                //收藏夹找不到， 将本地的收藏夹删除
                                                if (resp.state == 400 && resp.msg.equals("找不到该收藏夹")) {
                                                    // Uses AppApplication.currentUser rather than the
                                                    // userId passed to addVoices.
                                                    dao.deleteCollect(AppApplication.currentUser
                                                            .getUserId(), favoriteId);
                                                }

                                            if (handler != null) {
                                            pendingMessage = handler.obtainMessage();
                                            pendingMessage.what = 400;
                                            pendingMessage.obj = result_msg;
                                            handler.sendMessage(pendingMessage);
                                            }
                                        }
                                    }
                                } catch (IOException e) {
                                    // The stack trace is printed, and the failure still goes
                                    // through handler, so the callback runs on the handler's
                                    // thread.
                                    e.printStackTrace();
                                    if (handler != null) {
                                        pendingMessage = handler.obtainMessage();
                                        pendingMessage.what = 400;
                                        handler.sendMessage(pendingMessage);
                                    }
                                }
                            }

                            @Override
                            public void onError3(int state) {
                                // Connection errors report a fixed failure text through handler,
                                // like the other failures.
                                if (handler != null) {
                                    pendingMessage = handler.obtainMessage();
                                    pendingMessage.what = 400;
                                    pendingMessage.obj = "操作失败";
                                    handler.sendMessage(pendingMessage);
                                }
                            }
                        });
            }
        }.start();
    }

    public interface AddVoicesCallback {
        void onSuccess();

        void onFailure(String text);
    }

}
