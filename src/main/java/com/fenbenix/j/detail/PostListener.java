package com.fenbenix.j.detail;

import com.fenbenix.model.Album;

/**
 * Receives the album details and count passed on by CommentPresenter.
 */
public interface PostListener {

    void setCount(int count);


    void showAlbum(Album album);
    
}
