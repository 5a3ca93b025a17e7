/*
 * LoginLifecycleCallbacks.search takes a LoginConnectCallbacks for its result, and setListener
 * registers a LoginDoneCallbacks for play-state changes; the view and connect sides share the same
 * onSuccess(Map) signature, so one result map fits both.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.ConnectCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;

import java.util.Map;

/**
 * Groups the view, refresh, connect, done and lifecycle interfaces for voice search.
 */
public interface LoginCallbacks {

    // Contract callbacks

    interface LoginActionCallbacks extends ActionCallbacks {
        void onSuccess(Map<String, Object> extraData);
        void refreshList();
    }

    interface LoginRefreshCallbacks extends  RefreshCallbacks {
        void search(String keyword, boolean isRefresh, boolean showProgress);
    }

    interface LoginConnectCallbacks extends ConnectCallbacks {
        void onSuccess(Map<String, Object> extraData);
    }

    interface LoginDoneCallbacks {
        void onPlayStateChanged();
    }

    interface LoginLifecycleCallbacks extends LifecycleCallbacks {
        void setListener(LoginDoneCallbacks callback);
        /**
         * Unlike the refresh-side search, this takes a result callback in place of a showProgress
         * flag.
         */
        void search(String keyword, boolean isRefresh, LoginConnectCallbacks callback);
    }
}
