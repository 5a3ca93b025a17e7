/*
 * Lets the user pick friends to add to a group when the "status" extra is 1, or pick current
 * members to remove when it is 0, using the Group passed in the "group" extra. On start,
 * ListLoadCoordinator loads the group members and hands them back through this activity's
 * onLoaded. In delete mode those members are listed directly; otherwise the user's friends are
 * loaded page by page, and each becomes a GroupMember row flagged by setOnline when that friend is
 * already in the group. allFriends holds every converted friend, displayedFriends is the adapter's
 * list narrowed by the search text, and selectedFriends collects the checked rows. The right-hand
 * "完成" text checks the member limit, calls removeMembers or inviteMembers, and returns the
 * selection with RESULT_OK.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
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
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.GroupMemberAdapter;
import com.fenbenix.activities.message.FindFriendActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callbacks.BookListCallback;
import com.fenbenix.callbacks.CancelCallback;
import com.fenbenix.callbacks.ChapterListCallback;
import com.fenbenix.callbacks.RetryCallback;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.MessageDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.database.GroupMemberDao2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.mvp.contract.ListLoadCoordinator;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 群成员整理页面
 */
public class AddOrDeleteMembersActivity extends Activity implements View.OnClickListener, GroupMemberAdapter.CheckChangeListener, ChapterListCallback {

