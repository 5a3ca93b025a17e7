/*
 * Runs one lookup per sync call through OrderCallbacks.Request, passing the user id, three id
 * lists and a position. The TrackMetadata result or the error text goes to OrderCallbacks.Sender.
 */
package com.fenbenix.j.detail;

import com.fenbenix.contract.OrderCallbacks;
import com.fenbenix.model.TrackMetadata;

import java.util.List;

public class QueryPresenter implements OrderCallbacks.Sync{

    private OrderCallbacks.Sender sender;
    private OrderCallbacks.Request request;

    public QueryPresenter(OrderCallbacks.Sender sender, OrderCallbacks.Request request){
        this.sender = sender;
        this.request = request;
    }

    @Override
    public void release() {

    }

    @Override
    public void sync(long uid, List<Long> types, List<Long> zones, List<Long> nows, int position) {
        request.load(uid, types, zones, nows, position, new OrderCallbacks.Result(){

            @Override
            public void onResult(TrackMetadata info) {
                sender.send(info);
            }

            @Override
            public void onError(int errorCode, String error) {
                // Only the error text reaches the sender; the error code is dropped.
                sender.sendText(error);
            }
        });
    }

}
