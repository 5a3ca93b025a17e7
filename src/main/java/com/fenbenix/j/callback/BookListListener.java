/*
 * Same callbacks as BookListCallback; BookRequester implements this and forwards each call there.
 */
package com.fenbenix.j.callback;

import com.fenbenix.model.SongDetail;

import java.util.List;

public interface BookListListener
{
    void onBooks(List<SongDetail> users, int page, long pageCount);

    void onError(int error);

}
