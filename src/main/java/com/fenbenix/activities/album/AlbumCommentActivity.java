/*
 * Shows the paged comment list of the album passed in the intent, and lets the logged-in user
 * reply to a comment or to one of its replies, report a comment, delete one, or open a separate
 * screen to post a new comment. onCreate and the pull-to-refresh listener ask the presenter (Sync)
 * for a page, and the presenter answers through the Sender callbacks: showComments, onReplyAdded,
 * onDeleted, showMessage and the three layer callbacks. Replies and deletions are passed through
 * mHandler as message codes 777, 55 and 56. The handler is also given to the adapter, and its
 * codes 157, 277, 114 and 227 carry a list position. The action dialog sets mSelectIndex, mIsReply
 * and mCommentType, and onClick, sendComment and updateReplyHint read them. mIsRenew records that
 * comments changed, so that leaving returns result 104 with isRenew.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.ReportActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.AlbumCommentAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.TrackCallbacks.Sender;
import com.fenbenix.contract.TrackCallbacks.Sync;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.model.SongDetail;
import com.fenbenix.j.detail.DetailPresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: AlbumCommentActivity
 * @Description: 专辑评论主页
 */
public class AlbumCommentActivity extends Activity implements View.OnClickListener,
        Sender {

    /**
     * Pull-down reloads page 1. Pull-up asks for the next page.
     */
    private PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Switches between the content, no-data, network-error and data-error layers.
     */
    private EasyLayerFrameLayout mEasyLayerFrameLayout;
    private AlbumCommentAdapter mAlbumCommentAdapter;
    /**
     * The presenter is created in onCreate after the views. Every load, reply and delete goes
     * through it, and its results come back to this activity as the Sender.
     */
    private Sync mDetailPresenter;
    /**
     * Read from the "album" extra before initViews, because updateReportVisibility reads it there.
     * showComments later copies keywords, share URL and author from the server's album into it.
     */
    private Album mAlbum;
    /**
     * Set after a reply is added, a comment is deleted, or a child screen returns 104. The back
     * button and the back key then return result 104 with isRenew=true.
     */
    private boolean mIsRenew;
    private Button mAlbumCommentBack;
    /**
     * Entry point that opens AlbumCommentReportActivity. It is hidden when the album's
     * getLengthValue equals the current user id.
     */
    private LinearLayout mChatComment;
    /**
     * Holds the text field and send button. It is shown when Reply is chosen and hidden again
     * after a reply is added.
     */
    private LinearLayout mBottomBar;
    private TextView commentCountText;
    private ImageView mSendButton;
    private ImageView mChangeCommentType;
    /**
     * Set by the text watcher. It is true only while the text has 1 to 140 characters.
     */
    private boolean canSend;// 是否能发送评论
    private EditText mCommentText;
    private PullableListView mListView;
    /**
     * The adapter is built over this same list, so it is changed in place and never replaced. That
     * keeps the adapter's view of the data current after notifyDataSetChanged.
     */
    private List<Comment> mComments = new ArrayList<Comment>();
    /**
     * Page numbers start at 1, and page 1 is the one that replaces the list in showComments. Each
     * page asks for mPageSize (20) items.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private Dialog mCommentDialog;
    private Dialog mCommentActionDialog;
    /**
     * Index in mComments of the comment last acted on. -1 means none has been picked yet, and
     * sendComment and message 777 do nothing in that case.
     */
    private int mSelectIndex = -1;

    /**
     * True when the action dialog was opened for a comment and false when it was opened for a
     * reply. It chooses between deleteComment and deleteReply and picks the name used in the reply
     * hint.
     */
    private boolean mIsReply = true;
    private int mCommentType = 0;// 发送评论类型 0表示回复评论；1表示回复回复

    /**
     * Runs on the main thread and applies results to mComments before refreshing the adapter. It
     * also turns tapped list positions into dialogs or screens.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int position = 0;
            switch (msg.what) {
                // A comment was deleted. msg.obj holds its id as a boxed long.
                case 55:
                    long id = (Long) msg.obj;
                    // Removes through the iterator so the list can change during the loop. Every
                    // comment with the matching id is removed, not only the first.
                    for (Iterator<Comment> it = mComments.iterator(); it.hasNext(); ) {
                        Comment comment = it.next();
                        if (comment.getCommentId() == id) {
                            it.remove();
                        }
                    }
                    // Sets the album's count from its total replies minus one, only when that
                    // total is above zero.
                    if (mAlbum.getTotalReplies() > 0) {
                        mAlbum.setCount(mAlbum.getTotalReplies() - 1);
                    }

                    // 刷新评论列表
                    if (mAlbumCommentAdapter != null) {
                        mAlbumCommentAdapter.notifyDataSetChanged();
                    }
                    // When the last comment is gone, the no-data layer replaces the empty list.
                    if (mComments.size() == 0) {
                        mEasyLayerFrameLayout.showNoData();
                    }
                    break;

                // A reply was deleted. msg.obj holds the reply id. The reply being acted on is the
                // selected comment's replies entry at index getLikeCount(), which the guard below
                // checks before anything changes.
                case 56:
                    long id2 = (Long) msg.obj;
                    if (mComments != null
                            && mComments.get(mSelectIndex) != null
                            && mComments.get(mSelectIndex).getReplies() != null
                            && mComments.get(mSelectIndex).getReplies()
                            .get(mComments.get(mSelectIndex).getLikeCount()) != null) {
                        // Matches comments by id rather than by index, so every entry with the
                        // selected comment's id gets the same update.
                        for (int i = 0; i < mComments.size(); i++) {
                            if (mComments.get(mSelectIndex).getCommentId() == mComments
                                    .get(i).getCommentId()) {
                                List<Reply> replies = mComments.get(i)
                                        .getReplies();
                                for (Iterator<Reply> it = replies.iterator(); it
                                        .hasNext(); ) {
                                    Reply reply = it.next();
                                    if (reply.getReplyId() == id2) {
                                        it.remove();
                                        // Stops after the first reply with that id, so at most one
                                        // reply is removed per matching comment.
                                        break;
                                    }
                                }
                                mComments.get(i).setReplies(replies);
                                // The new total is taken from the selected comment's total minus
                                // one, for example 5 becomes 4. The stored reply index
                                // getLikeCount is then reset to 0.
                                if (mComments.get(i).getTotalReplies() > 0) {
                                    mComments
                                            .get(i)
                                            .setTotalReplies(
                                                    mComments
                                                            .get(mSelectIndex)
                                                            .getTotalReplies() - 1);
                                    mComments.get(i).setLikeCount(0);
                                }
                            }
                        }
                        // 刷新评论列表
                        if (mAlbumCommentAdapter != null) {
                            mAlbumCommentAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                // A reply was added. msg.obj is the Reply from onReplyAdded.
                case 777:
                    Reply reply = (Reply) msg.obj;
                    if (reply != null && mSelectIndex != -1) {
                        // 更新评论条
                        mCommentText.setText("");
                        mCommentText.setHint("给声音添加评论");
                        mSendButton.setImageResource((R.drawable.btn_audioplay_sendcomment_unenble));
                        // The reply count goes up first, for example from 2 to 3, whichever branch
                        // follows.
                        mComments
                                .get(mSelectIndex)
                                .setTotalReplies(
                                        mComments.get(mSelectIndex)
                                                .getTotalReplies() + 1);

                        // 刷新评论列表
                        if (mComments.get(mSelectIndex).getReplies() != null
                                && mComments.get(mSelectIndex).getReplies()
                                .size() >= 3) {
                            Intent mIntent = new Intent(
                                    AlbumCommentActivity.this,
                                    AlbumCommentDetailActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mIntent.putExtra("album", mAlbum);
                            mIntent.putExtra("comment",
                                    mComments.get(mSelectIndex));
                            startActivityForResult(mIntent,
                                    227);
                        } else {

                            // Appends to the existing reply list, or creates a one-item list when
                            // the comment had none. Either way the match is by comment id.
                            if (mComments.get(mSelectIndex).getReplies() != null) {
                                for (int i = 0; i < mComments.size(); i++) {
                                    if (mComments.get(mSelectIndex)
                                            .getCommentId() == mComments
                                            .get(i).getCommentId()) {
                                        mComments.get(i).getReplies()
                                                .add(reply);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mComments.size(); i++) {
                                    if (mComments.get(mSelectIndex)
                                            .getCommentId() == mComments
                                            .get(i).getCommentId()) {
                                        List<Reply> replist = new ArrayList<Reply>();
                                        replist.add(reply);
                                        mComments.get(i).setReplies(replist);
                                    }
                                }

                            }

                            if (mAlbumCommentAdapter != null) {
                                mAlbumCommentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;

                // A comment was tapped. The dialog will act on the comment itself, and sending
                // uses type 0.
                case 157:
                    position = (Integer) msg.obj;
                    mIsReply = true;
                    mCommentType = 0;
                    mCommentActionDialog = showCommentActionDialog(position,
                            true);
                    break;

                // A reply was tapped. The dialog will act on the reply at index getLikeCount, and
                // sending uses type 1.
                case 277:
                    position = (Integer) msg.obj;
                    mIsReply = false;
                    mCommentType = 1;
                    mCommentActionDialog = showCommentActionDialog(position,
                            false);
                    break;

                // Opens the commenter's home page. A SongDetail carries only the user id, name and
                // avatar taken from the comment at that position.
                case 114:
                    position = (Integer) msg.obj;
                    mSelectIndex = position;
                    SongDetail user = new SongDetail();
                    user.setUserId(mComments.get(position).getUserId());
                    user.setUserName(mComments.get(position).getUserName());
                    user.setUserAvatar(mComments.get(position).getUserAvatar());
                    Intent mIntent = new Intent();
                    mIntent.putExtra("user", user);
                    mIntent.setClass(AlbumCommentActivity.this,
                            UserHomePageActivity.class);
                    startActivity(mIntent);
                    break;

                // Opens the comment detail screen. Its result reaches onActivityResult, which
                // reloads only when the result code is 104 and data is present.
                case 227:
                    position = (Integer) msg.obj;
                    mIntent = new Intent(AlbumCommentActivity.this,
                            AlbumCommentDetailActivity.class);
                    mIntent.putExtra("album", mAlbum);
                    mIntent.putExtra("comment", mComments.get(position));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(mIntent,
                            227);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up its views. The album extra must be read
        // before initViews, because updateReportVisibility uses it.
        setContentView(R.layout.activity_album_comment_main);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        mAlbum = (Album) getIntent().getSerializableExtra("album");
        initViews();
        mDetailPresenter = new DetailPresenter(this, ScreenUtil.createCommentListLoader(this), ScreenUtil.createAlbumCommentApi(this));

        // The first page is requested only when an album was passed. Without one, nothing is
        // loaded here.
        if (mAlbum != null) {
            mDetailPresenter.loadComments(AppApplication.currentUser.getUserId(), mAlbum.getId(), mPageIndex,
                    mPageSize);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Both layouts are used by later callbacks, so they must be found before any load result
        // arrives.
        mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pullToRefreshLayout);
        mEasyLayerFrameLayout = (EasyLayerFrameLayout) findViewById(R.id.easyLayerFrameLayout);
        // 返回按钮
        mAlbumCommentBack = (Button) findViewById(R.id.btn_albumcommentback);
        // 底部评论条
        mBottomBar = (LinearLayout) findViewById(R.id.rl_bottom);
        // 评论数
        commentCountText = (TextView) findViewById(R.id.tv_comment_number);
        // 发送评论按钮
        mSendButton = (ImageView) findViewById(R.id.iv_sendcomment);
        // 改变评论类型
        mChangeCommentType = (ImageView) findViewById(R.id.iv_changecommenttype);
        // The comment-type switch and the emoji panel are hidden for this screen.
        mChangeCommentType.setVisibility(View.GONE);
        // 发表评论入口
        mChatComment = (LinearLayout) findViewById(R.id.linear_comment_report);
        mCommentText = (EditText) findViewById(R.id.ed_commenttext);
        mListView = (PullableListView) findViewById(R.id.listView);
        // 表情
        RelativeLayout rlFaceBig = (RelativeLayout) findViewById(R.id.rl_face_big);
        rlFaceBig.setVisibility(View.GONE);
        // Sets the compose entry's visibility from the album before any comments load.
        updateReportVisibility();
        initListeners();
    }

    /**
     * 设置各种点击监听
     */
    private void initListeners() {

        mAlbumCommentBack.setOnClickListener(this);
        mChatComment.setOnClickListener(this);
        mSendButton.setOnClickListener(this);

        mPullToRefreshLayout
                .setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                        // Pull down reloads from page 1. showComments clears the list only when
                        // mPageIndex is 1.
                        mPageIndex = 1;
                        mDetailPresenter.loadComments(AppApplication.currentUser.getUserId(), mAlbum.getId(),
                                mPageIndex,
                                mPageSize);
                    }

                    // Moves to the next page before asking for it. Since mPageIndex is no longer
                    // 1, showComments appends rather than replaces. For example, a second page of
                    // 20 grows the list from 20 to 40.
                    @Override
                    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                        mPageIndex++;
                        mDetailPresenter.loadComments(AppApplication.currentUser.getUserId(), mAlbum.getId(),
                                mPageIndex,
                                mPageSize);
                    }
                });

        mCommentText.addTextChangedListener(new TextWatcher() {
            // Latest text reported by onTextChanged, which runs before afterTextChanged reads it.
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 0 characters or 141 characters disable sending, while 1 to 140 enable
                // it and show the normal send icon.
                if (temp.length() > 0 && temp.length() <= 140) {
                    canSend = true;
                    mSendButton.setImageResource((R.drawable.btn_audioplay_sendcomment_normal));
                } else {
                    canSend = false;
                    mSendButton.setImageResource((R.drawable.btn_audioplay_sendcomment_unenble));
                }
            }
        });
    }

    /**
     * 弹出评论操作对话框
     */
    private Dialog showCommentActionDialog(int position, Boolean isToComment) {
        // Records which comment the later onClick cases act on. The caller has already set
        // mIsReply and mCommentType for a comment or a reply.
        mSelectIndex = position;
        Comment comment = mComments.get(position);
        View mView = LayoutInflater.from(this).inflate(
                R.layout.popwin_playaudio_commentaction, null);
        // The dialog is stored in mCommentDialog so that the Cancel, Reply and Report handlers can
        // dismiss it. The caller also keeps it as mCommentActionDialog for the Delete case.
        mCommentDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mCommentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCommentDialog.setContentView(mView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCommentDialog.setCanceledOnTouchOutside(true);

        Button mCancel = (Button) mView.findViewById(R.id.btn_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentDialog.dismiss();
            }
        });

        // 回复
        Button mReply = (Button) mView.findViewById(R.id.btn_replycomment);
        // Reply, Report and Delete all route to this activity's onClick, where they are told apart
        // by view id.
        mReply.setOnClickListener(this);
        // Reply is hidden when the target is the current user: the reply sender in reply mode, or
        // the commenter in comment mode.
        if (!isToComment) {
            if (comment.getReplies().get(comment.getLikeCount()).getFromUserId() == AppApplication.currentUser.getUserId()) {
                mReply.setVisibility(View.GONE);
            } else {
                mReply.setVisibility(View.VISIBLE);
            }

        } else {
            if (comment.getUserId() == AppApplication.currentUser.getUserId()) {
                mReply.setVisibility(View.GONE);
            } else {
                mReply.setVisibility(View.VISIBLE);
            }
        }
        Button mReport = (Button) mView.findViewById(R.id.btn_reportcomment);
        // 不能举报自己的评论
        if (isToComment) {// 评论
            mReport.setVisibility(comment.getCommenterState() == 1 ? View.GONE
                    : View.VISIBLE);
        } else {// 回复
            mReport.setVisibility(View.GONE);
        }

        mReport.setOnClickListener(this);
        // 删除
        Button mDelete = (Button) mView.findViewById(R.id.btn_deletecomment);
        // Delete is shown for a comment whose getCommenterState is 1, or for a reply whose sender
        // is the current user.
        if (isToComment) {// 评论
            if (comment.getCommenterState() == 1) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }
        } else {// 回复
            mDelete.setVisibility(comment.getReplies()
                    .get(comment.getLikeCount()).getFromUserId() == AppApplication.currentUser.getUserId() ? View.VISIBLE
                    : View.GONE);
        }

        mDelete.setText(isToComment ? "删除评论" : "删除");
        mDelete.setOnClickListener(this);
        mCommentDialog.show();
        return mCommentDialog;
    }

    /**
     * 开启 / 关闭键盘
     */
    private void toggleInputMethod(boolean open) {
        // The field is made focusable and focused before showSoftInput. The input method shows the
        // keyboard only for the view that has focus. Hiding needs only the window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (open) {
            mCommentText.setFocusable(true);
            mCommentText.setFocusableInTouchMode(true);
            mCommentText.requestFocus();
            imm.showSoftInput(mCommentText, 0);
        } else {
            imm.hideSoftInputFromWindow(mCommentText.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends result 104 with isRenew only when something changed here. Otherwise it
            // finishes without setting a result.
            case R.id.btn_albumcommentback:// 返回
                if (mIsRenew) {
                    Intent intent = new Intent();
                    intent.putExtra("isRenew", true);
                    setResult(104, intent);
                }
                finish();
                break;
            case R.id.linear_comment_report: // 发表评论
                // Posting a new comment needs a login and an album for which isDownloadable is
                // true. Otherwise a toast asks the user to buy the album first.
                if (checkLoggedIn()) {
                    if (mAlbum.isDownloadable()) {
                        Intent intent = new Intent();
                        intent.putExtra("album", mAlbum);
                        intent.setClass(AlbumCommentActivity.this,
                                AlbumCommentReportActivity.class);
                        startActivityForResult(intent, 104);
                    } else {
                        ToastUtil.show(this, "要先购买专辑才能发表评论哦~");
                    }
                }
                break;
            case R.id.iv_sendcomment:// 发送评论
                if (checkLoggedIn()) {
                    // The watcher's flag and a direct emptiness check must both pass before
                    // anything is sent. mCommentType decides between replying to a comment and
                    // replying to a reply.
                    if (canSend && !TextUtils.isEmpty(mCommentText.getText())) {
                        sendComment(mCommentType);
                    }
                }
                break;
            // Shows the bottom bar and opens the keyboard before the login check. The reply hint
            // is updated only when logged in.
            case R.id.btn_replycomment:// 回复
                mCommentDialog.dismiss();
                // 显示底部评论条
                mBottomBar.setVisibility(View.VISIBLE);

                if (mAlbum.getLengthValue() == AppApplication.currentUser.getUserId()) {
                    mChatComment.setVisibility(View.GONE);
                } else {
                    mChatComment.setVisibility(View.VISIBLE);
                }

                // 开启键盘
                toggleInputMethod(true);
                if (checkLoggedIn()) {
                    // 判断本地是否登录
                    // 更新评论框提示
                    updateReplyHint();
                }
                break;
            case R.id.btn_reportcomment:// 举报
                mCommentDialog.dismiss();
                if (checkLoggedIn()) {

                    Intent intent = new Intent(AlbumCommentActivity.this,
                            ReportActivity.class);
                    // 举报评论
                    if (mCommentType == 0) {
                        intent.putExtra("fromType", 7);
                    } else {
                        intent.putExtra("fromType", 8);
                    }
                    intent.putExtra("exception_rel_id", (int) mComments.get(mSelectIndex).getCommentId());
                    startActivity(intent);
                }
                break;
            case R.id.btn_deletecomment:// 删除
                if (checkLoggedIn()) {
                    // mIsReply, set when the dialog was opened, decides whether the whole comment
                    // or only the reply at index getLikeCount is deleted.
                    if (mIsReply) {
                        deleteComment(mComments.get(mSelectIndex).getCommentId());
                    } else {
                        deleteReply(
                                mComments.get(mSelectIndex).getCommentId(),
                                mComments.get(mSelectIndex).getReplies()
                                        .get(mComments.get(mSelectIndex).getLikeCount())
                                        .getReplyId());
                    }
                    mCommentActionDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 定义发送评论方法
     *
     * @param commentType
     */
    private void sendComment(int commentType) {
        // Nothing is sent unless an action dialog has picked a comment, so mSelectIndex is not -1.
        String text = mCommentText.getText().toString();
        if (mSelectIndex != -1 && mComments != null
                && mComments.get(mSelectIndex) != null) {
            // Type 0 replies to the comment: the target user is the commenter and the reply id is
            // 0L. Type 1 replies to the reply at index getLikeCount: the target is that reply's
            // sender and its reply id is passed. Both carry the comment id.
            if (commentType == 0) {
                // 发送评论
                mDetailPresenter.addReply(mAlbum.getId(),
                        AppApplication.currentUser.getUserId(), mComments.get(mSelectIndex)
                                .getUserId(), text, 0L,
                        mComments.get(mSelectIndex).getCommentId());
            } else if (commentType == 1) {
                // 发送回复
                mDetailPresenter.addReply(
                        mAlbum.getId(),
                        AppApplication.currentUser.getUserId(),
                        mComments.get(mSelectIndex).getReplies()
                                .get(mComments.get(mSelectIndex).getLikeCount())
                                .getFromUserId(),
                        text,
                        mComments.get(mSelectIndex).getReplies()
                                .get(mComments.get(mSelectIndex).getLikeCount())
                                .getReplyId(), mComments.get(mSelectIndex)
                                .getCommentId());
            }
        }
    }

    /**
     * 删除评论
     */
    private void deleteComment(long commentId) {
        // The last argument selects the kind of deletion: 0 deletes a comment with reply id 0, and
        // 1 deletes one reply. The result arrives in onDeleted with the same type.
        mDetailPresenter.delete(mAlbum.getId(),
                AppApplication.currentUser.getUserId(), commentId, 0L, 0);
    }

    /**
     * 删除回复
     */
    private void deleteReply(long commentId, long replyId) {
        // Type 1 comes back through onDeleted as type 1, which posts message 56 with the reply id.
        mDetailPresenter.delete(mAlbum.getId(),
                AppApplication.currentUser.getUserId(), commentId, replyId, 1);
    }

    /**
     * 更新回复提示
     */
    private void updateReplyHint() {
        // The hint names the user being answered, as "回复 " + name + ":", passed through
        // StringUtils.toHalfWidth. In comment mode it names the commenter, and otherwise the
        // sender of the selected reply.
        if (mIsReply) {
            mCommentText.setHint(StringUtils.toHalfWidth("回复 " + mComments
                    .get(mSelectIndex).getUserName() + ":"));
        } else {
            mCommentText
                    .setHint(StringUtils.toHalfWidth("回复 " + mComments
                            .get(mSelectIndex).getReplies()
                            .get(mComments.get(mSelectIndex).getLikeCount())
                            .getFromUserName() + ":"));
        }
    }


    /**
     * Left empty: replies are shown through the comment list and the detail screen, not through
     * this callback.
     */
    @Override
    public void showReplies(List<Reply> list, int totalCount) {
    }


    @Override
    public void showComments(List<Comment> list, Album album, int totalNum) {
        // Keeps the intent's album object but refreshes these three fields from the server's copy.
        // The adapter, however, is built with the server's album.
        mAlbum.setKeywords(album.getKeywords());
        mAlbum.setShareUrl(album.getShareUrl());
        mAlbum.setAuthor(album.getAuthor());
        mEasyLayerFrameLayout.showContent();
        // Ends the refresh or load-more animation before the list is updated.
        mPullToRefreshLayout.refreshFinish(0);
        updateReportVisibility();
        // Page 1 replaces the list: a pull-down that returns 20 comments leaves exactly those 20.
        // Later pages append.
        if (mPageIndex == 1 && mComments != null && mComments.size() > 0) {
            mComments.clear();
        }
        if (list != null && (list.size() > 0)) {
            commentCountText.setText("(" + totalNum + "条)");
            mComments.addAll(list);
        } else {
            // An empty first page shows the no-data layer. An empty later page changes nothing, so
            // the list already shown stays.
            if (mPageIndex == 1) {// 数据为空的时候
                mEasyLayerFrameLayout.showNoData();
            }
        }

        // The adapter is created once, on the first result, over mComments and mHandler. Later
        // results only notify it, because it shares the same list.
        if (mAlbumCommentAdapter == null) {
            mAlbumCommentAdapter = new AlbumCommentAdapter(mComments, album,
                    mHandler, this);
            mListView.setAdapter(mAlbumCommentAdapter);
        } else {
            mAlbumCommentAdapter.notifyDataSetChanged();
        }
    }

    private void updateReportVisibility() {
        // Hides the compose entry when the album's getLengthValue equals the current user's id,
        // and shows it otherwise. The same rule is repeated in onClick and onReplyAdded.
        if (mAlbum.getLengthValue() == AppApplication.currentUser.getUserId()) {
            mChatComment.setVisibility(View.GONE);
        } else {
            mChatComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReplyAdded(Reply comment) {
        // The list update is sent through the handler as message 777. The bar and keyboard are
        // handled here directly.
        mIsRenew = true;
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = 777;
            msg.obj = comment;
            mHandler.sendMessage(msg);
        }
        if (mAlbum.getLengthValue() == AppApplication.currentUser.getUserId()) {
            mChatComment.setVisibility(View.GONE);
        } else {
            mChatComment.setVisibility(View.VISIBLE);
        }
        // 发送评论成功后，将底部评论条隐藏以及对软键盘进行相应设置
        mBottomBar.setVisibility(View.GONE);
        toggleInputMethod(false);
    }

    @Override
    public void onDeleted(Reply comment, int type) {
        // Type 0 is a comment deletion: it marks the screen changed and posts 55 with the comment
        // id. Type 1 is a reply deletion: it posts 56 with the reply id and leaves mIsRenew
        // unchanged.
        if (type == 0) {
            mIsRenew = true;
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 55;
                msg.obj = comment.getCommentId();
                mHandler.sendMessage(msg);
            }
        } else if (type == 1) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 56;
                msg.obj = comment.getReplyId();
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause2() {
        // Each presenter state callback maps to one layer: onPause2 to network error, onResume2 to
        // no data and onFinish to data error.
        mEasyLayerFrameLayout.showNetworkError();

    }

    @Override
    public void onResume2() {
        mEasyLayerFrameLayout.showNoData();
    }

    @Override
    public void onFinish() {
        mEasyLayerFrameLayout.showDataError();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean checkLoggedIn() {
        // Starts LoginActivity with into_type 1 when not logged in, and leaves this screen open.
        boolean flag = true;
        // Sends the user to login when AppUtils.isLoggedIn is false or the user id is 0. The method
        // returns false in that case, so callers abort.
        if (!AppUtils.isLoggedIn || 0L == AppApplication.currentUser.getUserId()) {
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(AlbumCommentActivity.this, LoginActivity.class);
            startActivity(intent);
            flag = false;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored entirely. Result 104 reloads page 1 and marks the
        // screen changed, whichever screen sent it.
        if (data != null) {
            if (resultCode == 104) {
                mIsRenew = true;
                mPageIndex = 1;
                mDetailPresenter.loadComments(AppApplication.currentUser.getUserId(), mAlbum.getId(), mPageIndex,
                        mPageSize);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key press (repeat count 0) sets the result, matching the back
        // button. The default handling that follows then finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mIsRenew) {
                Intent intent = new Intent();
                intent.putExtra("isRenew", true);
                setResult(104, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
