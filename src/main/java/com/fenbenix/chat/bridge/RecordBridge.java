package com.fenbenix.chat.bridge;

import com.fenbenix.contract.LoginCallbacks;
import com.fenbenix.model.Live;

import java.util.List;

/**
 * 将记录请求结果转发给视图
 */
public class RecordBridge {

    /**
     * Despite its type name, this is the view that receives results.
     */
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
                listener.sync(totalCount, roomResourceRecordEntities);
            }

            @Override
            public void onError(int recordId, String msg) {
                listener.sync(recordId, msg);
            }

            @Override
            public void onFail(int recordId, String msg) {

            }
        });
    }

    public void deleteReservation(long userId, long liveId, boolean isForward) {
        // Only a failed delete reaches the view, through the same sync(int, String) as load errors.
        service.load(userId, liveId, isForward, new LoginCallbacks.Result() {
            @Override
            public void onResult(long totalCount, List<Live> roomResourceRecordEntities) {

            }

            @Override
            public void onError(int recordId, String msg) {

            }

            @Override
            public void onFail(int recordId, String msg) {
                listener.sync(recordId, msg);
            }
        });
    }
}
