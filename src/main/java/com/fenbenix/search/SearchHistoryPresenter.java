package com.fenbenix.search;

import com.fenbenix.ad.callback.TopicCallbacks;
import com.fenbenix.database.SearchKeywordDao;

import java.util.ArrayList;

/**
 * Keeps recent search keywords in the DAO; the in-memory list mirrors only the last load.
 */
public class SearchHistoryPresenter implements TopicCallbacks.HistoryPresenter {
    private ArrayList<String> history = new ArrayList<>();
    private SearchKeywordDao historyStore;

    public SearchHistoryPresenter(SearchKeywordDao dao) {
        this.historyStore = dao;
    }

    @Override
    public void loadHistory(TopicCallbacks.HistoryView view) {
        if (null == view) {
            // A missing view fails at once instead of on first use.
            throw new NullPointerException();
        }
        // Only the 6 most recent keywords are shown.
        history = historyStore.getRecentKeywords(6);
        // A null from the store is treated like an empty history.
        if (history == null || history.isEmpty()) {
            view.showEmpty();
        } else {
            view.showHistory(history);
        }
    }

    @Override
    public void clearHistory() {
        history.clear();
        historyStore.clear();
    }

    @Override
    public void addHistory(String text) {
        historyStore.addKeyword(text);
    }

    @Override
    public void removeHistory(String text) {
        historyStore.removeKeyword(text);
    }

}
