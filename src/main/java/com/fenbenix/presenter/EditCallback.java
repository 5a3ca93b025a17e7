package com.fenbenix.presenter;

/**
 * SettingsPresenter 的界面回调。版本号、缓存大小和清除缓存只有设置主页用到，默认什么都不做。
 */
public interface EditCallback {

    /**
     * Implementers must handle these four; the three defaults below are optional.
     */
    void showSuccessMessage(String message);

    void showErrorMessage(String message);

    void onLogoutSuccess();

    void onLogoutFailed();

    default void showVersionName(String versionName) {
    }

    default void showCacheSize(String cacheSize) {
    }

    default void onCacheCleared() {
    }
}
