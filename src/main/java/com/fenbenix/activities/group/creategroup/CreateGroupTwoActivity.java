/*
 * Second step of group creation: it takes the group name, description, type and picture path from
 * the launching Intent, loads the user's friends into a checkable list, and lets the user filter
 * that list by nickname and pick members. onLoaded fills both the full friend list and the
 * displayed list. searchFriends rebuilds the displayed list from the full one, and onCheckChanged
 * maps a checked row of the displayed list into selectedFriends. Tapping the right-hand text
 * removes duplicate selections and requires at least two members and a network connection. It then
 * calls createGroup and, on success, finishes with result code 200.
 */
package com.fenbenix.activities.group.creategroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.message.FindFriendActivity;
import com.fenbenix.adapter.GroupMemberAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.MessageDialog;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.mvp.contract.VoiceListFetcher;
import com.fenbenix.callbacks.ActionCallback;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 创建群组第二步：选择好友
 */
public class CreateGroupTwoActivity extends Activity implements View.OnClickListener, GroupMemberAdapter.CheckChangeListener, PageCallback {

    private Button backButton;
    private TextView rightTextView;
    private LoadMoreListView listView;
    private EasyLayerFrameLayout emptyLayer;
    private TextView searchHint;
    private EditText searchEditText;
    private RelativeLayout searchLayout;

    /**
     * Group details handed over by the previous step; groupType falls back to 1 when its extra is
     * absent, while the string extras stay null if missing.
     */
    private String groupName;
    private String groupDesc;
    private int groupType;
    private String picPath;

    /**
     * friends holds every loaded friend, shownFriends the subset on screen, and selectedFriends
     * the checked members in the order they were checked. The adapter holds a reference to
     * shownFriends, so that list is changed in place and never replaced.
     */
    private List<GroupMember> friends = new ArrayList<>();//好友列表
    private List<GroupMember> shownFriends;
    private List<GroupMember> selectedFriends;
    private GroupMemberAdapter adapter;
    private List<SongDetail> memberList;
    private List<GroupMember> friendBuffer;

