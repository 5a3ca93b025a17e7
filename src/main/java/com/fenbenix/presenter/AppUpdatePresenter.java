/*
 * Checks for a newer app build, offers it in a dialog, then downloads and installs it. checkUpdate
 * asks VersionCheckPresenter for version info and registers on EventBus. onVersionInfo compares
 * the returned id with the installed versionCode. Confirming the dialog starts and binds
 * UpdateVersionService, whose connection callback begins the download. Progress, failure and
 * completion then come back as PlayConfig events in onEventMainThread, and release undoes the
 * checker, the binding and the EventBus registration.
 */
package com.fenbenix.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.ApkDownloadDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.NewVersionDialog;
import com.fenbenix.login.VersionCheckPresenter;
import com.fenbenix.hardware.listener.DataListener;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Banner;
import com.fenbenix.model.PlayConfig;
import com.fenbenix.service.UpdateVersionService;

import java.io.File;

public class AppUpdatePresenter implements DataListener {

    /**
     * Installed version code, 0 until loadVersionCode succeeds; while it is 0, onVersionInfo shows
     * neither the dialog nor the toast.
     */
    private int versionCode;
    /**
     * Action passed to checkUpdate; 1 marks a check that shows the wait dialog and the "already
     * latest" toast, other values stay silent.
     */
    private int requestType;
    /**
     * Last server result; its description is handed to startDownload once the service connects.
     */
    private Banner versionInfo;
    private NewVersionDialog updateDialog;
    private Context context;
    private LoadingDialog waitDialog;
    private VersionCheckPresenter updater;
    private UpdateServiceConnection serviceConnection;
    private UpdateVersionService updateService;
    private ApkDownloadDialog progressDialog;

    public AppUpdatePresenter(Context context) {
        this.context = context;
    }

    public void checkUpdate(int action) {
        requestType = action;
        // The wait dialog is created once and reused on later checks.
        if (action == 1) {
            if (waitDialog == null) {
                waitDialog = new LoadingDialog(context);
                waitDialog.setMessage("请稍后...");
            }
            waitDialog.show();
        }

        updater = new VersionCheckPresenter(context, this);
        updater.checkVersion();
        loadVersionCode();
        // EventBus throws if the same subscriber registers twice, so repeated checks guard the
        // call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * On NameNotFoundException versionCode keeps its previous value, 0 on the first check.
     */
    private void loadVersionCode() {
        try {
            versionCode = AppApplication.context.getPackageManager()
                    .getPackageInfo(AppApplication.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) { }
    }

    @Override
    public void onVersionInfo(final Banner vInfo) {
        // Closed for every result, including null, so the wait dialog never outlives the check.
        if (waitDialog != null) {
            waitDialog.cancel();
        }
        if (vInfo != null) {
            versionInfo = vInfo;
            // Example: installed 5 and server id 7 shows the dialog; id 5 gives only the toast for
            // requestType 1; installed 8 and id 7 does nothing.
            if (versionCode > 0 && versionCode < vInfo.getId()) {
                if (updateDialog == null) {
                    updateDialog = new NewVersionDialog(context);
                }
                updateDialog.setMessageText(vInfo.getCover());
                updateDialog.setTitleText("检查到新的版本:");
                updateDialog.setUpdateListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();

                        //显示进度对话框
                        showProgressDialog();
                        // The progress dialog is reused between downloads, so it is reset to 0
                        // before showing.
                        progressDialog.setProgress(0);
                        progressDialog.show();
                        //绑定服务,开始下载
                        bindUpdateService();
                    }

                });
                updateDialog.show();
            } else if (versionCode == vInfo.getId()) {
                if (requestType == 1) {
                    ToastUtil.show(context, "已经是最新版本");
                }
            }
        }
    }

    /**
     * Builds the dialog and wires its buttons only once; callers show it themselves.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ApkDownloadDialog(context);
            progressDialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger2.debug("桌面取消成功");
                    progressDialog.dismiss();
                    // Cancel reaches the service only after it has connected; the presenter stays
                    // registered, so later service events still arrive.
                    if (updateService != null) {
                        updateService.cancelDownload();
                    }
                }
            });
            progressDialog.setBackgroundClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog.dismiss();
                    // Background click dismisses the dialog and releases the presenter without
                    // asking the service to cancel.
                    release(1);
                }
            });
        }

    }

    /**
     * EventBus calls this on the main thread because of its method name; the event's mode selects
     * progress, failure, completion or a plain close.
     */
    public void onEventMainThread(PlayConfig versionCase) {
        if (versionCase != null) {
            switch (versionCase.getMode()) {
                case 1:
                    if (progressDialog != null) {
                        Logger2.debug("versionCase.getProgress():" + versionCase.getIndex());
                        // getIndex carries the progress value for mode 1.
                        progressDialog.setProgress(versionCase.getIndex());
                    }
                    break;
                case 2:
                    Logger2.debug("=========", "下载出错");
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    // The error text travels in the local path field and is shown only when
                    // non-empty.
                    if (versionCase.getLocalPath() != null && versionCase.getLocalPath().length() > 0) {
                        ToastUtil.show(context, versionCase.getLocalPath());
                    }
                    release(0);
                    break;
                case 3:
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    Logger2.debug("=========", "下载完成");
                    if (versionCase.getRemark() != null) {
                        // The finished file's path arrives in the remark; completion does not call
                        // release.
                        installApk(versionCase.getRemark());
                    }
                    break;
                case 4:
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    release(0);
                    break;
            }
        }
    }

    /**
     * 安装APK
     *
     * @param filePath
     */
    private void installApk(String filePath) {
        File installFile = new File(filePath);
        if (installFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + installFile.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
            ((AppApplication) context.getApplicationContext()).onTerminate();
        }
    }


    //绑定服务,开始下载
    private void bindUpdateService() {
        // Binds only while no service is connected; the service is started first because flag 0
        // lets bindService attach without creating it.
        if (updateService == null) {
            startUpdateService();
            Intent intent = new Intent();
            intent.setAction("com.yishuo.updateversion");
            serviceConnection = new UpdateServiceConnection();
            // Setting the package keeps the implicit action intent inside this app.
            intent.setPackage(context.getPackageName());
            context.bindService(intent, serviceConnection, 0);
        }
    }

    private void startUpdateService() {
        Intent intent = new Intent();
        intent.setClass(context, UpdateVersionService.class);
        context.startService(intent);
    }

    /**
     * Clears the checker, the binding and the service reference so the next checkUpdate and
     * download start from scratch.
     */
    public void release(int action) {
        if (updater != null) {
            updater.detach();
            updater = null;
        }
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        updateService = null;
        EventBus.getDefault().unregister(this);
    }

    class UpdateServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds only because the service runs in this process and returns its
            // LocalBinder.
            UpdateVersionService.LocalBinder lBinder = (UpdateVersionService.LocalBinder) binder;
            updateService = lBinder.getService();
            //开启下载
            updateService.startDownload(versionInfo.getDescription());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
