/*
 * Receives one page of SongDetail users with its page count, or an error code.
 */
package com.fenbenix.j.callback;

import com.fenbenix.model.SongDetail;

import java.util.List;

public interface BookListCallback
{
    void onBooks(List<SongDetail> users, int page, long pageCount);
    
    void onError(int error);
}
