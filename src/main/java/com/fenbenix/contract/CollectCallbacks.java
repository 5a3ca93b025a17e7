package com.fenbenix.contract;

import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FindMoreType;

import java.util.List;

/**
 * Contracts for loading banner items and section lists for a user id and login type. Request.load
 * reports through a Result whose onBanners and onSections take the same list types as
 * Sender.showBanners and showSections, and Sync.load takes the same two values without the Result.
 */
public interface CollectCallbacks {

    interface Sync {
        void load(long userId, long loginType);
    }

    interface Result {
        void onStart();
        void onError(int code, String errMessage);
        void onBanners(List<DownloadTask2> banners);
        void onSections(List<FindMoreType> sections);
    }

    interface Request {
        void load(long userId, long loginType, Result result);
    }

    interface Sender  {
        void showError(String message);

        void showBanners(List<DownloadTask2> banners);

        void showSections(List<FindMoreType> sections);

    }

}
