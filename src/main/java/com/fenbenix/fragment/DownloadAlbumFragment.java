/*
 * Shows the albums stored locally from downloads, with a delete-all header and an album
 * recommendation footer. It reloads whenever a download or delete broadcast arrives.
 * CollectPresenter reports loaded albums to onLoaded, which stages them in pendingAlbums and posts
 * MSG_LOAD_DONE. The handler then moves them into albums, the list the adapter displays. Handler
 * messages carrying a CommentInfo open an album's detail screen or delete it, and the detail
 * screen's result updates that album's remaining count in onActivityResult.
 */
package com.fenbenix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.DownedNativeAlbumAudioActivity;
import com.fenbenix.activities.album.AlbumListActivity;
import com.fenbenix.adapter.DownloadAlbumAdapter;
import com.fenbenix.ad.callback.WordListCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.CollectPresenter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.model.CommentInfo;
import com.fenbenix.service.AudioPlayService;

import java.util.ArrayList;

/**
 * 已下载的专辑列表
 */

public class DownloadAlbumFragment extends Fragment implements WordListCallback {

    private View rootView;
    private ListView listView;//数据列表
    private EasyLayerFrameLayout spareLayout;//占位布局
    private CollectPresenter albumPresenter;
    private DownloadAlbumAdapter albumAdapter;

    /**
     * Rows shown by the adapter. The list is cleared and refilled in place, never reassigned.
     */
    private ArrayList<CommentInfo> albums = new ArrayList<CommentInfo>();
    /**
     * Staging list filled by onLoaded or after a delete, then moved into albums and emptied by
     * MSG_LOAD_DONE.
     */
    private ArrayList<CommentInfo> pendingAlbums = new ArrayList<CommentInfo>();


    private final int MSG_LOAD_DONE = 200;
    private final int MSG_DELETE_ALBUM = 90;
    private final int MSG_DELETE_REFRESH = 91;
    /**
     * Also used as the request code for the album detail screen, checked again in
     * onActivityResult.
     */
    private final int MSG_PLAY_ALBUM = 255;

    //================================================监听管理
    private DownloadCompleteReceiver receiver;//下载完成监听

