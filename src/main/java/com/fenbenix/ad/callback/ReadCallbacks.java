package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.Album;

import java.util.ArrayList;

/**
 * Groups the presenter, view, album list and load interfaces for a user's album list.
 */
public interface ReadCallbacks {

    // Presenter callbacks
    interface AlbumListPresenterContract extends RefreshCallbacks {
        void setFilter(long id, int page, int size, boolean isFilter);
    }

    // View callbacks
    interface AlbumListActions extends ActionCallbacks {
        /**
         * The parameter order differs from AlbumListView.onLoaded, so take care when forwarding
         * calls.
         */
        void onLoaded(int id, long viewType, long size, ArrayList<Album> albums);
    }

    // AlbumListView callbacks
    interface AlbumListView {
        void onLoaded(int page, long pageCount, long totalCount, ArrayList<Album> albums);
        void onError(int code, String error);
        void onComplete();
    }

    // AlbumListListener callbacks
    interface AlbumListListener extends LifecycleCallbacks{
        /**
         * Loads one page of the user's albums and reports to the given AlbumListView.
         */
        void load(long userId, int page, int pageSize, AlbumListView callback);
    }

}
