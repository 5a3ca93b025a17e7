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

    public void loadItems(long art, int position, int limit) {
        // Loaded items and load errors go to the view; mark results from this call are ignored.
        service.load(art, position, limit, new LoginCallbacks.Result() {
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

    public void markRead(long nativeId, long cloudId, boolean ids) {
        // The mark result is shown through showError, so the view uses the same path for success
        // and failure messages of a mark.
        service.load(nativeId, cloudId, ids, new LoginCallbacks.Result() {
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
