/*
 * Delivers SearchParams with an isLoadMore flag, an error code and message, or an apply state.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.model.SearchParams;

import java.util.List;

public interface ListingCallback  {
    void onGroupApplyDealt(int state);

    void onLoaded(List<SearchParams> searchParams, boolean isLoadMore);

    void onError(int code, String message);
}