    private VoiceListFetcher groupManager;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_friend_list);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);


        groupName = getIntent().getStringExtra("groupName");
        groupDesc = getIntent().getStringExtra("groupDesc");
        groupType = getIntent().getIntExtra("groupType", 1);
        picPath = getIntent().getStringExtra("picPath");

        // initViews starts the friend load, so the extras above must be read before it runs.
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_group_friend_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_group_friend_title);
        rightTextView = (TextView) findViewById(R.id.tv_group_friend_right);
        listView = (LoadMoreListView) findViewById(R.id.lv_group_friend);
        // Paging is turned off, so the list shows only what the single loadFriends call returns.
        listView.setPullLoadEnable(false);
        emptyLayer = (EasyLayerFrameLayout) findViewById(R.id.efl_group_friend);
        searchHint = ((TextView) findViewById(R.id.tv_search_hint));
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchLayout = ((RelativeLayout) findViewById(R.id.rl_search));

        //绑定监听器
        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        rightTextView.setOnClickListener(this);

        searchLayout.setVisibility(View.VISIBLE);

        loadingDialog = new LoadingDialog(this);
        // This message is overwritten in onClick before the dialog is ever shown there.
        loadingDialog.setMessage("正在获取好友");

        tvTitle.setText("选择好友");
        rightTextView.setText("完成");

        friendBuffer = new ArrayList<>();
        selectedFriends = new ArrayList<>();
        shownFriends = new ArrayList<>();
        memberList = new ArrayList<>();
        // This activity is passed as the PageCallback, so the friend load reports back through
        // onLoaded and onError below.
        groupManager = new VoiceListFetcher(this);
        //加载好友
        groupManager.loadFriends(1, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_friend_back:
                finish();
                break;
            case R.id.tv_group_friend_right: {// 右键按钮，创建群组
                // 去掉重复选中的好友，保留原有顺序
                LinkedHashSet<GroupMember> uniqueSet = new LinkedHashSet<>();
                // Duplicates, as judged by GroupMember's equals and hashCode, are dropped while
                // LinkedHashSet keeps first-seen order; for example [A, B, A] becomes [A, B].
                uniqueSet.addAll(selectedFriends);
                selectedFriends.clear();
                selectedFriends.addAll(uniqueSet);
                // The check runs on the deduplicated list, so two checks of the same friend count
                // as one member; zero and one selection get different messages.
                if (selectedFriends.size() < 2) {
                    MessageDialog messageDialog = new MessageDialog(this);
                    messageDialog.setConfirmListener(null);
                    if (selectedFriends.size() == 0) {
                        messageDialog.setMessageText("你还没有选择邀请对象哦~");
                    } else {
                        messageDialog.setMessageText("群组成员必须大于2个哦");
                    }
                    return;
                }

                // The network is checked before the request, so no loading dialog appears when
                // offline.
                if(!NetworkUtil2.isNetworkAvailable(CreateGroupTwoActivity.this)) {
                    ToastUtil.showToast(CreateGroupTwoActivity.this,"额...网络出错了，检查一下网络吧");
                    return;
                }

                // On success an empty Intent is returned with code 200 for the caller to detect
                // creation. On error the dialog is dismissed and the selection is kept, so the
                // user can tap again.
                groupManager.createGroup(picPath, groupName, groupType, groupDesc, selectedFriends, new ActionCallback() {
                    @Override
                    public void onSuccess(Group group) {
                        Intent data = new Intent();
                        setResult(200, data);
                        finish();
                    }

                    @Override
                    public void onError(String errorEvent) {
                        if(loadingDialog!= null)
                            loadingDialog.cancel();

                        ToastUtil.showToast(CreateGroupTwoActivity.this,"创建失败");
                    }
                });

                // The dialog is shown after the request starts and cannot be dismissed by the
                // user; only onError cancels it, and onSuccess finishes the activity.
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("正在处理，请稍后...");
                loadingDialog.show();
            }
            break;

            case R.id.rl_search:
                // The search box is revealed only on the first tap: once the hint is GONE, later
                // taps do nothing, so the TextWatcher is attached at most once.
                if (searchHint.getVisibility() != View.GONE) {
                    searchHint.setVisibility(View.GONE);
                    searchEditText.setVisibility(View.VISIBLE);
                    searchEditText.addTextChangedListener(new SearchTextWatcher());
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.requestFocus();
                    toggleSoftInput(true);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onLoaded(List<GroupMember> members) {
        // A null or empty result shows the error layer with a button to FindFriendActivity, and
        // the existing lists are left untouched.
        if (null == members || members.size() < 1) {
            emptyLayer.showDataError();
            emptyLayer.setDataErrorView(R.drawable.icon_group_list_no_date,"酒和故事你都有，快去寻找朋友吧~","立即添加",new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(CreateGroupTwoActivity.this,FindFriendActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            emptyLayer.showContent();
            // A non-empty result replaces all lists and resets shownFriends to the full list,
            // dropping any active search filter; selectedFriends is not cleared.
            memberList.clear();
            shownFriends.clear();
            friends.clear();
            shownFriends.addAll(members);
            friends.addAll(members);
            showFriends();
        }

    }

    /**
     * 搜索好友
     */
    private void searchFriends() {
        // friends becomes non-empty only in onLoaded's branch that also creates the adapter, so
        // this guard keeps the code below from touching a null adapter.
        if (friends.size() == 0)
            return;

        // Trimming makes whitespace-only input count as empty, which restores the full list.
        String searchText = searchEditText.getText().toString().trim();

        if(searchText.length()>0) {
            if (shownFriends.size() > 0)
                shownFriends.clear();

            // Matching is a case-sensitive substring test via String.contains, so "li" matches
            // "Alice" but not "LI". Members with a null nickname never match.
            for (GroupMember member : friends) {
                if (null != member.getNickname() && member.getNickname().contains(searchText))
                    shownFriends.add(member);
            }

            if (shownFriends.size() == 0) {
                emptyLayer.setNoDataView(R.drawable.icon_search_friend_blank, "没有该好友哦，你是不是记错昵称了?");
                emptyLayer.showNoData();
            }

            emptyLayer.showContent();
            adapter.notifyDataSetChanged();
        }else {
            emptyLayer.showContent();
            shownFriends.clear();
            shownFriends.addAll(friends);
            adapter.notifyDataSetChanged();
        }
    }


    //搜索文本改变监听器
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The list is filtered again after every edit, including deletions.
            searchFriends();
        }
    }


    /**
     * The first call creates the adapter bound to shownFriends; later calls only notify it,
     * because the list object itself never changes.
     */
    private void showFriends() {
        if (adapter == null) {
            adapter = new GroupMemberAdapter(this, null, shownFriends, 1, this);
            listView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code) {

    }

    /**
     * Checking appends the shown member. Unchecking removes every equal entry, so a member added
     * more than once is fully deselected; any duplicates left are collapsed in onClick.
     */
    @Override
    public void onCheckChanged(CheckBox checkBox, int position) {
        // position indexes the currently shown, possibly filtered, list rather than the full
        // friend list.
        if (checkBox.isChecked())
            selectedFriends.add(shownFriends.get(position));
        else
            while (selectedFriends.remove(shownFriends.get(position))) { }
    }

    /**
     * 切换软键盘的显示于隐藏
     *
     * @param show true 显示，false 隐藏
     */
    private void toggleSoftInput(boolean show) {
        // Focus is requested first and the keyboard is shown 200 ms later from a Timer thread,
        // while hiding happens at once.
        final InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    imm.showSoftInput(searchEditText, 0);
                }
            }, 200);
        } else {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0); // 隐藏
        }
    }

}
