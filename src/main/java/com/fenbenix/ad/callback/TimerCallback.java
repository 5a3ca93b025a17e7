package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;

import java.util.List;

public interface TimerCallback {
        /**
         * Gives the state of a vote reply (200 when accepted); onLoadError gives a request error code.
         */
        void onVoted(long state);
        void onLoaded(AlbumDetail allDetail);
        void onLoaded(List<Audio> audios,int page,int pageCount);
        void onLoadError(int code);
}
