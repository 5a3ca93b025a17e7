package com.fenbenix.activities.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.ad.callback.ReadCallbacks;
import com.fenbenix.adapter.UserAlbumAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.ScorllViewListView;
import com.fenbenix.model.Album;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 个人主页 -- 专辑列表
 */
public class AlbumListFragment extends Fragment implements ReadCallbacks.AlbumListView {

    /**
     * 上拉加载更多结束时回调，allLoaded 表示已全部加载
     */
    public interface LoadStateListener {
        void onLoadStateChanged(boolean allLoaded);
    }

    private View rootView;
    private EasyLayerFrameLayout dataLayout;
    private ScorllViewListView listView;
    private UserAlbumAdapter adapter;
    private ArrayList<Album> albums = new ArrayList<Album>();
    private ReadCallbacks.AlbumListListener presenter;
    private LoadStateListener loadListener;
    private SongDetail user;
    /** 已加载的页数，0 表示尚未加载 */
    private int page = 0;
    private int pageSize = 10;
    private long pageCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must contain the user under "user". Every load uses its id.
        user = (SongDetail) getArguments().getSerializable("user");
        presenter = ScreenUtil.createAlbumListFetcher(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_album_list, null);
        dataLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout_album);
        listView = (ScorllViewListView) rootView.findViewById(R.id.lv_user_album);
        adapter = new UserAlbumAdapter(getActivity(), albums);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("album", albums.get(position));
                intent.setClass(getActivity(), AlbumDetailActivity.class);
                startActivity(intent);
            }
        });
        // Every view creation requests page 1 again with 10 items per page.
        presenter.load(user.getUserId(), 1, pageSize, this);
        return rootView;
    }

    /**
     * 设置加载监听，并加载下一页
     */
    public void setLoadListener(LoadStateListener listener) {
        this.loadListener = listener;
        // With page and pageCount both 0 before any response, this reports "all loaded" at once.
        // Example: page 2 of 3 loads page 3; page 3 of 3 reports true.
        if (page >= pageCount) {
            listener.onLoadStateChanged(true);
        } else {
            presenter.load(user.getUserId(), page + 1, pageSize, this);
        }
    }

    @Override
    public void onLoaded(int page, long pageCount, long totalCount, ArrayList<Album> list) {
        // page and pageCount come from the response, so setLoadListener's next-page check follows
        // the server.
        this.page = page;
        this.pageCount = pageCount;
        if (page == 1) {
            albums.clear();
        }
        if (list != null) {
            albums.addAll(list);
        }
        if (albums.isEmpty()) {
            dataLayout.setNoDataView(0, "该用户还没有专辑哦~");
            dataLayout.showNoData();
        } else {
            dataLayout.showContent();
        }
        adapter.notifyDataSetChanged();
        if (loadListener != null) {
            // false is reported after every finished load, success or failure. true is reported
            // only by setLoadListener when no pages remain.
            loadListener.onLoadStateChanged(false);
        }
    }

    @Override
    public void onError(int code, String error) {
        // A failed page after some albums are shown keeps the list and changes no layer.
        if (albums.isEmpty()) {
            // 504 shows the network error layer. Any other code shows the data error layer.
            if (code == 504) {
                dataLayout.showNetworkError();
            } else {
                dataLayout.showDataError();
            }
        }
        if (loadListener != null) {
            loadListener.onLoadStateChanged(false);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDestroy() {
        // The fetcher is released here, in onDestroy rather than onDestroyView.
        presenter.release();
        super.onDestroy();
    }
}