    /**
     * Built without a Looper, so it is bound to the thread that creates the fragment. The adapter
     * receives this handler as its third argument.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_DELETE_ALBUM://刷新数据
                    CommentInfo currentCommentInfo = (CommentInfo) message.obj;
                    // The album is identified by its getPage() value, the same value
                    // onActivityResult matches on.
                    albumPresenter.removeItem(currentCommentInfo.getPage(), albums);//删除指定的专辑
                    // The player is reset only when it is in play mode 3 with the downloaded-album
                    // category. Unlike delete-all, this check does not look at playState.
                    if (AudioPlayService.currentItem != null && AudioPlayService.playMode == 3
                            && "DownedNativeAlbumAudioActivity".equals(AudioPlayService.currentItem.getCategory())) {//当前播放的是已下载专辑中的音频
                        AppApplication.audioPlayService.resetPlayer();
                    }
                    // The remaining albums go through pendingAlbums and MSG_LOAD_DONE, which puts
                    // them back into albums and refreshes. If none remain, the list ends up empty.
                    if (!albums.isEmpty()) {
                        pendingAlbums.addAll(albums);
                    }
                    this.sendEmptyMessage(MSG_LOAD_DONE);
                    break;
                case MSG_PLAY_ALBUM://跳转专辑详情
                    Intent intent = new Intent();
                    CommentInfo comment = (CommentInfo) message.obj;
                    intent.putExtra("downAlbum", comment);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(rootView.getContext(), DownedNativeAlbumAudioActivity.class);
                    // The result comes back to onActivityResult with MSG_PLAY_ALBUM as the request
                    // code.
                    startActivityForResult(intent, MSG_PLAY_ALBUM);
                    break;
                case MSG_DELETE_REFRESH://重新加载
                    spareLayout.showLoading();
                    loadAlbums();
                    break;
                case MSG_LOAD_DONE://显示内容
                    spareLayout.showContent();
                    albums.clear();
                    albums.addAll(pendingAlbums);
                    pendingAlbums.clear();
                    // The adapter and recommend footer are created only on the first load of each
                    // view, so the footer is added once per list view.
                    if (albumAdapter == null) {
                        albumAdapter = new DownloadAlbumAdapter(rootView.getContext(), albums, this);
                        listView.setAdapter(albumAdapter);
                        addRecommendFooter();//专辑推荐入口
                    }
                    albumAdapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * Setting albumAdapter to null makes MSG_LOAD_DONE build a new adapter and footer for this new
     * view. The header is added before any adapter is set, which older ListView versions require.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_downloadmanage_downalbum, null);
        albumPresenter = new CollectPresenter(this, rootView.getContext());
        findViews();
        albumAdapter = null;
        registerDownloadReceiver();
        addDeleteAllHeader();
        loadAlbums();
        return rootView;
    }

    private void findViews() {
        listView = (ListView) rootView.findViewById(R.id.downloadalbumlv);
        spareLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.downloadalbumsparelayout);
    }

    private void loadAlbums() {
        albumPresenter.loadAlbums();
    }

    private void addDeleteAllHeader() {
        View view = LayoutInflater.from(rootView.getContext()).inflate(R.layout.itemview_assist_downedaudio_deleteall, null);
        Button deleteAllButton = (Button) view.findViewById(R.id.btn_deleteall);
        deleteAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Does nothing when the list is empty; otherwise it asks for confirmation first.
                if (!albums.isEmpty()) {
                    final PublicConfirmDialog dialog = new PublicConfirmDialog(rootView.getContext());
                    dialog.setTitleText("提示");
                    dialog.setMessageText("删除全部专辑？");
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The displayed list is cleared right away instead of waiting for a
                            // reload.
                            albumPresenter.deleteAllAlbums();
                            albums.clear();
                            albumAdapter.notifyDataSetChanged();
                            // The player is reset only while playing (playState 1) from downloaded
                            // albums, and in that case the shared play list is also emptied.
                            if (AudioPlayService.currentItem != null && AudioPlayService.playState == 1 && AudioPlayService.playMode == 3
                                    && "DownedNativeAlbumAudioActivity".equals(AudioPlayService.currentItem.getCategory())) {
                                AppApplication.audioPlayService.resetPlayer();
                                AudioPlayService.playList.clear();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        listView.addHeaderView(view);
    }

    /**
     * The footer row opens AlbumListActivity in a new screen.
     */
    public void addRecommendFooter() {
        View view = LayoutInflater.from(rootView.getContext()).inflate(R.layout.itemview_assist_hotalbum_recommend, null);
        RelativeLayout tipsView = (RelativeLayout) view.findViewById(R.id.layout_hotalbumrecommendlayout);
        tipsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(rootView.getContext(), AlbumListActivity.class);
                rootView.getContext().startActivity(intent);
            }
        });
        listView.addFooterView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MSG_PLAY_ALBUM && data != null) {
            CommentInfo returnedAlbum = (CommentInfo) data.getSerializableExtra("downAlbum");
            // Holds the number of items left in the returned album. It is written into every row
            // whose getPage() equals the returned album's value.
            int totalNum = (Integer) data.getSerializableExtra("downednativealbumlv");//剩余的总数
            for (int i = 0; i < albums.size(); i++) {
                if (returnedAlbum.getPage() == albums.get(i).getPage()) {
                    albums.get(i).setTotal(totalNum);
                }
            }
            albumAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the values succeed, deleteAudio and deleteAllAudio trigger a reload. Any other value,
     * or no extra at all, is ignored.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra("downAlbum");
            if (state != null && ("succeed".equals(state) || "deleteAudio".equals(state) || "deleteAllAudio".equals(state))) {
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_DELETE_REFRESH);//下载完成或删除后重新加载本地数据
                }
            }
        }
    }


    /**
     * Registers at most once per fragment, and onDestroy unregisters from the same context.
     */
    public void registerDownloadReceiver() {
        if (receiver == null) {
            IntentFilter filter = new IntentFilter("com.download.downalbum");
            receiver = new DownloadCompleteReceiver();
            rootView.getContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * pendingAlbums is set to the given list object itself. A null list posts nothing, so any
     * loading layer already shown stays visible.
     */
    @Override
    public void onLoaded(ArrayList<CommentInfo> commentInfos) {
        if (commentInfos != null) {
            pendingAlbums = commentInfos;
            if (handler != null) {
                handler.sendEmptyMessage(MSG_LOAD_DONE);
            }
        }

    }

    /**
     * Unregistering here pairs with registerDownloadReceiver, and nulling receiver lets a later
     * view register again.
     */
    @Override
    public void onDestroy() {
        if (receiver != null) {
            rootView.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
