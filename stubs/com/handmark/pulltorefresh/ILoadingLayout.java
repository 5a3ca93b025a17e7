package com.handmark.pulltorefresh;

/**
 * Stand-in for Chris Banes' Android-PullToRefresh (modified and obfuscated in the app's build; served
 * only as an apklib under another package): the texts of the loading row.
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);
}
