package com.fenbenix.ad.callback;

import com.fenbenix.adapter.SubscribeRecommendedAdapter;
import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.ConnectCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.Album;

import java.util.Map;

/**
 * Groups the presenter, view and loader interfaces for album search and recommended albums.
 */
public interface AccountCallbacks {

    // Contract callbacks

    interface ResultPresenter extends RefreshCallbacks {
        /**
         * isRefresh starts again from the first page; showProgress shows the loading view first.
         */
        void search(String keyword, boolean isRefresh, boolean showProgress);

        void loadRecommended();

        void subscribe(Album album);

        void unsubscribe(Album album);

        void setAdapter(SubscribeRecommendedAdapter adapter);
    }

    interface ResultView extends ActionCallbacks {
        void onSuccess(Map<String, Object> extraData);
    }

    // Lifecycle/Load callbacks

    interface AccountLifecycleCallbacks extends LifecycleCallbacks{
        void loadRecommended(AccountConnectCallbacks callback);
        /**
         * Results come back through the given AccountConnectCallbacks.
         */
        void search(String keyword, boolean isRefresh, AccountConnectCallbacks connectCallbacks);

        void setAdapter(SubscribeRecommendedAdapter adapter);
    }

    interface AccountConnectCallbacks extends ConnectCallbacks {
        void onSuccess(Map<String, Object> extraData);
    }
}
