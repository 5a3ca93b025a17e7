package com.fenbenix.j.callback;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Receives the song detail list for a load, or an error code.
 */
public interface BookListCallback
{
    void onBooks(List<SongDetail> detail, int code, long id);
    
    void onError(int error);
}
