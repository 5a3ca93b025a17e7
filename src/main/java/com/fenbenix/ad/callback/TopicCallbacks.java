package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.ConnectCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the lifecycle, connect, search, load, presenter and view interfaces for topics.
 */
public interface TopicCallbacks {

    // Lifecycle callbacks
    interface TopicLifecycleCallbacks extends LifecycleCallbacks {
        void load(TopicConnectCallbacks callback);
    }

    interface TopicConnectCallbacks extends ConnectCallbacks {

        void onSuccess(List<String> topics);

    }

    // Contract callbacks

    interface TopicSearchCallbacks {
        void search(String id);
        void load(TopicLoadCallback callback);
        void select(String topic);

        void onStart();

    }

    interface TopicLoadCallback {
        void onLoaded(ArrayList<String> topics);

        void onComplete();
    }

    interface SearchPresenter extends RefreshCallbacks {
        void search(String keyword);

        void clear();

        void select(String topic);

        void refresh();

        void showLoading();

        void hideLoading();
    }

    interface SearchView extends ActionCallbacks {
        /**
         * The overloads accept an ArrayList or a List, so a plain ArrayList argument selects the
         * first one.
         */
        void onLoaded(ArrayList<String> topics);

        void onLoaded(List<String> topics);

        void onStart();

        void onComplete();

        void onEmpty();
    }
}
