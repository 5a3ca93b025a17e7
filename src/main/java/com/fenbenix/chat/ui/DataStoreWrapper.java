/*
 * Wraps a NewsNoticeManager built from the given Context and passes each call to it. Loading
 * attaches a relay that hands the item list to the caller's callback, and the other methods mark
 * notices read or delete them.
 */
package com.fenbenix.chat.ui;

import android.content.Context;

import com.fenbenix.notify.NewsNoticeManager;
import com.fenbenix.album.callback.ItemListCallback;
import com.fenbenix.model.TransferStats;

import java.util.List;

/**
 * 封装了数据访问接口
 */
public class DataStoreWrapper {

    private NewsNoticeManager store;
    private Context context;

    public DataStoreWrapper(Context context) {
        this.context = context;
        store = new NewsNoticeManager(this.context);
    }

    public void loadItems(long userId, final ItemListCallback callback) {
        // A new relay is attached on every call. The list reaches callback only when the store
        // delivers it to that relay.
        store.attachView(new ItemListCallback() {
            @Override
            public void onListReady(List<TransferStats> items) {
                callback.onListReady(items);
            }
        });
    }

    public void saveItem(TransferStats item) {
        // Saving an item here means marking that one notice read.
        store.markNoticeRead(item);
    }

    public void markAllRead(long userId) {
        store.markRead(userId);
    }

    public void deleteItem(TransferStats item) {
        store.deleteNotice(item);
    }
    public void deleteByOwner(long userId) {
        store.deleteNoticesOfUser(userId);
    }

    public void detach() {
        // Unregisters the store from EventBus; it does not delete saved notices.
        store.detach();
    }

}
