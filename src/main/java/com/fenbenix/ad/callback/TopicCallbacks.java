/*
 * TopicLifecycleCallbacks.load reports a List of strings through TopicConnectCallbacks, the type
 * SearchView.showHotKeywords takes, while TopicSearchCallbacks holds a keyword list changed by
 * add, remove and clear and reports an ArrayList or onEmpty through TopicLoadCallback, the type
 * SearchView.showHistory takes.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.ConnectCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the lifecycle, connect, search, load, presenter and view interfaces for the search screen's
 * keyword history and hot keywords.
 */
public interface TopicCallbacks {

    // Lifecycle callbacks
    interface TopicLifecycleCallbacks extends LifecycleCallbacks {
        void load(TopicConnectCallbacks callback);
    }

    interface TopicConnectCallbacks extends ConnectCallbacks {

        void onSuccess(List<String> keywords);

    }

    // Contract callbacks

    interface TopicSearchCallbacks {
        void addKeyword(String keyword);
        void load(TopicLoadCallback callback);
        void removeKeyword(String keyword);

        /**
         * Removes every keyword at once, unlike removeKeyword, which takes a single one.
         */
        void clear();

    }

    interface TopicLoadCallback {
        void onLoaded(ArrayList<String> keywords);

        /**
         * A separate signal from onLoaded; this interface has no error method at all.
         */
        void onEmpty();
    }

    interface SearchPresenter extends RefreshCallbacks {
        void saveKeyword(String keyword);

        void clearHistory();

        void deleteKeyword(String keyword);

        void loadHistory();

        void loadHotKeywords();

        void showResults();
    }

    interface SearchView extends ActionCallbacks {
        void showHistory(ArrayList<String> keywords);

        void showHotKeywords(List<String> keywords);

        void onStart();

        void showResultLayout();

        void hideHistory();
    }
}