    private Button           btnBack;
    private TextView         tvRight;
    private LoadMoreListView listView;
    private EasyLayerFrameLayout layerLayout;
    private TextView         tvSearchHint;
    private EditText         searchEdit;
    private RelativeLayout   searchLayout;
    /**
     * Filled only by onLoaded, with the current user moved to the front; friend rows are checked
     * against it by comparing each member's joinTime with the friend's id.
     */
    private List<GroupMember> groupMembers;   //当前群组的成员
    /**
     * Rows the user has checked; sent to removeMembers or inviteMembers and returned to the caller
     * as the "members" extra, where the Serializable cast holds because initViews creates it as an
     * ArrayList.
     */
    private List<GroupMember> selectedFriends;  //删除或添加的成员
    /**
     * The adapter keeps this exact list instance, so the code only ever changes it in place with
     * clear, add and addAll and then notifies; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<GroupMember> displayedFriends;  //显示的全部用户
    private List<SongDetail>  rawFriends;      //获取到的好友数据
    private GroupMemberAdapter  adapter;
    private ListLoadCoordinator dataManager;
    private Group               group;           //群组
    private LoadingDialog       loadingDialog;
    private GroupMemberDao2 memberDao;
    private GroupMember     masterMember;
    /**
     * Stays -1 when the extra is missing; on confirm, any value other than 0 takes the add path.
     */
    private int    status = -1;   //分别为 1 查看所有好友  0 删除群成员
    /**
     * Unfiltered source that filterFriends copies from; it is only filled in friend mode, so it
     * stays empty when deleting.
     */
    private List<GroupMember> allFriends = new ArrayList<>();
    /**
     * Page number of the last friend page requested; starts at 1, and onLoadMore increments it
     * before each request.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_friend_list);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // The DAO must exist before the confirm button runs, since the limit check reads the group
        // master from it.
        memberDao = GroupMemberDao2.getInstance(this);
        // initViews has to run before setupListeners, which uses dataManager, group and listView,
        // all created in initViews.
        initViews();
        setupListeners();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_group_friend_back:
                this.finish();
                break;
            //确定
            case R.id.tv_group_friend_right:
                // With nothing selected, a hint toast appears only when the list has rows; with an
                // empty list the tap is ignored.
                if (selectedFriends.size() < 1) {
                    if (displayedFriends.size() > 0) {
                        if (status == 1) {
                            Toast.makeText(this, "至少添加一位好友", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "请选择需要删除的成员", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                //检查群成员数量上限
                long total = group.getGroupMembers() + (status == 0 ? -selectedFriends.size() : selectedFriends.size());
                // The group master is read from the local DAO using string forms of the group id
                // and master id; its lastActive decides which cap applies below.
                masterMember = memberDao.getMember(group.getGroupId() + "", group.getGroupMasterId() + "");

                // A master with lastActive above 0 allows 1000 members, otherwise 200. For
                // example, a group of 198 adding 3 gives 201 and is stopped under the 200 cap,
                // while removing 3 gives 195. The count comes from group.getGroupMembers() in the
                // intent, not from the loaded groupMembers list.
                if (masterMember.getLastActive() > 0) {
                    if (total > 1000) {
                        ToastUtil.showToast(this, "已达群成员上限");
                        break;
                    }
                } else {
                    if (total > 200) {
                        ToastUtil.showToast(this, "已达群成员上限");
                        break;
                    }
                }

                //点击完成之后是增加群成员还是删除群成员
                if (status == 0) {  //删除群成员
                    // Status 0 asks for confirmation, then passes the selection to
                    // dataManager.removeMembers. The break below stops the add request from running as
                    // well.
                    final NoTitleTwoButtonDialog noTitleDialog = new NoTitleTwoButtonDialog(AddOrDeleteMembersActivity.this);
                    noTitleDialog.setMessageText("确定删除所选好友吗？");
                    noTitleDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // The RetryCallback shows the loading dialog while the request runs
                            // and, on success, returns the selection in the same way as the add
                            // path.
                            dataManager.removeMembers(group, selectedFriends, new RetryCallback() {
                                @Override
                                public void showProgress() {
                                    loadingDialog.setMessage("正在删除...");
                                    loadingDialog.show();
                                }

                                @Override
                                public void onComplete() {
                                    loadingDialog.cancel();
                                    Intent intent = new Intent(AddOrDeleteMembersActivity.this, GroupMembersActivity.class);
                                    intent.putExtra("members", (Serializable) selectedFriends);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(String error) {
                                    loadingDialog.cancel();
                                    // The server's error text is appended to the fixed failure
                                    // message.
                                    Toast.makeText(AddOrDeleteMembersActivity.this, "删除成员失败," + error, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    break;
                }

                //完成 添加群成员
                dataManager.inviteMembers(AppApplication.currentUser.getUserId(), group, selectedFriends, new CancelCallback() {
                    @Override
                    public void showProgress() {
                        loadingDialog.setMessage("正在添加...");
                        loadingDialog.show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.cancel();
                        Intent intent = new Intent(AddOrDeleteMembersActivity.this, GroupMembersActivity.class);
                        intent.putExtra("members", (Serializable) selectedFriends);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        loadingDialog.cancel();
                        // Only this exact error string takes the message-dialog branch; any other
                        // error text is shown as a toast.
                        if (error.equals("群成员已达上限")) {
                            MessageDialog messageDialog = new MessageDialog(AddOrDeleteMembersActivity.this);
                            messageDialog.setConfirmListener(null);
                            messageDialog.setMessageText("已达群成员上限");
                        } else {
                            Toast.makeText(AddOrDeleteMembersActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

            //点击搜索框
            case R.id.rl_search:
                //搜索框提示文本区域,动态更改与文本框之间的切换
                if (tvSearchHint.getVisibility() != View.GONE){
                    tvSearchHint.setVisibility(View.GONE);
                    searchEdit.setVisibility(View.VISIBLE);
                    //文本输入变化监听
                    searchEdit.addTextChangedListener(new SearchTextWatcher());

                    //请求当前文本框获取焦点
                    searchEdit.setFocusable(true);
                    searchEdit.setFocusableInTouchMode(true);
                    searchEdit.requestFocus();
                    // Opens the soft keyboard after the focus request above.
                    setSearchFocused(true);
                }
                break;

            case R.id.btn_noDataRefresh:
                // Retry from the no-data view reloads the members; in friend mode it also requests
                // the friend list directly.
                dataManager.loadMembers(AppApplication.currentUser.getUserId(), group, AddOrDeleteMembersActivity.this);
                if (status == 1){
                    loadFriendList();
                }
                break;
        }
    }

    /**
     * Only afterTextChanged does work, so every edit refilters the whole allFriends list.
     */
    class SearchTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            filterFriends();
        }

    }

    /**
     * 刷新列表
     */
    private void refreshAdapter() {

        // The adapter is created on the first data arrival with displayedFriends and status; later
        // calls only notify, because the adapter already holds the same list.
        if (adapter == null) {
            adapter = new GroupMemberAdapter(AddOrDeleteMembersActivity.this, group, displayedFriends, status, this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换输入框处于搜索或者查询状态
     * @param isSearch 搜索或者查询状态
     */
    private void setSearchFocused(boolean isSearch){
        //虚拟键盘管理类
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果是查询状态,则让输入框获取焦点并打开虚拟键盘
        if (isSearch){
            searchEdit.setFocusable(true);
            searchEdit.setFocusableInTouchMode(true);
            searchEdit.requestFocus();
            //延迟打开虚拟键盘
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(searchEdit, 0);
                }
            }, 200);
        }
        //否则关闭虚拟键盘
        else{
            // Hiding uses the edit field's window token.
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }

    /**
     * 根据输入框中的值来过滤成员
     */
    private void filterFriends(){
        //对数据类进行判空
        if (allFriends.size() == 0){
            return;
        }
        //获取新的过滤文本
        String newText = searchEdit.getText().toString().trim();
        //如果文本框有内容,则按照搜索条件过滤
        if (newText.length() > 0){
            if (displayedFriends.size() > 0){
                displayedFriends.clear();
            }
            for (GroupMember item : allFriends) {
                // Members without a nickname are skipped so that contains is never called on null.
                if (item.getNickname() == null){
                    continue;
                }
                if (item.getNickname().contains(newText)) {
                    displayedFriends.add(item);
                }
            }
            if (displayedFriends.size() == 0){
                layerLayout.setNoDataView(R.drawable.icon_search_friend_blank, "没有该好友哦，你是不是记错昵称了?");
                layerLayout.showNoData();
            }
            layerLayout.showContent();
            adapter.notifyDataSetChanged();
        } else {
            //还原列表显示
            layerLayout.showContent();
            // Empty search text restores every loaded friend in load order.
            displayedFriends.clear();
            displayedFriends.addAll(allFriends);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * checkBox选中的时候的回调函数
     */
    @Override
    public void onCheckChanged(CheckBox checkBox, int position) {
        // position indexes displayedFriends as currently filtered. The selection is kept in its
        // own list, so checked rows stay selected when the filter changes, and unchecking removes
        // the first element that equals the row.
        if (checkBox.isChecked())
            selectedFriends.add(displayedFriends.get(position));
        else
            selectedFriends.remove(displayedFriends.get(position));
    }

    private void setupListeners() {
        btnBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        //查找群成员
        dataManager.loadMembers(AppApplication.currentUser.getUserId(), group,this);

        // This first decision is made while displayedFriends is still empty from initViews;
        // loadFriendList decides again once friends arrive. Paging is later turned off whenever a
        // page returns fewer than 100 items or fails.
        if (status == 1 && displayedFriends.size() > 19) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }

        //上拉加载
        listView.setXListViewListener(new LoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The first pull-up asks for page 2, because the initial friend load used page 1.
                pageIndex++;
                dataManager.loadFriends(AppApplication.currentUser.getUserId(), pageIndex, new BookListCallback() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoaded(List<SongDetail> chapters) {
                        //判断返回的数据，并隐藏加载更多视图
                        if (chapters.size() < 100) {
                            listView.setPullLoadEnable(false);
                        }
                        //转换为群成员并加入列表
                        for (SongDetail item : chapters) {
                            boolean isInGroup = false;
                            // The scan has no break, so every member is compared even after a
                            // match.
                            for (GroupMember member : groupMembers) {
                                if (member.getJoinTime() == item.getId()) {
                                    isInGroup = true;
                                }
                            }
                            GroupMember groupMember = new GroupMember();
                            // Uses the same field mapping as loadFriendList; new rows are appended
                            // to both lists rather than replacing them.
                            groupMember.setUserId(group.getGroupId());
                            groupMember.setGroupId(AppApplication.currentUser.getUserId());
                            groupMember.setJoinTime(item.getId());
                            groupMember.setNickname(item.getTitle());
                            groupMember.setAvatar(item.getSubtitle());
                            groupMember.setLastActive(item.getBitrate());
                            groupMember.setOnline(isInGroup);
                            displayedFriends.add(groupMember);
                            allFriends.add(groupMember);
                        }
                        //刷新适配器
                        refreshAdapter();
                    }

                    @Override
                    public void onError(String error) {
                        listView.setPullLoadEnable(false);
                    }
                });
            }
        });
    }

    //加载好友列表
    private void loadFriendList() {

        // On success the friend lists are replaced rather than appended to; on failure they are
        // left as they were.
        dataManager.loadFriends(AppApplication.currentUser.getUserId(), pageIndex , new BookListCallback() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoaded(List<SongDetail> chapters) {
                // A null or empty first page shows an error view whose button opens
                // FindFriendActivity.
                if (chapters == null || chapters.size() < 1) {
                    layerLayout.showDataError();
                    layerLayout.setDataErrorView(R.drawable.icon_group_list_no_date, "酒和故事你都有，快去寻找朋友吧~", "立即添加", new View.OnClickListener() {
                        //跳转查找好友页面
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(AddOrDeleteMembersActivity.this, FindFriendActivity.class);
                            startActivity(intent);
                        }
                    });

                } else {
                    layerLayout.showContent();
                    // Clearing before filling keeps a repeated load from duplicating rows;
                    // selectedFriends is left as it is.
                    rawFriends.clear();
                    rawFriends.addAll(chapters);
                    displayedFriends.clear();
                    allFriends.clear();
                    // Membership is checked by a linear scan of groupMembers for each friend, so
                    // the cost grows with friends × members.
                    for (SongDetail item : chapters) {
                        boolean isInGroup = false;
                        for (GroupMember member : groupMembers) {
                            if (member.getJoinTime() == item.getId()) {
                                isInGroup = true;
                            }
                        }
                        GroupMember groupMember = new GroupMember();
                        groupMember.setUserId(group.getGroupId());  //设置userId为group的id
                        groupMember.setGroupId(AppApplication.currentUser.getUserId());     //当前用户的id
                        groupMember.setJoinTime(item.getId());      //朋友的id
                        groupMember.setNickname(item.getTitle());
                        groupMember.setAvatar(item.getSubtitle());
                        groupMember.setLastActive(item.getBitrate());
                        groupMember.setOnline(isInGroup);
                        displayedFriends.add(groupMember);
                        allFriends.add(groupMember);
                    }
                    // Pull-up is enabled only in friend mode with at least 20 rows; 19 rows leave
                    // it off, 20 turn it on.
                    listView.setPullLoadEnable(status == 1 && displayedFriends.size() > 19);
                    refreshAdapter();
                }
            }

            @Override
            public void onError(String error) {
                // The error view replaces the list only when nothing is shown yet; a toast appears
                // only when the error text equals the noNetwork string.
                if (displayedFriends.size() < 1) {
                    layerLayout.showDataError();
                    layerLayout.setGetDataErrorView(AddOrDeleteMembersActivity.this);
                }
                if (error.equals(getString(R.string.noNetwork))) {
                    Toast.makeText(AddOrDeleteMembersActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initViews() {
        // status is read first because the search bar visibility, title and dialog text below
        // depend on it.
        status = getIntent().getIntExtra("status", -1);
        btnBack = (Button) findViewById(R.id.btn_group_friend_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_group_friend_title);
        tvRight = (TextView) findViewById(R.id.tv_group_friend_right);
        listView = (LoadMoreListView) findViewById(R.id.lv_group_friend);
        layerLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_group_friend);
        tvSearchHint = (TextView) findViewById(R.id.tv_search_hint);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        searchLayout.setOnClickListener(this);
        if (status == 1){
            searchLayout.setVisibility(View.VISIBLE);
        }else{
            searchLayout.setVisibility(View.GONE);
        }
        // The group comes from a Serializable extra and is used for loading, the limit check and
        // every request.
        group = (Group) getIntent().getSerializableExtra("group");
        loadingDialog = new LoadingDialog(this);
        if (status == 0) {
            loadingDialog.setMessage("正在获取群成员");
            tvTitle.setText("群组成员");
        } else {
            loadingDialog.setMessage("正在获取好友");
            tvTitle.setText("好友列表");
        }
        tvRight.setText("完成");

        groupMembers = new ArrayList<>();
        selectedFriends = new ArrayList<>();
        displayedFriends = new ArrayList<>();
        rawFriends = new ArrayList<>();
        // The coordinator is created here and not in a field initializer, because it needs the
        // activity instance.
        dataManager = new ListLoadCoordinator(this);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoaded(List<GroupMember> chapters) {
        // Member loading has finished, so the loading dialog is dismissed before the list is
        // rebuilt.
        loadingDialog.cancel();
        groupMembers.clear();
        if (chapters != null && chapters.size() > 0) {
            layerLayout.showContent();
            for (int i = 0; i < chapters.size(); i++) {
                // The entry whose joinTime equals the current user's id is moved to the front of
                // groupMembers. All others keep their order.
                if (chapters.get(i).getJoinTime() == AppApplication.currentUser.getUserId()) {
                    groupMembers.add(0, chapters.get(i));
                } else {
                    groupMembers.add(chapters.get(i));
                }
            }
            // Rows are rebuilt only when displayedFriends lacks some returned member, as judged by
            // containsAll. On the first load displayedFriends is empty, so any non-empty result
            // triggers the rebuild.
            if (!displayedFriends.containsAll(chapters)) {
                // Delete mode lists the members themselves; any other status goes on to load the
                // friend list and mark who is already in the group.
                if (status == 0) {  //删除时展示完整的群成员信息
                    displayedFriends.clear();
                    displayedFriends.addAll(groupMembers);
                    refreshAdapter();
                } else {
                    //加载好友列表
                    loadFriendList();
                }
            }
        } else {  //没有参与群聊的群成员时
            // An empty or null member list shows the no-data view. groupMembers was already
            // cleared above, so no friend is flagged as in the group.
            layerLayout.showNoData();
        }
    }


    @Override
    public void onError(String error) {

        loadingDialog.cancel();
        // As with friends, the error view appears only when no rows are shown; otherwise the
        // current list stays visible.
        if (displayedFriends.size() < 1) {
            layerLayout.showDataError();
            layerLayout.setGetDataErrorView(this);
        } else
            layerLayout.showContent();
        if (error.equals(getString(R.string.noNetwork))) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
