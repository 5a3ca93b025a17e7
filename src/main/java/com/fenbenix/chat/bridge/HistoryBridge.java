/*
 * Forwards a paged list request to the Request service and passes each returned list of lives
 * straight to the Sender listener. The Result used here has only one callback, so no error path
 * runs through this bridge.
 */
package com.fenbenix.chat.bridge;

import com.fenbenix.contract.TagCallbacks;
import com.fenbenix.model.Live;

import java.util.List;

/**
 * 将列表请求结果转发给视图
 */
public class HistoryBridge implements TagCallbacks.Sync {

    private TagCallbacks.Sender listener;
    private TagCallbacks.Request service;

    public HistoryBridge(TagCallbacks.Sender listener, TagCallbacks.Request service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void load(long userId, long page, int pageSize) {
        service.load(userId, page, pageSize, new TagCallbacks.Result() {
            @Override
            public void onResult(List<Live> roomRes) {
                listener.showLives(roomRes);
            }
        });
    }
}
