/*
 * Keeps the search keyword history in a SearchKeywordDao and shows recent entries on a
 * TopicCallbacks.TopicLoadCallback. load asks the store for recent keywords with a limit of 6,
 * caches them, and reports either empty or loaded. clear empties both the cache and the store,
 * while add and remove go straight to the store without touching the cache.
 */
package com.fenbenix.search;

import com.fenbenix.ad.callback.TopicCallbacks;
import com.fenbenix.database.SearchKeywordDao;

import java.util.ArrayList;

public class SearchHistoryPresenter implements TopicCallbacks.TopicSearchCallbacks {
    private ArrayList<String> history = new ArrayList<>();
    private SearchKeywordDao historyStore;

    public SearchHistoryPresenter(SearchKeywordDao dao) {
        this.historyStore = dao;
    }

    @Override
    public void load(TopicCallbacks.TopicLoadCallback view) {
        if (null == view) {
            throw new NullPointerException();
        }
        history = historyStore.getRecentKeywords(6);
        if (history == null || history.isEmpty()) {
            view.onEmpty();
        } else {
            view.onLoaded(history);
        }
    }

    @Override
    public void clear() {
        if (history != null) {
            history.clear();
        }
        historyStore.clear();
    }

    @Override
    public void addKeyword(String text) {
        historyStore.addKeyword(text);
    }

    @Override
    public void removeKeyword(String text) {
        historyStore.removeKeyword(text);
    }

}
