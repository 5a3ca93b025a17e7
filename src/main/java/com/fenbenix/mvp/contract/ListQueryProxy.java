/*
 * Gives a discussion screen two calls on DiscussPresenter: loading a group's discussion messages
 * page by page and sending a new message. Both wrap the presenter's ResultCallback the same way,
 * turning onStart into onLoadStart and onMessage into onError and passing loaded broadcasts
 * straight through, so the caller's TagListCallback sees one shape for loads and sends.
 */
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

    public void loadDiscuss(Group group, long userId, int page, boolean forceUpdate, final TagListCallback callback) {
        service.loadDiscuss(group, userId, page, forceUpdate, new ResultCallback() {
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
     * The message is sent unless content is null and type equals 2 together; in that case the
     * callback is never invoked at all.
     */
    public void sendDiscussMessage(String content, String path, long voiceTime, long groupId, int type, final TagListCallback callback) {
        // Examples: null content with type 1 is sent, "hi" with type 2 is sent, only null content
        // with type 2 is skipped.
        if (content != null || type != 2) {
            service.sendDiscussMessage(content, path, voiceTime, groupId, type, new ResultCallback() {
                @Override
                public void onLoaded(List<Broadcast> broadcasts) {
                    // After a send, the caller receives whatever broadcast list the presenter
                    // returns, through the same onLoaded used by loadDiscuss.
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
