/*
 * Shows an audio item's comments in a pull-to-refresh list under a header, and lets the user post
 * text or recorded-voice comments, reply, report and delete. Each request is serialized and sent
 * through SessionManager with a numeric message type. Responses come back through
 * onEventMainThread(Frame), which parses them and posts numbered messages to the activity handler.
 * onHandlerMessage then edits commentList and refreshes the adapter. Voice comments go through
 * Uploader first, and its onSuccess posts the comment with the returned URL. State such as
 * selectedPosition, replyMode, isTopLevelComment, pendingText and commentType is set before a
 * request and read when its response arrives, so that order must hold.
 */
package com.fenbenix.activities;

import Jjd.messagePush.vo.voice.req.CommentListReq;
import Jjd.messagePush.vo.voice.req.CommentVoiceReq;
import Jjd.messagePush.vo.voice.req.DeleteCommentVoiceReq;
import Jjd.messagePush.vo.voice.req.DeleteReplyReq;
import Jjd.messagePush.vo.voice.req.ReplyCommentReq;
import Jjd.messagePush.vo.voice.resp.CommentListResp;
import Jjd.messagePush.vo.voice.resp.CommentVoiceResp;
import Jjd.messagePush.vo.voice.resp.DeleteCommentVoiceResp;
import Jjd.messagePush.vo.voice.resp.DeleteReplyResp;
import Jjd.messagePush.vo.voice.resp.ReplyCommentResp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.CommentListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FaceRelativeLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.RecordCustomButton;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.fragment.TrendsFragment;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Comment;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Reply;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 音频评论列表页面
 */

public class CommentAudioActivity extends BaseActivity implements Uploader.RequestCallback2{

    private RelativeLayout rootLayout;//根目录
    private RelativeLayout.LayoutParams listParams;
    private View emptyView;//加载数据为空时的视图
    private View loadingView;//加载中...

    /**
     * Backing list shared with the adapter. When hot comments exist it holds the hot comments,
     * then a separator Comment whose id is 0, then the latest comments. Handler cases index into
     * it with positions the adapter reports.
     */
    private LinkedList<Comment> commentList = new LinkedList<>();
    private Audio audio;

    private PullToRefreshLayout refreshLayout;//下拉刷新布局
    private PullableListView listView;
    private CommentListAdapter adapter;
    /******/
    private EditText commentInput;//文字评论
    private FaceRelativeLayout faceLayout;//表情
    private ImageView sendButton;//发表
    private ImageView changeTypeButton;
    private RecordCustomButton recordButton;//录制音频
    private LoadingDialog loadingDialog;//发表等待对话框
    private FrameLayout networkContainer;//无网络时显示的界面
    /**
     * Created in initHandler with this activity as its callback, so upload results arrive in
     * onSuccess, onError and onProgress.
     */
    private Uploader uploader;

    /**********评论信息*****/
    private TextView abstractText;//摘要
    private TextView nameText;//播主名字
    private ImageView audioImage;//声音图片
    private Dialog commentActionDialog;//最新评论及热门评论dialog
    private Dialog actionDialog;//动作面板（回复 举报 删除操作）

    /**
     * Saved by postReply and copied into the locally built Reply when the reply response arrives.
     */
    private long replyToUserId;//回复的用户ID
    private String replyToName;
    private String replyText;//文字回复
    /**
     * Set by the action-dialog messages: 0 makes sendComment reply to the top-level comment's
     * author, 1 to the author of the reply at the comment's replyPosition.
     */
    private int replyMode;
    /**
     * Also the key under which the upload response's data object carries the uploaded file URL.
     */
    private String fileDigest;//上传语音文件的摘要
    /**
     * Seconds, clamped to 1..60 in uploadAudioComment, and copied into the new Comment when a
     * voice comment succeeds.
     */
    private int audioLength;//录制的语音时间
    private View headerView;//listview的头部视图；
    /**
     * Sent with each list request and overwritten by the value the server returns. Refresh and
     * return from the detail screen reset it to 0.
     */
    private long lastReqTime;//刷新页面请求数据上次请求的时间，为0就是第一次
    /**
     * One-based page number sent with each list request. loadData clears commentList only when it
     * is 1.
     */
    private int pageIndex = 1;
    private int inputMode = 0;//0默认文本回复，1录音回复
    private boolean isTopLevelComment = true;//状态（true 回复及删除的是最新评论，false 回复解除的是热门评论）
    /**
     * Stays -1 until the first list response, then mirrors totalCount. The back button returns it
     * in the "count" extra.
     */
    private long commentCountValue = -1;//从评论页面回退的评论数量返回给播放页面和列表界面
    /**
     * Total pages reported by the server. onLoadMore stops requesting once pageIndex reaches it.
     */
    private long pageCount;
    /**
     * Hot comments parsed from the last list response. loadData copies them into commentList and
     * then clears them, so they are merged once per response.
     */
    private LinkedList<Comment> hotComments;
    /**
     * Latest comments from the last parsed page. They are appended to commentList in loadData.
     */
    private List<Comment> comments;
    /**
     * Server's total count of latest comments, adjusted locally by +1 on a posted comment and -1
     * on a deletion, never below 0.
     */
    private long totalCount;
    private int hotCount = 0;//热门评论的总数量

    private boolean hasHotComments;//是否有热门评论
    private int selectedPosition = -1;//选中点击动作面板的最新或热门评论的角标
    /**
     * Comment text or uploaded voice URL kept until the post response arrives, when it becomes the
     * content of the locally built Comment.
     */
    private String pendingText;//发送的文字
    private int commentType;//回复的类型（1 语音,0文字）
    /**
     * True only while the input holds 1 to 140 characters, as decided by the TextWatcher.
     */
    private boolean canSend;//发送键的状态
    private boolean voiceInputEnabled=true;//回复时为false，不能切换到语音输入


