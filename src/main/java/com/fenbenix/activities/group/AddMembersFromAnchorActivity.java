/*
 * Lets the user choose friends or fans to invite into the group passed in the launching Intent.
 * setListeners starts a chain: groupApi.loadMembers reports to this activity's onLoaded, which
 * rebuilds groupMembers and then loads friends or fans for the active tab. Loaded rows are marked
 * in-group by userId against groupMembers and drawn through showMembers into displayedMembers, the
 * list behind the single adapter. Checkbox changes keep selectedMembers up to date, search text
 * filters allFriends or fans into displayedMembers, and confirm invites the selection and returns
 * it to the caller.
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
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.MessageDialog;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.mvp.contract.ListLoadCoordinator;
import com.fenbenix.callbacks.BookListCallback;
import com.fenbenix.callbacks.CancelCallback;
import com.fenbenix.callbacks.ChapterListCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：添加群成员界面
 */
public class AddMembersFromAnchorActivity extends Activity implements View.OnClickListener, GroupMemberAdapter.CheckChangeListener, ChapterListCallback {
    /**
     * 标题布局
     */
    private Button backButton;
    /**
     * 搜索布局
     */
    private RelativeLayout searchLayout;
    /**
     * Visible until the first tap on the search layout; after it is hidden it is never shown
     * again, so its visibility marks whether search mode was entered.
     */
    private TextView searchHint;
    /**
     * Receives one SearchWatcher when search mode is entered, so each edit re-runs filterBySearch.
     */
    private EditText searchEditText;
    private TextView confirmButton;
    /**
     * Shown only while an invite is sent; the member-load callbacks also cancel it.
     */
    private LoadingDialog loadingDialog;

    /**
     * 加载数据布局
     */
    private EasyLayerFrameLayout layerFrame;
    /**
     * Pull-to-load is turned on or off by showMembers, filterBySearch and loadFans; its load-more
     * listener is set in setListeners.
     */
    private LoadMoreListView listView;

    /**
     * 好友/粉丝切换布局
     */
    private TextView addFriendTab;
    /**
     * With addFriendTab, switched by switchTab so exactly one tab is highlighted at a time.
     */
    private TextView addFansTab;
    /**
     * Indicator under the friends tab; switchTab shows only the indicator of the chosen tab.
     */
    private View addFriendIndicator;
    private View addFansIndicator;
    /**
     * 请求页数
     */
    private int fansPage = 1;
    /**
     * Never changed here, so friends are always requested as page 1 and each friend reply replaces
     * the cached friend lists.
     */
    private int friendsPage = 1;

    /**
     * 群信息
     */
    private Group group;
    /**
     * 群成员
     */
    private List<GroupMember> groupMembers;
    /**
     * 选中成员
     */
    private List<GroupMember> selectedMembers;
    /**
     * 显示的成员
     */
    private List<GroupMember> displayedMembers;
    /**
     * 好友列表：标记了是否已经选中
     */
    private List<GroupMember> friends;
    /**
     * 粉丝列表：标记了是否已经选中
     */
    private List<GroupMember> fans;
    /**
     * 用来缓存好友列表
     */
    private List<GroupMember> allFriends = new ArrayList<>();

    /**
     * 好友原始数据列表
     */
    private List<SongDetail> anchorFriends;

    /**
     * 请求对象
     */
    private ListLoadCoordinator groupApi;
    /**
     * 群成员适配器
     */
    private GroupMemberAdapter adapter;

    /**
     * True selects the friends tab, which is also the starting tab. It decides which list search
     * filters, whether pull-to-load may be on, and whose list onCheckChanged clears checks in.
     */
    private boolean showFriends = true;

