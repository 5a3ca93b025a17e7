/*
 * Downloads an update package over HTTP into the external download folder and reports its progress
 * to the rest of the app. A client binds, gets this instance from LocalBinder and calls
 * startDownload, which resets the shared status object and hands off to download. The library
 * callback then drives updateStatus, which stamps a mode on that single PlayConfig, updates or
 * hides the notification and posts the same object on the default EventBus. Modes are -1
 * restarted, 1 progress, 2 failure, 3 success and 4 cancelled. A start intent whose "action" extra
 * is "cancel" stops the download without a binding.
 */
package com.fenbenix.service;

import okhttp3.Call;
import okhttp3.Request;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.PlayConfig;
import com.fenbenix.util.notification.UpdateNotification;

import java.io.File;

public class UpdateVersionService extends Service {

    /**
     * Static so other code can check for a running download without binding. It is set after
     * download() has been dispatched and cleared by every terminal status and by onDestroy.
     */
    public static boolean downloading = false;
    private com.zhy.http.okhttp.request.RequestCall downloadCall;
    private String downloadUrl;
    private String apkPath;
    private UpdateNotification notifier;
    /**
     * One status object is reused and reposted for every event, so receivers always get the same
     * instance with its latest mode. While it is null, updateStatus does nothing.
     */
    private PlayConfig downloadStatus;
    private LocalBinder binder;
    private String errorMessage = "下载失败";
    private int progress;
    private boolean downloadFinished;
    /**
     * Throttle clock for inProgress: onBefore seeds it at request start, and it advances only when
     * a progress update is actually published.
     */
    long lastNotifyTime = 0;
    long currentTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but every binder returns this same service instance.
        binder = new LocalBinder();
        return binder;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent != null) {
            String action = intent.getStringExtra("action");
            // Only the "cancel" action does anything here; any other intent just reaches the base
            // call.
            if ("cancel".equals(action)) {
                cancelDownload();
            }
            super.onStart(intent, startId);
        }
    }

    public void startDownload(String downUrl) {

        if (downUrl != null) {
            // Clears the per-run state first, so an error message or finished flag from an earlier
            // run does not leak into this one.
            errorMessage = null;
            progress = 0;
            downloadFinished = false;
            downloadUrl = downUrl;
            if (downloadStatus == null) {
                downloadStatus = new PlayConfig();
            } else {
                // Reusing the object keeps the EventBus payload the same instance; mode -1 with
                // index 0 marks a fresh start.
                downloadStatus.setMode(-1);
                downloadStatus.setIndex(0);
            }
            download();

            // The notifier and the downloading flag are set only after dispatch, and
            // updateStatus(1) shows progress only while downloading is true.
            if (notifier == null) {
                notifier = new UpdateNotification(this);
            }
            downloading = true;
        }
    }

    /**
     * Posts mode 4 before cancelling the call. That status also hides the notification and stops
     * the service.
     */
    public void cancelDownload() {
        Logger2.log("取消成功");
        downloading = false;
        updateStatus(4);
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    public void download() {
        // The call is built before the storage check, so the failure branch's updateStatus(2) has
        // a call to cancel.
        downloadCall = com.zhy.http.okhttp.OkHttpUtils.get().url(downloadUrl).build();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 得到路径
            String downPath = Environment.getExternalStorageDirectory() + "/download";
            File fileDir = new File(downPath);
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            apkPath = downPath + "/NewVersion_VoiceApp.apk";
            File file = new File(apkPath);
            // Removes any earlier package with the same name, so the new download starts from an
            // empty file.
            if (file.exists()) {
                file.delete();
            }
            downloadCall.execute(new com.zhy.http.okhttp.callback.FileCallBack(downPath, "NewVersion_VoiceApp.apk") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Case 2 copies this message into the status before stopping the service.
                    errorMessage = "下载失败，请重试！";
                    updateStatus(2);
                }

                @Override
                public void onResponse(File response, int id) {

                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                    currentTime = System.currentTimeMillis();
                    // Progress arrives as a fraction, so 0.537 gives 53. Reaching exactly 100 only
                    // marks the run finished; the success event is sent from onAfter.
                    int percent = (int) (100 * progress);
                    if (percent == 100) {
                        downloadFinished = true;
                    }
                    // 每秒最多刷新一次进度
                    if (currentTime - lastNotifyTime > 1000) {
                        // Only the percentage stored here is published, so values reached between
                        // updates are dropped. A jump from 53 to 100 within a second shows only
                        // through the finish event.
                        UpdateVersionService.this.progress = percent;
                        updateStatus(1);
                        lastNotifyTime = currentTime;
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // Seeding the clock here means the first progress update is published only
                    // after more than a second has passed.
                    lastNotifyTime = System.currentTimeMillis();
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    // onAfter runs for success and failure alike, so the flag set in inProgress
                    // decides whether success is posted. Unlike failure, success does not stop the
                    // service.
                    if (downloadFinished) {
                        Logger2.log("下载结束");
                        updateStatus(3);
                    }
                }
            });
        } else {
            errorMessage = "SD卡异常导致下载失败！";
            updateStatus(2);
        }
    }

    /**
     * Statuses 2 and 4 stop the service, while 3 leaves it running with the package path in the
     * remark field. Every call after the null check reposts the object, including status 1 while
     * not downloading.
     */
    private void updateStatus(int status) {
        if (downloadStatus == null) {
            return;
        }
        switch (status) {
            case 1:
                if (downloading) {
                    downloadStatus.setMode(1);
                    downloadStatus.setIndex(progress);
                    if (notifier != null) {
                        notifier.showProgress(progress);
                    }
                }
                break;
            case 2:
                //更新失败
                downloading = false;
                downloadStatus.setMode(2);
                // The failure text travels to receivers in the local-path field of the status.
                downloadStatus.setLocalPath(errorMessage);
                hideNotification();
                downloadCall.cancel();
                stopSelfService();
                break;
            case 3:
                //更新成功
                downloading = false;
                downloadStatus.setMode(3);
                downloadStatus.setRemark(apkPath);
                hideNotification();
                break;
            case 4:
                //取消下载
                downloading = false;
                downloadStatus.setMode(4);
                hideNotification();
                stopSelfService();
                break;
            default:
                break;
        }
        if (downloadStatus != null) {
            de.greenrobot.event.EventBus.getDefault().post(downloadStatus);
        }
    }

    private void hideNotification() {
        if (notifier != null) {
            notifier.cancel();
        }
    }

    /**
     * An explicit intent to this class ends the started state. A client that is still bound keeps
     * the instance alive until it unbinds.
     */
    private void stopSelfService() {
        Intent intent = new Intent();
        intent.setClass(this, UpdateVersionService.class);
        stopService(intent);
    }

    @Override
    public void onDestroy() {
        Logger2.log("onDestroy   ser");
        // Nulling downloadStatus below turns any late callback's updateStatus into a no-op.
        downloading = false;
        downloadUrl = null;
        apkPath = null;
        hideNotification();
        notifier = null;
        downloadStatus = null;
        super.onDestroy();
    }

    /**
     * Gives bound clients in the same process direct access to this instance.
     */
    public class LocalBinder extends Binder implements IBinder {
        public UpdateVersionService getService() {
            return UpdateVersionService.this;
        }
    }

}
