/*
 * Backs a settings screen: shows the app version name and image cache size, clears the cache on a
 * background thread after confirmation, and logs out through LogoutPresenter. One LoadingDialog is
 * reused for clearing and logout. uiHandler brings the clear result back to the UI thread, and
 * detach drops pending messages and the context.
 */
package com.fenbenix.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.login.LogoutPresenter;
import com.fenbenix.hardware.listener.SessionReadyListener;
import com.fenbenix.library.util.FileSizeFormatter;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.presenter.EditCallback;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.CacheManager;
import com.fenbenix.util.UploadError;

import java.io.File;

public class SettingsPresenter extends BasePresenter implements SessionReadyListener {

    private EditCallback view;
    private Context context;
    private LoadingDialog loadingDialog;
    private LogoutPresenter logoutTask;
    private CacheManager cacheManager = null;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the presenter must be
     * built on the UI thread for handleMessage to update views.
     */
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // cache cleared
                case 0:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Message 0 is the only one sent, by the clearing thread once deletion has
                    // ended.
                    view.onCacheCleared();
                    break;
            }
        }
    };

    public SettingsPresenter(Context context, EditCallback view) {
        this.context = context;
        this.view = view;
        loadingDialog = new LoadingDialog(context, false);
    }

    /**
     * Falls back to an empty name if package lookup throws.
     */
    public void loadVersionName() {
        String versionName = "";
        try {
            versionName = AppApplication.context.getPackageManager()
                    .getPackageInfo(AppApplication.context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
        }
        view.showVersionName(versionName);
    }

    public void loadCacheSize() {
        // Stays "0KB" if measuring or formatting throws; a missing folder counts as 0 bytes.
        String cacheSize = "0KB"; //缓存
        File cacheDir = new File(AppUtils.imageCacheDir);
        cacheManager = new CacheManager();
        try {
            long cacheSizeLong = cacheDir.exists() ? cacheManager.getFolderSize(cacheDir) : 0L;
            cacheSize = FileSizeFormatter.formatFileSize(cacheSizeLong, false);
        } catch (Exception e) {
        }
        view.showCacheSize(cacheSize);
    }

    public void clearCache() {
        final PublicConfirmDialog dialog = new PublicConfirmDialog(context);
        dialog.setTitleText("提示");
        dialog.setMessageText("该操作会删除缓存在一说本地的图片文件!");
        dialog.setCancelText("放弃");
        dialog.setConfirmText("删除");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (loadingDialog != null) {
                    loadingDialog.setMessage("正在清除中");
                    loadingDialog.show();
                }

                // Deletion runs off the UI thread so a large cache does not block the screen.
                new Thread() {
                    public void run() {
                        // Created here too in case loadCacheSize never ran.
                        if (cacheManager == null) {
                            cacheManager = new CacheManager();
                        }
                        try {
                            cacheManager.deleteFolder(AppUtils.imageCacheDir, false);
                        } catch (Exception e) {
                        }
                        if (uiHandler != null) {
                            // Sent even when deletion throws, so the loading dialog always closes.
                            uiHandler.sendEmptyMessage(0);
                        }//这里可以更新UI线程，通知用户等操作
                        super.run();
                    }

                    ;
                }.start();
            }
        });
        dialog.show();
    }

    public void logout() {
        // Without a network, only a toast is shown and no request starts.
        if (!NetworkUtil2.isNetworkAvailable(context)) {
            ToastUtil.show(context, "网络连接失败!");
        } else {
            if (loadingDialog != null) {
                loadingDialog.setMessage("正在退出");
                loadingDialog.show();
            }

            // The LogoutPresenter is created once and reused by later logout calls.
            if (logoutTask == null) {
                logoutTask = new LogoutPresenter(context, this);
            }
            logoutTask.logout();
        }
    }

    @Override
    public void onLoggedOut() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        view.onLogoutSuccess();
    }

    @Override
    public void onError(int action, UploadError error, String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void detach() {
        if (logoutTask != null) {
            logoutTask = null;
        }
        if (uiHandler != null) {
            // Removing pending messages stops a late cache-cleared message from reaching the view
            // after detach.
            uiHandler.removeCallbacksAndMessages(null);
        }
        context = null;
    }


}
