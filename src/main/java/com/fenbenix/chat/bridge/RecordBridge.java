/*
 * Relays record list loading and reservation deletion from the view to the Request service. Each
 * call uses its own Result in which only the matching branch forwards. Load errors and failed
 * deletes both end in showMessage, so the view cannot tell them apart by method.
 */
package com.fenbenix.chat.bridge;

import com.fenbenix.contract.LoginCallbacks;
import com.fenbenix.model.Live;

import java.util.List;

/**
 * 将记录请求结果转发给视图
 */
public class RecordBridge {

    private LoginCallbacks.Sync listener;
    private LoginCallbacks.Request service;

    public RecordBridge(LoginCallbacks.Sync listener, LoginCallbacks.Request service) {
        this.listener = listener;
        this.service = service;
    }

    public void loadItems(long userId, int page, int pageSize) {
        // Loaded items and load errors go to the view; delete results from this call are ignored.
        service.load(userId, page, pageSize, new LoginCallbacks.Result() {
            @Override
            public void onResult(long totalCount, List<Live> roomResourceRecordEntities) {
                // totalCount and the list are passed through unchanged, in that order.
                listener.showLives(totalCount, roomResourceRecordEntities);
            }

            @Override
            public void onError(int recordId, String msg) {
                // The int argument and the message are forwarded as given.
                listener.showMessage(recordId, msg);
            }

            @Override
            public void onDeleteFailed(int recordId, String msg) {

            }
        });
    }

    public void deleteReservation(long userId, long liveId, boolean isForward) {
        // A failed delete is shown through showMessage, the same path as load errors.
        service.delete(userId, liveId, isForward, new LoginCallbacks.Result() {
            @Override
            public void onResult(long totalCount, List<Live> roomResourceRecordEntities) {

            }

            // A load-style error that arrives during a delete is ignored; only onDeleteFailed
            // reaches the view.
            @Override
            public void onError(int recordId, String msg) {

            }

            @Override
            public void onDeleteFailed(int recordId, String msg) {
                listener.showMessage(recordId, msg);
            }
        });
    }
}
