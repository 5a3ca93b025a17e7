package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.group.DiscussPresenter;
import com.fenbenix.h.h.callback.ResultCallback;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Group;
import com.fenbenix.callbacks.TagListCallback;

import java.util.List;

public class ListQueryProxy {

    private DiscussPresenter service;

    public ListQueryProxy(Context context) {
        this.service = new DiscussPresenter(context);
    }

    public void queryByRecord(Group group, long groupId, int page, boolean needRefresh, final TagListCallback callback) {
        // Adapts ResultCallback to TagListCallback one-to-one: loaded, message as error, start.
        service.loadDiscuss(group, groupId, page, needRefresh, new ResultCallback() {
            @Override
            public void onLoaded(List<Broadcast> broadcasts) {
                callback.onLoaded(broadcasts);
            }

            @Override
            public void onMessage(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onStart() {
                callback.onLoadStart();
            }
        });
    }

    /**
     * The query is sent unless keyword is null and page equals 2 together; in that case the
     * callback is never invoked at all.
     */
    public void queryByKeyword(String keyword, String queryStr, long groupId, long userId, int page, final TagListCallback callback) {
        if (keyword != null || page != 2) {
            service.sendDiscussMessage(keyword, queryStr, groupId, userId, page, new ResultCallback() {
                @Override
                public void onLoaded(List<Broadcast> broadcasts) {
                    callback.onLoaded(broadcasts);
                }

                @Override
                public void onMessage(String msg) {
                    callback.onError(msg);
                }

                @Override
                public void onStart() {
                    callback.onLoadStart();
                }
            });
        }
    }

}
