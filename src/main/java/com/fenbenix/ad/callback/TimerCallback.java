package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;

import java.util.List;

public interface TimerCallback {
        /**
         * The countdown is given in milliseconds as a long, while onTick passes an int count.
         */
        void onCountdown(long millis);
        void onLoaded(AlbumDetail allDetail);
        void onLoaded(List<Audio> audios,int total,int leftCount);
        void onTick(int count);
}
