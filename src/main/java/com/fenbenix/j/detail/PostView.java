/*
 * Callback contract that CommentPresenter implements so it can be told about a loaded album or an
 * error code.
 */
package com.fenbenix.j.detail;

import com.fenbenix.model.Album;

public interface PostView {

    void showError(int code);


    void showAlbum(Album album);

}
