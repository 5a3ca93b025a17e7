/*
 * Lists the albums the current user has bought. onCreateView registers with EventBus, builds a
 * SearchPresenter with this fragment as its Sync view and requests albums for the current user id.
 * showAlbums either fills the list or shows an empty view whose button sets jumpedToMarket and
 * finishes the host with a result. A Point event of type 7 reloads the list, and tapping an album
 * opens PayAlbumDetailActivity.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.MyBuyAlbumAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.HistoryCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.j.detail.SearchPresenter;
import com.fenbenix.model.Album;
import com.fenbenix.model.Point;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我购买的专辑fragment
 */
public class MyBuyAlbumFragment extends Fragment implements HistoryCallbacks.Sync{
    private View rootView;
    private ListView listView;
    private MyBuyAlbumAdapter adapter;
    private List<Album> albums = new ArrayList<>();
    private EasyLayerFrameLayout layerFrame;
    private HistoryCallbacks.Request presenter;
    public boolean jumpedToMarket;
    private MyBuyAlbumActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is undone in onDestroy; type 7 Point events use it to trigger reloads.
        de.greenrobot.event.EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_mybuyalbum, null);
        activity =(MyBuyAlbumActivity) getActivity();
        initViews();
        presenter = new SearchPresenter(this, ScreenUtil.createAlbumOrderSyncer(rootView.getContext()));
        presenter.loadAlbums(AppApplication.currentUser.getUserId());

        return rootView;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.lv_mybuyalbum_content);
        layerFrame = (EasyLayerFrameLayout) rootView.findViewById(R.id.easyLayerFrameLayout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PayAlbumDetailActivity.class);
                // The album gets position 1 before it is passed to the detail screen.
                albums.get(position).setPosition(1);
                intent.putExtra("album",(Serializable) albums.get(position));
                startActivity(intent);
                // A positive getUserId on the album is treated as a pending mark. After
                // markAlbumRead is sent it is set to 0 locally, so later taps skip the call.
                if (albums.get(position).getUserId() > 0){
                    presenter.markAlbumRead(AppApplication.currentUser.getUserId(),albums.get(position).getId());
                    albums.get(position).setUserId(0);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
    @Override
    public void showAlbums(List<Album> albums) {
        // A non-empty result replaces the old list, and each album is flagged downloadable before
        // it is added.
        if (albums.size()>0){
            layerFrame.showContent();
            if (this.albums.size() > 0)
                this.albums.clear();
            for (int i = 0;i < albums.size();i++){
                albums.get(i).setDownloadable(true);
            }
            this.albums.addAll(albums);
            // The adapter is built once around this.albums; later loads only notify it.
            if (adapter == null){
                adapter = new MyBuyAlbumAdapter(rootView.getContext(),this.albums,0);
                listView.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }else{
            // An empty result shows the no-albums view.
            layerFrame.showDataError();
            layerFrame.setDataErrorView(R.drawable.icon_public_noalbume,"你还没有购买过专辑","去精装区看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before the host finishes.
                    jumpedToMarket = true;
                    if(activity != null)
                        activity.finishWithResult();
                }
            });
        }
    }

    public void onEventMainThread(Point point) {
        // Only Point type 7 triggers a reload; other types are ignored.
        if (point.getType() == 7){
            presenter.loadAlbums(AppApplication.currentUser.getUserId());
        }

    }
    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
