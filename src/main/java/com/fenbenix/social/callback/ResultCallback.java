package com.fenbenix.social.callback;

import com.fenbenix.model.Statistics;

import java.util.List;

/**
 * 好友请求列表的显示回调
 */
public interface ResultCallback {
    /**
     * hasMore tells the list whether another page can be requested.
     */
    void onResult(List<Statistics> items, boolean hasMore);

    void onFailure(int code, String msg);
}