    /**
     * Order matters: initViews creates the lists, the loading dialog and groupApi that
     * setListeners then uses to start the first member load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchorgroup_list);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        setListeners();
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_group_friend_back);

        TextView titleView = (TextView) findViewById(R.id.tv_group_friend_title);
        titleView.setText("邀请群成员");

        confirmButton = (TextView) findViewById(R.id.tv_group_friend_right);
        listView = (LoadMoreListView) findViewById(R.id.lv_group_friend);
        layerFrame = (EasyLayerFrameLayout) findViewById(R.id.efl_group_friend);

        searchHint = (TextView) findViewById(R.id.tv_search_hint);
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);

        addFriendTab = (TextView) findViewById(R.id.tv_group_addfriend);
        addFansTab = (TextView) findViewById(R.id.tv_group_addfans);

        addFriendIndicator = findViewById(R.id.view_group_addfriend);
        addFansIndicator = findViewById(R.id.view_group_addfans);

        addFriendTab.setOnClickListener(this);
        addFansTab.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // The group is sent with every request and its id is copied into each friend row built in
        // loadFriends.
        group = (Group) getIntent().getSerializableExtra("group");
        loadingDialog = new LoadingDialog(this);

        confirmButton.setText("完成");

        groupMembers = new ArrayList<GroupMember>();
        selectedMembers = new ArrayList<>();

        friends = new ArrayList<>();
        fans = new ArrayList<>();
        displayedMembers = new ArrayList<>();

        anchorFriends = new ArrayList<>();

        // Issues all requests here: members, friends, fans and invites.
        groupApi = new ListLoadCoordinator(this);
    }

    /**
     * 显示好友 / 粉丝 切换的逻辑
     *
     * @param tabView       被选中的标签
     * @param indicatorView 点击后的指示者
     */
    private void switchTab(TextView tabView, View indicatorView) {
        // Both tabs are first reset to grey with hidden indicators, so the tab passed in ends up
        // as the only highlighted one.
        addFriendTab.setTextColor(getResources().getColor(R.color.text_mblack_666666));
        addFriendIndicator.setVisibility(View.GONE);

        addFansTab.setTextColor(getResources().getColor(R.color.text_mblack_666666));
        addFansIndicator.setVisibility(View.GONE);

        tabView.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
        indicatorView.setVisibility(View.VISIBLE);
    }


