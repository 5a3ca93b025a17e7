package com.fenbenix.contract;

import com.fenbenix.callback.PrivateMsgCallback;
import com.fenbenix.model.SongDetail;

import java.util.ArrayList;

/**
 * Result has five abstract methods; implementers must define them all, even as no-ops.
 */
public interface BookmarkCallbacks {

    interface Result {
        void onStart();
        void onError(int code, String errMessage);
        void onSongs(ArrayList<SongDetail> songDetailList);
        void onResult(int pageNum, long time, long trackId, ArrayList<SongDetail> songDetailList, boolean hasNextPage);
        void onComplete();
    }

    /**
     * Extending LifecycleCallbacks adds release() to these three methods.
     */
    interface Request extends LifecycleCallbacks {
        void load(long userId, int pageNum, int time, Result result);
        void refresh(long trackId, int dataType,int songsCount, Result result);
        void loadMore(long userId, int playCount, int keepTime, Result result);
    }

    /**
     * Extending ActionCallbacks adds onStart, showMessage, onPause2, onResume2 and onFinish to the five
     * send methods.
     */
    interface Sender extends ActionCallbacks {
        void sendStatus(int status);
        void sendPage(int pageNum, int limit);
        void sendResult(int pageNum, long time, long trackId, ArrayList<SongDetail> songDetailList, boolean hasNextPage);
        void sendFlag(int flag, boolean hasBeen);
        void sendSongs(ArrayList<SongDetail> songDetailList);
    }


    /**
     * Extending RefreshCallbacks adds release().
     */
    interface Sync extends RefreshCallbacks {
        void setStatus(int status);
        /**
         * Overloads are picked by argument count here: update(u, 1, 2) binds to this one, and
         * update(u, 1, 2, true) to the next.
         */
        void update(long userId, int page, int lastPage);
        void update(long userId, int page, int limit, boolean filed);
        /**
         * add resolves by arity: 3 arguments bind here, 4 (with a String) bind to the next.
         */
        void add(long userId, SongDetail song, int serviceType);
        void add(long userId, SongDetail song, String projectNumber, int serviceType);
        void pull(String fileUrl, long userId, int limit, PrivateMsgCallback callBack);
        /**
         * The (long, int, int) and (long, SongDetail, int) remove overloads are told apart by the
         * second argument's type.
         */
        void remove(long userId, int limit, int time);
        void remove(long userHomeId, SongDetail song, int serviceId);
        void move(long articleId, SongDetail song, int percent);
    }


}
