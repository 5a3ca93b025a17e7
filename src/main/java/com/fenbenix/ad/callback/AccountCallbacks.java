package com.fenbenix.ad.callback;

import com.fenbenix.adapter.SubscribeRecommendedAdapter;
import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.ConnectCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.Album;

import java.util.Map;

/**
 * Groups the presenter, view and account login interfaces.
 */
public interface AccountCallbacks {

    // Contract callbacks

    interface ResultPresenter extends RefreshCallbacks {
        /**
         * The two boolean flags are passed separately and are not checked against each other here.
         */
        void update(String subscribeId, boolean isAuthorized, boolean isOnlyAuthorized);

        void clear();

        void onAlbum(Album album);

        void remove(Album album);

        void onAdapter(SubscribeRecommendedAdapter adapter);
    }

    interface ResultView extends ActionCallbacks {
        void onSuccess(Map<String, Object> extraData);
    }

    // Lifecycle/Load callbacks

    interface AccountLifecycleCallbacks extends LifecycleCallbacks{
        void setCallback(AccountConnectCallbacks callback);
        /**
         * Results come back through the given AccountConnectCallbacks.
         */
        void login(String account, boolean onlyAccount, AccountConnectCallbacks connectCallbacks);

        void onAdapter(SubscribeRecommendedAdapter adapter);
    }

    interface AccountConnectCallbacks extends ConnectCallbacks {
        void onSuccess(Map<String, Object> extraData);
    }
}
