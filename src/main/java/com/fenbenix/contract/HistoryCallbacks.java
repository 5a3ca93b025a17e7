package com.fenbenix.contract;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Result.loadAlbums depends on AlbumCallbacks.Result, so changing that interface affects implementers
 * here.
 */
public interface HistoryCallbacks {

    interface Request {
        /**
         * markAlbumRead clears the album's unread mark; it does not reload the list.
         */
        void markAlbumRead(long userId, long albumId);
        void loadAlbums(long userId);
    }

    interface Result {
        void clearUpdateCount(long userId, long albumId);
        void loadAlbums(long userId,  AlbumCallbacks.Result result);
    }

    interface Sync {
        void showAlbums(List<Album> albums);
    }

}
