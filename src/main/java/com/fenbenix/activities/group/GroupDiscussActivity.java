/*
 * Shows one group's discussion as a list and sends new text or voice entries to it. The group
 * arrives as the "group" intent extra. ListQueryProxy loads pages of Broadcast items into this
 * activity's TagListCallback methods, while send results go to the separate sendCallback. A
 * successful send, or a push frame for this group arriving through EventBus, calls reload, which
 * returns to page 1 so the list is rebuilt. Scrolling to the top and stopping there requests the
 * next page, whose items are appended.
 */
package com.fenbenix.activities.group;

import Jjd.messagePush.vo.common.push.GroupMsgPush;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.MessageAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callbacks.TagListCallback;
import com.fenbenix.chat.ui.VoicePlayerView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.RecordCustomButton;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.contract.ListQueryProxy;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.StatusBarUtils;

import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 群组讨论：文字和语音讨论的列表与发送
 */
public class GroupDiscussActivity extends Activity implements View.OnClickListener, TagListCallback {

    /**
     * Read from the intent in onCreate and used for the title, every load, every send and the
     * group-id check on push frames.
     */
    private Group group;
    /**
     * Assigned near the end of onCreate, after the scroll and upload listeners that call it are
     * installed but before the first load.
     */
    private ListQueryProxy presenter;
    private VoicePlayerView voicePlayer;
    private MessageAdapter adapter;
    /**
     * Shared with MessageAdapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private LinkedList<Broadcast> discusses = new LinkedList<Broadcast>();
    private ListView listView;
    private EasyLayerFrameLayout layerFrame;
    private EditText commentInput;
    private RecordCustomButton recordButton;
    private LoadingDialog loadingDialog;
    /**
     * One-based page of the latest request; while it is 1, the next onLoaded result replaces the
     * list instead of extending it.
     */
    private int page = 1;
    /**
     * Kept current by onScroll so the idle check knows whether the first visible row is row 0.
     */
    private boolean scrolledTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_discuss);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        EventBus.getDefault().register(this);
        group = (Group) getIntent().getSerializableExtra("group");
        ((TextView) findViewById(R.id.tv_group_discuss_title)).setText(group.getGroupName());
        findViewById(R.id.btn_group_discuss_back).setOnClickListener(this);
        findViewById(R.id.btn_group_discuss_send).setOnClickListener(this);
        layerFrame = (EasyLayerFrameLayout) findViewById(R.id.elf_group_discuss);
        listView = (ListView) findViewById(R.id.lv_group_discuss);
        commentInput = (EditText) findViewById(R.id.ed_group_discuss);
        recordButton = (RecordCustomButton) findViewById(R.id.btn_group_discuss_record);
        recordButton.setPopupParent(findViewById(R.id.root));
        loadingDialog = new LoadingDialog(this);
        voicePlayer = new VoicePlayerView(this);
        adapter = new MessageAdapter(discusses, this, voicePlayer, getResources().getDisplayMetrics().widthPixels);
        listView.setAdapter(adapter);
        // 滑到顶部时加载更早的讨论
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a full page suggests more exist. With page 1 and 20 items, 20 >= 1*20 and
                // page 2 is requested; with 17 items nothing more is asked for. Waiting for the
                // idle state keeps a fling past the top from triggering it.
                if (scrollState == SCROLL_STATE_IDLE && scrolledTop && discusses.size() >= page * 20) {
                    page++;
                    // Follow-up pages pass false, while the first load and reload pass true.
                    presenter.loadDiscuss(group, AppApplication.currentUser.getUserId(), page, false, GroupDiscussActivity.this);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                scrolledTop = firstVisibleItem == 0;
            }
        });
        recordButton.setOnUploadListener(new RecordCustomButton.OnUploadListener() {
            @Override
            public void onUpload(String path, long time) {
                // Voice entries go out with no text, the recorded path and length, and type 1. The
                // text send below uses type 0 and no path.
                presenter.sendDiscussMessage(null, path, time, group.getGroupId(), 1, sendCallback);
            }
        });
        presenter = new ListQueryProxy(this);
        layerFrame.showLoading();
        presenter.loadDiscuss(group, AppApplication.currentUser.getUserId(), page, true, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_discuss_back:
                // Stops any voice playback before finishing, so audio does not continue after the
                // screen closes.
                voicePlayer.stopPlayback();
                finish();
                break;
            case R.id.btn_group_discuss_send:
                // Trimmed, so input made only of spaces sends nothing.
                String text = commentInput.getText().toString().trim();
                if (text.length() > 0) {
                    presenter.sendDiscussMessage(text, null, 0, group.getGroupId(), 0, sendCallback);
                }
                break;
        }
    }

    /** 发送讨论的结果 */
    private TagListCallback sendCallback = new TagListCallback() {
        @Override
        public void onLoadStart() {
            loadingDialog.setMessage("正在发送");
            loadingDialog.show();
        }

        @Override
        public void onError(String error) {
            loadingDialog.dismiss();
            // Restores the record button's idle text after any failed send, text or voice.
            recordButton.reset();
            ToastUtil.show(GroupDiscussActivity.this, error);
        }

        @Override
        public void onLoaded(List<Broadcast> broadcasts) {
            loadingDialog.dismiss();
            recordButton.reset();
            commentInput.setText("");
            // Fetches the server's list again from page 1 instead of inserting the sent entry
            // locally; the input is cleared first.
            reload();
        }
    };

    /**
     * page must be reset before the load, because onLoaded clears the list only when page is 1.
     */
    private void reload() {
        page = 1;
        presenter.loadDiscuss(group, AppApplication.currentUser.getUserId(), page, true, this);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onError(String error) {
        // DiscussPresenter 在群里没有讨论时回一个空消息：显示空状态，不是错误
        if (discusses.isEmpty() && (error == null || error.length() == 0)) {
            layerFrame.setNoDataView(0, "还没有人发言，快来说两句吧~");
            layerFrame.showNoData();
        } else if (discusses.isEmpty()) {
            // With no entries, a non-empty error shows the error view. If entries are already
            // shown, they stay and only the toast appears.
            layerFrame.showDataError();
        }
        if (error != null && error.length() > 0) {
            ToastUtil.show(this, error);
        }
    }

    @Override
    public void onLoaded(List<Broadcast> broadcasts) {
        // Page 1 is a full refresh, so any older pages loaded earlier are dropped too.
        if (page == 1) {
            discusses.clear();
        }
        if (broadcasts != null) {
            for (Broadcast discuss : broadcasts) {
                // DiscussPresenter keeps the time in duration; MessageAdapter reads it as sendTime
                discuss.setSendTime(discuss.getDuration());
            }
            discusses.addAll(broadcasts);
        }
        // Runs after merging, so a page-1 result with no items also shows the empty state.
        if (discusses.isEmpty()) {
            layerFrame.setNoDataView(0, "还没有人发言，快来说两句吧~");
            layerFrame.showNoData();
        } else {
            layerFrame.showContent();
        }
        adapter.notifyDataSetChanged();
        if (page == 1) {
            // After a full refresh the list jumps to its last entry.
            listView.setSelection(discusses.size() - 1);
        }
    }

    /** 收到本群的新讨论推送时刷新 */
    public void onEventMainThread(Frame frame) {
        // Only frames of this one message type are parsed; all others are ignored.
        if (frame.getMsgType() == 0xF009F022) {
            try {
                GroupMsgPush push = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupMsgPush.class);
                // push.groupId is a string, so the numeric id is converted before comparing.
                // Frames for other groups cause no reload.
                if (String.valueOf(group.getGroupId()).equals(push.groupId)) {
                    reload();
                }
            } catch (Exception e) {
                // A frame that fails to parse is logged and dropped; the list is left as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before releasing the player, so no push can trigger a reload on a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        voicePlayer.release();
        super.onDestroy();
    }
}
