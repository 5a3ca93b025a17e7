/*
 * Sync loads track metadata for a group, id and type from the model and sends the loaded result to
 * the view.
 */
package com.fenbenix.j.query;

import com.fenbenix.contract.NoticeCallbacks;
import com.fenbenix.model.TrackMetadata;

public class SearchRequester implements NoticeCallbacks.Sync
{
    private NoticeCallbacks.Sender view;
    private NoticeCallbacks.Request model;
    public SearchRequester(NoticeCallbacks.Sender view, NoticeCallbacks.Request model)
    {
        this.view = view;
        this.model = model;
    }

    @Override
    public void sync(long group, long id, int type)
    {
        model.load(group, id, type, new NoticeCallbacks.Result()
        {

            @Override
            public void onResult(TrackMetadata lrcInfo) {
                view.send(lrcInfo);

            }

            // Only code 504 reaches the view, as a network error text; any other code and its
            // message are dropped without notice.
            @Override
            public void onError(int code, String message)
            {
                // 504: 无网络
                if(code == 504)
                {
                    view.send("额...网络出错了，检查一下网络吧");
                }
            }

        });
    }

}
