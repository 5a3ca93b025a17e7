/*
 * Shows one group's discussion thread, loads it page by page through VoicePlayerPresenter, and
 * lets the user post typed text, picked corpus phrases or recorded audio. The presenter reports
 * back through the TagListCallback methods. onLoadStart, onLoaded and onError drive the empty,
 * loading and content states, and onLoaded, onDiscussSent and pushed frames all feed
 * updateDiscussList. That method edits the LinkedList the adapter renders. pageIndex is shared
 * state: scrolling to the top raises it, while a pull for more or a Point event resets it to 1.
 * The loaders and updateDiscussList branch on its value. onCreate must choose the layout before
 * initViews runs, and initViews must run before initListeners, because the listeners use the views
 * and the presenter that initViews creates.
 */
package com.fenbenix.activities.device.group;

import Jjd.messagePush.vo.common.push.GroupMsgPush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.device.adapter.LetterMessageAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.ErrorCallback;
import com.fenbenix.callbacks.TagListCallback;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.FaceRelativeLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.RecordCustomButton;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Group;
import com.fenbenix.model.PageResult;
import com.fenbenix.model.Point;
import com.fenbenix.mvp.presenter.VoicePlayerPresenter;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HwGroupDiscussActivity extends Activity implements View.OnClickListener,
        TagListCallback {
    /**
     * Set in onCreate from the group's hardware info and set back to null in onDestroy.
     * onEventMainThread(Frame) drops any push unless its groupId equals this value.
     */
    public static String currentGroupId;

    /**
     * Read from the "group" intent extra and dereferenced at once in onCreate, so the caller must
     * supply it.
     */
    private Group group;
    /**
     * The "from" extra. "HomePageActivity" selects the layout that has a detail button; any other
     * value selects the layout with a player view. So in each mode one of detailButton and
     * playerLayout stays null.
     */
    private String source;

    /**
     * Switches the discussion area between its loading, no-data and content views.
     */
    private EasyLayerFrameLayout emptyLayout;
    /**
     * A wrapper that is added to and removed from the list as a header, to show the paging
     * spinner.
     */
    private LinearLayout headerContainer;
    /**
     * Inflated the first time setLoadingVisible runs, and only then added to headerContainer, so
     * it is never added twice.
     */
    private View loadingView;

    private PlayerViewLinearLayout playerLayout;

    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;

    private LoadingDialog loadingDialog;

    private FaceRelativeLayout faceLayout;
    private ImageView commentTypeButton;
    private RecordCustomButton recordButton;
    private EditText commentEditText;
    private ImageView sendButton;

    private Button backButton;
    private Button detailButton;

    private LetterMessageAdapter adapter;
    /**
     * Created in initAdapter and handed to the adapter. Changes go through updateDiscussList,
     * which calls notifyDataSetChanged afterwards.
     */
    private LinkedList<Broadcast> discussList;

    /**
     * Starts at 0, but the toggleCommentMode call in initViews flips it at once. So the screen
     * opens in audio mode with commentMode equal to 1.
     */
    private int commentMode = 0;// 0->text;1->audio

    /**
     * 1-based page number of the next or last request; page 1 means the newest page.
     */
    private int pageIndex = 1;

    /**
     * Created in initViews, used by the adapter and every loader and sender, and released in
     * onDestroy.
     */
    private VoicePlayerPresenter discussManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with EventBus.getDefault(). onDestroy undoes it with unregister(this).
        EventBus.getDefault().register(this);
        source = getIntent().getStringExtra("from");
        group = (Group) getIntent().getSerializableExtra("group");

        // From the home page, the member list is filled from the local GroupMemberDao for this
        // group and the current user before the layout is set.
        if ("HomePageActivity".equals(source)) {
            group.setMemberList(GroupMemberDao.getInstance(this)
                    .getMembers(
                            group.getHardwareInfo().getGroupId(),
                            AppApplication.currentUser.getUserId()));
            setContentView(R.layout.activity_hw_group_discuss);
        } else {
            setContentView(R.layout.fragment_group_discuss);
        }

        // Must be set before any push frame is handled, since the push filter compares against it.
        currentGroupId = group.getHardwareInfo().getGroupId();

        // initViews creates discussManager and finds every view that initListeners then
        // dereferences.
        initViews();
        initListeners();
    }

    private void initViews() {
        // Created before initAdapter, because the adapter's constructor takes it.
        discussManager = new VoicePlayerPresenter(this);
        listView = (PullableListView) findViewById(R.id.plv_fragment_currency_list);
        // Needs listView found on the line above, since initAdapter sets the adapter on it.
        initAdapter();
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.prl_fragment_currency_list);
        // Tapping the refresh container goes to onClick, which hides the keyboard.
        refreshLayout.setOnClickListener(this);
        faceLayout = (FaceRelativeLayout) findViewById(R.id.FaceRelativeLayout);
        commentTypeButton = (ImageView) findViewById(R.id.iv_changecommenttype);
        recordButton = (RecordCustomButton) findViewById(R.id.btn_recordbutton);
        recordButton.setPopupParent(findViewById(R.id.root));
        recordButton.setTextFlag(false);
        commentEditText = (EditText) findViewById(R.id.ed_commenttext);
        commentEditText.addTextChangedListener(new CommentTextWatcher());
        sendButton = (ImageView) findViewById(R.id.iv_sendcomment);
        emptyLayout = (EasyLayerFrameLayout) findViewById(R.id.elf_discuss);
        backButton = (Button) findViewById(R.id.btn_group_discuss_back);

        // Not part of the layout. setLoadingVisible and addLoadingHeader attach it as a list
        // header.
        headerContainer = new LinearLayout(this);

        emptyLayout.setNoDataView(R.drawable.icon_public_sofa, "还没有评论哦,快来发表一下你的看法吧~");
        loadingDialog = new LoadingDialog(this);
        // All the views it touches are found above. Starting from commentMode 0, it shows the
        // record button, hides the text field and hides the keyboard.
        toggleCommentMode();
        commentTypeButton.setEnabled(true);
        faceLayout.setEnableFaceBtn(true);
        // These two lines run after toggleCommentMode, so they override the send button state it
        // just set.
        sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
        sendButton.setEnabled(true);

        if ("HomePageActivity".equals(source)) {
            detailButton = (Button) findViewById(R.id.btn_group_detail);
        } else {
            playerLayout = (PlayerViewLinearLayout) findViewById(R.id.pv_findfragment);
            // Only on the non-home layout, where the player view exists.
            playerLayout.updatePlayerView();
        }
    }

    private void initListeners() {

        // Scroll state drives loading of further pages.
        listView.setOnScrollListener(scrollListener);
        listView.setPageInfo(1, 100);
        commentTypeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        if ("HomePageActivity".equals(source)) {
            detailButton.setOnClickListener(this);
        }
        // The first page is requested as soon as the listeners are set: the cached page is shown
        // and a network sync is forced.
        if (discussManager != null) {
            discussManager.loadDiscussions(group, AppApplication.currentUser.getUserId(),
                    pageIndex, true, false, this);
        }

        refreshLayout
                .setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                        // A pull-down refresh finishes at once without requesting anything.
                        refreshLayout.refreshFinish(0);
                    }

                    // A pull for more resets to page 1 and syncs from the network only, so onLoaded
                    // clears and reloads the list instead of appending.
                    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                        pageIndex = 1;
                        discussManager.loadDiscussions(group,
                                AppApplication.currentUser.getUserId(), pageIndex,
                                true, true, HwGroupDiscussActivity.this);
                    }
                });
        faceLayout
                .setOnCorpusSelectedListener(new FaceRelativeLayout.OnCorpusSelectedListener() {
                    public void onCorpusSelected(PageResult result) {
                        // The fifth argument selects the kind of post: 2 for a corpus phrase here,
                        // 1 for a recording and 0 for typed text.
                        discussManager
                                .sendDiscuss(
                                        result.getMessage(),
                                        null,
                                        0,
                                        group.getHardwareInfo()
                                                .getGroupId(),
                                        2,
                                        new TagListCallback() {
                                            @Override
                                            public void onLoaded(List<Broadcast> list) {
                                                loadingDialog.dismiss();
                                                onDiscussSent(list);
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                loadingDialog.dismiss();
                                                ToastUtil.show(
                                                        HwGroupDiscussActivity.this,
                                                        msg);
                                            }

                                            @Override
                                            public void onLoadStart() {
                                                loadingDialog.setMessage("正在发送");
                                                loadingDialog.show();
                                            }
                                        });
                    }
                });
        recordButton
                .setOnUploadListener(new RecordCustomButton.OnUploadListener() {
                    @Override
                    public void onUpload(final String recordPath,
                                         final long timeLength) {
                        // The send is posted on the activity's main-thread Handler and runs 300 ms
                        // later.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 音频
                                discussManager
                                        .sendDiscuss(
                                                null,
                                                recordPath,
                                                timeLength,
                                                group.getHardwareInfo()
                                                        .getGroupId(),
                                                1,
                                                new TagListCallback() {
                                                    @Override
                                                    public void onLoaded(List<Broadcast> list) {
                                                        // The record button is reset on both success and
                                                        // error, so it can record again either way.
                                                        onDiscussSent(list);
                                                        recordButton
                                                                .reset();
                                                    }

                                                    @Override
                                                    public void onError(String msg) {
                                                        loadingDialog
                                                                .dismiss();
                                                        ToastUtil
                                                                .show(HwGroupDiscussActivity.this,
                                                                        msg);
                                                        recordButton
                                                                .reset();
                                                    }

                                                    @Override
                                                    public void onLoadStart() {
                                                        loadingDialog
                                                                .setMessage("正在发送");
                                                        loadingDialog.show();

                                                    }
                                                });
                            }
                        }, 300);

                    }
                });
        // The presenter reports deletions and errors here. A deletion redraws the list, and code 0
        // switches to the no-data view.
        discussManager.setListener(new ErrorCallback() {

            @Override
            public void onDeleted(int code) {

                adapter.notifyDataSetChanged();

                if (code == 0) {
                    emptyLayout.showNoData();
                }

            }

            @Override
            public void onErrorMessage(String msg) {
                Toast.makeText(HwGroupDiscussActivity.this, msg,
                        Toast.LENGTH_SHORT).show();
            }
        });
        // Single-element arrays let the anonymous touch listener keep values between events, since
        // captured locals must be effectively final.
        final float[] downY = {0};
        final float[] upY = {0};
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // 按下
                    case MotionEvent.ACTION_DOWN:
                        downY[0] = event.getY();
                        break;
                    // 松开
                    case MotionEvent.ACTION_UP:
                        upY[0] = event.getY();
                        // A vertical movement under 10 pixels between down and up counts as a tap.
                        // For example, down at y=200 and up at y=206 hides the keyboard and the
                        // face chooser, while up at y=260 is a scroll and leaves them open.
                        if (Math.abs(upY[0] - downY[0]) < 10) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // getCurrentFocus() returns null when no view holds focus. In that
                            // case the keyboard call is skipped.
                            View focus = getCurrentFocus();
                            if (focus != null) {
                                imm.hideSoftInputFromWindow(
                                        focus.getWindowToken(), 0);
                            }
                            faceLayout.hideFaceChooser();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles item clicks.
                return false;
            }
        });
    }

    /**
     * Initialized with the instance, so it is already set when the record listener posts to it.
     */
    private Handler handler = new Handler();

    /**
     * Shared success path for all three kinds of post. With head true and refresh false, the
     * returned items are inserted at the front without clearing, even on page 1. Then the list
     * scrolls to its end.
     */
    private void onDiscussSent(List<Broadcast> list) {
        this.loadingDialog.dismiss();
        if (list != null && list.size() > 0) {
            this.emptyLayout.showContent();
            updateDiscussList(list, true, false);
            this.listView.setSelection(this.discussList.size());
        } else {
            // A null or empty result shows the no-data view, whatever the list already holds.
            this.emptyLayout.showNoData();
        }
        this.commentEditText.setText(null);
    }

    @Override
    public void onError(String msg) {
        // msg must be non-null, because equals is called on it. An exact match on this message
        // only shows a toast and leaves the view state as it is.
        if (msg.equals("没有网络连接")) {
            ToastUtil.show(this, msg);
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Example: a failed first page while the list is still empty shows the no-data view. A
        // failure with pageIndex 3, or with items already shown, removes the header spinner and
        // keeps the content.
        if (this.pageIndex <= 1 && this.discussList.size() <= 0) {
            this.emptyLayout.showNoData();
            return;
        }
        setLoadingVisible(false);
        this.emptyLayout.showContent();
    }

    @Override
    public void onLoadStart() {
        // Later pages show the small header spinner above the existing items. Page 1 replaces the
        // whole area with the loading view.
        if (pageIndex > 1) {
            setLoadingVisible(true);
            emptyLayout.showContent();
        } else {
            this.emptyLayout.showLoading();
        }
    }

    @Override
    public void onLoaded(List<Broadcast> list) {
        if (isFinishing()) {
            return;
        }
        setLoadingVisible(false);
        if (list != null && list.size() > 0) {
            // On page 1, head and refresh are both true, so the list is cleared and refilled. On
            // later pages the new items are appended at the end without clearing.
            if (pageIndex == 1) {
                updateDiscussList(list, true, true);
            } else {
                updateDiscussList(list, false, false);
            }
            // The list scrolls to the count of items just loaded. Example: a first page of 20
            // gives setSelection(20), the end of the list.
            int index = list.size();
            listView.setSelection(index);
            // 0 equals AbsListView.TRANSCRIPT_MODE_DISABLED, so later data changes do not
            // auto-scroll the list.
            listView.setTranscriptMode(0);
        }

        if (discussList.isEmpty()) {
            emptyLayout.showNoData();
        } else {
            emptyLayout.showContent();
        }

        // Ends the pull-for-more gesture on every successful load, including an empty one.
        refreshLayout.loadMoreFinish(0);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prl_fragment_currency_list:

                toggleKeyboard(false);

                break;

            case R.id.btn_group_discuss_back:
                // Result code 103 is returned before closing.
                setResult(103);
                finish();
                break;
            case R.id.btn_group_detail:
                Intent intent = new Intent(this,
                        HwGroupIntroduceActivity.class);
                intent.putExtra("group", group);
                // Request 104 is answered in onActivityResult, which may close this screen too.
                startActivityForResult(intent, 104);
                break;
            case R.id.iv_changecommenttype:

                faceLayout.hideFaceChooser();
                toggleCommentMode();
                break;

            case R.id.iv_sendcomment:

                // Trimmed first, so input of only spaces counts as empty: the field is cleared and
                // nothing is sent.
                String comment = commentEditText.getText().toString().trim();
                if (comment.length() == 0) {
                    commentEditText.setText("");
                    return;
                }
                discussManager.sendDiscuss(comment, null, 0, group.getHardwareInfo().getGroupId(),
                        0, new TagListCallback() {
                            @Override
                            public void onLoaded(List<Broadcast> list) {
                                // The text is cleared here and again in onDiscussSent.
                                commentEditText.setText(null);
                                loadingDialog.dismiss();
                                onDiscussSent(list);

                            }

                            @Override
                            public void onError(String msg) {
                                loadingDialog.dismiss();
                                ToastUtil.show(HwGroupDiscussActivity.this, msg);

                            }

                            @Override
                            public void onLoadStart() {
                                loadingDialog.setMessage("正在发送");
                                loadingDialog.show();

                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * show true attaches headerContainer as a list header; false removes it. The spinner view is
     * inflated the first time this method runs.
     */
    public void setLoadingVisible(boolean show) {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(this).inflate(
                    R.layout.public_startloading, null);
            headerContainer.addView(loadingView);
        }
        if (show) {
            addLoadingHeader();
        } else {
            listView.removeHeaderView(headerContainer);
        }
    }

    /**
     * Flips between the two input modes. The tag on commentTypeButton holds the drawable id of the
     * icon it currently shows.
     */
    private void toggleCommentMode() {
        if (commentMode == 1) { // 文字
            commentTypeButton
                    .setImageResource(R.drawable.btn_audioplay_recordcomment);
            commentTypeButton
                    .setTag(R.drawable.btn_audioplay_recordcomment);
            // When switching back to text, the send button is enabled only if the field already
            // holds text.
            if (TextUtils.isEmpty(commentEditText.getText())) {
                sendButton
                        .setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
                sendButton.setEnabled(false);
            } else {
                sendButton
                        .setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
                sendButton.setEnabled(true);
            }
            commentEditText.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            commentEditText.requestFocus();
            listView.setSelection(discussList.size());
            commentMode = 0;
            // In text mode the keyboard is brought up; in audio mode it is hidden.
            toggleKeyboard(true);
        } else { // 语音
            commentTypeButton
                    .setImageResource(R.drawable.btn_audioplay_textcomment);
            commentTypeButton
                    .setTag(R.drawable.btn_audioplay_textcomment);
            commentEditText.setVisibility(View.GONE);
            recordButton.setVisibility(View.VISIBLE);

            sendButton
                    .setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
            sendButton.setEnabled(false);

            commentMode = 1;
            toggleKeyboard(false);
        }
    }

    /**
     * Showing gives the field focus and scrolls to the end of the list. The keyboard request then
     * runs 200 ms later on a new java.util.Timer's background thread, not on the main thread.
     */
    private void toggleKeyboard(boolean show) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            commentEditText.setFocusable(true);
            commentEditText.setFocusableInTouchMode(true);
            commentEditText.requestFocus();
            listView.setSelection(discussList.size());
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    imm.showSoftInput(commentEditText, 0);
                }
            }, 200);

        } else {
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        }

    }

    /**
     * Creates the list, and if no adapter exists yet, builds one from it with discussManager and
     * the default display's width.
     */
    private void initAdapter() {
        discussList = new LinkedList<>();
        if (adapter == null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            adapter = new LetterMessageAdapter(discussList, this, discussManager, screenWidth);
            listView.setAdapter(adapter);
        }

    }

    /**
     * Adds a page of items to the shared list and redraws. When head is true the items go in front
     * of existing ones; otherwise they are appended. The list is cleared first only when pageIndex
     * is 1 and refresh is true, so a first-page load replaces the contents instead of
     * duplicating them.
     */
    private synchronized void updateDiscussList(List<Broadcast> discusses,
                                                boolean head, boolean refresh) {
        if (pageIndex == 1) {
            if (refresh) {
                discussList.clear();
            }
        }
        // A null or empty page adds nothing, but a page-1 refresh has already cleared the list, so
        // the redraw shows it empty.
        if (discusses != null && discusses.size() > 0) {
            if (head) {
                discussList.addAll(0, discusses);
            } else {
                discussList.addAll(discusses);
            }
        }
        // Each update scrolls to the end of the list before redrawing.
        listView.setSelection(discussList.size());
        adapter.notifyDataSetChanged();
    }

    /**
     * When scrolling settles while the top item is visible, pageIndex is raised and the next page
     * is requested without forcing a sync. Example: pageIndex 1 becomes 2, and onLoadStart then
     * shows the header spinner. This happens on every idle at the top, even when an earlier
     * request is still pending.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        private int firstVisibleItem;

        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                    && (this.firstVisibleItem < 1)) {
                pageIndex = (1 + pageIndex);
                discussManager.loadDiscussions(group,
                        AppApplication.currentUser.getUserId(), pageIndex, false, false, HwGroupDiscussActivity.this);
            }
        }

        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Kept so onScrollStateChanged can tell whether the list rests at its top.
            this.firstVisibleItem = firstVisibleItem;
        }
    };

    /**
     * Sets the wrapper to vertical before each insertion as a header.
     */
    public void addLoadingHeader() {
        if (headerContainer != null) {
            headerContainer.setOrientation(LinearLayout.VERTICAL);
        }
        listView.addHeaderView(headerContainer);
    }

    /**
     * EventBus calls this on the main thread for every posted Frame. Only frames of the one
     * message type are parsed; all others are ignored.
     */
    public void onEventMainThread(Frame frame) {
        int msgType = frame.getMsgType();
        try {
            // push message type of a new group discussion
            if (-267784158 == msgType) {
                GroupMsgPush discuss = PushHandler.getInstance().wire.parseFrom(frame.getMsg(),
                        GroupMsgPush.class);
                // Discussions pushed for other groups, or arriving while no discussion screen is
                // open, are dropped.
                if (currentGroupId != null && discuss.groupId.equals(currentGroupId)) {
                    List<Broadcast> list = new ArrayList<Broadcast>();
                    DiscussDao mDiscussDao = DiscussDao
                            .getInstance(AppApplication.context);
                    Broadcast broadcast = new Broadcast();
                    broadcast.setGroupId(discuss.groupId);
                    broadcast.setUserId(discuss.userId);
                    broadcast.setNickname(discuss.nickname);
                    broadcast.setAvatar(AppUtils.toImageUrl(discuss.avatar));
                    broadcast.setLevel(discuss.level);
                    broadcast.setDiscussId(discuss.discussId);
                    broadcast.setDiscussType(discuss.discussType);
                    broadcast.setDiscussContent(discuss.discussString);
                    // discussType 1 maps to view type 0; every other type maps to 1.
                    if (discuss.discussType == 1L) {
                        broadcast.setViewType(0);
                    } else {
                        broadcast.setViewType(1);
                    }
                    broadcast.setDiscussTime(discuss.discussTime);
                    long len = discuss.discussLength;
                    // Lengths above 1000 are integer-divided by 1000, so 4500 becomes 4, while 800
                    // and 1000 stay unchanged.
                    if (len > 1000) {
                        len = len / 1000;
                    }
                    broadcast.setDuration(len);
                    list.add(broadcast);
                    // The pushed item is stored locally for the current user before it is shown at
                    // the front of the list.
                    mDiscussDao.saveDiscusses(list, AppApplication.currentUser.getUserId());
                    emptyLayout.showContent();
                    updateDiscussList(list, true, false);
                    listView.setSelection(discussList.size());
                }
            }
        } catch (IOException e) {
            // A frame that fails to parse is only logged, and the screen is left unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Each time the screen pauses, the group's newMessage column is set to "0" for the current
     * user.
     */
    protected void onPause() {
        super.onPause();
        String[] columnArr = {"newMessage"};
        String[] valueArr = {"0"};

        HwGroupDao.getInstance(this).updateGroup(
                columnArr,
                valueArr,
                group.getHardwareInfo()
                        .getGroupId(),
                AppApplication.currentUser.getUserId());
    }

    /**
     * Undoes onCreate's registrations: it stops push delivery and nulls currentGroupId so the push
     * filter rejects everything. It pauses shared playback when both AudioPlayService flags equal
     * 1, releases the presenter and dismisses the dialog.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        currentGroupId = null;
        if ((AudioPlayService.playState == 1)
                && (AudioPlayService.playMode == 1)) {
            AppApplication.audioPlayService.pausePlayback();
        }
        discussManager.release();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Enables the send button only for text of 1 to 200 characters. For example, 0 characters
     * disables it, 200 enables it, and 201 disables it and shows a toast.
     */
    private class CommentTextWatcher implements TextWatcher {
        /**
         * Set in onTextChanged, which TextWatcher calls before afterTextChanged, so it is filled
         * by the time it is read.
         */
        private CharSequence text;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            this.text = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (text.length() > 0) {
                if (text.length() > 200) {
                    ToastUtil.show(HwGroupDiscussActivity.this,
                            "您输入的字数超过字数限制哦");
                    sendButton
                            .setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
                    sendButton.setEnabled(false);
                } else {
                    sendButton
                            .setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
                    sendButton.setEnabled(true);
                }
            } else {
                sendButton
                        .setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
                sendButton.setEnabled(false);
            }
        }
    }

    /**
     * Request 101 finishes with RESULT_OK. Request 104 passes isFinish back up as result 104, so
     * the caller can close too.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            setResult(RESULT_OK, new Intent(this, HwGroupDetailsActivity.class));
            finish();
        } else if (requestCode == 104) {
            if (data != null) {
                boolean isFinish = data.getBooleanExtra("isFinish", false);
                if (isFinish) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("isFinish", true);
                    setResult(104, intent2);
                    finish();
                }
            }
        }
    }

    /**
     * A Point event with y equal to 13 restarts from page 1 without forcing a network sync.
     */
    public void onEventMainThread(Point p) {
        if (p.getY() == 13) {
            pageIndex = 1;
            discussManager.loadDiscussions(group, AppApplication.currentUser.getUserId(), pageIndex, false, false, this);
        }
    }
}
