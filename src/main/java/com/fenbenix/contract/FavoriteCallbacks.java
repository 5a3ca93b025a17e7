/*
 * Contracts built around MediaMeta: Result and Sender each have a single-item method, taking a
 * long with the MediaMeta, and a list method. Request inherits release(); its second load reports
 * to a Result, while its first load takes none.
 */
package com.fenbenix.contract;

import com.fenbenix.model.MediaMeta;

import java.util.List;

public interface FavoriteCallbacks {

    interface Sync {
        void sync(long taskId, String localFile);
        /**
         * The two sync overloads differ in parameter count, so a call never matches both.
         */
        void sync(long id, int count, int name, int level);
    }

    interface Result {
        void onResult(long limit, MediaMeta mediaMeta);
        void onError(int code, String errMessage);
        void onResult(List<MediaMeta> mediaMetaList);
    }

    interface Request extends LifecycleCallbacks {
        void load(long userId, String cdnKey);
        void load(long trackId, int page, int id, int pageNum, Result result);
    }

    interface Sender extends ActionCallbacks {
        void send(long trackId, MediaMeta mediaMeta);
        void send(List<MediaMeta> mediaMetaList);
        void flush();
    }

}
