package com.fenbenix.callback;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.UnreadCountDao;
import com.fenbenix.util.AppUtils;

/**
 * Stores the counters currently kept in AppUtils as unread counts for the logged-in user, with
 * types 3 to 6.
 */
public class CacheInitializer {
    private UnreadCountDao cacheStore;

    public CacheInitializer() {
        this.cacheStore = new UnreadCountDao(AppApplication.context);
    }

    public void saveUnreadCounts() {
        // The type numbers must match what readers of UnreadCountDao expect for each counter.
        cacheStore.saveUnreadCount(AppUtils.friendRequestUnread, 3L, AppApplication.currentUser.getUserId());
        cacheStore.saveUnreadCount(AppUtils.relatedToMeUnread, 4L, AppApplication.currentUser.getUserId());
        cacheStore.saveUnreadCount(AppUtils.systemNoticeUnread, 5L, AppApplication.currentUser.getUserId());
        cacheStore.saveUnreadCount(AppUtils.radioNoticeUnread, 6L, AppApplication.currentUser.getUserId());
    }
}
