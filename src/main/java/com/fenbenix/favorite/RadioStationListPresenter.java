/*
 * Fetches one page of radio stations for a user from the server and hands it to a
 * BookmarkCallbacks.Result view. load sends a RadioStationListReq, and the reply frame is decoded
 * on a new background thread into SongDetail entries. The result is announced through a Handler,
 * which calls onStart for 100, onResult for 200 and onError for any other code. refresh, loadMore
 * and release have empty bodies, so only load produces results.
 */
package com.fenbenix.favorite;

import Jjd.messagePush.vo.discover.req.RadioStationListReq;
import Jjd.messagePush.vo.discover.resp.RadioStationListResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RadioStationListPresenter implements BookmarkCallbacks.Request {

    /**
     * Set by each load and read by the handler without a null check, so load must run before any
     * message is handled.
     */
    private BookmarkCallbacks.Result listView;
    private Context context;

    public RadioStationListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Updated from each successful response and sent with the next load; nothing here resets it to
     * 0.
     */
    private long lastReqTime = 0;
    private long userId;
    private int page;
    private int pageSize;
    private long totalCount;
    private long pageCount;
    /**
     * Shared by the network callback and the parsing thread; it is meaningful only between
     * obtainMessage and sendMessage.
     */
    Message msg;

    /**
     * Page reported by onResult; each success replaces it with a new list.
     */
    private ArrayList<SongDetail> stations = new ArrayList<SongDetail>();

    @Override
    public void load(long userId, int page, int numPerPage, BookmarkCallbacks.Result listView) {
        this.listView = listView;
        this.userId = userId;
        this.page = page;
        this.pageSize = numPerPage;

        RadioStationListReq req = new RadioStationListReq.Builder()
                .userId(userId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(numPerPage)
                .build();

        // The request goes out with this message type, and parseStationResponse accepts only
        // frames that carry the same type.
        SessionManager.getInstance(context).sendBytes(-268242942, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
            }

            @Override
            public void onMessage(Frame frame) {
                parseStationResponse(frame);
            }

            @Override
            public void onError(int errorCode) {
                // Codes 503, 504 and 501 get the overTime, noNetwork or connectFail text; any
                // other code leaves obj null, so onError receives a null message.
                if (handler!=null) {
                    msg = handler.obtainMessage();
                    msg.what = errorCode;
                    if (errorCode == 503) {
                        msg.obj = context.getResources().getString(R.string.overTime);
                    } else if (errorCode == 504) {
                        msg.obj = context.getResources().getString(R.string.noNetwork);
                    } else if (errorCode == 501) {
                        msg.obj = context.getResources().getString(R.string.connectFail);
                    }
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public void refresh(long userId, int page, int numPerPage, BookmarkCallbacks.Result listView) {

    }

    @Override
    public void loadMore(long userId, int page, int numPerPage, BookmarkCallbacks.Result listViewInterface) {

    }

    @Override
    public void release() {

    }

    /**
     * A null frame is ignored. Otherwise decoding runs on a new thread, and the view hears of the
     * result only through the handler.
     */
    private void parseStationResponse(final Frame frame) {
        if (frame != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Frames of any other type end the thread without a message.
                        if (frame.getMsgType() == -268242942) {
                            RadioStationListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), RadioStationListResp.class);
                            long state = resp.state;
                            if (state == 200L) {
                                lastReqTime = resp.result.lastReqTime;
                                List<RadioStationListResp.ObjUser> objUsers = resp.result.objUser;
                                totalCount = resp.result.totalCount;
                                pageCount = resp.result.pageCount;

                                // Filled into a new list off the main thread, so the list handed to
                                // the view earlier is left as it was.
                                final ArrayList<SongDetail> pageStations = new ArrayList<SongDetail>();
                                for (RadioStationListResp.ObjUser objUser: objUsers) {
                                    SongDetail song = new SongDetail();
                                    song.setUserId(objUser.userId);
                                    song.setNickname(objUser.nickname);
                                    song.setAvatar(AppUtils.toImageUrl(objUser.avatar));
                                    song.setLevel(objUser.level);
                                    song.setSignature(objUser.signature);
                                    song.setVoiceCount(objUser.voiceCount);
                                    song.setFriendCount(objUser.friendCount);
                                    song.setFollowState(objUser.followState);
                                    song.setPaidVoice(true);
                                    pageStations.add(song);
                                }
                                stations = pageStations;
                                if (handler!=null) {
                                    msg = handler.obtainMessage();
                                    msg.what = 200;
                                    // Always false here, so this presenter never tells the view
                                    // that the list has ended.
                                    msg.obj = false;
                                    handler.sendMessage(msg);
                                }
                            } else {
                                String errorMsg = resp.msg;
                                if (handler!=null) {
                                    msg = handler.obtainMessage();
                                    // The server state becomes the handler code, so it goes to
                                    // onError unless it is 100 or 200.
                                    msg.what = (int) state;
                                    msg.obj = errorMsg;
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the presenter; that thread needs one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    listView.onStart();
                    break;
                case 200:
                    // A 200 message must carry a Boolean in obj, or the unboxing cast throws.
                    boolean onEnd = (boolean) msg.obj;
                    listView.onResult(page, pageCount, totalCount, stations, onEnd);
                    break;
                default:
                    String str = (String) msg.obj;
                    listView.onError(msg.what, str);
                    break;
            }

            super.handleMessage(msg);
        }
    };
}