    /**
     * 显示群成员列表
     */
    private void showMembers(List<GroupMember> memberList, boolean clearPool) {
        // An empty list leaves the layer frame as it is, so a no-data or error view already
        // showing stays.
        if (memberList.size() > 0) {
            layerFrame.showContent();
        }
        // Pull-to-load is offered only on the fans tab and only when the passed page had at least
        // 50 rows; e.g. a 50-row page enables it and a 49-row page disables it.
        if (!showFriends) {
            if (memberList.size() < 50) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        } else {
            listView.setPullLoadEnable(false);
        }
        // True replaces the displayed rows, as for a first page or a tab switch; false appends, as
        // for later fan pages.
        if (clearPool) {
            displayedMembers.clear();
        }

        // displayedMembers is the adapter's backing list, so it is changed in place and never
        // reassigned.
        displayedMembers.addAll(memberList);

        try {
            // Re-applies selections: any displayed row whose userId matches a selected member is
            // checked, so choices survive tab switches, searches and reloads. The check costs
            // displayed × selected comparisons per call.
            if (selectedMembers.size() > 0) {
                for (int i = 0; i < displayedMembers.size(); i++) {
                    for (int j = 0; j < selectedMembers.size(); j++) {
                        if (displayedMembers.get(i).getUserId() == selectedMembers.get(j).getUserId()) {
                            displayedMembers.get(i).setChecked(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter is built once, on the first call, over displayedMembers; later calls only
        // notify it of changes.
        if (adapter == null) {
            adapter = new GroupMemberAdapter(this, group, displayedMembers, 1, this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_friend_back:
                finish();
                break;
            case R.id.tv_group_friend_right: {
                //把选中的成员添加到群
                if (selectedMembers.size() < 1) {
                    if (friends.size() > 0) {
                        Toast.makeText(this, "至少添加一位好友", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // One request carries the current user id, the group and all selected members;
                    // the callback below drives the loading dialog and the result.
                    groupApi.inviteMembers(AppApplication.currentUser.getUserId(), group, selectedMembers, new CancelCallback() {
                        @Override
                        public void showProgress() {
                            loadingDialog.setMessage("正在添加...");
                            loadingDialog.show();
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.cancel();
                            // setResult only hands this Intent back to the caller, so the
                            // "members" extra (the selected list, passed as Serializable) reaches
                            // the screen that started this one; no activity is launched by it.
                            Intent intent = new Intent(AddMembersFromAnchorActivity.this, GroupMembersActivity.class);
                            intent.putExtra("members", (Serializable) selectedMembers);
                            setResult(RESULT_OK, intent);
                            finish();

                        }

                        @Override
                        public void onError(String msg) {
                            loadingDialog.cancel();
                            // The group-full case is recognised by exact message text; any other
                            // message is toasted as received.
                            if (msg.equals("群成员已达上限")) {
                                MessageDialog dialog = new MessageDialog(AddMembersFromAnchorActivity.this);
                                dialog.setConfirmListener(null);
                                dialog.setMessageText("已达群成员上限");
                            } else {
                                Toast.makeText(AddMembersFromAnchorActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                break;
            }

            case R.id.tv_group_addfriend:
                // Switching to friends reuses the cached friends list and sends no new request.
                if (!showFriends) {
                    // Clearing the text also runs the SearchWatcher, if one is installed, since
                    // setText notifies text watchers.
                    searchEditText.setText("");
                    showFriends = true;

                    layerFrame.setNoDataView(R.drawable.icon_group_list_no_date, getString(R.string.group_no_group_member));
                    switchTab(addFriendTab, addFriendIndicator);
                    showMembers(friends, true);
                }
                break;
            case R.id.tv_group_addfans:
                if (showFriends) {
                    searchEditText.setText("");
                    showFriends = false;
                    // Switching to fans restarts paging at page 1 and requests it again;
                    // showMembers then draws the cached fans at once, and the page-1 reply
                    // replaces them when it arrives.
                    fansPage = 1;

                    layerFrame.setNoDataView(R.drawable.icon_group_list_no_fans, getString(R.string.group_no_group_fans));
                    loadFans();
                    switchTab(addFansTab, addFansIndicator);
                    showMembers(fans, true);
                }
                break;
            case R.id.rl_search: {
                //如果处于没有焦点的状态
                if (searchHint.getVisibility() != View.GONE) {
                    searchHint.setVisibility(View.GONE);
                    searchEditText.setVisibility(View.VISIBLE);
                    searchEditText.addTextChangedListener(new SearchWatcher());
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.requestFocus();
                    toggleSearchKeyboard(true);
                }
                break;
            }
            // Retry from the data-error view restarts the whole chain at the member load, which
            // then reloads friends or fans.
            case R.id.btn_noDataRefresh:
                groupApi.loadMembers(AppApplication.currentUser.getUserId(), group, this);
                break;
            default:
                break;
        }
    }

    /**
     * 显示或隐藏搜索键盘
     *
     * @param show 为true时显示键盘，否则隐藏
     */
    private void toggleSearchKeyboard(boolean show) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            // Showing the keyboard waits 200 ms on a Timer after the focus request; the task runs
            // on the Timer's own thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    imm.showSoftInput(searchEditText, 0);
                }
            }, 200);
        } else {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);//隐藏键盘
        }
    }

    /**
     * 从搜索框中过滤出结果
     */
    private void filterBySearch() {
        //本地缓存的好友或粉丝列表不为空时才进行处理
        if (allFriends.size() != 0 || fans.size() != 0) {
            String key = searchEditText.getText().toString().trim();
            // The key is trimmed, so text of only spaces counts as empty and restores the full
            // list below.
            if (key.length() > 0) {
                if (displayedMembers.size() > 0)
                    displayedMembers.clear();
                if (showFriends) {
                    // Matches use case-sensitive String.contains on the nickname, and rows with a
                    // null nickname are skipped; e.g. key "an" keeps "Dan" but not "Anna".
                    for (GroupMember member : allFriends) {

                        if (member.getNickname() != null && member.getNickname().contains(key)) {
                            displayedMembers.add(member);
                        }
                    }
                    // Content is shown first and then swapped for a no-data message when nothing
                    // matched.
                    layerFrame.showContent();
                    adapter.notifyDataSetChanged();
                    if (displayedMembers.size() == 0) {
                        layerFrame.setNoDataView(R.drawable.icon_search_friend_blank, "没有该好友哦，你是不是记错昵称了?");
                        layerFrame.showNoData();
                    }
                } else {
                    for (GroupMember member : fans) {
                        if (member.getNickname() != null && member.getNickname().contains(key)) {
                            displayedMembers.add(member);
                        }
                    }
                    // Fan results are a filtered view, so paging is turned off while they show.
                    listView.setPullLoadEnable(false);
                    layerFrame.showContent();
                    adapter.notifyDataSetChanged();

                    if (displayedMembers.size() == 0) {
                        layerFrame.setNoDataView(R.drawable.icon_search_friend_blank, "没有该粉丝哦，你是不是记错昵称了?");
                        layerFrame.showNoData();
                    }
                }
            } else {
                // An empty key restores the active tab's full list through showMembers, which also
                // resets paging and re-applies checks.
                layerFrame.showContent();
                displayedMembers.clear();
                if (showFriends) {
                    showMembers(friends, true);
                } else {
                    showMembers(fans, true);
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCheckChanged(CheckBox checkBox, int position) {
        // position indexes displayedMembers, the adapter's list, so it also fits filtered search
        // results. Checking adds the displayed row object itself to selectedMembers.
        if (checkBox.isChecked()) {
            selectedMembers.add(displayedMembers.get(position));
        } else {
            // On uncheck, the matching userId in the other tab's list has its checked flag
            // cleared.
            if (showFriends) {
                for (int i = 0; i < fans.size(); i++) {
                    if (fans.get(i).getUserId() == displayedMembers.get(position).getUserId()) {
                        fans.get(i).setChecked(false);
                    }
                }
            } else {
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getUserId() == displayedMembers.get(position).getUserId()) {
                        friends.get(i).setChecked(false);
                    }
                }
            }

            // Removal matches by userId rather than by object, so a row reached through another
            // tab or a search still clears the matching selection.
            for (int i = 0; i < selectedMembers.size(); i++) {
                if (selectedMembers.get(i).getUserId() == displayedMembers.get(position).getUserId()) {
                    selectedMembers.remove(i);
                }
            }
        }

    }

    //设置监听器
    private void setListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Starts the load chain: the member list arrives in onLoaded(List<GroupMember>), which
        // then loads friends or fans.
        groupApi.loadMembers(AppApplication.currentUser.getUserId(), group, this);

        listView.setXListViewListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more acts only on the fans tab; friends come as one page with pull-load
                // off.
                if (!showFriends) {
                    // The page is advanced before the request, so the first load-more asks for
                    // page 2.
                    fansPage++;
                    groupApi.loadFans(AppApplication.currentUser.getUserId(), fansPage, new PageCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoaded(List<GroupMember> memberList) {
                            // The page is appended to fans and shown without clearing, because
                            // fansPage is at least 2 here. Rows on these pages are marked with
                            // in-group state against the loaded group members.
                            for (GroupMember fan : memberList) {
                                // A fan is marked in-group when any loaded group member has the
                                // same userId.
                                boolean isMember = false;
                                for (GroupMember member : groupMembers) {
                                    if (member.getUserId() == fan.getUserId()) {
                                        isMember = true;
                                    }
                                }
                                fan.setInGroup(isMember);
                            }
                            fans.addAll(memberList);
                            showMembers(memberList, fansPage == 1);
                        }

                        @Override
                        public void onError(int code) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 加载好友列表的方法
     */
    private void loadFriends() {
        groupApi.loadFriends(AppApplication.currentUser.getUserId(), friendsPage, new BookListCallback() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoaded(List<SongDetail> songDetailList) {
                // A null or empty reply shows the no-friends view and leaves the previously cached
                // friend lists as they were.
                if (songDetailList == null || songDetailList.size() < 1) {
                    layerFrame.setNoDataView(R.drawable.icon_group_list_no_date, getString(R.string.group_no_group_member));
                    layerFrame.showNoData();
                } else {
                    layerFrame.showContent();
                    // Each reply replaces anchorFriends, friends and allFriends together; friends
                    // and allFriends hold the same GroupMember objects, so a checked flag set on
                    // one also shows in the other.
                    anchorFriends.clear();
                    anchorFriends.addAll(songDetailList);

                    friends.clear();
                    allFriends.clear();
                    //是否已经是群成员
                    boolean isMember;
                    //在此处将好友转换成群成员显示
                    for (SongDetail friend : songDetailList) {
                        //对每一个好友进行判断，是否已经是群成员
                        isMember = false;
                        for (GroupMember member : groupMembers) {
                            if (member.getUserId() == friend.getUserId()) {
                                isMember = true;
                            }
                        }
                        // Each SongDetail becomes a new GroupMember for this group with the
                        // current user as inviter; e.g. with group members {5, 9}, friend 9 gets
                        // inGroup true and friend 7 gets false.
                        GroupMember member = new GroupMember();
                        member.setGroupId(group.getGroupId());
                        member.setInviterId(AppApplication.currentUser.getUserId());
                        member.setUserId(friend.getUserId());
                        member.setAvatar(friend.getAvatar());
                        member.setGender(friend.getGender());
                        member.setNickname(friend.getNickname());
                        member.setInGroup(isMember);

                        friends.add(member);

                        allFriends.add(member);
                    }

                    showMembers(friends, friendsPage == 1);
                }

            }

            @Override
            public void onError(String msg) {
                // The error view replaces the list only when no friends are cached; a no-network
                // message is toasted as well.
                if (friends.size() < 1) {
                    layerFrame.showDataError();
                    layerFrame.setGetDataErrorView(AddMembersFromAnchorActivity.this);
                }
                if (msg.equals(getString(R.string.noNetwork))) {
                    Toast.makeText(AddMembersFromAnchorActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载粉丝列表的方法
     */
    private void loadFans() {
        groupApi.loadFans(AppApplication.currentUser.getUserId(), fansPage, new PageCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoaded(List<GroupMember> memberList) {
                // A reply under 50 rows is treated as the last page and turns pull-load off; 50 or
                // more leaves it on.
                if (memberList != null && memberList.size() < 50) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
                // Since friendsPage stays 1, this branch runs exactly when the reply has rows; an
                // empty reply shows the no-data view.
                if ((friendsPage != 1 && fansPage != 1) || memberList.size() >= 1) {

                    try {

                        for (int i = 0; i < memberList.size(); i++) {
                            boolean isMember = false;
                            //已有群成员
                            for (GroupMember member : groupMembers) {
                                //更新粉丝列表中对应的联系人：是否已经添加为群成员
                                if (member.getUserId() == memberList.get(i).getUserId()) {
                                    isMember = true;
                                }
                            }
                            //标记该粉丝是否已是群成员
                            if (isMember && i < memberList.size()) {
                                memberList.get(i).setInGroup(true);
                            } else {
                                memberList.get(i).setInGroup(false);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    layerFrame.showContent();

                    // Page 1 replaces the cached fans and later pages append, matching the
                    // clearPool flag passed to showMembers.
                    if (fansPage == 1) {
                        fans.clear();
                    }
                    fans.addAll(memberList);

                    showMembers(memberList, fansPage == 1);
                } else {
                    layerFrame.showNoData();
                }
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    /**
     * 内部类，搜索关键字监听器
     */
    class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit re-runs the filter, including the setText("") calls made on tab switches.
            filterBySearch();
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoaded(List<GroupMember> chapterDetailList) {

        loadingDialog.cancel();
        //加载所有群成员
        groupMembers.clear();

        if (chapterDetailList != null && chapterDetailList.size() > 0) {
            layerFrame.showContent();


            // The current user's entry is moved to the front; e.g. a reply [A, me, B] becomes [me,
            // A, B].
            for (int i = 0; i < chapterDetailList.size(); i++) {
                if (chapterDetailList.get(i).getUserId() == AppApplication.currentUser.getUserId()) {
                    groupMembers.add(0, chapterDetailList.get(i));
                } else {
                    groupMembers.add(chapterDetailList.get(i));
                }
            }

            //加载好友列表
            if (showFriends) {
                // The active tab is reloaded unless its cached list already contains every member
                // (by equals), so its in-group marks follow the new member list.
                if (!friends.containsAll(chapterDetailList))
                    loadFriends();
            } else {
                if (!fans.containsAll(chapterDetailList))
                    loadFans();
            }
        } else {
            // An empty member list shows the no-data view and loads neither friends nor fans.
            layerFrame.showNoData();
        }

    }

    @Override
    public void onError(String error) {
        loadingDialog.cancel();
        // A populated friend list stays visible; the error view appears only when no friends are
        // cached.
        if (friends.size() < 1) {
            layerFrame.showDataError();
            layerFrame.setGetDataErrorView(this);
        } else {
            layerFrame.showContent();
        }

        if (error.equals(getString(R.string.noNetwork))) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }

    }
}