    /**
     * Every message first dismisses the loading dialog, then is dispatched on what: 1 shows an
     * error text, 0 a loaded list, 77 a posted comment, 55 a deleted comment, 157 and 277 open the
     * action dialog, 56 a deleted reply, 777 a posted reply, 227 opens the detail screen.
     */
    @Override
    protected void onHandlerMessage(Message msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 1://请求数据失败
                ToastUtil.show(CommentAudioActivity.this, (String) msg.obj);
                break;
            case 0://评论数据加载完成
                initHeader();
                networkContainer.removeAllViews();
                commentCountText.setVisibility(View.VISIBLE);
                // With hot comments, the header label shows the hot count and the adapter receives
                // totalCount.
                if (hotComments != null && hotComments.size() > 0) {
                    hotCount = hotComments.size();
                    commentCountText.setText("热门评论(" + hotComments.size() + ")");
                    adapter.setCommentCount(totalCount);
                } else {
                    // The label switches to the latest count only when it is not already showing
                    // the hot count, or on page 1. Loading a later page therefore keeps a hot
                    // label.
                    if (!commentCountText.getText().toString().contains("热门评论")) {
                        commentCountText.setText("最新评论(" + totalCount + ")");
                    } else if (pageIndex == 1) {
                        commentCountText.setText("最新评论(" + totalCount + ")");
                    }

                    // A null or empty latest list shows the empty view, but only in this branch,
                    // where no hot comments arrived.
                    if (comments == null) {//没有任何评论
                        networkContainer.addView(emptyView, listParams);
                    } else if (comments.isEmpty()) {
                        networkContainer.addView(emptyView, listParams);
                    }
                }
                commentCountValue = totalCount;
                // loadData merges hotComments and comments into commentList and creates or
                // refreshes the adapter.
                loadData();
                break;
            case 77://发表评论成功
                TrendsFragment.guideFinished = true;
                ToastUtil.show(CommentAudioActivity.this, "评论发表成功");
                commentInput.setText("");
                audio.setCommentCount(audio.getCommentCount() + 1);//更新数量显示
                Comment newComment = (Comment) msg.obj;
                newComment.setCommenterState(1);
                // The new comment goes right after the first entry whose hot state isn't 1.
                // Example: hot comments at indexes 0 and 1 and a non-hot entry at 2 put it at
                // index 3. Without hot comments it goes to the top.
                if (hasHotComments) {
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getHotState() != 1) {
                            commentList.add(i + 1, newComment);
                            break;
                        }
                    }
                    adapter.setCommentCount((int) audio.getCommentCount());
                } else {//不含热门评论
                    commentList.addFirst(newComment);
                }
                totalCount++;
                // A hot label is left as is, because the hot count does not change when a comment
                // is posted.
                if (!commentCountText.getText().toString().contains("热门评论")) {
                    commentCountText.setText("最新评论(" + totalCount + ")");
                }
                commentCountValue = totalCount;
                networkContainer.removeAllViews();
                adapter.notifyDataSetChanged();
                break;
            case 55://删除评论成功
                // The id comes from deleteComment. Every entry with that id is removed, because a
                // comment can sit in both the hot and the latest sections.
                long commentId = (long) msg.obj;
                int deletedCount = 0;
                Iterator<Comment> iterator = commentList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getCommentId() == commentId) {
                        iterator.remove();
                        deletedCount++;
                    }
                }
                // Both counters drop by one per deletion, however many entries were removed, and
                // never go below 0.
                if (audio.getCommentCount() > 0) {
                    audio.setCommentCount(audio.getCommentCount() - 1);//更新总数量显示
                }
                if (totalCount > 0) {
                    totalCount--;
                }
                if (commentList != null) {
                    if (commentCountText.getText().toString().contains("热门评论")) {
                        // A deletedCount of 2 means the comment was in both sections, so the hot
                        // count drops. At 0 the label is hidden.
                        if (deletedCount == 2) {//删除了同时存在的热门评论与最新评论
                            hotCount--;
                            if (hotCount <= 0) {
                                commentCountText.setVisibility(View.GONE);
                            } else {
                                commentCountText.setText("热门评论(" + hotCount + ")");
                            }
                        }
                    } else {
                        commentCountText.setText("最新评论" + " (" + totalCount + ")");
                        commentCountValue = totalCount;
                    }
                }
                if (adapter != null) {
                    adapter.setCommentCount((int) audio.getCommentCount());
                    adapter.notifyDataSetChanged();
                }
                // Removing the last entry shows the empty view again.
                if (commentList.size() == 0) {
                    networkContainer.addView(emptyView, listParams);
                }
                break;
            case 157://最新评论删除，回复，举报等弹出框
                // Position of a top-level comment as reported by the adapter. showCommentActions
                // stores it in selectedPosition.
                int position = (int) msg.obj;
                isTopLevelComment = true;
                replyMode = 0;
                actionDialog = showCommentActions(position, true);
                break;
            case 277://热门回复删除，回复，举报等弹出框
                // Position of the comment that owns the tapped reply. The reply itself is found
                // through that comment's replyPosition.
                selectedPosition = (int) msg.obj;
                isTopLevelComment = false;
                replyMode = 1;
                actionDialog = showCommentActions(selectedPosition, false);
                break;
            case 56://删除热门回复
                // Removes the reply with this id from every commentList entry sharing the selected
                // comment's id, so hot and latest copies stay in step. The reply count drops by
                // one and replyPosition resets to 0.
                long replyId = (long) msg.obj;
                if (commentList != null) {
                    if (commentList.get(selectedPosition) != null) {
                        if (commentList.get(selectedPosition).getReplies() != null) {
                            if (commentList.get(selectedPosition).getReplies().get(commentList.get(selectedPosition).getReplyPosition()) != null) {
                                for (int i = 0; i < commentList.size(); i++) {
                                    if (commentList.get(selectedPosition).getCommentId() == commentList.get(i).getCommentId()) {
                                        List<Reply> replyList = commentList.get(i).getReplies();
                                        Iterator<Reply> reply = replyList.iterator();
                                        while (reply.hasNext()) {
                                            if (reply.next().getReplyId() == replyId) {
                                                reply.remove();
                                                break;
                                            }
                                        }
                                        commentList.get(i).setReplies(replyList);
                                        if (commentList.get(i).getReplyCount() > 0) {
                                            commentList.get(i).setReplyCount(commentList.get(i).getReplyCount() - 1);
                                            commentList.get(i).setReplyPosition(0);
                                        }
                                    }
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
            case 777://发表回复成功
                Reply newReply = (Reply) msg.obj;//回复对象
                // Restores the plain comment state: 140-character limit, voice input allowed
                // again, and the default hint, which sendComment checks to tell a new comment from
                // a reply.
                if (newReply != null && selectedPosition != -1) {
                    networkContainer.removeAllViews();//隐藏切换模式视图
                    voiceInputEnabled = true;
                    faceLayout.setMaxLength(140);
                    commentInput.setText("");
                    commentInput.setHint("给声音添加评论");
                    sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
                    // When the comment already shows 3 or more replies, the detail screen opens
                    // instead of inserting locally. The return skips the adapter refresh, and
                    // onActivityResult reloads page 1 afterwards.
                    if (commentList.get(selectedPosition).getReplies() != null
                            && commentList.get(selectedPosition).getReplies().size() >= 3) {
                        Intent intent = new Intent(CommentAudioActivity.this, CommentDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("audio", audio);
                        intent.putExtra("comment", commentList.get(selectedPosition));
                        startActivityForResult(intent, 227);
                        return;
                    }
                    // Adds the reply to every entry with the selected comment's id, creating the
                    // reply list if it is null, and raises each copy's reply count by one.
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(selectedPosition).getCommentId() == commentList.get(i).getCommentId()) {//找到相同评论id条目，将回复插入
                            commentList.get(i).setReplyCount(commentList.get(i).getReplyCount() + 1);//回复数量叠加
                            if (commentList.get(i).getReplies() != null) {//列表不为空
                                List<Reply> replyList = commentList.get(i).getReplies();
                                replyList.add(newReply);
                                commentList.get(i).setReplies(replyList);
                            } else {//列表为空，创建列表
                                List<Reply> list = new ArrayList<>();
                                list.add(newReply);
                                commentList.get(i).setReplies(list);
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 227://点击进入评论内容详情
                // Index from the adapter. Request code 227 makes onActivityResult reload the list
                // when the detail screen returns.
                int index = (int) msg.obj;
                Intent intent = new Intent(CommentAudioActivity.this, CommentDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("audio", audio);
                intent.putExtra("comment", commentList.get(index));
                startActivityForResult(intent, 227);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The status bar color is set as a side effect of supplying the layout id.
        StatusBarUtils.setStatusBarColor(this,android.graphics.Color.WHITE);
        return R.layout.activity_comment_audio;
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // One shared set of full-size, centered layout params is used whenever the empty or
        // loading view is added to networkContainer.
        listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        listParams.addRule(RelativeLayout.CENTER_IN_PARENT,13);
        // The intent must carry an "audio" extra. Every request and header text reads from this
        // object, and list responses overwrite some of its fields.
        audio = (Audio) getIntent().getExtras().getSerializable("audio");//评论的语音实体
        // Registration lets EventBus deliver LoadState events to onEventMainThread(LoadState).
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        uploader = new Uploader(this);
    }

    @Override
    public void initViews() {
        ((Button)findViewById(R.id.btn_back)).setOnClickListener(this);
        networkContainer = (FrameLayout)findViewById(R.id.fl_network_state);
        emptyView = createErrorView();
        showEmptyView();
        loadingView = createLoadingView();
        // The loading view stays until a list response reaches handler case 0, which clears
        // networkContainer.
        networkContainer.addView(loadingView,listParams);

        commentInput = (EditText)findViewById(R.id.ed_commenttext);
        commentInput.setHint("给声音添加评论");
        faceLayout = (FaceRelativeLayout)findViewById(R.id.FaceRelativeLayout);
        sendButton = (ImageView)findViewById(R.id.iv_sendcomment);
        changeTypeButton = (ImageView) findViewById(R.id.iv_changecommenttype);
        recordButton = (RecordCustomButton)findViewById(R.id.btn_recordbutton);
        ((LinearLayout)findViewById(R.id.ll_face_select)).setVisibility(View.GONE);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_all);

        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (PullableListView) findViewById(R.id.trendsFollowList);

        // The header is added here, before loadData creates the adapter. Handler case 0 calls
        // initHeader again only to refresh its texts.
        initHeader();
        toggleKeyboard(false);
    }

    @Override
    public void onSuccess(String tag, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONObject obj = jsonObject.getJSONObject("data");
                String url = obj.getString(fileDigest);
                postComment(url, 1, audioLength);
            } else {
                String message = jsonObject.getString("msg");
                if (handler != null) {
                    handler.obtainMessage(1, message).sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.obtainMessage(1, "发表失败！").sendToTarget();
            }
        }
    }

    @Override
    public void onError(String tag, UploadError error) {
        if (handler != null) {
            handler.obtainMessage(1, "发表失败！").sendToTarget();
        }
    }

    @Override
    public void onProgress(String tag, int progress) {

    }

    @Override
    public void initParams() {
        // Requests the page held in pageIndex. The refresh listeners set pageIndex and lastReqTime
        // before calling this.
        requestCommentList();
    }

    @Override
    public void loadData() {
        if (pageIndex == 1) {//刷新数据将热门评论重置
            hasHotComments = false;
            commentList.clear();
        }
        if (hotComments != null && hotComments.size() > 0) {
            commentList.addAll(hotComments);
            Comment c = new Comment();
            c.setCommentId(0L);//分隔行
            commentList.add(c);
            hasHotComments = true;
            hotComments.clear();
        }

        if (comments != null) {
            commentList.addAll(comments);
        }
        updateListPullState();
        // Page info is passed on each load, presumably so the list can tell whether more pages
        // remain.
        listView.setPageInfo(pageIndex, (int) pageCount);
        // The adapter is created once around the same commentList object, so later in-place edits
        // show after notifyDataSetChanged.
        if (adapter == null) {
            adapter = new CommentListAdapter(commentList, this, handler);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Ends the pull-to-refresh animation after each load.
        refreshLayout.refreshFinish(0);
    }

    /**
     * Pull-down is disabled while commentList is empty and enabled once it holds any entry.
     */
    private void updateListPullState() {
        if (commentList != null && !commentList.isEmpty()) {
            listView.setCancelPullDown(false);
        } else {
            listView.setCancelPullDown(true);
        }
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down restarts paging: lastReqTime 0 and page 1, which makes loadData
                // clear commentList.
                lastReqTime = 0;
                pageIndex = 1;
                initParams();
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Loads the next page only when the list is non-empty and more pages exist.
                // Example: pageIndex 2 with pageCount 3 requests page 3, and at page 3 nothing is
                // sent.
                if (commentList != null && !commentList.isEmpty() && pageIndex < pageCount) {
                    pageIndex++;
                    initParams();
                }
            }
        });
        commentInput.addTextChangedListener(new TextWatcher() {
            // Keeps the latest text from onTextChanged so afterTextChanged can check its length.
            CharSequence aim;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                aim = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sending is enabled for 1 to 140 characters. The same bound applies while
                // replying, even though prepareReply lowers the input limit to 50.
                if (aim.length() > 0 && aim.length() <= 140) {
                    canSend = true;
                    sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
                } else {
                    canSend = false;
                    sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
                }
            }
        });

        // Watches layout changes to guess keyboard visibility. See KeyboardListener.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardListener());
        sendButton.setOnClickListener(this);
        audioImage.setOnClickListener(this);
        changeTypeButton.setOnClickListener(this);

        recordButton.setOnClickListener(this);
        recordButton.setPopupParent(findViewById(R.id.RelativeLayout01));
        recordButton.setTextFlag(false);
        // Receives the recorded file path and its duration in milliseconds. The keyboard and face
        // chooser are hidden before the upload starts.
        recordButton.setOnUploadListener(new RecordCustomButton.OnUploadListener() {
            @Override
            public void onUpload(String path, long time) {
                toggleKeyboard(false);
                faceLayout.hideFaceChooser();
                uploadAudioComment(path, time, 1);
            }
        });
    }

    /**
     * 切换评论模式（全局变量inputMode：0文本输入，1语音输入）
     */
    private void toggleInputMode() {
        // Switches based on inputMode. Text mode shows the input and opens the keyboard. Voice
        // mode is entered only while voiceInputEnabled is true, which replies clear.
        if (inputMode == 1) {
            changeTypeButton.setImageResource(R.drawable.btn_audioplay_recordcomment);
            faceLayout.hideFaceChooser();
            commentInput.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            inputMode = 0;
            toggleKeyboard(true);
        } else {//切换到录音
            if (voiceInputEnabled) {
                changeTypeButton.setImageResource(R.drawable.btn_audioplay_textcomment);
                changeTypeButton.setTag(R.drawable.btn_audioplay_recordcomment);
                faceLayout.hideFaceChooser();
                commentInput.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                inputMode = 1;
                toggleKeyboard(false);
            } else {
                ToastUtil.show(this, "不支持语音回复！");
            }
        }
    }

    /**
     * 隐藏或者弹出输入框
     */
    private void toggleKeyboard(boolean show) {

        // Showing requests focus first, then asks for the soft input 200 ms later on a Timer
        // thread. Hiding takes effect at once through the input's window token.
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            commentInput.requestFocus();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    inputManager.showSoftInput(commentInput, 0);
                }
            }, 200);
        } else {
            inputManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }
    }

    //声音简介；播主（头像，昵称，简介）；评论数量

    private TextView commentCountText;

    /**
     * 初始化Header文件，绑定listview
     */
    private void initHeader() {
        // The header is inflated and attached only once, and its views are cached in fields for
        // later refreshes.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.activity_commentaudio_main, null);
            abstractText = (TextView)headerView.findViewById(R.id.tv_audio_abstract);
            nameText = (TextView)headerView.findViewById(R.id.tv_audio_name);
            audioImage = (ImageView)headerView.findViewById(R.id.iv_audio_picture);
            commentCountText = (TextView)headerView.findViewById(R.id.tv_commentcount);
            listView.addHeaderView(headerView);
        }
        // Fills the header only after the audio has a voice name. The count label shows the
        // audio's own count until a list response replaces it.
        if (audio != null && audio.getVoiceName() != null) {
            commentCountText.setText("最新评论(" + audio.getCommentCount() + ")");
            abstractText.setText(audio.getVoiceName());
            nameText.setText(audio.getNickname());
            // The cover image is loaded only for a non-empty URL, with a default drawable while
            // loading.
            if (audio.getAudioImage() != null && audio.getAudioImage().length() > 0) {
                audioImage.setTag(audio.getAudioImage());
                ImageLoader.getInstance().display(audio.getAudioImage(), audioImage,R.drawable.icon_audio_default);
            }
        }
    }
    /**
     * Builds the bottom action dialog for the comment at position and stores that position in
     * selectedPosition. The reply, report and delete buttons all route to onClick, which reads
     * selectedPosition, isTopLevelComment and replyMode. The dialog is returned so the caller can
     * keep it as actionDialog.
     */
    private Dialog showCommentActions(final int position, Boolean isTopLevel) {
        selectedPosition = position;
        final Comment comment = commentList.get(position);

        View view = LayoutInflater.from(this).inflate(R.layout.popwin_playaudio_commentaction, null);
        commentActionDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        commentActionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commentActionDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        commentActionDialog.setCanceledOnTouchOutside(true);
        ((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentActionDialog.dismiss();
            }
        });

        Button replyButton = (Button) view.findViewById(R.id.btn_replycomment);
        replyButton.setOnClickListener(this);
        // For a reply, the reply button is hidden when the current user wrote that reply. For a
        // top-level comment the button keeps its layout visibility.
        if (!isTopLevel) {
            //自己发布的回复不显示回复按钮
            if (comment.getReplies().get(comment.getReplyPosition()).getFromUserId() != AppApplication.currentUser.getUserId()) {
                replyButton.setVisibility(View.VISIBLE);
            } else {
                replyButton.setVisibility(View.GONE);
            }
        }

        Button reportButton = (Button) view.findViewById(R.id.btn_reportcomment);
        // Only top-level comments by other users that are not recommended can be reported. Replies
        // never show the report button.
        if (isTopLevel) {
            //自己的评论或推荐评论不能举报
            if (comment.getUserId() == AppApplication.currentUser.getUserId() || comment.getRecommendState() == 1) {
                reportButton.setVisibility(View.GONE);
            } else {
                reportButton.setVisibility(View.VISIBLE);
            }
        } else {
            reportButton.setVisibility(View.GONE);
        }
        reportButton.setOnClickListener(this);

        //删除回复(显示条件：播主发布的语音热门评论或自己发布的评论)
        Button button = (Button) view.findViewById(R.id.btn_deletecomment);
        // When popularity is 1, a top-level comment can be deleted only if it is recommended, and
        // a reply only if the user wrote it. Otherwise, the audio owner and the writer can also delete, and
        // recommended comments can always be deleted.
        if (audio.getPopularity() == 1) {
            if (isTopLevel) {
                if (comment.getRecommendState() == 1) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            } else {
                if (comment.getReplies().get(comment.getReplyPosition()).getFromUserId() == AppApplication.currentUser.getUserId()) {//是自己发布的评论
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }
        } else {
            if (isTopLevel) {
                if (audio.getUserId() == AppApplication.currentUser.getUserId() || comment.getUserId() == AppApplication.currentUser.getUserId() || comment.getRecommendState() == 1) {//是播主发布的热门回复或是自己发布的评论
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            } else {
                if (comment.getRecommendState() == 1 || AppApplication.currentUser.getUserId() == audio.getUserId() || comment.getReplies().get(comment.getReplyPosition()).getFromUserId() == AppApplication.currentUser.getUserId()) {//是播主发布的热门回复或是自己发布的评论
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }
        }
        // The same delete button serves both cases. onClick picks deleteComment or deleteReply
        // from isTopLevelComment.
        button.setText(isTopLevel ? "删除评论" : "删除");
        button.setOnClickListener(this);
        commentActionDialog.show();
        return commentActionDialog;
    }

    /**
     * 点击事件处理
     * @param clickView
     */
    @Override
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_back:
                // Returns the comment count to the caller with result code 101. It is -1 if no
                // list was ever loaded.
                Intent intent = new Intent();
                intent.putExtra("count", commentCountValue);
                setResult(101, intent);
                finish();
                this.onDestroy();
                break;
            case R.id.iv_audio_picture:
                // Opens the player with a one-item play list holding this audio.
                Intent playIntent = new Intent(CommentAudioActivity.this, AudioPlayActivity.class);
                playIntent.putExtra("audio", audio);
                playIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                List<Audio> singleList =new ArrayList<>();
                singleList.add(audio);
                playIntent.putExtra("playList",(ArrayList<Audio>)singleList);
                playIntent.putExtra("orderPlay", true);
                startActivity(playIntent);
                break;
            case R.id.iv_changecommenttype://切换文本或语音输入
                // Switching input type requires the audio to be bought or free.
                if (!audio.isOrder() && !audio.isFree()) {
                    ToastUtil.show(this, "购买该声音才能发表评论哦！");
                } else {
                    toggleInputMode();
                }
                break;
            case R.id.iv_sendcomment://文本输入发表评论
                // Sending requires a login, a bought or free audio, and canSend. sendComment then
                // decides between a comment and a reply.
                if (checkLogin()) {
                    if (!audio.isOrder() && !audio.isFree()) {
                        ToastUtil.show(this, "购买该声音才能发表评论哦！");
                    } else if (canSend) {
                        sendComment(inputMode, replyMode);
                    }
                }
                break;
            case R.id.btn_network:
            // The retry views show the loading view again and re-request the current page.
            case R.id.rl_nodata:
                networkContainer.removeAllViews();
                networkContainer.addView(loadingView,listParams);
                initParams();
                break;
            case R.id.btn_replycomment://回复面板中的回复
                commentActionDialog.dismiss();
                if (checkLogin()) {
                    // inputMode is set to 1 before prepareReply, so the toggle inside it switches
                    // to text input. voiceInputEnabled is then cleared, which blocks switching to voice
                    // while replying.
                    inputMode = 1;
                    prepareReply();
                    voiceInputEnabled=false;
                }
                break;
            case R.id.btn_reportcomment://回复面板中的举报
                commentActionDialog.dismiss();
                if (checkLogin()) {
                    Intent intent1 = new Intent(this, ReportActivity.class);
                    // The report source type is 1 or 2 for a top-level comment or a reply, and 5
                    // or 6 for the same when popularity is 1. The comment id is cast to int for
                    // the extra.
                    if (replyMode == 0) {
                        if (audio.getPopularity() == 1) {
                            intent1.putExtra("fromType", 5);
                        } else {
                            intent1.putExtra("fromType", 1);
                        }
                    } else {
                        if (audio.getPopularity() == 1) {
                            intent1.putExtra("fromType", 6);
                        } else {
                            intent1.putExtra("fromType", 2);
                        }
                    }
                    intent1.putExtra("exception_rel_id", (int) commentList.get(selectedPosition).getCommentId());
                    startActivity(intent1);
                }
                break;
            case R.id.btn_deletecomment://回复面板中的删除
                if (checkLogin()) {
                    // A top-level selection deletes the whole comment. Otherwise the reply at the
                    // comment's replyPosition is deleted.
                    if (isTopLevelComment) {//删除评论
                        deleteComment(commentList.get(selectedPosition).getCommentId());
                    } else {//删除回复
                        deleteReply(commentList.get(selectedPosition).getCommentId(), commentList.get(selectedPosition).getReplies().get(commentList.get(selectedPosition).getReplyPosition()).getReplyId());
                    }
                    actionDialog.dismiss();
                }
                break;
        }
    }

    /**
     * 判断是评论还是回复，调请求接口
     * @param inputMode
     */
    private void sendComment(int inputMode, int replyMode) {
        // The hint decides the action: the default hint posts a new text comment, and the "回复 …:"
        // hint set by prepareReply posts a reply. A reply needs selectedPosition to point at an
        // existing entry, otherwise a failure toast is shown.
        if (checkLogin()) {
            if (!TextUtils.isEmpty(commentInput.getText())) {
                String content = commentInput.getText().toString();
                if ("给声音添加评论".equals(commentInput.getHint().toString())) {
                    postComment(content, 0, 0);
                } else if (selectedPosition != -1 && commentList != null && commentList.get(selectedPosition) != null) {
                    if (replyMode == 0) {//回复最新评论（包括最新也热门）
                        // Reply to a top-level comment: addressed to the comment's author with
                        // lastReplyId 0.
                        postReply(commentList.get(selectedPosition).getCommentId(), commentList.get(selectedPosition).getUserId(), content, 0L);
                    } else if (replyMode == 1) {//回复热门评论
                        // Reply to a reply: addressed to that reply's author, and carries its
                        // reply id as lastReplyId.
                        postReply(commentList.get(selectedPosition).getCommentId(), commentList.get(selectedPosition).getReplies().get(commentList.get(selectedPosition).getReplyPosition()).getFromUserId(), content,
                                commentList.get(selectedPosition).getReplies().get(commentList.get(selectedPosition).getReplyPosition()).getReplyId());
                        replyToName = commentList.get(selectedPosition).getReplies().get(commentList.get(selectedPosition).getReplyPosition()).getFromNickname();
                    }
                } else {
                    ToastUtil.show(CommentAudioActivity.this, "发表失败！");
                }
            }
        }
    }

    /********请求方法*************/

    private synchronized void deleteComment(final long commentId) {
        // Sends the delete request, then at once posts handler message 55, so the list changes
        // without waiting for the response. The response is only parsed in onEventMainThread.
        final DeleteCommentVoiceReq req = new DeleteCommentVoiceReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .voiceId(audio.getVoiceId())
                .commentId(commentId)
                .voiceType(audio.getPopularity())
                .build();
        SessionManager.getInstance(this).sendBytes(-268046319, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame message) {
                onEventMainThread(message);
            }

            @Override
            public void onError3(int fault) {
            }
        });

        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 55;
            msg.obj = commentId;
            handler.sendMessage(msg);
        }
    }

    /**
     * Sends the reply delete request and, as with comments, at once posts handler message 56 with
     * the reply id.
     */
    private synchronized void deleteReply(final long commentId, final long replyId) {
        final DeleteReplyReq req = new DeleteReplyReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .replyId(replyId)
                .commentId(commentId)
                .voiceType(audio.getPopularity())
                .build();
        SessionManager.getInstance(this).sendBytes(-268046314, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame message) {
                onEventMainThread(message);
            }

            @Override
            public void onError3(int fault) {
            }
        });
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 56;
            msg.obj = replyId;
            handler.sendMessage(msg);
        }
    }

    /**
     * 发表评论
     */
    private void postComment(String commentText, int mode, int length) {
        // pendingText and commentType are kept for the response handler, which builds the new
        // Comment from them. mode 0 carries text and length 0, and mode 1 carries the uploaded
        // voice URL and its length in seconds.
        pendingText = commentText;
        commentType = mode;
        if (loadingDialog != null) {
            loadingDialog.setMessage("请稍后");
            loadingDialog.show();
        }
        final CommentVoiceReq commentReq = new CommentVoiceReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .voiceId(audio.getVoiceId())
                .comment(commentText)
                .commentType((long) mode)
                .commentLength((long) length)
                .voiceType(audio.getPopularity())
                .build();
        SessionManager.getInstance(CommentAudioActivity.this).sendBytes(-268046320, commentReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame message) {
                onEventMainThread(message);
            }

            @Override
            public void onError3(int errorCode) {
                // A send error reports a failure through handler message 1. A response, success or
                // not, is handled in onEventMainThread.
                if (handler != null) {
                    handler.obtainMessage(1, "发表失败！").sendToTarget();
                }
            }
        });

    }

    /**
     * Limits the input to 50 characters and toggles the input mode; the caller sets inputMode to 1
     * first. It also sets a "回复 name:" hint, which makes sendComment treat the next send as a
     * reply.
     */
    private void prepareReply() {
        faceLayout.setMaxLength(50);
        toggleInputMode();
        if (isTopLevelComment) {
            commentInput.setHint(StringUtils.toHalfWidth("回复 " + commentList.get(selectedPosition).getNickname() + ":"));
        } else {
            // For a reply target the name comes from the reply at the comment's replyPosition,
            // otherwise from the comment's author.
            commentInput.setHint(StringUtils.toHalfWidth("回复 " + commentList.get(selectedPosition).getReplies().get(commentList.get(selectedPosition).getReplyPosition()).getFromNickname() + ":"));
        }
    }

    /**
     * 发表回复
     */
    private void postReply(final long commentId, long replyUserId, String replyContent, long lastReplyId) {
        // Saves the target user and text for building the local Reply when the response arrives.
        replyToUserId = replyUserId;
        replyText = replyContent;
        if (loadingDialog != null) {
            loadingDialog.setMessage("请稍后");
            loadingDialog.show();
        }
        final ReplyCommentReq replyReq = new ReplyCommentReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .commentId(commentId)
                .lastReplyId(lastReplyId)
                .replyType(0L)//回复的是文本
                .toUserId(replyUserId)
                .replyContent(replyContent)
                .replyLength(0L)
                .voiceType(audio.getPopularity())
                .build();
        SessionManager.getInstance(CommentAudioActivity.this).sendBytes(-268046315, replyReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame message) {
                onEventMainThread(message);
            }

            @Override
            public void onError3(int errorCode) {
                if (handler != null) {
                    handler.obtainMessage(1, "回复失败").sendToTarget();
                }
            }
        });
    }

    /******请求评论列表的相关参数******/
    private void requestCommentList() {
        // Page size is fixed at 20. lastReqTime 0 marks a request starting over from the first
        // page.
        final CommentListReq req = new CommentListReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .voiceId(audio.getVoiceId())
                .lastReqTime(lastReqTime)
                .page(pageIndex)
                .pageSize(20)
                .voiceType(audio.getPopularity())
                .build();
        SessionManager.getInstance(this).sendBytes(-268046334, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame message) {
                onEventMainThread(message);
            }

            @Override
            public void onError3(int fault) {
            }
        });
    }

    /**
     * Routes a response frame by its message type. Each branch turns the result into a handler
     * message, so list and view changes happen in onHandlerMessage.
     */
    public void onEventMainThread(Frame message) {
        if (message != null) {
            switch (message.getMsgType()) {
                case -268046334://播放内容评论接口
                    try {
                        final CommentListResp resp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), CommentListResp.class);
                        // On state 200 with a result, the paging values, audio metadata and both
                        // comment lists are updated. hotComments is replaced only when the
                        // response includes hot comments.
                        if (resp.state == 200) {
                            Comment commentEntity = new Comment();
                            if (resp.result != null) {
                                pageCount = resp.result.pageCount;
                                totalCount = resp.result.totalCount;
                                lastReqTime = resp.result.lastReqTime;

                                audio.setNickname(resp.result.nickname);
                                audio.setVoiceName(resp.result.voiceName);
                                audio.setUserId(resp.result.userId);
                                if (resp.result.voiceType !=null){
                                audio.setVoiceType(resp.result.voiceType);
                                }
                                if (resp.result.voicePic !=null&&resp.result.voicePic.size()>0){
                                    audio.setAudioImage(AppUtils.toImageUrl(resp.result.voicePic.get(0)));

                                }
                                if (resp.result.objHotVoiceComment != null && resp.result.objHotVoiceComment.objComment != null) {
                                    hotComments = commentEntity.parseComments(resp.result.objHotVoiceComment.objComment, true);
                                }
                                comments = commentEntity.parseComments(resp.result.objComment, false);
                            }
                        }
                        // Message 0 is sent even when state isn't 200. loadData then works with
                        // whatever comments and hotComments already hold.
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case -268046319:
                    try {
                        // Delete responses are parsed but their state is not used, because the
                        // list was already changed when the request was sent.
                        PushHandler.getInstance().wire.parseFrom(message.getMsg(), DeleteCommentVoiceResp.class).state.longValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case -268046314:
                    try {
                        PushHandler.getInstance().wire.parseFrom(message.getMsg(), DeleteReplyResp.class).state.longValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case -268046320:
                    String errorMsg = null;
                    try {
                        final CommentVoiceResp resp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), CommentVoiceResp.class);
                        // On success a Comment is built locally from the current user, the
                        // returned id, the current time and pendingText, with voice content turned
                        // into an audio URL. The break leaves the switch, so the error message
                        // below is skipped.
                        if (resp.state == 200) {
                            if (resp.result != null) {
                                Comment newComment = new Comment();
                                newComment.setUserId(AppApplication.currentUser.getUserId());//个人id
                                newComment.setNickname(AppApplication.currentUser.getNickName());//昵称
                                newComment.setAvatar(AppApplication.currentUser.getHeadPic());//头像
                                newComment.setCommentId(resp.result.commentId);//评论id
                                newComment.setTime(DateUtils.formatDateTime(DateUtils.currentUnixTime()));//评论时间
                                newComment.setCommentType((long) commentType);//评论类型0文本，1语音
                                if (commentType == 0) {
                                    newComment.setContent(pendingText);//评论内容
                                } else {
                                    newComment.setContent(AppUtils.toAudioUrl(pendingText));
                                }
                                newComment.setLevel(AppApplication.currentUser.getLevel());//等级
                                newComment.setCommenterState(1);//昵称状态
                                newComment.setCommentLength(audioLength);
                                if (handler != null) {
                                    Message msgDown = handler.obtainMessage();
                                    msgDown.what = 77;
                                    msgDown.obj = newComment;
                                    handler.sendMessage(msgDown);
                                    break;
                                }
                            } else {
                                // A 200 state without a result sends the server message as the
                                // error. A non-200 state leaves errorMsg null.
                                errorMsg = resp.msg;
                            }
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (handler != null) {
                            Message msgDown = handler.obtainMessage();
                            msgDown.what = 1;
                            msgDown.obj = errorMsg;
                            handler.sendMessage(msgDown);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case -268046315:
                    String replyerrorMsg = null;
                    try {
                        final ReplyCommentResp resp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), ReplyCommentResp.class);
                        // A non-200 state gives the text "回复失败". A 200 state without a result
                        // sends a null error text.
                        if (resp.state != 200) {
                            replyerrorMsg = "回复失败";
                        } else if (resp.result != null) {
                            // The Reply is built from the current user plus the saved replyText,
                            // replyToUserId and replyToName. Its type is always text.
                            Reply reply = new Reply();
                            reply.setReplyId(resp.result.replyId);
                            reply.setCommentId(resp.result.commentId);
                            reply.setFromUserId(AppApplication.currentUser.getUserId());//回复用户ID
                            reply.setFromNickname(AppApplication.currentUser.getNickName());//回复用户昵称
                            reply.setFromAvatar(AppApplication.currentUser.getHeadPic());//回复用户头像
                            reply.setFromLevel(AppApplication.currentUser.getLevel());//回复用户等级
                            reply.setLastReplyId(resp.result.lastReplyId);//上一条回复ID
                            reply.setReplyType(0L);//回复的内容类型
                            reply.setReplyContent(replyText);//文本回复的内容
                            reply.setToUserId(replyToUserId);//回复对方的用户ID
                            reply.setToNickname(replyToName);//回复对方的用户昵称
                            reply.setReplierState(true);//回复者用户名颜色
                            if (handler != null) {
                                Message msgDown = handler.obtainMessage();
                                msgDown.what = 777;
                                msgDown.obj = reply;
                                handler.sendMessage(msgDown);
                                // Leaves the switch so the failure message below is not sent after
                                // a successful reply.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached on a failed state, a missing result, a parse exception, or a missing
                    // handler in the success branch.
                    if (handler != null) {
                        Message msgDown = handler.obtainMessage();
                        msgDown.what = 1;
                        msgDown.obj = replyerrorMsg;
                        handler.sendMessage(msgDown);
                    }
                    break;
            }
        }
    }

    /**
     * 录制语音音频上传
     *
     * @param path
     * @param time
     * @param pattern
     */
    public void uploadAudioComment(String path, long time, int pattern) {
        // Nothing happens if the recorded file is missing. Otherwise the file is hashed and
        // uploaded, and onSuccess later posts the comment with the returned URL.
        File file = new File(path);
        if (file.exists()) {
            if (loadingDialog != null) {
                loadingDialog.setMessage("正在发表评论！");
                loadingDialog.show();
            }
            fileDigest =  FileDigest.digest(file);
            // Converts milliseconds to whole seconds, at least 1 and at most 60. Examples: 450
            // gives 1, 12800 gives 12, 75000 gives 60.
            int length = (int) (time / 1000 >= 1 ? time / 1000 : 1);
            length = length > 60 ? 60 : length;
            audioLength = length;
            Map<String, String> fileItems = new HashMap<>();
            // The digest keys the file in the upload form and the URL in the response that
            // onSuccess reads.
            fileItems.put(fileDigest, path);
            String fileName = fileDigest;

            Map<String, String> contentType = new HashMap<>();
            contentType.put("file",fileName);
            Map<String, String> extField = new HashMap<>();
            uploader.uploadFiles("yishuo/api_web/upload/file", fileDigest, length, fileItems, contentType, extField, false, true);
        }
    }

    /**
     * EventBus delivers LoadState events here. An update-stage event redraws the list.
     */
    public void onEventMainThread(LoadState upDown) {
        if (upDown.getStage() == LoadState.Stage.STATE_UPDATA) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 键盘隐藏监听器
     */
    public class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Treats a gap of more than 100 px between the root view's height and rootLayout's height
         * as the keyboard being open. Example: 1920 against 1100 gives 820, so it counts as open.
         * It only acts when commentList is empty, hiding the empty or loading container while the
         * keyboard shows and restoring it afterwards.
         */
        @Override
        public void onGlobalLayout() {
            //rootLayout计算根view和activity中view的可视化区域并进行比较可知
            int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
            if (heightDiff > 100) { //大小超过100时，一般为显示虚拟键盘事件
                if (commentList.size() == 0) {
                    networkContainer.setVisibility(View.GONE);
                }
            } else {
                //大小小于100时，为不显示虚拟键盘或虚拟键盘隐藏
                if (commentList.size() == 0) {
                    networkContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pauses the shared player only when the service reports playState 1 and playMode 1. The
        // EventBus registration from initHandler is then removed.
        boolean isplaying = AudioPlayService.playState == 1 && AudioPlayService.playMode == 1;//可以暂停
        if (isplaying) {
            AppApplication.audioPlayService.pausePlayback();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the detail screen, which both handler cases open with code 227, reloads
        // page 1 whatever the result code, because replies may have changed there.
        if (requestCode == 227) {
            lastReqTime = 0;
            pageIndex = 1;
            requestCommentList();
        }
    }
}
