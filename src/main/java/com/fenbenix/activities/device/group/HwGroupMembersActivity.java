/*
 * Displays a group's members and returns the current list to the caller on every exit. onCreate
 * runs initViews, which reads the "group" extra and creates the presenter and the shared members
 * list, and then bindListeners, which starts the first load with this activity as the callback.
 * The presenter reports back through onLoadStart, onLoaded and onError. These switch the state
 * layout between loading, content, no-data and error views and refill the members list that the
 * adapter reads. The add button opens HwAddOrDeleteMembersActivity with request code 202, and any
 * members it returns are appended to the list.
 */
package com.fenbenix.activities.device.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.GroupMemberAdapter2;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.mvp.presenter.GroupMemberPresenter;
import com.fenbenix.callbacks.ChapterListCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a group's member list, owner first, and passes the current list back to its caller as a
 * "members" extra when it finishes.
 */
public class HwGroupMembersActivity extends Activity implements View.OnClickListener, ChapterListCallback {
    private           Button                       backButton;
    private           TextView                     addMemberButton;
    private           LoadMoreListView             memberListView;
    private           EasyLayerFrameLayout         stateLayout;
    private           Group                        group;
    private           GroupMemberAdapter2          memberAdapter;
    /**
     * Owned by this activity and never replaced: the adapter is built over this same instance, so
     * loads clear and refill it in place.
     */
    private           List<GroupMember>            members;
    private           GroupMemberPresenter         presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_friend_list);
        // initViews must come first, because it creates the presenter, members and group that
        // bindListeners and the load callbacks use.
        initViews();
        bindListeners();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_group_friend_back:
                finish();
                break;
            case R.id.tv_group_friend_right:
                Intent intent = new Intent(HwGroupMembersActivity.this, HwAddOrDeleteMembersActivity.class);
                intent.putExtra("status", 1);
                intent.putExtra("group", group);
                // Request code 202 is matched in onActivityResult, which merges the members that
                // screen sends back.
                startActivityForResult(intent, 202);
                break;
        }
    }

    @Override
    public void onLoadStart() {
        stateLayout.showLoading();
    }

    @Override
    public void onLoaded(List<GroupMember> members) {
        // Clearing first makes each load replace the list rather than append to it.
        this.members.clear();
        if (members.size() > 0) {
            // the group owner is listed first
            for(int i=0;i<members.size();i++){
                // Owner entries go to index 0 and everyone else keeps arrival order. For example,
                // [A, owner, B] becomes [owner, A, B].
                if (members.get(i).getUserId() == group.getOwnerId()){
                    this.members.add(0,members.get(i));
                }else{
                    this.members.add(members.get(i));
                }
            }
            stateLayout.showContent();
            refreshAdapter();
        } else {
            stateLayout.showNoData();
        }
    }

    @Override
    public void onError(String des) {
        // When a list is already shown, a failed load keeps it visible; only the noNetwork message
        // is toasted, and other errors stay silent.
        if (members.size() > 0) {
            stateLayout.showContent();
            if(des.equals(getString(R.string.noNetwork))){
                Toast.makeText(HwGroupMembersActivity.this,des,Toast.LENGTH_SHORT).show();
            }
        } else {
            // With nothing to show, the network-error view appears only when des equals the
            // noNetwork string exactly; any other message gets the generic data-error view.
            if (des.equals(getString(R.string.noNetwork))){
                stateLayout.showNetworkError();
            }else{
                stateLayout.showDataError();
            }
        }
    }

	private void refreshAdapter(){
        // The adapter is created once over members; later calls only notify it, since the list
        // instance never changes.
        if (memberAdapter == null){
            memberAdapter = new GroupMemberAdapter2(this,members);
            memberListView.setAdapter(memberAdapter);
        }else {
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202 && data != null) {
            List<GroupMember> members = (List<GroupMember>)data.getSerializableExtra("members");
            // Returned members are appended only when both lists are non-empty, so an empty
            // current list drops them. No duplicate check is made.
            if (members != null && members.size() > 0 && this.members.size() > 0){
                this.members.addAll(members);
                refreshAdapter();
            }
        }
    }

	private void bindListeners(){
        backButton.setOnClickListener(this);
        addMemberButton.setOnClickListener(this);
        // The first load starts here, after initViews has set up the presenter and group; it reads
        // the current user from AppApplication.
        presenter.loadMembers(AppApplication.currentUser.getUserId(), group, this);
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HwGroupMembersActivity.this, UserHomePageActivity.class);
                SongDetail songDetail = new SongDetail();
                // position indexes members directly, which matches the adapter because it was
                // built over the same list. Only the user id is passed on, wrapped in a
                // SongDetail.
                songDetail.setUserId(members.get(position).getUserId());
                intent.putExtra("user", songDetail);
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        backButton = (Button)findViewById(R.id.btn_group_friend_back);
        addMemberButton = (TextView)findViewById(R.id.tv_group_friend_right);
        memberListView = (LoadMoreListView)findViewById(R.id.lv_group_friend);
        TextView title = (TextView)findViewById(R.id.tv_group_friend_title);
        stateLayout = (EasyLayerFrameLayout)findViewById(R.id.efl_group_friend);
        memberListView.setPullLoadEnable(false);
        title.setText(R.string.group_members);
        addMemberButton.setText(R.string.group_add_member);
        members = new ArrayList<GroupMember>();
        presenter = new GroupMemberPresenter(this);
        group = (Group)getIntent().getSerializableExtra("group");
    }

    @Override
    public void finish() {
        // The result is set here, before finish hands it to the caller (back and the back button
        // both end here); the list is passed as a Serializable.
        Intent intent = new Intent(this,HwGroupIntroduceActivity.class);
        // The cast works because members is always the ArrayList created in initViews, and
        // ArrayList is Serializable.
        intent.putExtra("members",(Serializable)members);
        this.setResult(RESULT_OK,intent);
        super.finish();
    }

}
