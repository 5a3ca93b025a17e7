package com.fenbenix.j.detail;

import com.fenbenix.model.Album;

/**
 * Receives the album details or an error code passed on by CommentPresenter.
 */
public interface PostListener {

    void showError(int code);


    void showAlbum(Album album);
    
}
