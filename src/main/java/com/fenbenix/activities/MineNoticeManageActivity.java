/*
 * Shows the current user's notices in a list. The lifecycle hooks are overrides of
 * FrameBaseActivity. initData creates the DataStoreWrapper, and the title and content hooks build
 * the views. requestData asks the store for this user's items. The store answers through
 * onListReady, which refills the shared notices list and sets the load state. Tapping a row saves
 * it, marks it read and, if it carries a voice id, opens AudioPlayActivity with a one-item play
 * list.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.MineNoticeAdapter;
import com.fenbenix.album.callback.ItemListCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.chat.ui.DataStoreWrapper;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TransferStats;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 与我相关的通知
 */
public class MineNoticeManageActivity extends FrameBaseActivity implements ItemListCallback {

    private ListView listView;
    private MineNoticeAdapter adapter;
    private DataStoreWrapper dataStore;
    /**
     * This one list instance is handed to the adapter. It is only cleared and refilled in place,
     * never reassigned, so the adapter always renders the current contents.
     */
    private List<TransferStats> notices = new ArrayList<TransferStats>();
    private PlayerViewLinearLayout playerView;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        dataStore = new DataStoreWrapper(this);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_goback_common, null);
        ((TextView) view.findViewById(R.id.textView1)).setText("与我相关");
        ((Button) view.findViewById(R.id.btn_albumlistback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        playerView = (PlayerViewLinearLayout) view.findViewById(R.id.pv_albumlist);
        // contentLayout is inherited. Only the empty-state text is shown here, because the refresh
        // and no-data buttons are hidden.
        contentLayout.errorText.setText("还没有与我相关的消息哦~");
        contentLayout.refreshButton.setVisibility(View.GONE);
        contentLayout.noDataButton.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected View createContentView() {
        View view = View.inflate(this, R.layout.activity_mine_notice_manage, null);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        listView = (ListView) view.findViewById(R.id.lv_mine_notice);
        adapter = new MineNoticeAdapter(this, notices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TransferStats notice = notices.get(position);
                // 标记已读，有关联声音时打开播放页
                dataStore.saveItem(notice);
                notice.setReadStatus(1);
                adapter.notifyDataSetChanged();
                // Only a positive voice id opens the player. With zero or a negative id, the tap
                // only marks the notice read. The Audio sent carries nothing but the voice id.
                if (notice.getVoiceId() > 0) {
                    Audio audio = new Audio();
                    audio.setVoiceId(notice.getVoiceId());
                    ArrayList<Audio> list = new ArrayList<Audio>();
                    list.add(audio);
                    Intent intent = new Intent(MineNoticeManageActivity.this, AudioPlayActivity.class);
                    intent.putExtra("audio", audio);
                    intent.putExtra("playList", list);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    protected void refreshContent() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData() {
        // currentUser must be set. Passing this as the callback means the results arrive in
        // onListReady.
        dataStore.loadItems(AppApplication.currentUser.getUserId(), this);
    }

    @Override
    public void onListReady(List<TransferStats> items) {
        // A null result leaves the list empty. resolveState still receives the raw value, which
        // may be null.
        notices.clear();
        if (items != null) {
            notices.addAll(items);
        }
        setLoadState(resolveState(items));
    }

    @Override
    protected void onDestroy() {
        // The store and the player view are released before the superclass teardown runs.
        dataStore.detach();
        playerView.release();
        super.onDestroy();
    }
}
